/*
 * Drives the wall's post creator from start to finish. setUp signs in through WallSteps, fills
 * TestGallery with media, opens the wall fragment, taps create and starts ActivityCreateFeed from
 * the intent the wall fired. Screens are moved between by hand: open starts an activity from a
 * captured intent, returnTo feeds a finished screen's result back to its caller, and
 * TestServer.settle waits for the server calls and their callbacks. Assertions read both the
 * screens and the server's wallFeeds list. That list holds four posts after reset, so a published
 * post makes five, with the newest at index 0.
 */
package com.zennenor.eshiksha.wall;

import static com.zennenor.eshiksha.wall.WallSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.create_feed.ActivityCreateFeed;
import com.zennenor.eshiksha.create_feed.ActivityCropImages;
import com.zennenor.eshiksha.create_feed.ActivitySelectMediaFeed;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.zennenor.eshiksha.view.fragment.WallFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/** Create a post from the wall's create button: text, up to ten cropped photos, one video or a document. */
@RunWith(RobolectricTestRunner.class)
public class CreatePostTest {
    private StubServer server;
    private WallFragment wall;
    /**
     * Kept so the creator's result can be delivered to the wall against the same request intent.
     */
    private Intent creatorIntent;
    private ActivityCreateFeed creator;

    @Before
    public void setUp() throws Exception {
        server = signedIn();
        TestGallery.install();
        wall = openWall();
        tap(wall.getView().findViewById(R.id.btnCreateFeed));
        // Under Robolectric the started activity is only recorded, so its intent is taken here and
        // open starts it.
        creatorIntent = nextScreen(wall.getActivity());
        creator = open(ActivityCreateFeed.class, creatorIntent);
    }

    @Test
    public void aTextPostIsPublishedAndShowsFirstOnTheWall() throws Exception {
        publish("Counter opens at 9 tomorrow.");
        assertEquals("Post published successfully...", lastToast());

        backOnTheWall();
        RecyclerView feed = feed(wall);
        // The four posts already there plus the new one.
        assertEquals(5, feed.getAdapter().getItemCount());
        // The top row shows the signed-in user's name and the new caption.
        assertEquals("Asha Rao", ((TextView) row(feed, 0).findViewById(R.id.userName)).getText().toString());
        assertEquals("Counter opens at 9 tomorrow.", ((TextView) row(feed, 0).findViewById(R.id.userComment)).getText().toString());
    }

    @Test
    public void photosPickedFromTheGalleryAreCroppedSquareAndPosted() throws Exception {
        TestGallery.addImages("Camera", 3);
        tap(creator.findViewById(R.id.addImage));
        Intent pick = nextScreen(creator);
        ActivitySelectMediaFeed gallery = open(ActivitySelectMediaFeed.class, pick);
        RecyclerView grid = gallery.findViewById(R.id.imageList);
        assertEquals(3, grid.getAdapter().getItemCount());
        // the newest photo is chosen already; multiple selection adds the others
        tap(gallery.findViewById(R.id.multipleSelectionView));
        // Row 0 is already chosen, so tapping rows 1 and 2 makes three of three.
        tap(row(grid, 1));
        tap(row(grid, 2));
        assertEquals("3/3", ((TextView) gallery.findViewById(R.id.currentPageLabel)).getText().toString());
        tap(gallery.findViewById(R.id.btnEnter));

        // After receiving the picks, the creator starts the cropper; returnTo hands back that
        // intent.
        Intent crop = returnTo(creator, pick, gallery);
        ActivityCropImages cropper = open(ActivityCropImages.class, crop);
        // One round per photo. The crop view loads each image asynchronously, so the test waits
        // for a cropped bitmap before tapping done to keep it and next to move on.
        for (int i = 0; i < 3; i++) {
            until(() -> ((CropImageView) cropper.findViewById(R.id.cropImage)).getCroppedImage() != null);
            tap(cropper.findViewById(R.id.doneButton));
            tap(cropper.findViewById(R.id.nextButton));
        }
        // The cropper's result goes back to the creator; whatever it starts next is not needed.
        returnTo(creator, crop, cropper);
        assertEquals(3, ((RecyclerView) creator.findViewById(R.id.selectedMediaList)).getAdapter().getItemCount());

        publish("The new branch");
        // Posts with files get this toast, unlike the text post's "Post published
        // successfully...".
        assertEquals("File uploaded successfully...", lastToast());
        JsonObject post = newestPost();
        assertEquals("image", post.get("type").getAsString());
        JsonArray files = post.getAsJsonArray("wallFeedContents");
        assertEquals(3, files.size());
        Bitmap first = image(files.get(0).getAsJsonObject().get("location").getAsString());
        // A square crop gives equal sides; the uploaded first file decodes as 48 by 48.
        assertEquals(48, first.getWidth());
        assertEquals(48, first.getHeight());
    }

