/*
 * Binds the views of ActivityCreateWallFeed for ButterKnife by looking each one up by id under a
 * root view and storing it in the activity's package-private fields. unbind clears those fields
 * again.
 */
package com.zennenor.eshiksha.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class ActivityCreateWallFeed_ViewBinding implements Unbinder {
  private ActivityCreateWallFeed target;

  /**
   * Uses the window's decor view as the root, so any view in the activity's layout can be found.
   */
  public ActivityCreateWallFeed_ViewBinding(ActivityCreateWallFeed target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if an id is missing or its view has another type, naming the
   * field in the message.
   */
  public ActivityCreateWallFeed_ViewBinding(ActivityCreateWallFeed target, View source) {
    this.target = target;

    target.editFeedCaption = Utils.findRequiredViewAsType(source, R.id.write_wall_post, "field 'editFeedCaption'", AppCompatEditText.class);
    target.buttonAddPhotos = Utils.findRequiredViewAsType(source, R.id.btn_add_photos, "field 'buttonAddPhotos'", AppCompatButton.class);
    target.buttonAddVideos = Utils.findRequiredViewAsType(source, R.id.btn_add_videos, "field 'buttonAddVideos'", AppCompatButton.class);
    target.buttonAddDocs = Utils.findRequiredViewAsType(source, R.id.btn_add_docs, "field 'buttonAddDocs'", AppCompatButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.horizontalRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleImageGridList, "field 'horizontalRecyclerView'", RecyclerView.class);
    target.buttonPostFeed = Utils.findRequiredViewAsType(source, R.id.action_post_feed, "field 'buttonPostFeed'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    ActivityCreateWallFeed target = this.target;
    // Clearing target makes a second unbind throw instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editFeedCaption = null;
    target.buttonAddPhotos = null;
    target.buttonAddVideos = null;
    target.buttonAddDocs = null;
    target.toolbar = null;
    target.horizontalRecyclerView = null;
    target.buttonPostFeed = null;
  }
}
