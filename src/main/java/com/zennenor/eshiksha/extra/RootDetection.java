/*
 * Runs a battery of device-integrity probes and reports whether any one of them signals a rooted
 * or instrumented device. The probes cover known file paths, installed package names, build tags
 * and properties, environment variables, shell commands, process listings, class lookups and
 * library loads. isDeviceRooted stores the caller's Context in the shared static field, then
 * evaluates its probes in a fixed short-circuit order, stopping at the first hit. Several probes
 * read that static Context for dialogs or the package manager, so they rely on it being set first.
 * When StaticValues.showRootDetectionLogMessages is on, a probe that fires shows a dialog naming
 * what it found.
 */
package com.zennenor.eshiksha.extra;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.MyApplication;
import com.zennenor.eshiksha.utils.StaticValues;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Scanner;
import java.util.Set;

public class RootDetection {
    /**
     * Set by isDeviceRooted. checkPatchableApps and checkRootManagementApps call getPackageManager
     * on it, and the dialogs use it as their host, so those calls need it set beforehand.
     */
    public static Context context;
    // Common paths to check for root binaries
    private static final String[] commonPaths = {
            "/data/local/bin/su", "/system/lib/libsubstrate.so", "/system/lib64/libsubstrate.so",
            "/data/adb/lsposed","/data/adb/modules/lsposed","/system/etc/init.d/99SuperSUDaemon",
            "/system/app/Superuser.apk","/system/app/SuperSU.apk","/system/app/MagiskManager.apk",
            "/dev/com.koushikdutta.superuser.daemon/","/system/xbin/daemonsu","/vendor/bin/su","/sbin/.magisk",
            "/dev/zygisk","/magisk","/sbin/magisk","/system/usr/we-need-root/su","/data/adb/magisk_simple",
            "/system/xbin/su", "/data/su", "/system/bin/.ext/su", "/data/adb/ksu", "/system/bin/su", "/cache/.disable_magisk", "/cache/su",
            "/sbin/su", "/data/local/xbin/su", "/dev/su", "/init.magisk.rc", "/system/sbin/su", "/system/xbin/ku.sud",
            "/system/etc/init.d/magisk", "/system/app/Kinguser.apk", "/system/app/Superuser.apk", "/system/framework/XposedBridge.jar",
            "/data/app/lsposed", "/data/adb/lspd", "/data/adb/lspd/", "/data/adb/lspd.conf", "/data/adb/lspd/bin",
            "/data/adb/modules/lsposed/", "/system/lib/libxposed_art.so", "/system/lib64/libxposed_art.so",
            "/data/adb/modules/riru_lsposed", "/data/data/de.robv.android.xposed.installer", "/system/app/test.apk",
            "/system/sd/xbin/su", "/data/adb/magisk", "/su/bin/su", "/cache/magisk", "/data/magisk", "/cache/magisk.log",
            "/dev/.magisk.unblock", "/data/adb/magisk.db", "/system/bin/failsafe/su", "/data/adb/ksud", "/data/adb/magisk.img",
            "/data/local/su", "/system/xbin/busybox", "/system/usr/we-need-root/su-backup", "/system/bin/.ext/.su",
            "/system/su", "/system/xbin/magisk", "/system/xbin/mu", "/dev/socket/supersu",
    };

