/*
 * Connects the six bound fields of PublicationActivity to their views by id, so ButterKnife.bind
 * in onCreate must run after setContentView. The one-argument constructor searches the window's
 * decor view, and unbind sets every field to null.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;
import com.google.android.material.appbar.AppBarLayout;

public class PublicationActivity_ViewBinding implements Unbinder {
  private PublicationActivity target;

  public PublicationActivity_ViewBinding(PublicationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if an id is missing or the view has another type, and its
   * message names the field.
   */
  public PublicationActivity_ViewBinding(PublicationActivity target, View source) {
    this.target = target;

    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mNoPublication = Utils.findRequiredViewAsType(source, R.id.noPublication, "field 'mNoPublication'", AppCompatTextView.class);
    target.mRecyclePublication = Utils.findRequiredViewAsType(source, R.id.recyclePublication, "field 'mRecyclePublication'", RecyclerView.class);
    target.mEditSearchPublication = Utils.findRequiredViewAsType(source, R.id.searchPublication, "field 'mEditSearchPublication'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    PublicationActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
    target.toolbar = null;
    target.mProgressBar = null;
    target.mNoPublication = null;
    target.mRecyclePublication = null;
    target.mEditSearchPublication = null;
  }
}
