/*
 * Shows the courses the server returns for status "Assigned" as a vertical list and sends taps on
 * them to the course details screen. Each time the fragment resumes with a connection, it enqueues
 * three Retrofit calls together: the enrollment configuration, the course list at a path built
 * from modelURLVars, and the course categories. Their callbacks can arrive in any order, and each
 * one writes its own field. The course list callback builds a new adapter and connects row taps,
 * enroll clicks and request clicks to navigation, enrollForCourse and requestForCourse. onCreate
 * must run first to create the API service and the header, and onCreateView must run before any
 * load because it fills modelURLVars and the preferences editor.
 */
package com.zennenor.eshiksha.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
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
import com.zennenor.eshiksha.adapter.AdapterAllCourses;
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

public class FragmentAssignedCourses extends Fragment {
    private static final String TAG = "FragmentAssignedCourses";
    String finalCategory;
    String finalSubcategory;
    String courseType;
    String isCatalogueShow;
    /**
     * Holds the values for the path segments. onCreateView fills it, buildURL reads it, and the
     * tap handlers read its catalogue flag.
     */
    public ModelURLVars modelURLVars;
    String sortBy;
    private AdapterAllCourses adapterAllCourses;
    String jobRolename = "";
    /**
     * One request asks for up to 200 courses at page index 1. This code never moves the index, so
     * a list longer than the page size is cut at the first page.
     */
    int pageSize = 200;
    /**
     * onCreateView points this at the same object as modelURLVars, not a copy, so any change
     * through either reference shows in both.
     */
    ModelURLVars tempValues = new ModelURLVars();
    boolean isVisible = false;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    Dialog dialog;
    APIInterface userBaseAPIService;
    View rootView;
    /**
     * Set to the adapter position of the last tapped row. Nothing else in this class reads it.
     */
    int selectedIndexNo = 0;
    private String access_token;
    /**
     * A new list is assigned on each non-empty load, and the new adapter receives this same list,
     * so items the callbacks change are the ones the adapter draws.
     */
    private List<ModelCourseDetails> courseDetailsList = new ArrayList<>();
    /**
     * Filled only by a 200 response in getEnrollConfiguration. Its getValue string decides whether
     * tapping a course that is not applicable opens the details screen.
     */
    private CourseEnrollModule courseEnrollModule;
    private int category;
    private int subCategory;
    private String search;
    private String status;
    private int index = 1;
    private List<ModelCourseCategory> modelCourseCategoryList;
    private int totalCount = 0;
    private String pageTitle;
    /**
     * Holds the last prerequisite response so that its course name can go into the warning dialog.
     */
    private ModelPreReqStatus preReqStatus;

