/*
 * Shows the server's media albums as a two-column grid and lets the user filter them through a
 * search box. onCreate reads the login token from SessionStore, builds the API client and attaches
 * the search watcher. When online it then requests the full list, and when offline it shows a
 * one-button alert. The full-list and search callbacks each replace mediaLibraryList and the
 * adapter, drop replies that no longer match the search box, and make each album tap open
 * MediaLibraryImageNewActivity with that album's id and name.
 */
package com.zennenor.eshiksha.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterMediaLibraryList;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelMediaLibrary;
import com.zennenor.eshiksha.model.ModelMediaRequest;
import com.zennenor.eshiksha.model.ModelMediaSearchResponse;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MediaLibraryListActivity extends ActivityBase {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.noMedia)
    AppCompatTextView mNoMedia;
    @BindView(R.id.recyclerMediaList)
    RecyclerView mRecyclerMediaList;
    @BindView(R.id.searchMedia)
    AppCompatEditText mEditSearchMedia;

    private AdapterMediaLibraryList adapterMediaLibraryList;
    /**
     * Starts empty and is reassigned to each loaded response list. The clear() calls in the search
     * watcher therefore empty whichever list the grid's adapter last received.
     */
    private List<ModelMediaLibrary> mediaLibraryList = new ArrayList<>();
    private APIInterface gadgetBaseAPIService;
    /**
     * Authorization header value, built once in onCreate as the token type, a space, then the
     * access token, for example "Bearer abc". It stays null when the session holds no login.
     */
    private String access_token;
    /**
     * Divider for the full-list grid, created again on each non-empty full load.
     */
    private DividerItemDecoration itemDecorator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_library_list);
        // Binding must run before the toolbar setup and filterMedia, which both use the bound view
        // fields.
        ButterKnife.bind(this);
        // Disable screenshots
        if (StaticValues.IS_SCREENSHOT_DISABLED)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // The toolbar must be installed first so that getSupportActionBar returns it rather than
        // null. The try below swallows any failure in the up-arrow setup.
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        try {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception e) {
        }
        // With no stored login, the exception is swallowed and both access_token and the service
        // stay null. getMediaLibraryList then fails inside its own try and shows the empty
        // message.
        try {
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            gadgetBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        } catch (Exception e) {
            e.getLocalizedMessage();
        }

        // The watcher is attached before the first load and fires only on later edits, so the
        // initial request comes from the branch below.
        filterMedia();
        // Connectivity is checked only here. Searches typed later are sent without this check and
        // are left to the callbacks' failure handling.
        if (Connectivity.isConnected(MediaLibraryListActivity.this)) {
            try {
                getMediaLibraryList();
            } catch (Exception e) {
                e.getLocalizedMessage();
            }
        } else {
            // Alert model for a failure message with only the positive OK button enabled.
            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
            modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
            CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, modelAlertDialog);
            // The window wraps its content and gets a transparent background, so only the dialog
            // layout's own drawing shows.
            customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customAlertDialog.setCancelable(true);
            customAlertDialog.setCanceledOnTouchOutside(true);
            // OK, back or a touch outside only closes the dialog, and the activity stays open with
            // nothing loaded.
            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    customAlertDialog.dismiss();
                }
            });
            customAlertDialog.show();
        }
    }

    /**
     * Installs the search box watcher. All of its work happens in afterTextChanged, once each edit
     * has been applied.
     */
    private void filterMedia() {
        mEditSearchMedia.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Non-empty text sends a server search and empty text reloads the full list.
                    // Every edit sends a request, and only a response for the text still in the
                    // box replaces the grid.
                    if (!mEditSearchMedia.getText().toString().equals("")) {
                        // The current list is cleared in place and a fresh adapter is bound before
                        // the request goes out. If no list has loaded yet, mediaLibraryList is
                        // an empty list, so the request is still sent.
                        mediaLibraryList.clear();

                        // Binding a new adapter over the just-cleared list empties the grid at
                        // once, before any reply arrives.
                        GridLayoutManager layoutManager = new GridLayoutManager(MediaLibraryListActivity.this, 2);
                        adapterMediaLibraryList = new AdapterMediaLibraryList(MediaLibraryListActivity.this, mediaLibraryList);
                        mRecyclerMediaList.setLayoutManager(layoutManager);
                        mRecyclerMediaList.setAdapter(adapterMediaLibraryList);

                        ModelMediaRequest searchMedia = new ModelMediaRequest();
                        searchMedia.setPage(-1);
                        searchMedia.setPageSize(-1);
                        searchMedia.setSearch(mEditSearchMedia.getText().toString());

                        getSearchedMediaList(searchMedia);
                    } else {
                        mediaLibraryList.clear();

                        // Same reset as the search branch, so the grid stays blank until the full
                        // list returns. getMediaLibraryList never shows the progress bar itself.
                        GridLayoutManager layoutManager = new GridLayoutManager(MediaLibraryListActivity.this, 2);
                        adapterMediaLibraryList = new AdapterMediaLibraryList(MediaLibraryListActivity.this, mediaLibraryList);
                        mRecyclerMediaList.setLayoutManager(layoutManager);
                        mRecyclerMediaList.setAdapter(adapterMediaLibraryList);

                        // Example: deleting the only letter of "a" leaves an empty box, which
                        // lands here and fetches every album again.
                        getMediaLibraryList();
                    }
                } catch (Exception e) {
                }
            }
        });
    }

   /**
    * Fetches every album asynchronously. A null body or an empty list shows the no-media text, and
    * any other list gets a new divided grid adapter with album taps wired up.
    */
   private void getMediaLibraryList() {
        try {
            gadgetBaseAPIService.getAllMediaLibraryList(access_token).enqueue(new Callback<List<ModelMediaLibrary>>() {
                @Override
                public void onResponse(Call<List<ModelMediaLibrary>> call, Response<List<ModelMediaLibrary>> response) {
                    mProgressBar.setVisibility(View.GONE);
                    // Example: the user types "ab" while this request is pending. The reply finds
                    // the box non-empty and is dropped, leaving the search reply to fill the grid.
                    if (!mEditSearchMedia.getText().toString().equals("")) {
                        return;
                    }
                    if (response != null && response.body() != null) {
                        // The same list object goes to the adapter below, so a later clear()
                        // empties what the grid holds.
                        mediaLibraryList = response.body();
                        // An empty list only shows the message, and the recycler's visibility is
                        // left as it was.
                        if (mediaLibraryList.isEmpty()) {
                            mNoMedia.setVisibility(View.VISIBLE);
                        } else {
                            mNoMedia.setVisibility(View.GONE);
                            mRecyclerMediaList.setVisibility(View.VISIBLE);
                            // Recycler library list
                            itemDecorator = new DividerItemDecoration(MediaLibraryListActivity.this, DividerItemDecoration.VERTICAL);
                            itemDecorator.setDrawable(ContextCompat.getDrawable(MediaLibraryListActivity.this, R.drawable.divider));

                            GridLayoutManager layoutManager = new GridLayoutManager(MediaLibraryListActivity.this, 2);
                            adapterMediaLibraryList = new AdapterMediaLibraryList(MediaLibraryListActivity.this, response.body());
                            mRecyclerMediaList.setLayoutManager(layoutManager);
                            // Only the full-list path adds a divider. Search results are bound
                            // without adding one.
                            mRecyclerMediaList.addItemDecoration(itemDecorator);
                            mRecyclerMediaList.setAdapter(adapterMediaLibraryList);

                            if (adapterMediaLibraryList != null) {
                                // A tap passes the album id and name under the keys "ALBUM_ID" and
                                // "ALBUM_Title", the same keys the search path uses.
                                adapterMediaLibraryList.setMyClickListener((currentModel, position) -> {
                                    Intent intent = new Intent(MediaLibraryListActivity.this, MediaLibraryImageNewActivity.class);
                                    intent.putExtra("ALBUM_ID", currentModel.getId());
                                    intent.putExtra("ALBUM_Title", currentModel.getAlbumName());
                                    startActivity(intent);
                                });
                            }
                        }
                    } else {
                        mNoMedia.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<List<ModelMediaLibrary>> call, Throwable t) {
                    // Failure shows the message without checking the search box and leaves any
                    // grid content in place.
                    mProgressBar.setVisibility(View.GONE);
                    mNoMedia.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception ex) {
            // Catches synchronous failures, such as a service that onCreate left null.
            mProgressBar.setVisibility(View.GONE);
            mNoMedia.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the progress bar and posts the search. The reply either binds a new grid over the
     * returned records, or hides the grid and shows the message.
     */
    private void getSearchedMediaList(ModelMediaRequest modelMediaRequest) {
        mProgressBar.setVisibility(View.VISIBLE);
        // Captured at send time for the staleness check. Example: typing "a" then "ab" sends two
        // searches, and if the "a" reply arrives while the box reads "ab", that reply is
        // discarded.
        final String searchText = mEditSearchMedia.getText().toString();
        gadgetBaseAPIService.getSearchedMediaList(access_token, modelMediaRequest).enqueue(new Callback<ModelMediaSearchResponse>() {
            @Override
            public void onResponse(Call<ModelMediaSearchResponse> call, Response<ModelMediaSearchResponse> response) {
                // The bar is hidden before the staleness check, so any reply hides it, even one
                // that is then discarded.
                mProgressBar.setVisibility(View.GONE);
                if (!searchText.equals(mEditSearchMedia.getText().toString())) {
                    return;
                }
                // Any exception in this block, for example from a null body, is swallowed and
                // leaves the screen unchanged apart from the hidden bar.
                try {
                    if (response != null) {
                        ModelMediaSearchResponse modelMediaSearchResponse = response.body();
                        // The records become the shared list, so the next edit's clear() empties
                        // them.
                        mediaLibraryList = modelMediaSearchResponse.getRecords();
                        if (mediaLibraryList.size() > 0) {
                            mNoMedia.setVisibility(View.GONE);
                            mRecyclerMediaList.setVisibility(View.VISIBLE);

                            GridLayoutManager layoutManager = new GridLayoutManager(MediaLibraryListActivity.this, 2);
                            adapterMediaLibraryList = new AdapterMediaLibraryList(MediaLibraryListActivity.this, mediaLibraryList);
                            mRecyclerMediaList.setLayoutManager(layoutManager);
                            mRecyclerMediaList.setAdapter(adapterMediaLibraryList);

                            if (adapterMediaLibraryList != null) {
                                adapterMediaLibraryList.setMyClickListener((currentModel, position) -> {
                                    Intent intent = new Intent(MediaLibraryListActivity.this, MediaLibraryImageNewActivity.class);
                                    intent.putExtra("ALBUM_ID", currentModel.getId());
                                    intent.putExtra("ALBUM_Title", currentModel.getAlbumName());
                                    startActivity(intent);
                                });
                            }
                        } else {
                            // The recycler is hidden here. A later non-empty load or search
                            // makes it visible again.
                            mRecyclerMediaList.setVisibility(View.GONE);
                            mNoMedia.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mRecyclerMediaList.setVisibility(View.GONE);
                        mNoMedia.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<ModelMediaSearchResponse> call, Throwable t) {
                // Failure shows the message but leaves the grid visible and skips the staleness
                // check.
                mProgressBar.setVisibility(View.GONE);
                mNoMedia.setVisibility(View.VISIBLE);
            }
        });
    }

}
