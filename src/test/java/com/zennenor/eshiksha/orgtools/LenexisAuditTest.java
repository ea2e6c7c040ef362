/*
 * Covers the store-audit flow for the org code used at sign-in. ActivityLenexisEval collects a
 * date, store, supervisor and manager, checks them, and starts ActivityProcessEvalQuestionsLenexis
 * with the chosen branch and audit type. The questions screen takes answers, an attached file and
 * review text, and posts a result that the stub server records. setUp signs in and seeds the login
 * row the questions screen reads. fromMenu, pickToday, fillIn and pick drive the start screen, and
 * answerAndSubmit gives the same two answers in every submit test. Some tests open the questions
 * screen directly with an evaluationType extra to skip the form.
 */
package com.zennenor.eshiksha.orgtools;

import static com.zennenor.eshiksha.orgtools.OrgSteps.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.database.DatabaseHandler;
import com.zennenor.eshiksha.model.EmployeeLogin;
import com.zennenor.eshiksha.model.ModelEvaluationPreview;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.view.ActivityLenexisEval;
import com.zennenor.eshiksha.view.ActivityPostEvalSubmit;
import com.zennenor.eshiksha.view.ActivityProcessEvalQuestionsLenexis;
import com.zennenor.eshiksha.view.UjjivanDashboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

