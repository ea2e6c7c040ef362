/*
 * Robolectric tests of downloading course modules and playing them offline, using a shadow PDF
 * processor and the Android SAX parser, which is switched on before each test and back after. A
 * download counts as finished when the module's entry in StaticValues.downloadingFiles turns FALSE
 * and its zip exists under the files Document folder. The local database read through
 * CRUDOperationsCourse shows stored modules, sections and kept SCORM values. One test plays a
 * downloaded module from ActivityOffline with the network off, then goes online and replays the
 * module to see the kept bookmark posted. The last test seeds a kept value and checks that it
 * survives a 401.
 */
package com.zennenor.eshiksha.coursepage;

import static com.zennenor.eshiksha.coursepage.CoursePageSteps.follow;
import static com.zennenor.eshiksha.coursepage.CoursePageSteps.goOffline;
import static com.zennenor.eshiksha.coursepage.CoursePageSteps.goOnline;
import static com.zennenor.eshiksha.coursepage.CoursePageSteps.module;
import static com.zennenor.eshiksha.coursepage.CoursePageSteps.openCourse;
import static com.zennenor.eshiksha.coursepage.CoursePageSteps.pressPositive;
import static com.zennenor.eshiksha.coursepage.CoursePageSteps.tap;
import static com.zennenor.eshiksha.coursepage.CoursePageSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.dialog.PDFOpenerDialog;
import com.zennenor.eshiksha.offline.databasefunctions.CRUDOperationsCourse;
import com.zennenor.eshiksha.offline.models.CourseValues;
import com.zennenor.eshiksha.offline.models.ModuleInfo;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;
import com.zennenor.eshiksha.view.ActivityOffline;
import com.zennenor.eshiksha.view.CourseDetailsNewActivity;
import com.zennenor.eshiksha.view.CoursePlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

