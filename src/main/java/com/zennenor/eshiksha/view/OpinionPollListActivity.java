/*
 * Shows the opinion polls fetched from the server and opens a chosen poll in OpinionPollActivity.
 * onCreate builds the authorization string from the session and reads the notification extras.
 * Each onResume then either fetches the polls asynchronously or, without connectivity, shows a
 * dialog whose OK button closes the screen. The response callback fills the RecyclerView, wires
 * item taps, and, when a poll id came with the launching intent, opens that poll directly.
 * PollId_Noti is state shared between onCreate and the callback, and the literal string "null"
 * marks that no poll is pending.
 */
package com.zennenor.eshiksha.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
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
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OpinionPollListActivity extends ActivityBase {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerPollList)
    RecyclerView mRecyclerPollList;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.noPolls)
    AppCompatTextView mNoPolls;
    /**
     * Last poll list received; it is replaced on each reply that has a body.
     */
    private List<ModelOpinionPoll> opinionPollList;
    private AdapterOpinionPollList adapterOpinionPollList;
    private APIInterface gadgetBaseAPIService;
    /**
     * Authorization value sent with the poll request: the token type, a space, then the token,
     * e.g. "Bearer abc".
     */
    private String access_token;
    private DividerItemDecoration itemDecorator;
    /**
     * Notification origin flag from the intent extras; in the shown code it is only logged.
     */
    private String fromPushNotification = "";
    /**
     * Poll id from the intent's "search" extra, kept as text. The literal "null" means no poll is
     * pending, which is also the value when the intent carries no extras.
     */
    private String PollId_Noti = "null";

    /**
     * Enqueues an asynchronous getAllPolls call and returns at once. The progress bar, empty
     * message and list are all updated later, inside the callback. Each call builds a fresh
     * Retrofit service.
     */
    private void getOpinionPolls() throws Exception {
        gadgetBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        Call<List<ModelOpinionPoll>> call = gadgetBaseAPIService.getAllPolls(access_token);
        call.enqueue(new Callback<List<ModelOpinionPoll>>() {
            @Override
            public void onResponse(Call<List<ModelOpinionPoll>> call, Response<List<ModelOpinionPoll>> response) {
                // The progress bar is hidden for every reply, whether it succeeded or not.
                mProgressBar.setVisibility(View.GONE);
                CommonFunctions<List<ModelOpinionPoll>> commonFunctions = new CommonFunctions<>();
                // Status handling is delegated to CommonFunctions before the body is read. A reply
                // without a body still falls through to the empty-state branch below.
                commonFunctions.checkStatusCode(response, OpinionPollListActivity.this);
                if (response.body() != null) {
                    opinionPollList = response.body();
                    // An empty list shows the no-polls message and leaves the RecyclerView without
                    // an adapter.
                    if (opinionPollList.isEmpty()) {
                        mNoPolls.setVisibility(View.VISIBLE);
                    } else {
                        itemDecorator = new DividerItemDecoration(OpinionPollListActivity.this, DividerItemDecoration.VERTICAL);
                        // The divider is drawn from a drawable resource instead of the default
                        // list divider.
                        itemDecorator.setDrawable(ContextCompat.getDrawable(OpinionPollListActivity.this, R.drawable.divider));
                        LinearLayoutManager layoutManager = new LinearLayoutManager(OpinionPollListActivity.this, RecyclerView.VERTICAL, false);
                        adapterOpinionPollList = new AdapterOpinionPollList(OpinionPollListActivity.this, response.body());
                        mRecyclerPollList.setLayoutManager(layoutManager);
                        mRecyclerPollList.addItemDecoration(itemDecorator);
                        mRecyclerPollList.setAdapter(adapterOpinionPollList);
                        if (adapterOpinionPollList != null) {
                            // A tap opens the poll screen, passing the poll object and an
                            // isCompleted flag.
                            adapterOpinionPollList.setClickListener(new AdapterOpinionPollList.OnItemClickListener() {
                                @Override
                                public void onItemClick(ModelOpinionPoll item, int position) {
                                    Intent intent = new Intent(OpinionPollListActivity.this, OpinionPollActivity.class);
                                    // isCompleted is true only when the status equals "completed"
                                    // ignoring case. For example, "Completed" gives true, while
                                    // "pending" or a null status gives false.
                                    if (item.getCompletionStatus() != null) {
                                        if (item.getCompletionStatus().equalsIgnoreCase("completed")) {
                                            intent.putExtra("isCompleted", true);
                                        } else {
                                            intent.putExtra("isCompleted", false);
                                        }
                                    } else {
                                        intent.putExtra("isCompleted", false);
                                    }
                                    intent.putExtra("modelOpinionPoll", item);
                                    startActivity(intent);
                                }
                            });
                            // Open the poll referenced by a push notification, if any
                            if(!PollId_Noti.matches("null")) {
                                // The extra must be numeric text. For example, "42" opens the poll
                                // whose getId() is 42, with the same extras a tap would send.
                                int PollId = Integer.parseInt(PollId_Noti);
                                for (ModelOpinionPoll item : response.body()) {
                                    if (item.getId() == PollId) {
                                        Intent intent = new Intent(OpinionPollListActivity.this, OpinionPollActivity.class);
                                        if (item.getCompletionStatus() != null) {
                                            if (item.getCompletionStatus().equalsIgnoreCase("completed")) {
                                                intent.putExtra("isCompleted", true);
                                            } else {
                                                intent.putExtra("isCompleted", false);
                                            }
                                        } else {
                                            intent.putExtra("isCompleted", false);
                                        }
                                        intent.putExtra("modelOpinionPoll", item);
                                        startActivity(intent);

                                        // Resetting to "null" stops later onResume reloads from
                                        // reopening the same poll. If no poll has that id, the
                                        // value is kept and checked again on the next load.
                                        PollId_Noti = "null";
                                    }
                                }
                            }

                        }
                    }
                } else {
                    // A null body, as from an error response, is shown the same way as an empty
                    // list.
                    mNoPolls.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<ModelOpinionPoll>> call, Throwable t) {
                // On a network or request failure, the spinner stops and the empty message is
                // shown instead of a list.
                mProgressBar.setVisibility(View.GONE);
                mNoPolls.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Error dialog with only an OK button. OK dismisses the dialog and finishes the activity,
     * while back or a tap outside only closes the dialog and leaves the screen open.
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
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, modelAlertDialog);
        // Wrap-content size and a transparent window background let the dialog's own layout define
        // its visible shape.
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                finish();
            }
        });
        customAlertDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opinion_list_poll);
        // Binding must follow setContentView so that the views exist to be found.
        ButterKnife.bind(this);
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            // FLAG_SECURE blocks screenshots and screen recording of this window while the static
            // switch is on.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // A null action bar would throw here; the catch keeps the screen usable without the back
        // arrow.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception ignored) {
        }
        try {
            // If the session holds no login response, the exception is swallowed and access_token
            // stays null.
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
        // Without extras, both values keep their initial values: empty for the notification flag
        // and "null" for the poll id.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("fromNotification")) {
                fromPushNotification = getIntent().getExtras().getString("fromNotification");
            } else {
                fromPushNotification = "null";
            }
            LogPrint.i("Push Noti", "--> " + fromPushNotification);
            if (getIntent().getExtras().containsKey("search")) {
                PollId_Noti = getIntent().getExtras().getString("search");
            } else {
                PollId_Noti = "null";
            }
        }
    }

    @Override
    protected void onResume() {
        // Polls are fetched again on every resume, including when returning from a poll screen.
        super.onResume();
        if (Connectivity.isConnected(OpinionPollListActivity.this)) {
            try {
                getOpinionPolls();
            } catch (Exception e) {
                e.getLocalizedMessage();
            }
        } else {
            showNoNetworkDialog();
        }
    }
}
