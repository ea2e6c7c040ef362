/*
 * Stateless, static entry point. Callers get one boolean that is true when any check fires, and
 * cannot tell which check it was.
 */
package com.zennenor.eshiksha.extra;

import android.content.Context;
import android.provider.Settings;

/**
 * The check the screens run (behind StaticValues.isUsbDebbuggingRestricted) before showing the
 * usb_debugging dialog: USB debugging (ADB) switched on, a rooted device, or a debugger attached.
 */
public class SystemStatusVerifier {

    /**
     * ADB_ENABLED is read with a default of 0, so a device where the setting is absent passes that
     * check. RootUtil and EmulatorDetection run only while the earlier checks are false.
     */
    public static boolean isSystemCompromised(Context context) {
        // The checks short-circuit in this order; the root check shows its own dialogs only when
        // StaticValues.showRootDetectionLogMessages is set.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1
                || RootUtil.isDeviceRooted(context)
                || EmulatorDetection.isCommonDebuggerConnected();
    }
}
