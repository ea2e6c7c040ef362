/*
 * Abstract data-binding class for the activity_create_feed layout that exposes its FrameLayout
 * container as a final field. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with this layout id. The overloads that take no binding
 * component pass DataBindingUtil's default one. ActivityCreateFeedBindingImpl supplies the
 * container view to the protected constructor.
 */
package com.zennenor.eshiksha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennenor.eshiksha.R;

public abstract class ActivityCreateFeedBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view with id createFeedContainer.
   */
  @NonNull
  public final FrameLayout createFeedContainer;

  protected ActivityCreateFeedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout createFeedContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createFeedContainer = createFeedContainer;
  }

  @NonNull
  public static ActivityCreateFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so the layout id and
    // component handling live in one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCreateFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the returned root is not attached to any
    // view group.
    return ViewDataBinding.<ActivityCreateFeedBinding>inflateInternal(inflater, R.layout.activity_create_feed, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityCreateFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityCreateFeedBinding>inflateInternal(inflater, R.layout.activity_create_feed, root, attachToRoot, bindingComponent);
  }

  public static ActivityCreateFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateFeedBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when the view was inflated from activity_create_feed, because bind looks
    // up the binding for that layout id.
    return (ActivityCreateFeedBinding)bind(bindingComponent, view, R.layout.activity_create_feed);
  }
}
