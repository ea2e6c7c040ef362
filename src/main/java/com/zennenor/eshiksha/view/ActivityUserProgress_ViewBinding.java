/*
 * Binds the five view fields of ActivityUserProgress (toolbar, progress bar, pie chart, sync
 * button and details row) for ButterKnife and sets them back to null on unbind. The one-argument
 * constructor searches the activity's decor view, so it has to run after setContentView.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;
import com.github.mikephil.charting.charts.PieChart;

public class ActivityUserProgress_ViewBinding implements Unbinder {
    private ActivityUserProgress target;

    public ActivityUserProgress_ViewBinding(ActivityUserProgress target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if its id is missing from the layout or the view has a different type, so
     * a layout change that drops one of these ids fails at bind time.
     */
    public ActivityUserProgress_ViewBinding(ActivityUserProgress target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.mPieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'mPieChart'", PieChart.class);
        target.imgButtonSyncChart = Utils.findRequiredViewAsType(source, R.id.syncData, "field 'imgButtonSyncChart'", AppCompatImageButton.class);
        target.mShowDetails = Utils.findRequiredViewAsType(source, R.id.showDetails, "field 'mShowDetails'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ActivityUserProgress target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.mProgressBar = null;
        target.mPieChart = null;
        target.imgButtonSyncChart = null;
        target.mShowDetails = null;
    }
}
