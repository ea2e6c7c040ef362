/*
 * Fills the fragment's five bound view fields from the given root view and clears them on unbind.
 * Each lookup goes through findRequiredViewAsType, which fails with the quoted field name if the
 * id is missing or the view has another type. unbind nulls both the stored target and its fields.
 */
package com.zennenor.eshiksha.view.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class FragmentManagerEvaluation_ViewBinding implements Unbinder {
  private FragmentManagerEvaluation target;

  public FragmentManagerEvaluation_ViewBinding(FragmentManagerEvaluation target, View source) {
    this.target = target;

    target.recyclerManagerList = Utils.findRequiredViewAsType(source, R.id.recyclerManagerList, "field 'recyclerManagerList'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.noDashboard = Utils.findRequiredViewAsType(source, R.id.noDashboard, "field 'noDashboard'", AppCompatTextView.class);
    target.showDetails = Utils.findRequiredViewAsType(source, R.id.actionToLeaderboard, "field 'showDetails'", RelativeLayout.class);
    target.filterCourses = Utils.findRequiredViewAsType(source, R.id.filterCourses, "field 'filterCourses'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    FragmentManagerEvaluation target = this.target;
    // The target is cleared before the fields, so a second unbind call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerManagerList = null;
    target.progressBar = null;
    target.noDashboard = null;
    target.showDetails = null;
    target.filterCourses = null;
  }
}
