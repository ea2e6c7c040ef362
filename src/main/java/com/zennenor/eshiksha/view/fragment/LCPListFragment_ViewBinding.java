/*
 * Connects LCPListFragment's list, spinner and details text fields to views in the inflated
 * layout, and unbind sets them to null. The fragment's onCreateView creates this binder through
 * ButterKnife.bind.
 */
package com.zennenor.eshiksha.view.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class LCPListFragment_ViewBinding implements Unbinder {
  private LCPListFragment target;

  public LCPListFragment_ViewBinding(LCPListFragment target, View source) {
    this.target = target;

    // Throws if an id is not found under source or the view has the wrong type. The quoted field
    // name is used in the message.
    target.recyclerLCPList = Utils.findRequiredViewAsType(source, R.id.recyclerLCPList, "field 'recyclerLCPList'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.detailsText = Utils.findRequiredViewAsType(source, R.id.detailsText, "field 'detailsText'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    LCPListFragment target = this.target;
    // target is cleared before the fields, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerLCPList = null;
    target.progressBar = null;
    target.detailsText = null;
  }
}
