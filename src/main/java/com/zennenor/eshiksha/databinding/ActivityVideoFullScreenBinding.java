/*
 * Abstract binding for activity_video_full_screen that exposes a VideoView, an ExoPlayer view, a
 * progress bar and an exit icon as final fields, with no bindable variables. The protected
 * constructor only stores the views that ActivityVideoFullScreenBindingImpl pulls from the
 * inflated layout. The static inflate overloads route to inflateInternal with this layout id, and
 * bind casts the binding found for a view. Overloads with no binding component pass
 * DataBindingUtil's default one.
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

public abstract class ActivityVideoFullScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView fullScreenExitIcon;

  @NonNull
  public final SimpleExoPlayerView idExoPlayerVIew;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final VideoView videoView;

  /**
   * Parameters come in alphabetical order of view name, not layout order, which is why the
   * implementation passes bindings[3], [2], [4] and [1].
   */
  protected ActivityVideoFullScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView fullScreenExitIcon,
      SimpleExoPlayerView idExoPlayerVIew, ProgressBar progressBar, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullScreenExitIcon = fullScreenExitIcon;
    this.idExoPlayerVIew = idExoPlayerVIew;
    this.progressBar = progressBar;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityVideoFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent, and attachToRoot is false.
    return ViewDataBinding.<ActivityVideoFullScreenBinding>inflateInternal(inflater, R.layout.activity_video_full_screen, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityVideoFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityVideoFullScreenBinding>inflateInternal(inflater, R.layout.activity_video_full_screen, root, attachToRoot, bindingComponent);
  }

  public static ActivityVideoFullScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoFullScreenBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for views from activity_video_full_screen.
    return (ActivityVideoFullScreenBinding)bind(bindingComponent, view, R.layout.activity_video_full_screen);
  }
}
