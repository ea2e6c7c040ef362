/*
 * Covers the training-needs screens from both sides: a member nominating themselves through the
 * nomination dialog, and a supervisor approving a team member's request through the request
 * dialog. Member tests open the screen from the dashboard menu, pick a category and tick a course
 * row built straight from the dialog's spinner adapter, then save. The request dialog keeps asking
 * for layout every frame, so the supervisor tests pause the Choreographer and step the main looper
 * with frames rather than settle. tearDown unpauses it again. Results are checked both on screen
 * and in the records the test server holds.
 */
package com.zennenor.eshiksha.profile;

import static com.zennenor.eshiksha.profile.ProfileSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.dialog.SelfNominationDialog;
import com.zennenor.eshiksha.dialog.SupervisorRequestDialog;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.view.TnaEnrollmentActivity;
import com.zennenor.eshiksha.view.TniSupervisorActivity;
import com.zennenor.eshiksha.view.UjjivanDashboardActivity;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Training needs; I nominate myself, a supervisor approves the team's requests. */
@RunWith(RobolectricTestRunner.class)
public class TrainingNeedsTest {
    /**
     * Started fresh for each test; its tnaRequests and tnaCourseDetails lists are read and edited
     * directly.
     */
    private StubServer server;
    /**
     * Set by openRequest and kept in a field so the wait conditions passed to frames can read the
     * screen after that method returns.
     */
    private TniSupervisorActivity team;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    /** Frames unpaused again, as the other tests expect (Robolectric resets it between tests too). */
    @After
    public void tearDown() {
        ShadowChoreographer.setPaused(false);
    }

    private TnaEnrollmentActivity openTrainingNeeds() throws Exception {
        // The member account; each test signs in again from the dashboard.
        UjjivanDashboardActivity shell = openShell("cif1001", "Learn@123");
        tapMenu(shell, R.string.menu_tna);
        return follow(shell, TnaEnrollmentActivity.class);
    }

    /** Opens the nomination dialog, picks the category and ticks the course in its list, as the user does. */
    private Dialog nominate(TnaEnrollmentActivity needs, int category, int course) throws Exception {
        tap(needs.findViewById(R.id.buttonselfNomination));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails early if the tap opened some other dialog, before its views are used.
        assertTrue(dialog instanceof SelfNominationDialog);
        ((Spinner) dialog.findViewById(R.id.CategoriesSpinner)).setSelection(category);
        // Lets the category change load that category's courses before the course list is read.
        TestServer.settle();
        Spinner courses = dialog.findViewById(R.id.coursedetails_Spinner);
        // Builds the row for that position from the adapter without opening the spinner's
        // dropdown; ticking its checkbox is how a course gets chosen here.
        View row = courses.getAdapter().getView(course, null, courses);
        ((CheckBox) row.findViewById(R.id.text1)).setChecked(true);
        return dialog;
    }

    @Test
    public void iNominateMyselfForACourse() throws Exception {
        TnaEnrollmentActivity needs = openTrainingNeeds();
        // The member starts with no requests, so the empty message shows.
        assertEquals(View.VISIBLE, needs.findViewById(R.id.noEnrollment).getVisibility());

        // category 1 is Technical; its first course is "Advanced Excel for branch reports"
        Dialog dialog = nominate(needs, 1, 1);
        tap(dialog.findViewById(R.id.saveButton));
        // A save that goes through dismisses the dialog.
        assertFalse(dialog.isShowing());

        RecyclerView requests = needs.findViewById(R.id.recyclerEnrollmentList);
        assertEquals(1, requests.getAdapter().getItemCount());
        // The new request is listed with its course name and the status "Pending".
        assertEquals("Advanced Excel for branch reports", rowText(requests, 0, R.id.course_details));
        assertEquals("Pending", rowText(requests, 0, R.id.request_status));
    }

