/*
 * Binds twenty-three views of an ExternalCoursesActivity by resource id into its fields, and
 * clears the same fields in unbind, which throws if called twice. Several field names do not match
 * their ids, and some differ from each other only in letter case. When a layout changes, look up
 * the id here rather than inferring it from the field name.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;
import com.google.android.material.tabs.TabLayout;

public class ExternalCoursesActivity_ViewBinding implements Unbinder {
  private ExternalCoursesActivity target;

  public ExternalCoursesActivity_ViewBinding(ExternalCoursesActivity target) {
    // Uses the decor view as root, so every id below must be present somewhere in the activity's
    // window.
    this(target,target.getWindow().getDecorView());
  }

  public ExternalCoursesActivity_ViewBinding(ExternalCoursesActivity target, View source) {
    this.target = target;

    // Each lookup checks both presence and class. For example, a layout that declares
    // recyclerCourses as anything other than a RecyclerView makes this constructor throw, naming
    // field 'recyclerCourses'.
    target.recyclerCourses = Utils.findRequiredViewAsType(source, R.id.recyclerCourses, "field 'recyclerCourses'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.textNoCourse = Utils.findRequiredViewAsType(source, R.id.textNoCourse, "field 'textNoCourse'", AppCompatTextView.class);
    // toolbarTitle is read from the id textTitle.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.textPageTitle = Utils.findRequiredViewAsType(source, R.id.textPageTitle, "field 'textPageTitle'", AppCompatTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.courseCategoriesTabsLayout = Utils.findRequiredViewAsType(source, R.id.layout_course_categories, "field 'courseCategoriesTabsLayout'", LinearLayout.class);
    // classRoomLayout (id layout_ilt_courses, a LinearLayout) and classroomLayout (id
    // classroom_layout, a RelativeLayout) differ only in case. They are separate views of separate
    // types.
    target.classRoomLayout = Utils.findRequiredViewAsType(source, R.id.layout_ilt_courses, "field 'classRoomLayout'", LinearLayout.class);
    target.textClassroom = Utils.findRequiredViewAsType(source, R.id.classroomText, "field 'textClassroom'", AppCompatTextView.class);
    target.textBlended = Utils.findRequiredViewAsType(source, R.id.blended_text, "field 'textBlended'", AppCompatTextView.class);
    // filterDialog comes from the id dialog and is a RelativeLayout in the layout, not a Dialog
    // object.
    target.filterDialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'filterDialog'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // mViewPager is found under the id container2.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.container2, "field 'mViewPager'", ViewPager.class);
    target.classroomLayout = Utils.findRequiredViewAsType(source, R.id.classroom_layout, "field 'classroomLayout'", RelativeLayout.class);
    target.blendedLayout = Utils.findRequiredViewAsType(source, R.id.bended_layout, "field 'blendedLayout'", RelativeLayout.class);
    // assignedText, inprogressText and completedText are bound as RelativeLayout despite their
    // names. The TextView fields are assignedTexttext, inprogressTexttxt and completedTextttxt
    // below.
    target.assignedText = Utils.findRequiredViewAsType(source, R.id.assignedText, "field 'assignedText'", RelativeLayout.class);
    target.inprogressText = Utils.findRequiredViewAsType(source, R.id.inprogressText, "field 'inprogressText'", RelativeLayout.class);
    target.completedText = Utils.findRequiredViewAsType(source, R.id.completedText, "field 'completedText'", RelativeLayout.class);
    target.assignedTexttext = Utils.findRequiredViewAsType(source, R.id.assignedTexttext, "field 'assignedTexttext'", TextView.class);
    target.inprogressTexttxt = Utils.findRequiredViewAsType(source, R.id.inprogressTexttxt, "field 'inprogressTexttxt'", TextView.class);
    target.completedTextttxt = Utils.findRequiredViewAsType(source, R.id.completedTextttxt, "field 'completedTextttxt'", TextView.class);
    // The names cross here: notStartedText is the TextView at id not_started_text, while
    // notStartedLay is the RelativeLayout at id notStartedText.
    target.notStartedText = Utils.findRequiredViewAsType(source, R.id.not_started_text, "field 'notStartedText'", TextView.class);
    target.notStartedLay = Utils.findRequiredViewAsType(source, R.id.notStartedText, "field 'notStartedLay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ExternalCoursesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference here means a repeated unbind call hits the null check above and
    // throws.
    this.target = null;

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
    target.filterDialog = null;
    target.tabLayout = null;
    target.mViewPager = null;
    target.classroomLayout = null;
    target.blendedLayout = null;
    target.assignedText = null;
    target.inprogressText = null;
    target.completedText = null;
    target.assignedTexttext = null;
    target.inprogressTexttxt = null;
    target.completedTextttxt = null;
    target.notStartedText = null;
    target.notStartedLay = null;
  }
}
