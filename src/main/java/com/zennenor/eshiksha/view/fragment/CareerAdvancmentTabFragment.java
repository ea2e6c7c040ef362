/*
 * Shows a career screen with three parts: the job roles recommended next for the user, the dream
 * job roles the user has added, and a list of courses with a master test for a chosen role.
 * onCreate builds the authorization header and the Retrofit service, and onCreateView binds the
 * views and fills the fixed course query values into modelURLVars. Each onResume calls
 * getCareerJobRole, whose response starts the course, category and dream-role loads. Tapping a
 * dream role replaces the course list with that role's courses and loads its master test. All
 * loaders share courseDetailsList, adapterAllCourses, modelURLVars and courseEnrollModule, so a
 * later response overwrites what an earlier one left there.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterAddedDreamRole;
import com.zennenor.eshiksha.adapter.AdapterAllCourses;
import com.zennenor.eshiksha.adapter.AdapterRecommendedRole;
import com.zennenor.eshiksha.adapter.OnLoadMoreListener;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.CourseEnrollModule;
import com.zennenor.eshiksha.model.MasterTestModel;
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
import com.zennenor.eshiksha.view.AllCoursesActivity;
import com.zennenor.eshiksha.view.CourseDetailsNewActivity;

import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every request is enqueued asynchronously and answered through a Retrofit Callback, which Android
 * Retrofit runs on the main thread, so the handlers below can touch views directly. The handlers
 * can arrive in any order, because no request waits for another unless it is started from inside a
 * response.
 */
public class CareerAdvancmentTabFragment extends Fragment {

