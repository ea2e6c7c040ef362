/*
 * Shows the signed-in user's reward entries in a list, loaded through two Retrofit calls chained
 * together. onCreateView inflates and binds the layout, builds the course API client and the
 * authorization value, and asks the server how many entries there are. When a 200 count arrives
 * and the device is connected, it requests page 1 with that count as the page size, so every entry
 * comes back in a single page. The list callback refills a shared ArrayList and attaches a new
 * adapter, or shows a toast. A failed load may finish the host activity, and so does confirming
 * the no-network dialog.
 */
package com.zennenor.eshiksha.view.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterRewardList;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelRewardList;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentRewardPoints extends Fragment {
    private static final String TAG = "FragmentRewardPoints";
    View rootView;
    AdapterRewardList adapterReward;
    /**
     * Backing list handed to each new AdapterRewardList. It is cleared and refilled on every
     * successful load, so the adapter always sees the latest response.
     */
    private ArrayList<ModelRewardList> modelRewardListArrayList = new ArrayList<>();
    /**
     * Last entry count returned by the server. It becomes the page size of the list request.
     */
    int count = 0;
    @BindView(R.id.recyclerViewlist)
    RecyclerView recyclerview;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    APIInterface courseBaseService;
    String access_token;

    /**
     * Step one of the load: the count must arrive before the list is requested, because the list
     * call uses it as its page size.
     */
    private void getRewardPointsCounts() {
        courseBaseService.getRewardCount(access_token)
                .enqueue(new Callback<Integer>() {
                    @Override
                    public void onResponse(Call<Integer> call, Response<Integer> response) {
                        try {
                            if (response.body() != null && response.code() == 200) {

                                // The Integer body is unboxed into count. For example, a body of
                                // 25 leads to a request for page 1 with 25 entries.
                                count = response.body();
                                // Connectivity is checked here, just before the second call.
                                // Offline, the no-network dialog appears instead of a list
                                // request.
                                if (Connectivity.isConnected(getActivity())) {
                                    getRewardPointsList(count);
                                } else {
                                    showNoNetworkDialog();
                                }
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(Call<Integer> call, Throwable t) {
                        LogPrint.e(TAG, "Exception" + t.toString());
                        // The progress bar is hidden before the activity check, so the spinner
                        // stops even when the fragment is detached.
                        progressBar.setVisibility(View.GONE);
                        // getActivity returns null once the fragment is detached, so the toast is
                        // skipped in that case.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), getActivity().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * The requested page is always 1 and its size is count, so the whole list is fetched at once.
     */
    private void getRewardPointsList(int count) {
        ModelRewardList rewardList = new ModelRewardList();

        courseBaseService.getRewardPoints(access_token, 1, count)
                .enqueue(new Callback<List<ModelRewardList>>() {
                    @Override
                    public void onResponse(Call<List<ModelRewardList>> call, Response<List<ModelRewardList>> response) {
                        // Hidden first, whatever the outcome of the response.
                        progressBar.setVisibility(View.GONE);
                        try {
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(),
                                    LinearLayoutManager.VERTICAL, false);
                            if (response != null) {
                                // The data branch needs code 200 and at least one item. A null
                                // body makes size() throw, which lands in the catch below.
                                if (response.code() == 200 && response.body().size() > 0) {
                                    List<ModelRewardList> modelReward = response.body();
                                    // The existing list is cleared first, so a repeated load
                                    // replaces the items rather than adding them again.
                                    modelRewardListArrayList.clear();
                                    // addAll copies the response items into the shared list that
                                    // the adapter reads.
                                    modelRewardListArrayList.addAll(modelReward);
                                    recyclerview.setLayoutManager(mLayoutManager);
                                    // Each successful load builds a new adapter over the shared
                                    // list rather than notifying the old one.
                                    adapterReward = new AdapterRewardList(getContext(), modelRewardListArrayList);
                                    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(),
                                            DividerItemDecoration.HORIZONTAL);
                                    // Replaces the decoration's default divider with the app's own
                                    // drawable.
                                    Drawable horizontalDivider = ContextCompat.getDrawable(getActivity(), R.drawable.divider);
                                    dividerItemDecoration.setDrawable(horizontalDivider);
                                    recyclerview.setAdapter(adapterReward);
                                    recyclerview.addItemDecoration(dividerItemDecoration);
                                } else if (response.body().size() == 0) {
                                    Toast.makeText(getActivity(), "No data to Display", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getActivity(), getActivity().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                                    getActivity().finish();
                                }
                            }

                        } catch (Exception e) {
                            // Any exception while handling the response, including a null body,
                            // shows the toast and finishes the activity if the fragment is still
                            // attached.
                            e.getLocalizedMessage();
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), getActivity().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                                getActivity().finish();
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<List<ModelRewardList>> call, Throwable t) {
                        LogPrint.e(TAG, "Exception" + t.toString());
                        progressBar.setVisibility(View.GONE);
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), getActivity().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * Builds a no-connection alert that has only an OK button. It cannot be cancelled by back or
     * by an outside tap, so OK is the only way out, and OK finishes the host activity.
     */
    private void showNoNetworkDialog() {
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
        // Wrap-content size and a transparent window background let only the dialog's own layout
        // show.
        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(false);
        customAlertDialog.setCanceledOnTouchOutside(false);
        customAlertDialog.setOnPositiveButtonClickListener(() -> {
            customAlertDialog.dismiss();
            getActivity().finish();
        });
        customAlertDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_reward_pointlist, container, false);
        ButterKnife.bind(this, rootView);
        try {

            // The client and token are built before the first request. access_token is the token
            // type, a space and the token, so a type Bearer with token abc gives "Bearer abc".
            courseBaseService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception e) {
            LogPrint.e(TAG, "Exception" + e.toString());
        }
     // The load starts every time the view is created, so a recreated view fetches the list again.
     getRewardPointsCounts();
        return rootView;
    }
}
