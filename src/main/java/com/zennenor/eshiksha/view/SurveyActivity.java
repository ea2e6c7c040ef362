/*
 * Shows the signed-in user's surveys in a list and opens a chosen survey only after checking it
 * with the server. onResume checks connectivity and calls getSurveyList, which fetches the list,
 * fills the RecyclerView and wires item clicks. A click, or a survey id passed in the "search"
 * extra, goes to getSurveyExistStatus, which on success calls checkISNestedSurvey to start either
 * the nested or the plain question activity. All three calls send the token built in onCreate from
 * the stored login response, and getSurveyList must create the gadget service before
 * getSurveyExistStatus can run. Without a connection, a blocking dialog closes the screen.
 */
package com.zennenor.eshiksha.view;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.zennenor.eshiksha.adapter.AdapterSurveyList;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelSurvey;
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

public class SurveyActivity extends ActivityBase {
    private static final String TAG = "SurveyActivity";

    @BindView(R.id.progressBar) ProgressBar mProgressBar;
    @BindView(R.id.recyclerSurveyList) RecyclerView mRecyclerSurveyList;
    @BindView(R.id.noSurvey) AppCompatTextView mNoSurvey;
    @BindView(R.id.toolbar) Toolbar toolbar;

    private String access_token;
    private DividerItemDecoration itemDecorator;
    private AdapterSurveyList adapterSurveyList;
    private List<ModelSurvey> surveyList;
    /**
     * Created anew by every getSurveyList call and reused by getSurveyExistStatus, so it stays
     * null until the list has been requested at least once.
     */
    private APIInterface gadgetBaseAPIService;
    /**
     * Created once in onCreate and used only by checkISNestedSurvey; it stays null if reading the
     * session or building the client throws there.
     */
    private APIInterface courseBaseService;
    /**
     * Holds the last answer from the nested-survey check, which only decides which activity to
     * start.
     */
    private boolean isNestedSurvey = false;
    /**
     * Read from the "fromNotification" extra in onCreate, or set to "null" when the extras lack
     * it; in this class it is only logged.
     */
    private String fromPushNotification = "";
    /**
     * Pending survey id as text, with the literal string "null" meaning none; getSurveyList opens
     * the matching survey once the list arrives, and getSurveyExistStatus resets it after a 200.
     */
    private String SurveyId_Noti = "null";


