/*
 * Assigns and clears MessageFromCEODialogue's six bound view fields. ButterKnife.bind on the
 * dialog reaches the single-argument constructor, which looks up each view by id under the
 * window's decor view. unbind nulls the same six fields and refuses a second call.
 */
package com.zennenor.eshiksha.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessageFromCEODialogue_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the dialog's fields; nulled to mark the bindings as released.
     */
    private MessageFromCEODialogue target;

    @UiThread
    public MessageFromCEODialogue_ViewBinding(MessageFromCEODialogue target) {
        // Searches from the window's root, so the dialog's setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageFromCEODialogue_ViewBinding(MessageFromCEODialogue target, View source) {
        this.target = target;

        // Throws IllegalStateException naming the quoted field if the id is missing or the view
        // has another type.
        target.mMessageHeading = Utils.findRequiredViewAsType(source, R.id.messageHeading, "field 'mMessageHeading'", AppCompatTextView.class);
        target.mCeoProfileImage = Utils.findRequiredViewAsType(source, R.id.ceoProfileImage, "field 'mCeoProfileImage'", CircleImageView.class);
        target.mCeoMessage = Utils.findRequiredViewAsType(source, R.id.ceoMessage, "field 'mCeoMessage'", WebView.class);
        target.mBtnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'mBtnClose'", LinearLayout.class);
        // Utils.findRequiredView returns the view without a class check, matching the untyped View
        // fields.
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    }

    @Override
    public void unbind() {
        MessageFromCEODialogue target = this.target;
        // A repeated unbind throws here, because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMessageHeading = null;
        target.mCeoProfileImage = null;
        target.mCeoMessage = null;
        target.mBtnClose = null;
        target.view1 = null;
        target.view2 = null;
    }
}
