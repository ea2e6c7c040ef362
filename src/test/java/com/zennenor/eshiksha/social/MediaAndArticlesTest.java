/*
 * Checks the hub's media library and interesting-articles screens against the stub server. It
 * lists albums, searches them, and opens an album's items in the media viewer. It also reads an
 * article through the category, topic and description fragments, which share one container in the
 * same activity. Each test reaches its screen via openHub and tapAndOpen. The album test also
 * waits on the server's request log to confirm the picture was actually fetched. A test that adds
 * data to the server's "social" object does so before openHub.
 */
package com.zennenor.eshiksha.social;

import static com.zennenor.eshiksha.social.SocialSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.view.InterestingArticleActivity;
import com.zennenor.eshiksha.view.MediaLibraryImageNewActivity;
import com.zennenor.eshiksha.view.MediaLibraryListActivity;
import com.zennenor.eshiksha.view.OpenMediaActivity;
import com.zennenor.eshiksha.view.fragment.FragmentArticleTopics;
import com.zennenor.eshiksha.view.fragment.FragmentlArticleDescription;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Media albums and interesting articles, from the hub. */
@RunWith(RobolectricTestRunner.class)
public class MediaAndArticlesTest {
    /**
     * Used to add served media and to read the server's request log.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @Test
    public void anAlbumOpensWithItsPicturesAndSong() throws Exception {
        MediaLibraryListActivity albums = tapAndOpen(openHub("cif1001", "Learn@123"), R.id.cardMediaLibrary, MediaLibraryListActivity.class);
        RecyclerView albumList = albums.findViewById(R.id.recyclerMediaList);
        // Two albums are served, and the first row shows the first album's title.
        assertEquals(2, albumList.getAdapter().getItemCount());
        assertEquals("Annual day 2024", rowText(albumList, 0, R.id.mediaTitle));

        // Tapping the title card of the first album starts the album screen; open then builds it
        // so its grid loads.
        tapRow(albumList, 0, R.id.cardMediaTitle);
        MediaLibraryImageNewActivity album = open(MediaLibraryImageNewActivity.class, next(albums, MediaLibraryImageNewActivity.class));
        RecyclerView media = album.findViewById(R.id.recycleImageGridList);
        // The first album holds three media items.
        assertEquals(3, media.getAdapter().getItemCount());

        tapRow(media, 0, R.id.card_media);
        Intent picture = next(album, OpenMediaActivity.class);
        assertEquals("image", picture.getStringExtra("Type"));
        assertTrue(picture.getStringExtra("OnLinePath").endsWith("/Social/Media/award-ceremony.bmp"));
        OpenMediaActivity viewer = open(OpenMediaActivity.class, picture);
        // For the "image" type the viewer shows its image view.
        assertEquals(android.view.View.VISIBLE, viewer.findViewById(R.id.imageType).getVisibility());
        // The picture downloads off the main thread; until pumps the looper, up to its limit,
        // until the log records a successful GET for it.
        until(() -> {
            // The log is read while holding the server object's monitor.
            synchronized (server) {
                return server.log.contains("GET /Social/Media/award-ceremony.bmp -> 200");
            }
        });
        // The third item (index 2) starts the viewer again, this time with type "audio" and the
        // item's title as ModuleName.
        tapRow(media, 2, R.id.card_media);
        Intent audio = next(album, OpenMediaActivity.class);
        assertEquals("audio", audio.getStringExtra("Type"));
        assertEquals("Company song", audio.getStringExtra("ModuleName"));
    }

    @Test
    public void searchingAlbumsFindsThemByTheirMedia() throws Exception {
        MediaLibraryListActivity albums = tapAndOpen(openHub("cif1001", "Learn@123"), R.id.cardMediaLibrary, MediaLibraryListActivity.class);
        RecyclerView albumList = albums.findViewById(R.id.recyclerMediaList);

        ((TextView) albums.findViewById(R.id.searchMedia)).setText("holiday");
        // The album search reacts to typing, with no button; settle lets the filtering finish.
        TestServer.settle();
        // "holiday" matches no album, so the empty-state view shows.
        assertEquals(android.view.View.VISIBLE, albums.findViewById(R.id.noMedia).getVisibility());

        ((TextView) albums.findViewById(R.id.searchMedia)).setText("term plan");
        TestServer.settle();
        assertEquals(android.view.View.VISIBLE, albumList.getVisibility());
        assertEquals(android.view.View.GONE, albums.findViewById(R.id.noMedia).getVisibility());
        // "term plan" matches one album whose title does not contain those words, so the match
        // comes from other data of the album.
        assertEquals(1, albumList.getAdapter().getItemCount());
        assertEquals("Product training media", rowText(albumList, 0, R.id.mediaTitle));
    }

    @Test
    public void anAlbumItemWithoutAFileTypeIsTappedSafely() throws Exception {
        // Adds an item to album 2 with keywords and a path but no file type field, given to json
        // as key and value pairs in turn.
        server.obj("social").getAsJsonArray("media").add(StubServer.json("id", 22, "albumId", 2, "objectTitle", "Branch handbook",
                "keywords", "handbook", "filePath", "/Social/Media/branch-handbook.pdf", "date", "2024-05-03"));
        MediaLibraryListActivity albums = tapAndOpen(openHub("cif1001", "Learn@123"), R.id.cardMediaLibrary, MediaLibraryListActivity.class);
        // Opens the second row's album; with the added item its grid holds two entries.
        tapRow(albums.findViewById(R.id.recyclerMediaList), 1, R.id.cardMediaTitle);
        MediaLibraryImageNewActivity album = open(MediaLibraryImageNewActivity.class, next(albums, MediaLibraryImageNewActivity.class));
        RecyclerView media = album.findViewById(R.id.recycleImageGridList);
        assertEquals(2, media.getAdapter().getItemCount());

        // Tapping the item without a type starts no screen; the test also fails if the tap throws.
        tapRow(media, 1, R.id.card_media);
        assertEquals(null, shadowOf(album).peekNextStartedActivity());
    }

    @Test
    public void anArticleIsReadFromItsCategory() throws Exception {
        InterestingArticleActivity articles = tapAndOpen(openHub("cif1001", "Learn@123"), R.id.cardInterestingArticle, InterestingArticleActivity.class);
        RecyclerView categories = articles.findViewById(R.id.recycleArticleCategories);
        // The first category row shows its name in articleName.
        assertEquals("Customer service", rowText(categories, 0, R.id.articleName));

        // viewId 0 taps the row itself.
        tapRow(categories, 0, 0);
        // The category tap swaps the fragment inside interestingArticleFrag; no new activity
        // starts.
        Fragment topics = articles.getSupportFragmentManager().findFragmentById(R.id.interestingArticleFrag);
        assertTrue(topics instanceof FragmentArticleTopics);
        RecyclerView titles = articles.findViewById(R.id.recycleArticleTopic);
        assertEquals(2, titles.getAdapter().getItemCount());

        // The second topic replaces the topic list with the description fragment in the same
        // container.
        tapRow(titles, 1, 0);
        Fragment article = articles.getSupportFragmentManager().findFragmentById(R.id.interestingArticleFrag);
        assertTrue(article instanceof FragmentlArticleDescription);
        assertEquals("Handling complaints", ((TextView) articles.findViewById(R.id.textAricleTitle)).getText().toString());
        WebView body = articles.findViewById(R.id.WebView);
        // The body is loaded into the WebView as data, so the shadow's last loaded data must
        // contain a phrase from the article.
        assertTrue(shadowOf(body).getLastLoadData().data.contains("own the problem"));

        // a link that no installed app opens leaves the reader on the article
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities on, Robolectric fails a start that no activity resolves; the client
        // still returns true, so it handles the link itself.
        assertTrue(shadowOf(body).getWebViewClient().shouldOverrideUrlLoading(body, "mailto:complaints@example.org"));
        // isAdded checks that the description fragment itself is still attached, not only the
        // activity.
        assertTrue(article.isAdded());
    }

    @Test
    public void anArticleSearchWithoutMatchSaysSo() throws Exception {
        InterestingArticleActivity articles = tapAndOpen(openHub("cif1001", "Learn@123"), R.id.cardInterestingArticle, InterestingArticleActivity.class);
        // Opens the topic list first, since the topic search field belongs to that fragment.
        tapRow(articles.findViewById(R.id.recycleArticleCategories), 0, 0);

        ((TextView) articles.findViewById(R.id.editSearchArticleTopic)).setText("holiday");
        // Typing filters the topics; settle lets it finish before the empty state is checked.
        TestServer.settle();
        assertEquals(android.view.View.VISIBLE, articles.findViewById(R.id.noArticleTopic).getVisibility());
    }
}
