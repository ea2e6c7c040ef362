/*
 * Robolectric tests of the course player opened from the course page of course 501 while online,
 * against a stub server. The player loads the server's frame.html, and the tests call its
 * JavaScript bridge directly to read and write SCORM values. Leaving is confirmed with
 * pressPositive. The tests wait for the MobileV3 or ContentCompletionStatus request line in the
 * server log and then inspect the stored records or reopen the page. Other tests revoke the
 * session token, stop the server, or step the player's lifecycle through playerOf.
 */
package com.zennenor.eshiksha.coursepage;

import static com.zennenor.eshiksha.coursepage.CoursePageSteps.fetch;
import static com.zennenor.eshiksha.coursepage.CoursePageSteps.follow;
import static com.zennenor.eshiksha.coursepage.CoursePageSteps.module;
import static com.zennenor.eshiksha.coursepage.CoursePageSteps.nextScreen;
import static com.zennenor.eshiksha.coursepage.CoursePageSteps.openCourse;
import static com.zennenor.eshiksha.coursepage.CoursePageSteps.pressPositive;
import static com.zennenor.eshiksha.coursepage.CoursePageSteps.tap;
import static com.zennenor.eshiksha.coursepage.CoursePageSteps.text;
import static com.zennenor.eshiksha.coursepage.CoursePageSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.google.gson.JsonObject;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.view.CourseDetailsNewActivity;
import com.zennenor.eshiksha.view.CoursePlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

/**
 * Play a SCORM / HTML module from the course page, online; the rules it rests on: resuming from the
 * learner's bookmark, and completion recorded by the server and shown on the course page.
 */
