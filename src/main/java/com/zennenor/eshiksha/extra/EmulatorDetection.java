/*
 * Independent static checks for signs of an emulator, an attached debugger, instrumentation files
 * or an unlocked bootloader. Each check returns true on its first match and false otherwise, and
 * the callers decide how to combine the results. There is no shared state, but the TTL check runs
 * an external ping and blocks the calling thread until it exits.
 */
package com.zennenor.eshiksha.extra;

import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.telephony.TelephonyManager;

import java.io.File;
import java.io.InputStream;
import java.util.Scanner;

public class EmulatorDetection {
    public static boolean isEmulatorByNetwork(Context context) {
        try {
            // "phone" is the value of Context.TELEPHONY_SERVICE. A null service or operator name
            // throws, and the catch turns that into false.
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService("phone");
            String operatorName = telephonyManager.getNetworkOperatorName();
            // Matching is a case-insensitive substring test; for example, an operator name
            // "T-Mobile US" lowercases to contain "t-mobile" and returns true.
            String[] emulators = {"Android", "t-mobile", "emulator", "Genymotion", "Virtual", "BlueStacks",
                    "nox", "Andy", "MEmu", "LDPlayer"};
            for (String emulator : emulators) {
                if (operatorName.toLowerCase().contains(emulator.toLowerCase())) {
                    return true;
                }
            }
        } catch (Exception exception) {
            // The message is read and then discarded, so every error ends in false.
            String errorMessage = exception.getLocalizedMessage();
        }
        return false;
    }


    public static boolean isEmulatorByTTL() {
        int ttl = getTTL();
        // A TTL above 64 counts as an emulator. The -1 that getTTL returns on failure, or when no
        // TTL is found, gives false; a reply line with ttl=117 gives true.
        return ttl > 64;
    }

    private static int getTTL() {
        int ttl = -1;
        try {
            // Sends one echo request, so the check needs network access, and waitFor blocks until
            // the process ends.
            Process process = Runtime.getRuntime().exec("/system/bin/ping -c 1 google.com");
            process.waitFor();
            String output = convertStreamToString(process.getInputStream());
            String[] lines = output.split("\n");
            for (String line : lines) {
                if (line.contains("ttl=")) {
                    String[] parts = line.split("ttl=");
                    // For the reply line "icmp_seq=1 ttl=117 time=12 ms", splitting on "ttl="
                    // leaves "117 time=12 ms", and the first space-separated token parses to 117.
                    ttl = Integer.parseInt(parts[1].split(" ")[0].trim());
                    break;
                }
            }
        } catch (Exception exception) {
            String errorMessage = exception.getLocalizedMessage();
        }
        return ttl;
    }

    private static String convertStreamToString(InputStream inputStream) {
        // The \A delimiter makes the whole stream a single token; an empty stream returns "".
        Scanner scanner = new Scanner(inputStream).useDelimiter("\\A");
        return scanner.hasNext() ? scanner.next() : "";
    }

    public static boolean isEmulatorByBuild() {
        String manufacturer = Build.MANUFACTURER;
        // Recognises SDK phone system images by a matching fingerprint prefix and suffix together
        // with matching product and model prefixes, in both the 32-bit and 64-bit naming.
        if ("Google".equals(manufacturer) && "google".equals(Build.BRAND)) {
            String fingerprint = Build.FINGERPRINT;
            if ((fingerprint.startsWith("google/sdk_gphone_")
                    && fingerprint.endsWith(":user/release-keys")
                    && Build.PRODUCT.startsWith("sdk_gphone_")
                    && Build.MODEL.startsWith("sdk_gphone_"))
                    || (fingerprint.startsWith("google/sdk_gphone64_")
                    && (fingerprint.endsWith(":userdebug/dev-keys") || fingerprint.endsWith(":user/release-keys"))
                    && Build.PRODUCT.startsWith("sdk_gphone64_")
                    && Build.MODEL.startsWith("sdk_gphone64_"))) {
                return true;
            }
        }
        String fingerprint = Build.FINGERPRINT;
        // The fallback checks run in order and the first hit returns: fingerprint prefix, model
        // text, reference board, then manufacturer, host, brand/device and product.
        if (fingerprint.startsWith("generic") || fingerprint.startsWith("unknown")) {
            return true;
        } else {
            String model = Build.MODEL;
            if (model.contains("google_sdk") || model.contains("Emulator")
                    || model.contains("Android SDK built for x86")) {
                return true;
            } else {
                String board = Build.BOARD;
                // A reference-phone board counts as an emulator unless the manufacturer is the one
                // vendor excluded here.
                if ("QC_Reference_Phone".equals(board) && !"Xiaomi".equals(manufacturer)) {
                    return true;
                } else {
                    String host = Build.HOST;
                    if (manufacturer.contains("Genymotion")
                            || host.startsWith("Build")
                            || (Build.BRAND.startsWith("generic")
                            && Build.DEVICE.startsWith("generic"))
                            || "google_sdk".equals(Build.PRODUCT)) {
                        return true;
                    }
                    return false;
                }
            }
        }
    }


    public static boolean isCommonDebuggerConnected() {
        // The checks short-circuit, so once one returns true the ones after it are not run.
        boolean isDebuggerConnected = hasAndroidStudioDebugger()
                || hasXposedDebugger()
                || hasFridaDebugger()
                || hasCydiaSubstrateDebugger();
        return isDebuggerConnected;
    }

    private static boolean hasAndroidStudioDebugger() {
        // Reports only a debugger attached to this process through the platform's Java debugging
        // interface.
        return Debug.isDebuggerConnected();
    }

    private static boolean hasXposedDebugger() {
        // Returns true whenever the Java system property with this key is non-null.
        String xposedPackageName = System.getProperty("ro.build.selinux");
        return xposedPackageName != null;
    }

    private static boolean hasFridaDebugger() {
        // Checks only whether files exist at these fixed paths; nothing is opened or run.
        String[] fridaServerPaths = {"/data/local/tmp/frida-server", "/data/local/frida-server"};
        for (String fridaServerPath : fridaServerPaths) {
            if (new java.io.File(fridaServerPath).exists()) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasCydiaSubstrateDebugger() {
        String[] cydiaSubstratePaths = {"/system/lib/libsubstrate.so", "/system/lib64/libsubstrate.so"};
        for (String cydiaSubstratePath : cydiaSubstratePaths) {
            if (new File(cydiaSubstratePath).exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isBootloaderUnlocked() {
        // Lowercases the bootloader string and looks for substrings; for example, "Unlocked_v2"
        // becomes "unlocked_v2" and returns true. A null value returns false.
        String bootloader = Build.BOOTLOADER;
        if (bootloader != null) {
            bootloader = bootloader.toLowerCase();
            if (bootloader.contains("unlocked") || bootloader.contains("unlock") || bootloader.contains("custom")) {
                return true;
            }
        }
        return false;
    }

}
