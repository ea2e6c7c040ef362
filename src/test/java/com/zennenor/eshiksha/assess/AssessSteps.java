/*
 * Shared steps for the course-task tests, acting as the user through Robolectric. Waiting is
 * delegated to TestServer.until, which keeps checking the condition. Each step then drains the
 * main looper, so callbacks posted by a click or a server reply have run before the next check.
 * Screens are built through the full setup lifecycle, either from extras given by the test or from
 * the intent the previous screen started.
 */
package com.zennenor.eshiksha.assess;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.testsupport.TestServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/** What the course-task tests do as the user: wait for the server, press the app's dialogs, pick options. */
final class AssessSteps {
    /**
     * Holds only static steps and is never instantiated.
     */
    private AssessSteps() {}

    /** Runs the main looper until the condition holds (the app's calls run on other threads; at most 15 s). */
    static void until(BooleanSupplier done) {
        TestServer.until(done);
        // After the condition holds, this runs UI work still queued on the main thread, such as
        // updates posted when a reply arrived.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a screen with the extras its caller puts. */
    static <T extends Activity> T open(Class<T> screen, Intent extras) {
        // The explicit intent names the screen class, and the caller's extras are added to it;
        // setup takes the activity through create, start and resume to visible.
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras)).setup().get();
    }

    /** Opens the screen another one started, as Android would. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // peek waits without consuming the intent; the next line then takes it. Opening a
        // different screen fails the test and names the class actually opened.
        until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        if (!screen.getName().equals(next.getComponent().getClassName())) fail("opened " + next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Presses the positive button of the app's message dialog once it shows. */
    static void pressOk() {
        // All three checks are needed: an earlier dialog may already be dismissed, and a dialog
        // without btnPositive is not the app's message dialog.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnPositive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the option (radio button or check box, whichever shows) at the position of an options list. */
    static void choose(ListView options, int position) {
        // The adapter builds a new row (convertView null), and the click goes to the listeners it
        // set on that row. A radio button is tapped when visible, otherwise the check box, so one
        // step serves both single- and multi-answer questions.
        android.view.View row = options.getAdapter().getView(position, null, options);
        android.view.View radio = row.findViewById(R.id.radioOption);
        (radio.getVisibility() == android.view.View.VISIBLE ? radio : row.findViewById(R.id.checkOption)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
