/*
 * Opens three module types from the course page and checks what each player gives its web view. A
 * YouTube module must load an embed of its video. A micro-learning module pages through cards with
 * a current/total counter. An authoring module steps through pages until next is disabled on the
 * last one. Each test taps the module card, takes the activity the page starts through follow, and
 * reads the HTML passed to loadDataWithBaseURL rather than a loaded URL.
 */
package com.zennenor.eshiksha.coursepage;

import static com.zennenor.eshiksha.coursepage.CoursePageSteps.follow;
import static com.zennenor.eshiksha.coursepage.CoursePageSteps.module;
import static com.zennenor.eshiksha.coursepage.CoursePageSteps.openCourse;
import static com.zennenor.eshiksha.coursepage.CoursePageSteps.tap;
import static com.zennenor.eshiksha.coursepage.CoursePageSteps.text;
import static com.zennenor.eshiksha.coursepage.CoursePageSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.view.ActivityYouTubePlayer;
import com.zennenor.eshiksha.view.AuthoringCoursePlayer;
import com.zennenor.eshiksha.view.CourseDetailsNewActivity;
import com.zennenor.eshiksha.view.MicroLearningCoursePlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs: watch a YouTube module; read authoring and micro-learning modules page by page. */
@RunWith(RobolectricTestRunner.class)
public class PageModulesTest {

    @Before
    public void setUp() throws Exception {
        // The server handle is not kept, because these tests only read screens, never server
        // records.
        TestServer.start();
        TestServer.signIn("cif1001", "Learn@123");
    }

    @Test
    public void youTubeModulePlaysItsVideoInTheEmbeddedPlayer() {
        CourseDetailsNewActivity page = openCourse(501, "Workplace safety", "SAF-101");
        tap(module(page, "Fire safety in five minutes"), R.id.cardCourseModule);
        ActivityYouTubePlayer player = follow(page, ActivityYouTubePlayer.class);

        String html = shadowOf((WebView) player.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        // Passing the HTML as the assertion message makes a failure show what was actually loaded.
        assertTrue(html, html.contains("https://www.youtube.com/embed/M7lc1UVf-VE"));
    }

    @Test
    public void microLearningModuleShowsItsCardsOneByOne() {
        CourseDetailsNewActivity page = openCourse(501, "Workplace safety", "SAF-101");
        tap(module(page, "Hazard cards"), R.id.cardCourseModule);
        MicroLearningCoursePlayer player = follow(page, MicroLearningCoursePlayer.class);
        WebView web = player.findViewById(R.id.webView);

        // The counter reads current card over total, so 1/3 is the first of three cards, and
        // Previous is disabled on it.
        until(() -> "1/3".equals(text(player, R.id.pageCount)));
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Wet floor"));
        assertFalse(player.findViewById(R.id.buttonPrev).isEnabled());
        // Next moves to card 2/3 and replaces the web view data with the second card's content.
        player.findViewById(R.id.buttonNext).performClick();
        until(() -> "2/3".equals(text(player, R.id.pageCount)));
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Loose cable"));
    }

    @Test
    public void authoringModuleShowsItsPagesUpToTheLast() {
        CourseDetailsNewActivity page = openCourse(501, "Workplace safety", "SAF-101");
        tap(module(page, "First-aid steps"), R.id.cardCourseModule);
        AuthoringCoursePlayer player = follow(page, AuthoringCoursePlayer.class);
        WebView web = player.findViewById(R.id.webView);

        // The first page is awaited by its content, since the web view has no data until the page
        // is fetched.
        until(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null && shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Check"));
        player.findViewById(R.id.buttonnext).performClick();
        until(() -> shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Call for help"));
        // One next click reaches the last page, so next is disabled there and previous is enabled.
        assertFalse(player.findViewById(R.id.buttonnext).isEnabled());
        assertEquals(true, player.findViewById(R.id.buttonPrev).isEnabled());
    }
}