    // Root management apps that could be used to hide root access
    private static final String[] rootManagementApps = {
            "com.dimonvideo.luckypatcher","com.chelpus.lackypatch",
            "com.chelpus.luckypatcher","ru.qQxnLnBd.UdzzaLcEz","com.gmail.heagoo.apkeditor.pro",
            "com.dp.logcatapp","madkite.freedom", "cc.madkite.freedom",
            "com.android.vending.billing.InAppBillingService.COIN",
            "com.android.vending.billing.InAppBillingService.LUCK",
            "com.devadvance.rootcloak", "com.devadvance.rootcloakplus",
            "de.robv.android.xposed.installer",
            "com.xposedmodules.app","com.koushikdutta.rommanager", "com.koushikdutta.rommanager.license",
            "com.ramdroid.appquarantine", "com.ramdroid.appquarantinepro",
            "com.saurik.substrate", "com.zachspong.temprootremovejb",
            "com.amphoras.hidemyroot", "com.amphoras.hidemyrootadfree",
            "com.formyhm.hiderootPremium", "com.formyhm.hideroot",
            "mobi.acpm.sslunpinning", "com.android.SSLTrustKiller",
            "com.blackmartalpha", "org.blackmart.market","com.allinone.free",
            "com.repodroid.app","one.enix.smsforward",
            "com.noshufou.android.su", "com.noshufou.android.su.elite",
            "eu.chainfire.supersu", "com.koushikdutta.superuser",
            "com.thirdparty.superuser", "com.yellowes.su",
            "com.topjohnwu.magisk", "com.kingroot.kinguser",
            "com.kingo.root", "com.smedialink.oneclickroot",
            "com.zhiqupk.root.global", "com.alephzain.framaroot",
            "org.tukaani.xz","me.weishu.kernelsu",
            "com.android.vending.billing.InAppBillingService.LUCK",
            "io.github.vvb2060.keyattestation","org.lsposed.lspatch",
            "org.lsposed.hiddenapibypass","brut.apktool.Main",
            "com.gmail.heagoo.apkeditor", "com.applisto.appcloner",
            "org.lsposed.manager", "com.devadvance.dexeditor"
    };
    private static final String TAG = "RootChecker";

    /**
     * Each name is looked up with System.getProperty, in the Java runtime's property set. In
     * checkSystemProperties, the first one that returns any non-null value counts as a hit,
     * whatever that value is.
     */
    private static final String[] SYSTEM_PROPERTIES = {
            "ro.secure", "ro.debuggable","ro.build", "ro.build.tags", "ro.build.type", "ro.build.selinux",
            "ro.kernel.qemu", "ro.kernel.qemu.tracing", "ro.build.fingerprint", "ro.product.device",
            "ro.product.model", "ro.product.manufacturer", "ro.hardware", "ro.bootmode"
    };

