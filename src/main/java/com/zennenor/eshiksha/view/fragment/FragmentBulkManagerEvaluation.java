/*
 * Lists manager dashboard entries for bulk evaluation and lets the user narrow them by a
 * completion percentage. onCreateView binds the layout, builds the Retrofit service and bearer
 * header, and loads the unfiltered list if the device is online. Without a connection it shows a
 * dialog that closes the host activity. The filter icon opens a spinner dialog. "Select" reloads
 * the unfiltered list, and a number calls the percentage endpoint instead. Both loaders share one
 * backing list and one set of views: progress bar, list and empty-state text. onResume and
 * setUserVisibleHint reload the unfiltered list whenever the fragment is resumed while visible.
 */
package com.zennenor.eshiksha.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterManagerDashboard;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelBulkManagerEvaluationDetails;
import com.zennenor.eshiksha.model.ModelManagerDashboard;
import com.zennenor.eshiksha.model.ModelManagerDashboardPercentageRequest;
import com.zennenor.eshiksha.model.ModelManagerDashboardRequest;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.view.LeaderBoardActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *Represents the fragment which shall provide information on bulk manager evaluation
 */
public class FragmentBulkManagerEvaluation extends Fragment implements AdapterManagerDashboard.ItemListener {

    @BindView(R.id.filterCourses)
    AppCompatImageView filterCourses;
    View rootView;

