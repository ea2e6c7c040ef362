/*
 * Starts the stub server, signs in and opens the AI screen for course 501, with the course id
 * passed as a string extra. It then waits for the expandable list to get its adapter and checks
 * the fourth question's group row and its single answer row. The text helper reads one TextView
 * out of a row that the adapter has inflated.
 */
package com.zennenor.eshiksha.assess;

import static com.zennenor.eshiksha.assess.AssessSteps.open;
import static com.zennenor.eshiksha.assess.AssessSteps.until;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.view.ActivityOpenAI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The AI questions of course 501, as the course page's AI button opens them; answers follow the learner's attempts. */
@RunWith(RobolectricTestRunner.class)
public class OpenAiTest {

    @Test
    public void answersQuestionsAboutTheCourse() throws Exception {
        TestServer.start();
        TestServer.signIn("cif1001", "Learn@123");
        ActivityOpenAI ai = open(ActivityOpenAI.class, new Intent().putExtra("CourseID", "501"));
        ExpandableListView list = ai.findViewById(R.id.expandableListViewSample);
        // The adapter may not be set right after the screen opens, so reading it before this wait
        // could give null.
        until(() -> list.getExpandableListAdapter() != null);
        ExpandableListAdapter questions = list.getExpandableListAdapter();
        assertEquals(4, questions.getGroupCount());
        // Group index 3 is the fourth question. Passing no view to reuse makes the adapter inflate
        // a fresh row to read from.
        assertEquals("4. What do I need to pass the assessment?", text(questions.getGroupView(3, false, null, list), R.id.textOpenAiQuestion));
        // Child 0 of group 3 is that question's answer. Its figures include the attempts left,
        // which follow the signed-in learner's attempts on course 501.
        assertEquals("60% of 5 marks, in 10 minutes. You have 3 of 3 attempts left.",
                text(questions.getChildView(3, 0, true, null, list), R.id.textOpenAiAnswer));
    }

    /**
     * The cast is unchecked: a row without this id ends in a NullPointerException, and a
     * non-TextView ends in a ClassCastException.
     */
    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
