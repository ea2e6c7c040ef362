/*
 * Holds the views of the layout_selected_media layout, which are the close and enter buttons, the
 * page label, a VideoView and the images ViewPager, together with the bound isImageSelection flag.
 * It also offers static factories that inflate that layout or bind its root. setIsImageSelection
 * is abstract and is implemented in LayoutSelectedMediaBindingImpl, which stores into
 * mIsImageSelection and switches whether viewPagerImages or a sibling container is visible. The
 * getter reads the field back.
 */
package com.zennenor.eshiksha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.zennenor.eshiksha.R;

public abstract class LayoutSelectedMediaBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView btnEnter;

  @NonNull
  public final AppCompatTextView currentPageLabel;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ViewPager viewPagerImages;

  /**
   * Boxed so it can hold null; LayoutSelectedMediaBindingImpl unboxes a null value as false.
   */
  protected Boolean mIsImageSelection;

  /**
   * The views arrive already located and cast by the subclass.
   */
  protected LayoutSelectedMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnClose, AppCompatImageView btnEnter,
      AppCompatTextView currentPageLabel, VideoView videoView, ViewPager viewPagerImages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnEnter = btnEnter;
    this.currentPageLabel = currentPageLabel;
    this.videoView = videoView;
    this.viewPagerImages = viewPagerImages;
  }

  public abstract void setIsImageSelection(@Nullable Boolean isImageSelection);

  @Nullable
  public Boolean getIsImageSelection() {
    return mIsImageSelection;
  }

  @NonNull
  public static LayoutSelectedMediaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // The default component's value is discarded; the call then delegates with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static LayoutSelectedMediaBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static LayoutSelectedMediaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_selected_media with root supplying the layout params, attaching it only when
    // attachToRoot is true.
    return (LayoutSelectedMediaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_selected_media, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutSelectedMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is not attached and gets no layout params from a container.
    return (LayoutSelectedMediaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_selected_media, null, false, component);
  }

  public static LayoutSelectedMediaBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static LayoutSelectedMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing layout_selected_media root view and casts the result.
    return (LayoutSelectedMediaBinding)bind(component, view, R.layout.layout_selected_media);
  }
}
