/*
 * Connects twenty-six views of a DiscussionActivity to its fields. Each constructor call finds a
 * view under the given root by id, checks its class and assigns it straight into the activity, so
 * those fields must be visible from this package. unbind reverses this: it sets every one of the
 * same twenty-six fields back to null and drops the binding's reference to the activity. The two
 * lists must stay in step, because a field bound in the constructor but left out of unbind stays
 * referenced after unbinding.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DiscussionActivity_ViewBinding implements Unbinder {
  private DiscussionActivity target;

  public DiscussionActivity_ViewBinding(DiscussionActivity target) {
    // Delegates with the decor view as root, so the whole window is searched rather than one
    // sub-tree.
    this(target,target.getWindow().getDecorView());
  }

  public DiscussionActivity_ViewBinding(DiscussionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent under source or the view found is not of the given class. A layout lacking any of
    // these ids therefore fails here at bind time, not later as a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mThreadCreateLayout = Utils.findRequiredViewAsType(source, R.id.threadCreateLayout, "field 'mThreadCreateLayout'", LinearLayout.class);
    target.mTopicLayout = Utils.findRequiredViewAsType(source, R.id.topicLayout, "field 'mTopicLayout'", RelativeLayout.class);
    target.mListComments = Utils.findRequiredViewAsType(source, R.id.listComments, "field 'mListComments'", ListView.class);
    target.mSendLayout = Utils.findRequiredViewAsType(source, R.id.sendLayout, "field 'mSendLayout'", RelativeLayout.class);
    target.mDiscussionForumWarning = Utils.findRequiredViewAsType(source, R.id.discussionForumWarning, "field 'mDiscussionForumWarning'", AppCompatTextView.class);
    target.mDiscussionForumWarningnew = Utils.findRequiredViewAsType(source, R.id.discussionForumWarningnew, "field 'mDiscussionForumWarningnew'", AppCompatTextView.class);
    target.mCreateNewThreadText = Utils.findRequiredViewAsType(source, R.id.createNewThreadText, "field 'mCreateNewThreadText'", AppCompatTextView.class);
    target.mTopicEditText = Utils.findRequiredViewAsType(source, R.id.topicEditText, "field 'mTopicEditText'", AppCompatEditText.class);
    target.mBtnCreateThread = Utils.findRequiredViewAsType(source, R.id.btnCreateThread, "field 'mBtnCreateThread'", AppCompatButton.class);
    // The cast check applies to the library CircleImageView class too: profileImage and
    // imageProfileTopicAdmin must be declared with that class, or a subclass of it, in the layout.
    target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'mProfileImage'", CircleImageView.class);
    target.mFullName = Utils.findRequiredViewAsType(source, R.id.fullName, "field 'mFullName'", AppCompatTextView.class);
    target.mFullNameTopicAdmin = Utils.findRequiredViewAsType(source, R.id.fullNameTopicAdmin, "field 'mFullNameTopicAdmin'", AppCompatTextView.class);
    target.mDiscussionTopic = Utils.findRequiredViewAsType(source, R.id.discussionTopic, "field 'mDiscussionTopic'", AppCompatTextView.class);
    target.mDateTopicAdmin = Utils.findRequiredViewAsType(source, R.id.dateTopicAdmin, "field 'mDateTopicAdmin'", AppCompatTextView.class);
    target.mImageProfileTopicAdmin = Utils.findRequiredViewAsType(source, R.id.imageProfileTopicAdmin, "field 'mImageProfileTopicAdmin'", CircleImageView.class);
    target.mCommentBox = Utils.findRequiredViewAsType(source, R.id.commentBox, "field 'mCommentBox'", AppCompatEditText.class);
    target.mBtnSend = Utils.findRequiredViewAsType(source, R.id.btnSend, "field 'mBtnSend'", AppCompatImageView.class);
    // The upload and clear buttons come in pairs with a Reply variant. Each has its own id, so the
    // plain and Reply fields always hold distinct view objects.
    target.btnUploadDiscussionFile = Utils.findRequiredViewAsType(source, R.id.uploadDiscussionFile, "field 'btnUploadDiscussionFile'", AppCompatImageButton.class);
    target.btnUploadDiscussionFileReply = Utils.findRequiredViewAsType(source, R.id.uploadDiscussionFileReply, "field 'btnUploadDiscussionFileReply'", AppCompatImageButton.class);
    target.btnClr = Utils.findRequiredViewAsType(source, R.id.clearfilename, "field 'btnClr'", AppCompatImageButton.class);
    target.btnClrReply = Utils.findRequiredViewAsType(source, R.id.clearfilenamereply, "field 'btnClrReply'", AppCompatImageButton.class);
    target.mFileName = Utils.findRequiredViewAsType(source, R.id.fileName, "field 'mFileName'", AppCompatTextView.class);
    target.mFileNameReply = Utils.findRequiredViewAsType(source, R.id.fileNameReply, "field 'mFileNameReply'", AppCompatTextView.class);
    target.viewFileName = Utils.findRequiredViewAsType(source, R.id.viewFileName, "field 'viewFileName'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    DiscussionActivity target = this.target;
    // A second call finds target already null and throws, which makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's own reference first, while the local copy still points at the
    // activity, is what arms the check above for any later call.
    this.target = null;

    // After these assignments, any read of these fields from the activity returns null, so code
    // that runs after unbind must not touch them.
    target.toolbar = null;
    target.mProgressBar = null;
    target.mThreadCreateLayout = null;
    target.mTopicLayout = null;
    target.mListComments = null;
    target.mSendLayout = null;
    target.mDiscussionForumWarning = null;
    target.mDiscussionForumWarningnew = null;
    target.mCreateNewThreadText = null;
    target.mTopicEditText = null;
    target.mBtnCreateThread = null;
    target.mProfileImage = null;
    target.mFullName = null;
    target.mFullNameTopicAdmin = null;
    target.mDiscussionTopic = null;
    target.mDateTopicAdmin = null;
    target.mImageProfileTopicAdmin = null;
    target.mCommentBox = null;
    target.mBtnSend = null;
    target.btnUploadDiscussionFile = null;
    target.btnUploadDiscussionFileReply = null;
    target.btnClr = null;
    target.btnClrReply = null;
    target.mFileName = null;
    target.mFileNameReply = null;
    target.viewFileName = null;
  }
}
