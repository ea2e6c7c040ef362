/*
 * Checks that the ProFAB tile on the home dashboard shows for the default organisation and is gone
 * for ghfl and shfl, by building the shell and reading the tile's visibility.
 */
package com.zennenor.eshiksha.orgtools;

import static com.zennenor.eshiksha.orgtools.OrgSteps.*;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.view.UjjivanDashboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Which organisations see the ProFAB tile on the home dashboard. */
@RunWith(RobolectricTestRunner.class)
public class ProfabGateTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @Test
    public void sbilSeesTheProfabTile() throws Exception {
        // null leaves ORG_NAME as signIn found it, which this test treats as sbil.
        UjjivanDashboardActivity shell = openShell(null);
        assertEquals(View.VISIBLE, shell.findViewById(R.id.profab_layout).getVisibility());
    }

    @Test
    public void ghflAndShflDoNot() throws Exception {
        // Both shells are built in one test; the second signIn overwrites ORG_NAME, so the second
        // check runs under shfl.
        assertEquals(View.GONE, openShell("ghfl").findViewById(R.id.profab_layout).getVisibility());
        assertEquals(View.GONE, openShell("shfl").findViewById(R.id.profab_layout).getVisibility());
    }
}
