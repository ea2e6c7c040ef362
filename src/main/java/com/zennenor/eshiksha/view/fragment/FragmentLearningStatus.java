/*
 * Shows a user's course progress as a pie chart and, when opened from a profile, that user's rank
 * and points. onCreateView inflates and binds the views, builds the Retrofit service and the auth
 * header from the session, and reads the "UserID" and "isProfile" arguments. onActivityCreated
 * then starts two asynchronous requests if the device is online, or shows a blocking dialog that
 * finishes the host activity if it is not. Progress replies feed setChart and rank replies fill
 * the rank texts. The isFromProfile flag picks the progress endpoint, whether the rank layout is
 * visible and the "fromTeam" extra sent to the details screen.
 */
package com.zennenor.eshiksha.view.fragment;

import android.content.Intent;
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
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelLeaderBoard;
import com.zennenor.eshiksha.model.ModelLeaderBoardRequest;
import com.zennenor.eshiksha.model.ModelProfile;
import com.zennenor.eshiksha.model.ModelUserProgress;
import com.zennenor.eshiksha.model.ModelUserProgressRequest;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.view.LearningStatusCourseListActivity;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentLearningStatus extends Fragment {

    View rootView;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.noData)
    AppCompatTextView mNoData;
    @BindView(R.id.rankVal)
    AppCompatTextView rankvalText;
    @BindView(R.id.points)
    AppCompatTextView pointsText;
    @BindView(R.id.userProgressChart)
    PieChart mUserProgressChart;
    @BindView(R.id.showDetails)
    RelativeLayout mShowDetails;
    @BindView(R.id.myRankLayout)
    LinearLayout myRankLayout;
    @BindView(R.id.linearlay)
    LinearLayout linearLayout;
    @BindView(R.id.text_not_started_percent)
    AppCompatTextView textNotStartedPercent;
    @BindView(R.id.text_inprogress_percent)
    AppCompatTextView textInProgressPercent;
    @BindView(R.id.text_completed_percent)
    AppCompatTextView textCompletedPercent;

    @BindView(R.id.stat_title)
    AppCompatTextView statTitle;
    /**
     * Created in onCreateView, so both requests started in onActivityCreated find it set.
     */
    APIInterface courseBaseService;
    /**
     * Token type, one space, then the token: type "T" and token "x" give "T x". Every request
     * sends this value.
     */
    String access_token;
    private ModelProfile modelProfile;
    /**
     * Filled with the first element of the rank reply only.
     */
    private ModelLeaderBoard myLeaderBoard;

    /**
     * userId stays "" until onCreateView reads the arguments. It becomes null if "UserID" is
     * absent from them.
     */
    private String userId = "", encryptedId = "";
    private boolean isFromProfile = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_learning_status, container, false);

        // Must run before any of the @BindView fields are read below.
        ButterKnife.bind(this, rootView);

        courseBaseService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        // Reads a static session object; if no login response is stored, this line throws a
        // NullPointerException.
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

        // The fragment must be created with an arguments bundle, otherwise the next line throws. A
        // missing "isProfile" key reads as false.
        Bundle bundle = getArguments();
        userId = bundle.getString("UserID");
        isFromProfile = bundle.getBoolean("isProfile");

        // In profile mode the title and rank row are shown. Otherwise both are removed from the
        // layout, though the rank request is still sent.
        if(isFromProfile){
            statTitle.setVisibility(View.VISIBLE);
            myRankLayout.setVisibility(View.VISIBLE);
        }else{
            statTitle.setVisibility(View.GONE);
            myRankLayout.setVisibility(View.GONE);
        }

        mShowDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), LearningStatusCourseListActivity.class);
                intent.putExtra("UserID", userId);
                // "fromTeam" is always the inverse of isFromProfile.
                if(isFromProfile)
                    intent.putExtra("fromTeam", false);
                else
                    intent.putExtra("fromTeam", true);
                startActivity(intent);
            }
        });

        return rootView;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (Connectivity.isConnected(getActivity())) {
            // Any exception while starting the calls is caught and dropped, leaving the screen as
            // inflated.
            try {
                getUserProgress(userId);
                getMyRank();
            } catch (Exception ex) {
                ex.getLocalizedMessage();
            }
        } else {

            // Only the positive button is enabled, so OK is the single way out of the dialog.
            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
            modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
            customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // With cancel and outside touch both off, dismissing means pressing OK, which also
            // finishes the host activity.
            customAlertDialog.setCancelable(false);
            customAlertDialog.setCanceledOnTouchOutside(false);
            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    customAlertDialog.dismiss();
                    getActivity().finish();
                }
            });
            customAlertDialog.show();
        }
    }

    /**
     * Asks for up to 10 ranks with empty column and house filters. Only the first returned entry
     * is displayed.
     */
    private void getMyRank() {
        ModelLeaderBoardRequest myLeaderBoardRequest = new ModelLeaderBoardRequest();
        myLeaderBoardRequest.setRanks(10);
        myLeaderBoardRequest.setConfiguredColumnName("");
        myLeaderBoardRequest.setHouseCode("");
        Call<List<ModelLeaderBoard>> call = courseBaseService.getMyRank(access_token, myLeaderBoardRequest);
        call.enqueue(new Callback<List<ModelLeaderBoard>>() {
            @Override
            public void onResponse(Call<List<ModelLeaderBoard>> call, Response<List<ModelLeaderBoard>> response) {
                try {
                    // A null body hides the rank row. An empty list leaves the row and its texts
                    // unchanged.
                    if (response.body() != null) {
                        if (response.body().size() > 0) {
                            myLeaderBoard = response.body().get(0);
                            rankvalText.setText(String.valueOf(myLeaderBoard.getRank()));
                            pointsText.setText(String.valueOf(myLeaderBoard.getTotalPoint()));
                        }
                        LogPrint.i("TAG", "Learning Status" + response.body().toString());
                    } else {
                        myRankLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }

            @Override
            public void onFailure(Call<List<ModelLeaderBoard>> call, Throwable t) {
                // Fragment.getResources throws when the fragment is no longer attached, so the try
                // keeps a late failure from crashing.
                try {
                    Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } catch (Exception ex) {
                    ex.getLocalizedMessage();
                }
            }
        });
    }

    /**
     * Shows slice values without decimals. The cast truncates, so 3.0 shows as "3" and 2.7 as "2".
     */
    public class IntValueFormatter implements IValueFormatter {

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex,
                                        ViewPortHandler viewPortHandler) {
            return String.valueOf((int) value);
        }
    }

    /**
     * userID is sent only by the by-ID endpoint. Profile mode calls the endpoint that takes just
     * the token.
     */
    private void getUserProgress(String userID) {

        ModelUserProgressRequest modelUserProgressRequest = new ModelUserProgressRequest();
        modelUserProgressRequest.setUserID(userID);
        Call<ModelUserProgress> call = null;
        if(isFromProfile)
            call = courseBaseService.getUserProgress(access_token);
        else
            call = courseBaseService.getUserProgressByID(access_token, modelUserProgressRequest);

        call.enqueue(new Callback<ModelUserProgress>() {
            @Override
            public void onResponse(Call<ModelUserProgress> call, Response<ModelUserProgress> response) {
                // A reply can arrive after the fragment has left its activity; then there is no UI
                // to update, so the reply is ignored.
                if (getActivity() == null) {
                    return;
                }

                try {
                    // A null body, or an exception thrown by setChart, ends with a load-failed
                    // toast and closes the host activity.
                    if (response.body() != null) {
                        setChart(response.body());
                    } else {
                        Toast.makeText(getActivity(), getActivity().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                        getActivity().finish();
                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                    Toast.makeText(getActivity(), getActivity().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                    getActivity().finish();
                }
            }

            @Override
            public void onFailure(Call<ModelUserProgress> call, Throwable t) {
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), getActivity().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                getActivity().finish();
            }
        });
    }

    /**
     * Hides the spinner and adds one slice for each count above zero, in the order completed, in
     * progress, not started. Each colour is added in the same branch as its slice, so the colour
     * list stays index-aligned with the entries. Example: counts 4, 0 and 2 give two slices, and
     * the in-progress colour is skipped along with its slice.
     */
    private void setChart(ModelUserProgress modelUserProgress) {
        mProgressBar.setVisibility(View.GONE);
        List<PieEntry> entries = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();

        if (modelUserProgress.getCompletedCount() > 0) {
            entries.add(new PieEntry(modelUserProgress.getCompletedCount()));
            colors.add(Color.rgb(19, 158, 91));
        }
        if (modelUserProgress.getInprogressCount() > 0) {
            entries.add(new PieEntry(modelUserProgress.getInprogressCount()));
            colors.add(Color.rgb(252, 181, 61));
        }
        if (modelUserProgress.getNotStartedCount() > 0) {
            entries.add(new PieEntry(modelUserProgress.getNotStartedCount()));
            colors.add(Color.rgb(216, 66, 39));
        }

        // An empty label, because the legend is turned off below.
        PieDataSet dataSet = new PieDataSet(entries, "");
        PieData data = new PieData(dataSet);

        dataSet.setColors(colors);
        dataSet.setValueFormatter(new IntValueFormatter());
        // Passing null leaves the chart with no description text.
        mUserProgressChart.setDescription(null);
        data.setValueTextSize(14f);
        data.setValueTextColor(Color.BLACK);
        mUserProgressChart.setData(data);

        mUserProgressChart.getLegend().setEnabled(false);

        mUserProgressChart.animateY(1000);
        mUserProgressChart.setHoleColor(android.R.color.transparent);

        // When every count is zero, no entries are added and the chart reports itself empty. The
        // key row then becomes invisible but keeps its space, and the no-data text is shown.
        if (mUserProgressChart.isEmpty()) {
            linearLayout.setVisibility(View.INVISIBLE);
            mNoData.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
            mNoData.setVisibility(View.GONE);
        }
    }
}
