/*
 * Fills AssessmentActivity's question-screen view fields from one view tree and nulls them on
 * unbind. The one-argument constructor searches the window's decor view, so it relies on the
 * content view already being set. Each lookup throws, naming the field, if its id is missing or
 * has the wrong view type. unbind clears the target first, so a second call fails.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class AssessmentActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as gone.
   */
  private AssessmentActivity target;

  @UiThread
  public AssessmentActivity_ViewBinding(AssessmentActivity target) {
    // The decor view contains the content layout, so every id below must be in that layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssessmentActivity_ViewBinding(AssessmentActivity target, View source) {
    this.target = target;

    // mQuestionNumber and questionNo are separate fields bound to the different ids questionNumber
    // and questionNo.
    target.mQuestionNumber = Utils.findRequiredViewAsType(source, R.id.questionNumber, "field 'mQuestionNumber'", AppCompatTextView.class);
    target.mQuestionTime = Utils.findRequiredViewAsType(source, R.id.questionTime, "field 'mQuestionTime'", AppCompatTextView.class);
    target.mQuestionText = Utils.findRequiredViewAsType(source, R.id.questionText, "field 'mQuestionText'", AppCompatTextView.class);
    target.questionNo = Utils.findRequiredViewAsType(source, R.id.questionNo, "field 'questionNo'", AppCompatTextView.class);
    target.readmore = Utils.findRequiredViewAsType(source, R.id.readmore, "field 'readmore'", AppCompatTextView.class);
    target.mListOptions = Utils.findRequiredViewAsType(source, R.id.listOptions, "field 'mListOptions'", ListView.class);
    target.mButtonSubmit = Utils.findRequiredViewAsType(source, R.id.buttonSubmit, "field 'mButtonSubmit'", AppCompatButton.class);
    target.mButtonPrev = Utils.findRequiredViewAsType(source, R.id.buttonPrev, "field 'mButtonPrev'", AppCompatImageView.class);
    target.mButtonNext = Utils.findRequiredViewAsType(source, R.id.buttonNext, "field 'mButtonNext'", AppCompatImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    // imageQuestion comes from the id imgQuestion.
    target.imageQuestion = Utils.findRequiredViewAsType(source, R.id.imgQuestion, "field 'imageQuestion'", AppCompatImageView.class);
    // mVideoQuestionView is bound as an image view, not a video view, so the activity field must
    // accept AppCompatImageView.
    target.mVideoQuestionView = Utils.findRequiredViewAsType(source, R.id.videoQuestion, "field 'mVideoQuestionView'", AppCompatImageView.class);
    target.my_recycler_view = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'my_recycler_view'", RecyclerView.class);
    target.mImgPlayAudioVideo = Utils.findRequiredViewAsType(source, R.id.imgPlayAudioVideo, "field 'mImgPlayAudioVideo'", AppCompatImageView.class);
    target.video_play = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'video_play'", AppCompatImageView.class);
    // mLayoutMediaContent comes from the id layoutMedia.
    target.mLayoutMediaContent = Utils.findRequiredViewAsType(source, R.id.layoutMedia, "field 'mLayoutMediaContent'", RelativeLayout.class);
    // The id is spelled subjectiveassesment, and the lookup depends on that exact spelling in the
    // layout.
    target.subjectiveAssessment = Utils.findRequiredViewAsType(source, R.id.subjectiveassesment, "field 'subjectiveAssessment'", AppCompatEditText.class);
    // subjectivecountassessment comes from the id subjectiveAnsTextCountAssessment.
    target.subjectivecountassessment = Utils.findRequiredViewAsType(source, R.id.subjectiveAnsTextCountAssessment, "field 'subjectivecountassessment'", AppCompatTextView.class);
    target.questionContentType = Utils.findRequiredViewAsType(source, R.id.questionContentType, "field 'questionContentType'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssessmentActivity target = this.target;
    // Refuses a second unbind once the target reference has been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound above is nulled here, in the same order.
    target.mQuestionNumber = null;
    target.mQuestionTime = null;
    target.mQuestionText = null;
    target.questionNo = null;
    target.readmore = null;
    target.mListOptions = null;
    target.mButtonSubmit = null;
    target.mButtonPrev = null;
    target.mButtonNext = null;
    target.mProgressBar = null;
    target.imageQuestion = null;
    target.mVideoQuestionView = null;
    target.my_recycler_view = null;
    target.mImgPlayAudioVideo = null;
    target.video_play = null;
    target.mLayoutMediaContent = null;
    target.subjectiveAssessment = null;
    target.subjectivecountassessment = null;
    target.questionContentType = null;
  }
}
