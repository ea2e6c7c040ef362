/*
 * Abstract binding for the item_folder row layout. It exposes the folder name text view and holds
 * two variables, a folder name and a FolderClickListener, which the concrete subclass sets. The
 * static inflate and bind overloads all go through ViewDataBinding.inflateInternal or bind with
 * the item_folder layout id and cast the result to this type.
 */
package com.zennenor.eshiksha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.create_feed.FolderClickListener;

public abstract class ItemFolderBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView folderNameView;
    // variables
    protected FolderClickListener mFolderClickListener;
    /**
     * Both variables stay null until their setters run. The subclass reads them when the row is
     * clicked.
     */
    protected String mFolderName;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks. The text view comes
     * from the subclass's bindings array.
     */
    protected ItemFolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView folderNameView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.folderNameView = folderNameView;
    }
    public abstract void setFolderClickListener(@Nullable FolderClickListener FolderClickListener);

    @Nullable
    public FolderClickListener getFolderClickListener() {
        // Returns the stored listener, which may be null. A null listener turns row clicks into
        // no-ops in the subclass.
        return mFolderClickListener;
    }
    public abstract void setFolderName(@Nullable String FolderName);

    @Nullable
    public String getFolderName() {
        return mFolderName;
    }
    @NonNull
    public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is read and discarded, and a null component is passed on.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ItemFolderBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }


    @Deprecated
    @NonNull
    public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the row is added to root. The cast holds because the layout id is
        // fixed to item_folder.
        return (ItemFolderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_folder, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the returned root view.
        return (ItemFolderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_folder, null, false, component);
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
    public static ItemFolderBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a row view already inflated from item_folder instead of inflating a new one.
        return (ItemFolderBinding)bind(component, view, R.layout.item_folder);
    }
}
