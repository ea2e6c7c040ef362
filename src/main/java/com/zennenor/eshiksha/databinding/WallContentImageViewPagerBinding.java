/*
 * Gives typed access to the two views of the wall_content_image_view_pager layout and provides
 * static factories that inflate that layout or attach to a view already inflated from it. The
 * short inflate and bind overloads first call DataBindingUtil.getDefaultComponent(). They then
 * pass a null component to the deprecated overloads. Those overloads hand the layout id to
 * ViewDataBinding's inflateInternal or bind, and the library builds the concrete instance from
 * that id.
 */
package com.zennenor.eshiksha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zennenor.eshiksha.R;

public abstract class WallContentImageViewPagerBinding extends ViewDataBinding {
  /**
   * Found once in the layout and final, so it refers to the same label for the binding's whole
   * life.
   */
  public final AppCompatTextView currentPageLabel;

  public final ViewPager viewPagerImages;

  /**
   * Stores views the subclass has already located; the local field count goes to ViewDataBinding,
   * which uses it to size its observable-field tracking.
   */
  protected WallContentImageViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView currentPageLabel, ViewPager viewPagerImages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentPageLabel = currentPageLabel;
    this.viewPagerImages = viewPagerImages;
  }

  public static WallContentImageViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The result is discarded; the overload called next receives null as its component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static WallContentImageViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static WallContentImageViewPagerBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static WallContentImageViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Standard inflater rules apply: the new view is added to root only when attachToRoot is true.
    return ViewDataBinding.<WallContentImageViewPagerBinding>inflateInternal(inflater, R.layout.wall_content_image_view_pager, root, attachToRoot, component);
  }

  @Deprecated
  public static WallContentImageViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WallContentImageViewPagerBinding>inflateInternal(inflater, R.layout.wall_content_image_view_pager, null, false, component);
  }

  @Deprecated
  public static WallContentImageViewPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind is keyed by this layout id, and the result is cast to this abstract type.
    return (WallContentImageViewPagerBinding)bind(component, view, R.layout.wall_content_image_view_pager);
  }
}
