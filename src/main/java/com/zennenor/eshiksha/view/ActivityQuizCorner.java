/*
 * Shows the logged-in user's quizzes and opens a chosen quiz once the server confirms it has
 * questions. onCreate binds the views, sets up the back-arrow toolbar and reads the session token
 * and the optional notification extras. onResume then fetches the list, or shows a dialog that
 * closes the screen when offline. The list callback builds the adapter, sends card clicks to
 * checkForQuizExists, and checks a quiz ID passed in the intent straight away. checkForQuizExists
 * reuses the API service that getQuizList creates, and on HTTP 200 it starts
 * SocialQuizQuestionsActivity with that quiz ID.
 */
package com.zennenor.eshiksha.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterQuizCorner;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelQuizCorner;
import com.zennenor.eshiksha.model.ModelQuizMaster;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityQuizCorner extends ActivityBase {

    private static final String TAG = "ActivityQuizCorner";

    @BindView(R.id.appBar)
    AppBarLayout appBarLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recycleQuizList)
    RecyclerView mRecycleQuizList;

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.noQuizList)
    AppCompatTextView mNoQuizList;

    private AdapterQuizCorner mAdapterQuizCorner;

    /**
     * Built anew on every getQuizList call and reused by checkForQuizExists. It stays null until
     * the first list fetch runs.
     */
    private APIInterface gadgetBaseAPIService;

    /**
     * Set from the fromNotification extra, or to the string "null" when extras exist without it.
     * In this class it is only logged.
     */
    private String fromPushNotification = "";

    /**
     * Quiz ID from the search extra, kept as text. The literal string "null" means no pending
     * quiz, and it is reset to that after each existence check so that a later resume does not
     * reopen the same quiz.
     */
    private String QuizId_Noti = "null";
    /**
     * Authorization value made of the token type and the access token joined by a space, e.g. type
     * "Bearer" and token "abc" give "Bearer abc".
     */
    private String access_token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_corner);

        // FLAG_SECURE blocks screenshots and blanks the screen in the recent-apps preview while
        // the global switch is on.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Must come after setContentView so the IDs bound to the fields already exist in the
        // window.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        /*---Set home button on ActionBar---*/
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            try {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
                actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
            } catch (Exception e) {
                /*---if exception occurs, Don't set anything here---*/
            }
        }

        // Reads the static session. If the login response is null, the exception is swallowed and
        // access_token stays null.
        try{
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        }catch (Exception e){
        }

        // With no extras at all, both values keep their defaults. With extras present, a missing
        // key sets that value to "null".
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("fromNotification")) {
                fromPushNotification = getIntent().getExtras().getString("fromNotification");
            } else {
                fromPushNotification = "null";
            }

            LogPrint.i("Push Noti","--> "+fromPushNotification);

            if (getIntent().getExtras().containsKey("search")) {
                QuizId_Noti = getIntent().getExtras().getString("search");
            } else {
                QuizId_Noti = "null";
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from a quiz screen, so the list is reloaded
        // each time the screen comes back.
        if(Connectivity.isConnected(ActivityQuizCorner.this)){
            try {
                getQuizList() ;
            }
            catch (Exception e){
                e.getLocalizedMessage();
            }
        } else {
            showNoNetworkDialog();
        }
    }

    /**
     * @param quizQueID indicates the quiz QuizID
     * Check whether quiz available for the user
     */
    private void checkForQuizExists(final int quizQueID) {
        // Shows the spinner for the check; both callbacks hide it again.
        mProgressBar.setVisibility(View.VISIBLE);
        // Depends on gadgetBaseAPIService from getQuizList. The questions are requested only to
        // test the status code, and the response body is not read.
        final Call<List<ModelQuizMaster>> call = gadgetBaseAPIService.getQuizQuestionsList(access_token, quizQueID);

        call.enqueue(new Callback<List<ModelQuizMaster>>() {
            @Override
            public void onResponse(Call<List<ModelQuizMaster>> call_1, Response<List<ModelQuizMaster>> response) {
                try {
                    mProgressBar.setVisibility(View.GONE);
                    // Only status 200 opens the quiz. 406 shows its own toast, and any other code,
                    // e.g. 404, shows the no-questions toast.
                    if (response.code() == 200) {
                        launchQuizQuestionsActivity(quizQueID);
                    } else if (response.code() == 406) {
                        Toast.makeText(ActivityQuizCorner.this, R.string.err_check_quiz_exist, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ActivityQuizCorner.this, R.string.quiz_not_contain_questions, Toast.LENGTH_SHORT).show();
                    }

                    // Cleared on every response code, so a quiz from a notification is checked
                    // once. onFailure leaves it set, so the next list load tries that quiz again.
                    QuizId_Noti = "null";

                } catch (Exception e) {
                    LogPrint.e(TAG, "Exception--> " + e.toString());
                }
            }

            @Override
            public void onFailure(Call<List<ModelQuizMaster>> call_1, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                LogPrint.e(TAG, "Failure--> " + t.toString());
            }
        });
    }

    /**
     * Retrofit Call to get quiz list.
     * @throws Exception
     */
    private void getQuizList() throws Exception {

        // Hides the list while loading; the response then chooses between the list, the
        // empty-state text and an error toast.
        mRecycleQuizList.setVisibility(View.GONE);

        // A new service is built on each call and replaces the one checkForQuizExists will use.
        gadgetBaseAPIService = ServiceClass.gadgetBaseUrlRetrofitClientWithoutBlob().create(APIInterface.class);

            Call<List<ModelQuizCorner>> call = gadgetBaseAPIService.getAllQuizList(access_token);

            call.enqueue(new Callback<List<ModelQuizCorner>>() {
                @Override
                public void onResponse(Call<List<ModelQuizCorner>> call_1, Response<List<ModelQuizCorner>> response) {

                    // Status handling by CommonFunctions runs for every response, before the body
                    // branches below.
                    CommonFunctions<List> commonFunctions = new CommonFunctions<>();
                    commonFunctions.checkStatusCode(response, ActivityQuizCorner.this);
                    try {
                        if (response.body() != null) {
                            // An empty list shows the empty-state text. A non-empty list replaces
                            // it with the list view.
                            if (response.body().size() == 0) {
                                mProgressBar.setVisibility(View.GONE);
                                mRecycleQuizList.setVisibility(View.GONE);
                                mNoQuizList.setVisibility(View.VISIBLE);
                            } else {
                                mProgressBar.setVisibility(View.GONE);
                                mNoQuizList.setVisibility(View.GONE);
                                mRecycleQuizList.setVisibility(View.VISIBLE);

                                // The layout manager and adapter are rebuilt on every successful
                                // load, so a reload always shows the latest list.
                                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(ActivityQuizCorner.this, LinearLayoutManager.VERTICAL, false);
                                mRecycleQuizList.setLayoutManager(mLayoutManager);


                                mAdapterQuizCorner = new AdapterQuizCorner(ActivityQuizCorner.this, response.body());
                                mRecycleQuizList.setAdapter(mAdapterQuizCorner);
                                mAdapterQuizCorner.notifyDataSetChanged();

                                //set card click listener on the adapter
                                mAdapterQuizCorner.setMyCardClickListener(new AdapterQuizCorner.CardClickInterface() {
                                    @Override
                                    public void cardClick(ModelQuizCorner selectedQuiz, int position) {
                                        // Passes the quiz's own ID, not its list position, to the
                                        // existence check.
                                        checkForQuizExists(selectedQuiz.getId());
                                    }
                                });

                                // matches treats "null" as a pattern that matches only that exact
                                // string. Any other value is parsed, e.g. "42" becomes 42 and is
                                // checked at once, while a non-numeric value makes parseInt throw
                                // into the catch below.
                                if(!QuizId_Noti.matches("null")){
                                    int questionId = Integer.parseInt(QuizId_Noti);
                                    checkForQuizExists(questionId);
                                }

                            }
                        } else {
                            // A null body with status 204 shows the empty-state text. A null body
                            // with any other code is treated as a server error.
                            if (response.code() == 204) {
                                mProgressBar.setVisibility(View.GONE);
                                mNoQuizList.setVisibility(View.VISIBLE);
                            } else {
                                mProgressBar.setVisibility(View.GONE);
                                Toast.makeText(ActivityQuizCorner.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            }
                        }

                    } catch (Exception e) {
                        // Any exception while handling the response, including a failed quiz ID
                        // parse, ends with the spinner hidden and a server-error toast.
                        mProgressBar.setVisibility(View.GONE);
                        e.getLocalizedMessage();
                        Toast.makeText(ActivityQuizCorner.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<List<ModelQuizCorner>> call_1, Throwable t) {
                    // On failure the progress bar is hidden and an error message is shown.
                    try {
                        mProgressBar.setVisibility(View.GONE);
                        LogPrint.e(TAG, "Failure Response");
                        Toast.makeText(ActivityQuizCorner.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.getLocalizedMessage();
                    }
                }
            });

    }

    /**
     * launching the quiz questions activity with quiz id in intent
     * @param quidID indicates quiz ID
     */
    private void launchQuizQuestionsActivity(int quidID) {
        // The quiz ID travels as an int extra under the key QuizId.
        Intent intent = new Intent(this, SocialQuizQuestionsActivity.class);
        intent.putExtra("QuizId", quidID);
        startActivity(intent);
    }

    /**
     * Method to show no network dialog with ok button
     */
    private void showNoNetworkDialog() {
        // Sets up a single OK button, with the success and info flags off and the negative and
        // neutral buttons disabled.
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(ActivityQuizCorner.this, modelAlertDialog);
        // Sizes the dialog to its content and makes the window background transparent, so only the
        // custom layout shows.
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Cancelling with back or an outside touch only dismisses the dialog and leaves the screen
        // open; only OK finishes the activity.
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

}
