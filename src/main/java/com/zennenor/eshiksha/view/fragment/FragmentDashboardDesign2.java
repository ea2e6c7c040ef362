/*
 * Builds a dashboard screen: it inflates a layout, binds its views, and then starts three
 * independent network requests for user progress, mobile permissions and the top leaderboard
 * ranks. Each request's callback updates only its own views, so the results can arrive in any
 * order. Progress counts become pie-chart slices, and ranks fill a horizontal list. The permission
 * list is kept in a field so that the attendance card can check it later when it is clicked.
 * Offline, a dialog replaces the dashboard with a fallback layout, and all card clicks go through
 * one switch that opens an activity or swaps in a fragment.
 */
package com.zennenor.eshiksha.view.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterDashboardLeaderboard;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelLeaderBoard;
import com.zennenor.eshiksha.model.ModelLeaderBoardRequest;
import com.zennenor.eshiksha.model.ModelMobilePermissions;
import com.zennenor.eshiksha.model.ModelUserProgress;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.view.ActivityCategorization;
import com.zennenor.eshiksha.view.ActivitySocial;
import com.zennenor.eshiksha.view.AllCoursesActivity;
import com.zennenor.eshiksha.view.ILTCourseList;
import com.zennenor.eshiksha.view.LeaderBoardActivity;
import com.zennenor.eshiksha.view.SurveyActivity;
import com.zennenor.eshiksha.view.TODOListActivity;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener for every card, so each new clickable view needs a listener
 * registered in onCreateView and a case in onClick.
 */
public class FragmentDashboardDesign2 extends Fragment implements View.OnClickListener {
    View rootView;
    /**
     * Starts empty, so the attendance check denies access until the permissions response has
     * replaced this list.
     */
    List<ModelMobilePermissions> modelMobilePermissions = new ArrayList<>();
    APIInterface apiService;

    /**
     * Authorization header value, made of the token type, one space and the token, for example
     * "Bearer abc123". It is set once in onCreateView and reused by the leaderboard and progress
     * requests.
     */
    String access_token;

    @BindView(R.id.progressBarUserProgress) ProgressBar mProgressBarUserProgress;
    @BindView(R.id.userProgressPieChart) PieChart mUserProgressPieChart;
    @BindView(R.id.progressLeaderBoard) ProgressBar mProgressLeaderBoard;
    @BindView(R.id.recyclerLeaderBoard) RecyclerView mRecyclerLeaderBoard;
    @BindView(R.id.layout1) RelativeLayout mLayout1;

    @BindView(R.id.layout2) LinearLayout mLayout2;
    @BindView(R.id.layout3) LinearLayout mLayout3;
    @BindView(R.id.noUser) AppCompatTextView mNoUser;


    @BindView(R.id.cardMyTeam) CardView cardMyTeam;
    @BindView(R.id.cardCategorization) CardView cardCategorization;
    @BindView(R.id.cardMyCourses) CardView cardMyCourses;
    @BindView(R.id.cardOpinionPoll) CardView cardOpinionPoll;
    @BindView(R.id.cardAttendance) CardView cardAttendance;
    @BindView(R.id.cardSurvey) CardView cardSurvey;
    @BindView(R.id.cardSocial) CardView cardSocial;
    @BindView(R.id.cardLeaderBoard) CardView cardLeaderBoard;
    @BindView(R.id.cardCatelogue) CardView cardCatelogue;
    @BindView(R.id.cardToDoList) CardView cardToDoList;
    @BindView(R.id.viewAllid) AppCompatTextView viewall;


