/*
 * Checks the dashboard shell after sign-in against the stub server. It covers which fragment fills
 * the container for the organisation's customer code and the design number, and where the drawer
 * and bottom-bar entries lead. It also checks the rank and unread counts, manager access,
 * sign-out, and returning after leaving while server calls are pending. Most tests open the shell
 * through openShell. The lifecycle tests drive an ActivityController themselves while holding the
 * stub server's lock, so its answers arrive only after the activity is stopped. The static
 * DASHBOARD_DESIGN_NUMBER is reset after each test because one test changes it.
 */
package com.zennenor.eshiksha.shell;

import static com.zennenor.eshiksha.shell.ShellSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.database.DatabaseHandler;
import com.zennenor.eshiksha.model.EmployeeLogin;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.utils.ConfigurationClass;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.view.ActivitySetting;
import com.zennenor.eshiksha.view.AllCoursesActivity;
import com.zennenor.eshiksha.view.CourseDetailsNewActivity;
import com.zennenor.eshiksha.view.LoginActivity;
import com.zennenor.eshiksha.view.NotificationActivity;
import com.zennenor.eshiksha.view.TODOListActivity;
import com.zennenor.eshiksha.view.UjjivanDashboardActivity;
import com.zennenor.eshiksha.view.fragment.FragmentDashboardDesign2;
import com.zennenor.eshiksha.view.fragment.FragmentHDFCDashboard;
import com.zennenor.eshiksha.view.fragment.FragmentHomePage;
import com.zennenor.eshiksha.view.fragment.FragmentUjjivanDashboard;
import com.zennenor.eshiksha.view.fragment.FragmentUserProgress;
import com.zennenor.eshiksha.view.fragment.WallFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The main screen after sign-in: drawer, bottom bar, the home dashboard the organisation and design choose. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    /**
     * Used to change the organisation's customer code before opening the shell, and to inspect or
     * end sessions.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        // The design number is static and outlives the test; without restoring 1 here, the design
        // 2 switch would change what later tests see.
        ConfigurationClass.DASHBOARD_DESIGN_NUMBER = 1;
    }

    private Fragment shown(UjjivanDashboardActivity shell) {
        // The fragment currently in the shell's container, or null when none is attached.
        return shell.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void signedInUserLandsOnTheHomeDashboardWithTheirRankAndUnreadCount() throws Exception {
        UjjivanDashboardActivity shell = openShell("cif1001", "Learn@123");

        assertTrue(shown(shell) instanceof FragmentUjjivanDashboard);
        assertEquals("ASHA RAO", ((TextView) shell.findViewById(R.id.textName)).getText().toString());
        // points: Meera 50, Asha 35, Ravi 10
        View myRank = shell.findViewById(R.id.pictureLayout);
        // Rank is the position by points: 35 is behind only the top score of 50, so the rank is 2.
        assertEquals("2", ((TextView) myRank.findViewById(R.id.textMyRank)).getText().toString());
        assertEquals("35 Points", ((TextView) myRank.findViewById(R.id.textPointsEarned)).getText().toString());
        ListView menu = shell.findViewById(R.id.list_menu_items);
        // Builds drawer entry 4 straight from the adapter rather than from the laid-out list; its
        // label ends with the unread count in brackets.
        TextView notifications = menu.getAdapter().getView(4, null, menu).findViewById(R.id.menuName);
        assertEquals(text(R.string.menu_notifications) + " (4)", notifications.getText().toString());
        // the dashboard configuration's message, once after sign-in
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("A word from our CEO", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.messageHeading)).getText().toString());
        assertFalse(SessionStore.modelApplicationConfiguraionList.isEmpty());
    }

    /** Signs the learner in online and gives the intent that starts the shell. */
    private static Intent signedInShellIntent() throws Exception {
        // Does the first half of openShell without building the activity or clearing the message
        // flag, so the test can drive the lifecycle itself.
        TestServer.signIn("cif1001", "Learn@123");
        app().getSharedPreferences("offlinePreference", Context.MODE_PRIVATE).edit().putBoolean("isOnlineLogin", true).commit();
        return new Intent(app(), UjjivanDashboardActivity.class).putExtra("isOnlineLogin", true);
    }

    @Test
    public void leavingTheShellWhileItsPermissionsLoadShowsHomeOnReturn() throws Exception {
        Intent intent = signedInShellIntent();
        ActivityController<UjjivanDashboardActivity> controller;
        // the server is slow: the user leaves the app before the permissions come in
        synchronized (server) {
            // Built, paused, saved and stopped while the server's lock is held, so the permission
            // replies can only come in once the activity is stopped.
            controller = Robolectric.buildActivity(UjjivanDashboardActivity.class, intent).setup();
            controller.pause().saveInstanceState(new Bundle()).stop();
        }
        // Lets the late replies reach the stopped activity; restart and resume then bring it back,
        // and the home dashboard must still fill the container.
        TestServer.settle();
        controller.restart().resume();
        TestServer.settle();
        assertTrue(shown(controller.get()) instanceof FragmentUjjivanDashboard);
    }

    @Test
    public void leavingTheAppWhileMyProgressFailsToLoadShowsHomeOnReturn() throws Exception {
        ActivityController<UjjivanDashboardActivity> controller = Robolectric.buildActivity(UjjivanDashboardActivity.class, signedInShellIntent()).setup();
        TestServer.settle();
        // the user opens My progress and leaves the app before the server answers; the session has run out meanwhile
        synchronized (server) {
            // The drawer tap starts the My progress request under the lock; ending the access
            // token on the server makes that request fail once the lock is released.
            TestServer.tapDrawerEntry(controller.get(), text(R.string.myProgressTitle));
            controller.pause().saveInstanceState(new Bundle()).stop();
            server.signOut(SessionStore.modelLoginResponse.getAccess_token());
        }
        TestServer.settle();
        controller.restart().resume();
        TestServer.settle();
        // After the failed progress load, the container holds the home page fragment, not the
        // dashboard the shell opened with.
        assertTrue(shown(controller.get()) instanceof FragmentHomePage);
    }

    @Test
    public void managerEvaluationAccessComesFromThePermissionsOfTheRole() throws Exception {
        openShell("mgr2001", "Manage@123");
        // The flag is static, so the second sign-in checks that it is recomputed for the learner's
        // role rather than left set by the manager.
        assertTrue(UjjivanDashboardActivity.isManagerEvaluationAccess);
        openShell("cif1001", "Learn@123");
        assertFalse(UjjivanDashboardActivity.isManagerEvaluationAccess);
    }

    @Test
    public void hdfcsecGetsItsOwnHomeDashboard() throws Exception {
        // The customer code is set on the stub server's organisation before sign-in, so the shell
        // picks its home dashboard from it on opening.
        server.organisation().addProperty("customerCode", "hdfcsec");
        UjjivanDashboardActivity shell = openShell("cif1001", "Learn@123");
        assertTrue(shown(shell) instanceof FragmentHDFCDashboard);
        // its top ranks: the three users of the organisation
        assertEquals(3, ((RecyclerView) shell.findViewById(R.id.recyclerHDFCLeaderboard)).getAdapter().getItemCount());
    }

    @Test
    public void bfdlSeesLcpAndTcpPointsInsteadOfTheLeaderboard() throws Exception {
        server.organisation().addProperty("customerCode", "bfdl");
        UjjivanDashboardActivity shell = openShell("cif1001", "Learn@123");
        // With this customer code, the points details take the leaderboard's place: the details
        // layout is VISIBLE and leaderboard_back is GONE.
        assertEquals(View.VISIBLE, shell.findViewById(R.id.LCPTCPDetailsLayout).getVisibility());
        assertEquals("20", ((TextView) shell.findViewById(R.id.LCPdescriptionPoints)).getText().toString());
        assertEquals("Classroom: Customer service basics", ((TextView) shell.findViewById(R.id.TCPDescription)).getText().toString());
        assertEquals(View.GONE, shell.findViewById(R.id.leaderboard_back).getVisibility());
    }

    @Test
    public void theLxpHomeIsTheDesignTheConfigurationNamesAndOpensCoursesAndSubcategories() throws Exception {
        UjjivanDashboardActivity shell = openShell("cif1001", "Learn@123");
        // The home tab of the bottom bar replaces the start dashboard with the home page of design
        // 1.
        shell.findViewById(R.id.navigation_home).performClick();
        TestServer.settle();
        assertTrue(shown(shell) instanceof FragmentHomePage);
        // a category shows its subcategories, and one of them opens its courses
        row(shell.findViewById(R.id.allCategoriesRecycler), 0).performClick();
        TestServer.settle();
        View subcategory = row(shell.findViewById(R.id.recycleSubCategory), 1);
        assertEquals("Anti-money laundering", ((TextView) subcategory.findViewById(R.id.subcategoryName)).getText().toString());
        subcategory.performClick();
        Intent courses = nextScreen(shell);
        assertEquals(AllCoursesActivity.class.getName(), screenName(courses));
        assertEquals(11, courses.getIntExtra("subcategory", 0));
        assertTrue(courses.getBooleanExtra("FromSubcategory", false));
        // a course of Continue learning opens its page (last: after its shared-element start the shell is laid out no more)
        row(shell.findViewById(R.id.startedCourseRecycler), 0).findViewById(R.id.cardContent).performClick();
        assertEquals(CourseDetailsNewActivity.class.getName(), screenName(nextScreen(shell)));

        // Switching the static design number and tapping home again rebuilds the home page as
        // design 2, whose leaderboard lists the organisation's three users.
        ConfigurationClass.DASHBOARD_DESIGN_NUMBER = 2;
        shell.findViewById(R.id.navigation_home).performClick();
        TestServer.settle();
        assertTrue(shown(shell) instanceof FragmentDashboardDesign2);
        assertEquals(3, ((RecyclerView) shell.findViewById(R.id.recyclerLeaderBoard)).getAdapter().getItemCount());
    }

    @Test
    public void bottomBarAndDrawerOpenTheirPages() throws Exception {
        UjjivanDashboardActivity shell = openShell("cif1001", "Learn@123");
        // Wall and My progress replace the container's fragment, while to-do, notifications and
        // settings start activities instead, read through nextScreen.
        shell.findViewById(R.id.bottom_nav_wall).performClick();
        TestServer.settle();
        assertTrue(shown(shell) instanceof WallFragment);

        tapMenu(shell, text(R.string.myProgressTitle));
        assertTrue(shown(shell) instanceof FragmentUserProgress);
        // the chart of the user's enrolments by status
        assertEquals(View.VISIBLE, shell.findViewById(R.id.pieChart).getVisibility());

        shell.findViewById(R.id.bottom_nav_todo).performClick();
        assertEquals(TODOListActivity.class.getName(), screenName(nextScreen(shell)));
        tapMenu(shell, text(R.string.menu_notifications));
        assertEquals(NotificationActivity.class.getName(), screenName(nextScreen(shell)));
        shell.findViewById(R.id.bottom_nav_setting).performClick();
        assertEquals(ActivitySetting.class.getName(), screenName(nextScreen(shell)));
    }

    @Test
    public void logOutEndsTheSessionOnTheServerAndOnTheDevice() throws Exception {
        UjjivanDashboardActivity shell = openShell("cif1001", "Learn@123");
        EmployeeLogin row = new EmployeeLogin();
        row.setUser_id("cif1001");
        row.setOrg_code("sbil");
        row.setPassword("Learn@123");
        row.setImei_no("imei");
        // The same saved-login row as in the settings language test, so drawer sign-out can be
        // shown to delete it from the device.
        DatabaseHandler employees = new DatabaseHandler(app(), "suTE2nIRsoch7mh74cHmDg==");
        employees.insertEmployeeLogin(row);

        tapMenu(shell, text(R.string.menu_logout));
        assertEquals(LoginActivity.class.getName(), screenName(nextScreen(shell)));
        assertEquals(0, server.sessionsOf(server.user("cif1001")));
        assertNull(SessionStore.modelLoginResponse);
        assertNull(employees.getEmployeeData());
    }
}
