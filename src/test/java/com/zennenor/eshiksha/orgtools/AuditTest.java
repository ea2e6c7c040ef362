/*
 * Drives the process audit screens against the stub server after a sign-in. The start screen loads
 * its title and store list, and choosing a store sets the spinner's tag to the branch ID that the
 * questions intent carries. openQuestions seeds the login row the questions screen reads and opens
 * that screen directly with the extras the start screen sends. The tests then answer the two
 * questions with choose and submit. They check either the posted result and the preview screens,
 * or the dialog that names the unanswered question.
 */
package com.zennenor.eshiksha.orgtools;

import static com.zennenor.eshiksha.orgtools.OrgSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.database.DatabaseHandler;
import com.zennenor.eshiksha.model.EmployeeLogin;
import com.zennenor.eshiksha.model.ModelEvaluationPreview;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.view.ActivityEvaluationPreview;
import com.zennenor.eshiksha.view.ActivityPostEvalSubmit;
import com.zennenor.eshiksha.view.ActivityProcessEval;
import com.zennenor.eshiksha.view.ActivityProcessEvalQuestions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The process audit: its header and stores from the server; a store, date and supervisor start the questions. */
@RunWith(RobolectricTestRunner.class)
public class AuditTest {
    /**
     * Read after submission to count and inspect the posted audit results.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // signIn(null) signs in without naming an org code, unlike the tests that pass one.
        signIn(null);
    }

    @Test
    public void auditStartsForTheChosenStore() throws Exception {
        ActivityProcessEval audit = open(ActivityProcessEval.class);
        assertEquals("Store process audit", ((TextView) audit.findViewById(R.id.eval_title)).getText().toString());
        Spinner stores = audit.findViewById(R.id.selectStoreSpinner);
        // The adapter is set only when the store list arrives, so the test waits before counting.
        until(() -> stores.getAdapter() != null);
        assertEquals(2, stores.getAdapter().getCount());
        stores.setSelection(1);
        // Choosing position 1 sets the spinner's tag to that store's branch ID asynchronously.
        // Waiting for 502 makes sure the start click below reads the chosen store.
        until(() -> Integer.valueOf(502).equals(stores.getTag()));
        ((EditText) audit.findViewById(R.id.button_select_date)).setText("Dec 14, 2026");
        ((EditText) audit.findViewById(R.id.supervisorName)).setText("mgr2001");
        // Only the store, date and supervisor come from this form; the author name on the intent
        // comes from elsewhere.
        audit.findViewById(R.id.buttonStartEval).performClick();
        Intent questions = nextScreen(audit);
        assertEquals(ActivityProcessEvalQuestions.class.getName(), questions.getComponent().getClassName());
        assertEquals(502, questions.getIntExtra("branchId", 0));
        assertEquals("Audit team", questions.getStringExtra("autherName"));
        assertEquals("mgr2001", questions.getStringExtra("supervisorname"));
        assertEquals("Process Audit", questions.getStringExtra("auditType"));
    }

    /** The questions of the Pune branch's process audit, as the start screen opens them. */
    private static ActivityProcessEvalQuestions openQuestions() throws Exception {
        // The row the app's own sign-in (OTPVerification) stores; the questions screen reads its organisation.
        EmployeeLogin row = new EmployeeLogin();
        row.setUser_id("cif1001");
        row.setPassword("Learn@123");
        row.setOrg_code("sbil");
        row.setGrant_type("password");
        new DatabaseHandler(app(), "suTE2nIRsoch7mh74cHmDg==").insertEmployeeLogin(row);
        // Building the intent by hand skips the store selection. Its keys match those the start
        // screen puts, as the first test checks for branchId, supervisorname and auditType.
        Intent start = new Intent(app(), ActivityProcessEvalQuestions.class).putExtra("evalDate", "Dec 14, 2026")
                .putExtra("storeName", "Pune branch").putExtra("autherName", "Audit team").putExtra("auditType", "Process Audit")
                .putExtra("branchId", 502).putExtra("supervisorname", "mgr2001").putExtra("auditDoneInPresence", "mgr2001");
        // The login row is inserted before open, so it is present when the screen starts.
        return open(ActivityProcessEvalQuestions.class, start);
    }

