/*
 * Binds SurveyActivity's progress bar, list, empty-text view and toolbar fields to their layout
 * views, and unbind clears them again. ButterKnife.bind(this) in onCreate creates it, so the
 * layout must already be set.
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

public class SurveyActivity_ViewBinding implements Unbinder {

    private SurveyActivity target;

    public SurveyActivity_ViewBinding(SurveyActivity target) {
        // The window's decor view is the root in which the four ids are searched.
        this(target, target.getWindow().getDecorView());
    }

    public SurveyActivity_ViewBinding(SurveyActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field when the id is absent or the view has
        // another type.
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.mNoSurvey = Utils.findRequiredViewAsType(source, R.id.noSurvey, "field 'mNoSurvey'", AppCompatTextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mRecyclerSurveyList = Utils.findRequiredViewAsType(source, R.id.recyclerSurveyList, "field 'mRecyclerSurveyList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SurveyActivity target = this.target;
        // A second unbind throws, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProgressBar = null;
        target.mNoSurvey = null;
        target.toolbar = null;
        target.mRecyclerSurveyList = null;
    }
}
