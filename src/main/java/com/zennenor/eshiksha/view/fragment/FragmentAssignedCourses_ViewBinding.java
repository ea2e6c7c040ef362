/*
 * Looks up four views of FragmentAssignedCourses by ID when ButterKnife.bind runs, assigns them to
 * its fields, and unbind clears them.
 */
package com.zennenor.eshiksha.view.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class FragmentAssignedCourses_ViewBinding implements Unbinder {
  private FragmentAssignedCourses target;

  public FragmentAssignedCourses_ViewBinding(FragmentAssignedCourses target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view is not of the given class.
    target.recyclerCourses = Utils.findRequiredViewAsType(source, R.id.recyclerCourses, "field 'recyclerCourses'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.textNoCourse = Utils.findRequiredViewAsType(source, R.id.textNoCourse, "field 'textNoCourse'", AppCompatTextView.class);
    target.textPageTitle = Utils.findRequiredViewAsType(source, R.id.textPageTitle, "field 'textPageTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    FragmentAssignedCourses target = this.target;
    // unbind may run only once; a second call throws, because the target is set to null first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerCourses = null;
    target.progressBar = null;
    target.textNoCourse = null;
    target.textPageTitle = null;
  }
}