    // Check for common root paths
    private static boolean checkCommonPaths() {
        // Returns on the first path that exists, so at most one dialog is shown. An existing
        // directory counts as well as a file.
        for (String path : commonPaths) {
            if (new File(path).exists()) {
                if (StaticValues.showRootDetectionLogMessages)
                    CommonFunctions.showDialog("Anti Root Detect - check file: "+path, context, true);
                return true; // Root detected
            }
        }
        return false; // Root not detected
    }
    public static boolean checkCustomOS() {
        String buildTags = Build.TAGS;
        // Build.TAGS is the tag string of the installed build. For example "release-keys" passes,
        // while any value containing "test-keys" fires.
        if (buildTags != null && buildTags.contains("test-keys")) {
            if (StaticValues.showRootDetectionLogMessages)
                CommonFunctions.showDialog("test-keys : "+buildTags, context, true);
            return true; // Device is rooted or using custom firmware
        }
        return false; // Device might be using original firmware
    }
    private static boolean checkEnvironmentVariables() {
        String androidRoot = System.getenv("ANDROID_ROOT");
        String androidData = System.getenv("ANDROID_DATA");

        // Null means the variable is unset and is not treated as tampering. Only a set value other
        // than exactly "/system" or "/data" fires, so even "/system/" would count.
        if (androidRoot != null && !androidRoot.equals("/system")) {
            System.out.println("Environment variable tampering: ANDROID_ROOT");
            if (StaticValues.showRootDetectionLogMessages)
                CommonFunctions.showDialog("Environment variable tampering: ANDROID_ROOT", context, true);
            return true;
        }
        if (androidData != null && !androidData.equals("/data")) {
            System.out.println("Environment variable tampering: ANDROID_DATA");
            if (StaticValues.showRootDetectionLogMessages)
                CommonFunctions.showDialog("Environment variable tampering: ANDROID_DATA", context, true);
            return true;
        }

        return false;
    }
    private static boolean checkForBusyBox() {
        try {
            // Runs the binary with no arguments. If it is missing, exec throws and the catch
            // returns false, and only a zero exit status counts as a hit.
            Process process = Runtime.getRuntime().exec(new String[]{"/system/xbin/busybox"});
            process.waitFor();
            if (process.exitValue() == 0) {
                if (StaticValues.showRootDetectionLogMessages)
                    CommonFunctions.showDialog("Anti Root Detect - Shell: busybox", context, true);
                return true;
            }
        } catch (Exception e) {
            // Ignore
        }

        return false;
    }
    public static boolean checkForDangerousProps() {
        // Pairs each property key with the value that counts as suspicious. The map is rebuilt on
        // every call.
        final Map<String, String> dangerousProps = new HashMap<>();
        dangerousProps.put("ro.debuggable", "1");
        dangerousProps.put("ro.secure", "0");
        dangerousProps.put("ro.build", "eng");
        dangerousProps.put("ro.build.tags", "test-keys");
        dangerousProps.put("ro.build.type", "userdebug");
        dangerousProps.put("ro.build.selinux", "1");
        dangerousProps.put("ro.kernel.qemu", "1");
        dangerousProps.put("ro.kernel.qemu.tracing", "1");
        dangerousProps.put("ro.build.fingerprint", "generic/build-id");
        dangerousProps.put("ro.product.device", "generic");
        dangerousProps.put("ro.product.model", "Android SDK built for x86");
        dangerousProps.put("ro.product.manufacturer", "unknown");
        dangerousProps.put("ro.hardware", "goldfish");

        String[] lines = propsReader();
        if (lines == null) return false;

        // This probe does not stop at the first hit. Every matching line is logged, toasted and
        // shown in a dialog regardless of showRootDetectionLogMessages, and true is returned at
        // the end.
        boolean detected = false;
        for (String line : lines) {
            for (String key : dangerousProps.keySet()) {
                // Matching is by substring on the raw getprop line, so key "ro.build" also matches
                // other keys. For example, the line "[ro.build.tags]: [test-keys]" matches both
                // "ro.build" and "ro.build.tags", but only the latter finds its bracketed value
                // "[test-keys]".
                if (line.contains(key)) {
                    // getprop prints each property as "[key]: [value]". Wrapping the value in
                    // brackets matches the whole value, so "[1]" does not match "[10]".
                    String badValue = "[" + dangerousProps.get(key) + "]";
                    if (line.contains(badValue)) {
                        LogPrint.d(TAG, key + " = " + badValue + " detected!");
                        Toast.makeText(MyApplication.getAppContextAnywhere(), key + " = " + badValue + " detected!", Toast.LENGTH_SHORT).show();
                        CommonFunctions.showDialog(key + " = " + badValue + " detected!", context, true);
                        detected = true;
                    }
                }
            }
        }
        return detected;
    }

    // Reads system properties to identify dangerous values
    private static String[] propsReader() {
        try {
            InputStream inputstream = Runtime.getRuntime().exec("getprop").getInputStream();
            if (inputstream == null) return null;
            // The \\A delimiter (start of input) makes next() return the whole stream as one
            // token. Empty output raises NoSuchElementException, which is caught and yields null.
            String propVal = new Scanner(inputstream).useDelimiter("\\A").next();
            return propVal.split("\n");
        } catch (IOException | NoSuchElementException e) {
            LogPrint.e(TAG, e.getMessage());
            return null;
        }
    }


