/*
 * Shows the course catalogue as a scrolling list and lets the user open, enroll in or request a
 * course. onResume checks connectivity and calls getCourseAndCategories, which enqueues three
 * independent Retrofit requests: the enrolment configuration, the course list whose path buildURL
 * assembles from modelURLVars, and the category list. onCreateView must have run first, because it
 * binds the views and fills modelURLVars. The course-list callback builds a new adapter and wires
 * its clicks to enrollForCourse, requestForCourse, checkForPreRequisiteCourses or
 * CourseDetailsNewActivity. The configuration field is shared state that reaches the adapter
 * through its constructor or through updateEnrollModule, whichever response arrives first.
 */
package com.zennenor.eshiksha.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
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
import com.zennenor.eshiksha.adapter.AdapterAvailableCourses;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.CourseEnrollModule;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelCourseCategory;
import com.zennenor.eshiksha.model.ModelCourseDetails;
import com.zennenor.eshiksha.model.ModelCoursePreReqData;
import com.zennenor.eshiksha.model.ModelPreReqStatus;
import com.zennenor.eshiksha.model.ModelRequestForCourse;
import com.zennenor.eshiksha.model.ModelURLVars;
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
 * Fields hold the filter values that go into the course URL, plus the results of the latest
 * responses, which the click handlers read later.
 */
public class FragmentAvailableCourses extends Fragment {

    /**
     * Log tag used when handling the course-list response throws.
     */
    private static final String TAG = "FragmentAvailableCourses";
    /**
     * Stays null until the first non-empty course response, then is replaced on every later
     * non-empty load; getEnrollConfiguration and requestForCourse both reach it through this
     * field.
     */
    private AdapterAvailableCourses adapterAvailableCourses;
    APIInterface userBaseAPIService;
    /**
     * These flags are strings, and the literal text "null" stands for an unset filter so that the
     * URL still keeps one path segment for it.
     */
    String isCatalogueShow, sortBy, courseType, finalCategory, finalSubcategory;
    /**
     * Set to 200 in the constructor and never changed here; with index fixed at 1, each load asks
     * for the first 200 courses.
     */
    int pageSize;
    private String pageTitle;
    View rootView;
    /**
     * Built only from a 200 response with at least one category, with a leading "All Categories"
     * entry of id 0.
     */
    private List<ModelCourseCategory> modelCourseCategoryList;
    /**
     * category, search, status and subCategory are reset in onCreateView each time the view is
     * created.
     */
    private int category;
    private String search;
    private String status;
    private int subCategory;
    Dialog dialog;
    /**
     * Replaced by a new list on every non-empty course response, and handed to the adapter.
     */
    private List<ModelCourseDetails> courseDetailsList;
    /**
     * 1-based page number placed first in the course URL path.
     */
    private int index;
    private String access_token;
    private int totalCount;
    /**
     * Null until the configuration response arrives; its value is compared case-insensitively
     * against "SelfEnroll", "TrainingApproval", "NoAccess" and "DirectAccess".
     */
    private CourseEnrollModule courseEnrollModule;
    String jobRolename = "";
    /**
     * Adapter position of the last tapped row.
     */
    int selectedIndexNo;
    /**
     * Source of every variable segment in buildURL; it is created in onCreateView, so it is null
     * before the view exists.
     */
    public ModelURLVars modelURLVars;
    /**
     * Holds the body of the latest prerequisite response.
     */
    private ModelPreReqStatus preReqStatus;
    ModelURLVars tempValues;
    boolean isVisible;

    @BindView(R.id.recycler_courses)
    RecyclerView recyclerCourses;
    @BindView(R.id.text_page_title)
    AppCompatTextView textPageTitle;
    @BindView(R.id.text_no_course)
    AppCompatTextView textNoCourse;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Defaults set here belong to the instance and survive view recreation, whereas onCreateView
     * resets the filter fields on every new view.
     */
    public FragmentAvailableCourses() {
        // Required public no-argument constructor
        selectedIndexNo = 0;
        pageSize = 200;
        jobRolename = "";
        courseDetailsList = new ArrayList<>();
        // The first page is 1, so the default URL begins "api/v1/mycourses/1/200/".
        index = 1;
        tempValues = new ModelURLVars();
        totalCount = 0;
        isVisible = false;
    }