    /**
     * The inflated layout returned from onCreateView; the ButterKnife fields below are bound
     * against it.
     */
    View rootView;
    @BindView(R.id.textPageTitle)
    AppCompatTextView textPageTitle;
    @BindView(R.id.text_no_course)
    AppCompatTextView textNoCourse;
    @BindView(R.id.recycler_courses)
    RecyclerView recyclerCourses;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.image_button_more)
    AppCompatImageButton imageButtonMore;
    @BindView(R.id.master_test)
    TextView masterTestName;
    @BindView(R.id.test)
    TextView testText;
    @BindView(R.id.relative_test)
    RelativeLayout relativeTest;
    /**
     * Holds the code of the last master test handled in getMasterTest's loop; the test click
     * passes it as the search text for AllCoursesActivity.
     */
    String courseCode = "";
    @BindView(R.id.rcv_my_career_role_list)
    RecyclerView recyclerrecommenedJobRole;
    @BindView(R.id.rcv_added_dream_list)
    RecyclerView recyclerAddedDtreamRolesList;
    @BindView(R.id.recommedrole)
    TextView recommedroleText;
    /**
     * Rebuilt on every successful recommended-role response, so it always reflects the latest
     * getRecommendedJobRoles result.
     */
    private AdapterRecommendedRole adapterRecommendedRole;
    private AdapterAddedDreamRole adapterAddedDreamRole;
    private ModelUserJobRoles modelUserJobRoles;
    /**
     * Null until the first successful getMasterTest response; the test click walks this list.
     */
    private List<MasterTestModel> masterTestModelList;
    /**
     * The dream roles from getCareerBasedJobNames; the "more" button hands this list to the bottom
     * sheet so it can show which roles are already added.
     */
    private List<ModelUserJobRoles> modelUserJobRolesArrayList;
    /**
     * Rebuilt only when the category call returns a non-empty list, with an "All Categories" entry
     * of id 0 in front.
     */
    private List<ModelCourseCategory> modelCourseCategoryList;
    /**
     * One list instance for the whole fragment: both course loaders clear and refill it in place,
     * and the adapter is built on this same object, so the adapter sees every change once
     * notified.
     */
    private List<ModelCourseDetails> courseDetailsList = new ArrayList<>();
    private int subCategory;
    private String search;
    private String status;
    private String finalCategory;
    private String finalSubcategory;
    String subsubcatid;
    private int totalCount = 0;
    /**
     * Page numbers start at 1. index pages the general course list and grows on load-more;
     * indexnew is the page for role-wise loads and is reset to 1 on every role tap. pageSize 100
     * is sent as the page length in both URLs.
     */
    private int index = 1, indexnew = 1, pageSize = 100;
    private String courseType;
    private String sortBy;
    private String pageTitle;
    private String isCatalogueShow;
    private int category;
    private AdapterAllCourses adapterAllCourses;
    private String access_token;
    APIInterface userBaseAPIService;
    public ModelURLVars modelURLVars;
    /**
     * After onCreateView this points at the same object as modelURLVars, not at a copy, so a
     * change made through either name shows in both.
     */
    ModelURLVars tempValues = new ModelURLVars();
    /**
     * Filled by getEnrollConfiguration. Its value (for example "DirectAccess") decides in
     * catalogue mode whether a non-applicable course opens, and it is handed to every
     * AdapterAllCourses built here.
     */
    private CourseEnrollModule courseEnrollModule;

    /**
     * Records the row position of the last course tapped in either list.
     */
    private int selectedIndexNo = 0;

    Dialog dialog;

    public CareerAdvancmentTabFragment() {
    }


    /**
     * Builds the request header once per fragment instance. Any exception, such as a missing login
     * model, is swallowed and leaves both fields null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // The header is the token type and the access token joined by one space, in the form
            // "<type> <token>".
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            // One service instance serves every call in this fragment, all against the user base
            // URL client.
            userBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_career_advancement, container, false);
        // Binding has to run before any bound field is used, since the click listeners and
        // setPageTitle below all reach bound views.
        ButterKnife.bind(this, rootView);
        category = 0;
        subCategory = 0;
        // The literal text "null", not a Java null, is kept for search and status, because these
        // strings go straight into the URL path as segments.
        search = "null";
        status = "null";
        totalCount = 0;
        pageTitle = "";
        // pageTitle is "" at this point, so setPageTitle reaches its default branch and, as ""
        // does not start with "Result", leaves the title view unchanged.
        setPageTitle();
        // A value of 0 means no filter and becomes the "null" segment; with category 0 and
        // subCategory 0 both become "null".
        finalCategory = category != 0 ? String.valueOf(category) : "null";
        finalSubcategory = subCategory != 0 ? String.valueOf(subCategory) : "null";
        modelURLVars = new ModelURLVars();
        courseType = "null";
        // Trace with the values just set: pageTitle "" is not "catalogue", category is 0, and
        // search is "null", so the third branch runs and gives isCatalogueShow "false" and sortBy
        // "recently". The other branches only run if these starting values are changed.
        if (pageTitle.equalsIgnoreCase("catalogue")) {
            isCatalogueShow = "true";
            sortBy = "a-z";
        } else if (category > 0) {
            isCatalogueShow = "true";
        } else if (search != null) {
            if (search.equalsIgnoreCase("null") || search.length() <= 0) {
                isCatalogueShow = "false";
                sortBy = "recently";
            } else {
                isCatalogueShow = "true";
                sortBy = "undefined";
            }
        } else {
            isCatalogueShow = "false";
            sortBy = "recently";
        }

        modelURLVars.setIndex(index);
        modelURLVars.setIndexnew(indexnew);
        modelURLVars.setPageSize(pageSize);
        modelURLVars.setFinalCategory(finalCategory);
        modelURLVars.setSearch(search);
        modelURLVars.setStatus(status);
        modelURLVars.setFinalSubcategory(finalSubcategory);
        // subsubcatid is never assigned in this class, so a Java null is stored here; buildURL and
        // buildURLRolewise do not read it.
        modelURLVars.setSubsubcatId(subsubcatid);
        modelURLVars.setCourseType(courseType);
        modelURLVars.setIsShowCatalogue(isCatalogueShow);
        modelURLVars.setSortBy(sortBy);
        tempValues = modelURLVars;

        // Acts once for each master test in the list. Both approval by manager and master course
        // enabled open AllCoursesActivity searching for courseCode; approval missing with the
        // course enabled shows "Approval Pending"; a master course that is not enabled asks the
        // user to complete the courses.
        testText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < masterTestModelList.size(); i++) {
                    if (masterTestModelList.get(i).isApprovedByManager() && masterTestModelList.get(i).isMasterCourseEnable()) {
                        Intent intent = new Intent(getActivity(), AllCoursesActivity.class);
                        intent.putExtra("search", courseCode);
                        // The title reads as the results_for string followed by the code in double
                        // quotes, for example results_for plus " \"ABC\"" for code ABC.
                        intent.putExtra("PageTitle", getResources().getString(R.string.results_for) + " \"" + courseCode + "\"");
                        startActivity(intent);
                    } else if (!masterTestModelList.get(i).isApprovedByManager() && !masterTestModelList.get(i).isMasterCourseEnable()) {
                        Toast.makeText(getActivity(), "Please complete below courses.", Toast.LENGTH_SHORT).show();
                    } else if (!masterTestModelList.get(i).isApprovedByManager() && masterTestModelList.get(i).isMasterCourseEnable()) {
                        Toast.makeText(getActivity(), "Approval Pending", Toast.LENGTH_SHORT).show();
                    } else if (!masterTestModelList.get(i).isMasterCourseEnable() && masterTestModelList.get(i).isApprovedByManager()) {
                        Toast.makeText(getActivity(), "Please complete below courses", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "Approval Pending.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Opens the bottom sheet with the dream roles loaded last; when the sheet reports a newly
        // added role, the whole role chain is reloaded so the new role shows in the dream list.
        imageButtonMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CareerAdvancementBottomSheet careerAdvancementBottomSheet = new CareerAdvancementBottomSheet(modelUserJobRolesArrayList,
                        new CareerAdvancementBottomSheet.SetOnPassDreamRoleToModuleListener() {
                            @Override
                            public void OnPassDreamRoleToModuleListener() {
                                // getCareerJobRole also starts the course and dream-role loads, so
                                // adding a role refreshes those lists too.
                                getCareerJobRole();
                                Toast.makeText(getActivity(), " Dream Job Role added Successfully.", Toast.LENGTH_SHORT).show();
                            }
                        });
                // The sheet is shown on the host activity's fragment manager, so getActivity()
                // must be a FragmentActivity that is still attached.
                careerAdvancementBottomSheet.show(getActivity().getSupportFragmentManager(), careerAdvancementBottomSheet.getTag());

            }
        });
        return rootView;
    }

    /**
     * Reloads on every resume, including a return from a course details screen, so enrollment or
     * request changes made there show up.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Offline, nothing is fetched and only the dialog is shown; the lists keep whatever they
        // held before.
        if (Connectivity.isConnected(getActivity())) {
            getCareerJobRole();
        } else {
            showNoInternetDialog();
        }
    }

    /**
     * First step of the load chain. Whether or not the recommended roles come back with 200 and a
     * body, the response starts the course/category load and the dream-role load. A transport
     * failure ends in the empty onFailure, so neither of those loads starts.
     */
    private void getCareerJobRole() {
        try {
            userBaseAPIService.getRecommendedJobRoles(access_token).enqueue(new Callback<ModelUserJobRoles>() {
                @Override
                public void onResponse(Call<ModelUserJobRoles> call, Response<ModelUserJobRoles> response) {
                    try {
                        // Both a 200 code and a non-null body are needed; any other response hides
                        // the section header.
                        if (response.code() == 200 && response.body() != null) {
                            recommedroleText.setVisibility(View.VISIBLE);
                            LinearLayoutManager linearLayoutManager;
                            DividerItemDecoration dividerItemDecoration;
                            modelUserJobRoles = response.body();
                            linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                            // Only the role's getNextJobRoles list is shown, in a horizontal list;
                            // the whole response object is kept in modelUserJobRoles.
                            adapterRecommendedRole = new AdapterRecommendedRole(getActivity(), response.body().getNextJobRoles());
                            dividerItemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.HORIZONTAL);
                            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));
                            recyclerrecommenedJobRole.setLayoutManager(linearLayoutManager);
                            recyclerrecommenedJobRole.setAdapter(adapterRecommendedRole);
                            recyclerrecommenedJobRole.addItemDecoration(dividerItemDecoration);
                            // The null job role id selects the general course list, starting again
                            // from page 1.
                            getCourseAndCategories(null);
                            getCarrerBasedJobRoles();
                        } else {
                            // The recommended header is hidden but the other loads still go on, so
                            // courses and dream roles appear even without recommendations.
                            recommedroleText.setVisibility(View.GONE);
                            getCourseAndCategories(null);
                            getCarrerBasedJobRoles();
                        }
                    } catch (Exception e) {
                        LogPrint.e("Constraints", "Exception--> " + e.toString());
                    }
                }

                // A network failure here is ignored without any message to the user.
                @Override
                public void onFailure(Call<ModelUserJobRoles> call, Throwable t) {
                }
            });
        } catch (Exception e) {
        }
    }


    /**
     * Loads the dream roles the user has added and makes each one tappable. A non-200 response or
     * a null body leaves the previous list, adapter and modelUserJobRolesArrayList in place.
     */
    private void getCarrerBasedJobRoles() {
        try {
            userBaseAPIService.getCareerBasedJobNames(access_token).enqueue(new Callback<List<ModelUserJobRoles>>() {
                @Override
                public void onResponse(Call<List<ModelUserJobRoles>> call, Response<List<ModelUserJobRoles>> response) {
                    try {
                        if (response.code() == 200 && response.body() != null) {
                            LinearLayoutManager linearLayoutManager;
                            DividerItemDecoration dividerItemDecoration;
                            // Stored so the bottom sheet opened by the "more" button receives the
                            // current dream roles.
                            modelUserJobRolesArrayList = response.body();
                            linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                            adapterAddedDreamRole = new AdapterAddedDreamRole(getActivity(), response.body());
                            dividerItemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.HORIZONTAL);
                            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));
                            recyclerAddedDtreamRolesList.setLayoutManager(linearLayoutManager);
                            recyclerAddedDtreamRolesList.setAdapter(adapterAddedDreamRole);
                            recyclerAddedDtreamRolesList.addItemDecoration(dividerItemDecoration);
                            // A role tap starts two independent requests, the role's courses and
                            // its master test, which may finish in either order.
                            adapterAddedDreamRole.setOnItemClickListener(new AdapterAddedDreamRole.OnItemClickListener() {
                                @Override
                                public void onItemClick(ModelUserJobRoles item, int position) {
                                    // Role-wise course loads always ask for page 1, as
                                    // buildURLRolewise reads indexnew.
                                    modelURLVars.setIndexnew(1);
                                    getCourseAndCategories(String.valueOf(item.getJobRoleId()));
                                    getMasterTest(item.getJobRoleId());

                                }
                            });
                        }
                    } catch (Exception e) {
                        LogPrint.e("Constraints", "Exception--> " + e.toString());
                    }
                }

                @Override
                public void onFailure(Call<List<ModelUserJobRoles>> call, Throwable t) {
                }
            });
        } catch (Exception e) {
        }
    }


    /**
     * Get course categories from Rest API
     */
    private void getCourseCategories() {
        // Calls checkStatusCode on every response before looking at the raw code, so its status
        // handling runs even for non-200 answers.
        userBaseAPIService.getCourseCategories(access_token).enqueue(new Callback<List<ModelCourseCategory>>() {
            @Override
            public void onResponse(Call<List<ModelCourseCategory>> call, retrofit2.Response<List<ModelCourseCategory>> response) {
                try {

                    // Runs on each response, before the 200 check below.
                    new CommonFunctions<List<ModelCourseCategory>>().checkStatusCode(response, getContext());
                    if (response.raw().code() == 200) {
                        if (response.body() != null && response.body().size() > 0) {
                            modelCourseCategoryList = new ArrayList<>();
                            // A synthetic first entry with id 0 stands for no category filter. For
                            // example, 3 categories from the server give a list of 4 with "All
                            // Categories" at index 0.
                            modelCourseCategoryList.add(new ModelCourseCategory(0, "", "All Categories", ""));
                            modelCourseCategoryList.addAll(response.body());
                        }
                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }

            @Override
            public void onFailure(Call<List<ModelCourseCategory>> call, Throwable t) {
                try {
                    LogPrint.e("ERROR", t.toString() + "");
                } catch (Exception ex) {

                }
            }
        });
    }

    /* Loads the enroll configuration, the courses (all, or those of the given job role) and the categories */
    public void getCourseAndCategories(String jobRoleId) {
        // Runs three independent requests: enroll configuration, one course list, and categories.
        // They are enqueued one after another without waiting, so their responses can come back in
        // any order.
        if (Connectivity.isConnected(getContext())) {
            getEnrollConfiguration();
            try {
                // A null id means the general list: index goes back to 1 so getAllCourses asks for
                // page 1 and so clears the old list. A non-null id loads that role's courses
                // instead.
                if (jobRoleId == null) {
                    index = 1;
                    modelURLVars.setIndex(index);
                    getAllCourses();
                } else {
                    getAllCoursesRoleIdwise(jobRoleId);
                }
            } catch (Exception e) {

            }
            // Categories are fetched on every call, including each role tap.
            getCourseCategories();
        } else {
            // Offline here, the dialog can be cancelled by back or by touching outside. Its OK
            // button closes the whole host activity, unlike the dialog shown from onResume.
            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
            modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
            CustomAlertDialog customAlertDialog = new CustomAlertDialog(getContext(), modelAlertDialog);
            customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customAlertDialog.setCancelable(true);
            customAlertDialog.setCanceledOnTouchOutside(true);
            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    customAlertDialog.dismiss();
                    // Finishing the activity also removes this fragment, so OK leaves the screen
                    // entirely.
                    getActivity().finish();
                }
            });
            customAlertDialog.show();

        }
    }

    /**
     * Stores the course enroll configuration used by the course adapters and by the catalogue-mode
     * click rules. A non-200 answer or a failure shows the server error toast and keeps the old
     * value.
     */
    private void getEnrollConfiguration() {
        userBaseAPIService.getCourseEnrollConfiguration(access_token).enqueue(new Callback<CourseEnrollModule>() {
            @Override
            public void onResponse(Call<CourseEnrollModule> call, Response<CourseEnrollModule> response) {
                try {
                    if (response != null) {
                        if (response.code() == 200) {
                            // The body is stored as is, so a 200 answer with no body sets
                            // courseEnrollModule to null.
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

            @Override
            public void onFailure(Call<CourseEnrollModule> call, Throwable t) {
                try {
                    // The cast is inside the try block. If t is not an Exception, the
                    // ClassCastException is caught here along with any other exception.
                    Exception exception = (Exception) t;
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Builds the path for the general course list from modelURLVars, one value per segment in a
     * fixed order. With the values set in onCreateView, page 1 gives
     * "api/v1/mycourses/1/100/null/null/null/null/null/null/false/recently/null/CareerPath/null".
     */
    private String buildURL() {
        return "api/v1/mycourses/" +
                modelURLVars.getIndex() +
                "/" +
                modelURLVars.getPageSize() +
                "/" +
                modelURLVars.getFinalCategory() +
                "/" +
                modelURLVars.getSearch() +
                "/" +
                modelURLVars.getStatus() +
                "/" +
                modelURLVars.getCourseType() +
                "/" +
                modelURLVars.getFinalSubcategory() +
                "/" +
                "null" +
                "/" +
                modelURLVars.getIsShowCatalogue() +
                "/" +
                modelURLVars.getSortBy() +
                "/" + "null" +
                "/CareerPath/null";

    }

    /**
     * Builds the path for one role's courses. It uses indexnew for the page, has no fixed "null"
     * segment between the subcategory and the catalogue flag, and ends with the role id. For id 7
     * and the onCreateView values:
     * "api/v1/mycourses/1/100/null/null/null/null/null/false/recently/null/CareerPath/7".
     */
    private String buildURLRolewise(String jobRoleId) {
        return "api/v1/mycourses/" +
                modelURLVars.getIndexnew() +
                "/" +
                modelURLVars.getPageSize() +
                "/" +
                modelURLVars.getFinalCategory() +
                "/" +
                modelURLVars.getSearch() +
                "/" +
                modelURLVars.getStatus() +
                "/" +
                modelURLVars.getCourseType() +
                "/" +
                modelURLVars.getFinalSubcategory() +
                "/" +
                modelURLVars.getIsShowCatalogue() +
                "/" +
                modelURLVars.getSortBy() +
                "/" + "null" +
                "/CareerPath/" +
                jobRoleId;

    }

    /**
     * Loads one page of the general course list, at modelURLVars.getIndex(). Page 1 replaces the
     * list; later pages are appended through the load-more listener, which calls this method again
     * with the next index.
     */
    private void getAllCourses() {
        progressBar.setVisibility(View.VISIBLE);
        // The page number is taken before the request is sent, so the callback knows which page it
        // is answering even if index changes while the request is in flight.
        final int requestedIndex = modelURLVars.getIndex();
        try {
            userBaseAPIService.getCourses(access_token, buildURL()).enqueue(new Callback<List<ModelCourseDetails>>() {
                @Override
                public void onResponse(Call<List<ModelCourseDetails>> call, Response<List<ModelCourseDetails>> response) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        // checkStatusCode and all list handling only run for a 200 answer with a
                        // body; any other answer goes to the no-course branch at the end.
                        if (response.code() == 200 && response.body() != null) {

                            new CommonFunctions<List<ModelCourseDetails>>().checkStatusCode(response, getContext());

                            LinearLayoutManager courseLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

                            if (response.body() != null) {
                                if (response.body().size() > 0) {
                                    // Each page is appended to courseDetailsList, which is cleared
                                    // when page 1 comes again (getCourseAndCategories starts over
                                    // from it). The adapter is created only once and after that is
                                    // refreshed in place, so results from pages loaded earlier
                                    // stay in the list.
                                    if (requestedIndex == 1) {
                                        courseDetailsList.clear();
                                    }
                                    courseDetailsList.addAll(response.body());
                                    // The adapter field can also hold an adapter built by
                                    // getAllCoursesRoleIdwise. Because that adapter was built on
                                    // the same courseDetailsList, refreshing it here shows the
                                    // general list correctly.
                                    if (adapterAllCourses == null) {
                                        recyclerCourses.setLayoutManager(courseLayoutManager);
                                        adapterAllCourses = new AdapterAllCourses(getContext(),
                                                courseDetailsList, recyclerCourses,
                                                "false", courseEnrollModule);
                                        recyclerCourses.setAdapter(adapterAllCourses);
                                        progressBar.setVisibility(View.GONE);
                                    } else {
                                        // setLoaded is called before the refresh, so the adapter
                                        // can ask for the next page again.
                                        adapterAllCourses.updateCatalogueFlag("false");
                                        adapterAllCourses.setLoaded();
                                        adapterAllCourses.notifyDataSetChanged();
                                    }

                                    if (adapterAllCourses != null) {
                                        // The listener is set again after every page; each call
                                        // replaces the previous one on the same adapter.
                                        adapterAllCourses.setClickListener(new AdapterAllCourses.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(ModelCourseDetails modelCourseDetails, int position, View view) {

                                                selectedIndexNo = position;

                                                // Catalogue mode is on if either the field or the
                                                // URL value is "true". With the values from
                                                // onCreateView both are "false", so every tap takes
                                                // the last branch and opens the details screen.
                                                if (isCatalogueShow.equalsIgnoreCase("true") || modelURLVars.getIsShowCatalogue().equalsIgnoreCase("true")) {
                                                    if (!modelCourseDetails.isCourseApplicable()) {
                                                        // In catalogue mode a course that is not applicable
                                                        // opens its details only when the enroll value is
                                                        // "DirectAccess"; SelfEnroll, TrainingApproval and
                                                        // NoAccess leave the tap without effect, and so does
                                                        // any other value.
                                                        if (courseEnrollModule.getValue().equalsIgnoreCase("SelfEnroll") ||
                                                                courseEnrollModule.getValue().equalsIgnoreCase("TrainingApproval") ||
                                                                courseEnrollModule.getValue().equalsIgnoreCase("NoAccess")) {
                                                            // details are not opened for these enroll types
                                                        } else if (courseEnrollModule.getValue().equalsIgnoreCase("DirectAccess")) {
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
                                                            // The tapped row view and its transition name are
                                                            // used for a shared-element transition into the
                                                            // details screen.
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
                                                        intent.putExtra("CourseConfigType", courseEnrollModule.getValue());
                                                        intent.putExtra("IsCourseCourseApplicable", modelCourseDetails.isCourseApplicable());
                                                        intent.putExtra("CourseApprovalStatus", modelCourseDetails.getCourseApprovalStatus());
                                                        intent.putExtra("fromRecommended", true);
                                                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), view, ViewCompat.getTransitionName(view));
                                                        startActivity(intent, options.toBundle());
                                                    }
                                                } else {
                                                    // The only branch that checks courseEnrollModule for
                                                    // null; it passes a null config type when the enroll
                                                    // configuration has not come back yet.
                                                    Intent intent = new Intent(getContext(), CourseDetailsNewActivity.class);
                                                    intent.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());
                                                    intent.putExtra("CourseCode", modelCourseDetails.getCode());
                                                    intent.putExtra("CourseTitle", modelCourseDetails.getTitle());
                                                    intent.putExtra("CourseDescription", modelCourseDetails.getDescription());
                                                    intent.putExtra("CourseId", modelCourseDetails.getCourseId());
                                                    intent.putExtra("CourseType", modelCourseDetails.getCourseType());
                                                    intent.putExtra("CourseConfigType", courseEnrollModule != null ? courseEnrollModule.getValue() : null);
                                                    intent.putExtra("IsCourseCourseApplicable", modelCourseDetails.isCourseApplicable());
                                                    intent.putExtra("CourseApprovalStatus", modelCourseDetails.getCourseApprovalStatus());
                                                    intent.putExtra("fromRecommended", true);
                                                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), view, ViewCompat.getTransitionName(view));
                                                    startActivity(intent, options.toBundle());
                                                }
                                            }

                                            @Override
                                            public void onRequestClick(ModelCourseDetails modelCourseDetails, int position, View view) {
                                                // The progress bar is shown here as well as in the
                                                // request method, since the click handler runs
                                                // first.
                                                progressBar.setVisibility(View.VISIBLE);
                                                requestForCourse(modelCourseDetails);
                                            }

                                            @Override
                                            public void onEnrollClick(ModelCourseDetails modelCourseDetails, int position, View view) {
                                                progressBar.setVisibility(View.VISIBLE);
                                                enrollForCourse(modelCourseDetails);
                                            }
                                        });
                                    }

                                    // Each load-more goes one page forward from the current index
                                    // and appends that page to the same list.
                                    adapterAllCourses.setOnLoadMoreListener(new OnLoadMoreListener() {
                                        @Override
                                        public void onLoadMore() {
                                            // index is the shared field, so it keeps growing
                                            // across pages until getCourseAndCategories(null) sets
                                            // it back to 1.
                                            index++;
                                            modelURLVars.setIndex(index);
                                            try {
                                                getAllCourses();
                                            } catch (Exception e) {

                                            }

                                        }
                                    });

                                } else {
                                    progressBar.setVisibility(View.GONE);
                                    // An empty page ends the paging. With a list of more than one
                                    // entry whose last entry is null, that null entry is removed
                                    // and the adapter is told the row at the old last position
                                    // went.
                                    if (adapterAllCourses == null || adapterAllCourses.getItemCount() != 0) {
                                        if (courseDetailsList.size() > 1) {
                                            // Example: a list of 101 entries ending in null
                                            // becomes 100 entries, and position 100 is reported as
                                            // removed.
                                            if (courseDetailsList.get(courseDetailsList.size() - 1) == null) {
                                                courseDetailsList.remove(courseDetailsList.size() - 1);
                                                adapterAllCourses.notifyItemRemoved(courseDetailsList.size());
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // The no-course message only appears when an adapter exists and has no
                            // rows; before the first adapter is built, a failed answer changes no
                            // view.
                            if (adapterAllCourses != null && adapterAllCourses.getItemCount() == 0) {
                                recyclerCourses.setVisibility(View.GONE);
                                textNoCourse.setVisibility(View.VISIBLE);
                            }

                        }
                    } catch (Exception e) {

                    }
                }

                // A network failure hides the progress bar and shows the server error toast,
                // keeping the list as it was.
                @Override
                public void onFailure(Call<List<ModelCourseDetails>> call, Throwable t) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(getContext(), R.string.server_error, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Loads the first page of one role's courses and replaces the list with them. A new adapter is
     * built on every non-empty answer, and no load-more listener is set on it, so only the page at
     * indexnew is shown.
     */
    private void getAllCoursesRoleIdwise(String jobRoleId) {
        progressBar.setVisibility(View.VISIBLE);
        try {
            userBaseAPIService.getCourses(access_token, buildURLRolewise(jobRoleId)).enqueue(new Callback<List<ModelCourseDetails>>() {
                @Override
                public void onResponse(Call<List<ModelCourseDetails>> call, Response<List<ModelCourseDetails>> response) {
                    try {
                        progressBar.setVisibility(View.GONE);

                        // A good answer first restores the list view, as an earlier failed load
                        // may have hidden it.
                        if (response.code() == 200 && response.body() != null) {
                            recyclerCourses.setVisibility(View.VISIBLE);
                            textNoCourse.setVisibility(View.GONE);
                            new CommonFunctions<List<ModelCourseDetails>>().checkStatusCode(response, getContext());

                            LinearLayoutManager courseLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

                            if (response.body() != null) {
                                if (response.body().size() > 0) {
                                    // The shared list is cleared and refilled in place, so any
                                    // adapter still holding this list sees the role's courses
                                    // after its next notify.
                                    courseDetailsList.clear();
                                    courseDetailsList.addAll(response.body());
                                    recyclerCourses.setLayoutManager(courseLayoutManager);
                                    // The new adapter replaces the field. A later getAllCourses
                                    // will reuse this adapter and set its load-more listener then.
                                    adapterAllCourses = new AdapterAllCourses(getContext(),
                                            courseDetailsList, recyclerCourses,
                                            "false", courseEnrollModule);
                                    recyclerCourses.setAdapter(adapterAllCourses);
                                    progressBar.setVisibility(View.GONE);
                                    adapterAllCourses.notifyDataSetChanged();
                                    if (adapterAllCourses != null) {
                                        adapterAllCourses.setClickListener(new AdapterAllCourses.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(ModelCourseDetails modelCourseDetails, int position, View view) {

                                                selectedIndexNo = position;

                                                // The same tap rules as in getAllCourses: catalogue
                                                // mode from either flag, then applicability and
                                                // enroll value decide whether the details screen
                                                // opens.
                                                if (isCatalogueShow.equalsIgnoreCase("true") || modelURLVars.getIsShowCatalogue().equalsIgnoreCase("true")) {
                                                    if (!modelCourseDetails.isCourseApplicable()) {
                                                        if (courseEnrollModule.getValue().equalsIgnoreCase("SelfEnroll") ||
                                                                courseEnrollModule.getValue().equalsIgnoreCase("TrainingApproval") ||
                                                                courseEnrollModule.getValue().equalsIgnoreCase("NoAccess")) {
                                                            // details are not opened for these enroll types
                                                        } else if (courseEnrollModule.getValue().equalsIgnoreCase("DirectAccess")) {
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
                                                    intent.putExtra("CourseConfigType", courseEnrollModule != null ? courseEnrollModule.getValue() : null);
                                                    intent.putExtra("IsCourseCourseApplicable", modelCourseDetails.isCourseApplicable());
                                                    intent.putExtra("CourseApprovalStatus", modelCourseDetails.getCourseApprovalStatus());
                                                    intent.putExtra("fromRecommended", true);
                                                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), view, ViewCompat.getTransitionName(view));
                                                    startActivity(intent, options.toBundle());
                                                }
                                            }

                                            @Override
                                            public void onRequestClick(ModelCourseDetails modelCourseDetails, int position, View view) {
                                                progressBar.setVisibility(View.VISIBLE);
                                                requestForCourse(modelCourseDetails);
                                            }

                                            @Override
                                            public void onEnrollClick(ModelCourseDetails modelCourseDetails, int position, View view) {
                                                progressBar.setVisibility(View.VISIBLE);
                                                enrollForCourse(modelCourseDetails);
                                            }
                                        });
                                    }
                                } else {

                                    progressBar.setVisibility(View.GONE);
                                    // The selected role has no courses: the earlier ones go.
                                    courseDetailsList.clear();
                                    if (adapterAllCourses != null) {
                                        adapterAllCourses.notifyDataSetChanged();
                                    }
                                }
                            }
                        } else {
                            // A non-200 answer or a null body hides the list and shows the
                            // no-course message, whatever rows were shown before.
                            recyclerCourses.setVisibility(View.GONE);
                            textNoCourse.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        // Any exception while handling the answer shows the server error toast,
                        // unlike getAllCourses, which drops it without a message.
                        Toast.makeText(getContext(), R.string.server_error, Toast.LENGTH_SHORT).show();
                    }
                }

                // A network failure hides the progress bar and shows the server error toast; the
                // list is left as it was.
                @Override
                public void onFailure(Call<List<ModelCourseDetails>> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(getContext(), R.string.server_error, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Loads the master tests for one role and sets up the test row. An empty list or a non-200
     * answer hides the test section.
     */
    private void getMasterTest(int jobRoleId) {
        userBaseAPIService.getMasterTest(access_token, jobRoleId).enqueue(new Callback<List<MasterTestModel>>() {
            @Override
            public void onResponse(Call<List<MasterTestModel>> call, Response<List<MasterTestModel>> response) {
                try {
                    progressBar.setVisibility(View.GONE);
                    // The body is not checked for null; a 200 answer without a body ends in the
                    // catch below.
                    if (response.code() == 200) {

                        masterTestModelList = response.body();
                        // Stored before the size check so the test click works on the list just
                        // received.
                        if (masterTestModelList.size() == 0) {
                            relativeTest.setVisibility(View.GONE);
                        } else {
                            relativeTest.setVisibility(View.VISIBLE);
                            // Name, code and button label are written once per item, so with
                            // several tests the row shows the last one's name and code. For
                            // example, with two tests the second test's code becomes courseCode.
                            for (int i = 0; i < masterTestModelList.size(); i++) {
                                masterTestName.setText(masterTestModelList.get(i).getName());
                                courseCode = masterTestModelList.get(i).getCode();
                                // "Start Test" in black only when the manager approved and the
                                // master course is enabled; every other combination shows "Test"
                                // in gray.
                                if (masterTestModelList.get(i).isApprovedByManager() && masterTestModelList.get(i).isMasterCourseEnable()) {
                                    testText.setText("Start Test");
                                    testText.setTextColor(getActivity().getResources().getColor(R.color.colorBlack));
                                } else {
                                    testText.setText("Test");
                                    testText.setTextColor(getActivity().getResources().getColor(R.color.colorRatingGray));
                                }
                            }
                        }
                    } else {
                        relativeTest.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }

            @Override
            public void onFailure(Call<List<MasterTestModel>> call, Throwable t) {

            }
        });
    }


    /**
     * Sends a course access request for one course and, on success, marks it "Requested" in the
     * shared list so its row can change.
     */
    private void requestForCourse(ModelCourseDetails modelCourseDetails) {
        progressBar.setVisibility(View.VISIBLE);
        ModelRequestForCourse modelRequestForCourse = new ModelRequestForCourse();
        modelRequestForCourse.setCourseId(modelCourseDetails.getCourseId());
        modelRequestForCourse.setCourseTitle(modelCourseDetails.getTitle());
        // Every request is sent with the status "Requested"; the server answer decides what the
        // row shows afterwards.
        modelRequestForCourse.setRequestStatus("Requested");
        // Logs the request body as JSON before it is sent.
        LogPrint.i("Course Request", "--> " + new GsonBuilder().create().toJson(modelRequestForCourse));

        userBaseAPIService.requestForCourse(access_token, modelRequestForCourse).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    // Only 200 counts as success; the course object is changed in place and the
                    // whole adapter redrawn.
                    if (response.code() == 200) {
                        modelCourseDetails.setCourseApprovalStatus("Requested");
                        adapterAllCourses.notifyDataSetChanged();
                        Toast.makeText(getActivity(), "Your request has been sent successfully!", Toast.LENGTH_SHORT).show();
                    } else {
                        // Any other code clears the approval status to "", so the row goes back to
                        // its no-request state.
                        modelCourseDetails.setCourseApprovalStatus("");
                        Toast.makeText(getActivity(), R.string.request_fail, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                }
            }

            // On a network failure the status is cleared as well; only Resources.NotFoundException
            // is caught here.
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                try {
                    modelCourseDetails.setCourseApprovalStatus("");
                    Toast.makeText(getActivity(), R.string.request_fail, Toast.LENGTH_SHORT).show();
                } catch (Resources.NotFoundException e) {
                    e.getLocalizedMessage();
                }
            }
        });

    }

    /**
     * Enrolls the user in one course by id and sets the course's applicable flag from the result.
     * The progress bar is shown by the click handler before this runs.
     */
    private void enrollForCourse(ModelCourseDetails modelCourseDetails) {

        userBaseAPIService.enrollForCourse(access_token, modelCourseDetails.getCourseId()).enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    // A 200 answer marks the course applicable on the model object; the response
                    // body is not read.
                    if (response.code() == 200) {
                        modelCourseDetails.setCourseApplicable(true);
                    } else {
                        // Any other code marks the course not applicable and shows the enroll
                        // failure toast.
                        modelCourseDetails.setCourseApplicable(false);
                        Toast.makeText(getContext(), R.string.enroll_fail, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                try {
                    modelCourseDetails.setCourseApplicable(false);
                    Toast.makeText(getContext(), R.string.enroll_fail, Toast.LENGTH_SHORT).show();
                } catch (Resources.NotFoundException e) {
                    e.getLocalizedMessage();
                }
            }
        });
    }

    /**
     * Turns pageTitle into a title in two steps: first the known text is mapped to a number, then
     * the number picks a string resource.
     */
    private void setPageTitle() {
        try {
            int titleIndex;
            // The match is exact and case-sensitive; any other text, including "", gives -1.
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
                default:
                    titleIndex = -1;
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
                    // Text starting with "Result" is shown as given; any other unknown text leaves
                    // the title view unchanged.
                    if (pageTitle.startsWith("Result")) {
                        textPageTitle.setText(pageTitle);
                    }
                    break;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Shown from onResume when there is no connection. It cannot be cancelled by back or by
     * touching outside, and OK only closes the dialog, leaving the user on this screen.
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
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Cancel is off both by back and by an outside touch, so OK is the only way out.
        customAlertDialog.setCancelable(false);
        customAlertDialog.setCanceledOnTouchOutside(false);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                // Dismissing does not retry the load; the next onResume checks the connection
                // again.
                customAlertDialog.dismiss();
            }
        });
        customAlertDialog.show();
    }


}
