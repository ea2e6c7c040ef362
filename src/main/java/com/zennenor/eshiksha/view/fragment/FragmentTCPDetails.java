/*
 * Loads the first page of up to ten TCP entries for the signed-in user and lists them, or shows a
 * no-record message. onCreate builds the authorization value from SessionStore and creates the
 * user API client. onCreateView binds the views and starts getTCPList. onResume shows a
 * no-internet dialog, which only dismisses, whenever the device is offline. The Retrofit callback
 * hides the progress bar, then either attaches a new AdapterTCPList over the response data or
 * reveals noRecordfound.
 */
package com.zennenor.eshiksha.view.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterTCPList;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelTCPHeader;
import com.zennenor.eshiksha.model.ModelTCPList;
import com.zennenor.eshiksha.model.ModelTCPResponse;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentTCPDetails extends Fragment {
    private String access_token, pageTitle;
    View rootView;
    @BindView(R.id.recyclerTCPList)
    RecyclerView recyclerTCPList;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    APIInterface userBaseAPIService;
    List<ModelTCPList> tcpLists;
    private AdapterTCPList adapterTCPList;
    @BindView(R.id.noRecordfound)
    TextView noRecordfound;

    /**
     * The request asks for page 1 with 10 entries and includes set to true, with null as the first
     * header value.
     */
    private void getTCPList() {
        int page = 1;
        int pageSize = 10;
        boolean includes = true;
        ModelTCPHeader modelTCPHeader = new ModelTCPHeader(null,
                includes, page, pageSize);
        // If onCreate could not build the client, the no-record message is shown and no request is
        // sent.
        if (userBaseAPIService == null) {
            noRecordfound.setVisibility(View.VISIBLE);
            return;
        }
        // Shown just before enqueueing; onResponse hides it first.
        progressBar.setVisibility(View.VISIBLE);
        userBaseAPIService.getTCPDetails(access_token, modelTCPHeader).enqueue(
                new Callback<ModelTCPResponse>() {
                    @Override
                    public void onResponse(Call<ModelTCPResponse> call,
                                           Response<ModelTCPResponse> response) {
                        try {
                            progressBar.setVisibility(View.GONE);
                            // isSuccessful covers codes 200 to 299, but only 200 shows data.
                            // Another 2xx shows noRecordfound, and a non-2xx code only hides the
                            // progress bar.
                            if (response.isSuccessful()) {
                                int statusCode = response.code();
                                if (statusCode == 200) {
                                    ModelTCPResponse tcpResponse = response
                                            .body();
                                    // A null body or null data makes the next line throw, and the
                                    // catch then shows noRecordfound.
                                    tcpLists = tcpResponse.getData();

                                    if (tcpLists.size() > 0) {
                                        //set linear layout to recyclerView
                                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(),
                                                LinearLayoutManager.VERTICAL, false);
                                        recyclerTCPList.setLayoutManager(mLayoutManager);
                                        // A new adapter is built over the response list each time
                                        // data arrives.
                                        adapterTCPList = new AdapterTCPList(getContext(), tcpLists);
                                        recyclerTCPList.setAdapter(adapterTCPList);
                                    } else {
                                        noRecordfound.setVisibility(View.VISIBLE);
                                    }

                                } else {
                                    noRecordfound.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (Exception e) {
                            // Any exception while handling the response ends with the no-record
                            // message.
                            noRecordfound.setVisibility(View.VISIBLE);
                            e.getLocalizedMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<ModelTCPResponse> call,
                                          Throwable t) {
                        try {
                            String msg = t.toString();
                            // The failure is logged under the tag ERROR.
                            LogPrint.e("ERROR", "" + msg);
                        } catch (Exception exMsg) {
                            noRecordfound.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Alert with a single OK button that cannot be cancelled by back or an outside tap. Unlike the
     * reward screen, OK only dismisses the dialog and the fragment stays open.
     */
    private void showNoInternetDialog() {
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
        customAlertDialog.setCancelable(false);
        customAlertDialog.setCanceledOnTouchOutside(false);
        customAlertDialog.setOnPositiveButtonClickListener(customAlertDialog::dismiss);
        customAlertDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // If the session's login response is missing, the exception is swallowed and
            // userBaseAPIService stays null, which getTCPList checks.
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            // Create retrofit instance
            userBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_tcp, container, false);
        ButterKnife.bind(this, rootView);
        getTCPList();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so returning to the fragment while offline shows the dialog
        // again. The list request from onCreateView is sent regardless of connectivity.
        if (!Connectivity.isConnected(getActivity())) {
            showNoInternetDialog();
        }
    }
}
