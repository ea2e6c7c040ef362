/*
 * Connects six view fields of YourJobRoleTabFragment to views found by id in a given root, and
 * sets them back to null on unbind. Each lookup must find a view of the expected type, and unbind
 * may be called only once per binding.
 */
package com.zennenor.eshiksha.view.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class YourJobRoleTabFragment_ViewBinding implements Unbinder {
  private YourJobRoleTabFragment target;

  public YourJobRoleTabFragment_ViewBinding(YourJobRoleTabFragment target, View source) {
    this.target = target;

    // Field and id names differ here and below: recyclerskill comes from R.id.recyclerSkill and
    // jobRoleText from R.id.jobRoletxt, so renaming either side must keep these pairs matched.
    target.recyclerskill = Utils.findRequiredViewAsType(source, R.id.recyclerSkill, "field 'recyclerskill'", RecyclerView.class);
    target.recyclerCourses = Utils.findRequiredViewAsType(source, R.id.recyclerCourses, "field 'recyclerCourses'", RecyclerView.class);
    target.jobRoleText = Utils.findRequiredViewAsType(source, R.id.jobRoletxt, "field 'jobRoleText'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.textNoCourse = Utils.findRequiredViewAsType(source, R.id.textNoCourse, "field 'textNoCourse'", AppCompatTextView.class);
    target.textPageTitle = Utils.findRequiredViewAsType(source, R.id.textPageTitle, "field 'textPageTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    YourJobRoleTabFragment target = this.target;
    // Clearing target first makes any further unbind call throw, so each binding's fields are
    // released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerskill = null;
    target.recyclerCourses = null;
    target.jobRoleText = null;
    target.progressBar = null;
    target.textNoCourse = null;
    target.textPageTitle = null;
  }
}