    @BindView(R.id.recyclerCourses)
    RecyclerView recyclerCourses;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.textPageTitle)
    AppCompatTextView textPageTitle;
    @BindView(R.id.textNoCourse)
    AppCompatTextView textNoCourse;


    /**
     * Joins thirteen segments with "/" after the fixed prefix. In order they are: index, page
     * size, category, search, three literal "null", catalogue flag, sort order, "null", status,
     * "null", "null". The values from onCreateView give a path that starts
     * "api/v1/mycourses/1/200/null/null/...". The server reads each position by its place, so the
     * order must stay the same.
     */
    private String buildURL() {

        return "api/v1/mycourses/" + modelURLVars.getIndex() + "/" +
                modelURLVars.getPageSize() + "/" + modelURLVars.getFinalCategory() + "/" +
                modelURLVars.getSearch() + "/" + "null" + "/" + "null" + "/" + "null" + "/" +
                modelURLVars.getIsShowCatalogue() + "/" + modelURLVars.getSortBy() + "/" + "null" + "/" +
                modelURLVars.getStatus() + "/" + "null" + "/" + "null";
    }

    /**
     * Used for rows whose isPreRequisiteCourse is "True". The server is asked whether the
     * prerequisite is done before the tap is routed. The view is passed through so that the
     * shared-element transition can still start from the tapped row once the async reply arrives.
     */
    private void checkForPreRequisiteCourses(final ModelCourseDetails item, final View view) {
        try {
            final ModelCoursePreReqData modelCoursePreReqData = new ModelCoursePreReqData();
            modelCoursePreReqData.setCourseId(item.getCourseId());
            userBaseAPIService.getPreRequisiteStatus(access_token, modelCoursePreReqData).enqueue(new Callback<ModelPreReqStatus>() {
                @Override
                public void onResponse(Call<ModelPreReqStatus> call, Response<ModelPreReqStatus> response) {
                    try {
                        // Only a 200 is treated as an answer. Any other code shows the generic
                        // server error toast and does not navigate.
                        if (response.code() == 200) {
                            preReqStatus = response.body();
                            // Compared without case, so "Completed" also counts. Any other status,
                            // including a partly finished course, shows the dialog that names the
                            // prerequisite course.
                            if (preReqStatus.getCourseStatus().equalsIgnoreCase("completed")) {
                                // The same three-way rule as a direct tap. In catalogue mode an
                                // applicable course opens. A course that is not applicable opens
                                // only under the DirectAccess setting. Outside catalogue mode the
                                // course always opens. Unlike the direct tap path, these branches
                                // leave SessionStore.isEntryFromCatelog as it is.
                                if (isCatalogueShow.equalsIgnoreCase("true") || modelURLVars.getIsShowCatalogue().equalsIgnoreCase("true")) {

                                    if (item.isCourseApplicable()) {
                                        Intent intent = new Intent(getContext(), CourseDetailsNewActivity.class);
                                        intent.putExtra("ThumbnailPath", item.getThumbnailPath());
                                        intent.putExtra("CourseCode", item.getCode());
                                        intent.putExtra("CourseTitle", item.getTitle());
                                        intent.putExtra("CourseDescription", item.getDescription());
                                        intent.putExtra("CourseId", item.getCourseId());
                                        intent.putExtra("CourseType", item.getCourseType());
                                        intent.putExtra("CourseConfigType", courseEnrollModule.getValue());
                                        intent.putExtra("IsCourseCourseApplicable", item.isCourseApplicable());
                                        intent.putExtra("CourseApprovalStatus", item.getCourseApprovalStatus());
                                        // The transition name is read from the tapped row view.
                                        // The details activity pairs it with a view of the same
                                        // name to animate the thumbnail.
                                        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), view, ViewCompat.getTransitionName(view));
                                        startActivity(intent, optionsCompat.toBundle());

                                    } else {
                                        // The condition is false only when the value equals
                                        // "DirectAccess", ignoring case, because the last clause
                                        // negates that match. For "SelfEnroll",
                                        // "TrainingApproval", "NoAccess" or any other value the
                                        // empty branch runs, and the tap does nothing.
                                        if (courseEnrollModule.getValue().equalsIgnoreCase("SelfEnroll")
                                                || courseEnrollModule.getValue().equalsIgnoreCase("TrainingApproval")
                                                || courseEnrollModule.getValue().equalsIgnoreCase("NoAccess")
                                                || !courseEnrollModule.getValue().equalsIgnoreCase("DirectAccess")) {

                                        } else {
                                            Intent intent = new Intent(getContext(), CourseDetailsNewActivity.class);
                                            intent.putExtra("ThumbnailPath", item.getThumbnailPath());
                                            intent.putExtra("CourseCode", item.getCode());
                                            intent.putExtra("CourseTitle", item.getTitle());
                                            intent.putExtra("CourseDescription", item.getDescription());
                                            intent.putExtra("CourseId", item.getCourseId());
                                            intent.putExtra("CourseType", item.getCourseType());
                                            intent.putExtra("CourseConfigType", courseEnrollModule.getValue());
                                            intent.putExtra("IsCourseCourseApplicable", item.isCourseApplicable());
                                            intent.putExtra("CourseApprovalStatus", item.getCourseApprovalStatus());
                                            ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), view, ViewCompat.getTransitionName(view));
                                            startActivity(intent, optionsCompat.toBundle());
                                        }
                                    }
                                } else {
                                    Intent intent = new Intent(getContext(), CourseDetailsNewActivity.class);
                                    intent.putExtra("ThumbnailPath", item.getThumbnailPath());
                                    intent.putExtra("CourseCode", item.getCode());
                                    intent.putExtra("CourseTitle", item.getTitle());
                                    intent.putExtra("CourseDescription", item.getDescription());
                                    intent.putExtra("CourseId", item.getCourseId());
                                    intent.putExtra("CourseType", item.getCourseType());
                                    // This is the one branch in the method that allows
                                    // courseEnrollModule to be null. In that case the extra
                                    // carries null.
                                    intent.putExtra("CourseConfigType", courseEnrollModule != null ? courseEnrollModule.getValue() : null);
                                    intent.putExtra("IsCourseCourseApplicable", item.isCourseApplicable());
                                    intent.putExtra("CourseApprovalStatus", item.getCourseApprovalStatus());
                                    ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), view, ViewCompat.getTransitionName(view));
                                    startActivity(intent, optionsCompat.toBundle());
                                }
                            } else {
                                showPreReqDialog(preReqStatus);
                            }
                        } else {
                            Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure(Call<ModelPreReqStatus> call, Throwable t) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception ex) {
            ex.getLocalizedMessage();
        }
    }

    /**
     * Posts the enrollment for one course. The progress bar turned on by onEnrollClick is turned
     * off in both callbacks.
     */
    private void enrollForCourse(final ModelCourseDetails modelCourseDetails) {
        Call<Integer> enrollCall = userBaseAPIService.enrollForCourse(access_token, modelCourseDetails.getCourseId());
        enrollCall.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    if (response.code() == 200) {
                        // Writes to the same item object that sits in courseDetailsList. A later
                        // tap on that row reads the new value through isCourseApplicable, and in
                        // catalogue mode the row then opens the details screen.
                        modelCourseDetails.setCourseApplicable(true);
                    } else {
                        // A non-200 reply marks the course as not applicable and shows the enroll
                        // failure toast. Network failure below does the same.
                        modelCourseDetails.setCourseApplicable(false);
                        Toast.makeText(getContext(), R.string.enroll_fail, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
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
     * Loads the list once from buildURL. Each non-empty reply rebuilds the layout manager, the
     * list and the adapter, then attaches the click listener again, so the newest reply always
     * replaces what was shown.
     */
    private void getAllCourses() {
        try {

            Call<List<ModelCourseDetails>> call = userBaseAPIService.getCourses(access_token, buildURL());
            call.enqueue(new Callback<List<ModelCourseDetails>>() {
                @Override
                public void onResponse(Call<List<ModelCourseDetails>> call, Response<List<ModelCourseDetails>> response) {
                    try {
                        // Only a 200 with a body reaches the adapter code. The second null check
                        // inside is always true here, so the empty-list case is decided by size
                        // alone.
                        if (response.code() == 200 && response.body() != null) {
                            CommonFunctions<List<ModelCourseDetails>> commonFunctions = new CommonFunctions<>();
                            commonFunctions.checkStatusCode(response, getContext());
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);

                            if (response.body() != null) {
                                if (response.body().size() > 0) {
                                    courseDetailsList = new ArrayList<>();
                                    courseDetailsList.addAll(response.body());
                                    recyclerCourses.setLayoutManager(layoutManager);
                                    // The fourth argument is the string "false", and the
                                    // enrollment configuration is whatever courseEnrollModule
                                    // holds when this reply arrives. It can still be null if the
                                    // configuration call has not finished yet.
                                    adapterAllCourses = new AdapterAllCourses(getContext(), courseDetailsList, recyclerCourses, "false", courseEnrollModule);
                                    recyclerCourses.setAdapter(adapterAllCourses);
                                    progressBar.setVisibility(View.GONE);
                                    textNoCourse.setVisibility(View.GONE);
                                    recyclerCourses.setVisibility(View.VISIBLE);

                                    if (adapterAllCourses != null) {
                                        adapterAllCourses.setClickListener(new AdapterAllCourses.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(ModelCourseDetails item, int position, View view) {
                                                selectedIndexNo = position;
                                                item.getCompletionPeriodDays();
                                                // Saved synchronously into the
                                                // "courseApplicabilityPreference" file with the
                                                // value true, whatever the row's own flag is, before
                                                // the tap is routed.
                                                editor.putBoolean("isCourseApplicable", true);
                                                editor.commit();
                                                // The match ignores case. A row that is not a
                                                // prerequisite course goes straight to the same
                                                // routing rule that checkForPreRequisiteCourses
                                                // applies after its server check.
                                                if (item.getIsPreRequisiteCourse().equalsIgnoreCase("True")) {
                                                    checkForPreRequisiteCourses(item, view);
                                                } else {
                                                    // Either the field or the URL variables can switch
                                                    // on catalogue mode. With the values from
                                                    // onCreateView both are "false", so on this screen
                                                    // the else branch runs and every tap opens the
                                                    // details screen.
                                                    if (isCatalogueShow.equalsIgnoreCase("true") || modelURLVars.getIsShowCatalogue().equalsIgnoreCase("true")) {

                                                        if (item.isCourseApplicable()) {
                                                            Intent intent = new Intent(getContext(), CourseDetailsNewActivity.class);
                                                            intent.putExtra("ThumbnailPath", item.getThumbnailPath());
                                                            intent.putExtra("CourseCode", item.getCode());
                                                            intent.putExtra("CourseTitle", item.getTitle());
                                                            intent.putExtra("CourseDescription", item.getDescription());
                                                            intent.putExtra("CourseId", item.getCourseId());
                                                            intent.putExtra("CourseType", item.getCourseType());
                                                            intent.putExtra("CourseConfigType", courseEnrollModule.getValue());
                                                            intent.putExtra("IsCourseCourseApplicable", item.isCourseApplicable());
                                                            intent.putExtra("CourseApprovalStatus", item.getCourseApprovalStatus());
                                                            // Cleared before each navigation from this list, so
                                                            // the details screen knows it was not opened from
                                                            // the catalogue.
                                                            SessionStore.isEntryFromCatelog = false;
                                                            ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), view, ViewCompat.getTransitionName(view));
                                                            startActivity(intent, optionsCompat.toBundle());
                                                        } else {
                                                            // As in checkForPreRequisiteCourses, only a
                                                            // configuration value equal to "DirectAccess"
                                                            // reaches the else branch. Every other value leaves
                                                            // the tap with no effect.
                                                            if (courseEnrollModule.getValue().equalsIgnoreCase("SelfEnroll")
                                                                    || courseEnrollModule.getValue().equalsIgnoreCase("TrainingApproval")
                                                                    || courseEnrollModule.getValue().equalsIgnoreCase("NoAccess")
                                                                    || !courseEnrollModule.getValue().equalsIgnoreCase("DirectAccess")) {
                                                            } else {
                                                                Intent intent = new Intent(getContext(), CourseDetailsNewActivity.class);
                                                                intent.putExtra("ThumbnailPath", item.getThumbnailPath());
                                                                intent.putExtra("CourseCode", item.getCode());
                                                                intent.putExtra("CourseTitle", item.getTitle());
                                                                intent.putExtra("CourseDescription", item.getDescription());
                                                                intent.putExtra("CourseId", item.getCourseId());
                                                                intent.putExtra("CourseType", item.getCourseType());
                                                                intent.putExtra("CourseConfigType", courseEnrollModule.getValue());
                                                                intent.putExtra("IsCourseCourseApplicable", item.isCourseApplicable());
                                                                intent.putExtra("CourseApprovalStatus", item.getCourseApprovalStatus());
                                                                SessionStore.isEntryFromCatelog = false;
                                                                ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), view, ViewCompat.getTransitionName(view));
                                                                startActivity(intent, optionsCompat.toBundle());
                                                            }
                                                        }
                                                    } else {

                                                        Intent intent = new Intent(getContext(), CourseDetailsNewActivity.class);
                                                        intent.putExtra("ThumbnailPath", item.getThumbnailPath());
                                                        intent.putExtra("CourseCode", item.getCode());
                                                        intent.putExtra("CourseTitle", item.getTitle());
                                                        intent.putExtra("CourseDescription", item.getDescription());
                                                        intent.putExtra("CourseId", item.getCourseId());
                                                        intent.putExtra("CourseType", item.getCourseType());
                                                        // Outside catalogue mode a missing configuration is
                                                        // allowed, and the extra is null.
                                                        intent.putExtra("CourseConfigType", courseEnrollModule != null ? courseEnrollModule.getValue() : null);
                                                        intent.putExtra("IsCourseCourseApplicable", item.isCourseApplicable());
                                                        intent.putExtra("CourseApprovalStatus", item.getCourseApprovalStatus());
                                                        SessionStore.isEntryFromCatelog = false;

                                                        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), view, ViewCompat.getTransitionName(view));
                                                        startActivity(intent, optionsCompat.toBundle());
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onEnrollClick(ModelCourseDetails item, int position, View view) {
                                                // The progress bar stays visible until
                                                // enrollForCourse gets a reply or a failure.
                                                progressBar.setVisibility(View.VISIBLE);
                                                enrollForCourse(item);
                                            }

                                            @Override
                                            public void onRequestClick(ModelCourseDetails item, int position, View view) {
                                                // requestForCourse also turns the progress bar on.
                                                // The double call has the same effect.
                                                progressBar.setVisibility(View.VISIBLE);
                                                requestForCourse(item);
                                            }
                                        });
                                    }

                                } else {
                                    progressBar.setVisibility(View.GONE);
                                    // An empty 200 body hides any courses from an earlier load and
                                    // shows the "no course" text, on a first load as well.
                                    recyclerCourses.setVisibility(View.GONE);
                                    textNoCourse.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // A 204 means no courses. It shows the same empty state as an empty
                            // 200. Any other status leaves the views as they are.
                            if (response.code() == 204) {
                                progressBar.setVisibility(View.GONE);
                                textNoCourse.setVisibility(View.VISIBLE);
                                recyclerCourses.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception ex) {
                        // An exception thrown while building the list hides the progress bar and
                        // is logged, so the screen does not keep spinning.
                        progressBar.setVisibility(View.GONE);
                        LogPrint.e(TAG, "Exception--> " + ex.toString());
                    }
                }

                @Override
                public void onFailure(Call<List<ModelCourseDetails>> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    LogPrint.e(TAG, "Exception--> " + t.toString());
                }
            });
        } catch (Exception e) {
            progressBar.setVisibility(View.GONE);
            LogPrint.e(TAG, "Exception--> " + e.toString());
        }
    }

    /**
     * Fills modelCourseCategoryList. A non-empty 200 reply replaces the list. Otherwise the
     * earlier list is kept, or it stays null if no reply has filled it yet.
     */
    private void getCourseCategories() {
        final Call<List<ModelCourseCategory>> call = userBaseAPIService.getCourseCategories(access_token);
        call.enqueue(new Callback<List<ModelCourseCategory>>() {
            @Override
            public void onResponse(Call<List<ModelCourseCategory>> call, Response<List<ModelCourseCategory>> response) {
                try {
                    CommonFunctions<List<ModelCourseCategory>> commonFunctions = new CommonFunctions<>();
                    commonFunctions.checkStatusCode(response, getContext());
                    if (response.raw().code() == 200) {
                        if (response.body() != null && response.body().size() > 0) {
                            modelCourseCategoryList = new ArrayList<>();
                            // A first entry with id 0, named "All Categories", is added before the
                            // server's categories. Server categories therefore start at position
                            // 1, and id 0 matches the category value that onCreateView turns into
                            // the path segment "null".
                            modelCourseCategoryList.add(new ModelCourseCategory(0, "", "All Categories", ""));
                            modelCourseCategoryList.addAll(response.body());
                        }
                    }
                } catch (Exception ex) {
                    ex.getLocalizedMessage();
                }
            }

            @Override
            public void onFailure(Call<List<ModelCourseCategory>> call, Throwable t) {
                try {
                    LogPrint.e("ERROR", "" + t.toString());
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Must finish before a tap on a course that is not applicable, because the routing reads
     * courseEnrollModule.getValue() then. No call in this class waits for it.
     */
    private void getEnrollConfiguration() {
        final Call<CourseEnrollModule> enrollConfigurationCall = userBaseAPIService.getCourseEnrollConfiguration(access_token);
        enrollConfigurationCall.enqueue(new Callback<CourseEnrollModule>() {
            @Override
            public void onResponse(Call<CourseEnrollModule> call, Response<CourseEnrollModule> response) {
                try {
                    if (response != null) {
                        if (response.code() == 200) {
                            // The body is stored as it is. Any later status other than 200 keeps
                            // the earlier configuration and only shows a toast.
                            courseEnrollModule = response.body();
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {

                }
            }

            @Override
            public void onFailure(Call<CourseEnrollModule> call, Throwable t) {
                try {
                    Exception e = ((Exception) t);
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {

                }
            }
        });

    }

    /**
     * Sends a request with status "Requested" for one course. The request body is logged as JSON
     * through Gson before it is sent.
     */
    private void requestForCourse(final ModelCourseDetails modelCourseDetails) {
        progressBar.setVisibility(View.VISIBLE);
        ModelRequestForCourse modelRequestForCourse = new ModelRequestForCourse();
        modelRequestForCourse.setCourseId(modelCourseDetails.getCourseId());
        modelRequestForCourse.setCourseTitle(modelCourseDetails.getTitle());
        modelRequestForCourse.setRequestStatus("Requested");
        LogPrint.i("Course Request", "--> " + new GsonBuilder().create().toJson(modelRequestForCourse));
        Call<Void> call = userBaseAPIService.requestForCourse(access_token, modelRequestForCourse);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    if (response.code() == 200) {
                        // Success sets the status on the shared item and redraws the list through
                        // the adapter, so the row shows its requested state right away.
                        modelCourseDetails.setCourseApprovalStatus("Requested");
                        adapterAllCourses.notifyDataSetChanged();
                        Toast.makeText(getActivity(), "Your request has been sent successfully!", Toast.LENGTH_SHORT).show();
                    } else {
                        // A non-200 reply or a failure clears the approval status to an empty
                        // string and shows the request failure toast.
                        modelCourseDetails.setCourseApprovalStatus("");
                        Toast.makeText(getActivity(), R.string.request_fail, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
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
     * Shown from onResume when there is no connection. It cannot be cancelled by back or by
     * touching outside, so only the OK button closes it.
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
        // The layout and the transparent background are set through the window, so the dialog's
        // own layout supplies its shape and size.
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

    /**
     * The message puts the prerequisite's name into a fixed sentence. A course named "Java Basics"
     * gives "Please Complete Java Basics Course first". Unlike the no-connection dialog, this one
     * keeps the default cancel behaviour.
     */
    private void showPreReqDialog(ModelPreReqStatus status) {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(true);
        modelAlertDialog.setInfo(true);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.warning));
        modelAlertDialog.setAlertMsg("Please Complete " + status.getCourseName() + " Course first");
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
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
     * Connectivity is checked again with the fragment context. The three calls are enqueued in a
     * fixed order, but their replies are not ordered.
     */
    public void getCourseAndCategories() {
        try {
            if (Connectivity.isConnected(getContext())) {
                getEnrollConfiguration();
                getAllCourses();
                getCourseCategories();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The header value is the token type and the token joined by a single space, for
            // example "Bearer abc123". If the login response is missing, the exception is
            // swallowed; the service is built first, so the requests still go out, without a
            // token, and the server's 401 sends the user to sign-in.
            userBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " +
                    SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception e) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is bound before any field is used, so the ButterKnife fields are set before the
        // loads that onResume starts.
        rootView = inflater.inflate(R.layout.frag_tab_allcourses, container, false);
        ButterKnife.bind(this, rootView);

        // These are fixed starting values. With them, the chain below always falls through to the
        // default list mode.
        category = 0;
        subCategory = 0;
        search = "null";
        status = "null";

        totalCount = 0;
        pageTitle = "";

        // The editor kept here is the one the row tap handler uses to save "isCourseApplicable".
        preferences = getContext().getSharedPreferences("courseApplicabilityPreference", Context.MODE_PRIVATE);
        editor = preferences.edit();
        editor = preferences.edit();

        // A category of 0 is sent as the literal segment "null". Any other value is sent as its
        // number, so 5 becomes "5". The subcategory follows the same rule.
        if (category == 0) {
            finalCategory = "null";
        } else
            finalCategory = String.valueOf(category);

        if (subCategory == 0) {
            finalSubcategory = "null";
        } else
            finalSubcategory = String.valueOf(subCategory);

        modelURLVars = new ModelURLVars();
        courseType = "null";

        // Picks the catalogue flag and the sort order. The page title "catalogue" gives "true" and
        // "a-z". A positive category sets only the flag and leaves sortBy at its earlier value. A
        // real search term gives "true" and "undefined". Otherwise the result is "false" and
        // "recently". Here that last case always applies.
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
            sortBy = "recently";
        }

        modelURLVars.setIndex(index);
        modelURLVars.setPageSize(pageSize);
        modelURLVars.setFinalCategory(finalCategory);
        modelURLVars.setSearch(search);
        // The status segment is fixed to "Assigned" and does not come from the status field, which
        // holds "null".
        modelURLVars.setStatus("Assigned");
        modelURLVars.setFinalSubcategory(finalSubcategory);
        modelURLVars.setCourseType(courseType);
        modelURLVars.setIsShowCatalogue(isCatalogueShow);
        modelURLVars.setSortBy(sortBy);

        tempValues = modelURLVars;
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (Connectivity.isConnected(getActivity())) {
            getCourseAndCategories();
        } else {
            showNoInternetDialog();
        }
    }
}
