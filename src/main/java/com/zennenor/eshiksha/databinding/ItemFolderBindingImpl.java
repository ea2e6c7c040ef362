/*
 * Shows a folder name in folderNameView and sends clicks on that view to a FolderClickListener
 * along with the name. The setters set dirty bits, notify listeners and request a rebind.
 * executeBindings writes the text when the name changes and installs the click callback once, on a
 * full invalidate. The click handler reads both variables at click time, so a new listener or name
 * takes effect without reinstalling the callback.
 */
package com.zennenor.eshiksha.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.zennenor.eshiksha.create_feed.FolderClickListener;
import com.zennenor.eshiksha.generated.callback.OnClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemFolderBindingImpl extends ItemFolderBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No includes and no id-only views: every view used here is found by its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;

    public ItemFolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root in slot 0 and the text view in slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemFolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.folderNameView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks, 0x5 and 0x4, so a full invalidate sets the text and the
                // click callback.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 goes to the listener setter and id 4 to the name setter. Any other id returns
        // false.
        if (3 == variableId) {
            setFolderClickListener((FolderClickListener) variable);
        }
        else if (4 == variableId) {
            setFolderName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFolderClickListener(@Nullable FolderClickListener FolderClickListener) {
        this.mFolderClickListener = FolderClickListener;
        synchronized(this) {
            // No step in executeBindings tests bit 0x2, because the listener is read at click
            // time. The bit still keeps hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setFolderName(@Nullable String FolderName) {
        this.mFolderName = FolderName;
        synchronized(this) {
            // Bit 0x1 lies inside mask 0x5, so a new name rewrites the text and leaves the click
            // callback in place.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock keeps a setter call made during binding for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String folderName = mFolderName;

        // Runs for a name change (0x1) or a full invalidate (0x4). A null name is handed to the
        // adapter as it is.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.folderNameView, folderName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full invalidate, so a single callback object stays attached however
            // often the setters run.
            this.folderNameView.setOnClickListener(mCallback2);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // folderName
        java.lang.String folderName = mFolderName;
        // folderClickListener
        com.zennenor.eshiksha.create_feed.FolderClickListener folderClickListener = mFolderClickListener;
        // folderClickListener != null
        boolean folderClickListenerJavaLangObjectNull = false;



        // A null listener makes the click a no-op. The name may be null and is passed on
        // unchanged.
        folderClickListenerJavaLangObjectNull = (folderClickListener) != (null);
        if (folderClickListenerJavaLangObjectNull) {






                folderClickListener.onFolderClick(folderName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): folderName
        flag 1 (0x2L): folderClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
