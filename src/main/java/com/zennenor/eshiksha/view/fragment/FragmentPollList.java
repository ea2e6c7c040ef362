/*
 * Shows a list of opinion polls fetched with the stored login token. onCreateView inflates the
 * layout, binds its views, builds the API service and an authorization header, then either starts
 * the poll request or, with no connection, shows an alert whose OK button navigates to a
 * dashboard. getOpinionPolls runs asynchronously; its callback hides the progress bar and either
 * shows the no-polls message or fills the RecyclerView. Tapping a row replaces this fragment with
 * FragmentOpinionPoll, passing the chosen poll and whether it is completed.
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
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterOpinionPollList;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelOpinionPoll;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.ConfigurationClass;
import com.zennenor.eshiksha.utils.SessionStore;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentPollList extends Fragment {

    /**
     * Root of the inflated layout, kept in a field and returned from onCreateView.
     */
    View rootView;
    /**
     * The three view fields are filled by ButterKnife.bind in onCreateView and stay null before
     * that.
     */
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.noPolls)
    AppCompatTextView mNoPolls;
    @BindView(R.id.recyclerPollList)
    RecyclerView mRecyclerPollList;
    private APIInterface gadgetBaseAPIService;
    private String access_token;
    private List<ModelOpinionPoll> opinionPollList;
    private AdapterOpinionPollList adapterOpinionPollList;
    private DividerItemDecoration itemDecorator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_poll_list, container, false);
        ButterKnife.bind(this, rootView);

        // Every request in this fragment goes through this service, so it must exist before
        // getOpinionPolls runs.
        gadgetBaseAPIService = ServiceClass.gadgetBaseUrlRetrofitClientWithoutBlob().create(APIInterface.class);
        // Header value is token type, a space and the token, e.g. type "Bearer" and token "abc"
        // give "Bearer abc"; SessionStore.modelLoginResponse must already be set by login, or this
        // line throws NullPointerException.
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

        if (Connectivity.isConnected(getContext())) {
            getOpinionPolls();
        } else {
            // Offline, no request is sent; the alert is set up with only its positive button
            // enabled.
            final ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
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
            // Neither back nor a touch outside closes the dialog, so OK is the only way out and it
            // always leaves this screen.
            customAlertDialog.setCancelable(false);
            customAlertDialog.setCanceledOnTouchOutside(false);
            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    Fragment fragment;
                    // Design number 2 selects FragmentDashboardDesign2 with back stack name
                    // "DASHBOARD_2"; any other value selects FragmentHomePage with "HOME"; the
                    // second check below must stay in step with this one.
                    if (ConfigurationClass.DASHBOARD_DESIGN_NUMBER == 2) {
                        fragment = new FragmentDashboardDesign2();
                    } else {
                        fragment = new FragmentHomePage();
                    }
                    fragmentTransaction.replace(R.id.container, fragment);
                    if (ConfigurationClass.DASHBOARD_DESIGN_NUMBER == 2) {
                        fragmentTransaction.addToBackStack("DASHBOARD_2");
                    } else {
                        fragmentTransaction.addToBackStack("HOME");
                    }
                    fragmentTransaction.commit();
                    customAlertDialog.dismiss();
                }
            });
            customAlertDialog.show();
        }

        return rootView;
    }

    private void getOpinionPolls() {
        gadgetBaseAPIService.getAllPolls(access_token).enqueue(new Callback<List<ModelOpinionPoll>>() {
            @Override
            public void onResponse(Call<List<ModelOpinionPoll>> call, Response<List<ModelOpinionPoll>> response) {
                // The response can arrive after the fragment is detached, when getActivity is
                // null; returning here avoids touching views and a context that are no longer
                // usable.
                if (getActivity() == null) return;
                mProgressBar.setVisibility(View.GONE);

                // Retrofit gives a null body for unsuccessful HTTP responses, so those end up
                // showing the no-polls message just like an empty list.
                if (response.body() != null) {
                    opinionPollList = response.body();
                    if (opinionPollList.isEmpty())
                        mNoPolls.setVisibility(View.VISIBLE);
                    else {
                        opinionPollList = response.body();
                        itemDecorator = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
                        itemDecorator.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider));
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                        // The adapter gets the same list object that is stored in opinionPollList.
                        adapterOpinionPollList = new AdapterOpinionPollList(getActivity(), response.body());
                        mRecyclerPollList.setLayoutManager(linearLayoutManager);
                        mRecyclerPollList.addItemDecoration(itemDecorator);
                        mRecyclerPollList.setAdapter(adapterOpinionPollList);
                        if (adapterOpinionPollList != null) {
                            adapterOpinionPollList.setClickListener(new AdapterOpinionPollList.OnItemClickListener() {
                                @Override
                                public void onItemClick(ModelOpinionPoll opinionPoll, int pos) {
                                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                                    Fragment fragment = new FragmentOpinionPoll();
                                    Bundle bundle = new Bundle();
                                    // isCompleted is true only for a status equal to "completed"
                                    // ignoring case: "Completed" gives true, while "pending" or a
                                    // null status gives false.
                                    if (opinionPoll.getCompletionStatus() != null) {
                                        if (opinionPoll.getCompletionStatus().equalsIgnoreCase("completed"))
                                            bundle.putBoolean("isCompleted", true);
                                        else
                                            bundle.putBoolean("isCompleted", false);
                                    } else {
                                        bundle.putBoolean("isCompleted", false);
                                    }
                                    // The poll travels as a Parcelable under "modelOpinionPoll",
                                    // so FragmentOpinionPoll must read it back with the same key.
                                    bundle.putParcelable("modelOpinionPoll", opinionPoll);
                                    fragment.setArguments(bundle);
                                    fragmentTransaction.replace(R.id.container, fragment);
                                    // With this entry on the back stack, pressing back returns to
                                    // the list; the list's view is then created again, so
                                    // onCreateView runs and the polls are requested anew.
                                    fragmentTransaction.addToBackStack("OPINION_POLL");
                                    fragmentTransaction.commit();
                                }
                            });
                        }
                    }

                } else {
                    mNoPolls.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<ModelOpinionPoll>> call, Throwable t) {
                // A network or parsing failure ends the same way as a null body: progress bar
                // hidden and no-polls message shown.
                mProgressBar.setVisibility(View.GONE);
                mNoPolls.setVisibility(View.VISIBLE);
            }
        });
    }

}
