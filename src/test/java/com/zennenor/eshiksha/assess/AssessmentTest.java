/*
 * Tests the regular post-assessment of course 501 against the stub server, from the details screen
 * to the result and the review. Each test signs in and loads the course's result settings, as the
 * course page does. It then opens the details screen, answers the questions and checks the result
 * screen together with what the server stored. Some tests first change the stub's data, either to
 * make a pass complete the course or to turn review off. The timer test drives the countdown
 * service on Robolectric's clock. The last test checks the 100-character limit of the typed answer
 * on both the screen and the server.
 */
package com.zennenor.eshiksha.assess;

import static com.zennenor.eshiksha.assess.AssessSteps.choose;
import static com.zennenor.eshiksha.assess.AssessSteps.follow;
import static com.zennenor.eshiksha.assess.AssessSteps.open;
import static com.zennenor.eshiksha.assess.AssessSteps.pressOk;
import static com.zennenor.eshiksha.assess.AssessSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.CountdownTimerService;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.view.AssessmentActivity;
import com.zennenor.eshiksha.view.AssessmentDetailsActivity;
import com.zennenor.eshiksha.view.AssessmentResultActivity;
import com.zennenor.eshiksha.view.AssessmentReviewActivity;
import com.zennenor.eshiksha.view.fragment.FragmentCourseDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The course assessment of "Workplace safety" (course 501), from its details screen to the result and the review. */
@RunWith(RobolectricTestRunner.class)
public class AssessmentTest {
    /**
     * A fresh stub server per test; the tests read and change its lists directly.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // The returned bearer token is needed for the direct settings call below.
        String bearer = TestServer.signIn("cif1001", "Learn@123");
        // The course page loads the course's result settings before it opens an assessment.
        FragmentCourseDetails.assessmentResultConfig = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class)
                .getAssessmentResultConfigurations(bearer, 501).execute().body();
    }

    /** The course page's assessment button: the details screen of the course's post-assessment. */
    private AssessmentActivity startFromDetails() {
        // isAdaptiveLearning false makes Start open the regular assessment screen instead of the
        // adaptive one.
        AssessmentDetailsActivity details = open(AssessmentDetailsActivity.class, new Intent().putExtra("CourseId", "501")
                .putExtra("moduleId", "0").putExtra("isPreAssessment", false).putExtra("isContentAssessment", false)
                .putExtra("isAdaptiveLearning", false).putExtra("ThumbnailPath", ""));
        // Waiting for the question count confirms the details have loaded before the attempt count
        // is read.
        until(() -> "4".equals(text(details, R.id.no_of_questions)));
        assertEquals("3", text(details, R.id.total_attempts));
        details.findViewById(R.id.button_start).performClick();
        AssessmentActivity assessment = follow(details, AssessmentActivity.class);
        // Dismisses the dialog shown on opening, then waits until question 1 of 4 is on screen.
        pressOk();
        until(() -> "1/4".equals(text(assessment, R.id.questionNumber)));
        return assessment;
    }

    /** Answers the four questions (all right, or only the first one wrong and nothing more) and submits. */
    private AssessmentResultActivity answerAndSubmit(AssessmentActivity assessment, boolean right) {
        ListView options = assessment.findViewById(R.id.listOptions);
        // Question 1 takes option 0 when answering right and option 1 when answering wrong.
        choose(options, right ? 0 : 1);
        // The right path picks option 0, then options 0 and 1, then option 0, and types into the
        // subjective fourth question; the pass tests expect 5.0 marks from it.
        if (right) {
            assessment.findViewById(R.id.buttonNext).performClick();
            choose(options, 0);
            choose(options, 1);
            assessment.findViewById(R.id.buttonNext).performClick();
            choose(options, 0);
            assessment.findViewById(R.id.buttonNext).performClick();
            ((EditText) assessment.findViewById(R.id.subjectiveassesment)).setText("Reporting helps prevent the next accident.");
        } else {
            // The wrong path moves to the last question with three Next presses, leaving questions
            // 2 to 4 unanswered, which gives 0.0 marks.
            for (int i = 0; i < 3; i++) assessment.findViewById(R.id.buttonNext).performClick();
        }
        // Confirms the Next presses reached the screen where Submit is shown before it is pressed.
        assertEquals(View.VISIBLE, assessment.findViewById(R.id.buttonSubmit).getVisibility());
        assessment.findViewById(R.id.buttonSubmit).performClick();
        pressOk();
        return follow(assessment, AssessmentResultActivity.class);
    }

