/*
 * Static helpers shared by the course tests, all working through Robolectric. signedIn resets the
 * stub server and app state, intent and open build and launch screens, and tap clicks a visible
 * view. The titles and row helpers read a RecyclerView through its adapter and layout. Every
 * action that can start server work ends in TestServer.settle(), so the next read sees the result.
 * next, dialog and alertMessage then read what the last action started or showed, and fail with an
 * assertion when there is nothing.
 */
package com.zennenor.eshiksha.courses;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.view.AllCoursesActivity;
import com.zennenor.eshiksha.view.LearningHistoryActivity;
import com.zennenor.eshiksha.view.UjjivanDashboardActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** What the course tests do as the user: open a screen signed in, read and tap list rows, read dialogs. */
final class Screens {
    private Screens() {}

    /** The server at its starting data, the user cif1001 signed in as after the app's own sign-in. */
    static StubServer signedIn() throws Exception {
        // Restarts the server at its starting data, so every test begins from the same lists.
        StubServer server = TestServer.start();
        TestServer.signIn("cif1001", "Learn@123");
        // commit() writes synchronously, so the online flag is stored before any screen reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("offlinePreference", Context.MODE_PRIVATE)
                .edit().putBoolean("isOnlineLogin", true).commit();
        // These static flags outlive a test, so they are cleared here to keep one test's catalogue
        // state out of the next.
        AllCoursesActivity.isCatalogueScreen = false;
        LearningHistoryActivity.isCatalogueScreen = false;
        return server;
    }

    /** The organisation's enrolment mode (SelfEnroll, TrainingApproval, DirectAccess, NoAccess). */
    static void enrolmentMode(StubServer server, String mode) {
        // Changes the entry's value in place, which affects only calls made after this point.
        server.find("configurableParameters", "code", "COURSE_ENROLL").addProperty("value", mode);
    }

    /** An intent for the screen with extras given as name, value pairs. */
    static Intent intent(Class<?> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Extras come as name-value pairs, extras[i] and extras[i + 1]; an odd count throws
        // ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < extras.length; i += 2) {
            Object v = extras[i + 1];
            // Boolean and Integer values keep their type. Anything else is cast to String, so
            // another type throws ClassCastException and a null goes in as a null String.
            if (v instanceof Boolean) intent.putExtra((String) extras[i], (Boolean) v);
            else if (v instanceof Integer) intent.putExtra((String) extras[i], (Integer) v);
            else intent.putExtra((String) extras[i], (String) v);
        }
        return intent;
    }

    /** Starts the screen as Android would and waits for its calls to the server. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        // setup() takes the activity through create, start, resume and visible, as a real launch
        // does.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        TestServer.settle();
        return activity;
    }

    static void tap(View view) throws Exception {
        // Refuses any view that is not shown, so a test cannot click something the user could not
        // see.
        assertTrue("not shown: " + view, view.isShown());
        view.performClick();
        // Click listeners run synchronously, and settle() then waits for the server calls they
        // started.
        TestServer.settle();
    }

    /** The titles the list shows, row by row (each row bound as the list binds it). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static List<String> titles(RecyclerView list, int titleId) {
        List<String> titles = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        // A list with no adapter yet gives an empty list rather than failing.
        if (adapter == null) return titles;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position is bound into a new holder, so rows off screen are read too and no
            // scrolling is needed.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // Fails with an exception if a row has no titleId view or that view is not a TextView.
            titles.add(((TextView) holder.itemView.findViewById(titleId)).getText().toString());
        }
        return titles;
    }

    static List<String> titles(RecyclerView list) {
        return titles(list, R.id.courseTitle);
    }

    /** Scrolls the list to the row and gives back the row's view as shown. */
    static View row(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        // Settling lets layout place the row and finish any page load that reaching it started.
        TestServer.settle();
        // Gives null for a row that is not laid out, which the assertion turns into a failure.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not shown", holder);
        return holder.itemView;
    }

    /** The row of the list showing the title. */
    static View row(RecyclerView list, int titleId, String title) throws Exception {
        // indexOf picks the first row with exactly this title, so a repeated title always resolves
        // to its first row.
        int position = titles(list, titleId).indexOf(title);
        assertTrue(title + " not listed in " + titles(list, titleId), position >= 0);
        return row(list, position);
    }

    static View row(RecyclerView list, String title) throws Exception {
        return row(list, R.id.courseTitle, title);
    }

    /** Scrolls to the end of the list until no further page arrives. */
    static void scrollToEnd(RecyclerView list) throws Exception {
        int before = -1;
        // Stops when scrolling to the last row adds nothing. For example, with 10 items row 9 is
        // shown and a load brings 20; row 19 is then shown, the count stays 20 and the loop ends.
        // An empty list asks for row -1 and fails.
        while (list.getAdapter().getItemCount() != before) {
            before = list.getAdapter().getItemCount();
            row(list, before - 1);
        }
    }

    /** The shell as after sign-in, and the screen its drawer entry opens. */
    static Intent fromDrawer(String entry) throws Exception {
        UjjivanDashboardActivity shell = open(UjjivanDashboardActivity.class, intent(UjjivanDashboardActivity.class, "isOnlineLogin", true));
        // Taps the drawer entry with this text in the shell, then settles so the started intent is
        // recorded.
        TestServer.tapDrawerEntry(shell, entry);
        TestServer.settle();
        return next(shell);
    }

    /** The next screen the activity started. */
    static Intent next(Activity from) {
        // Robolectric removes the intent from the queue when it is read, so each started screen
        // can be read only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        return next;
    }

    static String screenOf(Intent intent) {
        // An explicit intent gives its target class name; an implicit one, such as ACTION_VIEW,
        // gives its action instead.
        return intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    /** The dialog showing last. */
    static Dialog dialog() {
        // Returns the dialog shown last, so a dialog shown after the wanted one, such as a
        // progress dialog, hides it from this call.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        assertTrue("dialog not showing", dialog.isShowing());
        return dialog;
    }

    /** The message of the app's alert (dialog/CustomAlertDialog) showing last. */
    static String alertMessage() {
        return ((TextView) dialog().findViewById(R.id.dialogMsg)).getText().toString();
    }

    static void pressOk() {
        // Clicks without tap()'s visibility check and without settle(); it only idles the main
        // looper so the button's handler and anything it posts run.
        dialog().findViewById(R.id.btnPositive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(int id) {
        // Lets tests use the app's string resources for labels and extras instead of literal text.
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