    /**
     * Asks the course service whether the survey is nested and opens the nested or the plain
     * question screen to match; getSurveyExistStatus calls it once the survey is found open.
     */
    private void checkISNestedSurvey(final int surveyId, final ModelSurvey model) {
        mProgressBar.setVisibility(View.VISIBLE);
        // For survey id 12 this sends getIsSurveyNested(token, 12), and the boolean body picks the
        // screen to open.
        Call<Boolean> call = courseBaseService.getIsSurveyNested(access_token, surveyId);
        call.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(@NonNull Call<Boolean> call, Response<Boolean> response) {
                mProgressBar.setVisibility(View.GONE);
                try {
                    if (response.code() == 200) {
                        // Unboxes the body, so a 200 with no body throws here; the catch below
                        // only logs it, and no screen opens.
                        isNestedSurvey = response.body();
                        if (isNestedSurvey) {
                            Intent intent = new Intent(SurveyActivity.this, ActivityNestedQustions.class);
                            // Both screens receive the same model under the "ModelSurvey" key,
                            // which Intent accepts only because ModelSurvey is Parcelable or
                            // Serializable.
                            intent.putExtra("ModelSurvey", model);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(SurveyActivity.this, SurveyQuestionActivity.class);
                            intent.putExtra("ModelSurvey", model);
                            startActivity(intent);
                        }
                        LogPrint.i("TAG", "isNestedSurvey--> " + isNestedSurvey);
                    } else if (response.code() == 406) {

                        Toast.makeText(SurveyActivity.this, R.string.err_check_survey_exist, Toast.LENGTH_LONG).show();

                    }


                } catch (Exception ex) {
                    LogPrint.e(TAG, "Exception--> " + ex.toString());
                }
            }

            @Override
            public void onFailure(@NonNull Call<Boolean> call, Throwable t) {
                // A network failure likewise only hides the spinner and logs the error.
                mProgressBar.setVisibility(View.GONE);
                LogPrint.e(TAG, "Failure--> " + t.toString());

            }


        });
    }


    /**
     * Checks that the survey still exists for this user and, on 200, opens its question screen
     * through checkISNestedSurvey.
     */
    private void getSurveyExistStatus(final int surveyId, final ModelSurvey model) {
        mProgressBar.setVisibility(View.VISIBLE);
        // The returned list is never read; only the status code decides what happens.
        Call<List<ModelSurvey>> call = gadgetBaseAPIService.checkSurveyExist(access_token, surveyId);
        call.enqueue(new Callback<List<ModelSurvey>>() {
            @Override
            public void onResponse(@NonNull Call<List<ModelSurvey>> call, Response<List<ModelSurvey>> response) {
                mProgressBar.setVisibility(View.GONE);
                try {
                    if (response.code() == 200) {
                        // The existence check and the nested check run one after the other, and
                        // each shows and hides the same progress bar.
                        checkISNestedSurvey(surveyId, model);

                        // Clearing the id means a return to this screen, which reruns onResume and
                        // getSurveyList, does not reopen the same survey.
                        SurveyId_Noti = "null";

                    } else if (response.code() == 406) {

                        Toast.makeText(SurveyActivity.this, R.string.err_check_survey_exist, Toast.LENGTH_LONG).show();

                    }
                } catch (Exception ex) {
                    LogPrint.e(TAG, "Exception--> " + ex.toString());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<ModelSurvey>> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                LogPrint.e(TAG, "Failure--> " + t.toString());
            }

        });

    }


    /**
     * Fetches the survey list and switches between the spinner, the list and the "no survey" text.
     * Every call builds a new adapter, so a return from a question screen shows fresh data.
     */
    private void getSurveyList() throws Exception {
        // Rebuilt on each call; getSurveyExistStatus depends on this field having been set here
        // first.
        gadgetBaseAPIService = ServiceClass.gadgetBaseUrlRetrofitClientWithoutBlob().create(APIInterface.class);
        mProgressBar.setVisibility(View.VISIBLE);
        // Both content views stay hidden while loading, so an earlier list is not shown under the
        // spinner.
        mNoSurvey.setVisibility(View.GONE);
        mRecyclerSurveyList.setVisibility(View.GONE);
        Call<List<ModelSurvey>> call = gadgetBaseAPIService.getSurveyList(access_token);
        call.enqueue(new Callback<List<ModelSurvey>>() {
            @Override
            public void onResponse(@NonNull Call<List<ModelSurvey>> call, Response<List<ModelSurvey>> response) {
                mProgressBar.setVisibility(View.GONE);
                // Runs before the body is read and outside the try block below, and the body is
                // still processed after it returns.
                new CommonFunctions<List<ModelSurvey>>().checkStatusCode(response, SurveyActivity.this);
                try {
                    // A null body, such as an error response produces, is shown the same way as an
                    // empty list.
                    if (response.body() != null) {
                        surveyList = response.body();
                        if (surveyList.isEmpty()) {
                            mNoSurvey.setVisibility(View.VISIBLE);
                            mRecyclerSurveyList.setVisibility(View.GONE);
                        } else {
                            surveyList = response.body();
                            itemDecorator = new DividerItemDecoration(SurveyActivity.this, DividerItemDecoration.VERTICAL);
                            itemDecorator.setDrawable(ContextCompat.getDrawable(SurveyActivity.this, R.drawable.divider));
                            LinearLayoutManager layoutManager = new LinearLayoutManager(SurveyActivity.this, LinearLayoutManager.VERTICAL, false);
                            // The adapter reports taps through the listener set just below, which
                            // routes them back to this activity.
                            adapterSurveyList = new AdapterSurveyList(SurveyActivity.this, response.body());
                            mRecyclerSurveyList.setLayoutManager(layoutManager);
                            mRecyclerSurveyList.setAdapter(adapterSurveyList);
                            if (adapterSurveyList != null) {
                                adapterSurveyList.setClickListener(new AdapterSurveyList.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(final ModelSurvey model, final int position) {
                                        // Each tap checks the survey again on the server instead
                                        // of opening the row's model directly.
                                        getSurveyExistStatus(model.getId(), model);
                                    }
                                });
                            }
                            mRecyclerSurveyList.setVisibility(View.VISIBLE);
                            mNoSurvey.setVisibility(View.GONE);
                            // Open the survey passed in from a notification, if any
                            if (!SurveyId_Noti.matches("null")) {
                                // With "search" set to "15", surveyId becomes 15 and the loop
                                // opens the row with id 15; non-numeric text throws, the catch
                                // below logs it, and the list stays shown.
                                int surveyId = Integer.parseInt(SurveyId_Noti);
                                // Only surveys in this response are matched, so an id that is not
                                // in the list opens nothing.
                                for (ModelSurvey model : response.body()) {
                                    if (model.getId() == surveyId) {
                                        getSurveyExistStatus(surveyId, model);
                                    }
                                }
                            }
                        }
                    } else {
                        mNoSurvey.setVisibility(View.VISIBLE);
                        mRecyclerSurveyList.setVisibility(View.GONE);
                    }

                } catch (Exception ex) {
                    LogPrint.e(TAG, "Exception--> " + ex.toString());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<ModelSurvey>> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                // The list stays hidden from the reset made before the request, so only the empty
                // text shows.
                mNoSurvey.setVisibility(View.VISIBLE);
            }

        });

    }

    /**
     * Shows a single-button dialog with no way to cancel it; OK closes this activity, so the user
     * leaves the screen instead of seeing an empty list.
     */
    private void showNoNetworkDialog() {

        final ModelAlertDialog model = new ModelAlertDialog();
        model.setSuccess(false);
        model.setInfo(false);
        model.setAlertTitle(getResources().getString(R.string.noConnection));
        model.setAlertMsg(getResources().getString(R.string.noInternet));
        model.setPositiveEnabled(true);
        model.setNegativeEnabled(false);
        model.setNeutralEnabled(false);
        model.setTextPositiveBtn(getResources().getString(R.string.ok));

        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(SurveyActivity.this, model);
        // Sizes the window to its content and makes the window background transparent.
        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Back-key and outside-touch dismissal are both turned off, which leaves OK as the only
        // way out.
        customAlertDialog.setCancelable(false);
        customAlertDialog.setCanceledOnTouchOutside(false);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                SurveyActivity.this.finish();
            }
        });
        customAlertDialog.show();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey);
        // Must come after setContentView, because SurveyActivity_ViewBinding looks the views up in
        // the window's decor view.
        ButterKnife.bind(this);
        // When the static switch is on, FLAG_SECURE keeps this window out of screenshots and
        // non-secure displays.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // If the action bar is null this throws, and the empty catch then skips the up-button
        // setup.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception e) {
        }

        try {
            // A token type "Bearer" and a token "abc" give "Bearer abc", which this screen sends
            // with each request. A missing session throws here, the exception is dropped, and both
            // access_token and courseBaseService stay null.
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            courseBaseService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        } catch (Exception ex) {
            ex.getLocalizedMessage();
        }

        // Without extras, both fields keep their defaults, "" and "null"; with extras, each
        // missing key sets its field to "null".
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("fromNotification")) {
                fromPushNotification = getIntent().getExtras().getString("fromNotification");
            } else {
                fromPushNotification = "null";
            }
            LogPrint.i("Push Noti", "--> " + fromPushNotification);


            if (getIntent().getExtras().containsKey("search")) {
                // The survey id arrives as text and is parsed by getSurveyList only after the list
                // has loaded.
                SurveyId_Noti = getIntent().getExtras().getString("search");
            } else {
                SurveyId_Noti = "null";
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the list reloads each time the screen returns to the
        // foreground.
        if (Connectivity.isConnected(SurveyActivity.this)) {
            try {
                getSurveyList();
            } catch (Exception ex) {
                ex.getLocalizedMessage();
            }
        } else {
            showNoNetworkDialog();
        }
    }
}
