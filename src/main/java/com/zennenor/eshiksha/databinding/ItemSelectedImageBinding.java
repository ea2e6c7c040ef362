/*
 * Exposes the selectedImage view of the item_selected_image layout and static factories that
 * inflate that layout or bind an existing root view, returning the binding as this type. No bound
 * variables are declared, so callers reach the view only through the selectedImage field.
 */
package com.zennenor.eshiksha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zennenor.eshiksha.R;

public abstract class ItemSelectedImageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView selectedImage;

  /**
   * selectedImage arrives already located and cast by the subclass.
   */
  protected ItemSelectedImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView selectedImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectedImage = selectedImage;
  }

  @NonNull
  public static ItemSelectedImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // The default component's value is discarded; the call then delegates with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemSelectedImageBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemSelectedImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_selected_image with root supplying the layout params, attaching it only when
    // attachToRoot is true.
    return (ItemSelectedImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_selected_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSelectedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is not attached and gets no layout params from a container.
    return (ItemSelectedImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_selected_image, null, false, component);
  }

  public static ItemSelectedImageBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemSelectedImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated item_selected_image root view and casts the result.
    return (ItemSelectedImageBinding)bind(component, view, R.layout.item_selected_image);
  }
}
