/*
 * Binds one wall feed model onto the list item's views and shows the matching included content
 * layout. Setters and change callbacks only set bits in mDirtyFlags under a lock and ask for a
 * rebind. executeBindings later takes a snapshot of those bits, reads the model once, works out
 * visibility and singular or plural count strings, and pushes them into the views. The three
 * included bindings are kept in step: invalidation, pending checks, the lifecycle owner and the
 * binding pass are all forwarded to them.
 */
package com.zennenor.eshiksha.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zennenor.eshiksha.BR;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterWallContent;

public class ListItemWallFeedsBindingImpl extends ListItemWallFeedsBinding {

    /**
     * Describes the three layouts included inside slot 5, the content LinearLayout: their tags,
     * the binding slots 9, 10 and 11 they fill, and their layout ids. 17 is the total number of
     * slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(5, new String[] {"wall_content_doc", "wall_content_image_view_pager", "wall_content_video"},
            new int[] {9, 10, 11},
            new int[] {R.layout.wall_content_doc, R.layout.wall_content_image_view_pager, R.layout.wall_content_video});
        // Views with no binding expression are found by resource id and placed in slots 12 to 16;
        // the remaining slots are filled from view tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.barrierTop, 13);
        sViewsWithIds.put(R.id.seeMore, 14);
        sViewsWithIds.put(R.id.heartPopup, 15);
        sViewsWithIds.put(R.id.action_comment, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated tree once and returns the 17-slot array that the private
     * constructor unpacks.
     */
    public ListItemWallFeedsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ListItemWallFeedsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching ids 0 to 2 in onFieldChange. The
        // slot order of the casts must match the parent constructor's parameter order.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (com.zennenor.eshiksha.databinding.WallContentDocBinding) bindings[9]
            , (com.zennenor.eshiksha.databinding.WallContentImageViewPagerBinding) bindings[10]
            , (com.zennenor.eshiksha.databinding.WallContentVideoBinding) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (com.zennenor.eshiksha.utils.ExpandableTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views, so the tags are free for
        // other uses.
        this.actionLike.setTag(null);
        this.commentCount.setTag(null);
        this.contentLayout.setTag(null);
        this.feedDate.setTag(null);
        this.imageProfileUser.setTag(null);
        // Links each included binding to this one as its container.
        setContainedBinding(this.includeLayoutDoc);
        setContainedBinding(this.includeLayoutImage);
        setContainedBinding(this.includeLayoutVideo);
        this.likesCount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userComment.setTag(null);
        this.userName.setTag(null);
        // Marks the root so a later bind call on the same view returns this binding.
        setRootTag(root);
        // Forces the first pass to bind everything, even before a model is set.
        invalidateAll();
    }

