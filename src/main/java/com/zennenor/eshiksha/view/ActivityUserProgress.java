/*
 * Shows the signed-in user's course progress as a pie chart of in-progress, completed and
 * not-started counts fetched from the course API. onCreate binds the views and builds the
 * authorization header from SessionStore. It then either calls getUserProgress or, when offline,
 * shows an alert whose OK button swaps in the dashboard fragment. getUserProgress hands a non-null
 * body to setChart, which hides the progress bar and draws the slices. A null body, an exception
 * while handling the reply, or a failed call each show a load-failed toast and swap in the
 * dashboard fragment instead; the sync button repeats the request and the details row opens the
 * course list.
 */
package com.zennenor.eshiksha.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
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
import com.zennenor.eshiksha.utils.StaticValues;
import com.zennenor.eshiksha.view.fragment.FragmentDashboardDesign2;
import com.zennenor.eshiksha.view.fragment.FragmentHomePage;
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

public class ActivityUserProgress extends ActivityBase {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.pieChart)
    PieChart mPieChart;
    @BindView(R.id.syncData)
    AppCompatImageButton imgButtonSyncChart;
    @BindView(R.id.showDetails)
    RelativeLayout mShowDetails;
    /**
     * Authorization header value, set once in onCreate and reused by every sync.
     */
    private String access_token;
    private APIInterface courseBaseService;

    /**
     * Asynchronous: Retrofit delivers the callbacks on the main thread, so the chart and fragment
     * changes in them can touch views directly.
     */
    private void getUserProgress() {

        try{

                courseBaseService.getUserProgress(access_token)
                        .enqueue(new Callback<ModelUserProgress>() {
                            @Override
                            public void onResponse(@NonNull Call<ModelUserProgress> call, @NonNull Response<ModelUserProgress> response) {
                                try{
                                    // Retrofit leaves the body null for non-2xx codes, so those
                                    // take the fallback path, as does a 2xx reply with no body.
                                    if (null != response.body()) {
                                        setChart(response.body());
                                    } else {
                                        Toast.makeText(ActivityUserProgress.this, getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                                        // The dashboard variant follows
                                        // ConfigurationClass.DASHBOARD_DESIGN_NUMBER: 2 gives
                                        // FragmentDashboardDesign2 with back-stack name
                                        // DASHBOARD_2, and any other value gives FragmentHomePage
                                        // with HOME. The same choice is repeated in each fallback
                                        // below and in the offline dialog, so a change to it has
                                        // to be made in all four places.
                                        Fragment fragment = (ConfigurationClass.DASHBOARD_DESIGN_NUMBER == 2) ? new FragmentDashboardDesign2() : new FragmentHomePage();
                                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                                        // The fragment replaces whatever is in R.id.container and
                                        // is added to the back stack, so Back returns to the
                                        // progress view.
                                        ft.replace(R.id.container, fragment);
                                        if (ConfigurationClass.DASHBOARD_DESIGN_NUMBER == 2) {
                                            ft.addToBackStack("DASHBOARD_2");
                                        } else {
                                            ft.addToBackStack("HOME");
                                        }
                                        ft.commit();
                                    }
                                }catch(Exception ex){
                                    // Any exception thrown inside setChart also lands here, so a
                                    // partly drawn chart is followed by the same fallback.
                                    ex.getLocalizedMessage();
                                    Toast.makeText(ActivityUserProgress.this, getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                                    Fragment fragment = (ConfigurationClass.DASHBOARD_DESIGN_NUMBER == 2) ? new FragmentDashboardDesign2() : new FragmentHomePage();
                                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                                    ft.replace(R.id.container, fragment);
                                    if (ConfigurationClass.DASHBOARD_DESIGN_NUMBER == 2) {
                                        ft.addToBackStack("DASHBOARD_2");
                                    } else {
                                        ft.addToBackStack("HOME");
                                    }
                                    ft.commit();
                                }
                            }

                            @Override
                            public void onFailure(@NonNull Call<ModelUserProgress> call, @NonNull Throwable t) {
                                // Runs for network or parsing failures, not for HTTP error codes.
                                Toast.makeText(ActivityUserProgress.this, getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                                Fragment fragment = (ConfigurationClass.DASHBOARD_DESIGN_NUMBER == 2) ? new FragmentDashboardDesign2() : new FragmentHomePage();
                                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                                ft.replace(R.id.container, fragment);
                                if (ConfigurationClass.DASHBOARD_DESIGN_NUMBER == 2) {
                                    ft.addToBackStack("DASHBOARD_2");
                                } else {
                                    ft.addToBackStack("HOME");
                                }
                                ft.commit();
                            }
                        });
            }catch(Exception ex){
            }


    }

    /**
     * Builds one slice for each positive count, in the fixed order in-progress, completed, not
     * started. The colors list is filled in step with pieEntries, so slice i always gets
     * colors[i]. Example: counts 4, 0, 2 give two slices of 4 and 2 colored #FCB53D and #D84227,
     * and the completed color is skipped along with its slice.
     */
    private void setChart(ModelUserProgress modelUserProgress) {


            // Shown on every successful load, including the first one, not only after a sync.
            Toast.makeText(ActivityUserProgress.this, getResources().getString(R.string.progress_refresh), Toast.LENGTH_SHORT).show();
            mProgressBar.setVisibility(View.GONE);

            int N1 = modelUserProgress.getInprogressCount();
            int N2 = modelUserProgress.getCompletedCount();
            int N3 = modelUserProgress.getNotStartedCount();

            List<PieEntry> pieEntries = new ArrayList<>();
            List<Integer> colors = new ArrayList<>();

            // Zero or negative counts are left out entirely, so no empty slice or zero label
            // appears.
            if (N1 > 0) {
                PieEntry pieEntry1 = new PieEntry(N1);
                pieEntries.add(pieEntry1);
                colors.add(Color.rgb(252, 181, 61));//#FCB53D
            }
            if (N2 > 0) {
                PieEntry pieEntry2 = new PieEntry(N2);
                pieEntries.add(pieEntry2);
                colors.add(Color.rgb(19, 158, 91));//#139E5B
            }
            if (N3 > 0) {
                PieEntry pieEntry3 = new PieEntry(N3);
                pieEntries.add(pieEntry3);
                colors.add(Color.rgb(216, 66, 39));//#D84227
            }

            PieDataSet dataSet = new PieDataSet(pieEntries, "");
            PieData data = new PieData(dataSet);

            dataSet.setColors(colors);
            // Slice labels show whole numbers, so 4.0 is drawn as 4.
            dataSet.setValueFormatter(new IntValueFormatter());
            // Null removes the description label the chart otherwise draws.
            mPieChart.setDescription(null);
            data.setValueTextSize(14f);
            data.setValueTextColor(Color.BLACK);
            mPieChart.setData(data);
            mPieChart.getLegend().setEnabled(false);

            // Animates over 1000 ms each time data is set, so every sync replays the animation.
            mPieChart.animateY(1000);
            mPieChart.setHoleColor(android.R.color.transparent);

            // When all three counts are zero or below, no entry was added, so the chart reports
            // empty and stays hidden while the progress bar is already gone.
            if (mPieChart.isEmpty()) {
                mPieChart.setVisibility(View.GONE);
            } else {
                mPieChart.setVisibility(View.VISIBLE);
            }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_progress);

        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        ButterKnife.bind(this);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception ex) {
        }


        courseBaseService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);

        // The progress bar shows until setChart hides it, and the chart stays hidden until
        // setChart decides whether to show it.
        mProgressBar.setVisibility(View.VISIBLE);
        mPieChart.setVisibility(View.GONE);

        // Requires a completed login, because SessionStore.modelLoginResponse is read directly.
        // The value is the token type, a space and the token, so type Bearer and token abc give
        // "Bearer abc".
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

        // Connectivity is checked only here; the sync button calls getUserProgress without a
        // check, and a failed call then takes the onFailure path.
        if (Connectivity.isConnected(this)) {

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

            // Only the positive button is enabled; cancelling with Back or an outside touch just
            // closes the dialog and leaves the progress bar showing.
            CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, modelAlertDialog);
            customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customAlertDialog.setCancelable(true);
            customAlertDialog.setCanceledOnTouchOutside(true);

            customAlertDialog.setOnPositiveButtonClickListener(() -> {
                Fragment fragment = (ConfigurationClass.DASHBOARD_DESIGN_NUMBER == 2) ? new FragmentDashboardDesign2() : new FragmentHomePage();
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.container, fragment);
                if (ConfigurationClass.DASHBOARD_DESIGN_NUMBER == 2) {
                    ft.addToBackStack("DASHBOARD_2");
                } else {
                    ft.addToBackStack("HOME");
                }
                ft.commit();
                customAlertDialog.dismiss();
            });
            customAlertDialog.show();
        }

        imgButtonSyncChart.setOnClickListener(view -> getUserProgress());

        mShowDetails.setOnClickListener(view -> {
            Intent intent = new Intent(ActivityUserProgress.this, LearningStatusCourseListActivity.class);
            // Reads whatever SessionStore.USER_ID holds at the moment of the click.
            intent.putExtra("UserID", SessionStore.USER_ID);
            startActivity(intent);
        });

    }

    /**
     * The int cast truncates toward zero rather than rounding, so 2.9 would show as 2;
     * whole-number counts come out exact.
     */
    public class IntValueFormatter implements IValueFormatter {
        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            return String.valueOf((int) value);
        }
    }
}
