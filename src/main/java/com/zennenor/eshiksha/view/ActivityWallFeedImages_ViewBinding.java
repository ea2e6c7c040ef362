/*
 * Binds and clears the one view field ActivityWallFeedImages reads, the images RecyclerView, which
 * is looked up by id under the activity's window decor view; unbind drops the reference again.
 */
package com.zennenor.eshiksha.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class ActivityWallFeedImages_ViewBinding implements Unbinder {
  private ActivityWallFeedImages target;

  @UiThread
  public ActivityWallFeedImages_ViewBinding(ActivityWallFeedImages target) {
    // The decor view is the root of the lookup, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityWallFeedImages_ViewBinding(ActivityWallFeedImages target, View source) {
    this.target = target;

    target.recyclerViewImages = Utils.findRequiredViewAsType(source, R.id.recycler_feed_images_list, "field 'recyclerViewImages'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityWallFeedImages target = this.target;
    // A second unbind call fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewImages = null;
  }
}
