/*
 * Shows one development plan: a header with its status, progress bar, banner image, code, title
 * and description, and a horizontal list of the plan's courses loaded from the course API.
 * onCreateView binds the views and takes the plan and config value from the hosting
 * CourseDetailsNewActivity. When the device is online it then calls setDevView to fill the header
 * and getDevCourses to fetch the list. The first course, and later any tapped course, goes through
 * getCourseModules, which stores the fetched course on the host activity and swaps a
 * FragmentCourseDetails into the courseContainer_dev container. The certificate and feedback
 * buttons check connectivity and the plan status, then open CertificateActivity, ask the server
 * through isDevFeedbackSubmitted, or show a CustomAlertDialog message. The methods share the
 * bearer string access_token, the Retrofit services built in onCreateView and the host activity
 * reference, so onCreateView must run before any of them.
 */
package com.zennenor.eshiksha.view.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterAllCourses;
import com.zennenor.eshiksha.adapter.AdapterSectionModulesExpandable;
import com.zennenor.eshiksha.adapter.AdapterSections;
import com.zennenor.eshiksha.dialog.CourseDescriptionDialog;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.dialog.SelectModuleLanguageDialog;
import com.zennenor.eshiksha.model.ModelAdditioalResources;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelCourseDetails;
import com.zennenor.eshiksha.model.ModelCourseModules;
import com.zennenor.eshiksha.model.ModelDevelopmentPlansResponse;
import com.zennenor.eshiksha.model.ModelGetMultiLangModule;
import com.zennenor.eshiksha.model.ModelPreReqStatus;
import com.zennenor.eshiksha.model.ModelRequestForCourse;
import com.zennenor.eshiksha.model.ModelSection;
import com.zennenor.eshiksha.offline.databasefunctions.CRUDOperationsCourse;
import com.zennenor.eshiksha.offline.models.CourseValues;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.view.ActivityYouTubePlayer;
import com.zennenor.eshiksha.view.CertificateActivity;
import com.zennenor.eshiksha.view.CourseDetailsNewActivity;
import com.zennenor.eshiksha.view.FeedbackActivity;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentDevPlanCourseDetails extends Fragment {
    /**
     * Intent extra key under which the certificate button passes the plan id to
     * CertificateActivity; it is public and static so the receiving screen can read the same key.
     */
    public static String COURSE_ID_KEY = "CourseID";
    private static final String TAG = "FragmentCOurse";
    /**
     * Both animations are loaded from anim resources in onCreateView after the network work has
     * been started.
     */
    Animation slide_down, slide_up;
    int positionNew;
    /**
     * Editor for the "courseApplicabilityPreference" file, created in onCreateView from
     * sharedpreferences.
     */
    SharedPreferences.Editor editor;
    View rootView;
    /**
     * Retrofit service on the course base URL; every request in this class (course list, modules,
     * feedback checks, SCORM sync, course requests) is sent through it.
     */
    APIInterface courseBaseAPIService;
    /**
     * Retrofit service on the user base URL, built in onCreateView alongside the course service.
     */
    APIInterface userBaseAPIService;
    @BindView(R.id.courseModulesRecyclerView)
    RecyclerView recyclerCourseList;
    @BindView(R.id.courseProgress)
    ProgressBar mCourseProgress;

    /**
     * Status label that setDevView fills with the English text "In Progress", "Completed" or "Not
     * Started".
     */
    @BindView(R.id.text_course_status)
    AppCompatTextView course_status;

    /**
     * Banner image loaded with Glide in setDevView from the plan's thumbnail path, or set to the
     * course_details_banner mipmap when that path is empty.
     */
    @BindView(R.id.courseImage)
    public AppCompatImageView mCourseImage;
    @BindView(R.id.courseTypeImage)
    AppCompatImageView mCourseTypeImage;
    @BindView(R.id.courseTitle)
    AppCompatTextView mCourseTitle;
    @BindView(R.id.courseCode)
    AppCompatTextView mCourseCode;
    @BindView(R.id.courseLanguage)
    AppCompatTextView mCourseLanguage;
    @BindView(R.id.courseType)
    AppCompatTextView mCourseType;
    @BindView(R.id.daysLeft)
    AppCompatTextView mDaysLeft;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.textReview)
    AppCompatTextView textReview;
    @BindView(R.id.textExpiry)
    AppCompatTextView textExpiry;
    /**
     * Bound to R.id.assessmentLayout; setButtons hides it when the course has no post-assessment.
     */
    @BindView(R.id.assessmentLayout)
    LinearLayout layoutAssessment;
    @BindView(R.id.preAssLayout)
    LinearLayout layoutPreAss;
    /**
     * Feedback row; setDevView hides it when the plan has no usable feedback id, and setButtons
     * hides it when the course has no feedback.
     */
    @BindView(R.id.layoutFeedback)
    LinearLayout layoutFeedback;
    /**
     * Certificate row; setButtons hides it when the course issues no certificate.
     */
    @BindView(R.id.layoutCertificate)
    LinearLayout layoutCertificate;

    @BindView(R.id.layoutManagerEval)
    LinearLayout layout_managereval;
    @BindView(R.id.additionalResourcesIcon)
    AppCompatImageView additional_resources;

    @BindView(R.id.discussionForumIcon)
    AppCompatImageView mDiscussionForum;
    @BindView(R.id.disscussionForum)
    AppCompatImageView externalicon;
    /**
     * Request button bound from the layout; the request and CheckCourseStatus paths update
     * requestExternal, not this button.
     */
    @BindView(R.id.requestNew)
    AppCompatButton requestNew;
    @BindView(R.id.requestLayout)
    RelativeLayout requestLayout;
    /**
     * Progress bar shown while a module, additional-resource or YouTube path request runs, and
     * hidden again from the matching callback.
     */
    @BindView(R.id.levelProgress)
    ProgressBar mProgressBar;
    @BindView(R.id.buttonOJT)
    AppCompatImageView mButtonOjt;

    @BindView(R.id.buttonFeedback)
    AppCompatImageView mButtonFeedback;
    @BindView(R.id.buttonAssessment)
    AppCompatImageView mButtonAssessment;
    @BindView(R.id.buttonAdaptiveLearning)
    AppCompatImageView mButtonAdaptiveLearning;
    @BindView(R.id.buttonAI)
    AppCompatImageView mButtonAI;
    /**
     * Bound to R.id.layoutAssessment; setButtons shows or hides it according to
     * isAdaptiveLearning.
     */
    @BindView(R.id.layoutAssessment)
    LinearLayout layoutAdaptiveLearning;
    @BindView(R.id.buttonPreAssessment)
    AppCompatImageView mButtonPreAssessment;
    @BindView(R.id.buttonCertificate)
    AppCompatImageView mButtonCertificate;
    @BindView(R.id.manager_button)
    AppCompatImageView mButtonmanagereval;
    @BindView(R.id.buttonLayout)
    LinearLayout mButtonLayout;
    @BindView(R.id.positive_points_courses)
    AppCompatTextView mPointsVal;
    @BindView(R.id.titleCourseDuration)
    AppCompatTextView titleCourseDuration;
    @BindView(R.id.duration)
    AppCompatTextView mDurationVal;
    @BindView(R.id.layoutCompletionPeriod)
    RelativeLayout mCompletionPeriod;
    @BindView(R.id.courseProgressLayout)
    RelativeLayout mCourseProgressLayout;
    @BindView(R.id.titleCourseDescription)
    AppCompatTextView titleCourseDescription;
    @BindView(R.id.imgDesciption)
    AppCompatImageView imgDesciption;
    @BindView(R.id.buttonAssignment)
    AppCompatImageView mButtonAssignment;
    @BindView(R.id.layoutAssignment)
    LinearLayout layoutAssignment;
    @BindView(R.id.level_ojt)
    LinearLayout layoutojt;
    /**
     * Spinner that the course-list callbacks hide on an empty, null or failed response and on
     * enroll or request clicks from the adapter.
     */
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Message shown by getCourseModules when the module request returns no body or a code other
     * than 200, and hidden again on success.
     */
    @BindView(R.id.courseNotAvailable)
    AppCompatTextView mCourseNotAvailable;
    @BindView(R.id.enrollLayout)
    RelativeLayout enrollLayout;

    @BindView(R.id.request)
    AppCompatButton request;
    /**
     * Label that requestForCourse and CheckCourseStatus change to "Requested" once the server
     * reports the request.
     */
    @BindView(R.id.requestExternal)
    AppCompatButton requestExternal;
    @BindView(R.id.requested)
    AppCompatButton requested;
    SelectModuleLanguageDialog moduleLanguageDialog;
    private ModelPreReqStatus preReqStatus;
    private List<ModelCourseModules> tempCourseModulesList = new ArrayList<>();
    /**
     * Language code for module content; getYoutubePath takes its own langCode parameter, which
     * shadows this field.
     */
    private String langCode = "";
    /**
     * Cached copy of the "isCourseApplicable" preference; getCourseModules and setButtons re-read
     * it, falling back to the current value when the key is absent.
     */
    private boolean isCourseApplicable = false;
    /**
     * No method in this class assigns it, so it keeps its initial false and the !isCourseExpired
     * guards in setButtons always pass.
     */
    private boolean isCourseExpired = false;
    /**
     * Course configuration type copied from the host activity in onCreateView.
     */
    private String courseConfigValue = "";
    private AdapterSections adapterSections;
    private AdapterAllCourses adapterAllCourses;
    private AdapterSectionModulesExpandable adapterModules;
    ModelCourseModules modelCourseModulesNew;
    Bundle bundle;
    /**
     * Courses of the plan; getDevCourses appends each non-empty response with addAll and hands
     * this same list to AdapterAllCourses, so a repeated fetch adds to the earlier entries rather
     * than replacing them.
     */
    private List<ModelCourseDetails> courseDetailsList = new ArrayList<>();
    List<ModelSection> modelSectionList;
    CourseDescriptionDialog descriptionDialog;
    List<ModelGetMultiLangModule> multiLangModules;
    List<ModelGetMultiLangModule> multiLangModuleList;
    /**
     * Authorization header value built as token type, one space, then access token; for example a
     * type "T" and token "k" give "T k". Stays empty if the session read in onCreateView throws.
     */
    String access_token = "";
    private boolean isModuleExpanded = false;

    /**
     * Plan shown by this fragment; read from the "courseDetails" argument and then replaced by the
     * host activity's field in onCreateView.
     */
    ModelDevelopmentPlansResponse modelDevelopmentPlansResponse;

    /**
     * Host activity cast in onCreateView; the fragment therefore has to be hosted by
     * CourseDetailsNewActivity, or the cast throws ClassCastException before any view is set up.
     */
    CourseDetailsNewActivity courseDetailsActivity;
    /**
     * Local database helper that sendSCORMData uses to mark synced course values as sent.
     */
    CRUDOperationsCourse crudOperationsCourse;
    /**
     * Preference file "courseApplicabilityPreference", holding the "isCourseApplicable" flag that
     * other screens write and this fragment reads.
     */
    SharedPreferences sharedpreferences;

    /**
     * Cuts a text view down to a line limit and appends expandText, but only after the next layout
     * pass, because line ends are unknown until then. The first nine characters of expandText get
     * a bold span, so expandText must be at least nine characters long or setSpan throws; that
     * exception is swallowed by the empty catch. The view's original text is kept as its tag on
     * the first call only, so later calls leave that stored text alone.
     */
    public void makeTextViewResizable(final AppCompatTextView tv, final int maxLine, final String expandText, final boolean viewMore) {
        try {
            SpannableStringBuilder sb = new SpannableStringBuilder(expandText);
            sb.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, 9, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            if (tv.getTag() == null) {
                tv.setTag(tv.getText());
            }
            // The try around this covers only the span and the listener registration; errors
            // raised later inside onGlobalLayout are not caught here.
            tv.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Removing the listener first stops the setText below from triggering
                            // another layout callback and truncating the text again.
                            tv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            String text;
                            int lineEndIndex;
                            // With maxLine 0 the text is cut at the end of the first line, leaving
                            // room for expandText; for example, if line one ends at index 40 and
                            // expandText is "View More" (9 chars), characters 0 to 31 are kept (40
                            // - 9 + 1 = 32) and then "..." and "View More" follow.
                            if (maxLine == 0) {
                                lineEndIndex = tv.getLayout().getLineEnd(0);
                                text = tv.getText().subSequence(0, lineEndIndex - expandText.length() + 1) + "..." + sb.toString();
                            } else if (maxLine > 0 && tv.getLineCount() >= maxLine) {
                                lineEndIndex = tv.getLayout().getLineEnd(maxLine - 1);
                                text = tv.getText().subSequence(0, lineEndIndex - expandText.length() + 1) + "..." + sb.toString();
                            } else {
                                lineEndIndex = tv.getLayout().getLineEnd(tv.getLayout().getLineCount() - 1);
                                text = tv.getText().subSequence(0, lineEndIndex) + " " + expandText;
                            }
                            tv.setText(text);
                            // LinkMovementMethod makes clickable spans inside the text react to
                            // taps.
                            tv.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    });

        } catch (Exception e) {
        }
    }

    /**
     * Only passes the call to the superclass; all setup happens in onCreateView.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_devplan_course_details, container, false);
        // Binding has to happen before any @BindView field is touched, and setDevView below writes
        // to many of them.
        ButterKnife.bind(this, rootView);
        courseDetailsActivity = (CourseDetailsNewActivity) getActivity();
        crudOperationsCourse = new CRUDOperationsCourse(getContext());
        try {
            // The session, service and argument reads share one try; if an early step throws (for
            // example when no login response is stored), the later steps in the block are skipped
            // and access_token stays empty.
            sharedpreferences = getActivity().getSharedPreferences("courseApplicabilityPreference", Context.MODE_PRIVATE);
            editor = sharedpreferences.edit();
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            userBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
            // Built once here; every request below sends this same string as its authorization
            // argument.
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            bundle = this.getArguments();
            if (bundle != null) {
                modelDevelopmentPlansResponse = (ModelDevelopmentPlansResponse) bundle.getParcelable("courseDetails");
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }




        // The host activity's plan overrides the argument read above, so a plan that is null there
        // makes setDevView throw, and the catch below turns that into the generic toast.
        modelDevelopmentPlansResponse = courseDetailsActivity.modelDevelopmentPlansResponse;
        // Config type from the host activity, stored for this fragment.
        courseConfigValue = courseDetailsActivity.courseConfigType;


        try {
            // When offline, neither the header nor the course list is filled, and the views keep
            // their layout defaults until the fragment is created again.
            if (Connectivity.isConnected(courseDetailsActivity)) {
                setDevView();
                getDevCourses();
            }
        } catch (Exception e) {
            // Any exception from setDevView or from starting the course-list request ends up here
            // as a short "something went wrong" toast.
            Toast.makeText(courseDetailsActivity, courseDetailsActivity.getResources().getString(R.string.something_went_wrong_text), Toast.LENGTH_SHORT).show();
        }

        slide_down = AnimationUtils.loadAnimation(getActivity(),
                R.anim.slide_out_anim);
        slide_up = AnimationUtils.loadAnimation(getActivity(),
                R.anim.slide_up_anim);


        // Opens the full-screen description dialog only when the plan's about text is present and
        // non-empty; otherwise a tap does nothing.
        titleCourseDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (modelDevelopmentPlansResponse.getAboutPlan() != null && !modelDevelopmentPlansResponse.getAboutPlan().isEmpty() && !modelDevelopmentPlansResponse.getAboutPlan().equalsIgnoreCase("")) {
                    descriptionDialog = new CourseDescriptionDialog(getActivity(), modelDevelopmentPlansResponse.getAboutPlan());
                    descriptionDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    descriptionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    descriptionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            descriptionDialog.dismiss();
                        }
                    });
                    descriptionDialog.show();
                }
            }
        });


        // Checks connectivity first, then whether the plan status equals "completed" ignoring
        // case; only then is CertificateActivity opened with the plan id and a "dev_plan" flag of
        // true.
        mButtonCertificate.setOnClickListener(view -> {
            if (Connectivity.isConnected(courseDetailsActivity)) {
                if ("completed".equalsIgnoreCase(modelDevelopmentPlansResponse.getStatus())) {
                    Intent intent = new Intent(courseDetailsActivity, CertificateActivity.class);
                    intent.putExtra(COURSE_ID_KEY, modelDevelopmentPlansResponse.getId());
                    intent.putExtra("dev_plan", true);
                    startActivity(intent);

                } else {
                    // An unfinished plan gets a cancelable "incomplete" dialog whose OK button
                    // just closes it.
                    ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                    modelAlertDialog.setSuccess(false);
                    modelAlertDialog.setInfo(false);
                    modelAlertDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                    modelAlertDialog.setAlertMsg(getResources().getString(R.string.completeallCourse));
                    modelAlertDialog.setPositiveEnabled(true);
                    modelAlertDialog.setNegativeEnabled(false);
                    modelAlertDialog.setNeutralEnabled(false);
                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                    CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
                    customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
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
            } else {
                // Offline: the dialog cannot be cancelled by Back or by touching outside, so OK is
                // the only way to close it.
                ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                modelAlertDialog.setSuccess(false);
                modelAlertDialog.setInfo(false);
                modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
                modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
                modelAlertDialog.setPositiveEnabled(true);
                modelAlertDialog.setNegativeEnabled(false);
                modelAlertDialog.setNeutralEnabled(false);
                modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
                customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                customAlertDialog.setCancelable(false);
                customAlertDialog.setCanceledOnTouchOutside(false);
                customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                    @Override
                    public void onClick() {
                        customAlertDialog.dismiss();
                    }
                });
                customAlertDialog.show();
            }
        });

        // Three checks in order: connectivity, the plan's feedback switch, then status. A
        // completed plan only gets a notice, and any other status asks the server whether plan
        // feedback was already given.
        mButtonFeedback.setOnClickListener(view -> {
            if (Connectivity.isConnected(courseDetailsActivity)) {
                if (modelDevelopmentPlansResponse.isEnableFeedback()) {
                    if ("completed".equalsIgnoreCase(modelDevelopmentPlansResponse.getStatus())) {
                        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                        modelAlertDialog.setSuccess(true);
                        modelAlertDialog.setInfo(false);
                        modelAlertDialog.setAlertTitle(getResources().getString(R.string.completeTitle));
                        modelAlertDialog.setAlertMsg(getResources().getString(R.string.completed_Feedback));
                        modelAlertDialog.setPositiveEnabled(true);
                        modelAlertDialog.setNegativeEnabled(false);
                        modelAlertDialog.setNeutralEnabled(false);
                        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                        CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
                        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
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
                    } else {
                        // Both ids are passed as strings; isDevFeedbackSubmitted parses the entity
                        // id back with Integer.parseInt, so the plan id must be numeric.
                        isDevFeedbackSubmitted(String.valueOf(modelDevelopmentPlansResponse.getId()), String.valueOf(modelDevelopmentPlansResponse.getFeedbackId()));
                    }
                } else {
                    // With plan feedback switched off, the same "complete all courses" message as
                    // the certificate button is shown.
                    ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                    modelAlertDialog.setSuccess(false);
                    modelAlertDialog.setInfo(false);
                    modelAlertDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                    modelAlertDialog.setAlertMsg(getResources().getString(R.string.completeallCourse));
                    modelAlertDialog.setPositiveEnabled(true);
                    modelAlertDialog.setNegativeEnabled(false);
                    modelAlertDialog.setNeutralEnabled(false);
                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                    CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
                    customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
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
            } else {
                // Offline variant; like the certificate case it is not cancelable.
                ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                modelAlertDialog.setSuccess(false);
                modelAlertDialog.setInfo(false);
                modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
                modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
                modelAlertDialog.setPositiveEnabled(true);
                modelAlertDialog.setNegativeEnabled(false);
                modelAlertDialog.setNeutralEnabled(false);
                modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
                customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                customAlertDialog.setCancelable(false);
                customAlertDialog.setCanceledOnTouchOutside(false);
                customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                    @Override
                    public void onClick() {
                        customAlertDialog.dismiss();
                    }
                });
                customAlertDialog.show();
            }
        });


        return rootView;
    }

    /**
     * Fills the plan header from modelDevelopmentPlansResponse: status text and progress, feedback
     * and certificate icons, banner image, code, title and description. The status maps
     * "inprogress" to 50, "completed" to 100, and anything else or null to 0 with "Not Started",
     * all compared ignoring case.
     */
    private void setDevView() {
        if (modelDevelopmentPlansResponse.getStatus() != null) {
            if (modelDevelopmentPlansResponse.getStatus().equalsIgnoreCase("inprogress")) {
                course_status.setText("In Progress");
                mCourseProgress.setProgress(50);
                mCourseProgress.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bg_tint_inprogress));
            } else if (modelDevelopmentPlansResponse.getStatus().equalsIgnoreCase("completed")) {
                course_status.setText("Completed");
                mCourseProgress.setProgress(100);
                mCourseProgress.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bg_tint_completed));
            } else {
                course_status.setText("Not Started");
                mCourseProgress.setProgress(0);
                mCourseProgress.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bg_tint_inprogress));
            }
        } else {
            course_status.setText("Not Started");
            mCourseProgress.setProgress(0);
            mCourseProgress.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bg_tint_inprogress));
        }


        // String.valueOf gives the text "null" for a null object, so the checks below compare
        // against "null" and "0" as well as the empty string.
        String feedbackId = String.valueOf(modelDevelopmentPlansResponse.getFeedbackId());


        // First pass: hides the feedback row when there is no usable id, otherwise shows it with
        // the completed icon only when feedback is enabled and the plan is completed.
        if (feedbackId.isEmpty() || feedbackId.equalsIgnoreCase("") || feedbackId.equals("0") || feedbackId.equals("null")) {
            layoutFeedback.setVisibility(View.GONE);
        } else {
            layoutFeedback.setVisibility(View.VISIBLE);
            if (modelDevelopmentPlansResponse.isEnableFeedback() && ("completed".equalsIgnoreCase(modelDevelopmentPlansResponse.getStatus()))) {
                mButtonFeedback.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.feedback_completed));
            } else {
                mButtonFeedback.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.feedback_two));
            }
        }
        // Second pass, applied after the first: an in-progress plan with feedback enabled gets the
        // completed-style icon on an enabled button, and the button is animated through
        // CommonFunctions.startAnimation.
        if (feedbackId != null && !feedbackId.isEmpty() && !feedbackId.equalsIgnoreCase("") && !feedbackId.equals("null") && !feedbackId.equals("0")) {
            if (modelDevelopmentPlansResponse.isEnableFeedback() && ("inprogress".equalsIgnoreCase(modelDevelopmentPlansResponse.getStatus()))) {
                mButtonFeedback.setVisibility(View.VISIBLE);
                mButtonFeedback.setEnabled(true);
                mButtonFeedback.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.feedback_completed));
                CommonFunctions.startAnimation(mButtonFeedback);
            }
        } else {
            layoutFeedback.setVisibility(View.GONE);
        }

        // The certificate icon reflects completion only; the click handler in onCreateView repeats
        // the same status check before opening the certificate.
        if ("completed".equalsIgnoreCase(modelDevelopmentPlansResponse.getStatus())) {
            mButtonCertificate.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.certificate_completed));
        } else {
            mButtonCertificate.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.certificate_one));
        }
        // The same banner is shown while loading and when loading fails.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.course_details_banner).error(R.mipmap.course_details_banner);


        if (modelDevelopmentPlansResponse.getUploadThumbnail().length() > 0) {
            try {
                String[] fileSplit = modelDevelopmentPlansResponse.getUploadThumbnail().split("/");
                String courseImageName = fileSplit[fileSplit.length - 1];
                String baseUrl = modelDevelopmentPlansResponse.getUploadThumbnail().substring(0, (modelDevelopmentPlansResponse.getUploadThumbnail().length() - courseImageName.length()));
                String myImageUrl;
                // matches needs the whole first segment to equal "assets"; for example
                // "assets/img/a.png" splits to "assets" first and is loaded as IMAGE_BASE_URL
                // followed by "assets/img/a.png".
                if (fileSplit[0].matches("assets")) {
                    myImageUrl = ServiceClass.IMAGE_BASE_URL + modelDevelopmentPlansResponse.getUploadThumbnail();
                    Glide.with(getContext())
                            .load(myImageUrl)
                            .apply(options)
                            .into(mCourseImage);
                    myImageUrl = "https://uat.learning.example/" + modelDevelopmentPlansResponse.getUploadThumbnail();
                } else {
                    String[] urlSplit = modelDevelopmentPlansResponse.getUploadThumbnail().split("://");
                    String courseImage = urlSplit[urlSplit.length - 1];
                    String urlBase = modelDevelopmentPlansResponse.getUploadThumbnail().substring(0, (modelDevelopmentPlansResponse.getUploadThumbnail().length() - courseImage.length()));
                    if (urlBase.matches("https://")) {
                        String imageUrl = modelDevelopmentPlansResponse.getUploadThumbnail();
                        // When blob storage is on, a URL that already contains
                        // CONTENT_TRIM_BASE_URL is kept, and otherwise the first matching marker
                        // (":10000/" or "/org-content/") is replaced by CONTENT_TRIM_BASE_URL; the
                        // tests run in that order, so only one rewrite applies.
                        if (SessionStore.blobStorageStatus) {
                            if (modelDevelopmentPlansResponse.getUploadThumbnail().contains(ServiceClass.CONTENT_TRIM_BASE_URL)) {
                                imageUrl = modelDevelopmentPlansResponse.getUploadThumbnail();
                            } else if (modelDevelopmentPlansResponse.getUploadThumbnail().contains(":10000")) {
                                imageUrl = (modelDevelopmentPlansResponse.getUploadThumbnail().replaceAll(":10000/", ServiceClass.CONTENT_TRIM_BASE_URL));
                            } else if (modelDevelopmentPlansResponse.getUploadThumbnail().contains("/org-content/")) {
                                imageUrl = (modelDevelopmentPlansResponse.getUploadThumbnail().replaceAll("/org-content/", ServiceClass.CONTENT_TRIM_BASE_URL));
                            }
                        }
                        Glide.with(getContext())
                                .load(imageUrl)
                                .apply(options)
                                .into(mCourseImage);

                    } else {
                        // split takes a regular expression in which each "." matches any
                        // character, so the pattern matches any eight characters of the shape
                        // xx/xx/xx. For "../../../content/a.png" the pieces are "" and
                        // "/content/a.png", and the URL becomes IMAGE_BASE_URL without its
                        // trailing slash plus "/content/a.png". With no match, index 1 throws and
                        // the catch leaves the image unchanged.
                        String[] contentImage = modelDevelopmentPlansResponse.getUploadThumbnail().split("../../..");
                        myImageUrl = StringUtils.removeEnd(ServiceClass.IMAGE_BASE_URL, "/") + contentImage[1];
                        Glide.with(getContext())
                                .load(myImageUrl)
                                .apply(options)
                                .into(mCourseImage);
                        myImageUrl = "https://learning.example" + contentImage[1];
                    }
                }
            } catch (Exception ex) {
                ex.getMessage().toString();
            }
        } else {
            // An empty thumbnail path shows the default banner without calling Glide.
            mCourseImage.setImageDrawable(getContext().getDrawable(R.mipmap.course_details_banner));
        }

        // Code and title are set as given; a null value clears the view.
        mCourseCode.setText(modelDevelopmentPlansResponse.getDevelopmentCode());
        mCourseTitle.setText(modelDevelopmentPlansResponse.getDevelopmentName());

        String courseDescription = modelDevelopmentPlansResponse.getAboutPlan();


        // The about text may hold HTML, which Html.fromHtml renders into styled text on the
        // description title.
        if (modelDevelopmentPlansResponse.getAboutPlan() != null && !modelDevelopmentPlansResponse.getAboutPlan().isEmpty() && !modelDevelopmentPlansResponse.getAboutPlan().equalsIgnoreCase("null")) {
            titleCourseDescription.setText(Html.fromHtml(modelDevelopmentPlansResponse.getAboutPlan()));
        }

        // The description icon is hidden when there is no about text, using the same null, empty
        // and "null" tests as above.
        if (courseDescription == null || courseDescription.length() == 0 || courseDescription.equalsIgnoreCase("null")) {
            imgDesciption.setVisibility(View.GONE);
        }
    }


    /**
     * Fetches the plan's courses by plan id and fills the horizontal list. When the list is not
     * empty the first course is loaded into the course container at once, and a click listener
     * routes later taps to getCourseModules. Retrofit runs these callbacks on the main thread, so
     * the views can be touched directly.
     */
    private void getDevCourses()  throws Exception{
        try {
            courseBaseAPIService.getDevelopmentplansCourses(access_token, modelDevelopmentPlansResponse.getId()).enqueue(new Callback<List<ModelCourseDetails>>() {
                @Override
                public void onResponse(@NonNull Call<List<ModelCourseDetails>> call, @NonNull Response<List<ModelCourseDetails>> response) {
                    try {
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                        if (response.body() != null) {
                            if (response.body().size() > 0) {
                                // Appends rather than replaces, so the adapter sees both the
                                // earlier and the new items if this runs more than once.
                                courseDetailsList.addAll(response.body());
                                recyclerCourseList.setLayoutManager(layoutManager);
                                // Besides the list and the recycler, the adapter gets the plan's
                                // isEnforceLinearApproach flag.
                                adapterAllCourses = new AdapterAllCourses(getContext(), courseDetailsList, recyclerCourseList, "false", true, modelDevelopmentPlansResponse.isEnforceLinearApproach());
                                recyclerCourseList.setAdapter(adapterAllCourses);
                                // Loads the first course right away, so the container below the
                                // list is filled without a tap.
                                getCourseModules(false, courseDetailsList.get(0).getCourseURL(), courseDetailsList.get(0).getCourseId());
                                if (adapterAllCourses != null) {
                                    adapterAllCourses.setClickListener(new AdapterAllCourses.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(ModelCourseDetails modelCourseDetails, int position, View view) {
                                            try {
                                                getCourseModules(false, modelCourseDetails.getCourseURL(), modelCourseDetails.getCourseId());
                                            } catch (Exception e) {
                                                // A failure from getCourseModules is rethrown as an
                                                // unchecked exception, because the listener method
                                                // cannot declare checked ones.
                                                throw new RuntimeException(e);
                                            }
                                        }

                                        @Override
                                        public void onEnrollClick(ModelCourseDetails modelCourseDetails, int position, View view) {
                                            // Enroll taps only hide the spinner here.
                                            progressBar.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onRequestClick(ModelCourseDetails modelCourseDetails, int position, View view) {
                                            progressBar.setVisibility(View.GONE);
                                            // Request taps hide the spinner and send a course
                                            // request for that item.
                                            requestForCourse(modelCourseDetails);
                                        }
                                    });
                                }
                            } else {
                                progressBar.setVisibility(View.GONE);
                            }
                        } else {
                            progressBar.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        progressBar.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onFailure(@NonNull Call<List<ModelCourseDetails>> call, @NonNull Throwable t) {
                    try {
                        // On a network failure only the spinner is hidden and the error is logged;
                        // the list stays empty.
                        progressBar.setVisibility(View.GONE);
                        LogPrint.e("ERROR", "" + t.toString());
                    } catch (Exception e) {
                        e.getLocalizedMessage();
                    }
                }
            });
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    /**
     * Fetches the additional resources of an entity by id and opens the first one's path in a
     * browser, built as ServiceClass.BASE_URL plus that path; for example a path "docs/x.pdf"
     * becomes BASE_URL followed by "docs/x.pdf". Entries after the first are ignored, an empty or
     * null list shows "no data", and a code other than 200 or any exception shows "fail to get
     * data".
     */
    private void getAdditionalResources(String id) {

        try {
            courseBaseAPIService.getAdditioalRespurces(access_token, id).enqueue(new Callback<List<ModelAdditioalResources>>() {
                @Override
                public void onResponse(Call<List<ModelAdditioalResources>> call, Response<List<ModelAdditioalResources>> response) {
                    try {
                        mProgressBar.setVisibility(View.GONE);
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                List<ModelAdditioalResources> additioalResources = response.body();
                                if (additioalResources.size() > 0) {
                                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ServiceClass.BASE_URL + additioalResources.get(0).getPathLink()));
                                    startActivity(browserIntent);
                                } else {
                                    Toast.makeText(getContext(), R.string.nodataavailale, Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                Toast.makeText(getContext(), R.string.nodataavailale, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getContext(), R.string.fail_to_get_data, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        mProgressBar.setVisibility(View.GONE);
                        Toast.makeText(getContext(), R.string.fail_to_get_data, Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<List<ModelAdditioalResources>> call, Throwable t) {
                    mProgressBar.setVisibility(View.GONE);
                    Toast.makeText(getContext(), R.string.fail_to_get_data, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            mProgressBar.setVisibility(View.GONE);
            Toast.makeText(getContext(), R.string.fail_to_get_data, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Replaces whatever is in courseContainer_dev with a new FragmentCourseDetails for the given
     * course, flagged with "dev_plan" true. The transaction is not added to the back stack, so
     * Back does not step through earlier courses. It is called from a network callback, and a
     * commit after the activity has saved its state throws IllegalStateException, which the
     * caller's catch absorbs.
     */
    private void navigateToCourseDetails(ModelCourseDetails details) {
        Bundle bundle = new Bundle();
        Fragment fragment = new FragmentCourseDetails();
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        bundle.putParcelable("courseDetails", details);
        bundle.putBoolean("dev_plan", true);
        fragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.courseContainer_dev, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Loads one course by id, shows mProgressBar while it runs, and refreshes isCourseApplicable
     * from preferences. On a 200 response with a body the course is stored on the host activity
     * with the given URL copied onto it. With isRefresh false the course fragment is shown; with
     * true a "value_changed_refresh" broadcast is sent for listening screens. Both calls in this
     * class pass false.
     */
    private void getCourseModules(boolean isRefresh, String courseurl, int courseId) throws Exception {

        mProgressBar.setVisibility(View.VISIBLE);
        isCourseApplicable = sharedpreferences.getBoolean("isCourseApplicable", isCourseApplicable);
        courseBaseAPIService.getCourseModules(access_token, courseId).enqueue(new Callback<ModelCourseDetails>() {

            @Override
            public void onResponse(@NonNull Call<ModelCourseDetails> call, @NonNull Response<ModelCourseDetails> response) {

                try {
                    mProgressBar.setVisibility(View.GONE);
                    // Both a body and a raw code of 200 are needed; any other result shows the
                    // "course not available" message and leaves the current container as it was.
                    if (response.body() != null && response.raw().code() == 200) {
                        courseDetailsActivity.modelCourseDetails = response.body();

                        // The module response is stamped with the URL taken from the list item, so
                        // the course fragment and the host activity see the same URL the list had.
                        courseDetailsActivity.modelCourseDetails.setCourseURL(courseurl);
                        mCourseNotAvailable.setVisibility(View.GONE);
                        if (!isRefresh) {
                            navigateToCourseDetails(courseDetailsActivity.modelCourseDetails);
                        } else {
                            Intent intent = new Intent("value_changed_refresh");
                            getContext().sendBroadcast(intent);
                        }
                    } else {
                        mCourseNotAvailable.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ModelCourseDetails> call, @NonNull Throwable t) {

                try {
                    // On failure only the progress bar is hidden; the container keeps the previous
                    // course.
                    mProgressBar.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }

            }
        });
    }

    /**
     * Warning about enrollment whose OK button both closes the dialog and finishes the host
     * activity, leaving this screen.
     */
    private void showEnrollWarningDialog() {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(true);
        modelAlertDialog.setInfo(true);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.warning));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.course_enroll_warning));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(getContext(), modelAlertDialog);
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                getActivity().finish();
            }
        });
        customAlertDialog.show();
    }

    /**
     * Tells the user to finish the named prerequisite course first. OK opens a new
     * CourseDetailsNewActivity for that course, with its id under "CourseID" and a "fromPreReq"
     * marker, then finishes the current activity.
     */
    private void showPreReqDialog(ModelPreReqStatus modelPreReqStatus) {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(true);
        modelAlertDialog.setInfo(true);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.warning));
        // The message is assembled in English around the prerequisite's course name rather than
        // taken from a string resource.
        modelAlertDialog.setAlertMsg("Please Complete " + modelPreReqStatus.getCourseName() + " Course first");
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(getContext(), modelAlertDialog);
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                Intent intent = new Intent(getContext(), CourseDetailsNewActivity.class);
                intent.putExtra("CourseID", modelPreReqStatus.getCourseId());
                intent.putExtra("fromPreReq", "fromPreReq");
                startActivity(intent);
                getActivity().finish();
            }
        });
        customAlertDialog.show();
    }

    /**
     * Asks for the module's content path in the given language and plays the first result's
     * YouTube id in ActivityYouTubePlayer. A null body throws inside the try, and the catch hides
     * the progress bar and logs the exception.
     */
    private void getYoutubePath(ModelCourseDetails modelCourseDetails, ModelCourseModules modelCourseModules, String langCode) {
        try {
            mProgressBar.setVisibility(View.VISIBLE);
            courseBaseAPIService.getMultiLangOnlinePath(access_token, modelCourseDetails.getCourseId(), modelCourseModules.getModuleId(), langCode).enqueue(new Callback<List<ModelGetMultiLangModule>>() {
                @Override
                public void onResponse(Call<List<ModelGetMultiLangModule>> call, Response<List<ModelGetMultiLangModule>> response) {
                    try {
                        // Only a 200 response with at least one entry launches the player; other
                        // cases show a server error toast.
                        if (response.code() == 200 && response.body().size() > 0) {
                            String youTubeVideoId = response.body().get(0).getYouTubeVideoId();
                            lauchYouTubeVideo(youTubeVideoId);
                            mProgressBar.setVisibility(View.GONE);
                        } else {
                            Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        mProgressBar.setVisibility(View.GONE);
                        LogPrint.e("TAG", "Exception" + ex.toString());
                    }
                }

                @Override
                public void onFailure(Call<List<ModelGetMultiLangModule>> call, Throwable t) {
                    mProgressBar.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    /**
     * Asks whether feedback for the plan was already submitted. The entity id must parse as an
     * int, or Integer.parseInt throws at the call site. True shows the "feedback completed" toast.
     * False opens FeedbackActivity with the plan id under "courseID", "moduleId" and "DPId" and
     * the feedback id under "feedbackId". A null body fails on unboxing and is swallowed.
     */
    private void isDevFeedbackSubmitted(String entityId, String feedbackId) {
        courseBaseAPIService.isDevFeedbackSubmitted(access_token, Integer.parseInt(entityId)).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(@NonNull Call<Boolean> call, @NonNull Response<Boolean> response) {
                try {
                    if (response.body()) {
                        Toast.makeText(courseDetailsActivity, getResources().getString(R.string.feedback_completed), Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(courseDetailsActivity, FeedbackActivity.class);
                        intent.putExtra("courseID", entityId);
                        intent.putExtra("feedbackId", feedbackId);
                        intent.putExtra("moduleId", entityId);
                        intent.putExtra("DPId", entityId);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }

            @Override
            public void onFailure(@NonNull Call<Boolean> call, @NonNull Throwable t) {

            }
        });
    }


    /**
     * Course-level counterpart of isDevFeedbackSubmitted: sends the course id, 0 as the second id
     * and the OJT flag. If feedback already exists a toast is shown that depends on isOJT;
     * otherwise FeedbackActivity opens with the course id, feedback id and "isOJT" extras.
     */
    private void isFeedbackSubmitted(String entityId, String feedbackId, boolean isOJT) {
        courseBaseAPIService.isCourseFeedbackSubmitted(access_token, Integer.parseInt(entityId), 0, isOJT).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(@NonNull Call<Boolean> call, @NonNull Response<Boolean> response) {
                try {
                    if (response.body()) {
                        if (isOJT) {
                            Toast.makeText(courseDetailsActivity, getResources().getString(R.string.completed_Ojt), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(courseDetailsActivity, getResources().getString(R.string.feedback_completed), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Intent intent = new Intent(courseDetailsActivity, FeedbackActivity.class);
                        intent.putExtra("courseID", entityId);
                        intent.putExtra("feedbackId", feedbackId);
                        intent.putExtra("isOJT", isOJT);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }

            @Override
            public void onFailure(@NonNull Call<Boolean> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Static so it can be used with any Context; shows a cancelable "failure / no app available"
     * dialog whose OK button only closes it.
     */
    private static void ShowAlert(Context context) {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(context.getResources().getString(R.string.failure));
        modelAlertDialog.setAlertMsg(context.getResources().getString(R.string.no_app_aval));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(context.getResources().getString(R.string.ok));
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(context, modelAlertDialog);
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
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

    /**
     * Same non-cancelable "no connection" dialog as the button handlers build inline, with OK as
     * the only way out.
     */
    private void noInternetMessage() {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(false);
        customAlertDialog.setCanceledOnTouchOutside(false);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
            }
        });
        customAlertDialog.show();
    }

    /**
     * Uploads locally stored course values and, when the server answers, marks each one as sent
     * (isSent = 1) in the local database. Retrofit calls onResponse for any HTTP status, so an
     * error status also marks them sent. A network failure leaves them unsent for a later attempt.
     */
    private void sendSCORMData(List<CourseValues> courseValuesList) {
        courseBaseAPIService.postBookmarkingDataSync(access_token, courseValuesList).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                try {
                    for (CourseValues values : courseValuesList) {
                        values.setIsSent(1);
                        crudOperationsCourse.updateCourseVar(values);
                    }
                } catch (Exception ignored) {
                }

            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {

            }
        });
    }

    /**
     * Sets the course-level action icons from one ModelCourseDetails and copies each feature's
     * enabled flag onto the host activity. Missing features have their row hidden and their
     * activity flag cleared. A priority chain then animates at most one next step: pending
     * pre-assessment, then a ready post-assessment, then pending feedback, then a pending
     * assignment. Completed feedback and certificate state are applied last and can override the
     * chain's icon.
     */
    private void setButtons(ModelCourseDetails modelCourseDetails) throws Exception {
        isCourseApplicable = sharedpreferences.getBoolean("isCourseApplicable", isCourseApplicable);
        if (modelCourseDetails.isAssessment()) {
            mButtonAssessment.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.assessment_two));
            if (!isCourseExpired) {
                courseDetailsActivity.isAssessmentEnabled = true;
            }
        } else {
            layoutAssessment.setVisibility(View.GONE);
            courseDetailsActivity.isAssessmentEnabled = false;
        }
        if (modelCourseDetails.isAdaptiveLearning()) {
            layoutAdaptiveLearning.setVisibility(View.VISIBLE);
        } else {
            layoutAdaptiveLearning.setVisibility(View.GONE);
        }
        if (modelCourseDetails.isPreAssessment()) {
            mButtonPreAssessment.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.pre_ass_two));
            if (!isCourseExpired) {
                courseDetailsActivity.isPreAssessmentEnabled = true;
            }
        } else {
            layoutPreAss.setVisibility(View.GONE);
            courseDetailsActivity.isPreAssessmentEnabled = false;
        }
        if (modelCourseDetails.isFeedback()) {
            mButtonFeedback.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.feedback_two));
            if (!isCourseExpired) {
                courseDetailsActivity.isFeedbackEnabled = true;
            }
        } else {
            layoutFeedback.setVisibility(View.GONE);
            courseDetailsActivity.isFeedbackEnabled = false;
        }
        if (modelCourseDetails.isOJT()) {
            mButtonOjt.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.ojt_icon));
            mButtonOjt.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimaryYellow));
            if (!isCourseExpired) {
                courseDetailsActivity.isOjtEnabled = true;
            }
        } else {
            layoutojt.setVisibility(View.GONE);
            courseDetailsActivity.isOjtEnabled = false;
        }
        if (modelCourseDetails.isManagerEvaluation()) {
            if (!isCourseExpired) {
                mButtonmanagereval.setEnabled(true);
            }
            mButtonmanagereval.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.manager_evaluation_icon));
            mButtonmanagereval.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimaryYellow));
        } else {
            layout_managereval.setVisibility(View.GONE);
            mButtonmanagereval.setEnabled(false);
        }

        if (modelCourseDetails.isAssignment()) {
            mButtonAssignment.setEnabled(true);
            mButtonAssignment.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.assignment_new));
            if (!isCourseExpired) {
                courseDetailsActivity.isAssignmentEnabled = true;
            }
        } else {
            layoutAssignment.setVisibility(View.GONE);
            mButtonAssignment.setEnabled(false);
            courseDetailsActivity.isAssignmentEnabled = false;
        }
        if (modelCourseDetails.isCertificateIssued()) {
            mButtonCertificate.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.certificate_one));
            courseDetailsActivity.isCertificateEnabled = true;
        } else {
            layoutCertificate.setVisibility(View.GONE);
            courseDetailsActivity.isCertificateEnabled = false;
        }
        // A "Pending" manager evaluation, matched ignoring case, is tinted yellow and any other
        // value green; the icon is the same in both cases.
        if (modelCourseDetails.getManagerEvalStatus().equalsIgnoreCase("Pending")) {
            mButtonmanagereval.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.manager_evaluation_icon));
            mButtonmanagereval.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimaryYellow));
        } else {
            mButtonmanagereval.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.manager_evaluation_icon));
            mButtonmanagereval.setColorFilter(ContextCompat.getColor(getContext(), R.color.green));
        }


        // Highest priority: a pre-assessment that is not yet done animates that button and stops
        // animation on the other four.
        if (modelCourseDetails.isPreAssessment() && !CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails)) {
            mButtonPreAssessment.setVisibility(View.VISIBLE);
            mButtonPreAssessment.setEnabled(true);
            mButtonPreAssessment.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.pre_ass_two));
            CommonFunctions.startAnimation(mButtonPreAssessment);
            CommonFunctions.stopAnimation(mButtonFeedback);
            CommonFunctions.stopAnimation(mButtonAssessment);
            CommonFunctions.stopAnimation(mButtonAssignment);
            CommonFunctions.stopAnimation(mButtonCertificate);
        } else if ((modelCourseDetails.isAssessment()
                && !CommonFunctions.isCoursePostAssessmentCompleted(modelCourseDetails)
                && CommonFunctions.isAllModuleCompleted(modelCourseDetails)
                && modelCourseDetails.isPreAssessment() && CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails)) ||
                (!modelCourseDetails.isPreAssessment()
                        && !CommonFunctions.isCoursePostAssessmentCompleted(modelCourseDetails)
                        && CommonFunctions.isAllModuleCompleted(modelCourseDetails))) {
            mButtonAssessment.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.assessment_two));
            mButtonAssessment.setEnabled(true);
            CommonFunctions.stopAnimation(mButtonPreAssessment);
            CommonFunctions.stopAnimation(mButtonFeedback);
            CommonFunctions.startAnimation(mButtonAssessment);
            CommonFunctions.stopAnimation(mButtonAssignment);
            CommonFunctions.stopAnimation(mButtonCertificate);
        } else if ((modelCourseDetails.isFeedback()
                && !CommonFunctions.isCourseFeedbackCompleted(modelCourseDetails)
                && (modelCourseDetails.isPreAssessment() || !modelCourseDetails.isPreAssessment())
                && CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails)
                && (modelCourseDetails.isAssessment() || !modelCourseDetails.isAssessment())
                && CommonFunctions.isCoursePostAssessmentCompleted(modelCourseDetails)
                && CommonFunctions.isAllModuleCompleted(modelCourseDetails))
        ) {
            mButtonFeedback.setVisibility(View.VISIBLE);
            mButtonFeedback.setEnabled(true);
            mButtonFeedback.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.feedback_completed));
            CommonFunctions.stopAnimation(mButtonPreAssessment);
            CommonFunctions.startAnimation(mButtonFeedback);
            CommonFunctions.stopAnimation(mButtonAssessment);
            CommonFunctions.stopAnimation(mButtonAssignment);
            CommonFunctions.stopAnimation(mButtonCertificate);

        } else if ((((modelCourseDetails.isAssignment() && modelCourseDetails.getAssignmentStatus().equalsIgnoreCase("")) || modelCourseDetails.getAssignmentStatus().equalsIgnoreCase("null") || modelCourseDetails.getAssignmentStatus().equalsIgnoreCase("Rejected"))
                && (modelCourseDetails.isPreAssessment() || !modelCourseDetails.isPreAssessment())
                && CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails)
                && (modelCourseDetails.isFeedback() || !modelCourseDetails.isFeedback())
                && CommonFunctions.isCourseFeedbackCompleted(modelCourseDetails)
                && (modelCourseDetails.isAssessment() || !modelCourseDetails.isAssessment())
                && CommonFunctions.isCoursePostAssessmentCompleted(modelCourseDetails)
                && CommonFunctions.isAllModuleCompleted(modelCourseDetails))) {
            mButtonAssignment.setVisibility(View.VISIBLE);
            mButtonAssignment.setEnabled(true);
            mButtonAssignment.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.assignment_new));
            CommonFunctions.stopAnimation(mButtonPreAssessment);
            CommonFunctions.stopAnimation(mButtonFeedback);
            CommonFunctions.stopAnimation(mButtonAssessment);
            CommonFunctions.startAnimation(mButtonAssignment);
            CommonFunctions.stopAnimation(mButtonCertificate);
        }
        // Runs outside the chain, so completed feedback always gets the completed icon on a
        // visible, enabled button.
        if (modelCourseDetails.isFeedback() && CommonFunctions.isCourseFeedbackCompleted(modelCourseDetails)) {
            mButtonFeedback.setVisibility(View.VISIBLE);
            mButtonFeedback.setEnabled(true);
            mButtonFeedback.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.feedback_completed));
        }

        // An issued certificate on a completed course is shown enabled with the completed icon,
        // and all other buttons stop animating. Issued but not completed shows the plain icon, and
        // no certificate hides the button.
        if (modelCourseDetails.isCertificateIssued() && modelCourseDetails.getStatus() != null && modelCourseDetails.getStatus().equalsIgnoreCase("completed")) {
            mButtonCertificate.setVisibility(View.VISIBLE);
            mButtonCertificate.setEnabled(true);
            mButtonCertificate.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.certificate_completed));
            CommonFunctions.stopAnimation(mButtonPreAssessment);
            CommonFunctions.stopAnimation(mButtonFeedback);
            CommonFunctions.stopAnimation(mButtonAssessment);
            CommonFunctions.stopAnimation(mButtonAssignment);
        } else if (modelCourseDetails.isCertificateIssued()
                && !modelCourseDetails.getStatus().equalsIgnoreCase("completed")) {
            mButtonCertificate.setVisibility(View.VISIBLE);
            mButtonCertificate.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.certificate_one));
        } else {
            mButtonCertificate.setVisibility(View.GONE);
        }
    }

    /**
     * Sends a request for a course with its id, title and status "Requested", logging the body as
     * JSON first. A 200 reply relabels requestExternal and marks the given course object
     * "Requested". Any other reply or a failure clears that status on the object and shows a
     * failure toast.
     */
    private void requestForCourse(ModelCourseDetails modelCourseDetails) {
        ModelRequestForCourse modelRequestForCourse = new ModelRequestForCourse();
        modelRequestForCourse.setCourseId(modelCourseDetails.getCourseId());
        modelRequestForCourse.setCourseTitle(modelCourseDetails.getTitle());
        modelRequestForCourse.setRequestStatus("Requested");
        LogPrint.i("Course Request", "--> " + new GsonBuilder().create().toJson(modelRequestForCourse));
        courseBaseAPIService.requestForCourse(access_token, modelRequestForCourse).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                try {
                    if (response.code() == 200) {
                        requestExternal.setText("Requested");
                        modelCourseDetails.setCourseApprovalStatus("Requested");
                        Toast.makeText(getContext(), "Request sent successfully", Toast.LENGTH_SHORT).show();
                    } else {
                        modelCourseDetails.setCourseApprovalStatus("");
                        Toast.makeText(getContext(), R.string.request_fail, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                try {
                    modelCourseDetails.setCourseApprovalStatus("");
                    Toast.makeText(getContext(), R.string.request_fail, Toast.LENGTH_SHORT).show();
                } catch (Resources.NotFoundException e) {
                    e.getLocalizedMessage();
                }

            }
        });
    }

    /**
     * Asks the server for the course's enrollment request state; only a 200 reply whose body
     * equals "Requested" (ignoring case) shows requestExternal with that label, and other replies
     * or failures change nothing.
     */
    private void CheckCourseStatus(int courseId) {
        courseBaseAPIService.courseEnrollRequest(access_token, courseId).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.code() == 200) {
                        if (response.body().equalsIgnoreCase("Requested")) {
                            requestExternal.setVisibility(View.VISIBLE);
                            requestExternal.setText("Requested");
                        }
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
     * Public entry point that opens the full-screen description dialog with the plan's about text;
     * unlike the title click handler it does not check the text for null or emptiness first.
     */
    public void showDescriptionDialog() {
        descriptionDialog = new CourseDescriptionDialog(getActivity(), modelDevelopmentPlansResponse.getAboutPlan());
        descriptionDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        descriptionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        descriptionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                descriptionDialog.dismiss();
            }
        });
        descriptionDialog.show();
    }

    /**
     * Non-cancelable warning with the assignment failure message from resources; OK only closes
     * it.
     */
    private void assignmentMessage() {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.warning));
        modelAlertDialog.setAlertMsg(getString(R.string.assignment_fail_message));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(false);
        customAlertDialog.setCanceledOnTouchOutside(false);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
            }
        });
        customAlertDialog.show();
    }

    /**
     * Starts ActivityYouTubePlayer with the given id in the "youTubeVideoId" extra; getYoutubePath
     * calls it with the first path entry's id.
     */
    private void lauchYouTubeVideo(String youtubeId) {
        Intent youtubeInent = new Intent(getActivity(), ActivityYouTubePlayer.class);
        youtubeInent.putExtra("youTubeVideoId", youtubeId);
        startActivity(youtubeInent);
    }


}
