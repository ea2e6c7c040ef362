/*
 * Shows a paged list of courses, or of development plans, in one RecyclerView, with the list
 * chosen from intent extras in onCreate. onCreate turns those extras into query fields and a
 * ModelURLVars object, then starts one of four loads: by status in tab mode, by course type on the
 * Classroom page, development plans, or the default list with the enrolment configuration. Course
 * loads share courseDetailsList and adapterAllCourses, and load-more calls getCourses, which
 * reuses the builder recorded in pagedStatus or pagedCourseType. A tap runs
 * checkForIsCourseApplicable and passDataToCourseDetails before CourseDetailsNewActivity opens.
 */
package com.zennenor.eshiksha.view;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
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
import com.zennenor.eshiksha.adapter.AdapterAllCourses;
import com.zennenor.eshiksha.adapter.AdapterDevlopmentCourses;
import com.zennenor.eshiksha.adapter.OnLoadMoreListener;
import com.zennenor.eshiksha.dialog.CourseFilterDialog;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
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
 * Implements TabLayout.OnTabSelectedListener so that a selected tab moves the ViewPager to the
 * page at the same position; the unselected and reselected callbacks do nothing. Most state sits
 * in fields shared by the click listeners, the Retrofit callbacks and the broadcast receiver. On
 * Android, Retrofit runs these callbacks on the main thread by default, and a receiver registered
 * without a handler also runs there, so they read and write these fields without locking.
 */
