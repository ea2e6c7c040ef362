/*
 * Shows the signed-in user's job role, a horizontal row of competency skills and a vertical list
 * of courses tied to that role, fetched over Retrofit from the user-base API. onCreate builds the
 * API service and the authorization token. onCreateView binds the views and, when connected, fires
 * the skill and job-role requests. A successful job-role response loads courses for competency id
 * 0, and tapping a skill reloads them for that skill's id. Each course load also refetches the
 * enroll configuration, which decides what a tap on a course does, while the enroll and request
 * buttons call their own endpoints and update the tapped course's model in place.
 */
package com.zennenor.eshiksha.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterAllCourses;
import com.zennenor.eshiksha.adapter.AdapterCompetencySkill;
import com.zennenor.eshiksha.adapter.OnLoadMoreListener;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.CompetencySkill;
import com.zennenor.eshiksha.model.CompetencyskillArray;
import com.zennenor.eshiksha.model.CourseEnrollModule;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelCourseCategory;
import com.zennenor.eshiksha.model.ModelCourseDetails;
import com.zennenor.eshiksha.model.ModelRequestForCourse;
import com.zennenor.eshiksha.model.ModelURLVars;
import com.zennenor.eshiksha.model.ModelUserJobRoles;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.view.CourseDetailsNewActivity;

import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fields here are written from Retrofit callbacks, which Retrofit on Android delivers on the main
 * thread, so the same thread that handles view taps reads and writes them and no locking is used.
 */
public class YourJobRoleTabFragment extends Fragment {
    public ModelURLVars modelURLVars;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    String subsubcatid;
    Dialog dialog;

    String jobRolename= "";
    String isCatalogueShow;
    @BindView(R.id.recycler_skill)
    RecyclerView recyclerskill;
    /**
     * Set only by getEnrollConfiguration on a 200 response, and null before that or when the body
     * is null; the tap and adapter code read it without waiting for it.
     */
    private CourseEnrollModule courseEnrollModule;
    private List<ModelUserJobRoles> jobrolelist = new ArrayList<>();
    private int category;
    private String status;
    private AdapterCompetencySkill adapterCompetencySkill;
    @BindView(R.id.recycler_Courses)
    RecyclerView recyclerCourses;
    @BindView(R.id.textNoCourse)
    AppCompatTextView textNoCourse;
    @BindView(R.id.textPageTitle)
    AppCompatTextView textPageTitle;
    String courseType;
    /**
     * Replaced wholesale by each skill response; the skill click handler indexes into it by
     * adapter position, so it must be the same list the skill adapter was built with.
     */
    List<CompetencySkill> competencySkillList = new ArrayList<>();
    @BindView(R.id.jobRoleText)
    TextView jobRoleText;
    private AdapterAllCourses adapterAllCourses;
    private String pageTitle;
    /**
     * Records the position of the last tapped course; nothing in this class reads it back.
     */
    int selectedIndexNo = 0;

