/*
 * Follows the sign-up link on the second sign-in screen to the sign-up web page, then plays the
 * identity provider by adding a finished sign-up record to the stub server. The test checks that
 * the app then returns to sign-in with the user id filled in. The last path segment of the page's
 * URL is the uuid that ties the record to this sign-up.
 */
package com.zennenor.eshiksha.signin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.view.ActivityUjjivanSignUp;
import com.zennenor.eshiksha.view.LoginActivity;
import com.zennenor.eshiksha.view.LoginMobileActivity;
import com.zennenor.eshiksha.view.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SSO sign-up, from the sign-in screen's link: the identity provider's page names the user, and sign-in opens with that user id. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // Skips the version check so the login screen inside signInOptions does not route to
        // WelcomeActivity.
        WelcomeActivity.isVersionChecked = true;
    }

    @Test
    public void signUpOnThePageLeadsToSignInWithTheUserId() {
        LoginMobileActivity options = Steps.signInOptions();
        options.findViewById(R.id.actionSignUp).performClick();
        ActivityUjjivanSignUp signUp = Steps.open(ActivityUjjivanSignUp.class, Steps.nextScreen(options));
        String page = shadowOf((WebView) signUp.findViewById(R.id.webview_signup)).getLastLoadedUrl();
        // Takes the text after the last '/' of the loaded URL; for a URL ending in "/abc" the uuid
        // is "abc".
        String uuid = page.substring(page.lastIndexOf('/') + 1);

        // The user finishes the sign-up on the page.
        server.list("ssoSignUps").add(StubServer.json("uuid", uuid, "username", "cif1001"));
        // nextScreen runs the main looper until the sign-up screen, having picked up the record,
        // starts the next screen.
        Intent next = Steps.nextScreen(signUp);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity login = Steps.open(LoginActivity.class, next);
        // The user name from the record must arrive in the user id field of the login screen.
        assertEquals("cif1001", ((TextView) login.findViewById(R.id.inputUserID)).getText().toString());
    }
}
