/*
 * Provides the steps the shell tests perform as a user, built on Robolectric and the TestServer
 * support. Screens are opened through the full activity lifecycle, and TestServer.settle then lets
 * pending server calls be answered, so callers can assert right after. Waits go through until,
 * which runs the main looper up to its limit. Dialog steps expect the app's message dialog with
 * its dialogMsg text and btnPositive button, and nextScreen reads the start the shadow activity
 * recorded. Static fields, shared preferences and stub server state last for the whole test, so
 * the order of steps matters.
 */
package com.zennenor.eshiksha.shell;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.utils.StaticValues;
import com.zennenor.eshiksha.view.UjjivanDashboardActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.function.BooleanSupplier;

/** What the shell tests do as the user: arrive signed in, wait for the server, press dialogs, lose the network. */
final class ShellSteps {
    /**
     * Only static steps; never instantiated.
     */
    private ShellSteps() {}

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Signs the user in as the sign-in chain leaves it (session in SessionStore, "isOnlineLogin" stored) and opens
     * the shell with the extra OTPVerification passes; returns once its calls are answered.
     */
    static UjjivanDashboardActivity openShell(String userId, String password) throws Exception {
        TestServer.signIn(userId, password);
        // commit rather than apply, so the flag is on disk synchronously before the activity reads
        // it during setup.
        app().getSharedPreferences("offlinePreference", Context.MODE_PRIVATE).edit().putBoolean("isOnlineLogin", true).commit();
        // Static state outlives any single activity; clearing it before each opening lets
        // ShellTest expect the configuration's message dialog right after sign-in.
        StaticValues.isCeoMesssageShown = false;
        Intent intent = new Intent(app(), UjjivanDashboardActivity.class).putExtra("isOnlineLogin", true);
        // setup runs create, start, post-create, resume and visible, so the shell is fully on
        // screen before settle answers its requests.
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
        // A plain explicit intent with no extras.
        return open(screen, new Intent(app(), screen));
    }

    /** Runs the main looper until the condition holds (at most 15 s). */
    static void until(BooleanSupplier done) {
        TestServer.until(done);
    }

    /** The screen the activity started last (asserted to exist). */
    static Intent nextScreen(Activity from) {
        // Waits first because a start may only follow an asynchronous reply;
        // getNextStartedActivity then removes the intent, so a second call waits for the next
        // start.
        until(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    static String screenName(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** Taps the drawer entry whose label starts with the text. */
    static void tapMenu(UjjivanDashboardActivity shell, String name) throws Exception {
        TestServer.tapDrawerEntry(shell, name);
        TestServer.settle();
    }

    /** The row of the list at that position, as shown. */
    static View row(RecyclerView list, int position) throws Exception {
        // Scrolling and settling make the RecyclerView bind the row; a row that was not laid out
        // has no holder, and the test fails naming its position.
        list.scrollToPosition(position);
        TestServer.settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) fail("row " + position + " not shown");
        return holder.itemView;
    }

    /** The app's message dialog (dialog/CustomAlertDialog) that is showing, once it shows. */
    static Dialog alert() {
        // Requiring a dialogMsg view keeps other dialogs, such as a date picker or the message
        // with messageHeading, from being taken for the app's message dialog.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialogMsg) != null);
        return ShadowDialog.getLatestDialog();
    }

    static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.dialogMsg)).getText().toString();
    }

    static void pressOk(Dialog dialog) throws Exception {
        // Settles after the click because a confirmation may start server work or a new screen.
        dialog.findViewById(R.id.btnPositive).performClick();
        TestServer.settle();
    }

    /** The network goes (or comes back) and Android tells the app, as its connectivity receiver hears it. */
    static void setNetwork(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network info when connected; otherwise no active network at all.
        shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        // Registered receivers only get the broadcast when the main looper runs, hence the idle
        // below.
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(int id) {
        return app().getString(id);
    }
}
