/*
 * Lists external courses from the course API in a paged RecyclerView and routes each tapped course
 * to a details screen or to its web link. onCreate reads the intent extras, derives the catalogue
 * flag and sort order, and stores them in the shared modelURLVars holder. It then starts one of
 * three loaders: status tabs when isTab is "Yes", a Classroom/Blended toggle when the page title
 * is "Classroom", or the general paged list. Every loader builds a slash-separated path from
 * modelURLVars, fills the shared courseDetailsList and wires the adapter's click and load-more
 * callbacks. Item clicks first pass an applicability check. A receiver registered in onStart
 * updates the status of the last-clicked row.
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
import com.zennenor.eshiksha.adapter.AdapterAllCourses;
import com.zennenor.eshiksha.adapter.OnLoadMoreListener;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.dialog.ExternalCourseFilterDialog;
import com.zennenor.eshiksha.model.CourseEnrollModule;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelCourseCategory;
import com.zennenor.eshiksha.model.ModelCourseDetails;
import com.zennenor.eshiksha.model.ModelCoursePreReqData;
import com.zennenor.eshiksha.model.ModelExternalResponse;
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

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing TabLayout.OnTabSelectedListener lets this activity move mViewPager to the tapped
 * tab's position once setTabs has registered it as the tab listener.
 */
