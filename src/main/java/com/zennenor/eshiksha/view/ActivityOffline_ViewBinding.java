/*
 * Binds the offline course screen's toolbar, course list, progress bar and empty-list text into an
 * ActivityOffline instance, and clears those references again on unbind. The one-argument
 * constructor looks the views up under the activity window's decor view, while the two-argument
 * one takes any root view. unbind may be called once, after which the activity's view fields are
 * null.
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

public class ActivityOffline_ViewBinding implements Unbinder {
  /**
   * Held until unbind so that the same activity's fields can be nulled; null afterwards marks the
   * binding as spent.
   */
  private ActivityOffline target;

  public ActivityOffline_ViewBinding(ActivityOffline target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityOffline_ViewBinding(ActivityOffline target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type, and the
    // quoted field name goes into that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecycleCourses = Utils.findRequiredViewAsType(source, R.id.recycleCourses, "field 'mRecycleCourses'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mTextNoCourse = Utils.findRequiredViewAsType(source, R.id.textNoCourse, "field 'mTextNoCourse'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ActivityOffline target = this.target;
    // A second unbind call fails here instead of silently repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecycleCourses = null;
    target.mProgressBar = null;
    target.mTextNoCourse = null;
  }
}
