/*
 * Shows a list of reward rules in a RecyclerView. onCreate builds the token string and API client
 * from the session. onCreateView binds the views, relabels the header of the shared list layout
 * and starts getRuleBook, whose async callback fills the list. onResume separately checks
 * connectivity and shows a modal dialog when offline. onCreate must run before onCreateView,
 * because a null API client makes getRuleBook return without requesting anything.
 */
package com.zennenor.eshiksha.view.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterViewRules;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelLCP;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentViewRules extends Fragment {

    View rootView;
    private AdapterViewRules adapterViewRules;

    @BindView(R.id.recyclerLCPList)
    RecyclerView recyclerLCPList;

    APIInterface userBaseAPIService;
    /**
     * Token type and access token joined by a single space; for example "Bearer" and "abc" give
     * "Bearer abc". It is passed as the first argument of the rules request.
     */
    private String access_token;
    /**
     * Holds the body of the latest non-empty successful response. Each load replaces it rather
     * than appending to it.
     */
    List<ModelLCP> lcpRules;
    private String pageTitle;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.detailsText)
    AppCompatTextView detailsText;
    @BindView(R.id.rank)
    AppCompatTextView rank;
    @BindView(R.id.earnedPointText)
    AppCompatTextView earnedPointText;
    @BindView(R.id.layout_header)
    LinearLayout layout_header;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the session has no login response, the exception is swallowed and both fields stay
        // null, and getRuleBook skips the request.
        try {
            // get user credentials
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            userBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        } catch (Exception ignored) {

        }
    }

    public FragmentViewRules() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_lcp_list, container, false);
        // Binding fills every @BindView field, so it must come before the view setup below, which
        // dereferences them.
        ButterKnife.bind(this, rootView);

        // set views
        detailsText.setVisibility(View.GONE);
        // With a weight sum of 2, the header's children split its width by their layout weights
        // out of 2.
        layout_header.setWeightSum(2);
        // setPadding takes pixels, so this 15 px left inset is not scaled by screen density.
        layout_header.setPadding(15, 0, 0, 0);
        rank.setText(getResources().getString(R.string.desc));
        earnedPointText.setText(getResources().getString(R.string.points));

        // Runs on every view creation, so a fragment restored from the back stack requests the
        // list again.
        getRuleBook();
        return rootView;
    }

    /**
     * Requests the rules with the fixed arguments 1 and 10 and shows them with AdapterViewRules.
     * It does nothing when onCreate could not build the API client.
     */
    private void getRuleBook() {
        if (userBaseAPIService == null) {
            return;
        }
        // Only onResponse hides the spinner; after onFailure it stays visible.
        progressBar.setVisibility(View.VISIBLE);
        Call<List<ModelLCP>> call = userBaseAPIService.getRewardRules(access_token, 1, 10);
        // enqueue returns at once, and Retrofit on Android delivers both callbacks on the main
        // thread, so they may touch views directly.
        call.enqueue(new Callback<List<ModelLCP>>() {
            @Override
            public void onResponse(Call<List<ModelLCP>> call, Response<List<ModelLCP>> response) {
                try {
                    progressBar.setVisibility(View.GONE);
                    // An error status or an empty list leaves the RecyclerView with no adapter, so
                    // nothing is listed. A successful response with a null body throws here, and
                    // the catch below absorbs it.
                    if (response.isSuccessful() && response.body().size() > 0) {

                        lcpRules = response.body();
                        if (lcpRules.size() >= 0) {
                            // Every successful response installs a new layout manager and adapter,
                            // replacing any earlier pair rather than updating it.
                            LinearLayoutManager linearVertical = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                            recyclerLCPList.setLayoutManager(linearVertical);
                            adapterViewRules = new AdapterViewRules(getContext(), lcpRules);
                            recyclerLCPList.setAdapter(adapterViewRules);
                        }
                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }

            @Override
            public void onFailure(Call<List<ModelLCP>> call, Throwable t) {
                try {
                    // A network failure is only logged; the user sees no message from this path.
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
     * Builds an error-style alert with only a positive OK button. Cancel and outside-touch are
     * disabled, so pressing OK, which dismisses it, is the only way to close it.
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
        // The transparent window background lets the dialog's own layout define its visible shape.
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
