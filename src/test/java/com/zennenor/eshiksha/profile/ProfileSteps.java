/*
 * Shared steps the profile tests perform as a user would under Robolectric: sign in and open the
 * main screen, click views, follow started activities, lay out lists and read text. Every step
 * that can cause server traffic ends with TestServer.settle, so callers read views only after the
 * replies have been applied. Robolectric records started activities instead of launching them, so
 * follow takes the next recorded intent and builds that screen. Each start must therefore be
 * followed in order, or the queue still holds an earlier intent.
 */
package com.zennenor.eshiksha.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.utils.StaticValues;
import com.zennenor.eshiksha.view.UjjivanDashboardActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** What the profile tests do as the user: arrive signed in on the main screen, open what it offers, wait. */
final class ProfileSteps {
    /**
     * Holds static steps only; it is never instantiated.
     */
    private ProfileSteps() {}

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs the user in as the sign-in chain leaves it and opens the main screen; returns once it has loaded. */
    static UjjivanDashboardActivity openShell(String userId, String password) throws Exception {
        TestServer.signIn(userId, password);
        // Values the main screen reads when it starts, set here as the sign-in screens would leave
        // them; commit writes synchronously, so the value is stored before the activity is built.
        app().getSharedPreferences("offlinePreference", Context.MODE_PRIVATE).edit().putBoolean("isOnlineLogin", true).commit();
        StaticValues.isCeoMesssageShown = true;
        Intent intent = new Intent(app(), UjjivanDashboardActivity.class).putExtra("isOnlineLogin", true);
        // setup takes the activity through create, start and resume before the pending traffic is
        // settled.
        UjjivanDashboardActivity shell = Robolectric.buildActivity(UjjivanDashboardActivity.class, intent).setup().get();
        TestServer.settle();
        return shell;
    }

    /** Clicks the view and answers what it asks of the server. */
    static void tap(View view) throws Exception {
        // Any request the click starts is answered before tap returns.
        view.performClick();
        TestServer.settle();
    }

    /** The screen the activity started last (asserted to be of that class), started as Android would. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) throws Exception {
        // Polls for at most 15 s until a start has been recorded.
        until(() -> shadowOf(from).peekNextStartedActivity() != null);
        // Removes that intent from the queue, so the next follow sees the start after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A different screen fails here with both class names shown, before anything is built.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        TestServer.settle();
        return activity;
    }

    /** Taps the drawer entry whose label starts with the text. */
    static void tapMenu(UjjivanDashboardActivity shell, int label) throws Exception {
        String name = app().getString(label);
        // The label is resolved from its resource id before the drawer entry is looked up.
        TestServer.tapDrawerEntry(shell, name);
        TestServer.settle();
    }

    /** Runs the main looper until the condition holds (at most 15 s). */
    static void until(BooleanSupplier done) {
        TestServer.until(done);
    }

    /** Lays the list out (as on a screen) so that its rows exist. */
    static RecyclerView laidOut(RecyclerView list) {
        // Horizontal lists get 20000 px of width so that many rows fit side by side; every other
        // list gets 1080 px wide and up to 4000 px tall.
        boolean across = list.getLayoutManager() instanceof androidx.recyclerview.widget.LinearLayoutManager
                && ((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).getOrientation() == RecyclerView.HORIZONTAL;
        int width = across ? 20000 : 1080;
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        // Layout is what creates view holders; without it, findViewHolderForAdapterPosition
        // returns null for every position.
        list.layout(0, 0, width, 4000);
        return list;
    }

    /** The row at that position, scrolled to when it is off the screen. */
    static View row(RecyclerView list, int position) {
        // A row outside the laid-out area has no holder; scrollToPosition takes effect only at the
        // next layout, so layout runs again.
        if (laidOut(list).findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position);
            laidOut(list);
        }
        // Throws NullPointerException if the position is still not laid out, for example when it
        // is past the end of the list.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of a TextView in the row at that position. */
    static String rowText(RecyclerView list, int position, int viewId) {
        // The view must be a TextView, otherwise the cast throws ClassCastException.
        return ((TextView) row(list, position).findViewById(viewId)).getText().toString();
    }

    static String text(Activity screen, int viewId) {
        return ((TextView) screen.findViewById(viewId)).getText().toString();
    }

    static String text(View root, int viewId) {
        return ((TextView) root.findViewById(viewId)).getText().toString();
    }

    static String string(int id) {
        return app().getString(id);
    }
}
