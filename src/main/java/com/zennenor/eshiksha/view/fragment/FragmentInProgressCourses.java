/*
 * Shows the user's in-progress courses in a vertical list and lets them open, enroll in or request
 * a course. onCreate builds the API service and the token string. onCreateView binds the views and
 * fills modelURLVars. onResume, when a connection exists, starts three separate asynchronous
 * requests: the enroll configuration, the course list built by buildURL, and the categories. Their
 * callbacks write shared fields (courseEnrollModule, courseDetailsList, adapterAllCourses) and
 * update the views, in whatever order the responses arrive. Clicks in the adapter come back here
 * to open the details screen, enroll, or send a course request.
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

import androidx.annotation.Nullable;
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

public class FragmentInProgressCourses extends Fragment {
    View rootView;
    /**
     * Sort segment of the URL. onCreateView sets it to "a-z", "undefined" or "recently". The
     * category > 0 branch leaves it unchanged, which is null on first creation.
     */
    String sortBy;
    Dialog dialog;
    /**
     * Editor for the private "courseApplicabilityPreference" file, created in onCreateView. Every
     * item click writes through it.
     */
    SharedPreferences.Editor editor;
    String jobRolename = "";
    /**
     * Holds each path segment that buildURL reads. Only onCreateView fills it, so getAllCourses
     * must not run before the view has been created.
     */
    public ModelURLVars modelURLVars;
    /**
     * Both are kept as strings: courseType is the literal "null", and isCatalogueShow is "true" or
     * "false", compared with equalsIgnoreCase in the click handler.
     */
    String courseType, isCatalogueShow;
    @BindView(R.id.recyclerCourses)
    RecyclerView recyclerCourses;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private static final String TAG = "FragmentInProgressCourses";
    private AdapterAllCourses adapterAllCourses;
    @BindView(R.id.textNoCourse)
    AppCompatTextView textNoCourse;
    @BindView(R.id.textPageTitle)
    AppCompatTextView textPageTitle;
    private String pageTitle, search, status;
    String finalSubcategory, finalCategory;
    /**
     * Second URL segment. One request asks for up to 200 courses, and index is never advanced, so
     * no further page is fetched.
     */
    int pageSize = 200;
    /**
     * Replaced in onCreateView by a reference to modelURLVars, so from then on both names point to
     * the same object.
     */
    ModelURLVars tempValues = new ModelURLVars();
    APIInterface userBaseAPIService;
    /**
     * Replaced by a new list on every non-empty load and handed to the adapter. The enroll and
     * request callbacks change its items in place.
     */
    private List<ModelCourseDetails> courseDetailsList = new ArrayList<>();
    private List<ModelCourseCategory> modelCourseCategoryList;
    /**
     * index is the first URL segment and stays 1. A category or subCategory of 0 becomes the text
     * "null" in the URL.
     */
    private int index = 1, category, subCategory, totalCount = 0;
    SharedPreferences preferences;
    /**
     * Stays null until getEnrollConfiguration gets a 200, and is set to null if that 200 has no
     * body. Its value string decides what a click on an inapplicable catalogue course does.
     */
    private CourseEnrollModule courseEnrollModule;
    /**
     * Token text built in onCreate and passed as the first argument to every call on
     * userBaseAPIService.
     */
    private String access_token;
    boolean isVisible = false;
    /**
     * Adapter position of the most recently clicked item.
     */
    int selectedIndexNo = 0;

    /**
     * Joins the segments with "/" and adds three fixed ones at the end. With the values
     * onCreateView stores this gives
     * "api/v1/mycourses/1/200/null/null/inprogress/null/null/false/recently/null/All/null". A null
     * field would appear as the text "null".
     */
    private String buildURL() {
        return "api/v1/mycourses/" + modelURLVars.getIndex() + "/" + modelURLVars.getPageSize() + "/" + modelURLVars.getFinalCategory() + "/" + modelURLVars.getSearch() + "/" + modelURLVars.getStatus() + "/" + modelURLVars.getCourseType() + "/" + modelURLVars.getFinalSubcategory() + "/" + modelURLVars.getIsShowCatalogue() + "/" + modelURLVars.getSortBy() + "/" + "null" + "/" + "All" + "/" + "null";
    }

    /**
     * onEnrollClick shows the progress bar before calling this, and each callback hides it. Only a
     * 200 marks the course applicable; any other code, or a network failure, marks it not
     * applicable and shows the enroll_fail toast. The flag is set on the same item object that
     * courseDetailsList holds.
     */
    private void enrollForCourse(ModelCourseDetails modelCourseDetails) {
        userBaseAPIService.enrollForCourse(access_token, modelCourseDetails.getCourseId()).enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                progressBar.setVisibility(View.GONE);
                // If the fragment has been detached, getContext() returns null and Toast.makeText
                // throws; this catch drops that.
                try {
                    if (response.code() == 200) {
                        modelCourseDetails.setCourseApplicable(true);
                    } else {
                        modelCourseDetails.setCourseApplicable(false);
                        Toast.makeText(getContext(), R.string.enroll_fail, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                try {
                    progressBar.setVisibility(View.GONE);
                    modelCourseDetails.setCourseApplicable(false);
                    Toast.makeText(getContext(), R.string.enroll_fail, Toast.LENGTH_SHORT).show();
                } catch (Resources.NotFoundException e) {
                    e.getLocalizedMessage();
                }
            }
        });
    }

    /**
     * Requests the in-progress list and rebuilds the adapter and click listener on each load.
     * Three outcomes are handled: a 200 with a body, a 204, and a network failure.
     */
    private void getAllCourses() {
        try {
            // Hidden at the start of every load. Only the 204 branch and the empty-200 branch show
            // it again.
            textNoCourse.setVisibility(View.GONE);
            userBaseAPIService.getCourses(access_token, buildURL()).enqueue(new Callback<List<ModelCourseDetails>>() {
                @Override
                public void onResponse(Call<List<ModelCourseDetails>> call, Response<List<ModelCourseDetails>> response) {
                    try {
                        // Needs both the 200 code and a non-null body. A 200 without a body, or
                        // any code other than 200 and 204, leaves the list and views unchanged
                        // apart from the hidden empty text.
                        if (response.code() == 200 && response.body() != null) {
                            CommonFunctions<List<ModelCourseDetails>> commonFunctions = new CommonFunctions<>();
                            commonFunctions.checkStatusCode(response, getContext());
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                            if (response.body() != null) {
                                if (response.body().size() > 0) {
                                    // A fresh list and adapter are built on each load, so a reload
                                    // from onResume replaces the old items instead of appending to
                                    // them.
                                    courseDetailsList = new ArrayList<>();
                                    courseDetailsList.addAll(response.body());
                                    recyclerCourses.setLayoutManager(linearLayoutManager);
                                    // courseEnrollModule is passed as it is at this moment. Its
                                    // request is enqueued separately just before this one, so it
                                    // may still be null here.
                                    adapterAllCourses = new AdapterAllCourses(getContext(), courseDetailsList, recyclerCourses, "false", courseEnrollModule);
                                    recyclerCourses.setAdapter(adapterAllCourses);
                                    progressBar.setVisibility(View.GONE);
                                    textNoCourse.setVisibility(View.GONE);
                                    recyclerCourses.setVisibility(View.VISIBLE);
                                    if (adapterAllCourses!=null){
                                        adapterAllCourses.setClickListener(new AdapterAllCourses.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(ModelCourseDetails modelCourseDetails, int position, View view) {
                                            // Records the position and stores isCourseApplicable =
                                            // true. commit writes synchronously, and it runs
                                            // before the handler decides how to open the course.
                                            selectedIndexNo = position;
                                            editor.putBoolean("isCourseApplicable", true);
                                            editor.commit();
                                            // The catalogue path runs if either flag is "true".
                                            // With the values onCreateView sets, both are "false",
                                            // so clicks go to the last branch, which opens the
                                            // details for any course.
                                            if (isCatalogueShow.equalsIgnoreCase("true") || modelURLVars.getIsShowCatalogue().equalsIgnoreCase("true")) {
                                                // In catalogue mode a course already marked
                                                // applicable opens its details directly.
                                                if (modelCourseDetails.isCourseApplicable()) {
                                                    // apply shared element transition
                                                    Intent intent = new Intent(getContext(), CourseDetailsNewActivity.class);
                                                    intent.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());
                                                    intent.putExtra("CourseCode", modelCourseDetails.getCode());
                                                    intent.putExtra("CourseTitle", modelCourseDetails.getTitle());
                                                    intent.putExtra("CourseDescription", modelCourseDetails.getDescription());
                                                    intent.putExtra("CourseId", modelCourseDetails.getCourseId());
                                                    intent.putExtra("CourseType", modelCourseDetails.getCourseType());
                                                    intent.putExtra("CourseConfigType", courseEnrollModule.getValue());
                                                    intent.putExtra("IsCourseCourseApplicable", modelCourseDetails.isCourseApplicable());
                                                    // Static flag in SessionStore, set to false before
                                                    // every launch of the details screen from this list.
                                                    SessionStore.isEntryFromCatelog = false;
                                                    intent.putExtra("CourseApprovalStatus", modelCourseDetails.getCourseApprovalStatus());
                                                    // The clicked view and its transition name become
                                                    // the shared element, and the options bundle goes
                                                    // with the intent to startActivity.
                                                    ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), view, ViewCompat.getTransitionName(view));
                                                    startActivity(intent, activityOptions.toBundle());
                                                } else {
                                                    // This condition is true for every value except
                                                    // "DirectAccess", because the last clause alone
                                                    // already covers the others. So an inapplicable
                                                    // course opens only under "DirectAccess"; otherwise
                                                    // the click does nothing beyond the preference
                                                    // write.
                                                    if (courseEnrollModule.getValue().equalsIgnoreCase("SelfEnroll") || courseEnrollModule.getValue().equalsIgnoreCase("TrainingApproval") || courseEnrollModule.getValue().equalsIgnoreCase("NoAccess") || !courseEnrollModule.getValue().equalsIgnoreCase("DirectAccess")) {
                                                    } else {
                                                        // apply shared element transition
                                                        Intent intent = new Intent(getContext(), CourseDetailsNewActivity.class);
                                                        intent.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());
                                                        intent.putExtra("CourseCode", modelCourseDetails.getCode());
                                                        intent.putExtra("CourseTitle", modelCourseDetails.getTitle());
                                                        intent.putExtra("CourseDescription", modelCourseDetails.getDescription());
                                                        intent.putExtra("CourseId", modelCourseDetails.getCourseId());
                                                        intent.putExtra("CourseType", modelCourseDetails.getCourseType());
                                                        intent.putExtra("CourseConfigType", courseEnrollModule.getValue());
                                                        intent.putExtra("IsCourseCourseApplicable", modelCourseDetails.isCourseApplicable());
                                                        SessionStore.isEntryFromCatelog = false;
                                                        intent.putExtra("CourseApprovalStatus", modelCourseDetails.getCourseApprovalStatus());
                                                        ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), view, ViewCompat.getTransitionName(view));
                                                        startActivity(intent, activityOptions.toBundle());
                                                    }
                                                }
                                            } else {
                                                // apply shared element transition
                                                Intent intent = new Intent(getContext(), CourseDetailsNewActivity.class);
                                                intent.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());
                                                intent.putExtra("CourseCode", modelCourseDetails.getCode());
                                                intent.putExtra("CourseTitle", modelCourseDetails.getTitle());
                                                intent.putExtra("CourseDescription", modelCourseDetails.getDescription());
                                                intent.putExtra("CourseId", modelCourseDetails.getCourseId());
                                                intent.putExtra("CourseType", modelCourseDetails.getCourseType());
                                                // courseEnrollModule may not have arrived yet; in
                                                // that case CourseConfigType is sent as null.
                                                intent.putExtra("CourseConfigType", courseEnrollModule != null ? courseEnrollModule.getValue() : null);
                                                intent.putExtra("IsCourseCourseApplicable", modelCourseDetails.isCourseApplicable());
                                                SessionStore.isEntryFromCatelog = false;
                                                intent.putExtra("CourseApprovalStatus", modelCourseDetails.getCourseApprovalStatus());
                                                ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), view, ViewCompat.getTransitionName(view));
                                                startActivity(intent, activityOptions.toBundle());
                                            }
                                        }

                                        @Override
                                        public void onEnrollClick(ModelCourseDetails modelCourseDetails, int position, View view) {
                                            // The bar shown here is hidden again by
                                            // enrollForCourse's callbacks.
                                            progressBar.setVisibility(View.VISIBLE);
                                            enrollForCourse(modelCourseDetails);
                                        }

                                        @Override
                                        public void onRequestClick(ModelCourseDetails modelCourseDetails, int position, View view) {
                                            // requestForCourse also shows the bar itself, and its
                                            // callbacks hide it.
                                            progressBar.setVisibility(View.VISIBLE);
                                            requestForCourse(modelCourseDetails);
                                        }
                                    });
                                    }

                                } else {
                                    progressBar.setVisibility(View.GONE);
                                    // An empty 200 result shows the empty-course text and hides
                                    // any courses from an earlier load.
                                    textNoCourse.setVisibility(View.VISIBLE);
                                    recyclerCourses.setVisibility(View.GONE);
                                }
                            }
                        } else if (response.code() == 204) {
                            // A 204 is treated like an empty list: the empty text shows and the
                            // list is hidden.
                            progressBar.setVisibility(View.GONE);
                            textNoCourse.setVisibility(View.VISIBLE);
                            recyclerCourses.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        progressBar.setVisibility(View.VISIBLE);
                        // Any exception while building the list is logged and reported with the
                        // server_error toast.
                        LogPrint.e(TAG, "Exception--> " + e.toString());
                        Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<List<ModelCourseDetails>> call, Throwable t) {
                    // On a network failure the error is only logged, and the list keeps whatever
                    // an earlier load showed.
                    progressBar.setVisibility(View.GONE);
                    LogPrint.e(TAG, "Exception--> " + t.toString());
                }
            });
        } catch (Exception e) {
            progressBar.setVisibility(View.VISIBLE);
            LogPrint.e(TAG, "Exception--> " + e.toString());
            Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Fills modelCourseCategoryList with an "All Categories" entry of id 0 first, the same value
     * onCreateView uses for category, followed by the server's categories. An empty or missing
     * body leaves the list as it was, which is null before the first success.
     */
    private void getCourseCategories() {
        userBaseAPIService.getCourseCategories(access_token).enqueue(new Callback<List<ModelCourseCategory>>() {
            @Override
            public void onResponse(Call<List<ModelCourseCategory>> call, Response<List<ModelCourseCategory>> response) {
                try {
                    CommonFunctions<List<ModelCourseCategory>> commonFunctions = new CommonFunctions<>();
                    commonFunctions.checkStatusCode(response, getContext());
                    if (response.raw().code() == 200) {
                        if (response.body() != null) {
                            if (response.body().size() > 0) {
                                // A new list is built on each successful response, so repeated
                                // onResume calls do not duplicate the "All Categories" entry.
                                modelCourseCategoryList = new ArrayList<>();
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
                    LogPrint.e("ERROR", "" + t.toString());
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Fetches the course enroll configuration into courseEnrollModule. A non-200 code shows the
     * server_error toast and leaves any earlier value in place.
     */
    private void getEnrollConfiguration() {
        userBaseAPIService.getCourseEnrollConfiguration(access_token).enqueue(new Callback<CourseEnrollModule>() {
            @Override
            public void onResponse(Call<CourseEnrollModule> call, Response<CourseEnrollModule> response) {
                try {
                    if (response != null) {
                        if (response.code() == 200) {
                            // A 200 with an empty body still assigns the field, setting it to
                            // null.
                            courseEnrollModule = response.body();
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(Call<CourseEnrollModule> call, Throwable t) {
                try {
                    // This cast throws ClassCastException for a Throwable that is not an
                    // Exception. That exception is caught by the catch below.
                    Exception exception = (Exception) t;
                    Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } catch (Exception ignore) {
                }

            }
        });
    }

    /**
     * Sends a course request with status "Requested". On a 200 it marks the item as requested and
     * redraws the list; any other code, or a network failure, clears the item's status to "" and
     * shows request_fail.
     */
    private void requestForCourse(ModelCourseDetails modelCourseDetails) {
        progressBar.setVisibility(View.VISIBLE);
        ModelRequestForCourse modelRequestForCourse = new ModelRequestForCourse();
        modelRequestForCourse.setCourseId(modelCourseDetails.getCourseId());
        modelRequestForCourse.setCourseTitle(modelCourseDetails.getTitle());
        modelRequestForCourse.setRequestStatus("Requested");

        // Logs the request body as JSON, through Gson, before it is sent.
        LogPrint.i("Course Request", "--> " + new GsonBuilder().create().toJson(modelRequestForCourse));
        userBaseAPIService.requestForCourse(access_token, modelRequestForCourse).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    if (response.code() == 200) {
                        modelCourseDetails.setCourseApprovalStatus("Requested");
                        // adapterAllCourses is set, because this request only starts from that
                        // adapter's click listener.
                        adapterAllCourses.notifyDataSetChanged();
                        Toast.makeText(getActivity(), "Your request has been sent successfully!", Toast.LENGTH_SHORT).show();
                    } else {
                        modelCourseDetails.setCourseApprovalStatus("");
                        Toast.makeText(getActivity(), R.string.request_fail, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                try {
                    progressBar.setVisibility(View.GONE);
                    modelCourseDetails.setCourseApprovalStatus("");
                    Toast.makeText(getActivity(), R.string.request_fail, Toast.LENGTH_SHORT).show();
                } catch (Resources.NotFoundException e) {
                    e.getLocalizedMessage();
                }

            }
        });

    }

    /**
     * Shows a modal notice with only an OK button. Cancel and outside touch are both turned off,
     * so OK, which dismisses the dialog, is the only way to close it.
     */
    private void showNoInternetDialog() {
        final ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
        // The window wraps its content and has a transparent background, so only the dialog's own
        // layout is visible.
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
     * Public entry point that reloads everything. It checks connectivity again and does nothing
     * when offline. The three calls only enqueue requests, so this returns before any response,
     * and the try covers only errors raised while enqueuing.
     */
    public void getCourseAndCategories() {
        try {
            if (Connectivity.isConnected(getContext())) {
                getEnrollConfiguration();
                getAllCourses();
                getCourseCategories();
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * Runs before onCreateView, so the service and token already exist when onResume starts the
     * requests.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The header is the token type, a space, then the token. If there is no login response
            // the exception is swallowed; the service is built first, so the requests still go
            // out, without a token, and the server's 401 sends the user to sign-in.
            userBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception ignored) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_tab_incourses, container, false);
        ButterKnife.bind(this, rootView);
        category = 0;
        subCategory = 0;
        search = "null";
        status = "null";
        totalCount = 0;
        pageTitle = "";
        // Private preference file. Any code that opens the same file name shares the
        // isCourseApplicable value written on each click.
        preferences = getContext().getSharedPreferences(
                "courseApplicabilityPreference", Context.MODE_PRIVATE);
        editor = preferences.edit();
        // With category 0 both segments become the text "null". A positive id, for example 5,
        // would become "5".
        finalCategory = category == 0 ? "null" : String.valueOf(category);
        finalSubcategory = subCategory == 0 ? "null" : String.valueOf(subCategory);
        modelURLVars = new ModelURLVars();
        courseType = "null";

        // pageTitle was just set to "", so this branch does not run. With category 0 and search
        // "null", the final else runs and gives "false" and "recently".
        if (pageTitle.equalsIgnoreCase("catalogue")) {
            isCatalogueShow = "true";
            sortBy = "a-z";
        } else {
            // This branch sets only isCatalogueShow and leaves sortBy as it was.
            if (category > 0) {
                isCatalogueShow = "true";
            } else if (search != null && !search.equalsIgnoreCase("null") && search.length() > 0) {
                isCatalogueShow = "true";
                sortBy = "undefined";
            } else {
                isCatalogueShow = "false";
                sortBy = "recently";
            }
        }

        modelURLVars.setIndex(index);
        modelURLVars.setPageSize(pageSize);
        modelURLVars.setFinalCategory(finalCategory);
        modelURLVars.setSearch(search);
        // The URL always asks for "inprogress". The status field, set to "null" above, is not used
        // here.
        modelURLVars.setStatus("inprogress");
        modelURLVars.setFinalSubcategory(finalSubcategory);
        modelURLVars.setCourseType(courseType);
        modelURLVars.setIsShowCatalogue(isCatalogueShow);
        modelURLVars.setSortBy(sortBy);
        // Copies the reference, not the object, so later changes to modelURLVars also show through
        // tempValues.
        tempValues = modelURLVars;

        return rootView;
    }

    /**
     * Runs every time the fragment resumes, including on return from the details screen, so the
     * list and configuration are fetched again each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Connectivity.isConnected(getActivity())) {
            getCourseAndCategories();
        }
    }
}