    @Test
    public void aChosenCourseWithBracketsInItsNameCanBeTakenOffAgain() throws Exception {
        // Adds a third Technical course whose name has brackets; in the Technical list it comes at
        // position 3, after the first two rows.
        server.list("tnaCourseDetails").add(StubServer.json("id", 5, "courseDetails", "Excel (advanced)", "categoryType", "Technical", "grade", "B"));
        TnaEnrollmentActivity needs = openTrainingNeeds();
        Dialog dialog = nominate(needs, 1, 3);
        ChipGroup chips = dialog.findViewById(R.id.chipgroup);
        // Ticking a course adds one chip carrying its name.
        assertEquals(1, chips.getChildCount());
        assertEquals("Excel (advanced)", ((Chip) chips.getChildAt(0)).getText().toString());

        ((Chip) chips.getChildAt(0)).performCloseIconClick();
        assertEquals(0, chips.getChildCount());
        tap(dialog.findViewById(R.id.saveButton));
        // With the chip gone the save is refused, which shows removing the chip also unticked the
        // course.
        assertEquals("Please Select Course Details", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNominationAlreadyMadeIsNotMadeAgain() throws Exception {
        TnaEnrollmentActivity needs = openTrainingNeeds();
        // The first nomination is saved and closes its dialog.
        tap(nominate(needs, 1, 1).findViewById(R.id.saveButton));

        Dialog again = nominate(needs, 1, 1);
        tap(again.findViewById(R.id.saveButton));
        // The repeat nomination is refused, so its dialog stays open.
        assertTrue(again.isShowing());
        // The server still holds exactly one request for this user.
        assertEquals(1, StubServer.where(server.list("tnaRequests"), q -> "cif1001".equals(StubServer.str(q, "userId"))).size());
        tap(again.findViewById(R.id.cancelButton));
        // Cancelling leaves the single earlier request in the list.
        assertEquals(1, ((RecyclerView) needs.findViewById(R.id.recyclerEnrollmentList)).getAdapter().getItemCount());
    }

    /**
     * The request dialog's course list rebuilds its chips each time it is measured, which asks for another layout:
     * it lays itself out every frame. With the Choreographer unpaused, Robolectric runs each frame as soon as the
     * looper idles, so idle() (and settle()) never return while it shows. So frames are paused here and come only
     * as the clock moves; this runs them 16 ms at a time until the condition holds (bounded).
     */
    private static void frames(BooleanSupplier done) throws InterruptedException {
        // Each round checks the condition first, so it returns at once if it already holds.
        for (int i = 0; !done.getAsBoolean(); i++) {
            // At most 1000 rounds, so about 16 s of looper time and about 10 s of real time before
            // the test fails.
            if (i == 1000) fail("timed out waiting for the app");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // Real time lets work on other threads, such as server calls, finish and post its
            // results back to the main looper.
            Thread.sleep(10);
        }
    }

    /** As supervisor mgr2001: the team's requests (one row, Ravi Menon), whose row opens the request dialog. */
    private Dialog openRequest() throws Exception {
        // The supervisor account, whose team has one pending request.
        UjjivanDashboardActivity shell = openShell("mgr2001", "Manage@123");
        tapMenu(shell, R.string.menu_tni);
        team = follow(shell, TniSupervisorActivity.class);
        RecyclerView members = team.findViewById(R.id.recyclerRequestList);
        assertEquals(1, members.getAdapter().getItemCount());
        assertEquals("Ravi Menon", rowText(members, 0, R.id.userName));
        // The pause must come before the click that shows the dialog; from here on frames run only
        // when frames moves the clock, until tearDown unpauses them.
        ShadowChoreographer.setPaused(true);
        // Clicked with performClick and then waited for with frames, because the dialog this opens
        // keeps the looper from going idle.
        row(members, 0).findViewById(R.id.buttonaction).performClick();
        // Waits until the latest dialog is the request dialog and is showing.
        frames(() -> ShadowDialog.getLatestDialog() instanceof SupervisorRequestDialog && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void supervisorApprovesAMembersRequest() throws Exception {
        Dialog request = openRequest();
        // The member's name is read through the dialog window's decor view.
        assertEquals("Ravi Menon", text(request.getWindow().getDecorView(), R.id.userName));

        // the course the member asked for comes ticked; approving sends it
        request.findViewById(R.id.saveButton).performClick();
        // Done once the dialog is gone and the team list has emptied, which shows its empty
        // message.
        frames(() -> !request.isShowing() && team.findViewById(R.id.noEnrollment).getVisibility() == View.VISIBLE);
        assertEquals(string(R.string.request_approved), ShadowToast.getTextOfLatestToast());
        // The member's request record on the server is now "Approved".
        assertEquals("Approved", StubServer.str(server.find("tnaRequests", "userId", "cif1002"), "requestStatus"));
    }

    @Test
    public void theTickedCourseIsApprovedWhileAnotherCategoryIsShown() throws Exception {
        Dialog request = openRequest();

        // Technical (category 1) lists two courses; the member's course is a Behavioural one
        Spinner courses = request.findViewById(R.id.coursedetails_Spinner);
        ((Spinner) request.findViewById(R.id.CategoriesSpinner)).setSelection(1);
        // Three rows are the leading row plus Technical's two courses; waiting for that count
        // means the category switch has finished loading.
        frames(() -> courses.getAdapter().getCount() == 3);
        request.findViewById(R.id.saveButton).performClick();
        // The save is not refused, so the member's ticked course still counts while another
        // category is shown.
        assertFalse("Please Select Course Details".equals(ShadowToast.getTextOfLatestToast()));
        frames(() -> !request.isShowing() && team.findViewById(R.id.noEnrollment).getVisibility() == View.VISIBLE);
        // The approval reaches the server even though the ticked course's category was not the one
        // on screen.
        assertEquals("Approved", StubServer.str(server.find("tnaRequests", "userId", "cif1002"), "requestStatus"));
    }

    @Test
    public void approvingWithNoCourseTickedSendsNothing() throws Exception {
        Dialog request = openRequest();

        // untick the member's course (row 4 of the list: "All courses", then the four courses)
        Spinner courses = request.findViewById(R.id.coursedetails_Spinner);
        // Row 4 is the member's own course, the one that comes ticked.
        CheckBox asked = courses.getAdapter().getView(4, null, courses).findViewById(R.id.text1);
        assertEquals("Time management", asked.getText().toString());
        // Unticking it leaves no course chosen in any category.
        asked.setChecked(false);
        request.findViewById(R.id.saveButton).performClick();
        // The save is refused with the same toast that the nomination dialog shows.
        assertEquals("Please Select Course Details", ShadowToast.getTextOfLatestToast());
        // a post would first show its progress dialog over this one
        assertTrue(request.isShowing());
        assertSame(request, ShadowDialog.getLatestDialog());
    }
}
