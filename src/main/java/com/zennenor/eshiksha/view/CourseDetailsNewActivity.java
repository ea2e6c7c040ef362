/*
 * Shows a course's details, or a development plan's, as a fragment placed in courseContainer from
 * data fetched with Retrofit. onCreate reads the launch extras to fix the course id and the mode:
 * notification, prerequisite, development plan or normal course. When Connectivity reports a
 * connection, it then starts the assessment-percentage lookup and a first load that builds the
 * fragment. onResume reloads each time. For normal courses it also registers a receiver whose
 * broadcasts force a full rebuild, and onPause unregisters it. The loaded model is kept in a
 * field, and onDestroy broadcasts its status on "course_list_refresh".
 */
package com.zennenor.eshiksha.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelBlobStorageStatus;
import com.zennenor.eshiksha.model.ModelCourseDetails;
import com.zennenor.eshiksha.model.ModelDevelopmentPlansMainResponse;
import com.zennenor.eshiksha.model.ModelDevelopmentPlansRequest;
import com.zennenor.eshiksha.model.ModelDevelopmentPlansResponse;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;
import com.zennenor.eshiksha.view.fragment.FragmentCourseDetails;
import com.zennenor.eshiksha.view.fragment.FragmentDevPlanCourseDetails;
import com.google.android.material.tabs.TabLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseDetailsNewActivity extends ActivityBase {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.container)
    ViewPager mViewPager;

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.courseNotAvailable)
    AppCompatTextView mCourseNotAvailable;

    @BindView(R.id.courseContainer)
    FrameLayout courseContainer;

    /**
     * Created only in setTabs, which is the only place the pager gets an adapter.
     */
    private SectionsPagerAdapter mSectionsPagerAdapter;
    /**
     * Latest course details from a successful getCourseModules response, with courseurl copied in;
     * onDestroy reads its status.
     */
    public ModelCourseDetails modelCourseDetails;
    /**
     * First plan of the latest non-empty getSubCourses response; stays null until such a response
     * arrives.
     */
    public ModelDevelopmentPlansResponse modelDevelopmentPlansResponse;
    /**
     * Overwritten from the "isCourseApplicable" preference before every module load, using the
     * current value as the default; setTabs uses it to decide whether any tabs are added.
     */
    public boolean isCourseApplicable = false;
    public boolean isPreAssessmentEnabled;
    public boolean isAssessmentEnabled;
    public boolean isFeedbackEnabled;
    public boolean isCertificateEnabled;
    public boolean isOjtEnabled;
    public boolean isAssignmentEnabled = false;
    public boolean isAdaptiveLearning;
    public boolean isNotification;
    APIInterface courseBaseAPIService;
    APIInterface apiInterface;
    /**
     * Page count for the pager, starting at 1 for the details page. setTabs adds one for modules
     * and one for sections, so a course with both reaches 3.
     */
    int numberOfTabs = 1;
    private int courseId;
    private String thumbnail = "";
    private String courseCode = "";
    private String courseType = "";
    private String courseTitle = "";
    private String courseDescription = "";
    public String courseConfigType = "";
    public String courseurl = "";
    private boolean isModuleAttached = false;
    private boolean isSectionAttached = false;
    public boolean isEnteredFromCourseLibrary = false;
    /**
     * Authorization value built as token type, a space and the access token, for example "Bearer
     * abc"; the course calls send it.
     */
    String access_token;
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    /**
     * These three flags are static, so they are shared by every instance. This activity only sets
     * them, and keeps the earlier value when the matching extra is absent.
     */
    public static boolean FromExternal = false;
    public static boolean isFromRecommended = false;
    public static boolean isfromPreReq = false;
    /**
     * Picks the development-plan path: getSubCourses and FragmentDevPlanCourseDetails instead of
     * getCourseModules, and no applicability receiver.
     */
    boolean dev_plan = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_details_new);
        ButterKnife.bind(this);
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            // FLAG_SECURE stops screenshots and screen recording of this window while the setting
            // is on.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        // If no action bar is available, the exception is swallowed and the screen shows without
        // the back arrow.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception e) {
        }

        sharedpreferences = getSharedPreferences("courseApplicabilityPreference", Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();
        // Builds the course and user API clients and the authorization value from SessionStore;
        // any exception here is swallowed and leaves the fields unset.
        try {
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            apiInterface = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
        // The extras are checked in order and the first match wins: notification, then
        // prerequisite, then the normal or dev-plan keys. The activity must be started with
        // extras, because getExtras() is called without a null check.
        if (getIntent().getExtras().containsKey("isNotification")) {
            isNotification = true;
            // Notifications send the id as a string under "CourseID", so "42" becomes 42; a
            // non-numeric value throws NumberFormatException.
            courseId = Integer.parseInt(getIntent().getExtras().getString("CourseID"));
        } else if (getIntent().getExtras().containsKey("fromPreReq")) {
            isfromPreReq = true;
            // Prerequisite launches send an int under "CourseID", while the other paths use
            // "CourseId".
            courseId = getIntent().getExtras().getInt("CourseID");
        } else {
            if (getIntent().getExtras().containsKey("dev_plan")) {
                dev_plan = getIntent().getExtras().getBoolean("dev_plan");
            }
            // The dev-plan branch reads only thumbnail, code, title, description and id;
            // courseType, courseConfigType and courseurl keep their empty defaults.
            if (dev_plan) {
                if (getIntent().getExtras().containsKey("ThumbnailPath")) {
                    thumbnail = getIntent().getExtras().getString("ThumbnailPath");
                }
                courseCode = getIntent().getExtras().getString("CourseCode");
                courseTitle = getIntent().getExtras().getString("CourseTitle");
                courseDescription = getIntent().getExtras().getString("CourseDescription");
                courseId = getIntent().getExtras().getInt("CourseId");
            } else {

                if (getIntent().getExtras().containsKey("ThumbnailPath")) {
                    thumbnail = getIntent().getExtras().getString("ThumbnailPath");
                }
                courseCode = getIntent().getExtras().getString("CourseCode");
                courseTitle = getIntent().getExtras().getString("CourseTitle");
                courseDescription = getIntent().getExtras().getString("CourseDescription");
                courseId = getIntent().getExtras().getInt("CourseId");
                courseType = getIntent().getExtras().getString("CourseType");
                courseConfigType = getIntent().getExtras().getString("CourseConfigType");
                isEnteredFromCourseLibrary = getIntent().getBooleanExtra("isEnteredFromCourseLibrary", false);
                if (getIntent().getExtras().containsKey("fromRecommended")) {
                    isFromRecommended = getIntent().getExtras().getBoolean("fromRecommended", false);
                }
                if (getIntent().getExtras().containsKey("FromExternal")) {
                    FromExternal = getIntent().getExtras().getBoolean("FromExternal", false);
                }
                if (getIntent().getExtras().containsKey("courseurl")) {
                    // Copied into every loaded ModelCourseDetails through setCourseURL.
                    courseurl = getIntent().getExtras().getString("courseurl", "");
                }
            }
        }
        // Without a connection, onCreate loads nothing; onResume still loads without checking.
        if (Connectivity.isConnected(CourseDetailsNewActivity.this)) {
            getAssessmentPercentageStatus();
            // If tabs already exist, they are cleared and the details are reset to an empty model.
            if (tabLayout.getTabCount() > 0) {
                tabLayout.removeAllTabs();
                modelCourseDetails = new ModelCourseDetails();
            }
            mProgressBar.setVisibility(View.VISIBLE);

            try {
                // The first load passes isRefresh=false, so it sets buildPending and builds the
                // details fragment when it succeeds.
                if (dev_plan) {
                    getSubCourses();
                } else {
                    getCourseModules(false);
                }
            } catch (Exception e) {
                e.getLocalizedMessage();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Only sent when a model with a non-null status was loaded, and limited to this app's
        // package. Dev-plan screens add dev_plan=true so receivers can tell the two kinds apart.
        Intent intent = new Intent("course_list_refresh");
        if (dev_plan) {
            if (modelDevelopmentPlansResponse != null && modelDevelopmentPlansResponse.getStatus() != null) {
                intent.putExtra("ProgressStatus", modelDevelopmentPlansResponse.getStatus());
                intent.putExtra("dev_plan",true);
                intent.setPackage(getApplicationContext().getPackageName());
                sendBroadcast(intent);
            }
        }else {
            if (modelCourseDetails != null && modelCourseDetails.getStatus() != null) {
                intent.putExtra("ProgressStatus", modelCourseDetails.getStatus());
                intent.setPackage(getApplicationContext().getPackageName());
                sendBroadcast(intent);
            }
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Mirrors onResume, which registers the receiver only for normal courses. The try absorbs
        // the IllegalArgumentException thrown when the receiver is not registered, for example
        // when registration itself failed.
        if (!dev_plan) {
            try {
                unregisterReceiver(courseApplicableReceiver);
            } catch (Exception e) {
                e.getLocalizedMessage();
            }
        }
    }

    private void getAssessmentPercentageStatus() {
        // Builds its own authorization value from SessionStore rather than using the field.
        String access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        apiInterface.getAssessmentPercentageStatus(access_token).enqueue(new Callback<ModelBlobStorageStatus>() {
            @Override
            public void onResponse(Call<ModelBlobStorageStatus> call, Response<ModelBlobStorageStatus> response) {
                try {
                    if (response.code() == 200 && response.body() != null) {
                        // matches treats "No" as a regular expression that must cover the whole
                        // string. So only exactly "No" gives false; "no" or "Yes" give true. A
                        // null status throws, is caught, and leaves the flag unchanged.
                        if (response.body().getStorageStatus().matches("No")) {
                            SessionStore.assessmentPercentageStatus = false;
                        } else {
                            SessionStore.assessmentPercentageStatus = true;
                        }
                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }

            // On failure SessionStore.assessmentPercentageStatus keeps its previous value.
            @Override
            public void onFailure(Call<ModelBlobStorageStatus> call, Throwable t) {
            }
        });
    }

    /**
     * Reloads on every resume, so onCreate followed by onResume requests the modules twice. This
     * call passes isRefresh=true, which broadcasts a refresh instead of replacing the fragment,
     * unless no fragment is shown yet, in which case it creates one.
     */
    @Override
    protected void onResume() {
        mProgressBar.setVisibility(View.VISIBLE);
        try {
            // The course client and authorization value are rebuilt from SessionStore on every
            // resume, so each load uses the current session token.
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            try {
                if (dev_plan) {
                    getSubCourses();
                } else {
                    // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts from this app;
                    // registration here pairs with unregistration in onPause.
                    registerReceiver(courseApplicableReceiver, new IntentFilter("CourseApplicableReceiver"),Context.RECEIVER_NOT_EXPORTED);
                    getCourseModules(true);
                }
            } catch (Exception e) {
                e.getLocalizedMessage();
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
        super.onResume();
    }

    /**
     * Each "CourseApplicableReceiver" broadcast reloads with isRefresh=false, so the details
     * fragment is replaced by a new one built from fresh data and the current applicability
     * preference.
     */
    private BroadcastReceiver courseApplicableReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                getCourseModules(false);
            } catch (Exception e) {
                e.getLocalizedMessage();
            }
        }
    };

    /** True while a load that builds the details fragment (isRefresh=false) is on its way. */
    private boolean buildPending;

    /**
     * Queues the module request and handles the result on its callback. A success stores the body
     * and either builds the fragment or broadcasts a refresh. A failure only hides the spinner.
     * Example: onCreate's build load is still pending when onResume's refresh returns.
     * buildPending is true, so the refresh only broadcasts, and the build load then creates the
     * fragment.
     */
    private void getCourseModules(boolean isRefresh) throws Exception {
        if (!isRefresh) buildPending = true;
        isCourseApplicable = sharedpreferences.getBoolean("isCourseApplicable", isCourseApplicable);
        courseBaseAPIService.getCourseModules(access_token, courseId).enqueue(new Callback<ModelCourseDetails>() {
            @Override
            public void onResponse(Call<ModelCourseDetails> call, Response<ModelCourseDetails> response) {
                try {
                    if (!isRefresh) buildPending = false;
                    mProgressBar.setVisibility(View.GONE);
                    CommonFunctions commonFunctions = new CommonFunctions();
                    commonFunctions.checkStatusCode(response, CourseDetailsNewActivity.this);
                    // A non-200 status or an empty body shows the not-available text and keeps the
                    // previous modelCourseDetails.
                    if ((response.body() != null && response.raw().code() == 200)) {
                        modelCourseDetails = response.body();
                        modelCourseDetails.setCourseURL(courseurl);
                        mCourseNotAvailable.setVisibility(View.GONE);

                        // A refresh while no details fragment is shown yet and no load that builds
                        // one is still on its way (the first load was skipped or failed) creates
                        // the fragment instead.
                        getSupportFragmentManager().executePendingTransactions();
                        // Pending transactions are run just before this check, so a replace
                        // committed by an earlier build is already found and not taken as missing.
                        if (!isRefresh || (!buildPending && getSupportFragmentManager().findFragmentById(R.id.courseContainer) == null)) {
                            navigateToCourseDetails(modelCourseDetails);
                        } else {
                            // Leaves the shown fragment in place and only announces new data,
                            // limited to this app's package.
                            Intent intent = new Intent("value_changed_refresh");
                            intent.setPackage(getApplicationContext().getPackageName());
                            sendBroadcast(intent);
                        }
                    } else {
                        mCourseNotAvailable.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {
                    e.getLocalizedMessage();
                }

            }

            @Override
            public void onFailure(Call<ModelCourseDetails> call, Throwable t) {
                try {
                    // A failed build load clears buildPending, so a later refresh that finds the
                    // container empty builds the fragment itself.
                    if (!isRefresh) buildPending = false;
                    mProgressBar.setVisibility(View.GONE);

                } catch (Exception e) {
                    e.getLocalizedMessage();
                }

            }
        });
    }

    /**
     * Requests page 1 with page size 1, filtered by the plan id built from courseId, and uses only
     * the first entry. Every successful non-empty response replaces the fragment, including the
     * one from onResume.
     */
    private void getSubCourses() throws Exception {
        try {
            ModelDevelopmentPlansRequest modelDevelopmentPlansRequest = new ModelDevelopmentPlansRequest();
            modelDevelopmentPlansRequest.setPage(1);
            modelDevelopmentPlansRequest.setPageSize(1);
            modelDevelopmentPlansRequest.setSearch("");
            modelDevelopmentPlansRequest.setDevPlanID(String.valueOf(courseId));
            // The spinner is hidden before the request is queued, so no progress is shown while
            // the request is pending.
            mProgressBar.setVisibility(View.GONE);
            courseBaseAPIService.getDevelopmentplans(access_token, modelDevelopmentPlansRequest).enqueue(new Callback<ModelDevelopmentPlansMainResponse>() {
                @Override
                public void onResponse(Call<ModelDevelopmentPlansMainResponse> call, Response<ModelDevelopmentPlansMainResponse> response) {
                    try {
                        mProgressBar.setVisibility(View.GONE);
                        if (response.body() != null) {
                            ModelDevelopmentPlansMainResponse plansResponse = response.body();
                            // An empty list leaves the model and the container unchanged. A null
                            // list throws, and the catch only hides the spinner.
                            if (plansResponse.getModelDevelopmentPlansResponseList().size() > 0) {
                                modelDevelopmentPlansResponse = plansResponse.getModelDevelopmentPlansResponseList().get(0);
                                navigateToDevPlansCourseDetails(plansResponse.getModelDevelopmentPlansResponseList().get(0));
                            }
                        }
                    } catch (Exception e) {
                        mProgressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<ModelDevelopmentPlansMainResponse> call, Throwable t) {
                    try {
                        mProgressBar.setVisibility(View.GONE);
                        LogPrint.e("ERROR", "" + t.toString());
                    } catch (Exception e) {
                        e.getLocalizedMessage();
                    }

                }
            });
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    /**
     * Each page is a new FragmentCourseDetails with no arguments, whatever the position. getCount
     * reads numberOfTabs every time it is called, so that count must match the tabs added.
     */
    public class SectionsPagerAdapter extends FragmentStatePagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return new FragmentCourseDetails();
        }

        @Override
        public int getCount() {
            return numberOfTabs;
        }
    }

    /**
     * Replaces whatever is in courseContainer with a new details fragment, passing the model under
     * "courseDetails" with dev_plan=false. commit() runs later, which is why getCourseModules
     * executes pending transactions before looking up the container.
     */
    private void navigateToCourseDetails(ModelCourseDetails modelCourseDetails) {

        Bundle args = new Bundle();
        Fragment fragment = new FragmentCourseDetails();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        args.putParcelable("courseDetails", modelCourseDetails);
        args.putBoolean("dev_plan", false);
        fragment.setArguments(args);
        transaction.replace(R.id.courseContainer, fragment);
        transaction.commit();
    }

    /**
     * Uses the same "courseDetails" key, but holds a development plan, and passes no dev_plan
     * flag.
     */
    private void navigateToDevPlansCourseDetails(ModelDevelopmentPlansResponse developmentPlan) {

        Bundle args = new Bundle();
        Fragment fragment = new FragmentDevPlanCourseDetails();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        args.putParcelable("courseDetails", developmentPlan);
        fragment.setArguments(args);
        transaction.replace(R.id.courseContainer, fragment);
        transaction.commit();
    }

    /**
     * Inflates the details tab every time, but adds tabs only when the course is applicable. For
     * example, with 2 modules and no sections it adds two tabs and raises numberOfTabs from 1 to
     * 2. When applicable, modelCourseDetails must hold non-null module and section lists.
     */
    private void setTabs() {

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = layoutInflater.inflate(R.layout.tab_view_parent, null, false);
        AppCompatTextView textView = view.findViewById(R.id.tabText);
        textView.setText(getResources().getString(R.string.courseDetailsText));
        if (isCourseApplicable) {
            tabLayout.addTab(tabLayout.newTab().setCustomView(view));
            if (modelCourseDetails.getModulesList().size() > 0) {
                isModuleAttached = true;
                View moduleView = layoutInflater.inflate(R.layout.tab_view_parent, null, false);
                AppCompatTextView textViewModule = moduleView.findViewById(R.id.tabText);
                textViewModule.setText(getResources().getString(R.string.modulesText));
                tabLayout.addTab(tabLayout.newTab().setCustomView(moduleView));
                numberOfTabs += 1;
            }

            if (modelCourseDetails.getSections().size() > 0) {
                isSectionAttached = true;
                View sectionView = layoutInflater.inflate(R.layout.tab_view_parent, null, false);
                AppCompatTextView textViewSection = sectionView.findViewById(R.id.tabText);
                textViewSection.setText(getResources().getString(R.string.sectionText));
                tabLayout.addTab(tabLayout.newTab().setCustomView(sectionView));
                numberOfTabs += 1;
            }

        }

        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        // Keeps one page on each side of the current page alive in the pager.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        // These two listeners link the pager and the tabs in both directions: swiping selects the
        // tab, and selecting a tab moves the pager.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        mProgressBar.setVisibility(View.GONE);
    }

}