    /**
     * Runs before onCreateView and onResume, so the service and header already exist when the
     * first request is built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The header value is the token type and the token joined by one space, for example
            // "Bearer abc". If there is no login response, this throws and is silently skipped.
            // The service is built first, so the requests still go out, without a token, and the
            // server's 401 sends the user to sign-in.
            userBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " "
                    + SessionStore.modelLoginResponse.getAccess_token();

        } catch (Exception e) {
        }
    }

    /**
     * Inflates the layout and binds the views, then resets the filters and fills a fresh
     * modelURLVars; the requests themselves are not started here but from onResume.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.frag_tab_allcourses, container, false);
        // Binding must happen before any course callback touches recyclerCourses, textNoCourse or
        // progressBar.
        ButterKnife.bind(this, rootView);
        category = 0;
        subCategory = 0;
        // The string "null", not a Java null, so concatenation yields a "null" path segment rather
        // than relying on how null prints.
        search = "null";
        status = "null";
        totalCount = 0;
        pageTitle = "catalogue";

        finalCategory = "null";
        // subCategory was set to 0 just above, so this takes the "null" branch; a value of 5 would
        // give "5".
        if (subCategory == 0) {
            finalSubcategory = "null";
        } else {
            finalSubcategory = String.valueOf(subCategory);
        }

        modelURLVars = new ModelURLVars();
        courseType = "null";
        isCatalogueShow = "true";
        sortBy = "a-z";

        modelURLVars.setIndexnew(index);
        modelURLVars.setPageSize(pageSize);
        modelURLVars.setFinalCategory(finalCategory);
        modelURLVars.setSearch(search);
        // The literal "All" is stored rather than the status field's "null".
        modelURLVars.setStatus("All");
        modelURLVars.setFinalSubcategory(finalSubcategory);
        modelURLVars.setCourseType(courseType);
        modelURLVars.setIsShowCatalogue(isCatalogueShow);
        modelURLVars.setSortBy(sortBy);
        // Assigns the same object, not a copy, so a change through either field is seen by the
        // other.
        tempValues = modelURLVars;

        return rootView;
    }

    /**
     * Joins the variable parts of modelURLVars with fixed "null" and "All" segments into thirteen
     * slash-separated segments after "api/v1/mycourses/". With the defaults from onCreateView the
     * result is "api/v1/mycourses/1/200/null/null/null/null/null/true/a-z/null/All/null/null".
     * Values are inserted as-is with no encoding, so a value containing a slash would shift every
     * later segment. modelURLVars's own status is not read.
     */
    private String buildURL() {
        return "api/v1/mycourses/" + this.modelURLVars.getIndexnew() + "/" + this.modelURLVars.getPageSize()
                + "/"
                + this.modelURLVars.getFinalCategory() + "/" + this.modelURLVars.getSearch() + "/"
                + "null" + "/" + this.modelURLVars.getCourseType() + "/"
                + this.modelURLVars.getFinalSubcategory() + "/" + this.modelURLVars.getIsShowCatalogue()
                + "/" + this.modelURLVars.getSortBy() + "/"
                + "null" + "/" + "All" + "/"
                + "null" + "/" + "null";
    }



    /**
     * Requests the category list and, on a 200 response with at least one item, rebuilds
     * modelCourseCategoryList. For example, three server categories give four entries, the
     * sentinel first. An empty body, another code or a failure leaves the previous list, or null,
     * in place.
     */
    private void getCourseCategories() {
        Call<List<ModelCourseCategory>> call = userBaseAPIService.getCourseCategories(access_token);
        call.enqueue(new Callback<List<ModelCourseCategory>>() {
            @Override
            public void onResponse(Call<List<ModelCourseCategory>> call, Response<List<ModelCourseCategory>> response) {

                try {

                    // Every response is passed to checkStatusCode before the 200 test, whatever
                    // its code.
                    new CommonFunctions<List<ModelCourseCategory>>().checkStatusCode(response, getContext());
                    if (response.raw().code() == 200) {
                        if (response.body() != null) {
                            if (response.body().size() > 0) {
                                modelCourseCategoryList = new ArrayList<>();
                                // The sentinel has id 0, which matches the category value of 0
                                // that onCreateView uses for no category filter.
                                modelCourseCategoryList.add(new ModelCourseCategory(0, "", "All Categories", ""));
                                modelCourseCategoryList.addAll(response.body());
                            }
                        }
                    }

                } catch (Exception e) {
                    e.getLocalizedMessage();
                }


            }

            @Override
            public void onFailure(Call<List<ModelCourseCategory>> call, Throwable t) {
                try {
                    // A failure is only logged; the user sees nothing.
                    LogPrint.e("ERROR", t.toString() + "");
                } catch (Exception e) {
                }
            }
        });
    }

