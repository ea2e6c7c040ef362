/*
 * Runs sign-in from the first sign-in screen and also lends its static login steps to
 * LoginMobileActivity. onCreate sends the user to WelcomeActivity until the version check is done.
 * It then binds views, refills a remembered user id and organisation or an SSO user name, and
 * fetches a captcha when online. login validates the fields in a fixed order, then branches to
 * offline sign-in, a captcha rejection, or the OTP request. The captcha text from the latest
 * getCaptchaCode response is kept in generatedCaptcha for login to compare against. The
 * credentials that pass validation are copied into the static temp fields for later screens.
 */
package com.zennenor.eshiksha.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.database.DatabaseHandler;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.extra.SystemStatusVerifier;
import com.zennenor.eshiksha.model.EmployeeLogin;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelAuthenticateOTP;
import com.zennenor.eshiksha.model.ModelRequestCreateCaptcha;
import com.zennenor.eshiksha.model.ResponseGetSSOUser;
import com.zennenor.eshiksha.offline.databasefunctions.CRUDOperationsUser;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.DataSecurity;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-in with user id, password and organisation code. Online, the captcha must match and the
 * server sends an OTP for the credentials (the same call OTPVerification makes to resend it); the
 * OTP screen then gets the token. Offline, the credentials are checked against the UserInfo row
 * stored at the last online sign-in and the offline screen opens.
 */
public class LoginActivity extends AppCompatActivity {

    // Read by TermsConditionActivity and ChangePasswordActivity when they store the offline UserInfo row.
    public static String temp_username = "";
    public static String temp_pass = "";
    public static String temp_org = "";

    /**
     * Public preference file. offlineLogin writes the isOfflineLogin and isOnlineLogin flags here.
     */
    public static final String OfflinePREFERENCES = "offlinePreference";
    /**
     * Holds isLoginRemembered. generateOTP writes it only after the server accepts the
     * credentials, and onCreate reads it.
     */
    private static final String LOGIN_PREFERENCES = "loginPreference";

    @BindView(R.id.inputUserID)
    AppCompatEditText mUserID;
    @BindView(R.id.inputPassword)
    TextInputEditText mPassword;
    @BindView(R.id.inputOrg)
    AppCompatEditText mOrgID;
    @BindView(R.id.btnLogin)
    AppCompatButton mBtnLogin;
    @BindView(R.id.versionCode)
    AppCompatTextView mVersionCode;
    @BindView(R.id.versionName)
    AppCompatTextView mVersionName;
    @BindView(R.id.logo_empowered)
    AppCompatImageView logo_empowered;
    @BindView(R.id.captcha_refresh)
    AppCompatImageView captcha_refresh;
    @BindView(R.id.rememberMe)
    AppCompatCheckBox mRememberMe;
    @BindView(R.id.inputLayoutPassword)
    TextInputLayout passwordLayout;
    @BindView(R.id.edit_captcha)
    AppCompatEditText editCaptha;
    @BindView(R.id.login_captcha)
    AppCompatTextView textCaptcha;
    @BindView(R.id.login_progressbar)
    ProgressBar progressBar;
    @BindView(R.id.captchaImageView)
    AppCompatImageView captchaImageView;

    private APIInterface apiService;
    /**
     * Text of the most recent captcha response; it is empty until one arrives. login compares the
     * trimmed input with it exactly, so case matters. With no captcha loaded, any non-empty input
     * fails.
     */
    private String generatedCaptcha = "";
    // No push service is part of this build, so no FCM token is sent.
    private static String fcmToken = "";
    private SharedPreferences loginPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The version is checked once per start of the app before anyone signs in.
        if (!WelcomeActivity.isVersionChecked) {
            startActivity(new Intent(this, WelcomeActivity.class));
            finish();
            // Returning skips the layout and binding, so nothing else in onCreate runs for this
            // instance.
            return;
        }
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        try {
            // Used only by getCaptchaCode. If creation throws, the field stays null, and the
            // captcha request then fails inside that method's try, which shows the server-error
            // toast.
            apiService = ServiceClass.identityBaseUrlRetrofitClient().create(APIInterface.class);
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
        loginPreferences = getSharedPreferences(LOGIN_PREFERENCES, Context.MODE_PRIVATE);

        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            mVersionName.setText(packageInfo.versionName);
            mVersionCode.setText(String.valueOf(packageInfo.versionCode));
        } catch (Exception e) {
            e.getLocalizedMessage();
        }

        // Remembered sign-in: user id and organisation come back from the stored EmployeeLogin row.
        if (loginPreferences.getBoolean("isLoginRemembered", false)) {
            try {
                // The fields are filled only when a row comes back; any exception leaves them as
                // typed.
                EmployeeLogin employeeLogin = new DatabaseHandler(this, "suTE2nIRsoch7mh74cHmDg==").getEmployeeData();
                if (employeeLogin != null) {
                    mUserID.setText(employeeLogin.getUser_id());
                    mOrgID.setText(employeeLogin.getOrg_code());
                    mRememberMe.setChecked(true);
                }
            } catch (Exception e) {
                e.getLocalizedMessage();
            }
        }

