/*
 * Walks through changing the profile picture. The picture dialog refuses to upload while nothing
 * is picked. The chooser's result is handed back through Robolectric, and the upload is checked
 * both on the server and by opening My Profile again. The test paints the bitmap the screen kept
 * from the picked image a known colour, so the picture shown later can be recognised by a single
 * pixel. Native graphics mode is what gives those pixels real values.
 */
package com.zennenor.eshiksha.profile;

import static com.zennenor.eshiksha.profile.ProfileSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.dialog.ProfilePictureDialog;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.view.ActivityMyProfile;
import com.zennenor.eshiksha.view.UjjivanDashboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Change my profile picture (pick an image, upload it). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfilePictureTest {
    /**
     * Server handle, read to find the uploaded picture data.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @Test
    public void pickedImageIsUploadedAsTheNewPicture() throws Exception {
        UjjivanDashboardActivity shell = openShell("cif1001", "Learn@123");
        tap(shell.findViewById(R.id.bottom_nav_profile));
        ActivityMyProfile profile = follow(shell, ActivityMyProfile.class);
        // Granted before the flow starts; the steps below expect the chooser to be the next
        // activity started for a result.
        shadowOf(profile.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);

        tap(profile.findViewById(R.id.userProfileImage));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProfilePictureDialog);
        // without a picked image nothing is sent
        tap(dialog.findViewById(R.id.btnUpload));
        // Uploading with nothing picked only shows this toast.
        assertEquals(string(R.string.selectProfilePic), ShadowToast.getTextOfLatestToast());

        // the gallery returns an image
        tap(dialog.findViewById(R.id.btnCamera));
        // The camera button starts an ACTION_CHOOSER for a result, as checked next.
        Intent chooser = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Delivers RESULT_OK with the picked URI to the screen that started the chooser.
        shadowOf(profile).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        // Robolectric's MediaStore hands the screen a blank bitmap for any picked image: coloured here as a picked photo
        profile.userProfileNewBitmap.eraseColor(Color.rgb(30, 120, 200));

        // Now that an image is held, upload sends it, closes the dialog and shows the upload
        // toast.
        tap(dialog.findViewById(R.id.btnUpload));
        assertFalse(dialog.isShowing());
        assertEquals(string(R.string.upload_profile_login), ShadowToast.getTextOfLatestToast());
        String sent = StubServer.str(server.find("profiles", "userId", "cif1001"), "pictureData");
        // The server keeps the picture as a PNG data URL.
        assertTrue(sent.startsWith("data:image/png;base64,"));
        // My profile, opened again, shows the uploaded picture (GetMyProfilePicture, loaded by Glide)
        tap(shell.findViewById(R.id.bottom_nav_profile));
        // follow builds a new profile screen, so the picture has to come from the server and not
        // from the previous screen.
        ImageView shown = follow(shell, ActivityMyProfile.class).findViewById(R.id.userProfileImage);
        // Waits until pixel (24, 24) has the painted colour, proving that the loaded image is the
        // uploaded one.
        until(() -> shown.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(24, 24) == Color.rgb(30, 120, 200));
    }
}