@RunWith(RobolectricTestRunner.class)
public class ScormPlayerTest {
    /**
     * Stub server of the current test. Its log lines, in the form "METHOD path -> code", are what
     * most waits match on.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn("cif1001", "Learn@123");
    }

    @Test
    public void scormModulePlaysOnlineResumesAndCompletes() throws Exception {
        // Seeds a stored lesson location of "1" for module 5011 before the page opens, so the
        // player should resume from it.
        server.list("scormValues").add(StubServer.json("userId", "cif1001", "courseId", 501, "moduleId", 5011,
                "varName", "cmi.core.lesson_location", "varValue", "1"));
        CourseDetailsNewActivity page = openCourse(501, "Workplace safety", "SAF-101");

        tap(module(page, "Safety basics"), R.id.cardCourseModule);
        CoursePlayerActivity player = follow(page, CoursePlayerActivity.class);
        WebView web = player.findViewById(R.id.webView);
        until(() -> shadowOf(web).getLastLoadedUrl() != null);
        // Online, the frame is served from the server's assets/courses path.
        assertEquals(server.url() + "/assets/courses/frame.html", shadowOf(web).getLastLoadedUrl());
        // The bridge object the player registered under the name "AndroidFunction".
        CoursePlayerActivity.MyJavaScriptInterface lms = (CoursePlayerActivity.MyJavaScriptInterface) shadowOf(web).getJavascriptInterface("AndroidFunction");

        // the frame loads the SCORM runtime pages beside it, then the course entry the player names
        String frame = new String(fetch(server.url() + "/assets/courses/frame.html").body(), StandardCharsets.UTF_8);
        assertTrue(frame.contains("api.htm") && frame.contains("AndroidFunction.getFileName()"));
        assertEquals(200, fetch(server.url() + "/assets/courses/api.htm").statusCode());
        assertEquals("safety_basics/index.html", lms.getFileName());
        // The entry file the bridge names is served and calls LMSGetValue, so it reads values
        // through the runtime.
        assertTrue(new String(fetch(server.url() + "/assets/courses/" + lms.getFileName()).body(), StandardCharsets.UTF_8).contains("LMSGetValue"));
        // the course starts where the learner left it
        assertEquals("1", lms.getData("cmi.core.lesson_location"));
        // The student name comes from the signed-in user's details.
        assertEquals(SessionStore.modelUserDetails.getUserName(), lms.getData("cmi.core.student_name"));

        lms.setData("cmi.core.lesson_location", "2");
        lms.setData("cmi.core.lesson_status", "completed");
        player.onBackPressed();
        pressPositive();
        // Only a logged 200 for MobileV3 shows the new values were accepted.
        until(() -> server.log.stream().anyMatch(l -> l.startsWith("POST /api/v1/Scorm/MobileV3 -> 200")));

        CourseDetailsNewActivity again = openCourse(501, "Workplace safety", "SAF-101");
        View row = module(again, "Safety basics");
        assertEquals(View.VISIBLE, row.findViewById(R.id.moduleCompleted).getVisibility());
        // The reopened page shows the module marked completed and a course progress of 12.
        assertEquals(12, ((ProgressBar) again.findViewById(R.id.courseProgress)).getProgress());
        // first returns the earliest matching entry, so reading "2" here means the seeded "1" no
        // longer comes first.
        JsonObject stored = StubServer.first(server.list("scormValues"), v -> "cmi.core.lesson_location".equals(StubServer.str(v, "varName")));
        assertEquals("2", StubServer.str(stored, "varValue"));
    }

    @Test
    public void htmlModuleIsRecordedCompletedWhenLeft() {
        CourseDetailsNewActivity page = openCourse(501, "Workplace safety", "SAF-101");

        tap(module(page, "Reporting a hazard"), R.id.cardCourseModule);
        CoursePlayerActivity player = follow(page, CoursePlayerActivity.class);
        until(() -> shadowOf((WebView) player.findViewById(R.id.webView)).getLastLoadedUrl() != null);
        player.onBackPressed();
        pressPositive();
        until(() -> server.log.stream().anyMatch(l -> l.startsWith("POST /api/v1/ContentCompletionStatus -> 200")));

        JsonObject progress = StubServer.first(server.list("moduleProgress"), p -> StubServer.num(p, "moduleId") == 5012);
        assertEquals("completed", StubServer.str(progress, "contentStatus"));
        // The history record uses the lowercase key "moduleid", unlike "moduleId" in the progress
        // list.
        assertEquals("Completed", StubServer.str(StubServer.first(server.list("moduleHistory"), h -> StubServer.num(h, "moduleid") == 5012), "status"));
        // The reopened page shows the course as In Progress.
        assertEquals("In Progress", text(openCourse(501, "Workplace safety", "SAF-101"), R.id.course_status));
    }

    @Test
    public void courseQuittingFromItsScriptAsksBeforeLeaving() throws Exception {
        CourseDetailsNewActivity page = openCourse(501, "Workplace safety", "SAF-101");
        tap(module(page, "Safety basics"), R.id.cardCourseModule);
        CoursePlayerActivity player = follow(page, CoursePlayerActivity.class);
        WebView web = player.findViewById(R.id.webView);
        until(() -> shadowOf(web).getLastLoadedUrl() != null);
        CoursePlayerActivity.MyJavaScriptInterface lms = (CoursePlayerActivity.MyJavaScriptInterface) shadowOf(web).getJavascriptInterface("AndroidFunction");

        // the WebView calls its bridge on a thread of its own
        Throwable[] thrown = new Throwable[1];
        Thread bridge = new Thread(() -> {
            try {
                lms.QuitGame();
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        bridge.start();
        bridge.join();
        assertNull(thrown[0]);
        // QuitGame leads to the same leave confirmation as the back button, and accepting it posts
        // the values.
        pressPositive();
        until(() -> server.log.stream().anyMatch(l -> l.startsWith("POST /api/v1/Scorm/MobileV3 -> 200")));
    }

    @Test
    public void bookmarkRefusedOnPauseLeavesThePlayerUsable() throws Exception {
        ActivityController<CoursePlayerActivity> player = playerOf("Safety basics");

        // the session has ended on the server when the screen locks
        server.signOut(SessionStore.modelLoginResponse.getAccess_token());
        // Pausing with a revoked token sends the bookmark and gets a 401. The check then expects
        // no dialog to be left showing.
        player.pause();
        until(() -> server.log.stream().anyMatch(l -> l.startsWith("POST /api/v1/Scorm/MobileV3 -> 401")));
        TestServer.settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void htmlModuleStaysOpenWhenTheScreenLocks() throws Exception {
        ActivityController<CoursePlayerActivity> player = playerOf("Reporting a hazard");

        // pause then stop stands for the screen locking. The completion is posted, yet the player
        // must stay open.
        player.pause().stop();
        until(() -> server.log.stream().anyMatch(l -> l.startsWith("POST /api/v1/ContentCompletionStatus -> 200")));
        TestServer.settle();
        assertFalse(player.get().isFinishing());
    }

    @Test
    public void htmlModuleIsLeftWhenTheCompletionCannotBeSent() throws Exception {
        CourseDetailsNewActivity page = openCourse(501, "Workplace safety", "SAF-101");
        tap(module(page, "Reporting a hazard"), R.id.cardCourseModule);
        CoursePlayerActivity player = follow(page, CoursePlayerActivity.class);
        until(() -> shadowOf((WebView) player.findViewById(R.id.webView)).getLastLoadedUrl() != null);

        // Back opens the confirmation while the server is still up. Stopping it before confirming
        // makes the completion request fail, and the player must finish anyway. The finally block
        // restarts the server whatever happens.
        player.onBackPressed();
        server.stop();
        try {
            pressPositive();
            TestServer.settle();
        } finally {
            server.start();
        }
        assertTrue(player.isFinishing());
    }

    @Test
    public void moduleChosenOnlinePlaysOnlineWhenItsBookmarkCannotBeRead() throws Exception {
        CourseDetailsNewActivity page = openCourse(501, "Workplace safety", "SAF-101");
        tap(module(page, "Safety basics"), R.id.cardCourseModule);

        // the session ends on the server before the player asks for the bookmark
        server.signOut(SessionStore.modelLoginResponse.getAccess_token());
        CoursePlayerActivity player = follow(page, CoursePlayerActivity.class);
        TestServer.settle();
        assertEquals(server.url() + "/assets/courses/frame.html", shadowOf((WebView) player.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** Opens a module of "Workplace safety" in a player whose life the test steps through. */
    private ActivityController<CoursePlayerActivity> playerOf(String module) throws Exception {
        CourseDetailsNewActivity page = openCourse(501, "Workplace safety", "SAF-101");
        tap(module(page, module), R.id.cardCourseModule);
        // Builds the player from the intent the page started, and setup runs it to resumed. The
        // returned controller lets a test drive pause and stop itself.
        ActivityController<CoursePlayerActivity> player = Robolectric.buildActivity(CoursePlayerActivity.class, nextScreen(page)).setup();
        until(() -> shadowOf((WebView) player.get().findViewById(R.id.webView)).getLastLoadedUrl() != null);
        return player;
    }
}
