/*
 * Shows a ranked leaderboard with the current user's own rank in a header row. onCreate binds
 * views, builds the Authorization string from the session's login response and creates the filter
 * dialog. Offline, it shows a dialog whose OK button closes the screen. Online, it attaches an
 * adapter to the shared leaderBoardList and calls getRankings, which posts a
 * ModelLeaderBoardRequest and splits the reply into myLeaderBoard (the header) and the top-ranking
 * list. The filter dialog's Go button calls goClickListener, which stores the column, value and
 * rank count and then runs getRankings again with them.
 */
package com.zennenor.eshiksha.view;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterLeaderBoard;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.dialog.LeadershipFilterDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelGetRankings;
import com.zennenor.eshiksha.model.ModelLeaderBoard;
import com.zennenor.eshiksha.model.ModelLeaderBoardRequest;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.bumptech.glide.request.RequestOptions;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.ActionBar;

public class LeaderBoardActivity extends ActivityBase implements LeadershipFilterDialog.OnGoClickListener {

    @BindView(R.id.recycle_leaderboard_list)
    RecyclerView mRecycleLeaderBoardList;

    @BindView(R.id.image_profile)
    CircleImageView mMyProfileImage;

    @BindView(R.id.no_leaderboardlist)
    AppCompatTextView mNoLeaderBoardList;

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.text_myrnk)
    AppCompatTextView mMyRankVal;

    @BindView(R.id.text_my_name)
    AppCompatTextView mMyName;

    @BindView(R.id.text_mypoints)
    AppCompatTextView mMyPoints;

    @BindView(R.id.action_searchLeadership)
    AppCompatImageView mActionFilterLeadership;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.layout_myRank)
    RelativeLayout mMyRankLayout;

    /**
     * Retrofit service for the course base URL, created in onCreate before any request method
     * runs.
     */
    APIInterface courseBaseAPIService;

    /**
     * Built as "<token_type> <access_token>", for example "Bearer abc123". It is sent as the
     * Authorization header on every API call and on the profile picture request.
     */
    private String access_token;
    /**
     * This is the same list object given to AdapterLeaderBoard. Refreshes clear it and addAll into
     * it rather than assign a new list, because the adapter would keep showing the old one. It
     * stays null on the offline path.
     */
    private List<ModelLeaderBoard> leaderBoardList;
    private AdapterLeaderBoard adapterLeaderBoard;
    private ModelLeaderBoard myLeaderBoard;
    /**
     * Number of top ranks to request. Unfiltered requests reset it to 10; goClickListener replaces
     * it with the rank count picked in the dialog.
     */
    private int PAGE_SIZE = 10;
    /**
     * Only goClickListener changes this, and only to true, so once a filter is applied every later
     * request in this activity is filtered.
     */
    private boolean isFilteredRequest = false;
    private String filterAttribute = "", filterSearchAttribute = "";
    LeadershipFilterDialog leadershipFilterDialog;

    /**
     * Relative asset paths m1 to m25 under the male profile-picture folder. The array is public
     * and static, so it is reachable without an instance.
     */
    public static String[] MaleAvatar = new String[]{
            "/assets/img/profilePicture/male/m1.png",
            "/assets/img/profilePicture/male/m2.png",
            "/assets/img/profilePicture/male/m3.png",
            "/assets/img/profilePicture/male/m4.png",
            "/assets/img/profilePicture/male/m5.png",
            "/assets/img/profilePicture/male/m6.png",
            "/assets/img/profilePicture/male/m7.png",
            "/assets/img/profilePicture/male/m8.png",
            "/assets/img/profilePicture/male/m9.png",
            "/assets/img/profilePicture/male/m10.png",
            "/assets/img/profilePicture/male/m11.png",
            "/assets/img/profilePicture/male/m12.png",
            "/assets/img/profilePicture/male/m13.png",
            "/assets/img/profilePicture/male/m14.png",
            "/assets/img/profilePicture/male/m15.png",
            "/assets/img/profilePicture/male/m16.png",
            "/assets/img/profilePicture/male/m17.png",
            "/assets/img/profilePicture/male/m18.png",
            "/assets/img/profilePicture/male/m19.png",
            "/assets/img/profilePicture/male/m20.png",
            "/assets/img/profilePicture/male/m21.png",
            "/assets/img/profilePicture/male/m22.png",
            "/assets/img/profilePicture/male/m23.png",
            "/assets/img/profilePicture/male/m24.png",
            "/assets/img/profilePicture/male/m25.png"
    };

    /**
     * Relative asset paths f1 to f25 under the female profile-picture folder, laid out the same
     * way as MaleAvatar.
     */
    public static String[] FemaleAvatar = new String[]{
            "/assets/img/profilePicture/female/f1.png",
            "/assets/img/profilePicture/female/f2.png",
            "/assets/img/profilePicture/female/f3.png",
            "/assets/img/profilePicture/female/f4.png",
            "/assets/img/profilePicture/female/f5.png",
            "/assets/img/profilePicture/female/f6.png",
            "/assets/img/profilePicture/female/f7.png",
            "/assets/img/profilePicture/female/f8.png",
            "/assets/img/profilePicture/female/f9.png",
            "/assets/img/profilePicture/female/f10.png",
            "/assets/img/profilePicture/female/f11.png",
            "/assets/img/profilePicture/female/f12.png",
            "/assets/img/profilePicture/female/f13.png",
            "/assets/img/profilePicture/female/f14.png",
            "/assets/img/profilePicture/female/f15.png",
            "/assets/img/profilePicture/female/f16.png",
            "/assets/img/profilePicture/female/f17.png",
            "/assets/img/profilePicture/female/f18.png",
            "/assets/img/profilePicture/female/f19.png",
            "/assets/img/profilePicture/female/f20.png",
            "/assets/img/profilePicture/female/f21.png",
            "/assets/img/profilePicture/female/f22.png",
            "/assets/img/profilePicture/female/f23.png",
            "/assets/img/profilePicture/female/f24.png",
            "/assets/img/profilePicture/female/f25.png"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaderboard);
        ButterKnife.bind(this);

        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        // The back arrow is set on the toolbar here and again as the action bar's up indicator
        // below.
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception e) {

        }

        courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);

        access_token = SessionStore.modelLoginResponse.getToken_type() + " " +
                SessionStore.modelLoginResponse.getAccess_token();
        setListener();
        // One dialog instance is created and reused for every filter tap. Registering this
        // activity routes its Go button to goClickListener.
        leadershipFilterDialog = new LeadershipFilterDialog(this);
        leadershipFilterDialog.registerOnGoClickListener(this);
        // Without a connection, no list or adapter is created and no request is sent.
        if (!Connectivity.isConnected(this)) {
            final ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
            modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, modelAlertDialog);

            // Wrap-content size and a transparent window background let the dialog's own layout
            // set its shape.
            customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customAlertDialog.setCancelable(true);
            customAlertDialog.setCanceledOnTouchOutside(true);
            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    customAlertDialog.dismiss();
                    // OK closes the screen as well as the dialog, because nothing can load
                    // offline.
                    finish();
                }
            });
            customAlertDialog.show();
        } else {
            // The list has to exist before setLeaderboardAdaper hands it to the adapter, and the
            // adapter before getRankings, so the response can notify it.
            leaderBoardList = new ArrayList<>();
            setLeaderboardAdaper();
            getRankings();
        }
    }

    /**
     * Fills the header from myLeaderBoard, or hides it when that is null. The picture is fetched
     * from the profile-picture endpoint with the Authorization header. If that fails, the error
     * request loads SessionStore.Avatar_Url. If that also fails, the default options show
     * profile_gray, which is also the placeholder while loading.
     */
    private void setMyRank() {
        if (myLeaderBoard != null) {
            mMyRankLayout.setVisibility(View.VISIBLE);
            mMyName.setText(myLeaderBoard.getUserName());
            mMyRankVal.setText(String.valueOf(myLeaderBoard.getRank()));
            mMyPoints.setText(String.valueOf(myLeaderBoard.getTotalPoint()));
            RequestOptions options = new RequestOptions().error(R.mipmap.profile_gray).placeholder(R.mipmap.profile_gray);
            Glide.with(this)
                    .applyDefaultRequestOptions(options)
                    .load(new GlideUrl(ServiceClass.BASE_URL + "/api/v1/user/GetMyProfilePicture", new LazyHeaders.Builder()
                            .addHeader("Authorization", access_token).build()))
                    .error(Glide.with(this).load(SessionStore.Avatar_Url))
                    .into(mMyProfileImage);
        } else
            mMyRankLayout.setVisibility(View.GONE);
    }

    /**
     * Asks getTopRanks for the top PAGE_SIZE entries. A filtered request also sends the chosen
     * column value. A reply replaces the shared list's contents. A null body or an empty list
     * shows the empty-state text. A network failure shows a toast and closes the screen.
     */
    private void getLeaderBoard() {
        Call<List<ModelLeaderBoard>> call;
        if (isFilteredRequest) {
            final ModelLeaderBoardRequest modelLeaderBoardRequest = new ModelLeaderBoardRequest();
            modelLeaderBoardRequest.setRanks(PAGE_SIZE);
            modelLeaderBoardRequest.setConfiguredColumnName(filterAttribute);
            modelLeaderBoardRequest.setConfiguredColumnValue(filterSearchAttribute);
            modelLeaderBoardRequest.setHouseCode("");
            call = courseBaseAPIService.getTopRanks(access_token, modelLeaderBoardRequest);
        } else {
            // Unfiltered requests always ask for 10 ranks.
            PAGE_SIZE = 10;
            final ModelLeaderBoardRequest modelLeaderBoardRequest = new ModelLeaderBoardRequest();
            modelLeaderBoardRequest.setRanks(PAGE_SIZE);
            modelLeaderBoardRequest.setConfiguredColumnName(filterAttribute);
            modelLeaderBoardRequest.setHouseCode("");
            call = courseBaseAPIService.getTopRanks(access_token, modelLeaderBoardRequest);
        }
        mProgressBar.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<List<ModelLeaderBoard>>() {
            @Override
            public void onResponse(Call<List<ModelLeaderBoard>> call, Response<List<ModelLeaderBoard>> response) {
                try {

                    mProgressBar.setVisibility(View.GONE);
                    if (response.body() != null) {
                        mProgressBar.setVisibility(View.GONE);
                        if (response.body().size() > 0) {
                            mRecycleLeaderBoardList.setVisibility(View.VISIBLE);
                            mNoLeaderBoardList.setVisibility(View.GONE);
                            // Clear then addAll keeps the adapter's list object. Without the
                            // notify call the RecyclerView would not redraw.
                            leaderBoardList.clear();
                            leaderBoardList.addAll(response.body());
                            if (adapterLeaderBoard != null)
                                adapterLeaderBoard.notifyDataSetChanged();
                        } else {
                            mRecycleLeaderBoardList.setVisibility(View.GONE);
                            mNoLeaderBoardList.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mRecycleLeaderBoardList.setVisibility(View.GONE);
                        mNoLeaderBoardList.setVisibility(View.VISIBLE);
                    }
                } catch (Exception ex) {
                    // Any exception while updating the views is caught and dropped, so a failed
                    // update leaves the screen as it was instead of crashing.
                    ex.getLocalizedMessage();
                }
            }

            @Override
            public void onFailure(Call<List<ModelLeaderBoard>> call, Throwable t) {
                try {
                    Toast.makeText(LeaderBoardActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    finish();
                } catch (Exception ex) {
                    ex.getLocalizedMessage();
                }
            }
        });
    }

    /**
     * Requests only the user's own rank with an empty column name, takes the first element of the
     * reply as myLeaderBoard and fills the header the same way setMyRank does. A null or empty
     * reply hides the header. A network failure shows a toast and closes the screen.
     */
    private void getMyRank() {
        final ModelLeaderBoardRequest modelLeaderBoardRequest = new ModelLeaderBoardRequest();
        modelLeaderBoardRequest.setRanks(PAGE_SIZE);
        modelLeaderBoardRequest.setConfiguredColumnName("");
        modelLeaderBoardRequest.setHouseCode("");
        final Call<List<ModelLeaderBoard>> call = courseBaseAPIService.getMyRank(access_token, modelLeaderBoardRequest);
        call.enqueue(new Callback<List<ModelLeaderBoard>>() {
            @Override
            public void onResponse(Call<List<ModelLeaderBoard>> call, Response<List<ModelLeaderBoard>> response) {
                try {
                    // The response code goes to CommonFunctions.checkStatusCode before the body is
                    // read.
                    new CommonFunctions<>().checkStatusCode(response.code(), LeaderBoardActivity.this);
                    if (response.body() != null) {
                        if (response.body().size() > 0) {
                            mMyRankLayout.setVisibility(View.VISIBLE);
                            myLeaderBoard = response.body().get(0);
                            mMyName.setText(myLeaderBoard.getUserName());
                            mMyRankVal.setText(String.valueOf(myLeaderBoard.getRank()));
                            mMyPoints.setText(String.valueOf(myLeaderBoard.getTotalPoint()));
                            RequestOptions options = new RequestOptions().error(R.mipmap.profile_gray).placeholder(R.mipmap.profile_gray);
                            Glide.with(LeaderBoardActivity.this)
                                    .applyDefaultRequestOptions(options)
                                    .load(new GlideUrl(ServiceClass.BASE_URL + "/api/v1/user/GetMyProfilePicture", new LazyHeaders.Builder()
                                            .addHeader("Authorization", access_token).build()))
                                    .error(Glide.with(LeaderBoardActivity.this).load(SessionStore.Avatar_Url))
                                    .into(mMyProfileImage);
                        } else
                            mMyRankLayout.setVisibility(View.GONE);
                    } else
                        mMyRankLayout.setVisibility(View.GONE);
                } catch (Exception ex) {
                    ex.getLocalizedMessage();
                }
            }

            @Override
            public void onFailure(Call<List<ModelLeaderBoard>> call, Throwable t) {
                try {
                    Toast.makeText(LeaderBoardActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    finish();
                } catch (Exception ex) {
                    ex.getLocalizedMessage();
                }
            }
        });
    }

    /**
     * A single call returns both the user's ranking and the top ranking list, so one request fills
     * the header and the list together.
     */
    private void getRankings() {
        try {
            Call<ModelGetRankings> call;
            if (isFilteredRequest) {
                final ModelLeaderBoardRequest modelLeaderBoardRequest = new ModelLeaderBoardRequest();
                modelLeaderBoardRequest.setRanks(PAGE_SIZE);
                modelLeaderBoardRequest.setConfiguredColumnName(filterAttribute);
                modelLeaderBoardRequest.setConfiguredColumnValue(filterSearchAttribute);
                // House code is sent as null here.
                modelLeaderBoardRequest.setHouseCode(null);
                call = courseBaseAPIService.getRankings(access_token, modelLeaderBoardRequest);
            } else {
                PAGE_SIZE = 10;
                final ModelLeaderBoardRequest modelLeaderBoardRequest = new ModelLeaderBoardRequest();
                modelLeaderBoardRequest.setRanks(PAGE_SIZE);
                modelLeaderBoardRequest.setConfiguredColumnName(filterAttribute);
                modelLeaderBoardRequest.setHouseCode(null);
                call = courseBaseAPIService.getRankings(access_token, modelLeaderBoardRequest);
            }
            call.enqueue(new Callback<ModelGetRankings>() {
                @Override
                public void onResponse(Call<ModelGetRankings> call, Response<ModelGetRankings> response) {
                    try {
                        // Both a body and HTTP 200 are required. For example, a 401 reply goes to
                        // the else branch, which hides the header and shows the leaderboard_err
                        // toast while the list keeps its earlier contents.
                        if (response.body() != null && response.code() == 200) {
                            // The first element is checked for null before it becomes
                            // myLeaderBoard.
                            if (response.body().getMyRanking() != null && !response.body().getMyRanking().isEmpty()
                                    && response.body().getMyRanking().get(0) != null) {
                                myLeaderBoard = response.body().getMyRanking().get(0);
                                setMyRank();
                            } else
                                mMyRankLayout.setVisibility(View.GONE);
                            // A null top-ranking list shows the empty-state text. An empty one
                            // does the same through setAllRankigs.
                            if (response.body().getTopRanking() != null) {
                                // setAllRankigs copies the list into the field list that the
                                // adapter displays.
                                setAllRankigs(response.body().getTopRanking());
                            } else {
                                mRecycleLeaderBoardList.setVisibility(View.GONE);
                                mNoLeaderBoardList.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mMyRankLayout.setVisibility(View.GONE);
                            Toast.makeText(LeaderBoardActivity.this, getResources().getString(R.string.leaderboard_err), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        ex.getLocalizedMessage();
                    }
                }

                @Override
                public void onFailure(Call<ModelGetRankings> call, Throwable t) {
                    try {
                        Toast.makeText(LeaderBoardActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    } catch (Exception ex) {
                        ex.getLocalizedMessage();
                    }
                }
            });
        } catch (Exception ex) {

        }
    }

    /**
     * The parameter shadows the field. this.leaderBoardList is the adapter's list and is filled
     * from the parameter. For example, 10 entries show the list and notify the adapter, 0 entries
     * show the empty text, and a null field also shows the empty text.
     */
    private void setAllRankigs(List<ModelLeaderBoard> leaderBoardList) {
        try {
            mProgressBar.setVisibility(View.GONE);
            if (this.leaderBoardList != null) {
                mProgressBar.setVisibility(View.GONE);
                if (leaderBoardList.size() > 0) {
                    mRecycleLeaderBoardList.setVisibility(View.VISIBLE);
                    mNoLeaderBoardList.setVisibility(View.GONE);
                    this.leaderBoardList.clear();
                    this.leaderBoardList.addAll(leaderBoardList);
                    if (adapterLeaderBoard != null)
                        adapterLeaderBoard.notifyDataSetChanged();
                } else {
                    mRecycleLeaderBoardList.setVisibility(View.GONE);
                    mNoLeaderBoardList.setVisibility(View.VISIBLE);
                }
            } else {
                mRecycleLeaderBoardList.setVisibility(View.GONE);
                mNoLeaderBoardList.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            ex.getLocalizedMessage();
        }
    }

    /**
     * Vertical, not reversed, so the first entry of the reply, presumably the top rank, is drawn
     * at the top. The adapter takes the field list, which must already be non-null.
     */
    private void setLeaderboardAdaper() {
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecycleLeaderBoardList.setLayoutManager(recyclerViewLayoutManager);
        adapterLeaderBoard = new AdapterLeaderBoard(this, leaderBoardList);
        mRecycleLeaderBoardList.setAdapter(adapterLeaderBoard);
    }

    private void setListener() {
        mActionFilterLeadership.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLeaderFilterDialog();
            }
        });
    }

    /**
     * The dialog is not cancelable, so back presses and outside touches leave it open. The Go path
     * in goClickListener dismisses it.
     */
    private void showLeaderFilterDialog() {
        try {
            leadershipFilterDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            leadershipFilterDialog.setCancelable(false);
            leadershipFilterDialog.setCanceledOnTouchOutside(false);
            leadershipFilterDialog.show();
        } catch (Exception ex) {
            ex.getLocalizedMessage();
        }
    }

    /**
     * Dismisses the dialog only while it is showing and the activity is not finishing, then stores
     * the filter and reloads. For example, searchBy "A", rankVal 25 and searchVal "B" make
     * getRankings post ranks 25 with column name "A" and value "B".
     */
    @Override
    public void goClickListener(final String searchBy, final int rankVal, String searchVal) {
        if (leadershipFilterDialog.isShowing() && !isFinishing()) {
            leadershipFilterDialog.dismiss();
        }
        isFilteredRequest = true;
        // This value survives into getRankings because isFilteredRequest is now true, so the
        // branch that resets PAGE_SIZE to 10 is skipped.
        this.PAGE_SIZE = rankVal;
        filterAttribute = searchBy;
        filterSearchAttribute = searchVal;
        getRankings();
    }
}
