/*
 * Fills the view fields of a SocialQuizQuestionsActivity from a view tree and later clears them.
 * Each lookup fails at once, naming the field, if its id is missing or the view is of another
 * type. A bad layout therefore stops the screen on creation instead of failing later in a click
 * handler. unbind nulls exactly the fields filled here, and a second unbind throws.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

/**
 * Binds the views of SocialQuizQuestionsActivity by id; in activity_social_quiz_questions each id is the
 * name of the field it fills.
 */
public class SocialQuizQuestionsActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as already cleared.
     */
    private SocialQuizQuestionsActivity target;

    public SocialQuizQuestionsActivity_ViewBinding(SocialQuizQuestionsActivity target) {
        // The decor view is the root of the whole window, so this form only finds the views once
        // the activity's content has been set.
        this(target, target.getWindow().getDecorView());
    }

    public SocialQuizQuestionsActivity_ViewBinding(SocialQuizQuestionsActivity target, View source) {
        this.target = target;

        // The quoted text is only the description placed in the exception message when the view is
        // missing or cannot be cast to ProgressBar.
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
        target.layoutQuizQuestions = Utils.findRequiredViewAsType(source, R.id.layoutQuizQuestions, "field 'layoutQuizQuestions'", RelativeLayout.class);
        target.layoutQuizSuccess = Utils.findRequiredViewAsType(source, R.id.layoutQuizSuccess, "field 'layoutQuizSuccess'", RelativeLayout.class);
        target.layoutQuizOptions = Utils.findRequiredViewAsType(source, R.id.layoutQuizOptions, "field 'layoutQuizOptions'", RelativeLayout.class);
        target.mButtonSubmit = Utils.findRequiredViewAsType(source, R.id.mButtonSubmit, "field 'mButtonSubmit'", AppCompatButton.class);
        target.mButtonReviewQuiz = Utils.findRequiredViewAsType(source, R.id.mButtonReviewQuiz, "field 'mButtonReviewQuiz'", AppCompatButton.class);
        target.mButtonBackToQuiz = Utils.findRequiredViewAsType(source, R.id.mButtonBackToQuiz, "field 'mButtonBackToQuiz'", AppCompatButton.class);
        target.mButtonCloseReview = Utils.findRequiredViewAsType(source, R.id.mButtonCloseReview, "field 'mButtonCloseReview'", AppCompatButton.class);
        target.mQuestionNumber = Utils.findRequiredViewAsType(source, R.id.mQuestionNumber, "field 'mQuestionNumber'", AppCompatTextView.class);
        target.mQuestionText = Utils.findRequiredViewAsType(source, R.id.mQuestionText, "field 'mQuestionText'", AppCompatTextView.class);
        target.readmore = Utils.findRequiredViewAsType(source, R.id.readmore, "field 'readmore'", AppCompatTextView.class);
        target.mButtonNext = Utils.findRequiredViewAsType(source, R.id.mButtonNext, "field 'mButtonNext'", AppCompatImageView.class);
        target.mButtonPrev = Utils.findRequiredViewAsType(source, R.id.mButtonPrev, "field 'mButtonPrev'", AppCompatImageView.class);
        // Must be a ListView in the layout; any other widget under this id makes the cast fail
        // here rather than where the field is used.
        target.mListOptions = Utils.findRequiredViewAsType(source, R.id.mListOptions, "field 'mListOptions'", ListView.class);
        target.layoutBottomButtons = Utils.findRequiredViewAsType(source, R.id.layoutBottomButtons, "field 'layoutBottomButtons'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field nulled before the views, so a repeated
        // call hits the check below.
        SocialQuizQuestionsActivity target = this.target;
        if (target == null) {
            // A second unbind throws instead of passing silently.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only the fields bound above are cleared; a view added to the constructor needs its
        // matching line here too.
        target.mProgressBar = null;
        target.layoutQuizQuestions = null;
        target.layoutQuizSuccess = null;
        target.layoutQuizOptions = null;
        target.mButtonSubmit = null;
        target.mButtonReviewQuiz = null;
        target.mButtonBackToQuiz = null;
        target.mButtonCloseReview = null;
        target.mQuestionNumber = null;
        target.mQuestionText = null;
        target.readmore = null;
        target.mButtonNext = null;
        target.mButtonPrev = null;
        target.mListOptions = null;
        target.layoutBottomButtons = null;
    }
}
