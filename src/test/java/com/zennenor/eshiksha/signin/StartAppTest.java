/*
 * Covers how the app opens: the splash leads to the home page, and the home page routes by session
 * and network state. A test with no session shows the home page sending the user to sign-in. A
 * test with a session built by hand from a stub-server bearer shows the home page reacting to
 * connectivity broadcasts: it offers sign-in when online and the offline screen when not. OK on
 * each offer starts the screen and, for online, drops the session.
 */
package com.zennenor.eshiksha.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelLoginResponse;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.view.ActivityOffline;
import com.zennenor.eshiksha.view.HomePageActivity;
import com.zennenor.eshiksha.view.LoginActivity;
import com.zennenor.eshiksha.view.NlicSplashScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Opening the app: the splash, the home page and its routing (ActivityBase) by session and network. */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // Starts every test signed out; the second test sets its own session.
        SessionStore.modelLoginResponse = null;
    }

    @Test
    public void splashLeadsThroughTheHomePageToSignIn() {
        NlicSplashScreenActivity splash = Steps.open(NlicSplashScreenActivity.class);
        splash.findViewById(R.id.continueBtn).performClick();
        Intent home = Steps.nextScreen(splash);
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        // The splash finishes itself once it has started the home page.
        assertTrue(splash.isFinishing());

        // Nobody is signed in: the home page's configuration call is refused and sign-in opens.
        HomePageActivity homePage = Steps.open(HomePageActivity.class, home);
        assertEquals(LoginActivity.class.getName(), Steps.nextScreen(homePage).getComponent().getClassName());
    }

    @Test
    public void networkChangeOffersSignInWhenOnlineAndTheOfflineScreenWhenNot() throws Exception {
        // bearer returns "type token", and splitting on the space fills the two fields of a
        // session built by hand, as though the user had signed in.
        String[] bearer = TestServer.bearer("cif1001", "Learn@123").split(" ");
        ModelLoginResponse session = new ModelLoginResponse();
        session.setToken_type(bearer[0]);
        session.setAccess_token(bearer[1]);
        SessionStore.modelLoginResponse = session;
        HomePageActivity homePage = Steps.open(HomePageActivity.class);

        // Online without an online sign-in recorded: the app offers online mode, which means signing in.
        homePage.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The broadcast makes the home page check the network; while online with no online sign-in
        // recorded, it shows the online-mode message.
        Dialog online = Steps.alert();
        assertEquals(Steps.text(R.string.alert_navigate_online_mode), Steps.message(online));
        Steps.pressOk(online);
        assertEquals(LoginActivity.class.getName(), Steps.nextScreen(homePage).getComponent().getClassName());
        // Choosing online mode clears the session, so the user must sign in again.
        assertNull(SessionStore.modelLoginResponse);

        // Offline: the app offers the offline screen.
        SessionStore.modelLoginResponse = session;
        HomePageActivity again = Steps.open(HomePageActivity.class);
        // The network goes away before the broadcast, so the receiver reads it as offline.
        Steps.goOffline();
        again.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Dialog offline = Steps.alert();
        assertEquals(Steps.text(R.string.alert_oofline_mode), Steps.message(offline));
        Steps.pressOk(offline);
        // OK on the offline dialog starts the offline screen rather than sign-in.
        assertEquals(ActivityOffline.class.getName(), Steps.nextScreen(again).getComponent().getClassName());
    }
}
