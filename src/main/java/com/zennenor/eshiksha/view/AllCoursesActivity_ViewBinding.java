/*
 * Assigns AllCoursesActivity's view fields from one view tree and clears them all on unbind.
 * Several fields take an id with a different name, and the id-to-field pairings below are what the
 * activity sees. Each lookup throws, naming the field, when its id is absent or the view is not of
 * the stated type, so the layout must contain all of them. unbind nulls the target first and then
 * each field; a second call throws.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;
import com.google.android.material.tabs.TabLayout;

public class AllCoursesActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to refuse a second call.
   */
  private AllCoursesActivity target;

  @UiThread
  public AllCoursesActivity_ViewBinding(AllCoursesActivity target) {
    // Uses the decor view, so it needs setContentView to have run, which is the case when
    // ButterKnife.bind(this) follows it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllCoursesActivity_ViewBinding(AllCoursesActivity target, View source) {
    this.target = target;

    // Each call casts to the class given last, and that class must match both the layout view and
    // the field's declared type.
    target.recyclerCourses = Utils.findRequiredViewAsType(source, R.id.recyclerCourses, "field 'recyclerCourses'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.textNoCourse = Utils.findRequiredViewAsType(source, R.id.textNoCourse, "field 'textNoCourse'", AppCompatTextView.class);
    // The field toolbarTitle is filled from the id textTitle, not from a same-named id.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.textPageTitle = Utils.findRequiredViewAsType(source, R.id.textPageTitle, "field 'textPageTitle'", AppCompatTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.courseCategoriesTabsLayout = Utils.findRequiredViewAsType(source, R.id.layout_course_categories, "field 'courseCategoriesTabsLayout'", LinearLayout.class);
    // classRoomLayout here and classroomLayout below are separate fields bound to different ids,
    // layout_ilt_courses and classroom_layout.
    target.classRoomLayout = Utils.findRequiredViewAsType(source, R.id.layout_ilt_courses, "field 'classRoomLayout'", LinearLayout.class);
    target.textClassroom = Utils.findRequiredViewAsType(source, R.id.classroomText, "field 'textClassroom'", AppCompatTextView.class);
    target.textBlended = Utils.findRequiredViewAsType(source, R.id.blended_text, "field 'textBlended'", AppCompatTextView.class);
    target.textVILT = Utils.findRequiredViewAsType(source, R.id.vilt_text, "field 'textVILT'", AppCompatTextView.class);
    // filterDialog is a RelativeLayout in the page, found by the id dialog, not a dialog window.
    target.filterDialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'filterDialog'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // The pager field mViewPager comes from the id container2.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.container2, "field 'mViewPager'", ViewPager.class);
    target.classroomLayout = Utils.findRequiredViewAsType(source, R.id.classroom_layout, "field 'classroomLayout'", RelativeLayout.class);
    target.blendedLayout = Utils.findRequiredViewAsType(source, R.id.bended_layout, "field 'blendedLayout'", RelativeLayout.class);
    target.VILTLayout = Utils.findRequiredViewAsType(source, R.id.vilt_layout, "field 'VILTLayout'", RelativeLayout.class);
    target.assignedText = Utils.findRequiredViewAsType(source, R.id.assignedText, "field 'assignedText'", RelativeLayout.class);
    target.inprogressText = Utils.findRequiredViewAsType(source, R.id.inprogressText, "field 'inprogressText'", RelativeLayout.class);
    target.completedText = Utils.findRequiredViewAsType(source, R.id.completedText, "field 'completedText'", RelativeLayout.class);
    target.assignedTexttext = Utils.findRequiredViewAsType(source, R.id.assignedTexttext, "field 'assignedTexttext'", TextView.class);
    target.inprogressTexttxt = Utils.findRequiredViewAsType(source, R.id.inprogressTexttxt, "field 'inprogressTexttxt'", TextView.class);
    target.completedTextttxt = Utils.findRequiredViewAsType(source, R.id.completedTextttxt, "field 'completedTextttxt'", TextView.class);
    // The names cross over: notStartedText takes the id not_started_text, while notStartedLay
    // takes the id notStartedText.
    target.notStartedText = Utils.findRequiredViewAsType(source, R.id.not_started_text, "field 'notStartedText'", TextView.class);
    target.notStartedLay = Utils.findRequiredViewAsType(source, R.id.notStartedText, "field 'notStartedLay'", RelativeLayout.class);
    // developmentText is a RelativeLayout, and its label view is developmentTexttext.
    target.developmentText = Utils.findRequiredViewAsType(source, R.id.developmentText, "field 'developmentText'", RelativeLayout.class);
    target.developmentTexttext = Utils.findRequiredViewAsType(source, R.id.developmentTexttext, "field 'developmentTexttext'", TextView.class);
    target.searchCourses = Utils.findRequiredViewAsType(source, R.id.searchCourses, "field 'searchCourses'", AppCompatImageView.class);
    // Final lookup; any id missing above would already have thrown before this field is set.
    target.btnAlisonCourses = Utils.findRequiredViewAsType(source, R.id.btn_alison_courses, "field 'btnAlisonCourses'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCoursesActivity target = this.target;
    // Guards against a repeated unbind once the target reference has been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled in the same order it was bound, so every view reference held through
    // the activity is released.
    target.recyclerCourses = null;
    target.progressBar = null;
    target.textNoCourse = null;
    target.toolbarTitle = null;
    target.textPageTitle = null;
    target.toolbar = null;
    target.courseCategoriesTabsLayout = null;
    target.classRoomLayout = null;
    target.textClassroom = null;
    target.textBlended = null;
    target.textVILT = null;
    target.filterDialog = null;
    target.tabLayout = null;
    target.mViewPager = null;
    target.classroomLayout = null;
    target.blendedLayout = null;
    target.VILTLayout = null;
    target.assignedText = null;
    target.inprogressText = null;
    target.completedText = null;
    target.assignedTexttext = null;
    target.inprogressTexttxt = null;
    target.completedTextttxt = null;
    target.notStartedText = null;
    target.notStartedLay = null;
    target.developmentText = null;
    target.developmentTexttext = null;
    target.searchCourses = null;
    target.btnAlisonCourses = null;
  }
}
