/*
 * Checks the career path screens against the stub server for user cif1001.
 * ActivityCompetencyManagement, opened from the shell menu, has a career tab
 * (CareerAdvancmentTabFragment) with recommended roles, dream roles and their courses. Its second
 * tab (YourJobRoleTabFragment) shows the user's job role, its competencies and their courses, and
 * ActivityRecommended shows the same role data. The career tab's more button opens a bottom sheet
 * whose two entries open the add-dream-role and view-positions dialogs, which fromSheet drives.
 * Some tests change the stub server's jobRoles, dreamRoles or configurableParameters before a
 * screen opens, so that screen loads the changed data.
 */
package com.zennenor.eshiksha.profile;

import static com.zennenor.eshiksha.profile.ProfileSteps.*;
import static com.zennenor.eshiksha.profile.TeamTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.dialog.AddDreamRolePositionDialog;
import com.zennenor.eshiksha.dialog.CareerViewPositionDialog;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.view.ActivityCompetencyManagement;
import com.zennenor.eshiksha.view.ActivityRecommended;
import com.zennenor.eshiksha.view.CourseDetailsNewActivity;
import com.zennenor.eshiksha.view.UjjivanDashboardActivity;
import com.zennenor.eshiksha.view.fragment.CareerAdvancementBottomSheet;
import com.zennenor.eshiksha.view.fragment.CareerAdvancmentTabFragment;
import com.zennenor.eshiksha.view.fragment.YourJobRoleTabFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.stream.IntStream;

