/*
 * Tests the offline course screen and the switch between it and the dashboard when the network
 * comes and goes. storeDownloadedModule writes a course, a video module with an empty file, and
 * the user's assignment straight into the offline store, so the screen has something to list
 * without any download. The list is laid out by hand so its rows exist as child views. Clicking a
 * course row turns the same list into that course's module rows. Network changes come from
 * setNetwork, and the alerts they raise are confirmed with pressOk.
 */
package com.zennenor.eshiksha.shell;

import static com.zennenor.eshiksha.shell.ShellSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.offline.databasefunctions.CRUDOperationsCourse;
import com.zennenor.eshiksha.offline.models.CourseInfo;
import com.zennenor.eshiksha.offline.models.CourseUserAssignment;
import com.zennenor.eshiksha.offline.models.ModuleInfo;
import com.zennenor.eshiksha.offline.models.SectionInfo;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.utils.DataSecurity;
import com.zennenor.eshiksha.view.ActivityOffline;
import com.zennenor.eshiksha.view.UjjivanDashboardActivity;
import com.zennenor.eshiksha.view.VideoOpenerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

/** Offline: the downloaded courses without a network, and the way between the shell and them. */
@RunWith(RobolectricTestRunner.class)
public class OfflineTest {

    /** A downloaded video module as utils/DownloadFileFromApi stores it for the signed-in user (rows and file). */
    static File storeDownloadedModule(Context context, int courseId, int moduleId) throws Exception {
        // Writes into the app's offline course database for this context.
        CRUDOperationsCourse store = new CRUDOperationsCourse(context);
        CourseInfo course = new CourseInfo();
        course.setCourseID(courseId);
        course.setCourseCode("WS-" + courseId);
        course.setCourseTitle("Workplace safety");
        course.setCourseType("eLearning");
        course.setCourseDescription("Safe work at the branch");
        course.setCourseImage("");
        course.setLanguage("English");
        store.insertCourse(course);
        ModuleInfo module = new ModuleInfo();
        module.setModuleID(moduleId);
        module.setCourseID(courseId);
        module.setModuleTitle("Fire drill");
        module.setModuleDescription("What to do when the alarm sounds");
        module.setContentType("Video");
        // The remote path is stored encrypted, as the server sends it; the local path below is the
        // one the player is given.
        module.setContentPath(DataSecurity.EncryptServerBody("/org-content/videos/fire-drill.mp4").trim());
        // The file is named courseId_moduleId.mp4 under files/Document, so course 501 with module
        // 9001 gives 501_9001.mp4.
        File file = new File(new File(context.getFilesDir(), "Document"), courseId + "_" + moduleId + ".mp4");
        file.getParentFile().mkdirs();
        // createNewFile returns false if the file already exists, so this fails when a file of
        // that name is already there.
        assertTrue(file.createNewFile());
        module.setContentLocalPath(file.getPath());
        store.insertModule(module);
        // Ties the course to user cif1001 and its organisation, the pair getUserWiseCourse is
        // queried with below.
        CourseUserAssignment assignment = new CourseUserAssignment();
        assignment.setCourseID(courseId);
        assignment.setUserID("cif1001");
        assignment.setOrgID("sbil");
        store.insertCourseAssignment(assignment);
        return file;
    }