    @Test
    public void auditAnsweredAndSubmittedShowsTheServersScore() throws Exception {
        ActivityProcessEvalQuestions questions = openQuestions();
        ListView options = questions.findViewById(R.id.listOptions);
        until(() -> options.getAdapter() != null);
        choose(options, 0);                                   // question 1: "Yes" (the answer)
        questions.findViewById(R.id.buttonNext).performClick();
        // After Next the second and last question shows, so Submit becomes visible; the question
        // text carries its score.
        assertEquals("Are prices displayed? (Score: 10)", ((TextView) questions.findViewById(R.id.questionText)).getText().toString());
        assertEquals(View.VISIBLE, questions.findViewById(R.id.buttonSubmit).getVisibility());
        choose(options, 1);                                   // question 2: "No"
        questions.findViewById(R.id.buttonSubmit).performClick();
        // Submitting opens a confirmation dialog; the test waits until its positive button exists
        // and then confirms.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        Intent done = nextScreen(questions);
        assertEquals(ActivityPostEvalSubmit.class.getName(), done.getComponent().getClassName());
        JsonArray results = server.list("auditResults");
        assertEquals(1, results.size());
        // Question 1 is right and question 2 is wrong. So the posted marks are 10 of a total of
        // 20, for two questions worth 10 each.
        assertEquals(10, results.get(0).getAsJsonObject().get("marksObtained").getAsInt());
        assertEquals(20, results.get(0).getAsJsonObject().get("totalMarks").getAsInt());
        ModelEvaluationPreview shown = (ModelEvaluationPreview) done.getSerializableExtra("previewData");
        // The marks come back as a string, parsed as a float and compared exactly.
        assertEquals(10f, Float.parseFloat(shown.getMarksObtained()), 0f);
        assertEquals("20", shown.getTotalMarks());

        ActivityPostEvalSubmit submitted = open(ActivityPostEvalSubmit.class, done);
        submitted.findViewById(R.id.button_preview_eval).performClick();
        Intent preview = nextScreen(submitted);
        assertEquals(ActivityEvaluationPreview.class.getName(), preview.getComponent().getClassName());
        ActivityEvaluationPreview result = open(ActivityEvaluationPreview.class, preview);
        // The preview screen shows the same obtained marks that the model carried in previewData.
        assertEquals(10f, Float.parseFloat(((TextView) result.findViewById(R.id.obtainedMarks)).getText().toString()), 0f);
    }

    @Test
    public void submitWithAQuestionUnansweredNamesThatQuestion() throws Exception {
        ActivityProcessEvalQuestions questions = openQuestions();
        ListView options = questions.findViewById(R.id.listOptions);
        until(() -> options.getAdapter() != null);
        choose(options, 0);                                   // question 1 answered, question 2 left open
        questions.findViewById(R.id.buttonNext).performClick();
        questions.findViewById(R.id.buttonSubmit).performClick();
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialogMsg) != null);
        String message = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogMsg)).getText().toString();
        // The message ends with the unanswered question's number in brackets, here question 2.
        assertTrue(message, message.endsWith("[2]"));
        // Nothing is posted while a question is left open.
        assertEquals(0, server.list("auditResults").size());
    }

    /** Taps the option at that position of the question shown. */
    private static void choose(ListView options, int position) {
        ListAdapter adapter = options.getAdapter();
        // Builds a row view from the adapter and clicks its radio button, so the selection goes
        // through the row's own click handler and not the ListView's item click.
        adapter.getView(position, null, options).findViewById(R.id.radioOption).performClick();
    }
}
