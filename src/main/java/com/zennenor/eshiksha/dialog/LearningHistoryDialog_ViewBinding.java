/*
 * Assigns and clears LearningHistoryDialog's four bound view fields. ButterKnife.bind on the
 * dialog reaches the single-argument constructor, which searches the dialog window's decor view by
 * id. unbind later nulls the same fields and can run only once.
 */
package com.zennenor.eshiksha.dialog;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class LearningHistoryDialog_ViewBinding implements Unbinder {
    private LearningHistoryDialog target;

    @UiThread
    public LearningHistoryDialog_ViewBinding(LearningHistoryDialog target) {
        // The decor view is the window's root, so setContentView must already have run for the ids
        // to be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LearningHistoryDialog_ViewBinding(LearningHistoryDialog target, View source) {
        this.target = target;

        // If an id is missing or the view has another type, this throws IllegalStateException
        // naming the quoted field.
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressAttendance, "field 'mProgressBar'", ProgressBar.class);
        target.moduleList = Utils.findRequiredViewAsType(source, R.id.moduleList, "field 'moduleList'", RecyclerView.class);
        target.course_name = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'course_name'", AppCompatTextView.class);
        target.dialogClose = Utils.findRequiredViewAsType(source, R.id.dialogClose, "field 'dialogClose'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        LearningHistoryDialog target = this.target;
        // A second unbind finds target already null and throws instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProgressBar = null;
        target.moduleList = null;
        target.course_name = null;
        target.dialogClose = null;
    }
}
