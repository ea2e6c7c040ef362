/*
 * Opens GamificationActivity after signing in and waits for its WebView to load a URL, which comes
 * only after the package is fetched and unpacked. The loaded URL must be the local index page.
 * Reading that file from disk shows content from the newer of the server's packages.
 */
package com.zennenor.eshiksha.orgtools;

import static com.zennenor.eshiksha.orgtools.OrgSteps.*;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.view.GamificationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The game: the newest package is downloaded, unpacked and played from its index page. */
@RunWith(RobolectricTestRunner.class)
public class GamificationTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        signIn(null);
    }

    @Test
    public void newestPackageIsDownloadedAndPlayed() throws Exception {
        GamificationActivity game = open(GamificationActivity.class);
        WebView view = game.findViewById(R.id.gamificationView);
        // The load is asynchronous, so the test polls until the WebView records a URL.
        until(() -> shadowOf(view).getLastLoadedUrl() != null);
        String url = shadowOf(view).getLastLoadedUrl();
        assertTrue(url, url.endsWith("Gamification/index.html"));
        // The URL uses the file scheme, so stripping it gives the unpacked page's path on disk.
        String page = new String(Files.readAllBytes(new File(url.substring("file://".length())).toPath()), StandardCharsets.UTF_8);
        assertTrue(page, page.contains("Learning game 2"));
    }
}
