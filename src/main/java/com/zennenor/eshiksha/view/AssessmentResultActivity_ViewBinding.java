/*
 * Binds each view field of AssessmentResultActivity by looking up its id under a root view, and
 * clears all of them again on unbind. The one-argument constructor uses the activity window's
 * decor view as that root. ButterKnife.bind(this) in onCreate finds and constructs this class by
 * its name, so setContentView must have run first. findRequiredViewAsType throws, naming the
 * quoted field, when an id is absent or its view has another type.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class AssessmentResultActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and null afterwards, which is how unbind detects a
     * second call.
     */
    private AssessmentResultActivity target;

    public AssessmentResultActivity_ViewBinding(AssessmentResultActivity assessmentResultActivity) {
        // The decor view is the window's top-level view, so any id in the content layout set by
        // setContentView can be found beneath it.
        this(assessmentResultActivity, assessmentResultActivity.getWindow().getDecorView());
    }

    /**
     * Each lookup is independent, so a layout lacking any one of these ids fails the whole bind
     * with an exception.
     */
    public AssessmentResultActivity_ViewBinding(AssessmentResultActivity assessmentResultActivity, View view) {
        this.target = assessmentResultActivity;
        assessmentResultActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        assessmentResultActivity.textTitle = Utils.findRequiredViewAsType(view, R.id.textTitle, "field 'textTitle'", AppCompatTextView.class);
        assessmentResultActivity.mPassLayout = Utils.findRequiredViewAsType(view, R.id.passLayout, "field 'mPassLayout'", LinearLayout.class);
        assessmentResultActivity.mFailLayout = Utils.findRequiredViewAsType(view, R.id.failLayout, "field 'mFailLayout'", LinearLayout.class);
        assessmentResultActivity.mObtainedMarks = Utils.findRequiredViewAsType(view, R.id.obtainedMarks, "field 'mObtainedMarks'", AppCompatTextView.class);
        assessmentResultActivity.mTotalMarks = Utils.findRequiredViewAsType(view, R.id.totalMarks, "field 'mTotalMarks'", AppCompatTextView.class);
        assessmentResultActivity.mPercentage = Utils.findRequiredViewAsType(view, R.id.percentage, "field 'mPercentage'", AppCompatTextView.class);
        assessmentResultActivity.mButtonBackToCourse = Utils.findRequiredViewAsType(view, R.id.buttonBackToCourse, "field 'mButtonBackToCourse'", AppCompatButton.class);
        assessmentResultActivity.mButtonRetake = Utils.findRequiredViewAsType(view, R.id.buttonRetake, "field 'mButtonRetake'", AppCompatButton.class);
        assessmentResultActivity.mButtonReviewAnswer = Utils.findRequiredViewAsType(view, R.id.buttonReviewAnswer, "field 'mButtonReviewAnswer'", AppCompatButton.class);
        assessmentResultActivity.mFailResultText = Utils.findRequiredViewAsType(view, R.id.failResultText, "field 'mFailResultText'", AppCompatTextView.class);
        assessmentResultActivity.mPassResultText = Utils.findRequiredViewAsType(view, R.id.passResultText, "field 'mPassResultText'", AppCompatTextView.class);
        assessmentResultActivity.mProgressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        assessmentResultActivity.marksLayout = Utils.findRequiredViewAsType(view, R.id.marksLayout, "field 'marksLayout'", LinearLayout.class);
        assessmentResultActivity.textCourseTitle = Utils.findRequiredViewAsType(view, R.id.courseTitleValue, "field 'textCourseTitle'", AppCompatTextView.class);
        assessmentResultActivity.textModuleTitle = Utils.findRequiredViewAsType(view, R.id.moduleTitleValue, "field 'textModuleTitle'", AppCompatTextView.class);
        assessmentResultActivity.layout_ass_details = Utils.findRequiredViewAsType(view, R.id.layout_ass_details, "field 'layout_ass_details'", RelativeLayout.class);
        assessmentResultActivity.scoreText = Utils.findRequiredViewAsType(view, R.id.scoreText, "field 'scoreText'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        AssessmentResultActivity assessmentResultActivity = this.target;
        // A second unbind throws rather than doing nothing.
        if (assessmentResultActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that later calls hit the check above. The fields are then nulled so the
        // activity stops holding its views, and any later access to them sees null.
        this.target = null;
        assessmentResultActivity.toolbar = null;
        assessmentResultActivity.textTitle = null;
        assessmentResultActivity.mPassLayout = null;
        assessmentResultActivity.mFailLayout = null;
        assessmentResultActivity.mObtainedMarks = null;
        assessmentResultActivity.mTotalMarks = null;
        assessmentResultActivity.mPercentage = null;
        assessmentResultActivity.mButtonBackToCourse = null;
        assessmentResultActivity.mButtonRetake = null;
        assessmentResultActivity.mButtonReviewAnswer = null;
        assessmentResultActivity.mFailResultText = null;
        assessmentResultActivity.mPassResultText = null;
        assessmentResultActivity.mProgressBar = null;
        assessmentResultActivity.marksLayout = null;
        assessmentResultActivity.textCourseTitle = null;
        assessmentResultActivity.textModuleTitle = null;
        assessmentResultActivity.layout_ass_details = null;
        assessmentResultActivity.scoreText = null;
    }
}
