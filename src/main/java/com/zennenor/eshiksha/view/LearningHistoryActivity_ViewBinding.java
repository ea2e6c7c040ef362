/*
 * Binds the learning history screen's views to fields of a LearningHistoryActivity by resource id
 * when constructed, and sets every one of those fields back to null on unbind. The constructor
 * must run after the activity's layout is in place, because each lookup is required and throws if
 * the id is missing or the view has another type. The held activity reference doubles as the
 * bound-or-not flag: unbind clears it first, so a second call throws instead of running.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class LearningHistoryActivity_ViewBinding implements Unbinder {
  private LearningHistoryActivity target;

  /**
   * Searches from the window's decor view, so ids anywhere in the window's view tree are found.
   */
  public LearningHistoryActivity_ViewBinding(LearningHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LearningHistoryActivity_ViewBinding(LearningHistoryActivity target, View source) {
    this.target = target;

    // If this view cannot be found or cast, the quoted text names the field in the exception
    // message, which points straight at the layout entry to check.
    target.recyclerCourses = Utils.findRequiredViewAsType(source, R.id.recyclerCourses, "field 'recyclerCourses'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.textNoCourse = Utils.findRequiredViewAsType(source, R.id.textNoCourse, "field 'textNoCourse'", AppCompatTextView.class);
    // The field and id names differ here: toolbarTitle is filled from R.id.textTitle, so a rename
    // on either side must be matched on the other.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.textPageTitle = Utils.findRequiredViewAsType(source, R.id.textPageTitle, "field 'textPageTitle'", AppCompatTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.courseCategoriesTabsLayout = Utils.findRequiredViewAsType(source, R.id.layout_course_categories, "field 'courseCategoriesTabsLayout'", LinearLayout.class);
    // classRoomLayout and classroomLayout differ only in letter case and point at different ids
    // and types. This one is a LinearLayout from R.id.layout_ilt_courses; the other is a
    // RelativeLayout from R.id.classroom_layout below.
    target.classRoomLayout = Utils.findRequiredViewAsType(source, R.id.layout_ilt_courses, "field 'classRoomLayout'", LinearLayout.class);
    target.textClassroom = Utils.findRequiredViewAsType(source, R.id.classroomText, "field 'textClassroom'", AppCompatTextView.class);
    target.textBlended = Utils.findRequiredViewAsType(source, R.id.blended_text, "field 'textBlended'", AppCompatTextView.class);
    target.textVILT = Utils.findRequiredViewAsType(source, R.id.vilt_text, "field 'textVILT'", AppCompatTextView.class);
    target.filterDialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'filterDialog'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // The pager is taken from R.id.container2, so the layout must keep that id on a ViewPager or
    // this cast fails at construction.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.container2, "field 'mViewPager'", ViewPager.class);
    target.classroomLayout = Utils.findRequiredViewAsType(source, R.id.classroom_layout, "field 'classroomLayout'", RelativeLayout.class);
    target.blendedLayout = Utils.findRequiredViewAsType(source, R.id.bended_layout, "field 'blendedLayout'", RelativeLayout.class);
    target.VILTLayout = Utils.findRequiredViewAsType(source, R.id.vilt_layout, "field 'VILTLayout'", RelativeLayout.class);
    // These three fields are bound as RelativeLayout even though their names end in Text. Their
    // TextViews are bound separately under the Texttext, Texttxt and Textttxt ids that follow.
    target.assignedText = Utils.findRequiredViewAsType(source, R.id.assignedText, "field 'assignedText'", RelativeLayout.class);
    target.inprogressText = Utils.findRequiredViewAsType(source, R.id.inprogressText, "field 'inprogressText'", RelativeLayout.class);
    target.completedText = Utils.findRequiredViewAsType(source, R.id.completedText, "field 'completedText'", RelativeLayout.class);
    target.assignedTexttext = Utils.findRequiredViewAsType(source, R.id.assignedTexttext, "field 'assignedTexttext'", TextView.class);
    target.inprogressTexttxt = Utils.findRequiredViewAsType(source, R.id.inprogressTexttxt, "field 'inprogressTexttxt'", TextView.class);
    target.completedTextttxt = Utils.findRequiredViewAsType(source, R.id.completedTextttxt, "field 'completedTextttxt'", TextView.class);
    // Two nearby ids are easy to confuse: notStartedText takes the TextView at
    // R.id.not_started_text, while notStartedLay takes the RelativeLayout whose id is
    // R.id.notStartedText.
    target.notStartedText = Utils.findRequiredViewAsType(source, R.id.not_started_text, "field 'notStartedText'", TextView.class);
    target.notStartedLay = Utils.findRequiredViewAsType(source, R.id.notStartedText, "field 'notStartedLay'", RelativeLayout.class);
    target.developmentText = Utils.findRequiredViewAsType(source, R.id.developmentText, "field 'developmentText'", RelativeLayout.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", RelativeLayout.class);
    target.developmentTexttext = Utils.findRequiredViewAsType(source, R.id.developmentTexttext, "field 'developmentTexttext'", TextView.class);
    target.searchCourses = Utils.findRequiredViewAsType(source, R.id.searchCourses, "field 'searchCourses'", AppCompatImageView.class);
    target.btnAlisonCourses = Utils.findRequiredViewAsType(source, R.id.btn_alison_courses, "field 'btnAlisonCourses'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    LearningHistoryActivity target = this.target;
    // A local copy is taken, checked and the held reference cleared before any field is reset, so
    // a second unbind throws rather than writing to an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The resets cover the same thirty fields the constructor sets, in the same order, so a field
    // added to one list needs adding to the other.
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
    target.searchLayout = null;
    target.developmentTexttext = null;
    target.searchCourses = null;
    target.btnAlisonCourses = null;
  }
}
