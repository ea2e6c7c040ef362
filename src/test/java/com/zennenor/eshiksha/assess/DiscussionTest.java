/*
 * A single Robolectric test drives the course forum screen of course 501 against a stub server,
 * after signing in and granting media permission. It waits for the thread's two comments to load,
 * attaches a cached text file through the picker result, and sends a two-line comment. It then
 * waits for a third comment and checks the last post and the first upload recorded by the server.
 */
package com.zennenor.eshiksha.assess;

import static com.zennenor.eshiksha.assess.AssessSteps.open;
import static com.zennenor.eshiksha.assess.AssessSteps.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.view.DiscussionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** The discussion forum of course 501, as the course page's forum button opens it: read the thread, reply with a file. */
@RunWith(RobolectricTestRunner.class)
public class DiscussionTest {

    @Test
    public void readsTheThreadAndRepliesWithAFile() throws Exception {
        StubServer server = TestServer.start();
        TestServer.signIn("cif1001", "Learn@123");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        DiscussionActivity forum = open(DiscussionActivity.class, new Intent().putExtra("CourseID", 501));
        ListView comments = forum.findViewById(R.id.listComments);
        // The adapter stays null until the thread has loaded, so it is checked before its count.
        until(() -> comments.getAdapter() != null && comments.getAdapter().getCount() == 2);
        assertEquals("Ravi Menon", ((TextView) forum.findViewById(R.id.fullNameTopicAdmin)).getText().toString());

        File photo = new File(forum.getCacheDir(), "near-miss.txt");
        Files.writeString(photo.toPath(), "cable cover fitted");
        forum.findViewById(R.id.uploadDiscussionFileReply).performClick();
        // Unlike the assignment screen, the forum's upload button starts the picker directly, with
        // no choice dialog in between.
        Intent picker = shadowOf(forum).getNextStartedActivity();
        shadowOf(forum).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals("near-miss.txt", ((TextView) forum.findViewById(R.id.fileNameReply)).getText().toString());
        ((EditText) forum.findViewById(R.id.commentBox)).setText("Mine was a blocked exit;\nit is kept clear now.");
        forum.findViewById(R.id.btnSend).performClick();

        // A count of three means the sent reply was added to the visible list.
        until(() -> comments.getAdapter().getCount() == 3);
        JsonArray posts = server.list("discussionPosts");
        JsonObject reply = posts.get(posts.size() - 1).getAsJsonObject();
        // The newline typed in the comment reaches the server as one space: "exit;\nit" is stored
        // as "exit; it".
        assertEquals("Mine was a blocked exit; it is kept clear now.", StubServer.str(reply, "subjectText"));
        assertEquals(7501, StubServer.num(reply, "postThreadId"));
        // The post carries the local path of the picked file, while the upload record carries that
        // file's text.
        assertEquals(photo.getPath(), StubServer.str(reply, "filePath"));
        assertEquals("cable cover fitted", StubServer.str(server.list("uploads").get(0).getAsJsonObject(), "content"));
    }
}
