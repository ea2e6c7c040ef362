/*
 * Drives the settings screen as a signed-in learner against the stub server. Each test starts the
 * server, signs in and opens the screen fresh. It then taps one setting and confirms the app's
 * dialog with its positive button. Finally it checks the effect on disk, in the offline course
 * store, in shared preferences or on the server. The steps come statically from ShellSteps, and
 * pressOk settles, so any server work a confirmation starts is answered before the assertions run.
 */
package com.zennenor.eshiksha.shell;

import static com.zennenor.eshiksha.shell.ShellSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.database.DatabaseHandler;
import com.zennenor.eshiksha.model.EmployeeLogin;
import com.zennenor.eshiksha.offline.databasefunctions.CRUDOperationsCourse;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.view.ActivitySetting;
import com.zennenor.eshiksha.view.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Settings: download network, clearing the cache and the downloaded courses, and the language (which signs out). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Kept so the language test can count the user's sessions on the stub server after sign-out.
     */
    private StubServer server;
    private ActivitySetting settings;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn("cif1001", "Learn@123");
        // open runs the activity through its full lifecycle and then settles, so the screen's own
        // start-up calls are answered before a test taps anything.
        settings = open(ActivitySetting.class);
    }

    @Test
    public void clearCacheEmptiesTheCacheFolder() throws Exception {
        // A real file placed in the app's cache folder before the tap; its absence afterwards
        // shows the folder on disk was emptied.
        File cached = new File(settings.getCacheDir(), "page.html");
        assertTrue(cached.createNewFile());
        settings.findViewById(R.id.clearCache).performClick();
        // The clearing happens only after confirmation; alert waits until the message dialog
        // shows, and pressOk settles so the toast is posted before it is read.
        pressOk(alert());
        assertFalse(cached.exists());
        assertEquals(text(R.string.clear_cache), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteDownloadedCoursesEmptiesTheOfflineStore() throws Exception {
        // Seeds the offline store with course 501 and module 9001 first, so the emptiness check
        // below proves the deletion rather than an empty start.
        OfflineTest.storeDownloadedModule(settings, 501, 9001);
        settings.findViewById(R.id.clearAllCourses).performClick();
        pressOk(alert());
        // Queries the store with the same user id and organisation code used at sign-in; an empty
        // result means every downloaded course of that user is gone.
        assertTrue(new CRUDOperationsCourse(settings).getUserWiseCourse("cif1001", "sbil").isEmpty());
        assertEquals(text(R.string.clear_download_course), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void factoryRestoreClearsCoursesAndCache() throws Exception {
        OfflineTest.storeDownloadedModule(settings, 501, 9001);
        File cached = new File(settings.getCacheDir(), "page.html");
        assertTrue(cached.createNewFile());
        // One action is expected to do both the cache and the course clearing, hence both checks
        // below.
        settings.findViewById(R.id.restoreFactory).performClick();
        pressOk(alert());
        assertFalse(cached.exists());
        assertTrue(new CRUDOperationsCourse(settings).getUserWiseCourse("cif1001", "sbil").isEmpty());
        assertEquals(text(R.string.restore_factory_setting), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadNetworkIsStoredOnConfirmation() throws Exception {
        settings.findViewById(R.id.radioWiFi).performClick();
        pressOk(alert());
        // The choice lands under DATA_SELECTION in the myPreference file; the empty default makes
        // a missing write fail the comparison.
        assertEquals("wifi", settings.getSharedPreferences("myPreference", Context.MODE_PRIVATE).getString("DATA_SELECTION", ""));
    }

    @Test
    public void changingTheLanguageSignsOut() throws Exception {
        EmployeeLogin row = new EmployeeLogin();
        row.setUser_id("cif1001");
        row.setOrg_code("sbil");
        row.setPassword("Learn@123");
        row.setImei_no("imei");
        // A saved login row on the device, inserted so the test can show that signing out removes
        // it; the handler is built with the same second argument as in ShellTest.
        DatabaseHandler employees = new DatabaseHandler(settings, "suTE2nIRsoch7mh74cHmDg==");
        employees.insertEmployeeLogin(row);

        // Two dialogs follow the language tap: the first confirms the choice, the second carries
        // the need_to_logout text, and its OK triggers the sign-out.
        settings.findViewById(R.id.hindiLayout).performClick();
        pressOk(alert());
        assertEquals(text(R.string.need_to_logout), message(alert()));
        pressOk(alert());

        // Sign-out shows in five places: the login screen starts, the language is stored as hi,
        // the server holds no session for the user, the in-memory login response is null and the
        // saved login row is gone.
        assertEquals(LoginActivity.class.getName(), screenName(nextScreen(settings)));
        assertEquals("hi", settings.getSharedPreferences("APP_LANGUAGE", Context.MODE_PRIVATE).getString("APP_LANGUAGE", ""));
        assertEquals(0, server.sessionsOf(server.user("cif1001")));
        assertNull(SessionStore.modelLoginResponse);
        assertNull(employees.getEmployeeData());
    }
}
