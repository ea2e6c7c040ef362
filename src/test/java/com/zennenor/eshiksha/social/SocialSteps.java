/*
 * Holds the steps the knowledge-cafe tests take as the user: sign in, open activities with
 * Robolectric, tap cards and list rows, and read dialogs and toasts. After each action that may
 * reach the server, the helpers run TestServer.settle. next and alert additionally wait with
 * until, so a test reads a screen only after the work its tap started has finished. open builds
 * every activity through the full setup lifecycle before returning it.
 */
package com.zennenor.eshiksha.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.utils.StaticValues;
import com.zennenor.eshiksha.view.ActivitySocial;
import com.zennenor.eshiksha.view.UjjivanDashboardActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** What the knowledge-cafe tests do as the user: arrive at the hub signed in, tap cards and rows, wait for the server. */
final class SocialSteps {
    /**
     * Only static helpers, so no instances.
     */
    private SocialSteps() {}

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Signs the user in as the sign-in chain leaves it (session, "isOnlineLogin"), opens the main screen and taps
     * the home dashboard's knowledge-cafe tile: the hub it opens.
     */
    static ActivitySocial openHub(String userId, String password) throws Exception {
        UjjivanDashboardActivity shell = openShell(userId, password);
        // The knowledge-cafe tile starts the hub; next checks the intent's class, and open builds
        // the activity from it.
        shell.findViewById(R.id.layout_knowledge_cafe).performClick();
        return open(ActivitySocial.class, next(shell, ActivitySocial.class));
    }

    /** The main screen with its home dashboard, as after sign-in. */
    static UjjivanDashboardActivity openShell(String userId, String password) throws Exception {
        // Signs in first, then sets the preference flag and the static flag, all before the
        // dashboard is built.
        TestServer.signIn(userId, password);
        // commit writes synchronously, so the flag is stored before the activity is created.
        app().getSharedPreferences("offlinePreference", Context.MODE_PRIVATE).edit().putBoolean("isOnlineLogin", true).commit();
        StaticValues.isCeoMesssageShown = true;
        return open(UjjivanDashboardActivity.class, new Intent(app(), UjjivanDashboardActivity.class).putExtra("isOnlineLogin", true));
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        // setup drives create, start, post-create, resume and visible; settle then lets the
        // screen's first loads finish.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        TestServer.settle();
        return activity;
    }

    /** Taps a card (or button) of the screen and opens the screen it starts. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T tapAndOpen(Activity from, int viewId, Class<T> expected) throws Exception {
        from.findViewById(viewId).performClick();
        // Settles after the tap so work the tap started can finish before next looks for the
        // started screen.
        TestServer.settle();
        return open(expected, next(from, expected));
    }

    /** The screen the activity started last, asserted to be of that class. */
    static Intent next(Activity from, Class<? extends Activity> expected) {
        // Waits because some screens start the next one only after an async reply; peek leaves the
        // start queued, and get then removes it so a later call sees the following start.
        until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Comparing class names makes a start of any other screen fail here.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Runs the main looper until the condition holds (at most 15 s): for downloads and timers off the main thread. */
    static void until(BooleanSupplier done) {
        // Waits through TestServer, which drives the main looper.
        TestServer.until(done);
    }

    /** A row of a list as it is on screen (the list laid out first), its item view. */
    static View row(RecyclerView list, int position) {
        // RecyclerView creates row views only during layout, so the list is measured and laid out
        // at 1080 by 6000 pixels first; a row beyond that height gets no holder and fails the
        // assertion.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    static String rowText(RecyclerView list, int position, int textId) {
        // Reads the text of one view inside the laid-out row.
        return ((TextView) row(list, position).findViewById(textId)).getText().toString();
    }

    /** Taps a row (the view with that id in it, or the row itself for 0) and waits for what it calls. */
    static void tapRow(RecyclerView list, int position, int viewId) throws Exception {
        // A viewId of 0 taps the row itself rather than a child view.
        View row = row(list, position);
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        TestServer.settle();
    }

    /** The app's message dialog (dialog/CustomAlertDialog) that is showing. */
    static Dialog alert() {
        // Waits for a showing dialog that contains dialogMsg; any other latest dialog keeps the
        // wait going until the limit.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialogMsg) != null);
        return ShadowDialog.getLatestDialog();
    }

    static void pressYes(Dialog dialog) throws Exception {
        // Presses the dialog's positive button and settles, so the confirmed action finishes.
        dialog.findViewById(R.id.btnPositive).performClick();
        TestServer.settle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String text(int id) {
        // Resolves a string resource of the app.
        return app().getString(id);
    }
}
