/*
 * Supplies the concrete binding for the video layout. The static table maps each of the six view
 * ids to a slot from 1 to 6. mapBindings fills a seven-element array from the root view, with the
 * root ConstraintLayout in slot 0, and the private constructor passes the slots to the base class
 * in its parameter order. The layout has no variables, so state amounts to one dirty-flag word:
 * invalidateAll sets it, and executeBindings only clears it under the lock.
 */
package com.zennenor.eshiksha.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennenor.eshiksha.R;

public class WallContentVideoBindingImpl extends WallContentVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number here is the array index the private constructor casts, for example slot 5
        // becomes fullScreenIcon; the two must change together.
        sViewsWithIds.put(R.id.videoView, 1);
        sViewsWithIds.put(R.id.idExoPlayerVIew, 2);
        sViewsWithIds.put(R.id.imageThumbnail, 3);
        sViewsWithIds.put(R.id.playPauseIcon, 4);
        sViewsWithIds.put(R.id.fullScreenIcon, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starting at all bits set makes hasPendingBindings true until the first execution.
     */
    private long mDirtyFlags = -1L;
    public WallContentVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 covers the root at index 0 plus the six id-mapped views at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WallContentVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base constructor: 5, 2, 3, 4, 6, 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.google.android.exoplayer2.ui.SimpleExoPlayerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.VideoView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag attaches this binding to the root view; invalidateAll then requests the first
        // rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables to mark individually.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reading inside the lock pairs with the reset in executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing, since the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no observed change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so execution consists of clearing the pending state.
            mDirtyFlags = 0;
        }
    }
}