    private static void layout(RecyclerView list) {
        // A measure with both sizes 0, followed by a layout at 1000 × 5000, which is tall enough
        // for every row these tests use to be created as a child view.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
    }

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // A signed-in session lets the offline screen list that user's courses.
        TestServer.signIn("cif1001", "Learn@123");
    }

    @Test
    public void downloadedModulePlaysFromItsFileAndCanBeDeleted() throws Exception {
        File file = storeDownloadedModule(app(), 501, 9001);
        ActivityOffline offline = open(ActivityOffline.class);
        RecyclerView list = offline.findViewById(R.id.recycleCourses);
        layout(list);
        assertEquals("Workplace safety", ((TextView) list.getChildAt(0).findViewById(R.id.courseTitle)).getText().toString());

        // Clicking the course row makes the same list show its modules, so it is laid out again
        // before the rows are read.
        list.getChildAt(0).performClick();
        layout(list);
        assertEquals("Fire drill", ((TextView) list.getChildAt(0).findViewById(R.id.moduleTitle)).getText().toString());
        list.getChildAt(0).findViewById(R.id.playLayout).performClick();
        Intent player = nextScreen(offline);
        assertEquals(VideoOpenerActivity.class.getName(), screenName(player));
        // The player gets the local file name and is told it is not online.
        assertEquals("501_9001.mp4", player.getStringExtra("FileName"));
        assertFalse(player.getBooleanExtra("IsOnline", true));

        list.getChildAt(0).findViewById(R.id.deleteLayout).performClick();
        // Deleting asks for confirmation first.
        pressOk(alert());
        assertFalse(file.exists());
        assertEquals(View.VISIBLE, offline.findViewById(R.id.textNoCourse).getVisibility());
        // The delete removes the file, leaves the screen showing its empty message, and leaves the
        // user with no assigned courses.
        assertTrue(new CRUDOperationsCourse(app()).getUserWiseCourse("cif1001", "sbil").isEmpty());
    }

    @Test
    public void scrolledModuleRowsShowOnlyTheirOwnSection() throws Exception {
        storeDownloadedModule(app(), 501, 9001);
        CRUDOperationsCourse store = new CRUDOperationsCourse(app());
        // Section 7 of course 501 is named "Week 1"; modules 9002 to 9020 are added to it below,
        // while module 9001 has no section set.
        store.insertSection(new SectionInfo(7, 501, "Week 1"));
        for (int i = 2; i <= 20; i++) {
            ModuleInfo module = new ModuleInfo();
            module.setModuleID(9000 + i);
            module.setCourseID(501);
            module.setSectionID(7);
            module.setModuleTitle("Lesson " + i);
            store.insertModule(module);
        }
        ActivityOffline offline = open(ActivityOffline.class);
        RecyclerView list = offline.findViewById(R.id.recycleCourses);
        layout(list);
        list.getChildAt(0).performClick();
        // An exact 1000 × 600 size shows only part of the module rows, so the scroll below reuses
        // row views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 600);
        // Scrolls well past the end, so the rows left on screen are the last modules, shown in
        // reused views.
        list.scrollBy(0, 100000);

        for (int i = 0; i < list.getChildCount(); i++) {
            // Every row on screen shows the section label followed by "Week 1".
            assertEquals(text(R.string.section_label) + "Week 1", ((TextView) list.getChildAt(i).findViewById(R.id.sectionTitle)).getText().toString());
        }
    }

    @Test
    public void losingTheNetworkLeadsToTheOfflineCoursesAndItsReturnBackToTheShell() throws Exception {
        UjjivanDashboardActivity shell = openShell("cif1001", "Learn@123");
        // Losing the network while the dashboard shows raises the offline alert.
        setNetwork(false);
        assertEquals(text(R.string.alert_oofline_mode), message(alert()));
        pressOk(alert());
        // Confirming the alert starts the offline screen.
        assertEquals(ActivityOffline.class.getName(), screenName(nextScreen(shell)));

        ActivityOffline offline = open(ActivityOffline.class);
        setNetwork(true);
        // Getting the network back on the offline screen raises the online alert, and confirming
        // it returns to the dashboard.
        assertEquals(text(R.string.alert_online_mode), message(alert()));
        pressOk(alert());
        assertEquals(UjjivanDashboardActivity.class.getName(), screenName(nextScreen(offline)));
    }

    @Test
    public void aShellLeftAndReturnedToStillHearsTheNetworkGo() throws Exception {
        // Marks the sign-in as online, both in the preference and in the intent extra, so the
        // dashboard starts the way it does after an online sign-in.
        app().getSharedPreferences("offlinePreference", Context.MODE_PRIVATE).edit().putBoolean("isOnlineLogin", true).commit();
        Intent intent = new Intent(app(), UjjivanDashboardActivity.class).putExtra("isOnlineLogin", true);
        // setup takes the dashboard through create, start and resume.
        ActivityController<UjjivanDashboardActivity> shell = Robolectric.buildActivity(UjjivanDashboardActivity.class, intent).setup();
        TestServer.settle();
        // the user opens another screen and comes back
        shell.pause().resume();
        setNetwork(false);
        assertEquals(text(R.string.alert_oofline_mode), message(alert()));
    }
}
