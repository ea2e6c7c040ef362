/*
 * Robolectric tests of the assignment screen for assignment 701 of course 501, run against a stub
 * server. Before each test the server is started, a learner is signed in and media-image
 * permission is granted. Most tests open the screen through openAssignment, fill the reply form,
 * confirm the submit dialog, and then read what the server stored in its "assignmentSubmissions"
 * and "uploads" lists. The state-display test first runs the whole submission test and relies on
 * the submission it leaves on the server. The last test calls the retrofit endpoint directly,
 * without any screen.
 */
package com.zennenor.eshiksha.assess;

import static com.zennenor.eshiksha.assess.AssessSteps.open;
import static com.zennenor.eshiksha.assess.AssessSteps.pressOk;
import static com.zennenor.eshiksha.assess.AssessSteps.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.view.AssignmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The assignment of course 501 (701), as the course page's assignment button opens it: an answer and a document. */
@RunWith(RobolectricTestRunner.class)
public class AssignmentTest {
    /**
     * Server of the current test. Its named lists hold what the app sent. The unreachable-server
     * test stops it and starts it again.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn("cif1001", "Learn@123");
        // Granted before any screen opens, so the upload flow runs as it would for a user who has
        // already allowed media access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    /**
     * Both extras are ints. The wait needs the loaded title and a hidden progress bar, so the
     * details request has finished before a test looks at the form or clicks on it.
     */
    private static AssignmentActivity openAssignment() {
        AssignmentActivity assignment = open(AssignmentActivity.class, new Intent().putExtra("ASSIGNMENT_ID", 701).putExtra("COURSE_CODE", 501));
        until(() -> "Hazards at your workplace".equals(((TextView) assignment.findViewById(R.id.nameText)).getText().toString())
                && assignment.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return assignment;
    }

    /**
     * Writes a small text file to the cache directory and attaches it through the upload dialog's
     * documents option. It then types an answer and submits, and expects one Pending submission
     * and one upload whose content equals the file text.
     */
    @Test
    public void submitsAnAnswerWithADocument() throws Exception {
        AssignmentActivity assignment = openAssignment();
        assertEquals(View.VISIBLE, assignment.findViewById(R.id.replyLayout).getVisibility());
        File document = new File(assignment.getCacheDir(), "hazards.txt");
        Files.writeString(document.toPath(), "1. Loose cable at the desk");

        assignment.findViewById(R.id.uploadFile).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.documents).performClick();
        // The documents option starts a picker. receiveResult hands that same intent back with
        // RESULT_OK and the file's URI, as if the user had chosen the file.
        Intent picker = shadowOf(assignment).getNextStartedActivity();
        shadowOf(assignment).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(document)));
        assertEquals("hazards.txt", ((TextView) assignment.findViewById(R.id.fileName)).getText().toString());
        ((EditText) assignment.findViewById(R.id.replyText)).setText("Loose cable, wet floor, blocked exit.");
        assignment.findViewById(R.id.submit).performClick();
        // The submit click only opens a confirmation. Nothing is sent until pressOk accepts it.
        pressOk();

        // The activity finishing marks a completed submission, so the server lists are read only
        // after this wait.
        until(assignment::isFinishing);
        JsonObject sent = server.list("assignmentSubmissions").get(0).getAsJsonObject();
        assertEquals("Pending", StubServer.str(sent, "status"));
        // The stored path joins the folder of assignment 701 with the picked file's name: 701 and
        // "hazards.txt" give "/org-content/assignments/701/hazards.txt".
        assertEquals("/org-content/assignments/701/hazards.txt", StubServer.str(sent, "filePath"));
        assertEquals("1. Loose cable at the desk", StubServer.str(server.list("uploads").get(0).getAsJsonObject(), "content"));
    }

    @Test
    public void aTwoLetterAnswerIsSubmitted() {
        AssignmentActivity assignment = openAssignment();
        ((EditText) assignment.findViewById(R.id.replyText)).setText("OK");
        assignment.findViewById(R.id.submit).performClick();
        pressOk();

        until(assignment::isFinishing);
        // replace strips any quote characters around the stored answer, so both "OK" and a quoted
        // "OK" pass.
        assertEquals("OK", StubServer.str(server.list("assignmentSubmissions").get(0).getAsJsonObject(), "textAnswer").replace("\"", ""));
    }

    @Test
    public void aSubmissionThatCannotReachTheServerSaysSo() throws Exception {
        AssignmentActivity assignment = openAssignment();
        ((EditText) assignment.findViewById(R.id.replyText)).setText("OK");
        // Stopped after the screen has loaded, so only the submit request fails. The finally block
        // restarts the server even when the toast wait throws.
        server.stop();
        try {
            assignment.findViewById(R.id.submit).performClick();
            pressOk();
            until(() -> ShadowToast.getLatestToast() != null);
        } finally {
            server.start();
        }
        // The failure must show the app's server_error string resource as a toast.
        assertEquals(assignment.getString(R.string.server_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSubmittedAssignmentShowsItsState() throws Exception {
        // Runs the full submission test, assertions included, so a failure there fails this test
        // too. The second openAssignment then meets the stored submission.
        submitsAnAnswerWithADocument();
        AssignmentActivity again = openAssignment();
        until(() -> again.findViewById(R.id.statusLayout).getVisibility() == View.VISIBLE);
        assertEquals("Pending", ((TextView) again.findViewById(R.id.status)).getText().toString());
        assertEquals("Loose cable, wet floor, blocked exit.", ((TextView) again.findViewById(R.id.textAnswer)).getText().toString());
        // Once an assignment has a submission, the status section is shown and the reply form is
        // hidden.
        assertEquals(View.GONE, again.findViewById(R.id.replyLayout).getVisibility());
    }

    @Test
    public void addAssignmentDetailsSubmitsTheAnswer() throws Exception {
        APIInterface api = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        // Uses the bearer token of the same learner. A 200 and exactly one stored submission show
        // that this single call stores an answer.
        assertEquals(200, api.addAssignmentDetails(TestServer.bearer("cif1001", "Learn@123"), null, null, "OK", 701, 501, null).execute().code());
        assertEquals(1, server.list("assignmentSubmissions").size());
    }
}
