/*
 * Each test starts the stub server and signs in, then opens a course page through CoursePageSteps
 * and checks what the server's course data produce. Course 501 is in progress with eight modules
 * and every task tile, 502 is built of sections, 504 can be enrolled in, and 801 is a development
 * plan. Tests that leave the page mostly check the started intent's target and extras without
 * running the next screen. The exceptions are tests where the next screen itself is under test.
 * The server field lets a test change stored records before a page loads, or inspect what the app
 * posted.
 */
package com.zennenor.eshiksha.coursepage;

import static com.zennenor.eshiksha.coursepage.CoursePageSteps.alert;
import static com.zennenor.eshiksha.coursepage.CoursePageSteps.module;
import static com.zennenor.eshiksha.coursepage.CoursePageSteps.nextScreen;
import static com.zennenor.eshiksha.coursepage.CoursePageSteps.openCourse;
import static com.zennenor.eshiksha.coursepage.CoursePageSteps.text;
import static com.zennenor.eshiksha.coursepage.CoursePageSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelCourseDetails;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.view.ActivityOnlineDocsOpener;
import com.zennenor.eshiksha.view.ActivityOpenAI;
import com.zennenor.eshiksha.view.AllCoursesActivity;
import com.zennenor.eshiksha.view.AssessmentDetailsActivity;
import com.zennenor.eshiksha.view.CourseDetailsNewActivity;
import com.zennenor.eshiksha.view.DiscussionActivity;
import com.zennenor.eshiksha.view.OpenMediaActivity;
import com.zennenor.eshiksha.view.fragment.FragmentCourseDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Open a course page from a course list and use what it offers. */
@RunWith(RobolectricTestRunner.class)
public class CoursePageTest {
    /**
     * Kept so that tests can edit records before opening a page and read back what the app stored.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn("cif1001", "Learn@123");
    }

    @Test
    public void coursePageShowsTheCourseItsTasksAndModules() {
        CourseDetailsNewActivity page = openCourse(501, "Workplace safety", "SAF-101");

        assertEquals("SAF-101", text(page, R.id.courseCode));
        assertEquals("In Progress", text(page, R.id.course_status));
        assertEquals(8, ((RecyclerView) page.findViewById(R.id.recyclerModuleList)).getAdapter().getItemCount());
        for (int tile : new int[] {R.id.layout_pre_ass, R.id.layout_ass, R.id.layout_adaptive_learning, R.id.layout_feedback,
                R.id.layout_ojt, R.id.layout_managereval, R.id.layout_certificate, R.id.layout_assignment}) {
            assertEquals(View.VISIBLE, page.findViewById(tile).getVisibility());
        }
        // Read from a static field that is set as the page loads, not from any view.
        assertTrue(FragmentCourseDetails.assessmentResultConfig.getIsShowPreAssResult());

        page.findViewById(R.id.buttonPreAssessment).performClick();
        // nextScreen removes each started intent, so each later click's intent is checked on its
        // own.
        Intent preAssessment = nextScreen(page);
        assertEquals(AssessmentDetailsActivity.class.getName(), preAssessment.getComponent().getClassName());
        // The page itself received the course id as an int, but the pre-assessment screen gets it
        // as a string.
        assertEquals("501", preAssessment.getStringExtra("CourseId"));
        assertTrue(preAssessment.getBooleanExtra("isPreAssessment", false));

        page.findViewById(R.id.discussionForum).performClick();
        // Only the discussion intent's int CourseID is checked, not its target class.
        assertEquals(501, nextScreen(page).getIntExtra("CourseID", 0));
        page.findViewById(R.id.buttonAI).performClick();
        assertEquals(ActivityOpenAI.class.getName(), nextScreen(page).getComponent().getClassName());
    }

    @Test
    public void theCourseOfAPageComesBackWhole() {
        CourseDetailsNewActivity page = openCourse(501, "Workplace safety", "SAF-101");
        // The course details travel in the fragment's arguments under the key courseDetails.
        Bundle args = page.getSupportFragmentManager().findFragmentById(R.id.courseContainer).getArguments();
        ModelCourseDetails shown = args.getParcelable("courseDetails");
        // the page's state as Android keeps it while the app is in the background: written to a Parcel and read back
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(args);
        // Rewinding to position 0 is needed before reading back what was just written.
        parcel.setDataPosition(0);
        // The class loader lets the Bundle find ModelCourseDetails when it unparcels the entry.
        ModelCourseDetails kept = parcel.readBundle(ModelCourseDetails.class.getClassLoader()).getParcelable("courseDetails");
        parcel.recycle();

        // Each field compared here has to survive ModelCourseDetails' write and read. A field that
        // is not written, or read in a different order, shows up as a mismatch.
        assertEquals(shown.getCourseId(), kept.getCourseId());
        assertEquals(shown.getTitle(), kept.getTitle());
        assertEquals(shown.getCode(), kept.getCode());
        assertEquals(shown.getStatus(), kept.getStatus());
        assertEquals(shown.getManagerEvalStatus(), kept.getManagerEvalStatus());
        // Only the number of modules is compared, not their contents.
        assertEquals(shown.getModulesList().size(), kept.getModulesList().size());
        assertEquals(shown.getExpiryMessage(), kept.getExpiryMessage());
    }

    @Test
    public void aCourseOfMyCoursesOpensItsPage() throws Exception {
        Intent myCourses = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AllCoursesActivity.class)
                .putExtra("PageTitle", string(R.string.my_courses_page_title)).putExtra("isTab", "Yes");
        AllCoursesActivity courses = org.robolectric.Robolectric.buildActivity(AllCoursesActivity.class, myCourses).setup().get();
        // The in-progress filter leaves three courses in the list.
        courses.findViewById(R.id.inprogressText).performClick();
        RecyclerView list = courses.findViewById(R.id.recyclerCourses);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        for (int i = 0; i < 3; i++) {
            list.scrollToPosition(i);
            // The empty wait only drains the looper, so the scrolled-to row is laid out and its
            // view holder is not null.
            until(() -> true);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Clicks only the row titled Workplace safety; the loop still visits all three rows.
            if ("Workplace safety".contentEquals(((TextView) row.findViewById(R.id.courseTitle)).getText())) row.performClick();
        }

        // follow checks that the click started the course page, then builds the page from that
        // intent.
        CourseDetailsNewActivity page = CoursePageSteps.follow(courses, CourseDetailsNewActivity.class);
        until(() -> page.findViewById(R.id.courseTitleText) != null && "Workplace safety".contentEquals(text(page, R.id.courseTitleText)));
        assertEquals(8, ((RecyclerView) page.findViewById(R.id.recyclerModuleList)).getAdapter().getItemCount());
    }

    @Test
    public void aClassroomModuleNotDoneYetIsHighlightedAsTheNextStep() {
        CourseDetailsNewActivity page = openCourse(502, "Customer service basics", "CS-201");

        // The next-step highlight is any animation set on the module's card.
        assertTrue(module(page, "Classroom day").findViewById(R.id.cardCourseModule).getAnimation() != null);
    }

    @Test
    public void unfinishedModulesKeepTheAssessmentAndCertificateClosed() {
        CourseDetailsNewActivity page = openCourse(501, "Workplace safety", "SAF-101");

        page.findViewById(R.id.buttonCertificate).performClick();
        assertEquals(string(R.string.completeallCourse), ((TextView) alert().findViewById(R.id.dialogMsg)).getText().toString());
        // Dismissing the first message lets alert() wait for the one the assessment tap shows.
        CoursePageSteps.pressPositive();
        page.findViewById(R.id.buttonAssessment).performClick();
        assertEquals(string(R.string.completeallCourse), ((TextView) alert().findViewById(R.id.dialogMsg)).getText().toString());
        // Neither tap started a screen; both only showed the complete-all message.
        assertEquals(null, org.robolectric.Shadows.shadowOf(page).peekNextStartedActivity());
    }

    @Test
    public void additionalResourceOpensInTheDocumentViewer() {
        CourseDetailsNewActivity page = openCourse(501, "Workplace safety", "SAF-101");

        page.findViewById(R.id.additional_resources).performClick();
        Intent viewer = nextScreen(page);
        assertEquals(OpenMediaActivity.class.getName(), viewer.getComponent().getClassName());
        assertTrue(viewer.getBooleanExtra("AdditionalResoures", false));
        // The resource path is built on the stub server's base URL.
        assertEquals(server.url() + "/assets/courses/resources/safety_checklist.pdf", viewer.getStringExtra("OnLinePath"));
        // the document viewer that the settings name (at this machine)
        OpenMediaActivity media = Robolectric.buildActivity(OpenMediaActivity.class, viewer).setup().get();
        // The last URL passed to the web view's loadUrl.
        String loaded = org.robolectric.Shadows.shadowOf((WebView) media.findViewById(R.id.pdfwebView)).getLastLoadedUrl();
        // The loaded URL doubles as the failure message.
        assertTrue(loaded, loaded.startsWith(ActivityOnlineDocsOpener.DOC_VIEWER_URL));
    }

    @Test
    public void longPressOnAModuleShowsItsTopics() {
        CourseDetailsNewActivity page = openCourse(501, "Workplace safety", "SAF-101");

        // A long press, not a tap, opens the topics dialog. The wait needs the chip group to exist
        // and to hold three chips.
        module(page, "Safety basics").performLongClick();
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.chipgroup) != null
                && ((ChipGroup) ShadowDialog.getLatestDialog().findViewById(R.id.chipgroup)).getChildCount() == 3);
        ChipGroup topics = ShadowDialog.getLatestDialog().findViewById(R.id.chipgroup);
        // Only the first of the three chips is checked by its text.
        assertEquals("Hazard types", ((TextView) topics.getChildAt(0)).getText().toString());
    }

    @Test
    public void aCourseOfSectionsListsTheirModules() {
        CourseDetailsNewActivity page = openCourse(502, "Customer service basics", "CS-201");

        assertEquals(View.VISIBLE, page.findViewById(R.id.expandableModuleList).getVisibility());
        // Course 502's modules sit in one section, which is one group of the expandable list.
        assertEquals(1, ((android.widget.ExpandableListView) page.findViewById(R.id.expandableModuleList)).getExpandableListAdapter().getGroupCount());
        // Course progress for this course is 0.
        assertEquals(0, ((ProgressBar) page.findViewById(R.id.courseProgress)).getProgress());
    }

    @Test
    public void aCatalogueCourseIsEnrolledFromItsPage() {
        CourseDetailsNewActivity page = openCourse(504, "Coaching your team", "LD-301");
        assertEquals(View.VISIBLE, page.findViewById(R.id.enrollButton).getVisibility());

        page.findViewById(R.id.enrollButton).performClick();
        // The enrolled button shows only after the server answers; by then the enroll button is
        // gone.
        until(() -> page.findViewById(R.id.enrolledButton).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.enrollButton).getVisibility());
        // StubServer.first returns null when no enrollment matches, so this proves the server
        // stored one for course 504 and this learner.
        assertTrue(StubServer.first(server.list("enrollments"), e -> StubServer.num(e, "courseId") == 504
                && "cif1001".equals(StubServer.str(e, "userId"))) != null);
    }

    @Test
    public void aDevelopmentPlanShowsItsFirstCourseOnThePlanPage() {
        // dev_plan makes the page a plan page; none of the course-type or enrolment extras of
        // openCourse are sent.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CourseDetailsNewActivity.class)
                .putExtra("dev_plan", true).putExtra("CourseId", 801).putExtra("CourseCode", "DP-801")
                .putExtra("CourseTitle", "New manager plan").putExtra("CourseDescription", "");
        CourseDetailsNewActivity page = org.robolectric.Robolectric.buildActivity(CourseDetailsNewActivity.class, intent).setup().get();

        // the plan's course page sits in the plan page, under the plan's own title
        until(() -> "Giving feedback".equals(planCourseTitle(page)));
        // The outer title stays the plan's own, and the plan lists three courses.
        assertEquals("New manager plan", text(page, R.id.courseTitleText));
        assertEquals(3, ((RecyclerView) page.findViewById(R.id.recyclerCourseList)).getAdapter().getItemCount());
    }

    @Test
    public void aDevelopmentPlanWithoutADescriptionStillListsItsCourses() throws Exception {
        // Removing aboutPlan before the page opens makes the plan arrive without a description.
        server.find("developmentPlans", "id", 801).remove("aboutPlan");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CourseDetailsNewActivity.class)
                .putExtra("dev_plan", true).putExtra("CourseId", 801).putExtra("CourseCode", "DP-801")
                .putExtra("CourseTitle", "New manager plan").putExtra("CourseDescription", "");
        CourseDetailsNewActivity page = org.robolectric.Robolectric.buildActivity(CourseDetailsNewActivity.class, intent).setup().get();

        // settle waits without a condition. If the adapter is still null it counts as 0, so the
        // test fails on the count of 3 rather than throwing.
        TestServer.settle();
        RecyclerView courses = page.findViewById(R.id.recyclerCourseList);
        assertEquals(3, courses.getAdapter() == null ? 0 : courses.getAdapter().getItemCount());
    }

    /**
     * Returns null until the nested container and its title view exist, so the plan test's wait
     * can keep polling it.
     */
    private static String planCourseTitle(CourseDetailsNewActivity page) {
        View course = page.findViewById(R.id.courseContainer_dev);
        TextView title = course == null ? null : course.findViewById(R.id.courseTitleText);
        return title == null ? null : title.getText().toString();
    }

    private static String string(int id) {
        // The same text the screens show for this resource id.
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }
}
