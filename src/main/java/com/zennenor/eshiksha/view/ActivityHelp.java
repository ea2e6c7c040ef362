/*
 * Shows help for the app under a toolbar with a back arrow. Depending on the session's
 * organization name, it shows either a card layout or a web view of the FAQ page. The web view
 * loads FAQ_URL even when it is hidden. Every link followed from that page is passed to another
 * app instead of loading inside the view.
 */
package com.zennenor.eshiksha.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;

public class ActivityHelp extends ActivityBase {

    private static final int MAKE_CALL_PERMISSION_REQUEST_CODE = 1;
    /** The FAQ page (a setting, so a test run can point it at the server stand-in). */
    public static String FAQ_URL = "https://help.example/assets/faq/faq.html";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.webview_help)
    WebView webView;

    @BindView(R.id.help_layout)
    CardView help_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        ButterKnife.bind(this);

        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception ignored) {
        }

        // The toolbar's navigation arrow takes the same path as the system back button.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        // The comparison ignores case. One organization name gets the card layout, and every other
        // name gets the web view.
        if (SessionStore.ORG_NAME.equalsIgnoreCase("HDBFS")) {
            help_layout.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        } else {
            help_layout.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        }

        // JavaScript stays off, so the FAQ page renders without running any scripts.
        webView.getSettings().setJavaScriptEnabled(false);
        webView.loadUrl(FAQ_URL);
        webView.setWebViewClient(new WebViewClient() {
            // Returning true keeps every link out of the WebView. A mailto link opens a mail
            // composer, a tel link opens the dialer with the number filled in, and any other link
            // goes to an ACTION_VIEW handler.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                final Uri uri = Uri.parse(url);
                if (uri.toString().startsWith("mailto:")) {
                    startActivity(new Intent(Intent.ACTION_SENDTO, uri));
                } else if (url.toString().startsWith("tel:")) {
                    startActivity(new Intent(Intent.ACTION_DIAL, uri));
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    startActivity(intent);
                }
                return true;
            }
        });
    }
}
