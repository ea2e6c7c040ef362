/*
 * Keeps the item_grid_image views in step with the bound values. Setters record a value, raise a
 * bit in mDirtyFlags and request a rebind; executeBindings later reads and clears the bits and
 * updates only the views whose inputs changed. The selected flag drives the gridImage margin
 * through WallBindingAdapter and the visibility of mboundView2, while the full bind attaches the
 * click wrapper to imageItem. A click reaches _internalCallbackOnClick, which reads the media
 * details and listener at that moment, so a change to either of those needs no view update. Each
 * method reads or writes mDirtyFlags under the object's lock.
 */
package com.zennenor.eshiksha.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.zennenor.eshiksha.create_feed.FileMediaDetails;
import com.zennenor.eshiksha.create_feed.MediaClickListener;
import com.zennenor.eshiksha.generated.callback.OnClickListener;
import com.zennenor.eshiksha.wall.WallBindingAdapter;

public class ItemGridImageBindingImpl extends ItemGridImageBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // With no id table, mapBindings fills the array only from the binding tags in the layout.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final AppCompatImageView mboundView2;
  /**
   * Wraps this binding with callback id 1; executeBindings gives this wrapper to imageItem on the
   * full bind.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  public ItemGridImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots, matched to the casts in the private constructor: slot 0 is the root imageItem,
    // slot 1 gridImage and slot 2 mboundView2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemGridImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (ConstraintLayout) bindings[0]
        );
    // Clears the tags these views carried for mapping.
    this.gridImage.setTag(null);
    this.imageItem.setTag(null);
    this.mboundView2 = (AppCompatImageView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    // Runs after the field initializer, replacing its all-ones value with the full-bind bit 0x10
    // and scheduling the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 on its own passes both the selected mask 0x18 and the listener check, so one pass
        // sets the margin, the visibility and the click listener.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from any setter or invalidateAll until the next executeBindings clears the bits.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Routes a variable id to its typed setter; an unknown id changes nothing and returns false,
    // and a value of the wrong type fails the cast with ClassCastException.
    if (10 == variableId) {
      setPosition((Integer) variable);
    }
    else if (2 == variableId) {
      setFileMediaDetails((FileMediaDetails) variable);
    }
    else if (8 == variableId) {
      setMediaClickListener((MediaClickListener) variable);
    }
    else if (11 == variableId) {
      setSelected((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPosition(@Nullable Integer Position) {
    this.mPosition = Position;
  }
  @Override
  public void setFileMediaDetails(@Nullable FileMediaDetails FileMediaDetails) {
    this.mFileMediaDetails = FileMediaDetails;
    synchronized(this) {
        // 0x2 lies in neither mask that executeBindings tests, so no view changes; the click
        // callback reads the new value directly.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public void setMediaClickListener(@Nullable MediaClickListener MediaClickListener) {
    this.mMediaClickListener = MediaClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  @Override
  public void setSelected(@Nullable Boolean Selected) {
    this.mSelected = Selected;
    synchronized(this) {
        // 0x8 lies within mask 0x18, so the next pass recomputes the margin and the visibility but
        // leaves the click listener alone.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never causes a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing under the lock means a setter that runs during this pass raises a fresh
    // bit and gets its own later pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.Boolean selected = mSelected;
    int selectedMboundView2AndroidViewViewVISIBLEViewVISIBLEGONE = 0;
    boolean selectedBoolean = false;
    if ((dirtyFlags & 0x18L) != 0) {
        // safeUnbox turns a null selected into false, so an unset value hides mboundView2.
        selectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(selected);
        if ((dirtyFlags & 0x18L) != 0) {
            if (selectedBoolean) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
        }

            // selected ? View.VISIBLE : View.GONE
            selectedMboundView2AndroidViewViewVISIBLEViewVISIBLEGONE = ((selectedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x18L) != 0) {
        // Example: setSelected(true) sets bit 0x8; 0x8 & 0x18 is nonzero, so the margin adapter
        // gets true and mboundView2 becomes VISIBLE; setSelected(false) or null gives false and
        // GONE.
        WallBindingAdapter.setGridImageMargin(this.gridImage, selectedBoolean);
        this.mboundView2.setVisibility(selectedMboundView2AndroidViewViewVISIBLEViewVISIBLEGONE);
    }
    if ((dirtyFlags & 0x10L) != 0) {
        // Attached only on the full bind; the same wrapper stays in place for later passes.
        this.imageItem.setOnClickListener(mCallback1);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Read when the click happens, not when bound, so the latest setter values apply even before a
    // pass runs.
    FileMediaDetails fileMediaDetails = mFileMediaDetails;
    MediaClickListener mediaClickListener = mMediaClickListener;
    // mediaClickListener != null
    boolean mediaClickListenerJavaLangObjectNull = false;

    mediaClickListenerJavaLangObjectNull = (mediaClickListener) != (null);
    // With no listener the click is dropped; the media details are passed on even when null.
    if (mediaClickListenerJavaLangObjectNull) {

        mediaClickListener.onItemClick(fileMediaDetails);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): position
      flag 1 (0x2L): fileMediaDetails
      flag 2 (0x4L): mediaClickListener
      flag 3 (0x8L): selected
      flag 4 (0x10L): null
      flag 5 (0x20L): safeUnbox(selected) is false
      flag 6 (0x40L): safeUnbox(selected) is true
    flag mapping end*/
}
