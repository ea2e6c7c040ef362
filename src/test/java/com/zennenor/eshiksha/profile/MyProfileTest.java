/*
 * Checks the profile screen reached from the dashboard's bottom navigation against the user seeded
 * in the stub server. It covers the header (name, role, e-mail, reward points), the account frame
 * with its fixed fields and its list of configured extra fields, and the QR card dialog. Each test
 * gets a fresh stub server from setUp. Server data has to be changed before openProfile runs,
 * because the screen reads it while loading. The QR test reads the drawn bitmap back with ZXing
 * and parses the decoded text as JSON.
 */
package com.zennenor.eshiksha.profile;

import static com.zennenor.eshiksha.profile.ProfileSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.dialog.QRCodeDialog;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.view.ActivityMyProfile;
import com.zennenor.eshiksha.view.UjjivanDashboardActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** View my profile (basic and extra fields, reward total) and show my QR card. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyProfileTest {
    /**
     * Stub backend from TestServer.start; tests edit its lists and records in place before the
     * screen is opened.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    /**
     * Signs in as the seeded member, taps the profile item of the bottom navigation and returns
     * the activity that tap started, built through follow.
     */
    private ActivityMyProfile openProfile() throws Exception {
        UjjivanDashboardActivity shell = openShell("cif1001", "Learn@123");
        tap(shell.findViewById(R.id.bottom_nav_profile));
        return follow(shell, ActivityMyProfile.class);
    }

    @Test
    public void profileShowsBasicAndConfiguredFieldsAndRewardTotal() throws Exception {
        ActivityMyProfile profile = openProfile();

        assertEquals("Asha Rao", text(profile, R.id.userName));
        assertEquals("Relationship Officer", text(profile, R.id.userRole));
        assertEquals("asha.rao@example.org", text(profile, R.id.userEmail));
        // Reward points appear twice, in the header and again inside the account frame (checked at
        // 64).
        assertEquals("35", text(profile, R.id.rewardpoints));
        // the account information: basic fields decrypted, the configured extra fields under the organisation's names
        android.view.View account = profile.findViewById(R.id.frame);
        assertEquals("cif1001", text(account, R.id.userID));
        assertEquals("9000000101", text(account, R.id.mobileNumber));
        assertEquals("Department : Retail Banking", text(account, R.id.businessCountry));
        assertEquals("35", text(account, R.id.rewardpoints));
        RecyclerView fields = account.findViewById(R.id.recyclerProfileField);
        // The seeded settings give four rows. Row 1 is checked by key and value, so the order of
        // the rows is part of what is asserted.
        assertEquals(4, fields.getAdapter().getItemCount());
        assertEquals("Region", rowText(fields, 1, R.id.fieldKey));
        assertEquals("South", rowText(fields, 1, R.id.fieldValue));
    }

    @Test
    public void seventhConfigurationColumnIsShownUnderItsName() throws Exception {
        // A new configured setting with id 6, mapped to ConfigurationColumn7, plus a value for
        // that column on the profile should add a fifth row. It lands at position 4, after the
        // four seeded rows.
        server.list("profileSettings").add(StubServer.json("id", 6, "configuredColumnName", "ConfigurationColumn7",
                "changedColumnName", "Cost centre", "isConfigured", true));
        // Must run before openProfile, since the profile is fetched when the screen loads.
        server.find("profiles", "userId", "cif1001").addProperty("configurationColumn7", "CC-204");
        RecyclerView fields = openProfile().findViewById(R.id.frame).findViewById(R.id.recyclerProfileField);
        assertEquals(5, fields.getAdapter().getItemCount());
        assertEquals("Cost centre", rowText(fields, 4, R.id.fieldKey));
        assertEquals("CC-204", rowText(fields, 4, R.id.fieldValue));
    }

    @Test
    public void qrCardHoldsTheUsersIdentity() throws Exception {
        ActivityMyProfile profile = openProfile();
        tap(profile.findViewById(R.id.my_qr_code));

        // The tap shows the card as a dialog; ShadowDialog hands back the latest dialog shown.
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(card instanceof QRCodeDialog);
        ImageView image = card.findViewById(R.id.qrCodeImage);
        // The QR image is produced asynchronously, and the progress view turning GONE marks the
        // bitmap as set. Reading the drawable before that could find no bitmap.
        until(() -> card.findViewById(R.id.QRProgress).getVisibility() == android.view.View.GONE);
        Bitmap qr = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // ARGB pixels are copied row by row, with a stride equal to the width, into one array for
        // RGBLuminanceSource. A 300 by 300 bitmap needs 90000 ints.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // HybridBinarizer turns luminance into black and white for QRCodeReader. If no code is
        // found, decode throws and the test fails.
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The decoded text must be a JSON object holding the numeric user id and the user name.
        JSONObject value = new JSONObject(read);
        assertEquals(101, value.getInt("Id"));
        assertEquals("Asha Rao", value.getString("UserName"));
    }
}
