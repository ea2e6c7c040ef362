/*
 * Drives the audio and video paths of a course module and of OpenMediaActivity against
 * ShadowMediaPlayer. Each test registers the media's length with media() before the player screen
 * is built, because the shadow needs info for a data source before it can play it. Create
 * listeners collect every MediaPlayer a screen makes so the test can read its state. The module
 * tests follow the course page into VideoOpenerActivity and check the progress the app posts to
 * the server. The OpenMediaActivity tests drive play, pause and replay through the screen's
 * lifecycle.
 */
package com.zennenor.eshiksha.coursepage;

import static com.zennenor.eshiksha.coursepage.CoursePageSteps.fetch;
import static com.zennenor.eshiksha.coursepage.CoursePageSteps.module;
import static com.zennenor.eshiksha.coursepage.CoursePageSteps.nextScreen;
import static com.zennenor.eshiksha.coursepage.CoursePageSteps.openCourse;
import static com.zennenor.eshiksha.coursepage.CoursePageSteps.pressPositive;
import static com.zennenor.eshiksha.coursepage.CoursePageSteps.tap;
import static com.zennenor.eshiksha.coursepage.CoursePageSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.view.CourseDetailsNewActivity;
import com.zennenor.eshiksha.view.OpenMediaActivity;
import com.zennenor.eshiksha.view.VideoOpenerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Listen to an audio (or watch a video) module, resuming where the learner stopped; other media in OpenMediaActivity. */
@RunWith(RobolectricTestRunner.class)
public class MediaModuleTest {
    /**
     * The module's audio path on the stub server; the full URL is the server's base URL plus this
     * path.
     */
    private static final String TALK = "/assets/courses/media/toolbox_talk.wav";
    private StubServer server;
    /**
     * The application context, used to build a data source from a Uri.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn("cif1001", "Learn@123");
    }

    /** The player's media of the given length (ms): the shadow media player plays it by the clock. */
    private void media(String url, int lengthMs) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse(url)), new ShadowMediaPlayer.MediaInfo(lengthMs, 0));
        // The same URL is registered as a Uri source and as a plain string source, so whichever
        // setDataSource form the screen uses finds the info.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(lengthMs, 0));
    }

    @Test
    public void audioModulePlaysToTheEndAndIsRecordedCompleted() throws Exception {
        CourseDetailsNewActivity page = openCourse(501, "Workplace safety", "SAF-101");
        tap(module(page, "Toolbox talk"), R.id.cardCourseModule);
        Intent next = nextScreen(page);
        assertEquals(VideoOpenerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(server.url() + TALK, next.getStringExtra("OnLinePath"));
        byte[] wav = fetch(server.url() + TALK).body();
        // The served file is a WAV: bytes 0 to 3 read RIFF and bytes 8 to 11 read WAVE.
        assertEquals("RIFF", new String(wav, 0, 4, StandardCharsets.US_ASCII));
        assertEquals("WAVE", new String(wav, 8, 4, StandardCharsets.US_ASCII));

        // The audio is 500 ms long, so advancing the clock one second plays it past its end.
        media(server.url() + TALK, 500);
        ActivityController<VideoOpenerActivity> controller = Robolectric.buildActivity(VideoOpenerActivity.class, next).setup();
        VideoOpenerActivity player = controller.get();
        // Moving the looper clock lets the shadow player reach completion, which leads to the
        // completed report and the screen finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Waits for module 5014's record to turn completed.
        until(() -> StubServer.first(server.list("moduleProgress"), p -> StubServer.num(p, "moduleId") == 5014
                && "completed".equals(StubServer.str(p, "contentStatus"))) != null);
        assertTrue(player.isFinishing());

        // the finished screen goes away: no "inprogress" is sent after the "completed"
        TestServer.settle();
        // Counts the progress posts once work has settled, then destroys the screen and checks the
        // count did not grow.
        long reports = server.log.stream().filter(l -> l.startsWith("POST /api/v1/ContentCompletionStatus")).count();
        controller.pause().stop().destroy();
        TestServer.settle();
        assertEquals(reports, server.log.stream().filter(l -> l.startsWith("POST /api/v1/ContentCompletionStatus")).count());
    }

    @Test
    public void videoResumesWhereTheLearnerStopped() {
        // An in-progress record with a location makes the page pass that location to the player as
        // videoSeekedLocation.
        server.list("moduleProgress").add(StubServer.json("userId", "cif1001", "courseId", 501, "moduleId", 5014,
                "contentStatus", "inprogress", "location", "65.65000/65.65000"));
        CourseDetailsNewActivity page = openCourse(501, "Workplace safety", "SAF-101");
        tap(module(page, "Toolbox talk"), R.id.cardCourseModule);
        Intent next = nextScreen(page);
        assertEquals("65.65000/65.65000", next.getStringExtra("videoSeekedLocation"));

        // Two minutes long, so the saved point at about 65 s lies inside the media.
        media(server.url() + TALK, 120000);
        List<MediaPlayer> players = new ArrayList<>();
        // Every player the screen creates is kept; the last one is the one checked.
        ShadowMediaPlayer.setCreateListener((p, shadow) -> players.add(p));
        VideoOpenerActivity player = Robolectric.buildActivity(VideoOpenerActivity.class, next).setup().get();
        // After the dialog's positive button is pressed, 100 ms of idling must leave the player at
        // 65000 ms or later.
        pressPositive();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The saved location of 65.65 s is 65650 ms, which is at least 65000.
        assertTrue(players.get(players.size() - 1).getCurrentPosition() >= 65000);

        player.onBackPressed();
        // Back shows another dialog; confirming it sends the progress post, which is awaited
        // through its 200 log line.
        pressPositive();
        until(() -> server.log.stream().anyMatch(l -> l.startsWith("POST /api/v1/ContentCompletionStatus -> 200")));
        String location = StubServer.str(StubServer.first(server.list("moduleProgress"), p -> StubServer.num(p, "moduleId") == 5014), "location");
        // The stored location still starts at 65, so leaving early kept the resume point.
        assertTrue(location, location.startsWith("65."));
    }

    @Test
    public void openMediaPlaysAudioWithPlayAndPause() {
        media(server.url() + TALK, 5000);
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((p, shadow) -> players.add(p));
        Intent intent = new Intent(context, OpenMediaActivity.class).putExtra("Type", "audio").putExtra("IsOnline", true)
                .putExtra("ModuleName", "Toolbox talk").putExtra("OnLinePath", server.url() + TALK);
        OpenMediaActivity screen = Robolectric.buildActivity(OpenMediaActivity.class, intent).setup().get();

        assertEquals("Toolbox talk", CoursePageSteps.text(screen, R.id.audioName));
        // Audio starts on setup, without any tap.
        assertTrue(players.get(0).isPlaying());
        // One button toggles: this tap pauses, the next plays again.
        screen.findViewById(R.id.btnPlayPause).performClick();
        assertTrue(!players.get(0).isPlaying());
        screen.findViewById(R.id.btnPlayPause).performClick();
        assertTrue(players.get(0).isPlaying());
    }

    @Test
    public void openMediaAudioPlaysOnAndReplaysAfterTheScreenWasAway() {
        media(server.url() + TALK, 5000);
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((p, shadow) -> {
            // EMULATE makes calls made in a wrong state report through the error listener, as on a
            // device, instead of passing silently.
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
            players.add(p);
        });
        Intent intent = new Intent(context, OpenMediaActivity.class).putExtra("Type", "audio").putExtra("IsOnline", true)
                .putExtra("ModuleName", "Toolbox talk").putExtra("OnLinePath", server.url() + TALK);
        ActivityController<OpenMediaActivity> controller = Robolectric.buildActivity(OpenMediaActivity.class, intent).setup();
        OpenMediaActivity screen = controller.get();
        assertTrue(players.get(0).isPlaying());

        // The screen goes to the background and comes back without being destroyed.
        controller.pause().stop().restart().start().resume();
        // After the screen returns, one tap leaves the same player playing.
        screen.findViewById(R.id.btnPlayPause).performClick();
        assertTrue(players.get(0).isPlaying());
        // Replay restarts the same player from position 0.
        screen.findViewById(R.id.btnReplay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(players.get(0).isPlaying());
        assertEquals(0, players.get(0).getCurrentPosition());
    }

    @Test
    public void openMediaVideoPausesWhileTheScreenIsAway() {
        media(server.url() + TALK, 5000);
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((p, shadow) -> players.add(p));
        Intent intent = new Intent(context, OpenMediaActivity.class).putExtra("Type", "video").putExtra("IsOnline", true)
                .putExtra("OnLinePath", server.url() + TALK);
        ActivityController<OpenMediaActivity> controller = Robolectric.buildActivity(OpenMediaActivity.class, intent).setup();
        // The video starts only after queued main-looper work runs, hence the idle before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(players.get(0).isPlaying());

        // Stopping the screen pauses the video; coming back plays it again on the same player.
        controller.pause().stop();
        assertTrue(!players.get(0).isPlaying());
        controller.restart().start().resume();
        assertTrue(players.get(0).isPlaying());
    }
}