/**
 * Download a module for offline use, then play it from the offline list without a network, resuming there
 * (and its PDF opening in the player's dialog); a module of a section is kept with its section.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPdfProcessor.class)
public class OfflineModuleTest {
    private StubServer server;
    /**
     * Application context, whose files directory and database the tests read directly.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn("cif1001", "Learn@123");
        // Switched before any course page parses content. tearDown restores the JVM parser.
        CoursePageSteps.useAndroidSaxParser();
    }

    @Test
    public void aModuleOfASectionIsKeptWithItsSection() {
        CourseDetailsNewActivity page = openCourse(502, "Customer service basics", "CS-201");
        ExpandableListView sections = page.findViewById(R.id.expandableModuleList);
        // Waits until two rows are drawn. The download button of the second row, at index 1, is
        // the one tapped.
        until(() -> sections.getChildCount() == 2);
        tap(sections.getChildAt(1), R.id.btnDownload);
        // The map entry is null before a download starts, so FALSE means this module's download
        // was registered and has ended. The zip is named after course and module, as 502_5023.
        until(() -> Boolean.FALSE.equals(StaticValues.downloadingFiles.get(5023)) && new File(context.getFilesDir(), "Document/502_5023.zip").exists());

        CRUDOperationsCourse store = new CRUDOperationsCourse(context);
        // The stored module carries section 52, and that section is stored with its name, so the
        // section was saved along with the module.
        assertEquals(52, store.getCourseWiseModule(502).get(0).getSectionID());
        assertEquals("Before the session", store.getSection(52).getSectionName());
    }

    @After
    public void tearDown() {
        CoursePageSteps.useJvmSaxParser();
    }

    @Test
    public void downloadedModulePlaysOfflineAndItsBookmarkReachesTheServerLater() {
        CourseDetailsNewActivity page = openCourse(501, "Workplace safety", "SAF-101");
        tap(module(page, "Safety basics"), R.id.btnDownload);
        File zip = new File(context.getFilesDir(), "Document/501_5011.zip");
        // Boolean.FALSE.equals stays false while the entry is still missing, so the wait cannot
        // pass before the download has been registered.
        until(() -> Boolean.FALSE.equals(StaticValues.downloadingFiles.get(5011)) && zip.exists());
        List<ModuleInfo> stored = new CRUDOperationsCourse(context).getCourseWiseModule(501);
        assertEquals(1, stored.size());
        // The database points the module at the downloaded zip's absolute path.
        assertEquals(zip.getAbsolutePath(), stored.get(0).getContentLocalPath());
        // After the download the row offers a launch button.
        assertEquals(View.VISIBLE, module(page, "Safety basics").findViewById(R.id.btnLaunch).getVisibility());

        goOffline();
        ActivityOffline offline = Robolectric.buildActivity(ActivityOffline.class).setup().get();
        RecyclerView list = offline.findViewById(R.id.recycleCourses);
        // The offline list shows the one downloaded course. Clicking it expands the row, and the
        // play layout exists only after that.
        until(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        until(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.playLayout) != null);
        list.getChildAt(0).findViewById(R.id.playLayout).performClick();
        CoursePlayerActivity player = follow(offline, CoursePlayerActivity.class);
        WebView web = player.findViewById(R.id.webView);
        until(() -> shadowOf(web).getLastLoadedUrl() != null);

        File document = new File(context.getFilesDir(), "Document");
        // Offline, the player loads frame.html from the local Document folder through a file URL.
        assertEquals("file://" + document + "/frame.html", shadowOf(web).getLastLoadedUrl());
        // The SCORM runtime pages have been placed next to the frame.
        assertTrue(new File(document, "api.htm").exists() && new File(document, "api_1484_11.htm").exists());
        CoursePlayerActivity.MyJavaScriptInterface lms = (CoursePlayerActivity.MyJavaScriptInterface) shadowOf(web).getJavascriptInterface("AndroidFunction");
        // The entry is relative to the Document folder, a course_module folder holding index.html,
        // and the check below shows the zip was unpacked there.
        assertEquals("501_5011/index.html", lms.getFileName());
        assertTrue(new File(document, "501_5011/index.html").exists());
        lms.setData("cmi.core.lesson_location", "2");
        // Writing a value and reading it back works with no network.
        assertEquals("2", lms.getData("cmi.core.lesson_location"));
        // a PDF inside the package opens in the player's PDF dialog
        lms.openLink("summary.pdf");
        // Waits for the latest dialog to be a showing PDFOpenerDialog. A non-null drawable shows
        // that a page image was set.
        until(() -> ShadowDialog.getLatestDialog() instanceof PDFOpenerDialog && ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.pdfImage)).getDrawable());
        player.onBackPressed();
        pressPositive();
        // Nothing reached the server's scormValues while offline.
        assertEquals(0, server.list("scormValues").size());

        // back online, the next play of the module sends what was kept offline
        goOnline();
        CourseDetailsNewActivity again = openCourse(501, "Workplace safety", "SAF-101");
        tap(module(again, "Safety basics"), R.id.btnLaunch);
        follow(again, CoursePlayerActivity.class);
        // Launching the module online sends the value kept offline, so a "2" appears among the
        // server's stored values.
        until(() -> StubServer.first(server.list("scormValues"), v -> "2".equals(StubServer.str(v, "varValue"))) != null);
    }

    @Test
    public void keptBookmarkStaysUnsentWhenTheServerRefusesIt() throws Exception {
        // The same user and organisation values are used to insert the row and later to query it.
        String user = SessionStore.USER_ID, org = SessionStore.ORG_NAME;
        CRUDOperationsCourse store = new CRUDOperationsCourse(context);
        store.insertCourseVar(new CourseValues(user, org, 501, 5011, "cmi.core.lesson_location", "2", 0, "2024-05-02 10:00:00"));
        CourseDetailsNewActivity page = openCourse(501, "Workplace safety", "SAF-101");
        tap(module(page, "Safety basics"), R.id.cardCourseModule);

        // the session has ended on the server by the time the player sends what was kept
        server.signOut(SessionStore.modelLoginResponse.getAccess_token());
        follow(page, CoursePlayerActivity.class);
        until(() -> server.log.stream().anyMatch(l -> l.startsWith("POST /api/v1/Scorm/MobileV3 -> 401")));
        // Lets outstanding work finish, so the count below is not read before the failure has been
        // handled.
        TestServer.settle();
        // The refused value still counts as one value to send for module 5011.
        assertEquals(1, store.getValuesToSendByModuleID(user, org, 5011).size());
    }
}
