/*
 * Fetches the user's key result areas and lists them vertically. onCreateView inflates and binds
 * the views, creates the user-base API client and the token header from SessionStore, and sets the
 * title on the hosting ActivityMyProfile, which is required by the cast. When offline it shows
 * only the no-internet text. Otherwise getKeyResultAreas sends the request and its callback
 * chooses successScreen for a non-empty list or failScreen for every other outcome. Both of those
 * hide the progress bar and leave a single view visible.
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
import com.zennenor.eshiksha.adapter.AdapterKeyResultAreas;
import com.zennenor.eshiksha.model.ModelKeyResultArea;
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
 * Same flow as FragmentJobResponsibilities, but with key-result-area models, adapter and layout.
 */
public class FragmentKeyResultAreas extends Fragment {

    /**
     * Assigned by FragmentKeyResultAreas_ViewBinding during ButterKnife.bind.
     */
    @BindView(R.id.recyclerKeyResult)
    RecyclerView mRecyclerKeyResult;

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.noKeyResult)
    AppCompatTextView mNoKeyResult;

    @BindView(R.id.noInternet)
    AppCompatTextView mNoInternet;

    AdapterKeyResultAreas adapterKeyResultAreas;
    private APIInterface userBaseAPIService;

    private String access_token;


    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_key_result, container, false);
        ButterKnife.bind(this, rootView);

        userBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        // Produces "<type> <token>", for example "Bearer xyz". It needs a stored login in
        // SessionStore.
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

        ((ActivityMyProfile) getActivity()).actionbar.setTitle(getResources().getString(R.string.keyResultArea));

        // No request is made while offline, and the check is not repeated afterwards.
        if (Connectivity.isConnected(getActivity())) {
            getKeyResultAreas();
        } else {
            mRecyclerKeyResult.setVisibility(View.GONE);
            mNoKeyResult.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.GONE);
            mNoInternet.setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    private void getKeyResultAreas() {
        userBaseAPIService.getKeyResultAreas(access_token).enqueue(new Callback<List<ModelKeyResultArea>>() {
            @Override
            public void onResponse(Call<List<ModelKeyResultArea>> call, Response<List<ModelKeyResultArea>> response) {
                try {
                    // A null body, for example from an error status, is treated the same as an
                    // empty list.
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
            public void onFailure(Call<List<ModelKeyResultArea>> call, Throwable t) {
                try {
                    failScreen();
                } catch (Exception exception) {
                    exception.getLocalizedMessage();
                }
            }
        });
    }

    /**
     * Creates a new vertical layout manager and adapter for the received list each time it is
     * called.
     */
    private void successScreen(List<ModelKeyResultArea> response) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mRecyclerKeyResult.setLayoutManager(linearLayoutManager);
        adapterKeyResultAreas = new AdapterKeyResultAreas(getActivity(), response);
        mRecyclerKeyResult.setAdapter(adapterKeyResultAreas);

        adapterKeyResultAreas.setClickListener(new AdapterKeyResultAreas.OnItemClickListener() {
            @Override
            public void onItemClick(ModelKeyResultArea modelKeyResultArea, int position) {
                // Long descriptions are shown in full in a dialog
                if (modelKeyResultArea.getAdditionalDescription().length() >= 250) {
                    // The dialog opens only when the description has at least 250 characters, and
                    // it shows the full text. Tapping a shorter item has no effect.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage(modelKeyResultArea.getAdditionalDescription());
                    builder.setCancelable(true);
                    builder.show();
                }
            }
        });

        // Only the list remains visible.
        mRecyclerKeyResult.setVisibility(View.VISIBLE);
        mNoKeyResult.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        mNoInternet.setVisibility(View.GONE);
    }

    /**
     * The no-key-result text is shown and the list, spinner and no-internet text are hidden.
     */
    private void failScreen() {
        mRecyclerKeyResult.setVisibility(View.GONE);
        mNoKeyResult.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mNoInternet.setVisibility(View.GONE);
    }
}
