/*
 * Exercises the device checks on a Robolectric host. SystemStatusVerifier and RootChecker must
 * report a clean host as safe and change their answer once a single signal is set: USB debugging
 * turned on, or an emulator-style build fingerprint. The last test seeds a saved user id and an
 * offline user row and confirms the host build counts as tampered. It then delivers the
 * boot-completed broadcast and checks that every loginPreference entry and every database file are
 * gone.
 */
package com.zennenor.eshiksha.extra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.zennenor.eshiksha.offline.databasefunctions.CRUDOperationsUser;
import com.zennenor.eshiksha.offline.models.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import security.RootChecker;

/** The device checks: what the screens refuse to run on, and the wipe after a boot. */
@RunWith(RobolectricTestRunner.class)
public class DeviceChecksTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void cleanDeviceIsNotCompromisedButUsbDebuggingIs() {
        assertFalse(SystemStatusVerifier.isSystemCompromised(context));

        // Turning on the ADB_ENABLED global setting is on its own enough to flip the verifier's
        // answer from the line above.
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 1);
        assertTrue(SystemStatusVerifier.isSystemCompromised(context));
    }

    @Test
    public void emulatorBuildIsAnUnsafeEnvironment() {
        assertFalse(new RootChecker(context).detectUnsafeEnvironment());

        // Only the fingerprint changes between the two assertions, so this value alone decides the
        // second result.
        ShadowBuild.setFingerprint("generic/sdk_phone_x86/generic_x86:11/RSR1/1:userdebug/test-keys");
        assertTrue(new RootChecker(context).detectUnsafeEnvironment());
    }

    @Test
    public void afterBootAnInstallWithoutTheReleaseSignatureIsWiped() {
        context.getSharedPreferences("loginPreference", Context.MODE_PRIVATE).edit().putString("userId", "asha").commit();
        // Seeding both a preference and a database row gives the wipe something to remove, so the
        // zero counts below prove deletion rather than an empty start.
        new CRUDOperationsUser(context).insertUser(new UserInfo("asha", "", "", "Secret#123", "ORG1"));
        // The host install carries no release certificate, so RootChecker reports tampering.
        assertTrue(new RootChecker(context).detectTampering());

        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The broadcast is queued on the main looper; idling it runs the receiver before the
        // assertions read preferences and files.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, context.getSharedPreferences("loginPreference", Context.MODE_PRIVATE).getAll().size());
        // An empty databaseList() means every database file of the app was deleted, not just the
        // offline user table.
        assertEquals(0, context.databaseList().length);
    }
}
