/*
 * Shows a list fetched from the server in a RecyclerView backed by AdapterLCPList. onCreate builds
 * the token string and API client from the session. onCreateView binds the views and calls
 * getLCPList, whose async callback installs the adapter. onResume separately shows a modal dialog
 * whenever the device is offline. Unlike FragmentViewRules, which uses the same layout, this
 * fragment keeps the layout's default header.
 */
package com.zennenor.eshiksha.view.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterLCPList;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelLCP;
import com.zennenor.eshiksha.model.ModelLCPList;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LCPListFragment extends Fragment {

    View rootView;
    private AdapterLCPList adapterLCPList;

    @BindView(R.id.recyclerLCPList)
    RecyclerView recyclerLCPList;

    APIInterface userBaseAPIService;
    /**
     * Token type and access token separated by a space, such as "Bearer abc". It is sent as the
     * first argument of the list request.
     */
    private String access_token;
    /**
     * Replaced by each non-empty successful response body.
     */
    List<ModelLCPList> lcpLists;
    List<ModelLCP> lcpRules;
    private String pageTitle;
    String tabId = "0";

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.detailsText)
    AppCompatTextView detailsText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the session login data is missing, the fields stay null and getLCPList skips the
        // request.
        try {
            // get user credentials
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            userBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        } catch (Exception ignored) {

        }

    }

    public LCPListFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_lcp_list, container, false);
        // Must come before getLCPList, which uses the bound progressBar and recyclerLCPList.
        ButterKnife.bind(this, rootView);

        // Called on each view creation, so the list is fetched again whenever the view is rebuilt.
        getLCPList();
        return rootView;
    }

    /**
     * Fetches the list with the fixed arguments 1 and 10 and shows it. It returns early when
     * onCreate left the API client null.
     */
    private void getLCPList() {
        if (userBaseAPIService == null) {
            return;
        }
        // Hidden only in onResponse; after a failure it stays visible.
        progressBar.setVisibility(View.VISIBLE);
        Call<List<ModelLCPList>> call = userBaseAPIService.getLCPList(access_token, 1, 10);
        call.enqueue(new Callback<List<ModelLCPList>>() {
            @Override
            public void onResponse(Call<List<ModelLCPList>> call, Response<List<ModelLCPList>> response) {
                try {
                    progressBar.setVisibility(View.GONE);
                    // An error status or an empty body shows no list. A null body on success
                    // throws, and the catch below swallows it.
                    if (response.isSuccessful() && response.body().size() > 0) {

                        lcpLists = response.body();
                        if (lcpLists.size() >= 0) {
                            // A fresh layout manager and adapter replace the old ones on each
                            // successful load.
                            LinearLayoutManager linearVertical = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                            recyclerLCPList.setLayoutManager(linearVertical);
                            adapterLCPList = new AdapterLCPList(getContext(), lcpLists);
                            recyclerLCPList.setAdapter(adapterLCPList);
                        }
                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }

            @Override
            public void onFailure(Call<List<ModelLCPList>> call, Throwable t) {
                try {
                    // The failure is only logged; no dialog or text reaches the user.
                    LogPrint.e("ERROR", t.toString() + "");
                } catch (Exception e) {

                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        //inform user if internet is not available
        if (!Connectivity.isConnected(getActivity())) {
            showNoInternetDialog();
        }
    }

    /**
     * Builds a single-button alert that cannot be cancelled by the back key or an outside touch,
     * so tapping OK, which dismisses it, is the only way to close it.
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
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(false);
        customAlertDialog.setCanceledOnTouchOutside(false);

        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
            }
        });
        customAlertDialog.show();
    }
}