    private void getEnrollConfiguration() {
        // fetch the course enrolment configuration
        Call<CourseEnrollModule> call = userBaseAPIService.getCourseEnrollConfiguration(access_token);
        // A non-200 code or a failure shows a server-error toast and keeps whatever configuration
        // was stored before.
        call.enqueue(new Callback<CourseEnrollModule>() {
            @Override
            public void onResponse(Call<CourseEnrollModule> call, Response<CourseEnrollModule> response) {

                try {
                    if (response != null) {
                        // On a 200 response the body is stored even if it is null; the click
                        // handlers allow for a null configuration.
                        if (response.code() == 200) {
                            courseEnrollModule = response.body();
                            // If the course list arrived first, its adapter already exists and
                            // receives the configuration here; if the list arrives later, the
                            // adapter constructor receives it instead.
                            if (adapterAvailableCourses != null) adapterAvailableCourses.updateEnrollModule(courseEnrollModule);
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
                    // If t is not an Exception, this cast throws, the catch below swallows it, and
                    // no toast is shown.
                    Exception exception = (Exception) t;
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * Enqueues the three requests without waiting, so their responses can arrive in any order.
     * Offline, it shows a dialog whose OK button finishes the hosting activity. When this is
     * reached from onResume, which checks connectivity first, the offline branch runs only if the
     * connection drops between the two checks.
     */
    public void getCourseAndCategories() {
        if (Connectivity.isConnected(getContext())) {
            getEnrollConfiguration();
            // Wrapped on its own so that a throw while starting the course request does not stop
            // the category request below.
            try {
                getAllCourses();
            } catch (Exception e) {
            }
            getCourseCategories();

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
            customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // This dialog can be dismissed with back or an outside tap, which leaves the activity
            // open; only OK finishes it.
            customAlertDialog.setCancelable(true);
            customAlertDialog.setCanceledOnTouchOutside(true);
            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    customAlertDialog.dismiss();
                    getActivity().finish();
                }
            });
            customAlertDialog.show();
        }
    }


    /**
     * Requests the course list at buildURL's path and rebuilds the screen from the answer. A 200
     * response with items creates a new adapter and click listener, a 200 response with an empty
     * list or a 204 shows the empty text, and any other code, exception or failure shows a toast.
     * Because the adapter is recreated on every load, the listener is attached again each time.
     */
    private void getAllCourses() {
        try {
            Call<List<ModelCourseDetails>> call = userBaseAPIService.getCourses(access_token, buildURL());
            call.enqueue(new Callback<List<ModelCourseDetails>>() {
                @Override
                public void onResponse(Call<List<ModelCourseDetails>> call, Response<List<ModelCourseDetails>> response) {
                    // A response arriving after the fragment is detached is dropped, since
                    // getResources and the view calls below need an attached fragment.
                    if (getActivity() == null) return;
                    try {
                        if (response.code() == 200) {

                            if (response != null && response.body() != null) {
                                // On this path checkStatusCode sees only 200 responses that have a
                                // body.
                                new CommonFunctions<List<ModelCourseDetails>>().checkStatusCode(response, getContext());
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                                if (response.body() != null) {
                                    if (response.body().size() > 0) {

                                        // A fresh list on each load, so rows from an earlier
                                        // response are not kept.
                                        courseDetailsList = new ArrayList<>();
                                        courseDetailsList.addAll(response.body());
                                        List<ModelCourseDetails> courseDetailsListNew = new ArrayList<>();

                                        for (ModelCourseDetails courseDetails : courseDetailsList) {
                                            if (!courseDetails.isCourseApplicable()) {
                                                courseDetailsListNew.add(courseDetails);
                                            }
                                        }

                                        recyclerCourses.setLayoutManager(linearLayoutManager);
                                        // The adapter receives the full list, the catalogue flag
                                        // and the current configuration, which is still null if
                                        // that response has not arrived yet.
                                        adapterAvailableCourses = new AdapterAvailableCourses(getContext(),
                                                courseDetailsList, recyclerCourses, isCatalogueShow, courseEnrollModule);
                                        recyclerCourses.setAdapter(adapterAvailableCourses);
                                        // Hiding the progress bar and empty text here also clears
                                        // an empty state left by an earlier load.
                                        progressBar.setVisibility(View.GONE);
                                        textNoCourse.setVisibility(View.GONE);
                                        recyclerCourses.setVisibility(View.VISIBLE);

                                        if (adapterAvailableCourses != null) {
                                            adapterAvailableCourses.setClickListener(new AdapterAvailableCourses.OnItemClickListener() {

                                                @Override
                                                public void onEnrollClick(ModelCourseDetails modelCourseDetails, int position, View view) {
                                                    // The progress bar stays visible until
                                                    // enrollForCourse gets a response.
                                                    progressBar.setVisibility(View.VISIBLE);
                                                    enrollForCourse(modelCourseDetails);
                                                }

                                                @Override
                                                public void onItemClick(final ModelCourseDetails modelCourseDetails, int position, View view) {
                                                    selectedIndexNo = position;
                                                    Intent intent = null;
                                                    ActivityOptionsCompat options = null;
                                                    if (isCatalogueShow.equalsIgnoreCase("true") || modelURLVars.getIsShowCatalogue().
                                                            equalsIgnoreCase("true")) {
                                                        if (!modelCourseDetails.isCourseApplicable()) {
                                                            // Compared ignoring case, so "true" and "TRUE" also
                                                            // start the check; any other value, such as "False",
                                                            // goes to the configuration test.
                                                            if (modelCourseDetails.getIsPreRequisiteCourse().equalsIgnoreCase("True")) {
                                                                checkForPreRequisiteCourses(modelCourseDetails);
                                                            } else {
                                                                // Any value that equals "DirectAccess" ignoring case
                                                                // already fails the three negative checks, so only
                                                                // the last comparison decides the outcome. Without
                                                                // the configuration the tap opens nothing.
                                                                if (courseEnrollModule != null &&
                                                                        !courseEnrollModule.getValue().equalsIgnoreCase("SelfEnroll") &&
                                                                        !courseEnrollModule.getValue().equalsIgnoreCase("TrainingApproval") &&
                                                                        !courseEnrollModule.getValue().equalsIgnoreCase("NoAccess") &&
                                                                        courseEnrollModule.getValue().equalsIgnoreCase("DirectAccess")) {
                                                                    // Extras copy the row's fields under fixed keys, and
                                                                    // the shared-element transition uses the tapped
                                                                    // view's transition name.
                                                                    intent = new Intent(getContext(), CourseDetailsNewActivity.class);
                                                                    intent.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());
                                                                    intent.putExtra("CourseCode", modelCourseDetails.getCode());
                                                                    intent.putExtra("CourseTitle", modelCourseDetails.getTitle());
                                                                    intent.putExtra("CourseDescription", modelCourseDetails.getDescription());
                                                                    intent.putExtra("CourseId", modelCourseDetails.getCourseId());
                                                                    intent.putExtra("CourseType", modelCourseDetails.getCourseType());
                                                                    intent.putExtra("CourseConfigType", courseEnrollModule.getValue());
                                                                    intent.putExtra("IsCourseCourseApplicable", modelCourseDetails.isCourseApplicable());
                                                                    intent.putExtra("CourseApprovalStatus", modelCourseDetails.getCourseApprovalStatus());
                                                                    options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), view, ViewCompat.getTransitionName(view));
                                                                    startActivity(intent, options.toBundle());
                                                                }
                                                            }

                                                        } else {
                                                            // Opens the details screen whatever the
                                                            // configuration, passing a null config type if the
                                                            // configuration has not loaded.
                                                            intent = new Intent(getContext(), CourseDetailsNewActivity.class);
                                                            intent.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());
                                                            intent.putExtra("CourseCode", modelCourseDetails.getCode());
                                                            intent.putExtra("CourseTitle", modelCourseDetails.getTitle());
                                                            intent.putExtra("CourseDescription", modelCourseDetails.getDescription());
                                                            intent.putExtra("CourseId", modelCourseDetails.getCourseId());
                                                            intent.putExtra("CourseType", modelCourseDetails.getCourseType());
                                                            intent.putExtra("CourseConfigType", courseEnrollModule != null ? courseEnrollModule.getValue() : null);
                                                            intent.putExtra("IsCourseCourseApplicable", modelCourseDetails.isCourseApplicable());
                                                            intent.putExtra("CourseApprovalStatus", modelCourseDetails.getCourseApprovalStatus());
                                                            options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), view, ViewCompat.getTransitionName(view));
                                                            startActivity(intent, options.toBundle());
                                                        }
                                                    } else {
                                                        // Outside catalogue mode the configuration is read
                                                        // without a null check, so it must have loaded
                                                        // before a row is tapped.
                                                        intent = new Intent(getContext(), CourseDetailsNewActivity.class);
                                                        intent.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());
                                                        intent.putExtra("CourseCode", modelCourseDetails.getCode());
                                                        intent.putExtra("CourseTitle", modelCourseDetails.getTitle());
                                                        intent.putExtra("CourseDescription", modelCourseDetails.getDescription());
                                                        intent.putExtra("CourseId", modelCourseDetails.getCourseId());
                                                        intent.putExtra("CourseType", modelCourseDetails.getCourseType());
                                                        intent.putExtra("CourseConfigType", courseEnrollModule.getValue());
                                                        intent.putExtra("IsCourseCourseApplicable", modelCourseDetails.isCourseApplicable());
                                                        intent.putExtra("CourseApprovalStatus", modelCourseDetails.getCourseApprovalStatus());
                                                        options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), view, ViewCompat.getTransitionName(view));
                                                        startActivity(intent, options.toBundle());
                                                    }
                                                }

                                                @Override
                                                public void onRequestClick(ModelCourseDetails modelCourseDetails, int position, View view) {
                                                    // The progress bar is hidden by requestForCourse's
                                                    // response handler.
                                                    progressBar.setVisibility(View.VISIBLE);
                                                    requestForCourse(modelCourseDetails);
                                                }
                                            });
                                        }

                                    } else {
                                        progressBar.setVisibility(View.GONE);
                                        // An empty 200 body shows the empty state and hides any
                                        // courses from an earlier load, on a first load as well.
                                        textNoCourse.setVisibility(View.VISIBLE);
                                        recyclerCourses.setVisibility(View.GONE);
                                    }

                                }

                            }
                        } else if (response.code() == 204) {
                            // A 204 gives the same empty state as a 200 response with an empty
                            // list.
                            progressBar.setVisibility(View.GONE);
                            textNoCourse.setVisibility(View.VISIBLE);
                            recyclerCourses.setVisibility(View.GONE);
                        } else {
                            // Any other code hides the progress bar and shows a toast but leaves
                            // the earlier list on screen.
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // Exceptions thrown while handling the response, for example from the
                        // views or the adapter, end up here and are also logged with TAG.
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        LogPrint.e(TAG, "Exception--> " + e.toString());
                    }


                }

