/*
 * Shared steps for the course-page tests. Each step drives a screen and then waits with until,
 * which waits on TestServer and then drains the main looper so queued UI work has run. openCourse
 * builds the course page with a course list's extras; module, tap, nextScreen and follow walk from
 * a module row to the screen it starts. alert and pressPositive handle the app's dialog, while
 * goOffline and goOnline set connectivity and fetch reads server files directly.
 * useAndroidSaxParser changes a JVM-wide property and must be paired with useJvmSaxParser.
 */
package com.zennenor.eshiksha.coursepage;

import static org.junit.Assert.assertEquals;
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
import com.zennenor.eshiksha.view.CourseDetailsNewActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.function.BooleanSupplier;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

/** What the course-page tests do as the user: open a course, find a module row, follow the screen it starts. */
final class CoursePageSteps {
    /**
     * Holds only static steps and is never instantiated.
     */
    private CoursePageSteps() {}

    /** Runs the main looper until the condition holds (the app's calls and file work run on other threads; at most 15 s). */
    static void until(BooleanSupplier done) {
        TestServer.until(done);
        // The looper is drained once more after the wait, so work posted as the condition turned
        // true, such as adapter updates, has run before the caller reads views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The course page as a course list opens it (FragmentAssignedCourses' extras), once its modules show. */
    static CourseDetailsNewActivity openCourse(int courseId, String title, String code) {
        // CourseId goes in as an int here, while several screens the page starts receive the
        // course id as a string.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailsNewActivity.class)
                .putExtra("ThumbnailPath", "").putExtra("CourseCode", code).putExtra("CourseTitle", title)
                .putExtra("CourseDescription", "").putExtra("CourseId", courseId).putExtra("CourseType", "elearning")
                .putExtra("CourseConfigType", "SelfEnroll").putExtra("IsCourseCourseApplicable", true).putExtra("CourseApprovalStatus", "");
        CourseDetailsNewActivity page = Robolectric.buildActivity(CourseDetailsNewActivity.class, intent).setup().get();
        // The title view may exist before it carries this course's title, so the wait checks both
        // that it exists and its text.
        until(() -> page.findViewById(R.id.courseTitleText) != null && title.contentEquals(text(page, R.id.courseTitleText)));
        return page;
    }

    /**
     * The cast fails if the id names a view that is not a TextView.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The row of the module list whose title is the module's name. */
    static View module(Activity page, String name) {
        RecyclerView list = page.findViewById(R.id.recyclerModuleList);
        // Only rows RecyclerView has attached are searched, so a module scrolled out of view is
        // not found and the search ends in the AssertionError.
        until(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Returns the first attached row whose title matches exactly; with duplicate names the
            // upper row wins.
            if (name.contentEquals(((TextView) row.findViewById(R.id.title_module)).getText())) return row;
        }
        throw new AssertionError("no module row " + name);
    }

    static void tap(View row, int id) {
        row.findViewById(id).performClick();
        // Idling after the click runs what the click posted, such as starting the next screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the activity started next, once it has started one. */
    static Intent nextScreen(Activity from) {
        // peek leaves the intent queued while polling; getNextStartedActivity then removes it, so
        // a second call sees the screen started after this one.
        until(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Opens the screen another one started, as Android would. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = nextScreen(from);
        // Fails on the class name before any screen is built if the click started a different
        // screen.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // setup runs create, start, post-create, resume and visible, so the returned screen is
        // ready to read.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The app's message dialog (dialog/CustomAlertDialog) showing now. */
    static Dialog alert() {
        // The latest dialog must be showing and must have btnPositive, so a dismissed dialog or
        // one with another layout keeps the wait going.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive) != null);
        return ShadowDialog.getLatestDialog();
    }

    static void pressPositive() {
        // alert() waits first, so this presses the button of the dialog that is about to show, not
        // only one already on screen.
        alert().findViewById(R.id.btnPositive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void goOffline() {
        // A null active network is how the shadow reports that there is no connection.
        connectivity().setActiveNetworkInfo(null);
    }

    static void goOnline() {
        // An available, connected Wi-Fi network with subtype 0.
        connectivity().setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static org.robolectric.shadows.ShadowConnectivityManager connectivity() {
        return shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    /** A file as the web view or media player fetches it from the server (no token). */
    static HttpResponse<byte[]> fetch(String url) throws IOException, InterruptedException {
        // Uses a new client for each call and adds no auth header; send blocks until the whole
        // body has arrived.
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofByteArray());
    }

    /**
     * The course player finds a package's entry in imsmanifest.xml by the elements' local names with a plain
     * SAXParserFactory. Android's parser reports local names without namespace processing; the JVM's reports
     * them only with it. This makes SAXParserFactory.newInstance() give such a parser here too.
     */
    static void useAndroidSaxParser() {
        // SAXParserFactory.newInstance() checks this system property first, so every later call in
        // the JVM builds a LocalNameSaxParserFactory until the property is cleared.
        System.setProperty("javax.xml.parsers.SAXParserFactory", LocalNameSaxParserFactory.class.getName());
    }

    /** Back to the JVM's own SAX parser (the property is JVM-wide; other tests run in the same JVM). */
    static void useJvmSaxParser() {
        System.clearProperty("javax.xml.parsers.SAXParserFactory");
    }

    /**
     * Public, with a public no-argument constructor, because the JAXP lookup instantiates it by
     * class name.
     */
    public static final class LocalNameSaxParserFactory extends SAXParserFactory {
        /**
         * newDefaultInstance ignores the system property, so the delegate is the JVM's own factory
         * and the lookup never loops back into this class.
         */
        private final SAXParserFactory factory = SAXParserFactory.newDefaultInstance();

        public LocalNameSaxParserFactory() {
            // Namespace awareness is what makes the JVM's parser fill in local names.
            factory.setNamespaceAware(true);
        }

        @Override
        public SAXParser newSAXParser() throws ParserConfigurationException, SAXException {
            // Validation set on this wrapper is copied over just before building. Namespace
            // awareness set on the wrapper is not copied, so the delegate always stays
            // namespace-aware.
            factory.setValidating(isValidating());
            return factory.newSAXParser();
        }

        @Override
        public void setFeature(String name, boolean value) throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
            // Features go straight to the delegate, so its parsers get them and getFeature reads
            // them back from it.
            factory.setFeature(name, value);
        }

        @Override
        public boolean getFeature(String name) throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
            return factory.getFeature(name);
        }
    }
}
