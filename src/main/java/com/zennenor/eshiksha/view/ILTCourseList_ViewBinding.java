/*
 * Binds the schedule-list activity's five view fields to their layout ids from a source view,
 * which defaults to the window's decor view, and nulls them again in unbind, which may run only
 * once.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class ILTCourseList_ViewBinding implements Unbinder {
  private ILTCourseList target;

  @UiThread
  public ILTCourseList_ViewBinding(ILTCourseList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ILTCourseList_ViewBinding(ILTCourseList target, View source) {
    this.target = target;

    // Each widget must exist with the declared type, or ButterKnife throws and names the field.
    // Removing or retyping one of these ids in the layout breaks the activity at bind time.
    target.mRecycleILTCourses = Utils.findRequiredViewAsType(source, R.id.recycleILTCourses, "field 'mRecycleILTCourses'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mNoILTCourse = Utils.findRequiredViewAsType(source, R.id.noILTCourse, "field 'mNoILTCourse'", AppCompatTextView.class);
    target.filterCourses=Utils.findRequiredViewAsType(source,R.id.filterCourses,"field 'filterCourses'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ILTCourseList target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleILTCourses = null;
    target.mProgressBar = null;
    target.toolbar = null;
    target.mNoILTCourse = null;
    target.filterCourses=null;
  }
}