    @Test
    public void photosOfAnotherFolderAreChosenFromTheFolderList() throws Exception {
        TestGallery.addImages("Camera", 2);
        TestGallery.addImage("Notices", "notice.png", Color.RED);
        tap(creator.findViewById(R.id.addImage));
        ActivitySelectMediaFeed gallery = open(ActivitySelectMediaFeed.class, nextScreen(creator));
        TextView folder = gallery.findViewById(R.id.selectedFolderView);
        // The test does not fix which folder is shown first, so it targets whichever one is not
        // shown.
        String other = folder.getText().toString().equals("Camera") ? "Notices" : "Camera";

        tap(folder);
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView folders = sheet.findViewById(R.id.folderList);
        assertEquals(2, folders.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            TextView name = row(folders, i).findViewById(R.id.folderNameView);
            // Tapping a folder name chooses it and closes the sheet, as the next assertions show.
            if (name.getText().toString().equals(other)) tap(name);
        }

        assertFalse(sheet.isShowing());
        assertEquals(other, folder.getText().toString());
        RecyclerView grid = gallery.findViewById(R.id.imageList);
        // Camera holds two images and Notices one.
        assertEquals(other.equals("Camera") ? 2 : 1, grid.getAdapter().getItemCount());
    }

    @Test
    public void noMoreThanTenPhotosCanBeChosen() throws Exception {
        TestGallery.addImages("Camera", 12);
        tap(creator.findViewById(R.id.addImage));
        Intent pick = nextScreen(creator);
        ActivitySelectMediaFeed gallery = open(ActivitySelectMediaFeed.class, pick);
        RecyclerView grid = gallery.findViewById(R.id.imageList);
        tap(gallery.findViewById(R.id.multipleSelectionView));
        // Row 0 is preselected; rows 1 to 9 bring the choice to the limit of ten.
        for (int i = 1; i <= 9; i++) tap(row(grid, i));
        assertEquals("10/10", ((TextView) gallery.findViewById(R.id.currentPageLabel)).getText().toString());

        // An eleventh tap is refused with the limit message and the count stays at ten.
        tap(row(grid, 10));
        assertEquals(gallery.getString(R.string.max_image_msg), lastToast());
        assertEquals("10/10", ((TextView) gallery.findViewById(R.id.currentPageLabel)).getText().toString());

        // with multiple selection off again one photo is chosen, and a tap chooses another
        tap(gallery.findViewById(R.id.multipleSelectionView));
        tap(row(grid, 11));
        tap(gallery.findViewById(R.id.btnEnter));
        // With multiple selection off, tapping row 11 replaces the choice, so the result carries
        // one file.
        assertEquals(1, shadowOf(gallery).getResultIntent().getParcelableArrayListExtra("selectedMediaFiles").size());
    }

    @Test
    public void aVideoFromTheGalleryIsPosted() throws Exception {
        TestGallery.addVideo("Camera", "clip.mp4");
        tap(creator.findViewById(R.id.addVideo));
        Intent pick = nextScreen(creator);
        // The extra defaults to true when absent, so reading false shows the creator set it for
        // video.
        assertFalse(pick.getBooleanExtra("isImageSelectionDefault", true));
        ActivitySelectMediaFeed gallery = open(ActivitySelectMediaFeed.class, pick);
        // the newest video is chosen already and shown
        assertTrue(shadowOf((VideoView) gallery.findViewById(R.id.videoView)).getVideoPath().endsWith("/clip.mp4"));
        tap(gallery.findViewById(R.id.btnEnter));
        returnTo(creator, pick, gallery);

        publish("Our branch video");
        JsonObject post = newestPost();
        assertEquals("video", post.get("type").getAsString());
        // The Java literal is a backslash followed by "WallFeed/", then the post id, then the file
        // name; a post with id 7 would give \WallFeed/7/clip.mp4.
        assertEquals("\\WallFeed/" + post.get("id").getAsInt() + "/clip.mp4",
                post.getAsJsonArray("wallFeedContents").get(0).getAsJsonObject().get("location").getAsString());
    }

