/*
 * Copies the bulk-evaluation fragment's five view references out of its inflated layout and nulls
 * them on unbind. ButterKnife fails the bind if any id is missing or has another type. An unbind
 * after the first one throws.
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

public class FragmentBulkManagerEvaluation_ViewBinding implements Unbinder {
    private FragmentBulkManagerEvaluation target;

    public FragmentBulkManagerEvaluation_ViewBinding(FragmentBulkManagerEvaluation target, View source) {
        this.target = target;

        target.recyclerManagerList = Utils.findRequiredViewAsType(source, R.id.recyclerManagerList, "field 'recyclerManagerList'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.noDashboard = Utils.findRequiredViewAsType(source, R.id.noDashboard, "field 'noDashboard'", AppCompatTextView.class);
        // The field showDetails is bound to the actionToLeaderboard id, the row that opens the
        // leaderboard.
        target.showDetails = Utils.findRequiredViewAsType(source, R.id.actionToLeaderboard, "field 'showDetails'", RelativeLayout.class);
        target.filterCourses = Utils.findRequiredViewAsType(source, R.id.filterCourses, "field 'filterCourses'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        FragmentBulkManagerEvaluation target = this.target;
        // A cleared binding cannot be unbound again, because the target reference is already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the old views while the fragment instance may be kept and
        // given a new view.
        target.recyclerManagerList = null;
        target.progressBar = null;
        target.noDashboard = null;
        target.showDetails = null;
        target.filterCourses = null;
    }
}
