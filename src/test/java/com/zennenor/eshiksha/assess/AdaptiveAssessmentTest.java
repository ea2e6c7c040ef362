/*
 * Drives the adaptive assessment of course 501 end to end against the stub server. It signs in,
 * opens the details screen with the extras the course page would pass, starts the assessment and
 * answers its three questions. It then checks both the result screen and the attempt the server
 * recorded. Each step waits until the screen shows server data before acting, because the app's
 * calls finish off the main thread.
 */
package com.zennenor.eshiksha.assess;

import static com.zennenor.eshiksha.assess.AssessSteps.choose;
import static com.zennenor.eshiksha.assess.AssessSteps.follow;
import static com.zennenor.eshiksha.assess.AssessSteps.open;
import static com.zennenor.eshiksha.assess.AssessSteps.pressOk;
import static com.zennenor.eshiksha.assess.AssessSteps.until;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelAssessmentResultConfigurations;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.view.AdaptiveAssessmentActivity;
import com.zennenor.eshiksha.view.AssessmentDetailsActivity;
import com.zennenor.eshiksha.view.AssessmentResultActivity;
import com.zennenor.eshiksha.view.fragment.FragmentCourseDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The adaptive assessment of course 501: medium questions first, then easy ones; passed. */
@RunWith(RobolectricTestRunner.class)
public class AdaptiveAssessmentTest {

    @Test
    public void takesTheAdaptiveAssessment() throws Exception {
        StubServer server = TestServer.start();
        TestServer.signIn("cif1001", "Learn@123");
        // The app reads the result settings from this static field on the course details fragment.
        // The test sets it directly, in place of the course page loading it.
        FragmentCourseDetails.assessmentResultConfig = new ModelAssessmentResultConfigurations(true, true, true, true);
        AssessmentDetailsActivity details = open(AssessmentDetailsActivity.class, new Intent().putExtra("CourseId", "501")
                .putExtra("moduleId", "0").putExtra("isPreAssessment", false).putExtra("isContentAssessment", false)
                .putExtra("isAdaptiveLearning", true).putExtra("ThumbnailPath", ""));
        // Waiting for the count of 3 proves the details call has returned before Start is pressed.
        until(() -> "3".equals(((TextView) details.findViewById(R.id.no_of_questions)).getText().toString()));
        details.findViewById(R.id.button_start).performClick();

        AdaptiveAssessmentActivity adaptive = follow(details, AdaptiveAssessmentActivity.class);
        // Dismisses the message dialog that appears when the assessment opens, before the first
        // question is checked.
        pressOk();
        TextView number = adaptive.findViewById(R.id.questionNumber);
        until(() -> "1/3".equals(number.getText().toString()));
        assertEquals("Which fire extinguisher is safe on electrical fires?", ((TextView) adaptive.findViewById(R.id.questionText)).getText().toString());
        ListView options = adaptive.findViewById(R.id.listOptions);
        // Question 1 takes option 0, question 2 takes options 0 and 1, and question 3 takes option
        // 0; together these give the 3.0 marks checked below.
        choose(options, 0);
        adaptive.findViewById(R.id.buttonNext).performClick();
        choose(options, 0);
        choose(options, 1);
        adaptive.findViewById(R.id.buttonNext).performClick();
        choose(options, 0);
        adaptive.findViewById(R.id.buttonSubmit).performClick();
        // Confirms the submission dialog; the assessment then starts the result screen.
        pressOk();

        AssessmentResultActivity result = follow(adaptive, AssessmentResultActivity.class);
        until(() -> "3.0".equals(((TextView) result.findViewById(R.id.obtainedMarks)).getText().toString()));
        assertEquals(View.VISIBLE, result.findViewById(R.id.passLayout).getVisibility());
        // A pass hides the retake button.
        assertEquals(View.GONE, result.findViewById(R.id.buttonRetake).getVisibility());
        // The stub records adaptive attempts in their own list; this run's attempt is the first
        // entry.
        assertEquals("Passed", StubServer.str(server.list("adaptiveAttempts").get(0).getAsJsonObject(), "assessmentResult"));
    }
}
