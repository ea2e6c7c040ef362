/*
 * Binds the twelve views of the media-viewer screen into fields of OpenMediaActivity and later
 * clears them. The one-argument constructor passes the activity window's decor view as the search
 * root to the two-argument constructor. That constructor looks each view up by id and casts it to
 * the field's type. unbind drops the stored target and nulls every field so the views can be
 * released, and it may run only once per binding instance.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.ortiz.touchview.TouchImageView;

public class OpenMediaActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields were filled; unbind sets this to null, which also marks the binding as
   * already cleared.
   */
  private OpenMediaActivity target;

  public OpenMediaActivity_ViewBinding(OpenMediaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenMediaActivity_ViewBinding(OpenMediaActivity target, View source) {
    this.target = target;

    // Each lookup is required: if the id is absent under source, or the view has another class,
    // ButterKnife throws, and the quoted field name appears in the message.
    target.mImageType = Utils.findRequiredViewAsType(source, R.id.imageType, "field 'mImageType'", TouchImageView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", VideoView.class);
    target.mAudioName = Utils.findRequiredViewAsType(source, R.id.audioName, "field 'mAudioName'", AppCompatTextView.class);
    target.mPlayPause = Utils.findRequiredViewAsType(source, R.id.btnPlayPause, "field 'mPlayPause'", AppCompatImageView.class);
    target.mReplay = Utils.findRequiredViewAsType(source, R.id.btnReplay, "field 'mReplay'", AppCompatImageView.class);
    target.mAudioLayout = Utils.findRequiredViewAsType(source, R.id.audioLayout, "field 'mAudioLayout'", RelativeLayout.class);
    target.mVideoPlayerProgressBar = Utils.findRequiredViewAsType(source, R.id.videoPlayerProgressBar, "field 'mVideoPlayerProgressBar'", ProgressBar.class);
    target.pdfViewer = Utils.findRequiredViewAsType(source, R.id.pdfwebView, "field 'pdfViewer'", WebView.class);
    target.audioLayoutImg = Utils.findRequiredViewAsType(source, R.id.layoutAudioImg, "field 'audioLayoutImg'", LinearLayout.class);
    target.exoPlayerView = Utils.findRequiredViewAsType(source, R.id.idExoPlayerVIew, "field 'exoPlayerView'", SimpleExoPlayerView.class);
    target.layout_header_video = Utils.findRequiredViewAsType(source, R.id.layout_header_video, "field 'layout_header_video'", RelativeLayout.class);
    target.img_close_video = Utils.findRequiredViewAsType(source, R.id.img_close_video, "field 'img_close_video'", AppCompatImageButton.class);
  }

  @Override
  public void unbind() {
    OpenMediaActivity target = this.target;
    // A second call finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding references into the view tree after
    // unbinding.
    target.mImageType = null;
    target.mVideoView = null;
    target.mAudioName = null;
    target.mPlayPause = null;
    target.mReplay = null;
    target.mAudioLayout = null;
    target.mVideoPlayerProgressBar = null;
    target.pdfViewer = null;
    target.audioLayoutImg = null;
    target.exoPlayerView = null;
    target.layout_header_video = null;
    target.img_close_video = null;
  }
}
