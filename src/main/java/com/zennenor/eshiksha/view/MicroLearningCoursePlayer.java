/*
 * Shows a micro-learning module one page at a time in a WebView. onCreate reads the page count and
 * authoring id from the intent, requests page 1 with a page size of one, and sets up the WebView.
 * Prev and Next request the neighbouring page. Each reply loads the first returned item's HTML,
 * sets currentPageIndex to the requested page, and calls updateUi, which sets the arrows and the
 * "index/total" label. MyChrome lets embedded media go full screen over the window.
 */
package com.zennenor.eshiksha.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModuleAuthoringDetails;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MicroLearningCoursePlayer extends ActivityBase {

    @BindView(R.id.webView)
    WebView mWebView;

    @BindView(R.id.close)
    AppCompatImageView close;

    @BindView(R.id.cardViewProgress)
    ProgressBar authProgress;

    @BindView(R.id.btnPrev)
    AppCompatImageView btnPrev;

    @BindView(R.id.btnNext)
    AppCompatImageView btnNext;

    @BindView(R.id.pageCount)
    AppCompatTextView pageCount;

    APIInterface courseBaseAPIService;
    String access_token;
    ModuleAuthoringDetails microLearningDetails;

    /**
     * Read from the "pageCount" extra, and stays 0 if that extra is missing.
     */
    private int totalPageCount = 0;
    private int authId = 0;
    /**
     * Pages count from 1. This field changes only in the fetch callback, not when a button is
     * tapped.
     */
    private int currentPageIndex = 1;

    @Override
    public boolean isFinishing() {
        return super.isFinishing();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_micro_learning_course_player);
        ButterKnife.bind(this);
        if (StaticValues.IS_SCREENSHOT_DISABLED)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        try {
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);

            if (getIntent().getExtras() != null) {
                // These are unboxing casts. A missing "pageCount" throws into the empty catch
                // before authoringId is read, so authId stays 0 as well, and a failed token read
                // skips both.
                totalPageCount = (int) getIntent().getExtras().get("pageCount");
                authId = (int) getIntent().getExtras().get("authoringId");
                LogPrint.e("AuthAct", "--> " + totalPageCount + "--> " + authId);
            }
        } catch (Exception e) {
        }

        if (Connectivity.isConnected(MicroLearningCoursePlayer.this)) {
            // Only the first page is requested on open. When offline, only a toast appears and
            // updateUi never runs.
            getDetailByAuthoringId(authId, currentPageIndex, 1);
        } else {
            Toast.makeText(MicroLearningCoursePlayer.this, getResources().getString(R.string.noInternet), Toast.LENGTH_SHORT).show();
        }

        // Runs after the request is queued but still before the reply, because Retrofit delivers
        // callbacks on the main thread, which stays busy until onCreate returns.
        setVibViewSettings();

        btnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On page 1 the tap only disables Prev.
                if (currentPageIndex == 1) {
                    btnPrev.setEnabled(false);
                } else {
                    getDetailByAuthoringId(authId, currentPageIndex - 1, 1);
                    // updateUi here still sees the old index. The callback calls it again once the
                    // new page arrives.
                    updateUi();
                }
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no upper bound here, and updateUi keeps Next from passing the last page
                // by disabling it. Example: with 3 pages, index 3 leaves Next disabled.
                getDetailByAuthoringId(authId, currentPageIndex + 1, 1);
                updateUi();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying the WebView after the activity's own teardown releases its internal
        // resources.
        mWebView.destroy();
    }

    /**
     * Example with 5 pages: at index 1 the first branch enables Prev, then the second branch
     * disables it and enables Next. Index 5 enables Prev and disables Next, and index 3 enables
     * both. With 1 page both arrows end disabled and the label reads "1/1".
     */
    private void updateUi() {
        if (totalPageCount == 1) {
            btnPrev.setEnabled(false);
            btnPrev.setColorFilter(getResources().getColor(R.color.button_disabled));
        } else {
            btnPrev.setEnabled(true);
            btnPrev.setColorFilter(Color.WHITE);
        }
        if (currentPageIndex == totalPageCount) {
            btnNext.setEnabled(false);
            btnNext.setColorFilter(getResources().getColor(R.color.button_disabled));
        } else if (currentPageIndex == 1) {
            btnPrev.setEnabled(false);
            btnPrev.setColorFilter(getResources().getColor(R.color.button_disabled));
            btnNext.setEnabled(true);
            btnNext.setColorFilter(Color.WHITE);
        } else {
            btnNext.setEnabled(true);
            btnNext.setColorFilter(Color.WHITE);
        }
        pageCount.setText(currentPageIndex + "/" + totalPageCount);
    }

    /**
     * Requests one page and, on any reply, moves currentPageIndex to pageIndex. A failure only
     * hides the spinner, so the index and the shown page stay as they were.
     */
    private void getDetailByAuthoringId(int authoringId, int pageIndex, int pageSize) {
        authProgress.setVisibility(View.VISIBLE);
        courseBaseAPIService.getAuthoringDetail(access_token, authoringId, pageIndex, pageSize).enqueue(new Callback<List<ModuleAuthoringDetails>>() {
            @Override
            public void onResponse(Call<List<ModuleAuthoringDetails>> call, Response<List<ModuleAuthoringDetails>> response) {
                try {
                    authProgress.setVisibility(View.GONE);
                    // Content loads only for HTTP 200 with a body. An empty list makes get(0)
                    // throw into the empty catch.
                    if (response.body() != null && response.code() == 200) {
                        List<ModuleAuthoringDetails> moduleAuthoringDetailsList = response.body();
                        microLearningDetails = moduleAuthoringDetailsList.get(0);
                        // Show the page content
                        mWebView.loadDataWithBaseURL("", microLearningDetails.getContent(), "text/html", "UTF-8", "");
                    } else {
                        Toast.makeText(MicroLearningCoursePlayer.this, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
                // Runs after the try, so the index and label move to the requested page even when
                // the reply carried no content.
                currentPageIndex = pageIndex;
                updateUi();
            }

            @Override
            public void onFailure(Call<List<ModuleAuthoringDetails>> call, Throwable t) {
                authProgress.setVisibility(View.GONE);
            }
        });
    }

    private void setVibViewSettings() {
        // This client is replaced by the one set at the end of this method.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new MyChrome());
        WebSettings webSettings = mWebView.getSettings();
        mWebView.getSettings().setBuiltInZoomControls(true);
        // Pages render without JavaScript.
        webSettings.setJavaScriptEnabled(false);
        webSettings.setLoadsImagesAutomatically(true);
        // Media may start playing without a user tap.
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setAllowFileAccess(true);
        // With LOAD_DEFAULT, resources are fetched from the cache or the network. The page HTML itself
        // is passed inline.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true cancels every navigation the page starts, so tapped links never
                // leave the loaded page.
                return true;
            }
        });
    }

    // Shows full-screen custom views (e.g. video) on top of the activity's decor view
    private class MyChrome extends WebChromeClient {
        /**
         * Non-null while a full-screen view is attached to the decor view.
         */
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;
        protected FrameLayout mFullscreenContainer;
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;

        MyChrome() {
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            // A poster image is supplied only while a full-screen view is showing.
            if (mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.default_video_poster);
        }

        /**
         * Removes the full-screen view, restores the system bar flags and orientation saved on
         * show, then reports the hide to WebView through the saved callback.
         */
        @Override
        public void onHideCustomView() {
            ((FrameLayout) getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            setRequestedOrientation(this.mOriginalOrientation);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // A second show request while one view is up hides the current view and does not show
            // the new one.
            if (this.mCustomView != null) {
                onHideCustomView();
                return;
            }
            this.mCustomView = view;
            // Saved before the view is added, so that onHideCustomView can restore them.
            this.mOriginalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            this.mOriginalOrientation = getRequestedOrientation();
            this.mCustomViewCallback = callback;
            ((FrameLayout) getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // Immersive flags hide the status and navigation bars while the content is laid out
            // beneath where they were.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }

}
