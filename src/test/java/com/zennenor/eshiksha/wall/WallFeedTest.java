/*
 * Exercises the wall feed tab against a stub server. `setUp` signs in through `WallSteps`, opens
 * the wall fragment and keeps its `RecyclerView`. Tests read row views by position and follow the
 * intents the wall's activity fires. They check the server's stored `wallFeeds` after likes. They
 * also fetch the linked video, document and viewer URLs with a plain `java.net.http` client to
 * prove the stub serves them. The fixture's four posts, newest first, are a text post with feed id
 * 4, an image post, a video post with feed id 2 and a PDF post.
 */
package com.zennenor.eshiksha.wall;

import static com.zennenor.eshiksha.wall.WallSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.view.ActivityOnlineDocsOpener;
import com.zennenor.eshiksha.view.ActivityWallFeedImages;
import com.zennenor.eshiksha.view.ActivityWallVideoFullScreen;
import com.zennenor.eshiksha.view.UjjivanDashboardActivity;
import com.zennenor.eshiksha.view.fragment.WallFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.List;

/** Scroll the wall feed from the wall tab, like a post, open its images, video or document. */
@RunWith(RobolectricTestRunner.class)
public class WallFeedTest {
    /**
     * The stub server `signedIn` returns, used to read stored feeds, sign the session out and give
     * the base URL.
     */
    private StubServer server;
    private WallFragment wall;
    /**
     * The wall's post list; rows are read from it by position.
     */
    private RecyclerView feed;

    @Before
    public void setUp() throws Exception {
        server = signedIn();
        wall = openWall();
        feed = feed(wall);
    }

    @Test
    public void theWallTabListsThePostsNewestFirstWithTheirLikesAndComments() throws Exception {
        assertEquals(4, feed.getAdapter().getItemCount());
        View text = row(feed, 0);
        assertEquals("Meera Iyer", this.<TextView>in(text, R.id.userName).getText().toString());
        assertEquals("Branch meet on Friday at 10: please bring your monthly targets.", this.<TextView>in(text, R.id.userComment).getText().toString());
        assertEquals("1 like", this.<TextView>in(text, R.id.likesCount).getText().toString());
        assertEquals("1 comment", this.<TextView>in(text, R.id.commentCount).getText().toString());
        View images = row(feed, 1);
        // The image post's pager starts on its first of three images.
        assertEquals("1/3", this.<TextView>in(images, R.id.currentPageLabel).getText().toString());
        assertEquals(View.GONE, images.findViewById(R.id.includeLayoutVideo).getVisibility());
        View doc = row(feed, 3);
        assertEquals("Open PDF", this.<TextView>in(doc, R.id.openContent).getText().toString());
    }

    @Test
    public void likingAPostCountsTheLikeAndASecondTapTakesItBack() throws Exception {
        // Row 0 is the post with feed id 4, whose stored `likedBy` list `likedBy(4)` returns.
        tap(row(feed, 0).findViewById(R.id.actionLike));
        assertEquals("2 likes", this.<TextView>in(row(feed, 0), R.id.likesCount).getText().toString());
        // `likedBy` returns the array's JSON text, so the user id is matched with its quotes.
        assertTrue(likedBy(4).contains("\"cif1001\""));

        tap(row(feed, 0).findViewById(R.id.actionLike));
        assertEquals("1 like", this.<TextView>in(row(feed, 0), R.id.likesCount).getText().toString());
        assertFalse(likedBy(4).contains("\"cif1001\""));
    }

    @Test
    public void aDoubleTapLikesAPostButNeverTakesTheLikeBack() throws Exception {
        // Row 2 is the post with feed id 2. It has no likes before the first double tap.
        doubleTap(row(feed, 2).findViewById(R.id.contentLayout));
        assertEquals("1 like", this.<TextView>in(row(feed, 2), R.id.likesCount).getText().toString());
        doubleTap(row(feed, 2).findViewById(R.id.contentLayout));
        assertEquals("1 like", this.<TextView>in(row(feed, 2), R.id.likesCount).getText().toString());
        // An exact match also shows the second double tap added no duplicate entry.
        assertEquals("[\"cif1001\"]", likedBy(2));
    }