    @BindView(R.id.recyclerManagerList)
    RecyclerView recyclerManagerList;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.noDashboard)
    AppCompatTextView noDashboard;
    @BindView(R.id.actionToLeaderboard)
    RelativeLayout showDetails;

    private APIInterface userBaseService;
    private String access_token;
    /**
     * Both requests ask for the page starting at 1 with up to 50 entries. Nothing here changes
     * either value, so only that first page is ever fetched.
     */
    private int index = 1;
    private int pageSize = 50;

    private List<ModelManagerDashboard> managerList;
    /**
     * The one list handed to each new adapter. A successful non-empty response clears it and
     * refills it.
     */
    private List<ModelManagerDashboard> managerDashboardList = new ArrayList<>();
    AdapterManagerDashboard adapter;
    String[] filterlist;
    /**
     * Holds the last spinner choice and persists across dialog openings. "Select" means no
     * percentage filter.
     */
    String percentage="Select";

    /**
     * Sent as an empty user id in the unfiltered request.
     */
    private String userId="";

    //API Call for the field Bulk Evaluation without any Percentage.
    private void getManagerEvaluation() {
        // Shows only the progress bar while the request is in flight, hiding both the list and the
        // empty-state text.
        progressBar.setVisibility(View.VISIBLE);
        recyclerManagerList.setVisibility(View.GONE);
        noDashboard.setVisibility(View.GONE);

        ModelManagerDashboardRequest modelManagerDashboardRequest = new ModelManagerDashboardRequest();
        modelManagerDashboardRequest.setUserId(userId);
        modelManagerDashboardRequest.setStartIndex(index);
        modelManagerDashboardRequest.setPageSize(pageSize);
        modelManagerDashboardRequest.setShowCatalogue(false);

        // The call is asynchronous. Retrofit on Android runs these callbacks on the main thread,
        // which is why they can touch views directly.
        userBaseService.getBulkManagerEvaluation(access_token, modelManagerDashboardRequest).enqueue(new Callback<ModelBulkManagerEvaluationDetails>() {
            @Override
            public void onResponse(Call<ModelBulkManagerEvaluationDetails> call, Response<ModelBulkManagerEvaluationDetails> response) {
                progressBar.setVisibility(View.GONE);
                // The list is shown before the body is checked, and each failure branch below
                // hides it again in favour of the empty-state text.
                recyclerManagerList.setVisibility(View.VISIBLE);
                try {
                    // A null body, a status other than 200 and an empty list all end the same way:
                    // the list is hidden and noDashboard is shown.
                    if (response.body() != null) {
                        if (response.code() == 200) {
                            // If this returns null, size() throws and the catch shows the
                            // server-error toast with the empty state.
                            List<ModelManagerDashboard> list = response.body().getModelManagerDashboard();
                            if (list.size() > 0) {
                                managerDashboardList.clear();
                                managerDashboardList.addAll(list);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                                recyclerManagerList.setLayoutManager(layoutManager);
                                // A fresh layout manager and adapter are set on every success, so
                                // the list redraws from the refilled shared list. This constructor
                                // passes an extra true flag that the percentage variant omits.
                                AdapterManagerDashboard adapter = new AdapterManagerDashboard(getActivity(), managerDashboardList, FragmentBulkManagerEvaluation.this, recyclerManagerList,true);
                                recyclerManagerList.setAdapter(adapter);
                            } else {
                                recyclerManagerList.setVisibility(View.GONE);
                                noDashboard.setVisibility(View.VISIBLE);
                            }
                        } else {
                            recyclerManagerList.setVisibility(View.GONE);
                            noDashboard.setVisibility(View.VISIBLE);
                        }
                    } else {
                        recyclerManagerList.setVisibility(View.GONE);
                        noDashboard.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                    //show error message: failed to receive response from server
                    Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    recyclerManagerList.setVisibility(View.GONE);
                    noDashboard.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ModelBulkManagerEvaluationDetails> call, Throwable t) {
                // If the fragment is no longer attached to an activity, the callback returns
                // without touching views or resources.
                if (getActivity() == null) return;
                try {
                    //show error message: API call failed
                    Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    recyclerManagerList.setVisibility(View.GONE);
                    noDashboard.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.getLocalizedMessage();
                    //show error message: API call failed
                    Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    recyclerManagerList.setVisibility(View.GONE);
                    noDashboard.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }


    //API Call for Bulk Manager Evaluation with the percentage sent by user.
    private void getManagerEvaluation(int completionPer) {
        // Resets the views to the loading state exactly as the unfiltered loader does.
        progressBar.setVisibility(View.VISIBLE);
        recyclerManagerList.setVisibility(View.GONE);
        noDashboard.setVisibility(View.GONE);

        ModelManagerDashboardPercentageRequest modelManagerDashboardRequest = new ModelManagerDashboardPercentageRequest();
        // This request carries no user id, only paging and the percentage, for example 60 when
        // "60" was picked.
        modelManagerDashboardRequest.setStartIndex(index);
        modelManagerDashboardRequest.setPageSize(pageSize);
        modelManagerDashboardRequest.setCompletionPer(completionPer);

        // This endpoint returns the list itself rather than a wrapper object, so the body is used
        // directly.
        userBaseService.getManagerEvaluationByPercentage(access_token, modelManagerDashboardRequest).enqueue(new Callback<List<ModelManagerDashboard>>() {
            @Override
            public void onResponse(Call<List<ModelManagerDashboard>> call, Response<List<ModelManagerDashboard>> response) {
                progressBar.setVisibility(View.GONE);

                try {
                    if (response.body() != null) {
                        if (response.code() == 200) {
                            if (response.body().size() > 0) {
                                managerDashboardList.clear();
                                managerDashboardList.addAll(response.body());
                                // Unlike the unfiltered loader, the list becomes visible only once
                                // a non-empty result is in hand.
                                recyclerManagerList.setVisibility(View.VISIBLE);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                                recyclerManagerList.setLayoutManager(layoutManager);
                                AdapterManagerDashboard adapter = new AdapterManagerDashboard(getActivity(), managerDashboardList, FragmentBulkManagerEvaluation.this, recyclerManagerList);
                                recyclerManagerList.setAdapter(adapter);
                            } else {
                                recyclerManagerList.setVisibility(View.GONE);
                                noDashboard.setVisibility(View.VISIBLE);
                            }
                        } else {
                            recyclerManagerList.setVisibility(View.GONE);
                            noDashboard.setVisibility(View.VISIBLE);
                        }
                    } else {
                        recyclerManagerList.setVisibility(View.GONE);
                        noDashboard.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                    //show error message: failed to receive response from server
                    Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    recyclerManagerList.setVisibility(View.GONE);
                    noDashboard.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }

            // Handles a failed call the same way as the unfiltered loader: it returns if detached,
            // otherwise shows a toast and the empty state.
            @Override
            public void onFailure(Call<List<ModelManagerDashboard>> call, Throwable t) {
                if (getActivity() == null) return;
                try {
                    //show error message: API call failed
                    Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    recyclerManagerList.setVisibility(View.GONE);
                    noDashboard.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.getLocalizedMessage();
                    //show error message: API call failed
                    Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    recyclerManagerList.setVisibility(View.GONE);
                    noDashboard.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }


    /*@method Initialize the view with the respective view elements present in the
     * View Hierarchy
     * @param LayoutInflater inflater
     * @param ViewGroup container
     * @param Bundle savedInstanceState
     * @return
     */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_manager_evaluation, container, false);
        ButterKnife.bind(this, rootView);

        // The spinner options. "Select" maps to the unfiltered call, and each numeric entry is
        // parsed to an int percentage, for example "40" gives 40.
        final ArrayList<String> filterlist = new ArrayList<>();
        filterlist.add("Select");
        filterlist.add("0");
        filterlist.add("20");
        filterlist.add("40");
        filterlist.add("60");
        filterlist.add("80");
        filterlist.add("100");

        try {
            userBaseService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
            // Builds the Authorization value as token type, a space, then the token. For example,
            // "Bearer" and "xyz" give "Bearer xyz". Any exception in building the service or the
            // header is swallowed.
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

        } catch (Exception e) {
            e.getLocalizedMessage();
        }


        // When online the list loads here, and onResume also loads it when the fragment is
        // visible, so both may run at first display. Each run clears and refills the same list.
        if (Connectivity.isConnected(getActivity())) {
            getManagerEvaluation();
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
            // The dialog cannot be cancelled by back or by an outside touch, so OK is its only way
            // out, and OK finishes the host activity.
            customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customAlertDialog.setCancelable(false);
            customAlertDialog.setCanceledOnTouchOutside(false);
            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    customAlertDialog.dismiss();
                    getActivity().finish();
                }
            });
            customAlertDialog.show();
        }

        // Tapping the leaderboard row starts LeaderBoardActivity.
        showDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LeaderBoardActivity.class);
                startActivity(intent);
            }
        });

        // The dialog receives the local option list built above.
        filterCourses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterDialog(filterlist);
            }
        });

        return rootView;
    }

    /**
     * Item taps in the dashboard list are received but ignored.
     */
    @Override
    public void onItemClick(ModelManagerDashboard managerDashboard) {

    }


    @Override
    public void onResume() {
        super.onResume();

        // The hint is true unless a pager has set it false, so a fragment shown outside a pager
        // always reloads here. Any percentage filter is replaced by the unfiltered list on each
        // resume, and no connectivity check is made.
        if (!getUserVisibleHint()) {
            return;
        }
        /*calling the Manager courses Api*/
            getManagerEvaluation();

    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // When a pager makes an already-resumed fragment visible, onResume is called directly to
        // trigger the reload.
        if (visible && isResumed()) {
            onResume();
        }
    }

    //Triggers a filter dialog for entering Percentage for Bulk manager evaluation
    private void showFilterDialog(final ArrayList<String> filterlist) {
        // A new dialog and spinner are built on each tap, with the dialog's own layout holding the
        // spinner, submit button and close icon.
        final Dialog alertDialog = new Dialog(getContext());
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.manager_filter_dialog);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        AppCompatSpinner spinnerView = alertDialog.findViewById(R.id.percentSpinner);
        ArrayAdapter adapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_dropdown_item, filterlist);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerView.setAdapter(adapter);
        spinnerView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selection is stored in the field and read only when Submit is pressed.
                percentage =parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        AppCompatButton submit = alertDialog.findViewById(R.id.filterbtn);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // As a regular expression "Select" matches only that exact string, so any other
                // choice is one of the numeric options and parses safely.
                if (percentage.matches("Select")) {
                    /*calling  Api*/
                        getManagerEvaluation();
                    } else {
                        int percentVal = Integer.parseInt(percentage);
                        /*calling  Api*/
                            getManagerEvaluation(percentVal);
                    }

            }
        });
            // Closing with this icon dismisses the dialog without reloading, though a spinner
            // choice already made stays in percentage.
            AppCompatImageView cancel = (AppCompatImageView) alertDialog.findViewById(R.id.dialogClose);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
            alertDialog.show();
        }
    }
