/*
 * Shows one album's media items in a grid fetched from the server, narrows them with a search box,
 * and opens a tapped item in a video, audio or image viewer. onCreate builds the auth header and
 * API client, reads the album id from the launching intent, loads the full list once if a
 * connection is present, and then attaches the search watcher. Each load goes through
 * getMediaLibraryImageUrl, whose async callback swaps in the reply list and a new adapter that
 * carries the click routing. The list, adapter, album id and token are shared fields, so onCreate
 * must set them before the first request or edit.
 */
package com.zennenor.eshiksha.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterLibraryNew;
import com.zennenor.eshiksha.adapter.AdapterMediaLibrarySpinner;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelMediaLibrary;
import com.zennenor.eshiksha.model.ModelMediaLibraryImage;
import com.zennenor.eshiksha.model.ModelMediaRequest;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.recyclerview.widget.DividerItemDecoration;

public class MediaLibraryImageNewActivity extends ActivityBase  {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.albumSpinner)
    Spinner mAlbumSpinner;

    /**
     * Hidden in onCreate on the online path, so the album comes from the intent and is not picked
     * on this screen.
     */
    @BindView(R.id.spinnerLayout)
    LinearLayout spinnerLayout;

    /**
     * Both callbacks of every request set this to GONE.
     */
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    private AdapterMediaLibrarySpinner adapterMediaLibrarySpinner;

    private List<String> mediaTextList = new ArrayList<>();
    private List<ModelMediaLibrary> modelMediaLibraryList = new ArrayList<>();
    private ArrayList<String> albumNameList = new ArrayList<>();

    /**
     * Starts as an empty list in onCreate and is replaced by each reply body. The search watcher
     * clears it in place, and because the adapter holds the same reference, clearing it empties
     * what that adapter shows.
     */
    private List<ModelMediaLibraryImage> modelMediaLibraryImages;
    /**
     * Token type, a space and the access token, e.g. type "Bearer" and token "t1" give "Bearer
     * t1"; it is sent with every list and search request.
     */
    private String access_token;
    /**
     * Built from userBaseUrlRetrofitClient in onCreate; the click handler takes its MIME base URL
     * from gadgetBaseUrlRetrofitClient instead.
     */
    private APIInterface gadgetBaseAPIService;
    int albumID;
    /**
     * Read from the "ALBUM_ID" extra, 0 when the extra is absent, and passed with every load and
     * search, including those the watcher starts.
     */
    int album_id;


    /**
     * Replaced on every edit and again on every applied reply, so a click listener only exists on
     * adapters built from a reply.
     */
    private AdapterLibraryNew adapterLibraryNew;

    @BindView(R.id.recycleImageGridList)
    RecyclerView mRecycleImageGridList;

    @BindView(R.id.searchMedia)
    AppCompatEditText mEditSearchMedia;

    private DividerItemDecoration itemDecorator;


    /**
     * Each edit clears the current list and installs a fresh adapter before the request, so the
     * grid is empty until the reply arrives. Every keystroke sends a new request, and only a reply
     * whose term still matches the box is applied.
     */
    private void filterMedia(){
        // Registered once from onCreate; afterTextChanged runs for every change to the box,
        // programmatic ones included.
        mEditSearchMedia.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Any exception in this block is caught and ignored, leaving the grid as it was
                // after the clear.
                try {
                    String searchString = mEditSearchMedia.getText().toString();

                    // Both branches reset the grid the same way; only the request differs. Typing
                    // "ab" sends a search for "a" and then for "ab", and deleting both letters
                    // sends the full-list request with "".
                    if (!searchString.equals("")){
                        modelMediaLibraryImages.clear();
                        // The two-column layout manager is set on every edit, before the adapter
                        // that is bound to the just-cleared list.
                        GridLayoutManager layoutManager = new GridLayoutManager(MediaLibraryImageNewActivity.this, 2);
                        adapterLibraryNew = new AdapterLibraryNew(modelMediaLibraryImages);
                        mRecycleImageGridList.setLayoutManager(layoutManager);
                        mRecycleImageGridList.setAdapter(adapterLibraryNew);

                        ModelMediaRequest filterObj = new ModelMediaRequest();
                        filterObj.setPage(-1);
                        filterObj.setPageSize(-1);
                        filterObj.setSearch(mEditSearchMedia.getText().toString());
                        getMediaLibraryImageUrl(album_id, searchString);
                    }else {
                        modelMediaLibraryImages.clear();
                        GridLayoutManager layoutManager = new GridLayoutManager(MediaLibraryImageNewActivity.this, 2);
                        adapterLibraryNew = new AdapterLibraryNew(modelMediaLibraryImages);
                        mRecycleImageGridList.setLayoutManager(layoutManager);
                        mRecycleImageGridList.setAdapter(adapterLibraryNew);
                        getMediaLibraryImageUrl(album_id, "");
                    }
                } catch (Exception ex) {

                }
            }
        });
    }

    /**
     * Loads the album's items, or a filtered subset, and shows them. searchString must not be
     * null, because equals is called on it; a null would throw inside the try and show the server
     * error dialog. The same value is captured by the callback for the stale-reply check.
     */
    private void getMediaLibraryImageUrl(int albumID, String searchString) {

        try {
            Call<List<ModelMediaLibraryImage>> requestCall;
            // An empty term calls the plain list endpoint; any other term, even a single space,
            // calls the search endpoint.
            if (searchString.equals("")) {
                requestCall = gadgetBaseAPIService.getMediaImageList(
                        access_token,
                        albumID);
            }
            else {
                requestCall = gadgetBaseAPIService.searchMediaImage(
                        access_token,
                        albumID, searchString);

            }
            // Runs asynchronously; on Android, Retrofit delivers both callbacks on the main
            // thread, which the view updates below rely on.
            requestCall.enqueue(new Callback<List<ModelMediaLibraryImage>>() {
                @Override
                public void onResponse(Call<List<ModelMediaLibraryImage>> call, Response<List<ModelMediaLibraryImage>> response) {
                    // The progress bar is hidden before the stale check, so a reply that is
                    // dropped still hides it.
                    mProgressBar.setVisibility(View.GONE);
                    // Example: the reply for "a" arrives while the box already shows "ab", so "a"
                    // does not equal "ab" and the reply is ignored, leaving the later request to
                    // fill the grid.
                    if (!searchString.equals(mEditSearchMedia.getText().toString())) {
                        return;
                    }
                    // For a non-2xx status Retrofit leaves body() null, which takes the else
                    // branch below.
                    if (response != null) {
                        try {
                            // The field now points to the reply list, while any adapter built by
                            // the watcher still holds the old, cleared list, so a new adapter is
                            // built from the new one.
                            modelMediaLibraryImages = response.body();
                            if (modelMediaLibraryImages != null) {
                                adapterLibraryNew = new AdapterLibraryNew(modelMediaLibraryImages);

                                mRecycleImageGridList.setAdapter(adapterLibraryNew);

                                // Routing is checked in order: video first, then mp3, then the
                                // image extensions. An item that matches none of them does nothing
                                // when tapped.
                                adapterLibraryNew.setMyClickListener(new AdapterLibraryNew.MyItemClickListener() {
                                    @Override
                                    public void onMyItemClick(ModelMediaLibraryImage modelMediaLibraryImage, int position) {
                                        String loadPath = String.valueOf(modelMediaLibraryImage.getFilePath());
                                        // MIME type is guessed from the file name only
                                        String mimeTypeUrl = ServiceClass.gadgetBaseUrlRetrofitClient().baseUrl() + loadPath;
                                        String mimeType = URLConnection.guessContentTypeFromName(mimeTypeUrl);
                                        LogPrint.i("TAG", "Mime Type--> " + mimeType);
                                        // Video is matched by MIME type, while audio and images
                                        // are matched by getFileType. A null getFileType matches
                                        // neither.
                                        if ("video/mp4".equalsIgnoreCase(mimeType)) {
                                            try {
                                                // CLEAR_TOP closes any activities above an existing
                                                // VideoOpenerActivity in the task instead of
                                                // stacking a second one.
                                                Intent intent = new Intent(MediaLibraryImageNewActivity.this, VideoOpenerActivity.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                // The blob-storage flag picks the URL root.
                                                // removeStart drops at most one leading slash, so
                                                // "/a/b.mp4" is appended as "a/b.mp4" and the root's
                                                // own separator is not doubled.
                                                if (SessionStore.blobStorageStatus){
                                                    intent.putExtra("OnLinePath", ServiceClass.BASE_URL + ServiceClass.CONTENT_ORG_BASE_URL + StringUtils.removeStart(modelMediaLibraryImage.getFilePath(), "/"));
                                                }
                                                else {
                                                    intent.putExtra("OnLinePath", ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + StringUtils.removeStart(modelMediaLibraryImage.getFilePath(), "/"));
                                                }
                                                intent.putExtra("Type", "video");
                                                intent.putExtra("title", modelMediaLibraryImage.getObjectTitle());
                                                intent.putExtra("keyword", modelMediaLibraryImage.getKeywords());
                                                intent.putExtra("IsOnline", true);
                                                startActivity(intent);

                                            } catch (Exception ex) {

                                            }
                                        } else if ("mp3".equalsIgnoreCase(modelMediaLibraryImage.getFileType())) {
                                            try {
                                                Intent intent = new Intent(MediaLibraryImageNewActivity.this, OpenMediaActivity.class);
                                                intent.putExtra("Type", "audio");
                                                intent.putExtra("IsOnline", true);
                                                // The audio viewer gets the title under
                                                // "ModuleName", while the video and image viewers
                                                // get it under "title".
                                                intent.putExtra("ModuleName", modelMediaLibraryImage.getObjectTitle());
                                                intent.putExtra("keyword", modelMediaLibraryImage.getKeywords());
                                                if (SessionStore.blobStorageStatus){
                                                    intent.putExtra("OnLinePath", ServiceClass.BASE_URL + ServiceClass.CONTENT_ORG_BASE_URL + StringUtils.removeStart(modelMediaLibraryImage.getFilePath(), "/"));
                                                }
                                                else {
                                                    intent.putExtra("OnLinePath", ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + StringUtils.removeStart(modelMediaLibraryImage.getFilePath(), "/"));
                                                }
                                                startActivity(intent);
                                            } catch (Exception ex) {

                                            }
                                        } else if ("png".equalsIgnoreCase(modelMediaLibraryImage.getFileType()) || "jpg".equalsIgnoreCase(modelMediaLibraryImage.getFileType()) || "jpeg".equalsIgnoreCase(modelMediaLibraryImage.getFileType()) || "bmp".equalsIgnoreCase(modelMediaLibraryImage.getFileType())) {
                                            try {
                                                Intent intent = new Intent(MediaLibraryImageNewActivity.this, OpenMediaActivity.class);
                                                intent.putExtra("Type", "image");
                                                intent.putExtra("IsOnline", true);
                                                intent.putExtra("title", modelMediaLibraryImage.getObjectTitle());
                                                intent.putExtra("keyword", modelMediaLibraryImage.getKeywords());
                                                if (SessionStore.blobStorageStatus){
                                                    intent.putExtra("OnLinePath", ServiceClass.BASE_URL + ServiceClass.CONTENT_ORG_BASE_URL + StringUtils.removeStart(modelMediaLibraryImage.getFilePath(), "/"));
                                                }
                                                else {
                                                    intent.putExtra("OnLinePath", ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + StringUtils.removeStart(modelMediaLibraryImage.getFilePath(), "/"));
                                                }
                                                startActivity(intent);

                                            } catch (Exception ex) {

                                            }
                                        }
                                    }
                                });
                            } else {
                                // A null body leaves the current adapter in place and swaps in an
                                // empty list, so a later clear() from the watcher has a list to
                                // act on.
                                modelMediaLibraryImages = new ArrayList<>();
                            }
                        } catch (Exception ex) {

                        }
                    }
                }

                @Override
                public void onFailure(Call<List<ModelMediaLibraryImage>> call, Throwable t) {
                    // This path has no stale check, so a failed outdated search still shows the
                    // dialog.
                    mProgressBar.setVisibility(View.GONE);

                    try {
                        final ModelAlertDialog alertDialogModel = new ModelAlertDialog();
                        alertDialogModel.setSuccess(false);
                        alertDialogModel.setInfo(false);
                        alertDialogModel.setAlertTitle(getResources().getString(R.string.errorTitle));
                        alertDialogModel.setAlertMsg(getResources().getString(R.string.server_error));
                        // Only the positive button is enabled, and its listener below only
                        // dismisses the dialog, so the activity stays open.
                        alertDialogModel.setPositiveEnabled(true);
                        alertDialogModel.setNegativeEnabled(false);
                        alertDialogModel.setNeutralEnabled(false);
                        alertDialogModel.setTextPositiveBtn(getResources().getString(R.string.ok));
                        final CustomAlertDialog alertDialog = new CustomAlertDialog(MediaLibraryImageNewActivity.this, alertDialogModel);
                        // The dialog is sized to its content, and a transparent background lets
                        // the custom layout's own shape show.
                        alertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        alertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                            @Override
                            public void onClick() {
                                alertDialog.dismiss();
                            }
                        });
                        alertDialog.show();
                    } catch (Exception ed) {

                    }
                }
            });
        }
        catch (Exception ex){
            // Reached when building or enqueuing the call throws synchronously, for example when
            // searchString is null. This block has no try of its own, so an exception while
            // showing the dialog propagates to the caller.
            final ModelAlertDialog alertDialogModel = new ModelAlertDialog();
            alertDialogModel.setSuccess(false);
            alertDialogModel.setInfo(false);
            alertDialogModel.setAlertTitle(getResources().getString(R.string.errorTitle));
            alertDialogModel.setAlertMsg(getResources().getString(R.string.server_error));
            alertDialogModel.setPositiveEnabled(true);
            alertDialogModel.setNegativeEnabled(false);
            alertDialogModel.setNeutralEnabled(false);
            alertDialogModel.setTextPositiveBtn(getResources().getString(R.string.ok));
            final CustomAlertDialog alertDialog = new CustomAlertDialog(this, alertDialogModel);
            alertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    alertDialog.dismiss();
                }
            });
            alertDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_library_image_new);
        // Must follow setContentView: the binding looks the views up in the window's decor view,
        // and without the layout every required lookup would throw.
        ButterKnife.bind(this);
        if (StaticValues.IS_SCREENSHOT_DISABLED){
            // FLAG_SECURE keeps the window out of screenshots and non-secure displays while the
            // static flag is set.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null; any exception from setting up the back arrow is
        // ignored.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception ex) {

        }
        // Set before any request and before the watcher is attached, because afterTextChanged
        // calls clear() on it.
        modelMediaLibraryImages = new ArrayList<>();
        // Requires SessionStore.modelLoginResponse to be set; if it is null, onCreate throws here.
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        gadgetBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        // Connectivity is checked once; only the online branch reads the intent and loads data.
        boolean isAvilable = Connectivity.isConnected(MediaLibraryImageNewActivity.this);
        if (isAvilable) {

            spinnerLayout.setVisibility(View.GONE);
            Intent intent = getIntent();
            album_id = intent.getIntExtra("ALBUM_ID", 0);
            String albumTitle =intent.getStringExtra("ALBUM_Title");
            toolbar.setTitle(albumTitle);
            // The first load uses an empty term, so it calls the full-list endpoint.
            getMediaLibraryImageUrl(album_id,"");
        } else {
            final ModelAlertDialog alertDialogModel = new ModelAlertDialog();
            alertDialogModel.setSuccess(false);
            alertDialogModel.setInfo(false);
            alertDialogModel.setAlertTitle(getResources().getString(R.string.noConnection));
            alertDialogModel.setAlertMsg(getResources().getString(R.string.noInternet));
            alertDialogModel.setPositiveEnabled(true);
            alertDialogModel.setNegativeEnabled(false);
            alertDialogModel.setNeutralEnabled(false);
            alertDialogModel.setTextPositiveBtn(getResources().getString(R.string.ok));
            final CustomAlertDialog alertDialog = new CustomAlertDialog(this, alertDialogModel);
            alertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Back or an outside tap only dismisses the dialog; only the OK button also finishes
            // the activity.
            alertDialog.setCancelable(true);
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    alertDialog.dismiss();
                    MediaLibraryImageNewActivity.this.finish();
                }
            });
            alertDialog.show();
        }

        // Attached on both branches, so while offline an edit still sends a request, and its
        // failure shows the server error dialog.
        filterMedia();

    }
}
