/*
 * Holds typed references to the two id-mapped views of the document content layout, which declares
 * no binding variables. Instances come from inflate or bind with the wall_content_doc layout id,
 * and the feed list item reaches one through its included-layout field.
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

import com.zennenor.eshiksha.R;

public abstract class WallContentDocBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView openContent;

  @NonNull
  public final View view;

  /**
   * _localFieldCount is passed through to the base class; the concrete binding passes 0 because it
   * observes nothing.
   */
  protected WallContentDocBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView openContent, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.openContent = openContent;
    this.view = view;
  }

  /**
   * Attaches to root only when attachToRoot is true; the library picks the concrete binding from
   * the layout id.
   */
  @NonNull
  public static WallContentDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WallContentDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WallContentDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WallContentDocBinding>inflateInternal(inflater, R.layout.wall_content_doc, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WallContentDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WallContentDocBinding>inflateInternal(inflater, R.layout.wall_content_doc, null, false, component);
  }

  /**
   * Wraps a view already inflated from wall_content_doc rather than inflating a new one.
   */
  public static WallContentDocBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WallContentDocBinding bind(@NonNull View view, @Nullable Object component) {
    return (WallContentDocBinding)bind(component, view, R.layout.wall_content_doc);
  }
}
