/*
 * Shows a list of notifications fetched from a separate notification API. onCreate builds the
 * client and the authorization header and reads a count argument. onCreateView then binds the
 * views. onActivityCreated runs after both and starts the single request. The callback fills a
 * ListView through an adapter when a 200 reply has items, and shows an empty message for an empty
 * list or any other code. Failures and exceptions only hide the progress bar.
 */
package com.zennenor.eshiksha.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterNotificationsList;
import com.zennenor.eshiksha.model.ModelNotification;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.SessionStore;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentNotification extends Fragment {
    
    View rootView;
    private static final String TAG = "FragmentNotification";
    
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.listNotifications)
    ListView mListNotifications;
    @BindView(R.id.noNotification)
    AppCompatTextView mNoNotification;
    @BindView(R.id.progressNotification)
    ProgressBar progressBarNotification;
    
    APIInterface notificationAPIService;
    List<ModelNotification> notificationList;
    /**
     * This value comes from the notificationCount argument and is 0 when the key is absent or the
     * read fails.
     */
    private int notificationCount = 0;
    private String access_token;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_notification, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The request is started here rather than in onCreate because getNotification uses the
        // progress bar, which exists only after onCreateView has bound it.
        getNotification("");
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All three steps share one try. With no argument bundle, getArguments() returns null and
        // the third step throws after the client and header are already set, so only the count
        // stays 0.
        try {
            notificationAPIService = ServiceClass.notificationUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            notificationCount = getArguments().getInt("notificationCount", 0);
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }
    
    private void getNotification(String URL) {
        progressBarNotification.setVisibility(View.VISIBLE);
        // The call receives the header, the literals 1 and 100, and the URL argument exactly as
        // passed in.
        final Call<List<ModelNotification>> mCallNotification = notificationAPIService.getNotification(access_token, 1, 100, URL);
        mCallNotification.enqueue(new Callback<List<ModelNotification>>() {
            @Override
            public void onResponse(Call<List<ModelNotification>> call, Response<List<ModelNotification>> response) {
                try {
                    progressBarNotification.setVisibility(View.GONE);
                    if (response.code() == 200) {
                        // For example, a 200 with an empty list shows the empty message, and a 500
                        // shows it through the else branch. A 200 with a null body throws here,
                        // and the catch only hides the progress bar.
                        if (response.body().size() > 0) {
                            notificationList = response.body();
                            AdapterNotificationsList adapterNotificationsList = new AdapterNotificationsList(getActivity(), notificationList);
                            mListNotifications.setAdapter(adapterNotificationsList);
                            mNoNotification.setVisibility(View.GONE);
                        } else {
                            mNoNotification.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mNoNotification.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    progressBarNotification.setVisibility(View.GONE);
                }
            }
            
            @Override
            public void onFailure(Call<List<ModelNotification>> call, Throwable t) {
                // A failed call leaves the list and the empty message as they were. Any exception
                // from hiding the bar is ignored.
                try {
                    progressBarNotification.setVisibility(View.GONE);
                } catch (Exception e) {
                
                }
            }
        });
    }
}
