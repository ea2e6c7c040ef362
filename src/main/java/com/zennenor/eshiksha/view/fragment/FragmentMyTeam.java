/*
 * Lists the team members returned for the current session. After binding its views, the fragment
 * builds an API client and an authorization header. With a connection it starts one asynchronous
 * list request; without one it shows a non-cancellable dialog that finishes the activity. A
 * non-empty reply fills a vertical RecyclerView through an adapter that receives this fragment as
 * its item listener, and onItemClick opens a per-user screen with the member's id and role. A
 * separate button opens a leaderboard screen and is hidden for one organization name.
 */
package com.zennenor.eshiksha.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterMyTeam;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelMyTeam;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.view.LeaderBoardActivity;
import com.zennenor.eshiksha.view.TeamUserActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentMyTeam extends Fragment implements AdapterMyTeam.ItemListener {
    View rootView;
    private APIInterface userBaseService;
    private String access_token;
    /**
     * This field is public and static, so the list from the last reply with a body stays reachable
     * through the class after this fragment is gone. Every later reply with a body replaces it.
     */
    public static List<ModelMyTeam> myTeamList;
    @BindView(R.id.recyclerMyTeam)
    RecyclerView recyclerMyTeam;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.noTeam)
    AppCompatTextView noTeam;
    @BindView(R.id.actionToLeaderboard)
    RelativeLayout showDetails;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_team, container, false);
        ButterKnife.bind(this, rootView);
        // Any exception from building the client or reading the session is swallowed here. The
        // fields it would have set then keep their previous values.
        try {
            userBaseService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " "
                    + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception e){
            e.getLocalizedMessage();
        }
        if (Connectivity.isConnected(getActivity())){
            // A case-insensitive match of the session's organization name against one fixed value
            // hides the leaderboard button. The check runs only on the connected path.
            if (SessionStore.ORG_NAME.equalsIgnoreCase("bfdl")) {
                showDetails.setVisibility(View.GONE);
            }
            getMyTeam();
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

        // The listener is attached whether or not a request was started.
        showDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LeaderBoardActivity.class);
                startActivity(intent);
            }
        });

        return rootView;
    }
    
    private void getMyTeam() {
        Call<List<ModelMyTeam>> callMyTeam = userBaseService.getMyTeam(access_token);
        callMyTeam.enqueue(new Callback<List<ModelMyTeam>>() {
            @Override
            public void onResponse(Call<List<ModelMyTeam>> call, Response<List<ModelMyTeam>> response) {
                // The progress bar is hidden for every reply before the reply is inspected.
                progressBar.setVisibility(View.GONE);
                try {
                    // Only the body is checked, not the code. Retrofit gives a null body for a 204
                    // or an error code, and in those cases both the list and the empty message
                    // stay untouched.
                    if (response.body() != null) {
                        myTeamList = response.body();
                        if (myTeamList.size() > 0) {
                            // This fragment is passed as the adapter's AdapterMyTeam.ItemListener,
                            // which is the interface that onItemClick implements.
                            AdapterMyTeam adapterMyTeam = new AdapterMyTeam(getActivity(), myTeamList,FragmentMyTeam.this);
                            recyclerMyTeam.setAdapter(adapterMyTeam);
                            // The adapter is set first, then a new vertical, non-reversed layout
                            // manager. Both are replaced on every non-empty reply.
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            recyclerMyTeam.setLayoutManager(mLayoutManager);
                            noTeam.setVisibility(View.GONE);
                        } else {
                            noTeam.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                    Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    getActivity().finish();
                }
            }
            
            @Override
            public void onFailure(Call<List<ModelMyTeam>> call, Throwable t) {
                // When the fragment has left its activity, the failure is ignored. Otherwise a
                // toast is shown and the activity finishes, and the catch repeats both steps.
                if (getActivity() == null) return;
                try {
                    Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    getActivity().finish();
                } catch (Exception exception) {
                    exception.getLocalizedMessage();
                    Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    getActivity().finish();
                }
                
            }
        });
    }
    
    @Override
    public void onItemClick(ModelMyTeam modelMyTeam) {
        Intent intent = new Intent(getActivity(), TeamUserActivity.class);
        intent.putExtra("UserID", modelMyTeam.getUserId());
        intent.putExtra("UserRole", modelMyTeam.getChangedUserRole());
        startActivity(intent);
    }
}
