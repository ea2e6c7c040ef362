/*
 * Binds FragmentRewardPoints' list and progress bar fields to the views with ids recyclerViewlist
 * and progressBar under the given root, and unbind nulls both. A second unbind throws because
 * target is already null.
 */
package com.zennenor.eshiksha.view.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class FragmentRewardPoints_ViewBinding implements Unbinder {
    private FragmentRewardPoints target;

    public FragmentRewardPoints_ViewBinding(FragmentRewardPoints target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing under source or if the view has a different
        // class.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerViewlist, "field 'recyclerview'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        FragmentRewardPoints target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.progressBar = null;
    }
}
