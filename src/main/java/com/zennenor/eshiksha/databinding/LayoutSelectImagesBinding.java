/*
 * Holds the three views of the layout_select_images layout, which are the imageList RecyclerView,
 * multipleSelectionView and selectedFolderView, together with the bound selectedFolder string. It
 * also provides static factories that inflate that layout or bind its root. setSelectedFolder is
 * abstract and is implemented in LayoutSelectImagesBindingImpl, which stores into mSelectedFolder
 * and schedules the folder label's text update; getSelectedFolder reads that field back.
 */
package com.zennenor.eshiksha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;

public abstract class LayoutSelectImagesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final AppCompatImageView multipleSelectionView;

  @NonNull
  public final AppCompatTextView selectedFolderView;

  /**
   * Null until setSelectedFolder is called.
   */
  protected String mSelectedFolder;

  /**
   * The views arrive already located and cast by the subclass.
   */
  protected LayoutSelectImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView imageList, AppCompatImageView multipleSelectionView,
      AppCompatTextView selectedFolderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageList = imageList;
    this.multipleSelectionView = multipleSelectionView;
    this.selectedFolderView = selectedFolderView;
  }

  public abstract void setSelectedFolder(@Nullable String selectedFolder);

  @Nullable
  public String getSelectedFolder() {
    return mSelectedFolder;
  }

  @NonNull
  public static LayoutSelectImagesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // The default component's value is discarded; the call then delegates with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static LayoutSelectImagesBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static LayoutSelectImagesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_select_images with root supplying the layout params, attaching it only when
    // attachToRoot is true, and casts the binding to this type.
    return (LayoutSelectImagesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_select_images, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutSelectImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is not attached and gets no layout params from a container.
    return (LayoutSelectImagesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_select_images, null, false, component);
  }

  public static LayoutSelectImagesBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static LayoutSelectImagesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing layout_select_images root view and casts the result.
    return (LayoutSelectImagesBinding)bind(component, view, R.layout.layout_select_images);
  }
}
