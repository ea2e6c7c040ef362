/*
 * Holds the two views of the item_grid_image layout and the four values bound into it (position,
 * media details, click listener and selected flag), and offers static factories that inflate that
 * layout or bind an existing root view, returning it as this type. The setters are abstract and
 * are implemented in ItemGridImageBindingImpl. The getters read back the protected fields that
 * those setters fill, so each getter returns null until its setter has run.
 */
package com.zennenor.eshiksha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.create_feed.FileMediaDetails;
import com.zennenor.eshiksha.create_feed.MediaClickListener;

public abstract class ItemGridImageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView gridImage;

  @NonNull
  public final ConstraintLayout imageItem;

  /**
   * Last value passed to setPosition; null until then.
   */
  protected Integer mPosition;

  protected FileMediaDetails mFileMediaDetails;

  protected MediaClickListener mMediaClickListener;

  /**
   * Boxed so it can hold null; ItemGridImageBindingImpl unboxes a null value as false when it
   * picks margin and visibility.
   */
  protected Boolean mSelected;

  /**
   * The views arrive already located and cast by the subclass; _localFieldCount is passed through
   * to ViewDataBinding, and ItemGridImageBindingImpl gives 0.
   */
  protected ItemGridImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView gridImage, ConstraintLayout imageItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridImage = gridImage;
    this.imageItem = imageItem;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setFileMediaDetails(@Nullable FileMediaDetails fileMediaDetails);

  @Nullable
  public FileMediaDetails getFileMediaDetails() {
    return mFileMediaDetails;
  }

  public abstract void setMediaClickListener(@Nullable MediaClickListener mediaClickListener);

  @Nullable
  public MediaClickListener getMediaClickListener() {
    return mMediaClickListener;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static ItemGridImageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    // The default component is fetched and its value discarded; the call then delegates with a
    // null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemGridImageBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemGridImageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_grid_image with root supplying the layout params, adds it to root only when
    // attachToRoot is true, and casts the binding to this type.
    return (ItemGridImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_grid_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemGridImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view is not attached and gets no layout params from a container.
    return (ItemGridImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_grid_image, null, false, component);
  }

  public static ItemGridImageBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemGridImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already the root of an inflated item_grid_image and casts the result.
    return (ItemGridImageBinding)bind(component, view, R.layout.item_grid_image);
  }
}
