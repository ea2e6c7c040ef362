/*
 * Fetches the signed-in user's job responsibilities and shows them as a vertical list.
 * onCreateView inflates the layout, binds the views through ButterKnife, builds the user-base API
 * client and the authorization header from SessionStore, and titles the action bar of the hosting
 * ActivityMyProfile; the fragment must sit in that activity or the cast fails. If the device is
 * offline only the no-internet message is shown and no request is sent. Otherwise
 * getJobResponsibilities enqueues the call and its callback hands off to successScreen or
 * failScreen. Each of these two leaves exactly one view visible and hides the progress bar.
 */
package com.zennenor.eshiksha.view.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterJobResponsibilities;
import com.zennenor.eshiksha.model.ModelJobResponsibilities;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.view.ActivityMyProfile;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen that shows one of three outcomes: the list, the empty or error message, or the
 * no-internet message.
 */
public class FragmentJobResponsibilities extends Fragment {

    /**
     * Filled by the generated FragmentJobResponsibilities_ViewBinding when ButterKnife.bind runs,
     * so these fields are null before onCreateView binds them.
     */
    @BindView(R.id.recyclerJobResponsibility)
    RecyclerView mRecyclerJobResponsibility;

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.noJobResponsibility)
    AppCompatTextView mNoJobResponsibility;

    @BindView(R.id.noInternet)
    AppCompatTextView mNoInternet;

    AdapterJobResponsibilities adapterJobResponsibilities;
    private APIInterface userBaseAPIService;

    private String access_token;

    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_job_responsibilities, container, false);
        ButterKnife.bind(this, rootView);

        userBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        // Header value is the token type, a space, then the token, so type "Bearer" and token
        // "xyz" give "Bearer xyz". SessionStore.modelLoginResponse must already hold a login
        // before this line runs.
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

        ((ActivityMyProfile) getActivity()).actionbar.setTitle(getResources().getString(R.string.jobResponsibilities));
        // Offline is checked only once, when the view is created. Nothing retries later, so the
        // no-internet text stays until the view is created again.
        if (Connectivity.isConnected(getActivity())) {
            getJobResponsibilities();
        } else {
            mRecyclerJobResponsibility.setVisibility(View.GONE);
            mNoJobResponsibility.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.GONE);
            mNoInternet.setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    private void getJobResponsibilities() {
        // enqueue runs the call asynchronously, and the views are only changed inside the
        // callbacks.
        userBaseAPIService.getJobResponsibilities(access_token).enqueue(new Callback<List<ModelJobResponsibilities>>() {
            @Override
            public void onResponse(Call<List<ModelJobResponsibilities>> call, Response<List<ModelJobResponsibilities>> response) {
                try {
                    // A null body and an empty list both lead to failScreen, so the "no
                    // responsibilities" text covers server errors as well as a user with no
                    // entries.
                    if (response.body() != null) {
                        if (response.body().size() > 0) {
                            successScreen(response.body());
                        } else {
                            failScreen();
                        }
                    } else {
                        failScreen();
                    }
                } catch (Exception exception) {
                    failScreen();
                }
            }

            @Override
            public void onFailure(Call<List<ModelJobResponsibilities>> call, Throwable t) {
                try {
                    failScreen();
                } catch (Exception exception) {
                    exception.getLocalizedMessage();
                }
            }
        });
    }

    /**
     * Builds a fresh vertical layout manager and adapter from the returned list on every call.
     */
    private void successScreen(List<ModelJobResponsibilities> response) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mRecyclerJobResponsibility.setLayoutManager(linearLayoutManager);
        adapterJobResponsibilities = new AdapterJobResponsibilities(getActivity(), response);
        mRecyclerJobResponsibility.setAdapter(adapterJobResponsibilities);

        adapterJobResponsibilities.setClickListener(new AdapterJobResponsibilities.OnItemClickListener() {
            @Override
            public void onItemClick(ModelJobResponsibilities jobResponsibilitiesModel, int position) {
                // Long descriptions are shown in full in a dialog
                if (jobResponsibilitiesModel.getAdditionalDescription().length() >= 250) {
                    // Only descriptions of 250 or more characters open the dialog, so a
                    // 249-character one does nothing on tap and a 250-character one opens it. The
                    // dialog can be dismissed with back or by tapping outside it.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage(jobResponsibilitiesModel.getAdditionalDescription());
                    builder.setCancelable(true);
                    builder.show();
                }
            }
        });

        // The list is shown and the other three views are hidden.
        mRecyclerJobResponsibility.setVisibility(View.VISIBLE);
        mNoJobResponsibility.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        mNoInternet.setVisibility(View.GONE);
    }

    /**
     * The message is shown for empty, null or failed responses. The no-internet text stays hidden
     * because this path is only reached after a request was sent.
     */
    private void failScreen() {
        mRecyclerJobResponsibility.setVisibility(View.GONE);
        mNoJobResponsibility.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mNoInternet.setVisibility(View.GONE);
    }
}
