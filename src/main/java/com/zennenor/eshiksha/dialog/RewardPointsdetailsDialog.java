/*
 * Shows a dialog listing reward point details for the key string given at construction, fetched
 * from the server when the dialog is created. onCreate binds the views, builds the API client and
 * auth header from the session, sets an optional title, and then either starts the request or
 * shows a no-network alert. The response callback fills the RecyclerView through
 * AdapterViewpointDetails, or shows the empty-state text when the list has no entries. The close
 * button dismisses the dialog.
 */
package com.zennenor.eshiksha.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterViewpointDetails;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelRewardPointDetails;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RewardPointsdetailsDialog extends Dialog {
    @BindView(R.id.btnClosePositionDialog)
    LinearLayout layoutCloseDialog;
    @BindView(R.id.view_position_list)
    RecyclerView usersPositionList;
    @BindView(R.id.txtnoposition)
    TextView txtnoposition;
    @BindView(R.id.layout_title)
    AppCompatTextView layout_title;
    private Context context;
    private AdapterViewpointDetails adapterViewpointDetails;
    private String access_token;
    private APIInterface userApiService;
    /**
     * Passed unchanged as the query argument of the reward points request.
     */
    private String rewardDat;
    /**
     * Left null by the two-argument constructor, in which case the layout's own title text is
     * kept.
     */
    private String pageTitle;

    public RewardPointsdetailsDialog(Context context, String rewardDat) {
        super(context);
        this.context = context;
        this.rewardDat = rewardDat;
    }

    public RewardPointsdetailsDialog(Context context, String rewardDat, String pageTitle) {
        super(context);
        this.context = context;
        this.rewardDat = rewardDat;
        this.pageTitle = pageTitle;
    }

    /**
     * Runs only from onCreate, after the API client and token are set, and only when a connection
     * was detected.
     */
    private void getRewardpointsDeails() {
        try {
            userApiService.getRewardPointsDetails(access_token, rewardDat).enqueue(new Callback<List<ModelRewardPointDetails>>() {
                @Override
                public void onFailure(Call<List<ModelRewardPointDetails>> call, Throwable t) {

                }

                @Override
                public void onResponse(Call<List<ModelRewardPointDetails>> call, Response<List<ModelRewardPointDetails>> response) {
                    try {
                        // A non-200 code or a null body leaves the views unchanged; only a 200
                        // with a body updates them.
                        if (response.code() == 200 && response.body() != null) {

                            // An empty list shows the empty-state text and hides the list instead
                            // of attaching an adapter with no rows.
                            if (response.body().size() == 0) {
                                txtnoposition.setVisibility(View.VISIBLE);
                                usersPositionList.setVisibility(View.GONE);
                            } else {
                                txtnoposition.setVisibility(View.GONE);
                                usersPositionList.setVisibility(View.VISIBLE);
                                // A new vertical layout manager and adapter are attached each time
                                // a non-empty response arrives.
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                                adapterViewpointDetails = new AdapterViewpointDetails(getContext(), response.body());
                                usersPositionList.setLayoutManager(linearLayoutManager);
                                usersPositionList.setAdapter(adapterViewpointDetails);
                            }
                        }
                    } catch (Exception e) {
                        LogPrint.e("Constraints", "Exception--> " + e.toString());
                    }
                }
            });
        } catch (Exception e) {

        }

    }

    /**
     * Unlike the rating dialog's alert, OK here only closes the alert and leaves this dialog and
     * its host open.
     */
    private void showNoNetworkDialog() {
        ModelAlertDialog alertDialogDetail = new ModelAlertDialog();
        alertDialogDetail.setSuccess(false);
        alertDialogDetail.setInfo(false);
        alertDialogDetail.setAlertTitle(getContext().getResources().getString(R.string.noConnection));
        alertDialogDetail.setAlertMsg(getContext().getResources().getString(R.string.noInternet));
        alertDialogDetail.setPositiveEnabled(true);
        alertDialogDetail.setNegativeEnabled(false);
        alertDialogDetail.setNeutralEnabled(false);
        alertDialogDetail.setTextPositiveBtn(getContext().getResources().getString(R.string.ok));

        CustomAlertDialog customAlertDialog = new CustomAlertDialog(getContext(), alertDialogDetail);
        customAlertDialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
            }
        });
        customAlertDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_reward_points_details_dialog);
        ButterKnife.bind(this);
        // If the session holds no login response, the exception is swallowed and the client and
        // token stay null.
        try {
            userApiService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception e) {

        }
        if (pageTitle != null)
            layout_title.setText(pageTitle);
        // The request starts only when a connection is present at creation; there is no retry once
        // the alert is closed.
        if (Connectivity.isConnected(getContext())) {
           getRewardpointsDeails();
        } else {
            showNoNetworkDialog();
        }


        layoutCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
