/*
 * Looks up the fourteen views of the assessment review screen by id under a root view, checks each
 * one's class, and stores it in the matching package-visible field of AssessmentReviewActivity.
 * unbind reverses the work by nulling the same fields, and it can run only once per binding
 * object.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class AssessmentReviewActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind runs; a null here marks the bindings as already cleared.
     */
    private AssessmentReviewActivity target;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set or
     * every required lookup below fails.
     */
    public AssessmentReviewActivity_ViewBinding(AssessmentReviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AssessmentReviewActivity_ViewBinding(AssessmentReviewActivity target, View source) {
        this.target = target;

        // Each lookup finds the view by id under source and casts it to the given class; a missing
        // id or a view of another class makes the call throw, and the quoted field name shows up
        // in the error.
        target.mQuestionNumber = Utils.findRequiredViewAsType(source, R.id.questionNumber, "field 'mQuestionNumber'", AppCompatTextView.class);
        target.mQuestionText = Utils.findRequiredViewAsType(source, R.id.questionText, "field 'mQuestionText'", AppCompatTextView.class);
        target.readmore = Utils.findRequiredViewAsType(source, R.id.readmore, "field 'readmore'", AppCompatTextView.class);
        target.mListOptions = Utils.findRequiredViewAsType(source, R.id.listOptions, "field 'mListOptions'", ListView.class);
        target.mButtonCloseReview = Utils.findRequiredViewAsType(source, R.id.buttonCloseReview, "field 'mButtonCloseReview'", AppCompatButton.class);
        target.mButtonPrev = Utils.findRequiredViewAsType(source, R.id.buttonPrev, "field 'mButtonPrev'", AppCompatImageView.class);
        target.mButtonNext = Utils.findRequiredViewAsType(source, R.id.buttonNext, "field 'mButtonNext'", AppCompatImageView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.questionContentType = Utils.findRequiredViewAsType(source, R.id.questionContentType, "field 'questionContentType'", AppCompatTextView.class);
        // The field and the id differ here (imageQuestion against imgQuestion), and so do the
        // media layout field and layoutMedia below; the id is what must exist in the layout.
        target.imageQuestion = Utils.findRequiredViewAsType(source, R.id.imgQuestion, "field 'imageQuestion'", AppCompatImageView.class);
        target.mVideoQuestionView = Utils.findRequiredViewAsType(source, R.id.videoQuestion, "field 'mVideoQuestionView'", AppCompatImageView.class);
        target.video_play = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'video_play'", AppCompatImageView.class);
        target.mImgPlayAudioVideo = Utils.findRequiredViewAsType(source, R.id.imgPlayAudioVideo, "field 'mImgPlayAudioVideo'", AppCompatImageView.class);
        target.mLayoutMediaContent = Utils.findRequiredViewAsType(source, R.id.layoutMedia, "field 'mLayoutMediaContent'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Copies the target to a local and clears the field before touching the views, so a second
        // call reaches the null check and throws instead of nulling twice.
        AssessmentReviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference lets the view tree be freed even if something still holds
        // the activity object.
        target.mQuestionNumber = null;
        target.mQuestionText = null;
        target.readmore = null;
        target.mListOptions = null;
        target.mButtonCloseReview = null;
        target.mButtonPrev = null;
        target.mButtonNext = null;
        target.mProgressBar = null;
        target.questionContentType = null;
        target.imageQuestion = null;
        target.mVideoQuestionView = null;
        target.video_play = null;
        target.mImgPlayAudioVideo = null;
        target.mLayoutMediaContent = null;
    }
}