    private static boolean checkForSuBinary() {
        Process process = null;
        try {
            // Exit status 0 from which means su was found on its search path. If
            // /system/xbin/which is absent, exec throws and the result is false.
            process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
            // waitFor must come before exitValue, which throws IllegalThreadStateException while
            // the process is still running. That exception would land in the catch and give false.
            process.waitFor();
            if (process.exitValue() == 0) {
                if (StaticValues.showRootDetectionLogMessages)
                    CommonFunctions.showDialog("Anti Root Detect - Shell: which su", context, true);
                return true;
            }
        } catch (Exception e) {
            // Ignore
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return false;
    }

    // Check for installed root management apps
    private static boolean checkPatchableApps() {
        PackageManager pm = context.getPackageManager();
        // Lists every installed package and tests each name against the list, reporting all
        // matches rather than stopping at the first.
        List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        List<String> rootManagementAppsList = Arrays.asList(rootManagementApps);
        boolean isRootDetected = false;
        for (ApplicationInfo packageInfo : packages) {
            String packageName = packageInfo.packageName;
            if (rootManagementAppsList.contains(packageName)) {
                if (StaticValues.showRootDetectionLogMessages)
                    CommonFunctions.showDialog("Found app with package name: " + packageName, context, true);
                isRootDetected = true;
            }
        }
        return isRootDetected;
    }
    // Simple check for root access
    public static boolean checkRoot() {
        String pathEnv = System.getenv("PATH");
        // PATH is split on colons. If PATH is unset, getenv returns null and split throws
        // NullPointerException, which escapes to the caller.
        String[] paths = pathEnv.split(":");
        for (String path : paths) {
            // new File(dir, "su") joins directory and name, so "/system/bin" gives
            // "/system/bin/su".
            if (new File(path, "su").exists()) {
                if (StaticValues.showRootDetectionLogMessages)
                    CommonFunctions.showDialog(path+" : su : child", context, true);
                return true; // Root detected
            }
        }
        return false; // Root not detected
    }


    private static boolean checkRootManagementApps() {
        PackageManager pm = context.getPackageManager();
        boolean isRootDetected = false;

        for (String app : rootManagementApps) {
            try {
                // getPackageInfo throws NameNotFoundException for an absent package, so reaching
                // the next line means the package is installed. Each hit shows a long toast
                // regardless of the log flag, and the loop continues, so several hits give several
                // toasts.
                pm.getPackageInfo(app, 0);
                LogPrint.d(TAG, app + " ROOT management app detected!");
                Toast.makeText(context, app + " ROOT management app detected!", Toast.LENGTH_LONG).show();
                if (StaticValues.showRootDetectionLogMessages)
                    CommonFunctions.showDialog(app + " ROOT management app detected!", context, true);
                isRootDetected = true;
            } catch (PackageManager.NameNotFoundException e) {
                // App not found, continue checking others
            }
        }

        return isRootDetected;
    }

    private static boolean checkSystemProperties() {
        try {
            for (String property : SYSTEM_PROPERTIES) {
                String value = System.getProperty(property);
                // Any non-null value is a hit; the value is not compared to a suspicious one.
                if (value != null) {
                    System.out.println("System property " + property + " value: " + value);
                    if (StaticValues.showRootDetectionLogMessages)
                        CommonFunctions.showDialog("System property " + property + " value: " + value, context, true);
                    return true;
                }
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
        return false;
    }

    public static boolean detectFrida() {
        // Try to load known Frida libraries
        String[] fridaLibs = {
                "libfrida-gadget.so",
                "libfrida-gadget.dylib",
                "frida-agent-64.so",
                "frida-agent",
                "frida-gadget",
                "frida-agent-32.so"
        };

        for (String lib : fridaLibs) {
            try {
                // The load succeeds only if the runtime can find and link a library of that name;
                // success counts as detection. UnsatisfiedLinkError means it was not found and the
                // next name is tried.
                System.loadLibrary(lib);
                return true; // Frida library detected
            } catch (UnsatisfiedLinkError e) {
                // Library not found
            }
        }

        return false; // Frida library not detected
    }

    // Check for tampered file system
    public static boolean isFridaFileSystemAltered() {
        File file = new File("/data/data/com.frida.server");
        return file.exists(); // Frida file system alteration detected
    }


    public static boolean isFridaPresent() {
        String[] fridaPaths = {"/data/local/tmp/re.frida.server", "/data/local/tmp/frida-server", "/system/bin/frida-server", "/system/xbin/frida-server"};

        for (String path : fridaPaths) {
            File file = new File(path);
            if (file.exists()) {
                return true; // Frida executable detected
            }
        }
        return false;
    }

    private static boolean isLSPosedHookActive() {
        try {
            // Class.forName resolves through this class's own loader. It succeeds only when a
            // class of that name is reachable from the app's process.
            Class.forName("org.lsposed.lspd.LSPHook");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private static boolean isReverseAppsRunning() {
        try {
            String[] reverseApps = {"frida", "radare2", "iaito", "ghidra", "cydia", "substrate", "cycript"};
            for (String app : reverseApps) {
                // A fresh ps listing is run and read for each keyword, so up to seven processes
                // are started. The first line whose lower-cased text contains a keyword ends the
                // search.
                Process process = Runtime.getRuntime().exec("ps");
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.toLowerCase().contains(app)) {
                        if (StaticValues.showRootDetectionLogMessages)
                            CommonFunctions.showDialog("Reverse app : "+app+" Detected \n Line : ", context, true);
                        return true;
                    }
                }
            }
        } catch (IOException e) {
            // Handle exception
        }
        return false;
    }

    private static boolean isRootBinariesRunning() {
        String[] rootBinaries = {"/system/xbin/su", "/system/bin/su"};
        for (String binary : rootBinaries) {
            try {
                // Any output line from which counts as a hit; the exit status is not checked.
                Process process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", binary});
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                if (reader.readLine() != null) {
                    return true;
                }
            } catch (Exception e) {
                // Handle exception
            }
        }
        return false;
    }


    private static boolean isSELinuxPermissive() {
        try {
            // getenforce prints the current SELinux mode on one line. Only "Permissive", in any
            // case, returns true, and no output (a null line) returns false.
            Process process = Runtime.getRuntime().exec("getenforce");
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String result = reader.readLine();
            reader.close();
            return "Permissive".equalsIgnoreCase(result);
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean isXposedActive() {
        try {
            // Succeeds only when the Xposed bridge class is loadable from this app's class loader.
            Class.forName("de.robv.android.xposed.XposedBridge");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
    public static boolean isDeviceRooted(Context context) {
        RootDetection.context = context;
        // Because || short-circuits, the first probe returning true ends the call. Later probes,
        // along with their shell commands, toasts and dialogs, run only when every earlier one
        // returned false. checkForDangerousProps, isFridaPresent and isFridaDetected are not part
        // of this chain.
        return checkCommonPaths() ||
                isFridaFileSystemAltered() ||
                detectFrida() ||
                checkRootManagementApps() ||
                isSELinuxPermissive() ||
                isLSPosedHookActive() ||
                checkPatchableApps() ||
                checkSystemProperties() ||
                checkRoot() ||
                isXposedActive() ||
                isReverseAppsRunning() ||
                isRootBinariesRunning() ||
                checkForSuBinary() ||
                checkForBusyBox() ||
                checkEnvironmentVariables() ||
                checkCustomOS();
    }
    // Look for Frida markers in the contents of "/proc/self/maps"
    public static boolean isFridaDetected() {
        String[] fridaKeywords = {"frida", "gadget"};
        try {
            // /proc/self/maps lists this process's memory mappings, one per line, with the mapped
            // file path. A line containing "frida" or "gadget" means such a file is mapped in;
            // matching is case-sensitive.
            BufferedReader reader = new BufferedReader(new FileReader("/proc/self/maps"));
            String line;
            while ((line = reader.readLine()) != null) {
                for (String keyword : fridaKeywords) {
                    if (line.contains(keyword)) {
                        return true; // Frida marker detected
                    }
                }
            }
        } catch (IOException e) {
            // Handle exception
        }
        return false;
    }

}
