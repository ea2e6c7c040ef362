/*
 * Binds ILTScheduleList's list, progress bar, toolbar and empty-state text to the views with
 * matching IDs, found under the window's decor view or under a given root view. unbind sets those
 * same fields back to null.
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

public class ILTScheduleList_ViewBinding implements Unbinder {
  private ILTScheduleList target;

  /**
   * With no root given, the search runs over the activity window's decor view, so setContentView
   * must have been called first.
   */
  public ILTScheduleList_ViewBinding(ILTScheduleList target) {
    this(target, target.getWindow().getDecorView());
  }

  public ILTScheduleList_ViewBinding(ILTScheduleList target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if a view is missing or has the wrong type, instead of
    // leaving the field null.
    target.mRecycleILTSchedules = Utils.findRequiredViewAsType(source, R.id.recycleILTSchedules, "field 'mRecycleILTSchedules'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mNoILTSchedules = Utils.findRequiredViewAsType(source, R.id.noILTSchedules, "field 'mNoILTSchedules'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ILTScheduleList target = this.target;
    // A binding can be cleared only once; a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleILTSchedules = null;
    target.mProgressBar = null;
    target.toolbar = null;
    target.mNoILTSchedules = null;
  }
}
