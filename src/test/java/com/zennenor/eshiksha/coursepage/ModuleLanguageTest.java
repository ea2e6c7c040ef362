/*
 * Checks that a module offered in two languages plays from the content path of the language picked
 * in its selection dialog, and that the pick is stored on the stub server. Each step goes through
 * play, which drives the course page to the dialog, selects an option by its label, presses go and
 * returns the intent the page launched. preference reads back what the server holds for the
 * module. Both helpers use the server from setUp, so the second pick has to change the stored
 * value for preference to report it.
 */
package com.zennenor.eshiksha.coursepage;

import static com.zennenor.eshiksha.coursepage.CoursePageSteps.module;
import static com.zennenor.eshiksha.coursepage.CoursePageSteps.nextScreen;
import static com.zennenor.eshiksha.coursepage.CoursePageSteps.openCourse;
import static com.zennenor.eshiksha.coursepage.CoursePageSteps.tap;
import static com.zennenor.eshiksha.coursepage.CoursePageSteps.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.dialog.SelectModuleLanguageDialog;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.view.CourseDetailsNewActivity;
import com.zennenor.eshiksha.view.CoursePlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Rule: a multilingual module plays in the language the learner picks, and a new pick switches it. */
@RunWith(RobolectricTestRunner.class)
public class ModuleLanguageTest {
    /**
     * Kept from setUp so preference can query the records the app sent to the server.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn("cif1001", "Learn@123");
    }

    /** Opens the module, picks the language at the position in the dialog and goes; the player the page starts. */
    private Intent play(String language) {
        CourseDetailsNewActivity page = openCourse(501, "Workplace safety", "SAF-101");
        tap(module(page, "Evacuation routes"), R.id.cardCourseModule);
        // The dialog appears after the tap rather than at once, so it is read only when the latest
        // shown dialog is the language dialog; reading earlier could return an older dialog or
        // none.
        until(() -> ShadowDialog.getLatestDialog() instanceof SelectModuleLanguageDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView languages = dialog.findViewById(R.id.language_list);
        // The loop below relies on the adapter holding every option, here exactly two.
        assertEquals(2, languages.getAdapter().getCount());
        for (int i = 0; i < languages.getAdapter().getCount(); i++) {
            // getView with no recycled view builds each row even though nothing is on screen, so
            // every option's label can be compared. contentEquals works on the CharSequence text,
            // and a language that matches no label leaves the selection as it was.
            RadioButton option = languages.getAdapter().getView(i, null, languages).findViewById(R.id.radioOptionModuleLanguage);
            if (language.contentEquals(option.getText())) option.performClick();
        }
        dialog.findViewById(R.id.btnLangGo).performClick();
        // Running the main looper's pending tasks lets the go click's work start the next screen
        // before nextScreen asks for it.
        shadowOf(Looper.getMainLooper()).idle();
        return nextScreen(page);
    }

    private String preference() {
        // Returns the language field of the first languagePreferences record whose moduleId is
        // 5018.
        return StubServer.str(StubServer.first(server.list("languagePreferences"), p -> StubServer.num(p, "moduleId") == 5018), "language");
    }

    @Test
    public void pickedLanguageIsPlayedAndANewPickSwitchesIt() {
        Intent hindi = play("Hindi");
        // The picked language decides the path passed to the player in the multiLangContentFile
        // extra.
        assertEquals("/assets/courses/evacuation_hi/index.html", hindi.getStringExtra("multiLangContentFile"));
        CoursePlayerActivity player = Robolectric.buildActivity(CoursePlayerActivity.class, hindi).setup().get();
        WebView web = player.findViewById(R.id.webView);
        until(() -> shadowOf(web).getLastLoadedUrl() != null);
        // Starting the player from the captured intent shows the path reaches the script bridge,
        // which reports it relative to the courses folder:
        // /assets/courses/evacuation_hi/index.html becomes evacuation_hi/index.html.
        assertEquals("evacuation_hi/index.html", ((CoursePlayerActivity.MyJavaScriptInterface) shadowOf(web).getJavascriptInterface("AndroidFunction")).getFileName());
        assertEquals("hi", preference());

        // A second pick through the same flow must switch both the launched path and the stored
        // preference.
        Intent english = play("English");
        assertEquals("/assets/courses/evacuation_en/index.html", english.getStringExtra("multiLangContentFile"));
        assertEquals("en", preference());
    }
}
