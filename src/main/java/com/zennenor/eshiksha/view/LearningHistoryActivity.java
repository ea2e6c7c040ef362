/*
 * Shows a learner's courses or development plans in one scrolling list. The data comes page by
 * page from the course API and can be narrowed by status, course type, category or search text.
 * onCreate reads the launching intent into ModelURLVars, picks the first loader to run, and wires
 * the status chips and course-type buttons to the other loaders. buildURL and its two siblings
 * turn those values into request paths. Each loader builds an adapter whose click callbacks pass
 * through applicability, prerequisite, request, rating or history steps before
 * CourseDetailsNewActivity opens. The shared lists, paging counters and selectedIndexNo let a
 * broadcast receiver update a single row's status.
 */
package com.zennenor.eshiksha.view;

import android.app.Dialog;
import android.app.ProgressDialog;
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
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterAlisonCourses;
import com.zennenor.eshiksha.adapter.AdapterDevlopmentCourses;
import com.zennenor.eshiksha.adapter.AdapterLearningHistoryCourses;
import com.zennenor.eshiksha.adapter.OnLoadMoreListener;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.dialog.LearningHistoryDialog;
import com.zennenor.eshiksha.dialog.LearningHsitoryFilterDialog;
import com.zennenor.eshiksha.dialog.RatingLearningDialog;
import com.zennenor.eshiksha.model.CourseEnrollModule;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelAlisonCourseDetails;
import com.zennenor.eshiksha.model.ModelApplicationConfiguraion;
import com.zennenor.eshiksha.model.ModelCourseCategory;
import com.zennenor.eshiksha.model.ModelCourseDetails;
import com.zennenor.eshiksha.model.ModelCoursePreReqData;
import com.zennenor.eshiksha.model.ModelDevelopmentPlansMainResponse;
import com.zennenor.eshiksha.model.ModelDevelopmentPlansRequest;
import com.zennenor.eshiksha.model.ModelDevelopmentPlansResponse;
import com.zennenor.eshiksha.model.ModelPreReqStatus;
import com.zennenor.eshiksha.model.ModelRequestForCourse;
import com.zennenor.eshiksha.model.ModelURLVars;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.DataSecurity;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;
import com.zennenor.eshiksha.view.fragment.FragmentAssignedCourses;
import com.zennenor.eshiksha.view.fragment.FragmentAvailableCourses;
import com.zennenor.eshiksha.view.fragment.FragmentCompletedCourses;
import com.zennenor.eshiksha.view.fragment.FragmentInProgressCourses;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements TabLayout.OnTabSelectedListener so that setTabs can register the activity itself, and
 * onTabSelected can move the pager to the chosen tab position.
 */
public class LearningHistoryActivity extends ActivityBase implements TabLayout.OnTabSelectedListener {

