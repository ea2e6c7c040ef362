/*
 * Binds twenty-four views of a FeedbackActivity by id into its fields, and sets them back to null
 * in unbind, which can run only once. The fields include the question number and text views, an
 * option list, submit and previous/next controls, five emoji image views each paired with a label,
 * and media and subjective-answer views. Each lookup checks the view's class as well as its
 * presence.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target,target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    target.mQuestionNumber = Utils.findRequiredViewAsType(source, R.id.questionNumber, "field 'mQuestionNumber'", AppCompatTextView.class);
    target.mQuestionText = Utils.findRequiredViewAsType(source, R.id.questionText, "field 'mQuestionText'", AppCompatTextView.class);
    target.mListOptions = Utils.findRequiredViewAsType(source, R.id.listOptions, "field 'mListOptions'", ListView.class);
    target.mButtonSubmit = Utils.findRequiredViewAsType(source, R.id.buttonSubmit, "field 'mButtonSubmit'", AppCompatButton.class);
    // mButtonPrev and mButtonNext are looked up as AppCompatImageView, not Button. The layout must
    // declare image views, or subclasses of them, under buttonPrev and buttonNext, or binding
    // throws.
    target.mButtonPrev = Utils.findRequiredViewAsType(source, R.id.buttonPrev, "field 'mButtonPrev'", AppCompatImageView.class);
    target.mButtonNext = Utils.findRequiredViewAsType(source, R.id.buttonNext, "field 'mButtonNext'", AppCompatImageView.class);
    target.mSelectedText = Utils.findRequiredViewAsType(source, R.id.selectedText, "field 'mSelectedText'", AppCompatTextView.class);
    // Emoji views and their labels are bound in pairs, from mEmojiLevel1 with poorText through
    // mEmojiLevel5 with excellentText.
    target.mEmojiLevel1 = Utils.findRequiredViewAsType(source, R.id.emojiLevel1, "field 'mEmojiLevel1'", AppCompatImageView.class);
    target.mPoorText = Utils.findRequiredViewAsType(source, R.id.poorText, "field 'mPoorText'", AppCompatTextView.class);
    target.mEmojiLevel2 = Utils.findRequiredViewAsType(source, R.id.emojiLevel2, "field 'mEmojiLevel2'", AppCompatImageView.class);
    target.mFairText = Utils.findRequiredViewAsType(source, R.id.fairText, "field 'mFairText'", AppCompatTextView.class);
    target.mEmojiLevel3 = Utils.findRequiredViewAsType(source, R.id.emojiLevel3, "field 'mEmojiLevel3'", AppCompatImageView.class);
    target.mAverageText = Utils.findRequiredViewAsType(source, R.id.averageText, "field 'mAverageText'", AppCompatTextView.class);
    target.mEmojiLevel4 = Utils.findRequiredViewAsType(source, R.id.emojiLevel4, "field 'mEmojiLevel4'", AppCompatImageView.class);
    target.mGoodText = Utils.findRequiredViewAsType(source, R.id.goodText, "field 'mGoodText'", AppCompatTextView.class);
    target.mEmojiLevel5 = Utils.findRequiredViewAsType(source, R.id.emojiLevel5, "field 'mEmojiLevel5'", AppCompatImageView.class);
    target.mExcellentText = Utils.findRequiredViewAsType(source, R.id.excellentText, "field 'mExcellentText'", AppCompatTextView.class);
    target.mEmojiLayout = Utils.findRequiredViewAsType(source, R.id.emojiLayout, "field 'mEmojiLayout'", LinearLayout.class);
    // mLayoutMediaContent comes from the id layoutMedia and layoutVideo from layout_video; both
    // are RelativeLayouts.
    target.mLayoutMediaContent = Utils.findRequiredViewAsType(source, R.id.layoutMedia, "field 'mLayoutMediaContent'", RelativeLayout.class);
    target.imageQuestion = Utils.findRequiredViewAsType(source, R.id.imgQuestion, "field 'imageQuestion'", AppCompatImageView.class);
    // mVideoQuestionView is bound as an AppCompatImageView at the id videoQuestion, so the layout
    // must declare that class or a subclass there.
    target.mVideoQuestionView = Utils.findRequiredViewAsType(source, R.id.videoQuestion, "field 'mVideoQuestionView'", AppCompatImageView.class);
    target.mEditSubjectiveAnswer = Utils.findRequiredViewAsType(source, R.id.edit_subjective_answer, "field 'mEditSubjectiveAnswer'", AppCompatEditText.class);
    target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layoutVideo'", RelativeLayout.class);
    target.progressFeedback = Utils.findRequiredViewAsType(source, R.id.progressFeedback, "field 'progressFeedback'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second call throws here, because the line below has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, any read of these fields from the activity returns null.
    target.mQuestionNumber = null;
    target.mQuestionText = null;
    target.mListOptions = null;
    target.mButtonSubmit = null;
    target.mButtonPrev = null;
    target.mButtonNext = null;
    target.mSelectedText = null;
    target.mEmojiLevel1 = null;
    target.mPoorText = null;
    target.mEmojiLevel2 = null;
    target.mFairText = null;
    target.mEmojiLevel3 = null;
    target.mAverageText = null;
    target.mEmojiLevel4 = null;
    target.mGoodText = null;
    target.mEmojiLevel5 = null;
    target.mExcellentText = null;
    target.mEmojiLayout = null;
    target.mLayoutMediaContent = null;
    target.imageQuestion = null;
    target.mVideoQuestionView = null;
    target.mEditSubjectiveAnswer = null;
    target.layoutVideo = null;
    target.progressFeedback = null;
  }
}
