/*
 * Shows a remote document inside a WebView by appending its URL, received as the "docFilePath"
 * intent extra, to an embedded online viewer address. onCreate binds the views, configures the
 * WebView and starts the load with the progress bar visible. The nested client hides the bar when
 * a page finishes, or when a link is reloaded into the same WebView. Screenshots are blocked while
 * the app-wide flag asks for it.
 */
package com.zennenor.eshiksha.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.utils.StaticValues;

import java.util.HashMap;
import java.util.Map;

// ActivityOnlineDocsOpener activity to perform operations.
public class ActivityOnlineDocsOpener extends ActivityBase {

  @BindView(R.id.web_feed_docs) WebView webView;
  @BindView(R.id.progress_online) ProgressBar progressBar;

  /**
   * Stays empty only when there is no intent; getStringExtra returns null when the intent lacks
   * the extra.
   */
  private String docFilePath = "";

  /** The online document viewer; the document's URL is appended to it. */
  public static String DOC_VIEWER_URL = "https://docs.google.com/gview?embedded=true&url=";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_online_docs_opener);
    // FLAG_SECURE keeps this window out of screenshots and off non-secure displays while the
    // static flag is on.
    if (StaticValues.IS_SCREENSHOT_DISABLED) {
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }
    //attach lib
    ButterKnife.bind(this);
    //get received intent data
    Intent intent = getIntent();
    if (intent != null) {
      docFilePath = intent.getStringExtra("docFilePath");
    }
    //set visibility
    progressBar.setVisibility(View.VISIBLE);
    //web view settings
    webView.getSettings().setPluginState(WebSettings.PluginState.ON);
    // A wide viewport plus overview mode makes the viewer page lay out at its own width and then
    // zoom out to fit the screen.
    webView.getSettings().setUseWideViewPort(true);
    webView.getSettings().setLoadWithOverviewMode(true);
    webView.getSettings().setDefaultTextEncodingName("utf-8");
    //set up web view
    webView.setWebViewClient(new AppWebViewClients());
    // These headers are sent with this one initial request only, not with later navigations.
    Map<String, String> extraHeaders = new HashMap<>();
    extraHeaders.put("Content-Security-Policy", "default-src 'self'; script-src 'self'; style-src 'self'; object-src 'none';");
    // Uri.encode percent-escapes the path so that its own ?, & and / stay inside the viewer's url
    // parameter; for example "a b&c" becomes "a%20b%26c".
    webView
            .loadUrl(DOC_VIEWER_URL + Uri.encode(docFilePath), extraHeaders);
  }

  //webView client class
  public class AppWebViewClients extends WebViewClient {
    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      //set visibility gone
      progressBar.setVisibility(View.GONE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // Loading the URL here and returning true keeps links the page navigates to inside this
      // WebView rather than handing them to another app. The bar is hidden at once, so it stays
      // hidden during that follow-up load.
      view.loadUrl(url);
      progressBar.setVisibility(View.GONE);
      return true;
    }
  }
}
