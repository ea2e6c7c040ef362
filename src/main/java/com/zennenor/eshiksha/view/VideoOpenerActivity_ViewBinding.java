/*
 * Connects the views of a VideoOpenerActivity layout to the activity's fields through
 * ButterKnife's Unbinder contract. The constructor looks up seven views by id and writes each into
 * the matching field, and unbind later clears them all. The activity's content view must already
 * be set when the binding is built, because every lookup is required and throws if its id is
 * absent. The binding can be cleared once; a second unbind throws.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

public class VideoOpenerActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null after that, which marks the bindings as cleared.
   */
  private VideoOpenerActivity target;

  public VideoOpenerActivity_ViewBinding(VideoOpenerActivity target) {
    // The decor view is the root of the whole window, so it holds every view the activity added
    // with setContentView; building the binding before that call makes the first lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public VideoOpenerActivity_ViewBinding(VideoOpenerActivity target, View source) {
    this.target = target;

    // The string only labels the field in the error Utils.findRequiredViewAsType raises when the id
    // is absent or the view has another type.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", VideoView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.mVideoPlayerProgressBar = Utils.findRequiredViewAsType(source, R.id.videoPlayerProgressBar, "field 'mVideoPlayerProgressBar'", ProgressBar.class);
    target.mPlayVideoButton = Utils.findRequiredViewAsType(source, R.id.play_video_button, "field 'mPlayVideoButton'", ImageButton.class);
    // The id is written here exactly as the layout declares it, including its mixed case; changing
    // either side alone makes this lookup fail.
    target.exoPlayerView = Utils.findRequiredViewAsType(source, R.id.idExoPlayerVIew, "field 'exoPlayerView'", SimpleExoPlayerView.class);
    target.layout_header_video = Utils.findRequiredViewAsType(source, R.id.layout_header_video, "field 'layout_header_video'", RelativeLayout.class);
    target.img_close_video = Utils.findRequiredViewAsType(source, R.id.img_close_video, "field 'img_close_video'", AppCompatImageButton.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled before any view is cleared, so a
    // repeat call sees null and throws instead of running again.
    VideoOpenerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so they are no longer
    // reachable through the activity once it is unbound.
    target.mVideoView = null;
    target.webview = null;
    target.mVideoPlayerProgressBar = null;
    target.mPlayVideoButton = null;
    target.exoPlayerView = null;
    target.layout_header_video = null;
    target.img_close_video = null;
  }
}
