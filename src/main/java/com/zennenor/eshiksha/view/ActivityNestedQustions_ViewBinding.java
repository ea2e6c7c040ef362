/*
 * Fills each view field of ActivityNestedQustions by looking up its resource id in a source view
 * and checking the view's class, and unbind sets the same fields back to null. The one-argument
 * constructor searches from the activity's window decor view, which contains the whole layout. An
 * instance can be unbound only once.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

/**
 * Binds the views of ActivityNestedQustions by the ids its @BindView fields name.
 */
public class ActivityNestedQustions_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the fields; it is set to null there, which marks the binding
     * as used.
     */
    private ActivityNestedQustions target;

    public ActivityNestedQustions_ViewBinding(ActivityNestedQustions target) {
        // Starting from the decor view puts every view of the activity's layout within reach.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityNestedQustions_ViewBinding(ActivityNestedQustions target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not in the layout or the view is not of the
        // given class, and the quoted text names the field in that error.
        target.mQuestionText = Utils.findRequiredViewAsType(source, R.id.mQuestionText, "field 'mQuestionText'", AppCompatTextView.class);
        target.mQuestionTime = Utils.findRequiredViewAsType(source, R.id.mQuestionTime, "field 'mQuestionTime'", AppCompatTextView.class);
        target.mQuestionNumber = Utils.findRequiredViewAsType(source, R.id.mQuestionNumber, "field 'mQuestionNumber'", AppCompatTextView.class);
        target.mListOptions = Utils.findRequiredViewAsType(source, R.id.mListOptions, "field 'mListOptions'", ListView.class);
        target.mButtonNext = Utils.findRequiredViewAsType(source, R.id.mButtonNext, "field 'mButtonNext'", AppCompatButton.class);
        target.mButtonSubmit = Utils.findRequiredViewAsType(source, R.id.mButtonSubmit, "field 'mButtonSubmit'", AppCompatButton.class);
        target.layoutOptions = Utils.findRequiredViewAsType(source, R.id.layoutOptions, "field 'layoutOptions'", RelativeLayout.class);
        target.layoutButtons = Utils.findRequiredViewAsType(source, R.id.layoutButtons, "field 'layoutButtons'", LinearLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
        target.layoutQuestions = Utils.findRequiredViewAsType(source, R.id.layoutQuestions, "field 'layoutQuestions'", RelativeLayout.class);
        target.layoutSurveySuccess = Utils.findRequiredViewAsType(source, R.id.layoutSurveySuccess, "field 'layoutSurveySuccess'", RelativeLayout.class);
        target.btnBackToSurvey = Utils.findRequiredViewAsType(source, R.id.btnBackToSurvey, "field 'btnBackToSurvey'", AppCompatButton.class);
    }

    @Override
    public void unbind() {
        ActivityNestedQustions target = this.target;
        if (target == null) {
            // A second unbind is refused with an exception rather than ignored.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later call hits the check above.
        this.target = null;

        // Dropping the references lets the views be collected even while the activity object lives
        // on.
        target.mQuestionText = null;
        target.mQuestionTime = null;
        target.mQuestionNumber = null;
        target.mListOptions = null;
        target.mButtonNext = null;
        target.mButtonSubmit = null;
        target.layoutOptions = null;
        target.layoutButtons = null;
        target.mProgressBar = null;
        target.layoutQuestions = null;
        target.layoutSurveySuccess = null;
        target.btnBackToSurvey = null;
    }
}