public class AllCoursesActivity extends ActivityBase implements TabLayout.OnTabSelectedListener {
    @BindView(R.id.container2)
    ViewPager mViewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.textTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.btn_alison_courses)
    AppCompatButton btnAlisonCourses;
    @BindView(R.id.textPageTitle)
    AppCompatTextView textPageTitle;
    @BindView(R.id.recyclerCourses)
    RecyclerView recyclerCourses;
    @BindView(R.id.textNoCourse)
    AppCompatTextView textNoCourse;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.layout_course_categories)
    LinearLayout courseCategoriesTabsLayout;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.classroomText)
    AppCompatTextView textClassroom;
    @BindView(R.id.blended_text)
    AppCompatTextView textBlended;
    @BindView(R.id.vilt_text)
    AppCompatTextView textVILT;
    @BindView(R.id.layout_ilt_courses)
    LinearLayout classRoomLayout;
    @BindView(R.id.classroom_layout)
    RelativeLayout classroomLayout;
    @BindView(R.id.bended_layout)
    RelativeLayout blendedLayout;
    @BindView(R.id.vilt_layout)
    RelativeLayout VILTLayout;
    @BindView(R.id.notStartedText)
    RelativeLayout notStartedLay;
    @BindView(R.id.assignedText)
    RelativeLayout assignedText;
    @BindView(R.id.inprogressText)
    RelativeLayout inprogressText;
    @BindView(R.id.completedText)
    RelativeLayout completedText;
    @BindView(R.id.developmentText)
    RelativeLayout developmentText;
    @BindView(R.id.not_started_text)
    TextView notStartedText;
    @BindView(R.id.assignedTexttext)
    TextView assignedTexttext;
    @BindView(R.id.inprogressTexttxt)
    TextView inprogressTexttxt;
    @BindView(R.id.completedTextttxt)
    TextView completedTextttxt;
    @BindView(R.id.developmentTexttext)
    TextView developmentTexttext;
    @BindView(R.id.dialog)
    RelativeLayout filterDialog;
    /**
     * Not bound by ButterKnife; onCreate looks it up with findViewById after binding. It opens the
     * category filter, and is hidden on the Classroom page, on category entry pages and while
     * development plans are shown.
     */
    AppCompatImageView filterCourses;
    @BindView(R.id.searchCourses)
    AppCompatImageView searchCourses;
    /**
     * Two Retrofit services built in onCreate from different base URLs. Course lists, enrolment,
     * access requests, categories, development plans and the getAlisonCourses calls use
     * courseBaseAPIService; only the prerequisite status check uses userBaseAPIService. If
     * building them throws, the catch in onCreate leaves both null.
     */
    APIInterface courseBaseAPIService, userBaseAPIService;
    private SectionsPagerAdapterNew sectionsPagerAdapterNew;
    Dialog dialog;
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    /**
     * Values placed into the request path. Most of them use the four-letter text "null" for a
     * missing value rather than a Java null, so the URL carries a literal null segment; for
     * example finalCategory is "null" when no category extra is given.
     */
    String sortBy, courseType, finalCategory, isCatalogueShow, finalSubcategory, Title;
    private String pageTitle, search, status;
    ProgressDialog progressDialog;
    /**
     * Numeric ids from the intent extras, where 0 means not given. onCreate turns each one into
     * its string form, or into "null" when it is 0, before the query is built, so category 12
     * becomes "12".
     */
    private int category, subCategory, subsetId;
    private String search_dev;
    /**
     * Backing list for every course adapter built here. Each adapter is handed this same list
     * object, so clear() and addAll() here change what the adapter shows once it is notified. The
     * status and type loaders clear it before filling it, while getCourses only appends, which is
     * what lets load-more pages pile up.
     */
    private List<ModelCourseDetails> courseDetailsList = new ArrayList<>();
    /**
     * Backing list for AdapterDevlopmentCourses. It is cleared at the start of each
     * getDevlopmentPlans call and by searchCourseList, so it holds one page of plans at a time.
     */
    private List<ModelDevelopmentPlansResponse> developmentPlansResponseList = new ArrayList<>();
    private AdapterAllCourses adapterAllCourses;
    private AdapterDevlopmentCourses adapterDevlopmentCourses;
    /**
     * index is the 1-based page number for course lists, set back to 1 by each fresh load and
     * raised by load-more; index_dev is the page number for development plans.
     */
    private int index = 1, index_dev = 1, totalCount = 0;
    private String access_token;
    /**
     * Value of the "isTab" extra. "Yes" shows the status header row and makes the first load
     * status-wise, and "catalogue" replaces the toolbar title. It is empty when the extra is
     * missing.
     */
    private String istab = "";
    String subsubcatid = "null";
    /**
     * Stored in modelURLVars by onCreate. buildURL and buildURLStatuswise write a page size of 10
     * into the path themselves, and buildURLCourseTypeWise writes 500.
     */
    int pageSize = 10;
    /**
     * onCreate assigns it the same ModelURLVars object as modelURLVars, so it is a second
     * reference, not a snapshot; filterList later points modelURLVars at a new object and leaves
     * this one behind.
     */
    ModelURLVars tempValues = new ModelURLVars();
    /**
     * Filled only by getCourseCategories, so it is null until the filter icon has fetched
     * categories once; both showFilterDialog overloads pass it on as it stands.
     */
    private List<ModelCourseCategory> modelCourseCategoryList;
    private List<ModelAlisonCourseDetails> alisonCourseDetailsList;
    private AdapterAlisonCourses adapterAlisonCourses;
    boolean isVisible = false;
    /**
     * Adapter position of the row last tapped. The broadcast receiver writes the received status
     * into this position, so the tap handlers set it before the details screen opens.
     */
    int selectedIndexNo = 0;
    private CourseEnrollModule courseEnrollModule;
    private ModelPreReqStatus preReqStatus;
    /**
     * Set to true when the page title is "catalogue". It is static, so it outlives this activity
     * instance, and nothing in this class sets it back to false.
     */
    public static boolean isCatalogueScreen = false;
    /**
     * Value of the "fromNotification" extra, or the text "null" when absent. Only the value
     * "fromNotification" changes anything: it gives search results a sortBy of "null" instead of
     * "recently".
     */
    private String fromPushNotification = "";
    /**
     * Entry flags. Fromcategory and FromSubcategory pick their own path forms in buildURL and let
     * the SHOW_NOT_APPLICABLE_COURSE setting override the catalogue flag; FromSubcatid only hides
     * the filter and puts the page title in the toolbar. isLearningHistory comes from Title, not
     * from an extra.
     */
    boolean Fromcategory = false, FromSubcategory = false, FromSubcatid = false, Tranding = false, TopRated = false, NewAddition = false, isLearningHistory = false;
    /**
     * Current query values for course lists. onCreate fills it, the status header taps change its
     * status, load-more changes its index, and filterList replaces it with the object the filter
     * dialog passes back.
     */
    public ModelURLVars modelURLVars;
    /**
     * True only when the "dev_plan" extra is present and true; it makes the first load fetch
     * development plans instead of courses.
     */
    private boolean dev_plan;
    // Status or course type of the list last loaded by status or by type, so that its later
    // pages are built with the same query as its first page.
    private String pagedStatus, pagedCourseType;


    public static boolean isFromSearch;
    /**
     * Name of the private preferences file in which checkForIsCourseApplicable stores the latest
     * "isCourseApplicable" result.
     */
    public static final String COURSE_APPLICABILITY_PREFERENCES = "courseApplicabilityPreference";

    /**
     * While registered, it takes each "course_list_refresh" broadcast and copies its
     * "ProgressStatus" extra into the row at selectedIndexNo. An intent carrying a "dev_plan" key
     * updates the development plan list; any other intent updates the course list. Only that row
     * is redrawn, through notifyItemChanged.
     */
    private BroadcastReceiver courseListProgressBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String progressStatus = intent.getStringExtra("ProgressStatus");
                Bundle extras = intent.getExtras();
                // If the intent has no extras, getExtras() returns null and this call throws. The
                // catch below swallows that, and also an index outside the list, so such
                // broadcasts change nothing.
                if (intent.getExtras().containsKey("dev_plan")) {
                    if (extras.containsKey("dev_plan")) {
                        developmentPlansResponseList.get(selectedIndexNo).setStatus(progressStatus);
                        if (adapterDevlopmentCourses != null) {
                            adapterDevlopmentCourses.notifyItemChanged(selectedIndexNo);
                        }
                    }
                } else {
                    courseDetailsList.get(selectedIndexNo).setStatus(progressStatus);
                    if (adapterAllCourses != null) {
                        adapterAllCourses.notifyItemChanged(selectedIndexNo);
                    }
                }
            } catch (Exception exp) {
                exp.getLocalizedMessage();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_courses);
        // With StaticValues.IS_SCREENSHOT_DISABLED set, FLAG_SECURE keeps the window contents out
        // of screenshots and off non-secure displays.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Binding has to follow setContentView. Until it runs, every @BindView field is null and
        // any view call below would throw.
        ButterKnife.bind(AllCoursesActivity.this);
        filterCourses = findViewById(R.id.filterCourses);
        // The button loads the list from getAlisonCourses into the same RecyclerView, replacing
        // whatever course adapter is on screen.
        btnAlisonCourses.setOnClickListener(v -> getAlisonCourses());
        toolbar.setNavigationIcon(ContextCompat.getDrawable(AllCoursesActivity.this, R.drawable.ic_arrow_back_white));
        setSupportActionBar(toolbar);
        // getSupportActionBar() can return null, so the up-button setup is wrapped and a failure
        // is ignored; the toolbar's own navigation listener below still calls onBackPressed.
        final ActionBar ab = getSupportActionBar();
        try {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception exp) {
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Builds both API services and the Authorization value, then opens the preferences editor.
        // The token value is the token type and the token joined by a space, so type "Bearer" with
        // token "abc" gives "Bearer abc". If the login session is missing, the catch leaves these
        // fields null.
        try {
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            userBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            sharedpreferences = getSharedPreferences(COURSE_APPLICABILITY_PREFERENCES, Context.MODE_PRIVATE);
            editor = sharedpreferences.edit();
        } catch (Exception exp) {
            exp.getLocalizedMessage();
        }
        // One blocking progress dialog shared by the course loaders. Callers show it before a
        // request, and the response or failure callbacks dismiss it; getCoursesTypeWise neither
        // shows nor dismisses it.
        progressDialog = new ProgressDialog(AllCoursesActivity.this);
        progressDialog.setMessage("Loading..");
        progressDialog.setCancelable(false);

        try {
            // Shows the Development header only when the "Dev_Plan" configuration entry has the
            // value yes, in any case, and hides it for any other value. With no such entry the
            // layout's own visibility stays, and a null configuration list is swallowed by the
            // catch.
            if (SessionStore.modelApplicationConfiguraionList.size() > 0) {
                for (ModelApplicationConfiguraion applicationConfiguraion : SessionStore.modelApplicationConfiguraionList) {
                    if (applicationConfiguraion.getCode().equalsIgnoreCase("Dev_Plan")) {
                        if (applicationConfiguraion.getValue().equalsIgnoreCase("yes")) {
                            developmentText.setVisibility(View.VISIBLE);
                        } else {
                            developmentText.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } catch (Exception ex) {

        }

        // Each extra is copied with a fallback when its key is absent: false for flags, 0 for ids
        // and the text "null" for strings. These reads call getExtras() directly, so the activity
        // must be started with at least one extra.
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

        // A missing search becomes the text "null", which later goes as it is into the search slot
        // of the URL.
        if (getIntent().getExtras().containsKey("search")) {
            search = getIntent().getExtras().getString("search");
        } else {
            search = "null";
        }

        if (getIntent().getExtras().containsKey("fromNotification")) {
            fromPushNotification = getIntent().getExtras().getString("fromNotification");
        } else {
            fromPushNotification = "null";
        }
        LogPrint.i("Push Noti", "--> " + fromPushNotification);

        // A missing status becomes "null". It seeds modelURLVars, but the status header taps and
        // buildURLStatuswise supply their own status values.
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

        // Without a PageTitle extra the page falls back to the My courses title string, and Title
        // in turn falls back to pageTitle.
        if (getIntent().getExtras().containsKey("PageTitle")) {
            pageTitle = getIntent().getExtras().getString("PageTitle");
        } else {
            pageTitle = getResources().getString(R.string.my_courses_page_title);
        }
        if (getIntent().getExtras().containsKey("Title")) {
            Title = getIntent().getExtras().getString("Title");
        } else {
            Title = pageTitle;
        }
        // Learning history is recognised by comparing Title with the menu string, ignoring case.
        // In that mode row taps do nothing, and buildURL uses its shorter path without the fixed
        // tail.
        if (Title.equalsIgnoreCase(getResources().getString(R.string.My_Learning_history_menu))) {
            isLearningHistory = true;

        } else {
            isLearningHistory = false;
        }
        if (getIntent().getExtras().containsKey("isTab")) {
            istab = getIntent().getExtras().getString("isTab");
        } else {
            istab = "";
        }
        // Read only when the key is present, so otherwise dev_plan keeps its field default of
        // false.
        if (getIntent().getExtras().containsKey("dev_plan")) {
            dev_plan = getIntent().getBooleanExtra("dev_plan", false);
        }

        // The catalogue tab mode swaps in the catalogue title, which the toolbar then shows unless
        // a category entry flag puts pageTitle there instead.
        if (istab.equalsIgnoreCase("catalogue")) {
            Title = getResources().getString(R.string.course_cateloge);
        }

        // Converts the ids to path segments: category 12 gives "12", and category 0 gives "null".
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

        // Tab mode shows the status header row, hides the classroom-type row and anchors the list
        // below layout_courseTypes through its existing layout params.
        if (istab.equalsIgnoreCase("Yes")) {
            courseCategoriesTabsLayout.setVisibility(View.VISIBLE);
            classRoomLayout.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recyclerCourses.getLayoutParams();
            params.addRule(RelativeLayout.BELOW, R.id.layout_courseTypes);
        } else {
            courseCategoriesTabsLayout.setVisibility(View.GONE);
        }

        // Picks the catalogue flag and the sort order for the page. The first matching branch
        // wins: catalogue title, then a category id above 0, then a non-empty search, then three
        // named titles, then the default. For example, a Completed page opened with category 5
        // takes the category branch, so isCatalogueShow is "true" and sortBy stays unset.
        if (pageTitle.equalsIgnoreCase("catalogue")) {
            isCatalogueScreen = true;
            isCatalogueShow = "true";
            sortBy = "a-z";
        } else if (category > 0) {
            isCatalogueShow = "true";
        } else if (search != null && !search.equalsIgnoreCase("null") && search.length() > 0) {
            // Result from search
            if (fromPushNotification.equalsIgnoreCase("fromNotification")) {
                //Result from Notification
                isCatalogueShow = "false";
                sortBy = "null";
            } else {
                isCatalogueShow = "false";
                sortBy = "recently";
            }

        } else if (pageTitle.equalsIgnoreCase("Continue learning")) {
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

        // Checked after the chain above, so a "learn" title overrides whatever the chain chose.
        if (pageTitle.equalsIgnoreCase("learn")) {
            isCatalogueShow = "false";
            sortBy = "All";
        }

        // The Classroom page fixes the course type and a sortBy of "Assigned", shows the
        // classroom-type row and hides the filter, again overriding the chain.
        if (pageTitle.equalsIgnoreCase("Classroom")) {
            classRoomLayout.setVisibility(View.VISIBLE);
            filterCourses.setVisibility(View.GONE);
            courseType = "Classroom";
            sortBy = "Assigned";
        }

        // Category entry pages hide the filter and show pageTitle in the toolbar in place of
        // Title.
        if (Fromcategory || FromSubcategory || FromSubcatid) {
            filterCourses.setVisibility(View.GONE);
            toolbarTitle.setText(pageTitle);
        }

        // The SHOW_NOT_APPLICABLE_COURSE setting decides the catalogue flag, but only for category
        // and subcategory entries: the value yes, in any case, gives "true", and anything else
        // gives "false". Other pages keep the flag chosen above.
        try {
            if (SessionStore.modelApplicationConfiguraionList.size() > 0) {
                for (ModelApplicationConfiguraion applicationConfiguraion : SessionStore.modelApplicationConfiguraionList) {
                    if (applicationConfiguraion.getCode().equalsIgnoreCase("SHOW_NOT_APPLICABLE_COURSE")) {

                        if (Fromcategory || FromSubcategory) {
                            if (applicationConfiguraion.getValue().equalsIgnoreCase("yes")) {
                                isCatalogueShow = "true";
                            } else {
                                isCatalogueShow = "false";
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
        }

        // Copies the derived values into modelURLVars, which the URL builders read. The index
        // starts at 1 and the page size at 10.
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
        // tempValues now points at this same object.
        tempValues = modelURLVars;

        // Chooses the first load. Tab mode loads the Assigned status list, and the Classroom page
        // loads Classroom courses by type. Otherwise development plans load when dev_plan is true,
        // and the default list with the enrolment configuration loads when it is false.
        if (istab.equalsIgnoreCase("Yes")) {
            try {
                progressDialog.show();
                index = 1;
                // The Assigned header uses the text "null" as its status, both in modelURLVars and
                // as the argument that buildURLStatuswise writes into the path.
                modelURLVars.setStatus("null");
                getCoursesnstatuswise("null");

                // highlight the assigned header tab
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

        } else if (pageTitle.equalsIgnoreCase("Classroom")) {
            // Highlights the Classroom tile before loading, using the same selected and plain
            // backgrounds as the type listeners below.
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
            // A development plan entry shows the search icon instead of the filter and starts from
            // plan page 1.
            if (dev_plan) {
                try {
                    filterCourses.setVisibility(View.GONE);
                    searchCourses.setVisibility(View.VISIBLE);
                    index_dev = 1;
                    getDevlopmentPlans();
                } catch (Exception ex) {
                    ex.getLocalizedMessage();
                }
            } else {
                getCourseAndCategories();
            }
        }

        // Each classroom-type tile highlights itself, dims the other two and reloads the list by
        // type. getCoursesTypeWise sets index back to 1, so a type switch starts from the first
        // page.
        blendedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
            public void onClick(View v) {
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
            public void onClick(View v) {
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

        // Not started is wired on its TextView rather than on its RelativeLayout and, unlike the
        // other status headers, leaves the filter and search icons as they are. It sets index back
        // to 1 and records the status in modelURLVars before loading.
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

        // Back to the Assigned list: filter visible, search hidden, page 1 and the status text
        // "null".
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
        // In progress: the icon visibility changes run outside the try, before the dialog and the
        // load.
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

        // Completed: filter shown, search hidden, page 1 and status "completed", then its header
        // is highlighted.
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

        // Switches the same RecyclerView to development plans: filter hidden, search shown, list
        // visible, plan page 1 and an empty search text, followed by the header highlight.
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

        // The filter does not open at once: getCourseCategories first fetches the category list
        // and opens the dialog from its response.
        filterCourses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    getCourseCategories();
                } catch (Exception ex) {
                    ex.getLocalizedMessage();
                }
            }
        });

        // The search icon opens the filter dialog in its search form, with whatever category list
        // has been fetched so far.
        searchCourses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterDialog(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in onStart.
        unregisterReceiver(courseListProgressBroadcast);
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts from this app. Registration
        // happens before super.onStart().
        registerReceiver(courseListProgressBroadcast, new IntentFilter("course_list_refresh"), Context.RECEIVER_NOT_EXPORTED);
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears every entry in the "mysharedpref" preferences file each time the activity stops.
        // apply() writes in the background, unlike the commit() calls used for the applicability
        // flag.
        SharedPreferences pref = getSharedPreferences("mysharedpref", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.apply();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Keeps the pager in step with the tab: tab position i shows pager page i.
        mViewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /***************************************************************************
     *                      UDF - SHOW FILTER DIALOG
     ***************************************************************************/
    private void showFilterDialog() {
        // Opens the filter with the current query values and the category list. The window
        // background is transparent, and back presses or outside touches do not close it.
        try {
            Dialog dialog = new CourseFilterDialog(AllCoursesActivity.this, modelURLVars, modelCourseCategoryList);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } catch (Exception exp) {
            exp.getLocalizedMessage();
        }
    }

    private void showFilterDialog(boolean isFromSearch) {
        try {
            // Search form of the filter dialog: it receives the isFromSearch flag instead of the
            // query values. modelCourseCategoryList may still be null here if the filter has not
            // been used.
            Dialog dialog = new CourseFilterDialog(AllCoursesActivity.this, isFromSearch, modelCourseCategoryList);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } catch (Exception exp) {
            exp.getLocalizedMessage();
        }
    }

    /***************************************************************************
     *                     UDF - APPLY FILTER VALUES AND RELOAD COURSES
     ***************************************************************************/
    public void filterList(ModelURLVars urlVars) {
        // Applies the filter values: page 1, the dialog's query object, and paged mode cleared so
        // that getCourses builds its URL with buildURL. The shared list is emptied, and the next
        // response appends to it. Offline, the list is left empty and nothing is requested.
        index = 1;
        modelURLVars = urlVars;
        pagedStatus = null;
        pagedCourseType = null;
        if (courseDetailsList != null) {
            courseDetailsList.clear();
            if (Connectivity.isConnected(AllCoursesActivity.this)) {
                textPageTitle.setVisibility(View.GONE);
                try {
                    getCourses();
                } catch (Exception exp) {
                }
            }
        }
    }

    /***************************************************************************
     *                    UDF - GET ENROLL CONFIGURATION & COURSE LIST
     ***************************************************************************/
    public void getCourseAndCategories() {
        // Shows the shared dialog and starts two requests without waiting: the enrolment
        // configuration and the first course page. If the courses arrive first, the adapter is
        // built with a null courseEnrollModule, and getEnrollConfiguration later hands the module
        // to it through updateEnrollModule. Offline, the dialog is dismissed and nothing loads.
        progressDialog.show();
        if (Connectivity.isConnected(AllCoursesActivity.this)) {
            getEnrollConfiguration();
            try {
                getCourses();
            } catch (Exception exp) {
            }
        } else {
            progressDialog.dismiss();
        }
    }

    public void searchCourseList(String search) {
        try {
            // Runs a development plan search: empties the plan list, stores the text for the next
            // request and reloads from the current index_dev, which is not reset here. A checked
            // exception is rethrown unchecked.
            developmentPlansResponseList.clear();
            this.search_dev = search;
            getDevlopmentPlans();

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /***************************************************************************
     *                      UDF - OPEN OFFLINE SCREEN
     ***************************************************************************/
    public void offLineState(boolean isNetworkAvailable) {
        // With no network it opens ActivityOffline as the root of a new task, clearing this
        // activity's task; with a network it does nothing.
        if (!isNetworkAvailable) {
            Intent intent = new Intent(AllCoursesActivity.this, ActivityOffline.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    /***************************************************************************
     *                    UDF - GET DEVELOPMENT PLANS
     ***************************************************************************/
    private void getDevlopmentPlans() throws Exception {
        try {
            // Both lists are cleared and the adapter is detached before the request, so earlier
            // rows disappear at once. The request asks for page index_dev with 50 plans, the
            // current search text and an empty plan id.
            courseDetailsList.clear();
            developmentPlansResponseList.clear();
            recyclerCourses.setAdapter(null);

            ModelDevelopmentPlansRequest request = new ModelDevelopmentPlansRequest();
            request.setPage(index_dev);
            request.setPageSize(50);
            request.setSearch(search_dev);
            request.setDevPlanID("");
            progressBar.setVisibility(View.VISIBLE);
            courseBaseAPIService.getDevelopmentplans(access_token, request).enqueue(new Callback<ModelDevelopmentPlansMainResponse>() {
                @Override
                public void onFailure(Call<ModelDevelopmentPlansMainResponse> call, Throwable t) {
                    try {
                        progressDialog.dismiss();
                        progressBar.setVisibility(View.GONE);
                        textNoCourse.setVisibility(View.VISIBLE);
                        LogPrint.e("ERROR", "" + t.toString());
                    } catch (Exception exp) {
                        exp.getLocalizedMessage();
                    }
                }

                @Override
                public void onResponse(Call<ModelDevelopmentPlansMainResponse> call, Response<ModelDevelopmentPlansMainResponse> response) {
                    try {
                        progressDialog.dismiss();
                        progressBar.setVisibility(View.GONE);
                        LinearLayoutManager llm = new LinearLayoutManager(AllCoursesActivity.this, LinearLayoutManager.VERTICAL, false);

                        if (response.body() != null) {
                            courseDetailsList.clear();
                            ModelDevelopmentPlansMainResponse responseList = response.body();
                            // A non-empty page builds a new adapter over
                            // developmentPlansResponseList each time. That list was cleared before
                            // the request, so the screen shows just this page.
                            if (responseList.getModelDevelopmentPlansResponseList().size() > 0) {
                                developmentPlansResponseList.addAll(responseList.getModelDevelopmentPlansResponseList());
                                recyclerCourses.setLayoutManager(llm);
                                adapterDevlopmentCourses = new AdapterDevlopmentCourses(AllCoursesActivity.this, developmentPlansResponseList, recyclerCourses);
                                recyclerCourses.setAdapter(adapterDevlopmentCourses);

                                if (adapterDevlopmentCourses != null) {
                                    adapterDevlopmentCourses.setClickListener(new AdapterDevlopmentCourses.OnItemClickListener() {
                                        @Override
                                        public void onEnrollClick(ModelDevelopmentPlansResponse item, int pos, View sharedElement) {
                                            progressBar.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onItemClick(ModelDevelopmentPlansResponse item, int selectedItem, View sharedElement) {
                                            // Records the row for the broadcast receiver and opens
                                            // the details screen in plan mode. The plan code, name
                                            // and id go into the course extras; description, type
                                            // and approval status are empty, applicability is
                                            // false, and SessionStore.isEntryFromCatelog is set to
                                            // true.
                                            selectedIndexNo = selectedItem;
                                                Intent intent = new Intent(AllCoursesActivity.this, CourseDetailsNewActivity.class);
                                                intent.putExtra("dev_plan", true);
                                                intent.putExtra("ThumbnailPath", item.getUploadThumbnail());
                                                intent.putExtra("CourseCode", item.getDevelopmentCode());
                                                intent.putExtra("CourseTitle", item.getDevelopmentName());
                                                intent.putExtra("CourseDescription", "");
                                                intent.putExtra("CourseId", item.getId());
                                                intent.putExtra("CourseType", "");
                                                intent.putExtra("IsCourseCourseApplicable", false);
                                                intent.putExtra("CourseApprovalStatus", "");
                                                SessionStore.isEntryFromCatelog = true;
                                                intent.putExtra("isEnteredFromCourseLibrary", true);
                                                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(AllCoursesActivity.this, sharedElement, ViewCompat.getTransitionName(sharedElement));
                                                startActivity(intent, options.toBundle());

                                        }

                                        @Override
                                        public void onRequestClick(ModelDevelopmentPlansResponse item, int pos, View sharedElement) {
                                            progressBar.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            } else {
                                // An empty page drops a trailing null row when the list holds more
                                // than one entry. For example, five entries with a null last one
                                // become four, and notifyItemRemoved(4) reports the old last
                                // position.
                                progressBar.setVisibility(View.GONE);
                                if (adapterDevlopmentCourses == null || adapterDevlopmentCourses.getItemCount() != 0) {
                                    if (developmentPlansResponseList.size() > 1) {
                                        if (developmentPlansResponseList.get(developmentPlansResponseList.size() - 1) == null) {
                                            developmentPlansResponseList.remove(developmentPlansResponseList.size() - 1);
                                            adapterDevlopmentCourses.notifyItemRemoved(developmentPlansResponseList.size());
                                        }
                                    }
                                }
                            }
                        } else {
                            // A null body goes through the same trailing-row cleanup as an empty
                            // page.
                            progressBar.setVisibility(View.GONE);
                            if (adapterDevlopmentCourses == null || adapterDevlopmentCourses.getItemCount() != 0) {
                                if (developmentPlansResponseList.size() > 1) {
                                    if (developmentPlansResponseList.get(developmentPlansResponseList.size() - 1) == null) {
                                        developmentPlansResponseList.remove(developmentPlansResponseList.size() - 1);
                                        adapterDevlopmentCourses.notifyItemRemoved(developmentPlansResponseList.size());
                                    }
                                }
                            }
                        }

                        // With an adapter present, its item count decides whether the empty text
                        // shows. With no adapter ever built, the course list and the RecyclerView
                        // adapter are cleared and the empty text is shown.
                        if (adapterDevlopmentCourses != null) {
                            if (adapterDevlopmentCourses.getItemCount() > 0) {
                                textNoCourse.setVisibility(View.GONE);
                            } else {
                                textNoCourse.setVisibility(View.VISIBLE);
                            }
                        } else {
                            courseDetailsList.clear();
                            recyclerCourses.setAdapter(null);
                            textNoCourse.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception exp) {
                        // A failure while handling the response only hides the bar; the dialog was
                        // dismissed at the start of the callback.
                        progressBar.setVisibility(View.GONE);
                    }
                }
            });
        } catch (Exception exp) {
            exp.getLocalizedMessage();
        }
    }


    /***************************************************************************
     *                    UDF - GET COURSES STATUS WISE
     ***************************************************************************/
    private void getCoursesnstatuswise(String status) throws Exception {
        // Records the status so that load-more pages, built by getCourses, reuse
        // buildURLStatuswise. The type is cleared because getCourses checks it first. index is not
        // reset here; each caller sets it to 1 beforehand.
        try {
            pagedStatus = status;
            pagedCourseType = null;
            progressBar.setVisibility(View.VISIBLE);
            courseBaseAPIService.getCourses(access_token, buildURLStatuswise(status)).enqueue(new Callback<List<ModelCourseDetails>>() {
                @Override
                public void onFailure(Call<List<ModelCourseDetails>> call, Throwable t) {
                    try {
                        progressDialog.dismiss();
                        progressBar.setVisibility(View.GONE);
                        LogPrint.e("ERROR", "" + t.toString());
                        // Transport failure: both indicators are dismissed, the error is logged
                        // and the server error toast shows; the current list is left as it is.
                        Toast.makeText(AllCoursesActivity.this, R.string.server_error, Toast.LENGTH_SHORT).show();
                    } catch (Exception exp) {
                        exp.getLocalizedMessage();
                    }
                }

                @Override
                public void onResponse(Call<List<ModelCourseDetails>> call, Response<List<ModelCourseDetails>> response) {
                    try {
                        progressDialog.dismiss();
                        progressBar.setVisibility(View.GONE);
                        CommonFunctions<List<ModelCourseDetails>> commonFunction = new CommonFunctions<>();
                        // The response goes through CommonFunctions.checkStatusCode before its
                        // body is read.
                        commonFunction.checkStatusCode(response, AllCoursesActivity.this);

                        LinearLayoutManager llm = new LinearLayoutManager(AllCoursesActivity.this, LinearLayoutManager.VERTICAL, false);

                        // Cleared before the body is checked, so a null or empty response leaves
                        // no rows from the previous load in the list.
                        courseDetailsList.clear();
                        if (response.body() != null) {
                            if (response.body().size() > 0) {
                                courseDetailsList.addAll(response.body());
                                recyclerCourses.setLayoutManager(llm);
                                // A fresh adapter is built for each first page with the current
                                // catalogue flag and courseEnrollModule. On the tab-mode path the
                                // module is still null, because that path does not fetch the
                                // enrolment configuration.
                                adapterAllCourses = new AdapterAllCourses(AllCoursesActivity.this, courseDetailsList, recyclerCourses, modelURLVars.getIsShowCatalogue(), courseEnrollModule);
                                recyclerCourses.setAdapter(adapterAllCourses);

                                if (adapterAllCourses != null) {
                                    adapterAllCourses.setClickListener(new AdapterAllCourses.OnItemClickListener() {
                                        @Override
                                        public void onEnrollClick(ModelCourseDetails item, int pos, View sharedElement) {
                                            progressBar.setVisibility(View.GONE);
                                            // Enrol goes through the applicability check, which
                                            // opens the course when the server reports that it
                                            // applies.
                                            checkForIsCourseApplicable(item, pos, sharedElement);
                                        }

                                        @Override
                                        public void onItemClick(ModelCourseDetails item, int selectedItem, View sharedElement) {

                                            // Learning history rows ignore taps; otherwise the row
                                            // is recorded for the broadcast receiver before the
                                            // check.
                                            if (!isLearningHistory) {
                                                selectedIndexNo = selectedItem;
                                                checkForIsCourseApplicable(item, selectedItem, sharedElement);
                                            }
                                        }

                                        @Override
                                        public void onRequestClick(ModelCourseDetails item, int pos, View sharedElement) {
                                            // Request sends an access request for this course
                                            // through requestForCourse.
                                            progressBar.setVisibility(View.GONE);
                                            requestForCourse(item);
                                        }
                                    });
                                }
                                adapterAllCourses.setOnLoadMoreListener(new OnLoadMoreListener() {
                                    @Override
                                    public void onLoadMore() {
                                        // Load-more advances the shared index and calls
                                        // getCourses, which builds page 2 onward with
                                        // buildURLStatuswise, as page 1 of this list was.
                                        index++;
                                        modelURLVars.setIndex(index);
                                        try {
                                            getCourses();
                                        } catch (Exception exp) {
                                        }

                                    }
                                });
                            } else {
                                progressBar.setVisibility(View.GONE);
                                if (adapterAllCourses == null || adapterAllCourses.getItemCount() != 0) {
                                    if (courseDetailsList.size() > 1) {
                                        if (courseDetailsList.get(courseDetailsList.size() - 1) == null) {
                                            courseDetailsList.remove(courseDetailsList.size() - 1);
                                            adapterAllCourses.notifyItemRemoved(courseDetailsList.size());
                                        }
                                    }
                                }
                            }
                        } else {
                            progressBar.setVisibility(View.GONE);
                            if (adapterAllCourses == null || adapterAllCourses.getItemCount() != 0) {
                                if (courseDetailsList.size() > 1) {
                                    if (courseDetailsList.get(courseDetailsList.size() - 1) == null) {
                                        courseDetailsList.remove(courseDetailsList.size() - 1);
                                        adapterAllCourses.notifyItemRemoved(courseDetailsList.size());
                                    }
                                }
                            }
                        }

                        // With an adapter, the empty text follows its item count; with none, the
                        // empty text is shown.
                        if (adapterAllCourses != null) {
                            if (adapterAllCourses.getItemCount() > 0) {
                                textNoCourse.setVisibility(View.GONE);
                            } else {
                                textNoCourse.setVisibility(View.VISIBLE);
                            }
                        } else {
                            textNoCourse.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception exp) {
                        // Any failure while handling the response dismisses both indicators, so
                        // the screen does not stay blocked.
                        progressDialog.dismiss();
                        progressBar.setVisibility(View.GONE);
                    }
                }
            });
        } catch (Exception exp) {
            exp.getLocalizedMessage();
        }
    }

    /***************************************************************************
     *                    UDF - GET COURSES LIST COURSE TYPE WISE
     ***************************************************************************/
    private void getCoursesTypeWise(String courseType) throws Exception {
        try {
            // Starts a type list from page 1 and records the type, so that getCourses builds later
            // pages with buildURLCourseTypeWise; the recorded status is cleared.
            index = 1;
            pagedCourseType = courseType;
            pagedStatus = null;
            progressBar.setVisibility(View.VISIBLE);
            courseBaseAPIService.getCourses(access_token, buildURLCourseTypeWise(courseType))
                    .enqueue(new Callback<List<ModelCourseDetails>>() {
                        @Override
                        public void onFailure(Call<List<ModelCourseDetails>> call, Throwable t) {
                            try {
                                progressBar.setVisibility(View.GONE);
                                LogPrint.e("ERROR", "" + t.toString());
                                Toast.makeText(AllCoursesActivity.this, R.string.server_error, Toast.LENGTH_SHORT).show();
                            } catch (Exception exp) {
                                exp.getLocalizedMessage();
                            }
                        }

                        @Override
                        public void onResponse(Call<List<ModelCourseDetails>> call, Response<List<ModelCourseDetails>> response) {
                            try {
                                progressBar.setVisibility(View.GONE);
                                CommonFunctions<List<ModelCourseDetails>> commonFunction = new CommonFunctions<>();
                                commonFunction.checkStatusCode(response, AllCoursesActivity.this);

                                LinearLayoutManager llm = new LinearLayoutManager(AllCoursesActivity.this, LinearLayoutManager.VERTICAL, false);

                                // Cleared before the body is checked, as in the status loader, so
                                // a failed type switch leaves an empty list.
                                courseDetailsList.clear();
                                if (response.body() != null) {
                                    if (response.body().size() > 0) {
                                        courseDetailsList.addAll(response.body());
                                        recyclerCourses.setLayoutManager(llm);
                                        adapterAllCourses = new AdapterAllCourses(AllCoursesActivity.this, courseDetailsList, recyclerCourses, modelURLVars.getIsShowCatalogue(), courseEnrollModule);
                                        recyclerCourses.setAdapter(adapterAllCourses);

                                        if (adapterAllCourses != null) {
                                            adapterAllCourses.setClickListener(new AdapterAllCourses.OnItemClickListener() {
                                                @Override
                                                public void onEnrollClick(ModelCourseDetails item, int pos, View sharedElement) {
                                                    progressBar.setVisibility(View.GONE);
                                                    checkForIsCourseApplicable(item, pos, sharedElement);
                                                }

                                                @Override
                                                public void onItemClick(ModelCourseDetails item, int selectedItem, View sharedElement) {
                                                    // The same tap rule as the status list: learning
                                                    // history rows ignore taps.
                                                    if (!isLearningHistory) {
                                                        selectedIndexNo = selectedItem;
                                                        checkForIsCourseApplicable(item, selectedItem, sharedElement);
                                                    }
                                                }

                                                @Override
                                                public void onRequestClick(ModelCourseDetails item, int pos, View sharedElement) {
                                                    progressBar.setVisibility(View.GONE);
                                                    requestForCourse(item);
                                                }
                                            });
                                        }
                                        adapterAllCourses.setOnLoadMoreListener(new OnLoadMoreListener() {
                                            @Override
                                            public void onLoadMore() {
                                                // Page 2 onward of a type-wise list also comes from
                                                // getCourses, built with buildURLCourseTypeWise.
                                                // The first page already asked for 500 rows.
                                                index++;
                                                modelURLVars.setIndex(index);
                                                try {
                                                    getCourses();
                                                } catch (Exception exp) {
                                                }

                                            }
                                        });
                                    } else {
                                        progressBar.setVisibility(View.GONE);
                                        if (adapterAllCourses == null || adapterAllCourses.getItemCount() != 0) {
                                            if (courseDetailsList.size() > 1) {
                                                if (courseDetailsList.get(courseDetailsList.size() - 1) == null) {
                                                    courseDetailsList.remove(courseDetailsList.size() - 1);
                                                    adapterAllCourses.notifyItemRemoved(courseDetailsList.size());
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    progressBar.setVisibility(View.GONE);
                                    if (adapterAllCourses == null || adapterAllCourses.getItemCount() != 0) {
                                        if (courseDetailsList.size() > 1) {
                                            if (courseDetailsList.get(courseDetailsList.size() - 1) == null) {
                                                courseDetailsList.remove(courseDetailsList.size() - 1);
                                                adapterAllCourses.notifyItemRemoved(courseDetailsList.size());
                                            }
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
                            } catch (Exception exp) {
                                progressBar.setVisibility(View.GONE);
                            }
                        }
                    });
        } catch (Exception ex) {
            ex.getLocalizedMessage();
        }
    }

    /***************************************************************************
     *                    UDF - GET COURSE LIST
     ***************************************************************************/
    private void getCourses() throws Exception {
        try {
            progressBar.setVisibility(View.VISIBLE);
            // Chooses the URL by the recorded mode, with type checked first. After a VILT tap,
            // page 2 is built by buildURLCourseTypeWise("VILT"); after a status tap, by
            // buildURLStatuswise with that status; after filterList or the default load, by
            // buildURL.
            courseBaseAPIService.getCourses(access_token, pagedCourseType != null ? buildURLCourseTypeWise(pagedCourseType)
                    : pagedStatus != null ? buildURLStatuswise(pagedStatus) : buildURL())
                    .enqueue(new Callback<List<ModelCourseDetails>>() {
                        @Override
                        public void onFailure(Call<List<ModelCourseDetails>> call, Throwable t) {
                            try {
                                progressDialog.dismiss();
                                progressBar.setVisibility(View.GONE);
                                textNoCourse.setVisibility(View.VISIBLE);
                                LogPrint.e("ERROR", "" + t.toString());
                            } catch (Exception exp) {
                                exp.getLocalizedMessage();
                            }
                        }

                        @Override
                        public void onResponse(Call<List<ModelCourseDetails>> call, Response<List<ModelCourseDetails>> response) {
                            try {
                                progressDialog.dismiss();
                                progressBar.setVisibility(View.GONE);
                                CommonFunctions<List<ModelCourseDetails>> commonFunction = new CommonFunctions<>();
                                commonFunction.checkStatusCode(response, AllCoursesActivity.this);

                                LinearLayoutManager llm = new LinearLayoutManager(AllCoursesActivity.this, LinearLayoutManager.VERTICAL, false);

                                if (response.body() != null) {
                                    if (response.body().size() > 0) {
                                        // Appends rather than replaces, so load-more pages
                                        // accumulate. The first rows create the adapter; later
                                        // pages refresh its catalogue flag, call setLoaded and
                                        // redraw the whole list.
                                        courseDetailsList.addAll(response.body());
                                        if (adapterAllCourses == null) {
                                            recyclerCourses.setLayoutManager(llm);
                                            adapterAllCourses = new AdapterAllCourses(AllCoursesActivity.this, courseDetailsList, recyclerCourses, modelURLVars.getIsShowCatalogue(), courseEnrollModule);
                                            recyclerCourses.setAdapter(adapterAllCourses);
                                        } else {
                                            adapterAllCourses.updateCatalogueFlag(modelURLVars.getIsShowCatalogue());
                                            adapterAllCourses.setLoaded();
                                            adapterAllCourses.notifyDataSetChanged();
                                        }

                                        if (adapterAllCourses != null) {
                                            // The click listener is set again on every page that
                                            // has rows, including pages loaded for a list whose
                                            // first page came from the status or type loader.
                                            adapterAllCourses.setClickListener(new AdapterAllCourses.OnItemClickListener() {
                                                @Override
                                                public void onEnrollClick(ModelCourseDetails item, int pos, View sharedElement) {
                                                    progressBar.setVisibility(View.GONE);

                                                    // Enrolment depends on the decrypted user role: any
                                                    // role other than "EU", compared ignoring case,
                                                    // enrols directly, while "EU" goes through the
                                                    // applicability check.
                                                    if (!DataSecurity.DecryptServerResponce(SessionStore.modelUserDetails.getUserRole()).equalsIgnoreCase("EU")) {
                                                        enrollForCourse(item);
                                                    } else {
                                                        checkForIsCourseApplicable(item, pos, sharedElement);
                                                    }
                                                }

                                                @Override
                                                public void onItemClick(ModelCourseDetails item, int selectedItem, View sharedElement) {
                                                    if (!isLearningHistory) {
                                                        selectedIndexNo = selectedItem;
                                                        // && binds tighter than ||, so the first test reads
                                                        // (Requested and not applicable) or (Rejected and
                                                        // not applicable). A Rejected course that is not
                                                        // applicable shows the cannot-access toast. An empty
                                                        // status on a course that is not applicable asks the
                                                        // user to send a request. Every other case,
                                                        // including any applicable course, runs the
                                                        // applicability check.
                                                        if (item.getCourseApprovalStatus().equalsIgnoreCase("Requested") && !item.isCourseApplicable() || (item.getCourseApprovalStatus().equalsIgnoreCase("Rejected") && !item.isCourseApplicable())) {
                                                            Toast.makeText(AllCoursesActivity.this, "Can't Access Course" + item.getCourseApprovalStatus(), Toast.LENGTH_LONG).show();
                                                        } else if (item.getCourseApprovalStatus().equalsIgnoreCase("") && !item.isCourseApplicable()) {
                                                            Toast.makeText(AllCoursesActivity.this, "Send request to access course " + item.getCourseApprovalStatus(), Toast.LENGTH_LONG).show();
                                                        } else {
                                                            checkForIsCourseApplicable(item, selectedItem, sharedElement);
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onRequestClick(ModelCourseDetails item, int pos, View sharedElement) {
                                                    progressBar.setVisibility(View.GONE);
                                                    requestForCourse(item);
                                                }
                                            });
                                        }
                                        adapterAllCourses.setOnLoadMoreListener(new OnLoadMoreListener() {
                                            @Override
                                            public void onLoadMore() {
                                                // Raises the shared page number, logs it, and loads
                                                // the next page with the same URL choice as above.
                                                index++;
                                                LogPrint.i("AllCourses", "Pagination--> " + index);
                                                modelURLVars.setIndex(index);
                                                try {
                                                    getCourses();
                                                } catch (Exception exp) {
                                                }
                                            }
                                        });
                                    } else {
                                        // An empty page drops a trailing null row, if there is
                                        // one, from a list with more than one entry.
                                        progressBar.setVisibility(View.GONE);
                                        if (adapterAllCourses == null || adapterAllCourses.getItemCount() != 0) {
                                            if (courseDetailsList.size() > 1) {
                                                if (courseDetailsList.get(courseDetailsList.size() - 1) == null) {
                                                    courseDetailsList.remove(courseDetailsList.size() - 1);
                                                    adapterAllCourses.notifyItemRemoved(courseDetailsList.size());
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    progressBar.setVisibility(View.GONE);
                                    if (adapterAllCourses == null || adapterAllCourses.getItemCount() != 0) {
                                        if (courseDetailsList.size() > 1) {
                                            if (courseDetailsList.get(courseDetailsList.size() - 1) == null) {
                                                courseDetailsList.remove(courseDetailsList.size() - 1);
                                                adapterAllCourses.notifyItemRemoved(courseDetailsList.size());
                                            }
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
                            } catch (Exception exp) {
                                // Any failure while handling the response dismisses both
                                // indicators.
                                progressDialog.dismiss();
                                progressBar.setVisibility(View.GONE);
                            }
                        }
                    });
        } catch (Exception exp) {
            exp.getLocalizedMessage();
        }
    }

    /***************************************************************************
     *                    UDF - GET COURSES ENROLL CONFIGURATION
     ***************************************************************************/
    private void getEnrollConfiguration() {
        try {
            // Fetches the enrolment configuration for the default load. A 200 stores the body,
            // which may be null, and hands it to any adapter already built; other codes or a null
            // response show the server error toast.
            courseBaseAPIService.getCourseEnrollConfiguration(access_token)
                    .enqueue(new Callback<CourseEnrollModule>() {
                        @Override
                        public void onFailure(Call<CourseEnrollModule> call, Throwable t) {
                            try {
                                Exception exception = (Exception) t;
                                Toast.makeText(AllCoursesActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            } catch (Resources.NotFoundException r) {
                            }
                        }

                        @Override
                        public void onResponse(Call<CourseEnrollModule> call, Response<CourseEnrollModule> response) {
                            try {
                                if (response != null) {
                                    if (response.code() == 200) {
                                        courseEnrollModule = response.body();
                                        if (adapterAllCourses != null) adapterAllCourses.updateEnrollModule(courseEnrollModule);
                                    } else {
                                        Toast.makeText(AllCoursesActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(AllCoursesActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception exp) {
                            }
                        }
                    });

        } catch (Exception exp) {
            exp.getLocalizedMessage();
        }
    }

    /***************************************************************************
     *                    UDF - GET COURSE CATEGORIES
     ***************************************************************************/
    private void getCourseCategories() {
        // The dialog cannot be cancelled. It is dismissed once the request completes or
        // fails.
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Loading..");
        dialog.setCancelable(false);
        dialog.show();
        try {
            // On success the list is sorted and opened in the filter dialog; on failure the dialog
            // is dismissed, the error is logged and no filter opens.
            courseBaseAPIService.getCourseCategories(access_token).enqueue(new Callback<List<ModelCourseCategory>>() {
                @Override
                public void onFailure(Call<List<ModelCourseCategory>> call, Throwable t) {
                    dialog.dismiss();
                    try {
                        LogPrint.e("ERROR", "" + t.toString());
                    } catch (Exception exp) {
                    }
                }

                @Override
                public void onResponse(Call<List<ModelCourseCategory>> call, Response<List<ModelCourseCategory>> response) {
                    try {
                        CommonFunctions<List<ModelCourseCategory>> commonFunction = new CommonFunctions<>();
                        commonFunction.checkStatusCode(response, AllCoursesActivity.this);

                        dialog.dismiss();
                        // Only a raw 200 builds the list. It is sorted by ModelCourseCategory's
                        // own ordering, then an All entry with id 0 is inserted at the front after
                        // sorting, so it stays first. A 200 with a null body throws in addAll, the
                        // catch swallows it, and no dialog opens.
                        if (response.raw().code() == 200) {
                            modelCourseCategoryList = new ArrayList<>();
                            modelCourseCategoryList.addAll(response.body());
                            Collections.sort(modelCourseCategoryList);
                            modelCourseCategoryList.add(0, new ModelCourseCategory(0, "", getResources().getString(R.string.all_category), ""));
                            showFilterDialog();
                        }
                    } catch (Exception exp) {
                        exp.getLocalizedMessage();
                    }
                }
            });
        } catch (Exception exp) {
            exp.getLocalizedMessage();
        }
    }

    /***************************************************************************
     *                     UDF - URL BUILDER - course DEFUALT
     ***************************************************************************/
    private String buildURL() {
        // Four path forms, chosen in this order: category entry, subcategory entry, learning
        // history, default. For example, the default form with index 2, every value "null",
        // catalogue flag "false" and sortBy "recently" gives
        // api/v1/mycourses/2/10/null/null/null/null/null/null/false/recently/null/All/null/null/null.
        if (Fromcategory) {
            // The category form has no subsubcat slot; it writes "true", then the catalogue flag,
            // then "recently".
            return "api/v1/mycourses/" + modelURLVars.getIndex()
                    + "/10" + "/" + modelURLVars.getFinalCategory()
                    + "/" + modelURLVars.getSearch() + "/" + modelURLVars.getStatus()
                    + "/" + modelURLVars.getCourseType() + "/" + modelURLVars.getFinalSubcategory()
                    + "/" + "true" + "/" + modelURLVars.getIsShowCatalogue() + "/" + "recently" + "/null"
                    + "/All/null/null/null";
        } else if (FromSubcategory) {
            // The subcategory form adds the subsubcat id, then writes "true" and "recently", and
            // has no catalogue flag slot.
            return "api/v1/mycourses/" + modelURLVars.getIndex()
                    + "/10" + "/" + modelURLVars.getFinalCategory()
                    + "/" + modelURLVars.getSearch() + "/" + modelURLVars.getStatus()
                    + "/" + modelURLVars.getCourseType() + "/" + modelURLVars.getFinalSubcategory()
                    + "/" + modelURLVars.getSubsubcatId()
                    + "/" + "true" + "/" + "recently" + "/null"
                    + "/All/null/null/null";
        } else if (isLearningHistory) {
            // The learning history form ends after the sort slot, with a fixed "recently" and none
            // of the fixed tail.
            return "api/v1/mycourses/" + modelURLVars.getIndex()
                    + "/10" + "/" + modelURLVars.getFinalCategory()
                    + "/" + modelURLVars.getSearch() + "/" + modelURLVars.getStatus()
                    + "/" + modelURLVars.getCourseType() + "/" + modelURLVars.getFinalSubcategory()
                    + "/" + modelURLVars.getSubsubcatId()
                    + "/" + modelURLVars.getIsShowCatalogue() + "/" + "recently";
        } else {
            // Only the default form uses the sortBy from modelURLVars; the other forms fix
            // "recently".
            return "api/v1/mycourses/" + modelURLVars.getIndex()
                    + "/10" + "/" + modelURLVars.getFinalCategory()
                    + "/" + modelURLVars.getSearch() + "/" + modelURLVars.getStatus()
                    + "/" + modelURLVars.getCourseType() + "/" + modelURLVars.getFinalSubcategory()
                    + "/" + modelURLVars.getSubsubcatId()
                    + "/" + modelURLVars.getIsShowCatalogue() + "/" + modelURLVars.getSortBy()
                    + "/null"
                    + "/All/null/null/null";
        }
    }
    /***************************************************************************
     *                  UDF - URL BUILDER - Coursetype WISE ...
     ***************************************************************************/
    private String buildURLCourseTypeWise(String courseType) {
        // Type-wise lists ask for the current page with 500 rows, so the first page usually
        // holds everything. The subsubcat slot is always "null", and the fixed tail carries "Assigned" in a
        // different slot from the default builder.
        return "api/v1/mycourses/" + index
                + "/" + 500 + "/" + modelURLVars.getFinalCategory()
                + "/" + modelURLVars.getSearch() + "/" + modelURLVars.getStatus()
                + "/" + courseType + "/" + modelURLVars.getFinalSubcategory()
                + "/" + "null" + "/" + modelURLVars.getIsShowCatalogue() + "/" + "recently"
                + "/null/Assigned/null"
                + "/null/null";
    }
    /***************************************************************************
     *                  UDF - URL BUILDER - NOT STARTED/ASSIGNED/INPROGRESS ...
     ***************************************************************************/
    private String buildURLStatuswise(String status) {
        // This uses the status argument, not modelURLVars.getStatus(). It also uses the activity's
        // courseType field, not the filter's. The request asks for the current page with 10 rows.
        return "api/v1/mycourses/" + index
                + "/" + 10 + "/" + modelURLVars.getFinalCategory()
                + "/" + modelURLVars.getSearch() + "/" + status
                + "/" + courseType + "/" + modelURLVars.getFinalSubcategory()
                + "/" + modelURLVars.getSubsubcatId() + "/" + modelURLVars.getIsShowCatalogue() + "/" + "recently"
                + "/null/Assigned/null"
                + "/null/null";
    }

    /***************************************************************************
     *              UDF - CHECK FOR IS COURSE APPLICABLE
     ***************************************************************************/
    private void checkForIsCourseApplicable(final ModelCourseDetails item, final int pos, View sharedElement) {
        // Asks the server whether the course applies to the user. A 200 body of 0 marks the item
        // not applicable, saves false and shows the enrolment warning. Any other number, for
        // example 1, marks it applicable, saves true and continues to passDataToCourseDetails.
        // commit() writes the flag synchronously. A 200 with a null body fails on unboxing, and
        // the catch shows the server error toast.
        progressBar.setVisibility(View.GONE);
        try {
            courseBaseAPIService.getIsCourseApplicable(access_token, item.getCourseId())
                    .enqueue(new Callback<Integer>() {
                        @Override
                        public void onFailure(Call<Integer> call, Throwable t) {
                            try {
                                progressBar.setVisibility(View.GONE);
                                Exception exception = (Exception) t;
                                Toast.makeText(AllCoursesActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            } catch (Resources.NotFoundException r) {
                            }
                        }

                        @Override
                        public void onResponse(Call<Integer> call, Response<Integer> response) {
                            try {
                                if (response != null) {
                                    if (response.code() == 200) {
                                        if (response.body() == 0) {
                                            item.setApplicable(false);
                                            editor.putBoolean("isCourseApplicable", false);
                                            editor.commit();
                                            showEnrollWarningDialog();
                                        } else {
                                            item.setApplicable(true);
                                            editor.putBoolean("isCourseApplicable", true);
                                            editor.commit();
                                            passDataToCourseDetails(item, sharedElement);
                                        }
                                    } else {
                                        Toast.makeText(AllCoursesActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(AllCoursesActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception exp) {
                                progressBar.setVisibility(View.GONE);
                                Toast.makeText(AllCoursesActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } catch (Exception exp) {
            exp.getLocalizedMessage();
        }
    }

    /***************************************************************************
     *                       UDF - ENROLL FOR A COURSE
     ***************************************************************************/
    private void enrollForCourse(final ModelCourseDetails item) {
        // Enrols directly. A 200 only sets courseApplicable to true, so no screen opens and the
        // list is not redrawn. A failure or any other code sets it to false and shows the
        // enrolment warning. This is the courseApplicable flag, separate from the applicable flag
        // that the applicability check sets.
        courseBaseAPIService.enrollForCourse(access_token, item.getCourseId())
                .enqueue(new Callback<Integer>() {
                    @Override
                    public void onFailure(Call<Integer> call, Throwable t) {
                        try {
                            item.setCourseApplicable(false);
                            showEnrollWarningDialog();
                        } catch (Resources.NotFoundException e) {
                            e.getLocalizedMessage();
                        }
                    }

                    @Override
                    public void onResponse(Call<Integer> call, Response<Integer> response) {
                        progressBar.setVisibility(View.GONE);
                        try {
                            if (response.code() == 200) {
                                item.setCourseApplicable(true);
                            } else {
                                item.setCourseApplicable(false);
                                showEnrollWarningDialog();
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /***************************************************************************
     *                       UDF - REQUEST ACCESS TO A COURSE
     ***************************************************************************/
    private void requestForCourse(final ModelCourseDetails item) {
        // Sends an access request with the course id, the title and the status "Requested", and
        // logs the JSON body. A 200 sets the row's approval status to "Requested" and redraws the
        // list; a failure or any other code resets it to an empty status and shows the request
        // failure toast.
        progressBar.setVisibility(View.VISIBLE);
        ModelRequestForCourse requestForCourse = new ModelRequestForCourse();
        requestForCourse.setCourseId(item.getCourseId());
        requestForCourse.setCourseTitle(item.getTitle());
        requestForCourse.setRequestStatus("Requested");
        LogPrint.i("Course Request", "--> " + new GsonBuilder().create().toJson(requestForCourse));
        courseBaseAPIService.requestForCourse(access_token, requestForCourse)
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        progressBar.setVisibility(View.GONE);
                        try {
                            item.setCourseApprovalStatus("");
                            Toast.makeText(AllCoursesActivity.this, R.string.request_fail, Toast.LENGTH_SHORT).show();
                        } catch (Resources.NotFoundException e) {
                            e.getLocalizedMessage();
                        }
                    }

                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        progressBar.setVisibility(View.GONE);
                        try {
                            if (response.code() == 200) {
                                item.setCourseApprovalStatus("Requested");
                                adapterAllCourses.notifyDataSetChanged();
                                Toast.makeText(AllCoursesActivity.this, "Request sent successfully", Toast.LENGTH_SHORT).show();
                            } else {
                                item.setCourseApprovalStatus("");
                                Toast.makeText(AllCoursesActivity.this, R.string.request_fail, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /***************************************************************************
     *                       UDF - GET ALISON COURSES
     ***************************************************************************/
    private void getAlisonCourses() {
        try {
            // The list is hidden during the request. A 200 with rows puts a new
            // AdapterAlisonCourses on the same RecyclerView, replacing the course adapter on
            // screen; 204 shows the empty text; any other code shows a toast and finishes the
            // activity. A 200 with a null body throws in the check, the catch swallows it, and the
            // list stays hidden.
            recyclerCourses.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            courseBaseAPIService.getAlisonCourseDetails(access_token)
                    .enqueue(new Callback<List<ModelAlisonCourseDetails>>() {
                        @Override
                        public void onFailure(Call<List<ModelAlisonCourseDetails>> call, Throwable t) {
                            progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onResponse(Call<List<ModelAlisonCourseDetails>> call, Response<List<ModelAlisonCourseDetails>> response) {
                            try {
                                progressBar.setVisibility(View.GONE);
                                if (response.code() == 200 && response.body().size() > 0) {
                                    alisonCourseDetailsList = response.body();
                                    textNoCourse.setVisibility(View.GONE);
                                    recyclerCourses.setVisibility(View.VISIBLE);
                                    LinearLayoutManager llm = new LinearLayoutManager(AllCoursesActivity.this, LinearLayoutManager.VERTICAL, false);
                                    recyclerCourses.setLayoutManager(llm);
                                    adapterAlisonCourses = new AdapterAlisonCourses(alisonCourseDetailsList, AllCoursesActivity.this);
                                    recyclerCourses.setAdapter(adapterAlisonCourses);
                                    adapterAlisonCourses.notifyDataSetChanged();
                                    adapterAlisonCourses.setButtonClickListener(new AdapterAlisonCourses.OnGoToClickListener() {
                                        @Override
                                        public void onItemClick(int pos, ModelAlisonCourseDetails item) {
                                            // A row tap resolves the course's short name to a link
                                            // through goToAlisonCourse.
                                            goToAlisonCourse(item.getShortName());
                                        }
                                    });
                                } else if (response.code() == 204) {
                                    textNoCourse.setVisibility(View.VISIBLE);
                                    recyclerCourses.setVisibility(View.GONE);
                                } else {
                                    Toast.makeText(AllCoursesActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            } catch (Exception exp) {
                            }
                        }
                    });
        } catch (Exception exp) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /***************************************************************************
     *                       UDF - OPEN ALISON COURSE IN BROWSER
     ***************************************************************************/
    private void goToAlisonCourse(String shortName) {
        try {
            // A separate spinner that cannot be cancelled; every callback path, the catch
            // included, dismisses it.
            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage("Please wait...");
            dialog.setCancelable(false);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.show();
            courseBaseAPIService.navigateToAlisonCourse(access_token, shortName)
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            dialog.dismiss();
                            Toast.makeText(AllCoursesActivity.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            try {
                                // The body is used as a URL and opened with ACTION_VIEW. A non-200
                                // response dismisses the progress dialog and shows a toast.
                                if (response.code() == 200) {
                                    dialog.dismiss();
                                    String courseUrl = response.body();
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(courseUrl));
                                    startActivity(intent);
                                } else {
                                    dialog.dismiss();
                                    Toast.makeText(AllCoursesActivity.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception exp) {
                                dialog.dismiss();
                            }
                        }
                    });
        } catch (Exception exp) {
        }
    }

    /***************************************************************************
     *                      UDF - CHECK FOR PRE-REQUISITE COURSE
     ***************************************************************************/
    private void checkForPreRequisiteCourses(ModelCourseDetails item, View sharedElement) {
        try {
            // Sends the course id to userBaseAPIService for the prerequisite's status. If that
            // course's status is anything but "completed", ignoring case, the prerequisite dialog
            // appears; otherwise the course opens with the same two launch forms as
            // passDataToCourseDetails. A non-200 response shows the server error toast.
            final ModelCoursePreReqData preReqData = new ModelCoursePreReqData();
            preReqData.setCourseId(item.getCourseId());
            userBaseAPIService.getPreRequisiteStatus(access_token, preReqData).enqueue(new Callback<ModelPreReqStatus>() {
                @Override
                public void onFailure(Call<ModelPreReqStatus> call, Throwable t) {
                    Toast.makeText(AllCoursesActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(Call<ModelPreReqStatus> call, Response<ModelPreReqStatus> response) {
                    try {
                        if (response.code() == 200) {
                            preReqStatus = response.body();
                            if (!preReqStatus.getCourseStatus().equalsIgnoreCase("completed")) {
                                showPreReqDialog(preReqStatus);
                            } else {
                                // Opens as a library entry when either the activity's catalogue
                                // flag or the current query's flag is "true". Only when both are
                                // something else does it open as an ordinary entry with
                                // isEntryFromCatelog set to false.
                                if (!isCatalogueShow.equalsIgnoreCase("true") && !modelURLVars.getIsShowCatalogue().equalsIgnoreCase("true")) {
                                    Intent intent = new Intent(AllCoursesActivity.this, CourseDetailsNewActivity.class);

                                    intent.putExtra("ThumbnailPath", item.getThumbnailPath());
                                    intent.putExtra("CourseCode", item.getCode());
                                    intent.putExtra("CourseTitle", item.getTitle());
                                    intent.putExtra("CourseDescription", item.getDescription());
                                    intent.putExtra("CourseId", item.getCourseId());
                                    intent.putExtra("CourseType", item.getCourseType());
                                    intent.putExtra("CourseConfigType", courseEnrollModule == null ? null : courseEnrollModule.getValue());
                                    intent.putExtra("IsCourseCourseApplicable", item.isApplicable());
                                    SessionStore.isEntryFromCatelog = false;
                                    intent.putExtra("CourseApprovalStatus", item.getCourseApprovalStatus());
                                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(AllCoursesActivity.this, sharedElement, ViewCompat.getTransitionName(sharedElement));
                                    startActivity(intent, options.toBundle());

                                } else {
                                    Intent intent = new Intent(AllCoursesActivity.this, CourseDetailsNewActivity.class);
                                    intent.putExtra("ThumbnailPath", item.getThumbnailPath());
                                    intent.putExtra("CourseCode", item.getCode());
                                    intent.putExtra("CourseTitle", item.getTitle());
                                    intent.putExtra("CourseDescription", item.getDescription());
                                    intent.putExtra("CourseId", item.getCourseId());
                                    intent.putExtra("CourseType", item.getCourseType());
                                    intent.putExtra("CourseConfigType", courseEnrollModule == null ? null : courseEnrollModule.getValue());
                                    intent.putExtra("IsCourseCourseApplicable", item.isApplicable());
                                    intent.putExtra("CourseApprovalStatus", item.getCourseApprovalStatus());
                                    SessionStore.isEntryFromCatelog = true;
                                    intent.putExtra("isEnteredFromCourseLibrary", true);
                                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(AllCoursesActivity.this, sharedElement, ViewCompat.getTransitionName(sharedElement));
                                    startActivity(intent, options.toBundle());
                                }
                            }
                        } else {
                            Toast.makeText(AllCoursesActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception exp) {
                    }
                }
            });
        } catch (Exception exp) {
            exp.getLocalizedMessage();
        }
    }

    /***************************************************************************
     *                   UDF - PASS DATA TO Course DETAILS
     ***************************************************************************/
    private void passDataToCourseDetails(ModelCourseDetails item, View sharedElement) {


        // Only the exact text "True", in any case, triggers the prerequisite check. A null or
        // other value opens the course directly.
        // The enrolment mode goes with the course as the other course lists pass it; the status
        // tabs of My courses load none, and pass none.
        if (item.getIsPreRequisiteCourse() != null && item.getIsPreRequisiteCourse().equalsIgnoreCase("True")) {
            //get prerequisite status
            checkForPreRequisiteCourses(item, sharedElement);
        } else {
            // The same launch choice as on the prerequisite path. For example, isCatalogueShow
            // "false" with a filter that set the flag to "true" takes the library branch, which
            // sets SessionStore.isEntryFromCatelog to true and adds isEnteredFromCourseLibrary.
            // CourseConfigType carries the enrolment module's value, or null when no module has
            // loaded.
            if (!isCatalogueShow.equalsIgnoreCase("true") && !modelURLVars.getIsShowCatalogue().equalsIgnoreCase("true")) {
                Intent intent = new Intent(AllCoursesActivity.this, CourseDetailsNewActivity.class);
                intent.putExtra("ThumbnailPath", item.getThumbnailPath());
                intent.putExtra("CourseCode", item.getCode());
                intent.putExtra("CourseTitle", item.getTitle());
                intent.putExtra("CourseDescription", item.getDescription());
                intent.putExtra("CourseId", item.getCourseId());
                intent.putExtra("CourseType", item.getCourseType());
                intent.putExtra("CourseConfigType", courseEnrollModule == null ? null : courseEnrollModule.getValue());
                intent.putExtra("IsCourseCourseApplicable", item.isApplicable());
                SessionStore.isEntryFromCatelog = false;
                intent.putExtra("CourseApprovalStatus", item.getCourseApprovalStatus());
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(AllCoursesActivity.this, sharedElement, ViewCompat.getTransitionName(sharedElement));
                startActivity(intent, options.toBundle());
            } else {
                Intent intent = new Intent(AllCoursesActivity.this, CourseDetailsNewActivity.class);
                intent.putExtra("ThumbnailPath", item.getThumbnailPath());
                intent.putExtra("CourseCode", item.getCode());
                intent.putExtra("CourseTitle", item.getTitle());
                intent.putExtra("CourseDescription", item.getDescription());
                intent.putExtra("CourseId", item.getCourseId());
                intent.putExtra("CourseType", item.getCourseType());
                intent.putExtra("CourseConfigType", courseEnrollModule == null ? null : courseEnrollModule.getValue());
                intent.putExtra("IsCourseCourseApplicable", item.isApplicable());
                intent.putExtra("CourseApprovalStatus", item.getCourseApprovalStatus());
                SessionStore.isEntryFromCatelog = true;
                intent.putExtra("isEnteredFromCourseLibrary", true);
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(AllCoursesActivity.this, sharedElement, ViewCompat.getTransitionName(sharedElement));
                startActivity(intent, options.toBundle());
            }
        }
    }

    /***************************************************************************
     *                   UDF - Set Headers of Tabs (Title)
     ***************************************************************************/
    private void setPageTitle() {
        // Maps the page title to the header text. A String switch compares exactly, so case
        // matters here, unlike the equalsIgnoreCase checks in onCreate. A "tagsearch" page shows
        // the results prefix and the search text, and any other title starting with "Result" is
        // shown as it is. A null pageTitle throws in the switch and is swallowed.
        try {
            switch (pageTitle) {
                case "My courses":
                    textPageTitle.setText(R.string.my_courses_page_title);
                    break;
                case "catalogue":
                    textPageTitle.setText(R.string.catalogue_page_title);
                    break;
                case "Continue learning":
                    textPageTitle.setText(R.string.continue_learning_page_title);
                    break;
                case "Completed":
                    textPageTitle.setText(R.string.Completed_page_title);
                    break;
                case "tagsearch":
                    textPageTitle.setText(getResources().getString(R.string.results_for) + " " + search);
                    break;
                case "Not started":
                    textPageTitle.setText(R.string.not_started_page_title);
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

    /***************************************************************************
     *                      UDF - SHOW WARNING MESSAGE DIALOG FOR ENROLL COURSE
     ***************************************************************************/
    private void showEnrollWarningDialog() {
        // Builds an info alert with only the positive OK button, and pressing it just dismisses
        // the dialog. The window wraps its content on a transparent background.
        ModelAlertDialog alertDialog = new ModelAlertDialog();
        alertDialog.setSuccess(true);
        alertDialog.setInfo(true);
        alertDialog.setAlertTitle(AllCoursesActivity.this.getResources().getString(R.string.warning));
        alertDialog.setAlertMsg(AllCoursesActivity.this.getResources().getString(R.string.course_enroll_warning));
        alertDialog.setPositiveEnabled(true);
        alertDialog.setNegativeEnabled(false);
        alertDialog.setNeutralEnabled(false);
        alertDialog.setTextPositiveBtn(AllCoursesActivity.this.getResources().getString(R.string.ok));

        CustomAlertDialog customAlertDialog = new CustomAlertDialog(AllCoursesActivity.this, alertDialog);
        customAlertDialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
            }
        });
        customAlertDialog.show();
    }

    /***************************************************************************
     *                      UDF - SHOW PRE REQUISITE DIALOG FOR COMPLETING PRE REQUISITE COURSE
     ***************************************************************************/
    private void showPreReqDialog(ModelPreReqStatus preReqStatus) {
        // Names the prerequisite course in the message. OK dismisses the dialog and opens that
        // course's details, passing its id under "CourseID" with the "fromPreReq" marker; the
        // other launches here use the key "CourseId".
        ModelAlertDialog alertDialog = new ModelAlertDialog();
        alertDialog.setSuccess(true);
        alertDialog.setInfo(true);
        alertDialog.setAlertTitle(AllCoursesActivity.this.getResources().getString(R.string.warning));
        alertDialog.setAlertMsg("Please Complete " + preReqStatus.getCourseName() + " Course first");
        alertDialog.setPositiveEnabled(true);
        alertDialog.setNegativeEnabled(false);
        alertDialog.setNeutralEnabled(false);
        alertDialog.setTextPositiveBtn(AllCoursesActivity.this.getResources().getString(R.string.ok));

        CustomAlertDialog customAlertDialog = new CustomAlertDialog(AllCoursesActivity.this, alertDialog);
        customAlertDialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                Intent intent = new Intent(AllCoursesActivity.this, CourseDetailsNewActivity.class);
                intent.putExtra("CourseID", preReqStatus.getCourseId());
                intent.putExtra("fromPreReq", "fromPreReq");
                startActivity(intent);
            }
        });
        customAlertDialog.show();
    }

    /***************************************************************************
     *                      SECTION PAGE ADAPTOR - CLASS
     ***************************************************************************/
    public class SectionsPagerAdapterNew extends FragmentPagerAdapter {

        /**
         * Page count passed in by setTabs and returned by getCount.
         */
        int tabCount;
        private Context myContext;

        public SectionsPagerAdapterNew(FragmentManager fm, int tabCount) {
            super(fm);
            this.tabCount = tabCount;
        }

        /**
         * Positions 0 to 3 give the assigned, in progress, available and completed fragments, in
         * the same order as the tabs that setTabs adds. Any other position returns null, so
         * tabCount must not exceed 4.
         */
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
                    return null;
            }
        }

        @Override
        public int getCount() {
            return tabCount;
        }
    }

    /***************************************************************************
     *                      TABS
     ***************************************************************************/
    private void setTabs() {
        // Adds four tabs in the order that getItem expects, so the adapter receives a tab count of
        // 4.
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.assigned)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.in_progress)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.catalogue_page_title)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.completed)));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        sectionsPagerAdapterNew = new SectionsPagerAdapterNew
                (getSupportFragmentManager(), tabLayout.getTabCount());
        mViewPager.setAdapter(sectionsPagerAdapterNew);

        // Links tabs and pager both ways: a page swipe selects the matching tab, and a tab
        // selection moves the pager, through both this activity's onTabSelected and the
        // ViewPagerOnTabSelectedListener.
        tabLayout.setOnTabSelectedListener(this);
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        // The tab row is hidden after setup, while the pager stays attached to it.
        tabLayout.setVisibility(View.GONE);
    }
}
