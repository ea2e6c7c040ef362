/*
 * Abstract binding for the fragment_create_feed layout. It exposes two included child bindings and
 * a nullable selection-type variable that the concrete subclass sets. Every static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with the fragment_create_feed
 * layout id, and the result is cast to this type.
 */
package com.zennenor.eshiksha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zennenor.eshiksha.R;

public abstract class FragmentCreateFeedBinding extends ViewDataBinding {
    @NonNull
    public final LayoutSelectImagesBinding galleryView;
    @NonNull
    public final LayoutSelectedMediaBinding selectedMedia;
    // variables
    protected Integer mSelectionType;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks. The included child
     * bindings arrive already built and are only stored here.
     */
    protected FragmentCreateFeedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutSelectImagesBinding galleryView
        , LayoutSelectedMediaBinding selectedMedia
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.galleryView = galleryView;
        this.selectedMedia = selectedMedia;
    }
    /**
     * The subclass decides whether storing this value also schedules a rebind.
     */
    public abstract void setSelectionType(@Nullable Integer SelectionType);

    @Nullable
    public Integer getSelectionType() {
        // Returns the last stored value, which is null until a setter or setVariable has run.
        return mSelectionType;
    }
    @NonNull
    public static FragmentCreateFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is read and discarded, and a null component is passed on to the
        // deprecated overload.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static FragmentCreateFeedBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }


    /**
     * Binds the specified view to an instance of this binding.
     *
     * @param view The root view of the inflated layout.
     * @return The bound object.
     */
    @NonNull
    public static FragmentCreateFeedBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }


    @Deprecated
    @NonNull
    public static FragmentCreateFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root. The cast holds because the
        // layout id is fixed to fragment_create_feed.
        return (FragmentCreateFeedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_create_feed, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FragmentCreateFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the root view itself.
        return (FragmentCreateFeedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_create_feed, null, false, component);
    }
    /**
     * Binds the specified view to an instance of this binding.
     *
     * @param view The root view to bind.
     * @param component The component context to use.
     * @return The bound binding instance.
     */
    @Deprecated
    @NonNull
    public static FragmentCreateFeedBinding bind(@NonNull View view, @Nullable Object component) {
        // Works on a view tree already inflated from fragment_create_feed rather than inflating a
        // new one.
        return (FragmentCreateFeedBinding)bind(component, view, R.layout.fragment_create_feed);
    }
}
