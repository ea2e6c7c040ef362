/*
 * Connects the views of the assessment details screen to the fields of an
 * AssessmentDetailsActivity, then releases them again. One of the constructors looks up every view
 * once, by resource id, under a root view. It writes each view straight into the matching activity
 * field, so those fields must be reachable from this package rather than private. The instance
 * remembers the activity in target, and unbind uses that reference to set every bound field back
 * to null before forgetting the activity. A binding is therefore meant to be created once the
 * layout is in place and unbound at most once afterwards.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

/**
 * Binds each annotated field in AssessmentDetailsActivity to its view by id, and clears those
 * fields again on unbind.
 */
public class AssessmentDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields were filled in. It becomes null after unbind, which is how a
     * second unbind call is detected.
     */
    private AssessmentDetailsActivity target;

    /**
     * Convenience form that searches the whole window, using the decor view as the root. It must
     * run after the activity's content view has been set, otherwise the first lookup already
     * fails.
     */
    public AssessmentDetailsActivity_ViewBinding(AssessmentDetailsActivity assessmentDetailsActivity) {
        this(assessmentDetailsActivity, assessmentDetailsActivity.getWindow().getDecorView());
    }

    /**
     * Looks up each view under view and stores it in the matching activity field. The root may be
     * any view that contains all of the listed ids, not only the decor view.
     */
    public AssessmentDetailsActivity_ViewBinding(AssessmentDetailsActivity assessmentDetailsActivity, View view) {
        // Target is stored before any lookup. If a lookup throws, the constructor never returns,
        // so no unbind is possible and fields assigned before the failing one stay set.
        this.target = assessmentDetailsActivity;
        // Each lookup fails with an exception quoting the field string, such as field 'toolbar',
        // when the id is absent under the root or the view found is not of the requested class. A
        // layout that lacks even one of these ids cannot be bound.
        assessmentDetailsActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        assessmentDetailsActivity.textTitle = Utils.findRequiredViewAsType(view, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
        assessmentDetailsActivity.mCourseImage = Utils.findRequiredViewAsType(view, R.id.course_image, "field 'mCourseImage'", AppCompatImageView.class);
        // Both layout_course_details and layout_ass_details, bound further down, are
        // RelativeLayouts, while every other container here is a LinearLayout. Changing a
        // container's type in the layout requires changing the class passed here too.
        assessmentDetailsActivity.layout_course_details = Utils.findRequiredViewAsType(view, R.id.layout_course_details, "field 'layout_course_details'", RelativeLayout.class);
        assessmentDetailsActivity.mPassLayout = Utils.findRequiredViewAsType(view, R.id.pass_result_layout, "field 'mPassLayout'", LinearLayout.class);
        assessmentDetailsActivity.mFailLayout = Utils.findRequiredViewAsType(view, R.id.fail_result_layout, "field 'mFailLayout'", LinearLayout.class);
        assessmentDetailsActivity.result_status_layout = Utils.findRequiredViewAsType(view, R.id.result_status_layout, "field 'result_status_layout'", LinearLayout.class);
        assessmentDetailsActivity.totalmarkslayout = Utils.findRequiredViewAsType(view, R.id.total_marks_layout, "field 'totalmarkslayout'", LinearLayout.class);
        assessmentDetailsActivity.layoutresultcoursedetails = Utils.findRequiredViewAsType(view, R.id.layoutresultcoursedetails, "field 'layoutresultcoursedetails'", LinearLayout.class);
        assessmentDetailsActivity.mDetail_content = Utils.findRequiredViewAsType(view, R.id.mDetail_content, "field 'mDetail_content'", LinearLayout.class);
        assessmentDetailsActivity.mResult_content = Utils.findRequiredViewAsType(view, R.id.mResult_content, "field 'mResult_content'", LinearLayout.class);
        // The progress bar is found under the generic id progress, not an id matching the field
        // name, so renaming that id in the layout breaks this line only.
        assessmentDetailsActivity.mProgressBar = Utils.findRequiredViewAsType(view, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
        assessmentDetailsActivity.mCourseTitle = Utils.findRequiredViewAsType(view, R.id.course_title, "field 'mCourseTitle'", AppCompatTextView.class);
        assessmentDetailsActivity.textCourseTitle = Utils.findRequiredViewAsType(view, R.id.text_course_title, "field 'textCourseTitle'", AppCompatTextView.class);
        assessmentDetailsActivity.mModuleTitle = Utils.findRequiredViewAsType(view, R.id.module_title, "field 'mModuleTitle'", AppCompatTextView.class);
        assessmentDetailsActivity.textModuleTitle = Utils.findRequiredViewAsType(view, R.id.text_module_title, "field 'textModuleTitle'", AppCompatTextView.class);
        assessmentDetailsActivity.mPassingPercentage = Utils.findRequiredViewAsType(view, R.id.passing_percent, "field 'mPassingPercentage'", AppCompatTextView.class);
        assessmentDetailsActivity.mNumberOfQues = Utils.findRequiredViewAsType(view, R.id.no_of_questions, "field 'mNumberOfQues'", AppCompatTextView.class);
        assessmentDetailsActivity.mCourseDuration = Utils.findRequiredViewAsType(view, R.id.course_duration, "field 'mCourseDuration'", AppCompatTextView.class);
        // mCourseAttempts and totalattempts are two different views. The first comes from id
        // total_attempts, the second from id totalattempts near the end.
        assessmentDetailsActivity.mCourseAttempts = Utils.findRequiredViewAsType(view, R.id.total_attempts, "field 'mCourseAttempts'", AppCompatTextView.class);
        // The four buttons bound here and below (mButtonStart, mButtonBackToCourse,
        // mButtonReviewAnswer, btnRetakeAss) are only stored. No click listener is attached in
        // this class, so any click handling must be set up by the activity itself.
        assessmentDetailsActivity.mButtonStart = Utils.findRequiredViewAsType(view, R.id.button_start, "field 'mButtonStart'", AppCompatButton.class);
        assessmentDetailsActivity.mTotalLayout = Utils.findRequiredViewAsType(view, R.id.layout_obtained_marks, "field 'mTotalLayout'", LinearLayout.class);
        assessmentDetailsActivity.mObtainedMarks = Utils.findRequiredViewAsType(view, R.id.total_obtained_marks, "field 'mObtainedMarks'", AppCompatTextView.class);
        assessmentDetailsActivity.mTotalMarks = Utils.findRequiredViewAsType(view, R.id.total_marks, "field 'mTotalMarks'", AppCompatTextView.class);
        assessmentDetailsActivity.mPercentage = Utils.findRequiredViewAsType(view, R.id.marks_percentage, "field 'mPercentage'", AppCompatTextView.class);
        assessmentDetailsActivity.mModuleLayout = Utils.findRequiredViewAsType(view, R.id.module_layout, "field 'mModuleLayout'", LinearLayout.class);
        assessmentDetailsActivity.negativestatus = Utils.findRequiredViewAsType(view, R.id.negative_marking, "field 'negativestatus'", AppCompatTextView.class);
        assessmentDetailsActivity.mButtonBackToCourse = Utils.findRequiredViewAsType(view, R.id.button_back_to_course, "field 'mButtonBackToCourse'", AppCompatButton.class);
        assessmentDetailsActivity.mButtonReviewAnswer = Utils.findRequiredViewAsType(view, R.id.button_review_ans, "field 'mButtonReviewAnswer'", AppCompatButton.class);
        assessmentDetailsActivity.btnRetakeAss = Utils.findRequiredViewAsType(view, R.id.btn_retake_ass, "field 'btnRetakeAss'", AppCompatButton.class);
        assessmentDetailsActivity.textIsNegativeMarking = Utils.findRequiredViewAsType(view, R.id.text_is_negative_marking, "field 'textIsNegativeMarking'", AppCompatTextView.class);
        // The percentage card is the only CardView bound, and the class passed here must stay in
        // step with the layout element.
        assessmentDetailsActivity.cardpercentage = Utils.findRequiredViewAsType(view, R.id.card_percentage, "field 'cardpercentage'", CardView.class);
        assessmentDetailsActivity.subjectiveReviewLayout = Utils.findRequiredViewAsType(view, R.id.subjective_review_layout, "field 'subjectiveReviewLayout'", LinearLayout.class);
        assessmentDetailsActivity.layout_ass_details = Utils.findRequiredViewAsType(view, R.id.layout_ass_details, "field 'layout_ass_details'", RelativeLayout.class);
        assessmentDetailsActivity.passResultText = Utils.findRequiredViewAsType(view, R.id.pass_result_text, "field 'passResultText'", AppCompatTextView.class);
        assessmentDetailsActivity.totalattempts = Utils.findRequiredViewAsType(view, R.id.totalattempts, "field 'totalattempts'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        // The activity is copied to a local before target is cleared, so the fields below can
        // still be reached after the binding forgets it.
        AssessmentDetailsActivity assessmentDetailsActivity = this.target;
        // A second call finds target already null and throws, so each binding can be unbound only
        // once.
        if (assessmentDetailsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling every field drops the activity's references to its views, so the view tree is no
        // longer held through these fields once unbind has run. This list must name the same
        // fields as the constructor, or a newly added field stays bound.
        assessmentDetailsActivity.toolbar = null;
        assessmentDetailsActivity.textTitle = null;
        assessmentDetailsActivity.mCourseImage = null;
        assessmentDetailsActivity.layout_course_details = null;
        assessmentDetailsActivity.mPassLayout = null;
        assessmentDetailsActivity.mFailLayout = null;
        assessmentDetailsActivity.result_status_layout = null;
        assessmentDetailsActivity.totalmarkslayout = null;
        assessmentDetailsActivity.layoutresultcoursedetails = null;
        assessmentDetailsActivity.mDetail_content = null;
        assessmentDetailsActivity.mResult_content = null;
        assessmentDetailsActivity.mProgressBar = null;
        assessmentDetailsActivity.mCourseTitle = null;
        assessmentDetailsActivity.textCourseTitle = null;
        assessmentDetailsActivity.mModuleTitle = null;
        assessmentDetailsActivity.textModuleTitle = null;
        assessmentDetailsActivity.mPassingPercentage = null;
        assessmentDetailsActivity.mNumberOfQues = null;
        assessmentDetailsActivity.mCourseDuration = null;
        assessmentDetailsActivity.mCourseAttempts = null;
        assessmentDetailsActivity.mButtonStart = null;
        assessmentDetailsActivity.mTotalLayout = null;
        assessmentDetailsActivity.mObtainedMarks = null;
        assessmentDetailsActivity.mTotalMarks = null;
        assessmentDetailsActivity.mPercentage = null;
        assessmentDetailsActivity.mModuleLayout = null;
        assessmentDetailsActivity.negativestatus = null;
        assessmentDetailsActivity.mButtonBackToCourse = null;
        assessmentDetailsActivity.mButtonReviewAnswer = null;
        assessmentDetailsActivity.btnRetakeAss = null;
        assessmentDetailsActivity.textIsNegativeMarking = null;
        assessmentDetailsActivity.cardpercentage = null;
        assessmentDetailsActivity.subjectiveReviewLayout = null;
        assessmentDetailsActivity.layout_ass_details = null;
        assessmentDetailsActivity.passResultText = null;
        // Last field cleared. After this the binding holds no reference to the activity, and the
        // activity holds none of the views bound here.
        assessmentDetailsActivity.totalattempts = null;
    }
}
