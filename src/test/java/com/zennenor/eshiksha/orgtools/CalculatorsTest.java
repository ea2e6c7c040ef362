/*
 * Opens the premium calculators from the shell's drawer entry and checks that the grid has five
 * tiles. It then taps the third tile to confirm it fires a browser VIEW intent for that
 * calculator's page. Only the stub server is started; there is no sign-in step.
 */
package com.zennenor.eshiksha.orgtools;

import static com.zennenor.eshiksha.orgtools.OrgSteps.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.GridView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.view.PremiumCalculationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The premium calculators, from the shell's drawer: each tile opens its insurer's page in the browser. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @Test
    public void theDrawerOpensTheCalculatorsWhoseIncomeTaxTileOpensItsPage() throws Exception {
        PremiumCalculationActivity calculators = open(PremiumCalculationActivity.class, fromDrawer(openShell(null), R.string.premium_cal));
        GridView grid = calculators.findViewById(R.id.mainGridView1);
        assertEquals(5, grid.getAdapter().getCount());
        // Position and id 2 select the third tile; no view is passed.
        grid.performItemClick(null, 2, 2);
        Intent page = nextScreen(calculators);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The page is checked by action and exact data string, so any change to the tile's address
        // breaks this test.
        assertEquals("https://www.lifeinsurer.example/tools-calculators/income-tax-calculator.html", page.getDataString());
    }
}
