/*
 * Holds a typed reference to the single image view of the wall_content_image layout. inflate and
 * bind find the concrete binding from that layout id. This layout is separate from the view-pager
 * layout that the feed list item includes.
 */
package com.zennenor.eshiksha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennenor.eshiksha.R;

public abstract class WallContentImageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView contentImage;

  /**
   * The concrete binding supplies the image view from slot 1 of its mapped views.
   */
  protected WallContentImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView contentImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentImage = contentImage;
  }

  /**
   * Pass attachToRoot as false when the parent, such as a list, adds the view itself.
   */
  @NonNull
  public static WallContentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WallContentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WallContentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WallContentImageBinding>inflateInternal(inflater, R.layout.wall_content_image, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WallContentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WallContentImageBinding>inflateInternal(inflater, R.layout.wall_content_image, null, false, component);
  }

  /**
   * Binds to a view already inflated from wall_content_image; the deprecated overload casts the
   * result to this type.
   */
  public static WallContentImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WallContentImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (WallContentImageBinding)bind(component, view, R.layout.wall_content_image);
  }
}
