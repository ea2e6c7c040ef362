/*
 * Shared steps for the sign-in tests. until, and nextScreen and alert built on it, let the test
 * thread wait for server answers delivered on the main looper, so each test reads like a user's
 * actions. open builds an activity the way Android would. The dialog, text and network helpers
 * read and press the app's own message dialog, type into fields, look up strings and take the
 * network away through Robolectric's shadows.
 */
package com.zennenor.eshiksha.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.view.LoginActivity;
import com.zennenor.eshiksha.view.LoginMobileActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** What the sign-in tests do as the user: wait for the server's answers, read and press the app's dialogs. */
final class Steps {
    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private Steps() {}

    /**
     * Retrofit calls the server on OkHttp's threads and posts its callbacks to the main looper: runs the main
     * looper until the condition holds (at most 15 s).
     */
    static void until(BooleanSupplier done) {
        TestServer.until(done);
        // Running idle after the wait lets any tasks queued by the last callback finish, so the
        // screen is settled when until returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the activity starts, once it has started one. */
    static Intent nextScreen(Activity from) {
        // peek leaves the intent queued and get then removes it, so each call returns one started
        // screen; a second call waits for a further start.
        until(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Starts the screen the intent names, as Android would. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup takes the activity through create, start and resume until it is visible, so its
        // onCreate server calls are already under way.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The sign-in screen that the intent opens, once its captcha has come; its link opens the second sign-in screen. */
    static LoginMobileActivity signInOptions(Intent signIn) {
        LoginActivity login = open(LoginActivity.class, signIn);
        // Waits for the captcha call to finish before pressing the link, as the tests in
        // SignInTest do.
        until(() -> login.findViewById(R.id.login_progressbar).getVisibility() == View.GONE);
        login.findViewById(R.id.signInOptions).performClick();
        Intent next = nextScreen(login);
        assertEquals(LoginMobileActivity.class.getName(), next.getComponent().getClassName());
        return open(LoginMobileActivity.class, next);
    }

    static LoginMobileActivity signInOptions() {
        return signInOptions(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    /** The app's message dialog (dialog/CustomAlertDialog) that is showing, once it shows. */
    static Dialog alert() {
        // Counts only a dialog that is showing and contains the dialogMsg view; a dialog without
        // that view keeps the wait going.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialogMsg) != null);
        return ShadowDialog.getLatestDialog();
    }

    static String message(Dialog dialog) {
        TextView msg = dialog.findViewById(R.id.dialogMsg);
        // Fails with an assertion, rather than a NullPointerException, when the dialog is not the
        // app's message dialog.
        assertNotNull(msg);
        return msg.getText().toString();
    }

    static void pressOk(Dialog dialog) {
        dialog.findViewById(R.id.btnPositive).performClick();
        // Runs the main looper so whatever the positive button triggers, such as starting a screen
        // or clearing the session, has happened before the test checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A button by its label (for buttons the code reaches only through android:onClick). */
    static View button(Activity screen, String label) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view may carry the label, so an ambiguous label fails the test instead of
        // pressing the wrong button.
        assertEquals(1, found.size());
        return found.get(0);
    }

    static void type(TextView field, String text) {
        // setText notifies the field's TextWatchers as typing would, so validation that listens to
        // changes runs.
        field.setText(text);
    }

    static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** No network: no active network, as Connectivity.isConnected reads it. */
    static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info means no active network.
        shadowOf(cm).setActiveNetworkInfo(null);
    }
}
