/*
 * Keeps the text of selectedFolderView equal to the selectedFolder value. setSelectedFolder stores
 * the string, raises bit 0x1 and requests a rebind, and executeBindings copies the string into the
 * view when bit 0x1 or the full-bind bit 0x2 is set. The RecyclerView and multipleSelectionView
 * are only located here and are never updated.
 */
package com.zennenor.eshiksha.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class LayoutSelectImagesBindingImpl extends LayoutSelectImagesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.multipleSelectionView, 2);
    // These two are found by id into slots 2 and 3; selectedFolderView, which receives data, takes
    // slot 1 and the root takes slot 0.
    sViewsWithIds.put(R.id.imageList, 3);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public LayoutSelectImagesBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LayoutSelectImagesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[3]
        , (AppCompatImageView) bindings[2]
        , (AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the tag this view carried for mapping.
    this.selectedFolderView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-bind bit; it makes the first pass set the label text even if
        // setSelectedFolder was never called.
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
    // Only id 12 is handled; any other id returns false and changes nothing, and a non-String
    // value fails the cast.
    if (12 == variableId) {
      setSelectedFolder((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSelectedFolder(@Nullable String SelectedFolder) {
    this.mSelectedFolder = SelectedFolder;
    synchronized(this) {
        // 0x1 lies within the 0x3 mask that executeBindings tests, so the label is updated on the
        // next pass.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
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
        dirtyFlags = mDirtyFlags;
        // Zeroing under the lock lets a setter that runs during the pass raise a fresh bit for
        // another pass.
        mDirtyFlags = 0;
    }
    java.lang.String selectedFolder = mSelectedFolder;
    // Example: right after construction dirty is 0x2, and 0x2 & 0x3 is nonzero, so the label
    // receives mSelectedFolder, which is still null at that point.
    if ((dirtyFlags & 0x3L) != 0) {
        // sets the text of the folder label
        TextViewBindingAdapter.setText(this.selectedFolderView, selectedFolder);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): selectedFolder
      flag 1 (0x2L): null
    flag mapping end*/
}
