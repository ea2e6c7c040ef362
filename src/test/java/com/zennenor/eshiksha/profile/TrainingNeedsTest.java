package com.zennenor.eshiksha.profile;

import static com.zennenor.eshiksha.profile.ProfileSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.dialog.SelfNominationDialog;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.view.TnaEnrollmentActivity;
import com.zennenor.eshiksha.view.UjjivanDashboardActivity;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job: training needs; I nominate myself, a supervisor approves the team's requests. */
@RunWith(RobolectricTestRunner.class)
public class TrainingNeedsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    private TnaEnrollmentActivity openTrainingNeeds() throws Exception {
        UjjivanDashboardActivity shell = openShell("cif1001", "Learn@123");
        tapMenu(shell, R.string.menu_tna);
        return follow(shell, TnaEnrollmentActivity.class);
    }

    /** Opens the nomination dialog, picks the category and ticks the course in its list, as the user does. */
    private Dialog nominate(TnaEnrollmentActivity needs, int category, int course) throws Exception {
        tap(needs.findViewById(R.id.buttonselfNomination));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SelfNominationDialog);
        ((Spinner) dialog.findViewById(R.id.CategoriesSpinner)).setSelection(category);
        TestServer.settle();
        Spinner courses = dialog.findViewById(R.id.coursedetails_Spinner);
        View row = courses.getAdapter().getView(course, null, courses);
        ((CheckBox) row.findViewById(R.id.text1)).setChecked(true);
        return dialog;
    }

    @Test
    public void iNominateMyselfForACourse() throws Exception {
        TnaEnrollmentActivity needs = openTrainingNeeds();
        assertEquals(View.VISIBLE, needs.findViewById(R.id.noEnrollment).getVisibility());

        // category 1 is Technical; its first course is "Advanced Excel for branch reports"
        Dialog dialog = nominate(needs, 1, 1);
        tap(dialog.findViewById(R.id.saveButton));
        assertFalse(dialog.isShowing());

        RecyclerView requests = needs.findViewById(R.id.recyclerEnrollmentList);
        assertEquals(1, requests.getAdapter().getItemCount());
        assertEquals("Advanced Excel for branch reports", rowText(requests, 0, R.id.course_details));
        assertEquals("Pending", rowText(requests, 0, R.id.request_status));
    }

    @Test
    public void aNominationAlreadyMadeIsNotMadeAgain() throws Exception {
        TnaEnrollmentActivity needs = openTrainingNeeds();
        tap(nominate(needs, 1, 1).findViewById(R.id.saveButton));

        Dialog again = nominate(needs, 1, 1);
        tap(again.findViewById(R.id.saveButton));
        assertTrue(again.isShowing());
        assertEquals(1, StubServer.where(server.list("tnaRequests"), q -> "cif1001".equals(StubServer.str(q, "userId"))).size());
        tap(again.findViewById(R.id.cancelButton));
        assertEquals(1, ((RecyclerView) needs.findViewById(R.id.recyclerEnrollmentList)).getAdapter().getItemCount());
    }
}