    /**
     * Name of the private SharedPreferences file where checkForIsCourseApplicable records the
     * latest applicability result under the key isCourseApplicable.
     */
    public static final String COURSE_APPLICABILITY_PREFERENCES = "courseApplicabilityPreference";
    /**
     * Static, so the value is shared by every instance and outlives this one. onCreate sets it to
     * true when PageTitle is catalogue, and the code here only ever assigns true.
     */
    public static boolean isCatalogueScreen;
    public static boolean isFromSearch;
    /**
     * Toolbar text. It is also compared without case against the learning-history menu string to
     * decide isLearningHistory.
     */
    String Title;
    @BindView(R.id.VILTLayout)
    RelativeLayout VILTLayout;
    @BindView(R.id.assignedText)
    RelativeLayout assignedText;
    @BindView(R.id.assignedTexttext)
    TextView assignedTexttext;
    @BindView(R.id.blendedLayout)
    RelativeLayout blendedLayout;
    @BindView(R.id.btn_alison_courses)
    AppCompatButton btnAlisonCourses;
    @BindView(R.id.classRoomLayout)
    LinearLayout classRoomLayout;
    @BindView(R.id.classroomLayout)
    RelativeLayout classroomLayout;
    @BindView(R.id.completedText)
    RelativeLayout completedText;
    @BindView(R.id.completedTextttxt)
    TextView completedTextttxt;
    @BindView(R.id.course_categories_tabs_layout)
    LinearLayout courseCategoriesTabsLayout;
    @BindView(R.id.developmentText)
    RelativeLayout developmentText;
    @BindView(R.id.developmentTexttext)
    TextView developmentTexttext;
    @BindView(R.id.inprogressText)
    RelativeLayout inprogressText;
    @BindView(R.id.inprogressTexttxt)
    TextView inprogressTexttxt;
    @BindView(R.id.filterDialog)
    RelativeLayout filterDialog;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.notStartedLay)
    RelativeLayout notStartedLay;
    @BindView(R.id.notStartedText)
    TextView notStartedText;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.recyclerToAllCourses)
    RecyclerView recyclerCourses;
    @BindView(R.id.searchCourses)
    AppCompatImageView searchCourses;
    @BindView(R.id.searchLayout)
    RelativeLayout searchLayout;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.text_blended)
    AppCompatTextView textBlended;
    @BindView(R.id.text_classroom)
    AppCompatTextView textClassroom;
    @BindView(R.id.text_no_course)
    AppCompatTextView textNoCourse;
    @BindView(R.id.text_page_title)
    AppCompatTextView textPageTitle;
    @BindView(R.id.text_VILT)
    AppCompatTextView textVILT;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    AppCompatTextView toolbarTitle;
    /**
     * Client built on the user base URL. Only the prerequisite-status call goes through it; every
     * other request in this class uses courseBaseAPIService.
     */
    APIInterface userBaseAPIService;
    /**
     * Backing list for AdapterLearningHistoryCourses. getCourses appends each page to it, so a
     * caller that wants a fresh list clears it first, as filterList and the status-wise and
     * type-wise loaders do. A trailing null entry is treated as a placeholder row and is removed
     * when a page comes back empty.
     */
    private List<ModelCourseDetails> courseDetailsList = new ArrayList<>();
    /**
     * Backing list for AdapterDevlopmentCourses. It is cleared at the start of every
     * getDevlopmentPlans call and refilled from the reply.
     */
    private List<ModelDevelopmentPlansResponse> developmentPlansResponseList = new ArrayList<>();
    /**
     * Enrollment configuration from getEnrollConfiguration. It stays null until that reply
     * arrives, and each course adapter receives whatever value it holds when the adapter is
     * constructed.
     */
    private CourseEnrollModule courseEnrollModule;
    private ModelPreReqStatus preReqStatus;
    /**
     * One-based page number written into the request path. It is reset to 1 whenever a new filter
     * or status is chosen and moved forward by the load-more listeners.
     */
    private int index = 1;
    /**
     * Page number for the development-plan request body. onCreate and the development chip reset
     * it to 1 before loading.
     */
    private int index_dev = 1;
    private int category;
    private int subCategory;
    private String search, search_dev;
    private String status;
    /**
     * Value of the PageTitle extra. onCreate compares it without case to choose the sort, the
     * catalogue flag and the first loader.
     */
    private String pageTitle;
    private boolean dev_plan;
    private int subsetId;
    private int totalCount = 0;
    /**
     * Value of the isTab extra. Yes shows the status chips and starts the status-wise loader;
     * catalogue replaces the toolbar title; an absent extra leaves it empty.
     */
    private String istab = "";
    String isCatalogueShow;
    String sortBy;
    String courseType;
    private AdapterLearningHistoryCourses adapterAllCourses;
    private AdapterDevlopmentCourses adapterDevlopmentCourses;
    private AdapterAlisonCourses adapterAlisonCourses;
    private List<ModelAlisonCourseDetails> alisonCourseDetailsList;
    /**
     * Category list filled by getCourseCategories and handed to the filter dialog. The filter
     * button replaces it with a new empty list just before opening the dialog.
     */
    private List<ModelCourseCategory> modelCourseCategoryList;
    APIInterface courseBaseAPIService;
    private String access_token;
    /**
     * Editor for the applicability preferences. It is created once in onCreate and reused by every
     * applicability reply.
     */
    SharedPreferences.Editor editor;
    SharedPreferences sharedpreferences;
    ProgressDialog progressDialog;
    String finalCategory;
    String finalSubcategory;
    /**
     * Sub-subcategory id as a path segment. The literal text null stands for no id, because the
     * path is built by plain string concatenation.
     */
    String subsubcatid = "null";
    /**
     * Page size stored in modelURLVars and used by the type-wise load-more arithmetic. buildURL
     * itself writes a fixed 10 into the path.
     */
    int pageSize = 10;
    /**
     * Holds every value buildURL reads. This is a public field, and filterList replaces it with
     * the object it is given.
     */
    public ModelURLVars modelURLVars;
    /**
     * onCreate assigns it the same object as modelURLVars, so it is an alias that tracks later
     * setter calls rather than a snapshot of the starting values.
     */
    ModelURLVars tempValues = new ModelURLVars();
    boolean isVisible = false;
    /**
     * Adapter position of the most recently tapped row. The broadcast receiver writes the new
     * progress status into the list entry at this position.
     */
    int selectedIndexNo = 0;
    Dialog dialog;
    AppCompatImageView filterCourses;
    private String fromPushNotification = "";
    /**
     * Launch flags from the intent. Fromcategory and FromSubcategory choose the path shape in
     * buildURL. Any of the three hides the filter button and puts PageTitle in the toolbar.
     */
    boolean Fromcategory = false;
    boolean FromSubcategory = false;
    boolean FromSubcatid = false;
    boolean Tranding = false;
    boolean TopRated = false;
    boolean NewAddition = false;
    /**
     * True when Title matches the learning-history menu string. In that case, tapping a course
     * opens the history dialog instead of the details screen, and buildURL uses its shorter path.
     */
    boolean isLearningHistory = false;
    /**
     * Pager adapter created by setTabs over the four course fragments.
     */
    private SectionsPagerAdapterNew sectionsPagerAdapterNew;

    /**
     * Receives the course_list_refresh broadcast between onStart and onDestroy. It copies the
     * ProgressStatus extra onto the last tapped row, so it depends on selectedIndexNo still
     * pointing at that row when the broadcast arrives.
     */
    private BroadcastReceiver courseListProgressBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String courseProgress = intent.getStringExtra("ProgressStatus");
                // Only the presence of a dev_plan key matters, not its value. Inside this class,
                // CourseDetailsNewActivity is opened with dev_plan only from the development-plan
                // list. A missing extras bundle or an index outside the list throws and is
                // swallowed below, leaving both lists unchanged.
                if (intent.getExtras().containsKey("dev_plan")){
                    developmentPlansResponseList.get(selectedIndexNo).setStatus(courseProgress);
                    if (adapterDevlopmentCourses != null) {
                        // Only this one row is rebound, so the rest of the list keeps its scroll
                        // position and its state.
                        adapterDevlopmentCourses.notifyItemChanged(selectedIndexNo);
                    }
                }
                else{
                    courseDetailsList.get(selectedIndexNo).setStatus(courseProgress);
                    if (adapterAllCourses != null) {
                        adapterAllCourses.notifyItemChanged(selectedIndexNo);
                    }
                }

            } catch (Exception ignored) {
                ignored.getLocalizedMessage();
            }
        }
    };

    /**
     * Builds the relative path for the paged course list from modelURLVars. Branch order matters:
     * Fromcategory wins over FromSubcategory, which wins over isLearningHistory. With every filter
     * at its default, catalogue false and sort recently, the last branch gives
     * api/v1/mycourses/1/10/null/null/null/null/null/null/false/recently/null/All/null/null/null
     * for page 1.
     */
    private String buildURL() {

        if (Fromcategory) {
            // In this shape, the slot after the subcategory holds the fixed text true and the
            // catalogue flag moves one slot to the right. The sort is fixed to recently whatever
            // sortBy holds.
            return "api/v1/mycourses/" + modelURLVars.getIndex() + "/" + 10 + "/" + modelURLVars.getFinalCategory() + "/" + modelURLVars.getSearch() + "/" + modelURLVars.getStatus() + "/" + modelURLVars.getCourseType() +"/"+modelURLVars.getFinalSubcategory()+"/true/"+modelURLVars.getIsShowCatalogue()+"/" + "recently" +"/null/"+"All"+"/null"+"/null"+"/null";
        } else if (FromSubcategory) {
            // Here the sub-subcategory id is sent and the catalogue slot is fixed to true. Any
            // value that SHOW_NOT_APPLICABLE_COURSE stored in isShowCatalogue is therefore not
            // used by this shape.
            return "api/v1/mycourses/" + modelURLVars.getIndex() + "/" + 10 + "/" + modelURLVars.getFinalCategory() + "/" + modelURLVars.getSearch() + "/" + modelURLVars.getStatus() + "/" + modelURLVars.getCourseType() +"/"+modelURLVars.getFinalSubcategory()+"/"+modelURLVars.getSubsubcatId()+"/true/recently/null/All/null/null/null";
        } else if (isLearningHistory){
            // The learning-history path stops after the sort segment, without the five trailing
            // segments the other shapes send. Its sort is always recently.
            return "api/v1/mycourses/" + modelURLVars.getIndex() + "/" + 10 + "/" + modelURLVars.getFinalCategory() + "/" + modelURLVars.getSearch() + "/" + modelURLVars.getStatus() + "/" + modelURLVars.getCourseType() +"/"+modelURLVars.getFinalSubcategory()+"/"+modelURLVars.getSubsubcatId()+"/"+modelURLVars.getIsShowCatalogue()+"/recently";
        }

        else {
            // Only this shape sends the sortBy held in modelURLVars. If onCreate left sortBy null
            // (a category above 0 with no later override), concatenation writes the text null into
            // that slot.
            return "api/v1/mycourses/" + modelURLVars.getIndex() + "/" + 10 + "/" + modelURLVars.getFinalCategory() + "/" + modelURLVars.getSearch() + "/" + modelURLVars.getStatus() + "/" + modelURLVars.getCourseType() +"/"+modelURLVars.getFinalSubcategory()+"/"+modelURLVars.getSubsubcatId()+"/"+modelURLVars.getIsShowCatalogue()+"/"+modelURLVars.getSortBy()+"/null"+"/All"+"/null"+"/null"+"/null";
        }

    }

    /**
     * Path for one course type in a single request: page 1 with size 500, the sub-subcategory
     * fixed to null, and a trailing Assigned segment where buildURL sends All. The type comes from
     * the argument, so the courseType stored in modelURLVars is left as it was.
     */
    private String buildURLCourseTypeWise(String courseType) {

        return "api/v1/mycourses/" + 1 + "/" + 500 + "/" + modelURLVars.getFinalCategory() + "/" + modelURLVars.getSearch() + "/" + modelURLVars.getStatus() + "/" + courseType + "/" + modelURLVars.getFinalSubcategory() + "/" + "null" + "/"+modelURLVars.getIsShowCatalogue()+"/recently/null/Assigned/null/null/null";
    }

    /**
     * Path for the first page of one status: page 1, size 10, the status from the argument, but
     * the course type from the courseType field, which onCreate sets to null or Classroom. The
     * chip handlers also write the same status into modelURLVars, so later pages fetched by
     * getCourses keep it.
     */
    private String buildURLStatuswise(String status) {

        return "api/v1/mycourses/" + 1 + "/" + 10 + "/" + modelURLVars.getFinalCategory() + "/" + modelURLVars.getSearch() + "/" + status + "/" + courseType + "/" + modelURLVars.getFinalSubcategory() + "/" + modelURLVars.getSubsubcatId() + "/" +modelURLVars.getIsShowCatalogue() + "/recently/null/Assigned/null/null/null";

    }

    /**
     * Method To check if the user Is applicable for the course.
     *
     * @param modelCourseDetails
     * @param selectedIndexNo
     * @param view
     */
    private void checkForIsCourseApplicable(ModelCourseDetails modelCourseDetails, int selectedIndexNo, View view) {
        // Hides the list spinner on entry. This check shows no progress indicator of its own while
        // the request runs.
        progressBar.setVisibility(View.GONE);
        try {
            // The server replies with an integer: 0 marks the course not applicable, and any other
            // value marks it applicable.
            courseBaseAPIService.getIsCourseApplicable(access_token, modelCourseDetails.getCourseId()).enqueue(new Callback<Integer>() {
                @Override
                public void onFailure(Call<Integer> call, Throwable t) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(LearningHistoryActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    } catch (Resources.NotFoundException ex) {
                    }
                }

                @Override
                public void onResponse(Call<Integer> call, Response<Integer> response) {
                    try {
                        if (response != null) {
                            if (response.code() == 200) {
                                // A 200 with an empty body makes this unboxing throw. The catch
                                // below then shows the server-error toast.
                                if (response.body() == 0) {
                                    modelCourseDetails.setApplicable(false);
                                    // commit writes synchronously, so the stored flag is in place
                                    // before passDataToCourseDetails runs on the applicable path.
                                    editor.putBoolean("isCourseApplicable", false);
                                    editor.commit();
                                    // The not-applicable path ends at the warning; the details
                                    // screen is not opened.
                                    showEnrollWarningDialog();
                                } else {
                                    modelCourseDetails.setApplicable(true);
                                    editor.putBoolean("isCourseApplicable", true);
                                    editor.commit();
                                    // passDataToCourseDetails can still divert to the prerequisite
                                    // check before any screen opens.
                                    passDataToCourseDetails(modelCourseDetails, view);
                                }
                            } else {
                                Toast.makeText(LearningHistoryActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(LearningHistoryActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(LearningHistoryActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception ignored) {
            ignored.getLocalizedMessage();
        }
    }

    /**
     * Method to check whether Prerequisite materials are completed or not
     *
     * @param modelCourseDetails
     * @param view
     */
    private void checkForPreRequisiteCourses(ModelCourseDetails modelCourseDetails, View view) {
        try {
            // The request body carries only the course id.
            ModelCoursePreReqData modelCoursePreReqData = new ModelCoursePreReqData();
            modelCoursePreReqData.setCourseId(modelCourseDetails.getCourseId());
            userBaseAPIService.getPreRequisiteStatus(access_token, modelCoursePreReqData).enqueue(new Callback<ModelPreReqStatus>() {
                @Override
                public void onFailure(Call<ModelPreReqStatus> call, Throwable t) {
                    Toast.makeText(LearningHistoryActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(Call<ModelPreReqStatus> call, Response<ModelPreReqStatus> response) {
                    try {
                        if (response.code() == 200) {
                            // Kept in a field as well as being passed on to the dialog.
                            preReqStatus = response.body();
                            // Any status other than completed, compared without case, blocks entry
                            // and shows which course must be finished first. A null status or body
                            // throws and is swallowed silently.
                            if (!preReqStatus.getCourseStatus().equalsIgnoreCase("completed")) {
                                showPreReqDialog(preReqStatus);
                            } else {
                                // Mirrors the non-prerequisite branch of passDataToCourseDetails,
                                // so a change to the extras there has to be repeated here.
                                if (isCatalogueShow.equalsIgnoreCase("true") || modelURLVars.getIsShowCatalogue().equalsIgnoreCase("true")) {
                                    Intent detailsIntent = new Intent(LearningHistoryActivity.this, CourseDetailsNewActivity.class);
                                    detailsIntent.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());
                                    detailsIntent.putExtra("CourseCode", modelCourseDetails.getCode());
                                    detailsIntent.putExtra("CourseTitle", modelCourseDetails.getTitle());
                                    detailsIntent.putExtra("CourseDescription", modelCourseDetails.getDescription());
                                    detailsIntent.putExtra("CourseId", modelCourseDetails.getCourseId());
                                    detailsIntent.putExtra("CourseType", modelCourseDetails.getCourseType());
                                    detailsIntent.putExtra("IsCourseCourseApplicable", modelCourseDetails.isApplicable());
                                    detailsIntent.putExtra("CourseApprovalStatus", modelCourseDetails.getCourseApprovalStatus());
                                    // SessionStore.isEntryFromCatelog is global state set before
                                    // each launch. The catalogue branch sets it true and also adds
                                    // isEnteredFromCourseLibrary; the other branch sets it false
                                    // and omits that extra.
                                    SessionStore.isEntryFromCatelog = true;
                                    detailsIntent.putExtra("isEnteredFromCourseLibrary", true);
                                    // The tapped view and its transition name drive the
                                    // shared-element animation into the details screen.
                                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(LearningHistoryActivity.this, view, ViewCompat.getTransitionName(view));
                                    startActivity(detailsIntent, options.toBundle());
                                } else {
                                    Intent detailsIntent = new Intent(LearningHistoryActivity.this, CourseDetailsNewActivity.class);
                                    detailsIntent.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());
                                    detailsIntent.putExtra("CourseCode", modelCourseDetails.getCode());
                                    detailsIntent.putExtra("CourseTitle", modelCourseDetails.getTitle());
                                    detailsIntent.putExtra("CourseDescription", modelCourseDetails.getDescription());
                                    detailsIntent.putExtra("CourseId", modelCourseDetails.getCourseId());
                                    detailsIntent.putExtra("CourseType", modelCourseDetails.getCourseType());
                                    detailsIntent.putExtra("IsCourseCourseApplicable", modelCourseDetails.isApplicable());
                                    SessionStore.isEntryFromCatelog = false;
                                    detailsIntent.putExtra("CourseApprovalStatus", modelCourseDetails.getCourseApprovalStatus());
                                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(LearningHistoryActivity.this, view, ViewCompat.getTransitionName(view));
                                    startActivity(detailsIntent, options.toBundle());
                                }
                            }
                        } else {
                            Toast.makeText(LearningHistoryActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ignored) {
                    }
                }
            });
        } catch (Exception ignored) {
            ignored.getLocalizedMessage();
        }
    }

    /**
     * Direct enrollment, used by getCourses for users whose decrypted role is not EU. It sets
     * courseApplicable, which is a separate flag from the applicable flag set by
     * checkForIsCourseApplicable; onItemClick reads courseApplicable. The row is not redrawn after
     * a successful reply.
     */
    private void enrollForCourse(ModelCourseDetails modelCourseDetails) {
        courseBaseAPIService.enrollForCourse(access_token, modelCourseDetails.getCourseId()).enqueue(new Callback<Integer>() {
            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                try {
                    // A network failure is handled like a refusal: the row is marked not
                    // applicable and the warning is shown.
                    modelCourseDetails.setCourseApplicable(false);
                    showEnrollWarningDialog();
                } catch (Resources.NotFoundException ex) {
                    ex.getLocalizedMessage();
                }
            }

            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                // Hides the spinner even though this method never showed it; the enroll click hid
                // it already.
                progressBar.setVisibility(View.GONE);
                try {
                    if (response.code() == 200) {
                        modelCourseDetails.setCourseApplicable(true);

                    } else {
                        modelCourseDetails.setCourseApplicable(false);
                        showEnrollWarningDialog();
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Loads the alternative course list for the button wired in onCreate and puts its adapter on
     * the shared RecyclerView, replacing whatever list was shown. The list stays hidden until a
     * non-empty reply arrives.
     */
    private void getAlisonCourses() {
        try {
            recyclerCourses.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            courseBaseAPIService.getAlisonCourseDetails(access_token).enqueue(new Callback<List<ModelAlisonCourseDetails>>() {
                @Override
                public void onFailure(Call<List<ModelAlisonCourseDetails>> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(Call<List<ModelAlisonCourseDetails>> call, Response<List<ModelAlisonCourseDetails>> response) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        // A 200 with no body throws here and is swallowed, leaving the list
                        // hidden. A 204 shows the empty message. Any other code shows a toast and
                        // closes the activity.
                        if (response.code() == 200 && response.body().size() > 0) {
                            alisonCourseDetailsList = response.body();
                            textNoCourse.setVisibility(View.GONE);
                            recyclerCourses.setVisibility(View.VISIBLE);
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(LearningHistoryActivity.this, LinearLayoutManager.VERTICAL, false);
                            recyclerCourses.setLayoutManager(mLayoutManager);
                            // This adapter is held only in adapterAlisonCourses; adapterAllCourses
                            // and adapterDevlopmentCourses keep their earlier values.
                            adapterAlisonCourses = new AdapterAlisonCourses(alisonCourseDetailsList, LearningHistoryActivity.this);
                            recyclerCourses.setAdapter(adapterAlisonCourses);
                            adapterAlisonCourses.notifyDataSetChanged();
                            adapterAlisonCourses.setButtonClickListener(new AdapterAlisonCourses.OnGoToClickListener() {
                                @Override
                                public void onItemClick(int pos, ModelAlisonCourseDetails details) {
                                    // Each row opens its course through goToAlisonCourse, using
                                    // the row's short name.
                                    goToAlisonCourse(details.getShortName());
                                }
                            });
                        } else if (response.code() == 204) {
                            textNoCourse.setVisibility(View.VISIBLE);
                            recyclerCourses.setVisibility(View.GONE);
                        } else {
                            Toast.makeText(LearningHistoryActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                            LearningHistoryActivity.this.finish();
                        }
                    } catch (Exception ignored) {
                    }
                }
            });

        } catch (Exception e) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the category list for the filter dialog behind its own local blocking dialog. That
     * local dialog shadows the activity-wide progressDialog, so the two are shown and dismissed
     * independently.
     */
    private void getCourseCategories() {
        ProgressDialog progressDialog = new ProgressDialog(LearningHistoryActivity.this);
        progressDialog.setMessage("Loading..");
        progressDialog.setCancelable(false);
        progressDialog.show();
        try {
            courseBaseAPIService.getCourseCategories(access_token).enqueue(new Callback<List<ModelCourseCategory>>() {
                @Override
                public void onFailure(Call<List<ModelCourseCategory>> call, Throwable t) {
                    try {
                        progressDialog.dismiss();
                        LogPrint.e("ERROR", "" + t.toString());
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onResponse(Call<List<ModelCourseCategory>> call, Response<List<ModelCourseCategory>> response) {
                    try {
                        progressDialog.dismiss();
                        // checkStatusCode sees every reply, before the 200 test below.
                        new CommonFunctions<List<ModelCourseCategory>>().checkStatusCode(response, LearningHistoryActivity.this);
                        if (response.raw().code() == 200) {
                            modelCourseCategoryList = new ArrayList<>();
                            modelCourseCategoryList.addAll(response.body());
                            // Sorted by ModelCourseCategory's own ordering. An all-categories
                            // entry with id 0 is then inserted at the front, so after a 200 the
                            // list always begins with that entry.
                            Collections.sort(modelCourseCategoryList);
                            modelCourseCategoryList.add(0, new ModelCourseCategory(0, "", getResources().getString(R.string.all_category), ""));
                        }
                    } catch (Exception ex) {
                        ex.getLocalizedMessage();
                    }
                }
            });
        } catch (Exception ex) {
            ex.getLocalizedMessage();
        }
    }

    /**
     * Method to fetch all the courses
     *
     */
    private void getCourses() throws Exception {

        try {
            // Shows the inline spinner. Both this spinner and the activity-wide progressDialog are
            // dismissed in every callback path, so a caller may show progressDialog first.
            progressBar.setVisibility(View.VISIBLE);
            // Requests the page held in modelURLVars' index through buildURL, so the index must be
            // set before calling, as the load-more listeners do.
            courseBaseAPIService.getCourses(access_token, buildURL()).enqueue(new Callback<List<ModelCourseDetails>>() {
                @Override
                public void onFailure(Call<List<ModelCourseDetails>> call, Throwable t) {
                    try {
                        // Covers callers that showed progressDialog; dismissing a dialog that is
                        // not showing has no effect.
                        progressDialog.dismiss();
                        progressBar.setVisibility(View.GONE);
                        textNoCourse.setVisibility(View.VISIBLE);
                        LogPrint.e("ERROR", "" + t.toString());
                    } catch (Exception e) {
                        e.getLocalizedMessage();
                    }
                }

                @Override
                public void onResponse(Call<List<ModelCourseDetails>> call, Response<List<ModelCourseDetails>> response) {
                    try {
                        progressDialog.dismiss();
                        progressBar.setVisibility(View.GONE);
                        new CommonFunctions<List<ModelCourseDetails>>().checkStatusCode(response, LearningHistoryActivity.this);
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(LearningHistoryActivity.this, LinearLayoutManager.VERTICAL, false);
                        if (response.body() != null) {
                            if (response.body().size() > 0) {
                                // Appends rather than replaces. A fresh list therefore needs
                                // courseDetailsList cleared before the call, as filterList does.
                                courseDetailsList.addAll(response.body());
                                // The adapter is created once, on the first non-empty page. Later
                                // pages reuse it: they refresh its catalogue flag and call
                                // setLoaded before redrawing.
                                if (adapterAllCourses == null) {
                                    recyclerCourses.setLayoutManager(mLayoutManager);
                                    adapterAllCourses = new AdapterLearningHistoryCourses(LearningHistoryActivity.this, courseDetailsList, recyclerCourses,modelURLVars.getIsShowCatalogue(),courseEnrollModule);
                                    recyclerCourses.setAdapter(adapterAllCourses);
                                } else {
                                    adapterAllCourses.updateCatalogueFlag(modelURLVars.getIsShowCatalogue());
                                    adapterAllCourses.setLoaded();
                                    adapterAllCourses.notifyDataSetChanged();
                                }
                                if (adapterAllCourses != null) {
                                    // The click listener is installed again after every page.
                                    adapterAllCourses.setClickListener(new AdapterLearningHistoryCourses.OnItemClickListener() {
                                        @Override
                                        public void onEnrollClick(ModelCourseDetails modelCourseDetails, int selectedIndexNo, View view) {
                                            progressBar.setVisibility(View.GONE);

                                            // The role is decrypted with DataSecurity before
                                            // comparison. EU users go through the applicability
                                            // check, and every other role is enrolled directly.
                                            if (DataSecurity.DecryptServerResponce(SessionStore.modelUserDetails.getUserRole()).equalsIgnoreCase("EU")) {
                                                checkForIsCourseApplicable(modelCourseDetails, selectedIndexNo, view);
                                            } else {
                                                enrollForCourse(modelCourseDetails);
                                            }

                                        }

                                        @Override
                                        public void onItemClick(ModelCourseDetails modelCourseDetails, int selectedIndexNo, View view) {
                                            if (isLearningHistory)
                                            {
                                                showLearningHistoryDialog(modelCourseDetails.getTitle(),modelCourseDetails.getCourseId());
                                            }
                                            else {
                                                // Recorded so the broadcast receiver can later
                                                // update this row's status.
                                                LearningHistoryActivity.this.selectedIndexNo = selectedIndexNo;

                                                // Rows whose request is pending or rejected, and
                                                // rows with no request, are blocked only while
                                                // courseApplicable is false. For example, Requested
                                                // with courseApplicable true falls through to the
                                                // applicability check below.
                                                if ((modelCourseDetails.getCourseApprovalStatus().equalsIgnoreCase("Requested") && !modelCourseDetails.isCourseApplicable()) || (modelCourseDetails.getCourseApprovalStatus().equalsIgnoreCase("Rejected") && !modelCourseDetails.isCourseApplicable())) {
                                                    Toast.makeText(LearningHistoryActivity.this, "Can't Access Course" + modelCourseDetails.getCourseApprovalStatus(), Toast.LENGTH_LONG).show();
                                                } else if (modelCourseDetails.getCourseApprovalStatus().equalsIgnoreCase("") && !modelCourseDetails.isCourseApplicable()) {
                                                    Toast.makeText(LearningHistoryActivity.this, "Send request to access course " + modelCourseDetails.getCourseApprovalStatus(), Toast.LENGTH_LONG).show();
                                                } else {
                                                    // Both branches make the same call, so the catalogue
                                                    // flag does not change what a tap does here.
                                                    if (LearningHistoryActivity.isCatalogueScreen) {
                                                        checkForIsCourseApplicable(modelCourseDetails, selectedIndexNo, view);
                                                    } else {
                                                        checkForIsCourseApplicable(modelCourseDetails, selectedIndexNo, view);
                                                    }
                                                }
                                            }
                                        }

                                        @Override
                                        public void onRequestClick(ModelCourseDetails modelCourseDetails, int selectedIndexNo, View view) {
                                            progressBar.setVisibility(View.GONE);
                                            requestForCourse(modelCourseDetails);
                                        }

                                        @Override
                                        public void onRatingClick(ModelCourseDetails modelCourseDetails, int selectedIndexNo, View view) {
                                            getIsRatingExist(modelCourseDetails.getCourseId(),modelCourseDetails.getTitle());
                                        }
                                    });
                                }
                                // Installed after every non-empty page. It advances index by one
                                // and requests that page through this same method; for example,
                                // after page 3 it asks for page 4.
                                adapterAllCourses.setOnLoadMoreListener(new OnLoadMoreListener() {
                                    @Override
                                    public void onLoadMore() {
                                        index = index + 1;
                                        LogPrint.i("AllCourses", "Pagination--> " + index);
                                        modelURLVars.setIndex(index);
                                        try {
                                            getCourses();
                                        } catch (Exception e) {

                                        }
                                    }
                                });
                            } else {
                                // An empty page ends paging. If the list holds more than one entry
                                // and the last is null, that placeholder is removed and the
                                // adapter is told about its position.
                                progressBar.setVisibility(View.GONE);
                                if ((adapterAllCourses == null) || (adapterAllCourses.getItemCount() != 0)) {
                                    if ((courseDetailsList.size() > 1) && (courseDetailsList.get(courseDetailsList.size() - 1) == null)) {
                                        courseDetailsList.remove(courseDetailsList.size() - 1);
                                        adapterAllCourses.notifyItemRemoved(courseDetailsList.size());
                                    }
                                }
                            }
                        } else {
                            progressBar.setVisibility(View.GONE);
                            if ((adapterAllCourses == null) || (adapterAllCourses.getItemCount() != 0)) {
                                if ((courseDetailsList.size() > 1) && (courseDetailsList.get(courseDetailsList.size() - 1) == null)) {
                                    courseDetailsList.remove(courseDetailsList.size() - 1);
                                    adapterAllCourses.notifyItemRemoved(courseDetailsList.size());
                                }
                            }
                        }

                        // The empty message follows the adapter's count, and it stays visible
                        // while no adapter has been built.
                        if (adapterAllCourses != null) {
                            if (adapterAllCourses.getItemCount() > 0) {
                                textNoCourse.setVisibility(View.GONE);
                            } else {
                                textNoCourse.setVisibility(View.VISIBLE);
                            }
                        } else {
                            textNoCourse.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception ignored) {
                        progressDialog.dismiss();
                        progressBar.setVisibility(View.GONE);
                    }
                }
            });
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    /**
     * Replaces the list with every course of one type in a single request of up to 500 rows,
     * building a new adapter for each non-empty reply. Unlike getCourses, the enroll button always
     * goes through the applicability check regardless of role.
     */
    private void getCoursesTypeWise(String courseType) throws Exception {

        try {
            progressBar.setVisibility(View.VISIBLE);
            courseBaseAPIService.getCourses(access_token, buildURLCourseTypeWise(courseType)).enqueue(new Callback<List<ModelCourseDetails>>() {
                @Override
                public void onFailure(Call<List<ModelCourseDetails>> call, Throwable t) {
                    try {

                        progressBar.setVisibility(View.GONE);
                        LogPrint.e("ERROR", "" + t.toString());
                        Toast.makeText(LearningHistoryActivity.this, R.string.server_error, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.getLocalizedMessage();
                    }
                }

                @Override
                public void onResponse(Call<List<ModelCourseDetails>> call, Response<List<ModelCourseDetails>> response) {
                    try {

                        progressBar.setVisibility(View.GONE);
                        new CommonFunctions<List<ModelCourseDetails>>().checkStatusCode(response, LearningHistoryActivity.this);
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(LearningHistoryActivity.this, LinearLayoutManager.VERTICAL, false);
                        // The old rows are dropped and the old adapter notified before the reply
                        // is examined, so an empty reply leaves an empty list.
                        courseDetailsList.clear();
                        if (adapterAllCourses != null) {
                            adapterAllCourses.notifyDataSetChanged();
                        }

                        if (response.body() != null) {
                            if (response.body().size() > 0) {
                                courseDetailsList.addAll(response.body());

                                recyclerCourses.setLayoutManager(mLayoutManager);
                                adapterAllCourses = new AdapterLearningHistoryCourses(LearningHistoryActivity.this, courseDetailsList, recyclerCourses, modelURLVars.getIsShowCatalogue(),courseEnrollModule);
                                recyclerCourses.setAdapter(adapterAllCourses);

                                if (adapterAllCourses != null) {
                                    adapterAllCourses.setClickListener(new AdapterLearningHistoryCourses.OnItemClickListener() {
                                        @Override
                                        public void onEnrollClick(ModelCourseDetails modelCourseDetails, int selectedIndexNo, View view) {
                                            progressBar.setVisibility(View.GONE);
                                            checkForIsCourseApplicable(modelCourseDetails, selectedIndexNo, view);
                                        }

                                        @Override
                                        public void onItemClick(ModelCourseDetails modelCourseDetails, int selectedIndexNo, View view) {
                                        if (isLearningHistory)
                                        {
                                            showLearningHistoryDialog(modelCourseDetails.getTitle(),modelCourseDetails.getCourseId());
                                        }
                                        else {
                                            LearningHistoryActivity.this.selectedIndexNo = selectedIndexNo;
                                            if (isCatalogueScreen) {
                                                checkForIsCourseApplicable(modelCourseDetails, selectedIndexNo, view);
                                            } else {
                                                checkForIsCourseApplicable(modelCourseDetails, selectedIndexNo, view);
                                            }
                                        }
                                        }


                                        @Override
                                        public void onRequestClick(ModelCourseDetails modelCourseDetails, int selectedIndexNo, View view) {
                                            progressBar.setVisibility(View.GONE);
                                            requestForCourse(modelCourseDetails);
                                        }

                                        @Override
                                        public void onRatingClick(ModelCourseDetails modelCourseDetails, int selectedIndexNo, View view) {
                                            getIsRatingExist(modelCourseDetails.getCourseId(),modelCourseDetails.getTitle());
                                        }
                                    });
                                }
                                adapterAllCourses.setOnLoadMoreListener(new OnLoadMoreListener() {
                                    @Override
                                    public void onLoadMore() {
                                        // Derives the next page from how many rows are loaded, not
                                        // from index, ignoring a trailing null placeholder. With
                                        // 23 real rows, (23 + 10 - 1) / 10 = 3 pages are covered,
                                        // so page 4 is requested. With exactly 20 rows, (20 + 9) /
                                        // 10 = 2, so page 3 follows.
                                        int loaded = courseDetailsList.size();
                                        if (loaded > 0 && courseDetailsList.get(loaded - 1) == null) {
                                            loaded = loaded - 1;
                                        }
                                        index = (loaded + pageSize - 1) / pageSize + 1;
                                        // The type is written into modelURLVars because the
                                        // follow-up request goes through getCourses and buildURL,
                                        // which read the type from there rather than from this
                                        // method's argument.
                                        modelURLVars.setCourseType(courseType);
                                        modelURLVars.setIndex(index);
                                        try {
                                            getCourses();
                                        } catch (Exception e) {

                                        }
                                    }
                                });
                            } else {
                                progressBar.setVisibility(View.GONE);
                                if ((adapterAllCourses == null) || (adapterAllCourses.getItemCount() != 0)) {
                                    if ((courseDetailsList.size() > 1) && (courseDetailsList.get(courseDetailsList.size() - 1) == null)) {
                                        courseDetailsList.remove(courseDetailsList.size() - 1);
                                        adapterAllCourses.notifyItemRemoved(courseDetailsList.size());
                                    }
                                }
                            }
                        } else {
                            progressBar.setVisibility(View.GONE);
                            if ((adapterAllCourses == null) || (adapterAllCourses.getItemCount() != 0)) {
                                if ((courseDetailsList.size() > 1) && (courseDetailsList.get(courseDetailsList.size() - 1) == null)) {
                                    courseDetailsList.remove(courseDetailsList.size() - 1);
                                    adapterAllCourses.notifyItemRemoved(courseDetailsList.size());
                                }
                            }
                        }

                        if (adapterAllCourses != null) {
                            if (adapterAllCourses.getItemCount() > 0) {
                                textNoCourse.setVisibility(View.GONE);
                            } else {
                                textNoCourse.setVisibility(View.VISIBLE);
                            }
                        } else {
                            textNoCourse.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception ignored) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            });
        } catch (
                Exception ex) {
            ex.getLocalizedMessage();
        }
    }

    /**
     * Replaces the list with the first page for one status and builds a new adapter for it. Later
     * pages come from getCourses through the load-more listener.
     */
    private void getCoursesnstatuswise(String status) throws Exception {

        try {
            progressBar.setVisibility(View.VISIBLE);
            courseBaseAPIService.getCourses(access_token, buildURLStatuswise(status)).enqueue(new Callback<List<ModelCourseDetails>>() {
                @Override
                public void onFailure(Call<List<ModelCourseDetails>> call, Throwable t) {
                    try {
                        // Dismisses the progressDialog that the chip handlers show before calling
                        // here.
                        progressDialog.dismiss();
                        progressBar.setVisibility(View.GONE);
                        LogPrint.e("ERROR", "" + t.toString());
                        Toast.makeText(LearningHistoryActivity.this, R.string.server_error, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.getLocalizedMessage();
                    }
                }

                @Override
                public void onResponse(Call<List<ModelCourseDetails>> call, Response<List<ModelCourseDetails>> response) {
                    try {
                        progressDialog.dismiss();
                        progressBar.setVisibility(View.GONE);
                        new CommonFunctions<List<ModelCourseDetails>>().checkStatusCode(response, LearningHistoryActivity.this);
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(LearningHistoryActivity.this, LinearLayoutManager.VERTICAL, false);
                        courseDetailsList.clear();
                        if (adapterAllCourses != null) {
                            adapterAllCourses.notifyDataSetChanged();
                        }

                        if (response.body() != null) {
                            if (response.body().size() > 0) {
                                courseDetailsList.addAll(response.body());
                                recyclerCourses.setLayoutManager(mLayoutManager);
                                adapterAllCourses = new AdapterLearningHistoryCourses(LearningHistoryActivity.this, courseDetailsList, recyclerCourses, modelURLVars.getIsShowCatalogue(),courseEnrollModule);
                                recyclerCourses.setAdapter(adapterAllCourses);

                                if (adapterAllCourses != null) {
                                    adapterAllCourses.setClickListener(new AdapterLearningHistoryCourses.OnItemClickListener() {
                                        @Override
                                        public void onEnrollClick(ModelCourseDetails modelCourseDetails, int selectedIndexNo, View view) {
                                            progressBar.setVisibility(View.GONE);

                                            checkForIsCourseApplicable(modelCourseDetails, selectedIndexNo, view);
                                        }

                                        @Override
                                        public void onItemClick(ModelCourseDetails modelCourseDetails, int selectedIndexNo, View view) {
                                            if (isLearningHistory)
                                            {
                                                showLearningHistoryDialog(modelCourseDetails.getTitle(),modelCourseDetails.getCourseId());
                                            }
                                            else {
                                                LearningHistoryActivity.this.selectedIndexNo = selectedIndexNo;
                                                checkForIsCourseApplicable(modelCourseDetails, selectedIndexNo, view);
                                            }
                                        }

                                        @Override
                                        public void onRequestClick(ModelCourseDetails modelCourseDetails, int selectedIndexNo, View view) {
                                            progressBar.setVisibility(View.GONE);
                                            requestForCourse(modelCourseDetails);
                                        }

                                        @Override
                                        public void onRatingClick(ModelCourseDetails modelCourseDetails, int selectedIndexNo, View view) {
                                            getIsRatingExist(modelCourseDetails.getCourseId(),modelCourseDetails.getTitle());

                                        }
                                    });
                                }
                                adapterAllCourses.setOnLoadMoreListener(new OnLoadMoreListener() {
                                    @Override
                                    public void onLoadMore() {
                                        // Paging continues from index, which the chip handlers
                                        // reset to 1 before calling here. The sort is forced to
                                        // recently for following pages, overriding any sortBy
                                        // chosen in onCreate.
                                        index = index + 1;
                                        modelURLVars.setIndex(index);
                                        modelURLVars.setSortBy("recently");
                                        try {
                                            getCourses();

                                        } catch (Exception e) {

                                        }
                                    }
                                });
                            } else {
                                progressBar.setVisibility(View.GONE);
                                if ((adapterAllCourses == null) || (adapterAllCourses.getItemCount() != 0)) {
                                    if ((courseDetailsList.size() > 1) && (courseDetailsList.get(courseDetailsList.size() - 1) == null)) {
                                        courseDetailsList.remove(courseDetailsList.size() - 1);
                                        adapterAllCourses.notifyItemRemoved(courseDetailsList.size());
                                    }
                                }
                            }
                        } else {
                            progressBar.setVisibility(View.GONE);
                            if ((adapterAllCourses == null) || (adapterAllCourses.getItemCount() != 0)) {
                                if ((courseDetailsList.size() > 1) && (courseDetailsList.get(courseDetailsList.size() - 1) == null)) {
                                    courseDetailsList.remove(courseDetailsList.size() - 1);
                                    adapterAllCourses.notifyItemRemoved(courseDetailsList.size());
                                }
                            }
                        }

                        if (adapterAllCourses != null) {
                            if (adapterAllCourses.getItemCount() > 0) {
                                textNoCourse.setVisibility(View.GONE);
                            } else {
                                textNoCourse.setVisibility(View.VISIBLE);
                            }
                        } else {
                            textNoCourse.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception ignored) {
                        progressDialog.dismiss();
                        progressBar.setVisibility(View.GONE);
                    }
                }
            });
        } catch (Exception ex) {
            ex.getLocalizedMessage();
        }
    }


    /**
     * Loads one page of up to 50 development plans matching search_dev and shows them with
     * AdapterDevlopmentCourses. Both lists and the RecyclerView adapter are cleared first, so the
     * screen is blank while the request runs. No load-more listener is installed, so only this one
     * page is shown.
     */
    private void getDevlopmentPlans() throws Exception {

        try {
            courseDetailsList.clear();
            developmentPlansResponseList.clear();
            recyclerCourses.setAdapter(null);
            ModelDevelopmentPlansRequest modelDevelopmentPlansRequest = new ModelDevelopmentPlansRequest();
            modelDevelopmentPlansRequest.setPage(index_dev);
            modelDevelopmentPlansRequest.setPageSize(50);
            // On the first load from onCreate, search_dev has never been assigned, so the request
            // carries null; the development chip sets it to an empty string instead.
            modelDevelopmentPlansRequest.setSearch(search_dev);
            modelDevelopmentPlansRequest.setDevPlanID("");
            progressBar.setVisibility(View.VISIBLE);
            courseBaseAPIService.getDevelopmentplans(access_token, modelDevelopmentPlansRequest).enqueue(new Callback<ModelDevelopmentPlansMainResponse>() {
                @Override
                public void onFailure(Call<ModelDevelopmentPlansMainResponse> call, Throwable t) {
                    try {
                        progressDialog.dismiss();
                        progressBar.setVisibility(View.GONE);
                        textNoCourse.setVisibility(View.VISIBLE);
                        LogPrint.e("ERROR", "" + t.toString());
                    } catch (Exception e) {
                        e.getLocalizedMessage();
                    }
                }

                @Override
                public void onResponse(Call<ModelDevelopmentPlansMainResponse> call, Response<ModelDevelopmentPlansMainResponse> response) {
                    try {
                        // The activity-wide progress dialog is dismissed on a response and in
                        // onFailure.
                        progressDialog.dismiss();
                        progressBar.setVisibility(View.GONE);
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(LearningHistoryActivity.this, LinearLayoutManager.VERTICAL, false);
                        if (response.body() != null) {
                            courseDetailsList.clear();
                            ModelDevelopmentPlansMainResponse modelDevelopmentPlansMainResponse = response.body();
                            // A body whose plan list is null throws here and is swallowed after
                            // the spinner is hidden.
                            if (modelDevelopmentPlansMainResponse.getModelDevelopmentPlansResponseList().size() > 0) {
                                developmentPlansResponseList.addAll(modelDevelopmentPlansMainResponse.getModelDevelopmentPlansResponseList());
                                recyclerCourses.setLayoutManager(mLayoutManager);
                                // A new adapter is built for every reply over the shared
                                // developmentPlansResponseList.
                                adapterDevlopmentCourses = new AdapterDevlopmentCourses(LearningHistoryActivity.this, developmentPlansResponseList, recyclerCourses);
                                recyclerCourses.setAdapter(adapterDevlopmentCourses);

                                if (adapterDevlopmentCourses != null) {
                                    adapterDevlopmentCourses.setClickListener(new AdapterDevlopmentCourses.OnItemClickListener() {
                                        @Override
                                        public void onEnrollClick(ModelDevelopmentPlansResponse item, int selectedIndexNo, View view) {
                                            progressBar.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onItemClick(ModelDevelopmentPlansResponse item, int selectedIndexNo, View view) {
                                        // Recording the index lets the broadcast receiver update
                                        // this plan's status, because the intent below carries
                                        // dev_plan.
                                        LearningHistoryActivity.this.selectedIndexNo = selectedIndexNo;
                                        Intent detailsIntent = new Intent(LearningHistoryActivity.this, CourseDetailsNewActivity.class);
                                        // dev_plan marks the launch as a plan. The plan's
                                        // thumbnail, code, name and id fill the course extras;
                                        // description, type and approval status are empty and
                                        // applicability is false.
                                        detailsIntent.putExtra("dev_plan",true);
                                        detailsIntent.putExtra("ThumbnailPath", item.getUploadThumbnail());
                                        detailsIntent.putExtra("CourseCode", item.getDevelopmentCode());
                                        detailsIntent.putExtra("CourseTitle", item.getDevelopmentName());
                                        detailsIntent.putExtra("CourseDescription", "");
                                        detailsIntent.putExtra("CourseId", item.getId());
                                        detailsIntent.putExtra("CourseType", "");
                                        detailsIntent.putExtra("IsCourseCourseApplicable", false);
                                        detailsIntent.putExtra("CourseApprovalStatus", "");
                                        SessionStore.isEntryFromCatelog = true;
                                            detailsIntent.putExtra("isEnteredFromCourseLibrary", true);
                                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(LearningHistoryActivity.this, view, ViewCompat.getTransitionName(view));
                                        startActivity(detailsIntent, options.toBundle());
                                        }


                                        @Override
                                        public void onRequestClick(ModelDevelopmentPlansResponse item, int selectedIndexNo, View view) {
                                            progressBar.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            } else {
                                progressBar.setVisibility(View.GONE);
                                if ((adapterDevlopmentCourses == null) || (adapterDevlopmentCourses.getItemCount() != 0)) {
                                    if ((developmentPlansResponseList.size() > 1) && (developmentPlansResponseList.get(developmentPlansResponseList.size() - 1) == null)) {
                                        developmentPlansResponseList.remove(developmentPlansResponseList.size() - 1);
                                        adapterDevlopmentCourses.notifyItemRemoved(developmentPlansResponseList.size());
                                    }
                                }
                            }
                        } else {
                            progressBar.setVisibility(View.GONE);
                            if ((adapterDevlopmentCourses == null) || (adapterDevlopmentCourses.getItemCount() != 0)) {
                                if ((developmentPlansResponseList.size() > 1) && (developmentPlansResponseList.get(developmentPlansResponseList.size() - 1) == null)) {
                                    developmentPlansResponseList.remove(developmentPlansResponseList.size() - 1);
                                    adapterDevlopmentCourses.notifyItemRemoved(developmentPlansResponseList.size());
                                }
                            }
                        }

                        if (adapterDevlopmentCourses != null) {
                            if (adapterDevlopmentCourses.getItemCount() > 0) {
                                textNoCourse.setVisibility(View.GONE);
                            } else {
                                textNoCourse.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // With no plan adapter built yet, the list is reset to empty and the
                            // empty message is shown.
                            courseDetailsList.clear();
                            recyclerCourses.setAdapter(null);
                            textNoCourse.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception ignored) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            });
        } catch (
                Exception ex) {
            ex.getLocalizedMessage();
        }
    }

    /**
     * Method to get enrollment configuration
     */
    private void getEnrollConfiguration() {
        try {
            courseBaseAPIService.getCourseEnrollConfiguration(access_token).enqueue(new Callback<CourseEnrollModule>() {
                @Override
                public void onFailure(Call<CourseEnrollModule> call, Throwable t) {
                    try {
                        Toast.makeText(LearningHistoryActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    } catch (Resources.NotFoundException ex) {
                    }
                }

                @Override
                public void onResponse(Call<CourseEnrollModule> call, Response<CourseEnrollModule> response) {
                    try {
                        if (response != null) {
                            if (response.code() == 200) {
                                // Stored for adapters built from this point on; adapters built
                                // before this reply keep the value they were given.
                                courseEnrollModule = response.body();
                            } else {
                                Toast.makeText(LearningHistoryActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(LearningHistoryActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ignored) {

                    }
                }
            });
        } catch (Exception ex) {
            ex.getLocalizedMessage();
        }
    }
    /**
     * Asks whether the user has already rated the course, then opens the rating dialog in the
     * matching mode. A failure or an exception opens it as not rated. A 200 with a null body, or
     * any other code, only closes the spinner.
     */
    private void getIsRatingExist(int courseId,String coursetitle){
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        courseBaseAPIService.getIsRatingExist(access_token,courseId).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                try {
                    progressDialog.dismiss();
                    if(response.code() == 200 && response.body() != null){
                       if(response.body()){
                           showRating(courseId,coursetitle,true);
                       }
                       else {
                           showRating(courseId,coursetitle,false);
                       }
                    }
                }
                catch (Exception e){
                    progressDialog.dismiss();
                    showRating(courseId,coursetitle,false);
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                progressDialog.dismiss();
                showRating(courseId,coursetitle,false);
            }
        });
    }

    /**
     * Requests a launch URL for the given course short name and opens it in whatever app handles
     * ACTION_VIEW. On a non-200 reply the progress dialog is closed.
     */
    private void goToAlisonCourse(String shortName) {
        try {
            ProgressDialog progressDialog = new ProgressDialog(LearningHistoryActivity.this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
            courseBaseAPIService.navigateToAlisonCourse(access_token, shortName).enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(LearningHistoryActivity.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.code() == 200) {
                            progressDialog.dismiss();
                            String url = response.body();
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // The reply body is used directly as the URI. A null body, or no
                            // installed app able to view it, throws into the catch, which only
                            // closes the dialog.
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(LearningHistoryActivity.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Last step before a course opens. A course whose prerequisite flag is the text True, in any
     * case, goes to checkForPreRequisiteCourses, which opens the same screen only once the
     * prerequisite is completed. A null flag counts as no prerequisite.
     */
    private void passDataToCourseDetails(ModelCourseDetails modelCourseDetails, View view) {
        if (modelCourseDetails.getIsPreRequisiteCourse() != null && modelCourseDetails.getIsPreRequisiteCourse().equalsIgnoreCase("True")) {
            checkForPreRequisiteCourses(modelCourseDetails, view);
        } else {
            // Either the screen-level isCatalogueShow or the filter's value being true selects the
            // catalogue launch. The two launches differ only in isEntryFromCatelog and the
            // isEnteredFromCourseLibrary extra.
            if (isCatalogueShow.equalsIgnoreCase("true") || modelURLVars.getIsShowCatalogue().equalsIgnoreCase("true")) {
                Intent detailsIntent = new Intent(LearningHistoryActivity.this, CourseDetailsNewActivity.class);
                detailsIntent.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());
                detailsIntent.putExtra("CourseCode", modelCourseDetails.getCode());
                detailsIntent.putExtra("CourseTitle", modelCourseDetails.getTitle());
                detailsIntent.putExtra("CourseDescription", modelCourseDetails.getDescription());
                detailsIntent.putExtra("CourseId", modelCourseDetails.getCourseId());
                detailsIntent.putExtra("CourseType", modelCourseDetails.getCourseType());
                detailsIntent.putExtra("IsCourseCourseApplicable", modelCourseDetails.isApplicable());
                detailsIntent.putExtra("CourseApprovalStatus", modelCourseDetails.getCourseApprovalStatus());
                SessionStore.isEntryFromCatelog = true;
                detailsIntent.putExtra("isEnteredFromCourseLibrary", true);
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(LearningHistoryActivity.this, view, ViewCompat.getTransitionName(view));
                startActivity(detailsIntent, options.toBundle());
            } else {
                Intent detailsIntent = new Intent(LearningHistoryActivity.this, CourseDetailsNewActivity.class);
                detailsIntent.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());
                detailsIntent.putExtra("CourseCode", modelCourseDetails.getCode());
                detailsIntent.putExtra("CourseTitle", modelCourseDetails.getTitle());
                detailsIntent.putExtra("CourseDescription", modelCourseDetails.getDescription());
                detailsIntent.putExtra("CourseId", modelCourseDetails.getCourseId());
                detailsIntent.putExtra("CourseType", modelCourseDetails.getCourseType());
                detailsIntent.putExtra("IsCourseCourseApplicable", modelCourseDetails.isApplicable());
                SessionStore.isEntryFromCatelog = false;
                detailsIntent.putExtra("CourseApprovalStatus", modelCourseDetails.getCourseApprovalStatus());
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(LearningHistoryActivity.this, view, ViewCompat.getTransitionName(view));
                startActivity(detailsIntent, options.toBundle());
            }
        }
    }

    /**
     * Sends an access request and records the outcome on the row: Requested on a 200, and an empty
     * status otherwise. The course lists' tap rules treat an empty status on a non-applicable row
     * as needing a request.
     */
    private void requestForCourse(ModelCourseDetails modelCourseDetails) {
        progressBar.setVisibility(View.VISIBLE);

        ModelRequestForCourse requestForCourse = new ModelRequestForCourse();
        requestForCourse.setCourseId(modelCourseDetails.getCourseId());
        requestForCourse.setCourseTitle(modelCourseDetails.getTitle());
        requestForCourse.setRequestStatus("Requested");
        LogPrint.i("Course Request", "--> " + new GsonBuilder().create().toJson(requestForCourse));
        courseBaseAPIService.requestForCourse(access_token, requestForCourse).enqueue(new Callback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                try {
                    modelCourseDetails.setCourseApprovalStatus("");
                    Toast.makeText(LearningHistoryActivity.this, R.string.request_fail, Toast.LENGTH_SHORT).show();
                } catch (Resources.NotFoundException ex) {
                    ex.getLocalizedMessage();
                }
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    if (response.code() == 200) {
                        modelCourseDetails.setCourseApprovalStatus("Requested");
                        // Redraws the whole course list. The request is only reachable from rows
                        // of the course adapters, so adapterAllCourses has been set by the time
                        // this runs.
                        adapterAllCourses.notifyDataSetChanged();
                        Toast.makeText(LearningHistoryActivity.this, "Request sent successfully", Toast.LENGTH_SHORT).show();
                    } else {
                        modelCourseDetails.setCourseApprovalStatus("");
                        Toast.makeText(LearningHistoryActivity.this, R.string.request_fail, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ignored) {

                }
            }
        });
    }


    /**
     * Maps the PageTitle value to a localized heading. tagsearch shows the results label followed
     * by the search text. A title starting with Result is shown as given. Any other value leaves
     * the heading unchanged, and a null pageTitle throws in the switch and is swallowed.
     */
    private void setPageTitle() {
        try {
            switch (pageTitle) {
                case "My courses":
                    textPageTitle.setText(R.string.my_courses_page_title);
                    break;
                case "Completed":
                    textPageTitle.setText(R.string.Completed_page_title);
                    break;
                case "Not started":
                    textPageTitle.setText(R.string.not_started_page_title);
                    break;
                case "Continue learning":
                    textPageTitle.setText(R.string.continue_learning_page_title);
                    break;
                case "catalogue":
                    textPageTitle.setText(R.string.catalogue_page_title);
                    break;
                case "tagsearch":
                    textPageTitle.setText(getResources().getString(R.string.results_for) + " " + search);
                    break;
                default:
                    if (pageTitle.startsWith("Result")) {
                        textPageTitle.setText(pageTitle);
                    }
                    break;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Adds four tabs whose order must match the positions in SectionsPagerAdapterNew.getItem:
     * assigned, in progress, catalogue, completed. It then links the pager and the tab strip in
     * both directions and hides the strip.
     */
    private void setTabs() {

        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.assigned)));

        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.in_progress)));

        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.catalogue_page_title)));

        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.completed)));

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        sectionsPagerAdapterNew = new SectionsPagerAdapterNew(getSupportFragmentManager(),tabLayout.getTabCount());

        mViewPager.setAdapter(sectionsPagerAdapterNew);
        tabLayout.setOnTabSelectedListener(this);

        // Moves the tab indicator along when the pager is swiped.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        tabLayout.setVisibility(View.GONE);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Keeps the pager on the page that matches the selected tab.
        mViewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Shows a single-button warning that the course cannot be entered; OK simply closes it.
     */
    private void showEnrollWarningDialog() {
        ModelAlertDialog dialog = new ModelAlertDialog();
        dialog.setSuccess(true);
        dialog.setInfo(true);
        dialog.setAlertTitle(getResources().getString(R.string.warning));
        dialog.setAlertMsg(getResources().getString(R.string.course_enroll_warning));
        dialog.setPositiveEnabled(true);
        dialog.setNegativeEnabled(false);
        dialog.setNeutralEnabled(false);
        dialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(LearningHistoryActivity.this, dialog);
        // Sizes the window to its content and makes the window background transparent, so only the
        // dialog's own layout is drawn.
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
     * Opens the filter dialog with the live modelURLVars object and the current category list.
     * Cancel and outside touches are disabled, so the dialog can only be closed from its own
     * controls.
     */
    private void showFilterDialog() {
        try {
            final LearningHsitoryFilterDialog dialog = new LearningHsitoryFilterDialog(LearningHistoryActivity.this, modelURLVars, modelCourseCategoryList);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } catch (Exception ex) {
            ex.getLocalizedMessage();
        }
    }

    /**
     * Opens a full-screen dialog showing the history of one course, identified by its title and
     * id.
     */
    private void showLearningHistoryDialog(String courseTitle, int courseId) {
        LearningHistoryDialog learningHistoryDialog = new LearningHistoryDialog(LearningHistoryActivity.this, courseTitle,courseId);
        learningHistoryDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        learningHistoryDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        learningHistoryDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                learningHistoryDialog.dismiss();
            }
        });
        learningHistoryDialog.show();
    }

    /**
     * Warns which course must be finished first. OK opens the details of that prerequisite course
     * with only the CourseID and fromPreReq extras, without the full set of extras used for a
     * normal launch and without a shared-element transition.
     */
    private void showPreReqDialog(ModelPreReqStatus preReqStatus) {
        ModelAlertDialog dialog = new ModelAlertDialog();
        dialog.setSuccess(true);
        dialog.setInfo(true);
        dialog.setAlertTitle(getResources().getString(R.string.warning));
        dialog.setAlertMsg("Please Complete " + preReqStatus.getCourseName() + " Course first");
        dialog.setPositiveEnabled(true);
        dialog.setNegativeEnabled(false);
        dialog.setNeutralEnabled(false);
        dialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(LearningHistoryActivity.this, dialog);
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                Intent detailsIntent = new Intent(LearningHistoryActivity.this, CourseDetailsNewActivity.class);
                detailsIntent.putExtra("CourseID", preReqStatus.getCourseId());
                detailsIntent.putExtra("fromPreReq", "fromPreReq");
                startActivity(detailsIntent);
            }
        });
        customAlertDialog.show();
    }

    /**
     * Public entry for applying new filter values. It restarts at page 1, adopts the given object
     * as modelURLVars, empties the list and fetches again through getCourses. When offline, the
     * list is emptied but nothing is fetched and the heading stays visible.
     */
    public void filterList(ModelURLVars modelURLVars) {
        index = 1;
        // The reference is stored, not copied, so later changes to that object by its owner affect
        // the pages fetched afterwards.
        this.modelURLVars = modelURLVars;
        if (courseDetailsList != null) {
            courseDetailsList.clear();
            if (Connectivity.isConnected(LearningHistoryActivity.this)) {
                textPageTitle.setVisibility(View.GONE);
                try {
                    getCourses();
                } catch (Exception ex) {
                }
            }
        }
    }

    /**
     * Shows the blocking dialog before checking connectivity. Offline, it is dismissed at once.
     */
    public void getCourseAndCategories() {
        progressDialog.show();
        if (Connectivity.isConnected(LearningHistoryActivity.this)) {
            // The enrollment configuration and the first course page are requested at the same
            // time; progressDialog is dismissed by the course reply.
            getEnrollConfiguration();
            try {
                getCourses();
            } catch (Exception ex) {
            }
        } else {
            progressDialog.dismiss();
        }
    }

    /**
     * Receives the network state. When offline, it opens ActivityOffline in a new task and clears
     * the existing task, so Back does not return to this screen.
     */
    public void offLineState(boolean isNetworkAvailable) {
        if (!isNetworkAvailable) {
            Intent i = new Intent(LearningHistoryActivity.this, ActivityOffline.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_courses);
        // Binds the @BindView fields; any bound view used before this call would still be null.
        ButterKnife.bind(this);
        filterCourses = findViewById(R.id.filterCourses);
        btnAlisonCourses.setOnClickListener(v -> getAlisonCourses());
        // When the app-wide switch is on, FLAG_SECURE keeps the window out of screenshots and the
        // recent-apps preview.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
            );

        }
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        try {
            // If getSupportActionBar returns null, this call throws and is swallowed, and the
            // navigation icon already set on the toolbar stays in place.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception ignored) {

        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        try {
            // Clients, token and preferences are set up before any loader runs. If a step throws,
            // the fields set before it keep their values and the remaining ones stay null.
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            userBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
            // The authorization value is the token type and the access token joined by a single
            // space.
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            sharedpreferences = getSharedPreferences(COURSE_APPLICABILITY_PREFERENCES, MODE_PRIVATE);
            editor = sharedpreferences.edit();
        } catch (Exception ex) {
            ex.getLocalizedMessage();
        }
        // Created here and shared by the loaders, which dismiss it in their callbacks. It must
        // exist before getCourses, getCoursesnstatuswise or getDevlopmentPlans runs.
        progressDialog = new ProgressDialog(LearningHistoryActivity.this);
        progressDialog.setMessage("Loading..");
        progressDialog.setCancelable(false);

        // for changing visibility of dev plan tab
        try {
            // The Dev_Plan configuration entry decides whether the development chip is shown: yes,
            // in any case, shows it and any other value hides it. With no such entry, the layout's
            // own visibility stays.
            if (SessionStore.modelApplicationConfiguraionList.size() > 0) {
                for (ModelApplicationConfiguraion modelApplicationConfiguraion : SessionStore.modelApplicationConfiguraionList) {
                    if (modelApplicationConfiguraion.getCode().equalsIgnoreCase("Dev_Plan")) {
                        if (modelApplicationConfiguraion.getValue().equalsIgnoreCase("yes")) {
                            developmentText.setVisibility(View.VISIBLE);
                        } else {
                            developmentText.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
        catch (Exception e){
        }
        // Every lookup below calls getExtras directly, so the launching intent must carry an
        // extras bundle; each missing key falls back to a default.
        if (getIntent().getExtras().containsKey("Fromcategory")) {
            Fromcategory = getIntent().getExtras().getBoolean("Fromcategory");
        } else {
            Fromcategory = false;
        }
        if (getIntent().getExtras().containsKey("FromSubcategory")) {
            FromSubcategory = getIntent().getExtras().getBoolean("FromSubcategory");
        } else {
            FromSubcategory = false;
        }
        if (getIntent().getExtras().containsKey("FromSubcatid")) {
            FromSubcatid = getIntent().getExtras().getBoolean("FromSubcatid");
        } else {
            FromSubcatid = false;
        }
        if (getIntent().getExtras().containsKey("category")) {
            category = getIntent().getExtras().getInt("category");
        } else {
            category = 0;
        }
        if (getIntent().getExtras().containsKey("subcategory")) {
            subCategory = getIntent().getExtras().getInt("subcategory");
        } else {
            subCategory = 0;
        }
        if (getIntent().getExtras().containsKey("subsetId")) {
            subsetId = getIntent().getExtras().getInt("subsetId");
        } else {
            subsetId = 0;
        }
        if (getIntent().getExtras().containsKey("search")) {
            search = getIntent().getExtras().getString("search");
        } else {
            // Missing text filters default to the literal text null, which the URL builders write
            // into the path unchanged.
            search = "null";
        }
        if (getIntent().getExtras().containsKey("fromNotification")) {
            fromPushNotification = getIntent().getExtras().getString("fromNotification");
        } else {
            fromPushNotification = "null";
        }
        LogPrint.i("Push Noti", "--> " + fromPushNotification);
        if (getIntent().getExtras().containsKey("status")) {
            status = getIntent().getExtras().getString("status");
        } else {
            status = "null";
        }
        if (getIntent().getExtras().containsKey("totalCount")) {
            totalCount = getIntent().getExtras().getInt("totalCount");
        } else {
            totalCount = 0;
        }
        if (getIntent().getExtras().containsKey("PageTitle")) {
            pageTitle = getIntent().getExtras().getString("PageTitle");
        } else {
            pageTitle = getResources().getString(R.string.my_courses_page_title);
        }
        if (getIntent().getExtras().containsKey("Title")) {
            Title = getIntent().getExtras().getString("Title");
        } else {
            // Title falls back to pageTitle, so a launch that carries only PageTitle shows that
            // text in the toolbar.
            Title = pageTitle;
        }
        // Learning-history mode is decided from Title before the catalogue override below replaces
        // Title.
        if (Title.equalsIgnoreCase(getResources().getString(R.string.My_Learning_history_menu))){
            isLearningHistory = true;
        }else {
            isLearningHistory = false;
        }
        if (getIntent().getExtras().containsKey("isTab")) {
            istab = getIntent().getExtras().getString("isTab");
        } else {
            istab = "";
        }
        // dev_plan keeps its default of false when the extra is absent.
        if (getIntent().getExtras().containsKey("dev_plan")) {
            dev_plan = getIntent().getBooleanExtra("dev_plan",false);
        }
        if (istab.equalsIgnoreCase("catalogue")) {
            Title = getResources().getString(R.string.course_cateloge);
        }
        // A zero id means no filter and becomes the text null in the path. For example, category
        // 12 becomes 12 and category 0 becomes null; the subcategory and subset ids follow the
        // same rule.
        if (category == 0) {
            finalCategory = "null";
        } else {
            finalCategory = String.valueOf(category);
        }
        if (subCategory == 0) {
            finalSubcategory = "null";
        } else {
            finalSubcategory = String.valueOf(subCategory);
        }
        if (subsetId == 0) {
            subsubcatid = "null";
        } else {
            subsubcatid = String.valueOf(subsetId);
        }
        modelURLVars = new ModelURLVars();

        toolbarTitle.setText(Title);

        courseType = "null";


        // Tab mode shows the status chips, hides the course-type row, and places the list below
        // layout_courseTypes.
        if (istab.equalsIgnoreCase("Yes"))
        {
            courseCategoriesTabsLayout.setVisibility(View.VISIBLE);
            classRoomLayout.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                    recyclerCourses.getLayoutParams();
            layoutParams.addRule(RelativeLayout.BELOW, R.id.layout_courseTypes);
        }
        else {
            courseCategoriesTabsLayout.setVisibility(View.GONE);
        }

        // Decides isCatalogueShow and sortBy. Catalogue gives true and a-z. A category id above 0
        // gives true and leaves sortBy null. A real search text gives false, with sort null when
        // opened from a notification and recently otherwise. Continue learning, Completed and Not
        // started give false and All. Anything else gives false and recently.
        if (pageTitle.equalsIgnoreCase("catalogue")) {
            isCatalogueScreen = true;
            isCatalogueShow = "true";
            sortBy = "a-z";
        } else {
            if (category > 0) {
                isCatalogueShow = "true";
            } else {
                if (search != null && !search.equalsIgnoreCase("null") && search.length() > 0) {
                    if (fromPushNotification.equalsIgnoreCase("fromNotification")){
                        isCatalogueShow = "false";
                        sortBy = "null";
                    }
                    else {
                        isCatalogueShow = "false";
                        sortBy = "recently";
                    }
                } else {
                    if (pageTitle.equalsIgnoreCase("Continue learning")) {
                        isCatalogueShow = "false";
                        sortBy = "All";
                    } else if (pageTitle.equalsIgnoreCase("Completed")) {
                        isCatalogueShow = "false";
                        sortBy = "All";
                    } else if (pageTitle.equalsIgnoreCase("Not started")) {
                        isCatalogueShow = "false";
                        sortBy = "All";
                    } else {
                        isCatalogueShow = "false";
                        sortBy = "recently";
                    }
                }
            }
        }
        // Applied after the chain above, so a learn page always gets false and All.
        if (pageTitle.equalsIgnoreCase("learn")){
            isCatalogueShow = "false";
            sortBy = "All";
        }

        // Classroom overrides the earlier choice: the course-type row is shown, the filter is
        // hidden, the type becomes Classroom and the sort becomes Assigned.
        if (pageTitle.equalsIgnoreCase("Classroom")) {
            classRoomLayout.setVisibility(View.VISIBLE);
            filterCourses.setVisibility(View.GONE);
            courseType = "Classroom";
            sortBy = "Assigned";
        }

        // Category-driven launches hide the filter and show PageTitle instead of Title.
        if (Fromcategory || FromSubcategory || FromSubcatid) {
            filterCourses.setVisibility(View.GONE);
            toolbarTitle.setText(pageTitle);
        }

        try {
            if (SessionStore.modelApplicationConfiguraionList.size() > 0) {
                for (ModelApplicationConfiguraion modelApplicationConfiguraion : SessionStore.modelApplicationConfiguraionList) {
                    // SHOW_NOT_APPLICABLE_COURSE overrides the catalogue flag, but only for
                    // category and subcategory launches.
                    if (modelApplicationConfiguraion.getCode().equalsIgnoreCase("SHOW_NOT_APPLICABLE_COURSE")) {
                        if (Fromcategory || FromSubcategory) {
                            if (modelApplicationConfiguraion.getValue().equalsIgnoreCase("yes")) {
                                isCatalogueShow = "true";
                            } else {
                                isCatalogueShow = "false";
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {

        }


        // All URL values are written once here. Afterwards, the chip handlers and load-more
        // listeners change single fields.
        modelURLVars.setIndex(index);
        modelURLVars.setPageSize(pageSize);
        modelURLVars.setFinalCategory(finalCategory);
        modelURLVars.setSearch(search);
        modelURLVars.setStatus(status);
        modelURLVars.setFinalSubcategory(finalSubcategory);
        modelURLVars.setSubsubcatId(subsubcatid);
        modelURLVars.setCourseType(courseType);
        modelURLVars.setIsShowCatalogue(isCatalogueShow);
        modelURLVars.setSortBy(sortBy);

        tempValues = modelURLVars;

        // Exactly one loader starts. Tab mode loads the assigned list through
        // getCoursesnstatuswise with status null. Classroom loads by type. dev_plan loads plans.
        // Otherwise the configuration and the paged list are loaded.
        if (istab.equalsIgnoreCase("Yes"))
        {
            try {

                progressDialog.show();
                index = 1;
                modelURLVars.setStatus("null");
                getCoursesnstatuswise("null");
                // Highlights the assigned chip and resets the other chips to the unselected style.
                assignedTexttext.setTextColor(getResources().getColor(R.color.colorWhite));
                assignedText.setBackground(getResources().getDrawable(R.drawable.bg_selected_notification_card));
                inprogressText.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                completedText.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                notStartedLay.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                notStartedText.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                inprogressTexttxt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                completedTextttxt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            } catch (Exception ex) {
                ex.getLocalizedMessage();
            }
        }else {

            if (pageTitle.equalsIgnoreCase("Classroom")) {
                classroomLayout.setBackground(getResources().getDrawable(R.drawable.bg_selected_notification_card));
                blendedLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                VILTLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                textBlended.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                textVILT.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                textClassroom.setTextColor(getResources().getColor(R.color.colorWhite));
                try {
                    getCoursesTypeWise("Classroom");

                } catch (Exception ex) {
                    ex.getLocalizedMessage();
                }

            } else {
                classRoomLayout.setVisibility(View.GONE);
                // Development plans show the search icon and hide the filter.
                if(dev_plan){
                    try {
                        filterCourses.setVisibility(View.GONE);
                        searchCourses.setVisibility(View.VISIBLE);
                        index_dev = 1;
                        getDevlopmentPlans();
                    } catch (Exception ex) {
                        ex.getLocalizedMessage();
                    }
                }
                else {
                    getCourseAndCategories();
                }

            }
        }


        // Course-type buttons: each highlights itself, resets the other two and reloads the list
        // for its type. None of them resets index, because the type-wise load-more works out the
        // page from the row count.
        blendedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                blendedLayout.setBackground(getResources().getDrawable(R.drawable.bg_selected_notification_card));
                classroomLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                VILTLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                textClassroom.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                textVILT.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                textBlended.setTextColor(getResources().getColor(R.color.colorWhite));
                try {
                    getCoursesTypeWise("Blended");

                } catch (Exception ex) {
                    ex.getLocalizedMessage();
                }
            }
        });




        VILTLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VILTLayout.setBackground(getResources().getDrawable(R.drawable.bg_selected_notification_card));
                classroomLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                blendedLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                textVILT.setTextColor(getResources().getColor(R.color.colorWhite));
                textBlended.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                textClassroom.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                try {
                    getCoursesTypeWise("VILT");

                } catch (Exception ex) {
                    ex.getLocalizedMessage();
                }
            }
        });




        classroomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textBlended.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                textVILT.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                textClassroom.setTextColor(getResources().getColor(R.color.colorWhite));
                classroomLayout.setBackground(getResources().getDrawable(R.drawable.bg_selected_notification_card));
                blendedLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                VILTLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                try {
                    getCoursesTypeWise("Classroom");


                } catch (Exception ex) {
                    ex.getLocalizedMessage();
                }
            }
        });

        // Status chips: each resets paging to page 1, writes its status into modelURLVars for
        // later pages, and loads the first page through getCoursesnstatuswise. The not-started
        // chip leaves the filter and search icons as they are, unlike the other three.
        notStartedText.setOnClickListener(view -> {
            try {

                progressDialog.show();
                index = 1;
                modelURLVars.setStatus("notstarted");
                getCoursesnstatuswise("notstarted");
                notStartedText.setTextColor(getResources().getColor(R.color.colorWhite));
                notStartedLay.setBackground(getResources().getDrawable(R.drawable.bg_selected_notification_card));
                inprogressText.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                completedText.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                assignedText.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                developmentText.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                assignedTexttext.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                inprogressTexttxt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                completedTextttxt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                developmentTexttext.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            } catch (Exception ex) {
                ex.getLocalizedMessage();
            }
        });


        // The assigned chip sends the text null as its status.
        assignedText.setOnClickListener(view -> {
            try {

                progressDialog.show();
                filterCourses.setVisibility(View.VISIBLE);
                searchCourses.setVisibility(View.GONE);
                index = 1;
                modelURLVars.setStatus("null");
                getCoursesnstatuswise("null");
                assignedTexttext.setTextColor(getResources().getColor(R.color.colorWhite));
                assignedText.setBackground(getResources().getDrawable(R.drawable.bg_selected_notification_card));
                inprogressText.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                completedText.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                notStartedLay.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                developmentText.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                notStartedText.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                inprogressTexttxt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                completedTextttxt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                developmentTexttext.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            } catch (Exception ex) {
                ex.getLocalizedMessage();
            }
        });


        inprogressText.setOnClickListener(view -> {
            filterCourses.setVisibility(View.VISIBLE);
            searchCourses.setVisibility(View.GONE);
            try {

                progressDialog.show();
                index = 1;
                modelURLVars.setStatus("inprogress");
                getCoursesnstatuswise("inprogress");
                inprogressText.setBackground(getResources().getDrawable(R.drawable.bg_selected_notification_card));
                assignedText.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                completedText.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                notStartedLay.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                developmentText.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                notStartedText.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                assignedTexttext.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                inprogressTexttxt.setTextColor(getResources().getColor(R.color.colorWhite));
                completedTextttxt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                developmentTexttext.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            } catch (Exception ex) {
                ex.getLocalizedMessage();
            }

        });

        completedText.setOnClickListener(view -> {
            try {
                progressDialog.show();

                filterCourses.setVisibility(View.VISIBLE);
                searchCourses.setVisibility(View.GONE);
                index = 1;
                modelURLVars.setStatus("completed");
                getCoursesnstatuswise("completed");
                completedText.setBackground(getResources().getDrawable(R.drawable.bg_selected_notification_card));
                assignedText.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                inprogressText.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                notStartedLay.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                developmentText.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                notStartedText.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                assignedTexttext.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                inprogressTexttxt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                developmentTexttext.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                completedTextttxt.setTextColor(getResources().getColor(R.color.colorWhite));
            } catch (Exception ex) {
                ex.getLocalizedMessage();
            }

        });

        // Switches to development plans: the filter is hidden, search is shown, and plan paging
        // and the search text are reset before loading.
        developmentText.setOnClickListener(view -> {
            try {
                progressDialog.show();
                filterCourses.setVisibility(View.GONE);
                searchCourses.setVisibility(View.VISIBLE);
                recyclerCourses.setVisibility(View.VISIBLE);
                index_dev = 1;
                search_dev = "";
                getDevlopmentPlans();
                developmentText.setBackground(getResources().getDrawable(R.drawable.bg_selected_notification_card));
                completedText.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                assignedText.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                inprogressText.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                notStartedLay.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                notStartedText.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                assignedTexttext.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                inprogressTexttxt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                completedTextttxt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                developmentTexttext.setTextColor(getResources().getColor(R.color.colorWhite));
            } catch (Exception ex) {
                ex.getLocalizedMessage();
            }
        });


          // Opens the filter dialog after replacing the category list with a new empty list, so
          // the dialog receives no categories from this path.
          filterCourses.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  try {
                      modelCourseCategoryList  = new ArrayList<>();
                      showFilterDialog();
                  } catch (Exception ex) {
                      ex.getLocalizedMessage();
                  }
              }
          });

          // Clicking the search icon does nothing.
          searchCourses.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
              }
          });
    }


    @Override
    protected void onDestroy() {
        // Matches the registration made in onStart.
        unregisterReceiver(courseListProgressBroadcast);
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    protected void onStart() {
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching this receiver.
        registerReceiver(courseListProgressBroadcast, new IntentFilter("course_list_refresh"), RECEIVER_NOT_EXPORTED);
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Every stop wipes all entries in the mysharedpref preferences; apply performs the write
        // in the background.
        SharedPreferences preferences = getSharedPreferences("mysharedpref", MODE_PRIVATE);
        SharedPreferences.Editor preferencesEditor = preferences.edit();
        preferencesEditor.clear();
        preferencesEditor.apply();
    }

    /**
     * Pager adapter for the four course tabs. getCount returns the tab count passed in, and
     * getItem creates a new fragment for each position, in the order setTabs adds the tabs.
     */
    public class SectionsPagerAdapterNew extends FragmentPagerAdapter{

        int tabCount;

        private Context myContext;

        public SectionsPagerAdapterNew(FragmentManager fm, int tabCount) {
            super(fm);
            this.tabCount = tabCount;
        }

        @Override
        public int getCount() {
            return tabCount;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new FragmentAssignedCourses();
                case 1:
                    return new FragmentInProgressCourses();
                case 2:
                    return new FragmentAvailableCourses();
                case 3:
                    return new FragmentCompletedCourses();
                default:
                    // Positions outside 0 to 3 return null, so the tab count must not be more than
                    // four.
                    return null;
            }

        }
    }

    /**
     * Public search entry for development plans: stores the text and reloads. It leaves index_dev
     * unchanged, and a checked exception from the loader is rethrown as an unchecked one.
     */
    public void searchCourseList(String search) {
        try {
            developmentPlansResponseList.clear();
            search_dev = search;
            getDevlopmentPlans();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Opens the rating dialog in rated or unrated mode. Submitting a rating calls getIsRatingExist
     * again, which reopens the dialog with the updated state.
     */
    public void showRating(int courseId, String courseTitle,boolean israted) {
        RatingLearningDialog ratingAndReviewDialog = new RatingLearningDialog(LearningHistoryActivity.this,israted, courseId,courseTitle, new RatingLearningDialog.setOnSubmitRatingListener() {
            @Override
            public void OnSubmitRatingListener() {
             getIsRatingExist(courseId,courseTitle);
            }
        });
        ratingAndReviewDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        ratingAndReviewDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ratingAndReviewDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ratingAndReviewDialog.dismiss();
            }
        });
        ratingAndReviewDialog.show();
    }
}