/** Career path (my job role's competencies and courses, recommended roles, dream roles, positions, master test). */
@RunWith(RobolectricTestRunner.class)
public class CareerPathTest {
    /**
     * A fresh dashboard shell for each test, built in setUp after the stub server has started.
     */
    private UjjivanDashboardActivity shell;
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        shell = openShell("cif1001", "Learn@123");
    }

    /**
     * Looks up the tab's view on every call, so callers read the page that is attached at that
     * moment.
     */
    private View careerTab(ActivityCompetencyManagement career) {
        return page(career, CareerAdvancmentTabFragment.class).getView();
    }

    /** Opens the "more" sheet and taps one of its two entries. */
    private void fromSheet(ActivityCompetencyManagement career, int entry) throws Exception {
        tap(careerTab(career).findViewById(R.id.imageButtonMore));
        DialogFragment sheet = (DialogFragment) career.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CareerAdvancementBottomSheet).findFirst().get();
        tap(sheet.getView().findViewById(entry));
    }

    /** Types the role's name in the add-dream-role dialog, letter by letter, and picks the first match. */
    private void addDreamRole(ActivityCompetencyManagement career, String name) throws Exception {
        fromSheet(career, R.id.add_dream_role);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AddDreamRolePositionDialog);
        EditText search = dialog.findViewById(R.id.editText);
        // Sets each longer prefix in turn and settles after each one, so the work of each text
        // change finishes before the next; "Branch Manager" takes 14 setText calls, from "B" to
        // the full name.
        for (int i = 1; i <= name.length(); i++) {
            search.setText(name.substring(0, i));
            TestServer.settle();
        }
        ListView matches = dialog.findViewById(R.id.add_dream_list);
        // The typed name must be the first match, because that row is the one clicked next.
        assertEquals(name, matches.getAdapter().getItem(0));
        // performItemClick needs a row view, so one is built from the adapter for position 0 with
        // no recycled view.
        matches.performItemClick(matches.getAdapter().getView(0, null, matches), 0, 0);
        TestServer.settle();
    }

    private ActivityCompetencyManagement openCareer() throws Exception {
        tapMenu(shell, R.string.menu_career);
        return follow(shell, ActivityCompetencyManagement.class);
    }

    @Test
    public void recommendedRolesDreamRolesAndMasterTest() throws Exception {
        ActivityCompetencyManagement career = openCareer();
        RecyclerView recommended = careerTab(career).findViewById(R.id.recyclerrecommenedJobRole);
        // Two recommended roles and one seeded dream role exist before anything is added.
        assertEquals(2, recommended.getAdapter().getItemCount());
        assertEquals("Senior Relationship Manager", rowText(recommended, 0, R.id.dreamRole));
        RecyclerView dream = careerTab(career).findViewById(R.id.recyclerAddedDreamRolesList);
        assertEquals(1, dream.getAdapter().getItemCount());

        addDreamRole(career, "Branch Manager");
        // Looked up again after the dialog closes instead of reusing the earlier reference.
        dream = careerTab(career).findViewById(R.id.recyclerAddedDreamRolesList);
        assertEquals(2, dream.getAdapter().getItemCount());
        // The new dream role is appended after the seeded one, at index 1.
        assertEquals("Branch Manager", rowText(dream, 1, R.id.dreamRole));

        // the dream role's master test opens once its career courses are done
        tap(row(dream, 0));
        assertEquals("Advanced underwriting", text(careerTab(career), R.id.masterTestName));
        tap(careerTab(career).findViewById(R.id.testText));
        // The master test stays closed while the role's career courses are unfinished, which this
        // toast shows.
        assertEquals("Please complete below courses.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDreamRoleAlreadyAddedIsNotAddedAgain() throws Exception {
        ActivityCompetencyManagement career = openCareer();
        addDreamRole(career, "Senior Relationship Manager");
        RecyclerView dream = careerTab(career).findViewById(R.id.recyclerAddedDreamRolesList);
        // The count stays at one, because adding a name already among the dream roles leaves the
        // list unchanged.
        assertEquals(1, dream.getAdapter().getItemCount());
    }

    @Test
    public void theDreamRoleTappedAmongTheMatchesIsAdded() throws Exception {
        ActivityCompetencyManagement career = openCareer();
        fromSheet(career, R.id.add_dream_role);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText("S");
        TestServer.settle();
        // the roles holding an "s" whose words start with it
        ListView matches = dialog.findViewById(R.id.add_dream_list);
        // "S" matches two roles, and the first of them is the one clicked.
        assertEquals(2, matches.getAdapter().getCount());
        assertEquals("Customer Service Officer", matches.getAdapter().getItem(0));
        matches.performItemClick(matches.getAdapter().getView(0, null, matches), 0, 0);
        TestServer.settle();

        RecyclerView dream = careerTab(career).findViewById(R.id.recyclerAddedDreamRolesList);
        assertEquals(2, dream.getAdapter().getItemCount());
        assertEquals("Customer Service Officer", rowText(dream, 1, R.id.dreamRole));
    }

    @Test
    public void openPositions() throws Exception {
        ActivityCompetencyManagement career = openCareer();
        fromSheet(career, R.id.view_position);
        Dialog positions = ShadowDialog.getLatestDialog();
        assertTrue(positions instanceof CareerViewPositionDialog);
        RecyclerView list = positions.findViewById(R.id.view_position_list);
        // Three open positions; the first row shows its name and its number of openings as text.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Relationship Officer", rowText(list, 0, R.id.textPositionName));
        assertEquals("2", rowText(list, 0, R.id.textNoOfPosition));
    }

    @Test
    public void turningThePhoneWhileTheSheetIsOpen() throws Exception {
        // Builds the activity by hand from the started Intent, not through follow, so the
        // controller is kept for recreate.
        tapMenu(shell, R.string.menu_career);
        until(() -> shadowOf(shell).peekNextStartedActivity() != null);
        ActivityController<ActivityCompetencyManagement> controller =
                Robolectric.buildActivity(ActivityCompetencyManagement.class, shadowOf(shell).getNextStartedActivity()).setup();
        TestServer.settle();
        tap(careerTab(controller.get()).findViewById(R.id.imageButtonMore));

        // recreate builds a new activity instance, so controller.get() afterwards returns a
        // different object from the one whose sheet was opened.
        controller.recreate();
        TestServer.settle();
        ActivityCompetencyManagement career = controller.get();
        // The sheet that was open before recreation does not come back, yet the more button on the
        // new instance opens it again.
        assertTrue(career.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof CareerAdvancementBottomSheet));
        fromSheet(career, R.id.view_position);
        assertTrue(ShadowDialog.getLatestDialog() instanceof CareerViewPositionDialog);
    }

    /** A dream role with more courses than a screen shows, one without courses, and no enrolment configuration. */
    @Test
    public void careerCoursesOnReturnOnATapAndForADreamRoleWithoutCourses() throws Exception {
        // 501 to 524 inclusive gives 24 ids, more than one screen shows; Gson's add replaces any
        // courseIds already on job role 4.
        server.find("jobRoles", "id", 4).add("courseIds", StubServer.GSON.toJsonTree(IntStream.rangeClosed(501, 524).toArray()));
        // A second dream role for the user, job role 2, whose courseIds are emptied below; it
        // lands at index 1 of the dream list.
        server.list("dreamRoles").add(StubServer.json("userId", "cif1001", "jobRoleId", 2));
        server.find("jobRoles", "id", 2).add("courseIds", new JsonArray());
        // Even without the COURSE_ENROLL parameter, tapping a course row still opens course
        // details.
        server.list("configurableParameters").remove(server.find("configurableParameters", "code", "COURSE_ENROLL"));
        tapMenu(shell, R.string.menu_career);
        until(() -> shadowOf(shell).peekNextStartedActivity() != null);
        // Built by hand, as in the rotation test, so this controller can pause and resume the
        // activity.
        ActivityController<ActivityCompetencyManagement> controller =
                Robolectric.buildActivity(ActivityCompetencyManagement.class, shadowOf(shell).getNextStartedActivity()).setup();
        TestServer.settle();
        ActivityCompetencyManagement career = controller.get();
        RecyclerView courses = careerTab(career).findViewById(R.id.recyclerCourses);
        assertEquals(24, courses.getAdapter().getItemCount());
        // Pausing and resuming must leave 24 rows, not load a second set on top of them.
        controller.pause().resume();
        TestServer.settle();
        assertEquals(24, courses.getAdapter().getItemCount());

        tap(row(courses, 0));
        // getNextStartedActivity also removes the Intent, so it is read only once.
        assertEquals(CourseDetailsNewActivity.class.getName(), shadowOf(career).getNextStartedActivity().getComponent().getClassName());
        tap(row(careerTab(career).findViewById(R.id.recyclerAddedDreamRolesList), 1));
        // Read through the same reference as before, so the zero count means that view's adapter
        // was emptied when the role without courses was selected.
        assertEquals(0, courses.getAdapter().getItemCount());
    }

    @Test
    public void myJobRoleItsCompetenciesAndTheirCourses() throws Exception {
        ActivityCompetencyManagement career = openCareer();
        ((TabLayout) career.findViewById(R.id.tabLayout)).getTabAt(1).select();
        TestServer.settle();
        View role = page(career, YourJobRoleTabFragment.class).getView();
        assertEquals("Relationship Officer", text(role, R.id.jobRoletxt));
        RecyclerView skills = role.findViewById(R.id.recyclerSkill);
        assertEquals(2, skills.getAdapter().getItemCount());
        RecyclerView courses = role.findViewById(R.id.recyclerCourses);
        // Four courses are listed before any competency is chosen, and tapping competency 1
        // narrows the list to two.
        assertEquals(4, courses.getAdapter().getItemCount());

        tap(row(skills, 1));
        courses = role.findViewById(R.id.recyclerCourses);
        assertEquals(2, courses.getAdapter().getItemCount());
    }

    @Test
    public void aCompetencyWithoutCoursesShowsNoCourses() throws Exception {
        // Must run before the screen opens, because the change is in the stub server data that the
        // screen loads.
        withCompetencyWithoutCourses();
        ActivityCompetencyManagement career = openCareer();
        ((TabLayout) career.findViewById(R.id.tabLayout)).getTabAt(1).select();
        TestServer.settle();
        View role = page(career, YourJobRoleTabFragment.class).getView();
        // Row 2 is the competency added by withCompetencyWithoutCourses.
        tap(row(role.findViewById(R.id.recyclerSkill), 2));
        assertEquals(View.GONE, role.findViewById(R.id.recyclerCourses).getVisibility());
        // An empty course list hides the RecyclerView and shows the no-course text in its place.
        assertEquals(View.VISIBLE, role.findViewById(R.id.textNoCourse).getVisibility());
    }

    @Test
    public void recommendedCoursesOfMyJobRole() throws Exception {
        tapMenu(shell, R.string.menu_recommended);
        ActivityRecommended recommended = follow(shell, ActivityRecommended.class);
        // Shows the same role, competencies and courses as the job-role tab, reached from the
        // recommended menu entry.
        assertEquals("Relationship Officer", text(recommended, R.id.jobRoletxt));
        assertEquals(2, ((RecyclerView) recommended.findViewById(R.id.recyclerSkill)).getAdapter().getItemCount());
        assertEquals(4, ((RecyclerView) recommended.findViewById(R.id.recyclerCourses)).getAdapter().getItemCount());
    }

    @Test
    public void recommendedSkillWithoutCoursesShowsNoCourses() throws Exception {
        withCompetencyWithoutCourses();
        tapMenu(shell, R.string.menu_recommended);
        ActivityRecommended recommended = follow(shell, ActivityRecommended.class);
        tap(row(recommended.findViewById(R.id.recyclerSkill), 2));
        assertEquals(View.GONE, recommended.findViewById(R.id.recyclerCourses).getVisibility());
        assertEquals(View.VISIBLE, recommended.findViewById(R.id.textNoCourse).getVisibility());
    }

    /** A third competency of the user's job role (Relationship Officer) that has no courses yet. */
    private void withCompetencyWithoutCourses() {
        // Job role 1 is the user's; appending gives its competencies a third entry, at index 2,
        // with an empty courseIds array.
        server.find("jobRoles", "id", 1).getAsJsonArray("competencies")
                .add(StubServer.json("id", 13, "name", "Compliance", "performanceRating", "", "courseIds", new JsonArray()));
    }
}
