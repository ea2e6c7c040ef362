/*
 * User-level steps shared by the wall tests. A test usually calls signedIn() to start the stub
 * server and sign in, then openWall() to build the dashboard and tap the wall tab. It then uses
 * row(), tap(), nextScreen() and open() to move through the screens. Each step that can start
 * network work calls TestServer.settle() afterwards, so replies have arrived before the caller
 * asserts anything.
 */
package com.zennenor.eshiksha.wall;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.utils.StaticValues;
import com.zennenor.eshiksha.view.UjjivanDashboardActivity;
import com.zennenor.eshiksha.view.fragment.WallFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the wall tests do as the user: arrive signed in, open the wall tab, tap rows, follow the screens opened. */
final class WallSteps {
    private WallSteps() {}

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The server at its starting data, cif1001 signed in as after the app's own sign-in, the media permissions granted. */
    static StubServer signedIn() throws Exception {
        StubServer server = TestServer.start();
        TestServer.signIn("cif1001", "Learn@123");
        // The preference is committed synchronously, so it is already stored when the dashboard is
        // built.
        app().getSharedPreferences("offlinePreference", Context.MODE_PRIVATE).edit().putBoolean("isOnlineLogin", true).commit();
        // StaticValues is process-wide and may keep a value from an earlier test, so the flag is
        // reset to its starting value.
        StaticValues.isCeoMesssageShown = false;
        // Permissions are granted on the shadow application so the app's checks for media access
        // pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.ACCESS_MEDIA_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE);
        return server;
    }

    /** Opens the shell as the sign-in leaves it and taps its wall tab; the wall once its feed is loaded. */
    static WallFragment openWall() throws Exception {
        Intent intent = new Intent(app(), UjjivanDashboardActivity.class).putExtra("isOnlineLogin", true);
        // setup() takes the activity through create, start, resume and visible before it is
        // returned.
        UjjivanDashboardActivity shell = Robolectric.buildActivity(UjjivanDashboardActivity.class, intent).setup().get();
        // The shell's startup requests finish before the wall tab is tapped.
        TestServer.settle();
        tap(shell.findViewById(R.id.bottom_nav_wall));
        // tap() has already settled the server, so the wall fragment has been added by this point.
        for (Fragment f : shell.getSupportFragmentManager().getFragments()) {
            if (f instanceof WallFragment) return (WallFragment) f;
        }
        throw new AssertionError("the wall tab shows no wall");
    }

    static RecyclerView feed(WallFragment wall) {
        return wall.getView().findViewById(R.id.recyclerFeed);
    }

    /** Scrolls the list to the row and gives back the row's view as shown. */
    static View row(RecyclerView list, int position) throws Exception {
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        // the next frame lays the list out at its new place
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Settling after layout lets requests started by the newly bound rows finish.
        TestServer.settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, and the
        // message names that position.
        assertNotNull("row " + position + " not shown", holder);
        return holder.itemView;
    }

    static void tap(View view) throws Exception {
        // isShown requires the view and every ancestor to be visible and attached. performClick
        // alone would run the click listener of a hidden view.
        assertTrue("not shown: " + view, view.isShown());
        view.performClick();
        TestServer.settle();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        TestServer.settle();
        return activity;
    }

    /** The screen the activity started last. */
    static Intent nextScreen(Activity from) {
        // getNextStartedActivity removes the intent it returns, so a second call gives the next
        // started screen, or null.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        return next;
    }

    /** Runs the main looper until the condition holds (at most 15 s). */
    static void until(BooleanSupplier done) {
        TestServer.until(done);
    }

    static String lastToast() {
        // Gives the text of the most recent toast, or null if no toast has been shown.
        return ShadowToast.getTextOfLatestToast();
    }
}