    /**
     * Both are replaced with new instances on every non-empty leaderboard response rather than
     * updated in place.
     */
    AdapterDashboardLeaderboard adapterDashboardLeaderboard;
    List<ModelLeaderBoard> leaderBoardList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_dashboard, container, false);
        ButterKnife.bind(this, rootView);

        // apiService must exist before any of the three requests below is built.
        apiService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        // The chart is shown straight away and its spinner hidden; setChart or the failure paths
        // adjust this later.
        mUserProgressPieChart.setVisibility(View.VISIBLE);
        mProgressBarUserProgress.setVisibility(View.GONE);

        // SessionStore.modelLoginResponse must already hold a login result here, or this
        // dereference throws before any view is configured.
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        // The three calls are queued without waiting on each other, so no callback may assume
        // another has finished.
        if (Connectivity.isConnected(getActivity())) {
            getUserProgress();
            getMobilePermissions();
            getLeaderBoard();
        } else {
            // With no connection no request is made, and nothing retries later. The dialog's
            // positive button is the only route to the fallback layout3.
            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
            modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
            final CustomAlertDialog alert = new CustomAlertDialog(getActivity(), modelAlertDialog);
            // Sizes the window to its content and clears the default window background, so only
            // the dialog's own layout is drawn.
            alert.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Back presses and outside touches cannot dismiss the dialog, so the layout swap in
            // the positive handler always runs before it closes.
            alert.setCancelable(false);
            alert.setCanceledOnTouchOutside(false);
            alert.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    mLayout1.setVisibility(View.GONE);
                    mLayout2.setVisibility(View.GONE);
                    mLayout3.setVisibility(View.VISIBLE);
                    alert.dismiss();
                }
            });
            alert.show();
        }

        // Listeners are set whether or not the device is online, so the cards stay clickable after
        // the offline dialog.
        cardMyTeam.setOnClickListener(this);
        cardCategorization.setOnClickListener(this);
        cardMyCourses.setOnClickListener(this);
        cardOpinionPoll.setOnClickListener(this);
        cardSurvey.setOnClickListener(this);
        cardSocial.setOnClickListener(this);
        cardCatelogue.setOnClickListener(this);
        cardToDoList.setOnClickListener(this);
        cardLeaderBoard.setOnClickListener(this);
        cardAttendance.setOnClickListener(this);
        viewall.setOnClickListener(this);

        return rootView;
    }

    /**
     * Asks for the top 10 ranks with an empty column name and house code. A non-empty list fills
     * the horizontal recycler; an empty list, a null body or a network failure shows the noUser
     * text instead.
     */
    private void getLeaderBoard() {
        ModelLeaderBoardRequest leaderBoardRequest = new ModelLeaderBoardRequest();
        leaderBoardRequest.setRanks(10);
        leaderBoardRequest.setConfiguredColumnName("");
        leaderBoardRequest.setHouseCode("");

        Call<List<ModelLeaderBoard>> call = apiService.getTopRanks(access_token, leaderBoardRequest);
        call.enqueue(new Callback<List<ModelLeaderBoard>>() {
            @Override
            public void onResponse(Call<List<ModelLeaderBoard>> call, Response<List<ModelLeaderBoard>> response) {
                // If anything in here throws, for example getResources() after the fragment has
                // left its activity, the exception is discarded and the views keep their current
                // state.
                try {
                    // Retrofit gives a null body for non-2xx responses, so this branch also covers
                    // HTTP errors.
                    if (response.body() != null) {
                        mProgressLeaderBoard.setVisibility(View.GONE);
                        // Each branch hides one of the recycler and noUser and shows the other, so
                        // exactly one of them is visible afterwards.
                        if (response.body().size() > 0) {
                            mNoUser.setVisibility(View.GONE);
                            mRecyclerLeaderBoard.setVisibility(View.VISIBLE);
                            leaderBoardList = response.body();
                            // HORIZONTAL with reverseLayout false lays the ranks out left to right
                            // in the order the server returned them.
                            LinearLayoutManager layoutManager = new LinearLayoutManager(
                                    getActivity(), LinearLayoutManager.HORIZONTAL, false);
                            mRecyclerLeaderBoard.setLayoutManager(layoutManager);
                            adapterDashboardLeaderboard = new AdapterDashboardLeaderboard(getActivity(), leaderBoardList);
                            mRecyclerLeaderBoard.setAdapter(adapterDashboardLeaderboard);
                        }
                        else {
                            mRecyclerLeaderBoard.setVisibility(View.GONE);
                            mNoUser.setVisibility(View.VISIBLE);
                        }
                    }
                    else {
                        Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        mProgressLeaderBoard.setVisibility(View.GONE);
                        mRecyclerLeaderBoard.setVisibility(View.GONE);
                        mNoUser.setVisibility(View.VISIBLE);
                    }
                }catch (Exception e)
                {
                    e.getLocalizedMessage();
                }
            }

            @Override
            public void onFailure(Call<List<ModelLeaderBoard>> call, Throwable t) {
                // Same end state as the null-body case: a server_error toast, the spinner hidden
                // and noUser shown.
                try {
                    Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    mProgressLeaderBoard.setVisibility(View.GONE);
                    mRecyclerLeaderBoard.setVisibility(View.GONE);
                    mNoUser.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }
        });
    }

    /**
     * Builds its own header string, equal to the field, and stores the permission list for
     * onClick. Only the attendance case reads this list.
     */
    private void getMobilePermissions() {
        String access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        Call<List<ModelMobilePermissions>> call = apiService.getMobilePermissions(access_token);
        call.enqueue(new Callback<List<ModelMobilePermissions>>() {
            @Override
            public void onResponse(Call<List<ModelMobilePermissions>> call, Response<List<ModelMobilePermissions>> response) {
                try {
                    // Both a 200 status and a non-null body are required; any other response
                    // leaves the previous list untouched.
                    if (response.code() == 200 && response.body() != null) {
                        // A 200 with no body keeps the earlier list, so the attendance loop in
                        // onClick never iterates over null.
                        modelMobilePermissions = response.body();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<List<ModelMobilePermissions>> call, Throwable t) {
                // A failure is only logged, so attendance stays denied unless an earlier response
                // granted it.
                LogPrint.e("TAG", "onFailure--> " + t.toString());
            }
        });
    }

    /**
     * A non-null body is drawn by setChart. A null body, an exception or a network failure shows
     * loadFailed and hides layout1, which holds the chart.
     */
    private void getUserProgress() {

        Call<ModelUserProgress> call = apiService.getRefreshedChartStatus(access_token);
        call.enqueue(new Callback<ModelUserProgress>() {
            @Override
            public void onResponse(Call<ModelUserProgress> call, Response<ModelUserProgress> response) {
                try {
                    if (response.body() != null) {
                        setChart(response.body());
                    } else {
                        Toast.makeText(getActivity(), getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                        mLayout1.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.getLocalizedMessage();
                    // Only a missing string resource is caught here; any other exception raised
                    // while showing the message leaves onResponse.
                    try {
                        Toast.makeText(getActivity(), getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                        mLayout1.setVisibility(View.GONE);
                    } catch (Resources.NotFoundException e1) {
                        //ignore string resource not found incident.
                    }
                }
            }

            @Override
            public void onFailure(Call<ModelUserProgress> call, Throwable t) {
                try {
                    Toast.makeText(getActivity(), getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                    mLayout1.setVisibility(View.GONE);
                } catch (Exception e) {
                    //ignore errors while showing the failure
                }
            }
        });
    }

    /**
     * Turns the three counts into pie slices. Only positive counts get a slice, and each colour is
     * added alongside its entry so the two lists stay index-aligned. For example, in-progress 3,
     * completed 0 and not-started 2 give entries [3, 2] with the in-progress and not-started
     * colours.
     */
    private void setChart(ModelUserProgress modelUserProgress) {

        mLayout1.setVisibility(View.VISIBLE);
        mProgressBarUserProgress.setVisibility(View.GONE);
        ArrayList<PieEntry> entries = new ArrayList<>();
        List<Integer> cols = new ArrayList<>();

        // When every count is zero, a single slice of value 1 in the not-started colour fills the
        // whole pie, so the chart never shows as blank for a new user.
        if (modelUserProgress.getInprogressCount() == 0
                && modelUserProgress.getCompletedCount() == 0
                && modelUserProgress.getNotStartedCount() == 0) {
            entries.add(new PieEntry(1));
            cols.add(Color.rgb(221, 79, 67));
        } else {
            if (modelUserProgress.getInprogressCount() > 0) {
                entries.add(new PieEntry(modelUserProgress.getInprogressCount()));
                cols.add(Color.rgb(255, 206, 69));
            }
            if (modelUserProgress.getCompletedCount() > 0) {
                entries.add(new PieEntry(modelUserProgress.getCompletedCount()));
                cols.add(Color.rgb(19, 158, 91));
            }
            if (modelUserProgress.getNotStartedCount() > 0) {
                entries.add(new PieEntry(modelUserProgress.getNotStartedCount()));
                cols.add(Color.rgb(221, 79, 67));
            }
        }
        // The empty label is harmless because the legend is disabled below.
        PieDataSet set = new PieDataSet(entries, "");
        PieData data = new PieData(set);
        // Colours are assigned after PieData wraps the set; PieData holds the set itself, so the
        // colours still apply.
        set.setColors(cols);
        mUserProgressPieChart.setDescription(null);
        data.setValueTextSize(14);
        data.setValueTextColor(Color.BLACK);
        mUserProgressPieChart.setData(data);
        mUserProgressPieChart.getLegend().setEnabled(false);

        // Animates the slices in along the Y axis over 1000 milliseconds.
        mUserProgressPieChart.animateY(1000);
        mUserProgressPieChart.setHoleColor(android.R.color.transparent);

        // Reached with no entries only if no count was positive yet not all were zero, for example
        // -1, 0, 0; the chart and layout1 are then hidden.
        if (mUserProgressPieChart.isEmpty()) {
            mUserProgressPieChart.setVisibility(View.GONE);
            mLayout1.setVisibility(View.GONE);
        } else {
            mUserProgressPieChart.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // cardMyTeam and cardCategorization open the same activity, and cardLeaderBoard and
        // viewAllid both open LeaderBoardActivity.
        switch (view.getId()) {
            case R.id.cardSurvey:
                startActivity(new Intent(getActivity(), SurveyActivity.class));
                break;
            case R.id.cardOpinionPoll:
                // Swaps the poll list into the host activity's R.id.container and records the
                // change on the back stack under "OPINION_POLL_LIST", so Back returns to this
                // dashboard.
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                FragmentPollList fragmentPollList = new FragmentPollList();
                fragmentTransaction.replace(R.id.container, fragmentPollList);
                fragmentTransaction.addToBackStack("OPINION_POLL_LIST");
                fragmentTransaction.commit();
                break;
            case R.id.cardSocial:
                startActivity(new Intent(getActivity(), ActivitySocial.class));
                break;
            // This case and cardCatelogue both open AllCoursesActivity and differ only in their
            // extras: PageTitle, plus the literal string "null" under status for the catalogue.
            case R.id.cardMyCourses:
                Intent intent = new Intent(getActivity(), AllCoursesActivity.class);
                intent.putExtra("PageTitle", "My courses");
                startActivity(intent);
                break;
            case R.id.cardCategorization:
                startActivity(new Intent(getActivity(), ActivityCategorization.class));
                break;
            case R.id.cardCatelogue:
                Intent cataIntent = new Intent(getActivity(), AllCoursesActivity.class);
                cataIntent.putExtra("status", "null");
                cataIntent.putExtra("PageTitle", "catalogue");
                startActivity(cataIntent);
                break;
            case R.id.cardToDoList:
                startActivity(new Intent(getActivity(), TODOListActivity.class));
                break;
            case R.id.cardLeaderBoard:
                startActivity(new Intent(getActivity(), LeaderBoardActivity.class));
                break;
            case R.id.cardMyTeam:
                startActivity(new Intent(getActivity(), ActivityCategorization.class));
                break;
            case R.id.cardAttendance:
                // Access is denied by default. Every entry whose code matches "ilta", ignoring
                // case, overwrites the flag, so the last match decides.
                boolean attendanceAllowed = false;
                for (ModelMobilePermissions mp : modelMobilePermissions) {
                    if (mp.getCode().equalsIgnoreCase("ilta")) {
                        attendanceAllowed = mp.getAccess();
                    }
                }
                if (attendanceAllowed) {
                    startActivity(new Intent(getContext(), ILTCourseList.class));
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.attendance_feature), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.viewAllid:
                startActivity(new Intent(getActivity(), LeaderBoardActivity.class));
                break;
        }
    }
}
