/*
 * Shows the courses of one category in a vertical list. onCreate binds the views, adds the toolbar
 * back arrow and reads the page title and category ids from the launching intent. It then builds
 * the authorization header and the Retrofit service and, when online, calls getCourseAndCategories
 * with the status Assigned. That call starts two independent requests: one for the enrollment
 * configuration, stored in courseEnrollModule, and one for the course list, which fills
 * modelCourseDetailsArrayList and the RecyclerView or shows the empty-state text. Both requests
 * read access_token and courseBaseAPIService, so those must be set before either starts.
 */
package com.zennenor.eshiksha.view;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterCourseSubcateCourseNameList;
import com.zennenor.eshiksha.model.CourseEnrollModule;
import com.zennenor.eshiksha.model.ModelCourseDetails;
import com.zennenor.eshiksha.model.ModelURLVars;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityCategoryCourseNameList extends ActivityBase {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.hourstext)
    AppCompatTextView hoursText;

    @BindView(R.id.no_subcategory)
    AppCompatTextView noSubcategoryAvailable;

    @BindView(R.id.recyclerviewcatcourselist)
    RecyclerView recyclerViewCategory;

    /**
     * Supplies the sort-by path segment; it is created fresh in onCreate, so the sort used is
     * whatever a new ModelURLVars returns.
     */
    public ModelURLVars modelURLVars;
    /**
     * Backing list handed to the adapter; responses are appended to it and it is never cleared.
     */
    private List<ModelCourseDetails> modelCourseDetailsArrayList = new ArrayList<>();
    private AdapterCourseSubcateCourseNameList adapterCourseSubcateCourseNameList;
    /**
     * Zero stands for no category and is what onCreate stores when the intent lacks the key.
     */
    private int category = 0;
    private int subCategory = 0;
    private String status = "";
    private String search = "";
    private int index = 1;
    private int totalCount = 0;

    private String pageTitle = "";
    private String finalCategory = "";
    private String finalSubcategory = "";
    APIInterface courseBaseAPIService;
    private String access_token;
    private androidx.recyclerview.widget.DividerItemDecoration itemDecorator;
    private androidx.recyclerview.widget.DividerItemDecoration itemDecoratorSubCategory;
    private ModelCourseDetails modelCourseDetails;
    private CourseEnrollModule courseEnrollModule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitycateg_coursenamel_ist);

        // Must follow setContentView so the bound ids exist in the inflated layout.
        ButterKnife.bind(this);

        modelURLVars = new ModelURLVars();

        // FLAG_SECURE keeps the window out of screenshots and non-secure displays whenever the
        // app-wide switch is on.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }


        setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar may return null; any failure here only loses the back-arrow styling
        // and is ignored.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception e) {
        }


        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

        // Each extra falls back to an empty title or to 0 when its key is absent.
        if (getIntent().getExtras().containsKey("PageTitle")) {
            pageTitle = getIntent().getExtras().getString("PageTitle");
        } else {
            pageTitle = "";
        }
        toolbar.setTitle(pageTitle);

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

        // A zero id becomes the literal text null, the same placeholder the request path uses for
        // unset segments.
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


        try {
            // The header value is the token type, a space, then the token; for example, type
            // Bearer and token abc give Bearer abc. If there is no stored login response, the
            // exception is swallowed and access_token and courseBaseAPIService stay null.
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        } catch (Exception e) {
            e.getLocalizedMessage();
        }

        // When offline, no request is made; the list stays empty and only a toast is shown.
        if (Connectivity.isConnected(this)) {
            getCourseAndCategories("Assigned");
        } else {
            Toast.makeText(this, "Please connect to network", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Only category, sort-by and status vary here. With category 5 and status Assigned, the result
     * is api/v1/mycourses/1/200/5/null/null/null/null/true/{sortBy}/null/Assigned/null/null. A
     * zero category goes in as 0.
     */
    private String buildURL(String status) {
        String url = "api/v1/mycourses/1/200/" + category + "/null/null/null/null/true/" + modelURLVars.getSortBy() + "/" +
                "null" + "/" + status + "/null/null";
        return url;
    }

    private void getCourses(String status) throws Exception {
        try {
            final String accesstoken = access_token;
            // The request runs asynchronously, and Retrofit delivers the callback later on the
            // main thread, so views are updated directly inside it.
            courseBaseAPIService.getCourses(accesstoken, buildURL(status)).enqueue(new Callback<List<ModelCourseDetails>>() {
                @Override
                public void onFailure(Call<List<ModelCourseDetails>> call, Throwable t) {

                    try {
                        LogPrint.e("ERROR", "" + t.toString());
                        Toast.makeText(ActivityCategoryCourseNameList.this, R.string.server_error, Toast.LENGTH_SHORT).show();

                    } catch (Exception e) {
                        e.getLocalizedMessage();
                    }
                }

                @Override
                public void onResponse(Call<List<ModelCourseDetails>> call, Response<List<ModelCourseDetails>> response) {
                    try {

                        CommonFunctions<List<ModelCourseDetails>> commonFunctions = new CommonFunctions<>();
                        // Runs the shared status-code check on every response before the body is
                        // read; the body checks below still run afterwards.
                        commonFunctions.checkStatusCode(response, ActivityCategoryCourseNameList.this);

                        if (response.body() != null) {


                            // An empty list changes nothing on screen: neither the list nor the
                            // no-subcategory text is toggled.
                            if (response.body().size() > 0) {

                                // Appends rather than replaces, then builds a new adapter and
                                // layout manager over the same list, so each successful response
                                // rebinds the whole RecyclerView.
                                modelCourseDetailsArrayList.addAll(response.body());
                                noSubcategoryAvailable.setVisibility(View.GONE);

                                //set the  Category Adapter
                                final LinearLayoutManager mLayoutManager = new LinearLayoutManager(ActivityCategoryCourseNameList.this, RecyclerView.VERTICAL, false);
                                adapterCourseSubcateCourseNameList = new AdapterCourseSubcateCourseNameList(ActivityCategoryCourseNameList.this, modelCourseDetailsArrayList);
                                recyclerViewCategory.setLayoutManager(mLayoutManager);
                                recyclerViewCategory.setAdapter(adapterCourseSubcateCourseNameList);
                                recyclerViewCategory.setVisibility(View.VISIBLE);
                            }

                        } else {
                            //no Category
                            recyclerViewCategory.setVisibility(View.GONE);
                            // A null body, which Retrofit gives for non-2xx responses, swaps the
                            // list for the empty-state text.
                            noSubcategoryAvailable.setVisibility(View.VISIBLE);


                        }
                    } catch (Exception e) {
                        // Any exception while handling the response, including one from the status
                        // check, ends in the generic server-error toast.
                        Toast.makeText(ActivityCategoryCourseNameList.this, R.string.server_error, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            e.getLocalizedMessage();
        }

    }

    /**
     * Fetches the enrollment settings with the same token. Only a 200 response stores its body in
     * courseEnrollModule; any other code or a failure shows the server-error toast.
     */
    private void getEnrollConfiguration() {
        try {

            courseBaseAPIService.getCourseEnrollConfiguration(access_token).enqueue(new Callback<CourseEnrollModule>() {
                @Override
                public void onResponse(Call<CourseEnrollModule> call, Response<CourseEnrollModule> response) {
                    try {
                        if (response != null) {
                            if (response.code() == 200) {
                                courseEnrollModule = response.body();
                            } else {
                                Toast.makeText(ActivityCategoryCourseNameList.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();

                            }
                        } else {
                            Toast.makeText(ActivityCategoryCourseNameList.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure(Call<CourseEnrollModule> call, Throwable t) {
                    try {
                        Toast.makeText(ActivityCategoryCourseNameList.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();

                    } catch (Resources.NotFoundException e) {

                    }
                }
            });
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }


    /**
     * The argument is the course status placed in the path, not a URL. Both requests are enqueued
     * back to back with no ordering between their callbacks, and errors raised while starting the
     * course request are ignored.
     */
    public void getCourseAndCategories(String URL) {

        // Repeats the connectivity check so that callers other than onCreate are covered; when
        // offline it does nothing and shows no message.
        if (Connectivity.isConnected(this)) {
            getEnrollConfiguration();
            try {
                getCourses(URL);
            } catch (Exception e) {
            }


        }

    }




}
