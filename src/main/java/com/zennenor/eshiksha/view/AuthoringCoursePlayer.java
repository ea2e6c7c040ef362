/*
 * Shows an authoring item one page at a time in a WebView, fetching each page's HTML from the
 * course API and stepping with previous and next buttons. onCreate reads the authoring id and page
 * count from the intent extras, builds the auth header and API client, requests page 1 and
 * configures the WebView. getDetailByAuthoringId loads a page and, when the response arrives,
 * stores the page index and calls updateUi, which greys out or enables the buttons from
 * currentPageIndex and totalPageCount. MyChrome shows full-screen video by laying the player view
 * over the window's decor view.
 */
package com.zennenor.eshiksha.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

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

public class AuthoringCoursePlayer extends ActivityBase {

    /**
     * These fields carry no annotations; ButterKnife.bind fills them through
     * AuthoringCoursePlayer_ViewBinding, which requires every listed id in the layout.
     */
    WebView mWebView;
    AppCompatImageView close;
    AppCompatButton btnPrev;
    AppCompatButton btnNext;
    ProgressBar authProgress;
    ModuleAuthoringDetails AuthoringDetails;
    String access_token;
    APIInterface courseBaseAPIService;

    /**
     * Page count and authoring id come from the intent extras and stay 0 when they are absent;
     * currentPageIndex is 1-based and changes only in the response callback.
     */
    private int totalPageCount = 0;
    private int authId = 0;
    private int currentPageIndex = 1;

    /**
     * Requests page currentPageIndex holding totalItems items; the parameter shadows the field,
     * and the field is set from it only once a response arrives.
     */
    private void getDetailByAuthoringId(int authoringId, int currentPageIndex, int totalItems) {
        authProgress.setVisibility(View.VISIBLE);
        courseBaseAPIService.getAuthoringDetail(access_token, authoringId, currentPageIndex, totalItems).enqueue(new Callback<List<ModuleAuthoringDetails>>() {
            @Override
            public void onResponse(Call<List<ModuleAuthoringDetails>> call, Response<List<ModuleAuthoringDetails>> response) {
                try {
                    authProgress.setVisibility(View.GONE);
                    // Needs both a body and HTTP 200; any other code shows the server error toast
                    // and leaves the old page in the WebView.
                    if (response.body() != null && response.code() == 200) {
                        List<ModuleAuthoringDetails> authoringIdList = response.body();
                        // Only the first item is shown, matching the single item every caller
                        // requests; an empty list throws here and the catch swallows it.
                        AuthoringDetails = authoringIdList.get(0);
                        // With a null base URL the HTML is loaded against about:blank, so relative
                        // resource paths in the content have nothing to resolve against.
                        mWebView.loadDataWithBaseURL(null, AuthoringDetails.getContent(), "text/html", "UTF-8", null);
                    } else {
                        Toast.makeText(AuthoringCoursePlayer.this,
                                getString(R.string.server_error),
                                Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    //Ignored
                }
                // Runs after an error code or a swallowed exception as well, so the index moves to
                // the requested page even when no new page was shown; only onFailure leaves it
                // unchanged.
                AuthoringCoursePlayer.this.currentPageIndex = currentPageIndex;
                updateUi();
            }

            @Override
            public void onFailure(Call<List<ModuleAuthoringDetails>> call, Throwable t) {
                // On a network failure the index and buttons stay as they were, and no message is
                // shown.
                authProgress.setVisibility(View.GONE);
            }
        });
    }

    private void setVibViewSettings() {
        mWebView.setWebViewClient(new WebViewClient());
        WebSettings settings = mWebView.getSettings();
        // The chrome client is what lets a video in the content go full screen through
        // onShowCustomView.
        mWebView.setWebChromeClient(new MyChrome());

        mWebView.getSettings().setBuiltInZoomControls(true);
        settings.setJavaScriptEnabled(false);
        settings.setLoadsImagesAutomatically(true);
        // Lets media in the content start playing without a tap.
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setAllowFileAccess(true);
        // LOAD_DEFAULT uses cached resources referenced by the content when valid and fetches
        // the rest from the network.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Replaces the plain client set at the top of this method; returning true from
        // shouldOverrideUrlLoading cancels every navigation, so tapping a link leaves the current
        // page in place.
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //IGNORE
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });

    }

    @Override
    public boolean isFinishing() {
        return super.isFinishing();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aothoring_course_player);

