/*
 * Connects the fragment's four @BindView fields to views in the inflated layout, and clears them
 * again. The constructor looks up each id in source and casts it, failing if a view is missing or
 * has another type. unbind nulls the same fields.
 */
package com.zennenor.eshiksha.view.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class FragmentInProgressCourses_ViewBinding implements Unbinder {
    private FragmentInProgressCourses target;

    public FragmentInProgressCourses_ViewBinding(FragmentInProgressCourses target, View source) {
        this.target = target;

        target.recyclerCourses = Utils.findRequiredViewAsType(source, R.id.recyclerCourses, "field 'recyclerCourses'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.textNoCourse = Utils.findRequiredViewAsType(source, R.id.textNoCourse, "field 'textNoCourse'", AppCompatTextView.class);
        target.textPageTitle = Utils.findRequiredViewAsType(source, R.id.textPageTitle, "field 'textPageTitle'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        FragmentInProgressCourses target = this.target;
        // Clearing target right after this check makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerCourses = null;
        target.progressBar = null;
        target.textNoCourse = null;
        target.textPageTitle = null;
    }
}