    @Test
    public void aDocumentPickedFromTheDocumentsIsPosted() throws Exception {
        tap(creator.findViewById(R.id.addDocument));
        Intent pick = nextScreen(creator);
        // The system document picker is not run; the test delivers its result itself with the
        // document's Uri.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        Uri doc = TestGallery.addDocument("branch_report.pdf", "%PDF-1.4 branch report");
        shadowOf(creator).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(doc));
        TestServer.settle();

        // An empty caption still publishes, because the attached document is enough on its own.
        publish("");
        JsonObject post = newestPost();
        assertEquals("pdf", post.get("type").getAsString());
        String location = post.getAsJsonArray("wallFeedContents").get(0).getAsJsonObject().get("location").getAsString();
        assertTrue(location.endsWith("/branch_report.pdf"));
        // Fetching the location shows that the file's bytes were stored and are served back
        // unchanged.
        assertEquals("%PDF-1.4 branch report", get(location).body());
    }

    @Test
    public void aDocumentOfUnknownTypeIsRefusedAndTheWriterCanPostAgain() throws Exception {
        tap(creator.findViewById(R.id.addDocument));
        Intent pick = nextScreen(creator);
        // The name has no extension, so the document's type is unknown.
        Uri doc = TestGallery.addDocument("branch_minutes", "Minutes of the branch meeting");
        shadowOf(creator).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(doc));
        TestServer.settle();

        publish("");
        assertEquals("Failed to upload file...Please Try again", lastToast());
        assertFalse(creator.isFinishing());
        assertEquals(4, server.list("wallFeeds").size());
        // The creator stays open, nothing is added to the server's list, and the post button is
        // still shown for another try.
        assertTrue(creator.findViewById(R.id.btnEnter).isShown());
    }

    @Test
    public void anEmptyPostIsRefusedAndTheWriterStaysOpen() throws Exception {
        // With no caption and no media, the post is refused with the same message as a failed
        // upload.
        tap(creator.findViewById(R.id.btnEnter));

        assertEquals("Failed to upload file...Please Try again", lastToast());
        assertFalse(creator.isFinishing());
        assertEquals(4, server.list("wallFeeds").size());
    }

    /** Types the caption, taps post and waits for the server's answer. */
    private void publish(String caption) throws Exception {
        ((EditText) creator.findViewById(R.id.editCaption)).setText(caption);
        TestServer.settle();
        tap(creator.findViewById(R.id.btnEnter));
    }

    /** The screen closed with a result: hands it to the screen that started it; the screen that one starts next, if any. */
    private static Intent returnTo(Activity caller, Intent request, Activity done) throws Exception {
        // Delivers the exact result code and intent the finished screen set, and only after
        // checking that it has finished.
        assertTrue(done.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        TestServer.settle();
        // Null if the caller started nothing after the result.
        return shadowOf(caller).getNextStartedActivity();
    }

    private void backOnTheWall() throws Exception {
        assertTrue(creator.isFinishing());
        // The creator closes with WallFragment.REFRESH_CODE. The wall gets it with no data, and
        // after settling its feed shows the new post.
        assertEquals(WallFragment.REFRESH_CODE, shadowOf(creator).getResultCode());
        shadowOf(wall.getActivity()).receiveResult(creatorIntent, shadowOf(creator).getResultCode(), null);
        TestServer.settle();
    }

    private JsonObject newestPost() {
        // Also asserts that exactly one post was added, from four to five.
        assertEquals(5, server.list("wallFeeds").size());
        return server.list("wallFeeds").get(0).getAsJsonObject();
    }

    /** A posted file as the app's content base serves it. */
    private HttpResponse<String> get(String location) throws Exception {
        // The first character of the stored location is dropped before it is appended to url() and
        // "/"; for example \WallFeed/7/clip.mp4 becomes url()/WallFeed/7/clip.mp4.
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(server.url() + "/" + location.substring(1))).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    private Bitmap image(String location) throws Exception {
        byte[] bytes = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(server.url() + "/" + location.substring(1))).build(),
                HttpResponse.BodyHandlers.ofByteArray()).body();
        // BitmapFactory gives null if the bytes are not an image, so the size assertions on a bad
        // upload would fail with a NullPointerException.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
