/*
 * Fills PolicyDocumentsActivity's @BindView fields for ButterKnife.bind by looking up each view id
 * in the given view tree, and clears those fields again on unbind.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;
import com.google.android.material.appbar.AppBarLayout;

public class PolicyDocumentsActivity_ViewBinding implements Unbinder {
  private PolicyDocumentsActivity target;
  /**
   * Binding to an activity searches its whole window, starting from the decor view.
   */
  public PolicyDocumentsActivity_ViewBinding(PolicyDocumentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }
  /**
   * Each lookup throws if the id is missing or the view has another type, and the message names
   * the field, so a mismatched layout fails at bind time.
   */
  public PolicyDocumentsActivity_ViewBinding(PolicyDocumentsActivity target, View source) {
    this.target = target;
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mNoPolicyDocuments = Utils.findRequiredViewAsType(source, R.id.noPolicyDocuments, "field 'mNoPolicyDocuments'", AppCompatTextView.class);
    target.mRecyclePolicyDocuments = Utils.findRequiredViewAsType(source, R.id.recyclePolicyDocuments, "field 'mRecyclePolicyDocuments'", RecyclerView.class);
  }
  /**
   * Nulls every bound field so the views can be released; because target is cleared on the first
   * call, a second call throws.
   */
  public void unbind() {
    PolicyDocumentsActivity target=this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target=null;
    target.appBar=null;
    target.toolbar=null;
    target.mProgressBar=null;
    target.mNoPolicyDocuments=null;
    target.mRecyclePolicyDocuments=null;
  }
}
