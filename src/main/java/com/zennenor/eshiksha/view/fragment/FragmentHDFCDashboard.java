/*
 * Shows a home dashboard with a time-of-day greeting, the user's name, a short leaderboard and
 * four cards that each open another screen. onCreate builds the API client and reads the token and
 * decrypted role from SessionStore. onCreateView inflates the layout and binds the views;
 * onActivityCreated then hides the catalogue card for some roles, sets the greeting, starts the
 * asynchronous top-ranks request and attaches the card listeners. The request callback fills the
 * list with at most five entries, or shows a no-data text. onResume rewrites the user name every
 * time the fragment returns to the foreground.
 */
package com.zennenor.eshiksha.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterHDFCLeaderboard;
import com.zennenor.eshiksha.model.ModelLeaderBoard;
import com.zennenor.eshiksha.model.ModelLeaderBoardRequest;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.DataSecurity;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.view.ActivityAlternativeLearningPath;
import com.zennenor.eshiksha.view.ActivityCategorization;
import com.zennenor.eshiksha.view.ActivityLearningPath;
import com.zennenor.eshiksha.view.OpinionPollListActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentHDFCDashboard extends Fragment {
    private static final String TAG = "FragmentHDFCDashboard";


    // Bound by FragmentHDFCDashboard_ViewBinding.
    CardView cardAlternativeLearning, cardOpinionPoll, cardCatalogue, cardLearningPath;
    AppCompatTextView textUserName, textDayWishing;
    RecyclerView recyclerLeaderboard;
    ProgressBar progressBar;
    AppCompatTextView textNoLeaderboardData;

    /**
     * The inflated root kept from onCreateView; every bound field lives under it.
     */
    View rootView;
    APIInterface userBaseAPIService;
    /**
     * Holds the full list from the last successful response; only its first five entries reach the
     * adapter.
     */
    private List<ModelLeaderBoard> leaderBoardList;
    private AdapterHDFCLeaderboard leaderboardAdapter;
    private ModelLeaderBoard myLeaderBoard;
    private String access_token = "", userRole;
    private String userName = "";


    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public FragmentHDFCDashboard() {
    }

    /**
     * Sets up the API client, the authorization header and the decrypted role before any view
     * exists; a failure here is logged, leaving access_token empty and userRole null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Builds the Retrofit proxy used by getLeaderboardList; if this throws,
            // userBaseAPIService stays null.
            userBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            // Authorization value is the token type, a space, then the token, for example "Bearer
            // abc123".
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            userRole = DataSecurity.DecryptServerResponce(SessionStore.modelUserDetails.getUserRole());
        } catch (Exception ex) {
            LogPrint.e(TAG, "onCreate " + ex);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_hdfc_dashboard, container, false);
        // Fills the fields listed above; onActivityCreated and onResume depend on this having run.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // AU and SOU users never see the catalogue card; with no role it stays visible.
        if ("AU".equalsIgnoreCase(userRole) || "SOU".equalsIgnoreCase(userRole)) {
            cardCatalogue.setVisibility(View.GONE);
        }
        // Runs after onCreateView, so the bound views and the role read in onCreate are both
        // available.
        setDayWishingMessage();
        getLeaderboardList();
        setActionListeners();
    }

    private void setDayWishingMessage() {
        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY is the local hour, 0 to 23.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        // Every hour in 0 to 23 falls in one branch: 9 gives morning, 12 to 15 give noon, and 16
        // to 23 give evening.
        if (hour >= 0 && hour < 12) {
            textDayWishing.setText(getResources().getString(R.string.wishing_good_morning));
        } else if (hour >= 12 && hour < 16) {
            textDayWishing.setText(getResources().getString(R.string.wishing_good_noon));
        } else if (hour >= 16 && hour < 24) {
            textDayWishing.setText(getResources().getString(R.string.wishing_good_eve));
        }
    }

    private void getLeaderboardList() {
        // The spinner stays visible until one of the callback paths hides it.
        progressBar.setVisibility(View.VISIBLE);
        ModelLeaderBoardRequest leaderBoardRequest = new ModelLeaderBoardRequest();
        // Asks the server for ten ranks, although only five are displayed.
        leaderBoardRequest.setRanks(10);
        leaderBoardRequest.setConfiguredColumnName("");
        leaderBoardRequest.setHouseCode("");
        // enqueue returns at once. Retrofit on Android runs the callbacks on the main thread, so
        // they may arrive after the user has left this screen.
        userBaseAPIService.getTopRanks(access_token, leaderBoardRequest).enqueue(new Callback<List<ModelLeaderBoard>>() {
            @Override
            public void onResponse(Call<List<ModelLeaderBoard>> call, Response<List<ModelLeaderBoard>> response) {
                try {
                    // Retrofit leaves the body null for unsuccessful HTTP responses, so that case
                    // takes the server-error branch.
                    if (response.body() != null) { //TOP RANKS

                        List<ModelLeaderBoard> modelLeaderBoards = new ArrayList<>();
                        progressBar.setVisibility(View.GONE);
                        if (response.body().size() > 0) {
                            textNoLeaderboardData.setVisibility(View.GONE);
                            recyclerLeaderboard.setVisibility(View.VISIBLE);
                            leaderBoardList = response.body();
                            // Copies entries until five are taken or the list ends: with ten
                            // entries the loop stops at n = 5, and with three it stops at n = 3.
                            int n = 0;
                            // Show at most the first five ranks
                            while (modelLeaderBoards.size() <= 4 && n < leaderBoardList.size()) {
                                modelLeaderBoards.add(leaderBoardList.get(n));
                                n++;
                            }
                            // A new layout manager and adapter are set on every response instead
                            // of updating an existing adapter.
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                            recyclerLeaderboard.setLayoutManager(linearLayoutManager);
                            leaderboardAdapter = new AdapterHDFCLeaderboard(getActivity(), modelLeaderBoards);
                            recyclerLeaderboard.setAdapter(leaderboardAdapter);
                        } else {
                            // An empty but successful list shows the no-data text without a toast;
                            // the spinner was already hidden above.
                            recyclerLeaderboard.setVisibility(View.GONE);
                            textNoLeaderboardData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                        recyclerLeaderboard.setVisibility(View.GONE);
                        textNoLeaderboardData.setVisibility(View.VISIBLE);
                    }
                } catch (Exception ex) {
                    // Exceptions from the handler are dropped without logging, so any view changes
                    // made before the exception stay as they are.
                    ex.getLocalizedMessage();
                }
            }

            @Override
            public void onFailure(Call<List<ModelLeaderBoard>> call, Throwable t) {
                try {
                    Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                    recyclerLeaderboard.setVisibility(View.GONE);
                    textNoLeaderboardData.setVisibility(View.VISIBLE);
                } catch (Exception ignored) {
                }
            }
        });
    }

    private void setActionListeners() {
        // Each card starts one activity with no extras, so the target screens must get their data
        // elsewhere.
        cardLearningPath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ActivityLearningPath.class);
                startActivity(intent);
            }
        });

        cardAlternativeLearning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchAlternativeLearning();
            }
        });
        // The listener is attached even when the catalogue card was hidden for the AU or SOU role.
        cardCatalogue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ActivityCategorization.class);
                startActivity(intent);
            }
        });
        cardOpinionPoll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), OpinionPollListActivity.class);
                startActivity(intent);
            }
        });
    }

    private void launchAlternativeLearning() {
        Intent intent = new Intent(getActivity(), ActivityAlternativeLearningPath.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on each resume so a changed name shows up. This throws a NullPointerException
        // if SessionStore.modelUserDetails is null.
        textUserName.setText(SessionStore.modelUserDetails.getUserName());
    }
}
