/*
 * Plays a quiz from the hub's quiz corner. openQuiz reaches a quiz's question screen, and answer
 * picks an option on the current question and presses Next. The tests cover the submit
 * confirmation, the review colours after submitting, the score the server stores, and the refusal
 * to submit while any question is unanswered.
 */
package com.zennenor.eshiksha.social;

import static com.zennenor.eshiksha.social.SocialSteps.*;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.view.ActivityQuizCorner;
import com.zennenor.eshiksha.view.SocialQuizQuestionsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The quiz corner: play a quiz, submit it, see the answers. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    /** Picks the option of the question on screen and goes on (Next), or stays on the last one. */
    private static void answer(SocialQuizQuestionsActivity quiz, int option) {
        // getView builds the row for the option from the adapter, and tapping its radio button
        // records the choice.
        ListView options = quiz.findViewById(R.id.mListOptions);
        options.getAdapter().getView(option, null, options).findViewById(R.id.radioOption).performClick();
        quiz.findViewById(R.id.mButtonNext).performClick();
    }

    /**
     * Also asserts the first quiz's title, so every test fails early if the quiz list is not
     * served as expected.
     */
    private SocialQuizQuestionsActivity openQuiz(int row) throws Exception {
        ActivityQuizCorner corner = tapAndOpen(openHub("cif1001", "Learn@123"), R.id.cardQuizCorner, ActivityQuizCorner.class);
        RecyclerView quizzes = corner.findViewById(R.id.recycleQuizList);
        assertEquals("Product basics", rowText(quizzes, 0, R.id.quizTitle));
        // The row index picks the quiz; the tap targets its title card.
        tapRow(quizzes, row, R.id.cardQuizTitle);
        return open(SocialQuizQuestionsActivity.class, next(corner, SocialQuizQuestionsActivity.class));
    }

    @Test
    public void aQuizIsPlayedSubmittedAndItsAnswersShown() throws Exception {
        SocialQuizQuestionsActivity quiz = openQuiz(0);
        // Answers the three questions with options 0, 1 and 0.
        answer(quiz, 0);
        answer(quiz, 1);
        answer(quiz, 0);
        quiz.findViewById(R.id.mButtonSubmit).performClick();
        pressYes(alert());
        // After Yes, the success layout shows on the same screen.
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.layoutQuizSuccess).getVisibility());

        // Review is started from the success layout; settle lets it load.
        quiz.findViewById(R.id.mButtonReviewQuiz).performClick();
        TestServer.settle();
        ListView review = quiz.findViewById(R.id.mListOptions);
        CardView right = review.getAdapter().getView(0, null, review).findViewById(R.id.cardContainer);
        // In review, the first question's option 0 card is green, marking it right.
        assertEquals(ContextCompat.getColor(quiz, R.color.review_green), right.getCardBackgroundColor().getDefaultColor());
        // Next moves the review to the second question.
        quiz.findViewById(R.id.mButtonNext).performClick();
        CardView wrongPick = review.getAdapter().getView(1, null, review).findViewById(R.id.cardContainer);
        // Option 1, picked there, is red, marking it wrong.
        assertEquals(ContextCompat.getColor(quiz, R.color.review_red), wrongPick.getCardBackgroundColor().getDefaultColor());
    }

    @Test
    public void theScoreCountsTheMarksOfTheQuestionsAnsweredRight() throws Exception {
        SocialQuizQuestionsActivity quiz = openQuiz(0);
        answer(quiz, 0);
        answer(quiz, 1);
        answer(quiz, 0);
        quiz.findViewById(R.id.mButtonSubmit).performClick();
        pressYes(alert());

        // The first stored result belongs to this submission.
        JsonObject result = server.obj("social").getAsJsonArray("quizResults").get(0).getAsJsonObject();
        assertEquals("cif1001", result.get("userId").getAsString());
        // Picks 0, 1 and 0 score 2 of 3: the first and third answers count, and the second, red in
        // review, does not.
        assertEquals(2, result.get("score").getAsInt());
        assertEquals(3, result.get("total").getAsInt());
    }

    @Test
    public void aQuizIsSubmittedOnlyWhenEveryQuestionIsAnswered() throws Exception {
        SocialQuizQuestionsActivity quiz = openQuiz(0);
        answer(quiz, 0);
        // Next is pressed again with no option picked, so at least one question stays unanswered.
        quiz.findViewById(R.id.mButtonNext).performClick();
        quiz.findViewById(R.id.mButtonSubmit).performClick();

        // Submit then shows the app's message dialog with the answer-all text, and nothing is
        // sent.
        assertEquals(text(R.string.answer_aii_question), ((android.widget.TextView) alert().findViewById(R.id.dialogMsg)).getText().toString());
        assertEquals(0, server.obj("social").getAsJsonArray("quizResults").size());
    }
}