    @Test
    public void tappingAPostsImageOpensAllItsImages() throws Exception {
        ViewPager pager = row(feed, 1).findViewById(R.id.viewPagerImages);
        // Taps the image on the pager's first page.
        tap(pager.getChildAt(0).findViewById(R.id.contentImage));
        Intent next = nextScreen(wall.getActivity());
        assertEquals(ActivityWallFeedImages.class.getName(), next.getComponent().getClassName());

        ActivityWallFeedImages images = open(ActivityWallFeedImages.class, next);
        RecyclerView list = images.findViewById(R.id.recycler_feed_images_list);
        // All three of the post's images, not just the tapped one.
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void aVideoPostPlaysFullScreenToItsEnd() throws Exception {
        tap(row(feed, 2).findViewById(R.id.playPauseIcon));
        Intent next = nextScreen(wall.getActivity());
        assertEquals(ActivityWallVideoFullScreen.class.getName(), next.getComponent().getClassName());
        String video = next.getStringExtra("videoUri");
        // The video URL passed to the player is served by the stub server.
        assertEquals(200, get(video).statusCode());

        // `ShadowMediaPlayer` can only prepare a data source it has info for. This gives the video
        // a length of 3000 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), Uri.parse(video)), new ShadowMediaPlayer.MediaInfo(3000, 0));
        ActivityWallVideoFullScreen player = open(ActivityWallVideoFullScreen.class, next);
        assertFalse(player.isFinishing());
        // Four seconds on the main looper runs playback past the 3-second end, so the completion
        // toast shows and the player finishes.
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(app().getString(R.string.video_over), lastToast());
        assertTrue(player.isFinishing());
    }

    @Test
    public void aDocumentPostOpensInTheDocumentViewer() throws Exception {
        // Points the document viewer at the stub server so the URL the `WebView` loads can be
        // fetched below.
        ActivityOnlineDocsOpener.DOC_VIEWER_URL = server.url() + "/gview?embedded=true&url=";
        tap(row(feed, 3).findViewById(R.id.openContent));
        Intent next = nextScreen(wall.getActivity());
        assertEquals(ActivityOnlineDocsOpener.class.getName(), next.getComponent().getClassName());
        String doc = next.getStringExtra("docFilePath");
        HttpResponse<String> file = get(doc);
        assertEquals(200, file.statusCode());
        // The served file is a PDF, judged by its leading bytes.
        assertTrue(file.body().startsWith("%PDF"));

        ActivityOnlineDocsOpener viewer = open(ActivityOnlineDocsOpener.class, next);
        WebView web = viewer.findViewById(R.id.web_feed_docs);
        // The viewer loads its base URL followed by the document URL, encoded with `Uri.encode`.
        assertEquals(ActivityOnlineDocsOpener.DOC_VIEWER_URL + Uri.encode(doc), shadowOf(web).getLastLoadedUrl());
        assertEquals(200, get(shadowOf(web).getLastLoadedUrl()).statusCode());
    }

    @Test
    public void aFeedReplyThatComesAfterLeavingTheWallEndsNothing() throws Exception {
        UjjivanDashboardActivity shell = (UjjivanDashboardActivity) wall.getActivity();
        // the session has ended on the server, so the next feed request is refused (401)
        server.signOut(SessionStore.modelLoginResponse.getAccess_token());
        shell.findViewById(R.id.bottom_nav_wall).performClick();
        shell.getSupportFragmentManager().executePendingTransactions();
        // the user goes on to the home tab before the reply comes
        shell.findViewById(R.id.bottom_nav_home).performClick();
        shell.getSupportFragmentManager().executePendingTransactions();
        TestServer.settle();
        // A refused reply that arrives after the wall is left must not show the feed error toast.
        assertFalse(app().getString(R.string.unable_to_fetch_wall_feed).equals(lastToast()));
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T in(View row, int id) {
        return (T) row.findViewById(id);
    }

    /**
     * The JSON text of the post's `likedBy` array as stored on the server, for example
     * `["cif1001"]`.
     */
    private String likedBy(int feedId) {
        JsonElement likedBy = server.find("wallFeeds", "id", feedId).get("likedBy");
        return likedBy.toString();
    }

    /**
     * Two clicks with `SystemClock.sleep(100)` between them, so the second click lands 100 ms
     * after the first. Then server replies are settled before the caller checks counts.
     */
    private static void doubleTap(View view) throws Exception {
        view.performClick();
        SystemClock.sleep(100);
        view.performClick();
        TestServer.settle();
    }

    @Test
    public void getLikesCountReadsTheFeedsLikes() throws Exception {
        // The header value is the token type, a space, then the access token of the signed-in
        // session.
        String bearer = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        // Calls the likes-count endpoint directly through the app's Retrofit client. Feed 4 has
        // one like, matching row 0's "1 like".
        assertEquals(Integer.valueOf(1), ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class).getLikesCount(bearer, 4).execute().body());
    }

    /**
     * A new client per call, with a 5-second timeout so an unanswered request fails the test
     * instead of hanging; the body is read as a string.
     */
    private static HttpResponse<String> get(String url) throws Exception {
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url)).timeout(Duration.ofSeconds(5)).build(),
                HttpResponse.BodyHandlers.ofString());
    }
}
