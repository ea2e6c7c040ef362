/*
 * Shows one article's HTML in a WebView. onCreateView reads the topic name and body from the
 * fragment arguments, sets the host activity's toolbar title, wraps the body with
 * changedHeaderHtml and loads it. Tapped links go to an external app instead of the WebView, and
 * MyChrome lets embedded video cover the whole activity, then restores orientation and system UI.
 * The WebView is reloaded on each resume and detached and destroyed in onDestroy. removeTags and
 * resizeBase64Image are standalone helpers that use no fragment state.
 */
package com.zennenor.eshiksha.view.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.view.InterestingArticleActivity;

import java.io.ByteArrayOutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FragmentlArticleDescription extends Fragment {

    View rootview;
    @BindView(R.id.articleDescription)
    AppCompatTextView txtArticleDescription;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.WebView)
    WebView WebView;
    /**
     * Starts empty, so with no arguments the WebView loads only the wrapper added by
     * changedHeaderHtml.
     */
    String articleDescription = "";

    private static final String TAG = FragmentlArticleDescription.class.getSimpleName();

    public FragmentlArticleDescription() {

    }

    /**
     * Lays a video's view over the whole decor view and saves the window state it changes, so
     * onHideCustomView can put it back. Every method uses getActivity(), so the fragment must be
     * attached.
     */
    private class MyChrome extends WebChromeClient {
        private View mCustomView;
        private WebChromeClient.CustomViewCallback mCustomViewCallback;
        protected FrameLayout mFullscreenContainer;
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;

        MyChrome() {
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            // Returns null while no video is shown fullscreen; otherwise it decodes the app's
            // default_video_poster drawable.
            if (this.mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(getActivity().getApplicationContext().getResources(), R.drawable.default_video_poster);
        }

        /**
         * Reverses onShowCustomView: removes the view, restores the saved system UI flags and
         * orientation, and then reports through the callback that the custom view is hidden. It
         * dereferences mCustomViewCallback, so it is only valid after a show.
         */
        @Override
        public void onHideCustomView() {
            ((FrameLayout) getActivity().getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            getActivity().getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            getActivity().setRequestedOrientation(this.mOriginalOrientation);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            // A second show request while one view is up hides the current one and does not add
            // the new view.
            if (this.mCustomView != null) {
                onHideCustomView();
                return;
            }
            this.mCustomView = view;
            // Saved before the flags below overwrite them, so hiding can restore the exact
            // previous state.
            this.mOriginalSystemUiVisibility = getActivity().getWindow().getDecorView().getSystemUiVisibility();
            this.mOriginalOrientation = getActivity().getRequestedOrientation();
            this.mCustomViewCallback = callback;
            ((FrameLayout) getActivity().getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // Hides the status and navigation bars and lays content under them for an immersive
            // fullscreen view.
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootview = inflater.inflate(R.layout.fragment_article_details, container, false);
        ButterKnife.bind(this, rootview);
        Bundle bundle = getArguments();

        // The host must be an InterestingArticleActivity, or this cast throws ClassCastException.
        if (getArguments() != null) {
            String topicName = bundle.getString("articleTopicName");
            ((InterestingArticleActivity) getActivity()).setToolbarTitle(topicName);
            // The string stored under the key "image" becomes the HTML body. A missing key yields
            // null, which changedHeaderHtml turns into the text "null".
            articleDescription = bundle.getString("image");
        }
        WebView.setVisibility(View.VISIBLE);
        // Minimum font 18 with zoom off. File access is disabled. Overview mode with a wide
        // viewport fits the page width to the screen. JavaScript is enabled.
        WebView.getSettings().setMinimumFontSize(18);
        WebView.getSettings().setSupportZoom(false);
        WebView.getSettings().setAllowFileAccess(false);
        WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        WebView.getSettings().setLoadWithOverviewMode(true);
        WebView.getSettings().setUseWideViewPort(true);
        WebView.getSettings().setJavaScriptEnabled(true);
        // Only the last client set is used, and the link-handling client below replaces this one.
        WebView.setWebViewClient(new WebViewClient());
        WebChromeClient myWebChromeClient = new MyChrome();
        WebView.setWebChromeClient(myWebChromeClient);
        // For example, "<p>Hi</p>" becomes the head block followed by "<p>Hi</p></body></html>".
        String content = FragmentlArticleDescription.changedHeaderHtml(articleDescription);
        WebView.loadData(content, "text/html", "UTF-8");
        // Returning true cancels WebView navigation for every URL, so the article stays on screen
        // whether or not an app opened the link.
        WebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    // No installed app handles this link; stay on the article.
                }
                return true;
            }
        });
        return rootview;
    }

    @Override
    public void onDestroy() {
        if (WebView != null) {
            ((ViewGroup)WebView.getParent()).removeView(WebView);
            WebView.removeAllViews();
            WebView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The lazy quantifier ends each match at the first '>', so "<b>Hi</b> there" becomes "Hi
     * there". Because '.' does not match a line break, a tag split across lines is left in place.
     */
    private static final Pattern REMOVE_TAGS = Pattern.compile("<.+?>");

    /**
     * Returns null and "" unchanged; otherwise it removes every match of REMOVE_TAGS.
     */
    public String removeTags(String string) {
        if (string == null || string.length() == 0) {
            return string;
        }

        Matcher m = REMOVE_TAGS.matcher(string);
        return m.replaceAll("");
    }

    /**
     * Prepends a head with a viewport meta tag and a Content-Security-Policy meta tag that limits
     * default, script and style sources to 'self' and disallows objects, then appends closing body
     * and html tags.
     */
    public static String changedHeaderHtml(String html)
    {
        String start = "<head><meta name=\"viewport\" content=\"width=device-width, user-scalable=yes\" /><meta http-equiv=\"Content-Security-Policy\" content=\"default-src 'self'; script-src 'self'; style-src 'self'; object-src 'none';\"></head>";
        String end = "</body></html>";
        return start + html + end;
    }

    /**
     * Returns the input unchanged when both dimensions are at most 400. Any larger image, for
     * example 800x300, is scaled to exactly 100x100 regardless of aspect ratio and returned as PNG
     * Base64 without line breaks. The input must decode to a bitmap; otherwise decodeByteArray
     * returns null and getHeight throws.
     */
    public String resizeBase64Image(String base64image) {
        byte[] encodeByte = Base64.decode(base64image.getBytes(), Base64.DEFAULT);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        Bitmap image = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length, options);
        if (image.getHeight() <= 400 && image.getWidth() <= 400) {
            return base64image;
        }
        image = Bitmap.createScaledBitmap(image, 100, 100, false);

        ByteArrayOutputStream baos = new  ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        System.gc();
        return Base64.encodeToString(b, Base64.NO_WRAP);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs only when the fragment is being recreated, that is, when savedInstanceState is
        // non-null.
        if (savedInstanceState != null)
            WebView.saveState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the WebView's navigation state into the outgoing bundle.
        WebView.saveState(outState);
    }

    @Override
    public void onResume()
    {
        // Runs on every resume, including the first one right after onCreateView, so the loaded
        // data is rendered again each time.
        if(WebView != null)
            WebView.reload();

        super.onResume();
    }

    /**
     * Draws only the wrapped drawable; when it is null, draw paints nothing.
     */
    public class URLDrawable extends BitmapDrawable
    {
        protected Drawable drawable;

        @Override
        public void draw(Canvas canvas)
        {
            if(drawable != null)
            {
                drawable.draw(canvas);
            }
        }
    }

}
