/*
 * Assigns the progress fragment's ProgressBar and PieChart from its inflated layout, failing with
 * an exception if either id is missing or of another type. unbind nulls both fields.
 */
package com.zennenor.eshiksha.view.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;
import com.github.mikephil.charting.charts.PieChart;

public class FragmentUserProgress_ViewBinding implements Unbinder {
  private FragmentUserProgress target;

  @UiThread
  public FragmentUserProgress_ViewBinding(FragmentUserProgress target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'mPieChart'", PieChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentUserProgress target = this.target;
    // Only the first unbind passes this check, because the next line clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mPieChart = null;
  }
}