        ButterKnife.bind(this);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings.
        if(StaticValues.IS_SCREENSHOT_DISABLED){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        try {
            // The header has the form "<token_type> <access_token>"; if the session or an extra is
            // missing, the exception is swallowed and authId and totalPageCount stay 0.
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            if (this.getIntent().getExtras() != null) {
                // The extras are read as boxed ints, so a missing key unboxes null and throws into
                // the catch below.
                totalPageCount = (int) this.getIntent().getExtras().get("pageCount");
                authId = (int) this.getIntent().getExtras().get("authoringId");
                LogPrint.e("AuthAct", "--> " + totalPageCount + "--> " + authId);
            }
        } catch (Exception e) {
            //Ignored
        }
        if (Connectivity.isConnected(this))
            getDetailByAuthoringId(authId, currentPageIndex, 1);
        else
            Toast.makeText(this, "NO Internet Connection", Toast.LENGTH_SHORT).show();

        // Settings are applied after the request is queued; Retrofit delivers the response on the
        // main thread after onCreate returns, so the WebView is configured before any content
        // loads.
        setVibViewSettings();
        btnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On page 1 a tap only disables the button and sends no request.
                if (currentPageIndex == 1) {
                    btnPrev.setEnabled(false);
                } else {
                    getDetailByAuthoringId(authId, currentPageIndex - 1, 1);
                    // This call sees the old index; updateUi runs again from the response with the
                    // new one.
                    updateUi();
                }
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No upper bound is checked here; the button is only kept from passing the last
                // page by updateUi disabling it there.
                getDetailByAuthoringId(authId, currentPageIndex + 1, 1);
                updateUi();
            }
        });
    }

    /**
     * Example with 3 pages: at page 1 Prev ends disabled and Next enabled, at page 2 both are
     * enabled, and at page 3 Next is disabled while Prev stays enabled from the first branch.
     */
    private void updateUi() {
        if (totalPageCount == 1) {
            btnPrev.setEnabled(false);
            btnPrev.setBackgroundColor(getResources().getColor(R.color.colorRatingGray));
        } else {
            btnPrev.setEnabled(true);
            btnPrev.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        }
        // With totalPageCount 0 (no extras), page 1 never equals it, so the second branch runs and
        // Next stays enabled.
        if (currentPageIndex == totalPageCount) {
            btnNext.setEnabled(false);
            btnNext.setBackgroundColor(getResources().getColor(R.color.colorRatingGray));
        } else if (currentPageIndex == 1) {
            btnPrev.setEnabled(false);
            btnPrev.setBackgroundColor(getResources().getColor(R.color.colorRatingGray));
            btnNext.setEnabled(true);
            btnNext.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        } else {
            btnNext.setEnabled(true);
            btnNext.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the WebView only after the activity's own teardown has run.
        mWebView.destroy();
    }

    /**
     * Holds the full-screen video view together with the system UI flags and orientation it
     * replaced, so hiding the video can restore them.
     */
    private class MyChrome extends WebChromeClient {

        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;
        protected FrameLayout mFullscreenContainer;
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;

        MyChrome() {
        }

        public Bitmap getDefaultVideoPoster() {
            // Returns no poster until a full-screen view is showing, and the bundled default
            // poster afterwards.
            if (mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(AuthoringCoursePlayer.this.getApplicationContext().getResources(), R.drawable.default_video_poster);
        }

        public void onHideCustomView() {
            ((FrameLayout) AuthoringCoursePlayer.this.getWindow().getDecorView()).removeView(mCustomView);
            mCustomView = null;
            AuthoringCoursePlayer.this.getWindow().getDecorView().setSystemUiVisibility(mOriginalSystemUiVisibility);
            AuthoringCoursePlayer.this.setRequestedOrientation(mOriginalOrientation);
            mCustomViewCallback.onCustomViewHidden();
            mCustomViewCallback = null;
        }

        public void onShowCustomView(View view, CustomViewCallback callback) {
            // A second show request while a view is already up hides the current one and does not
            // show the new one.
            if (mCustomView != null) {
                onHideCustomView();
                return;
            }
            mCustomView = view;
            // Saves the state that onHideCustomView puts back.
            mOriginalSystemUiVisibility = AuthoringCoursePlayer.this.getWindow().getDecorView().getSystemUiVisibility();
            mOriginalOrientation = AuthoringCoursePlayer.this.getRequestedOrientation();
            mCustomViewCallback = callback;
            ((FrameLayout) AuthoringCoursePlayer.this.getWindow().getDecorView()).addView(mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // Immersive flags hide the status and navigation bars while the video fills the
            // window.
            AuthoringCoursePlayer.this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }
}