    /**
     * 0x10 is the full-rebind bit and replaces any pending bits. It is enough on its own because
     * every view update below is guarded by 0x18, which includes it. The included bindings are
     * invalidated as well, so they rebind in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        includeLayoutDoc.invalidateAll();
        includeLayoutImage.invalidateAll();
        includeLayoutVideo.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or any of the three includes still has dirty bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeLayoutDoc.hasPendingBindings()) {
            return true;
        }
        if (includeLayoutImage.hasPendingBindings()) {
            return true;
        }
        if (includeLayoutVideo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any variable id other than modelWallFeedDetails, so callers that set
     * variables by id learn that this layout does not declare it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.modelWallFeedDetails == variableId) {
            setModelWallFeedDetails((com.zennenor.eshiksha.model.ModelWallFeedDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 marks the model as changed. View updates wait for the scheduled executeBindings, so
     * several setter calls made before it runs fold into one pass. notifyPropertyChanged lets
     * observers of this binding see the new value.
     */
    @Override
    public void setModelWallFeedDetails(@Nullable com.zennenor.eshiksha.model.ModelWallFeedDetails ModelWallFeedDetails) {
        this.mModelWallFeedDetails = ModelWallFeedDetails;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.modelWallFeedDetails);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeLayoutDoc.setLifecycleOwner(lifecycleOwner);
        includeLayoutImage.setLifecycleOwner(lifecycleOwner);
        includeLayoutVideo.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps each observed local field id to the included binding it stands for: 0 video, 1 doc, 2
     * image. Each handler reacts only to a whole-object change (BR._all) by setting its own bit,
     * 0x1, 0x2 or 0x4, and returns true; any other field id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLayoutVideo((com.zennenor.eshiksha.databinding.WallContentVideoBinding) object, fieldId);
            case 1 :
                return onChangeIncludeLayoutDoc((com.zennenor.eshiksha.databinding.WallContentDocBinding) object, fieldId);
            case 2 :
                return onChangeIncludeLayoutImage((com.zennenor.eshiksha.databinding.WallContentImageViewPagerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLayoutVideo(com.zennenor.eshiksha.databinding.WallContentVideoBinding IncludeLayoutVideo, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludeLayoutDoc(com.zennenor.eshiksha.databinding.WallContentDocBinding IncludeLayoutDoc, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludeLayoutImage(com.zennenor.eshiksha.databinding.WallContentImageViewPagerBinding IncludeLayoutImage, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit layout: 0x1 to 0x4 for the included bindings, 0x8 for the model, 0x10 for a full rebind.
     * The pass sets more bits locally to record which branch each condition took. Only the
     * count-string bits 0x20, 0x40, 0x800 and 0x1000 control work afterwards.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a setter running during this pass sets
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the model is null: counts are 0, strings are null and all flags are
        // false, so every content layout ends up GONE.
        int modelWallFeedDetailsLikes = 0;
        boolean kotlinBooleanTypeIsVideo = false;
        java.lang.String modelWallFeedDetailsCreatedDate = null;
        boolean modelWallFeedDetailsSelfLiked = false;
        boolean kotlinBooleanTypeIsImage = false;
        boolean kotlinBooleanTypeIsPdf = false;
        java.lang.String modelWallFeedDetailsCaption = null;
        boolean modelWallFeedDetailsLikesGT1 = false;
        boolean modelWallFeedDetailsCommentsGT1 = false;
        int modelWallFeedDetailsComments = 0;
        int kotlinBooleanTypeIsVideoVAndroidVISIBLEVGONE = 0;
        int kotlinBooleanTypeIsPdfVAndroidVISIBLEVGONE = 0;
        int kotlinBooleanTypeIsImageVAndroidVISIBLEVGONE = 0;
        java.lang.String commentCountCommentText = null;
        java.lang.String likesCountLikeText = null;
        java.lang.String commentCountCommentsText = null;
        java.lang.String likesCountLikesText = null;
        java.lang.String modelWallFeedDetailsCommentsGT1CommentText = null;
        java.lang.String modelWallFeedDetailsLikesGT1LikesText = null;
        java.lang.String modelWallFeedDetailsUserName = null;
        java.lang.String modelWallFeedDetailsProfilePicture = null;
        java.lang.String modelWallFeedDetailsType = null;
        com.zennenor.eshiksha.model.ModelWallFeedDetails modelWallFeedDetails = mModelWallFeedDetails;

        // 0x18 is the model bit plus the full-rebind bit; model-derived values are recomputed only
        // when one of them is set.
        if ((dirtyFlags & 0x18L) != 0) {

                if (modelWallFeedDetails != null) {
                    // read modelWallFeedDetails.type
                    modelWallFeedDetailsType = modelWallFeedDetails.getType();
                    // read modelWallFeedDetails.likes
                    modelWallFeedDetailsLikes = modelWallFeedDetails.getLikes();
                    // read modelWallFeedDetails.createdDate
                    modelWallFeedDetailsCreatedDate = modelWallFeedDetails.getCreatedDate();
                    // read modelWallFeedDetails.caption
                    modelWallFeedDetailsCaption = modelWallFeedDetails.getCaption();
                    // read modelWallFeedDetails.selfLiked
                    modelWallFeedDetailsSelfLiked = modelWallFeedDetails.getSelfLiked();
                    // read modelWallFeedDetails.profilePicture
                    modelWallFeedDetailsProfilePicture = modelWallFeedDetails.getProfilePicture();
                    // read modelWallFeedDetails.userName
                    modelWallFeedDetailsUserName = modelWallFeedDetails.getUserName();
                    // read modelWallFeedDetails.comments
                    modelWallFeedDetailsComments = modelWallFeedDetails.getComments();
                }


                // Type matching ignores case, so "Image" and "IMAGE" both count as image. A null
                // or unknown type leaves all three flags false and hides all three content
                // layouts.
                if (modelWallFeedDetailsType != null) {
                    // read modelWallFeedDetails.type.equalsIgnoreCase("image")
                    kotlinBooleanTypeIsImage = modelWallFeedDetailsType.equalsIgnoreCase("image");
                    // read modelWallFeedDetails.type.equalsIgnoreCase("video")
                    kotlinBooleanTypeIsVideo = modelWallFeedDetailsType.equalsIgnoreCase("video");
                    // read modelWallFeedDetails.type.equalsIgnoreCase("pdf")
                    kotlinBooleanTypeIsPdf = modelWallFeedDetailsType.equalsIgnoreCase("pdf");
                }
            // Each pair of bits records the outcome of one condition: 0x400/0x200 for video
            // true/false, 0x100/0x80 for pdf, 0x4000/0x2000 for image, 0x40/0x20 for likes above
            // one, and 0x1000/0x800 for comments above one.
            if((dirtyFlags & 0x18L) != 0) {
                if(kotlinBooleanTypeIsVideo) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(kotlinBooleanTypeIsPdf) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(kotlinBooleanTypeIsImage) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // read modelWallFeedDetails.likes > 1
                modelWallFeedDetailsLikesGT1 = modelWallFeedDetailsLikes > 1;
                // read modelWallFeedDetails.comments > 1
                modelWallFeedDetailsCommentsGT1 = modelWallFeedDetailsComments > 1;
            // Exactly one of 0x20 or 0x40 is set here, so only the singular or the plural likes
            // string is formatted below; the same holds for 0x800 or 0x1000 for comments.
            if((dirtyFlags & 0x18L) != 0) {
                if(modelWallFeedDetailsLikesGT1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(modelWallFeedDetailsCommentsGT1) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read modelWallFeedDetails.type.equalsIgnoreCase("video") ? View.VISIBLE : View.GONE
                kotlinBooleanTypeIsVideoVAndroidVISIBLEVGONE = ((kotlinBooleanTypeIsVideo) ? (View.VISIBLE) : (View.GONE));
                // read modelWallFeedDetails.type.equalsIgnoreCase("pdf") ? View.VISIBLE : View.GONE
                kotlinBooleanTypeIsPdfVAndroidVISIBLEVGONE = ((kotlinBooleanTypeIsPdf) ? (View.VISIBLE) : (View.GONE));
                // read modelWallFeedDetails.type.equalsIgnoreCase("image") ? View.VISIBLE : View.GONE
                kotlinBooleanTypeIsImageVAndroidVISIBLEVGONE = ((kotlinBooleanTypeIsImage) ? (View.VISIBLE) : (View.GONE));
        }

        // Only the string chosen by the bits above is loaded. For example, comments 1 takes 0x800
        // and formats comment_text with 1. Comments 0 is also not above one and uses comment_text.
        // Comments 5 takes 0x1000 and formats comments_text with 5.
        if ((dirtyFlags & 0x800L) != 0) {
                // read commentCount.getResources().getString(R.string.comment_text, modelWallFeedDetails.comments)
                commentCountCommentText = commentCount.getResources().getString(R.string.comment_text, modelWallFeedDetailsComments);
        }
        if ((dirtyFlags & 0x20L) != 0) {
                // read likesCount.getResources().getString(R.string.like_text, modelWallFeedDetails.likes)
                likesCountLikeText = likesCount.getResources().getString(R.string.like_text, modelWallFeedDetailsLikes);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
                // read commentCount.getResources().getString(R.string.comments_text, modelWallFeedDetails.comments)
                commentCountCommentsText = commentCount.getResources().getString(R.string.comments_text, modelWallFeedDetailsComments);
        }
        if ((dirtyFlags & 0x40L) != 0) {
                // read likesCount.getResources().getString(R.string.likes_text, modelWallFeedDetails.likes)
                likesCountLikesText = likesCount.getResources().getString(R.string.likes_text, modelWallFeedDetailsLikes);
        }

        // Picks the formatted string for the branch taken; the other variable stays null and is
        // never shown.
        if ((dirtyFlags & 0x18L) != 0) {

                // read modelWallFeedDetails.likes > 1 ? likes_text : like_text
                modelWallFeedDetailsLikesGT1LikesText = ((modelWallFeedDetailsLikesGT1) ? (likesCountLikesText) : (likesCountLikeText));
                // read modelWallFeedDetails.comments > 1 ? comments_text : comment_text
                modelWallFeedDetailsCommentsGT1CommentText = ((modelWallFeedDetailsCommentsGT1) ? (commentCountCommentsText) : (commentCountCommentText));
        }

        // All views are written together whenever the model changed or a full rebind was asked
        // for. The selfLiked flag, created date and profile picture go through the app's own
        // binding adapters, while the text views use the library's setText adapter.
        if ((dirtyFlags & 0x18L) != 0) {
            AdapterWallContent.WallBindingAdapter.isSelfLiked(this.actionLike, modelWallFeedDetailsSelfLiked);
            TextViewBindingAdapter.setText(this.commentCount, modelWallFeedDetailsCommentsGT1CommentText);
            AdapterWallContent.WallBindingAdapter.getCreatedDate(this.feedDate, modelWallFeedDetailsCreatedDate);
            AdapterWallContent.WallBindingAdapter.userProfileImage(this.imageProfileUser, modelWallFeedDetailsProfilePicture);
            // GONE rather than INVISIBLE means the hidden content layouts take no space in the
            // row.
            this.includeLayoutDoc.getRoot().setVisibility(kotlinBooleanTypeIsPdfVAndroidVISIBLEVGONE);
            this.includeLayoutImage.getRoot().setVisibility(kotlinBooleanTypeIsImageVAndroidVISIBLEVGONE);
            this.includeLayoutVideo.getRoot().setVisibility(kotlinBooleanTypeIsVideoVAndroidVISIBLEVGONE);
            TextViewBindingAdapter.setText(this.likesCount, modelWallFeedDetailsLikesGT1LikesText);
            TextViewBindingAdapter.setText(this.userComment, modelWallFeedDetailsCaption);
            TextViewBindingAdapter.setText(this.userName, modelWallFeedDetailsUserName);
        }
        // The included bindings run their own pass every time, whichever bits were set here.
        executeBindingsOn(includeLayoutDoc);
        executeBindingsOn(includeLayoutImage);
        executeBindingsOn(includeLayoutVideo);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x10 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
