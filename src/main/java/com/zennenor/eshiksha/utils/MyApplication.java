/*
 * Process-wide start-up hook that stores the application context in a static field during onCreate
 * and runs the one-time server address setup.
 */
package com.zennenor.eshiksha.utils;

import android.app.Application;
import android.content.Context;

import com.zennenor.eshiksha.service.ServiceClass;

/**
 * The app's Application: keeps the application context for code without one, and sets the
 * server's BASE_URL from SERVER_ADDRESS once at start, before any Retrofit client is built.
 * (A SERVER_ADDRESS that getPublicUrl does not know leaves BASE_URL as it was set.)
 */
public class MyApplication extends Application
{
    /**
     * Null until onCreate runs; the application context lives as long as the process, so holding
     * it statically keeps no activity alive.
     */
    private static Context appContext;

    @Override
    public void onCreate()
    {
        super.onCreate();
        appContext = getApplicationContext();
        ServiceClass.getPublicUrl();
    }

    /**
     * Returns null if called before Application.onCreate.
     */
    public static Context getAppContextAnywhere()
    {
        return appContext;
    }
}
