/*
 * Tests of the ProFAB product screens against a stub server that is started directly, with no
 * shared sign-in step. openCatalogue opens the dashboard, taps its card_survey tile, and opens the
 * started ActivityProfab. It then polls with until until both product rows are laid out, so
 * getChildAt(0) and getChildAt(1) are valid. Tests click row views and then poll until the
 * fragment in content_profab_frame and its ListViews' adapters are present. The server's
 * profabAccesses list counts the recorded product views.
 */
package com.zennenor.eshiksha.orgtools;

import static com.zennenor.eshiksha.orgtools.OrgSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import android.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelProductFeature;
import com.zennenor.eshiksha.profab.ActivityProfab;
import com.zennenor.eshiksha.profab.ActivityProfabProductDetails;
import com.zennenor.eshiksha.profab.FragmentProfabGroups;
import com.zennenor.eshiksha.profab.FragmentProfabSubGroup;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.view.UjjivanDashboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/** The ProFAB catalogue: from the home tile, view a product's details, and compare two products. */
@RunWith(RobolectricTestRunner.class)
public class ProfabTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The server is started here, and the shell is opened through openShell instead of a
        // shared signed-in step.
        server = TestServer.start();
    }

    private ActivityProfab openCatalogue() throws Exception {
        UjjivanDashboardActivity shell = openShell(null);
        shell.findViewById(R.id.card_survey).performClick();
        ActivityProfab catalogue = open(ActivityProfab.class, nextScreen(shell));
        // until polls the condition, waiting for the adapter to be set and exactly two child rows
        // to exist before any test indexes them.
        until(() -> products(catalogue).getAdapter() != null && products(catalogue).getChildCount() == 2);
        return catalogue;
    }

    private static RecyclerView products(ActivityProfab catalogue) {
        return catalogue.findViewById(R.id.recycleProfabProducts);
    }

    private static Fragment shown(ActivityProfab catalogue) {
        // ActivityProfab uses the framework android.app.Fragment, hence getFragmentManager rather
        // than the support manager.
        return catalogue.getFragmentManager().findFragmentById(R.id.content_profab_frame);
    }

    @Test
    public void tappingAProductShowsItsFeaturesBenefitsAndAdvantages() throws Exception {
        ActivityProfab catalogue = openCatalogue();
        // Clicking the second row's details card opens that product's groups fragment.
        products(catalogue).getChildAt(1).findViewById(R.id.cardProductDetails).performClick();
        // The wait covers both the fragment swap and the adapters of the advantages and features
        // lists, which are filled after the fragment appears.
        until(() -> shown(catalogue) instanceof FragmentProfabGroups
                && ((ListView) catalogue.findViewById(R.id.list_advantages)).getAdapter() != null
                && ((ListView) catalogue.findViewById(R.id.list_features)).getAdapter() != null);
        assertEquals("Smart Savings", ((TextView) catalogue.findViewById(R.id.productTitle)).getText().toString());
        assertEquals(2, ((ListView) catalogue.findViewById(R.id.list_features)).getAdapter().getCount());
        // Viewing one product's details records exactly one access.
        assertEquals(1, server.list("profabAccesses").size());
    }

    @Test
    public void tappingAPickedProductAgainUnpicksIt() throws Exception {
        ActivityProfab catalogue = openCatalogue();
        RadioButton first = products(catalogue).getChildAt(0).findViewById(R.id.radio_compare_products);
        View compare = catalogue.findViewById(R.id.button_compare_products);
        first.performClick();
        // A second click on the same radio button unchecks it, so it works as a toggle.
        first.performClick();
        assertFalse(first.isChecked());
        assertEquals(View.GONE, compare.getVisibility());
        products(catalogue).getChildAt(1).findViewById(R.id.radio_compare_products).performClick();
        // With only the second product picked, the compare button stays hidden, because comparing
        // needs two products picked.
        assertEquals(View.GONE, compare.getVisibility());
    }

    @Test
    public void comparingTwoProductsShowsBothSideBySide() throws Exception {
        ActivityProfab catalogue = openCatalogue();
        products(catalogue).getChildAt(0).findViewById(R.id.radio_compare_products).performClick();
        View compare = catalogue.findViewById(R.id.button_compare_products);
        assertEquals(View.GONE, compare.getVisibility());
        products(catalogue).getChildAt(1).findViewById(R.id.radio_compare_products).performClick();
        // The compare button appears only once a second product is picked.
        assertEquals(View.VISIBLE, compare.getVisibility());
        compare.performClick();
        until(() -> shown(catalogue) instanceof FragmentProfabSubGroup
                && ((ListView) catalogue.findViewById(R.id.list_features_one)).getAdapter() != null
                && ((ListView) catalogue.findViewById(R.id.list_features_two)).getAdapter() != null);
        // The products are shown in row order: the first row, Secure Term, in the first column and
        // Smart Savings in the second.
        assertEquals("Secure Term", ((TextView) catalogue.findViewById(R.id.prod_name_one)).getText().toString());
        assertEquals("Smart Savings", ((TextView) catalogue.findViewById(R.id.prod_name_two)).getText().toString());
        ListView two = catalogue.findViewById(R.id.list_features_two);
        assertEquals("Guaranteed return", ((ModelProductFeature) two.getAdapter().getItem(0)).getFeatureName());
        // Comparing records one access per product, two in all.
        assertEquals(2, server.list("profabAccesses").size());
    }

    @Test
    public void leavingAProductBeforeItsDetailsFailToLoadDoesNotCrash() throws Exception {
        List<Runnable> requests = new ArrayList<>();
        // AsyncTasks are held in requests instead of running, so the test decides when the detail
        // requests run.
        ShadowPausedAsyncTask.overrideExecutor(requests::add);
        Bundle product = new Bundle();
        product.putInt("productID", 2);
        // The details screen is opened directly with productID 2 inside the "productBundle" extra.
        ActivityController<ActivityProfabProductDetails> details = Robolectric.buildActivity(ActivityProfabProductDetails.class,
                new Intent(app(), ActivityProfabProductDetails.class).putExtra("productBundle", product)).setup();
        // the features and advantages tabs have each started their request; the user leaves, then the network goes away
        assertEquals(2, requests.size());
        // The activity is paused, stopped and destroyed before any held request has run.
        details.pause().stop().destroy();
        server.stop();
        try {
            // The held requests run with the server stopped, so they fail. Idling the main looper
            // then delivers their results to the destroyed screen, and the test passes if nothing
            // throws.
            for (Runnable request : requests) request.run();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // The server is restarted in finally, even if a request or the looper throws.
            server.start();
        }
    }
}
