package com.zennenor.eshiksha.utils;

import java.util.HashMap;

/**
 * Build-wide switches and a little shared state. No file gives the switch values; each is the one
 * the code implies for a release build, as said beside it.
 */
public class StaticValues
{
    /** Release build: every screen sets FLAG_SECURE. */
    public static boolean IS_SCREENSHOT_DISABLED = true;
    /** Release build: a device with USB debugging on or otherwise compromised is refused. */
    public static boolean isUsbDebbuggingRestricted = true;
    /** Release build: an attached debugger is refused. */
    public static boolean isDebugModeDetection = true;
    /** Release build: the app signature and debuggable checks run (ForgotPasswordActivity). */
    public static boolean IS_SIGN_ENABLE = true;
    /**
     * No file sets this; its one reader closes the screen when it is false, so it starts true
     * (the screen is usable unless the signature checks fail).
     */
    public static boolean readyToInit = true;
    /** Release build: root checks answer without diagnostic dialogs. */
    public static boolean showRootDetectionLogMessages = false;
    /** Set true once the CEO message dialog was shown, back to false at sign-in. */
    public static boolean isCeoMesssageShown = false;
    /** Module id to "download running"; created by the first DownloadFileFromApi. */
    public static HashMap<Integer, Boolean> downloadingFiles;
}
