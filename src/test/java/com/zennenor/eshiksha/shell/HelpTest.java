/*
 * Opens the help screen in its two forms. From the dashboard drawer the screen shows the FAQ web
 * page, loaded from the test server, and hides the help card. When the session's organisation name
 * is set to the one the second test uses, the screen shows the help card and hides the web view.
 * FAQ_URL and ORG_NAME are static fields, and each is set before the screen is created, which is
 * when the screen reads them.
 */
package com.zennenor.eshiksha.shell;

import static com.zennenor.eshiksha.shell.ShellSteps.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.view.ActivityHelp;
import com.zennenor.eshiksha.view.UjjivanDashboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Help, from the drawer: the FAQ page, or for HDBFS its help card. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @Before
    public void setUp() throws Exception {
        // Points the static FAQ address at a page the test server serves, before any help screen
        // is created.
        ActivityHelp.FAQ_URL = TestServer.start().url() + "/assets/faq/faq.html";
    }

    @Test
    public void drawerHelpOpensTheFaq() throws Exception {
        UjjivanDashboardActivity shell = openShell("cif1001", "Learn@123");
        tapMenu(shell, text(R.string.menu_help));
        // Starts the activity whose intent the dashboard sent when the menu item was tapped.
        ActivityHelp help = open(ActivityHelp.class, nextScreen(shell));
        WebView faq = help.findViewById(R.id.webview_help);
        assertEquals(View.VISIBLE, faq.getVisibility());
        assertEquals(View.GONE, help.findViewById(R.id.help_layout).getVisibility());
        // The web view loaded exactly the configured FAQ address.
        assertEquals(ActivityHelp.FAQ_URL, shadowOf(faq).getLastLoadedUrl());
    }

    @Test
    public void hdbfsSeesItsHelpCard() throws Exception {
        TestServer.signIn("cif1001", "Learn@123");
        // Set after sign-in and before the screen opens, so this organisation name is what the new
        // help screen sees.
        SessionStore.ORG_NAME = "HDBFS";
        ActivityHelp help = open(ActivityHelp.class);
        assertEquals(View.VISIBLE, help.findViewById(R.id.help_layout).getVisibility());
        assertEquals(View.GONE, help.findViewById(R.id.webview_help).getVisibility());
    }
}
