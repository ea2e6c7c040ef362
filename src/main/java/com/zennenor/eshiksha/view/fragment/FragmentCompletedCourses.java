/*
 * Shows the signed-in user's completed courses in a vertical list, with actions to open a course,
 * enroll in it or request access to it. onCreate builds the API service and the auth header.
 * onCreateView binds the views and fills modelURLVars with fixed filter values, which buildURL
 * turns into the list request path. On each resume with a connection, three asynchronous requests
 * start: the enroll configuration, the course list and the categories. Their replies come back in
 * any order and update shared fields, mainly courseEnrollModule, the adapter and the course list.
 * onCreateView must run before any load, because buildURL reads modelURLVars and the callbacks
 * touch the bound views.
 */
package com.zennenor.eshiksha.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

public class FragmentCompletedCourses extends Fragment {

    private static final String TAG = "FragmentInProgressCourses";

    /**
     * Holds "<token_type> <access_token>", for example "Bearer abc", and is sent as the first
     * argument of every request; it stays null if onCreate could not read a login response.
     */
    private String access_token;

    APIInterface userBaseAPIService;

    @BindView(R.id.recyclerCourses) RecyclerView recyclerCourses;
    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.textNoCourse) AppCompatTextView textNoCourse;
    @BindView(R.id.textPageTitle) AppCompatTextView textPageTitle;

    /**
     * Replaced by a new adapter on each non-empty list load; requestForCourse refreshes whichever
     * adapter is current.
     */
    private AdapterAllCourses adapterAllCourses;
    String jobRolename = "";
    /**
     * With index fixed at 1, only the first page of up to 200 courses is ever requested.
     */
    int pageSize = 200;

    View rootView;

    
    String isCatalogueShow, courseType, finalCategory;
    private String search;
    private String status;
    private String pageTitle;
    private int category;
    private int subCategory;
    String finalSubcategory;
    /**
     * Set at the end of onCreateView to the same object as modelURLVars, so both names then refer
     * to one instance.
     */
    ModelURLVars tempValues = new ModelURLVars();
    boolean isVisible = false;
    int selectedIndexNo = 0;
    String sortBy;
    /**
     * Replaced with a fresh list on every non-empty load, so a new adapter never shares its list
     * with an older one.
     */
    private List<ModelCourseDetails> courseDetailsList = new ArrayList<>();
    /**
     * Filled by getCourseCategories with an "All Categories" entry of id 0, followed by the
     * server's categories.
     */
    private List<ModelCourseCategory> modelCourseCategoryList;

    private int index = 1;
    private int totalCount = 0;

    Dialog dialog;

    /**
     * Filter values built in onCreateView and read by buildURL and passDataToCourseDetails; it is
     * null until the view has been created.
     */
    public ModelURLVars modelURLVars;
    /**
     * Set only by a 200 reply in getEnrollConfiguration. Because that request runs alongside the
     * course list request, the adapter built in getAllCourses may receive null here.
     */
    private CourseEnrollModule courseEnrollModule;

    /**
     * Loads the course list from the path built by buildURL. A 200 reply with a non-empty body
     * shows the list, and an empty body or a 204 reply shows the no-course text. Any other reply
     * hides the progress bar and shows a server error toast.
     */
    private void getAllCourses(){
        try {
            userBaseAPIService.getCourses(access_token,buildURL()).enqueue(new Callback<List<ModelCourseDetails>>() {
                @Override
                public void onResponse(Call<List<ModelCourseDetails>> call, Response<List<ModelCourseDetails>> response) {
                    try {
                        // A 200 reply with a null body fails this test and is not 204, so it ends
                        // in the server error toast.
                        if (response.code() == 200 && response.body()!= null){
                            new CommonFunctions<List<ModelCourseDetails>>().checkStatusCode(response,getContext());
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
                            if (response.body() !=null){
                                if (response.body().size() > 0) {
                                    // A new list and a new adapter are made on each load, so a
                                    // reload after resume fully replaces the rows.
                                    courseDetailsList = new ArrayList<>();
                                    courseDetailsList.addAll(response.body());
                                    recyclerCourses.setLayoutManager(linearLayoutManager);
                                    adapterAllCourses = new AdapterAllCourses(getContext(), courseDetailsList, recyclerCourses, "false", courseEnrollModule);
                                    recyclerCourses.setAdapter(adapterAllCourses);
                                    progressBar.setVisibility(View.GONE);
                                    textNoCourse.setVisibility(View.GONE);
                                    recyclerCourses.setVisibility(View.VISIBLE);
                                    if(adapterAllCourses!=null) {
                                        adapterAllCourses.setClickListener(new AdapterAllCourses.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(ModelCourseDetails item, int position, View view) {
                                                // The row position is kept before the details screen
                                                // opens.
                                                selectedIndexNo = position;
                                                passDataToCourseDetails(item, view);

                                            }

                                            @Override
                                            public void onEnrollClick(ModelCourseDetails item, int position, View view) {
                                                // The spinner shown here is hidden in
                                                // enrollForCourse's response callback.
                                                progressBar.setVisibility(View.VISIBLE);
                                                enrollForCourse(item);
                                            }

                                            @Override
                                            public void onRequestClick(ModelCourseDetails item, int position, View view) {
                                                progressBar.setVisibility(View.VISIBLE);
                                                requestForCourse(item);
                                            }
                                        });
                                    }
                                }else{
                                    progressBar.setVisibility(View.GONE);
                                    // An empty list shows the no-course text and hides any courses
                                    // from an earlier load, on a first load as well.
                                    recyclerCourses.setVisibility(View.GONE);
                                    textNoCourse.setVisibility(View.VISIBLE);
                                }
                            }
                        }else if(response.code() == 204){
                            progressBar.setVisibility(View.GONE);
                            textNoCourse.setVisibility(View.VISIBLE);
                            recyclerCourses.setVisibility(View.GONE);
                        }else{
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        LogPrint.e(TAG, "Exception--> "+e.toString());
                    }
                }
                @Override
                public void onFailure(Call<List<ModelCourseDetails>> call, Throwable t) {
                    // Stops when the fragment is no longer attached, so the getResources call
                    // below cannot throw.
                    if (getActivity() == null) return;
                    progressBar.setVisibility(View.GONE);
                    LogPrint.e(TAG, "Exception--> "+t.toString());
                    Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            progressBar.setVisibility(View.GONE);
            LogPrint.e(TAG, "Exception--> "+e.toString());
            Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches the categories and keeps them only when the reply is 200 with a non-empty body. An
     * empty reply or a failure leaves the previous list, or null, in place.
     */
    private void getCourseCategories(){
        userBaseAPIService.getCourseCategories(access_token).enqueue(new Callback<List<ModelCourseCategory>>() {
            @Override
            public void onResponse(Call<List<ModelCourseCategory>> call, final Response<List<ModelCourseCategory>> response) {
                try {
                    // Unlike getAllCourses, the status check runs on every reply here, before the
                    // 200 test.
                    new CommonFunctions<List<ModelCourseCategory>>().checkStatusCode(response,getActivity());
                    if (response.raw().code() == 200 && response.body()!=null){
                        if(response.body().size() > 0) {
                            modelCourseCategoryList = new ArrayList<>();
                            // The id-0 entry lines up with onCreateView, where category 0 becomes
                            // the "null" filter segment.
                            modelCourseCategoryList.add(new ModelCourseCategory(0,"","All Categories",""));
                            modelCourseCategoryList.addAll(response.body());
                        }
                    }
                } catch (Exception e) {
                    // Any exception is swallowed, and the previous list is kept.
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
     * Fetches the enroll configuration that is later passed to the adapter and to the details
     * screen.
     */
    private void getEnrollConfiguration(){

        userBaseAPIService.getCourseEnrollConfiguration(access_token).enqueue(new Callback<CourseEnrollModule>() {
            @Override
            public void onResponse(Call<CourseEnrollModule> call, Response<CourseEnrollModule> response) {
                try{
                    if (response != null){
                        if (response.code()==200){
                            // The body may still be null on a 200 reply, and that null is stored
                            // as well.
                            courseEnrollModule = response.body();
                        }else{
                            Toast.makeText(getActivity(),getResources().getString(R.string.server_error),Toast.LENGTH_SHORT).show();
                        }
                    }
                    else{
                        Toast.makeText(getActivity(),getResources().getString(R.string.server_error),Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception ignored){
                }
            }
            @Override
            public void onFailure(Call<CourseEnrollModule> call, Throwable t) {
                try {
                    Exception exception = (Exception) t;
                    Toast.makeText(getActivity(),getResources().getString(R.string.server_error),Toast.LENGTH_SHORT).show();
                }catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Enrolls the user in the given course. A 200 reply marks the model applicable; anything else,
     * including a network failure, marks it not applicable and shows the enroll-failed toast.
     */
    private void enrollForCourse(final ModelCourseDetails modelCourseDetails) {
        userBaseAPIService.enrollForCourse(access_token,modelCourseDetails.getCourseId()).enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                // Hidden first, so the spinner goes away even if a later step throws.
                progressBar.setVisibility(View.GONE);
                try{
                    if (response.code()==200){
                        modelCourseDetails.setCourseApplicable(true);
                    }else{
                        modelCourseDetails.setCourseApplicable(false);
                        Toast.makeText(getActivity(),R.string.enroll_fail,Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception ignored){
                }
            }
            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                try {
                    modelCourseDetails.setCourseApplicable(false);
                    Toast.makeText(getActivity(), R.string.enroll_fail, Toast.LENGTH_SHORT).show();
                }catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The token line throws if no login response is stored; the exception is swallowed.
            // The service is built first, so the requests still go out, without a token, and the
            // server's 401 sends the user to sign-in.
            userBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated and bound again each time the view is created, so the filter
        // fields below are reset on every creation.
        rootView = inflater.inflate(R.layout.frag_tab_allcourses, container, false);
        ButterKnife.bind(this, rootView);
        category =0 ;
        subCategory = 0;
        // The literal text "null" is used as the search value, so it becomes a path segment, and
        // the search test below treats it as no search.
        search = "null";
        status = "null";
        totalCount = 0;
        pageTitle = "";
        // The private preferences file opened here is written in passDataToCourseDetails; the
        // editor is kept for that method.
        preferences = getContext().getSharedPreferences("courseApplicabilityPreference",Context.MODE_PRIVATE);
        editor = preferences.edit();
        // Category and subcategory are both 0 at this point, so both filters resolve to "null".
        if (category == 0 ){
            finalCategory = "null";
        }else{
            finalCategory = String.valueOf(category);
        }
        if(subCategory == 0){
            finalSubcategory = "null";
        }else{
            finalSubcategory = String.valueOf(subCategory);
        }
        modelURLVars = new ModelURLVars();
        courseType = "null";
        // The page title is "", so this branch is skipped. With category 0 and search "null", the
        // final else sets isCatalogueShow to "false" and sortBy to "recently".
        if (pageTitle.equalsIgnoreCase("catalogue")){
            isCatalogueShow = "true";
           sortBy = "a-z";
        }else{
            if (category > 0){
                isCatalogueShow = "true";
            }else{
                if (search != null && !search.equalsIgnoreCase("null") && search.length() > 0){
                    isCatalogueShow = "true";
                    sortBy = "undefined";
                }else{
                    isCatalogueShow = "false";
                    sortBy = "recently";
                }
            }
        }
        modelURLVars.setIndex(index);
        modelURLVars.setPageSize(pageSize);
        modelURLVars.setFinalCategory(finalCategory);
        modelURLVars.setSearch(search);
        // The status segment is always "completed"; the status field is not used here.
        modelURLVars.setStatus("completed");
        modelURLVars.setFinalSubcategory(finalSubcategory);
        modelURLVars.setCourseType(courseType);
        modelURLVars.setIsShowCatalogue(isCatalogueShow);
        modelURLVars.setSortBy(sortBy);

        tempValues = modelURLVars;

        return rootView;
    }

    /**
     * Opens CourseDetailsNewActivity for the clicked course, with a shared-element transition from
     * the clicked row view. It first writes isCourseApplicable as true, using commit, which writes
     * to disk before returning. The first branch runs when neither catalogue flag is "true", which
     * is the case for the values set in onCreateView. The second branch also sends
     * isEnteredFromCourseLibrary.
     */
    private void passDataToCourseDetails(ModelCourseDetails modelCourseDetails, View view) {
        editor.putBoolean("isCourseApplicable",true);
        editor.commit();
        if (!isCatalogueShow.equalsIgnoreCase("true") && !modelURLVars.getIsShowCatalogue().equalsIgnoreCase("true")){
            Intent courseDetailsIntent = new Intent(getActivity(), CourseDetailsNewActivity.class);
            courseDetailsIntent.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());
            courseDetailsIntent.putExtra("CourseCode", modelCourseDetails.getCode());
            courseDetailsIntent.putExtra("CourseTitle", modelCourseDetails.getTitle());
            courseDetailsIntent.putExtra("CourseDescription", modelCourseDetails.getDescription());
            courseDetailsIntent.putExtra("CourseId", modelCourseDetails.getCourseId());
            courseDetailsIntent.putExtra("CourseType", modelCourseDetails.getCourseType());
            // No config type is passed if the enroll configuration has not arrived yet or its
            // reply was not 200.
            courseDetailsIntent.putExtra("CourseConfigType", courseEnrollModule != null ? courseEnrollModule.getValue() : null);
            courseDetailsIntent.putExtra("IsCourseCourseApplicable", modelCourseDetails.isApplicable());
            // The session flag is cleared before launch in both branches.
            SessionStore.isEntryFromCatelog = false;
            courseDetailsIntent.putExtra("CourseApprovalStatus", modelCourseDetails.getCourseApprovalStatus());
            // The clicked view's transition name ties the shared-element animation to the matching
            // view in the details screen.
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), view, ViewCompat.getTransitionName(view));
            startActivity(courseDetailsIntent, options.toBundle());
        }else{
            Intent courseDetailsIntent = new Intent(getActivity(), CourseDetailsNewActivity.class);
            courseDetailsIntent.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());
            courseDetailsIntent.putExtra("CourseCode", modelCourseDetails.getCode());
            courseDetailsIntent.putExtra("CourseTitle", modelCourseDetails.getTitle());
            courseDetailsIntent.putExtra("CourseDescription", modelCourseDetails.getDescription());
            courseDetailsIntent.putExtra("CourseId", modelCourseDetails.getCourseId());
            courseDetailsIntent.putExtra("CourseType", modelCourseDetails.getCourseType());
            courseDetailsIntent.putExtra("CourseConfigType", courseEnrollModule.getValue());
            courseDetailsIntent.putExtra("IsCourseCourseApplicable", modelCourseDetails.isApplicable());
            courseDetailsIntent.putExtra("CourseApprovalStatus", modelCourseDetails.getCourseApprovalStatus());
            SessionStore.isEntryFromCatelog = false;
            courseDetailsIntent.putExtra("isEnteredFromCourseLibrary",true);
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), view, ViewCompat.getTransitionName(view));
            startActivity(courseDetailsIntent, options.toBundle());
        }
    }

    /**
     * Sends a course access request with status "Requested". A 200 reply sets the model's approval
     * status to "Requested" and refreshes the list. Any other reply, or a failure, clears the
     * status to "" and shows the request-failed toast.
     */
    private void requestForCourse(final ModelCourseDetails modelCourseDetails) {
        progressBar.setVisibility(View.VISIBLE);

        ModelRequestForCourse modelRequestForCourse = new ModelRequestForCourse();
        modelRequestForCourse.setCourseId(modelCourseDetails.getCourseId());
        modelRequestForCourse.setCourseTitle(modelCourseDetails.getTitle());
        modelRequestForCourse.setRequestStatus("Requested");
        // This JSON is built only for the log line; the request object itself is passed to
        // requestForCourse below.
        GsonBuilder jsonHelper = new GsonBuilder();
        String json = jsonHelper.create().toJson(modelRequestForCourse);
        LogPrint.i("Course Request", "--> " + json);
        userBaseAPIService.requestForCourse(access_token,modelRequestForCourse).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Hidden before the reply is handled, so an exception below does not leave it
                // spinning.
                progressBar.setVisibility(View.GONE);
                try{
                    if (response.code()==200){
                        modelCourseDetails.setCourseApprovalStatus("Requested");
                        adapterAllCourses.notifyDataSetChanged();
                        Toast.makeText(getActivity(),"Your request has been sent successfully!",Toast.LENGTH_SHORT).show();
                    }else{
                        modelCourseDetails.setCourseApprovalStatus("");
                        Toast.makeText(getActivity(),R.string.request_fail, Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception ignored){
                }
            }
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                try {
                    modelCourseDetails.setCourseApprovalStatus("");
                    Toast.makeText(getActivity(), R.string.request_fail, Toast.LENGTH_SHORT).show();
                }catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }
        });
    }

    /**
     * Both are set in onCreateView and used by passDataToCourseDetails, so a click cannot come
     * before the view exists.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    @Override
    public void onResume() {
        super.onResume();
        if (Connectivity.isConnected(getActivity())) {
            getCourseAndCategories();
        }
    }

    /**
     * Builds a one-button alert that cannot be cancelled with back or an outside touch; only its
     * OK button dismisses it.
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
        // The window layout and background are set on the dialog before show, with a transparent
        // background so the dialog's own layout gives its shape.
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
     * Joins the filters into the list request path. With the values set in onCreateView, it yields
     * "api/v1/mycourses/1/200/null/null/completed/null/null/false/recently/null/All/null". The
     * last three segments are fixed.
     */
    private String buildURL() {
        return "api/v1/mycourses/" + modelURLVars.getIndex() + "/" +
                modelURLVars.getPageSize() + "/" +
                modelURLVars.getFinalCategory() + "/" +
                modelURLVars.getSearch() + "/" +
                modelURLVars.getStatus() + "/" +
                modelURLVars.getCourseType() + "/" +
                modelURLVars.getFinalSubcategory() + "/" +
                modelURLVars.getIsShowCatalogue() + "/" +
                modelURLVars.getSortBy() + "/" +
                "null" + "/" +
                "All" + "/" +
                "null";
    }

    /**
     * The three requests start in this order, but each reply is handled whenever it arrives.
     * Connectivity is checked again here because this method is public and can be called directly.
     */
    public void getCourseAndCategories(){
        if (Connectivity.isConnected(getActivity())) {
            getEnrollConfiguration();
            try {
                getAllCourses();
            }catch (Exception ignored){
            }
            getCourseCategories();
        }
    }
}
