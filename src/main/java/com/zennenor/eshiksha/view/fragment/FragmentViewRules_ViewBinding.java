/*
 * Connects FragmentViewRules' @BindView fields to views: the constructor looks up each id in the
 * inflated view and stores the result on the fragment, and unbind sets them all back to null.
 * ButterKnife.bind in the fragment's onCreateView creates this binder.
 */
package com.zennenor.eshiksha.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class FragmentViewRules_ViewBinding implements Unbinder {
  private FragmentViewRules target;

  public FragmentViewRules_ViewBinding(FragmentViewRules target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type, and names the field in the message using the quoted text.
    target.recyclerLCPList = Utils.findRequiredViewAsType(source, R.id.recyclerLCPList, "field 'recyclerLCPList'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.detailsText = Utils.findRequiredViewAsType(source, R.id.detailsText, "field 'detailsText'", AppCompatTextView.class);
    target.rank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rank'", AppCompatTextView.class);
    target.earnedPointText = Utils.findRequiredViewAsType(source, R.id.earnedPointText, "field 'earnedPointText'", AppCompatTextView.class);
    target.layout_header = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layout_header'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragmentViewRules target = this.target;
    // Clearing target first means a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerLCPList = null;
    target.progressBar = null;
    target.detailsText = null;
    target.rank = null;
    target.earnedPointText = null;
    target.layout_header = null;
  }
}