    List<CompetencyskillArray> competencySkillArrayList = new ArrayList<>();
    private List<ModelCourseCategory> modelCourseCategoryList;
    private List<ModelCourseDetails> courseDetailsList = new ArrayList<>();
    private String search;
    /**
     * The page counter starts at 1 and only onLoadMore advances it; pageSize is passed into
     * modelURLVars but buildURL uses its own fixed page and size.
     */
    private int index = 1;
    private int totalCount = 0;
    int pageSize = 10;
    String finalCategory;
    String finalSubcategory;
    private int subCategory;
    /**
     * Holds "<token type> <access token>" once onCreate succeeds, and stays null if the session
     * read throws, since the service is created before the token is read.
     */
    private String access_token;
    /**
     * After onCreateView this refers to the same object as modelURLVars, not a copy, so setIndex
     * calls made through either are seen through both.
     */
    ModelURLVars tempValues = new ModelURLVars();
    boolean isVisible = false;
    String sortBy;
    View rootView;
    APIInterface userBaseAPIService;
    private static final String TAG = "YourJobRoleTabFragment";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The token is built once from the session, as token type plus a space plus the access
            // token, for example "Bearer abc". If the session is not populated yet, the exception
            // is swallowed; the service is built first, so the calls made later from onCreateView
            // still go out, without a token, and the server's 401 sends the user to sign-in.
            userBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception e) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before setPageTitle and the callbacks touch textPageTitle,
        // progressBar or the recycler views, which is why ButterKnife.bind comes straight after
        // inflation.
        rootView = inflater.inflate(R.layout.fragment_user_job_roles, container, false);
        ButterKnife.bind(this, rootView);
        // Every filter is reset on each view creation, so returning to this tab starts from the
        // same unfiltered state rather than from whatever a previous view left behind.
        category = 0;
        subCategory = 0;
        search = "null";
        status ="null";
        totalCount = 0;
        pageTitle = "";
        setPageTitle();
        // A zero id is sent to the server as the literal text "null" rather than "0"; for example
        // category 0 gives "null" while category 5 would give "5".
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
        modelURLVars = new ModelURLVars();
        courseType = "null";

        // With the values set just above (empty title, category 0, search "null"), the last branch
        // is taken, so isCatalogueShow becomes "false" and sortBy "recently"; a title of
        // "catalogue" or a real search string would pick one of the other branches.
        if (pageTitle.equalsIgnoreCase("catalogue")) {
            isCatalogueShow = "true";
            sortBy = "a-z";
        } else if (category > 0) {
            isCatalogueShow = "true";
        } else if (search != null && !search.equalsIgnoreCase("null") && search.length() > 0) {
            isCatalogueShow = "true";
            sortBy = "undefined";
        } else {
            isCatalogueShow = "false";
            sortBy  = "recently";
        }
        modelURLVars.setIndex(index);
        modelURLVars.setPageSize(pageSize);
        modelURLVars.setFinalCategory(finalCategory);
        modelURLVars.setSearch(search);
        modelURLVars.setStatus(status);
        modelURLVars.setFinalSubcategory(finalSubcategory);
        // subsubcatid has no initializer, so it is null here unless assigned before this runs.
        modelURLVars.setSubsubcatId(subsubcatid);
        modelURLVars.setCourseType(courseType);
        modelURLVars.setIsShowCatalogue(isCatalogueShow);
        modelURLVars.setSortBy(sortBy);
        tempValues = modelURLVars;

        // Both requests start together and their callbacks may arrive in either order; they touch
        // different views, except that both hide the same progress bar.
        if (Connectivity.isConnected(getActivity())) {
            getuserCompetencyskills();
            getUserJobRoles();
        } else {
            showNoInternetDialog();
        }
        return rootView;
    }

    /**
     * Fetches the competency skills and, on a 200 response with a body, builds a horizontal skill
     * list whose taps reload the course list for the tapped skill.
     */
    private void getuserCompetencyskills() {

        try {
            userBaseAPIService.getCompetencyskill(access_token).enqueue(new Callback<CompetencyskillArray>() {
                @Override
                public void onFailure(Call<CompetencyskillArray> call, Throwable t) {
                    // A network failure only hides the progress bar; no message is shown and the
                    // skill row stays empty.
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(Call<CompetencyskillArray> call, Response<CompetencyskillArray> response) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        // Any other status code, or a 200 with no body, leaves the skill row as it
                        // was with no message.
                        if (response.code() == 200 && response.body() != null) {
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),
                                    LinearLayoutManager.HORIZONTAL, false);
                            recyclerskill.setLayoutManager(linearLayoutManager);
                            CompetencyskillArray skillArray = response.body();
                            competencySkillList = skillArray.getCompetencySkill();
                            adapterCompetencySkill = new AdapterCompetencySkill(getContext(), competencySkillList);
                            recyclerskill.setAdapter(adapterCompetencySkill);
                            adapterCompetencySkill.setClickListener(new AdapterCompetencySkill.OnItemClickListener() {
                                @Override
                                public void onItemClick(CompetencySkill skill, int position) {
                                    try {
                                        // Reads the id from competencySkillList by position, not
                                        // from skill. This relies on the adapter holding the
                                        // same list instance that was just assigned, so the two
                                        // stay in the same order.
                                        getCourseAndCategories(competencySkillList.get(position).getCompetencySkillId());
                                        // This refreshes the adapter built by an earlier course
                                        // load; getCourseAndCategories replaces that adapter once
                                        // its own response arrives.
                                        if (adapterAllCourses != null)
                                            adapterAllCourses.notifyDataSetChanged();
                                    } catch (Exception e) {
                                        e.getLocalizedMessage();
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                        progressBar.setVisibility(View.GONE);
                        LogPrint.e(TAG, "Exception--> " + e.toString());
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Fetches the user's job role; a 200 with a body shows its name and starts the first course
     * load, which is the only course load at startup.
     */
    private void getUserJobRoles() {

        try {
            userBaseAPIService.getUserJobRoles(access_token).enqueue(new Callback<ModelUserJobRoles>() {
                @Override
                public void onFailure(Call<ModelUserJobRoles> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(Call<ModelUserJobRoles> call, Response<ModelUserJobRoles> response) {
                    try {
                        progressBar.setVisibility(View.GONE);

                        if (response.code() == 200 && response.body() != null) {
                            // The no-course text is hidden here so that a previous empty state is
                            // cleared before the course request decides it again.
                            textNoCourse.setVisibility(View.GONE);
                            jobRolename = response.body().getJobRoleName();
                            jobRoleText.setText(jobRolename);
                            // Passing 0 loads courses before any skill has been chosen; buildURL
                            // puts that 0 into the path as the competency segment.
                            getCourseAndCategories(0);

                        } else if (response.code() == 200) {
                            // A 200 with an empty body is treated as the user having no role, so
                            // the no-course text is shown and no course request is made.
                            textNoCourse.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        progressBar.setVisibility(View.GONE);
                        LogPrint.e(TAG, "Exception--> " + e.toString());
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Public entry point for a course load: when connected it refetches the enroll configuration
     * and requests the courses for the given competency id, and otherwise shows a cancellable
     * offline dialog.
     */
    public void getCourseAndCategories(int competencydefaultId) {
        if (Connectivity.isConnected(getContext())) {
            // The enroll configuration and the course list are requested in parallel, so either
            // callback can finish first. courseEnrollModule stays null until the configuration
            // response arrives; a course tap before then opens the details without a configuration
            // type.
            getEnrollConfiguration();
            try {
                getUserRoleBasedCourses(competencydefaultId);
            } catch (Exception e) {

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
            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getContext(), modelAlertDialog);
            customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customAlertDialog.setCancelable(true);
            customAlertDialog.setCanceledOnTouchOutside(true);

            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    customAlertDialog.dismiss();
                    // Unlike showNoInternetDialog, confirming this dialog closes the whole host
                    // activity, not just the dialog.
                    getActivity().finish();
                }
            });
            customAlertDialog.show();
        }

    }

    /**
     * Maps pageTitle first to an index and then to a string resource in two switches; a title that
     * matches no case and does not start with "Result" leaves the layout's text unchanged.
     */
    private void setPageTitle() {
        try {
            int titleIndex = -1;
            // A switch on a null String throws NullPointerException, which the surrounding catch
            // swallows, leaving the title untouched.
            switch (pageTitle) {
                case "My courses":
                    titleIndex = 0;
                    break;
                case "Continue learning":
                    titleIndex = 1;
                    break;
                case "Completed":
                    titleIndex = 2;
                    break;
                case "Not started":
                    titleIndex = 3;
                    break;
                case "catalogue":
                    titleIndex = 4;
                    break;
            }
            switch (titleIndex) {
                case 0:
                    textPageTitle.setText(R.string.my_courses_page_title);
                    break;
                case 1:
                    textPageTitle.setText(R.string.continue_learning_page_title);
                    break;
                case 2:
                    textPageTitle.setText(R.string.Completed_page_title);
                    break;
                case 3:
                    textPageTitle.setText(R.string.not_started_page_title);
                    break;
                case 4:
                    textPageTitle.setText(R.string.catalogue_page_title);
                    break;
                default:
                    // For example a title of "Results for java" is shown as given, while "Search
                    // java" matches nothing and sets no text.
                    if (pageTitle.startsWith("Result")) {       // searched query result is displayed on page title
                        textPageTitle.setText(pageTitle);
                    }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Builds the relative course path from fixed segments plus the competency id; for id 7 it
     * yields
     * "api/v1/mycourses/1/500/null/null/null/null/null/null/false/recently/null/YourJobRole/null/7/null".
     * None of the values in modelURLVars are used here.
     */
    private String buildURL(int competencydefaultId) {
        return "api/v1/" + "mycourses" + "/" + 1 + "/" + 500 + "/" + "null" + "/" + "null" + "/" + "null"
                + "/" + "null" + "/" + "null" + "/" + "null" + "/" + false + "/" + "recently" + "/" + "null"
                + "/" + "YourJobRole" + "/" + "null" + "/" + competencydefaultId + "/" + "null";
    }


    /**
     * Requests the role-based courses and, on a non-empty 200 list, builds a new course adapter
     * with its tap, enroll, request and load-more handlers; an empty list or a 204 shows the
     * no-course text instead.
     */
    private void getUserRoleBasedCourses(int competencydefaultId) {
        try {
            // The bar is hidden again by the failure callback, the non-empty and empty 200 paths
            // and the 204 path.
            progressBar.setVisibility(View.VISIBLE);
            userBaseAPIService.getCourses(access_token, buildURL(competencydefaultId)).enqueue(new Callback<List<ModelCourseDetails>>() {
                @Override
                public void onFailure(Call<List<ModelCourseDetails>> call, Throwable t) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(getContext(), R.string.server_error, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        LogPrint.e(TAG, "Exception--> " + e.toString());
                    }
                }

                @Override
                public void onResponse(Call<List<ModelCourseDetails>> call, Response<List<ModelCourseDetails>> response) {
                    try {
                        if (response.code() == 200 && response.body() != null) {
                            // checkStatusCode is only reached on the 200-with-body path, after the
                            // status has already been checked here.
                            new CommonFunctions<>().checkStatusCode(response, getContext());
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                            if (response.body() != null) {
                                if (response.code() == 200 && response.body().size() > 0) {
                                    // A fresh list is made on every response, so the new adapter
                                    // does not share its list with the adapter it replaces.
                                    courseDetailsList = new ArrayList<>();
                                    courseDetailsList.addAll(response.body());
                                    recyclerCourses.setLayoutManager(linearLayoutManager);
                                    // The adapter receives whatever reference courseEnrollModule
                                    // holds at this moment; if the configuration response comes
                                    // later, the field is reassigned but this adapter keeps the
                                    // value it was given.
                                    adapterAllCourses = new AdapterAllCourses(getContext(), courseDetailsList, recyclerCourses, "false", courseEnrollModule);
                                    recyclerCourses.setAdapter(adapterAllCourses);
                                    progressBar.setVisibility(View.GONE);
                                    textNoCourse.setVisibility(View.GONE);
                                    recyclerCourses.setVisibility(View.VISIBLE);
                                    if (adapterAllCourses != null) {
                                        adapterAllCourses.setClickListener(new AdapterAllCourses.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(ModelCourseDetails modelCourseDetails, int itemNo, View view) {
                                                selectedIndexNo = itemNo;
                                                // With the values set in onCreateView both flags are
                                                // "false", so a tap takes the last branch, which
                                                // opens details whether or not the course is
                                                // applicable.
                                                if (isCatalogueShow.equalsIgnoreCase("true") || modelURLVars.getIsShowCatalogue().equalsIgnoreCase("true")) {
                                                    if (modelCourseDetails.isCourseApplicable()) {
                                                        Intent intent = new Intent(getContext(), CourseDetailsNewActivity.class);
                                                        intent.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());
                                                        intent.putExtra("CourseCode", modelCourseDetails.getCode());
                                                        intent.putExtra("CourseTitle", modelCourseDetails.getTitle());
                                                        intent.putExtra("CourseDescription", modelCourseDetails.getDescription());
                                                        intent.putExtra("CourseId", modelCourseDetails.getCourseId());
                                                        intent.putExtra("CourseType", modelCourseDetails.getCourseType());
                                                        intent.putExtra("CourseConfigType", courseEnrollModule.getValue());
                                                        intent.putExtra("IsCourseCourseApplicable", modelCourseDetails.isCourseApplicable());
                                                        intent.putExtra("CourseApprovalStatus", modelCourseDetails.getCourseApprovalStatus());
                                                        intent.putExtra("fromRecommended", true);
                                                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), view, ViewCompat.getTransitionName(view));
                                                        startActivity(intent, options.toBundle());
                                                    } else if (courseEnrollModule.getValue().equalsIgnoreCase("SelfEnroll"));
                                                    else if (courseEnrollModule.getValue().equalsIgnoreCase("TrainingApproval"));
                                                    else if (courseEnrollModule.getValue().equalsIgnoreCase("NoAccess"));
                                                    else if (courseEnrollModule.getValue().equalsIgnoreCase("DirectAccess")) {
                                                        Intent intent = new Intent(getContext(), CourseDetailsNewActivity.class);
                                                        intent.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());
                                                        intent.putExtra("CourseCode", modelCourseDetails.getCode());
                                                        intent.putExtra("CourseTitle", modelCourseDetails.getTitle());
                                                        intent.putExtra("CourseDescription", modelCourseDetails.getDescription());
                                                        intent.putExtra("CourseId", modelCourseDetails.getCourseId());
                                                        intent.putExtra("CourseType", modelCourseDetails.getCourseType());
                                                        intent.putExtra("CourseConfigType", courseEnrollModule.getValue());
                                                        intent.putExtra("IsCourseCourseApplicable", modelCourseDetails.isCourseApplicable());
                                                        intent.putExtra("CourseApprovalStatus", modelCourseDetails.getCourseApprovalStatus());
                                                        intent.putExtra("fromRecommended", true);
                                                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), view, ViewCompat.getTransitionName(view));
                                                        startActivity(intent, options.toBundle());
                                                    }
                                                } else {
                                                    Intent intent = new Intent(getContext(), CourseDetailsNewActivity.class);
                                                    intent.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());
                                                    intent.putExtra("CourseCode", modelCourseDetails.getCode());
                                                    intent.putExtra("CourseTitle", modelCourseDetails.getTitle());
                                                    intent.putExtra("CourseDescription", modelCourseDetails.getDescription());
                                                    intent.putExtra("CourseId", modelCourseDetails.getCourseId());
                                                    intent.putExtra("CourseType", modelCourseDetails.getCourseType());
                                                    // Only this branch guards against a missing
                                                    // configuration; without it, a tap made before
                                                    // getEnrollConfiguration answers would pass a null
                                                    // config type.
                                                    intent.putExtra("CourseConfigType", courseEnrollModule != null ? courseEnrollModule.getValue() : null);
                                                    intent.putExtra("IsCourseCourseApplicable", modelCourseDetails.isCourseApplicable());
                                                    intent.putExtra("CourseApprovalStatus", modelCourseDetails.getCourseApprovalStatus());
                                                    intent.putExtra("fromRecommended", true);
                                                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), view, ViewCompat.getTransitionName(view));
                                                    startActivity(intent, options.toBundle());
                                                }
                                            }

                                            @Override
                                            public void onEnrollClick(ModelCourseDetails modelCourseDetails, int itemNo, View view) {
                                                // The bar is hidden by enrollForCourse's callbacks
                                                // once the server answers.
                                                progressBar.setVisibility(View.VISIBLE);
                                                enrollForCourse(modelCourseDetails);
                                            }

                                            @Override
                                            public void onRequestClick(ModelCourseDetails modelCourseDetails, int itemNo, View view) {
                                                progressBar.setVisibility(View.VISIBLE);
                                                requestForCourse(modelCourseDetails);
                                            }
                                        });
                                    }

                                    adapterAllCourses.setOnLoadMoreListener(new OnLoadMoreListener() {
                                        @Override
                                        public void onLoadMore() {
                                            // Advances the page number in modelURLVars only; no
                                            // request is started here, and buildURL always asks
                                            // for page 1 with 500 items.
                                            index += 1;
                                            modelURLVars.setIndex(index);
                                        }
                                    });

                                } else {
                                    progressBar.setVisibility(View.GONE);
                                    recyclerCourses.setVisibility(View.GONE);
                                    textNoCourse.setVisibility(View.VISIBLE);
                                    // This branch runs with the list from the previous successful
                                    // load, since courseDetailsList is not reset on an empty
                                    // response; it drops a trailing null entry only when that list
                                    // has more than one item. For example, with 5 entries and a
                                    // null at index 4, the null is removed and position 4 is
                                    // reported as removed.
                                    if ((adapterAllCourses == null
                                            || adapterAllCourses.getItemCount() != 0)
                                            && courseDetailsList.size() > 1 && courseDetailsList.get(courseDetailsList.size() - 1) == null) {
                                        courseDetailsList.remove(courseDetailsList.size() - 1);
                                        adapterAllCourses.notifyItemRemoved(courseDetailsList.size());
                                    }
                                }
                            }
                        } else if (response.code() == 204) {
                            // 204 is handled like an empty list; other status codes fall through
                            // both branches and change no view.
                            progressBar.setVisibility(View.GONE);
                            recyclerCourses.setVisibility(View.GONE);
                            textNoCourse.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        LogPrint.e(TAG, "Exception--> " + e.toString());
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Fetches the enroll configuration whose value (for example DirectAccess or SelfEnroll)
     * decides what a tap on a non-applicable course does; it is refetched on every course load.
     */
    private void getEnrollConfiguration() {
        userBaseAPIService.getCourseEnrollConfiguration(access_token).enqueue(new Callback<CourseEnrollModule>() {
            @Override
            public void onFailure(Call<CourseEnrollModule> call, Throwable t) {
                try {
                    // Throwable is cast to Exception. An Error would throw ClassCastException, which
                    // is caught here along with any other exception.
                    Exception e = (Exception) t;
                    // The error toast is shown for any failure.
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {

                }
            }

            @Override
            public void onResponse(Call<CourseEnrollModule> call, Response<CourseEnrollModule> response) {
                try {
                    if (response != null) {
                        if (response.code() == 200) {
                            // A 200 with a null body still overwrites the field, making it null
                            // again.
                            courseEnrollModule = response.body();
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Sends an enroll call for the course id and records the outcome on the course's model:
     * applicable on 200, not applicable with a failure toast otherwise.
     */
    private void enrollForCourse(ModelCourseDetails modelCourseDetails) {
        userBaseAPIService.enrollForCourse(access_token, modelCourseDetails.getCourseId()).enqueue(new Callback<Integer>() {
            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                try {
                    progressBar.setVisibility(View.GONE);
                    // Only Resources.NotFoundException is caught here, so any other exception from
                    // these calls propagates out of the callback.
                    modelCourseDetails.setCourseApplicable(false);
                    Toast.makeText(getContext(), R.string.enroll_fail, Toast.LENGTH_SHORT).show();
                } catch (Resources.NotFoundException e) {
                    e.getLocalizedMessage();
                }
            }

            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    if (response.code() == 200) {
                        // No notify call is made, so the row shows the new state only when the
                        // adapter next binds it.
                        modelCourseDetails.setCourseApplicable(true);
                    } else {
                        modelCourseDetails.setCourseApplicable(false);
                        Toast.makeText(getContext(), R.string.enroll_fail, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Posts a course request with the id, title and status "Requested"; on 200 it marks the model
     * as Requested and redraws the list, and otherwise clears the status and shows a failure
     * toast.
     */
    private void requestForCourse(ModelCourseDetails modelCourseDetails) {
        progressBar.setVisibility(View.VISIBLE);
        ModelRequestForCourse modelRequestForCourse = new ModelRequestForCourse();
        modelRequestForCourse.setCourseId(modelCourseDetails.getCourseId());
        modelRequestForCourse.setCourseTitle(modelCourseDetails.getTitle());
        modelRequestForCourse.setRequestStatus("Requested");
        // Logs the request body as Gson serializes it, before the call is queued.
        LogPrint.i("Course Request", "--> " + new GsonBuilder().create().toJson(modelRequestForCourse));
        userBaseAPIService.requestForCourse(access_token, modelRequestForCourse).enqueue(new Callback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                try {
                    // The failure path clears the status but leaves the progress bar as it was;
                    // only onResponse hides it.
                    modelCourseDetails.setCourseApprovalStatus("");
                    Toast.makeText(getActivity(), R.string.request_fail, Toast.LENGTH_SHORT).show();
                } catch (Resources.NotFoundException e) {
                    e.getLocalizedMessage();
                }
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    if (response.code() == 200) {
                        modelCourseDetails.setCourseApprovalStatus("Requested");
                        // A full redraw is used so the tapped row shows its new Requested status.
                        adapterAllCourses.notifyDataSetChanged();
                        Toast.makeText(getActivity(), "Your request has been sent successfully!", Toast.LENGTH_SHORT).show();
                    } else {
                        modelCourseDetails.setCourseApprovalStatus("");
                        Toast.makeText(getActivity(), R.string.request_fail, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Offline dialog shown at startup: it cannot be cancelled by back or an outside touch, and its
     * only button dismisses it without retrying the requests or closing the activity.
     */
    private void showNoInternetDialog() {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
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



}
