/*
 * Second login step. The activity takes the user id, password, organisation code and push token
 * from the launching intent, asks for the one-time code, and turns a correct code into a logged-in
 * session. Pressing validate starts a chain of Retrofit callbacks, each one starting the next:
 * on-premise flag, token request with the OTP, organisation details, token check,
 * terms-and-password flags, and then the user configuration, which picks the to-do list or the
 * dashboard. The token response is kept in SessionStore.modelLoginResponse, and every later call
 * builds its bearer header from it, so it must be set before them. A single progress dialog,
 * pDialog, is shown at the start of the chain, and each step that fails or ends the chain
 * dismisses it. A five-minute countdown controls the resend link, which asks the server for a
 * fresh code.
 */
package com.zennenor.eshiksha.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.database.DatabaseHandler;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.extra.SystemStatusVerifier;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.EmployeeLogin;
import com.zennenor.eshiksha.model.ModelAuthenticateOTP;
import com.zennenor.eshiksha.model.ModelBlobStorageStatus;
import com.zennenor.eshiksha.model.ModelIsTermsAndPassword;
import com.zennenor.eshiksha.model.ModelLoginResponse;
import com.zennenor.eshiksha.model.ModelOnPremiseFlag;
import com.zennenor.eshiksha.model.ModelOrganizationDetails;
import com.zennenor.eshiksha.model.ModelUserDetails;
import com.zennenor.eshiksha.offline.databasefunctions.CRUDOperationsUser;
import com.zennenor.eshiksha.offline.models.UserInfo;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.DataSecurity;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;

