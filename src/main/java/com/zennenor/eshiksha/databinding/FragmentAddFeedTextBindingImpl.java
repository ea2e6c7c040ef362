/*
 * Binds a caption string and an uploading flag to the add-feed-text screen, and writes caption
 * edits back into the binding. Each setter stores its value, sets a bit in mDirtyFlags under the
 * lock, notifies listeners and requests a rebind. executeBindings later takes a snapshot of the
 * flags, clears them, and updates only the views whose bits were set. While uploading is true, the
 * progress bar and the LinearLayout in slot 1 are shown, the enter button is hidden, and the close
 * button and caption field stop taking input. A text watcher on the caption field feeds each edit
 * back through setCaptionValue, so the field and mCaptionValue stay in step in both directions.
 */
package com.zennenor.eshiksha.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import com.zennenor.eshiksha.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentAddFeedTextBindingImpl extends FragmentAddFeedTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that carry no binding expression to fixed slots 6 to 15 of the bindings
        // array. Slots 0 to 5 are filled from the views found by their binding tags, and the
        // constructor clears those tags afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.userProfileImage, 8);
        sViewsWithIds.put(R.id.userName, 9);
        sViewsWithIds.put(R.id.time, 10);
        sViewsWithIds.put(R.id.nameBarrier, 11);
        sViewsWithIds.put(R.id.selectedMediaList, 12);
        sViewsWithIds.put(R.id.addImage, 13);
        sViewsWithIds.put(R.id.addVideo, 14);
        sViewsWithIds.put(R.id.addDocument, 15);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public FragmentAddFeedTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, covering slots 0 through 15 as the private
        // constructor reads them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentAddFeedTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, so onFieldChange never has a change to
        // route. Each cast takes a fixed slot, and a slot whose view type differs from the layout
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
            );
        this.btnClose.setTag(null);
        this.btnEnter.setTag(null);
        this.editCaption.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progress.setTag(null);
        // setRootTag must run before invalidateAll so the root view points back to this binding
        // before the first bind is scheduled.
        setRootTag(root);
        // Makes sure the first pass binds every value and installs the caption text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4 is the one bit that all three checks in
                // executeBindings test (masks 0x6, 0x5 and 0x4), so this bit alone rebinds every
                // view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll call until executeBindings takes the
            // flags and zeroes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id it does not own, so a caller can try another binding. A wrong
        // value type for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (1 == variableId) {
            setCaptionValue((String) variable);
        }
        else if (14 == variableId) {
            setUploading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCaptionValue(@Nullable String CaptionValue) {
        this.mCaptionValue = CaptionValue;
        synchronized(this) {
            // Bit 0x1 falls only inside mask 0x5, so a caption change rewrites the text and leaves
            // the visibility and enabled states alone.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 1 that setVariable routes to this setter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setUploading(@Nullable Boolean Uploading) {
        this.mUploading = Uploading;
        synchronized(this) {
            // Bit 0x2 falls only inside mask 0x6, so an uploading change refreshes the five
            // state-dependent views without rewriting the caption.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen together under the lock, so a setter that runs during
        // binding sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String captionValue = mCaptionValue;
        java.lang.Boolean uploading = mUploading;
        boolean androidxDatabindingViewDataBindingSafeUnboxUploading = false;
        int uploadingViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxUploadingViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxUploading1 = false;

        // safeUnbox turns a null uploading into false, so null gives the same views as false:
        // enter button visible, progress views gone, caption editable.
        if ((dirtyFlags & 0x6L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(uploading)
                    androidxDatabindingViewDataBindingSafeUnboxUploading = androidx.databinding.ViewDataBinding.safeUnbox(uploading);
                if((dirtyFlags & 0x6L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxUploading) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(uploading) ? View.VISIBLE : View.GONE
                    uploadingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxUploading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x6L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxUploading) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(uploading) ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxUploadingViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxUploading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                    // read !androidx.databinding.ViewDataBinding.safeUnbox(uploading)
                    androidxDatabindingViewDataBindingSafeUnboxUploading1 = !androidxDatabindingViewDataBindingSafeUnboxUploading;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: uploading TRUE makes close unclickable, enter GONE, caption disabled, and
            // the LinearLayout and progress bar VISIBLE. FALSE or null reverses each of these.
            this.btnClose.setClickable(androidxDatabindingViewDataBindingSafeUnboxUploading1);
            this.btnEnter.setVisibility(androidxDatabindingViewDataBindingSafeUnboxUploadingViewGONEViewVISIBLE);
            this.editCaption.setEnabled(androidxDatabindingViewDataBindingSafeUnboxUploading1);
            this.mboundView1.setVisibility(uploadingViewVISIBLEViewGONE);
            this.progress.setVisibility(uploadingViewVISIBLEViewGONE);
        }
        // Runs when the caption was set (0x1) or on a full invalidate (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

            // The adapter leaves the field unchanged when its text already matches. This keeps a
            // value that the watcher just pushed back from being written again.
            TextViewBindingAdapter.setText(this.editCaption, captionValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on the full-invalidate bit, so setter calls never attach a second watcher.
            TextViewBindingAdapter.setTextWatcher(this.editCaption, null, null, null, editCaptionandroidTextAttrChanged);
        }
    }
    /**
     * Inverse binding: reads the field's current text and passes it to setCaptionValue, which sets
     * bit 0x1 and notifies id 1.
     */
    private InverseBindingListener editCaptionandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of captionValue
            java.lang.String captionValue = TextViewBindingAdapter.getTextString(editCaption);
            // localize variables for thread safety
            FragmentAddFeedTextBindingImpl binding = FragmentAddFeedTextBindingImpl.this;

            if (binding != null) {


                binding.setCaptionValue(captionValue);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): captionValue
        flag 1 (0x2L): uploading
        flag 2 (0x4L): null
        flag 3 (0x8L), flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(uploading) ? View.GONE : View.VISIBLE
        flag 5 (0x20L), flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(uploading) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
