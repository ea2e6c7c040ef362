/*
 * Shows one assessment for a course or module, as a details card with a start button, a notice
 * that SME evaluation is pending, or a result card with marks and a percentage. onCreate reads the
 * intent extras and loads the banner image. It also builds the Retrofit service and the auth
 * header from SessionStore, wires the buttons and asks the server once whether answer review is
 * allowed. onResume fetches data again on every resume. It sends the config-ID request for the
 * review button. Non-adaptive runs then chain config ID, header and setView. Adaptive runs request
 * the standard header and the adaptive header in parallel. Every callback writes into shared
 * fields and views in whatever order responses arrive.
 */
package com.zennenor.eshiksha.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAdaptiveHeader;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelAssessmentHeader;
import com.zennenor.eshiksha.model.ModelReview;
import com.zennenor.eshiksha.model.ModelStartAssessment;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;
import com.zennenor.eshiksha.view.fragment.FragmentCourseDetails;

import java.text.DecimalFormat;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssessmentDetailsActivity extends ActivityBase {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.text_title)
    AppCompatTextView textTitle;
    @BindView(R.id.course_image)
    AppCompatImageView mCourseImage;
    @BindView(R.id.layout_course_details)
    RelativeLayout layout_course_details;
    /**
     * Pass and fail layouts are toggled against each other by the result methods.
     * setAssessmentResultForConfig also reuses the pass layout, with its text replaced, for a
     * "submitted" message.
     */
    @BindView(R.id.pass_result_layout)
    LinearLayout mPassLayout;
    @BindView(R.id.fail_result_layout)
    LinearLayout mFailLayout;
    @BindView(R.id.result_status_layout)
    LinearLayout result_status_layout;
    @BindView(R.id.total_marks_layout)
    LinearLayout totalmarkslayout;
    @BindView(R.id.layoutresultcoursedetails)
    LinearLayout layoutresultcoursedetails;

    /**
     * Detail pane, holding the course info rows and the start button. setView and setAdaptiveView
     * decide whether it or the result pane is visible.
     */
    @BindView(R.id.mDetail_content)
    LinearLayout mDetail_content;
    /**
     * Result pane, made visible for finished attempts and hidden while the details or the
     * pending-evaluation notice are shown.
     */
    @BindView(R.id.mResult_content)
    LinearLayout mResult_content;
    @BindView(R.id.progress)
    ProgressBar mProgressBar;
    @BindView(R.id.course_title)
    AppCompatTextView mCourseTitle;
    @BindView(R.id.text_course_title)
    AppCompatTextView textCourseTitle;
    @BindView(R.id.module_title)
    AppCompatTextView mModuleTitle;
    @BindView(R.id.text_module_title)
    AppCompatTextView textModuleTitle;
    @BindView(R.id.passing_percent)
    AppCompatTextView mPassingPercentage;
    @BindView(R.id.no_of_questions)
    AppCompatTextView mNumberOfQues;
    @BindView(R.id.course_duration)
    AppCompatTextView mCourseDuration;
    @BindView(R.id.total_attempts)
    AppCompatTextView mCourseAttempts;
    /**
     * Its click listener is replaced each time setAssessmentDetails or setAdaptiveDetails runs, so
     * a press acts on the header passed to the most recent of those calls.
     */
    @BindView(R.id.button_start)
    AppCompatButton mButtonStart;
    @BindView(R.id.layout_obtained_marks)
    LinearLayout mTotalLayout;
    @BindView(R.id.total_obtained_marks)
    AppCompatTextView mObtainedMarks;
    @BindView(R.id.total_marks)
    AppCompatTextView mTotalMarks;
    @BindView(R.id.marks_percentage)
    AppCompatTextView mPercentage;
    @BindView(R.id.module_layout)
    LinearLayout mModuleLayout;
    @BindView(R.id.negative_marking)
    AppCompatTextView negativestatus;
    @BindView(R.id.button_back_to_course)
    AppCompatButton mButtonBackToCourse;
    @BindView(R.id.button_review_ans)
    AppCompatButton mButtonReviewAnswer;
    /**
     * Shown only in the SME-evaluated "failed" branch of setAssessmentResult when attempts remain.
     * Pressing it switches back to the details view.
     */
    @BindView(R.id.btn_retake_ass)
    AppCompatButton btnRetakeAss;

    @BindView(R.id.text_is_negative_marking)
    AppCompatTextView textIsNegativeMarking;
    /**
     * Hidden in onCreate when SessionStore.assessmentPercentageStatus is false. No other method in
     * this class shows it again.
     */
    @BindView(R.id.card_percentage)
    CardView cardpercentage;
    /**
     * Set to this in onCreate and used only to fetch the default banner drawable.
     */
    Context context;
    /**
     * Notice shown while an SME-evaluated attempt has not been evaluated yet. setView shows it
     * together with the details and hides the start button.
     */
    @BindView(R.id.subjective_review_layout)
    LinearLayout subjectiveReviewLayout;
    @BindView(R.id.layout_ass_details)
    RelativeLayout layout_ass_details;
    @BindView(R.id.pass_result_text)
    AppCompatTextView passResultText;
    @BindView(R.id.totalattempts)
    AppCompatTextView totalattempts;
    /**
     * courseId and moduleId default to "0" when the extra is missing, and a moduleId of "0" hides
     * the module row. thumbnail stays null when its extra is absent. Its length check then throws,
     * the outer catch absorbs it, and no image is loaded into the banner.
     */
    private String courseId, moduleId, thumbnail;
    /**
     * Each flag is false unless the intent holds it as true. They go unchanged into every API call
     * and into the activities launched from here.
     */
    private boolean isPreAssessment, isContentAssessment, isAdaptiveLearning;
    /**
     * Built as "<token_type> <access_token>", for example "Bearer abc123", and sent with every
     * request.
     */
    private String access_token;
    /**
     * Both start at 0 and are written only when the config endpoint returns a non-zero number.
     * Only the non-adaptive branch of onResume fetches assessmentConfigurationID, so on the
     * adaptive path it stays 0.
     */
    private int assessmentConfigurationID, assessmentConfigurationIDForREVIEW;
    private APIInterface courseBaseAPIService;
    /**
     * Last header body received. It stays null until getAssessmentHeader gets a response, and the
     * retake button and startAssessment read it.
     */
    ModelAssessmentHeader modelAssessmentHeader;
    /**
     * Holds null until the review-check call answers. It then holds "yes" or "no", and onFailure
     * also writes "no".
     */
    String isReviewApplicable;
    /**
     * Attempts count computed by setAssessmentDetails. The start button allows launching only
     * while it is above 0.
     */
    private int newNoOFAttempts = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated before ButterKnife.bind, or the bound views cannot be found.
        setContentView(R.layout.activity_assessment_details);
        context = this;
        // FLAG_SECURE stops screenshots and screen recording of this window while the static
        // switch is on.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);  // Disable Screenshot
        }
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();

        // getSupportActionBar can return null, and any exception from configuring it is absorbed
        // so the screen still opens.
        try {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(false);
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception e) {
        }

        // Both panes stay hidden until a header response decides which one to show.
        mResult_content.setVisibility(View.GONE);
        mDetail_content.setVisibility(View.GONE);

        // getExtras() is dereferenced directly, so the launching intent must carry an extras
        // bundle.
        if (getIntent().getExtras().containsKey("CourseId")) {
            courseId = getIntent().getExtras().getString("CourseId");
        } else {
            courseId = "0";
        }

        if (getIntent().getExtras().containsKey("moduleId")) {
            moduleId = getIntent().getExtras().getString("moduleId");
        } else {
            moduleId = "0";
        }

        // containsKey guards each boolean. A missing key yields false, and a key that is present
        // yields its stored value.
        isPreAssessment = getIntent().getExtras().containsKey("isPreAssessment")
                && getIntent().getExtras().getBoolean("isPreAssessment");
        isContentAssessment = getIntent().getExtras().containsKey("isContentAssessment")
                && getIntent().getExtras().getBoolean("isContentAssessment");
        isAdaptiveLearning = getIntent().getExtras().containsKey("isAdaptiveLearning")
                && getIntent().getExtras().getBoolean("isAdaptiveLearning");

        if (getIntent().getExtras().containsKey("ThumbnailPath")) {
            thumbnail = getIntent().getExtras().getString("ThumbnailPath");
        }

        // The thumbnail can take three forms. A relative path starting with "assets" is appended
        // to IMAGE_BASE_URL. An https URL is used directly, possibly rewritten for blob storage.
        // Anything else is expected to contain a "../../.." prefix. Glide shows the default course
        // image while loading and on error.
        try {
            RequestOptions requestOptions = new RequestOptions()
                    .error(R.mipmap.default_course_image)
                    .placeholder(R.mipmap.default_course_image);

            if (thumbnail.length() > 0) {
                try {
                    // parts ends with the file name. For example, "assets/img/c.png" gives parts
                    // {"assets","img","c.png"} and lastword "c.png".
                    String[] parts = thumbnail.split("/");
                    String lastword = parts[parts.length - 1];
                    int index = thumbnail.length() - lastword.length();
                    String part1 = thumbnail.substring(0, index);
                    // String.matches tests the whole string, so the first segment must be exactly
                    // "assets". "assets2" or "Assets" fall through to the URL branch.
                    if (parts[0].matches("assets")) {
                        String thumbLink = ServiceClass.IMAGE_BASE_URL + thumbnail;
                        Glide.with(this)
                                .load(thumbLink)
                                .apply(requestOptions)
                                .into(mCourseImage);
                        String thumbLink1 = "https://uat.lms.example/" + thumbnail;
                    } else {
                        String[] parts1 = thumbnail.split("://");
                        String lastword1 = parts1[parts1.length - 1];
                        int index1 = thumbnail.length() - lastword1.length();
                        String part11 = thumbnail.substring(0, index1);

                        if (part11.matches("https://")) {
                            String thumbLink_https = thumbnail;
                            if (SessionStore.blobStorageStatus) {
                                if (thumbLink_https.contains(ServiceClass.CONTENT_TRIM_BASE_URL)) {
                                    thumbLink_https = thumbnail;
                                } else if (thumbnail.contains(":10000")) {
                                    thumbLink_https = thumbnail.replaceAll(":10000/", ServiceClass.CONTENT_TRIM_BASE_URL);
                                } else if (thumbnail.contains("/org-content/")) {
                                    thumbLink_https = thumbnail.replaceAll("/org-content/", ServiceClass.CONTENT_TRIM_BASE_URL);
                                }
                            }
                            Glide.with(this)
                                    .load(thumbLink_https)
                                    .apply(requestOptions)
                                    .into(mCourseImage);
                        } else {
                            // split takes a regex in which each "." matches any character.
                            // "../../../images/x.png" yields parts2 {"", "/images/x.png"}. If no
                            // such 8-character run exists, parts2[1] throws and the inner catch
                            // leaves the placeholder image.
                            String[] parts2 = thumbnail.split("../../..");
                            // The trailing slash is removed from the base so that joining it with
                            // parts2[1], which starts with "/", produces a single slash.
                            String thumbLink2 = StringUtils.removeEnd(ServiceClass.IMAGE_BASE_URL, "/") + parts2[1];
                            Glide.with(this)
                                    .load(thumbLink2)
                                    .apply(requestOptions)
                                    .into(mCourseImage);

                            String thumbLink3 = "https://lms.example" + parts2[1];
                        }
                    }
                } catch (Exception e) {
                    String string = e.getMessage().toString();
                }
            } else {
                // An empty thumbnail string selects the bundled banner instead of a network image.
                mCourseImage.setImageDrawable(context.getDrawable(R.mipmap.course_details_banner));
            }
        } catch (Exception e) {
        }
        try {
            // The service is created once per activity. If creation throws, the field stays null
            // and every later enqueue call dereferences it.
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        } catch (Exception e) {
            String message = e.getLocalizedMessage();
        }

        // Requires SessionStore.modelLoginResponse to be set by an earlier login. It is read once
        // here, so a token refreshed while the screen is open is not picked up.
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

        // navigateUpTo returns to CourseDetailsNewActivity, clearing activities above it when it
        // is already in the back stack. finish then ensures this screen closes.
        mButtonBackToCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AssessmentDetailsActivity.this,
                        CourseDetailsNewActivity.class);

                NavUtils.navigateUpTo(AssessmentDetailsActivity.this, intent);
                finish();
            }
        });

        // Turns the result screen back into the details screen with the start button. It reuses
        // modelAssessmentHeader, which is set before this button can be visible, because only
        // setAssessmentResult shows it.
        btnRetakeAss.setOnClickListener(v -> {

            mPassLayout.setVisibility(View.GONE);
            mFailLayout.setVisibility(View.GONE);
            mDetail_content.setVisibility(View.VISIBLE);
            mResult_content.setVisibility(View.GONE);
            result_status_layout.setVisibility(View.GONE);
            subjectiveReviewLayout.setVisibility(View.GONE);
            mCourseImage.setVisibility(View.VISIBLE);
            mButtonStart.setVisibility(View.VISIBLE);

            // Refills the detail fields and recomputes newNoOFAttempts, so the start button's gate
            // uses the current header.
            setAssessmentDetails(modelAssessmentHeader);
        });

        // Opens the answer review for this assessment and closes this screen. The config ID comes
        // from the separate review fetch and is sent as a string, so it is "0" if that call has
        // not returned yet.
        mButtonReviewAnswer.setOnClickListener(v -> {

            Intent intent = new Intent(this, AssessmentReviewActivity.class);
            intent.putExtra("courseID", courseId);
            intent.putExtra("ModuleID", moduleId);
            intent.putExtra("assessmentConfigurationID", "" + assessmentConfigurationIDForREVIEW);
            intent.putExtra("IsPreAssessment", isPreAssessment);
            intent.putExtra("IsContentAssessment", isContentAssessment);
            intent.putExtra("isAdaptive", isAdaptiveLearning);
            startActivity(intent);
            finish();

        });

        // Hiding happens only once here. Later result methods fill mPercentage, but the card stays
        // hidden.
        if (!SessionStore.assessmentPercentageStatus) {
            cardpercentage.setVisibility(View.GONE);
        }

        // The review check runs once per creation, while onResume refetches the header on every
        // resume. The "yes"/"no" value therefore persists across resumes.
        if (Connectivity.isConnected(AssessmentDetailsActivity.this)) {
            isReviewApplicable();
        } else {
            // This offline dialog only dismisses itself. onResume runs right after onCreate and,
            // when still offline, shows a second dialog whose OK button finishes the screen.
            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
            modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

            CustomAlertDialog customAlertDialog = new CustomAlertDialog(AssessmentDetailsActivity.this, modelAlertDialog);
            customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customAlertDialog.setCancelable(true);
            customAlertDialog.setCanceledOnTouchOutside(true);
            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {

                    customAlertDialog.dismiss();
                }
            });
            customAlertDialog.show();
        }
    }

    /**
     * Runs after onCreate and after every return from a launched activity, so the header and
     * status are requested again each time.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (Connectivity.isConnected(AssessmentDetailsActivity.this)) {
            // The config ID for the answer-review button is requested on both paths, in parallel
            // with the header requests.
            getAssessmentConfigurationIDForREVIEW();
            // The adaptive path requests the standard header (with the adaptive flag) and the
            // adaptive header at the same time. Both write to the same views, so the response that
            // arrives last decides what is shown. The non-adaptive path must first get a non-zero
            // config ID before the header is requested.
            if (isAdaptiveLearning) {
                getAssessmentHeader();
                getAdaptiveHeader();
            } else {
                getAssessmentConfigurationID();
            }
        } else {
            // When offline on resume, the dialog's OK button also finishes the activity, because
            // no header can be loaded.
            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
            modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

            CustomAlertDialog customAlertDialog = new CustomAlertDialog(AssessmentDetailsActivity.this, modelAlertDialog);
            customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customAlertDialog.setCancelable(true);
            customAlertDialog.setCanceledOnTouchOutside(true);
            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {

                    customAlertDialog.dismiss();
                    finish();
                }
            });
            customAlertDialog.show();
        }
    }

    /**
     * Decides whether the review button may appear on a passed result. A response with a null body
     * leaves the field null, which the result methods treat like "no".
     */
    private void isReviewApplicable() {

        Call<ModelReview> call = courseBaseAPIService.isAssessmentReview(access_token, courseId);

        call.enqueue(new Callback<ModelReview>() {

            @Override
            public void onResponse(Call<ModelReview> call, Response<ModelReview> response) {

                try {
                    // Hides the spinner as soon as this call answers, even if the header has not
                    // arrived yet.
                    mProgressBar.setVisibility(View.GONE);

                    if (response.body() != null) {
                        if (response.body().isAssessmentReview()) {
                            isReviewApplicable = "yes";
                        } else {
                            isReviewApplicable = "no";
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<ModelReview> call, Throwable t) {
                try {
                    mProgressBar.setVisibility(View.GONE);
                    // A network failure counts as "no", so the review button stays hidden.
                    isReviewApplicable = "no";
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Parses the plain-text body as an integer, for example "42" to 42, and only a non-zero value
     * triggers getAssessmentHeader. A null or non-numeric body throws inside the try, and that
     * error and a 0 result both leave both panes hidden.
     */
    private void getAssessmentConfigurationID() {

        Call<String> call = courseBaseAPIService.getAssessmentConfigID(access_token, courseId, moduleId, isPreAssessment, isContentAssessment);

        call.enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                try {
                    // parseInt accepts an optional sign and digits only. A body such as "42.0" or
                    // with surrounding spaces throws and is absorbed by the catch.
                    int assessmentConfigID = Integer.parseInt(response.body());
                    if (assessmentConfigID != 0) {
                        assessmentConfigurationID = assessmentConfigID;
                        getAssessmentHeader();
                    }
                } catch (Exception e) {
                }
            }

            // On failure nothing is shown, and the screen stays with both content panes hidden.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }

    /**
     * Calls the same endpoint with the same arguments as getAssessmentConfigurationID, but only
     * stores the result for the review button. It requests no header, so it can run on the
     * adaptive path too.
     */
    private void getAssessmentConfigurationIDForREVIEW() {

        Call<String> call = courseBaseAPIService.getAssessmentConfigID(access_token, courseId, moduleId, isPreAssessment, isContentAssessment);

        call.enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                try {
                    int assessmentConfigID = Integer.parseInt(response.body());

                    if (assessmentConfigID != 0) {
                        assessmentConfigurationIDForREVIEW = assessmentConfigID;
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }

    /**
     * A response without a body shows a no-data toast and closes the screen. A network failure
     * does nothing, which leaves the panes as they were.
     */
    private void getAdaptiveHeader() {

        Call<ModelAdaptiveHeader> call = courseBaseAPIService.getAdaptiveHeader(access_token, courseId);

        call.enqueue(new Callback<ModelAdaptiveHeader>() {

            @Override
            public void onResponse(Call<ModelAdaptiveHeader> call, Response<ModelAdaptiveHeader> response) {
                if (response.body() != null) {
                    ModelAdaptiveHeader modelAdaptiveHeader = response.body();

                    setAdaptiveView(modelAdaptiveHeader);
                } else {
                    Toast.makeText(AssessmentDetailsActivity.this,
                            R.string.noData, Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ModelAdaptiveHeader> call, Throwable t) {
            }
        });
    }

    /**
     * The request carries all three mode flags, so the server picks the header for pre, content or
     * adaptive assessments. Any exception while building the view is swallowed, and the panes keep
     * their earlier visibility.
     */
    private void getAssessmentHeader() {

        // Get Assessment Header
        Call<ModelAssessmentHeader> call = courseBaseAPIService.getAssessmentHeader(access_token, courseId, moduleId, isPreAssessment, isContentAssessment, isAdaptiveLearning);

        call.enqueue(new Callback<ModelAssessmentHeader>() {
            @Override
            public void onResponse(Call<ModelAssessmentHeader> call, Response<ModelAssessmentHeader> response) {
                try {
                    if (response.body() != null) {
                        // Stored before setView so the retake button and startAssessment can read
                        // the same header later.
                        modelAssessmentHeader = response.body();
                        // set course details
                        setView(modelAssessmentHeader);
                    }
                } catch (Exception e) {
                    String message = e.getLocalizedMessage();
                }
            }

            @Override
            public void onFailure(Call<ModelAssessmentHeader> call, Throwable t) {
                LogPrint.e("Error", "e");
            }
        });
    }

    /**
     * Registers a new attempt on the server and, on a "success" body, opens AssessmentActivity
     * with the given duration. courseId and moduleId are parsed to ints before the call outside
     * any try, so a non-numeric id throws here. The header must already be loaded, because the
     * success path reads its titles.
     */
    private void startAssessment(int durationInMin) {

        // The defaults "0" parse cleanly, so a missing extra sends 0 for the course or module.
        ModelStartAssessment modelStartAssessment = new ModelStartAssessment(Integer.parseInt(courseId),
                Integer.parseInt(moduleId), assessmentConfigurationID, isPreAssessment, isContentAssessment,
                isAdaptiveLearning);

        Call<String> call = courseBaseAPIService.startAssessment(access_token, modelStartAssessment);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.body() != null) {
                        // The comparison ignores case, so "SUCCESS" also counts. Any other text
                        // shows the start-failed dialog.
                        if (response.body().equalsIgnoreCase("success")) {
                            Intent intent = new Intent(AssessmentDetailsActivity.this, AssessmentActivity.class);
                            intent.putExtra("assessmentConfigurationID", String.valueOf(assessmentConfigurationID));
                            intent.putExtra("isPreAssessment", isPreAssessment);
                            intent.putExtra("isContentAssessment", isContentAssessment);
                            intent.putExtra("isAdaptiveLearning", isAdaptiveLearning);
                            intent.putExtra("moduleID", String.valueOf(moduleId));
                            intent.putExtra("courseID", String.valueOf(courseId));
                            // A null modelAssessmentHeader throws here, and the surrounding catch
                            // absorbs it without starting the activity.
                            intent.putExtra("courseTitle", modelAssessmentHeader.getCourseTitle());
                            intent.putExtra("moduleTitle", modelAssessmentHeader.getModuleTitle());
                            LogPrint.i("TAG", "CourseName--> " + modelAssessmentHeader.getCourseTitle() + "\n Module Name--> " + modelAssessmentHeader.getModuleTitle());
                            intent.putExtra("duration", durationInMin);
                            startActivity(intent);
                        } else {
                            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                            modelAlertDialog.setSuccess(false);
                            modelAlertDialog.setInfo(false);
                            modelAlertDialog.setAlertTitle("");
                            modelAlertDialog.setAlertMsg(getResources().getString(R.string.startAssessmentFail));
                            modelAlertDialog.setPositiveEnabled(true);
                            modelAlertDialog.setNegativeEnabled(false);
                            modelAlertDialog.setNeutralEnabled(false);
                            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                            CustomAlertDialog customAlertDialog = new CustomAlertDialog(AssessmentDetailsActivity.this, modelAlertDialog);
                            customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            customAlertDialog.setCancelable(true);
                            customAlertDialog.setCanceledOnTouchOutside(true);
                            customAlertDialog.setOnPositiveButtonClickListener(
                                    new CustomAlertDialog.OnPositiveButtonClickListener() {
                                        @Override
                                        public void onClick() {

                                            customAlertDialog.dismiss();
                                        }
                                    });
                            customAlertDialog.show();
                        }
                    } else {
                        // A response with a null body, for example a non-2xx status, gets the same
                        // start-failed dialog as a non-"success" body.
                        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                        modelAlertDialog.setSuccess(false);
                        modelAlertDialog.setInfo(false);
                        modelAlertDialog.setAlertTitle("");
                        modelAlertDialog.setAlertMsg(getResources().getString(R.string.startAssessmentFail));
                        modelAlertDialog.setPositiveEnabled(true);
                        modelAlertDialog.setNegativeEnabled(false);
                        modelAlertDialog.setNeutralEnabled(false);
                        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                        CustomAlertDialog customAlertDialog = new CustomAlertDialog(AssessmentDetailsActivity.this, modelAlertDialog);
                        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        customAlertDialog.setCancelable(true);
                        customAlertDialog.setCanceledOnTouchOutside(true);
                        customAlertDialog.setOnPositiveButtonClickListener(
                                new CustomAlertDialog.OnPositiveButtonClickListener() {
                                    @Override
                                    public void onClick() {

                                        customAlertDialog.dismiss();
                                    }
                                });
                        customAlertDialog.show();
                    }
                } catch (Exception e) {
                    String message = e.getLocalizedMessage();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network or conversion failures show the same start-failed dialog.
                ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                modelAlertDialog.setSuccess(false);
                modelAlertDialog.setInfo(false);
                modelAlertDialog.setAlertTitle("");
                modelAlertDialog.setAlertMsg(getResources().getString(R.string.startAssessmentFail));
                modelAlertDialog.setPositiveEnabled(true);
                modelAlertDialog.setNegativeEnabled(false);
                modelAlertDialog.setNeutralEnabled(false);
                modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                CustomAlertDialog customAlertDialog = new CustomAlertDialog(AssessmentDetailsActivity.this, modelAlertDialog);
                customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                customAlertDialog.setCancelable(true);
                customAlertDialog.setCanceledOnTouchOutside(true);
                customAlertDialog.setOnPositiveButtonClickListener(
                        new CustomAlertDialog.OnPositiveButtonClickListener() {
                            @Override
                            public void onClick() {

                                customAlertDialog.dismiss();
                            }
                        });
                customAlertDialog.show();
            }
        });
    }

    /**
     * Fills the details card from a header and arms the start button. setAssessmentResult also
     * calls it, to fill shared fields before hiding the detail-only rows. It sets
     * layoutresultcoursedetails and the module row visible, so callers that want them hidden must
     * hide them afterwards.
     */
    private void setAssessmentDetails(ModelAssessmentHeader modelAssessmentHeader) {
        layoutresultcoursedetails.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.GONE);
        mCourseTitle.setText(modelAssessmentHeader.getCourseTitle());
        // Rounds to the nearest whole number, so a passing percentage of 59.5 shows as 60.
        mPassingPercentage.setText(Math.round(modelAssessmentHeader.getPassingPercentage()) + "");
        mNumberOfQues.setText(String.valueOf(modelAssessmentHeader.getNoOfQuestion()));
        mCourseDuration.setText(String.valueOf(modelAssessmentHeader.getDurationInMins()));
        // With no attempts left and no SME evaluation, the total allowed count is shown and used
        // instead. For example, 0 remaining and 3 total gives newNoOFAttempts = 3, so start is
        // allowed. With SME evaluation and 0 remaining, the value stays 0 and start shows the
        // no-attempts dialog. A non-zero count is used as is in both sub-branches.
        int noOfAttempts = modelAssessmentHeader.getNoOfAttempts();
        int totalNumberOfAttempts = modelAssessmentHeader.getTotalNumberOfAttempts();
        if (noOfAttempts == 0) {
            if (modelAssessmentHeader.isEvaluationBySME()) {
                mCourseAttempts.setText(String.valueOf(noOfAttempts));
                newNoOFAttempts = noOfAttempts;
            } else {
                mCourseAttempts.setText(String.valueOf(modelAssessmentHeader.getTotalNumberOfAttempts()));
                newNoOFAttempts = totalNumberOfAttempts;
            }

        } else {
            if (modelAssessmentHeader.isEvaluationBySME()) {
                mCourseAttempts.setText(String.valueOf(noOfAttempts));
                newNoOFAttempts = noOfAttempts;
            } else {
                mCourseAttempts.setText(String.valueOf(modelAssessmentHeader.getNoOfAttempts()));
                newNoOFAttempts = noOfAttempts;
            }
        }
        // Shows the total allowed attempts separately from the remaining count above.
        totalattempts.setText(String.valueOf(modelAssessmentHeader.getTotalNumberOfAttempts()));
        if (modelAssessmentHeader.isNegativeMarking()) {
            // Inserts the negative-marking value from the header as it is into the notice.
            textIsNegativeMarking.setText("** There will be negative marking for this test," + modelAssessmentHeader.getNegativeMarkingPercentage() + " marks will be deducted for each wrong answer");
            textIsNegativeMarking.setVisibility(View.VISIBLE);
            negativestatus.setText("Yes");
        } else {
            textIsNegativeMarking.setVisibility(View.GONE);
            negativestatus.setText("No");
        }
        // A moduleId of "0" marks a course-level assessment, which has no module title to show.
        if (moduleId.equalsIgnoreCase("0")) {
            mModuleLayout.setVisibility(View.GONE);
        } else {
            mModuleTitle.setText(modelAssessmentHeader.getModuleTitle());
            mModuleLayout.setVisibility(View.VISIBLE);
        }
        // Hides the spinner that the layout shows while the header loads.
        mProgressBar.setVisibility(View.GONE);
        mTotalLayout.setVisibility(View.VISIBLE);

        // Checks run in a fixed order: connectivity, question count > 0, duration > 0, then
        // newNoOFAttempts > 0. The first failing check shows its own dialog. This opens
        // AssessmentActivity directly and does not go through startAssessment.
        mButtonStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!Connectivity.isConnected(AssessmentDetailsActivity.this)) {
                    ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                    modelAlertDialog.setSuccess(false);
                    modelAlertDialog.setInfo(false);
                    modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
                    modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
                    modelAlertDialog.setPositiveEnabled(true);
                    modelAlertDialog.setNegativeEnabled(false);
                    modelAlertDialog.setNeutralEnabled(false);
                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                    CustomAlertDialog customAlertDialog = new CustomAlertDialog(AssessmentDetailsActivity.this, modelAlertDialog);
                    customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    customAlertDialog.setCancelable(true);
                    customAlertDialog.setCanceledOnTouchOutside(true);
                    customAlertDialog.setOnPositiveButtonClickListener(
                            new CustomAlertDialog.OnPositiveButtonClickListener() {
                                @Override
                                public void onClick() {

                                    customAlertDialog.dismiss();
                                }
                            });
                    customAlertDialog.show();
                } else {

                    // The modelAssessmentHeader used here is the method parameter captured by the
                    // listener, not the field, so a later header only takes effect after
                    // setAssessmentDetails runs again.
                    if (modelAssessmentHeader.getNoOfQuestion() > 0) {

                        if (modelAssessmentHeader.getDurationInMins() > 0) {

                            if (newNoOFAttempts > 0) {
                                Intent intent = new Intent(AssessmentDetailsActivity.this, AssessmentActivity.class);
                                intent.putExtra("assessmentConfigurationID", String.valueOf(assessmentConfigurationID));
                                intent.putExtra("isPreAssessment", isPreAssessment);
                                intent.putExtra("isContentAssessment", isContentAssessment);
                                intent.putExtra("isAdaptiveLearning", isAdaptiveLearning);
                                intent.putExtra("moduleID", String.valueOf(moduleId));
                                intent.putExtra("courseID", String.valueOf(courseId));
                                // Passes the attempts value computed above, which may be the total
                                // allowed count when the remaining count was 0.
                                intent.putExtra("attempts", newNoOFAttempts);
                                intent.putExtra("duration", modelAssessmentHeader.getDurationInMins());
                                intent.putExtra("isEvaluationBySME", modelAssessmentHeader.isEvaluationBySME());
                                LogPrint.i("TAG", "isEvaluationBySME--> " + modelAssessmentHeader.isEvaluationBySME());
                                intent.putExtra("isReviewBySME", modelAssessmentHeader.isReviewedBySME());
                                intent.putExtra("courseTitle", modelAssessmentHeader.getCourseTitle());
                                intent.putExtra("moduleTitle", modelAssessmentHeader.getModuleTitle());
                                LogPrint.i("TAG", "CourseName--> " + modelAssessmentHeader.getCourseTitle() + "\n Module Name--> " + modelAssessmentHeader.getModuleTitle());
                                startActivity(intent);
                            } else {
                                ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                                modelAlertDialog.setSuccess(false);
                                modelAlertDialog.setInfo(false);
                                modelAlertDialog.setAlertTitle("");
                                modelAlertDialog.setAlertMsg(getResources().getString(R.string.noAttempts));
                                modelAlertDialog.setPositiveEnabled(true);
                                modelAlertDialog.setNegativeEnabled(false);
                                modelAlertDialog.setNeutralEnabled(false);
                                modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                                CustomAlertDialog customAlertDialog = new CustomAlertDialog(AssessmentDetailsActivity.this, modelAlertDialog);
                                customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                customAlertDialog.setCancelable(true);
                                customAlertDialog.setCanceledOnTouchOutside(true);
                                customAlertDialog.setOnPositiveButtonClickListener(
                                        new CustomAlertDialog.OnPositiveButtonClickListener() {
                                            @Override
                                            public void onClick() {

                                                customAlertDialog.dismiss();
                                            }
                                        });
                                customAlertDialog.show();
                            }
                        } else {
                            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                            modelAlertDialog.setSuccess(false);
                            modelAlertDialog.setInfo(false);
                            modelAlertDialog.setAlertTitle("");
                            modelAlertDialog.setAlertMsg(getResources().getString(R.string.noTime));
                            modelAlertDialog.setPositiveEnabled(true);
                            modelAlertDialog.setNegativeEnabled(false);
                            modelAlertDialog.setNeutralEnabled(false);
                            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                            CustomAlertDialog customAlertDialog = new CustomAlertDialog(AssessmentDetailsActivity.this, modelAlertDialog);
                            customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            customAlertDialog.setCancelable(true);
                            customAlertDialog.setCanceledOnTouchOutside(true);
                            customAlertDialog.setOnPositiveButtonClickListener(
                                    new CustomAlertDialog.OnPositiveButtonClickListener() {
                                        @Override
                                        public void onClick() {

                                            customAlertDialog.dismiss();
                                        }
                                    });
                            customAlertDialog.show();
                        }
                    } else {
                        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                        modelAlertDialog.setSuccess(false);
                        modelAlertDialog.setInfo(false);
                        modelAlertDialog.setAlertTitle("");
                        modelAlertDialog.setAlertMsg(getResources().getString(R.string.noQuestions));
                        modelAlertDialog.setPositiveEnabled(true);
                        modelAlertDialog.setNegativeEnabled(false);
                        modelAlertDialog.setNeutralEnabled(false);
                        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                        CustomAlertDialog customAlertDialog = new CustomAlertDialog(AssessmentDetailsActivity.this, modelAlertDialog);
                        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        customAlertDialog.setCancelable(true);
                        customAlertDialog.setCanceledOnTouchOutside(true);
                        customAlertDialog.setOnPositiveButtonClickListener(
                                new CustomAlertDialog.OnPositiveButtonClickListener() {
                                    @Override
                                    public void onClick() {

                                        customAlertDialog.dismiss();
                                    }
                                });
                        customAlertDialog.show();
                    }
                }
            }
        });
    }

    /**
     * Builds the result card. It first reuses setAssessmentDetails to fill shared fields, then
     * hides the detail-only rows. It chooses pass, fail or retake layouts by status and SME
     * evaluation, fills the marks, and may replace everything with a "submitted" notice when the
     * course's result settings hide scores. Callers have already checked that the status is
     * non-null.
     */
    private void setAssessmentResult(ModelAssessmentHeader modelAssessmentHeader) {

        mProgressBar.setVisibility(View.GONE);
        toolbar.setBackgroundColor(ContextCompat.getColor(AssessmentDetailsActivity.this, R.color.colorWhite));

        textTitle.setText(getResources().getString(R.string.y_score));

        layout_course_details.setVisibility(View.VISIBLE);
        // The module block appears only when the title is non-null, not empty and not the literal
        // text "null".
        if (modelAssessmentHeader.getModuleTitle() != null && !modelAssessmentHeader.getModuleTitle().isEmpty()
                && !modelAssessmentHeader.getModuleTitle().equalsIgnoreCase("null")) {
            layout_ass_details.setVisibility(View.VISIBLE);
        } else {
            layout_ass_details.setVisibility(View.GONE);
        }
        // Must run before the hides below, because it sets layoutresultcoursedetails and the
        // module row visible again.
        setAssessmentDetails(modelAssessmentHeader);
        layoutresultcoursedetails.setVisibility(View.GONE);
        toolbar.setVisibility(View.GONE);
        mButtonStart.setVisibility(View.GONE);
        mModuleLayout.setVisibility(View.GONE);
        textIsNegativeMarking.setVisibility(View.GONE);
        textCourseTitle.setText(modelAssessmentHeader.getCourseTitle());
        textModuleTitle.setText(modelAssessmentHeader.getModuleTitle());

        // "passed" is matched ignoring case, like the other statuses. A status matching none of
        // the branches, such as an SME-evaluated failure with no attempts left, leaves the pass,
        // fail and retake views as they were.
        if (modelAssessmentHeader.getStatus().equalsIgnoreCase("passed")) {
            mFailLayout.setVisibility(View.GONE);
            mPassLayout.setVisibility(View.VISIBLE);
            totalmarkslayout.setVisibility(View.VISIBLE);
            mDetail_content.setVisibility(View.VISIBLE);
            btnRetakeAss.setVisibility(View.GONE);

            // isReviewApplicable stays null until isReviewApplicable() gets a response with a
            // body, or fails. Until then the review button stays hidden.
            if ("yes".equalsIgnoreCase(isReviewApplicable)) {
                mButtonReviewAnswer.setVisibility(View.VISIBLE);
            } else {
                mButtonReviewAnswer.setVisibility(View.GONE);
            }

        } else if (!modelAssessmentHeader.isEvaluationBySME() && modelAssessmentHeader.getStatus().equalsIgnoreCase("failed")) {
            mPassLayout.setVisibility(View.GONE);
            mFailLayout.setVisibility(View.VISIBLE);
            totalmarkslayout.setVisibility(View.VISIBLE);
            mDetail_content.setVisibility(View.VISIBLE);
            btnRetakeAss.setVisibility(View.GONE);

            mButtonReviewAnswer.setVisibility(View.GONE);

        } else if (modelAssessmentHeader.isEvaluationBySME() && modelAssessmentHeader.getStatus().equalsIgnoreCase("failed") && modelAssessmentHeader.getNoOfAttempts() > 0) {
            mPassLayout.setVisibility(View.GONE);
            mFailLayout.setVisibility(View.VISIBLE);
            totalmarkslayout.setVisibility(View.VISIBLE);
            mDetail_content.setVisibility(View.VISIBLE);
            btnRetakeAss.setVisibility(View.VISIBLE);

            mButtonReviewAnswer.setVisibility(View.GONE);

        }
        // Float arithmetic means a zero total throws no exception, and the formatter renders
        // infinity or NaN symbols instead of a number.
        float obtainedMarks = modelAssessmentHeader.getObtainedMarks();
        int totalMarks = modelAssessmentHeader.getTotalMarks();

        mObtainedMarks.setText(obtainedMarks + "");
        mTotalMarks.setText(String.valueOf(totalMarks));

        // For example, 37.5 of 50 gives 3750 / 50 = 75.0, shown as "75". 1 of 3 gives 33.333…,
        // shown as "33.33" because "#.##" keeps at most two decimals and drops trailing zeros.
        float perc = (obtainedMarks * 100) / totalMarks;
        DecimalFormat numberFormat = new DecimalFormat("#.##");
        String percentage = numberFormat.format(perc);
        mPercentage.setText(percentage);
        // Reads the static FragmentCourseDetails.assessmentResultConfig, which must be set before
        // this screen opens. The flag is picked by kind: pre-assessments use the pre flag,
        // course-level ones (moduleId "0") use the course flag, and module ones use the module
        // flag. When that flag is false, the score is replaced by a submitted notice.
        if (moduleId.equalsIgnoreCase("0")) {
            if (isPreAssessment) {
                if (!FragmentCourseDetails.assessmentResultConfig.getIsShowPreAssResult()) {
                    setAssessmentDetails(modelAssessmentHeader);
                    setAssessmentResultForConfig();
                }
            } else {
                if (!FragmentCourseDetails.assessmentResultConfig.getIsShowCourseAssResult()) {
                    setAssessmentDetails(modelAssessmentHeader);
                    setAssessmentResultForConfig();
                }
            }
        } else {
            if (isPreAssessment) {
                if (!FragmentCourseDetails.assessmentResultConfig.getIsShowPreAssResult()) {
                    setAssessmentDetails(modelAssessmentHeader);
                    setAssessmentResultForConfig();
                }
            } else {
                if (!FragmentCourseDetails.assessmentResultConfig.getIsShowModuleAssResult()) {
                    setAssessmentDetails(modelAssessmentHeader);
                    setAssessmentResultForConfig();
                }
            }
        }
    }

    /**
     * Replaces the score with a "submitted" message inside the pass layout. It hides the marks,
     * the fail layout, the review button and the start button, and the visibility set here is the
     * last applied to those views.
     */
    private void setAssessmentResultForConfig() {
        layoutresultcoursedetails.setVisibility(View.GONE);
        toolbar.setVisibility(View.GONE);
        result_status_layout.setVisibility(View.VISIBLE);
        mDetail_content.setVisibility(View.VISIBLE);
        mButtonStart.setVisibility(View.GONE);
        mPassLayout.setVisibility(View.VISIBLE);
        passResultText.setText(R.string.assessment_submmitted);
        totalmarkslayout.setVisibility(View.GONE);
        mFailLayout.setVisibility(View.GONE);
        mButtonReviewAnswer.setVisibility(View.GONE);
        mResult_content.setVisibility(View.VISIBLE);
        mModuleLayout.setVisibility(View.GONE);
    }

    /**
     * Chooses the screen from status, remaining attempts and SME flags; the branches are tested in
     * order. An unevaluated SME attempt gets the pending notice, and an evaluated one gets the
     * result. A non-SME "Failed" with attempts left gets the details with start. Other "Passed" or
     * "Failed" cases get the result. A null or unknown status gets the plain details.
     */
    private void setView(ModelAssessmentHeader modelAssessmentHeader) {

        // A failed attempt with attempts remaining goes into three sub-cases: SME evaluation
        // pending, SME evaluated, or no SME evaluation.
        if (modelAssessmentHeader.getStatus() != null && modelAssessmentHeader.getNoOfAttempts() > 0
                && modelAssessmentHeader.getStatus().equalsIgnoreCase("Failed")) {

            // While an SME evaluation is pending, the notice replaces the banner and start is
            // hidden. The details are still filled so the course info rows show.
            if (modelAssessmentHeader.isEvaluationBySME() && !modelAssessmentHeader.isReviewedBySME()) {
                mDetail_content.setVisibility(View.VISIBLE);
                mCourseImage.setVisibility(View.GONE);
                subjectiveReviewLayout.setVisibility(View.VISIBLE);
                mResult_content.setVisibility(View.GONE);
                result_status_layout.setVisibility(View.GONE);
                result_status_layout.setVisibility(View.GONE);
                mButtonStart.setVisibility(View.GONE);
                setAssessmentDetails(modelAssessmentHeader);
            } else if (modelAssessmentHeader.isEvaluationBySME() && modelAssessmentHeader.isReviewedBySME()) {
                mDetail_content.setVisibility(View.VISIBLE);
                mCourseImage.setVisibility(View.GONE);
                subjectiveReviewLayout.setVisibility(View.GONE);
                mResult_content.setVisibility(View.VISIBLE);
                result_status_layout.setVisibility(View.VISIBLE);
                mButtonStart.setVisibility(View.GONE);
                setAssessmentResult(modelAssessmentHeader);
            } else {
                mDetail_content.setVisibility(View.VISIBLE);
                subjectiveReviewLayout.setVisibility(View.GONE);
                mCourseImage.setVisibility(View.VISIBLE);
                mResult_content.setVisibility(View.GONE);
                result_status_layout.setVisibility(View.GONE);
                setAssessmentDetails(modelAssessmentHeader);
            }

        } else if (modelAssessmentHeader.getStatus() != null && modelAssessmentHeader.getNoOfAttempts() > 0
                && modelAssessmentHeader.getStatus().equalsIgnoreCase("Passed")
                && !modelAssessmentHeader.isEvaluationBySME()) {

            mResult_content.setVisibility(View.VISIBLE);
            result_status_layout.setVisibility(View.VISIBLE);
            mCourseImage.setVisibility(View.VISIBLE);
            subjectiveReviewLayout.setVisibility(View.GONE);

            mDetail_content.setVisibility(View.GONE);
            setAssessmentResult(modelAssessmentHeader);


        } else if (modelAssessmentHeader.getStatus() != null && modelAssessmentHeader.getNoOfAttempts() > 0
                && modelAssessmentHeader.getStatus().equalsIgnoreCase("Passed")
                && modelAssessmentHeader.isEvaluationBySME()
                && !modelAssessmentHeader.isReviewedBySME()) {

            mDetail_content.setVisibility(View.VISIBLE);
            mCourseImage.setVisibility(View.GONE);
            subjectiveReviewLayout.setVisibility(View.VISIBLE);
            mResult_content.setVisibility(View.GONE);
            result_status_layout.setVisibility(View.GONE);
            mButtonStart.setVisibility(View.GONE);
            setAssessmentDetails(modelAssessmentHeader);

        } else if (modelAssessmentHeader.getStatus() != null && modelAssessmentHeader.getNoOfAttempts() > 0
                && modelAssessmentHeader.getStatus().equalsIgnoreCase("Passed")
                && modelAssessmentHeader.isEvaluationBySME()
                && modelAssessmentHeader.isReviewedBySME()) {
            mDetail_content.setVisibility(View.VISIBLE);
            mCourseImage.setVisibility(View.GONE);
            subjectiveReviewLayout.setVisibility(View.GONE);
            mResult_content.setVisibility(View.VISIBLE);
            result_status_layout.setVisibility(View.VISIBLE);
            mButtonStart.setVisibility(View.GONE);
            setAssessmentResult(modelAssessmentHeader);


        } else if (modelAssessmentHeader.getStatus() != null && modelAssessmentHeader.getNoOfAttempts() == 0
                && (modelAssessmentHeader.getStatus().equalsIgnoreCase("Passed") || modelAssessmentHeader.getStatus().equalsIgnoreCase("Failed"))
                && modelAssessmentHeader.isEvaluationBySME()
                && !modelAssessmentHeader.isReviewedBySME()) {

            mDetail_content.setVisibility(View.VISIBLE);
            mCourseImage.setVisibility(View.GONE);
            subjectiveReviewLayout.setVisibility(View.VISIBLE);
            mResult_content.setVisibility(View.GONE);
            result_status_layout.setVisibility(View.GONE);
            mButtonStart.setVisibility(View.GONE);
            setAssessmentDetails(modelAssessmentHeader);
        } else if (modelAssessmentHeader.getStatus() != null && modelAssessmentHeader.getNoOfAttempts() == 0
                && (modelAssessmentHeader.getStatus().equalsIgnoreCase("Passed") || modelAssessmentHeader.getStatus().equalsIgnoreCase("Failed"))
                && modelAssessmentHeader.isEvaluationBySME()
                && modelAssessmentHeader.isReviewedBySME()) {

            mResult_content.setVisibility(View.VISIBLE);
            result_status_layout.setVisibility(View.VISIBLE);
            mDetail_content.setVisibility(View.GONE);
            setAssessmentResult(modelAssessmentHeader);
            // Forces the retake button hidden after setAssessmentResult, because that method does
            // not touch it for this combination and it may still be visible from an earlier
            // header.
            btnRetakeAss.setVisibility(View.GONE);

        } else if (modelAssessmentHeader.getStatus() != null
                && (modelAssessmentHeader.getStatus().equalsIgnoreCase("Failed") || modelAssessmentHeader.getStatus().equalsIgnoreCase("Passed"))) {

            mResult_content.setVisibility(View.VISIBLE);
            result_status_layout.setVisibility(View.VISIBLE);
            mDetail_content.setVisibility(View.GONE);
            setAssessmentResult(modelAssessmentHeader);
        } else {
            mDetail_content.setVisibility(View.VISIBLE);
            mCourseImage.setVisibility(View.VISIBLE);
            subjectiveReviewLayout.setVisibility(View.GONE);
            mResult_content.setVisibility(View.GONE);
            result_status_layout.setVisibility(View.GONE);
            setAssessmentDetails(modelAssessmentHeader);
        }

    }

    /**
     * For the adaptive header, "Passed" or "Failed" (ignoring case) selects the result, and
     * anything else, including null, selects the details. Exceptions from either builder are
     * swallowed, which leaves the panes in their prior state.
     */
    private void setAdaptiveView(ModelAdaptiveHeader modelAdaptiveHeader) {

        try {
            if (modelAdaptiveHeader.getStatus() != null
                    && (modelAdaptiveHeader.getStatus().equalsIgnoreCase("Failed")
                    || modelAdaptiveHeader.getStatus().equalsIgnoreCase("Passed"))) {

                mResult_content.setVisibility(View.VISIBLE);
                result_status_layout.setVisibility(View.VISIBLE);
                mDetail_content.setVisibility(View.GONE);
                setAdaptiveResult(modelAdaptiveHeader);
            } else {
                mDetail_content.setVisibility(View.VISIBLE);
                mResult_content.setVisibility(View.GONE);
                result_status_layout.setVisibility(View.GONE);
                setAdaptiveDetails(modelAdaptiveHeader);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Fills the details card from the adaptive header. Unlike setAssessmentDetails, it shows the
     * remaining attempts exactly as received and does not fall back to the total allowed count. It
     * does not touch layoutresultcoursedetails or the negative-marking notice.
     */
    private void setAdaptiveDetails(ModelAdaptiveHeader modelAdaptiveHeader) {

        try {
            toolbar.setVisibility(View.GONE);
            mCourseTitle.setText(modelAdaptiveHeader.getCourseTitle());
            mPassingPercentage.setText(Math.round(modelAdaptiveHeader.getPassingPercentage()) + "");
            mNumberOfQues.setText(String.valueOf(modelAdaptiveHeader.getNoofQuestion()));
            mCourseDuration.setText(String.valueOf(modelAdaptiveHeader.getDurationInMins()));
            mCourseAttempts.setText(String.valueOf(modelAdaptiveHeader.getNoOfAttempts()));

            if (moduleId.equalsIgnoreCase("0")) {
                mModuleLayout.setVisibility(View.GONE);
            } else {
                mModuleTitle.setText(modelAdaptiveHeader.getModuleTitle());
                mModuleLayout.setVisibility(View.VISIBLE);
            }
            mProgressBar.setVisibility(View.GONE);
            mTotalLayout.setVisibility(View.VISIBLE);

            // The listener checks connectivity, question count > 0, duration > 0 and attempts > 0
            // in order, and shows the first failing check's dialog.
            mButtonStart.setOnClickListener(v -> {
                if (Connectivity.isConnected(this)) {

                    if (modelAdaptiveHeader.getNoofQuestion() > 0) {

                        if (modelAdaptiveHeader.getDurationInMins() > 0) {

                            // The count comes from the adaptive header captured by this listener,
                            // so it only changes when the header is fetched again on the next
                            // resume.
                            if (modelAdaptiveHeader.getNoOfAttempts() > 0) {

                                Intent intent = new Intent(this, AdaptiveAssessmentActivity.class);
                                // On the adaptive path assessmentConfigurationID is never fetched,
                                // so this sends "0".
                                intent.putExtra("assessmentConfigurationID", String.valueOf(assessmentConfigurationID));
                                intent.putExtra("isPreAssessment", isPreAssessment);
                                intent.putExtra("isContentAssessment", isContentAssessment);
                                intent.putExtra("isAdaptiveLearning", isAdaptiveLearning);
                                intent.putExtra("moduleID", String.valueOf(moduleId));
                                intent.putExtra("courseID", String.valueOf(courseId));
                                intent.putExtra("attempts", modelAdaptiveHeader.getNoOfAttempts());
                                intent.putExtra("duration", modelAdaptiveHeader.getDurationInMins());
                                intent.putExtra("courseTitle", modelAdaptiveHeader.getCourseTitle());
                                startActivity(intent);
                            } else {
                                ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                                modelAlertDialog.setSuccess(false);
                                modelAlertDialog.setInfo(false);
                                modelAlertDialog.setAlertTitle("");
                                modelAlertDialog.setAlertMsg(getResources().getString(R.string.noAttempts));
                                modelAlertDialog.setPositiveEnabled(true);
                                modelAlertDialog.setNegativeEnabled(false);
                                modelAlertDialog.setNeutralEnabled(false);
                                modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                                CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, modelAlertDialog);
                                customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                customAlertDialog.setCancelable(true);
                                customAlertDialog.setCanceledOnTouchOutside(true);
                                customAlertDialog.setOnPositiveButtonClickListener(
                                        new CustomAlertDialog.OnPositiveButtonClickListener() {
                                            @Override
                                            public void onClick() {

                                                customAlertDialog.dismiss();
                                            }
                                        });
                                customAlertDialog.show();
                            }
                        } else {
                            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                            modelAlertDialog.setSuccess(false);
                            modelAlertDialog.setInfo(false);
                            modelAlertDialog.setAlertTitle("");
                            modelAlertDialog.setAlertMsg(getResources().getString(R.string.noTime));
                            modelAlertDialog.setPositiveEnabled(true);
                            modelAlertDialog.setNegativeEnabled(false);
                            modelAlertDialog.setNeutralEnabled(false);
                            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                            CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, modelAlertDialog);
                            customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            customAlertDialog.setCancelable(true);
                            customAlertDialog.setCanceledOnTouchOutside(true);
                            customAlertDialog.setOnPositiveButtonClickListener(
                                    new CustomAlertDialog.OnPositiveButtonClickListener() {
                                        @Override
                                        public void onClick() {

                                            customAlertDialog.dismiss();
                                        }
                                    });
                            customAlertDialog.show();
                        }
                    } else {
                        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                        modelAlertDialog.setSuccess(false);
                        modelAlertDialog.setInfo(false);
                        modelAlertDialog.setAlertTitle("");
                        modelAlertDialog.setAlertMsg(getResources().getString(R.string.noQuestions));
                        modelAlertDialog.setPositiveEnabled(true);
                        modelAlertDialog.setNegativeEnabled(false);
                        modelAlertDialog.setNeutralEnabled(false);
                        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                        CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, modelAlertDialog);
                        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        customAlertDialog.setCancelable(true);
                        customAlertDialog.setCanceledOnTouchOutside(true);
                        customAlertDialog.setOnPositiveButtonClickListener(
                                new CustomAlertDialog.OnPositiveButtonClickListener() {
                                    @Override
                                    public void onClick() {

                                        customAlertDialog.dismiss();
                                    }
                                });
                        customAlertDialog.show();
                    }
                } else {

                    ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                    modelAlertDialog.setSuccess(false);
                    modelAlertDialog.setInfo(false);
                    modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
                    modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
                    modelAlertDialog.setPositiveEnabled(true);
                    modelAlertDialog.setNegativeEnabled(false);
                    modelAlertDialog.setNeutralEnabled(false);
                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                    CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, modelAlertDialog);
                    customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    customAlertDialog.setCancelable(true);
                    customAlertDialog.setCanceledOnTouchOutside(true);
                    customAlertDialog.setOnPositiveButtonClickListener(
                            new CustomAlertDialog.OnPositiveButtonClickListener() {
                                @Override
                                public void onClick() {

                                    customAlertDialog.dismiss();
                                }
                            });
                    customAlertDialog.show();

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Builds the adaptive result: pass or fail layout, marks, and a whole-number percentage.
     * Retake and review start hidden, and only a "Passed" status with isReviewApplicable equal to
     * "yes" shows the review button. A status matching neither branch leaves the pass and fail
     * layouts as they were.
     */
    private void setAdaptiveResult(ModelAdaptiveHeader modelAdaptiveHeader) {

        mProgressBar.setVisibility(View.GONE);
        btnRetakeAss.setVisibility(View.GONE);
        mButtonReviewAnswer.setVisibility(View.GONE);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorWhite));
        textTitle.setText(getResources().getString(R.string.myProgressTitle));

        if (modelAdaptiveHeader.getStatus().equalsIgnoreCase("Passed")) {
            mFailLayout.setVisibility(View.GONE);
            mPassLayout.setVisibility(View.VISIBLE);

            // Same as in setAssessmentResult: while isReviewApplicable is not yet set by the review
            // call, the review button stays hidden.
            if ("yes".equalsIgnoreCase(isReviewApplicable)) {
                mButtonReviewAnswer.setVisibility(View.VISIBLE);
            } else {
                mButtonReviewAnswer.setVisibility(View.GONE);
            }
        } else if (modelAdaptiveHeader.getStatus().equalsIgnoreCase("failed")) {
            mPassLayout.setVisibility(View.GONE);
            mFailLayout.setVisibility(View.VISIBLE);

            mButtonReviewAnswer.setVisibility(View.GONE);
        }
        float obtainedMarks = modelAdaptiveHeader.getObtainedMarks();
        int totalMarks = modelAdaptiveHeader.getTotalMarks();

        mObtainedMarks.setText(obtainedMarks + "");
        mTotalMarks.setText(String.valueOf(totalMarks));

        // The cast drops the fraction instead of rounding, so 33.9 shows as "33". With a zero
        // total, the float division gives infinity. The int cast clamps that to 2147483647, and
        // the cut below leaves "21474".
        float perc = (obtainedMarks * 100) / totalMarks;
        String percentage = String.valueOf((int) perc);
        // keep at most five characters of the percentage
        percentage = percentage.substring(0, Math.min(5, percentage.length()));
        // Unlike setAssessmentResult, the adaptive result ignores the show-result settings and
        // always shows the score.
        mPercentage.setText(percentage);
    }
}
