/*
 * Shows the outcome of a finished assessment: a pass, fail or submitted message, the obtained and
 * total marks, a rounded-up percentage, and buttons to go back to the course, retake it or review
 * the answers. onCreate binds the views, reads each value from the launching intent with a
 * fallback for any missing key, wires the buttons and, when online, calls isReviewApplicable. The
 * answer to that request, or its failure, is what calls updateView, so the result views are filled
 * in only after the request ends. updateView picks the visible layouts and messages from the
 * adaptive flag, the result string, the attempt count and the subject-expert flag.
 * setAssessmentResultForConfig may then overwrite that choice when the course's result
 * configuration hides scores.
 */
package com.zennenor.eshiksha.view;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelReview;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;
import com.zennenor.eshiksha.view.fragment.FragmentCourseDetails;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssessmentResultActivity extends ActivityBase {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.textTitle)
    AppCompatTextView textTitle;
    @BindView(R.id.failResultText)
    AppCompatTextView mFailResultText;
    @BindView(R.id.passResultText)
    AppCompatTextView mPassResultText;
    @BindView(R.id.obtainedMarks)
    AppCompatTextView mObtainedMarks;
    @BindView(R.id.totalMarks)
    AppCompatTextView mTotalMarks;
    @BindView(R.id.percentage)
    AppCompatTextView mPercentage;
    @BindView(R.id.scoreText)
    AppCompatTextView scoreText;

    @BindView(R.id.passLayout)
    LinearLayout mPassLayout;
    @BindView(R.id.failLayout)
    LinearLayout mFailLayout;
    @BindView(R.id.marksLayout)
    LinearLayout marksLayout;

    @BindView(R.id.courseTitleValue)
    AppCompatTextView textCourseTitle;

    @BindView(R.id.moduleTitleValue)
    AppCompatTextView textModuleTitle;

    @BindView(R.id.buttonBackToCourse)
    AppCompatButton mButtonBackToCourse;
    @BindView(R.id.buttonRetake)
    AppCompatButton mButtonRetake;
    @BindView(R.id.buttonReviewAnswer)
    AppCompatButton mButtonReviewAnswer;

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.layout_ass_details)
    RelativeLayout layout_ass_details;

    /**
     * Retrofit service built against the course base URL in onCreate; its only use here is the
     * review-availability request.
     */
    private APIInterface courseBaseAPIService;
    /**
     * access_token is the token type and access token joined by one space, for example "Bearer
     * abc". A ModuleID of "0", which is also the fallback, makes updateView treat the result as a
     * course-level assessment.
     */
    private String access_token,moduleTitle,courseTitle,ModuleID,courseID;
    /**
     * isReviewApplicable stays null until the review request answers and then holds "yes" or "no".
     * updateView reads it, and it is only called from that request's callbacks, so the value is
     * set by then.
     */
    String  assessmentConfigurationID,assessmentResult,postAssessmentStatus,isReviewApplicable;
    /**
     * Outside adaptive mode, attempts above zero with a result other than "passed" is the only
     * case that shows the retake button.
     */
    int attempts,totalMarks,newattempts;
    /**
     * A float, so fractional marks such as 7.5 are kept and shown with a decimal.
     */
    float marksObtained;
    private boolean isContentAssessment,isPreAssessment;
    /**
     * Read from the extra "IsAdaptive" but forwarded to the review screen under "isAdaptive", so
     * the two keys differ in case.
     */
    boolean isAdaptive = false;
    private String typeofquestion = "";
    /**
     * When true, a failed result, and outside adaptive mode also a passed one, shows the
     * submission message with the marks made invisible.
     */
    private boolean isEvaluationBySME = false;

    @Override
    protected void onApplyThemeResource(Resources.Theme theme, int resid, boolean first) {
        super.onApplyThemeResource(theme, resid, first);

    }

    /**
     * Runs the default back handling and then also navigates up to the course details screen and
     * finishes, the same as the back-to-course button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        NavUtils.navigateUpTo(AssessmentResultActivity.this, new Intent(AssessmentResultActivity.this, CourseDetailsNewActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_assessment_result);

        // FLAG_SECURE blocks screenshots and screen recording of this window while the static
        // switch is on.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        // Must follow setContentView, because binding looks the ids up in the view hierarchy that
        // call inflates.
        ButterKnife.bind(this);

        courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        // Reads the session's stored login response, so a user must be logged in before this
        // screen opens.
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, and any exception here is ignored so the rest of
        // setup still runs.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception e) {
        }
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorWhite));
        textTitle.setText(getResources().getString(R.string.y_score));

        // Each extra falls back to a default when its key is absent: result "failed", status
        // "incomplete", numbers 0, ids "0", titles empty and flags false. A launch without
        // "assessmentResult" is therefore shown as a failure.
        if(getIntent().getExtras().containsKey("assessmentResult")){
            assessmentResult = getIntent().getExtras().getString("assessmentResult");
        }else{assessmentResult = "failed";}

        if(getIntent().getExtras().containsKey("postAssessmentStatus")){
            postAssessmentStatus = getIntent().getExtras().getString("postAssessmentStatus");
        }else{postAssessmentStatus = "incomplete";}

        if(getIntent().getExtras().containsKey("marksObtained")){
            marksObtained = getIntent().getExtras().getFloat("marksObtained");
        }else{marksObtained = 0;}

        if(getIntent().getExtras().containsKey("totalMarks")){
            totalMarks = getIntent().getExtras().getInt("totalMarks");
        }else{totalMarks = 0;}

        if(getIntent().getExtras().containsKey("attempts")){
            attempts = getIntent().getExtras().getInt("attempts");
        }else{attempts = 0;}

        if(getIntent().getExtras().containsKey("isEvaluationBySME")){
            isEvaluationBySME = getIntent().getExtras().getBoolean("isEvaluationBySME");
        }else{isEvaluationBySME = false;}

        if(getIntent().getExtras().containsKey("newattempts")){
            newattempts = getIntent().getExtras().getInt("newattempts");
        }else{newattempts = 0;}

        if(getIntent().getExtras().containsKey("IsAdaptive")){
            isAdaptive = getIntent().getExtras().getBoolean("IsAdaptive");
        }else{isAdaptive = false;}

        if(getIntent().getExtras().containsKey("courseID")){
            courseID = getIntent().getExtras().getString("courseID");
        }else{courseID = "0";}

        if(getIntent().getExtras().containsKey("ModuleID")){
            ModuleID = getIntent().getExtras().getString("ModuleID");
        }else{ModuleID = "0";}

        if(getIntent().getExtras().containsKey("courseTitle")){
            courseTitle = getIntent().getExtras().getString("courseTitle");
        }else{courseTitle = "";}

        if(getIntent().getExtras().containsKey("moduleTitle")){
            moduleTitle = getIntent().getExtras().getString("moduleTitle");
        }else{moduleTitle = "";}

        if(getIntent().getExtras().containsKey("assessmentConfigurationID")){
            assessmentConfigurationID = getIntent().getExtras().getString("assessmentConfigurationID");
        }else{assessmentConfigurationID = "0";}

        if(getIntent().getExtras().containsKey("IsPreAssessment")){
            isPreAssessment = getIntent().getExtras().getBoolean("IsPreAssessment");
        }else{isPreAssessment = false;}

        if(getIntent().getExtras().containsKey("IsContentAssessment")){
            isContentAssessment = getIntent().getExtras().getBoolean("IsContentAssessment");
        }else{isContentAssessment = false;}

        LogPrint.i("TAG", "Completed CourseName--> " + courseTitle + "\n Completed Module Name--> " + moduleTitle);

        // Navigates up to course details instead of simply finishing, so the screen under this one
        // is not shown.
        mButtonBackToCourse.setOnClickListener(view -> {

            NavUtils.navigateUpTo(AssessmentResultActivity.this, new Intent(AssessmentResultActivity.this, CourseDetailsNewActivity.class));
            finish();

        });

        // Retake only closes this screen, returning to whichever activity lies beneath it in the
        // back stack.
        mButtonRetake.setOnClickListener(view -> {

            finish();

        });

        // Forwards the course, module and configuration ids and the assessment-type flags, then
        // finishes so that back from the review does not return to this result.
        mButtonReviewAnswer.setOnClickListener(view -> {
            Intent mIntent = new Intent(this, AssessmentReviewActivity.class);
            mIntent.putExtra("courseID",courseID);
            mIntent.putExtra("ModuleID",ModuleID);
            mIntent.putExtra("assessmentConfigurationID",assessmentConfigurationID);
            mIntent.putExtra("IsPreAssessment",isPreAssessment);
            mIntent.putExtra("IsContentAssessment",isContentAssessment);
            mIntent.putExtra("isAdaptive",isAdaptive);
            startActivity(mIntent);
            finish();
        });

        // Only the connected path reaches updateView. Offline, the dialog is shown and the pass,
        // fail and mark views are not filled in.
        if (Connectivity.isConnected(this)) {
            isReviewApplicable();
        }else {
            // A failure-style dialog with only a positive button. OK, a tap outside or back each
            // closes it, and this screen stays open.
            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();

            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);

            modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
            modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

            CustomAlertDialog alertDialog = new CustomAlertDialog(this,modelAlertDialog);
            alertDialog.getWindow().setLayout(WRAP_CONTENT,WRAP_CONTENT);
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.setCancelable(true);
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    alertDialog.dismiss();
                }
            });
            alertDialog.show();
        }

    }

    // Asks the server whether answers may be reviewed, stores "yes" or "no" and refreshes the view
    private void isReviewApplicable(){
        // Retrofit runs the request asynchronously and, on Android, delivers both callbacks on the
        // main thread, which lets them touch views directly.
        courseBaseAPIService.isAssessmentReview(access_token,courseID).enqueue(new Callback<ModelReview>() {
            @Override
            public void onResponse(Call<ModelReview> call, Response<ModelReview> response) {
                try {

                    // Hidden in both callbacks, so the spinner stops whatever the outcome.
                    mProgressBar.setVisibility(View.GONE);
                    // An empty body still renders the result, treating review as unavailable.
                    if(response.body() != null) {
                        if (response.body().isAssessmentReview()) {
                            isReviewApplicable = "yes";
                        } else {
                            isReviewApplicable = "no";
                        }
                    } else {
                        isReviewApplicable = "no";
                    }
                    updateView();
                } catch (Exception e) {}
            }

            // A network error also falls back to "no", so the result still renders, only without
            // the review button.
            @Override
            public void onFailure(Call<ModelReview> call, Throwable t) {
                try {
                    mProgressBar.setVisibility(View.GONE);
                    isReviewApplicable = "no";
                    updateView();
                } catch (Exception e1) {}
            }
        });
    }

    /**
     * Picks the visible layouts and message, writes the marks and percentage, and finally applies
     * the result-visibility configuration. It expects assessmentResult and isReviewApplicable to
     * be non-null.
     */
    public void updateView(){
        // The literal text "null" counts as a missing module title, as do null and empty, and each
        // hides the course and module detail block.
        if(moduleTitle == null || moduleTitle.isEmpty() || moduleTitle.equalsIgnoreCase("null")){
            layout_ass_details.setVisibility(View.GONE);
        }else {
            layout_ass_details.setVisibility(View.VISIBLE);
        }
        // Adaptive mode never offers a retake. The review button only reappears on a pass when the
        // server allows review.
        if (isAdaptive) {
            mButtonRetake.setVisibility(View.GONE);
            textCourseTitle.setText(courseTitle);
            textModuleTitle.setText(moduleTitle);
            mButtonReviewAnswer.setVisibility(View.GONE);

            if (assessmentResult.equalsIgnoreCase("passed")) {
                mPassLayout.setVisibility(View.VISIBLE);
                marksLayout.setVisibility(View.VISIBLE);
                scoreText.setVisibility(View.VISIBLE);
                mFailLayout.setVisibility(View.GONE);
                mPassResultText.setText(R.string.assessment_cleared);

                if (isReviewApplicable.equalsIgnoreCase("yes")) {
                    mButtonReviewAnswer.setVisibility(View.VISIBLE);
                } else {
                    mButtonReviewAnswer.setVisibility(View.GONE);
                }


            } else if (assessmentResult.equalsIgnoreCase("failed") && isEvaluationBySME) {
                // An expert-evaluated submission is shown as submitted rather than failed.
                // INVISIBLE keeps the marks' space in the layout, whereas GONE would collapse it.
                mPassLayout.setVisibility(View.VISIBLE);
                marksLayout.setVisibility(View.INVISIBLE);
                scoreText.setVisibility(View.INVISIBLE);
                mFailLayout.setVisibility(View.GONE);
                mPassResultText.setText(R.string.subjective_ass_success_submit);
                mButtonRetake.setVisibility(View.GONE);

            }else if (assessmentResult.equalsIgnoreCase("failed")) {
                // A plain adaptive failure shows the fail layout together with the marks.
                mPassLayout.setVisibility(View.GONE);
                mFailLayout.setVisibility(View.VISIBLE);
                marksLayout.setVisibility(View.VISIBLE);
                scoreText.setVisibility(View.VISIBLE);
                mFailResultText.setText(R.string.adaptive_fails);
            }
        }else {
            textCourseTitle.setText(courseTitle);
            textModuleTitle.setText(moduleTitle);

            // Example: result "failed" with attempts 2 shows retake and hides review. Result
            // "passed", or attempts 0, goes to the else branch below.
            if (!assessmentResult.equalsIgnoreCase("passed") && attempts > 0) {
                mButtonRetake.setVisibility(View.VISIBLE);
                mButtonReviewAnswer.setVisibility(View.GONE);

                if (assessmentResult.equalsIgnoreCase("passed")) {
                    mPassLayout.setVisibility(View.VISIBLE);
                    marksLayout.setVisibility(View.VISIBLE);
                    scoreText.setVisibility(View.VISIBLE);
                    mFailLayout.setVisibility(View.GONE);
                    mPassResultText.setText(R.string.adaptive_passed);

                } else if (assessmentResult.equalsIgnoreCase("failed") && isEvaluationBySME) {
                    mPassLayout.setVisibility(View.VISIBLE);
                    marksLayout.setVisibility(View.INVISIBLE);
                    scoreText.setVisibility(View.INVISIBLE);
                    mFailLayout.setVisibility(View.GONE);
                    mButtonRetake.setVisibility(View.GONE);
                    mPassResultText.setText(R.string.subjective_ass_success_submit);
                }else if (assessmentResult.equalsIgnoreCase("failed")) {
                    mPassLayout.setVisibility(View.GONE);
                    marksLayout.setVisibility(View.VISIBLE);
                    scoreText.setVisibility(View.VISIBLE);
                    mFailLayout.setVisibility(View.VISIBLE);
                    mFailResultText.setText(R.string.assessment_failed);
                }

            } else {

                // Reached for any passed result and for failures with no attempts left, so the
                // retake button is hidden.
                mButtonRetake.setVisibility(View.GONE);

                // A normally scored pass shows the marks, and review is offered only when the
                // server answered "yes".
                if (assessmentResult.equalsIgnoreCase("passed") && !isEvaluationBySME) {
                    mPassLayout.setVisibility(View.VISIBLE);
                    marksLayout.setVisibility(View.VISIBLE);
                    scoreText.setVisibility(View.VISIBLE);
                    mFailLayout.setVisibility(View.GONE);
                    mPassResultText.setText(R.string.adaptive_passed);

                    if (isReviewApplicable.equalsIgnoreCase("yes")) {
                        mButtonReviewAnswer.setVisibility(View.VISIBLE);
                    } else {
                        mButtonReviewAnswer.setVisibility(View.GONE);
                    }

                }else if (assessmentResult.equalsIgnoreCase("passed") && isEvaluationBySME) {
                    // An expert-evaluated pass shows the submission message instead of marks, but
                    // it can still offer review.
                    mPassLayout.setVisibility(View.VISIBLE);
                    marksLayout.setVisibility(View.INVISIBLE);
                    scoreText.setVisibility(View.INVISIBLE);
                    mFailLayout.setVisibility(View.GONE);
                    mButtonRetake.setVisibility(View.GONE);
                    mPassResultText.setText(R.string.subjective_ass_success_submit);

                    if (isReviewApplicable.equalsIgnoreCase("yes")) {
                        mButtonReviewAnswer.setVisibility(View.VISIBLE);
                    } else {
                        mButtonReviewAnswer.setVisibility(View.GONE);
                    }
                } else if (assessmentResult.equalsIgnoreCase("failed") && isEvaluationBySME) {
                    mPassLayout.setVisibility(View.VISIBLE);
                    marksLayout.setVisibility(View.INVISIBLE);
                    scoreText.setVisibility(View.INVISIBLE);
                    mFailLayout.setVisibility(View.GONE);
                    mButtonRetake.setVisibility(View.GONE);
                    mPassResultText.setText(R.string.subjective_ass_success_submit);
                }else if (assessmentResult.equalsIgnoreCase("failed")) {
                    // A failure with no attempts left uses its own message, which differs from the
                    // retryable-failure text.
                    mPassLayout.setVisibility(View.GONE);
                    marksLayout.setVisibility(View.VISIBLE);
                    scoreText.setVisibility(View.VISIBLE);
                    mFailLayout.setVisibility(View.VISIBLE);
                    mFailResultText.setText(R.string.assessment_fail_result);
                }
            }
        }

        // String concatenation of a float always shows a decimal, for example 8 marks as "8.0".
        mObtainedMarks.setText("" + marksObtained);
        mTotalMarks.setText(String.valueOf(totalMarks));

        // Float division rounded up. Example: 7.5 of 9 gives 750 / 9 = 83.33, and ceil gives 84.
        int percentage = Double.valueOf(Math.ceil(marksObtained * 100 / totalMarks)).intValue();
        mPercentage.setText(String.valueOf(percentage));


        // Hide the score when the result config does not allow showing it for this kind of assessment

        if (ModuleID.equalsIgnoreCase("0")){
            // Course Assessment
            if(isPreAssessment){
                // Reads a static configuration held by FragmentCourseDetails, which must be
                // populated before this screen runs. The pre-assessment flag is tested first at
                // both course and module level.
                if (!(FragmentCourseDetails.assessmentResultConfig.getIsShowPreAssResult())) {
                    // Runs after the branches above, so its visibility settings win over theirs.
                    setAssessmentResultForConfig();
                }
            }else {
                // A course-level main assessment is governed by the course-result switch.
                if (!(FragmentCourseDetails.assessmentResultConfig.getIsShowCourseAssResult())) {
                    setAssessmentResultForConfig();
                }
            }
        }
        else {
            // Module Assessment
            if (isPreAssessment){
                if (!(FragmentCourseDetails.assessmentResultConfig.getIsShowPreAssResult())) {
                    setAssessmentResultForConfig();
                }
            }else {
                // A module-level main assessment is governed by the module-result switch.
                if (!(FragmentCourseDetails.assessmentResultConfig.getIsShowModuleAssResult())) {
                    setAssessmentResultForConfig();
                }
            }
        }

    }

    /**
     * Replaces any pass or fail outcome with a neutral "submitted" message and hides the marks and
     * the review button. The score label and the retake button keep whatever visibility updateView
     * gave them.
     */
    private void setAssessmentResultForConfig() {
        mPassLayout.setVisibility(View.VISIBLE);
        mPassResultText.setText(R.string.assessment_submmitted);
        marksLayout.setVisibility(View.GONE);
        mFailLayout.setVisibility(View.GONE);

        mButtonReviewAnswer.setVisibility(View.GONE);
    }
}