public class ExternalCoursesActivity extends ActivityBase implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.assignedText)
    RelativeLayout assignedText;
    @BindView(R.id.inprogressText)
    RelativeLayout inprogressText;
    @BindView(R.id.completedText)
    RelativeLayout completedText;
    @BindView(R.id.notStartedLay)
    RelativeLayout notStartedLay;
    /**
     * Supplies the last path segment through modelURLVars.setSubsubcatId in onCreate. Nothing in
     * this class assigns it, so it holds the Java default null at that point.
     */
    String subsubcatid;

    @BindView(R.id.assignedTexttext)
    TextView assignedTexttext;
    @BindView(R.id.inprogressTexttxt)
    TextView inprogressTexttxt;
    @BindView(R.id.completedTextttxt)
    TextView completedTextttxt;
    @BindView(R.id.notStartedText)
    TextView notStartedText;
    @BindView(R.id.recycler_courses)
    RecyclerView recyclerCourses;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.text_no_course)
    AppCompatTextView textNoCourse;

    @BindView(R.id.text_pageTitle)
    AppCompatTextView textPageTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;

    @BindView(R.id.classroomLayout)
    RelativeLayout classroomLayout;
    @BindView(R.id.blendedLayout)
    RelativeLayout blendedLayout;

    @BindView(R.id.classRoomLayout)
    LinearLayout classRoomLayout;

    @BindView(R.id.text_classroom)
    AppCompatTextView textClassroom;
    @BindView(R.id.text_blended)
    AppCompatTextView textBlended;
    @BindView(R.id.filterDialog)
    RelativeLayout filterDialog;
    @BindView(R.id.course_categories_tabs_layout)
    LinearLayout courseCategoriesTabsLayout;

    /**
     * Backing list that every adapter built here receives by reference, so adding, clearing or
     * removing entries shows on screen once the adapter is notified. The status-tab loader and the
     * page-1 course-type loader clear it before adding. getCourses and later course-type pages
     * append to it.
     */
    private List<ModelCourseDetails> courseDetailsList = new ArrayList<>();
    private AdapterAllCourses adapterAllCourses;
    /**
     * Last prerequisite answer from checkForPreRequisiteCourses. It is overwritten on each 200
     * response and handed to showPreReqDialog when the course is not yet completed.
     */
    private ModelPreReqStatus preReqStatus;
    /**
     * Created only in setTabs, where it is sized from the four tabs that method adds.
     */
    private SectionsPagerAdapterNew sectionsPagerAdapterNew;
    /**
     * Rebuilt on every successful category fetch, with an "All Categories" entry first, and passed
     * to ExternalCourseFilterDialog.
     */
    private List<ModelCourseCategory> modelCourseCategoryList;
    private String pageTitle;
    private String search;
    /**
     * The text "null" rather than a Java null, because the value ends up as a literal URL path
     * segment and the server receives the word itself.
     */
    private String status = "null";
    /**
     * One-based page number. It is reset to 1 when a filter, type or status tab changes, raised by
     * one in each load-more callback and copied into modelURLVars before any URL is built, because
     * the URL builders read the holder and not this field.
     */
    private int index = 1;
    /**
     * Taken from the "totalCount" extra, 0 when absent. No code in this class reads it afterwards.
     */
    private int totalCount = 0;
    /**
     * Category id from the extras. 0 means no category and becomes the text "null" in
     * finalCategory. A positive value also forces the catalogue flag to "true" in onCreate.
     */
    private int category;
    private int subCategory;
    /**
     * "Yes" selects status-tab mode in onCreate. "catalogue", compared case-insensitively, picks
     * the catalogue toolbar title instead of the external-courses one.
     */
    private String istab = "";
    /**
     * Stored through modelURLVars.setPageSize. The URL builders write the literal sizes "10" and
     * "500" into the path instead of reading this value.
     */
    int pageSize = 10;
    /**
     * After onCreate it is the same object as modelURLVars, not a copy, so a change made through
     * either name is seen through both. filterList replaces only modelURLVars, which ends the
     * sharing.
     */
    ModelURLVars tempValues = new ModelURLVars();
    boolean isVisible = false;
    /**
     * Adapter position of the most recent item tap. courseListProgressBroadcast uses it to decide
     * which row gets the broadcast progress status.
     */
    int selectedIndexNo = 0;
    /**
     * Holds the "fromNotification" extra, or "null". When it equals "fromNotification" and a
     * search term is present, onCreate turns the catalogue flag off and sets the sort to "null".
     */
    private String fromPushNotification = "";
    boolean Fromcategory = false;
    boolean FromSubcategory = false;
    Dialog dialog;
    /**
     * Editor on the courseApplicabilityPreference file. checkForIsCourseApplicable writes the
     * isCourseApplicable flag through it with a synchronous commit.
     */
    SharedPreferences.Editor editor;
    public static final String COURSE_APPLICABILITY_PREFERENCES = "courseApplicabilityPreference";
    SharedPreferences sharedpreferences;
    APIInterface userBaseAPIService;
    String finalSubcategory;
    String finalCategory;
    AppCompatImageView filterCourses;
    /**
     * Filled by getProviders with an "All Providers" entry first. Being static, it is reachable
     * without a reference to this activity and keeps its contents after the activity is destroyed.
     */
    public static List<ModelCourseCategory> modelProviderList;
    /**
     * Static Retrofit service for the course base URL, created in onCreate. Every course,
     * category, enrollment and request call goes through it, while the prerequisite check uses
     * userBaseAPIService.
     */
    public static APIInterface courseBaseAPIService;
    /**
     * Filled by getLanguage with an "All Language" entry first, and static for the same reason as
     * modelProviderList.
     */
    public static List<ModelCourseCategory> modelLanguageList;
    /**
     * Authorization value sent with every call: the session's token type, one space, then the
     * access token. It is static, so the value from the latest onCreate is the one in use.
     */
    public static String access_token;
    /**
     * Null until getEnrollConfiguration gets a 200 response. An adapter built before that receives
     * null in its constructor, and the configuration response later pushes the value in through
     * updateEnrollModule.
     */
    private CourseEnrollModule courseEnrollModule;
    /**
     * Query state that every URL builder reads: page index, filters, status, sort, course type and
     * catalogue flag. It is public and is replaced wholesale by filterList. The tab, toggle and
     * load-more handlers change its fields in place.
     */
    public ModelURLVars modelURLVars;
    String courseType;
    String isCatalogueShow;
    String sortBy;

    /**
     * General paged query: the holder's page index, a fixed size of 10, then twelve more holder
     * values in a fixed order, thirteen segments in all after the base path. Java string
     * concatenation writes a null getter result as the text "null". For example, index 2 with
     * every other value "null" gives
     * ".../GetExternalCoursesFromDB/2/10/null/null/null/null/null/null/null/null/null/null/null".
     */
    private String buildURL() {

        String url = "api/v1/c/ExternalCourses/GetExternalCoursesFromDB/"
                + modelURLVars.getIndex() + "/"
                + "10" + "/"
                + modelURLVars.getProvider() + "/"
                + modelURLVars.getByCategoryV2() + "/"
                + modelURLVars.getSearch() + "/"
                + modelURLVars.getByTime() + "/"
                + modelURLVars.getStatus() + "/"
                + modelURLVars.getSortBy() + "/"
                + modelURLVars.getByLanguage() + "/"
                + modelURLVars.getByCourseLevel() + "/"
                + modelURLVars.getFinalCategory() + "/"
                + modelURLVars.getFinalSubcategory() + "/"
                + modelURLVars.getSubsubcatId();
        return url;
    }

    /**
     * Course-type URL: the stored page with 500 rows. The segment order differs from buildURL:
     * category, search, status, courseType, subcategory, then fixed "null", the catalogue flag,
     * and the literal tail "recently/null/Assigned/null/null/null".
     */
    private String buildURLCourseTypeWise(final String courseType) {

        String url = "api/v1/c/ExternalCourses/GetExternalCoursesFromDB/" + modelURLVars.getIndex() + "/500/"
                + modelURLVars.getFinalCategory() + "/"
                + modelURLVars.getSearch() + "/"
                + modelURLVars.getStatus() + "/"
                + courseType + "/"
                + modelURLVars.getFinalSubcategory() + "/null/"
                + modelURLVars.getIsShowCatalogue() + "/recently/null/Assigned/null/null/null";
        return url;
    }

    /**
     * Same segment order as buildURL, but the page is always 1 and the status segment comes from
     * the argument instead of the holder. The caller sets the sort to "a-z" first. For example,
     * "completed" with everything else "null" gives
     * ".../1/10/null/null/null/null/completed/a-z/null/null/null/null/null".
     */
    private String buildURLStatuswise(final String status) {

        String url = "api/v1/c/ExternalCourses/GetExternalCoursesFromDB/1/"
                + "10" + "/"
                + modelURLVars.getProvider() + "/"
                + modelURLVars.getByCategoryV2() + "/"
                + modelURLVars.getSearch() + "/"
                + modelURLVars.getByTime() + "/"
                + status + "/"
                + modelURLVars.getSortBy() + "/"
                + modelURLVars.getByLanguage() + "/"
                + modelURLVars.getByCourseLevel() + "/"
                + modelURLVars.getFinalCategory() + "/"
                + modelURLVars.getFinalSubcategory() + "/"
                + modelURLVars.getSubsubcatId();
        return url;
    }

    /**
     * Takes a new query holder and restarts the general list from page 1. The shared list is
     * cleared even when the device is offline, but the fetch runs only when Connectivity reports a
     * connection. Any exception from the fetch is swallowed.
     */
    public void filterList(ModelURLVars modelURL) {
        this.modelURLVars = modelURL;
        if (courseDetailsList != null) {
            // Clearing first matters because getCourses only appends. Without it, page 1 of the
            // new filter would be added below the rows of the old one.
            courseDetailsList.clear();
            if (Connectivity.isConnected(this)) {
                textPageTitle.setVisibility(View.GONE);
                try {
                    // The field and the holder are reset together: buildURL reads the holder,
                    // while the load-more callback counts up from the field.
                    index = 1;
                    modelURLVars.setIndex(index);
                    getCourses();
                } catch (Exception e) {

                }

            }
        }
    }

    /**
     * Only a false argument has an effect. NEW_TASK together with CLEAR_TASK finishes the current
     * task, so Back from the offline screen cannot return to this list.
     */
    public void offLineState(boolean isNetworkAvailable) {
        if (!isNetworkAvailable) {

            Intent intent = new Intent(this, ActivityOffline.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_courses);
        // Must follow setContentView, because ButterKnife looks up the @BindView ids in the layout
        // that has just been inflated. Calling it earlier would leave the bound fields null.
        ButterKnife.bind(this);
        filterCourses = findViewById(R.id.filterCourses);

        // FLAG_SECURE keeps the window out of screenshots and screen recordings. It is applied
        // only when the app-wide StaticValues switch is on.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white));
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null. Any resulting exception is dropped here and the
        // toolbar's own navigation click listener still handles Back.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception e) {
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // If the session has no login response, the exception is caught and both services stay
        // unset. Every later network call in this class runs inside its own try block, so the
        // failure stays silent.
        try {
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            userBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            sharedpreferences = getSharedPreferences(COURSE_APPLICABILITY_PREFERENCES,
                    Context.MODE_PRIVATE);
            editor = sharedpreferences.edit();

        } catch (Exception e) {
            e.getLocalizedMessage();
        }

        // Get Intent Data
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

        // A missing search becomes "null" rather than an empty string, because the value is
        // inserted unchanged as a URL segment and the catalogue decision below treats "null" as no
        // search.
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
        if (getIntent().getExtras().containsKey("PageTitle")) {
            pageTitle = getIntent().getExtras().getString("PageTitle");
        } else {
            pageTitle = "";
        }

        if (getIntent().getExtras().containsKey("isTab")) {
            istab = getIntent().getExtras().getString("isTab");
        } else {
            istab = "";
        }


        if (istab.equalsIgnoreCase("catalogue")) {
            toolbarTitle.setText(getResources().getString(R.string.course_cateloge));
        } else {
            toolbarTitle.setText(getResources().getString(R.string.external_courses));
        }

        // Maps the numeric ids to path text, so category 7 becomes "7" and category 0 becomes
        // "null". Subcategory follows the same rule just below.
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


        // A fresh holder per creation. Its fields are filled further down, before any loader reads
        // it.
        modelURLVars = new ModelURLVars();
        courseType = "null";
        // Status-tab mode shows the tab strip, hides the Classroom/Blended toggle and re-anchors
        // the RecyclerView below layout_courseTypes so the list does not overlap the strip.
        if (istab.equalsIgnoreCase("Yes")) {
            courseCategoriesTabsLayout.setVisibility(View.VISIBLE);
            classRoomLayout.setVisibility(View.GONE);

            RelativeLayout.LayoutParams params =
                    (RelativeLayout.LayoutParams) recyclerCourses.getLayoutParams();
            params.addRule(RelativeLayout.BELOW, R.id.layout_courseTypes);
        } else {
            courseCategoriesTabsLayout.setVisibility(View.GONE);

        }
        // Sets the catalogue flag and sort order. The first match wins: page title "catalogue"
        // gives "true" and "a-z". A positive category gives "true" and leaves sortBy unchanged,
        // which is null on first creation. A real search gives "false" and "null" from a
        // notification, otherwise "true" and "undefined". Anything else gives "false" with "All"
        // for three titles or "recently". Example: title "Completed", category 0, search "null"
        // gives "false" and "All".
        if (pageTitle.equalsIgnoreCase("catalogue")) {
            isCatalogueShow = "true";
            sortBy = "a-z";
        } else if (category > 0) {
            isCatalogueShow = "true";
        } else if (search != null && !search.equalsIgnoreCase("null") && search.length() > 0) {
            if (fromPushNotification.equalsIgnoreCase("fromNotification")) {
                isCatalogueShow = "false";
                sortBy = "null";
            } else {
                isCatalogueShow = "true";
                sortBy = "undefined";
            }
        } else {
            if (pageTitle.equalsIgnoreCase("Continue learning")) {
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
        }
        // Applied after the chain above, so a "learn" page always ends with catalogue "false" and
        // sort "All", whatever the category or search said.
        if (pageTitle.equalsIgnoreCase("learn")) {
            isCatalogueShow = "false";
            sortBy = "All";
        }

        // Classroom pages show the type toggle, hide the filter icon, set the course type and
        // change the sort to "Assigned". The catalogue flag computed above is kept.
        if (pageTitle.equalsIgnoreCase("Classroom")) {
            classRoomLayout.setVisibility(View.VISIBLE);
            filterCourses.setVisibility(View.GONE);
            courseType = "Classroom";
            sortBy = "Assigned";
        }

        // Every URL builder reads these holder values, so they must be set before any loader below
        // runs. Status and search are the extras' values, or the text "null".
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
        tempValues = modelURLVars;
        // Providers and languages are fetched in the background into the static lists,
        // independently of the course list and of which loader is chosen next.
        getProviders();
        getLanguage();


        // Exactly one initial load runs: status tabs with the assigned tab selected, the Classroom
        // type for a Classroom page, or the general list with enrollment configuration otherwise.
        if (istab.equalsIgnoreCase("Yes")) {

            try {
                // The text "null" as the status means no status filter, which is what the assigned
                // tab shows. The highlight changes after the request is enqueued, because the
                // request is asynchronous.
                getCoursesnstatuswise("null");
                assignedTexttext.setTextColor(getResources().getColor(R.color.colorWhite));
                assignedText.setBackground(getResources().getDrawable(R.drawable.bg_selected_notification_card));
                inprogressText.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                completedText.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                notStartedLay.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                notStartedText.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                inprogressTexttxt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                completedTextttxt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            } catch (Exception e) {
                e.getLocalizedMessage();
            }

        } else if (pageTitle.equalsIgnoreCase("Classroom")) {
            classroomLayout.setBackground(getResources().getDrawable(R.drawable.bg_selected_notification_card));
            blendedLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));
            textBlended.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            textClassroom.setTextColor(getResources().getColor(R.color.colorWhite));

            try {
                getCoursesTypeWise("Classroom");
            } catch (Exception e) {
                e.getLocalizedMessage();
            }
        } else {
            // The toggle is hidden again here because the classroom branch above did not run and
            // general mode has no type switch.
            classRoomLayout.setVisibility(View.GONE);
            getCourseAndCategories();

        }


        // Switching to Blended resets the page to 1. getCoursesTypeWise clears the shared list
        // only when the holder's index is 1, so this reset is what keeps Classroom rows from
        // staying on screen.
        blendedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blendedLayout.setBackground(getResources().getDrawable(R.drawable.bg_selected_notification_card));
                classroomLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                textClassroom.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                textBlended.setTextColor(getResources().getColor(R.color.colorWhite));


                try {
                    index = 1;
                    modelURLVars.setIndex(index);
                    getCoursesTypeWise("Blended");

                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }
        });

        // Mirror of the Blended handler. The index reset again makes the next response replace the
        // list instead of appending to it.
        classroomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textBlended.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                textClassroom.setTextColor(getResources().getColor(R.color.colorWhite));
                classroomLayout.setBackground(getResources().getDrawable(R.drawable.bg_selected_notification_card));
                blendedLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));

                try {
                    index = 1;
                    modelURLVars.setIndex(index);
                    getCoursesTypeWise("Classroom");

                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }
        });

        // The status is written into the holder as well as passed along, because load-more from a
        // status tab continues through getCourses, whose buildURL reads the holder's status
        // together with the "a-z" sort that getCoursesnstatuswise stores.
        notStartedText.setOnClickListener(view -> {
            try {
                modelURLVars.setStatus("notstarted");
                getCoursesnstatuswise("notstarted");
                notStartedText.setTextColor(getResources().getColor(R.color.colorWhite));
                notStartedLay.setBackground(getResources().getDrawable(R.drawable.bg_selected_notification_card));
                inprogressText.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                completedText.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                assignedText.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                assignedTexttext.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                inprogressTexttxt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                completedTextttxt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

            } catch (Exception e) {
                e.getLocalizedMessage();
            }
        });

        // Unlike the other status tabs, it leaves the holder's status unchanged. The first page
        // uses the argument directly, and the load-more callback later writes "null" into the
        // holder before fetching more.
        assignedText.setOnClickListener(view -> {
            try {
                getCoursesnstatuswise("null");
                assignedTexttext.setTextColor(getResources().getColor(R.color.colorWhite));
                assignedText.setBackground(getResources().getDrawable(R.drawable.bg_selected_notification_card));
                inprogressText.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                completedText.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                notStartedLay.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                notStartedText.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                inprogressTexttxt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                completedTextttxt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

            } catch (Exception e) {
                e.getLocalizedMessage();
            }

        });

        // In-progress tab, with the same pattern as the not-started tab: the status goes into the
        // holder, page 1 is fetched, and only this tab is highlighted.
        inprogressText.setOnClickListener(view -> {
            try {
                modelURLVars.setStatus("inprogress");

                getCoursesnstatuswise("inprogress");
                inprogressText.setBackground(getResources().getDrawable(R.drawable.bg_selected_notification_card));
                assignedText.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                completedText.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                notStartedLay.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                notStartedText.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                assignedTexttext.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                inprogressTexttxt.setTextColor(getResources().getColor(R.color.colorWhite));
                completedTextttxt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

            } catch (Exception e) {
                e.getLocalizedMessage();
            }
        });

        // Completed tab, with the same pattern. Load-more afterwards pages through getCourses with
        // status "completed".
        completedText.setOnClickListener(view -> {
            try {
                modelURLVars.setStatus("completed");

                getCoursesnstatuswise("completed");
                completedText.setBackground(getResources().getDrawable(R.drawable.bg_selected_notification_card));
                assignedText.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                inprogressText.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                notStartedLay.setBackground(getResources().getDrawable(R.drawable.white_text_back));
                notStartedText.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                assignedTexttext.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                inprogressTexttxt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                completedTextttxt.setTextColor(getResources().getColor(R.color.colorWhite));

            } catch (Exception e) {
                e.getLocalizedMessage();
            }
        });

        // The filter dialog needs the category list, so a tap first fetches the categories. The
        // dialog appears only after a 200 response.
        filterCourses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    getCourseCategories();

                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }
        });


    }

    /**
     * Does nothing when offline. The enrollment configuration and the first course page are
     * requested together, and either may arrive first. If the courses come first, the adapter
     * starts with a null module and receives the real one through updateEnrollModule.
     */
    public void getCourseAndCategories() {
        if (Connectivity.isConnected(this)) {

            getEnrollConfiguration();
            try {
                getCourses();
            } catch (Exception e) {
            }
        }
    }

    /**
     * A blocking progress dialog covers the category request. It is dismissed as soon as any
     * response or a failure arrives.
     */
    private void getCourseCategories() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading..");
        progressDialog.setCancelable(false);
        progressDialog.show();
        try {
            // The second argument is the literal text "null", the same placeholder used for empty
            // path values elsewhere in this class.
            courseBaseAPIService.getExternalCourseCategories(access_token, "null").enqueue(new Callback<List<ModelCourseCategory>>() {
                @Override
                public void onResponse(Call<List<ModelCourseCategory>> call, Response<List<ModelCourseCategory>> response) {
                    try {
                        progressDialog.dismiss();
                        CommonFunctions<List<ModelCourseCategory>> commonFunctions = new CommonFunctions<>();
                        commonFunctions.checkStatusCode(response, ExternalCoursesActivity.this);

                        // The raw HTTP code is checked after CommonFunctions.checkStatusCode has
                        // handled the response, so the list and dialog are built only for exactly
                        // 200.
                        if (response.raw().code() == 200) {

                            modelCourseCategoryList = new ArrayList<>();
                            // The all-categories entry is prepended so the list the dialog
                            // receives starts with a choice that applies no category. The server's
                            // entries follow in their original order.
                            modelCourseCategoryList.add(new ModelCourseCategory("All Categories"));
                            modelCourseCategoryList.addAll(response.body());
                            showFilterDialog();
                        }

                    } catch (Exception e) {
                        e.getLocalizedMessage();
                    }
                }

                @Override
                public void onFailure(Call<List<ModelCourseCategory>> call, Throwable t) {
                    try {
                        progressDialog.dismiss();
                        LogPrint.e("ERROR", "" + t.toString());
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    /**
     * Builds modelProviderList from the response. Each entry's id is its loop index, and the
     * sentinel also uses 0, so a response of providers A and B becomes (0, "All Providers"), (0,
     * A), (1, B).
     */
    private void getProviders() {
        try {
            courseBaseAPIService.getExternalProvider(access_token).enqueue(new Callback<List<ModelCourseCategory>>() {
                @Override
                public void onResponse(Call<List<ModelCourseCategory>> call, Response<List<ModelCourseCategory>> response) {
                    try {
                        CommonFunctions<List<ModelCourseCategory>> commonFunctions = new CommonFunctions<>();
                        commonFunctions.checkStatusCode(response, ExternalCoursesActivity.this);

                        if (response.raw().code() == 200) {
                            modelProviderList = new ArrayList<>();
                            modelProviderList.add(new ModelCourseCategory(0, "All Providers"));
                            for (int i = 0; i < response.body().size(); i++) {
                                modelProviderList.add(new ModelCourseCategory(i, response.body().get(i).getProviders()));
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
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    /**
     * Builds modelLanguageList the same way, with the name passed first and the loop index as the
     * id. Two languages X and Y become ("All Language", 0), (X, 0), (Y, 1).
     */
    private void getLanguage() {
        try {
            courseBaseAPIService.getlanguage(access_token).enqueue(new Callback<List<ModelCourseCategory>>() {
                @Override
                public void onResponse(Call<List<ModelCourseCategory>> call, Response<List<ModelCourseCategory>> response) {
                    try {
                        CommonFunctions<List<ModelCourseCategory>> commonFunctions = new CommonFunctions<>();
                        commonFunctions.checkStatusCode(response, ExternalCoursesActivity.this);

                        if (response.raw().code() == 200) {
                            modelLanguageList = new ArrayList<>();
                            modelLanguageList.add(new ModelCourseCategory("All Language", 0));
                            for (int i = 0; i < response.body().size(); i++) {
                                modelLanguageList.add(new ModelCourseCategory(response.body().get(i).getLanguage(), i));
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
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    /**
     * Passes the live modelURLVars reference and the freshly built category list. Cancel, back and
     * outside touches are all disabled, so the dialog closes only through its own buttons.
     */
    private void showFilterDialog() {
        try {
            ExternalCourseFilterDialog filterDialog = new ExternalCourseFilterDialog(this, modelURLVars, modelCourseCategoryList);
            filterDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            filterDialog.setCancelable(false);
            filterDialog.setCanceledOnTouchOutside(false);
            filterDialog.show();

        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    /**
     * A 200 response stores the module and pushes it into an existing adapter. Any other code, a
     * null response or a network failure shows the server-error toast and leaves
     * courseEnrollModule as it was.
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
                                if (adapterAllCourses != null) adapterAllCourses.updateEnrollModule(courseEnrollModule);

                            } else {
                                Toast.makeText(ExternalCoursesActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(ExternalCoursesActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure(Call<CourseEnrollModule> call, Throwable t) {
                    try {

                        Toast.makeText(ExternalCoursesActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();

                    } catch (Resources.NotFoundException e) {

                    }
                }
            });
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    /**
     * Forces the holder's sort to "a-z" and resets the page field to 1, then always fetches page 1
     * through buildURLStatuswise. Every response clears the shared list and builds a new adapter.
     * Later pages come through getCourses, so the first page and the following ones use different
     * URL builders.
     */
    private void getCoursesnstatuswise(final String status) throws Exception {
        try {
            progressBar.setVisibility(View.VISIBLE);

            modelURLVars.setSortBy("a-z");
            index = 1;
            Call<ModelExternalResponse> tCall = courseBaseAPIService.getExternalCourses(access_token, buildURLStatuswise(status));
            tCall.enqueue(new Callback<ModelExternalResponse>() {
                @Override
                public void onResponse(Call<ModelExternalResponse> call, final Response<ModelExternalResponse> response) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        CommonFunctions<ModelExternalResponse> commonFunctions = new CommonFunctions<>();
                        // This local list shadows the field of the same name. The code below
                        // reaches the field explicitly through ExternalCoursesActivity.this.
                        final List<ModelCourseDetails> courseDetailsList = response.body().getModelExternalCourseDetails();
                        final LinearLayoutManager layoutManager = new LinearLayoutManager(ExternalCoursesActivity.this, RecyclerView.VERTICAL, false);

                        // The clear and the notify run before the body is inspected, so rows from
                        // the previous tab disappear even when the new status has no courses.
                        ExternalCoursesActivity.this.courseDetailsList.clear();
                        if (adapterAllCourses != null) adapterAllCourses.notifyDataSetChanged();

                        if (response.body() != null) {
                            if (courseDetailsList.size() > 0) {
                                ExternalCoursesActivity.this.courseDetailsList.addAll(courseDetailsList);

                                recyclerCourses.setLayoutManager(layoutManager);
                                // A new adapter on every status response drops the previous
                                // adapter's state, so switching tabs starts scrolling and paging
                                // afresh.
                                adapterAllCourses = new AdapterAllCourses(
                                        ExternalCoursesActivity.this,
                                        ExternalCoursesActivity.this.courseDetailsList,
                                        recyclerCourses,
                                        modelURLVars.getIsShowCatalogue(),
                                        courseEnrollModule,
                                        true);
                                recyclerCourses.setAdapter(adapterAllCourses);
                                if (adapterAllCourses != null) {
                                    adapterAllCourses.setClickListener(new AdapterAllCourses.OnItemClickListener() {

                                        @Override
                                        public void onEnrollClick(ModelCourseDetails mCourseDetails, int position, View view) {
                                            progressBar.setVisibility(View.GONE);
                                            checkForIsCourseApplicable(mCourseDetails, position, view);


                                        }

                                        @Override
                                        public void onItemClick(ModelCourseDetails mCourseDetails, int position, View view) {
                                            selectedIndexNo = position;
                                            checkForIsCourseApplicable(mCourseDetails, position, view);
                                        }

                                        @Override
                                        public void onRequestClick(ModelCourseDetails mCourseDetails, int position, View view) {
                                            progressBar.setVisibility(View.GONE);
                                            requestForCourse(mCourseDetails);
                                        }
                                    });
                                }

                                // Captures the tab's status and writes it into the holder before
                                // calling getCourses, so page 2 onward keeps the same status
                                // filter.
                                adapterAllCourses.setOnLoadMoreListener(new OnLoadMoreListener() {
                                    @Override
                                    public void onLoadMore() {

                                        // Increase index count
                                        index = index + 1;
                                        modelURLVars.setIndex(index);
                                        modelURLVars.setStatus(status);
                                        try {
                                            getCourses();
                                        } catch (Exception e) {

                                        }

                                    }
                                });
                            } else {
                                // An empty page ends paging. When the list has more than one row
                                // and its last entry is a null placeholder, that entry is removed
                                // and its old position reported. For example, 11 entries ending in
                                // null become 10, with notifyItemRemoved(10).
                                progressBar.setVisibility(View.GONE);
                                if (adapterAllCourses != null && adapterAllCourses.getItemCount() == 0) {

                                } else {
                                    if (ExternalCoursesActivity.this.courseDetailsList.size() > 1 && ExternalCoursesActivity.this.courseDetailsList.get(ExternalCoursesActivity.this.courseDetailsList.size() - 1) == null) {
                                        ExternalCoursesActivity.this.courseDetailsList.remove(ExternalCoursesActivity.this.courseDetailsList.size() - 1);
                                        adapterAllCourses.notifyItemRemoved(ExternalCoursesActivity.this.courseDetailsList.size());
                                    }
                                }

                            }
                        } else {
                            progressBar.setVisibility(View.GONE);
                            if (adapterAllCourses != null && adapterAllCourses.getItemCount() == 0) {

                            } else {
                                if (ExternalCoursesActivity.this.courseDetailsList.size() > 1 && ExternalCoursesActivity.this.courseDetailsList.get(ExternalCoursesActivity.this.courseDetailsList.size() - 1) == null) {
                                    ExternalCoursesActivity.this.courseDetailsList.remove(ExternalCoursesActivity.this.courseDetailsList.size() - 1);
                                    adapterAllCourses.notifyItemRemoved(ExternalCoursesActivity.this.courseDetailsList.size());
                                }
                            }
                        }


                        // The empty-state text follows the adapter's item count. With no adapter
                        // yet it is shown, since nothing has been listed.
                        if (adapterAllCourses != null) {
                            if (adapterAllCourses.getItemCount() > 0) {
                                textNoCourse.setVisibility(View.GONE);
                            } else {
                                textNoCourse.setVisibility(View.VISIBLE);
                            }
                        } else {
                            textNoCourse.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                // A network failure hides the spinner and shows the server-error toast. The list
                // is left unchanged, so the rows from the previous page stay visible.
                @Override
                public void onFailure(Call<ModelExternalResponse> call, Throwable t) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        LogPrint.e("ERROR", "" + t.toString());
                        Toast.makeText(ExternalCoursesActivity.this, R.string.server_error, Toast.LENGTH_SHORT).show();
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
     * General loader. It requests the holder's current page through buildURL and appends the rows
     * to the shared list. For example, index 1 adds the first 10 rows, and a scroll to the end
     * sets index 2 and appends rows from ".../2/10/...". The adapter is created only on the first
     * non-empty page. Later pages refresh its catalogue flag, call setLoaded and notify.
     */
    private void getCourses() throws Exception {
        try {
            progressBar.setVisibility(View.VISIBLE);
            Call<ModelExternalResponse> tCall = courseBaseAPIService.getExternalCourses(access_token, buildURL());
            tCall.enqueue(new Callback<ModelExternalResponse>() {
                @Override
                public void onResponse(Call<ModelExternalResponse> call, final Response<ModelExternalResponse> response) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        CommonFunctions<ModelExternalResponse> commonFunctions = new CommonFunctions<>();
                        final LinearLayoutManager layoutManager = new LinearLayoutManager(ExternalCoursesActivity.this, RecyclerView.VERTICAL, false);

                        // Paging relies on the adapter being reused. Creating it only when it is
                        // null keeps the earlier rows and the scroll position while new pages are
                        // appended.
                        if (response.body() != null) {
                            List<ModelCourseDetails> courseDetailsList = response.body().getModelExternalCourseDetails();
                            if (courseDetailsList.size() > 0) {
                                ExternalCoursesActivity.this.courseDetailsList.addAll(courseDetailsList);

                                if (adapterAllCourses == null) {
                                    recyclerCourses.setLayoutManager(layoutManager);
                                    adapterAllCourses = new AdapterAllCourses(ExternalCoursesActivity.this,
                                            ExternalCoursesActivity.this.courseDetailsList,
                                            recyclerCourses,
                                            modelURLVars.getIsShowCatalogue(),
                                            courseEnrollModule,
                                            true);
                                    recyclerCourses.setAdapter(adapterAllCourses);

                                } else {
                                    // The catalogue flag is refreshed because filterList can swap
                                    // in a holder whose flag differs from the one the adapter was
                                    // built with.
                                    adapterAllCourses.updateCatalogueFlag(modelURLVars.getIsShowCatalogue());
                                    adapterAllCourses.setLoaded();
                                    adapterAllCourses.notifyDataSetChanged();
                                }

                                // The click and load-more listeners are set again after every
                                // page. The new objects replace the old ones and behave the same
                                // way.
                                if (adapterAllCourses != null) {
                                    adapterAllCourses.setClickListener(new AdapterAllCourses.OnItemClickListener() {

                                        @Override
                                        public void onEnrollClick(ModelCourseDetails mCourseDetails, int position, View view) {
                                            progressBar.setVisibility(View.GONE);
                                            /*Enroll Actions -- Start*/
                                            if (DataSecurity.DecryptServerResponce(SessionStore.modelUserDetails.getUserRole()).equalsIgnoreCase("EU")) {
                                                checkForIsCourseApplicable(mCourseDetails, position, view);
                                            } else {
                                                enrollForCourse(mCourseDetails);
                                            }
                                        }

                                        @Override
                                        public void onItemClick(ModelCourseDetails mCourseDetails, int position, View view) {
                                            selectedIndexNo = position;
                                            checkForIsCourseApplicable(mCourseDetails, position, view);
                                        }

                                        @Override
                                        public void onRequestClick(ModelCourseDetails mCourseDetails, int position, View view) {
                                            progressBar.setVisibility(View.GONE);
                                            requestForCourse(mCourseDetails);
                                        }
                                    });
                                }
                                // Each load-more raises the page field, logs it and copies it into
                                // the holder before calling this method again. Pages are requested
                                // one after another, driven by the adapter.
                                adapterAllCourses.setOnLoadMoreListener(new OnLoadMoreListener() {
                                    @Override
                                    public void onLoadMore() {
                                        // Increase index count
                                        index = index + 1;
                                        LogPrint.i("AllCourses", "Pagination--> " + index);
                                        modelURLVars.setIndex(index);

                                        try {
                                            getCourses();
                                        } catch (Exception e) {

                                        }

                                    }
                                });
                            } else {
                                // The same end-of-data handling as the status loader: on an empty
                                // page, a trailing null entry is removed when the list holds more
                                // than one row.
                                progressBar.setVisibility(View.GONE);
                                if (adapterAllCourses != null && adapterAllCourses.getItemCount() == 0) {

                                } else {
                                    if (ExternalCoursesActivity.this.courseDetailsList.size() > 1 && ExternalCoursesActivity.this.courseDetailsList.get(ExternalCoursesActivity.this.courseDetailsList.size() - 1) == null) {
                                        ExternalCoursesActivity.this.courseDetailsList.remove(ExternalCoursesActivity.this.courseDetailsList.size() - 1);
                                        adapterAllCourses.notifyItemRemoved(ExternalCoursesActivity.this.courseDetailsList.size());
                                    }
                                }
                            }
                        } else {
                            progressBar.setVisibility(View.GONE);
                            if (adapterAllCourses != null && adapterAllCourses.getItemCount() == 0) {

                            } else {
                                if (ExternalCoursesActivity.this.courseDetailsList.size() > 1 && ExternalCoursesActivity.this.courseDetailsList.get(ExternalCoursesActivity.this.courseDetailsList.size() - 1) == null) {
                                    ExternalCoursesActivity.this.courseDetailsList.remove(ExternalCoursesActivity.this.courseDetailsList.size() - 1);
                                    adapterAllCourses.notifyItemRemoved(ExternalCoursesActivity.this.courseDetailsList.size());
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
                    } catch (Exception e) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<ModelExternalResponse> call, Throwable t) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        LogPrint.e("ERROR", "" + t.toString());
                        Toast.makeText(ExternalCoursesActivity.this, R.string.server_error, Toast.LENGTH_SHORT).show();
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
     * Classroom/Blended loader. Each response rebuilds the adapter over the shared list, which is
     * cleared only for page 1. Load-more repeats the call with the same course type and the next
     * page number.
     */
    private void getCoursesTypeWise(final String courseType) throws Exception {
        try {
            progressBar.setVisibility(View.VISIBLE);
            // The course-type request returns a plain list, not ModelExternalResponse, and asks
            // for up to 500 rows of the stored page in a single call.
            Call<List<ModelCourseDetails>> tCall = courseBaseAPIService.getCourses(access_token, buildURLCourseTypeWise(courseType));
            tCall.enqueue(new Callback<List<ModelCourseDetails>>() {
                @Override
                public void onResponse(Call<List<ModelCourseDetails>> call, final Response<List<ModelCourseDetails>> response) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        CommonFunctions<List<ModelCourseDetails>> commonFunctions = new CommonFunctions<>();
                        // The response goes through CommonFunctions.checkStatusCode before the
                        // body is read, as the category loader does. The status and general
                        // loaders do not call it.
                        commonFunctions.checkStatusCode(response, ExternalCoursesActivity.this);
                        final LinearLayoutManager layoutManager = new LinearLayoutManager(ExternalCoursesActivity.this, RecyclerView.VERTICAL, false);

                        // The shared list is cleared on page 1, so switching between Classroom and
                        // Blended shows only the newly selected type, and later pages are appended.
                        if (modelURLVars.getIndex() == 1) ExternalCoursesActivity.this.courseDetailsList.clear();
                        if (adapterAllCourses != null) adapterAllCourses.notifyDataSetChanged();

                        if (response.body() != null) {
                            if (response.body().size() > 0) {
                                ExternalCoursesActivity.this.courseDetailsList.addAll(response.body());

                                recyclerCourses.setLayoutManager(layoutManager);
                                // Unlike getCourses, this method builds a new adapter even on
                                // later pages. The appended rows still show because the new
                                // adapter wraps the same growing list.
                                adapterAllCourses = new AdapterAllCourses(
                                        ExternalCoursesActivity.this,
                                        ExternalCoursesActivity.this.courseDetailsList,
                                        recyclerCourses,
                                        modelURLVars.getIsShowCatalogue(),
                                        courseEnrollModule,
                                        true);
                                recyclerCourses.setAdapter(adapterAllCourses);
                                if (adapterAllCourses != null) {
                                    adapterAllCourses.setClickListener(new AdapterAllCourses.OnItemClickListener() {

                                        @Override
                                        public void onEnrollClick(ModelCourseDetails mCourseDetails, int position, View view) {
                                            progressBar.setVisibility(View.GONE);
                                            checkForIsCourseApplicable(mCourseDetails, position, view);


                                        }

                                        @Override
                                        public void onItemClick(ModelCourseDetails mCourseDetails, int position, View view) {
                                            selectedIndexNo = position;
                                            checkForIsCourseApplicable(mCourseDetails, position, view);
                                        }

                                        @Override
                                        public void onRequestClick(ModelCourseDetails mCourseDetails, int position, View view) {
                                            progressBar.setVisibility(View.GONE);
                                            requestForCourse(mCourseDetails);
                                        }
                                    });
                                }

                                // Load-more fetches the next page of the same course-type URL.
                                adapterAllCourses.setOnLoadMoreListener(new OnLoadMoreListener() {
                                    @Override
                                    public void onLoadMore() {

                                        // Increase index count
                                        index += 1;
                                        modelURLVars.setIndex(index);
                                        try {
                                            getCoursesTypeWise(courseType);
                                        } catch (Exception e) {

                                        }

                                    }
                                });
                            } else {
                                progressBar.setVisibility(View.GONE);
                                if (adapterAllCourses != null && adapterAllCourses.getItemCount() == 0) {

                                } else {
                                    if (ExternalCoursesActivity.this.courseDetailsList.size() > 1 && ExternalCoursesActivity.this.courseDetailsList.get(ExternalCoursesActivity.this.courseDetailsList.size() - 1) == null) {
                                        ExternalCoursesActivity.this.courseDetailsList.remove(ExternalCoursesActivity.this.courseDetailsList.size() - 1);
                                        adapterAllCourses.notifyItemRemoved(ExternalCoursesActivity.this.courseDetailsList.size());
                                    }
                                }

                            }
                        } else {
                            progressBar.setVisibility(View.GONE);
                            if (adapterAllCourses != null && adapterAllCourses.getItemCount() == 0) {

                            } else {
                                if (ExternalCoursesActivity.this.courseDetailsList.size() > 1 && ExternalCoursesActivity.this.courseDetailsList.get(ExternalCoursesActivity.this.courseDetailsList.size() - 1) == null) {
                                    ExternalCoursesActivity.this.courseDetailsList.remove(ExternalCoursesActivity.this.courseDetailsList.size() - 1);
                                    adapterAllCourses.notifyItemRemoved(ExternalCoursesActivity.this.courseDetailsList.size());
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
                    } catch (Exception e) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<List<ModelCourseDetails>> call, Throwable t) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        LogPrint.e("ERROR", "" + t.toString());
                        Toast.makeText(ExternalCoursesActivity.this, R.string.server_error, Toast.LENGTH_SHORT).show();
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
     * A 200 response marks the course applicable. Any other code, or a network failure, marks it
     * not applicable and shows the enrollment warning dialog. The call itself is not wrapped in a
     * try block, unlike the other requests in this class.
     */
    private void enrollForCourse(final ModelCourseDetails modelCourseDetails) {
        courseBaseAPIService.enrollForCourse(access_token, modelCourseDetails.getCourseId()).enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, final Response<Integer> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    if (response.code() == 200) {
                        modelCourseDetails.setCourseApplicable(true);
                    } else {
                        modelCourseDetails.setCourseApplicable(false);
                        showEnrollWarningDialog();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                try {
                    modelCourseDetails.setCourseApplicable(false);
                    showEnrollWarningDialog();
                } catch (Resources.NotFoundException e) {
                    e.getLocalizedMessage();
                }
            }
        });
    }

    /**
     * A 200 response marks the course applicable, stores isCourseApplicable as true with a
     * synchronous commit and opens the course through passDataToCourseDetails. A non-200 code or a
     * failure shows the server-error toast. A 200 with an empty body throws at intValue and
     * reaches the catch, which shows the same toast.
     */
    private void checkForIsCourseApplicable(final ModelCourseDetails modelCourseDetails, int position, final View view) {
        progressBar.setVisibility(View.GONE);
        try {
            Call<Integer> serviceCall = courseBaseAPIService.getIsCourseApplicable(access_token, modelCourseDetails.getCourseId());
            serviceCall.enqueue(new Callback<Integer>() {
                @Override
                public void onResponse(Call<Integer> call, Response<Integer> response) {

                    try {
                        if (response != null) {
                            if (response.code() == 200) {
                                // The value is read but not kept. Its only effect is to throw when
                                // the body is null, which sends control to the catch below.
                                response.body().intValue();

                                modelCourseDetails.setApplicable(true);
                                editor.putBoolean("isCourseApplicable", true);
                                editor.commit();
                                passDataToCourseDetails(modelCourseDetails, view);
                            } else {
                                Toast.makeText(ExternalCoursesActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(ExternalCoursesActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(ExternalCoursesActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<Integer> call, Throwable t) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(ExternalCoursesActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    } catch (Resources.NotFoundException e) {

                    }
                }
            });
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    /**
     * For the two provider names in the check, compared case-insensitively, the in-app details
     * screen opens with a shared-element transition on the tapped view. Any other provider's
     * course URL is handed to whatever app handles ACTION_VIEW, usually a browser.
     */
    private void passDataToCourseDetails(final ModelCourseDetails modelCourseDetails, View view) {
        if (modelCourseDetails.getExternalProvider().equalsIgnoreCase("Udemy") || modelCourseDetails.getExternalProvider().equalsIgnoreCase("Zobble")) {
            Intent intent = new Intent(ExternalCoursesActivity.this, CourseDetailsNewActivity.class);
            intent.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());
            intent.putExtra("CourseCode", modelCourseDetails.getCode());
            intent.putExtra("CourseTitle", modelCourseDetails.getTitle());
            intent.putExtra("CourseDescription", modelCourseDetails.getDescription());
            intent.putExtra("CourseId", modelCourseDetails.getId());
            intent.putExtra("CourseType", modelCourseDetails.getCourseType());
            intent.putExtra("IsCourseCourseApplicable", modelCourseDetails.isApplicable());
            // Marks the entry as not from the catalogue, for CourseDetailsNewActivity or anything
            // else that reads this static flag.
            SessionStore.isEntryFromCatelog = false;
            intent.putExtra("CourseApprovalStatus", modelCourseDetails.getCourseApprovalStatus());
            intent.putExtra("FromExternal", true);
            intent.putExtra("courseurl", modelCourseDetails.getCourseURL());
            // The transition pairs the tapped view with its ViewCompat transition name. The target
            // screen must give its shared view the same name for the animation to link them.
            ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                    view, ViewCompat.getTransitionName(view));


            startActivity(intent, activityOptionsCompat.toBundle());
        } else {
            Intent i = new Intent(Intent.ACTION_VIEW);
            // Uri.parse accepts any text, so the result depends on the stored course URL. A value
            // with no app to handle it makes startActivity throw.
            i.setData(Uri.parse(modelCourseDetails.getCourseURL()));
            startActivity(i);
        }
    }

    /**
     * Maps a known page title to its string resource. "tagsearch" shows the results prefix
     * followed by the search term, and any other title starting with "Result" is shown as it
     * stands. Other titles leave the text unchanged. No call to it appears in this class.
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
                case "tagsearch":
                    textPageTitle.setText(getResources().getString(R.string.results_for) + " " + search);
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

    /**
     * Pager adapter that builds a new fragment for each of the four positions. The count comes
     * from the tab count given at construction, so it matches the tabs setTabs adds.
     */
    public class SectionsPagerAdapterNew extends FragmentPagerAdapter {

        private Context myContext;
        int tabCount;

        public SectionsPagerAdapterNew(FragmentManager fm, int tabCount) {
            super(fm);
            this.tabCount = tabCount;
        }

        @Override
        public Fragment getItem(int position) {
            // The positions follow the tab order in setTabs: 0 is assigned, 1 in progress, 2 the
            // catalogue-titled available courses, 3 completed. Any other position returns null.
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

    /**
     * Adds four tabs, attaches the pager adapter and links tabs and pages in both directions, then
     * hides the tab strip. The hidden tabs still exist, and selecting one still moves the pager.
     */
    private void setTabs() {
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.assigned)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.in_progress)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.catalogue_page_title)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.completed)));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        sectionsPagerAdapterNew = new SectionsPagerAdapterNew(getSupportFragmentManager(),
                tabLayout.getTabCount());
        mViewPager.setAdapter(sectionsPagerAdapterNew);

        // Both this activity's onTabSelected and the ViewPagerOnTabSelectedListener move the pager
        // when a tab is chosen. The page-change listener keeps the tab highlight in step when the
        // user swipes.
        tabLayout.setOnTabSelectedListener(this);
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        tabLayout.setVisibility(View.GONE);
    }

    /**
     * Shows a single OK-button warning that names the prerequisite, for example "Please Complete
     * Basics Course first" for a course named Basics. OK dismisses it and opens that course's
     * details with the "CourseID" extra and the fromPreReq marker.
     */
    private void showPreReqDialog(final ModelPreReqStatus preReqStatus) {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(true);
        modelAlertDialog.setInfo(true);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.warning));
        modelAlertDialog.setAlertMsg("Please Complete"+" "+preReqStatus.getCourseName() +" "+ "Course first");
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        final CustomAlertDialog dialog = new CustomAlertDialog(this, modelAlertDialog);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
                Intent intent = new Intent(ExternalCoursesActivity.this, CourseDetailsNewActivity.class);
                intent.putExtra("CourseID", preReqStatus.getCourseId());
                intent.putExtra("fromPreReq", "fromPreReq");
                ExternalCoursesActivity.this.startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * Posts the course id to the user-base service. When the returned prerequisite is not
     * "completed", the prerequisite dialog is shown. Otherwise the course's details open, marked
     * as a catalogue entry when either catalogue flag is "true". No call to it appears in this
     * class.
     */
    private void checkForPreRequisiteCourses(final ModelCourseDetails modelCourseDetails, View view) {
        try {

            ModelCoursePreReqData modelCoursePreReqData = new ModelCoursePreReqData();
            modelCoursePreReqData.setCourseId(modelCourseDetails.getCourseId());
            userBaseAPIService.getPreRequisiteStatus(access_token, modelCoursePreReqData).enqueue(new Callback<ModelPreReqStatus>() {
                @Override
                public void onResponse(Call<ModelPreReqStatus> call, Response<ModelPreReqStatus> response) {
                    try {
                        if (response.code() == 200) {
                            preReqStatus = response.body();

                            // The check is case-insensitive, so "Completed" or "COMPLETED" also
                            // lets the user through to the course.
                            if (!preReqStatus.getCourseStatus().equalsIgnoreCase("completed")) {
                                showPreReqDialog(preReqStatus);

                            } else {
                                // Both flags are checked: isCatalogueShow as set in onCreate, and
                                // the holder's flag, which a filterList call can change
                                // afterwards. Either one being "true" opens the course as a
                                // catalogue entry.
                                if (isCatalogueShow.equalsIgnoreCase("true") || modelURLVars.getIsShowCatalogue().equalsIgnoreCase("true")) {
                                    Intent intent = new Intent(ExternalCoursesActivity.this, CourseDetailsNewActivity.class);
                                    intent.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());
                                    intent.putExtra("CourseCode", modelCourseDetails.getCode());
                                    intent.putExtra("CourseTitle", modelCourseDetails.getTitle());
                                    intent.putExtra("CourseDescription", modelCourseDetails.getDescription());
                                    intent.putExtra("CourseId", modelCourseDetails.getCourseId());
                                    intent.putExtra("CourseType", modelCourseDetails.getCourseType());
                                    intent.putExtra("IsCourseCourseApplicable", modelCourseDetails.isApplicable());
                                    // The static session flag and the isEnteredFromCourseLibrary
                                    // extra are set together here. The non-catalogue branch below
                                    // sets the flag to false and adds no such extra.
                                    SessionStore.isEntryFromCatelog = true;
                                    intent.putExtra("isEnteredFromCourseLibrary", true);
                                    intent.putExtra("CourseApprovalStatus", modelCourseDetails.getCourseApprovalStatus());
                                    ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(ExternalCoursesActivity.this,
                                            view, ViewCompat.getTransitionName(view));


                                    startActivity(intent, activityOptionsCompat.toBundle());
                                } else {
                                    Intent intent = new Intent(ExternalCoursesActivity.this, CourseDetailsNewActivity.class);
                                    intent.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());
                                    intent.putExtra("CourseCode", modelCourseDetails.getCode());
                                    intent.putExtra("CourseTitle", modelCourseDetails.getTitle());
                                    intent.putExtra("CourseDescription", modelCourseDetails.getDescription());
                                    intent.putExtra("CourseId", modelCourseDetails.getCourseId());
                                    intent.putExtra("CourseType", modelCourseDetails.getCourseType());
                                    intent.putExtra("IsCourseCourseApplicable", modelCourseDetails.isApplicable());
                                    SessionStore.isEntryFromCatelog = false;
                                    intent.putExtra("CourseApprovalStatus", modelCourseDetails.getCourseApprovalStatus());
                                    ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(ExternalCoursesActivity.this,
                                            view, ViewCompat.getTransitionName(view));


                                    startActivity(intent, activityOptionsCompat.toBundle());
                                }
                            }

                        } else {
                            Toast.makeText(ExternalCoursesActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure(Call<ModelPreReqStatus> call, Throwable t) {
                    // This handler has no try block, so the toast is built straight from the
                    // string resource.
                    Toast.makeText(ExternalCoursesActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    /**
     * Shows the enrollment warning with a single OK button that only dismisses it. enrollForCourse
     * calls it whenever enrollment does not return 200.
     */
    private void showEnrollWarningDialog() {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(true);
        modelAlertDialog.setInfo(true);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.warning));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.course_enroll_warning));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        final CustomAlertDialog dialog = new CustomAlertDialog(this, modelAlertDialog);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * Sends a course request with status "Requested". On 200 the row's approval status becomes
     * "Requested" and the whole list is redrawn. Any other code, or a failure, resets the status
     * to an empty string and shows the request-failed toast.
     */
    private void requestForCourse(final ModelCourseDetails modelCourseDetails) {
        progressBar.setVisibility(View.VISIBLE);
        ModelRequestForCourse requestForCourse = new ModelRequestForCourse();
        requestForCourse.setCourseId(modelCourseDetails.getCourseId());
        requestForCourse.setCourseTitle(modelCourseDetails.getTitle());
        requestForCourse.setRequestStatus("Requested");
        // The request body is serialized with Gson only for the log entry. Retrofit serializes the
        // body separately when the call is enqueued.
        LogPrint.i("Course Request", "--> " + new com.google.gson.GsonBuilder().create().toJson(requestForCourse));
        courseBaseAPIService.requestForCourse(access_token, requestForCourse).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, final Response<Void> response) {
                progressBar.setVisibility(View.GONE);
                try {

                    if (response.code() == 200) {
                        modelCourseDetails.setCourseApprovalStatus("Requested");
                        adapterAllCourses.notifyDataSetChanged();
                        Toast.makeText(ExternalCoursesActivity.this, "Request sent successfully", Toast.LENGTH_SHORT).show();
                    } else {
                        modelCourseDetails.setCourseApprovalStatus("");
                        Toast.makeText(ExternalCoursesActivity.this, R.string.request_fail, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                try {
                    modelCourseDetails.setCourseApprovalStatus("");
                    Toast.makeText(ExternalCoursesActivity.this, R.string.request_fail, Toast.LENGTH_SHORT).show();
                } catch (Resources.NotFoundException e) {
                    e.getLocalizedMessage();
                }
            }
        });
    }


    /**
     * Listens for "course_list_refresh" broadcasts and copies their ProgressStatus extra into the
     * row at selectedIndexNo, then redraws only that row. If the list has changed since the tap
     * and the index is out of range, the exception is caught and nothing changes.
     */
    private BroadcastReceiver courseListProgressBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String progressStatus = intent.getStringExtra("ProgressStatus");
                courseDetailsList.get(selectedIndexNo).setStatus(progressStatus);
                adapterAllCourses.notifyItemChanged(selectedIndexNo);
            } catch (Exception e) {
                e.getLocalizedMessage();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onStart, so the receiver stays active from the first
        // start until the activity is destroyed, including while it is stopped.
        unregisterReceiver(courseListProgressBroadcast);
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps away from this receiver. Only
        // broadcasts sent from within this app reach it.
        registerReceiver(courseListProgressBroadcast, new IntentFilter("course_list_refresh"), Context.RECEIVER_NOT_EXPORTED);
        super.onStart();
    }

    /**
     * Every stop removes all entries from the "mysharedpref" file. apply writes them out in the
     * background. The local editor here is a different object from the editor field, which edits
     * the applicability preferences.
     */
    @Override
    protected void onStop() {
        super.onStop();
        SharedPreferences preferences = getSharedPreferences("mysharedpref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab's position maps directly to the pager page, so tab 2 shows the available-courses
        // fragment.
        mViewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
}
