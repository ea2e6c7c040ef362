/*
 * Concrete binding for activity_crop_image that turns the isCropped variable into button
 * visibility. mapBindings collects six views: the root at index 0, the four buttons at 1 to 4, and
 * cropImage at 5 by its id. setIsCropped and invalidateAll set dirty bits and request a rebind.
 * executeBindings later copies and clears those bits under the lock. If either bit is set, it
 * shows the done button when not cropped, and the edit, next and previous buttons when cropped.
 */
package com.zennenor.eshiksha.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennenor.eshiksha.R;

public class ActivityCropImageBindingImpl extends ActivityCropImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only cropImage is mapped by id; the root and the buttons fill slots 0 to 4 without an
        // entry here.
        sViewsWithIds.put(R.id.cropImage, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCropImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCropImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.theartofdev.edmodo.cropper.CropImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        // Clears each button's tag after mapBindings has collected it, in the same way as the root
        // below.
        this.doneButton.setTag(null);
        this.editButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButton.setTag(null);
        this.prevButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. It alone passes the 0x3 mask in executeBindings,
                // so the first pass sets visibility even before isCropped is ever set.
                mDirtyFlags = 0x2L;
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
        // 5 is the variable id this binding uses for isCropped, the same id that setIsCropped
        // passes to notifyPropertyChanged.
        if (5 == variableId) {
            setIsCropped((Boolean) variable);
        }
        else {
            // Any other id is reported as unknown by returning false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsCropped(@Nullable Boolean IsCropped) {
        this.mIsCropped = IsCropped;
        synchronized(this) {
            // Bit 0x1 marks isCropped as changed; the OR keeps any other pending bit, such as 0x2.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 5 before scheduling the rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter call during evaluation sets fresh
            // bits that start another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isCropped = mIsCropped;
        int isCroppedViewGONEViewVISIBLE = 0;
        int isCroppedViewVISIBLEViewGONE = 0;

        // Example: isCropped true gives doneButton GONE and the edit, next and previous buttons
        // VISIBLE; false gives the reverse.
        if ((dirtyFlags & 0x3L) != 0) {

                // a null value counts as not cropped
                boolean isCroppedValue = ViewDataBinding.safeUnbox(isCropped);

                // read isCropped ? View.GONE : View.VISIBLE
                isCroppedViewGONEViewVISIBLE = ((isCroppedValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read isCropped ? View.VISIBLE : View.GONE
                isCroppedViewVISIBLEViewGONE = ((isCroppedValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // doneButton takes the opposite value from the other three, so either the done button
            // or the other group is shown, never both.
            this.doneButton.setVisibility(isCroppedViewGONEViewVISIBLE);
            this.editButton.setVisibility(isCroppedViewVISIBLEViewGONE);
            this.nextButton.setVisibility(isCroppedViewVISIBLEViewGONE);
            this.prevButton.setVisibility(isCroppedViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isCropped
        flag 1 (0x2L): null
    flag mapping end*/
}
