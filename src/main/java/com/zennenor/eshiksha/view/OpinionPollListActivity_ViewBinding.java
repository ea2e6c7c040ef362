/*
 * Binds OpinionPollListActivity's toolbar, progress bar, empty-state text and poll list into its
 * fields, and clears them on unbind through the ButterKnife Unbinder contract. Each lookup throws
 * if the id is missing or the view is of another class.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class OpinionPollListActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind(); a second unbind throws.
     */
    private OpinionPollListActivity target;

    public OpinionPollListActivity_ViewBinding(OpinionPollListActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public OpinionPollListActivity_ViewBinding(OpinionPollListActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.mNoPolls = Utils.findRequiredViewAsType(source, R.id.noPolls, "field 'mNoPolls'", AppCompatTextView.class);
        target.mRecyclerPollList = Utils.findRequiredViewAsType(source, R.id.recyclerPollList, "field 'mRecyclerPollList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OpinionPollListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears the same four fields set in the constructor, so the activity stops holding its
        // views.
        target.toolbar = null;
        target.mProgressBar = null;
        target.mNoPolls = null;
        target.mRecyclerPollList = null;
    }
}
