/*
 * Drives the app as a signed-in user would for the organisation-tool tests. signIn prepares the
 * session and the online-login flag, openShell builds the dashboard shell on top of that, and open
 * builds any other screen. Each builder settles through TestServer before returning, so callers
 * read a screen after that step has run. nextScreen and fromDrawer turn a tap into the Intent of
 * the screen it started, which the caller then passes to open.
 */
package com.zennenor.eshiksha.orgtools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zennenor.eshiksha.R;

import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;
import com.zennenor.eshiksha.view.UjjivanDashboardActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** What the organisation-tool tests do as the user: arrive signed in (in an organisation), open screens, wait. */
final class OrgSteps {
    private OrgSteps() {}

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs cif1001 in and, when org is given, as a member of that organisation (SessionStore.ORG_NAME). */
    static void signIn(String org) throws Exception {
        TestServer.signIn("cif1001", "Learn@123");
        // A null org leaves SessionStore.ORG_NAME untouched, which is how a test asks for the
        // default organisation.
        if (org != null) SessionStore.ORG_NAME = org;
        // commit writes synchronously, so the flag is stored before openShell builds the
        // dashboard.
        app().getSharedPreferences("offlinePreference", Context.MODE_PRIVATE).edit().putBoolean("isOnlineLogin", true).commit();
    }

    static UjjivanDashboardActivity openShell(String org) throws Exception {
        signIn(org);
        // The flag is static, so building a new activity does not reset it; every shell starts
        // with it false.
        StaticValues.isCeoMesssageShown = false;
        Intent intent = new Intent(app(), UjjivanDashboardActivity.class).putExtra("isOnlineLogin", true);
        UjjivanDashboardActivity shell = Robolectric.buildActivity(UjjivanDashboardActivity.class, intent).setup().get();
        TestServer.settle();
        return shell;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        TestServer.settle();
        return activity;
    }

    static <T extends Activity> T open(Class<T> screen) throws Exception {
        return open(screen, new Intent(app(), screen));
    }

    /** Runs the main looper until the condition holds (at most 15 s). */
    static void until(BooleanSupplier done) {
        TestServer.until(done);
    }

    static Intent nextScreen(Activity from) {
        // peek leaves the recorded Intent in place while waiting, and the get below removes it, so
        // a later call waits for the next start instead of returning this one again.
        until(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Taps the shell's drawer entry of that title; the screen it starts. */
    static Intent fromDrawer(UjjivanDashboardActivity shell, int title) throws Exception {
        // title is a string resource id, and the entry is matched by its text.
        String entry = app().getString(title);
        TestServer.tapDrawerEntry(shell, entry);
        return nextScreen(shell);
    }
}
