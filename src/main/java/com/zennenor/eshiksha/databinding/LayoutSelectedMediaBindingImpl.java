/*
 * Switches the layout_selected_media screen between two modes from one Boolean: when
 * isImageSelection is true viewPagerImages is shown and mboundView2 is hidden, and otherwise the
 * reverse. setIsImageSelection stores the flag, raises bit 0x1 and requests a rebind.
 * executeBindings reads and clears mDirtyFlags under the object's lock and sets both visibilities
 * in the same step, so after a pass one of the two is VISIBLE and the other GONE. The buttons, the
 * label and the VideoView are only located here.
 */
package com.zennenor.eshiksha.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.zennenor.eshiksha.R;

public class LayoutSelectedMediaBindingImpl extends LayoutSelectedMediaBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnClose, 3);
    sViewsWithIds.put(R.id.btnEnter, 4);
    sViewsWithIds.put(R.id.currentPageLabel, 5);
    // These four are found by id into slots 3 to 6; the two views that receive data take slots 1
    // and 2, and the root takes slot 0.
    sViewsWithIds.put(R.id.videoView, 6);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final RelativeLayout mboundView2;

  public LayoutSelectedMediaBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots, matched to the casts in the private constructor: viewPagerImages is slot 1 and
    // mboundView2 is slot 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private LayoutSelectedMediaBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[3]
        , (AppCompatImageView) bindings[4]
        , (AppCompatTextView) bindings[5]
        , (VideoView) bindings[6]
        , (ViewPager) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (RelativeLayout) bindings[2];
    this.mboundView2.setTag(null);
    // Clears the tags these views carried for mapping.
    this.viewPagerImages.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-bind bit, so the first pass sets the visibilities even if
        // setIsImageSelection was never called; with the flag still null, that shows mboundView2
        // and hides the pager.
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
    // Only id 6 is handled; any other id returns false and changes nothing, and a non-Boolean
    // value fails the cast.
    if (6 == variableId) {
      setIsImageSelection((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsImageSelection(@Nullable Boolean IsImageSelection) {
    this.mIsImageSelection = IsImageSelection;
    synchronized(this) {
        // Bit 0x1 lies within the 0x3 mask that executeBindings tests.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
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
        // A setter that runs during the pass raises a fresh bit and gets its own later pass.
        mDirtyFlags = 0;
    }
    java.lang.Boolean isImageSelection = mIsImageSelection;
    boolean isImageSelectionBoolean = false;
    if ((dirtyFlags & 0x3L) != 0) {
        // safeUnbox turns a null flag into false.
        isImageSelectionBoolean = ViewDataBinding.safeUnbox(isImageSelection);
        if ((dirtyFlags & 0x3L) != 0) {
            if (isImageSelectionBoolean) {
                dirtyFlags |= 0x28L;
            }
            else {
                dirtyFlags |= 0x14L;
            }
        }
    }
    // Example: setIsImageSelection(true) gives dirty 0x1; 0x1 & 0x3 is nonzero and the unboxed
    // value is true, so mboundView2 becomes GONE and viewPagerImages becomes VISIBLE.
    if ((dirtyFlags & 0x3L) != 0) {
        // image selection shows the pager, otherwise the video container
        this.mboundView2.setVisibility(((isImageSelectionBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
        this.viewPagerImages.setVisibility(((isImageSelectionBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): isImageSelection
      flag 1 (0x2L): null
      flag 2 (0x4L): safeUnbox(isImageSelection) is false
      flag 3 (0x8L): safeUnbox(isImageSelection) is true
      flag 4 (0x10L): safeUnbox(isImageSelection) is false
      flag 5 (0x20L): safeUnbox(isImageSelection) is true
    flag mapping end*/
}
