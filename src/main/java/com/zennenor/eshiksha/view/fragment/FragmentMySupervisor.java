/*
 * Fetches one supervisor record for the current session and shows it. On view creation, the
 * fragment binds its views, builds an API client and an authorization header from the session,
 * then does one of two things. With a connection, it starts one asynchronous request. Without one,
 * it shows a blocking dialog whose button finishes the host activity. The callback fills the name,
 * role and picture views for a 200 reply, or shows a no-supervisor message for a 204. The activity
 * closes on a failed call or on any exception while the views are updated.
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
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelMyTeam;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.SessionStore;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentMySupervisor extends Fragment {
    View rootView;
    /**
     * Holds the body of the last 200 reply. It is set only in onResponse.
     */
    ModelMyTeam modelMySuperVisor;
    APIInterface userBaseService;
    private String access_token;
    /**
     * These view fields are filled by ButterKnife.bind in onCreateView and are null before that
     * call.
     */
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.layoutSupervisor)
    LinearLayout layoutSupervisor;
    @BindView(R.id.noSupervisors)
    AppCompatTextView noSupervisors;
    @BindView(R.id.imageProfileSupervisor)
    CircleImageView imageProfileSupervisor;
    @BindView(R.id.userNameSupervisor)
    AppCompatTextView userNameSupervisor;
    @BindView(R.id.userRoleSupervisor)
    AppCompatTextView userRoleSupervisor;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_supervisor, container, false);
        ButterKnife.bind(this, rootView);
        userBaseService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        // The header value is the token type, a space, then the token: a type of Bearer with token
        // abc gives "Bearer abc". Nothing here catches the exception thrown if the session holds
        // no login response.
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        // Each view creation sends at most one request. Without a connection, no request is sent
        // at all.
        if (Connectivity.isConnected(getActivity())){
            getMySupervisor();
        } else {
            // The dialog offers only a positive button, and back presses and outside touches
            // cannot cancel it. Its one way out dismisses the dialog and finishes the activity.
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
            // The window is sized to wrap its content and given a transparent background. This
            // leaves the dialog's look to its own layout.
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
        return rootView;
    }
    
    /**
     * The request is asynchronous, and its callbacks touch view fields. If the fragment has left
     * its activity by then, they return; if only its views are gone, the catch finishes the activity.
     */
    private void getMySupervisor() {
        // The header built in onCreateView is passed to the call. enqueue runs the call in the
        // background, and Retrofit on Android delivers the callbacks on the main thread, so the
        // views can be changed directly inside them.
        Call<ModelMyTeam> callMySupervisor = userBaseService.getMySupervisor(access_token);
        callMySupervisor.enqueue(new Callback<ModelMyTeam>() {
            @Override
            public void onResponse(Call<ModelMyTeam> call, Response<ModelMyTeam> response) {
                if (getActivity() == null) return;
                // The progress bar is hidden for every reply, before the code is checked.
                progressBar.setVisibility(View.GONE);
                try {
                    // Only a 200 with a body or a 204 changes the content views. Any other code,
                    // or a 200 with a null body, leaves just the progress bar hidden.
                    if (response.code() == 200){
                        if (response.body() != null) {
                            modelMySuperVisor = response.body();
                            layoutSupervisor.setVisibility(View.VISIBLE);
                            noSupervisors.setVisibility(View.GONE);
                            userNameSupervisor.setText(modelMySuperVisor.getName());
                            userRoleSupervisor.setText(modelMySuperVisor.getUserRole());
                            // The picture is loaded only for a non-null, non-empty path. Otherwise
                            // the image view keeps its current drawable but is still made visible
                            // below.
                            if (modelMySuperVisor.getProfilePicture() != null && modelMySuperVisor.getProfilePicture().length() > 0) {
                                RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.profile_gray).error(R.mipmap.profile_gray);
                                // The URL is built by plain concatenation. With blob storage on,
                                // it is BASE_URL, then CONTENT_TRIM_BASE_URL, then the path.
                                // Otherwise it is CONTENT_BASE_URL_WITHOUT_BLOB, then the path.
                                // The gray profile icon serves as both the placeholder and the
                                // error image.
                                if (SessionStore.blobStorageStatus) {
                                    Glide.with(getActivity())
                                            .applyDefaultRequestOptions(requestOptions)
                                            .load(ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL + modelMySuperVisor.getProfilePicture())
                                            .into(imageProfileSupervisor);
                                } else {
                                    Glide.with(getActivity())
                                            .applyDefaultRequestOptions(requestOptions)
                                            .load(ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + modelMySuperVisor.getProfilePicture())
                                            .into(imageProfileSupervisor);
                                }
                            }
                            imageProfileSupervisor.setVisibility(View.VISIBLE);
                            userRoleSupervisor.setVisibility(View.VISIBLE);
                            userNameSupervisor.setVisibility(View.VISIBLE);
                        }
                    } else if (response.code() == 204) {
                        layoutSupervisor.setVisibility(View.GONE);
                        noSupervisors.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // The message is read and then dropped. The user sees only the generic server
                    // error toast, and the activity closes.
                    e.getLocalizedMessage();
                    Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    getActivity().finish();
                }
            }
            
            @Override
            public void onFailure(Call<ModelMyTeam> call, Throwable t) {
                // A failed call closes the activity, if the fragment still has one. The catch
                // repeats the same steps in case the toast fails.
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
}
