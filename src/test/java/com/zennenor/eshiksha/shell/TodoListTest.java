/*
 * Opens the to-do screen as if launched from sign-in, lays its list out by hand and checks what
 * each item opens. For the stub data, the list holds three items in a fixed order: the pending
 * course at 0, the completed course at 1 and the survey at 2. Each test works on a freshly opened
 * screen, so one test's taps do not affect the others.
 */
package com.zennenor.eshiksha.shell;

import static com.zennenor.eshiksha.shell.ShellSteps.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.view.CourseDetailsNewActivity;
import com.zennenor.eshiksha.view.SurveyQuestionActivity;
import com.zennenor.eshiksha.view.TODOListActivity;
import com.zennenor.eshiksha.view.UjjivanDashboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The to-do list: the user's pending courses and surveys, prioritised first; an item opens what it names. */
@RunWith(RobolectricTestRunner.class)
public class TodoListTest {
    private TODOListActivity todo;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.signIn("cif1001", "Learn@123");
        todo = open(TODOListActivity.class, new Intent(app(), TODOListActivity.class).putExtra("isLaunchFromLogin", true));
        list = todo.findViewById(R.id.recycleToDoList);
        // Measuring and laying the list out in a 1000 by 5000 area creates child views for all
        // three rows, so getChildAt can reach each of them.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
    }

    private String title(int position) {
        // Uses the child at that index, which matches the adapter position only while the list is
        // unscrolled.
        return ((TextView) list.getChildAt(position).findViewById(R.id.todoTitle)).getText().toString();
    }

    @Test
    public void pendingCourseOpensTheCoursePage() {
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Workplace safety", title(0));
        list.getChildAt(0).performClick();
        Intent next = nextScreen(todo);
        assertEquals(CourseDetailsNewActivity.class.getName(), screenName(next));
        // The course id travels as a String extra, so it is compared with the text 501.
        assertEquals("501", next.getStringExtra("CourseID"));
    }

    @Test
    public void surveyOpensItsQuestionsAndACompletedCourseOnlySaysSo() {
        list.getChildAt(2).performClick();
        assertEquals(SurveyQuestionActivity.class.getName(), screenName(nextScreen(todo)));

        assertEquals("Code of conduct", title(1));
        // A completed course opens no screen; it shows the message dialog with the completedCourse
        // text instead.
        list.getChildAt(1).performClick();
        assertEquals(text(R.string.completedCourse), message(alert()));
    }

    @Test
    public void skipGoesOnToTheDashboard() {
        // The skip action leaves the list and starts the dashboard shell.
        todo.findViewById(R.id.tv_skip_todo).performClick();
        assertEquals(UjjivanDashboardActivity.class.getName(), screenName(nextScreen(todo)));
    }
}
