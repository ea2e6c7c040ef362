/*
 * Robolectric tests that comment on a wall post through the comments screen. setUp signs in, opens
 * the wall, taps the comment button on the first row and checks that the intent carries feed id 4.
 * It then builds ActivityWallFeedComments from that same intent. Each test checks both the list on
 * screen and the post's record on the stub server.
 */
package com.zennenor.eshiksha.wall;

import static com.zennenor.eshiksha.wall.WallSteps.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.view.ActivityWallFeedComments;
import com.zennenor.eshiksha.view.fragment.WallFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Comment on a post, from its comment button on the wall. */
@RunWith(RobolectricTestRunner.class)
public class WallCommentsTest {
    private StubServer server;
    private ActivityWallFeedComments comments;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = signedIn();
        WallFragment wall = openWall();
        tap(row(feed(wall), 0).findViewById(R.id.action_comment));
        Intent next = nextScreen(wall.getActivity());
        // The first feed row is expected to be the post with id 4 in the server's starting data. A
        // default of 0 would show up here as a missing extra.
        assertEquals(4, next.getIntExtra("feedID", 0));
        comments = open(ActivityWallFeedComments.class, next);
        list = comments.findViewById(R.id.recycler_comments);
    }

    @Test
    public void aCommentIsPostedAndListedUnderTheOthers() throws Exception {
        // The post starts with exactly one comment, written by another user.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Will be there.", this.<TextView>in(row(list, 0), R.id.others_comment).getText().toString());
        assertEquals("Ravi Menon", this.<TextView>in(row(list, 0), R.id.name).getText().toString());

        ((EditText) comments.findViewById(R.id.edit_comment)).setText("I will bring the sheet.");
        // tap() settles the server, so the reply has arrived and the list is updated before the
        // assertions run.
        tap(comments.findViewById(R.id.post_comment));

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("I will bring the sheet.", this.<TextView>in(row(list, 1), R.id.message_body).getText().toString());
        // After a successful post the edit box is cleared.
        assertEquals("", ((EditText) comments.findViewById(R.id.edit_comment)).getText().toString());
        // The server's record of post 4 now holds two comments, the existing one and the new one.
        assertEquals(2, server.find("wallFeeds", "id", 4).getAsJsonArray("comments").size());
    }

    @Test
    public void anEmptyCommentIsRefusedAndNothingIsAdded() throws Exception {
        // The edit box is still empty when the post button is tapped.
        tap(comments.findViewById(R.id.post_comment));

        assertEquals("Something went wrong...", lastToast());
        assertEquals(1, list.getAdapter().getItemCount());
        // The server record still has only its one starting comment.
        assertEquals(1, server.find("wallFeeds", "id", 4).getAsJsonArray("comments").size());
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T in(View row, int id) {
        return (T) row.findViewById(id);
    }
}
