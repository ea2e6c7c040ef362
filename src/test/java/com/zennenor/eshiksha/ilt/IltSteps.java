/*
 * Shared helpers for the classroom, webinar, attendance and calendar tests. Every step that opens
 * a screen or clicks a view ends with TestServer.settle(), so callers can assert on server results
 * right after it. next and fromDrawer turn what an activity started into an intent for the next
 * open, so a flow chains as open, tap, next, open.
 */
package com.zennenor.eshiksha.ilt;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.view.UjjivanDashboardActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Steps the classroom, webinar, attendance and calendar tests share. */
final class IltSteps {
    private IltSteps() {}

    static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /**
     * setup() takes the activity through create, start and resume and makes it visible; settle
     * then lets its startup requests get their answers.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        TestServer.settle();
        return activity;
    }

    static void tap(View view) throws Exception {
        view.performClick();
        TestServer.settle();
    }

    static View row(RecyclerView list, int position) throws Exception {
        // Scrolling first lays out the row; findViewHolderForAdapterPosition returns null for a
        // row that is not bound, hence the assertion with the position in its message.
        list.scrollToPosition(position);
        TestServer.settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not shown", holder);
        return holder.itemView;
    }

    /** The screen the activity started last (the intent it was given). */
    static Intent next(Activity from) {
        // Robolectric removes the intent from its queue when it is read here, so a second call
        // gives the next started screen or null.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        return next;
    }

    /** The shell as the signed-in user reaches it, and the screen its drawer entry of that title opens. */
    static Intent fromDrawer(int title) throws Exception {
        UjjivanDashboardActivity shell = open(UjjivanDashboardActivity.class, intent(UjjivanDashboardActivity.class));
        String entry = shell.getString(title);
        // The drawer is opened and the entry tapped by TestServer, matched on the entry's display
        // text.
        TestServer.tapDrawerEntry(shell, entry);
        TestServer.settle();
        return next(shell);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Same as the Activity form but for any root, such as a list row or a dialog's content view; a
     * non-TextView id fails on the cast.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
