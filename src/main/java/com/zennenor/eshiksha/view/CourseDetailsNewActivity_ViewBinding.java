/*
 * Looks up the course-details screen's toolbar, tab layout, pager, progress bar, not-available
 * text and fragment container, and stores them into the activity's bound fields. unbind() nulls
 * them again. The activity-only constructor searches the window's decor view, so the content view
 * must already be set, as onCreate does before ButterKnife.bind. Every lookup is required, so a
 * missing id or wrong view type fails immediately.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;
import com.google.android.material.tabs.TabLayout;

public class CourseDetailsNewActivity_ViewBinding implements Unbinder {
  private CourseDetailsNewActivity target;

  public CourseDetailsNewActivity_ViewBinding(CourseDetailsNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseDetailsNewActivity_ViewBinding(CourseDetailsNewActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // R.id.container is the pager, separate from R.id.courseContainer, which holds the details
    // fragment.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'mViewPager'", ViewPager.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mCourseNotAvailable = Utils.findRequiredViewAsType(source, R.id.courseNotAvailable, "field 'mCourseNotAvailable'", AppCompatTextView.class);
    target.courseContainer = Utils.findRequiredViewAsType(source, R.id.courseContainer, "field 'courseContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CourseDetailsNewActivity target = this.target;
    // A second unbind throws because the first already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.mViewPager = null;
    target.mProgressBar = null;
    target.mCourseNotAvailable = null;
    target.courseContainer = null;
  }
}
