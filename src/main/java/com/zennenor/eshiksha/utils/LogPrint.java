/*
 * Static error, info and debug logging that any class can call with a tag, each forwarding to the
 * matching android.util.Log level after turning the message into a String.
 */
package com.zennenor.eshiksha.utils;

import android.util.Log;

/**
 * Hands log lines on to android.util.Log. Callers often pass e.getMessage(), which may be null;
 * Log refuses a null message, so it is logged as the text "null".
 */
public class LogPrint
{
    public static void e(String tag, String msg)
    {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg)
    {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg)
    {
        Log.d(tag, String.valueOf(msg));
    }
}
