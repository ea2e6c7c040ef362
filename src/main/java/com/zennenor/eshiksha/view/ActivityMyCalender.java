/*
 * Shows the signed-in user's calendar events in three tabs: learner, trainer and organization.
 * Each tab has its own CalendarView, and events for a date range are fetched from the course API
 * with Retrofit, then each event day is marked with dots. onCreate wires the views, spinners and
 * listeners. refreshEvents then builds a range from currentMonth and the year spinner and calls
 * initCalenderEvents, or initOrgCalenderEvents when an academy is chosen. Responses land in
 * eventsList, which getRefreshedEvents turns into day markers, while sortData groups
 * calenderEventsList by day into the RecyclerView. The static tab_status string picks the endpoint
 * and the calendar for every call, so it must be set before a request goes out.
 */
package com.zennenor.eshiksha.view;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterCalenderEvents;
import com.zennenor.eshiksha.adapter.AdapterCourseCategorySpinner;
import com.zennenor.eshiksha.dialog.CalenderEventDialog;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelCalenderEvents;
import com.zennenor.eshiksha.model.ModelCalenderOrgRequestBody;
import com.zennenor.eshiksha.model.ModelCalenderRequestBody;
import com.zennenor.eshiksha.model.ModelOrgAcademy;
import com.zennenor.eshiksha.model.ModelSortedEvents;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.DataSecurity;
import com.zennenor.eshiksha.utils.DrawableUtils;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;
import com.google.android.material.tabs.TabLayout;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityMyCalender extends ActivityBase {

    /**
     * Three calendars share one screen. The tab handler keeps exactly one of them visible, and
     * getRefreshedEvents writes markers only to the one matching tab_status.
     */
    CalendarView calendarView,calendarViewOrg;
    Toolbar toolbar;
    /**
     * Ranges take the month from currentMonth and the year from mYearSpinner. The month spinner is
     * only given the current month at start and is not read afterwards in this class.
     */
    AppCompatSpinner mMonthSpinner, mYearSpinner;
    AppCompatSpinner organizationSpinner;
    RecyclerView mRecycleCalender;
    AppCompatTextView mNoEvent;
    CalendarView calendarViewTrainer;
    ProgressBar mProgressBar;
    AppCompatButton mRefreshButton;
    /**
     * Events shown in the list under the calendar. A day click fills it from eventsList.
     * getCalenderEvents may replace it with a response body, and sortData empties it after a page
     * change on the active tab.
     */
    private List<ModelCalenderEvents> calenderEventsList = new ArrayList<>();
    /**
     * Every event of the last non-empty range response. It is the source for both the day markers
     * and the day-click filtering, and it is replaced by reference, not copied.
     */
    private List<ModelCalenderEvents> eventsList = new ArrayList<>();
    /**
     * Rebuilt from scratch on every sortData call. The item click listener indexes into it by
     * group position, so it must match the adapter that was built from it.
     */
    private List<ModelSortedEvents> sortedEventsList = new ArrayList<>();

    ProgressDialog progressDialog;
    private APIInterface userBaseAPIService;
    /**
     * The Authorization value sent with every request: the session's token type and access token
     * joined by one space.
     */
    private String access_token;

    private List<String> monthArray;
    private List<String> yearArray;
    private ArrayAdapter<String> adapterMonth;
    private ArrayAdapter<String> adapterYear;
    private int activeMonth = 0;
    private static final String TAG = "ActivityMyCalender";

    /**
     * Zero-based month as in Calendar.MONTH. Page changes move it past 0 or 11 without wrapping,
     * and the lenient Calendar resolves the overflow: -1 with year 2024 becomes December 2023.
     */
    private int currentMonth = 0;
    private AdapterCalenderEvents adapterCalenderEvents;

    /**
     * One flag per tab. It is set true after a page change, so sortData empties the day list, and
     * set false after a day click, so sortData keeps the filtered day list.
     */
    boolean isCalenderPrevNextClicked = false;
    boolean isCalenderPrevNextClickedTrainer = false;
    boolean isCalenderPrevNextClickedOrg = false;

    /**
     * Static and shared across instances. It holds "learner", "trainer" or "orgnization", and the
     * org value must be spelled the same way in every comparison below, or no endpoint or calendar
     * matches.
     */
    public static String tab_status = "learner";
    /**
     * userRole and role come from two decrypted session values. Either one equal to "TR", ignoring
     * case, keeps the trainer tab visible.
     */
    private String userRole="";
    String role="";
    AppCompatTextView academyText;

    /**
     * Index 0 is the "Select" placeholder with id 0, and the remaining entries come from the
     * academy response in order. Spinner positions map directly to indices here.
     */
    List<ModelOrgAcademy> modelOrgAcademyList;
    private AdapterCourseCategorySpinner academyAdapter;
    RelativeLayout spinner;
    /**
     * Zero means no academy is chosen. Every range fetch then uses the plain
     * ModelCalenderRequestBody path instead of the academy body.
     */
    int academyid=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_calender);
        ButterKnife.bind(this);

        // FLAG_SECURE stops screenshots and screen recording of this window when the static switch
        // is on.
        if (StaticValues.IS_SCREENSHOT_DISABLED)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The try keeps setup going if there is no support action bar to configure.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception e) {
            //ignored
        }

        try {
            // If decryption throws, userRole stays "", so this value cannot unlock the trainer
            // tab.
            userRole = DataSecurity.DecryptServerResponce(SessionStore.modelUserDetails.getUserRole());
        } catch (Exception e) {
            e.getLocalizedMessage();
        }


        // SET Array in spinner
        String[] myMonthArray = getResources().getStringArray(R.array.monthArray);
        String[] myYearArray = getResources().getStringArray(R.array.yearArray);
        monthArray = new ArrayList<>();
        yearArray = new ArrayList<>();
        // Arrays.asList returns a fixed-size list backed by the resource array, replacing the
        // empty ArrayLists created just above.
        monthArray = Arrays.asList(myMonthArray);
        yearArray = Arrays.asList(myYearArray);

        adapterMonth = new ArrayAdapter<>(this, R.layout.spinner_item, monthArray);
        adapterYear = new ArrayAdapter<>(this, R.layout.spinner_item, yearArray);
        mMonthSpinner.setAdapter(adapterMonth);
        mYearSpinner.setAdapter(adapterYear);

        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (January is 0) and is used directly as the spinner
        // position.
        mMonthSpinner.setSelection(month);

        //SET year spinner selection to the position of the current year
        int mYearispinnerPosition = yearArray.indexOf(String.valueOf(year));
        // The year spinner starts on the entry whose text equals the current year. refreshEvents
        // and every page listener parse the selected entry back to an int.
        mYearSpinner.setSelection(mYearispinnerPosition);

        // One Retrofit service for all calendar and academy calls on this screen.
        userBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

        // A single progress dialog is shared by all requests. Each request shows it, and every
        // response and failure callback dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Getting Your Events...");

        // The first range starts at today's month. Later page changes move currentMonth from here,
        // and each tab switch resets it.
        currentMonth = month;
        tab_status = "learner";
        // tab_status is "learner" and academyid is 0 at this point, so the first fetch is the
        // learner month range. The academy list request then runs alongside it.
        refreshEvents();
        getOrgAcademy();
        try {
            role = DataSecurity.DecryptServerResponce(SessionStore.modelUserDetails.getImplicitRole());
        } catch (Exception e) {
            e.getLocalizedMessage();
        }

        // A learner day click filters the already loaded eventsList locally. A server request is
        // made only when at least one event on that day matches.
        calendarView.setOnDayClickListener(eventDay -> {
            // The "hh" pattern is 12-hour, but only the date part before the space is used for
            // matching. start and end are both built from the clicked day.
            String start = CommonFunctions.getDateFromMilli(eventDay.getCalendar().getTimeInMillis(), "yyyy-MM-dd hh:mm:ss");
            calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
            String end = CommonFunctions.getDateFromMilli(eventDay.getCalendar().getTimeInMillis(), "yyyy-MM-dd hh:mm:ss");
            // For example "2024-05-17" is compared with the part of each event's start before 'T',
            // such as "2024-05-17" from "2024-05-17T10:30:00".
            String date = start.split(" ")[0];

            start = start.replace(" ", "T");
            end = end.replace(" ", "T");
            ModelCalenderRequestBody calenderRequestBody = new ModelCalenderRequestBody(start, end);

            // Keeps sortData from emptying the day's filtered list, which it would do if the
            // previous action had been a page change.
            isCalenderPrevNextClicked = false;
            calenderEventsList.clear();
            // The no-events text shows by default. It stays visible when no event matches, because
            // no request is made then.
            mNoEvent.setVisibility(View.VISIBLE);
            mRecycleCalender.setVisibility(View.GONE);
            for (ModelCalenderEvents calenderEvents : eventsList) {
                String mdate = calenderEvents.getStart().split("T")[0];
                if (mdate.equals(date)) {
                    calenderEventsList.add(calenderEvents);
                }
            }
            // calenderEventsList is non-empty here, so getCalenderEvents keeps it instead of the
            // response body, and sortData groups just these events.
            if (calenderEventsList.size() > 0) {
                getCalenderEvents(calenderRequestBody);
            }
        });

        // Moving back one page steps currentMonth down. For example, currentMonth -1 with year
        // 2024 gives the range 2023-12-01T00:00:00 to 2023-12-31T23:59:59.
        calendarView.setOnPreviousPageChangeListener(new OnCalendarPageChangeListener() {
            @Override
            public void onChange() {
                mRecycleCalender.setVisibility(View.GONE);
                currentMonth--;
                int position = mYearSpinner.getSelectedItemPosition();
                String Yearstring = yearArray.get(position);
                int yearInt = Integer.parseInt(Yearstring);
                Calendar mCal = Calendar.getInstance();
                mCal.set(Calendar.MONTH, currentMonth);
                mCal.set(Calendar.YEAR, yearInt);
                // Day 1 is set after month and year. The range runs from the first day's start to
                // the last day's end, whatever the current time of day.
                mCal.set(Calendar.DAY_OF_MONTH, 1);

                String start = CommonFunctions.getDateFromMilli(mCal.getTimeInMillis(), "yyyy-MM-dd 00:00:00");

                // getActualMaximum gives the length of the resolved month, for example 29 for
                // February 2024, so end is that month's last day.
                mCal.set(Calendar.DATE, mCal.getActualMaximum(Calendar.DATE));

                String end = CommonFunctions.getDateFromMilli(mCal.getTimeInMillis(), "yyyy-MM-dd 23:59:59");

                start = start.replace(" ", "T");
                end = end.replace(" ", "T");
                ModelCalenderRequestBody calenderRequestBody = new ModelCalenderRequestBody(start, end);
                // Marks the page change so sortData clears the previous day selection when the new
                // month's events arrive.
                isCalenderPrevNextClicked = true;
                // When offline, the page and currentMonth have already moved, but no request is
                // made and no dialog is shown.
                if (Connectivity.isConnected(ActivityMyCalender.this)) {
                    initCalenderEvents(calenderRequestBody);
                }
            }
        });

        calendarView.setOnForwardPageChangeListener(new OnCalendarPageChangeListener() {
            @Override
            public void onChange() {
                // Moving forward steps currentMonth up. For example, currentMonth 12 with year
                // 2024 resolves to January 2025, because the year spinner itself is not changed.
                isCalenderPrevNextClicked = true;
                mRecycleCalender.setVisibility(View.GONE);
                currentMonth++;
                int position = mYearSpinner.getSelectedItemPosition();
                String Yearstring = yearArray.get(position);
                int yearInt = Integer.parseInt(Yearstring);
                Calendar mCal = Calendar.getInstance();
                mCal.set(Calendar.MONTH, currentMonth);
                mCal.set(Calendar.YEAR, yearInt);
                mCal.set(Calendar.DAY_OF_MONTH, 1);

                String start = CommonFunctions.getDateFromMilli(mCal.getTimeInMillis(), "yyyy-MM-dd 00:00:00");

                mCal.set(Calendar.DATE, mCal.getActualMaximum(Calendar.DATE));

                String end = CommonFunctions.getDateFromMilli(mCal.getTimeInMillis(), "yyyy-MM-dd 23:59:59");

                start = start.replace(" ", "T");
                end = end.replace(" ", "T");
                ModelCalenderRequestBody calenderRequestBody = new ModelCalenderRequestBody(start, end);
                if (Connectivity.isConnected(ActivityMyCalender.this)) {
                    initCalenderEvents(calenderRequestBody);
                }
            }
        });

        //on Day Click Calender For Trainer
        calendarViewTrainer.setOnDayClickListener(eventDay -> {
            // Same local day filter as the learner calendar. getCalenderEvents then picks the
            // trainer endpoint because tab_status is "trainer".
            String start = CommonFunctions.getDateFromMilli(eventDay.getCalendar().getTimeInMillis(), "yyyy-MM-dd hh:mm:ss");
            calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
            String end = CommonFunctions.getDateFromMilli(eventDay.getCalendar().getTimeInMillis(), "yyyy-MM-dd hh:mm:ss");
            String date = start.split(" ")[0];

            start = start.replace(" ", "T");
            end = end.replace(" ", "T");
            ModelCalenderRequestBody calenderRequestBody = new ModelCalenderRequestBody(start, end);

            // Resets only the trainer flag. The learner and organization flags keep their values.
            isCalenderPrevNextClickedTrainer = false;
            calenderEventsList.clear();
            mNoEvent.setVisibility(View.VISIBLE);
            mRecycleCalender.setVisibility(View.GONE);
            for (ModelCalenderEvents calenderEvents : eventsList) {
                String mdate = calenderEvents.getStart().split("T")[0];
                if (mdate.equals(date)) {
                    calenderEventsList.add(calenderEvents);
                }
            }
            if (calenderEventsList.size() > 0) {
                getCalenderEvents(calenderRequestBody);
            }

        });

        //On Next Previous Page Click
        calendarViewTrainer.setOnPreviousPageChangeListener(new OnCalendarPageChangeListener() {
            @Override
            public void onChange() {
                // Trainer previous page: the same one-month range as the learner calendar,
                // followed by the trainer fetch through initCalenderEvents.
                mRecycleCalender.setVisibility(View.GONE);
                currentMonth--;
                int position = mYearSpinner.getSelectedItemPosition();
                String Yearstring = yearArray.get(position);
                int yearInt = Integer.parseInt(Yearstring);
                Calendar mCal = Calendar.getInstance();
                mCal.set(Calendar.MONTH, currentMonth);
                mCal.set(Calendar.YEAR, yearInt);
                mCal.set(Calendar.DAY_OF_MONTH, 1);
                LogPrint.i(TAG, "Current Month--> " + currentMonth + " Year--> " + yearInt);
                String start = CommonFunctions.getDateFromMilli(mCal.getTimeInMillis(), "yyyy-MM-dd 00:00:00");

                mCal.set(Calendar.DATE, mCal.getActualMaximum(Calendar.DATE));

                String end = CommonFunctions.getDateFromMilli(mCal.getTimeInMillis(), "yyyy-MM-dd 23:59:59");

                start = start.replace(" ", "T");
                end = end.replace(" ", "T");
                ModelCalenderRequestBody calenderRequestBody = new ModelCalenderRequestBody(start, end);
                isCalenderPrevNextClickedTrainer = true;
                if (Connectivity.isConnected(ActivityMyCalender.this)) {
                    initCalenderEvents(calenderRequestBody);
                }
            }
        });

        calendarViewTrainer.setOnForwardPageChangeListener(new OnCalendarPageChangeListener() {
            @Override
            public void onChange() {
                // Trainer forward page: sets the trainer flag before the request, so the
                // response's sortData clears the day list.
                isCalenderPrevNextClickedTrainer = true;
                mRecycleCalender.setVisibility(View.GONE);
                currentMonth++;
                int position = mYearSpinner.getSelectedItemPosition();
                String Yearstring = yearArray.get(position);
                int yearInt = Integer.parseInt(Yearstring);
                Calendar mCal = Calendar.getInstance();
                mCal.set(Calendar.MONTH, currentMonth);
                mCal.set(Calendar.YEAR, yearInt);
                mCal.set(Calendar.DAY_OF_MONTH, 1);
                LogPrint.i(TAG, "Current Month--> " + currentMonth + " Year--> " + yearInt);
                String start = CommonFunctions.getDateFromMilli(mCal.getTimeInMillis(), "yyyy-MM-dd 00:00:00");

                mCal.set(Calendar.DATE, mCal.getActualMaximum(Calendar.DATE));

                String end = CommonFunctions.getDateFromMilli(mCal.getTimeInMillis(), "yyyy-MM-dd 23:59:59");

                start = start.replace(" ", "T");
                end = end.replace(" ", "T");
                ModelCalenderRequestBody calenderRequestBody = new ModelCalenderRequestBody(start, end);
                if (Connectivity.isConnected(ActivityMyCalender.this)) {
                    initCalenderEvents(calenderRequestBody);
                }
            }
        });

        //on Day Click Calender For Organization
        calendarViewOrg.setOnDayClickListener(eventDay -> {
            // Organization day click. It filters eventsList the same way, whichever academy filled
            // that list.
            String start = CommonFunctions.getDateFromMilli(eventDay.getCalendar().getTimeInMillis(), "yyyy-MM-dd hh:mm:ss");
            calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
            String end = CommonFunctions.getDateFromMilli(eventDay.getCalendar().getTimeInMillis(), "yyyy-MM-dd hh:mm:ss");
            String date = start.split(" ")[0];

            start = start.replace(" ", "T");
            end = end.replace(" ", "T");
            ModelCalenderRequestBody calenderRequestBody = new ModelCalenderRequestBody(start, end);

            // Clears only the organization flag, so this day's filtered list survives sortData.
            isCalenderPrevNextClickedOrg = false;
            calenderEventsList.clear();
            mNoEvent.setVisibility(View.VISIBLE);
            mRecycleCalender.setVisibility(View.GONE);
            for (ModelCalenderEvents calenderEvents : eventsList) {
                String mdate = calenderEvents.getStart().split("T")[0];
                if (mdate.equals(date)) {
                    calenderEventsList.add(calenderEvents);
                }
            }
            if (calenderEventsList.size() > 0) {
                getCalenderEvents(calenderRequestBody);
            }

        });

        //On Next Previous Page Click
        calendarViewOrg.setOnPreviousPageChangeListener(new OnCalendarPageChangeListener() {
            @Override
            public void onChange() {
                // Organization previous page. Unlike the learner and trainer calendars, the end
                // date here comes from a second Calendar set one month later.
                mRecycleCalender.setVisibility(View.GONE);
                currentMonth--;
                int position = mYearSpinner.getSelectedItemPosition();
                String Yearstring = yearArray.get(position);
                int yearInt = Integer.parseInt(Yearstring);
                Calendar mCal = Calendar.getInstance();
                mCal.set(Calendar.MONTH, currentMonth);
                mCal.set(Calendar.YEAR, yearInt);
                mCal.set(Calendar.DAY_OF_MONTH, 1);
                LogPrint.i(TAG, "Current Month--> " + currentMonth + " Year--> " + yearInt);
                String start = CommonFunctions.getDateFromMilli(mCal.getTimeInMillis(), "yyyy-MM-dd 00:00:00");
                // The range covers two months. For example, currentMonth 4 (May) with year 2024
                // gives start 2024-05-01T00:00:00 and end 2024-06-30T23:59:59.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.MONTH, currentMonth + 1);
                calendar.set(Calendar.YEAR, yearInt);
                calendar.set(Calendar.DAY_OF_MONTH, 1);

                calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));

                String end = CommonFunctions.getDateFromMilli(calendar.getTimeInMillis(), "yyyy-MM-dd 23:59:59");

                start = start.replace(" ", "T");
                end = end.replace(" ", "T");
                ModelCalenderRequestBody calenderRequestBody = new ModelCalenderRequestBody(start, end);
                isCalenderPrevNextClickedOrg = true;
                if (Connectivity.isConnected(ActivityMyCalender.this)) {
                    // With an academy chosen, the academy id goes into the body and
                    // initOrgCalenderEvents is called; with academyid 0 the plain org range fetch
                    // is used instead.
                    if (academyid != 0) {
                        ModelCalenderOrgRequestBody calenderOrgRequestBody = new ModelCalenderOrgRequestBody(academyid, start, end);
                        initOrgCalenderEvents(calenderOrgRequestBody);
                    }
                    else
                        initCalenderEvents(calenderRequestBody);                }
            }
        });

        calendarViewOrg.setOnForwardPageChangeListener(new OnCalendarPageChangeListener() {
            @Override
            public void onChange() {
                // Organization forward page: the same two-month range as the previous page
                // listener, with the org flag set first.
                isCalenderPrevNextClickedOrg = true;
                mRecycleCalender.setVisibility(View.GONE);
                currentMonth++;
                int position = mYearSpinner.getSelectedItemPosition();
                String Yearstring = yearArray.get(position);
                int yearInt = Integer.parseInt(Yearstring);
                Calendar mCal = Calendar.getInstance();
                mCal.set(Calendar.MONTH, currentMonth);
                mCal.set(Calendar.YEAR, yearInt);
                mCal.set(Calendar.DAY_OF_MONTH, 1);
                LogPrint.i(TAG, "Current Month--> " + currentMonth + " Year--> " + yearInt);
                String start = CommonFunctions.getDateFromMilli(mCal.getTimeInMillis(), "yyyy-MM-dd 00:00:00");
                Calendar calendar = Calendar.getInstance();
                // For currentMonth 11 with year 2024 this becomes month 12, which resolves to
                // January 2025, so end is 2025-01-31T23:59:59.
                calendar.set(Calendar.MONTH, currentMonth + 1);
                calendar.set(Calendar.YEAR, yearInt);
                calendar.set(Calendar.DAY_OF_MONTH, 1);

                calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));

                String end = CommonFunctions.getDateFromMilli(calendar.getTimeInMillis(), "yyyy-MM-dd 23:59:59");

                start = start.replace(" ", "T");
                end = end.replace(" ", "T");
                ModelCalenderRequestBody calenderRequestBody = new ModelCalenderRequestBody(start, end);
                if (Connectivity.isConnected(ActivityMyCalender.this)) {
                    if (academyid != 0) {
                        ModelCalenderOrgRequestBody calenderOrgRequestBody = new ModelCalenderOrgRequestBody(academyid, start, end);
                        initOrgCalenderEvents(calenderOrgRequestBody);
                    }
                    else
                    initCalenderEvents(calenderRequestBody);                }
            }
        });

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setVisibility(View.VISIBLE);
        // Tab position 1 is the trainer tab. Its view is hidden unless one of the two decrypted
        // roles is "TR".
        if(userRole.equalsIgnoreCase("TR") ||role.equalsIgnoreCase("TR")){
            tabLayout.setVisibility(View.VISIBLE);
        }
        else {
            tabLayout.getTabAt(1).view.setVisibility(View.GONE);
        }
        // Every tab switch resets the academy, the visible calendar, tab_status, both event lists
        // and currentMonth, then refetches. The order matters: tab_status must be set before
        // refreshEvents picks the endpoint.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        // academyid is set back to 0 before refreshEvents, so the first fetch on
                        // each tab never carries a leftover academy.
                        organizationSpinner.setSelection(0);
                        academyid=0;
                        spinner.setVisibility(View.GONE);
                        academyText.setVisibility(View.GONE);
                        calendarView.setVisibility(View.VISIBLE);
                        calendarViewTrainer.setVisibility(View.GONE);
                        calendarViewOrg.setVisibility(View.GONE);
                        tab_status = "learner";
                        calenderEventsList.clear();
                        eventsList.clear();
                        // showCurrentMonthPage and the reset of currentMonth keep the visible page
                        // and the fetched range on the same month. The year still comes from the
                        // year spinner.
                        calendarView.showCurrentMonthPage();
                        currentMonth = Calendar.getInstance().get(Calendar.MONTH);
                        refreshEvents();
                        break;
                    case 1:
                        organizationSpinner.setSelection(0);
                        academyid=0;
                        spinner.setVisibility(View.GONE);
                        academyText.setVisibility(View.GONE);
                        calendarView.setVisibility(View.GONE);
                        calendarViewTrainer.setVisibility(View.VISIBLE);
                        calendarViewOrg.setVisibility(View.GONE);
                        tab_status = "trainer";
                        calenderEventsList.clear();
                        eventsList.clear();
                        calendarViewTrainer.showCurrentMonthPage();
                        currentMonth = Calendar.getInstance().get(Calendar.MONTH);
                        refreshEvents();
                        break;
                    case 2:
                        organizationSpinner.setSelection(0);
                        academyid=0;
                        // The academy spinner and its label are shown only on the organization
                        // tab.
                        spinner.setVisibility(View.VISIBLE);
                        academyText.setVisibility(View.VISIBLE);
                        calendarView.setVisibility(View.GONE);
                        calendarViewTrainer.setVisibility(View.GONE);
                        calendarViewOrg.setVisibility(View.VISIBLE);
                        tab_status = "orgnization";
                        calenderEventsList.clear();
                        eventsList.clear();
                        calendarViewOrg.showCurrentMonthPage();
                        currentMonth = Calendar.getInstance().get(Calendar.MONTH);
                        refreshEvents();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });

        // Position 0 is the "Select" placeholder with id 0, so choosing it falls back to the
        // request without an academy. setSelection(0) in the tab handler can also fire this
        // listener, which acts only while the organization tab is active.
        organizationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!tab_status.equalsIgnoreCase("orgnization")) return;
                tab_status="orgnization";
                calenderEventsList.clear();
                // The spinner adapter and modelOrgAcademyList share indices, so the position picks
                // the matching academy. Position 0 gives id 0.
                academyid=modelOrgAcademyList.get(position).getId()
                ;
                mRecycleCalender.setVisibility(View.GONE);

                // Refetches with the new academy for the month last reached by page changes, not
                // necessarily today's month.
                refreshEvents();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    /**
     * Fetches events from the first day of currentMonth to the last day of the following month, in
     * the year selected in the spinner. When offline, it shows a one-button dialog whose OK closes
     * the screen.
     */
    public void refreshEvents() {
        int position = mYearSpinner.getSelectedItemPosition();
        String year = yearArray.get(position);
        final int yearInt = Integer.parseInt(year);
        // A local copy of currentMonth. The assignment back below writes the same value, so the
        // field is left unchanged.
        final int currentMonth = this.currentMonth;
        final Calendar mCal = Calendar.getInstance();
        mCal.set(Calendar.MONTH, currentMonth);
        mCal.set(Calendar.YEAR, yearInt);
        mCal.set(Calendar.DAY_OF_MONTH, 1);
        // Setting the hour, minute and second explicitly makes the "HH:mm:ss" pattern print
        // 00:00:00, whatever the current time.
        mCal.set(Calendar.HOUR_OF_DAY, 0);
        mCal.set(Calendar.MINUTE, 0);
        mCal.set(Calendar.SECOND, 0);
        this.currentMonth = currentMonth;
        LogPrint.i(TAG, "Current Month--> " + this.currentMonth);
        final String start = CommonFunctions.getDateFromMilli(mCal.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        // One month past currentMonth. For currentMonth 4 (May) with year 2024 the end is
        // 2024-06-30 23:59:59.
        calendar.set(Calendar.MONTH, currentMonth + 1);
        calendar.set(Calendar.YEAR, yearInt);
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        // DAY_OF_MONTH is set to 1 first, so month resolution does not overflow, for example from
        // the 31st into a shorter month. getActualMaximum then gives that month's length.
        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));

        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        String end = CommonFunctions.getDateFromMilli(calendar.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss");

        // The space between date and time becomes 'T' to give the "yyyy-MM-ddTHH:mm:ss" shape the
        // request bodies carry.
        String start_date = start.replace(" ", "T");
        String end_date = end.replace(" ", "T");
        // With no connection no request is made, and the dialog below is shown instead.
        if (Connectivity.isConnected(this)) {
            if (academyid != 0) {
                ModelCalenderOrgRequestBody calenderOrgRequestBody = new ModelCalenderOrgRequestBody(academyid, start_date, end_date);
                initOrgCalenderEvents(calenderOrgRequestBody);
            }
            else
            initCalenderEvents(new ModelCalenderRequestBody(start_date, end_date));
        } else {
            // A failure-style alert with only a positive button, titled and worded from the
            // no-connection string resources.
            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
            modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

            CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, modelAlertDialog);
            customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customAlertDialog.setCancelable(true);
            customAlertDialog.setCanceledOnTouchOutside(true);
            // The OK button dismisses the dialog and then finishes the activity, leaving the
            // calendar screen.
            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    customAlertDialog.dismiss();
                    finish();
                }
            });
            customAlertDialog.show();
        }
    }

    /**
     * Used by day clicks. It posts the range to the endpoint chosen by tab_status. If
     * calenderEventsList already holds entries, only the response's size is checked and the local
     * list is kept; otherwise the body replaces the list. Markers are always redrawn from
     * eventsList.
     */
    private void getCalenderEvents(ModelCalenderRequestBody calenderRequestBody) {
        progressDialog.show();
        Call<List<ModelCalenderEvents>> calenderEventsCall=null;
        // The three checks are independent and tab_status holds one value, so at most one call is
        // assigned.
        if (tab_status.equalsIgnoreCase("learner")) {
            calenderEventsCall = userBaseAPIService.getCalenderEvents(access_token, calenderRequestBody);
        }
        if (tab_status.equalsIgnoreCase("trainer")) {
            calenderEventsCall =  userBaseAPIService.getTrainerCalenderEvents(access_token, calenderRequestBody);
        }
        if (tab_status.equalsIgnoreCase("orgnization")) {
            calenderEventsCall =  userBaseAPIService.getOrgCalenderEvents(access_token, calenderRequestBody);
        }

        calenderEventsCall.enqueue(new Callback<List<ModelCalenderEvents>>() {
            @Override
            public void onResponse(Call<List<ModelCalenderEvents>> call, Response<List<ModelCalenderEvents>> response) {
                try {
                    progressDialog.dismiss();
                    if (response.body() != null) {
                        if (response.body().size() > 0) {

                            // The list filled by a day click takes priority over the server
                            // result, and getRefreshedEvents redraws markers from eventsList, not
                            // from the response.
                            if (calenderEventsList.size() > 0) {
                                mNoEvent.setVisibility(View.GONE);
                                getRefreshedEvents(eventsList);
                                sortData();
                            } else {
                                calenderEventsList.clear();
                                // Replaces the list reference with the response list. The clear
                                // just before acts on the old list.
                                calenderEventsList = response.body();
                                mNoEvent.setVisibility(View.GONE);
                                getRefreshedEvents(eventsList);
                                sortData();
                            }
                        } else {
                            // An empty response still shows any locally filtered events. The
                            // no-events text appears only when both are empty.
                            if (calenderEventsList.size() > 0) {
                                mNoEvent.setVisibility(View.GONE);
                                getRefreshedEvents(eventsList);
                                sortData();
                            } else {
                                mProgressBar.setVisibility(View.GONE);
                                mNoEvent.setVisibility(View.VISIBLE);
                                mRecycleCalender.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // A null body, for example from an error status, leaves the lists
                        // untouched and shows a server error toast.
                        Toast.makeText(ActivityMyCalender.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    progressDialog.dismiss();
                    e.getLocalizedMessage();
                    Toast.makeText(ActivityMyCalender.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<ModelCalenderEvents>> call, Throwable t) {
                try {
                    progressDialog.dismiss();
                    Toast.makeText(ActivityMyCalender.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.getLocalizedMessage();
                    Toast.makeText(ActivityMyCalender.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Loads the academy list for the organization spinner. Only a 200 response builds the list and
     * sets the adapter; any other status or a failure leaves the spinner without items.
     */
    private void getOrgAcademy() {
        try {
            Call<List<ModelOrgAcademy>> orgAcademyCall = userBaseAPIService.getOrgAcademyList(access_token);
            orgAcademyCall.enqueue(new Callback<List<ModelOrgAcademy>>() {
                @Override
                public void onResponse(Call<List<ModelOrgAcademy>> call, Response<List<ModelOrgAcademy>> response) {
                    try {
                        if (response.raw().code() == 200) {
                            // Dismisses the shared progress dialog, which may belong to the event
                            // request started just before in onCreate.
                            progressDialog.dismiss();
                            modelOrgAcademyList = new ArrayList<>();
                            // The placeholder's id 0 matches the "no academy" value of academyid,
                            // so choosing it uses the plain range fetch.
                            modelOrgAcademyList.add(new ModelOrgAcademy(0,"Select"));
                            // A null body makes addAll throw. The catch below swallows it, so no
                            // adapter is set in that case.
                            modelOrgAcademyList.addAll(response.body());
                            academyAdapter = new AdapterCourseCategorySpinner(ActivityMyCalender.this, modelOrgAcademyList);
                            organizationSpinner.setAdapter(academyAdapter);
                        }
                    } catch (Exception e) {
                        e.getLocalizedMessage();
                    }
                }

                @Override
                public void onFailure(Call<List<ModelOrgAcademy>> call, Throwable t) {
                    // A failure is only logged. Organization fetches without an academy still work
                    // through academyid 0.
                    try {
                        LogPrint.e("ERROR", "" + t.toString());
                    } catch (Exception e) {
                        //ignored
                    }

                }
            });
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    /**
     * Sends the academy request body to the organization endpoint and handles the response with
     * the same day-list-first rules as getCalenderEvents.
     */
    private void getOrgCalenderEvents(ModelCalenderOrgRequestBody calenderOrgRequestBody) {
        progressDialog.show();
        Call<List<ModelCalenderEvents>> calenderEventsCall=null;
        // The call is assigned only on the organization tab.
        if (tab_status.equalsIgnoreCase("orgnization")) {
            calenderEventsCall =  userBaseAPIService.getOrgCalenderEvents(access_token, calenderOrgRequestBody);
        }

        calenderEventsCall.enqueue(new Callback<List<ModelCalenderEvents>>() {
            @Override
            public void onResponse(Call<List<ModelCalenderEvents>> call, Response<List<ModelCalenderEvents>> response) {
                try {
                    progressDialog.dismiss();
                    if (response.body() != null) {
                        if (response.body().size() > 0) {

                            if (calenderEventsList.size() > 0) {
                                mNoEvent.setVisibility(View.GONE);
                                getRefreshedEvents(eventsList);
                                sortData();
                            } else {
                                calenderEventsList.clear();
                                calenderEventsList = response.body();
                                mNoEvent.setVisibility(View.GONE);
                                getRefreshedEvents(eventsList);
                                sortData();
                            }
                        } else {
                            if (calenderEventsList.size() > 0) {
                                mNoEvent.setVisibility(View.GONE);
                                getRefreshedEvents(eventsList);
                                sortData();
                            } else {
                                mProgressBar.setVisibility(View.GONE);
                                mNoEvent.setVisibility(View.VISIBLE);
                                mRecycleCalender.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        Toast.makeText(ActivityMyCalender.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    progressDialog.dismiss();
                    e.getLocalizedMessage();
                    Toast.makeText(ActivityMyCalender.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<ModelCalenderEvents>> call, Throwable t) {
                try {
                    progressDialog.dismiss();
                    Toast.makeText(ActivityMyCalender.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.getLocalizedMessage();
                    Toast.makeText(ActivityMyCalender.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Turns each event's start string into a marked day by reading fixed character positions. For
     * example, "2024-05-17T10:30:00" gives year 2024, month 05 and day 17. The parameter shadows
     * the field of the same name.
     */
    private void getRefreshedEvents(List<ModelCalenderEvents> calenderEventsList) {
        final List<EventDay> events = new ArrayList<>();
        for (ModelCalenderEvents calenderEvents : calenderEventsList) {
            String dateCreated = calenderEvents.getStart();
            String yearString = dateCreated.substring(0, 4);
            int year = Integer.parseInt(yearString);
            String month = dateCreated.substring(5, 7);
            int monthInt = Integer.parseInt(month);
            String day = dateCreated.substring(8, 10);
            int date = Integer.parseInt(day);

            Calendar calendar = Calendar.getInstance();
            // Calendar months are zero-based, so month 05 becomes 4 (May).
            calendar.set(year, monthInt - 1, date);
            events.add(new EventDay(calendar, DrawableUtils.getThreeDots(this)));
        }
        // Only the calendar for the current tab gets the new markers, replacing its earlier set;
        // the other two calendars keep theirs.
        if (tab_status.equalsIgnoreCase("learner")) {
            calendarView.setEvents(events);
        }
        if (tab_status.equalsIgnoreCase("trainer")) {
            calendarViewTrainer.setEvents(events);
        }
        if (tab_status.equalsIgnoreCase("orgnization")) {
            calendarViewOrg.setEvents(events);
        }
    }

    /*Init Events For the selected tab (Learner, Trainer, or Organization without academy)*/
    private void initCalenderEvents(ModelCalenderRequestBody calenderRequestBody) {
        // The main month-range fetch. A non-empty response replaces eventsList, redraws the
        // markers and runs sortData. An empty response shows the no-events text and leaves
        // eventsList and the markers as they were.
        progressDialog.show();

        Call<List<ModelCalenderEvents>> calenderEventsCall=null;
        if (tab_status.equalsIgnoreCase("learner")) {
            calenderEventsCall = userBaseAPIService.getCalenderEvents(access_token, calenderRequestBody);
        }
        if (tab_status.equalsIgnoreCase("trainer")) {
            calenderEventsCall =  userBaseAPIService.getTrainerCalenderEvents(access_token, calenderRequestBody);
        }
        if (tab_status.equalsIgnoreCase("orgnization")) {
            calenderEventsCall =  userBaseAPIService.getOrgCalenderEvents(access_token, calenderRequestBody);
        }
                // Retrofit's enqueue runs these callbacks on Android's main thread, so views can
                // be changed directly inside them.
                calenderEventsCall.enqueue(new Callback<List<ModelCalenderEvents>>() {
            @Override
            public void onResponse(Call<List<ModelCalenderEvents>> call, Response<List<ModelCalenderEvents>> response) {
                try {
                    progressDialog.dismiss();
                    if (response.body() != null) {
                        if (response.body().size() == 0) {
                            mProgressBar.setVisibility(View.GONE);
                            mNoEvent.setVisibility(View.VISIBLE);
                            mRecycleCalender.setVisibility(View.GONE);
                        } else {
                            mNoEvent.setVisibility(View.GONE);
                            // clear() empties the previous list object, then the field is pointed
                            // at the response list.
                            eventsList.clear();
                            eventsList = response.body();
                            getRefreshedEvents(eventsList);
                            // sortData may clear calenderEventsList first, when the active tab's
                            // page-change flag is true.
                            sortData();
                        }
                    } else {
                        Toast.makeText(ActivityMyCalender.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    progressDialog.dismiss();
                    e.getLocalizedMessage();
                    Toast.makeText(ActivityMyCalender.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<ModelCalenderEvents>> call, Throwable t) {
                try {
                    progressDialog.dismiss();
                    Toast.makeText(ActivityMyCalender.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.getLocalizedMessage();
                    Toast.makeText(ActivityMyCalender.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /*Init Events For Organization*/
    private void initOrgCalenderEvents(ModelCalenderOrgRequestBody calenderOrgRequestBody) {
        // Academy range fetch for the organization tab. Unlike initCalenderEvents, an empty
        // response also empties eventsList and the organization calendar's markers, so the
        // previous academy's dots disappear.
        progressDialog.show();

        Call<List<ModelCalenderEvents>> calenderEventsCall=null;

        // With tab_status "orgnization" the academy body goes to getOrgCalenderEvents; the tab
        // handler always sets that value before this path is reached.
        if (tab_status.equalsIgnoreCase("orgnization")) {
            calenderEventsCall =  userBaseAPIService.getOrgCalenderEvents(access_token, calenderOrgRequestBody);
        }
        calenderEventsCall.enqueue(new Callback<List<ModelCalenderEvents>>() {
            @Override
            public void onResponse(Call<List<ModelCalenderEvents>> call, Response<List<ModelCalenderEvents>> response) {
                try {
                    progressDialog.dismiss();
                    if (response.body() != null) {
                        if (response.body().size() == 0) {
                            mProgressBar.setVisibility(View.GONE);
                            mNoEvent.setVisibility(View.VISIBLE );
                            mRecycleCalender.setVisibility(View.GONE);
                            // Emptying eventsList means later day clicks on this academy find no
                            // events to filter.
                            eventsList.clear();
                            getRefreshedEvents(eventsList);
                            List<EventDay> events = new ArrayList<>();

                            // Explicitly sets an empty marker list on the organization calendar,
                            // whatever tab_status holds.
                            calendarViewOrg.setEvents(events);

                        } else {
                            mNoEvent.setVisibility(View.GONE);
                            eventsList.clear();
                            eventsList = response.body();
                            getRefreshedEvents(eventsList);
                            sortData();
                        }
                    } else {
                        Toast.makeText(ActivityMyCalender.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    progressDialog.dismiss();
                    e.getLocalizedMessage();
                    Toast.makeText(ActivityMyCalender.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<ModelCalenderEvents>> call, Throwable t) {
                try {
                    progressDialog.dismiss();
                    Toast.makeText(ActivityMyCalender.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.getLocalizedMessage();
                    Toast.makeText(ActivityMyCalender.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Groups calenderEventsList by calendar day into sortedEventsList in order of first
     * appearance, then rebuilds the RecyclerView adapter. For example, starts on 05-03 09:00,
     * 05-03 14:00 and 05-07 10:00 give two groups: "2024-05-03" with 2 events and "2024-05-07"
     * with 1.
     */
    private void sortData() throws ParseException {
        sortedEventsList = new ArrayList<>();

        // After a page change on the active tab, the previous day selection is dropped, so the
        // list comes out empty until a day is clicked.
        if (tab_status.equalsIgnoreCase("learner") && isCalenderPrevNextClicked) {
            calenderEventsList.clear();
        }
        if (tab_status.equalsIgnoreCase("trainer") && isCalenderPrevNextClickedTrainer) {
            calenderEventsList.clear();
        }
        if (tab_status.equalsIgnoreCase("orgnization") && isCalenderPrevNextClickedOrg) {
            calenderEventsList.clear();
        }

        for (ModelCalenderEvents modelCalenderEvents : calenderEventsList) {
            // 'T' is replaced with a space so the start string matches the "yyyy-MM-dd HH:mm:ss"
            // parse pattern; only the date part is kept.
            String date = CommonFunctions.getDateFromDiffFormat(modelCalenderEvents.getStart().replace("T", " "), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            ModelSortedEvents events = new ModelSortedEvents();
            events.setDate(date);
            date = date.replace("-", "");
            // contains and indexOf go through ModelSortedEvents.equals, so events join a group
            // only as far as that equals matches the date set just above.
            if (sortedEventsList.contains(events)) {
                int index = sortedEventsList.indexOf(events);
                ModelSortedEvents events1 = sortedEventsList.get(index);
                ArrayList<ModelCalenderEvents> eventslist = events1.getCalenderEventsArrayList();
                eventslist.add(modelCalenderEvents);
                events1.setCalenderEventsArrayList(eventslist);
                // Removing and re-adding at the same index keeps the group in its first-appearance
                // position.
                sortedEventsList.remove(index);
                sortedEventsList.add(index, events1);
            } else {
                ArrayList<ModelCalenderEvents> eventslist = new ArrayList<>();
                eventslist.add(modelCalenderEvents);
                events.setCalenderEventsArrayList(eventslist);
                // The first event for a day starts a new group at the end of the list.
                sortedEventsList.add(events);
            }
        }

        calendarView.setTag(2);
        // The RecyclerView is shown even when sortedEventsList is empty. The no-events text is
        // handled by the callers.
        mProgressBar.setVisibility(View.GONE);
        mRecycleCalender.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecycleCalender.setLayoutManager(linearLayoutManager);
        // A new adapter is built on every call, so the click listener below always reads the
        // sortedEventsList this adapter was made from.
        adapterCalenderEvents = new AdapterCalenderEvents(ActivityMyCalender.this, sortedEventsList);
        mRecycleCalender.setAdapter(adapterCalenderEvents);

        //set On Click Listenerof Recycle View
        adapterCalenderEvents.setClickListener(new AdapterCalenderEvents.OnItemClickListener() {
            @Override
            public void onItemClick(int parentPos, int itemPos) {
                // parentPos selects the day group and itemPos the event inside it. The event opens
                // in a full-screen dialog with a transparent window background.
                CalenderEventDialog calenderEventDialog = new CalenderEventDialog(ActivityMyCalender.this,
                        (sortedEventsList.get(parentPos)).getCalenderEventsArrayList().get(itemPos));
                calenderEventDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                //transparent background
                calenderEventDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                // The listener calls dismiss again on the dialog that is already being dismissed.
                calenderEventDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        calenderEventDialog.dismiss();
                    }
                });
                calenderEventDialog.show();
            }
        });
    }
}
