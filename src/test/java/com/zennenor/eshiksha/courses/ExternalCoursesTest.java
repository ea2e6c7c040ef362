/*
 * Reaches the external-courses screen the way a user does: it opens my courses, picks position 1
 * in the filter dialog's provider spinner, and follows the intent that choice starts. Each test
 * then works on that screen's list. Tapping a course opens either a browser view intent or the
 * course details screen, and the screen's own filter dialog narrows the list by provider or by
 * category. Choices made on the spinners run through selection listeners, so every setSelection is
 * followed by settle() before the next step.
 */
package com.zennenor.eshiksha.courses;

import static com.zennenor.eshiksha.courses.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelCourseCategory;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.view.AllCoursesActivity;
import com.zennenor.eshiksha.view.CourseDetailsNewActivity;
import com.zennenor.eshiksha.view.ExternalCoursesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;

/** External provider courses, reached from the course filter's provider choice: listed, filtered by provider, opened. */
@RunWith(RobolectricTestRunner.class)
public class ExternalCoursesTest {
    private ExternalCoursesActivity screen;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        signedIn();
        AllCoursesActivity myCourses = open(AllCoursesActivity.class, intent(AllCoursesActivity.class,
                "PageTitle", text(R.string.my_courses_page_title), "isTab", "Yes"));
        tap(myCourses.findViewById(R.id.filterCourses));
        ((Spinner) dialog().findViewById(R.id.providerSpinner)).setSelection(1);
        // Lets the selection's work finish; selecting position 1 alone starts the external screen,
        // with no Go tap.
        TestServer.settle();
        Intent external = next(myCourses);
        assertEquals(ExternalCoursesActivity.class.getName(), screenOf(external));
        screen = open(ExternalCoursesActivity.class, external);
        list = screen.findViewById(R.id.recyclerCourses);
    }

    @Test
    public void courseOfAProviderOpensInTheBrowser() throws Exception {
        // 10 rows at first, with Digital payments first.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("Digital payments", titles(list).get(0));

        tap(row(list, "Financial markets"));
        Intent browser = next(screen);
        // This course opens an ACTION_VIEW intent carrying the course's address as its data, so
        // screenOf would give the action rather than a class.
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://courses.example.org/coursera/financial-markets", browser.getDataString());
    }

    @Test
    public void udemyCourseOpensTheCoursePage() throws Exception {
        // This course opens the in-app details screen instead, with FromExternal set and course id
        // 901.
        tap(row(list, "Excel for analysts"));
        Intent course = next(screen);
        assertEquals(CourseDetailsNewActivity.class.getName(), screenOf(course));
        assertTrue(course.getBooleanExtra("FromExternal", false));
        assertEquals(901, course.getIntExtra("CourseId", 0));
    }

    @Test
    public void filterByProvider() throws Exception {
        tap(screen.findViewById(R.id.filterCourses));
        ((Spinner) dialog().findViewById(R.id.allProviderSpinner)).setSelection(2);
        TestServer.settle();
        tap(dialog().findViewById(R.id.goButton));
        assertEquals(new HashSet<>(Arrays.asList("Financial markets", "Leading teams", "Machine learning basics",
                "Project management", "Writing in English")), new HashSet<>(titles(list)));
    }

    @Test
    public void aChosenCategoryIsKeptWhenTheFilterIsOpenedAgain() throws Exception {
        tap(screen.findViewById(R.id.filterCourses));
        Spinner categories = dialog().findViewById(R.id.allCategoriesSpinner);
        for (int i = 0; i < categories.getAdapter().getCount(); i++) {
            // The category is found by its getCategory() text, not its position; the my-courses
            // filter test matches on getName() instead.
            if ("Technology".equals(((ModelCourseCategory) categories.getAdapter().getItem(i)).getCategory())) categories.setSelection(i);
        }
        // Lets the category selection's work finish before Go applies the filter.
        TestServer.settle();
        tap(dialog().findViewById(R.id.goButton));
        HashSet<String> technology = new HashSet<>(Arrays.asList("Machine learning basics", "Digital payments", "Python for everyone"));
        assertEquals(technology, new HashSet<>(titles(list)));

        // opened again and applied as it stands, the category is still Technology
        tap(screen.findViewById(R.id.filterCourses));
        // Go is pressed with nothing changed, so the list stays the same only if the dialog
        // reopens with Technology still selected.
        tap(dialog().findViewById(R.id.goButton));
        assertEquals(technology, new HashSet<>(titles(list)));
    }
}