        // Sent back by ActivityUjjivanSignUp once the web sign-up has named the user.
        ResponseGetSSOUser ssoUser = (ResponseGetSSOUser) getIntent().getSerializableExtra("ssoUserInfo");
        // Runs after the remembered fill-in, so an SSO user name replaces a remembered user id.
        if (ssoUser != null && ssoUser.getUsername() != null) {
            mUserID.setText(ssoUser.getUsername());
        }

        // Offline, no captcha is fetched; login's offline branch is reached before any captcha
        // check.
        if (Connectivity.isConnected(this)) {
            getCaptchaCode();
        }

        captcha_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request sends the organisation code as it is typed at that moment.
                getCaptchaCode();
            }
        });

        mBtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes itself as captchaScreen, so the captcha checks apply on this screen.
                login(LoginActivity.this, mUserID, mPassword, mOrgID, mRememberMe, LoginActivity.this);
            }
        });

        // Forgot password and the SSO sign-up are reached from the second sign-in screen.
        findViewById(R.id.signInOptions).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, LoginMobileActivity.class));
            }
        });
    }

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
     * Sign-in from the fields of a sign-in screen: this one, or LoginMobileActivity, which has no
     * captcha (captchaScreen null).
     */
    static void login(AppCompatActivity screen, AppCompatEditText mUserID, TextInputEditText mPassword,
                      AppCompatEditText mOrgID, AppCompatCheckBox mRememberMe, LoginActivity captchaScreen) {
        // All three values are trimmed, the password included, so " abc " is sent as "abc".
        String userId = mUserID.getText().toString().trim();
        String password = mPassword.getText().toString().trim();
        String orgCode = mOrgID.getText().toString().trim();

        // Only the first failing check is reported. Connectivity is tested before the captcha, so
        // offline sign-in never needs one.
        if (userId.isEmpty()) {
            mUserID.setError(screen.getResources().getString(R.string.enter_userID));
        } else if (password.isEmpty()) {
            mPassword.setError(screen.getResources().getString(R.string.enter_password));
        } else if (orgCode.isEmpty()) {
            mOrgID.setError(screen.getResources().getString(R.string.enter_org_code));
        } else if (!Connectivity.isConnected(screen)) {
            offlineLogin(screen, userId, password, orgCode);
        } else if (captchaScreen != null && captchaScreen.editCaptha.getText().toString().trim().length() <= 0) {
            captchaScreen.editCaptha.setError(screen.getResources().getString(R.string.please_enter_captcha));
            // An empty captcha also fetches a new one, as a wrong one does below, so every
            // rejected attempt needs a fresh code.
            captchaScreen.getCaptchaCode();
        } else if (captchaScreen != null && !captchaScreen.editCaptha.getText().toString().trim().equals(captchaScreen.generatedCaptcha)) {
            Toast.makeText(screen, screen.getString(R.string.invalid_captcha), Toast.LENGTH_SHORT).show();
            captchaScreen.editCaptha.setError(screen.getString(R.string.invalid_captcha));
            captchaScreen.getCaptchaCode();
        } else {
            // The temp fields are set before the OTP request, so they hold these values even if
            // the request later fails.
            temp_username = userId;
            temp_pass = password;
            temp_org = orgCode;
            generateOTP(screen, userId, password, orgCode, mRememberMe, captchaScreen);
        }
    }

    /**
     * Offline sign-in against the UserInfo row that the last online sign-in stored.
     */
    private static void offlineLogin(AppCompatActivity screen, String userId, String password, String orgCode) {
        // Matching of user id, organisation and password is done by CRUDOperationsUser against the
        // stored row.
        if (new CRUDOperationsUser(screen).isUserValid(userId, orgCode, password)) {
            SessionStore.USER_ID = userId;
            SessionStore.ORG_NAME = orgCode;
            SharedPreferences.Editor editor = screen.getSharedPreferences(OfflinePREFERENCES, Context.MODE_PRIVATE).edit();
            editor.putBoolean("isOfflineLogin", true);
            editor.putBoolean("isOnlineLogin", false);
            // commit writes synchronously, so the flags are saved before the offline screen
            // starts.
            editor.commit();
            Intent intent = new Intent(screen, ActivityOffline.class);
            // Clearing the task means Back from the offline screen does not return to sign-in.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            screen.startActivity(intent);
            screen.finish();
        } else {
            showAlert(screen, screen.getResources().getString(R.string.please_check_login_details));
        }
    }

    /**
     * Checks the credentials and has the server send the OTP; the OTP screen takes it from there.
     */
    private static void generateOTP(final AppCompatActivity screen, final String userId, final String password, final String orgCode,
                                    final AppCompatCheckBox mRememberMe, final LoginActivity captchaScreen) {
        // The dialog cannot be dismissed by the user, which blocks a second submit while the
        // request runs. Every outcome path dismisses it.
        final ProgressDialog pDialog = new ProgressDialog(screen, R.style.AppTheme_Dark_Dialog);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(false);
        pDialog.setMessage(screen.getResources().getString(R.string.authenticating));
        pDialog.show();
        try {
            ModelAuthenticateOTP modelOTP = new ModelAuthenticateOTP();
            modelOTP.setUsername(userId);
            modelOTP.setOrgCode(orgCode);
            // Only the request body carries the encrypted password; OTPVerification receives the
            // plain one in its extras.
            modelOTP.setPassword(DataSecurity.EncryptServerBody(password).trim());

            ServiceClass.identityBaseUrlRetrofitClient().create(APIInterface.class).getAuthenticationOTP(modelOTP).enqueue(new Callback<Boolean>() {
                @Override
                public void onResponse(@NonNull Call<Boolean> call, @NonNull Response<Boolean> response) {
                    pDialog.dismiss();
                    // Only a 200 with a body of true counts as accepted. False, a null body or any
                    // other code shows the login-details alert.
                    if (response.code() == 200 && Boolean.TRUE.equals(response.body())) {
                        boolean isLoginRemembered = mRememberMe.isChecked();
                        // The remember choice is saved only here, after the server accepts the
                        // credentials.
                        screen.getSharedPreferences(LOGIN_PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean("isLoginRemembered", isLoginRemembered).apply();
                        Intent intent = new Intent(screen, OTPVerification.class);
                        intent.putExtra("userId", userId);
                        intent.putExtra("pwd", password);
                        intent.putExtra("orgCode", orgCode);
                        intent.putExtra("fcmToken", fcmToken);
                        intent.putExtra("isLoginRemembered", isLoginRemembered);
                        screen.startActivity(intent);
                        // Finishing removes the sign-in screen from the back stack once the OTP
                        // screen opens.
                        screen.finish();
                    } else {
                        showAlert(screen, screen.getResources().getString(R.string.please_check_login_details));
                        if (captchaScreen != null) {
                            // A rejection loads a new captcha on this screen; the mobile screen
                            // passes null and has none.
                            captchaScreen.getCaptchaCode();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<Boolean> call, @NonNull Throwable t) {
                    pDialog.dismiss();
                    // A network failure shows the server-error alert but keeps the current
                    // captcha.
                    showAlert(screen, screen.getResources().getString(R.string.server_error));
                }
            });
        } catch (Exception e) {
            // Catches synchronous failures, such as encryption or client creation, before any
            // callback can run.
            pDialog.dismiss();
            showAlert(screen, screen.getResources().getString(R.string.server_error));
        }
    }

    private void getCaptchaCode() {
        try {
            progressBar.setVisibility(View.VISIBLE);
            ModelRequestCreateCaptcha prop = new ModelRequestCreateCaptcha();
            // At startup this holds whatever the remembered fill-in put in the field, and may be
            // empty.
            prop.setOrgCode(mOrgID.getText().toString().trim());

            apiService.getCaptcha(prop).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    progressBar.setVisibility(View.GONE);
                    try {
                        if (response.code() == 200) {
                            // Decrypted payload holds the captcha image (Base64) and its expected text
                            JSONObject captcha = new JSONObject(DataSecurity.DecryptServerResponce(response.body().string()));
                            // The expected text is stored from the decrypted JSON. A null body or
                            // missing keys throw, and the catch below shows the toast instead.
                            generatedCaptcha = captcha.getString("text");
                            byte[] decodedString = Base64.decode(captcha.getString("img"), Base64.DEFAULT);
                            // decodeByteArray returns null for data it cannot decode, which leaves
                            // the image view blank.
                            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                            captchaImageView.setImageBitmap(decodedByte);
                            // Clears the typed entry so an old answer is never checked against the
                            // new text.
                            editCaptha.setText(null);
                        } else {
                            Toast.makeText(LoginActivity.this, R.string.server_error, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(LoginActivity.this, R.string.server_error, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(LoginActivity.this, R.string.server_error, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(this, R.string.server_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds an error-styled dialog with only an OK button, which just dismisses it.
     */
    private static void showAlert(AppCompatActivity screen, String message) {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(screen.getResources().getString(R.string.errorTitle));
        modelAlertDialog.setAlertMsg(message);
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(screen.getResources().getString(R.string.ok));

        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(screen, modelAlertDialog);
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
            }
        });
        // Network callbacks can arrive after the screen has started finishing, for example after a
        // successful sign-in; showing a dialog then would attach it to a closing window.
        if (!screen.isFinishing()) {
            customAlertDialog.show();
        }
    }
}
