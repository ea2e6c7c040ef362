/*
 * Binds thirteen view fields of an ActivityMyCalender instance by id lookup and type check against
 * a root view, and releases them in unbind. These include three CalendarView instances from an
 * external calendar library, a RecyclerView and several spinners. The constructor performs all
 * lookups eagerly, and unbind reverses them exactly once.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.applandeo.materialcalendarview.CalendarView;
import com.zennenor.eshiksha.R;

public class ActivityMyCalender_ViewBinding implements Unbinder {
    private ActivityMyCalender target;

    /**
     * Passes the activity's window decor view as the root, so the activity's layout must already
     * be in place when this runs.
     */
    public ActivityMyCalender_ViewBinding(ActivityMyCalender target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivityMyCalender_ViewBinding(ActivityMyCalender target, View source) {
        this.target = target;

        // Lookups run in order. If any id is missing or holds a different view class, an exception
        // carrying the quoted field description is raised and the remaining fields stay unset.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mMonthSpinner = Utils.findRequiredViewAsType(source, R.id.monthSpinner, "field 'mMonthSpinner'", AppCompatSpinner.class);
        target.mYearSpinner = Utils.findRequiredViewAsType(source, R.id.yearSpinner, "field 'mYearSpinner'", AppCompatSpinner.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.mNoEvent = Utils.findRequiredViewAsType(source, R.id.noEvent, "field 'mNoEvent'", AppCompatTextView.class);
        target.mRecycleCalender = Utils.findRequiredViewAsType(source, R.id.recycleCalender, "field 'mRecycleCalender'", RecyclerView.class);
        target.mRefreshButton = Utils.findRequiredViewAsType(source, R.id.refreshButton, "field 'mRefreshButton'", AppCompatButton.class);
        // All three calendar views are required lookups, so the layout must contain each of these
        // ids.
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
        target.calendarViewTrainer = Utils.findRequiredViewAsType(source, R.id.calendarViewTrainer, "field 'calendarViewTrainer'", CalendarView.class);
        target.calendarViewOrg = Utils.findRequiredViewAsType(source, R.id.calendarViewOrg, "field 'calendarViewOrg'", CalendarView.class);
        target.organizationSpinner = Utils.findRequiredViewAsType(source, R.id.organizationSpinner, "field 'organizationSpinner'", AppCompatSpinner.class);
        target.academyText = Utils.findRequiredViewAsType(source, R.id.academyText, "field 'academyText'", AppCompatTextView.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ActivityMyCalender target = this.target;
        // Guards against a repeated call. Because this.target is nulled first, a second unbind
        // finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears each field set by the constructor, dropping the activity's references to the
        // views. Code in the activity that reads them after unbind sees null.
        target.toolbar = null;
        target.mMonthSpinner = null;
        target.mYearSpinner = null;
        target.mProgressBar = null;
        target.mNoEvent = null;
        target.mRecycleCalender = null;
        target.mRefreshButton = null;
        target.calendarView = null;
        target.calendarViewTrainer = null;
        target.calendarViewOrg = null;
        target.organizationSpinner = null;
        target.academyText = null;
        target.spinner = null;
    }
}
