/*
 * Wires the assessment screen's fourteen views into fields of ActitvityManagerEvalAssessment and
 * clears them again. A constructor looks up each view by id under a source view, casts it to the
 * field's type and writes it straight into the target's package-visible fields. unbind later nulls
 * the same fields and forgets the target. Construction has to happen after the layout is inflated,
 * and unbind may run only once per instance.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class ActitvityManagerEvalAssessment_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private ActitvityManagerEvalAssessment target;

  /**
   * Uses the window's decor view as the search root, so every id below must be reachable from the
   * activity's content.
   */
  public ActitvityManagerEvalAssessment_ViewBinding(ActitvityManagerEvalAssessment target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActitvityManagerEvalAssessment_ViewBinding(ActitvityManagerEvalAssessment target,
      View source) {
    this.target = target;

    // Each lookup throws an exception carrying the quoted field description if the id is absent
    // from the layout or the view is not of the requested class. A layout change that drops or
    // retypes one of these views therefore breaks the screen at bind time rather than later.
    target.mQuestionNumber = Utils.findRequiredViewAsType(source, R.id.questionNumber, "field 'mQuestionNumber'", AppCompatTextView.class);
    target.mQuestionTime = Utils.findRequiredViewAsType(source, R.id.questionTime, "field 'mQuestionTime'", AppCompatTextView.class);
    target.mQuestionText = Utils.findRequiredViewAsType(source, R.id.questionText, "field 'mQuestionText'", AppCompatTextView.class);
    target.mListOptions = Utils.findRequiredViewAsType(source, R.id.listOptions, "field 'mListOptions'", ListView.class);
    target.mButtonSubmit = Utils.findRequiredViewAsType(source, R.id.buttonSubmit, "field 'mButtonSubmit'", AppCompatButton.class);
    target.mButtonPrev = Utils.findRequiredViewAsType(source, R.id.buttonPrev, "field 'mButtonPrev'", AppCompatImageView.class);
    target.mButtonNext = Utils.findRequiredViewAsType(source, R.id.buttonNext, "field 'mButtonNext'", AppCompatImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.imageQuestion = Utils.findRequiredViewAsType(source, R.id.imgQuestion, "field 'imageQuestion'", AppCompatImageView.class);
    target.mVideoQuestionView = Utils.findRequiredViewAsType(source, R.id.videoQuestion, "field 'mVideoQuestionView'", VideoView.class);
    target.mImgPlayAudioVideo = Utils.findRequiredViewAsType(source, R.id.imgPlayAudioVideo, "field 'mImgPlayAudioVideo'", AppCompatImageView.class);
    target.mLayoutMediaContent = Utils.findRequiredViewAsType(source, R.id.layoutMedia, "field 'mLayoutMediaContent'", RelativeLayout.class);
    target.subjectiveAssessment = Utils.findRequiredViewAsType(source, R.id.subjectiveassesment, "field 'subjectiveAssessment'", AppCompatEditText.class);
    target.subjectivecountassessment = Utils.findRequiredViewAsType(source, R.id.subjectiveAnsTextCountAssessment, "field 'subjectivecountassessment'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ActitvityManagerEvalAssessment target = this.target;
    // Clearing twice is treated as a programming error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected while the activity object itself
    // lives on.
    target.mQuestionNumber = null;
    target.mQuestionTime = null;
    target.mQuestionText = null;
    target.mListOptions = null;
    target.mButtonSubmit = null;
    target.mButtonPrev = null;
    target.mButtonNext = null;
    target.mProgressBar = null;
    target.imageQuestion = null;
    target.mVideoQuestionView = null;
    target.mImgPlayAudioVideo = null;
    target.mLayoutMediaContent = null;
    target.subjectiveAssessment = null;
    target.subjectivecountassessment = null;
  }
}
