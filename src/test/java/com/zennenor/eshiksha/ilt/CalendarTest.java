/*
 * Checks the learner's calendar screen against events seeded into the stub server. Each test adds
 * an event for a chosen day and opens ActivityMyCalender. The marked days are read from the
 * CalendarView's private CalendarProperties. Day taps go through the click listener stored there,
 * because no grid cell is tapped directly. The default Locale is saved and restored, so a language
 * change made while a screen opens cannot leak into later tests.
 */
package com.zennenor.eshiksha.ilt;

import static com.zennenor.eshiksha.ilt.IltSteps.open;
import static com.zennenor.eshiksha.ilt.IltSteps.row;
import static com.zennenor.eshiksha.ilt.IltSteps.tap;
import static com.zennenor.eshiksha.ilt.IltSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.utils.CalendarProperties;
import com.google.android.material.tabs.TabLayout;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.view.ActivityMyCalender;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** My calendar: this month's classroom events marked, a day's events listed, one opened. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
    private StubServer server;
    /**
     * Captured when the test instance is built, before any test body can change the default.
     */
    private final Locale locale = Locale.getDefault();

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn("cif1001", "Learn@123");
        // tab_status is static on the screen, so it is reset here; otherwise a tab chosen in an
        // earlier test would carry over.
        ActivityMyCalender.tab_status = "learner";
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
    }

    private void event(String title, Calendar day) {
        // The pattern uses Locale.US, so the digits and the shape of the date do not depend on the
        // default locale; this matters once the Marathi test changes the language. The time is
        // fixed at 10:00:00.
        String start = new SimpleDateFormat("yyyy-MM-dd'T'10:00:00", Locale.US).format(day.getTime());
        // kind and userId tie the event to the signed-in learner; start and end are the same
        // instant, and the display times are sent as separate strings.
        server.list("calendarEvents").add(StubServer.json("kind", "learner", "userId", "cif1001", "title", title,
                "courseCode", "CS-201", "courseName", "Customer service basics", "moduleName", "Classroom day",
                "placeName", "Training room 1", "start", start, "end", start, "startTimes", "10:00", "endTimes", "12:00"));
    }

    private static CalendarProperties properties(CalendarView view) throws Exception {
        // calendarProperties is a private field of the library view, and it holds the event days
        // and the day-click listener the screen registered.
        Field f = CalendarView.class.getDeclaredField("calendarProperties");
        f.setAccessible(true);
        return (CalendarProperties) f.get(view);
    }

    @Test
    public void learnerSeesThisMonthsEventsAndOpensOne() throws Exception {
        Calendar today = Calendar.getInstance();
        event("CS-201-T", today);
        ActivityMyCalender screen = open(ActivityMyCalender.class, IltSteps.intent(ActivityMyCalender.class));
        CalendarProperties calendar = properties(screen.findViewById(R.id.calendarView));
        // Comparing only DAY_OF_YEAR is enough because the seeded event falls in the current year.
        assertTrue(calendar.getEventDays().stream().anyMatch(d -> d.getCalendar().get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)));

        // The user taps today's cell: the calendar hands the day to the screen's listener.
        calendar.getOnDayClickListener().onDayClick(new EventDay(today));
        TestServer.settle();
        // The first row's eventsLayout holds one child per event of the tapped day; its first
        // child is the seeded event.
        ViewGroup events = row((RecyclerView) screen.findViewById(R.id.recycleCalender), 0).findViewById(R.id.eventsLayout);
        tap(events.getChildAt(0));
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("CS-201-T", text(details.findViewById(android.R.id.content), R.id.textEventTitle));
        assertEquals("Training room 1", text(details.findViewById(android.R.id.content), R.id.textEventPlace));
    }

    @Test
    public void tappingADayWithoutEventsClearsTheList() throws Exception {
        Calendar today = Calendar.getInstance();
        Calendar other = Calendar.getInstance();
        // One day back, or one day forward when today is the 1st, so the other day is always in
        // the same month: on the 1st it becomes the 2nd, and on the 15th it becomes the 14th.
        other.add(Calendar.DATE, today.get(Calendar.DATE) == 1 ? 1 : -1);
        event("CS-201-T", today);
        ActivityMyCalender screen = open(ActivityMyCalender.class, IltSteps.intent(ActivityMyCalender.class));
        CalendarProperties calendar = properties(screen.findViewById(R.id.calendarView));
        calendar.getOnDayClickListener().onDayClick(new EventDay(today));
        TestServer.settle();
        RecyclerView list = screen.findViewById(R.id.recycleCalender);
        assertEquals(android.view.View.VISIBLE, list.getVisibility());

        // The next tap is on a day of the same month that has no events.
        calendar.getOnDayClickListener().onDayClick(new EventDay(other));
        TestServer.settle();
        // Not VISIBLE accepts either GONE or INVISIBLE, whichever the screen uses for an empty
        // day.
        assertNotEquals(android.view.View.VISIBLE, list.getVisibility());
    }

    @Test
    public void reopenedCalendarShowsTheLearnersEventsAfterTheOrganisationTab() throws Exception {
        Calendar today = Calendar.getInstance();
        event("CS-201-T", today);
        ActivityMyCalender first = open(ActivityMyCalender.class, IltSteps.intent(ActivityMyCalender.class));
        ((TabLayout) first.findViewById(R.id.tabs)).getTabAt(2).select();
        TestServer.settle();
        first.finish();

        // Opened again, the screen starts on the learner tab and marks the learner's event.
        ActivityMyCalender screen = open(ActivityMyCalender.class, IltSteps.intent(ActivityMyCalender.class));
        CalendarProperties calendar = properties(screen.findViewById(R.id.calendarView));
        assertTrue(calendar.getEventDays().stream().anyMatch(d -> d.getCalendar().get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)));
    }

    @Test
    public void eventsOfAnotherMonthAreNotShown() throws Exception {
        Calendar later = Calendar.getInstance();
        // Three months ahead never falls in the month the screen opens on, so no marked day may
        // carry that month number.
        later.add(Calendar.MONTH, 3);
        event("CS-201-L", later);
        ActivityMyCalender screen = open(ActivityMyCalender.class, IltSteps.intent(ActivityMyCalender.class));
        for (EventDay day : properties(screen.findViewById(R.id.calendarView)).getEventDays()) {
            assertNotEquals(later.get(Calendar.MONTH), day.getCalendar().get(Calendar.MONTH));
        }
    }

    @Test
    public void inMarathiThisMonthsEventsAreMarkedToo() throws Exception {
        Calendar today = Calendar.getInstance();
        event("CS-201-T", today);
        // the language the user chose in the settings
        RuntimeEnvironment.getApplication().getSharedPreferences("APP_LANGUAGE", Context.MODE_PRIVATE).edit().putString("APP_LANGUAGE", "mr").commit();
        // The screen is opened only after the language preference has been written, so it starts
        // with "mr".
        ActivityMyCalender screen = open(ActivityMyCalender.class, IltSteps.intent(ActivityMyCalender.class));
        assertTrue(properties(screen.findViewById(R.id.calendarView)).getEventDays().stream().anyMatch(d -> d.getCalendar().get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)));
    }
}
