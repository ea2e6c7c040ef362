/*
 * Concrete create-feed binding whose only own view is the root ConstraintLayout. Its work goes to
 * two included child bindings, selected media and gallery. Invalidation, pending-work checks, the
 * lifecycle owner and binding execution are all passed on to both children. A change reported by
 * either child sets that child's bit here. The selection-type variable is only stored.
 */
package com.zennenor.eshiksha.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.zennenor.eshiksha.BR;
import com.zennenor.eshiksha.R;
import androidx.lifecycle.LifecycleOwner;

public class FragmentCreateFeedBindingImpl extends FragmentCreateFeedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include set at slot 0, the root, places layout_selected_media in slot 1 and
        // layout_select_images in slot 2, matching the casts in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(
            0, new String[] {"layout_selected_media", "layout_select_images"},
            new int[] {1, 2},
            new int[] {R.layout.layout_selected_media, R.layout.layout_select_images});
        sViewsWithIds = null;

    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentCreateFeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root in slot 0 and the two included bindings in slots 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentCreateFeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: id 0 for selectedMedia and id 1 for galleryView, the ids that
        // onFieldChange switches on.
        super(bindingComponent, root, 2
            , (com.zennenor.eshiksha.databinding.LayoutSelectImagesBinding) bindings[2]
            , (com.zennenor.eshiksha.databinding.LayoutSelectedMediaBinding) bindings[1]
            );
        // setContainedBinding registers the child so its change reports reach onFieldChange here.
        setContainedBinding(this.galleryView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.selectedMedia);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a full invalidate. The children are invalidated directly because this
                // binding holds no expressions of its own.
                mDirtyFlags = 0x8L;
        }
        selectedMedia.invalidateAll();
        galleryView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding or either child has flags left unprocessed.
        if (selectedMedia.hasPendingBindings()) {
            return true;
        }
        if (galleryView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the only id accepted, and it goes to setSelectionType. Any other id returns false.
        if (13 == variableId) {
            setSelectionType((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectionType(@Nullable Integer SelectionType) {
        this.mSelectionType = SelectionType;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same owner, so their observations follow the same lifecycle as
        // this binding.
        selectedMedia.setLifecycleOwner(lifecycleOwner);
        galleryView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 is selectedMedia and 1 is galleryView, matching the flag mapping
                // at the end of the class.
                return onChangeSelectedMedia((com.zennenor.eshiksha.databinding.LayoutSelectedMediaBinding) object, fieldId);
            case 1 :
                return onChangeGalleryView((com.zennenor.eshiksha.databinding.LayoutSelectImagesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectedMedia(LayoutSelectedMediaBinding SelectedMedia, int fieldId) {
        // Only field id BR._all of a child counts as a change; any other id returns false and leaves
        // flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGalleryView(LayoutSelectImagesBinding GalleryView, int fieldId) {
        // As with the selected-media handler, any field id other than BR._all returns false and
        // leaves the flags as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because every update is delegated.
            // executeBindingsOn then runs any pending bindings in each child.
            mDirtyFlags = 0;
        }
        executeBindingsOn(selectedMedia);
        executeBindingsOn(galleryView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectedMedia
        flag 1 (0x2L): galleryView
        flag 3 (0x8L): null
    flag mapping end*/
}
