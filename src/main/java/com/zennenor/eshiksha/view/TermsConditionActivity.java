/*
 * Shows the license agreement after login and records the user's acceptance before moving on.
 * onCreate binds the views, opens two preference stores and three Retrofit services, disables the
 * controls and, when online, fetches the agreement text, which enables them once it arrives.
 * Accepting posts a flag. A confirmed acceptance sends users whose isPasswordModified extra is
 * true to getUserConfiguration, which loads their details, saves the role and the isOnlineLogin
 * flag and opens the to-do list or the dashboard; other users go to ChangePasswordActivity. Empty
 * replies, request errors and failures return to LoginActivity.
 */
package com.zennenor.eshiksha.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.extra.SystemStatusVerifier;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelTerms;
import com.zennenor.eshiksha.model.ModelTermsAndConditionsResponse;
import com.zennenor.eshiksha.model.ModelUserDetails;
import com.zennenor.eshiksha.offline.databasefunctions.CRUDOperationsUser;
import com.zennenor.eshiksha.offline.models.UserInfo;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.DataSecurity;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TermsConditionActivity extends AppCompatActivity {

    /**
     * Built in onCreate from three base URLs: apiService loads the user configuration,
     * mastersBaseService the agreement text and userBaseService takes the acceptance flag; all
     * three calls send access_token.
     */
    APIInterface apiService, mastersBaseService, userBaseService;
    /**
     * Token type and access token joined by one space, e.g. type "Bearer" and token "abc" give
     * "Bearer abc"; stays null if the login response in SessionStore could not be read in
     * onCreate.
     */
    String access_token;

    @BindView(R.id.termsText)
    AppCompatTextView mTermsText;
    @BindView(R.id.radioAccept)
    AppCompatRadioButton mRadioAccept;
    @BindView(R.id.progressTerms)
    ProgressBar mProgressTerms;
    @BindView(R.id.acceptButton)
    AppCompatButton mAcceptButton;
    @BindView(R.id.declineButton)
    AppCompatButton mDeclineButton;

    /**
     * Details from a 200 user-configuration reply, also copied into SessionStore.modelUserDetails.
     */
    ModelUserDetails modelUserDetails;
    /**
     * Non-cancelable dialog shown while getUserConfiguration waits; dismissed on a non-200 reply
     * or a failure.
     */
    private ProgressDialog pDialog;
    private boolean isShowToDoOnDashBoard = false;
    private boolean isLaunchedFromLogin = false;
    //Offline Module
    public static final String OfflinePREFERENCES = "offlinePreference";
    /**
     * Offline preference store and its editor; isOnlineLogin is committed as true before either
     * post-login screen opens.
     */
    SharedPreferences.Editor editor;
    SharedPreferences sharedpreferences;
    CRUDOperationsUser crudOperationsUser;
    /**
     * Read once from the launching intent in onCreate, defaulting to false; decides whether
     * acceptance continues into the app or to ChangePasswordActivity.
     */
    private boolean isPasswordModified;
    /**
     * Editor for the "userrole" preference file, where the role from the user details is stored
     * under the key "userrole".
     */
    private SharedPreferences.Editor userRoleEditor;
    private SharedPreferences userRolePreferences;

    /**
     * Posts the acceptance flag and routes on the reply: a true isTermsConditionsAccepted
     * continues the login; a false one, an empty body, an exception or a network failure shows a
     * toast and returns to LoginActivity.
     */
    private void acceptTermsAndCondition() {
        Call<ModelTermsAndConditionsResponse> call = userBaseService
                .postTermsConditionFlag(access_token);
        call.enqueue(new Callback<ModelTermsAndConditionsResponse>() {
            @Override
            public void onResponse(Call<ModelTermsAndConditionsResponse> call, Response<ModelTermsAndConditionsResponse> response) {
                try {
                    ModelTermsAndConditionsResponse termsResponse = response.body();

                    if (termsResponse != null) {

                        if (termsResponse.isTermsConditionsAccepted()) {

                            // Only users with isPasswordModified true continue into the app now;
                            // the rest must change their password first.
                            if (isPasswordModified) {
                                // getUserConfiguration only enqueues its request, so the offline
                                // record below is written before its reply arrives and before the
                                // next screen opens.
                                getUserConfiguration(access_token);
                                UserInfo userInfo = new UserInfo();
                                // Name and email are saved as empty strings; password,
                                // organisation and user id come from the static values
                                // LoginActivity holds.
                                userInfo.setUserName("");
                                userInfo.setUserPassword(LoginActivity.temp_pass);
                                userInfo.setUserEmail("");
                                userInfo.setOrgID(LoginActivity.temp_org);
                                userInfo.setUserID(LoginActivity.temp_username);

                                // User id and organisation id together identify a stored user, so
                                // a repeat login updates its row rather than adding a second one.
                                if (crudOperationsUser.isUserExist(userInfo.getUserID(), userInfo.getOrgID()))
                                    crudOperationsUser.updateUser(userInfo);
                                else
                                    crudOperationsUser.insertUser(userInfo);

                            } else {
                                Intent intent = new Intent(TermsConditionActivity.this, ChangePasswordActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            Toast.makeText(TermsConditionActivity.this, getResources().getString(R.string.termsFailed), Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(TermsConditionActivity.this, LoginActivity.class));
                            finish();
                        }
                    } else {
                        Toast.makeText(TermsConditionActivity.this, getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(TermsConditionActivity.this, LoginActivity.class));
                        finish();
                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                    Toast.makeText(TermsConditionActivity.this, getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(TermsConditionActivity.this, LoginActivity.class));
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ModelTermsAndConditionsResponse> call, Throwable t) {
                Toast.makeText(TermsConditionActivity.this, getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                startActivity(new Intent(TermsConditionActivity.this, LoginActivity.class));
                finish();
            }
        });
    }

    /**
     * Loads the agreement through mastersBaseService; a null body, an exception or a network
     * failure shows the loadFailed toast and opens LoginActivity.
     */
    private void getTermsAndCondition() {

        Call<ModelTerms> call = mastersBaseService
                .getTermsCondition(access_token);
        call.enqueue(new Callback<ModelTerms>() {
            @Override
            public void onResponse(Call<ModelTerms> call, Response<ModelTerms> response) {
                try {
                    ModelTerms terms = response.body();

                    if (terms != null) {
                        // The controls disabled in onCreate become usable only once text has
                        // arrived, so acceptance can't be sent for terms never shown.
                        mProgressTerms.setVisibility(View.GONE);
                        mRadioAccept.setEnabled(true);
                        mAcceptButton.setEnabled(true);
                        mDeclineButton.setEnabled(true);
                        // The description is HTML rendered to styled text; the movement method
                        // lets the text view scroll a long agreement by itself.
                        mTermsText.setText(Html.fromHtml(terms.getLicenseAgreementDescription()));
                        mTermsText.setMovementMethod(new ScrollingMovementMethod());
                    } else {
                        Toast.makeText(TermsConditionActivity.this, getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(TermsConditionActivity.this, LoginActivity.class));
                        finish();
                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                    Toast.makeText(TermsConditionActivity.this, getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(TermsConditionActivity.this, LoginActivity.class));
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ModelTerms> call, Throwable t) {
                Toast.makeText(TermsConditionActivity.this, getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                startActivity(new Intent(TermsConditionActivity.this, LoginActivity.class));
            }
        });
    }

    /**
     * The radio button must be checked before any request is sent; otherwise only a pleaseAccept
     * toast is shown.
     */
    public void acceptButton(View view) {
        if (mRadioAccept.isChecked()) {
            acceptTermsAndCondition();
        } else {
            Toast.makeText(TermsConditionActivity.this, getResources().getString(R.string.pleaseAccept), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Declining sends no request; it opens LoginActivity and closes this screen.
     */
    public void declineButton(View view) {
        startActivity(new Intent(TermsConditionActivity.this, LoginActivity.class));
        finish();
    }

    /**
     * Shows a blocking progress dialog, then loads the user details. A 200 reply stores them here
     * and in SessionStore, saves the role and picks the next screen from isShowTODODashboard; an
     * exception while handling, or a network failure, shows a server-error dialog whose OK button
     * returns to LoginActivity.
     */
    private void getUserConfiguration(String access_token) throws Exception {
        pDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(false);
        pDialog.setMessage(getResources().getString(R.string.please_wait));
        pDialog.show();

        Call<ModelUserDetails> call = apiService.getUserConfiguration(access_token);
        call.enqueue(new Callback<ModelUserDetails>() {
            @Override
            public void onResponse(Call<ModelUserDetails> call, Response<ModelUserDetails> response) {
                try {
                    CommonFunctions<ModelUserDetails> cf = new CommonFunctions<>();
                    // The response is handed to CommonFunctions.checkStatusCode with this activity
                    // before the 200 check below.
                    cf.checkStatusCode(response, TermsConditionActivity.this);

                    if (response.raw().code() == 200) {
                        modelUserDetails = response.body();
                        SessionStore.modelUserDetails = modelUserDetails;

                        // The role goes through DataSecurity.DecryptServerResponce and the result
                        // is committed synchronously, so it is on disk before the next screen
                        // starts.
                        String decryptedUserRole = DataSecurity.DecryptServerResponce(SessionStore.modelUserDetails.getUserRole());
                        userRoleEditor.putString("userrole", decryptedUserRole);
                        userRoleEditor.commit();

                    } else {
                        pDialog.dismiss();
                    }
                    isShowToDoOnDashBoard = modelUserDetails.isShowTODODashboard();
                    LogPrint.i("LoginActivity", "--> " + isShowToDoOnDashBoard);
                    //Open to Do List Screen
                    if (isShowToDoOnDashBoard) {
                        isLaunchedFromLogin = true;
                        Intent intent = new Intent(TermsConditionActivity.this, TODOListActivity.class);
                        // Both extras mark this launch as coming from an online login; the same
                        // flag is committed to the offline preferences.
                        intent.putExtra("isLaunchFromLogin", isLaunchedFromLogin);
                        intent.putExtra("isOnlineLogin", true);
                        editor.putBoolean("isOnlineLogin", true);
                        editor.commit();
                        startActivity(intent);
                        //Finish this and all activities below it in the task
                        finishAffinity();
                    } else {
                        //Open Dashboard Screen
                        Intent intent = new Intent(TermsConditionActivity.this, UjjivanDashboardActivity.class);
                        // Reset on every login through this screen, just before the dashboard
                        // opens.
                        StaticValues.isCeoMesssageShown = false;
                        intent.putExtra("isOnlineLogin", true);
                        editor.putBoolean("isOnlineLogin", true);
                        editor.commit();
                        startActivity(intent);
                        finish();
                    }
                } catch (Exception e) {
                    // The progress dialog may already be gone, so it is dismissed only while still
                    // showing.
                    if (pDialog != null && pDialog.isShowing()) {
                        pDialog.dismiss();
                    }


                    ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                    modelAlertDialog.setSuccess(false);
                    modelAlertDialog.setInfo(false);
                    modelAlertDialog.setAlertTitle("");
                    modelAlertDialog.setAlertMsg(getResources().getString(R.string.server_error));
                    modelAlertDialog.setPositiveEnabled(true);
                    modelAlertDialog.setNegativeEnabled(false);
                    modelAlertDialog.setNeutralEnabled(false);
                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                    CustomAlertDialog customAlertDialog = new CustomAlertDialog(TermsConditionActivity.this, modelAlertDialog);
                    // Wrap-content size and a transparent window background leave only the
                    // dialog's own layout visible.
                    customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    customAlertDialog.setCancelable(true);
                    customAlertDialog.setCanceledOnTouchOutside(true);
                    customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            customAlertDialog.dismiss();
                            startActivity(new Intent(TermsConditionActivity.this, LoginActivity.class));
                            finish();
                        }
                    });
                    // Skipped once the activity is finishing, since its window may be gone by the
                    // time this callback runs.
                    if (!TermsConditionActivity.this.isFinishing())
                        customAlertDialog.show();
                }
            }

            @Override
            public void onFailure(Call<ModelUserDetails> call, Throwable t) {
                // A network failure takes the same path as a handling error; any exception while
                // building the dialog is ignored.
                try {
                    pDialog.dismiss();
                    ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                    modelAlertDialog.setSuccess(false);
                    modelAlertDialog.setInfo(false);
                    modelAlertDialog.setAlertTitle("");
                    modelAlertDialog.setAlertMsg(getResources().getString(R.string.server_error));
                    modelAlertDialog.setPositiveEnabled(true);
                    modelAlertDialog.setNegativeEnabled(false);
                    modelAlertDialog.setNeutralEnabled(false);
                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                    CustomAlertDialog customAlertDialog = new CustomAlertDialog(TermsConditionActivity.this, modelAlertDialog);
                    customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    customAlertDialog.setCancelable(true);
                    customAlertDialog.setCanceledOnTouchOutside(true);
                    customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            customAlertDialog.dismiss();
                            startActivity(new Intent(TermsConditionActivity.this, LoginActivity.class));
                            finish();
                        }
                    });
                    if (!TermsConditionActivity.this.isFinishing())
                        customAlertDialog.show();
                } catch (Exception ignored) {

                }
            }
        });

    }

    /**
     * Order matters: the layout is set and views bound before they are disabled below, and the
     * preference editors, services and user helper exist before any callback uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorTermsStatusBar));

        setContentView(R.layout.activity_terms_condition);
        ButterKnife.bind(this);
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            // FLAG_SECURE keeps this window out of screenshots and screen recordings when
            // StaticValues.IS_SCREENSHOT_DISABLED is set.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        sharedpreferences = getSharedPreferences(OfflinePREFERENCES, Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();
        userRolePreferences = getSharedPreferences("userrole", MODE_PRIVATE);
        userRoleEditor = userRolePreferences.edit();

        // An exception here, such as one from reading SessionStore.modelLoginResponse, is
        // swallowed, leaving the later services or the token unset.
        try {
            apiService = ServiceClass.identityBaseUrlRetrofitClient().create(APIInterface.class);
            mastersBaseService = ServiceClass.mastersBaseUrlRetrofitClient().create(APIInterface.class);
            userBaseService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception e) {
            e.getLocalizedMessage();
        }

        // Controls stay disabled, with the spinner shown, until getTermsAndCondition receives the
        // text.
        mRadioAccept.setEnabled(false);
        mAcceptButton.setEnabled(false);
        mDeclineButton.setEnabled(false);
        mProgressTerms.setVisibility(View.VISIBLE);

        isPasswordModified = getIntent().getBooleanExtra("isPasswordModified", false);

        editor = sharedpreferences.edit();
        crudOperationsUser = new CRUDOperationsUser(this);

        // Without a connection no request is made; the dialog's OK button closes this screen
        // instead of returning to login.
        if (Connectivity.isConnected(this))
            getTermsAndCondition();
        else {
            ModelAlertDialog modelInfoDialog = new ModelAlertDialog();
            modelInfoDialog.setSuccess(false);
            modelInfoDialog.setInfo(false);
            modelInfoDialog.setAlertTitle(getResources().getString(R.string.noConnection));
            modelInfoDialog.setAlertMsg(getResources().getString(R.string.noInternet));
            modelInfoDialog.setPositiveEnabled(true);
            modelInfoDialog.setNegativeEnabled(false);
            modelInfoDialog.setNeutralEnabled(false);
            modelInfoDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(TermsConditionActivity.this, modelInfoDialog);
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
    }
    /**
     * Runs on every resume, so returning from the background checks again: with
     * StaticValues.isUsbDebbuggingRestricted set and SystemStatusVerifier.isSystemCompromised
     * true, caches are cleared and the usb_debugging dialog shown; errors are ignored.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (StaticValues.isUsbDebbuggingRestricted) {
                if (SystemStatusVerifier.isSystemCompromised(this)) {
                    CommonFunctions.clearAllCaches(this);
                    CommonFunctions.showDialog(getString(R.string.usb_debugging), this,true);
                }
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

}
