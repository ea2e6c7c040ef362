/*
 * Binds the quiz list activity's app bar, toolbar, list, spinner and empty-state text by ID, and
 * clears them on unbind. The constructor looks up each view under the given root, or under the
 * window's decor view by default, and throws if a view is missing or of another type. unbind()
 * works once, nulling the five fields and the target.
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
import com.google.android.material.appbar.AppBarLayout;

public class ActivityQuizCorner_ViewBinding implements Unbinder {
  private ActivityQuizCorner target;

  public ActivityQuizCorner_ViewBinding(ActivityQuizCorner target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityQuizCorner_ViewBinding(ActivityQuizCorner target, View source) {
    this.target = target;

    // Each ID here must match the @BindView annotation on the same field in ActivityQuizCorner.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecycleQuizList = Utils.findRequiredViewAsType(source, R.id.recycleQuizList, "field 'mRecycleQuizList'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mNoQuizList = Utils.findRequiredViewAsType(source, R.id.noQuizList, "field 'mNoQuizList'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ActivityQuizCorner target = this.target;
    // A repeated unbind() throws here because the target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.toolbar = null;
    target.mRecycleQuizList = null;
    target.mProgressBar = null;
    target.mNoQuizList = null;
  }
}
