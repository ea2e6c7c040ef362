/*
 * Looks up each of the activity's five bound views by id in a root view and assigns them to its
 * fields, then clears those fields again on unbind; ButterKnife.bind creates it for the activity.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class TnaEnrollmentActivity_ViewBinding implements Unbinder {
  private TnaEnrollmentActivity target;

  /**
   * Uses the window's decor view as the root, so every id must already exist in the content view
   * set by setContentView.
   */
  public TnaEnrollmentActivity_ViewBinding(TnaEnrollmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TnaEnrollmentActivity_ViewBinding(TnaEnrollmentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // is not of the given type.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.noEnrollment = Utils.findRequiredViewAsType(source, R.id.noEnrollment, "field 'noEnrollment'", AppCompatTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerEnrollmentList = Utils.findRequiredViewAsType(source, R.id.recyclerEnrollmentList, "field 'recyclerEnrollmentList'", RecyclerView.class);
    target.buttonselfNomination = Utils.findRequiredViewAsType(source, R.id.buttonselfNomination, "field 'buttonselfNomination'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    TnaEnrollmentActivity target = this.target;
    // A second unbind throws; the target reference is dropped first so the binding no longer holds
    // the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.noEnrollment = null;
    target.toolbar = null;
    target.recyclerEnrollmentList = null;
    target.buttonselfNomination = null;
  }
}
