/*
 * Abstract binding for activity_crop_image that exposes the crop view and four image buttons as
 * final fields, plus one bindable Boolean, isCropped. The implementation's setIsCropped stores the
 * value in mIsCropped and schedules a rebind that switches button visibility, and getIsCropped
 * reads the field back. The static inflate and bind overloads resolve to inflateInternal or bind
 * with this layout id. When no binding component is given, they use DataBindingUtil's default one.
 */
package com.zennenor.eshiksha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennenor.eshiksha.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public abstract class ActivityCropImageBinding extends ViewDataBinding {
  @NonNull
  public final CropImageView cropImage;

  @NonNull
  public final AppCompatImageView doneButton;

  @NonNull
  public final AppCompatImageView editButton;

  @NonNull
  public final AppCompatImageView nextButton;

  @NonNull
  public final AppCompatImageView prevButton;

  /**
   * Null until setIsCropped is called; the implementation's safeUnbox turns null into false when
   * choosing visibility.
   */
  @Bindable
  protected Boolean mIsCropped;

  protected ActivityCropImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CropImageView cropImage, AppCompatImageView doneButton, AppCompatImageView editButton,
      AppCompatImageView nextButton, AppCompatImageView prevButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropImage = cropImage;
    this.doneButton = doneButton;
    this.editButton = editButton;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
  }

  /**
   * Implemented by ActivityCropImageBindingImpl, which also sets a dirty bit, notifies observers
   * and requests a rebind.
   */
  public abstract void setIsCropped(@Nullable Boolean IsCropped);

  @Nullable
  public Boolean getIsCropped() {
    return mIsCropped;
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The returned root has no parent and is not attached.
    return ViewDataBinding.<ActivityCropImageBinding>inflateInternal(inflater, R.layout.activity_crop_image, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityCropImageBinding>inflateInternal(inflater, R.layout.activity_crop_image, root, attachToRoot, bindingComponent);
  }

  public static ActivityCropImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCropImageBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for views inflated from activity_crop_image.
    return (ActivityCropImageBinding)bind(bindingComponent, view, R.layout.activity_crop_image);
  }
}
