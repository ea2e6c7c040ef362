/*
 * Checks CommonFunctions' course-progress rules, its reformatting of server dates, and how
 * checkStatusCode handles an unauthorised reply. The course and module models are built by hand in
 * each test. Robolectric's application is used to see which activity gets started, and
 * SessionStore's static fields show whether the session was cleared.
 */
package com.zennenor.eshiksha.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.zennenor.eshiksha.model.ModelCourseDetails;
import com.zennenor.eshiksha.model.ModelCourseModules;
import com.zennenor.eshiksha.model.ModelLoginResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The rules the course screens and every server call rest on. */
@RunWith(RobolectricTestRunner.class)
public class CommonFunctionsTest {

    /**
     * Only the id and status are set; every other field keeps its constructor default.
     */
    private static ModelCourseModules module(int id, String status) {
        ModelCourseModules module = new ModelCourseModules();
        module.setModuleId(id);
        module.setStatus(status);
        return module;
    }

    @Test
    public void aStepTheCourseDoesNotHaveCountsAsDoneAndAnOpenOneDoesNot() {
        ModelCourseDetails course = new ModelCourseDetails();
        // When the course has no pre-assessment, the step counts as done whatever its status is.
        course.setPreAssessment(false);
        assertTrue(CommonFunctions.isCoursePreAssessmentCompleted(course));

        course.setPreAssessment(true);
        course.setPreAssessmentStatus("inprogress");
        assertFalse(CommonFunctions.isCoursePreAssessmentCompleted(course));
        course.setPreAssessmentStatus("Completed");
        assertTrue(CommonFunctions.isCoursePreAssessmentCompleted(course));
    }

    @Test
    public void inAnOrderedCourseAModuleOpensOnlyAfterTheOnesBeforeIt() {
        ModelCourseModules first = module(1, "inprogress");
        ModelCourseModules second = module(2, "notstarted");
        ModelCourseDetails course = new ModelCourseDetails();
        course.setModulesList(Arrays.asList(first, second));

        // Until the learning approach is set, order is not enforced: the second module opens even
        // though the first is still in progress.
        assertTrue(CommonFunctions.isPreRequisiteCompleted(course, second));
        course.setLearningApproach(true);
        // The first module has nothing before it, so it opens even in an ordered course.
        assertTrue(CommonFunctions.isPreRequisiteCompleted(course, first));
        assertFalse(CommonFunctions.isPreRequisiteCompleted(course, second));
        // One module still in progress is enough to make the course incomplete.
        assertFalse(CommonFunctions.isAllModuleCompleted(course));

        first.setStatus("completed");
        assertTrue(CommonFunctions.isPreRequisiteCompleted(course, second));
    }

    @Test
    public void serverDatesAreShownInTheCallersForm() {
        // "2024-03-05 14:30:00" is parsed with the given input pattern and printed with the output
        // pattern as "05 Mar 2024"; the time is dropped.
        assertEquals("05 Mar 2024", CommonFunctions.getDateFromDiffFormat("2024-03-05 14:30:00", "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy"));
        assertEquals("05 Mar 2024", CommonFunctions.getHistoryDate("2024-03-05T14:30:00"));
        // Single-digit month and day are padded: "2024-3-5" becomes "2024-03-05".
        assertEquals("2024-03-05", CommonFunctions.getEvalDate("2024-3-5"));
        // Text that cannot be parsed comes back unchanged, not as null or an exception.
        assertEquals("not a date", CommonFunctions.getHistoryDate("not a date"));
    }

    @Test
    public void unauthorisedEndsTheSessionAndOpensTheLogin() {
        Application app = RuntimeEnvironment.getApplication();
        // SessionStore's fields are static, so they are filled here to show which ones the status
        // check clears.
        SessionStore.modelLoginResponse = new ModelLoginResponse();
        SessionStore.USER_ID = "cif1001";

        // A failure other than 401, here 500, leaves the session in place and starts no screen.
        new CommonFunctions<Object>().checkStatusCode(500, app);
        assertEquals("cif1001", SessionStore.USER_ID);
        assertNull(shadowOf(app).getNextStartedActivity());

        // 401 clears the login response and the user id. It then starts LoginActivity with
        // FLAG_ACTIVITY_CLEAR_TASK, so the existing task is cleared.
        new CommonFunctions<Object>().checkStatusCode(401, app);
        assertNull(SessionStore.modelLoginResponse);
        assertNull(SessionStore.USER_ID);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.zennenor.eshiksha.view.LoginActivity", intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
