/*
 * Shows the user's course progress as a pie chart. onCreateView inflates and binds the layout,
 * builds the access token from the stored login response and, when online, starts an asynchronous
 * request. The request's callback either draws the chart with setChart or, on a null body, an
 * exception or a failed call, shows a load-failed toast and replaces the container with the
 * dashboard. When offline it shows a one-button alert whose OK press makes the same dashboard
 * replacement. The progress bar stays visible and the chart hidden until setChart runs.
 */
package com.zennenor.eshiksha.view.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelUserProgress;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.ConfigurationClass;
import com.zennenor.eshiksha.utils.SessionStore;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentUserProgress extends Fragment {


    /**
     * Both views are assigned by ButterKnife.bind in onCreateView and are null before it runs.
     */
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.pieChart)
    PieChart mPieChart;

    View rootView;

    private APIInterface courseBaseService;

    /**
     * Authorization value built as token type, a space, then the token; for a type of Bearer and a
     * token abc it is "Bearer abc".
     */
    private String access_token;

    public FragmentUserProgress() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_user_progress, container, false);
        // Binding must happen before the progress bar and chart are touched a few lines below.
        ButterKnife.bind(this, rootView);

        courseBaseService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);

        mProgressBar.setVisibility(View.VISIBLE);
        mPieChart.setVisibility(View.GONE);
        // Reads SessionStore.modelLoginResponse directly, so a login response must already be
        // stored or this line throws.
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        // Offline, no request is made and the progress bar keeps spinning behind the alert until
        // OK navigates away.
        if (Connectivity.isConnected(getActivity())) {
            getUserProgress();
        } else {
            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
            modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

            CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);

            // The window is sized and given a transparent background before show, so the dialog's
            // own layout sets its size and look.
            customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // With cancel and outside touch disabled, the OK button is the only way to close the
            // dialog.
            customAlertDialog.setCancelable(false);
            customAlertDialog.setCanceledOnTouchOutside(false);

            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {

                    // back to dashboard
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    // DASHBOARD_DESIGN_NUMBER picks the dashboard: 2 gives
                    // FragmentDashboardDesign2, any other value FragmentHomePage, and the
                    // back-stack name below follows the same choice.
                    fragmentTransaction.replace(R.id.container, ConfigurationClass.DASHBOARD_DESIGN_NUMBER == 2 ? new FragmentDashboardDesign2() : new FragmentHomePage());
                    if (ConfigurationClass.DASHBOARD_DESIGN_NUMBER == 2)
                        fragmentTransaction.addToBackStack("DASHBOARD_2");
                    else
                        fragmentTransaction.addToBackStack("HOME");
                    fragmentTransaction.commit();
                    customAlertDialog.dismiss();
                }
            });
            customAlertDialog.show();
        }

        return rootView;
    }

    private void getUserProgress() {
        // Retrofit runs the call off the main thread and, on Android, delivers both callbacks on
        // the main thread, so they may touch views directly.
        courseBaseService.getUserProgress(access_token).enqueue(new Callback<ModelUserProgress>() {
            @Override
            public void onResponse(Call<ModelUserProgress> call, Response<ModelUserProgress> response) {
                // The response may arrive after the fragment is detached; returning here avoids
                // using a null activity.
                if (getActivity() == null) return;
                try {
                    // Retrofit leaves the body null for non-2xx responses, so an HTTP error takes
                    // the else branch.
                    if (response.body() != null)
                        setChart(response.body());
                    else {
                        Toast.makeText(getActivity(), getActivity().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();

                        // back to dashboard
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.container, ConfigurationClass.DASHBOARD_DESIGN_NUMBER == 2 ? new FragmentDashboardDesign2() : new FragmentHomePage());
                        if (ConfigurationClass.DASHBOARD_DESIGN_NUMBER == 2)
                            fragmentTransaction.addToBackStack("DASHBOARD_2");
                        else
                            fragmentTransaction.addToBackStack("HOME");
                        // commitAllowingStateLoss lets this navigation go through even if the
                        // activity's state was saved while the request was in flight.
                        fragmentTransaction.commitAllowingStateLoss();
                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                    Toast.makeText(getActivity(), getActivity().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();

                    // back to dashboard
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.container, ConfigurationClass.DASHBOARD_DESIGN_NUMBER == 2 ? new FragmentDashboardDesign2() : new FragmentHomePage());
                    if (ConfigurationClass.DASHBOARD_DESIGN_NUMBER == 2)
                        fragmentTransaction.addToBackStack("DASHBOARD_2");
                    else
                        fragmentTransaction.addToBackStack("HOME");
                    fragmentTransaction.commitAllowingStateLoss();
                }
            }

            @Override
            public void onFailure(Call<ModelUserProgress> call, Throwable t) {
                try {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();

                    // back to dashboard
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.container, ConfigurationClass.DASHBOARD_DESIGN_NUMBER == 2 ? new FragmentDashboardDesign2() : new FragmentHomePage());
                    if (ConfigurationClass.DASHBOARD_DESIGN_NUMBER == 2)
                        fragmentTransaction.addToBackStack("DASHBOARD_2");
                    else
                        fragmentTransaction.addToBackStack("HOME");
                    fragmentTransaction.commit();
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Adds one slice per positive count, each paired with its color at the same index. For
     * example, in-progress 2, completed 5 and not-started 0 give entries [2, 5] with the
     * in-progress and completed colors; the zero count gets neither a slice nor a color.
     */
    private void setChart(ModelUserProgress modelUserProgress) {
        // Loading ends here whatever the counts, so a result with no positive count leaves neither
        // spinner nor chart visible.
        mProgressBar.setVisibility(View.GONE);
        ArrayList<PieEntry> entries = new ArrayList<>();
        // colors must stay parallel to entries; each slice is added together with its color.
        List<Integer> colors = new ArrayList<>();

        if (modelUserProgress.getInprogressCount() > 0) {
            entries.add(new PieEntry(modelUserProgress.getInprogressCount()));
            colors.add(Color.rgb(255, 206, 69));
        }
        if (modelUserProgress.getCompletedCount() > 0) {
            entries.add(new PieEntry(modelUserProgress.getCompletedCount()));
            colors.add(Color.rgb(19, 158, 91));
        }
        if (modelUserProgress.getNotStartedCount() > 0) {
            entries.add(new PieEntry(modelUserProgress.getNotStartedCount()));
            colors.add(Color.rgb(221, 79, 67));
        }

        PieDataSet pieDataSet = new PieDataSet(entries, "");

        ChartData pieData = new PieData(pieDataSet);
        // Setting colors after PieData wraps the data set still applies, since PieData holds the
        // same pieDataSet object.
        pieDataSet.setColors(colors);

        mPieChart.setDescription(null);

        pieData.setValueTextSize(14.f);
        pieData.setValueTextColor(Color.BLACK);

        mPieChart.setData(pieData);

        mPieChart.getLegend().setEnabled(false);

        // Slices animate in over 1000 ms along the Y axis.
        mPieChart.animateY(1000);
        mPieChart.setHoleColor(android.R.color.transparent);
        // isEmpty is true when the chart data holds no entries, which happens only when all three
        // counts are zero or negative.
        if (mPieChart.isEmpty())
            mPieChart.setVisibility(View.GONE);
        else
            mPieChart.setVisibility(View.VISIBLE);

    }

}
