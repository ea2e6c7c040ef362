/*
 * Finds the seventeen views of the assignment screen under a root view and stores each in a
 * package-visible field of AssignmentActivity, failing if any id is missing or has the wrong
 * class. unbind nulls the same fields and throws if called again on the same binding.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class AssignmentActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses the null state to detect a repeated
     * call.
     */
    private AssignmentActivity target;

    /**
     * Uses the window's decor view as the search root, which only finds these ids after the
     * activity has set its content view.
     */
    public AssignmentActivity_ViewBinding(AssignmentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each field is filled from the view with the listed id; findRequiredViewAsType throws when
     * the id is absent or the found view is not of the requested class, naming the field in the
     * message.
     */
    public AssignmentActivity_ViewBinding(AssignmentActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.mNameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'mNameText'", AppCompatTextView.class);
        // The description is bound as a WebView, so the layout's view with id description must be
        // a WebView or a subclass of it.
        target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", WebView.class);
        target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", AppCompatTextView.class);
        target.mReplyLayout = Utils.findRequiredViewAsType(source, R.id.replyLayout, "field 'mReplyLayout'", LinearLayout.class);
        // The reply input is bound as an editable text view, unlike the read-only answer and
        // remark text fields.
        target.mReplyText = Utils.findRequiredViewAsType(source, R.id.replyText, "field 'mReplyText'", AppCompatEditText.class);
        target.mAnsweredLayout = Utils.findRequiredViewAsType(source, R.id.answeredLayout, "field 'mAnsweredLayout'", LinearLayout.class);
        target.mTextAnswer = Utils.findRequiredViewAsType(source, R.id.textAnswer, "field 'mTextAnswer'", AppCompatTextView.class);
        target.mAnsweredFileLayout = Utils.findRequiredViewAsType(source, R.id.answeredFileLayout, "field 'mAnsweredFileLayout'", RelativeLayout.class);
        target.mViewFile = Utils.findRequiredViewAsType(source, R.id.viewFile, "field 'mViewFile'", AppCompatButton.class);
        target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'mStatusLayout'", LinearLayout.class);
        target.mUploadFile = Utils.findRequiredViewAsType(source, R.id.uploadFile, "field 'mUploadFile'", AppCompatImageButton.class);
        target.mSubmit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'mSubmit'", AppCompatButton.class);
        target.mFileName = Utils.findRequiredViewAsType(source, R.id.fileName, "field 'mFileName'", AppCompatTextView.class);
        // The field and the id share the spelling remarkLeyout; a layout id with another spelling
        // would make this lookup throw.
        target.mRemarkLeyout = Utils.findRequiredViewAsType(source, R.id.remarkLeyout, "field 'mRemarkLeyout'", LinearLayout.class);
        target.mRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'mRemark'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        // Reads the target into a local and nulls the field first, so any second unbind hits the
        // check below and throws.
        AssignmentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing all seventeen references keeps the activity from holding the old view tree.
        target.toolbar = null;
        target.mProgressBar = null;
        target.mNameText = null;
        target.mDescription = null;
        target.mStatus = null;
        target.mReplyLayout = null;
        target.mReplyText = null;
        target.mAnsweredLayout = null;
        target.mTextAnswer = null;
        target.mAnsweredFileLayout = null;
        target.mViewFile = null;
        target.mStatusLayout = null;
        target.mUploadFile = null;
        target.mSubmit = null;
        target.mFileName = null;
        target.mRemarkLeyout = null;
        target.mRemark = null;
    }
}