    @Test
    public void passesAndReviewsTheAnswers() {
        // The course page opens the assessment once the modules and the pre-assessment are done: the pass is the last step.
        JsonObject enrolment = StubServer.first(server.list("enrollments"),
                e -> StubServer.num(e, "courseId") == 501 && "cif1001".equals(StubServer.str(e, "userId")));
        // With the pre-assessment done and every module completed, the assessment is the course's
        // last step, so a pass should complete the course.
        enrolment.addProperty("preAssessmentStatus", "completed");
        // Adds one completed moduleProgress row for each module of the first course on the stub's
        // course page.
        for (JsonElement m : server.obj("coursePage").getAsJsonArray("courses").get(0).getAsJsonObject().getAsJsonArray("modules")) {
            server.list("moduleProgress").add(StubServer.json("userId", "cif1001", "courseId", 501,
                    "moduleId", StubServer.num(m.getAsJsonObject(), "moduleId"), "contentStatus", "completed"));
        }
        AssessmentResultActivity result = answerAndSubmit(startFromDetails(), true);
        until(() -> "5.0".equals(text(result, R.id.obtainedMarks)));
        assertEquals("100", text(result, R.id.percentage));
        // A pass shows the pass text only: the fail text sits in failLayout, which the pass hides.
        assertTrue(result.findViewById(R.id.passResultText).isShown());
        assertFalse(result.findViewById(R.id.failResultText).isShown());
        // The course page reads the passed assessment, and the course it completes, from the learner's enrolment.
        assertEquals("completed", StubServer.str(enrolment, "assessmentStatus"));
        assertEquals("completed", StubServer.str(enrolment, "status"));
        // The completion date must begin with today's ISO date (yyyy-MM-dd), so it is stamped when
        // the pass is submitted.
        assertTrue(StubServer.str(enrolment, "courseCompleteDate").startsWith(java.time.LocalDate.now().toString()));

        result.findViewById(R.id.buttonReviewAnswer).performClick();
        AssessmentReviewActivity review = follow(result, AssessmentReviewActivity.class);
        until(() -> "1/4".equals(text(review, R.id.questionNumber)));
        // The review opens on question 1 and lists its 3 options.
        assertEquals(3, ((ListView) review.findViewById(R.id.listOptions)).getAdapter().getCount());
    }

    @Test
    public void aWrongAnswerFailsAndOffersARetake() {
        AssessmentResultActivity result = answerAndSubmit(startFromDetails(), false);
        until(() -> "0.0".equals(text(result, R.id.obtainedMarks)));
        assertEquals(View.VISIBLE, result.findViewById(R.id.failLayout).getVisibility());
        assertEquals(View.VISIBLE, result.findViewById(R.id.buttonRetake).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.buttonReviewAnswer).getVisibility());
        // The failed attempt is the first entry the stub recorded.
        assertEquals("Failed", StubServer.str(server.list("assessmentAttempts").get(0).getAsJsonObject(), "assessmentResult"));
    }

    @Test
    public void noReviewWhereTheCourseDoesNotAllowIt() {
        // Turns review off in the stub's settings for course 501 before the run; the pass still
        // shows, without the review button.
        server.find("assessmentSettings", "courseId", 501).addProperty("review", false);
        AssessmentResultActivity result = answerAndSubmit(startFromDetails(), true);
        until(() -> "5.0".equals(text(result, R.id.obtainedMarks)));
        assertEquals(View.VISIBLE, result.findViewById(R.id.passLayout).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.buttonReviewAnswer).getVisibility());
    }

    @Test
    public void theEndOfTheTimeSubmitsTheAnswersGiven() {
        AssessmentActivity assessment = startFromDetails();
        // Starting the assessment started the countdown service, and its intent carries ten
        // minutes in milliseconds (600000).
        Intent timer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(10 * 60000, timer.getIntExtra("timeInMillis", 0));
        // Robolectric does not run started services itself, so the service is built from the
        // captured intent and given a start command (flags 0, startId 1).
        Robolectric.buildService(CountdownTimerService.class, timer).create().startCommand(0, 1);
        // Only question 1 is answered, so the automatic submit should give 1.0 marks.
        choose(assessment.findViewById(R.id.listOptions), 0);

        // Advancing the main looper's clock one second past ten minutes lets the timer expire. The
        // assessment then submits the answers given, shows the timeExhausted toast and opens the
        // result screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10).plusSeconds(1));
        AssessmentResultActivity result = follow(assessment, AssessmentResultActivity.class);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.timeExhausted), ShadowToast.getTextOfLatestToast());
        until(() -> "1.0".equals(text(result, R.id.obtainedMarks)));
        assertTrue(assessment.isFinishing());
    }

    @Test
    public void aSubjectiveAnswerStopsAtItsLimit() {
        AssessmentActivity assessment = startFromDetails();
        // Three Next presses reach the subjective fourth question.
        for (int i = 0; i < 3; i++) assessment.findViewById(R.id.buttonNext).performClick();
        EditText answer = assessment.findViewById(R.id.subjectiveassesment);
        // 150 characters are typed, but the field keeps 100, and the counter shows 100/100.
        answer.setText("x".repeat(150));
        assertEquals(100, answer.getText().length());
        assertEquals("100/100", text(assessment, R.id.subjectiveAnsTextCountAssessment));

        assessment.findViewById(R.id.buttonSubmit).performClick();
        pressOk();
        follow(assessment, AssessmentResultActivity.class);
        // The review entry at index 9 of the stored attempt holds the typed text, and it was sent
        // at its 100-character length.
        JsonObject typed = server.list("assessmentAttempts").get(0).getAsJsonObject().getAsJsonArray("review").get(9).getAsJsonObject();
        assertEquals(100, StubServer.str(typed, "optionText").length());
    }

    /**
     * Reads a view's text; it throws ClassCastException if the id is not a TextView.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
