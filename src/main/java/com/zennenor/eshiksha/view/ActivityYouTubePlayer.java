/*
 * Plays a video in a WebView by loading a small HTML page whose iframe embeds the video id taken
 * from the intent. JavaScript is enabled for the embedded player, links that would navigate the
 * WebView are sent out through an ACTION_VIEW intent instead, and the back key first walks the
 * WebView history.
 */
package com.zennenor.eshiksha.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.utils.StaticValues;

public class ActivityYouTubePlayer extends ActivityBase {

    public static final String DEVELOPER_KEY = "YOUR_API_KEY";

    private static final int RECOVERY_DIALOG_REQUEST = 1;

    private String youTubeVideoid;
    private WebView webView;

    @Override
    public void onBackPressed() {
        // Back steps through the WebView history first and only leaves the screen once there is
        // nothing left to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_you_tube_player);


        if (StaticValues.IS_SCREENSHOT_DISABLED){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }


        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            youTubeVideoid = intent.getStringExtra("youTubeVideoId");
        }


        webView = findViewById(R.id.webView);
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);

        // Returning true after starting the intent keeps the WebView itself from loading the URL.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(i);
                return true;
            }
        });


        // The Content-Security-Policy meta tag limits what the page may load: its own origin by
        // default, images only over https, no child contexts, and frames only from the listed
        // video host. The id is URI-encoded before it goes into the embed URL, so characters such
        // as spaces, '&' or '?' cannot change the query.
        String videoHtml = "<html><head>"
                + "<meta http-equiv=\"Content-Security-Policy\"\n"
                + "      content=\"default-src 'self'; img-src https://*; child-src 'none'; frame-src youtube.com https://www.youtube.com;\">"
                + "</head>"
                + "<body style='margin:0;padding:0;'>"
                + "<iframe allow='fullscreen;' id='player' type='text/html' width='100%' height='100%' "
                + "src='https://www.youtube.com/embed/" + Uri.encode(youTubeVideoid) + "?enablejsapi=1' frameborder='0'></iframe>"
                + "</body></html>";


        // The string is loaded as UTF-8 HTML with no base URL, so only absolute references in it,
        // such as the https embed address, can resolve.
        webView.loadDataWithBaseURL(null, videoHtml, "text/html", "UTF-8", null);

    }
}
