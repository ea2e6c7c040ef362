/*
 * One stateless static check: it asks the system ConnectivityManager for the active network and
 * reports whether it is connected.
 */
package com.zennenor.eshiksha.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network check made before each server call.
 */
public class Connectivity
{
    /** True when the active network is connected; false without one or without the service. */
    public static boolean isConnected(Context context)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null)
        {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Connected only means a network link is up; it does not prove that the server or the
        // internet can be reached.
        return networkInfo != null && networkInfo.isConnected();
    }
}