import java.security.MessageDigest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OTPVerification extends AppCompatActivity {
    public static final String TAG = "OTPVerification";
    /**
     * ButterKnife.bind in onCreate fills the four bound views, so they are null until then.
     */
    @BindView(R.id.btn_validate_otp)
    AppCompatButton btnValidateOTP;

    @BindView(R.id.edt_enter_otp)
    AppCompatEditText edtEnterOTP;

    @BindView(R.id.resendOtp)
    AppCompatTextView resendOtp;

    @BindView(R.id.timer)
    AppCompatTextView timer;


    /**
     * Values from the launching intent. The password goes to the server encrypted, but it is
     * stored as received in the EmployeeLogin row and in the offline user record.
     */
    String uname;
    String password;
    String pass_final;
    String orgCode;
    String fcmToken;
    private boolean isLoginRemembered = false;
    private DatabaseHandler dbHandler;
    private SharedPreferences userRolePreferences, samlPref;
    /**
     * apiService uses the identity base URL for the flag, token, OTP, organisation, blob status
     * and configuration calls; userBaseService uses the user base URL for the token check and the
     * terms flag.
     */
    private APIInterface apiService;
    private APIInterface userBaseService;
    ModelUserDetails modelUserDetails;
    private SharedPreferences.Editor userRoleEditor;
    private SharedPreferences.Editor mEditSAMl;
    /**
     * Both flags are set only from the user configuration response. isLaunchedFromLogin becomes
     * true only when the to-do screen is chosen, and it is passed on as the isLaunchFromLogin
     * extra.
     */
    private boolean isShowToDoOnDashBoard = false;
    private boolean isLaunchedFromLogin = false;
    /**
     * offlinePreference: isOnlineLogin is committed as true before leaving for the terms, to-do or
     * dashboard screen, but not before the change-password screen.
     */
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    /**
     * Creates or updates the offline user record once the terms and password checks have passed.
     */
    CRUDOperationsUser crudOperationsUser;

    /**
     * Shared by the whole validate chain. getOnPremiseFlag creates and shows it, and later
     * callbacks dismiss it when a step fails or when navigation begins.
     */
    ProgressDialog pDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otpverification);

        ButterKnife.bind(this);

        // FLAG_SECURE keeps the window out of screenshots and screen recordings whenever the
        // static switch is on.
        if (StaticValues.IS_SCREENSHOT_DISABLED)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);


        // If either client fails to build, the exception is swallowed and that service field stays
        // null, so the first call through it will throw.
        try {
            //initialize global variables
            apiService = ServiceClass.identityBaseUrlRetrofitClient().create(APIInterface.class);
            userBaseService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        } catch (Exception e) {
            e.getLocalizedMessage();
        }

        // Local database handle; getLoginToken replaces its EmployeeLogin rows after a successful
        // token request.
        dbHandler = new DatabaseHandler(this, "suTE2nIRsoch7mh74cHmDg==");


        userRolePreferences = getSharedPreferences("userrole", MODE_PRIVATE);
        samlPref = getSharedPreferences("isSAML", MODE_PRIVATE);
        sharedpreferences = getSharedPreferences("offlinePreference",
                MODE_PRIVATE);
        // The editors are created once and reused by the network callbacks. commit writes
        // synchronously before the next screen starts.
        userRoleEditor = userRolePreferences.edit();
        editor = sharedpreferences.edit();

        mEditSAMl = samlPref.edit();
        crudOperationsUser = new CRUDOperationsUser(OTPVerification.this);

        // Expected extras are userId, pwd, orgCode, fcmToken and isLoginRemembered. A missing
        // string extra leaves its field null, and a missing flag leaves it false.
        Intent intent = getIntent();
        if (intent != null) {
            uname = intent.getStringExtra("userId");
            password = intent.getStringExtra("pwd");
            pass_final = intent.getStringExtra("pwd");

            orgCode = intent.getStringExtra("orgCode");
            fcmToken = intent.getStringExtra("fcmToken");
            isLoginRemembered = intent.getBooleanExtra("isLoginRemembered", false);

            LogPrint.i("OTP creds--> ", "UserName--> " + this.uname + "\n org--> " + this.orgCode + this.fcmToken + "\n isRemebred--> " + this.isLoginRemembered);
        }
        btnValidateOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Only a non-blank OTP starts the chain. The code itself is read again,
                    // trimmed, after the on-premise response arrives, so the value in the field at
                    // that moment is the one that is sent.
                    if (!edtEnterOTP.getText().toString().trim().isEmpty()) {

                        getOnPremiseFlag(uname, password, orgCode);
                    } else {
                        Toast.makeText(OTPVerification.this, "Please enter Otp", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }
        });
        // Starts as soon as the screen is created: 300000 ms is five minutes, with a tick every
        // 1000 ms. The resend link is re-enabled here only in onFinish.
        CountDownTimer timer = new CountDownTimer(300000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time without zero padding. For example, 125000 ms gives
                // secs = 125 % 60 = 5 and minutes = 2, shown as "Resend OTP in 2:5". Within five
                // minutes the % 60 on minutes never changes the value.
                long secs = (millisUntilFinished / 1000) % 60;
                long minutes = (millisUntilFinished / (1000 * 60)) % 60;
                String seconds = String.valueOf(secs);
                String mins = String.valueOf(minutes);
                OTPVerification.this.timer.setText("Resend OTP in " + mins + ":" + seconds);
            }

            public void onFinish() {

                // The two setText calls run back to back, so the label ends up empty.
                OTPVerification.this.timer.setText("Timer End");
                OTPVerification.this.resendOtp.setAlpha(1.0f);
                OTPVerification.this.resendOtp.setEnabled(true);
                OTPVerification.this.timer.setText("");
                Toast.makeText(OTPVerification.this, "Timer End", Toast.LENGTH_LONG);

            }


        }.start();
        // The link is disabled before the request returns, so repeated taps cannot send several
        // requests. generateOTP's callbacks, or the next timer's onFinish, enable it again.
        resendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generateOTP(uname, password, orgCode, isLoginRemembered, fcmToken);
                OTPVerification.this.resendOtp.setAlpha(0.5f);
                OTPVerification.this.resendOtp.setEnabled(false);
                OTPVerification.this.timer.setText("");
            }
        });
    }
    /**
     * First step of the validate chain. It shows pDialog, which cannot be cancelled by back or by
     * an outside touch, asks for the organisation's on-premise flag, and passes the credentials
     * through to getLoginToken together with the OTP from the field.
     */
    private void getOnPremiseFlag(String userId, String userPassword, final String orgCode) {
        pDialog = new ProgressDialog(OTPVerification.this, R.style.AppTheme_Dark_Dialog);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(false);
        pDialog.setMessage(getResources().getString(R.string.authenticating));
        pDialog.show();
        apiService.getOnPremiseFlag(orgCode).enqueue(new Callback<ModelOnPremiseFlag>() {
            @Override
            public void onResponse(Call<ModelOnPremiseFlag> call, Response<ModelOnPremiseFlag> response) {

                try {
                    // Any HTTP response, good or bad, goes on to the token request. Only a
                    // transport failure or an exception stops the chain here.
                    if (response.code() == 200 && response.body() != null) {
                        response.body().isOnPremise();
                    }
                    getLoginToken(userId, userPassword, orgCode, edtEnterOTP.getText().toString().trim());
                } catch (Exception e) {
                    // getLoginToken is declared to throw. Anything thrown while it builds its
                    // request ends up here and ends the chain with a load-failed toast.
                    pDialog.dismiss();
                    Toast.makeText(OTPVerification.this, getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ModelOnPremiseFlag> call, Throwable t) {
                pDialog.dismiss();
                Toast.makeText(OTPVerification.this, getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Token request with the OTP; on success it stores the EmployeeLogin row and goes on to the
     * organisation details, token check, terms and configuration.
     */
    private void getLoginToken(final String userId, final String userPassword, final String orgCode, String otp) throws Exception {
        // The IMEI, or the ANDROID_ID fallback, is sent with the request and also saved in the
        // EmployeeLogin row.
        final String imeiNo = getIMEINo();
        // The password is sent encrypted and trimmed, and the OTP is the last argument. The
        // literal strings and the two zeros are sent as they stand.
        apiService.getLoginToken(userId, DataSecurity.EncryptServerBody(userPassword).trim(), "mobile", "password", imeiNo, 0, 0, fcmToken, otp).enqueue(new Callback<ModelLoginResponse>() {
            @Override
            public void onResponse(Call<ModelLoginResponse> call, Response<ModelLoginResponse> response) {
                try {
                    // A 200 response without an access token counts as a wrong code and shows
                    // otp_not_correct instead of the generic load error.
                    if (response.code() == 200 && response.body() != null && response.body().getAccess_token() != null) {
                        // Must be stored before getBlobStorageStatus and getSubOrgName run,
                        // because both build their bearer header from it.
                        SessionStore.modelLoginResponse = response.body();
                        EmployeeLogin employeeLogin = new EmployeeLogin();
                        employeeLogin.setUser_id(userId);
                        employeeLogin.setPassword(userPassword);
                        employeeLogin.setOrg_code(orgCode);
                        employeeLogin.setImei_no(imeiNo);
                        employeeLogin.setGrant_type("password");
                        employeeLogin.setIsLoggedin_web(0);
                        employeeLogin.setSAML(0);
                        employeeLogin.setIsDeleted(0);
                        // Deleting first means the table holds only this login afterwards.
                        dbHandler.deleteAllEmployee();
                        dbHandler.insertEmployeeLogin(employeeLogin);
                        // The blob status call runs alongside the organisation chain. It never
                        // touches pDialog and does not hold up the next step.
                        getBlobStorageStatus();
                        getSubOrgName();
                    } else {
                        pDialog.dismiss();
                        Toast.makeText(OTPVerification.this, getResources().getString(R.string.otp_not_correct), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    pDialog.dismiss();
                    Toast.makeText(OTPVerification.this, getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ModelLoginResponse> call, Throwable t) {
                pDialog.dismiss();
                Toast.makeText(OTPVerification.this, getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Resend path, separate from the validate chain. It uses its own local spinner rather than
     * pDialog, and it encrypts the password the same way as the token request.
     */
    private void generateOTP(String userid, String password, final String orgCode, boolean isLoginRemembered, String fcmToken) {
        try {
            ProgressDialog dialog = new ProgressDialog(this);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setCancelable(false);
            dialog.setMessage("Sending OTP...");
            dialog.show();

            ModelAuthenticateOTP modelOTP = new ModelAuthenticateOTP();
            modelOTP.setUsername(userid);
            modelOTP.setOrgCode(orgCode);
            modelOTP.setPassword(DataSecurity.EncryptServerBody(password).trim());

            apiService.getAuthenticationOTP(modelOTP).enqueue(new Callback<Boolean>() {
                @Override
                public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                    try {
                        // A null body throws while unboxing here and goes to the catch, which
                        // dismisses the spinner and enables the link again.
                        boolean isSent = response.body();
                        dialog.dismiss();
                        // Only a 200 with true starts a new five-minute countdown; a 200 with
                        // false enables resend again at once. Any other code leaves the link
                        // disabled until another path enables it.
                        if (response.code() == 200) {
                            if (isSent) {
                                // Same countdown as in onCreate. Each successful resend starts a
                                // new timer instance.
                                CountDownTimer timer = new CountDownTimer(300000, 1000) {
                                    public void onTick(long millisUntilFinished) {
                                        long secs = (millisUntilFinished / 1000) % 60;
                                        long minutes = (millisUntilFinished / (1000 * 60)) % 60;
                                        String seconds = String.valueOf(secs);
                                        String mins = String.valueOf(minutes);
                                        OTPVerification.this.timer.setText("Resend OTP in " + mins + ":" + seconds);
                                    }

                                    public void onFinish() {

                                        OTPVerification.this.timer.setText("Timer End");
                                        OTPVerification.this.resendOtp.setAlpha(1.0f);
                                        OTPVerification.this.resendOtp.setEnabled(true);
                                        OTPVerification.this.timer.setText("");
                                        Toast.makeText(OTPVerification.this, "Timer End", Toast.LENGTH_LONG);

                                    }


                                }.start();

                            } else {
                                OTPVerification.this.resendOtp.setAlpha(1.0f);
                                OTPVerification.this.resendOtp.setEnabled(true);
                                Toast.makeText(OTPVerification.this, getResources().getString(R.string.please_check_login_details), Toast.LENGTH_LONG);
                            }

                        }
                        if (response.code() == 400) {
                            Toast.makeText(OTPVerification.this, getResources().getString(R.string.please_check_login_details), Toast.LENGTH_LONG);
                        }

                    } catch (Exception e) {
                        dialog.dismiss();
                        OTPVerification.this.resendOtp.setAlpha(1.0f);
                        OTPVerification.this.resendOtp.setEnabled(true);
                        Toast.makeText(OTPVerification.this, getResources().getString(R.string.please_check_login_details), Toast.LENGTH_LONG);
                    }
                }

                @Override
                public void onFailure(Call<Boolean> call, Throwable t) {
                    // Transport failure: the spinner closes and resend becomes available again
                    // straight away.
                    dialog.dismiss();
                    OTPVerification.this.resendOtp.setAlpha(1.0f);
                    OTPVerification.this.resendOtp.setEnabled(true);
                }
            });
        } catch (Exception e) {

        }

    }
    /**
     * Reached from checkUserToken. It records the org and user in SessionStore, dismisses pDialog,
     * and then follows exactly one path, checked in order: terms not accepted, password not
     * modified, or otherwise save the offline user and load the configuration.
     */
    private void getTermsAndConditionFlag() {
        // The same bearer header is passed on to getUserConfiguration, so both calls use one
        // token.
        String userToken = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        userBaseService.getTermsConditionPasswordFlag(userToken).enqueue(new Callback<ModelIsTermsAndPassword>() {
            @Override
            public void onResponse(Call<ModelIsTermsAndPassword> call, final Response<ModelIsTermsAndPassword> response) {

                try {


                    // Puts back the org code from the intent, replacing the customer code that
                    // getSubOrgName stored.
                    SessionStore.ORG_NAME = orgCode;
                    // A null uname throws here, and the flow ends in the load-failed toast.
                    if (!uname.toString().equalsIgnoreCase("")) {
                        SessionStore.USER_ID = uname.trim();
                    }


                    // From here on no spinner is shown, including while getUserConfiguration runs.
                    pDialog.dismiss();

                    // A null body throws here and ends in the load-failed toast, with pDialog
                    // already gone.
                    if (!response.body().isTermsConditionsAccepted()) {

                        Intent termsIntent = new Intent(OTPVerification.this, TermsConditionActivity.class);
                        // The terms screen receives the password-modified flag along with it.
                        termsIntent.putExtra("isPasswordModified", response.body().isPasswordModified());
                        termsIntent.putExtra("isLaunchFromLogin", isLaunchedFromLogin);
                        termsIntent.putExtra("isOnlineLogin", true);
                        editor.putBoolean("isOnlineLogin", true);
                        editor.commit();
                        startActivity(termsIntent);
                        finish();
                    } else if (!response.body().isPasswordModified()) {

                        // The change-password path writes neither the isOnlineLogin flag nor the
                        // offline user record.
                        Intent changePasswordIntent = new Intent(OTPVerification.this, ChangePasswordActivity.class);
                        startActivity(changePasswordIntent);
                        finish();
                    } else {

                        // The offline record is keyed by user id and org code. Name and email are
                        // left blank, and the password is the trimmed value from the intent.
                        UserInfo userInfo = new UserInfo();

                        userInfo.setUserName("");
                        userInfo.setUserPassword(password.trim());
                        userInfo.setUserEmail("");
                        userInfo.setOrgID(orgCode.trim());

                        userInfo.setUserID(uname.trim());

                        // The existence check makes a repeated login update the record instead of
                        // inserting another one.
                        if (crudOperationsUser.isUserExist(userInfo.getUserID(), userInfo.getOrgID())) {
                            crudOperationsUser.updateUser(userInfo);
                        } else {
                            crudOperationsUser.insertUser(userInfo);
                        }
                        // Only here: the terms and change-password screens fetch the configuration themselves.
                        getUserConfiguration(userToken);
                    }


                } catch (Exception e) {
                    e.getLocalizedMessage();
                    Toast.makeText(OTPVerification.this, getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(Call<ModelIsTermsAndPassword> call, Throwable t) {

                Toast.makeText(OTPVerification.this, getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                pDialog.dismiss();


            }
        });
    }
    /**
     * Reached from getSubOrgName. The integer result is never read, so any HTTP response, whatever
     * its code, goes on to the terms check. Only a transport failure stops the chain, with a
     * toast.
     */
    private void checkUserToken() {
        String Bearer = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        userBaseService.checkUserToken(Bearer).enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                try {

                    getTermsAndConditionFlag();

                } catch (Exception e) {
                    // Reached if getTermsAndConditionFlag throws while building its call. It shows
                    // a one-button server error dialog that only closes itself and leaves the user
                    // on this screen.
                    pDialog.dismiss();
                    ModelAlertDialog alertDialog = new ModelAlertDialog();
                    alertDialog.setSuccess(false);
                    alertDialog.setInfo(false);
                    alertDialog.setAlertTitle(getResources().getString(R.string.errorTitle));
                    alertDialog.setAlertMsg(getResources().getString(R.string.server_error));
                    alertDialog.setPositiveEnabled(true);
                    alertDialog.setNegativeEnabled(false);
                    alertDialog.setNeutralEnabled(false);
                    alertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                    final CustomAlertDialog customAlertDialog = new CustomAlertDialog(OTPVerification.this, alertDialog);
                    customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            customAlertDialog.dismiss();
                        }
                    });


                    customAlertDialog.show();
                }
            }


            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                try {

                    Toast.makeText(OTPVerification.this, getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                    pDialog.dismiss();
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }

            }
        });
    }

    /**
     * First step after the token. On a 200 it stores the sub-org value and customer code in
     * SessionStore, resolves the organisation theme from them, and continues to checkUserToken. A
     * 200 with no body skips the storing but still continues, and any other code ends the chain.
     */
    private void getSubOrgName() {
        String Bearer = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        apiService.getOrganizationDetail(Bearer).enqueue(new Callback<ModelOrganizationDetails>() {
            @Override
            public void onResponse(Call<ModelOrganizationDetails> call, Response<ModelOrganizationDetails> response) {
                try {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            ModelOrganizationDetails modelOrganizationDetails;
                            modelOrganizationDetails = response.body();
                            SessionStore.SUB_ORG_NAME = modelOrganizationDetails.getSubOrgValue();


                            String tempOrgName = modelOrganizationDetails.getCustomerCode();
                            SessionStore.ORG_NAME = tempOrgName;

                            // If the theme lookup throws for the customer code, it is retried once
                            // with the fixed literal. If that also throws, the outer catch
                            // dismisses pDialog and ends the chain.
                            try {
                                SessionStore.MODEL_ORG_THEME = CommonFunctions.getORGWiseTheme(tempOrgName, SessionStore.SUB_ORG_NAME);
                            } catch (Exception e) {
                                e.getLocalizedMessage();
                                SessionStore.MODEL_ORG_THEME = CommonFunctions.getORGWiseTheme("ent", SessionStore.SUB_ORG_NAME);
                            }
                        }
                        checkUserToken();
                    } else {
                        pDialog.dismiss();
                        Toast.makeText(OTPVerification.this, getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                    pDialog.dismiss();
                    Toast.makeText(OTPVerification.this, getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ModelOrganizationDetails> call, Throwable t) {
                try {

                    Toast.makeText(OTPVerification.this, getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                    pDialog.dismiss();
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }
        });
    }
    /**
     * Last step, reached only after the terms are accepted and the password has been modified. On
     * a 200 it stores the details in the field and in SessionStore and saves the decrypted role;
     * the to-do flag then picks the next screen.
     */
    private void getUserConfiguration(String Bearer) throws Exception {
        apiService.getUserConfiguration(Bearer).enqueue(new Callback<ModelUserDetails>() {
            @Override
            public void onResponse(Call<ModelUserDetails> call, Response<ModelUserDetails> response) {
                try {

                    // Runs on every response, before the 200 check.
                    new CommonFunctions<Object>().checkStatusCode(response, OTPVerification.this);

                    if (response.raw().code() == 200) {
                        modelUserDetails = response.body();
                        SessionStore.modelUserDetails = modelUserDetails;

                        // The role arrives encrypted and is saved decrypted under the userrole key
                        // of the userrole preferences.
                        String role = DataSecurity.DecryptServerResponce(modelUserDetails.getUserRole());

                        userRoleEditor.putString("userrole", role);
                        userRoleEditor.commit();
                    } else {
                        // On a non-200 response modelUserDetails keeps whatever value it had. If
                        // it was never set, the next read throws, and the catch shows the error
                        // dialog that leads back to login.
                        pDialog.dismiss();

                    }
                    isShowToDoOnDashBoard = modelUserDetails.isShowTODODashboard();
                    if (isShowToDoOnDashBoard) {
                        isLaunchedFromLogin = true;
                    }

                    LogPrint.i("LoginActivity", "--> " + isShowToDoOnDashBoard);

                    // The to-do path calls finishAffinity, which closes this activity and every
                    // activity below it in the task. The dashboard path calls finish, which closes
                    // only this screen.
                    if (isShowToDoOnDashBoard) {
                        Intent todoIntent = new Intent(OTPVerification.this, TODOListActivity.class);
                        todoIntent.putExtra("isLaunchFromLogin", isLaunchedFromLogin);
                        todoIntent.putExtra("isOnlineLogin", true);
                        editor.putBoolean("isOnlineLogin", true);
                        editor.commit();
                        startActivity(todoIntent);
                        finishAffinity();
                    } else {
                        Intent dashboardIntent = new Intent(OTPVerification.this, UjjivanDashboardActivity.class);
                        StaticValues.isCeoMesssageShown = false;
                        dashboardIntent.putExtra("isOnlineLogin", true);
                        editor.putBoolean("isOnlineLogin", true);
                        editor.commit();
                        startActivity(dashboardIntent);
                        finish();
                    }

                } catch (Exception e) {


                    // In the normal path getTermsAndConditionFlag has already dismissed pDialog,
                    // hence the isShowing check.
                    if (pDialog != null && pDialog.isShowing()) {
                        pDialog.dismiss();
                    }
                    ModelAlertDialog alertDialog = new ModelAlertDialog();
                    alertDialog.setSuccess(false);
                    alertDialog.setInfo(false);
                    alertDialog.setAlertTitle("");
                    alertDialog.setAlertMsg(getResources().getString(R.string.server_error));
                    alertDialog.setPositiveEnabled(true);
                    alertDialog.setNegativeEnabled(false);
                    alertDialog.setNeutralEnabled(false);
                    alertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                    final CustomAlertDialog customAlertDialog = new CustomAlertDialog(OTPVerification.this, alertDialog);
                    customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    customAlertDialog.setCancelable(true);
                    customAlertDialog.setCanceledOnTouchOutside(true);
                    customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            customAlertDialog.dismiss();
                            // The positive button returns the user to LoginActivity and closes
                            // this screen. Back or an outside touch only closes the dialog,
                            // because it is cancelable.
                            Intent intent = new Intent(OTPVerification.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                    // Not shown while the activity is finishing, since adding a dialog to a window
                    // that is going away can fail.
                    if (!isFinishing()) {
                        customAlertDialog.show();
                    }

                }
            }

            @Override
            public void onFailure(Call<ModelUserDetails> call, Throwable t) {
                try {

                    // Same dialog as in the catch above, for a transport failure. Any exception
                    // while building it is swallowed.
                    pDialog.dismiss();

                    ModelAlertDialog alertDialog = new ModelAlertDialog();
                    alertDialog.setSuccess(false);
                    alertDialog.setInfo(false);
                    alertDialog.setAlertTitle("");
                    alertDialog.setAlertMsg(getResources().getString(R.string.server_error));
                    alertDialog.setPositiveEnabled(true);
                    alertDialog.setNegativeEnabled(false);
                    alertDialog.setNeutralEnabled(false);
                    alertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                    final CustomAlertDialog customAlertDialog = new CustomAlertDialog(OTPVerification.this, alertDialog);
                    customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    customAlertDialog.setCancelable(true);
                    customAlertDialog.setCanceledOnTouchOutside(true);
                    customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            customAlertDialog.dismiss();
                            Intent intent = new Intent(OTPVerification.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });

                    if (!isFinishing()) {
                        customAlertDialog.show();
                    }
                } catch (Exception e) {

                }

            }
        });
    }

    /**
     * Checked on every resume, not only on creation. When the static restriction is on and
     * SystemStatusVerifier reports the system compromised, caches are cleared and a dialog is
     * shown.
     */
    @Override
    protected void onResume() {
        super.onResume();

        try {
            if (StaticValues.isUsbDebbuggingRestricted && SystemStatusVerifier.isSystemCompromised(this)) {
                CommonFunctions.clearAllCaches(this);
                CommonFunctions.showDialog(getString(R.string.usb_debugging), this, true);
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }

    }

    /**
     * Hex SHA-512 of the input's bytes in the platform default charset. Any exception returns an
     * empty string.
     */
    private String getSHA512(String passwordToHash) {
        String generatedPassword = null;
        try {
            // Create MessageDigest instance for SHA-512
            MessageDigest md = MessageDigest.getInstance("SHA-512");
            //Add password bytes to digest
            md.update(passwordToHash.getBytes());
            //Get the hash's bytes
            byte[] bytes = md.digest();
            //Convert it to hexadecimal format
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < bytes.length; i++) {
                // Adding 0x100 forces three hex digits, and substring(1) drops the leading 1,
                // leaving two zero-padded digits per byte. For example, 0x0a becomes 266, "10a",
                // then "0a", and 0xff becomes 511, "1ff", then "ff". The 64 digest bytes give 128
                // characters.
                sb.append(Integer.toString((bytes[i] & 0xff) + 0x100, 16).substring(1));
            }
            //Get complete hashed password in hex format
            generatedPassword = sb.toString();
            System.out.println(sb);
        } catch (Exception e) {
            e.getLocalizedMessage();
            generatedPassword = "";
        }
        return generatedPassword;

    }

    /**
     * getDeviceId throws SecurityException when the phone-state permission is missing. That is
     * caught, and the id stays empty.
     */
    private String getIMEINo() {
        try {
            String imeiNo = "";
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                try {
                    imeiNo = telephonyManager.getDeviceId();
                } catch (SecurityException e) {
                    e.getLocalizedMessage();
                }
            }
            // A null or empty device id falls back to Settings.Secure.ANDROID_ID. Any other
            // failure returns an empty string.
            if (imeiNo == null || imeiNo.length() == 0)
                imeiNo = Settings.Secure.getString(this.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            return imeiNo;

        } catch (Exception e) {
            e.getLocalizedMessage();
            return "";
        }
    }
    /**
     * Sets SessionStore.blobStorageStatus. matches is a whole-string regex match, so only exactly
     * "No" gives false, while "no" or "No " give true. A non-200, a null body, a null status or a
     * transport failure leaves the previous value unchanged.
     */
    private void getBlobStorageStatus() {
        String Bearer = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        apiService.getBlobStorageStatus(Bearer).enqueue(new Callback<ModelBlobStorageStatus>() {
            @Override
            public void onResponse(Call<ModelBlobStorageStatus> call, Response<ModelBlobStorageStatus> response) {
                try {
                    if (response.code() == 200 && response.body() != null) {
                        if (response.body().getStorageStatus().matches("No")) {
                            SessionStore.blobStorageStatus = false;
                        } else {
                            SessionStore.blobStorageStatus = true;
                        }
                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }

            @Override
            public void onFailure(Call<ModelBlobStorageStatus> call, Throwable t) {
            }
        });
    }
}
