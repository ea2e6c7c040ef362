/*
 * Shows courses recommended for the signed-in user's job role, with a horizontal strip of
 * competency skills that refilters the course list. onCreate fills the URL variables and the
 * token, then, if online, fetches the skills and the job role at the same time. A successful
 * job-role response calls getCourseAndCategories(0), which fetches the enroll configuration and
 * the course list in parallel. Picking a skill calls getCourseAndCategories again with that
 * skill's id, and each course response replaces the list and its adapter. The shared access_token,
 * userBaseAPIService and courseEnrollModule fields must be set before any of these calls can
 * succeed, and click handling reads courseEnrollModule.
 */
package com.zennenor.eshiksha.view;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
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
import com.zennenor.eshiksha.utils.StaticValues;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hosts the screen and owns all request callbacks. The callbacks write straight into views and
 * fields, and Retrofit on Android runs them on the main thread.
 */
public class ActivityRecommended extends ActivityBase {
    private static final String TAG = "YourJobRoleTab";

    /**
     * Shows the user's job role name taken from the job-role response.
     */
    @BindView(R.id.jobRoletxt)

    TextView jobRoleText;
    @BindView(R.id.appBar)
    AppBarLayout appBarLayout;
    /**
     * Shown when no courses come back, hidden when a non-empty list arrives.
     */
    @BindView(R.id.textNoCourse)
    AppCompatTextView textNoCourse;
    @BindView(R.id.textPageTitle)
    AppCompatTextView textPageTitle;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Vertical course list. It gets a new layout manager and adapter on every successful course
     * response.
     */
    @BindView(R.id.recyclerCourses)
    RecyclerView recyclerCourses;
    /**
     * Horizontal skill list. Tapping an item reloads recyclerCourses for that skill.
     */
    @BindView(R.id.recyclerSkill)
    RecyclerView recyclerskill;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Built in onCreate as token type, a space, then the access token. It is sent with every API
     * call.
     */
    private String access_token;
    View rootView;

    /**
     * Created once in onCreate. If that step throws, it stays null and each later call fails
     * inside its own try block or callback.
     */
    APIInterface userBaseAPIService;

    private List<ModelUserJobRoles> jobrolelist = new ArrayList<>();

    private AdapterAllCourses  adapterAllCourses;
    private AdapterCompetencySkill adapterCompetencySkill;
    /**
     * Replaced with a new list on each non-empty course response, so a skill change swaps the rows
     * rather than adding to them.
     */
    private List<ModelCourseDetails> courseDetailsList = new ArrayList<>();

    String jobRolename = "";

    /**
     * Page counter stored into modelURLVars. It starts at 1 and is raised by the load-more
     * listener. buildURL uses its own fixed page values instead.
     */
    private  int index = 1;

    private  int totalCount = 0;
    int pageSize = 10;

    /**
     * Holds the list query settings worked out in onCreate. Its catalogue flag is checked again on
     * every course click.
     */
    public ModelURLVars modelURLVars;

    /**
     * After onCreate this points to the same object as modelURLVars, not to a copy.
     */
    ModelURLVars tempValues = new ModelURLVars();

    private int category,subCategory;
    private String search, status, pageTitle;
    boolean isVisible = false;
    List<CompetencyskillArray> competencySkillArrayList = new ArrayList<>();
    List<CompetencySkill> competencySkillList = new ArrayList<>();
    String finalCategory, finalSubcategory, courseType, isCatalogueShow, sortBy;


    /**
     * Enroll mode returned by getEnrollConfiguration. Course clicks branch on its value, and it is
     * null until that response arrives.
     */
    private CourseEnrollModule courseEnrollModule;
    Dialog dialog;
    private List<ModelCourseCategory> modelCourseCategoryList;

