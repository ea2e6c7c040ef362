/*
 * Shows news items in a pager, fetched from the server, lets the user search them, and opens an
 * item's image or video in a media viewer. onCreate builds the token and the API client, then
 * either loads the full list or shows a no-network dialog. The same load also runs whenever the
 * search box is emptied. Both the load and the search replace the shared list, adapter and page
 * counter, and attach media click listeners to the new adapter. The arrow buttons step the pager
 * one page at a time using currentPage and NUM_PAGES, and NUM_PAGES is set only by those two
 * responses.
 */
package com.zennenor.eshiksha.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterNews;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelNewsUpdate;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;
import com.zennenor.eshiksha.utils.ViewPagerCustomDuration;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.bumptech.glide.request.RequestOptions;

public class NewsUpdateActivity extends ActivityBase {
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.noNews)
    AppCompatTextView mNoNews;

    @BindView(R.id.recycleNewsList)
    RecyclerView mRecycleNews;
    @BindView(R.id.parentLayout)
    ConstraintLayout mParentLayout;

    @BindView(R.id.newsViewPager)
    ViewPagerCustomDuration vp;
    @BindView(R.id.newsSearchImage)
    AppCompatImageView mNewsSearchImage;
    @BindView(R.id.newsSearch)
    AppCompatEditText mNewsSearch;
    @BindView(R.id.rightPagerImage)
    AppCompatImageView mRightPagerImage;
    @BindView(R.id.leftPagerImage)
    AppCompatImageView mLeftPagerImage;
    @BindView(R.id.textTitle)
    AppCompatTextView textTitle;

    /**
     * Page the arrows last sent the pager to. Only the arrow handlers and the two response
     * callbacks change it, and both callbacks reset it to 0 when a new adapter goes in.
     */
    private int currentPage = 0;
    /**
     * Created in onCreate. Both network methods call through it, so neither may run before
     * onCreate has set it.
     */
    private APIInterface gadgetBaseAPIService;
    boolean isImageAvailable = false;
    boolean isVideoAvailable = false;
    /**
     * Token type and access token joined by one space, sent with both the list request and the
     * search request.
     */
    private String access_token;
    /**
     * Replaced on each non-empty load or search. The adapter is built from the response body
     * directly.
     */
    AdapterNews slidingNewsAdapter;
    List<ModelNewsUpdate> modelNewsUpdatesList;
    /**
     * Set to the list size after a non-empty load or search; stays 0 until then.
     */
    private int NUM_PAGES = 0;
    private RequestOptions rOptions;

    /**
     * Shows the progress bar and enqueues the list request, and the callback hides the bar first.
     * A non-empty list replaces the pager adapter and returns to page 0. An empty list hides the
     * content and shows the no-news text. A null response shows a server-error dialog whose OK
     * button closes the screen.
     */
    private void getNewsUpdateList() {
        try {
            mProgressBar.setVisibility(View.VISIBLE);
            gadgetBaseAPIService.getNewsUpdateList(access_token).enqueue(new Callback<List<ModelNewsUpdate>>() {

                @Override
                public void onResponse(Call<List<ModelNewsUpdate>> call, Response<List<ModelNewsUpdate>> response) {
                    mProgressBar.setVisibility(View.GONE);
                    try {
                        if (response != null) {
                            modelNewsUpdatesList = response.body();
                            if (!modelNewsUpdatesList.isEmpty()) {
                                mParentLayout.setVisibility(View.VISIBLE);
                                slidingNewsAdapter = new AdapterNews(response.body(), NewsUpdateActivity.this);
                                vp.setScrollDurationFactor(2);
                                vp.setAdapter(slidingNewsAdapter);
                                // Pager and counter are both reset to 0, so the arrow handlers
                                // start from the first page of the new list.
                                vp.setCurrentItem(0, true);
                                currentPage = 0;
                                setMediaClickListeners(slidingNewsAdapter);

                                if (modelNewsUpdatesList.size() > 0) {
                                    ModelNewsUpdate modelNewsUpdate = modelNewsUpdatesList.get(0);
                                }
                                // Lets the right arrow know where to wrap: with 5 items it wraps
                                // back to 0 after page 4.
                                NUM_PAGES = modelNewsUpdatesList.size();
                            } else {
                                // On an empty result the old adapter and NUM_PAGES are left as
                                // they were; only the visibility changes.
                                mParentLayout.setVisibility(View.GONE);
                                mNoNews.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // The response object itself was null. The dialog's OK button
                            // dismisses it and finishes the activity.
                            AlertDialog.Builder builder1 = new AlertDialog.Builder(NewsUpdateActivity.this);
                            builder1.setMessage(getString(R.string.server_error));
                            builder1.setPositiveButton(getResources().getString(R.string.ok),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    });

                            builder1.show();
                        }
                    } catch (Exception e) {
                        // Any exception while handling the body is logged, and the screen keeps
                        // its current state.
                        LogPrint.e("Tag", "Exception--> " + e.toString());
                    }
                }

                @Override
                public void onFailure(Call<List<ModelNewsUpdate>> call, Throwable t) {
                    // On network failure only the progress bar is hidden. No message is shown, and
                    // any pages already loaded stay.
                    mProgressBar.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Follows the same flow as getNewsUpdateList against the search endpoint. A null body only
     * hides the progress bar. An empty result shows a toast and keeps the current pages. A
     * non-empty result hides the keyboard, swaps in a new adapter and resets the counter. It does
     * not call setCurrentItem itself.
     */
    private void searchNews(String searchText) {
        try {
            mProgressBar.setVisibility(View.VISIBLE);
            gadgetBaseAPIService.searchNews(access_token, searchText).enqueue(new Callback<List<ModelNewsUpdate>>() {
                @Override
                public void onResponse(Call<List<ModelNewsUpdate>> call, Response<List<ModelNewsUpdate>> response) {
                    try {
                        mProgressBar.setVisibility(View.GONE);
                        if (response.body() != null) {
                            modelNewsUpdatesList = response.body();
                            if (modelNewsUpdatesList.isEmpty()) {
                                Toast.makeText(NewsUpdateActivity.this, R.string.search_not_matched, Toast.LENGTH_SHORT).show();
                            } else {
                                mParentLayout.setVisibility(View.VISIBLE);
                                CommonFunctions.hideKeyboard(NewsUpdateActivity.this);
                                // As with the full list, this adapter gets the media click
                                // listeners, so tapping a search result opens its media.
                                slidingNewsAdapter = new AdapterNews(response.body(), NewsUpdateActivity.this);
                                setMediaClickListeners(slidingNewsAdapter);
                                vp.setScrollDurationFactor(2);
                                vp.setAdapter(slidingNewsAdapter);
                                currentPage = 0;
                                NUM_PAGES = modelNewsUpdatesList.size();
                            }
                        }
                    } catch (Exception ex) {
                        ex.getLocalizedMessage();
                        mProgressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<List<ModelNewsUpdate>> call, Throwable t) {
                    mProgressBar.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {

        }

    }

    /**
     * Builds an error-style dialog with only the positive button enabled; pressing it dismisses
     * the dialog and finishes the activity. Cancelling with back or an outside touch only
     * dismisses it, leaving the activity open with its content hidden.
     */
    private void showNoNetworkDialog() {
        //Showing no network dialog
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        final CustomAlertDialog noConnectiondialog = new CustomAlertDialog(NewsUpdateActivity.this, modelAlertDialog);
        noConnectiondialog.getWindow().setLayout(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        // Transparent window background, so the default dialog frame does not show around the
        // custom layout.
        noConnectiondialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        noConnectiondialog.setCancelable(true);
        noConnectiondialog.setCanceledOnTouchOutside(true);
        noConnectiondialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                noConnectiondialog.dismiss();
                finish();
            }
        });
        noConnectiondialog.show();
    }

    /**
     * Wires both adapter callbacks to openMedia. The item click opens the item's video path tagged
     * "video", and the image click opens its image path tagged "image". A null item is ignored.
     */
    private void setMediaClickListeners(AdapterNews adapter) {
        adapter.setClickListener(new AdapterNews.MyClickListener() {
            @Override
            public void myClick(ModelNewsUpdate modelNewsUpdate, int position) {
                if (modelNewsUpdate != null) {
                    openMedia(modelNewsUpdate.getVideoPath(), "video");
                }
            }
        });
        adapter.setImageClickListener(new AdapterNews.MyImageClickListener() {
            @Override
            public void myClick(ModelNewsUpdate modelNewsUpdate, int position) {
                if (modelNewsUpdate != null) {
                    openMedia(modelNewsUpdate.getImagePath(), "image");
                }
            }
        });
    }

    /**
     * Starts OpenMediaActivity in online mode, passing the full media URL and the type tag as
     * extras. For example, the path "/news/a.jpg" becomes "news/a.jpg" before being appended to
     * the base. Only one leading slash is removed.
     */
    private void openMedia(String mediaPath, String type) {
        Intent intent = new Intent(NewsUpdateActivity.this, OpenMediaActivity.class);
        intent.putExtra("IsOnline", true);
        // The session flag picks the storage base: the org content path under BASE_URL when set,
        // the non-blob content base otherwise. The media path is passed through
        // StringUtils.removeStart with "/" before being appended.
        if (SessionStore.blobStorageStatus) {
            intent.putExtra("OnLinePath", ServiceClass.BASE_URL + ServiceClass.CONTENT_ORG_BASE_URL + StringUtils.removeStart(mediaPath, "/"));
        } else {
            intent.putExtra("OnLinePath", ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + StringUtils.removeStart(mediaPath, "/"));
        }
        intent.putExtra("Type", type);
        startActivity(intent);
    }

    /**
     * Search button handler. Input that is empty or only whitespace shows a toast and sends
     * nothing. Otherwise the trimmed text is searched, so "  exam " is sent as "exam".
     */
    @OnClick(R.id.newsSearchImage)
    void click(View view) {
        String searchText = mNewsSearch.getText().toString().trim();
        if (searchText.length() > 0) {
            mProgressBar.setVisibility(View.VISIBLE);
            searchNews(searchText);
        } else {
            Toast.makeText(this, R.string.enter_valid_text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Order matters here. Views are bound before anything touches them, and the token and the API
     * client are set before the first load is enqueued.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_update);
        ButterKnife.bind(this);
        // FLAG_SECURE blocks screenshots and blanks the window in the recent-apps preview whenever
        // the static setting asks for it.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        try {
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
                actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
            }
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            gadgetBaseAPIService =
                    ServiceClass.userBaseUrlRetrofitClient()
                            .create(APIInterface.class);
        } catch (Exception ex) {

        }
        // Content stays hidden until a non-empty list arrives.
        mParentLayout.setVisibility(View.GONE);
        if (Connectivity.isConnected(NewsUpdateActivity.this)) {
            getNewsUpdateList();
        } else {
            showNoNetworkDialog();
        }
        // When the session org name equals this literal, ignoring case, the title uses an
        // alternate string.
        if (SessionStore.ORG_NAME.equalsIgnoreCase("orra")) {
            textTitle.setText(getResources().getString(R.string.news_update_orra));
        }

        mNewsSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Emptying the search box reloads the full list, so leaving a search needs no extra
            // control. Every edit that leaves the text empty sends a new request, and non-empty
            // edits send nothing.
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (mNewsSearch.getText().toString().equals("")) {
                        getNewsUpdateList();
                    }
                } catch (Exception ex) {

                }
            }
        });
    }

    /**
     * Left arrow handler. --currentPage decrements first and passes the new value to the pager, so
     * the pager and the counter stay in step.
     */
    @OnClick(R.id.leftPagerImage)
    void onLeftArrowClick(View view) {
        // At page 0 the pager is sent to 0 again instead of wrapping to the last page.
        if (view.getId() == R.id.leftPagerImage) {
            if (currentPage == 0) {
                vp.setCurrentItem(currentPage, true);
            } else {
                // Example: with currentPage 2, the counter becomes 1 and the pager goes to item 1.
                vp.setCurrentItem(--currentPage, true);
            }
        }
    }

    /**
     * Right arrow handler. ++currentPage increments first, so the first tap moves the pager to
     * item 1 and the counter to 1.
     */
    @OnClick(R.id.rightPagerImage)
    void onRightArrowClick(View view) {
        // With NUM_PAGES still 0 because nothing has loaded, the test 0 >= -1 holds, so taps keep
        // the pager at 0.
        if (view.getId() == R.id.rightPagerImage) {
            // When the counter is on the last page, it wraps to 0 and the pager shows item 0.
            if (currentPage >= NUM_PAGES - 1) {
                currentPage = 0;
                vp.setCurrentItem(currentPage, true);
            } else {
                vp.setCurrentItem(++currentPage, true);
            }
        }
    }
}
