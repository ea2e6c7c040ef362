/*
 * Wraps three static detectors behind one object holding a Context: root status, signature
 * tampering and an unsafe runtime environment, each answered by a separate boolean method that
 * callers may invoke in any order.
 */
package security;

import android.content.Context;

import com.zennenor.eshiksha.extra.AppIntegrityCheck;
import com.zennenor.eshiksha.extra.EmulatorDetection;
import com.zennenor.eshiksha.extra.RootDetection;

/**
 * The checks SwitchedOnReceiver runs after a boot, put together from the project's own pieces:
 * RootDetection (whose log tag is "RootChecker"), AppIntegrityCheck and EmulatorDetection.
 */
public class RootChecker {

    private final Context context;

    public RootChecker(Context context) {
        this.context = context;
    }

    public boolean detectRoot() {
        return RootDetection.isDeviceRooted(context);
    }

    /**
     * An app not signed with the expected certificate counts as tampered with.
     */
    public boolean detectTampering() {
        // Inverts the signature check, so true means the signature did not validate.
        return !AppIntegrityCheck.isAppSignatureValid(context.getPackageManager(), context.getPackageName());
    }

    /**
     * An emulator, an attached debugger or hooking tool, or an unlocked bootloader.
     */
    public boolean detectUnsafeEnvironment() {
        // Short-circuits: later checks run only while earlier ones return false.
        return EmulatorDetection.isEmulatorByBuild()
                || EmulatorDetection.isCommonDebuggerConnected()
                || EmulatorDetection.isBootloaderUnlocked();
    }
}