    /**
     * Position of the most recently clicked course row.
     */
    int selectedIndexNo = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommended);

        // FLAG_SECURE blocks screenshots and screen recording of this window while the static
        // switch is on.
        if (StaticValues.IS_SCREENSHOT_DISABLED)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // Must run after setContentView so the @BindView fields can find their views in the
        // inflated layout.
        ButterKnife.bind(this);
        category = 0;
        subCategory = 0;
        search = "null";
        status = "null";
        totalCount = 0;
        pageTitle = "";



        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null. The catch then swallows the exception and the
        // toolbar has no back arrow.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        }catch (Exception e){

        }
        // pageTitle is "" at this point, so the switch falls to default. "" does not start with
        // "Result", so the title text stays as the layout sets it.
        setPageTitle();

        // Zero means no filter and is sent as the literal string "null". For example, category 5
        // would become "5".
        if(category == 0){
            finalCategory = "null" ;
        }else {
            finalCategory = String.valueOf(category);
        }

        if(subCategory == 0 ){
            finalSubcategory = "null";
        }else {
            finalSubcategory =  String.valueOf(subCategory);
        }

        modelURLVars = new ModelURLVars();

        courseType = "null";

        // With the values set above (pageTitle "", category 0, search "null"), this reaches the
        // innermost first branch: isCatalogueShow becomes "false" and sortBy becomes "recently".
        // When category > 0, sortBy is never assigned and stays null.
        if (pageTitle.equalsIgnoreCase("catalogue")) {
            isCatalogueShow = "true";
            sortBy = "a-z";
        } else {
            if(category > 0){
                isCatalogueShow = "true";
            }else{
                if(search == null || search.equalsIgnoreCase("null") || search.equals("") || search.length() <= 0){
                    isCatalogueShow = "false";
                    sortBy = "recently";
                }else {
                    isCatalogueShow = "true";
                    sortBy = "undefined";
                }
            }
        }

        modelURLVars.setIndex(index);
        modelURLVars.setPageSize(pageSize);
        modelURLVars.setFinalCategory(finalCategory);
        modelURLVars.setSearch(search);
        modelURLVars.setStatus(status);
        modelURLVars.setFinalSubcategory(finalSubcategory);
        modelURLVars.setCourseType(courseType);
        modelURLVars.setIsShowCatalogue(isCatalogueShow);
        modelURLVars.setSortBy(sortBy);

        // Plain reference assignment, so changes through either field, such as setIndex in the
        // load-more listener, show in both.
        tempValues = modelURLVars;

        try {

            // A null login response throws here. The catch then leaves access_token and
            // userBaseAPIService null.
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " +
                    SessionStore.modelLoginResponse.getAccess_token();

            userBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);

        } catch (Exception e) {

        }

        // Both requests are enqueued together, and their responses can arrive in either order.
        // Only the job-role response goes on to load courses.
        if (Connectivity.isConnected(ActivityRecommended.this)) {
            getuserCompetencyskills();
            getUserJobRoles();
        } else {
            showNoInternetDialog();
        }
    }

    /**
     * Maps known page names to string resources. A title starting with "Result" is shown as is,
     * and any other value leaves the title unchanged.
     */
    private void setPageTitle() {
        try {
            switch (pageTitle) {
                case "My courses":
                    textPageTitle.setText(R.string.my_courses_page_title);
                    break;
                case "Continue learning":
                    textPageTitle.setText(R.string.continue_learning_page_title);
                    break;
                case "Completed":
                    textPageTitle.setText(R.string.Completed_page_title);
                    break;
                case "Not started":
                    textPageTitle.setText(R.string.not_started_page_title);
                    break;
                case "catalogue":
                    textPageTitle.setText(R.string.catalogue_page_title);
                    break;
                default:
                    if (pageTitle.startsWith("Result")) {
                        textPageTitle.setText(pageTitle);
                    }
                    break;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Fetches the user's job role. On success it fills jobRoleText and triggers the first course
     * load with category 0, meaning no skill filter.
     */
    private void getUserJobRoles() {
        try {
            Call<ModelUserJobRoles> call = userBaseAPIService.getUserJobRoles(access_token);
            call.enqueue(new Callback<ModelUserJobRoles>() {
                @Override
                public void onResponse(Call<ModelUserJobRoles> call, Response<ModelUserJobRoles> response) {
                    try {
                        // Hidden on every response, whatever the status code, so the spinner never
                        // sticks after this call.
                        progressBar.setVisibility(View.GONE);
                        // A 200 with a body loads courses. A 200 with no body shows the no-course
                        // text. Other codes only hide the progress bar.
                        if (response.code() == 200 && response.body() != null) {

                            textNoCourse.setVisibility(View.GONE);

                            jobRolename = response.body().getJobRoleName();
                            jobRoleText.setText(jobRolename);

                            getCourseAndCategories(0);

                        } else if (response.code() == 200) {
                            textNoCourse.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        progressBar.setVisibility(View.GONE);
                        LogPrint.e(TAG, "Exception--> " + e.toString());
                    }
                }

                @Override
                public void onFailure(Call<ModelUserJobRoles> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                }
            });
        } catch (Exception ex) {
        }
    }

    /**
     * Builds the path for the courses endpoint with fixed paging of page 1 and 500 items. Only the
     * second-to-last segment varies. For example, catId 7 gives
     * "api/v1/mycourses/1/500/null/null/null/null/null/false/recently/null/YourJobRole/null/7/null".
     */
    private String buildURL(int catId) {
        return "api/v1/mycourses" +
                "/" + "1" +
                "/" + "500" +
                "/" + "null" +
                "/" + "null" +
                "/" + "null" +
                "/" + "null" +
                "/" + "null" +
                "/" + "false" +
                "/" + "recently" +
                "/" + "null" +
                "/" + "YourJobRole" +
                "/" + "null" +
                "/" + catId +
                "/" + "null";
    }

    /**
     * Loads courses for the given skill or category id and rebuilds the course adapter. Row clicks
     * then enroll, request access or open CourseDetailsNewActivity, depending on the catalogue
     * flags and courseEnrollModule.
     */
    private void getUserRoleBasedCourses(int categoryId) {
        try {
            Call<List<ModelCourseDetails>> call = userBaseAPIService.getCourses(access_token,buildURL(categoryId));
            call.enqueue(new Callback<List<ModelCourseDetails>>() {

                @Override
                public void onResponse(Call<List<ModelCourseDetails>> call, Response<List<ModelCourseDetails>> response) {
                    try {
                            if (response.code() == 200 && response.body() != null) {
                                CommonFunctions<List<ModelCourseDetails>> commonFunctions = new CommonFunctions<>();
                                commonFunctions.checkStatusCode(response, ActivityRecommended.this);

                                LinearLayoutManager layoutManager = new LinearLayoutManager(ActivityRecommended.this, LinearLayoutManager.VERTICAL, false);

                                if (response.body() != null) {
                                    // Only a non-empty list replaces the adapter. An empty list
                                    // takes the else branch and shows the no-course text.
                                    if (response.code() == 200 && response.body().size() > 0) {
                                        courseDetailsList = new ArrayList<>();
                                        courseDetailsList.addAll(response.body());
                                        recyclerCourses.setLayoutManager(layoutManager);

                                        // Receives courseEnrollModule as it is at this moment. The
                                        // enroll configuration is fetched in parallel, so this can
                                        // still be null.
                                        adapterAllCourses = new AdapterAllCourses(ActivityRecommended.this, courseDetailsList, recyclerCourses, "false",courseEnrollModule);
                                        recyclerCourses.setAdapter(adapterAllCourses);

                                        progressBar.setVisibility(View.GONE);
                                        textNoCourse.setVisibility(View.GONE);
                                        recyclerCourses.setVisibility(View.VISIBLE);
                                        if (adapterAllCourses != null) {
                                            adapterAllCourses.setClickListener(new AdapterAllCourses.OnItemClickListener() {

                                                @Override
                                                public void onEnrollClick(ModelCourseDetails details, int pos, View SharedImageView) {
                                                    // Enrolling changes only the model's applicable
                                                    // flag. The next tap on the row then takes the
                                                    // applicable path.
                                                    enrollForCourse(details);
                                                }

                                                @Override
                                                public void onItemClick(ModelCourseDetails details, int pos, View SharedImageView) {

                                                    selectedIndexNo = pos;
                                                    // In the onCreate flow both flags are "false", so
                                                    // this branch opens the details screen directly. The
                                                    // null check on courseEnrollModule keeps it from
                                                    // throwing before the configuration arrives.
                                                    if (!isCatalogueShow.equalsIgnoreCase("true") && !modelURLVars.getIsShowCatalogue().equalsIgnoreCase("true")) {
                                                        Intent profileDataIntent = new Intent(ActivityRecommended.this, CourseDetailsNewActivity.class);
                                                        profileDataIntent.putExtra("ThumbnailPath", details.getThumbnailPath());
                                                        profileDataIntent.putExtra("CourseCode", details.getCode());
                                                        profileDataIntent.putExtra("CourseTitle", details.getTitle());
                                                        profileDataIntent.putExtra("CourseDescription", details.getDescription());
                                                        profileDataIntent.putExtra("CourseId", details.getCourseId());
                                                        profileDataIntent.putExtra("CourseType", details.getCourseType());
                                                        profileDataIntent.putExtra("CourseConfigType", courseEnrollModule != null ? courseEnrollModule.getValue() : null);
                                                        profileDataIntent.putExtra("IsCourseCourseApplicable", details.isCourseApplicable());
                                                        profileDataIntent.putExtra("CourseApprovalStatus", details.getCourseApprovalStatus());
                                                        profileDataIntent.putExtra("fromRecommended",true);
                                                        // Uses the tapped row's image as a shared element,
                                                        // matched by its transition name, so the image
                                                        // animates into the details screen.
                                                        ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(ActivityRecommended.this,
                                                                SharedImageView,
                                                                ViewCompat.getTransitionName(SharedImageView));
                                                        startActivity(profileDataIntent, activityOptionsCompat.toBundle());
                                                    }else {
                                                        // Courses the user cannot yet open lead to the
                                                        // details screen only when the enroll mode is
                                                        // "DirectAccess". Applicable courses always open it.
                                                        if (!details.isCourseApplicable()) {
                                                            if (courseEnrollModule.getValue().equalsIgnoreCase("SelfEnroll")){

                                                            }else if(courseEnrollModule.getValue().equalsIgnoreCase("TrainingApproval")){

                                                            }else if(courseEnrollModule.getValue().equalsIgnoreCase("NoAccess")){

                                                            }else if(courseEnrollModule.getValue().equalsIgnoreCase("DirectAccess")){
                                                                Intent profileDataIntent = new Intent(ActivityRecommended.this, CourseDetailsNewActivity.class);
                                                                profileDataIntent.putExtra("ThumbnailPath", details.getThumbnailPath());
                                                                profileDataIntent.putExtra("CourseCode", details.getCode());
                                                                profileDataIntent.putExtra("CourseTitle", details.getTitle());
                                                                profileDataIntent.putExtra("CourseDescription", details.getDescription());
                                                                profileDataIntent.putExtra("CourseId", details.getCourseId());
                                                                profileDataIntent.putExtra("CourseType", details.getCourseType());
                                                                profileDataIntent.putExtra("CourseConfigType", courseEnrollModule.getValue());
                                                                profileDataIntent.putExtra("IsCourseCourseApplicable", details.isCourseApplicable());
                                                                profileDataIntent.putExtra("CourseApprovalStatus", details.getCourseApprovalStatus());
                                                                profileDataIntent.putExtra("fromRecommended", true);
                                                                ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(ActivityRecommended.this,
                                                                        SharedImageView,
                                                                        ViewCompat.getTransitionName(SharedImageView));
                                                                startActivity(profileDataIntent, activityOptionsCompat.toBundle());
                                                            }
                                                        } else {

                                                            Intent profileDataIntent = new Intent(ActivityRecommended.this, CourseDetailsNewActivity.class);
                                                            profileDataIntent.putExtra("ThumbnailPath", details.getThumbnailPath());
                                                            profileDataIntent.putExtra("CourseCode", details.getCode());
                                                            profileDataIntent.putExtra("CourseTitle", details.getTitle());
                                                            profileDataIntent.putExtra("CourseDescription", details.getDescription());
                                                            profileDataIntent.putExtra("CourseId", details.getCourseId());
                                                            profileDataIntent.putExtra("CourseType", details.getCourseType());
                                                            profileDataIntent.putExtra("CourseConfigType", courseEnrollModule.getValue());
                                                            profileDataIntent.putExtra("IsCourseCourseApplicable", details.isCourseApplicable());
                                                            profileDataIntent.putExtra("CourseApprovalStatus", details.getCourseApprovalStatus());
                                                            profileDataIntent.putExtra("fromRecommended",true);
                                                            ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(ActivityRecommended.this,
                                                                    SharedImageView,
                                                                    ViewCompat.getTransitionName(SharedImageView));
                                                            startActivity(profileDataIntent, activityOptionsCompat.toBundle());
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onRequestClick(ModelCourseDetails details, int pos, View SharedImageView) {
                                                    // Sends an access request and updates the row when
                                                    // it succeeds.
                                                    requestForCourse(details);

                                                }
                                            });
                                        }
                                        // Advances the page counter in modelURLVars when the
                                        // adapter asks for more rows.
                                        adapterAllCourses.setOnLoadMoreListener(new OnLoadMoreListener() {
                                            @Override
                                            public void onLoadMore() {
                                                index = index + 1;
                                                modelURLVars.setIndex(index);
                                            }
                                        });
                                    } else {
                                        progressBar.setVisibility(View.GONE);
                                        recyclerCourses.setVisibility(View.GONE);
                                        textNoCourse.setVisibility(View.VISIBLE);
                                        if (adapterAllCourses != null && adapterAllCourses.getItemCount() == 0) {

                                        } else {
                                            // Drops a trailing null placeholder row. For example,
                                            // with 5 items and null at index 4, removal leaves
                                            // size 4, and notifyItemRemoved(4) names the removed
                                            // position. A list holding only one item is left
                                            // alone.
                                            if (courseDetailsList.size() > 1) {
                                                if (courseDetailsList.get(courseDetailsList.size() - 1) == null) {
                                                    courseDetailsList.remove(courseDetailsList.size() - 1);
                                                    adapterAllCourses.notifyItemRemoved(courseDetailsList.size());
                                                }
                                            }
                                        }
                                    }
                                } else if (response.code() == 204) {
                                    textNoCourse.setVisibility(View.VISIBLE);
                                }

                            }
                        } catch (Exception ex) {
                            LogPrint.e(TAG, "Exception--> " + ex.toString());
                        }
                        }

                @Override
                public void onFailure(Call<List<ModelCourseDetails>> call, Throwable t) {


                }
            });
        } catch (Exception ex) {

        }


    }

    /**
     * Posts a course request with status "Requested" and shows the progress bar until the
     * response.
     */
    private void requestForCourse(ModelCourseDetails details) {
        progressBar.setVisibility(View.VISIBLE);
        ModelRequestForCourse modelRequestForCourse = new ModelRequestForCourse();
        modelRequestForCourse.setCourseId(details.getCourseId());
        modelRequestForCourse.setCourseTitle(details.getTitle());
        modelRequestForCourse.setRequestStatus("Requested");

        // Gson is used here only to log the request body as JSON.
        Gson gson = new GsonBuilder().create();
        LogPrint.i("Course Request", "--> " + gson.toJson(modelRequestForCourse));
        Call<Void> call = userBaseAPIService.requestForCourse(access_token, modelRequestForCourse);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    if (response.code() == 200) {
                        // The local model is updated only on 200, and notifyDataSetChanged redraws
                        // the rows so the new status shows.
                        details.setCourseApprovalStatus("Requested");
                        adapterAllCourses.notifyDataSetChanged();
                        Toast.makeText(ActivityRecommended.this, "Your request has been sent successfully!", Toast.LENGTH_SHORT).show();
                    } else {
                        // Any other status code clears the local status so the row does not show a
                        // pending request.
                        details.setCourseApprovalStatus("");
                        Toast.makeText(ActivityRecommended.this, R.string.request_fail, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                try {
                    details.setCourseApprovalStatus("");
                    Toast.makeText(ActivityRecommended.this, R.string.request_fail, Toast.LENGTH_SHORT).show();
                } catch (Resources.NotFoundException e1) {
                    e1.getLocalizedMessage();
                }
            }
        });
    }

    /**
     * Enrolls the user in the course. The Integer body is ignored, and only the status code
     * decides the outcome.
     */
    private void enrollForCourse(ModelCourseDetails details) {
        Call<Integer> call = userBaseAPIService.enrollForCourse(access_token, details.getCourseId());
        call.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    if (response.code() == 200) {
                        // Marks the course as applicable in memory, so later clicks on it take the
                        // applicable path in the item click handler.
                        details.setCourseApplicable(true);
                    } else {
                        details.setCourseApplicable(false);
                        Toast.makeText(ActivityRecommended.this, R.string.enroll_fail, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                try {
                    progressBar.setVisibility(View.GONE);
                    details.setCourseApplicable(false);
                    Toast.makeText(ActivityRecommended.this, R.string.enroll_fail, Toast.LENGTH_SHORT).show();
                } catch (Resources.NotFoundException e1) {
                    e1.getLocalizedMessage();
                }
            }
        });

    }

    /**
     * Fetches the enroll mode that decides how non-applicable courses respond to clicks. It runs
     * again on every getCourseAndCategories call, so the latest response overwrites the field.
     */
    private void getEnrollConfiguration() {
        Call<CourseEnrollModule> call = userBaseAPIService.getCourseEnrollConfiguration(access_token);
        call.enqueue(new Callback<CourseEnrollModule>() {
            @Override
            public void onResponse(Call<CourseEnrollModule> call, Response<CourseEnrollModule> response) {
                try {
                    if(response!=null) {
                        if (response.code() == 200) {
                            // On 200 the body is stored even if it is null. Click paths that call
                            // getValue without a null check depend on this being set.
                            courseEnrollModule = response.body();
                        }else {
                            Toast.makeText(ActivityRecommended.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(ActivityRecommended.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<CourseEnrollModule> call, Throwable t) {
                try {
                    Toast.makeText(ActivityRecommended.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } catch (Resources.NotFoundException e1) {
                }
            }
        });
    }

    /**
     * Loads the user's competency skills into the horizontal list. It also wires item taps to
     * reload courses filtered by that skill.
     */
    private void getuserCompetencyskills() {

        try {
            Call<CompetencyskillArray> call = userBaseAPIService.getCompetencyskill(access_token);
            call.enqueue(new Callback<CompetencyskillArray>() {
                @Override
                public void onResponse(Call<CompetencyskillArray> call, Response<CompetencyskillArray> response) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        if (response.code() == 200 && response.body() != null) {

                            LinearLayoutManager layoutManager = new LinearLayoutManager(ActivityRecommended.this, LinearLayoutManager.HORIZONTAL, false);
                            recyclerskill.setLayoutManager(layoutManager);

                            CompetencyskillArray competencyskillArray = response.body();

                            // The skill list is replaced with the server list, and the click
                            // listener below indexes into this same list by position.
                            competencySkillList = competencyskillArray.getCompetencySkill();

                            adapterCompetencySkill = new AdapterCompetencySkill(ActivityRecommended.this, competencySkillList);
                            recyclerskill.setAdapter(adapterCompetencySkill);

                            adapterCompetencySkill.setClickListener(new AdapterCompetencySkill.OnItemClickListener() {
                                @Override
                                public void onItemClick(CompetencySkill item, int position) {

                                    // The skill id is used as the catId segment of buildURL, so
                                    // tapping a skill reloads the courses for that skill.
                                    getCourseAndCategories(competencySkillList.get(position).getCompetencySkillId());
                                    if (adapterAllCourses != null) {
                                        // Runs right after enqueueing, so it redraws the current
                                        // rows before the new response replaces the adapter.
                                        adapterAllCourses.notifyDataSetChanged();
                                    }

                                }
                            });

                        }
                    } catch (Exception e) {
                        progressBar.setVisibility(View.GONE);
                        LogPrint.e(TAG, "Exception--> " + e.toString());
                    }
                }

                @Override
                public void onFailure(Call<CompetencyskillArray> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                }
            });
        } catch (Exception ex) {
        }
    }

    /** No Internet Dialog */
    private void showNoInternetDialog() {
        // Used only from onCreate. The dialog cannot be cancelled, and OK just dismisses it,
        // leaving the activity open with empty lists.
        ModelAlertDialog alertData = new ModelAlertDialog();
        alertData.setSuccess(false);
        alertData.setInfo(false);
        alertData.setAlertTitle(getResources().getString(R.string.noConnection));
        alertData.setAlertMsg(getResources().getString(R.string.noInternet));
        alertData.setPositiveEnabled(true);
        alertData.setNegativeEnabled(false);
        alertData.setNeutralEnabled(false);
        alertData.setTextPositiveBtn(getResources().getString(R.string.ok));

        final CustomAlertDialog dialog = new CustomAlertDialog(ActivityRecommended.this, alertData);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Single entry point for loading courses for a category or skill id, with 0 meaning none. Each
     * call refetches the enroll configuration and the course list.
     */
    public void getCourseAndCategories(int catId) {

        if (Connectivity.isConnected(ActivityRecommended.this)) {
            // Enqueued before the course request, but the two responses can still arrive in either
            // order.
            getEnrollConfiguration();

            try {
                getUserRoleBasedCourses(catId);
            } catch (Exception e) {

            }
        } else {
            ModelAlertDialog alertData = new ModelAlertDialog();
            alertData.setSuccess(false);
            alertData.setInfo(false);
            alertData.setAlertTitle(getResources().getString(R.string.noConnection));
            alertData.setAlertMsg(getResources().getString(R.string.noInternet));
            alertData.setPositiveEnabled(true);
            alertData.setNegativeEnabled(false);
            alertData.setNeutralEnabled(false);
            alertData.setTextPositiveBtn(getResources().getString(R.string.ok));

            final CustomAlertDialog dialog = new CustomAlertDialog(ActivityRecommended.this, alertData);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Unlike the dialog in onCreate, this one can be cancelled by back or an outside
            // touch, which keeps the activity open.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    dialog.dismiss();
                    // Pressing OK closes the activity as well as the dialog.
                    finish();
                }
            });

            dialog.show();
        }
    }
}
