/*
 * Shows a scrollable wall of feed posts fetched from the course API, and lets the user like a
 * post, open its comments, document, images or video, or start the post creator. onCreateView sets
 * up the API client and auth header, wires the create button and the scroll and swipe listeners,
 * then calls getAllWallFeeds. Each successful load replaces feedDetailsList and builds a new
 * adapter with its click callbacks. Swipe-to-refresh and a matching result from the creator both
 * go through reloadWallData, which turns the loading indicators on before fetching again. A like
 * updates the matching entry of feedDetailsList in place and redraws only that row.
 */
package com.zennenor.eshiksha.view.fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterWallContent;
import com.zennenor.eshiksha.create_feed.ActivityCreateFeed;
import com.zennenor.eshiksha.create_feed.ModelURLPosition;
import com.zennenor.eshiksha.databinding.FragmentWallBinding;
import com.zennenor.eshiksha.model.ModelLikeFeedResponse;
import com.zennenor.eshiksha.model.ModelWallFeedContent;
import com.zennenor.eshiksha.model.ModelWallFeedDetails;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;
import com.zennenor.eshiksha.view.ActivityOnlineDocsOpener;
import com.zennenor.eshiksha.view.ActivityWallFeedComments;
import com.zennenor.eshiksha.view.ActivityWallFeedImages;
import com.zennenor.eshiksha.view.OpenMediaActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WallFragment extends Fragment {

    /**
     * Filled by ButterKnife.bind in onCreateView, so it is usable only after that call.
     */
    @BindView(R.id.recyclerFeed)
    RecyclerView recyclerFeed;
    @BindView(R.id.btnCreateFeed)
    FloatingActionButton btnCreateFeed;
    /**
     * Holds the inflated layout; its isLoading variable is set true before each fetch and false
     * when a response or failure arrives.
     */
    private FragmentWallBinding fragmentWallBinding;
    private ProgressDialog pDialog;
    private AdapterWallContent adapterWallContent;
    /**
     * Stays null if building the client throws, in which case every later call on it fails inside
     * a try block.
     */
    private APIInterface courseBaseAPIService;
    private List<ModelURLPosition> urlList;
    /**
     * Used both as the request code when starting the creator and as the result code
     * onActivityResult expects back.
     */
    public static final int REFRESH_CODE = 110;
    /**
     * Stays empty if reading the session throws; otherwise it is sent as the auth header on every
     * call.
     */
    private String access_token = "";
    private int CourseID = 0;
    String permission_image;
    String permission_video;
    BottomSheetDialog mBottomSheetDialog;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;

    /**
     * The same list instance is handed to the adapter, so likeWallFeed can change an entry here
     * and then notify the adapter by index.
     */
    private List<ModelWallFeedDetails> feedDetailsList;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation must come before ButterKnife.bind, because the binder looks up the annotated
        // views inside this root.
        fragmentWallBinding = FragmentWallBinding.inflate(inflater, container, false);
        ButterKnife.bind(this, fragmentWallBinding.getRoot());
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            // FLAG_SECURE is set on the host activity's window, so it applies to the whole
            // activity, not just this fragment.
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Initialize permissions based on the SDK version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Below API 33 both permission fields fall back to the external storage read
            // permission.
            permission_image = android.Manifest.permission.READ_MEDIA_IMAGES;
            permission_video = android.Manifest.permission.READ_MEDIA_VIDEO;
        } else {
            permission_image = android.Manifest.permission.READ_EXTERNAL_STORAGE;
            permission_video = android.Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        mBottomSheetDialog = new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);
        try {
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            // Joins type and token with a space, e.g. type "Bearer" and token "xyz" give "Bearer
            // xyz"; a null login response throws here and the empty catch leaves access_token as
            // "".
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception ex) {
        }
        btnCreateFeed.setOnClickListener(view -> {
            // The request is made only when every one of the three checks fails; its code 102 is
            // handled in onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(getContext(), permission_image) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(getContext(), permission_video) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_MEDIA_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Request permissions
                this.requestPermissions(
                        new String[]{permission_image, permission_video, Manifest.permission.ACCESS_MEDIA_LOCATION}, 102);
            } else {
                // At least one permission is granted, proceed to the feed creator
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                // REFRESH_CODE tags the creator result; onActivityResult reloads the wall after a
                // post.
                startActivityForResult(new Intent(getActivity(), ActivityCreateFeed.class), REFRESH_CODE);
            }
        });
        // Loading is shown before the request so the layout displays progress until a callback
        // clears it.
        fragmentWallBinding.setIsLoading(true);
        initRecyclerViewScrollListener();
        initSwipeRefresh();
        getAllWallFeeds();
        return fragmentWallBinding.getRoot();
    }

    private void getAllWallFeeds() {

        try {
            courseBaseAPIService.getAllWallFeeds(access_token).enqueue(new Callback<List<ModelWallFeedDetails>>() {
                @Override
                public void onResponse(Call<List<ModelWallFeedDetails>> call, Response<List<ModelWallFeedDetails>> response) {
                    // The callback can arrive after the fragment is detached; returning early
                    // avoids using a missing context or views.
                    if (getContext() == null) {
                        return;
                    }
                    CommonFunctions<ModelWallFeedDetails> commonFunctions = new CommonFunctions<>();
                    // Every response code is passed to the shared status handler before the 200
                    // check below.
                    commonFunctions.checkStatusCode(response.code(), getContext());

                    // The indicators are cleared for any response code, not only on success.
                    swiperefresh.setRefreshing(false);
                    fragmentWallBinding.setIsLoading(false);
                    if (response.code() == 200) {


                        feedDetailsList = response.body();
                        // Each successful load creates a new layout manager and adapter rather
                        // than updating the existing ones.
                        RecyclerView.LayoutManager recylerViewLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                        recyclerFeed.setLayoutManager(recylerViewLayoutManager);
                        adapterWallContent = new AdapterWallContent(getActivity(), feedDetailsList);
                        adapterWallContent.setHasStableIds(true);
                        RecyclerView.ItemAnimator animator = recyclerFeed.getItemAnimator();
                        // Turning off change animations lets notifyItemChanged after a like redraw
                        // the row without a cross-fade.
                        if (animator instanceof SimpleItemAnimator) {
                            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
                        }
                        recyclerFeed.setAdapter(adapterWallContent);

                        adapterWallContent.setClickListeners(new AdapterWallContent.OnClickListeners() {
                            @Override
                            public void onLikeFeedClickListener(ModelWallFeedDetails details, int position, AppCompatImageView imageLike, AppCompatTextView textLikes) {
                                try {
                                    int feedID = details.getId();
                                    // The row's like icon and count views are passed through to
                                    // likeWallFeed together with the tapped model.
                                    likeWallFeed(feedID, imageLike, position, textLikes, details);
                                } catch (Exception ex) {
                                    ex.getLocalizedMessage();
                                }
                            }

                            @Override
                            public void onCommentFeedClickListener(ModelWallFeedDetails details, int position) {
                                try {

                                    int feedID = details.getId();
                                    Intent intent = new Intent(getActivity(), ActivityWallFeedComments.class);
                                    // The comments screen reads these three extras by key:
                                    // "feedID", "userName" and "caption".
                                    intent.putExtra("feedID", feedID);
                                    intent.putExtra("userName", details.userName);
                                    intent.putExtra("caption", details.caption);
                                    startActivity(intent);
                                } catch (Exception ex) {
                                }
                            }

                            @Override
                            public void onLaunchDocClickListener(List<ModelWallFeedContent> feedContent, int position) {
                                try {
                                    Intent intent = new Intent(getActivity(), ActivityOnlineDocsOpener.class);
                                    // Only the first content item is opened; the base URL depends
                                    // on blobStorageStatus, and one leading backslash is removed,
                                    // so a location "\docs\a.pdf" is appended as "docs\a.pdf".
                                    if (SessionStore.blobStorageStatus) {
                                        intent.putExtra("docFilePath", ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL + StringUtils.removeStart(feedContent.get(0).getLocation(), "\\"));
                                    } else {
                                        intent.putExtra("docFilePath", ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + StringUtils.removeStart(feedContent.get(0).location, "\\"));
                                    }
                                    startActivity(intent);
                                } catch (Exception ex) {
                                }
                            }

                            @Override
                            public void onImagesListClickListener(List<ModelWallFeedContent> feedContent) {
                                try {
                                    ArrayList<String> images = new ArrayList<>();
                                    for (ModelWallFeedContent content : feedContent) {
                                        // Locations are passed as stored, with no base URL prefix,
                                        // unlike the document and video paths.
                                        images.add(content.getLocation());
                                    }
                                    Intent intent = new Intent(getActivity(), ActivityWallFeedImages.class);
                                    intent.putExtra("imagesList", images);
                                    startActivity(intent);
                                } catch (Exception ex) {
                                    ex.getLocalizedMessage();
                                }
                            }

                            @Override
                            public void onPlayVideoClickListener(List<ModelWallFeedContent> feedContent, int position) {
                                Intent intent = new Intent(getActivity(), OpenMediaActivity.class);
                                if (SessionStore.blobStorageStatus) {
                                    // The video URL is built the same way as the document path,
                                    // from the first content item only.
                                    intent.putExtra("OnLinePath", ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL + StringUtils.removeStart(feedContent.get(0).location, "\\"));
                                } else {
                                    intent.putExtra("OnLinePath", ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + StringUtils.removeStart(feedContent.get(0).location, "\\"));
                                }
                                intent.putExtra("IsOnline", true);
                                intent.putExtra("Type", "video");
                                startActivity(intent);
                            }
                        });

                    } else {
                        // Any non-200 code ends here with a toast, leaving the list that was shown
                        // before.
                        Toast.makeText(getActivity(), getContext().getResources().getString(R.string.unable_to_fetch_wall_feed), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<List<ModelWallFeedDetails>> call, Throwable t) {
                    // Guarded because the views may already be gone when a failure arrives late;
                    // no message is shown on failure.
                    try {
                        swiperefresh.setRefreshing(false);
                        fragmentWallBinding.setIsLoading(false);
                    } catch (Exception ex) {
                        ex.getLocalizedMessage();
                    }
                }
            });
        } catch (Exception ex) {
            // Reached when enqueue throws synchronously, e.g. when courseBaseAPIService was never
            // created.
            swiperefresh.setRefreshing(false);
            fragmentWallBinding.setIsLoading(false);
        }
    }

    private void likeWallFeed(int feedID, AppCompatImageView imageLike, int position, AppCompatTextView textLikes, ModelWallFeedDetails feedDetailsModel) {
        try {
            courseBaseAPIService.postFeedLike(access_token, feedID).enqueue(new Callback<ModelLikeFeedResponse>() {
                @Override
                public void onResponse(Call<ModelLikeFeedResponse> call, Response<ModelLikeFeedResponse> response) {
                    try {
                        if (response.code() == 200) {
                            ModelLikeFeedResponse likeResponse = response.body();
                            if (likeResponse != null) {
                                ModelWallFeedDetails detailsModel = new ModelWallFeedDetails();
                                detailsModel = feedDetailsModel;
                                // Finds the tapped model in the current list by equals; when it
                                // isn't found (pos -1) no row is updated.
                                int pos = feedDetailsList.indexOf(detailsModel);
                                if (pos > -1) {
                                    ModelWallFeedDetails existingModel = feedDetailsList.get(pos);
                                    existingModel.selfLiked = likeResponse.selfLiked;
                                    existingModel.likes = likeResponse.likes;
                                    // The updated model goes back at the same index, so for pos 3
                                    // only row 3 is rebound by notifyItemChanged(3).
                                    feedDetailsList.remove(pos);
                                    feedDetailsList.add(pos, existingModel);
                                    adapterWallContent.notifyItemChanged(pos);
                                }
                            }
                        } else {
                            // Non-200 responses, exceptions in handling and network failures all
                            // show the same generic message.
                            Toast.makeText(getActivity(), getContext().getResources().getString(R.string.something_went_wrong_text), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        Toast.makeText(getActivity(), getContext().getResources().getString(R.string.something_went_wrong_text), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ModelLikeFeedResponse> call, Throwable t) {
                    Toast.makeText(getActivity(), getContext().getResources().getString(R.string.something_went_wrong_text), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception ex) {
            Toast.makeText(getActivity(), getContext().getResources().getString(R.string.something_went_wrong_text), Toast.LENGTH_SHORT).show();
        }
    }

    private void initRecyclerViewScrollListener() {
        recyclerFeed.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The create button comes back once scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    btnCreateFeed.show();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // && binds tighter than ||, so the button hides on any downward scroll (dy > 0)
                // and on upward scroll only while it is shown.
                if (dy > 0 || dy < 0 && btnCreateFeed.isShown()) {
                    btnCreateFeed.hide();
                }
            }
        });
    }

    private void initSwipeRefresh() {
        swiperefresh.setOnRefreshListener(() -> {
            reloadWallData();
        });
    }

    /**
     * True only when all three permissions are granted.
     */
    private boolean isStoragePermissionEnabled() {
        return ContextCompat.checkSelfPermission(getContext(), permission_image) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getContext(), permission_video) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_MEDIA_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Shared by swipe-to-refresh and onActivityResult; setRefreshing(true) shows the spinner even
     * when the reload was not started by a swipe.
     */
    public void reloadWallData() {
        swiperefresh.setRefreshing(true);
        fragmentWallBinding.setIsLoading(true);
        getAllWallFeeds();
    }

    /**
     * The creator closes with result REFRESH_CODE once a post is published; the wall then loads
     * again so the new post shows.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must equal REFRESH_CODE (110); any other pair
        // is ignored.
        if (requestCode == REFRESH_CODE && resultCode == REFRESH_CODE) {
            reloadWallData();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 102: {
                // An empty result array, as on an interrupted request, leaves the creator closed.
                if (grantResults.length > 0) {
                    boolean readImages = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean readVideo = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (readImages || readVideo) {
                        // Started with REFRESH_CODE, as from the button, so a publish returns to
                        // onActivityResult and reloads the wall.
                        startActivityForResult(new Intent(getActivity(), ActivityCreateFeed.class), REFRESH_CODE);
                    }
                }
                break;
            }
        }
    }


}
