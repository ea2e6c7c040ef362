/*
 * Takes surveys from the hub's survey section: a timed flat survey answered question by question,
 * the same survey ending when its countdown runs out, a multiple-choice question, a branching
 * survey, and one already taken. pick taps an option's radio button, and result finds the user's
 * stored answers for a survey id in the server's data. The timed cases never run the countdown
 * service. They set CountdownTimerService.isFinished and send its broadcast by hand, and they
 * drive the screen's lifecycle through an ActivityController to check that the survey is sent
 * exactly once.
 */
package com.zennenor.eshiksha.social;

import static com.zennenor.eshiksha.social.SocialSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.service.CountdownTimerService;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.view.ActivityNestedQustions;
import com.zennenor.eshiksha.view.SurveyActivity;
import com.zennenor.eshiksha.view.SurveyQuestionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Surveys: flat and timed with their result graph, branching, already taken. */
@RunWith(RobolectricTestRunner.class)
public class SurveyTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    private SurveyActivity openSurveys() throws Exception {
        // Every test reaches the survey list through the hub's survey card.
        return tapAndOpen(openHub("cif1001", "Learn@123"), R.id.cardSurveySection, SurveyActivity.class);
    }

    private static void pick(ListView options, int option) {
        // getView builds the option's row from the adapter, and its radio button is tapped.
        options.getAdapter().getView(option, null, options).findViewById(R.id.radioOption).performClick();
    }

    /** The survey's result kept by the server for the user, or null. */
    private JsonObject result(int surveyId) {
        // Scans every stored result and returns the first whose userId and surveyId both match, or
        // null when none does.
        for (var e : server.obj("social").getAsJsonArray("surveyResults")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("userId").getAsString().equals("cif1001") && r.get("surveyId").getAsInt() == surveyId) return r;
        }
        return null;
    }

    @Test
    public void aTimedSurveyIsAnsweredAndItsResultGraphShown() throws Exception {
        SurveyActivity surveys = openSurveys();
        // Row 0 is the timed flat survey, stored under id 301.
        tapRow(surveys.findViewById(R.id.recyclerSurveyList), 0, 0);
        SurveyQuestionActivity survey = open(SurveyQuestionActivity.class, next(surveys, SurveyQuestionActivity.class));
        // Opening the survey starts the countdown service; the test reads the queued service
        // intent without running it.
        Intent timer = shadowOf(survey.getApplication()).getNextStartedService();
        assertEquals(CountdownTimerService.class.getName(), timer.getComponent().getClassName());
        // The limit is passed in milliseconds: 10 × 60 × 1000 = 600000, ten minutes.
        assertEquals(10 * 60 * 1000, timer.getIntExtra("timeInMillis", 0));

        ListView options = survey.findViewById(R.id.listOptions);
        pick(options, 0);
        // Option 0 on question 1, then option 1 on question 2, with Next after each.
        survey.findViewById(R.id.buttonNext).performClick();
        pick(options, 1);
        survey.findViewById(R.id.buttonNext).performClick();
        ((TextView) survey.findViewById(R.id.surveySubjective)).setText("More role plays");
        // The third question is free text, typed before submitting.
        survey.findViewById(R.id.buttonSubmit).performClick();
        pressYes(alert());
        assertEquals(View.VISIBLE, survey.findViewById(R.id.layout_survey_success).getVisibility());
        // Answers are stored in question order.
        JsonArray answers = result(301).getAsJsonArray("answers");
        // The first answer's option id records the option picked on question 1.
        assertEquals(30111, answers.get(0).getAsJsonObject().getAsJsonArray("optionIds").get(0).getAsInt());
        // The free-text answer sits at index 2, as text rather than option ids.
        assertEquals("More role plays", answers.get(2).getAsJsonObject().get("text").getAsString());

        // The question-wise button starts another instance of the same activity, which shows the
        // graph.
        survey.findViewById(R.id.button_questionwise).performClick();
        SurveyQuestionActivity graph = open(SurveyQuestionActivity.class, next(survey, SurveyQuestionActivity.class));
        PieChart chart = graph.findViewById(R.id.pieChart);
        assertEquals(View.VISIBLE, chart.getVisibility());
        // One chart entry for each of the three options.
        assertEquals(3, chart.getData().getEntryCount());
        assertEquals("Very useful", chart.getData().getDataSet().getEntryForIndex(0).getLabel());
        // each slice as large as the option's count of results (with this one: 2, 1, 0)
        assertEquals(2f, chart.getData().getDataSet().getEntryForIndex(0).getY(), 0f);
        assertEquals(1f, chart.getData().getDataSet().getEntryForIndex(1).getY(), 0f);
        assertEquals(0f, chart.getData().getDataSet().getEntryForIndex(2).getY(), 0f);
    }

    @Test
    public void whenTheTimeRunsOutTheAnswersGivenSoFarAreSent() throws Exception {
        SurveyActivity surveys = openSurveys();
        tapRow(surveys.findViewById(R.id.recyclerSurveyList), 0, 0);
        // Built through a controller so the test can drive the lifecycle later.
        ActivityController<SurveyQuestionActivity> controller = Robolectric.buildActivity(SurveyQuestionActivity.class, next(surveys, SurveyQuestionActivity.class)).setup();
        TestServer.settle();
        SurveyQuestionActivity survey = controller.get();
        // the learner leaves the app for a moment and comes back while the countdown runs
        controller.pause().resume();
        // Only question 1 is answered, with its third option.
        pick(survey.findViewById(R.id.listOptions), 2);

        // the countdown service marks the end and tells the screen
        CountdownTimerService.isFinished = true;
        // setPackage keeps the broadcast within the app; the screen receives isFinished and
        // submits the answers given so far.
        survey.sendBroadcast(new Intent(CountdownTimerService.COUNTDOWN_BR).setPackage(survey.getPackageName()).putExtra("isFinished", true));
        TestServer.settle();
        assertEquals(View.VISIBLE, survey.findViewById(R.id.layout_survey_success).getVisibility());
        JsonArray answers = result(301).getAsJsonArray("answers");
        // The picked option's id is sent for question 1, and question 2 is sent with an empty list
        // of option ids.
        assertEquals(30113, answers.get(0).getAsJsonObject().getAsJsonArray("optionIds").get(0).getAsInt());
        assertEquals(0, answers.get(1).getAsJsonObject().getAsJsonArray("optionIds").size());

        // the user leaves and comes back: the sent survey stays shown and is not sent again
        int results = server.obj("social").getAsJsonArray("surveyResults").size();
        // Runs a full stop and restart cycle; the stored count from before is then compared.
        controller.pause().stop().restart().start().resume();
        TestServer.settle();
        // Coming back does not close the screen.
        assertFalse(survey.isFinishing());
        assertEquals(View.VISIBLE, survey.findViewById(R.id.layout_survey_success).getVisibility());
        assertEquals(results, server.obj("social").getAsJsonArray("surveyResults").size());
    }

    @Test
    public void aMultipleChoiceQuestionSendsAnOptionStillChecked() throws Exception {
        // Makes question 2 multi-select in the served data before the survey opens, so its options
        // show check boxes.
        server.obj("social").getAsJsonArray("surveys").get(0).getAsJsonObject().getAsJsonArray("questions")
                .get(1).getAsJsonObject().addProperty("optionType", "MultiSelection");
        SurveyActivity surveys = openSurveys();
        tapRow(surveys.findViewById(R.id.recyclerSurveyList), 0, 0);
        SurveyQuestionActivity survey = open(SurveyQuestionActivity.class, next(surveys, SurveyQuestionActivity.class));
        ListView options = survey.findViewById(R.id.listOptions);
        pick(options, 0);
        survey.findViewById(R.id.buttonNext).performClick();
        // "Examples" and "Exercises" checked, then "Exercises" unchecked again
        options.getAdapter().getView(0, null, options).findViewById(R.id.checkOption).performClick();
        options.getAdapter().getView(1, null, options).findViewById(R.id.checkOption).performClick();
        options.getAdapter().getView(1, null, options).findViewById(R.id.checkOption).performClick();
        // Checking 0, checking 1 and unchecking 1 leaves only option 0 checked, so the first sent
        // id for question 2 is that option's.
        survey.findViewById(R.id.buttonNext).performClick();
        ((TextView) survey.findViewById(R.id.surveySubjective)).setText("More role plays");
        survey.findViewById(R.id.buttonSubmit).performClick();
        pressYes(alert());

        assertEquals(View.VISIBLE, survey.findViewById(R.id.layout_survey_success).getVisibility());
        JsonArray answers = result(301).getAsJsonArray("answers");
        assertEquals(30121, answers.get(1).getAsJsonObject().getAsJsonArray("optionIds").get(0).getAsInt());
    }

    @Test
    public void aBranchingSurveyAsksTheQuestionTheChosenOptionLeadsTo() throws Exception {
        SurveyActivity surveys = openSurveys();
        // Row 1 is the branching survey, which opens in ActivityNestedQustions under id 302.
        tapRow(surveys.findViewById(R.id.recyclerSurveyList), 1, 0);
        ActivityNestedQustions survey = open(ActivityNestedQustions.class, next(surveys, ActivityNestedQustions.class));
        TextView question = survey.findViewById(R.id.mQuestionText);
        assertEquals("Do you lead a team today?", question.getText().toString());
        assertEquals("1", ((TextView) survey.findViewById(R.id.mQuestionNumber)).getText().toString());

        // Option 1 of the first question leads to a different follow-up question.
        pick(survey.findViewById(R.id.mListOptions), 1);
        survey.findViewById(R.id.mButtonNext).performClick();
        TestServer.settle();
        // The follow-up is shown as question 2.
        assertEquals("Would you like to lead a team?", question.getText().toString());
        assertEquals("2", ((TextView) survey.findViewById(R.id.mQuestionNumber)).getText().toString());
        // Submit shows because this is the last question on the chosen branch.
        assertEquals(View.VISIBLE, survey.findViewById(R.id.mButtonSubmit).getVisibility());

        pick(survey.findViewById(R.id.mListOptions), 0);
        // Here submitting needs no confirmation dialog; settle lets the request finish.
        survey.findViewById(R.id.mButtonSubmit).performClick();
        TestServer.settle();
        assertEquals(View.VISIBLE, survey.findViewById(R.id.layoutSurveySuccess).getVisibility());
        // Two answers are sent, one for each question actually asked.
        assertEquals(2, result(302).getAsJsonArray("answers").size());
    }

    @Test
    public void aBranchingSurveyPausedAndResumedIsSentOnceWhenTheTimeRunsOut() throws Exception {
        SurveyActivity surveys = openSurveys();
        tapRow(surveys.findViewById(R.id.recyclerSurveyList), 1, 0);
        ActivityController<ActivityNestedQustions> screen = Robolectric.buildActivity(ActivityNestedQustions.class,
                next(surveys, ActivityNestedQustions.class)).setup();
        TestServer.settle();
        // The learner leaves the app for a moment and comes back while the countdown runs.
        screen.pause().resume();
        ActivityNestedQustions survey = screen.get();
        // The second option is picked, but nothing is submitted by hand.
        pick(survey.findViewById(R.id.mListOptions), 1);

        // The static isFinished flag is not set before this broadcast; the extra alone makes the
        // screen submit.
        survey.sendBroadcast(new Intent(CountdownTimerService.COUNTDOWN_BR).setPackage(survey.getPackageName()).putExtra("isFinished", true));
        TestServer.settle();
        // Counts the submit requests in the server's log: exactly one.
        assertEquals(1, server.log.stream().filter(call -> call.startsWith("POST /api/v1/SurveyManagement/SubmitNestedSurvey")).count());
        assertEquals(View.VISIBLE, survey.findViewById(R.id.layoutSurveySuccess).getVisibility());

        // the countdown has ended; leaving and coming back does not send the survey again
        CountdownTimerService.isFinished = true;
        // The pause and resume happen after isFinished is set to true.
        screen.pause().resume();
        TestServer.settle();
        // The count stays at one, so no second request is sent.
        assertEquals(1, server.log.stream().filter(call -> call.startsWith("POST /api/v1/SurveyManagement/SubmitNestedSurvey")).count());
        assertFalse(survey.isFinishing());
    }

    @Test
    public void aSurveyAlreadyTakenDoesNotOpenAgain() throws Exception {
        SurveyActivity surveys = openSurveys();
        RecyclerView list = surveys.findViewById(R.id.recyclerSurveyList);
        // Row 2 is a survey the user has already taken.
        assertEquals("Workplace safety pulse", rowText(list, 2, R.id.surveySubject));

        tapRow(list, 2, 0);
        // The tap shows the already-taken toast and starts no screen.
        assertEquals(text(R.string.err_check_survey_exist), toast());
        assertNull(shadowOf(surveys).getNextStartedActivity());
    }
}
