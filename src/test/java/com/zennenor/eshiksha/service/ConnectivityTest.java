/*
 * Checks Connectivity.isConnected against the active network that Robolectric's
 * ConnectivityManager shadow reports: a connected Wi-Fi network counts, while a disconnected
 * mobile network or no network at all does not.
 */
package com.zennenor.eshiksha.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The network check every screen makes before calling the server. */
@RunWith(RobolectricTestRunner.class)
public class ConnectivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Taken from the same application context that is passed to isConnected, so the shadow's
     * network set in each test is the one the check reads.
     */
    private final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

    @Test
    public void connectedNetworkCounts() {
        // The arguments are the detailed state, the network type, subtype 0, available true and
        // the state; availability is true in both tests, so only the connection state decides the
        // result.
        shadowOf(connectivityManager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(Connectivity.isConnected(context));
    }

    @Test
    public void disconnectedOrMissingNetworkDoesNot() {
        shadowOf(connectivityManager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(Connectivity.isConnected(context));

        // No active network at all also gives false.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        assertFalse(Connectivity.isConnected(context));
    }
}
