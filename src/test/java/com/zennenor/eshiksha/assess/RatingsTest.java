/*
 * Robolectric tests of the ratings-and-reviews screen for the completed course 503, against a stub
 * server. Each test waits for the two existing reviews to appear in the recycler, opens the
 * write-review dialog, sets a star rating, and submits. It waits for the dialog's success layout
 * before checking anything. The first test follows the header average and the write button before
 * and after the review. The second checks the "average" field of the last rating the server
 * stored. text reads a TextView's current string.
 */
package com.zennenor.eshiksha.assess;

import static com.zennenor.eshiksha.assess.AssessSteps.open;
import static com.zennenor.eshiksha.assess.AssessSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.view.ActivityRatingsAndReviews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Rates the completed course 503 from the course page's rating: two reviews (average 4.5), then the learner's 3. */
@RunWith(RobolectricTestRunner.class)
public class RatingsTest {

    @Test
    public void ratesAndReviewsACompletedCourse() throws Exception {
        TestServer.start();
        TestServer.signIn("cif1001", "Learn@123");
        ActivityRatingsAndReviews ratings = open(ActivityRatingsAndReviews.class, new Intent().putExtra("courseId", 503)
                .putExtra("courseTitle", "Code of conduct").putExtra("courseStatus", "Completed"));
        RecyclerView reviews = ratings.findViewById(R.id.recyclerReviewsList);
        // The adapter is null until the reviews arrive, so it is checked before its item count.
        until(() -> reviews.getAdapter() != null && reviews.getAdapter().getItemCount() == 2);
        // Only the prefix is compared: a star followed by the average of the two existing reviews,
        // 4.5, written with two decimals.
        assertTrue(text(ratings, R.id.button_total_rating).startsWith("\u2605 4.50"));
        assertEquals(View.VISIBLE, ratings.findViewById(R.id.btnWriteReview).getVisibility());

        ratings.findViewById(R.id.btnWriteReview).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(3);
        ((EditText) dialog.findViewById(R.id.edit_comment_review)).setText("Clear rules, a bit long.");
        dialog.findViewById(R.id.btn_submit_review).performClick();
        // The success layout inside the dialog marks a stored review. The dialog is closed only
        // after that.
        until(() -> dialog.findViewById(R.id.success_layout).getVisibility() == View.VISIBLE);
        dialog.findViewById(R.id.btnCloseReview).performClick();

        // Closing the dialog makes the screen reload, and the new review is the third item.
        until(() -> reviews.getAdapter().getItemCount() == 3);
        // Two reviews averaging 4.5 sum to 9, and adding a 3 gives 12 / 3 = 4. The trailing space
        // tells "4 " apart from a value such as "4.50".
        assertTrue(text(ratings, R.id.button_total_rating).startsWith("\u2605 4 "));
        // After the learner has reviewed the course, the write button is hidden.
        assertEquals(View.GONE, ratings.findViewById(R.id.btnWriteReview).getVisibility());
    }

    @Test
    public void postedAverageIsTheStarsGiven() throws Exception {
        StubServer server = TestServer.start();
        TestServer.signIn("cif1001", "Learn@123");
        ActivityRatingsAndReviews ratings = open(ActivityRatingsAndReviews.class, new Intent().putExtra("courseId", 503)
                .putExtra("courseTitle", "Code of conduct").putExtra("courseStatus", "Completed"));
        RecyclerView reviews = ratings.findViewById(R.id.recyclerReviewsList);
        until(() -> reviews.getAdapter() != null && reviews.getAdapter().getItemCount() == 2);
        ratings.findViewById(R.id.btnWriteReview).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(4);
        dialog.findViewById(R.id.btn_submit_review).performClick();
        until(() -> dialog.findViewById(R.id.success_layout).getVisibility() == View.VISIBLE);
        JsonArray posted = server.list("courseRatings");
        // The posted average equals the stars the learner chose, 4, not the 4.5 average across
        // reviews.
        assertEquals(4, posted.get(posted.size() - 1).getAsJsonObject().get("average").getAsInt());
    }

    private static String text(ActivityRatingsAndReviews screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
