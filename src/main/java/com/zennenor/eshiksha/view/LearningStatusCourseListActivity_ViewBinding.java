/*
 * Connects the four views of the course list screen to the matching fields of a
 * LearningStatusCourseListActivity by resource id, and clears them again on unbind.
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

public class LearningStatusCourseListActivity_ViewBinding implements Unbinder {
  private LearningStatusCourseListActivity target;

  /**
   * Searches from the window's decor view, so the activity must have set its content view before
   * this runs.
   */
  public LearningStatusCourseListActivity_ViewBinding(LearningStatusCourseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LearningStatusCourseListActivity_ViewBinding(LearningStatusCourseListActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the id is missing or the view is of
    // another class.
    target.mRecyclerCoursesList = Utils.findRequiredViewAsType(source, R.id.recyclerCoursesList, "field 'mRecyclerCoursesList'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mNoCourse = Utils.findRequiredViewAsType(source, R.id.noCourse, "field 'mNoCourse'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    LearningStatusCourseListActivity target = this.target;
    // A second unbind throws, because the held activity is cleared before the four fields are
    // reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerCoursesList = null;
    target.mProgressBar = null;
    target.toolbar = null;
    target.mNoCourse = null;
  }
}
