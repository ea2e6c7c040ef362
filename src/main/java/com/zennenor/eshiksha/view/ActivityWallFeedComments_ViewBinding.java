/*
 * Binds the four view fields of ActivityWallFeedComments (comment list, input field, post button
 * and progress bar) for ButterKnife and clears them on unbind, using the decor view when only the
 * activity is given.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class ActivityWallFeedComments_ViewBinding implements Unbinder {
    private ActivityWallFeedComments target;

    public ActivityWallFeedComments_ViewBinding(ActivityWallFeedComments target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivityWallFeedComments_ViewBinding(ActivityWallFeedComments target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent from the layout or the view's type
        // differs, so a missing view fails when bind runs rather than at first use.
        target.commentsList = Utils.findRequiredViewAsType(source, R.id.recycler_comments, "field 'commentsList'", RecyclerView.class);
        target.editComment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'editComment'", AppCompatEditText.class);
        target.btnPostComment = Utils.findRequiredViewAsType(source, R.id.post_comment, "field 'btnPostComment'", AppCompatImageButton.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.commentsProgressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ActivityWallFeedComments target = this.target;
        // Guards against a second unbind, after which target is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commentsList = null;
        target.editComment = null;
        target.btnPostComment = null;
        target.progressBar = null;
    }
}
