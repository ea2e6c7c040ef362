/*
 * Connects FragmentDashboardDesign2's view fields to views found under a given root, and later
 * clears them again. The constructor looks up each field's view and unbind sets each field back to
 * null, so the fragment and this object release the views together. unbind may succeed only once;
 * a second call throws.
 */
package com.zennenor.eshiksha.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;
import com.github.mikephil.charting.charts.PieChart;

public class FragmentDashboardDesign2_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind. Setting it to null marks the bindings as cleared.
     */
    private FragmentDashboardDesign2 target;

    /**
     * Each lookup searches under source for the id and casts the result to the given class. If the
     * view is absent, the lookup fails with an error naming the field through the quoted
     * description, so a layout missing any of these ids cannot be bound at all.
     */
    public FragmentDashboardDesign2_ViewBinding(FragmentDashboardDesign2 target, View source) {
        this.target = target;

        target.mProgressBarUserProgress = Utils.findRequiredViewAsType(source, R.id.progressBarUserProgress, "field 'mProgressBarUserProgress'", ProgressBar.class);
        target.mUserProgressPieChart = Utils.findRequiredViewAsType(source, R.id.userProgressPieChart, "field 'mUserProgressPieChart'", PieChart.class);
        target.mProgressLeaderBoard = Utils.findRequiredViewAsType(source, R.id.progressLeaderBoard, "field 'mProgressLeaderBoard'", ProgressBar.class);
        target.mRecyclerLeaderBoard = Utils.findRequiredViewAsType(source, R.id.recyclerLeaderBoard, "field 'mRecyclerLeaderBoard'", RecyclerView.class);
        target.mLayout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'mLayout1'", RelativeLayout.class);
        target.mLayout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'mLayout2'", LinearLayout.class);
        target.mLayout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'mLayout3'", LinearLayout.class);
        target.mNoUser = Utils.findRequiredViewAsType(source, R.id.noUser, "field 'mNoUser'", AppCompatTextView.class);

        // The card fields are looked up the same way as the views above; the fragment registers
        // click listeners on all of them right after binding.
        target.cardMyTeam = Utils.findRequiredViewAsType(source, R.id.cardMyTeam, "field 'cardMyTeam'", CardView.class);
        target.cardCategorization = Utils.findRequiredViewAsType(source, R.id.cardCategorization, "field 'cardCategorization'", CardView.class);
        target.cardMyCourses = Utils.findRequiredViewAsType(source, R.id.cardMyCourses, "field 'cardMyCourses'", CardView.class);
        target.cardOpinionPoll = Utils.findRequiredViewAsType(source, R.id.cardOpinionPoll, "field 'cardOpinionPoll'", CardView.class);
        target.cardAttendance = Utils.findRequiredViewAsType(source, R.id.cardAttendance, "field 'cardAttendance'", CardView.class);
        target.cardSurvey = Utils.findRequiredViewAsType(source, R.id.cardSurvey, "field 'cardSurvey'", CardView.class);
        target.cardSocial = Utils.findRequiredViewAsType(source, R.id.cardSocial, "field 'cardSocial'", CardView.class);
        target.cardLeaderBoard = Utils.findRequiredViewAsType(source, R.id.cardLeaderBoard, "field 'cardLeaderBoard'", CardView.class);
        target.cardCatelogue = Utils.findRequiredViewAsType(source, R.id.cardCatelogue, "field 'cardCatelogue'", CardView.class);
        target.cardToDoList = Utils.findRequiredViewAsType(source, R.id.cardToDoList, "field 'cardToDoList'", CardView.class);
        target.viewall = Utils.findRequiredViewAsType(source, R.id.viewAllid, "field 'viewall'", AppCompatTextView.class);
    }

    /**
     * The null check makes a second call throw instead of silently doing nothing.
     */
    @Override
    public void unbind() {
        FragmentDashboardDesign2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so even a failure part-way through leaves this
        // binding marked as cleared.
        this.target = null;

        // After these assignments, any fragment code that reaches a view, such as a late network
        // callback, finds null.
        target.mProgressBarUserProgress = null;
        target.mUserProgressPieChart = null;
        target.mProgressLeaderBoard = null;
        target.mRecyclerLeaderBoard = null;
        target.mLayout1 = null;
        target.mLayout2 = null;
        target.mLayout3 = null;
        target.mNoUser = null;

        target.cardMyTeam = null;
        target.cardCategorization = null;
        target.cardMyCourses = null;
        target.cardOpinionPoll = null;
        target.cardAttendance = null;
        target.cardSurvey = null;
        target.cardSocial = null;
        target.cardLeaderBoard = null;
        target.cardCatelogue = null;
        target.cardToDoList = null;
        target.viewall = null;

    }
}