/** Lenexis store audits: the start screen's form and checks, the questions by audit type, an answer's file, the server's record. */
@RunWith(RobolectricTestRunner.class)
public class LenexisAuditTest {
    /**
     * Holds the stub server so tests can read the audit results and files it recorded.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        signIn("lenexis");
        // The row the app's own sign-in (OTPVerification) stores; the questions screen reads its organisation.
        EmployeeLogin row = new EmployeeLogin();
        row.setUser_id("cif1001");
        row.setPassword("Learn@123");
        row.setOrg_code("lenexis");
        row.setGrant_type("password");
        // Inserted after sign-in and before any screen opens, so the questions screen finds its
        // organisation in every test.
        new DatabaseHandler(app(), "suTE2nIRsoch7mh74cHmDg==").insertEmployeeLogin(row);
    }

    @Test
    public void storeAuditFromTheMenuIsRecordedWithTheAppsScore() throws Exception {
        // Position 0 of the evaluation menu is the operations audit, whose title is shown in
        // textTitle.
        ActivityLenexisEval eval = fromMenu(0);
        assertEquals("Operations Audit", ((TextView) eval.findViewById(R.id.textTitle)).getText().toString());
        pickToday(eval);
        fillIn(eval);
        eval.findViewById(R.id.buttonStartEval).performClick();
        Intent start = nextScreen(eval);
        // 502 is the branch of the store picked as Pune branch. The supervisor and manager extras
        // hold names resolved from the picked IDs, not the IDs typed.
        assertEquals(502, start.getIntExtra("branchId", 0));
        assertEquals("Meera Iyer", start.getStringExtra("supervisorname"));
        assertEquals("Ravi Menon", start.getStringExtra("managername"));
        ActivityProcessEvalQuestionsLenexis questions = open(ActivityProcessEvalQuestionsLenexis.class, start);
        ModelEvaluationPreview shown = answerAndSubmit(questions);
        // The first recorded result carries audit type ops, the branch, and the marks the app
        // computed: 10, from question 1 only.
        JsonObject recorded = server.list("auditResults").get(0).getAsJsonObject();
        assertEquals("ops", recorded.get("audit").getAsString());
        assertEquals(502, recorded.get("branchId").getAsInt());
        assertEquals(10, recorded.get("marksObtained").getAsInt());
        assertEquals(10f, Float.parseFloat(shown.getMarksObtained()), 0f);
        assertEquals("20", shown.getTotalMarks());
    }

    @Test
    public void startNeedsADateAndAStoreTheServerKnows() throws Exception {
        ActivityLenexisEval eval = open(ActivityLenexisEval.class);
        fillIn(eval);
        eval.findViewById(R.id.buttonStartEval).performClick();
        // The form is filled but no date is picked, so the date check fails first.
        assertEquals("Select start date to continue", ShadowToast.getTextOfLatestToast());
        pickToday(eval);
        ((AutoCompleteTextView) eval.findViewById(R.id.SearchName)).setText("Nagpur");
        // settle lets any search reply arrive; the store stays unpicked because no suggestion is
        // tapped.
        TestServer.settle();
        eval.findViewById(R.id.buttonStartEval).performClick();
        // Typed text without a picked suggestion fails the store check.
        assertEquals("Search Store to continue", ShadowToast.getTextOfLatestToast());
        // Neither failed check starts the questions screen.
        assertNull(shadowOf(eval).peekNextStartedActivity());
    }

    @Test
    public void theManagerSearchSuggestsEveryMatchByUserIdOrName() throws Exception {
        ActivityLenexisEval eval = open(ActivityLenexisEval.class);
        AutoCompleteTextView manager = eval.findViewById(R.id.managerName);
        // A name search matches only the user whose name contains it, while the shared ID prefix
        // matches both users, in the order listed.
        assertEquals(Arrays.asList("cif1002"), suggestions(manager, "Ravi"));
        assertEquals(Arrays.asList("cif1001", "cif1002"), suggestions(manager, "cif"));
    }

    @Test
    public void nightAuditShowsOneTabAndPostsAsNight() throws Exception {
        ActivityLenexisEval eval = fromMenu(1);
        // Position 1 is the night audit, whose title sits in eval_title rather than the textTitle
        // the operations audit uses.
        assertEquals("Night audit", ((TextView) eval.findViewById(R.id.eval_title)).getText().toString());
        pickToday(eval);
        fillIn(eval);
        eval.findViewById(R.id.buttonStartEval).performClick();
        ActivityProcessEvalQuestionsLenexis questions = open(ActivityProcessEvalQuestionsLenexis.class, nextScreen(eval));
        TabLayout tabs = questions.findViewById(R.id.tabsEvaluation);
        until(() -> tabs.getTabCount() > 0);
        // The night audit loads a single tab, and its result is posted with audit type night.
        assertEquals(1, tabs.getTabCount());
        assertEquals("Night Audit", tabs.getTabAt(0).getText().toString());
        answerAndSubmit(questions);
        assertEquals("night", server.list("auditResults").get(0).getAsJsonObject().get("audit").getAsString());
    }

    @Test
    public void aFileChosenForAnAnswerReachesTheServerWithIt() throws Exception {
        // The questions screen is opened directly with evaluationType ops, bypassing the form; the
        // evaluation type chooses which questions load.
        Intent start = new Intent(app(), ActivityProcessEvalQuestionsLenexis.class).putExtra("evalDate", "2026-12-14")
                .putExtra("storeName", "Pune branch").putExtra("branchId", 502).putExtra("evaluationType", "ops");
        ActivityProcessEvalQuestionsLenexis questions = open(ActivityProcessEvalQuestionsLenexis.class, start);
        until(() -> ((ListView) questions.findViewById(R.id.listOptions)).getAdapter() != null);
        // Granted before the tap, so the permission is already held when Choose File runs.
        shadowOf(questions.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        File photo = new File(app().getCacheDir(), "shelf.png");
        // Arbitrary bytes written to a cache file; the upload is later decoded from Base64 and
        // compared with them byte for byte.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 0, (byte) 0xff};
        Files.write(photo.toPath(), bytes);
        questions.findViewById(R.id.choose_file).performClick();
        Intent picker = shadowOf(questions).getNextStartedActivity();
        // The picker's result is fed back directly with the file's URI.
        shadowOf(questions).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // settle lets the file handling finish before the count label is read.
        TestServer.settle();
        assertEquals("1 File Chosen", ((TextView) questions.findViewById(R.id.file_count)).getText().toString());
        answerAndSubmit(questions);
        JsonObject kept = server.list("auditFiles").get(0).getAsJsonObject();
        assertArrayEquals(bytes, Base64.getDecoder().decode(kept.get("data").getAsString()));
        JsonObject answer = server.list("auditResults").get(0).getAsJsonObject().getAsJsonArray("answers").get(0).getAsJsonObject();
        assertEquals(701, answer.get("referenceQuestionID").getAsInt());
        // The answer to question 701 names the file by the name the server kept, which ties the
        // upload to that answer.
        assertEquals(kept.get("name").getAsString(), answer.getAsJsonArray("files").get(0).getAsString());
    }

    @Test
    public void reviewPointsTypedForAnAnswerAreSentWithIt() throws Exception {
        Intent start = new Intent(app(), ActivityProcessEvalQuestionsLenexis.class).putExtra("evalDate", "2026-12-14")
                .putExtra("storeName", "Pune branch").putExtra("branchId", 502).putExtra("evaluationType", "ops");
        ActivityProcessEvalQuestionsLenexis questions = open(ActivityProcessEvalQuestionsLenexis.class, start);
        until(() -> ((ListView) questions.findViewById(R.id.listOptions)).getAdapter() != null);
        ((EditText) questions.findViewById(R.id.editReview)).setText("Mop the back aisle");
        // Review text typed while question 1 is shown is sent with that question's answer as
        // improvementAnswer.
        answerAndSubmit(questions);
        JsonObject answer = server.list("auditResults").get(0).getAsJsonObject().getAsJsonArray("answers").get(0).getAsJsonObject();
        assertEquals(701, answer.get("referenceQuestionID").getAsInt());
        assertEquals("Mop the back aisle", answer.get("improvementAnswer").getAsString());
    }

    @Test
    public void submitWithAQuestionUnansweredNamesThatQuestion() throws Exception {
        Intent start = new Intent(app(), ActivityProcessEvalQuestionsLenexis.class).putExtra("evalDate", "2026-12-14")
                .putExtra("storeName", "Pune branch").putExtra("branchId", 502).putExtra("evaluationType", "ops");
        ActivityProcessEvalQuestionsLenexis questions = open(ActivityProcessEvalQuestionsLenexis.class, start);
        ListView options = questions.findViewById(R.id.listOptions);
        until(() -> options.getAdapter() != null);
        // Only question 1 is answered, so Submit on the last question reports question 2 and posts
        // nothing.
        options.getAdapter().getView(0, null, options).findViewById(R.id.radioOption).performClick();
        questions.findViewById(R.id.buttonNext).performClick();
        questions.findViewById(R.id.buttonSubmit).performClick();
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialogMsg) != null);
        String message = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogMsg)).getText().toString();
        assertTrue(message, message.endsWith("[2]"));
        assertEquals(0, server.list("auditResults").size());
    }

    /** The shell's evaluation menu, then the audit at that place in its list (operations, night, critical, process). */
    private static ActivityLenexisEval fromMenu(int audit) throws Exception {
        UjjivanDashboardActivity shell = openShell("lenexis");
        // Choosing the evaluation menu opens a list dialog of audits. The item at the given
        // position is clicked to start that audit's screen.
        shell.onMenuSelected(UjjivanDashboardActivity.MENU_EVALUATION);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, audit, audit);
        return open(ActivityLenexisEval.class, nextScreen(shell));
    }

    /** Picks the date the picker opens on (today). */
    private static void pickToday(ActivityLenexisEval eval) {
        // The picker opens on today, and confirming it sets the date without choosing a day.
        eval.findViewById(R.id.button_select_date).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Searches and picks the store, the manager present (supervisor) and the restaurant manager. */
    private static void fillIn(ActivityLenexisEval eval) throws Exception {
        // Each field must be picked from its suggestions, because typing alone does not select, as
        // the store check test shows.
        pick(eval, R.id.SearchName, "Pune", "Pune branch");
        pick(eval, R.id.supervisorName, "mgr2001", "mgr2001");
        pick(eval, R.id.managerName, "cif1002", "cif1002");
    }

    /** Types into a search box and taps the first suggestion, which must be the one given. */
    private static void pick(ActivityLenexisEval eval, int box, String typed, String suggestion) throws Exception {
        AutoCompleteTextView field = eval.findViewById(box);
        field.setText(typed);
        // Suggestions arrive from the server asynchronously, so the test waits for a non-empty
        // adapter before checking the first one.
        until(() -> field.getAdapter() != null && field.getAdapter().getCount() > 0);
        assertEquals(suggestion, field.getAdapter().getItem(0));
        // The item click listener is called directly with position 0 instead of going through the
        // dropdown; settle then lets the pick's follow-up work finish.
        field.getOnItemClickListener().onItemClick(null, null, 0, 0);
        TestServer.settle();
    }

    /** Types into a search box; the suggestions it offers once the server has answered and the list is filtered. */
    private static List<String> suggestions(AutoCompleteTextView field, String typed) throws Exception {
        field.setText(typed);
        // One settle waits for the server reply and the sleep lets Android's filter, which runs on
        // its own thread, apply. The second settle lets the filtered results reach the adapter.
        TestServer.settle();
        Thread.sleep(300);
        TestServer.settle();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < field.getAdapter().getCount(); i++) shown.add(String.valueOf(field.getAdapter().getItem(i)));
        return shown;
    }

    /** Answers question 1 right ("Yes") and question 2 wrong ("No"), submits, and gives the result screen's data. */
    private static ModelEvaluationPreview answerAndSubmit(ActivityProcessEvalQuestionsLenexis questions) throws Exception {
        ListView options = questions.findViewById(R.id.listOptions);
        until(() -> options.getAdapter() != null);
        // Option 0 on question 1 is right and option 1 on question 2 is wrong, which gives the 10
        // marks the tests expect.
        options.getAdapter().getView(0, null, options).findViewById(R.id.radioOption).performClick();
        questions.findViewById(R.id.buttonNext).performClick();
        options.getAdapter().getView(1, null, options).findViewById(R.id.radioOption).performClick();
        questions.findViewById(R.id.buttonSubmit).performClick();
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive) != null);
        // Confirms the submission dialog; the next started screen must then be the post-submit one
        // carrying previewData.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        Intent done = nextScreen(questions);
        assertEquals(ActivityPostEvalSubmit.class.getName(), done.getComponent().getClassName());
        return (ModelEvaluationPreview) done.getSerializableExtra("previewData");
    }
}
