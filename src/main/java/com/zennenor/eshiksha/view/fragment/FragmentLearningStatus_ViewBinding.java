/*
 * Connects the twelve views of the learning-status layout to the matching FragmentLearningStatus
 * fields and can clear them again. ButterKnife.bind(this, rootView) in that fragment reaches this
 * class by its name. The constructor fills the fields used by onCreateView and setChart, and
 * unbind nulls the same set once.
 */
package com.zennenor.eshiksha.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;
import com.github.mikephil.charting.charts.PieChart;

public class FragmentLearningStatus_ViewBinding implements Unbinder {
  private FragmentLearningStatus target;

  /**
   * Each lookup fails immediately if the id is absent or the view is not of the requested type.
   * The quoted text names the field in that error.
   */
  public FragmentLearningStatus_ViewBinding(FragmentLearningStatus target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'mNoData'", AppCompatTextView.class);
    target.rankvalText = Utils.findRequiredViewAsType(source, R.id.rankVal, "field 'rankvalText'", AppCompatTextView.class);
    target.pointsText = Utils.findRequiredViewAsType(source, R.id.points, "field 'pointsText'", AppCompatTextView.class);
    target.mUserProgressChart = Utils.findRequiredViewAsType(source, R.id.userProgressChart, "field 'mUserProgressChart'", PieChart.class);
    target.mShowDetails = Utils.findRequiredViewAsType(source, R.id.showDetails, "field 'mShowDetails'", RelativeLayout.class);
    target.myRankLayout = Utils.findRequiredViewAsType(source, R.id.myRankLayout, "field 'myRankLayout'", LinearLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearlay, "field 'linearLayout'", LinearLayout.class);
    target.textNotStartedPercent = Utils.findRequiredViewAsType(source, R.id.text_not_started_percent, "field 'textNotStartedPercent'", AppCompatTextView.class);
    target.textInProgressPercent = Utils.findRequiredViewAsType(source, R.id.text_inprogress_percent, "field 'textInProgressPercent'", AppCompatTextView.class);
    target.textCompletedPercent = Utils.findRequiredViewAsType(source, R.id.text_completed_percent, "field 'textCompletedPercent'", AppCompatTextView.class);
    target.statTitle = Utils.findRequiredViewAsType(source, R.id.stat_title, "field 'statTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    FragmentLearningStatus target = this.target;
    // Calling unbind a second time throws. Nulling this.target first makes the binding single-use
    // even if clearing the fields is interrupted.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mNoData = null;
    target.rankvalText = null;
    target.pointsText = null;
    target.mUserProgressChart = null;
    target.mShowDetails = null;
    target.myRankLayout = null;
    target.linearLayout = null;
    target.textNotStartedPercent = null;
    target.textInProgressPercent = null;
    target.textCompletedPercent = null;
    target.statTitle = null;
  }
}
