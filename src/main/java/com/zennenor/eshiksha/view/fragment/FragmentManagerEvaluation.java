/*
 * Loads a manager's dashboard list from the server with Retrofit and shows it in a RecyclerView,
 * with a progress bar while loading and a "no dashboard" text when nothing usable comes back.
 * onCreateView binds the views, builds the service and the auth header from the session, reads the
 * user id from the arguments, then either starts the unfiltered request or shows a blocking
 * no-connection dialog. A filter icon opens a spinner dialog whose choice is kept in the shared
 * percentage field and decides whether the unfiltered request or the completion-percentage request
 * runs. Both requests refill the same shared list and attach a fresh adapter on success. A
 * leaderboard panel opens LeaderBoardActivity.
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
import android.view.WindowManager;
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
 * Registered as the adapter's item listener, so the adapter can report taps on a dashboard entry
 * back to this fragment.
 */
public class FragmentManagerEvaluation extends Fragment implements AdapterManagerDashboard.ItemListener {

    /**
     * Start index and page size sent with both requests; nothing in this class changes them, so
     * every request asks for entries starting at index 1 with a page size of 50.
     */
    private int index = 1;
    private int pageSize = 50;

    /**
     * Backing list handed to each new adapter; it is cleared and refilled only when a response is
     * non-empty, so an error or empty result leaves the previous entries in memory while the list
     * view is hidden.
     */
    private List<ModelManagerDashboard> managerDashboardList= new ArrayList<>();
    private List<ModelManagerDashboard> managerList;

