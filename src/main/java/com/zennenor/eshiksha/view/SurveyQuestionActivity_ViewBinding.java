/*
 * Binds the view fields of SurveyQuestionActivity to the views of its layout and clears them on
 * unbind. The one-argument constructor searches the activity window's decor view, so it works only
 * after the activity has set its content view; the two-argument form takes any root view. Each
 * field is found by id and cast to its declared type. unbind nulls the same fields after detaching
 * the target, so a second call fails.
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
import com.github.mikephil.charting.charts.PieChart;

public class SurveyQuestionActivity_ViewBinding implements Unbinder {

    private SurveyQuestionActivity target;

    /**
     * Delegates to the two-argument constructor, passing the decor view as the root.
     */
    public SurveyQuestionActivity_ViewBinding(SurveyQuestionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The assignments are independent, but every one must succeed, because the first missing view
     * aborts the constructor and leaves the remaining fields unset.
     */
    public SurveyQuestionActivity_ViewBinding(SurveyQuestionActivity target, View source) {
        this.target = target;

        // The third argument is the text used in the error raised when the view is missing or of
        // the wrong type, so it names the field to check.
        target.mQuestionNumber = Utils.findRequiredViewAsType(source, R.id.questionNumber, "field 'mQuestionNumber'", AppCompatTextView.class);
        target.mQuestionText = Utils.findRequiredViewAsType(source, R.id.questionText, "field 'mQuestionText'", AppCompatTextView.class);
        target.mListOptions = Utils.findRequiredViewAsType(source, R.id.listOptions, "field 'mListOptions'", ListView.class);
        target.mButtonSubmit = Utils.findRequiredViewAsType(source, R.id.buttonSubmit, "field 'mButtonSubmit'", AppCompatButton.class);
        target.mButtonPrev = Utils.findRequiredViewAsType(source, R.id.buttonPrev, "field 'mButtonPrev'", AppCompatImageView.class);
        target.mButtonNext = Utils.findRequiredViewAsType(source, R.id.buttonNext, "field 'mButtonNext'", AppCompatImageView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.mSurveySubjective = Utils.findRequiredViewAsType(source, R.id.surveySubjective, "field 'mSurveySubjective'", AppCompatEditText.class);
        target.subjectiveAnsTextCount = Utils.findRequiredViewAsType(source, R.id.subjectiveAnsTextCount, "field 'subjectiveAnsTextCount'", AppCompatTextView.class);
        target.layoutSurveySuccess = Utils.findRequiredViewAsType(source, R.id.layout_survey_success, "field 'layoutSurveySuccess'", RelativeLayout.class);
        target.button_questionwise = Utils.findRequiredViewAsType(source, R.id.button_questionwise, "field 'button_questionwise'", AppCompatButton.class);
        target.mQuestionTime = Utils.findRequiredViewAsType(source, R.id.questionTime, "field 'mQuestionTime'", AppCompatTextView.class);
        // Several layout ids differ from the field names, such as question_layout for
        // layoutQuestions and buttonsLayout for layoutButtons, so renaming an id in the layout
        // needs the matching change here.
        target.layoutQuestions = Utils.findRequiredViewAsType(source, R.id.question_layout, "field 'layoutQuestions'", RelativeLayout.class);
        target.layoutOptions = Utils.findRequiredViewAsType(source, R.id.option_layout, "field 'layoutOptions'", RelativeLayout.class);
        target.layoutButtons = Utils.findRequiredViewAsType(source, R.id.buttonsLayout, "field 'layoutButtons'", LinearLayout.class);
        // The chart type comes from the MPAndroidChart library, so the pieChart element in the
        // layout must be that chart class.
        target.mPieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'mPieChart'", PieChart.class);
        target.mLayoutMediaContent = Utils.findRequiredViewAsType(source, R.id.layoutMedia, "field 'mLayoutMediaContent'", RelativeLayout.class);
        target.imageQuestion = Utils.findRequiredViewAsType(source, R.id.imgQuestion, "field 'imageQuestion'", AppCompatImageView.class);
        // This field is bound as an AppCompatImageView, so the layout must declare an image view
        // under the videoQuestion id.
        target.mVideoQuestionView = Utils.findRequiredViewAsType(source, R.id.videoQuestion, "field 'mVideoQuestionView'", AppCompatImageView.class);
        target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layoutVideo'", RelativeLayout.class);
        target.purposeSurvey = Utils.findRequiredViewAsType(source, R.id.purpose_survey, "field 'purposeSurvey'", AppCompatTextView.class);
        target.readmore = Utils.findRequiredViewAsType(source, R.id.readmore, "field 'readmore'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        SurveyQuestionActivity target = this.target;
        // The target reference marks an active binding, and its absence means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the check above fires on any later call.
        this.target = null;

        // Nulling every bound field removes the activity's references to these views, so none of
        // them can be used after unbind.
        target.mQuestionNumber = null;
        target.mQuestionText = null;
        target.mListOptions = null;
        target.mButtonSubmit = null;
        target.mButtonPrev = null;
        target.mButtonNext = null;
        target.mProgressBar = null;
        target.mSurveySubjective = null;
        target.subjectiveAnsTextCount = null;
        target.layoutSurveySuccess = null;
        target.button_questionwise = null;
        target.mQuestionTime = null;
        target.layoutQuestions = null;
        target.layoutOptions = null;
        target.layoutButtons = null;
        target.mPieChart = null;
        target.mLayoutMediaContent = null;
        target.imageQuestion = null;
        target.mVideoQuestionView = null;
        target.layoutVideo = null;
        target.purposeSurvey = null;
        target.readmore = null;
    }
}