                @Override
                public void onFailure(Call<List<ModelCourseDetails>> call, Throwable t) {
                    if (getActivity() == null) return;
                    // A network failure leaves the current list and the empty text as they were.
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Covers exceptions raised while building or enqueuing the call, such as buildURL
            // running before onCreateView has set modelURLVars.
            progressBar.setVisibility(View.GONE);
            Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends only the course id and, on 200, stores the status. If the prerequisite is
     * "notstarted", ignoring case, a toast names it. Any other status ends the tap here without
     * opening the course, and a non-200 code shows a server-error toast.
     */
    private void checkForPreRequisiteCourses(ModelCourseDetails modelCourseDetails) {
        try {
            ModelCoursePreReqData modelCoursePreReqData = new ModelCoursePreReqData();
            modelCoursePreReqData.setCourseId(modelCourseDetails.getCourseId());
            Call<ModelPreReqStatus> call = userBaseAPIService.getPreRequisiteStatus(access_token, modelCoursePreReqData);
            call.enqueue(new Callback<ModelPreReqStatus>() {
                @Override
                public void onResponse(Call<ModelPreReqStatus> call, Response<ModelPreReqStatus> response) {

                    try {
                        if (response.code() == 200) {
                            // Kept in the field so the latest status is available after the
                            // callback returns.
                            preReqStatus = response.body();
                            if (preReqStatus.getCourseStatus().equalsIgnoreCase("notstarted")) {
                                Toast.makeText(getActivity(), "PreReq:--> " + preReqStatus.getCourseName(), Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(Call<ModelPreReqStatus> call, Throwable t) {
                    // Failures after detachment are dropped to avoid calling getResources on a
                    // detached fragment.
                    if (getActivity() == null) return;
                    Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    /**
     * Enrolls the user in the course by its id; the Integer body is not read, only the status
     * code. On 200 the passed course object is marked applicable. On any other code or a failure
     * it is marked not applicable and an enroll_fail toast is shown.
     */
    private void enrollForCourse(final ModelCourseDetails modelCourseDetails) {
        Call<Integer> call = userBaseAPIService.enrollForCourse(access_token, modelCourseDetails.getCourseId());
        call.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                // Hidden before the code is checked, so it disappears for success and error codes
                // alike.
                progressBar.setVisibility(View.GONE);
                try {
                    if (response.code() == 200) {
                        modelCourseDetails.setCourseApplicable(true);
                    } else {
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
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Sends a request body with the course id, the title and the status "Requested". On 200 it
     * sets the row's approval status to "Requested" and redraws the list. Otherwise it clears that
     * status to "" and shows request_fail. The progress bar is shown again here even though
     * onRequestClick already showed it.
     */
    private void requestForCourse(final ModelCourseDetails modelCourseDetails) {
        progressBar.setVisibility(View.VISIBLE);
        ModelRequestForCourse requestForCourse = new ModelRequestForCourse();
        requestForCourse.setCourseId(modelCourseDetails.getCourseId());
        requestForCourse.setCourseTitle(modelCourseDetails.getTitle());
        requestForCourse.setRequestStatus("Requested");
        GsonBuilder gson = new GsonBuilder();
        // Gson turns the request body into JSON only for this log line; the service call sends the
        // object itself.
        LogPrint.i("Course Request", "--> " + gson.create().toJson(requestForCourse));
        Call<Void> call = userBaseAPIService.requestForCourse(access_token, requestForCourse);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {

                progressBar.setVisibility(View.GONE);
                try {
                    if (response.code() == 200) {
                        modelCourseDetails.setCourseApprovalStatus("Requested");
                        // Redraws every row so the tapped one can show its new approval status.
                        adapterAvailableCourses.notifyDataSetChanged();
                        Toast.makeText(getActivity(), "Your request has been sent successfully!",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        // An empty string clears any earlier approval status on this object.
                        modelCourseDetails.setCourseApprovalStatus("");
                        Toast.makeText(getActivity(), R.string.request_fail, Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                try {
                    modelCourseDetails.setCourseApprovalStatus("");
                    Toast.makeText(getActivity(), R.string.request_fail, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Runs on every return to the fragment, so the configuration, course list and categories are
     * fetched again each time and the adapter is rebuilt.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Connectivity.isConnected(getActivity())) {
            getCourseAndCategories();
        } else {
            // Unlike the dialog in getCourseAndCategories, this one keeps the activity open, so
            // the next onResume can try again.
            showNoInternetDialog();
        }
    }

    /**
     * Builds the no-connection alert with only an OK button. It cannot be cancelled by back or an
     * outside tap, and OK only dismisses it, with no retry and no finish.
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
        // Built on the hosting activity, while the dialog in getCourseAndCategories uses
        // getContext.
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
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
