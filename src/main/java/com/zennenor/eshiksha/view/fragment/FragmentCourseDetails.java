/*
 * Builds the page for one course and sends the user on to whichever screen runs a chosen module or
 * task. onCreateView takes the course from the arguments or from the host, prepares two API
 * services and the auth header, and wires every click handler. setView then fills the page in a
 * fixed order ending with setButtons and setModules, and three app-private broadcast receivers
 * redraw it later. A module click passes canOpenModule, then openModule, which for a multilingual
 * module online goes through the language list, the language dialog and the content-path request
 * before launchModule picks a screen by module type. setButtons writes task flags on the host
 * activity that the task buttons read back through taskIsClosed. The receivers live on the host
 * activity and are unregistered in onDestroyView before the views are unbound.
 */
package com.zennenor.eshiksha.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterSectionModulesExpandable;
import com.zennenor.eshiksha.adapter.ModuleViewHolder;
import com.zennenor.eshiksha.adapter.OnItemClickListener;
import com.zennenor.eshiksha.dialog.CourseDescriptionDialog;
import com.zennenor.eshiksha.dialog.CoursePDFOpener;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.dialog.SelectModuleLanguageDialog;
import com.zennenor.eshiksha.dialog.TopicsListDialog;
import com.zennenor.eshiksha.model.ModelAdditioalResources;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelAssessmentResultConfigurations;
import com.zennenor.eshiksha.model.ModelCourseDetails;
import com.zennenor.eshiksha.model.ModelCourseModules;
import com.zennenor.eshiksha.model.ModelGetMultiLangModule;
import com.zennenor.eshiksha.model.ModelRequestForCourse;
import com.zennenor.eshiksha.model.ModelRequestGetContentPath;
import com.zennenor.eshiksha.model.ModelSection;
import com.zennenor.eshiksha.offline.databasefunctions.CRUDOperationsCourse;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.DataSecurity;
import com.zennenor.eshiksha.utils.DownloadFileFromApi;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.MediaFile;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.view.ActivityOpenAI;
import com.zennenor.eshiksha.view.ActivityRatingsAndReviews;
import com.zennenor.eshiksha.view.ActivityWebinarSchedules;
import com.zennenor.eshiksha.view.ActivityYouTubePlayer;
import com.zennenor.eshiksha.view.AssessmentDetailsActivity;
import com.zennenor.eshiksha.view.AssignmentActivity;
import com.zennenor.eshiksha.view.AuthoringCoursePlayer;
import com.zennenor.eshiksha.view.CertificateActivity;
import com.zennenor.eshiksha.view.CourseDetailsNewActivity;
import com.zennenor.eshiksha.view.CoursePdfOpenerActivity;
import com.zennenor.eshiksha.view.CoursePlayerActivity;
import com.zennenor.eshiksha.view.DiscussionActivity;
import com.zennenor.eshiksha.view.FeedbackActivity;
import com.zennenor.eshiksha.view.ILTCourseActivity;
import com.zennenor.eshiksha.view.MicroLearningCoursePlayer;
import com.zennenor.eshiksha.view.OpenMediaActivity;
import com.zennenor.eshiksha.view.VideoOpenerActivity;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The course page shown in CourseDetailsNewActivity's courseContainer (and, for a development plan, in
 * FragmentDevPlanCourseDetails' courseContainer_dev): the course header (image, title, code, language,
 * progress, duration, points, days left, description, rating), the enroll / request buttons, the course
 * tasks (pre-assessment, assessment, adaptive assessment, feedback, AI questions, OJT, manager evaluation,
 * certificate, assignment, discussion forum, additional resources) and the module list (modules without a
 * section in mModuleList, sections in the expandable list), each module row bound by ModuleViewHolder.
 * A module card opens the module's content from the server; the launch button plays a downloaded copy;
 * download and delete keep the offline copy (DownloadFileFromApi); a long press on a module shows its
 * topics. Multilingual modules ask for the language first. Views are bound by
 * FragmentCourseDetails_ViewBinding.
 */
public class FragmentCourseDetails extends Fragment {

    /**
     * Intent extra key under which the course id is passed to the certificate screen.
     */
    public static final String COURSE_ID_KEY = "CourseID";
    /**
     * The result display settings of the course last opened, read by the assessment screens.
     */
    public static ModelAssessmentResultConfigurations assessmentResultConfig;
    /**
     * Log tag passed to LogPrint for errors raised while building task buttons and during language
     * requests.
     */
    private static final String TAG = "FragmentCourseDetails";

    /**
     * Like the other view fields, this is null until ButterKnife.bind runs in onCreateView and is
     * cleared again by unbinder.unbind in onDestroyView. Code that runs after the view is
     * destroyed must not touch it.
     */
    AppCompatImageView mCourseImage;
    AppCompatTextView mCourseTitle;
    AppCompatTextView mCourseCode;
    AppCompatTextView mCourseLanguage;
    ProgressBar mCourseProgress;
    AppCompatTextView mCourseType;
    AppCompatImageView mCourseTypeImage;
    AppCompatImageView mButtonAdaptiveLearning;
    AppCompatImageView mButtonPreAssessment;
    AppCompatImageView mButtonAssessment;
    AppCompatImageView mButtonFeedback;
    AppCompatImageView mButtonAI;
    AppCompatImageView mButtonOjt;
    AppCompatImageView mButtonmanagereval;
    AppCompatImageView mButtonCertificate;
    AppCompatImageView mButtonAssignment;
    LinearLayout mButtonLayout;
    LinearLayout codelayout;
    RelativeLayout mCompletionPeriod;
    RelativeLayout mCourseProgressLayout;
    AppCompatTextView mPointsVal;
    AppCompatTextView mDurationVal;
    AppCompatTextView mDaysLeft;
    AppCompatImageView mDiscussionForum;
    LinearLayout layout_forum;
    /**
     * setEnrollView makes at most one of these five buttons visible, together with the one layout
     * that holds it.
     */
    AppCompatButton request;
    AppCompatButton enroll;
    AppCompatButton enrolled;
    AppCompatButton rejected;
    AppCompatButton requested;
    /**
     * Spinner for the enroll request only. Module, language, authoring and resource requests use
     * mProgressBar instead.
     */
    ProgressBar progressBar;
    RelativeLayout enrollLayout;
    RelativeLayout requestLayout;
    RelativeLayout rejectLayout;
    RecyclerView mRecyclerModuleList;
    ExpandableListView mExpandableModuleList;
    /**
     * Shared spinner for module launches, language lookups, authoring lookups and additional
     * resources. Each of those callbacks hides it on success and on failure.
     */
    ProgressBar mProgressBar;
    LinearLayout layoutPreAss;
    LinearLayout layoutAssessment;
    LinearLayout layoutFeedback;
    LinearLayout layoutojt;
    LinearLayout layout_managereval;
    LinearLayout layoutAssignment;
    LinearLayout layoutAdaptiveLearning;
    LinearLayout layoutAdditionalResources;
    LinearLayout layoutCertificate;
    AppCompatTextView titleCourseDescription;
    AppCompatTextView textReview;
    AppCompatTextView titleCourseDuration;
    AppCompatImageView imgDesciption;
    AppCompatImageView externalicon;
    AppCompatImageView additional_resources;
    RatingBar ratingBar;
    AppCompatTextView codeValue;
    AppCompatTextView typevalue;
    AppCompatTextView authorValue;
    LinearLayout author_layout;
    AppCompatTextView course_status;
    AppCompatTextView textExpiry;
    AppCompatTextView txtAssignmentType;

