/*
 * Exercises the notification screen for a signed-in user: the list loaded from the test server,
 * the type tabs that filter it, and taps that open each notification's screen. tap finds a row by
 * its type, clicks it and returns the name of the activity it started. isRead checks the server's
 * record to see whether the tap marked the notification read. One test holds the tap until the tab
 * change's reply is in but not yet handled, so the tap still sees the full list.
 */
package com.zennenor.eshiksha.shell;

import static com.zennenor.eshiksha.shell.ShellSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelNotification;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.view.ActivityQuizCorner;
import com.zennenor.eshiksha.view.CourseDetailsNewActivity;
import com.zennenor.eshiksha.view.NotificationActivity;
import com.zennenor.eshiksha.view.OpinionPollListActivity;
import com.zennenor.eshiksha.view.SurveyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/** Notifications: the user's list, filtered by type; a tapped one is marked read and opens its target. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    private StubServer server;
    private NotificationActivity screen;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        // Each test starts signed in, with the notification screen already open and its list
        // loaded.
        server = TestServer.start();
        TestServer.signIn("cif1001", "Learn@123");
        screen = open(NotificationActivity.class);
        list = screen.findViewById(R.id.listNotifications);
    }

    /** Taps the notification of that type in the list shown; returns the screen it opens. */
    private String tap(String type) throws Exception {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((ModelNotification) list.getAdapter().getItem(i)).getType().equals(type)) {
                // The row view is built from the adapter and clicked at its position, with the
                // position also given as its id.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                TestServer.settle();
                // Settling first lets the click's server call and screen start finish; the name
                // returned is the class of the activity that was started.
                return screenName(nextScreen(screen));
            }
        }
        throw new AssertionError("no " + type + " notification");
    }

    private boolean isRead(int id) {
        // Looks up the server's copy of the notification by id; its isRead flag is what a tap must
        // set.
        JsonObject n = StubServer.first(server.list("notifications"), o -> StubServer.num(o, "id") == id);
        return StubServer.isTrue(n, "isRead");
    }

    @Test
    public void surveyNotificationIsMarkedReadAndOpensTheSurveys() throws Exception {
        // Five notifications in the full list; the survey one has id 2.
        assertEquals(5, list.getAdapter().getCount());
        assertEquals(SurveyActivity.class.getName(), tap("Survey"));
        assertTrue(isRead(2));
    }

    @Test
    public void eachTypeOpensItsScreen() throws Exception {
        // All four taps run on the same list, one after another, and each reads the next activity
        // started.
        assertEquals(ActivityQuizCorner.class.getName(), tap("Quiz"));
        assertEquals(OpinionPollListActivity.class.getName(), tap("Poll"));
        // The "Enrollment1" and "Course" types both open the course details screen.
        assertEquals(CourseDetailsNewActivity.class.getName(), tap("Enrollment1"));
        assertEquals(CourseDetailsNewActivity.class.getName(), tap("Course"));
        // Notification 1 is marked read by the taps above.
        assertTrue(isRead(1));
    }

    @Test
    public void aCourseNotificationTappedJustBeforeATabChangeOpensThatCourse() throws Exception {
        int course = 0;
        while (!((ModelNotification) list.getAdapter().getItem(course)).getType().equals("Course")) course++;
        // The survey tab starts a server call that reloads the list with survey notifications
        // only.
        screen.findViewById(R.id.surveyTypeLayout).performClick();
        // The OkHttp dispatcher behind the app's user client, which is used to tell when that
        // reload call has finished.
        Dispatcher calls = ((OkHttpClient) ServiceClass.userBaseUrlRetrofitClient().callFactory()).dispatcher();
        // the list's reply is in, not yet handled: the tap below still sees the full list
        for (int i = 0; i < 1500 && calls.runningCallsCount() + calls.queuedCallsCount() > 0; i++) Thread.sleep(10);
        // The tap uses the position from the full list and expects the course it pointed at, not
        // whatever row the filtered list will put there.
        list.performItemClick(list.getAdapter().getView(course, null, list), course, course);
        TestServer.settle();
        assertEquals(CourseDetailsNewActivity.class.getName(), screenName(nextScreen(screen)));
        assertTrue(isRead(1));
    }

    @Test
    public void typeTabsFilterTheList() throws Exception {
        screen.findViewById(R.id.surveyTypeLayout).performClick();
        TestServer.settle();
        // The survey tab leaves one notification.
        assertEquals(1, list.getAdapter().getCount());
        screen.findViewById(R.id.iltTypeLayout).performClick();
        TestServer.settle();
        // The ILT tab's first row is the "Enrollment1" notification.
        assertEquals("Enrollment1", ((ModelNotification) list.getAdapter().getItem(0)).getType());
    }
}
