/*
 * Abstract binding for the fragment_wall layout. It exposes the create-feed button, the feed list
 * and the swipe-refresh container, plus a nullable isLoading variable that the concrete subclass
 * sets. The static inflate and bind overloads all reach ViewDataBinding.inflateInternal or bind
 * with the fragment_wall layout id and cast the result to this type.
 */
package com.zennenor.eshiksha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zennenor.eshiksha.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentWallBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton btnCreateFeed;
    @NonNull
    public final RecyclerView recyclerFeed;
    @NonNull
    public final SwipeRefreshLayout swiperefresh;
    // variables
    protected Boolean mIsLoading;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass tracks. The
     * three views come from the subclass's bindings array.
     */
    protected FragmentWallBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FloatingActionButton btnCreateFeed
        , RecyclerView recyclerFeed
        , SwipeRefreshLayout swiperefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCreateFeed = btnCreateFeed;
        this.recyclerFeed = recyclerFeed;
        this.swiperefresh = swiperefresh;
    }
    /**
     * The subclass decides how a new value is turned into view state.
     */
    public abstract void setIsLoading(@Nullable Boolean IsLoading);

    @Nullable
    public Boolean getIsLoading() {
        // Returns the last stored value, which is null until set.
        return mIsLoading;
    }
    @NonNull
    public static FragmentWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is read and discarded, and a null component is passed on.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static FragmentWallBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static FragmentWallBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }


    @Deprecated
    @NonNull
    public static FragmentWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root. The cast holds because the
        // layout id is fixed to fragment_wall.
        return (FragmentWallBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wall, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FragmentWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the returned root view.
        return (FragmentWallBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wall, null, false, component);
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
    public static FragmentWallBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view tree already inflated from fragment_wall instead of inflating a new one.
        return (FragmentWallBinding)bind(component, view, R.layout.fragment_wall);
    }
}