    View rootView;
    /**
     * Returned by ButterKnife.bind; released and nulled in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Course-side API used for every request here except none shown on the user side. Built in
     * onCreateView; if building throws, it is left unset.
     */
    APIInterface courseBaseAPIService;
    APIInterface userBaseAPIService;
    /**
     * Authorization header made of the session's token type and access token joined by a space,
     * for example type "Bearer" and token "abc" give "Bearer abc". It stays "" when onCreateView's
     * setup throws.
     */
    String access_token = "";
    /**
     * The host cast from getActivity(). It supplies a fallback course, the config type and the
     * task flags that setButtons writes and the click handlers read.
     */
    CourseDetailsNewActivity courseDetailsActivity;
    CRUDOperationsCourse crudOperationsCourse;
    SharedPreferences sharedpreferences;
    /**
     * The course on screen. refreshReceiver replaces it with the host's reloaded copy when the
     * course ids match, and every click handler reads it at click time.
     */
    ModelCourseDetails modelCourseDetails;
    SelectModuleLanguageDialog moduleLanguageDialog;
    CourseDescriptionDialog descriptionDialog;
    TopicsListDialog topicsListDialog;
    /**
     * Read from the "dev_plan" argument. When true, the enroll buttons stay hidden and
     * canOpenModule lets every module open without enrolment.
     */
    private boolean isDevPlan = false;
    /**
     * Both flags are copied from the course at the start of setView. They gate canOpenModule and
     * decide whether setButtons turns the host's task flags on.
     */
    private boolean isCourseApplicable = false;
    private boolean isCourseExpired = false;
    /**
     * The host's courseConfigType, or "" when that is null. It is compared, ignoring case, with
     * "SelfEnroll", "TrainingApproval" and "DirectAccess".
     */
    private String courseConfigValue = "";
    /**
     * The language code chosen last in the language dialog. launchModule passes it to
     * getYoutubePath for a multilingual YouTube module that reaches launchModule without language
     * content.
     */
    private String langCode = "";
    /**
     * The expandable adapter built last by setModules. setExpandableListHeight measures its rows,
     * so it must be set before that call.
     */
    private AdapterSectionModulesExpandable adapterModules;
    /**
     * The module whose file DownloadFileFromApi.downloadFileOnline fetches for viewing; opened when
     * the download_file_refresh_online broadcast says the file is written.
     */
    private ModelCourseModules moduleToOpen;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment manager adds the view to the container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_course_details, container, false);
        // Binding must come before any field view is used below.
        unbinder = ButterKnife.bind(this, rootView);
        // The host must be a CourseDetailsNewActivity: the course flags and the language dialog live
        // there.
        courseDetailsActivity = (CourseDetailsNewActivity) getActivity();
        crudOperationsCourse = new CRUDOperationsCourse(getContext());
        sharedpreferences = getActivity().getSharedPreferences("courseApplicabilityPreference", Context.MODE_PRIVATE);
        try {
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            userBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
            // Any exception in this block (for example, no login response in SessionStore) is
            // swallowed. access_token then stays "" and the services keep whatever was assigned
            // before the failure.
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A course passed in the arguments wins. The host's course is used only when no
            // argument course was parcelled.
            modelCourseDetails = bundle.getParcelable("courseDetails");
            isDevPlan = bundle.getBoolean("dev_plan", false);
        }
        if (modelCourseDetails == null) {
            modelCourseDetails = courseDetailsActivity.modelCourseDetails;
        }
        // Normalised to "" so the equalsIgnoreCase checks in setEnrollView and canOpenModule never
        // run on null.
        courseConfigValue = courseDetailsActivity.courseConfigType == null ? "" : courseDetailsActivity.courseConfigType;

        mRecyclerModuleList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Nested scrolling is off so the module list moves with the page's outer scroll instead of
        // scrolling on its own.
        mRecyclerModuleList.setNestedScrollingEnabled(false);
        // Listeners are wired before setView, and they read modelCourseDetails only when clicked.
        // They therefore act on whichever course copy refreshReceiver installed last.
        initClickListeners();
        try {
            // setView throws on a null course or on a missing view. The whole page then shows only
            // the generic toast, and the assessment settings are not fetched.
            setView(modelCourseDetails);
            if (Connectivity.isConnected(getContext())) {
                // Fetched only when online. The result lands later in the static
                // assessmentResultConfig, which the assessment screens read.
                getAssessmentResultConfigurations(modelCourseDetails.getCourseId());
            }
        } catch (Exception e) {
            Toast.makeText(getContext(), getResources().getString(R.string.something_went_wrong_text), Toast.LENGTH_SHORT).show();
        }
        // Registered after the first setView, so each broadcast redraws a page that has already
        // been filled once.
        registerRefreshReceivers();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        try {
            // Each unregister matches a registration in registerRefreshReceivers. The receivers
            // are held by the activity, so without this they would outlive this view.
            getActivity().unregisterReceiver(refreshReceiver);
            getActivity().unregisterReceiver(downloadReceiver);
            getActivity().unregisterReceiver(downloadOnlineReceiver);
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
        // Unbinding nulls the view fields. That is why the receivers, which write to those views,
        // are unregistered first.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    /**
     * value_changed_refresh (the host reloaded the course on resume), download_file_refresh (a module
     * download ended) and download_file_refresh_online (a file fetched for viewing is ready).
     */
    private void registerRefreshReceivers() {
        registerAppReceiver(refreshReceiver, "value_changed_refresh");
        registerAppReceiver(downloadReceiver, "download_file_refresh");
        registerAppReceiver(downloadOnlineReceiver, "download_file_refresh_online");
    }

    private void registerAppReceiver(BroadcastReceiver receiver, String action) {
        // From Android 13 (API 33) registerReceiver takes a flag. RECEIVER_NOT_EXPORTED lets only
        // broadcasts from this app reach the receiver; older versions take no flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(receiver, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(receiver, new IntentFilter(action));
        }
    }

    /**
     * Fired when the host reloads the course. Broadcasts for a different course id leave the page
     * as it is.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // A development plan shows the course the plan fragment fetched last, which is
                // also the host's course.
                if (courseDetailsActivity.modelCourseDetails != null
                        && courseDetailsActivity.modelCourseDetails.getCourseId() == modelCourseDetails.getCourseId()) {
                    // The reloaded copy replaces the local one before redrawing, so later clicks
                    // use the new statuses and progress as well.
                    modelCourseDetails = courseDetailsActivity.modelCourseDetails;
                    setView(modelCourseDetails);
                }
            } catch (Exception e) {
                e.getLocalizedMessage();
            }
        }
    };

    /**
     * A download finished or failed. The rows are rebound so each module's download, launch and
     * delete icons match what is now on disk.
     */
    private final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                setModules(modelCourseDetails);
            } catch (Exception e) {
                e.getLocalizedMessage();
            }
        }
    };

    /**
     * Answers the downloadFileOnline call that launchModule starts for an online PDF with no local
     * copy.
     */
    private final BroadcastReceiver downloadOnlineReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                setModules(modelCourseDetails);
                if (moduleToOpen != null) {
                    File file = getLocalFile(moduleToOpen);
                    // Cleared before the file is shown, so a later broadcast cannot reopen the
                    // same module. If the file was not written, nothing opens.
                    moduleToOpen = null;
                    if (file.exists()) {
                        showPdfDialog(file);
                    }
                }
            } catch (Exception e) {
                e.getLocalizedMessage();
            }
        }
    };

    /**
     * Fills the header, the enroll buttons, the task buttons and the module list from the course.
     */
    private void setView(ModelCourseDetails details) throws Exception {
        // Cached first, because setEnrollView, setButtons and canOpenModule read these fields
        // rather than the course itself.
        isCourseExpired = details.isCourseExpired();
        isCourseApplicable = details.isCourseApplicable();

        mCourseTitle.setText(details.getTitle());
        mCourseCode.setText(details.getCode());
        codeValue.setText(details.getCode());
        mCourseLanguage.setText(details.getLanguage());
        mCourseType.setText(details.getCourseType());
        typevalue.setText(details.getCourseType());
        if (details.getCourseInstructor() != null && !details.getCourseInstructor().isEmpty()) {
            author_layout.setVisibility(View.VISIBLE);
            authorValue.setText(details.getCourseInstructor());
        } else {
            author_layout.setVisibility(View.GONE);
        }
        // Minutes as a plain suffix; for example, a duration of 45 shows "45 min".
        mDurationVal.setText(details.getDuration() + " min");
        mPointsVal.setText(String.valueOf(details.getCourseCreditPoints()));
        if (details.getCompletionPeriodDays() > 0) {
            mCompletionPeriod.setVisibility(View.VISIBLE);
            // Example: 30 completion days and 12 days since creation show 18. At 40 days since
            // creation the difference is -10, which is clamped to 0.
            mDaysLeft.setText(String.valueOf(Math.max(0, details.getCompletionPeriodDays() - details.getCourseCreationdDays())));
        } else {
            mCompletionPeriod.setVisibility(View.GONE);
        }
        // The expiry notice needs both an expired course and a non-empty message; otherwise it is
        // hidden.
        if (isCourseExpired && details.getExpiryMessage() != null && !details.getExpiryMessage().isEmpty()) {
            textExpiry.setVisibility(View.VISIBLE);
            textExpiry.setText(details.getExpiryMessage());
        } else {
            textExpiry.setVisibility(View.GONE);
        }
        ratingBar.setRating(details.getCourseRating());

        String description = details.getDescription();
        // The literal text "null" counts as no description, the same as null or empty. The dialog
        // icon is then hidden, and showDescriptionDialog applies the same test.
        if (description != null && !description.isEmpty() && !description.equalsIgnoreCase("null")) {
            // Html.fromHtml renders the description's HTML markup as styled text instead of
            // showing the tags.
            titleCourseDescription.setText(Html.fromHtml(description));
            imgDesciption.setVisibility(View.VISIBLE);
        } else {
            titleCourseDescription.setText("");
            imgDesciption.setVisibility(View.GONE);
        }
        if (details.getCourseURL() != null && !details.getCourseURL().isEmpty()) {
            externalicon.setVisibility(View.VISIBLE);
        } else {
            externalicon.setVisibility(View.GONE);
        }
        // Only written for an assignment course with a type. Otherwise the text keeps whatever it
        // held before.
        if (details.isAssignment() && details.getAssignmentType() != null) {
            txtAssignmentType.setText(details.getAssignmentType());
        }
        setProgress(details);
        setCourseImage(details.getThumbnailPath());
        setEnrollView(details);
        // setButtons is guarded on its own so that a failure among the task tiles is only logged,
        // and setModules still draws the module list.
        try {
            setButtons(details);
        } catch (Exception e) {
            LogPrint.e(TAG, "setButtons " + e);
        }
        setModules(details);
    }

    /**
     * The progress bar and status text. A null or unknown status reads as Not Started.
     */
    private void setProgress(ModelCourseDetails details) {
        // A null status becomes "" so the comparisons below run. It then falls to the Not Started
        // branch.
        String status = details.getStatus() == null ? "" : details.getStatus();
        mCourseProgress.setProgress(details.getProgressPercentage());
        if (status.equalsIgnoreCase("completed")) {
            course_status.setText("Completed");
            // Only "completed" gets the completed tint. In-progress and not-started courses share
            // the in-progress drawable.
            mCourseProgress.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bg_tint_completed));
        } else if (status.equalsIgnoreCase("inprogress")) {
            course_status.setText("In Progress");
            mCourseProgress.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bg_tint_inprogress));
        } else {
            course_status.setText("Not Started");
            mCourseProgress.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bg_tint_inprogress));
        }
    }

    private void setCourseImage(String thumbnail) {
        // The same banner is used while loading and when loading fails. A null or empty thumbnail
        // gets it directly, without Glide.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.course_details_banner).error(R.mipmap.course_details_banner);
        if (thumbnail == null || thumbnail.isEmpty()) {
            mCourseImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.course_details_banner));
            return;
        }
        String imageUrl = thumbnail.startsWith("http") ? thumbnail : ServiceClass.IMAGE_BASE_URL + thumbnail.replaceFirst("^/+", "");
        try {
            // Glide.with(this) ties the load to the fragment's lifecycle, so a load still running
            // when the fragment stops is cancelled.
            Glide.with(this).load(imageUrl).apply(options).into(mCourseImage);
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    /**
     * Enroll / request buttons as AdapterAllCourses shows them in the catalogue, for the
     * organisation's enroll mode; a course the user has is shown as enrolled.
     */
    private void setEnrollView(ModelCourseDetails details) {
        // Everything is hidden first, so re-running this (for example, after requestForCourse)
        // leaves only the newly chosen button visible.
        enroll.setVisibility(View.GONE);
        enrolled.setVisibility(View.GONE);
        request.setVisibility(View.GONE);
        requested.setVisibility(View.GONE);
        rejected.setVisibility(View.GONE);
        enrollLayout.setVisibility(View.GONE);
        requestLayout.setVisibility(View.GONE);
        rejectLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        if (isDevPlan) {
            return;
        }
        String approval = details.getCourseApprovalStatus() == null ? "" : details.getCourseApprovalStatus();
        // Having the course beats the enroll mode. Under TrainingApproval, "Requested" shows
        // requested, "Rejected" shows rejected, and any other status, including empty, shows
        // request. Any other mode (for example, DirectAccess) on a course the user does not have
        // shows no button.
        if (isCourseApplicable) {
            enrollLayout.setVisibility(View.VISIBLE);
            enrolled.setVisibility(View.VISIBLE);
        } else if (courseConfigValue.equalsIgnoreCase("SelfEnroll")) {
            enrollLayout.setVisibility(View.VISIBLE);
            enroll.setVisibility(View.VISIBLE);
        } else if (courseConfigValue.equalsIgnoreCase("TrainingApproval")) {
            if (approval.equalsIgnoreCase("Requested")) {
                requestLayout.setVisibility(View.VISIBLE);
                requested.setVisibility(View.VISIBLE);
            } else if (approval.equalsIgnoreCase("Rejected")) {
                rejectLayout.setVisibility(View.VISIBLE);
                rejected.setVisibility(View.VISIBLE);
            } else {
                requestLayout.setVisibility(View.VISIBLE);
                request.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Modules without a section in the module list, sections with their modules in the expandable
     * list; each row is bound by ModuleViewHolder and reports to moduleClickListener.
     */
    private void setModules(ModelCourseDetails details) {
        List<ModelCourseModules> modules = details.getModulesList();
        // A new adapter is built on every call. This forces every row to rebind and re-check its
        // local file, which is why the download and delete paths call this method.
        if (modules != null && modules.size() > 0) {
            mRecyclerModuleList.setVisibility(View.VISIBLE);
            mRecyclerModuleList.setAdapter(new ModuleListAdapter(modules));
        } else {
            mRecyclerModuleList.setVisibility(View.GONE);
        }
        List<ModelSection> sections = details.getSections();
        if (sections != null && sections.size() > 0) {
            mExpandableModuleList.setVisibility(View.VISIBLE);
            // The whole course is passed as well as the sections, so section rows can be bound
            // against course data.
            adapterModules = new AdapterSectionModulesExpandable(getContext(), details, sections);
            adapterModules.setOnItemClickListener(moduleClickListener);
            mExpandableModuleList.setAdapter(adapterModules);
            // All groups are expanded before measuring, so every child row counts toward the
            // height set below.
            for (int i = 0; i < sections.size(); i++) {
                mExpandableModuleList.expandGroup(i);
            }
            setExpandableListHeight();
        } else {
            mExpandableModuleList.setVisibility(View.GONE);
        }
    }

    /**
     * The expandable list sits in the page's scroll view, so it is made as tall as its rows.
     */
    private void setExpandableListHeight() {
        int height = 0;
        // Rows are measured at most as wide as the screen and with unbounded height, so each row
        // reports its full natural height.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.AT_MOST);
        for (int group = 0; group < adapterModules.getGroupCount(); group++) {
            // A null convertView is passed, so each group and child view is made only for
            // measuring and is not reused.
            View groupView = adapterModules.getGroupView(group, true, null, mExpandableModuleList);
            groupView.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
            height += groupView.getMeasuredHeight();
            for (int child = 0; child < adapterModules.getChildrenCount(group); child++) {
                View childView = adapterModules.getChildView(group, child, false, null, mExpandableModuleList);
                childView.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
                height += childView.getMeasuredHeight();
            }
        }
        ViewGroup.LayoutParams params = mExpandableModuleList.getLayoutParams();
        // Example: rows summing to 900 px, 4 visible rows (groups plus children) and a 2 px
        // divider give 900 + 2 × 3 = 906. With no rows, max(0, ...) keeps the divider term at 0.
        params.height = height + mExpandableModuleList.getDividerHeight() * Math.max(0, mExpandableModuleList.getCount() - 1);
        mExpandableModuleList.setLayoutParams(params);
    }

    /**
     * Rows of the modules that are in no section, bound as the section rows are.
     */
    private class ModuleListAdapter extends RecyclerView.Adapter<ModuleListAdapter.ModuleHolder> {
        /**
         * The course's own list, held as is. A rebind always reads the current list contents.
         */
        private final List<ModelCourseModules> modules;

        ModuleListAdapter(List<ModelCourseModules> modules) {
            this.modules = modules;
        }

        class ModuleHolder extends RecyclerView.ViewHolder {
            ModuleHolder(View itemView) {
                super(itemView);
            }
        }

        @NonNull
        @Override
        public ModuleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Uses the same row layout as section modules, so one ModuleViewHolder can bind both.
            return new ModuleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_expandable_module, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ModuleHolder holder, int position) {
            ModelCourseModules module = modules.get(position);
            // A new ModuleViewHolder wraps the row on each bind. The position it receives is the
            // index in this list of modules without a section, not in the course's list as a
            // whole.
            new ModuleViewHolder(getContext(), holder.itemView, moduleClickListener).setDataToHolder(module, modelCourseDetails, position);
            // A long press shows the module's topics. Returning true consumes the press, so no
            // click follows it.
            holder.itemView.setOnLongClickListener(v -> {
                showTopics(module);
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return modules.size();
        }
    }

    /**
     * One listener serves both the module list and the expandable section list, so both kinds of
     * row behave the same way.
     */
    private final OnItemClickListener moduleClickListener = new OnItemClickListener() {
        @Override
        public void onCardClick(ModelCourseModules modelCourseModules, int position) {
            if (canOpenModule()) {
                // A card press always plays from the server, even when a downloaded copy exists.
                openModule(modelCourseModules, true);
            }
        }

        @Override
        public void onDeleteItemClick(ModelCourseModules modelCourseModules, int position) {
            confirmDelete(modelCourseModules);
        }

        @Override
        public void onLaunchItemClick(ModelCourseModules modelCourseModules, int position) {
            if (canOpenModule()) {
                // The launch button plays the downloaded file when one exists at getLocalFile's
                // path; otherwise it falls back to online play.
                openModule(modelCourseModules, !getLocalFile(modelCourseModules).exists());
            }
        }

        @Override
        public void onLineLaunchItemClick(ModelCourseModules modelCourseModules, int position) {
            if (canOpenModule()) {
                openModule(modelCourseModules, true);
            }
        }

        @Override
        public void onAssessmentClick(ModelCourseModules modelCourseModules, int position) {
            if (canOpenModule()) {
                // A module's own assessment: the module id is sent as text, and it is flagged as
                // neither a pre-assessment nor a content assessment.
                openAssessment(String.valueOf(modelCourseModules.getModuleId()), false, false, false);
            }
        }

        @Override
        public void onPreAssessmentClick(ModelCourseModules modelCourseModules, int position) {
            if (canOpenModule()) {
                openAssessment(String.valueOf(modelCourseModules.getModuleId()), true, false, false);
            }
        }

        @Override
        public void onSectionClick(View view, AppCompatImageButton appCompatImageButton, int position) {
        }

        @Override
        public void onDownloadItemClick(ModelCourseModules modelCourseModules, int position) {
            if (!canOpenModule()) {
                return;
            }
            if (Connectivity.isConnected(getContext())) {
                // The file path is fixed by getLocalFile, so download, launch and delete always
                // agree on where the copy lives. The section is null for a module outside every
                // section.
                new DownloadFileFromApi(getActivity(), getLocalFile(modelCourseModules).getAbsolutePath(), findSection(modelCourseModules),
                        modelCourseModules, modelCourseDetails, modelCourseDetails.getCourseId(), modelCourseModules.getModuleType()).downloadFile();
                // The rows are rebound at once, and downloadReceiver rebinds them again when the
                // download ends.
                setModules(modelCourseDetails);
            } else {
                noInternetMessage();
            }
        }

        @Override
        public void onFeedbackClick(ModelCourseModules modelCourseModules, int position) {
            if (!canOpenModule()) {
                return;
            }
            // The local record is checked first. Only when it does not show completion is the
            // server asked through isFeedbackSubmitted.
            if (CommonFunctions.isModuleFeedbackCompleted(modelCourseModules)) {
                showAlert(true, getResources().getString(R.string.completeTitle), getResources().getString(R.string.completed_Feedback));
            } else {
                isFeedbackSubmitted(modelCourseDetails.getCourseId(), modelCourseModules.getModuleId(), modelCourseModules.getFeedbackId(), false);
            }
        }

        @Override
        public void onModuleUpClick(View view, int position) {
        }

        @Override
        public void onModuleDownClick(View view, int position) {
        }
    };

    /**
     * A module opens only for a course the user has (or one the organisation opens directly).
     */
    private boolean canOpenModule() {
        // DirectAccess lets the user into a course that is not theirs without enrolling.
        if (isCourseApplicable || isDevPlan || courseConfigValue.equalsIgnoreCase("DirectAccess")) {
            return true;
        }
        // The warning is shown here, so callers treat false as already handled and do nothing
        // more.
        showEnrollWarningDialog();
        return false;
    }

    /**
     * Opens a module: from the server (online) or from its downloaded file. A multilingual module
     * asks for the language first and opens the content of that language.
     */
    private void openModule(ModelCourseModules module, boolean online) {
        // Only online play needs a connection. Playing a downloaded copy works offline.
        if (online && !Connectivity.isConnected(getContext())) {
            noInternetMessage();
            return;
        }
        // The language step is online only. A downloaded multilingual module opens its stored file
        // directly.
        if (online && module.isMultilingual()) {
            getModuleLanguages(module);
        } else {
            launchModule(module, online, null);
        }
    }

    /**
     * Starts the screen of the module's type. langModule, when given, is the chosen language's
     * content.
     */
    private void launchModule(ModelCourseModules module, boolean online, ModelGetMultiLangModule langModule) {
        // A null module type becomes "" and reaches the final else, which shows the no-app toast.
        String type = module.getModuleType() == null ? "" : module.getModuleType();
        int courseId = modelCourseDetails.getCourseId();
        Intent intent = null;
        if (type.equalsIgnoreCase("SCORM")) {
            intent = new Intent(getActivity(), CoursePlayerActivity.class);
            intent.putExtra("ModuleID", module.getModuleId());
            intent.putExtra("courseID", courseId);
            // The actual module type is preferred when it is set. For example, null or "" sends
            // "SCORM" itself as the content type.
            intent.putExtra("ContentType", module.getActualModuleType() == null || module.getActualModuleType().isEmpty() ? type : module.getActualModuleType());
            // Both the downloaded zip path and the online path are passed; isOnLinePlay tells the
            // player which one to use.
            intent.putExtra("ModulePath", module.getZipPath());
            intent.putExtra("ModulePathOnline", module.getPath());
            intent.putExtra("isOnLinePlay", online);
            if (langModule != null) {
                intent.putExtra("multiLangContentFile", langModule.getContentPath());
            }
        } else if (type.equalsIgnoreCase("Video") || type.equalsIgnoreCase("Audio")) {
            intent = new Intent(getActivity(), VideoOpenerActivity.class);
            intent.putExtra("Module", module);
            // Lower-cased, so "Video" is sent as "video" and "Audio" as "audio".
            intent.putExtra("Type", type.toLowerCase());
            intent.putExtra("courseID", courseId);
            intent.putExtra("IsOnline", online);
            // Passed only when a position was saved, so playback can resume from it.
            if (module.getVideoSeekedLocation() != null) {
                intent.putExtra("videoSeekedLocation", module.getVideoSeekedLocation());
            }
            if (online) {
                // The chosen language's content path wins over the decrypted module path, and
                // getOnlineUrl then makes it absolute.
                intent.putExtra("OnLinePath", getOnlineUrl(langModule != null ? langModule.getContentPath() : plainPath(module.getPath())));
            } else {
                // For offline play only the file name is sent, for example "12_7.mp4", not the
                // full path.
                intent.putExtra("FileName", getLocalFile(module).getName());
            }
        } else if (type.equalsIgnoreCase("Document")) {
            String path = langModule != null ? langModule.getContentPath() : plainPath(module.getPath());
            // The MIME type is guessed from the file extension; for example, "notes.pdf" gives
            // "application/pdf". An unknown extension gives null and is handled as a non-PDF.
            String mimeType = URLConnection.guessContentTypeFromName(path);
            if (mimeType != null && mimeType.equalsIgnoreCase("application/pdf")) {
                File file = getLocalFile(module);
                if (!online) {
                    // Offline, the stored PDF's absolute path goes to the PDF activity.
                    intent = new Intent(getActivity(), CoursePdfOpenerActivity.class);
                    intent.putExtra("COURSE_PDF_PATH", file.getAbsolutePath());
                } else if (file.exists()) {
                    // Online, but a copy is already on disk, so it is shown in the dialog without
                    // downloading again.
                    showPdfDialog(file);
                } else {
                    // The PDF is read from a file: it is fetched first and shown when the
                    // download_file_refresh_online broadcast says it is written.
                    moduleToOpen = module;
                    new DownloadFileFromApi(getActivity(), file.getAbsolutePath(), findSection(module), module, modelCourseDetails,
                            courseId, type).downloadFileOnline();
                }
            } else {
                // Non-PDF documents go to the media viewer with a type derived from the MIME type.
                intent = new Intent(getActivity(), OpenMediaActivity.class);
                intent.putExtra("ModulePath", path);
                intent.putExtra("ModuleName", module.getModuleName());
                intent.putExtra("Type", getMediaType(mimeType));
                intent.putExtra("IsOnline", online);
                if (online) {
                    intent.putExtra("OnLinePath", getOnlineUrl(path));
                } else {
                    intent.putExtra("FileName", getLocalFile(module).getName());
                }
            }
        } else if (type.equalsIgnoreCase("YouTube")) {
            if (langModule != null) {
                // Three YouTube cases: language content already fetched gives its video id. A
                // multilingual module without it asks the server for the id in the last chosen
                // language. Any other module uses its own id.
                lauchYouTubeVideo(langModule.getYouTubeVideoId());
            } else if (module.isMultilingual()) {
                getYoutubePath(modelCourseDetails, module, langCode);
            } else {
                lauchYouTubeVideo(module.getYoutubeVideoId());
            }
        } else if (type.equalsIgnoreCase("ExternalLink")) {
            // Opened with ACTION_VIEW, so any installed app that handles the URL, usually a
            // browser, can take it.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getOnlineUrl(plainPath(module.getPath()))));
        } else if (type.equalsIgnoreCase("Assessment")) {
            // A module of type Assessment opens as a content assessment of this module.
            openAssessment(String.valueOf(module.getModuleId()), false, true, false);
        } else if (type.equalsIgnoreCase("Classroom")) {
            intent = new Intent(getActivity(), ILTCourseActivity.class);
            intent.putExtra("CourseID", courseId);
            intent.putExtra("ModuleID", module.getModuleId());
            intent.putExtra("ModuleTitle", module.getModuleName());
            intent.putExtra("ModuleDescription", module.getDescription());
        } else if (type.equalsIgnoreCase("Webinar")) {
            intent = new Intent(getActivity(), ActivityWebinarSchedules.class);
            intent.putExtra("courseId", courseId);
            intent.putExtra("moduleDetailsList", module);
        } else if (type.equalsIgnoreCase("Microlearning") || type.equalsIgnoreCase("Authoring")) {
            // These types start their player only after two requests, so intent stays null and
            // nothing starts here.
            getAuthoringMasterId(module, type.equalsIgnoreCase("Microlearning"));
        } else {
            Toast.makeText(getContext(), getResources().getString(R.string.no_app_aval), Toast.LENGTH_SHORT).show();
        }
        // intent stays null for types that start asynchronously, show a dialog, or toasted above.
        if (intent != null) {
            try {
                startActivity(intent);
            } catch (Exception e) {
                // startActivity throws ActivityNotFoundException when no app handles the intent,
                // which mostly matters for the ACTION_VIEW link. The failure alert is shown
                // instead.
                ShowAlert(getActivity());
            }
        }
    }

    /**
     * OpenMediaActivity's type for a file: image, audio, video, or the document's MIME type.
     */
    private String getMediaType(String mimeType) {
        if (mimeType == null) {
            return "";
        }
        // MediaFile maps the MIME type to a file type. A type it does not classify as image, audio
        // or video is returned unchanged, for example a word-processor document's MIME type.
        int fileType = MediaFile.getFileTypeForMimeType(mimeType);
        if (MediaFile.isImageFileType(fileType)) {
            return "image";
        } else if (MediaFile.isAudioFileType(fileType)) {
            return "audio";
        } else if (MediaFile.isVideoFileType(fileType)) {
            return "video";
        }
        return mimeType;
    }

    /**
     * The server sends module paths encrypted; a path that does not decrypt is used as it is.
     */
    private String plainPath(String path) {
        if (path == null) {
            return "";
        }
        // A decryption result that is null or empty means the path was not encrypted, so the
        // original text is kept.
        String plain = DataSecurity.DecryptServerResponce(path);
        return plain == null || plain.isEmpty() ? path : plain;
    }

    /**
     * Content paths are server paths ("/assets/courses/..."), read from BASE_URL as the course player
     * reads its links.
     */
    private String getOnlineUrl(String path) {
        if (path == null || path.startsWith("http")) {
            return path;
        }
        // Example: "assets/a.mp4" and "/assets/a.mp4" both become BASE_URL + "/assets/a.mp4". Null
        // and "http…" paths are returned untouched.
        return ServiceClass.BASE_URL + (path.startsWith("/") ? path : "/" + path);
    }

    /**
     * Where a module's download is kept: Document/<courseId>_<moduleId><extension> under the app's
     * files, as ModuleViewHolder, the course player and the offline list look for it.
     */
    private File getLocalFile(ModelCourseModules module) {
        // The zip path is preferred and the plain path is used when there is no zip. Either one is
        // decrypted first.
        String path = plainPath(module.getZipPath() != null && module.getZipPath().length() > 0 ? module.getZipPath() : module.getPath());
        String name = path.substring(path.lastIndexOf("/") + 1);
        // Example: path ".../lesson1.zip", course 12 and module 7 give Document/12_7.zip. A name
        // without a dot gives Document/12_7 with no extension.
        String extension = name.contains(".") ? name.substring(name.lastIndexOf(".")) : "";
        File directory = new File(getActivity().getFilesDir(), "Document");
        // The folder is created on demand, so a first download has somewhere to write.
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return new File(directory, modelCourseDetails.getCourseId() + "_" + module.getModuleId() + extension);
    }

    /**
     * Searches section by section for the first module with the same id, and returns null for a
     * module in no section.
     */
    private ModelSection findSection(ModelCourseModules module) {
        List<ModelSection> sections = modelCourseDetails.getSections();
        if (sections != null) {
            for (ModelSection section : sections) {
                if (section.getModulesList() == null) {
                    continue;
                }
                for (ModelCourseModules sectionModule : section.getModulesList()) {
                    if (sectionModule.getModuleId() == module.getModuleId()) {
                        return section;
                    }
                }
            }
        }
        return null;
    }

    private void showPdfDialog(File file) {
        // Shows the file in the app's own PDF dialog instead of starting an activity, so the user
        // stays on this page.
        CoursePDFOpener coursePDFOpener = new CoursePDFOpener(getActivity(), file.getAbsolutePath());
        coursePDFOpener.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        coursePDFOpener.show();
    }

    private void confirmDelete(ModelCourseModules module) {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(true);
        modelAlertDialog.setInfo(true);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.warning));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.delete_offline_module));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(true);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.yes));
        modelAlertDialog.setTextNegativeBtn(getResources().getString(R.string.no));
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog is dismissed before deleting, so the rows that deleteModule rebinds are not
        // hidden behind it.
        customAlertDialog.setOnPositiveButtonClickListener(() -> {
            customAlertDialog.dismiss();
            deleteModule(module);
        });
        customAlertDialog.setOnNegativeButtonClickListener(customAlertDialog::dismiss);
        customAlertDialog.show();
    }

    /**
     * Removes the downloaded file, the folder a zip was extracted to, and the module's offline rows.
     */
    private void deleteModule(ModelCourseModules module) {
        File file = getLocalFile(module);
        file.delete();
        String name = file.getName();
        // A zip is extracted into a folder named after the file without its extension, for example
        // 12_7.zip into 12_7. That folder is removed too.
        CommonFunctions.deleteDirectory(new File(file.getParentFile(), name.contains(".") ? name.substring(0, name.lastIndexOf(".")) : name));
        ModelSection section = findSection(module);
        // Section id 0 stands for a module outside every section, matching findSection returning
        // null.
        crudOperationsCourse.deleteModuleAndData(modelCourseDetails.getCourseId(), module.getModuleId(), section == null ? 0 : section.getSectionId());
        // The rows are rebound so the module shows as not downloaded again.
        setModules(modelCourseDetails);
    }

    private void showTopics(ModelCourseModules module) {
        // The host activity is the dialog's context.
        topicsListDialog = new TopicsListDialog(courseDetailsActivity, module);
        topicsListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        topicsListDialog.show();
    }

    /**
     * The languages the module is offered in, then the language dialog.
     */
    private void getModuleLanguages(ModelCourseModules module) {
        mProgressBar.setVisibility(View.VISIBLE);
        courseBaseAPIService.getMultiLanguageModule(access_token, modelCourseDetails.getCourseId(), module.getModuleId()).enqueue(new Callback<List<ModelGetMultiLangModule>>() {
            @Override
            public void onResponse(Call<List<ModelGetMultiLangModule>> call, Response<List<ModelGetMultiLangModule>> response) {
                try {
                    mProgressBar.setVisibility(View.GONE);
                    // A 200 response with an empty list counts as no data, not as an error.
                    if (response.code() == 200 && response.body() != null && response.body().size() > 0) {
                        showLanguageDialog(module, response.body());
                    } else {
                        Toast.makeText(getContext(), getResources().getString(R.string.nodataavailale), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    LogPrint.e(TAG, "languages " + e);
                }
            }

            @Override
            public void onFailure(Call<List<ModelGetMultiLangModule>> call, Throwable t) {
                try {
                    mProgressBar.setVisibility(View.GONE);
                    Toast.makeText(getContext(), getResources().getString(R.string.fail_to_get_data), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }
        });
    }

    private void showLanguageDialog(ModelCourseModules module, List<ModelGetMultiLangModule> languages) {
        // The callback gets the chosen code. It is kept in langCode for later multilingual YouTube
        // lookups, then its content path is fetched.
        moduleLanguageDialog = new SelectModuleLanguageDialog(courseDetailsActivity, languages, module, language -> {
            langCode = language;
            getLanguagePreferredPath(module, language);
        });
        moduleLanguageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        moduleLanguageDialog.show();
    }

    /**
     * Records the chosen language as the user's language for the module and opens the module's
     * content in it.
     */
    private void getLanguagePreferredPath(ModelCourseModules module, String language) {
        ModelRequestGetContentPath contentPathRequest = new ModelRequestGetContentPath();
        contentPathRequest.setCourseId(modelCourseDetails.getCourseId());
        contentPathRequest.setModuleId(module.getModuleId());
        contentPathRequest.setLanguageCode(language);
        mProgressBar.setVisibility(View.VISIBLE);
        courseBaseAPIService.getLanguagePreferredPath(access_token, contentPathRequest).enqueue(new Callback<List<ModelGetMultiLangModule>>() {
            @Override
            public void onResponse(Call<List<ModelGetMultiLangModule>> call, Response<List<ModelGetMultiLangModule>> response) {
                try {
                    mProgressBar.setVisibility(View.GONE);
                    if (response.code() == 200 && response.body() != null && response.body().size() > 0) {
                        // Only the first entry is used, and it is opened as online play, since
                        // this path is reached only after openModule's online check.
                        launchModule(module, true, response.body().get(0));
                    } else {
                        Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    LogPrint.e(TAG, "language path " + e);
                }
            }

            @Override
            public void onFailure(Call<List<ModelGetMultiLangModule>> call, Throwable t) {
                try {
                    mProgressBar.setVisibility(View.GONE);
                    Toast.makeText(getContext(), getResources().getString(R.string.fail_to_get_data), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }
        });
    }

    private void getYoutubePath(ModelCourseDetails modelCourseDetails, ModelCourseModules modelCourseModules, String langCode) {
        try {
            mProgressBar.setVisibility(View.VISIBLE);
            courseBaseAPIService.getMultiLangOnlinePath(access_token, modelCourseDetails.getCourseId(), modelCourseModules.getModuleId(), langCode).enqueue(new Callback<List<ModelGetMultiLangModule>>() {
                @Override
                public void onResponse(Call<List<ModelGetMultiLangModule>> call, Response<List<ModelGetMultiLangModule>> response) {
                    try {
                        mProgressBar.setVisibility(View.GONE);
                        if (response.code() == 200 && response.body().size() > 0) {
                            // Plays the first returned entry's video id.
                            lauchYouTubeVideo(response.body().get(0).getYouTubeVideoId());
                        } else {
                            Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        LogPrint.e("TAG", "Exception" + ex.toString());
                    }
                }

                @Override
                public void onFailure(Call<List<ModelGetMultiLangModule>> call, Throwable t) {
                    // A failure only hides the spinner; no message is shown.
                    mProgressBar.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    private void lauchYouTubeVideo(String youtubeId) {
        Intent youtubeInent = new Intent(getActivity(), ActivityYouTubePlayer.class);
        youtubeInent.putExtra("youTubeVideoId", youtubeId);
        startActivity(youtubeInent);
    }

    /**
     * Authoring and micro-learning modules: the authoring item of the module, its page count, then
     * the page player.
     */
    private void getAuthoringMasterId(ModelCourseModules module, boolean isMicroLearning) {
        mProgressBar.setVisibility(View.VISIBLE);
        // Step one of two: the module's authoring id. The spinner stays visible until
        // getPageCount's callback hides it on success.
        courseBaseAPIService.getAuthoringMasterId(access_token, module.getModuleId()).enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                try {
                    if (response.code() == 200 && response.body() != null) {
                        getPageCount(response.body(), isMicroLearning);
                    } else {
                        mProgressBar.setVisibility(View.GONE);
                        Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    mProgressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    private void getPageCount(int authoringId, boolean isMicroLearning) {
        courseBaseAPIService.getPageNo(access_token, authoringId).enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                try {
                    mProgressBar.setVisibility(View.GONE);
                    if (response.code() == 200 && response.body() != null) {
                        // The flag chosen in launchModule picks the player: the micro-learning
                        // player for "Microlearning", the authoring player otherwise.
                        Intent intent = new Intent(getActivity(), isMicroLearning ? MicroLearningCoursePlayer.class : AuthoringCoursePlayer.class);
                        intent.putExtra("authoringId", authoringId);
                        intent.putExtra("pageCount", response.body());
                        startActivity(intent);
                    } else {
                        Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The result display settings of the course, kept for the assessment screens.
     */
    private void getAssessmentResultConfigurations(int courseId) {
        courseBaseAPIService.getAssessmentResultConfigurations(access_token, courseId).enqueue(new Callback<ModelAssessmentResultConfigurations>() {
            @Override
            public void onResponse(Call<ModelAssessmentResultConfigurations> call, Response<ModelAssessmentResultConfigurations> response) {
                if (response.code() == 200 && response.body() != null) {
                    // Stored only on a 200 with a body. A failed or empty answer leaves whatever
                    // value an earlier course stored in this static field.
                    assessmentResultConfig = response.body();
                }
            }

            @Override
            public void onFailure(Call<ModelAssessmentResultConfigurations> call, Throwable t) {
            }
        });
    }

    private void initClickListeners() {
        // The description text and its icon both open the same dialog.
        titleCourseDescription.setOnClickListener(view -> showDescriptionDialog());
        imgDesciption.setOnClickListener(view -> showDescriptionDialog());

        enroll.setOnClickListener(view -> enrollForCourse());
        // The field is read at click time, so a course that refreshReceiver reloaded is the one
        // requested.
        request.setOnClickListener(view -> requestForCourse(modelCourseDetails));

        mButtonPreAssessment.setOnClickListener(view -> {
            if (!Connectivity.isConnected(getContext())) {
                noInternetMessage();
            } else if (taskIsClosed(courseDetailsActivity.isPreAssessmentEnabled)) {
                // taskIsClosed has told the user why
            } else {
                // "0" means the course-level pre-assessment rather than a module's.
                openAssessment("0", true, false, false);
            }
        });

        mButtonAssessment.setOnClickListener(view -> {
            if (!Connectivity.isConnected(getContext())) {
                noInternetMessage();
            } else if (taskIsClosed(courseDetailsActivity.isAssessmentEnabled)) {
                // taskIsClosed has told the user why
            } else if (!CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails) || !CommonFunctions.isAllModuleCompleted(modelCourseDetails)) {
                // The course assessment needs the pre-assessment done and every module completed
                // first.
                showAlert(false, getResources().getString(R.string.incompleteTitle), getResources().getString(R.string.completeallCourse));
            } else {
                openAssessment("0", false, false, false);
            }
        });

        mButtonAdaptiveLearning.setOnClickListener(view -> {
            if (!Connectivity.isConnected(getContext())) {
                noInternetMessage();
            } else if (canOpenModule()) {
                // Adaptive learning checks enrolment only; it has no host flag and no completion
                // checks.
                openAssessment("0", false, false, true);
            }
        });

        mButtonFeedback.setOnClickListener(view -> {
            if (!Connectivity.isConnected(getContext())) {
                noInternetMessage();
            } else if (taskIsClosed(courseDetailsActivity.isFeedbackEnabled)) {
                // taskIsClosed has told the user why
            } else if (!CommonFunctions.isAllModuleCompleted(modelCourseDetails) || !CommonFunctions.isCoursePostAssessmentCompleted(modelCourseDetails)) {
                // Checks run in order: all modules and the post-assessment done, then not already
                // given (locally), then the server check in isFeedbackSubmitted.
                showAlert(false, getResources().getString(R.string.incompleteTitle), getResources().getString(R.string.completeallCourse));
            } else if (CommonFunctions.isCourseFeedbackCompleted(modelCourseDetails)) {
                showAlert(true, getResources().getString(R.string.completeTitle), getResources().getString(R.string.completed_Feedback));
            } else {
                isFeedbackSubmitted(modelCourseDetails.getCourseId(), 0, modelCourseDetails.getFeedbackId(), false);
            }
        });

        mButtonOjt.setOnClickListener(view -> {
            if (!Connectivity.isConnected(getContext())) {
                noInternetMessage();
            } else if (taskIsClosed(courseDetailsActivity.isOjtEnabled)) {
                // taskIsClosed has told the user why
            } else {
                // OJT uses the feedback flow, with the course's OJT id as the feedback id and
                // isOJT true.
                isFeedbackSubmitted(modelCourseDetails.getCourseId(), 0, modelCourseDetails.getOjtId(), true);
            }
        });

        mButtonmanagereval.setOnClickListener(view -> {
            // Manager evaluation only tells the user its state. "Completed" gives a success alert;
            // any other value, including null, gives pending.
            String status = modelCourseDetails.getManagerEvalStatus();
            if (status != null && status.equalsIgnoreCase("Completed")) {
                showAlert(true, getResources().getString(R.string.completeTitle), getResources().getString(R.string.manager_eval_completed));
            } else {
                showAlert(false, getResources().getString(R.string.incompleteTitle), getResources().getString(R.string.manager_eval_pending));
            }
        });

        mButtonCertificate.setOnClickListener(view -> {
            if (!Connectivity.isConnected(getContext())) {
                noInternetMessage();
            } else if (modelCourseDetails.getStatus() != null && modelCourseDetails.getStatus().equalsIgnoreCase("completed")) {
                Intent intent = new Intent(getActivity(), CertificateActivity.class);
                intent.putExtra(COURSE_ID_KEY, modelCourseDetails.getCourseId());
                startActivity(intent);
            } else {
                showAlert(false, getResources().getString(R.string.incompleteTitle), getResources().getString(R.string.completeallCourse));
            }
        });

        mButtonAssignment.setOnClickListener(view -> {
            if (!Connectivity.isConnected(getContext())) {
                noInternetMessage();
            } else if (taskIsClosed(courseDetailsActivity.isAssignmentEnabled)) {
                // taskIsClosed has told the user why
            } else if (!CommonFunctions.isAllModuleCompleted(modelCourseDetails)) {
                showAlert(false, getResources().getString(R.string.incompleteTitle), getResources().getString(R.string.completeallCourse));
            } else {
                Intent intent = new Intent(getActivity(), AssignmentActivity.class);
                intent.putExtra("ASSIGNMENT_ID", modelCourseDetails.getAssignmentId());
                // The extra named COURSE_CODE carries the course id, not the course code.
                intent.putExtra("COURSE_CODE", modelCourseDetails.getCourseId());
                startActivity(intent);
            }
        });

        mButtonAI.setOnClickListener(view -> {
            if (!Connectivity.isConnected(getContext())) {
                noInternetMessage();
            } else {
                Intent intent = new Intent(getActivity(), ActivityOpenAI.class);
                // The course id is sent as text here, unlike the integer sent by the discussion
                // and certificate extras.
                intent.putExtra("CourseID", String.valueOf(modelCourseDetails.getCourseId()));
                startActivity(intent);
            }
        });

        mDiscussionForum.setOnClickListener(view -> {
            if (!Connectivity.isConnected(getContext())) {
                noInternetMessage();
            } else if (canOpenModule()) {
                Intent intent = new Intent(getActivity(), DiscussionActivity.class);
                intent.putExtra("CourseID", modelCourseDetails.getCourseId());
                startActivity(intent);
            }
        });

        additional_resources.setOnClickListener(view -> {
            if (!Connectivity.isConnected(getContext())) {
                noInternetMessage();
            } else {
                // The spinner is shown before the request; every path of getAdditionalResources
                // hides it again.
                mProgressBar.setVisibility(View.VISIBLE);
                getAdditionalResources(String.valueOf(modelCourseDetails.getCourseId()));
            }
        });

        externalicon.setOnClickListener(view -> {
            try {
                // No connection check here. A URL that no app can open, or that fails to parse,
                // ends in the failure alert.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(modelCourseDetails.getCourseURL())));
            } catch (Exception e) {
                ShowAlert(getActivity());
            }
        });

        // One listener serves both the rating bar and the review text.
        View.OnClickListener openRatings = view -> {
            if (!Connectivity.isConnected(getContext())) {
                noInternetMessage();
            } else {
                Intent intent = new Intent(getActivity(), ActivityRatingsAndReviews.class);
                intent.putExtra("courseId", modelCourseDetails.getCourseId());
                intent.putExtra("courseTitle", modelCourseDetails.getTitle());
                intent.putExtra("courseStatus", modelCourseDetails.getStatus());
                startActivity(intent);
            }
        };
        ratingBar.setOnClickListener(openRatings);
        textReview.setOnClickListener(openRatings);
    }

    /**
     * AssessmentDetailsActivity for the course's (moduleId "0") or a module's assessment.
     */
    private void openAssessment(String moduleId, boolean isPreAssessment, boolean isContentAssessment, boolean isAdaptiveLearning) {
        Intent intent = new Intent(getActivity(), AssessmentDetailsActivity.class);
        // The course id is sent as text. The three flags tell AssessmentDetailsActivity which kind
        // of assessment to run.
        intent.putExtra("CourseId", String.valueOf(modelCourseDetails.getCourseId()));
        intent.putExtra("moduleId", moduleId);
        intent.putExtra("isPreAssessment", isPreAssessment);
        intent.putExtra("isContentAssessment", isContentAssessment);
        intent.putExtra("isAdaptiveLearning", isAdaptiveLearning);
        intent.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());
        startActivity(intent);
    }

    private void enrollForCourse() {
        progressBar.setVisibility(View.VISIBLE);
        courseBaseAPIService.enrollForCourse(access_token, modelCourseDetails.getCourseId()).enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                try {
                    progressBar.setVisibility(View.GONE);
                    // Only a 200 status counts as success, and the returned body is not read. Any
                    // other status shows the enroll-failed toast.
                    if (response.code() == 200) {
                        // The host reloads the course and shows it afresh, now as the user's.
                        Intent intent = new Intent("CourseApplicableReceiver");
                        // setPackage restricts the broadcast to this app's receivers.
                        intent.setPackage(getActivity().getPackageName());
                        getActivity().sendBroadcast(intent);
                    } else {
                        Toast.makeText(getContext(), getResources().getString(R.string.enroll_fail), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                try {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(getContext(), getResources().getString(R.string.enroll_fail), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }
        });
    }

    /**
     * The parameter shadows the field, but the caller passes the field, so the same object is
     * updated.
     */
    private void requestForCourse(ModelCourseDetails modelCourseDetails) {
        ModelRequestForCourse modelRequestForCourse = new ModelRequestForCourse();
        modelRequestForCourse.setCourseId(modelCourseDetails.getCourseId());
        modelRequestForCourse.setCourseTitle(modelCourseDetails.getTitle());
        modelRequestForCourse.setRequestStatus("Requested");
        courseBaseAPIService.requestForCourse(access_token, modelRequestForCourse).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                try {
                    if (response.code() == 200) {
                        // The status is set locally, so setEnrollView at once shows "Requested"
                        // without reloading the course.
                        modelCourseDetails.setCourseApprovalStatus("Requested");
                        setEnrollView(modelCourseDetails);
                        Toast.makeText(getContext(), "Request sent successfully", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), R.string.request_fail, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                try {
                    Toast.makeText(getContext(), R.string.request_fail, Toast.LENGTH_SHORT).show();
                } catch (Resources.NotFoundException e) {
                    e.getLocalizedMessage();
                }
            }
        });
    }

    /**
     * The first additional resource of the course: a document in OpenMediaActivity's viewer, a link
     * in the browser.
     */
    private void getAdditionalResources(String id) {
        try {
            courseBaseAPIService.getAdditioalRespurces(access_token, id).enqueue(new Callback<List<ModelAdditioalResources>>() {
                @Override
                public void onResponse(Call<List<ModelAdditioalResources>> call, Response<List<ModelAdditioalResources>> response) {
                    try {
                        mProgressBar.setVisibility(View.GONE);
                        if (response.code() == 200) {
                            if (response.body() != null && response.body().size() > 0) {
                                // Only the first resource is opened, even when the course lists
                                // several.
                                ModelAdditioalResources resource = response.body().get(0);
                                String url = getOnlineUrl(resource.getPathLink());
                                // Content type "link" (any case) opens externally. Every other
                                // type, including null, goes to OpenMediaActivity as an additional
                                // resource.
                                if (resource.getContentType() != null && resource.getContentType().equalsIgnoreCase("link")) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                } else {
                                    Intent intent = new Intent(getActivity(), OpenMediaActivity.class);
                                    intent.putExtra("AdditionalResoures", true);
                                    intent.putExtra("OnLinePath", url);
                                    startActivity(intent);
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
     * Course (moduleId 0), module or OJT feedback, unless the server says it is already given.
     */
    private void isFeedbackSubmitted(int courseId, int moduleId, int feedbackId, boolean isOJT) {
        // moduleId 0 asks about course-level or OJT feedback. A non-zero id asks about that
        // module's feedback.
        courseBaseAPIService.isCourseFeedbackSubmitted(access_token, courseId, moduleId, isOJT).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(@NonNull Call<Boolean> call, @NonNull Response<Boolean> response) {
                try {
                    // true means already given, so only a toast is shown. false opens
                    // FeedbackActivity with the ids as text.
                    if (response.body()) {
                        if (isOJT) {
                            Toast.makeText(courseDetailsActivity, getResources().getString(R.string.completed_Ojt), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(courseDetailsActivity, getResources().getString(R.string.feedback_completed), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Intent intent = new Intent(courseDetailsActivity, FeedbackActivity.class);
                        intent.putExtra("courseID", String.valueOf(courseId));
                        intent.putExtra("feedbackId", String.valueOf(feedbackId));
                        // The module id extra is added only for module feedback, so
                        // FeedbackActivity sees none for the course or OJT form.
                        if (moduleId != 0) {
                            intent.putExtra("moduleId", String.valueOf(moduleId));
                        }
                        intent.putExtra("isOJT", isOJT);
                        intent.putExtra("courseType", modelCourseDetails.getCourseType());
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

    public void showDescriptionDialog() {
        String description = modelCourseDetails.getDescription();
        // Same emptiness test as setView, so the dialog never opens when the icon is hidden.
        if (description == null || description.isEmpty() || description.equalsIgnoreCase("null")) {
            return;
        }
        descriptionDialog = new CourseDescriptionDialog(getActivity(), description);
        // Full screen, with a transparent window background so the dialog layout's own shape
        // shows.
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
     * Whether a course task cannot be started now: the course is not the user's (the enroll warning shows) or
     * the task is not open, e.g. on an expired course (the locked message shows).
     */
    private boolean taskIsClosed(boolean enabled) {
        // Enrolment is tested first, so a user who does not have the course sees the enroll
        // warning rather than the locked toast.
        if (!canOpenModule()) {
            return true;
        }
        if (!enabled) {
            moduleLockedToast();
            return true;
        }
        return false;
    }

    private void moduleLockedToast() {
        Toast.makeText(getContext(), getString(R.string.module_locked), Toast.LENGTH_SHORT).show();
    }

    private void showAlert(boolean success, String title, String message) {
        // A single OK button that dismisses the dialog. Unlike the enroll warning, tapping outside
        // or pressing back also closes it.
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(success);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(title);
        modelAlertDialog.setAlertMsg(message);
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
        // Built with getContext(), while the other alerts use getActivity(). The dialog needs an
        // activity context, which both return while the fragment is attached.
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(getContext(), modelAlertDialog);
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
            }
        });
        customAlertDialog.show();
    }

    /**
     * Static and context-based, so callers pass the activity. It always reports that no app can
     * open the content.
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

    private void noInternetMessage() {
        // The standard offline alert used by every online-only action on this page.
        showAlert(false, getResources().getString(R.string.noConnection), getResources().getString(R.string.noInternet));
    }

    /**
     * Sets tile visibility and icons from the course flags. The activity's feature flags are set
     * true only while the course is not expired, and false when the feature is off. The else-if
     * chain then animates exactly one next step in the order pre-assessment, assessment, feedback,
     * assignment, and the certificate block at the end stops them all once the course is
     * completed.
     */
    private void setButtons(ModelCourseDetails modelCourseDetails) throws Exception {
        if (modelCourseDetails.isAssessment()) {
            layoutAssessment.setVisibility(View.VISIBLE);
            // The assessment icon is reset on each run, before the step chain below may animate
            // it.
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
            // The adaptive learning flag follows the course alone. Expiry does not affect it,
            // unlike the assessment, pre-assessment, feedback, OJT and assignment flags.
            courseDetailsActivity.isAdaptiveLearning = true;
        } else {
            layoutAdaptiveLearning.setVisibility(View.GONE);
            courseDetailsActivity.isAdaptiveLearning = false;
        }
        if (modelCourseDetails.isPreAssessment()) {
            layoutPreAss.setVisibility(View.VISIBLE);
            mButtonPreAssessment.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.pre_ass_two));
            if (!isCourseExpired) {
                courseDetailsActivity.isPreAssessmentEnabled = true;
            }
        } else {
            layoutPreAss.setVisibility(View.GONE);
            courseDetailsActivity.isPreAssessmentEnabled = false;
        }
        if (modelCourseDetails.isFeedback()) {
            layoutFeedback.setVisibility(View.VISIBLE);
            mButtonFeedback.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.feedback_two));
            if (!isCourseExpired) {
                courseDetailsActivity.isFeedbackEnabled = true;
            }
        } else {
            layoutFeedback.setVisibility(View.GONE);
            courseDetailsActivity.isFeedbackEnabled = false;
        }
        if (modelCourseDetails.isOJT()) {
            layoutojt.setVisibility(View.VISIBLE);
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
            layout_managereval.setVisibility(View.VISIBLE);
            if (!isCourseExpired) {
                // Manager evaluation has no host flag; its button's enabled state is what changes
                // here.
                mButtonmanagereval.setEnabled(true);
            }
            mButtonmanagereval.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.manager_evaluation_icon));
            mButtonmanagereval.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimaryYellow));
        } else {
            layout_managereval.setVisibility(View.GONE);
            mButtonmanagereval.setEnabled(false);
        }

        if (modelCourseDetails.isAssignment()) {
            layoutAssignment.setVisibility(View.VISIBLE);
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
            layoutCertificate.setVisibility(View.VISIBLE);
            mButtonCertificate.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.certificate_one));
            // The certificate flag follows isCertificateIssued alone, regardless of expiry or
            // completion.
            courseDetailsActivity.isCertificateEnabled = true;
        } else {
            layoutCertificate.setVisibility(View.GONE);
            courseDetailsActivity.isCertificateEnabled = false;
        }
        // The constant is compared first, so a null status is safely not "Pending". Pending gets a
        // yellow tint; every other status, including null, gets green.
        if ("Pending".equalsIgnoreCase(modelCourseDetails.getManagerEvalStatus())) {
            mButtonmanagereval.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.manager_evaluation_icon));
            mButtonmanagereval.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimaryYellow));
        } else {
            mButtonmanagereval.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.manager_evaluation_icon));
            mButtonmanagereval.setColorFilter(ContextCompat.getColor(getContext(), R.color.green));
        }


        if (modelCourseDetails.isPreAssessment() && !CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails)) {
            // Step 1: a pre-assessment exists and is not done. It animates, and every other step
            // is stopped.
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
            // Step 2 is reached when the post-assessment is pending and every module is done, with
            // the pre-assessment either done or absent. Example: no pre-assessment, all modules
            // completed, assessment not done, so the assessment animates.
            mButtonAssessment.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.assessment_two));
            mButtonAssessment.setEnabled(true);
            CommonFunctions.stopAnimation(mButtonPreAssessment);
            CommonFunctions.stopAnimation(mButtonFeedback);
            CommonFunctions.startAnimation(mButtonAssessment);
            CommonFunctions.stopAnimation(mButtonAssignment);
            CommonFunctions.stopAnimation(mButtonCertificate);
        } else if ((modelCourseDetails.isFeedback()
                && !CommonFunctions.isCourseFeedbackCompleted(modelCourseDetails)
                && CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails)
                && CommonFunctions.isCoursePostAssessmentCompleted(modelCourseDetails)
                && CommonFunctions.isAllModuleCompleted(modelCourseDetails))
        ) {
            // Step 3: feedback exists and is pending, and everything before it is done. Its icon
            // is the feedback_completed one, used here for the pending step.
            mButtonFeedback.setVisibility(View.VISIBLE);
            mButtonFeedback.setEnabled(true);
            mButtonFeedback.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.feedback_completed));
            CommonFunctions.stopAnimation(mButtonPreAssessment);
            CommonFunctions.startAnimation(mButtonFeedback);
            CommonFunctions.stopAnimation(mButtonAssessment);
            CommonFunctions.stopAnimation(mButtonAssignment);
            CommonFunctions.stopAnimation(mButtonCertificate);

        } else if ((((modelCourseDetails.isAssignment() && modelCourseDetails.getAssignmentStatus().equalsIgnoreCase("")) || modelCourseDetails.getAssignmentStatus().equalsIgnoreCase("null") || modelCourseDetails.getAssignmentStatus().equalsIgnoreCase("Rejected"))
                && CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails)
                && CommonFunctions.isCourseFeedbackCompleted(modelCourseDetails)
                && CommonFunctions.isCoursePostAssessmentCompleted(modelCourseDetails)
                && CommonFunctions.isAllModuleCompleted(modelCourseDetails))) {
            // Step 4 is entered for an assignment course with an empty status, or for any course
            // whose assignment status is "null" or "Rejected". In either case pre-assessment,
            // feedback, post-assessment and all modules must be done.
            mButtonAssignment.setVisibility(View.VISIBLE);
            mButtonAssignment.setEnabled(true);
            mButtonAssignment.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.assignment_new));
            CommonFunctions.stopAnimation(mButtonPreAssessment);
            CommonFunctions.stopAnimation(mButtonFeedback);
            CommonFunctions.stopAnimation(mButtonAssessment);
            CommonFunctions.startAnimation(mButtonAssignment);
            CommonFunctions.stopAnimation(mButtonCertificate);
        }
        // Completed feedback stays visible and enabled whichever step the chain animated.
        if (modelCourseDetails.isFeedback() && CommonFunctions.isCourseFeedbackCompleted(modelCourseDetails)) {
            mButtonFeedback.setVisibility(View.VISIBLE);
            mButtonFeedback.setEnabled(true);
            mButtonFeedback.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.feedback_completed));
        }

        // A completed course with a certificate stops every other animation, making the
        // certificate the active step.
        if (modelCourseDetails.isCertificateIssued() && modelCourseDetails.getStatus() != null && modelCourseDetails.getStatus().equalsIgnoreCase("completed")) {
            // The completed certificate icon is shown and enabled. The certificate is the one
            // button this block does not stop animating.
            mButtonCertificate.setVisibility(View.VISIBLE);
            mButtonCertificate.setEnabled(true);
            mButtonCertificate.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.certificate_completed));
            CommonFunctions.stopAnimation(mButtonPreAssessment);
            CommonFunctions.stopAnimation(mButtonFeedback);
            CommonFunctions.stopAnimation(mButtonAssessment);
            CommonFunctions.stopAnimation(mButtonAssignment);
        } else if (modelCourseDetails.isCertificateIssued()
                && !modelCourseDetails.getStatus().equalsIgnoreCase("completed")) {
            // Issued but not completed: the plain certificate icon shows, and the enabled state
            // and animations stay as set above.
            mButtonCertificate.setVisibility(View.VISIBLE);
            mButtonCertificate.setImageDrawable(ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.certificate_one));
        } else {
            // No certificate issued: the button is hidden even though its layout was already
            // hidden above.
            mButtonCertificate.setVisibility(View.GONE);
        }
    }
}
