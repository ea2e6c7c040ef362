/*
 * Copies the available-courses fragment's view references out of an inflated layout into the
 * fragment's fields, and later clears them. The constructor looks each view up by id under the
 * given root and assigns it. ButterKnife's findRequiredViewAsType fails at bind time if a view is
 * missing or has another type. unbind drops the references after the fragment's view is gone.
 */
package com.zennenor.eshiksha.view.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class FragmentAvailableCourses_ViewBinding implements Unbinder {
    private FragmentAvailableCourses target;

    public FragmentAvailableCourses_ViewBinding(FragmentAvailableCourses target, View source) {
        this.target = target;

        target.recyclerCourses = Utils.findRequiredViewAsType(source, R.id.recyclerCourses, "field 'recyclerCourses'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.textNoCourse = Utils.findRequiredViewAsType(source, R.id.textNoCourse, "field 'textNoCourse'", AppCompatTextView.class);
        target.textPageTitle = Utils.findRequiredViewAsType(source, R.id.textPageTitle, "field 'textPageTitle'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        FragmentAvailableCourses target = this.target;
        // A binding can be cleared only once, because the first unbind nulls its target and any
        // later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields lets the old view tree be collected while the fragment
        // object lives on.
        target.recyclerCourses = null;
        target.progressBar = null;
        target.textNoCourse = null;
        target.textPageTitle = null;
    }
}
