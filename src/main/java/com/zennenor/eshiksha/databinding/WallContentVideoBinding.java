/*
 * Gives typed access to the six views of the wall_content_video layout: three image views, an
 * ExoPlayer view, a progress bar and a VideoView. It also offers static factories that inflate
 * that layout or bind to an existing view. The convenience overloads call
 * DataBindingUtil.getDefaultComponent(), discard the result, and delegate with a null component.
 * The deprecated overloads pass R.layout.wall_content_video to ViewDataBinding's inflateInternal
 * or bind, so every path produces a binding tied to this one layout. All view fields are final and
 * are set only in the constructor.
 */
package com.zennenor.eshiksha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennenor.eshiksha.R;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

public abstract class WallContentVideoBinding extends ViewDataBinding {
  public final AppCompatImageView fullScreenIcon;

  /**
   * The field name keeps the layout id's spelling exactly, because the lookup is by that id.
   */
  public final SimpleExoPlayerView idExoPlayerVIew;

  public final AppCompatImageView imageThumbnail;

  public final AppCompatImageView playPauseIcon;

  public final ProgressBar progressBar;

  public final VideoView videoView;

  /**
   * Argument order must match the subclass's casts: the views come in alphabetical field order,
   * not slot order.
   */
  protected WallContentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView fullScreenIcon, SimpleExoPlayerView idExoPlayerVIew,
      AppCompatImageView imageThumbnail, AppCompatImageView playPauseIcon, ProgressBar progressBar,
      VideoView videoView) {
    // Forwards the local field count so ViewDataBinding can size its observable-field tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.fullScreenIcon = fullScreenIcon;
    this.idExoPlayerVIew = idExoPlayerVIew;
    this.imageThumbnail = imageThumbnail;
    this.playPauseIcon = playPauseIcon;
    this.progressBar = progressBar;
    this.videoView = videoView;
  }

  public static WallContentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The convenience overload below passes null as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static WallContentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static WallContentVideoBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static WallContentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false or root null, the returned binding's root is not yet in any parent.
    return ViewDataBinding.<WallContentVideoBinding>inflateInternal(inflater, R.layout.wall_content_video, root, attachToRoot, component);
  }

  @Deprecated
  public static WallContentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WallContentVideoBinding>inflateInternal(inflater, R.layout.wall_content_video, null, false, component);
  }

  @Deprecated
  public static WallContentVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this layout id on the given view and casts it to this
    // type.
    return (WallContentVideoBinding)bind(component, view, R.layout.wall_content_video);
  }
}