    /**
     * These view fields are filled by ButterKnife.bind in onCreateView and stay null before that,
     * so nothing may touch them earlier.
     */
    @BindView(R.id.recyclerManagerList)
    RecyclerView recyclerManagerList;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.noDashboard)
    AppCompatTextView noDashboard;

    @BindView(R.id.actionToLeaderboard)
    RelativeLayout showDetails;

    @BindView(R.id.filterCourses)
    AppCompatImageView filterCourses;

    private APIInterface userBaseService;
    /**
     * Authorization header value built in onCreateView as the session's token type, a space, then
     * the access token.
     */
    private String access_token;
    private String userId = "";

    View rootView;

    /**
     * Last text picked in the filter spinner; "Select" means no filter, any other value is parsed
     * as a completion percentage when the filter button is pressed.
     */
    String percentage = "Select";
    String[] filterlist;

    AdapterManagerDashboard adapter;

    /**
     * Unfiltered request: hides the list and empty text and shows the progress bar, then asks for
     * the user's entries with the catalogue flag off; the callback decides what becomes visible.
     */
    private void getManagerEvaluation() {
        progressBar.setVisibility(View.VISIBLE);
        recyclerManagerList.setVisibility(View.GONE);
        noDashboard.setVisibility(View.GONE);

        ModelManagerDashboardRequest managerDashboardRequest=new ModelManagerDashboardRequest();
        managerDashboardRequest.setUserId(userId);
        managerDashboardRequest.setStartIndex(index);
        managerDashboardRequest.setPageSize(pageSize);
        managerDashboardRequest.setShowCatalogue(false);
        userBaseService.getManagerEvaluation(access_token,managerDashboardRequest).enqueue(new Callback<List<ModelManagerDashboard>>() {
            @Override
            public void onResponse(Call<List<ModelManagerDashboard>> call, Response<List<ModelManagerDashboard>> response) {
                // The list is shown before the response is checked, and the branches below hide it
                // again whenever there is nothing to show.
                progressBar.setVisibility(View.GONE);
                recyclerManagerList.setVisibility(View.VISIBLE);
                try {
                    // Only a non-null body with HTTP 200 counts as success; any other code, or an
                    // empty list, shows the empty text without a toast.
                    if (response.body()!=null && response.code()==200){
                        if (response.body().size()>0){

                            managerDashboardList.clear();
                            managerDashboardList.addAll(response.body());

                            // A new layout manager and adapter are built for every successful
                            // response instead of updating the existing adapter, and the adapter
                            // is given this fragment as listener plus the RecyclerView itself.
                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            recyclerManagerList.setLayoutManager(layoutManager);
                            AdapterManagerDashboard adapter = new AdapterManagerDashboard(getActivity(), managerDashboardList, FragmentManagerEvaluation.this, recyclerManagerList);
                            recyclerManagerList.setAdapter(adapter);
                        }else{
                            recyclerManagerList.setVisibility(View.GONE);
                            noDashboard.setVisibility(View.VISIBLE);
                        }
                    }else {
                        recyclerManagerList.setVisibility(View.GONE);
                        noDashboard.setVisibility(View.VISIBLE);
                    }
                }catch (Exception e){
                    e.getLocalizedMessage();
                    Toast.makeText(getActivity(),getResources().getString(R.string.server_error),Toast.LENGTH_SHORT).show();
                    recyclerManagerList.setVisibility(View.GONE);
                    noDashboard.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ModelManagerDashboard>> call, Throwable t) {
                // Returns when the fragment is no longer attached, because the toast and
                // getResources below need a host activity.
                if (getActivity() == null) return;
                try {
                    Toast.makeText(getActivity(),getResources().getString(R.string.server_error),Toast.LENGTH_SHORT).show();
                    recyclerManagerList.setVisibility(View.GONE);
                    noDashboard.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }catch (Exception e){
                    e.getLocalizedMessage();
                    Toast.makeText(getActivity(),getResources().getString(R.string.server_error),Toast.LENGTH_SHORT).show();
                    recyclerManagerList.setVisibility(View.GONE);
                    noDashboard.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Filtered request: sends only the start index, page size and completion percentage, e.g. 40
     * for the "40" spinner entry, to the percentage endpoint, and handles the reply the same way
     * as the unfiltered request.
     */
    private void getManagerEvaluation(int percentage) {
        progressBar.setVisibility(View.VISIBLE);
        recyclerManagerList.setVisibility(View.GONE);
        noDashboard.setVisibility(View.GONE);

        ModelManagerDashboardPercentageRequest modelManagerDashboardPercentageRequest = new ModelManagerDashboardPercentageRequest();
        modelManagerDashboardPercentageRequest.setStartIndex(index);
        modelManagerDashboardPercentageRequest.setPageSize(pageSize);
        modelManagerDashboardPercentageRequest.setCompletionPer(percentage);
        userBaseService.getManagerEvaluationByPercentage(access_token,modelManagerDashboardPercentageRequest).enqueue(new Callback<List<ModelManagerDashboard>>() {
            @Override
            public void onResponse(Call<List<ModelManagerDashboard>> call, Response<List<ModelManagerDashboard>> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    if (response.body()!=null && response.code()==200){
                        if (response.body().size()>0){

                            managerDashboardList.clear();
                            managerDashboardList.addAll(response.body());
                            // Here the list is made visible only in the non-empty branch, so the
                            // other branches just keep it hidden.
                            recyclerManagerList.setVisibility(View.VISIBLE);
                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            recyclerManagerList.setLayoutManager(layoutManager);
                            AdapterManagerDashboard adapter = new AdapterManagerDashboard(getActivity(), managerDashboardList, FragmentManagerEvaluation.this,recyclerManagerList);
                            recyclerManagerList.setAdapter(adapter);
                        }else{
                            recyclerManagerList.setVisibility(View.GONE);
                            noDashboard.setVisibility(View.VISIBLE);
                        }
                    }else {
                        recyclerManagerList.setVisibility(View.GONE);
                        noDashboard.setVisibility(View.VISIBLE);
                    }
                }catch (Exception e){
                    e.getLocalizedMessage();
                    Toast.makeText(getActivity(),getResources().getString(R.string.server_error),Toast.LENGTH_SHORT).show();
                    recyclerManagerList.setVisibility(View.GONE);
                    noDashboard.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ModelManagerDashboard>> call, Throwable t) {
                if (getActivity() == null) return;
                try {
                    Toast.makeText(getActivity(),getResources().getString(R.string.server_error),Toast.LENGTH_SHORT).show();
                    recyclerManagerList.setVisibility(View.GONE);
                    noDashboard.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }catch (Exception e){
                    e.getLocalizedMessage();
                    Toast.makeText(getActivity(),getResources().getString(R.string.server_error),Toast.LENGTH_SHORT).show();
                    recyclerManagerList.setVisibility(View.GONE);
                    noDashboard.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds a new untitled dialog on each call, with a spinner over the given values and a filter
     * button that runs the matching request.
     */
    private void showFilterDialog(ArrayList<String> filterList) {
        final Dialog alertDialog = new Dialog(getContext());
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.manager_filter_dialog);
        // The window background is made transparent so only the dialog layout's own drawing shows
        // around the content.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        AppCompatSpinner percentSpinner = alertDialog.findViewById(R.id.percentSpinner);

        ArrayAdapter<String> percentAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, filterList);
        percentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        percentSpinner.setAdapter(percentAdapter);
        percentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The choice is stored on the fragment rather than in the dialog, so the filter
                // button handler and later dialogs read the same value.
                percentage = adapterView.getItemAtPosition(i).toString();}
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}});

        AppCompatButton filterbtn = alertDialog.findViewById(R.id.filterbtn);
        filterbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the request starts, so the progress bar is not hidden
                // behind it.
                alertDialog.dismiss();
                // matches is a whole-string regex test, and the pattern has no special characters,
                // so only exactly "Select" takes the unfiltered path; any other entry is numeric,
                // e.g. "60" becomes getManagerEvaluation(60).
                if (percentage.matches("Select")){
                    getManagerEvaluation();
                }else{
                    getManagerEvaluation(Integer.parseInt(percentage));
                }

            }
        });

        AppCompatImageView imageViewclose = alertDialog.findViewById(R.id.dialogClose);
        imageViewclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_manager_evaluation, container, false);
        // Binding must come before any request, because both request methods switch the visibility
        // of the bound views straight away.
        ButterKnife.bind(FragmentManagerEvaluation.this, rootView);

        // "Select" is added first so it is the spinner's default; the other entries step by 20
        // from 0 to 100 and are all valid input for Integer.parseInt.
        ArrayList<String> filterValue = new ArrayList<>();
        filterValue.add("Select");
        filterValue.add("0");
        filterValue.add("20");
        filterValue.add("40");
        filterValue.add("60");
        filterValue.add("80");
        filterValue.add("100");

        // If the session or its login response is missing, the exception is swallowed and
        // access_token stays null, so the requests go without a token and are refused.
        try {
            userBaseService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        }catch (Exception e){
            e.getLocalizedMessage();
        }

        // The fragment expects an arguments bundle holding a "UserID" string, which becomes the
        // user id of the unfiltered request.
        Bundle managerDashboardBundle = getArguments();
        userId = managerDashboardBundle.getString("UserID");

        // Connectivity is checked only here at creation; requests started later from the filter
        // dialog skip this check.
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

            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
            customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // With cancel and outside-touch closing turned off, the OK button is the only way out
            // of this dialog, and it finishes the host activity.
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

        showDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The leaderboard screen is opened with no extras.
                Intent intent = new Intent(getActivity(), LeaderBoardActivity.class);
                startActivity(intent);
            }
        });




        // The same filter value list is captured and reused each time the icon is tapped, so every
        // dialog offers identical choices.
        filterCourses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFilterDialog(filterValue);
            }
        });
        return rootView;
    }

    @Override
    public void onItemClick(ModelManagerDashboard managerDashboard) {

    }
}
