/*
 * Fills eight view fields of ActivityRecommended from its layout, casting each to its declared
 * type, and nulls them again on unbind. The one-argument constructor looks up views in the
 * window's decor view, so it must run after the layout is set; the other constructor accepts any
 * root view.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;
import com.google.android.material.appbar.AppBarLayout;

public class ActivityRecommended_ViewBinding implements Unbinder {
  private ActivityRecommended target;

  public ActivityRecommended_ViewBinding(ActivityRecommended target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityRecommended_ViewBinding(ActivityRecommended target, View source) {
    this.target = target;

    // Field names and ids differ in case or spelling here, recyclerskill for recyclerSkill and
    // jobRoleText for jobRoletxt, so a rename on either side must keep this pairing in step.
    target.recyclerskill = Utils.findRequiredViewAsType(source, R.id.recyclerSkill, "field 'recyclerskill'", RecyclerView.class);
    target.recyclerCourses = Utils.findRequiredViewAsType(source, R.id.recyclerCourses, "field 'recyclerCourses'", RecyclerView.class);
    target.jobRoleText = Utils.findRequiredViewAsType(source, R.id.jobRoletxt, "field 'jobRoleText'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.textNoCourse = Utils.findRequiredViewAsType(source, R.id.textNoCourse, "field 'textNoCourse'", AppCompatTextView.class);
    target.textPageTitle = Utils.findRequiredViewAsType(source, R.id.textPageTitle, "field 'textPageTitle'", AppCompatTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // appBarLayout is the only binding typed from the Material library rather than AppCompat or
    // the platform.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    ActivityRecommended target = this.target;
    // A second unbind throws because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerskill = null;
    target.recyclerCourses = null;
    target.jobRoleText = null;
    target.progressBar = null;
    target.textNoCourse = null;
    target.textPageTitle = null;
    target.toolbar = null;
    target.appBarLayout = null;
  }
}
