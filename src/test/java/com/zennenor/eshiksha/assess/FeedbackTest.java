/*
 * Robolectric tests of the course feedback screen for feedback 601 of course 501, against a stub
 * server. setUp keeps the bearer token returned by sign-in for direct API calls. giveFeedback
 * answers the three questions in order (a rating, an option, a written answer) and confirms the
 * submit. The tests inspect the stored "feedbackSubmissions", check that a second submission is
 * refused, and check the exact request path of a submitted-status call.
 */
package com.zennenor.eshiksha.assess;

import static com.zennenor.eshiksha.assess.AssessSteps.choose;
import static com.zennenor.eshiksha.assess.AssessSteps.open;
import static com.zennenor.eshiksha.assess.AssessSteps.pressOk;
import static com.zennenor.eshiksha.assess.AssessSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.view.FeedbackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Course feedback of course 501 (feedback 601), as the course page's feedback button opens it. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private StubServer server;
    /**
     * Token of the signed-in learner, passed as the authorization argument in the direct retrofit
     * calls.
     */
    private String bearer;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        bearer = TestServer.signIn("cif1001", "Learn@123");
    }

    /** Rates 4, picks the second option, writes a suggestion and submits. */
    private FeedbackActivity giveFeedback() {
        // Course and feedback ids go in as strings here, while isOJT is a boolean.
        FeedbackActivity feedback = open(FeedbackActivity.class, new Intent().putExtra("courseID", "501")
                .putExtra("feedbackId", "601").putExtra("isOJT", false).putExtra("courseType", "elearning"));
        // The counter reads "1/3" once the questions have loaded; the clicks below must not start
        // before that.
        until(() -> "1/3".equals(((TextView) feedback.findViewById(R.id.questionNumber)).getText().toString()));
        feedback.findViewById(R.id.emojiLevel4).performClick();
        feedback.findViewById(R.id.buttonNext).performClick();
        // The index is zero-based, so 1 picks the second option in the list.
        choose(feedback.findViewById(R.id.listOptions), 1);
        feedback.findViewById(R.id.buttonNext).performClick();
        ((EditText) feedback.findViewById(R.id.edit_subjective_answer)).setText("More practice on first aid.");
        feedback.findViewById(R.id.buttonSubmit).performClick();
        pressOk();
        return feedback;
    }

    @Test
    public void givesCourseFeedback() throws Exception {
        FeedbackActivity feedback = giveFeedback();
        until(feedback::isFinishing);
        // The answers keep question order: index 0 holds the rating "4", index 1 the chosen
        // option's id, and index 2 the written suggestion.
        JsonArray answers = server.list("feedbackSubmissions").get(0).getAsJsonObject().getAsJsonArray("answers");
        assertEquals("4", StubServer.str(answers.get(0).getAsJsonObject(), "rating"));
        assertEquals("61122", StubServer.str(answers.get(1).getAsJsonObject(), "optionId"));
        assertEquals("More practice on first aid.", StubServer.str(answers.get(2).getAsJsonObject(), "subjectiveAnswer"));
        // What the course page asks before it opens the feedback again.
        assertTrue(ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class)
                .isCourseFeedbackSubmitted(bearer, 501, 0, false).execute().body());
    }

    @Test
    public void feedbackIsTakenOnce() {
        // The first submission has to finish before the second starts, so the second one meets an
        // already stored submission.
        until(giveFeedback()::isFinishing);
        FeedbackActivity again = giveFeedback();
        // A refused second submission shows this toast and leaves the screen open, and the server
        // still holds exactly one submission.
        until(() -> "Failed to submit feedback".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
        assertEquals(1, server.list("feedbackSubmissions").size());
    }

    @Test
    public void isFeedbackSubmittedSendsTheOjtFlag() throws Exception {
        // The response is ignored. Only the logged request line matters, where 501, 0 and false
        // appear as path segments in argument order.
        ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class).isFeedbackSubmitted(bearer, 501, 0, false).execute();
        assertTrue(server.log.toString(), server.log.contains("GET /api/v1/CourseFeedback/IsFeedbackSubmited/501/0/false -> 200"));
    }
}
