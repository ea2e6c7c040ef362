/*
 * Runs a password-reset screen. It fetches an encrypted captcha from the identity service, checks
 * the captcha the user types against the decrypted answer, and then sends the user ID, encrypted,
 * to the user service's forgot-password call. onCreate builds both Retrofit interfaces before it
 * requests the first captcha, so getCaptchaCode and callForgotPassword rely on that order. The
 * expected captcha answer lives in generatedCaptcha: the captcha callback writes it and
 * isCaptchaVerify reads it. When the reset call succeeds, the response routes the user, by what
 * the ID contains, either to NewPasswordActivity or to an external reset page in a browser, and
 * this screen closes.
 */
package com.zennenor.eshiksha.view;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.extra.SystemStatusVerifier;
import com.zennenor.eshiksha.extra.TamperCheck;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelForgotPassword;
import com.zennenor.eshiksha.model.ModelForgotPasswordRequest;
import com.zennenor.eshiksha.model.ModelRequestCreateCaptcha;
import com.zennenor.eshiksha.model.ModelVerifyOTP;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.DataSecurity;
import com.zennenor.eshiksha.utils.RandomNumberGenerator;
import com.zennenor.eshiksha.utils.StaticValues;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordActivity extends AppCompatActivity {

    @BindView(R.id.userID)
    AppCompatEditText userID;

    @BindView(R.id.orgCode)
    AppCompatEditText orgCode;

    @BindView(R.id.otp)
    AppCompatEditText otp;

    @BindView(R.id.msg)
    AppCompatTextView msg;

    @BindView(R.id.btnSubmit)
    AppCompatButton btnSubmit;

    @BindView(R.id.forgot_pwd_captcha)
    AppCompatTextView textCaptcha;

    @BindView(R.id.backLogin)
    AppCompatTextView backLogin;

    @BindView(R.id.forgot_pwd_edit_captcha)
    AppCompatEditText editCaptcha;

    @BindView(R.id.captchaImageView)
    AppCompatImageView captchaImageView;

    @BindView(R.id.captcha_refresh)
    AppCompatImageView captcha_refresh;

    @BindView(R.id.login_progressbar)
    ProgressBar progressBar;


    /**
     * A new dialog is created on each network call and dismissed in that call's callbacks, so this
     * field only ever refers to the most recent dialog.
     */
    private ProgressDialog pDialog;
    /**
     * apiService is built on the identity base URL and is used for captcha requests; apiInterface
     * is built on the user base URL and is used for the forgot-password and OTP calls.
     */
    private APIInterface apiService,apiInterface;
    String captchaView;
    int captchaVal=0;
    /**
     * Decides which validation branch submit runs: captcha only while false, OTP plus captcha
     * while true.
     */
    private boolean isSubmitCalled = false;
    /**
     * Holds the raw encrypted response body for a moment and then the plain captcha answer parsed
     * from the decrypted JSON; it stays empty until the first captcha response arrives.
     */
    private String generatedCaptcha = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        // setContentView must run before bind, because the binding looks up every field's view
        // inside the window's inflated layout.
        ButterKnife.bind(this);
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            // FLAG_SECURE blocks screenshots and hides the window's contents in the recent-apps
            // preview.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Both clients must exist before getCaptchaCode runs, because that method uses apiService
        // straight away.
        apiInterface = ServiceClass.userBaseUrlRetrofitClient()
                .create(APIInterface.class);
        apiService = ServiceClass.identityBaseUrlRetrofitClient()
                .create(APIInterface.class);

        // The request is asynchronous, so the captcha image and its answer arrive some time after
        // onCreate returns.
        getCaptchaCode();

        // The activity finishes if the SHA-512 signature check fails, if the app is debuggable, or
        // if StaticValues.readyToInit is false. An exception thrown by any of these checks is
        // swallowed, and the activity then stays open. finish() does not end onCreate, so the
        // listeners below are still set.
        if (StaticValues.IS_SIGN_ENABLE) {
            try {
                TamperCheck tamperCheck = new TamperCheck();
                boolean check = tamperCheck.validateAppSignatureSha512(this);
                boolean debug = tamperCheck.checkDebuggable(this);
                tamperCheck.checkAppSignature(this);
                if (!check) {
                    finish();
                }
                if (debug) {
                    finish();
                }

                if (!StaticValues.readyToInit) {
                    finish();
                }
            }
            catch (Exception e) {
            }
        }


        // A refresh replaces both the image and the expected answer, so any text already typed is
        // cleared by the callback.
        captcha_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCaptchaCode();
            }
        });

        backLogin.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (StaticValues.isUsbDebbuggingRestricted) {
                boolean flag = SystemStatusVerifier.isSystemCompromised(this);
                if (flag) {
                    // Caches are cleared before the dialog is shown, so they are gone even if the
                    // user dismisses the dialog.
                    CommonFunctions.clearAllCaches(this);
                    CommonFunctions.showDialog(getString(R.string.usb_debugging), this, true);
                }
            }
        } catch (Exception s) {
            s.getLocalizedMessage();
        }

    }
    /**
     * Validates fields in a fixed order and stops at the first failure, marking that field with an
     * error. Connectivity is checked before anything else, so when the device is offline only the
     * dialog appears. A captcha that is empty or wrong triggers a fresh captcha, so the user must
     * read and type the new one.
     */
    public void submit(View view) {

        // The text is trimmed, so an ID made only of spaces counts as empty.
        final String userIDText = userID.getText().toString().trim();
        String otpTxt = otp.getText().toString().trim();
        if (Connectivity.isConnected(this)) {
            if (!isSubmitCalled) {
                if (userIDText.length() < 1) {
                    userID.setError(getResources().getString(R.string.enter_userID));
                } else if (editCaptcha.getText().toString().trim().length() <= 0) {
                    editCaptcha.setError(getResources().getString(R.string.please_enter_captcha));
                    getCaptchaCode();

                } else if (!isCaptchaVerify()) {
                    Toast.makeText(this, getString(R.string.invalid_captcha), Toast.LENGTH_SHORT).show();
                    editCaptcha.setError(getString(R.string.invalid_captcha));
                    getCaptchaCode();

                } else {
                    // The org code sent is the fixed literal, not the text in the orgCode field.
                    callForgotPassword(userIDText, "sbil");
                }
            } else {
                // In this branch the OTP must be exactly six characters after trimming: "12345"
                // fails the length check and "123456" passes it. Only the length is checked, not
                // whether the characters are digits.
                if (userIDText.length() < 1) {
                    userID.setError(getResources().getString(R.string.enter_userID));
                } else if (otpTxt.length() < 1) {
                    otp.setError(getResources().getString(R.string.enter_otp));
                } else if (otpTxt.length() != 6) {
                    otp.setError(getResources().getString(R.string.enter_valid_otp));
                } else if (editCaptcha.getText().toString().trim().length() <= 0) {
                    editCaptcha.setError(getResources().getString(R.string.please_enter_captcha));
                    getCaptchaCode();

                } else if (!isCaptchaVerify()) {

                    Toast.makeText(this, getString(R.string.invalid_captcha), Toast.LENGTH_SHORT).show();
                    editCaptcha.setError(getString(R.string.invalid_captcha));
                    getCaptchaCode();

                }
            }
        }
        else {
            // The no-connection dialog shows only a positive button. OK, a tap outside or the back
            // key each just dismiss it and leave the screen open.
            ModelAlertDialog config = new ModelAlertDialog();
            config.setSuccess(false);
            config.setInfo(false);
            config.setAlertTitle(getResources().getString(R.string.noConnection));
            config.setAlertMsg(getResources().getString(R.string.noInternet));
            config.setPositiveEnabled(true);
            config.setNegativeEnabled(false);
            config.setNeutralEnabled(false);
            config.setTextPositiveBtn(getResources().getString(R.string.ok));
            final CustomAlertDialog alert = new CustomAlertDialog(this, config);
            alert.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alert.setCancelable(true);
            alert.setCanceledOnTouchOutside(true);
            alert.setOnPositiveButtonClickListener(() -> {
                alert.dismiss();
            });
            alert.show();
        }

    }
    /**
     * Shows the progress bar, posts a captcha request, and on HTTP 200 decrypts the body into JSON
     * with "img" (Base64 image data) and "text" (the answer). The decoded bitmap fills
     * captchaImageView and the input box is cleared. If decryption fails, a server_error toast
     * appears. If parsing or image decoding fails, the method returns with no message and the
     * previous image stays.
     */
    private void getCaptchaCode() {
        try{
            progressBar.setVisibility(View.VISIBLE);
            ModelRequestCreateCaptcha prop=new ModelRequestCreateCaptcha();
            prop.setOrgCode("sbil");

            apiService.getCaptcha(prop)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                            // The progress bar is hidden first, so it disappears whatever the
                            // outcome.
                            progressBar.setVisibility(View.GONE);
                            try {
                                if (response.code() == 200) {
                                    // generatedCaptcha takes the raw body here and only holds the
                                    // plain answer after the JSON parse below succeeds. The body
                                    // can be read as a string only once.
                                    generatedCaptcha=response.body().string();
                                    String decryptedCaptcha="";

                                    try {
                                        decryptedCaptcha = DataSecurity.DecryptServerResponce(generatedCaptcha);
                                        new StringBuilder()
                                                .append("Eccrypted--> ")
                                                .append(generatedCaptcha)
                                                .append("\n Decrypted--> ")
                                                .append(DataSecurity.DecryptServerResponce(generatedCaptcha));
                                    } catch (Exception s) {
                                        s.getLocalizedMessage();
                                        Toast.makeText(ForgotPasswordActivity.this, R.string.server_error, Toast.LENGTH_SHORT).show();
                                        // Returning here leaves the previous image and the typed
                                        // text as they were.
                                        return;
                                    }
                                    try {
                                        // Decrypted payload holds the captcha image (Base64) and its expected text
                                        JSONObject captchaJson = new JSONObject(decryptedCaptcha);
                                        String img = captchaJson.getString("img");
                                        generatedCaptcha = captchaJson.getString("text");

                                        // decodeByteArray returns null when the bytes are not a
                                        // decodable image, rather than throwing.
                                        byte[] decodedString = Base64.decode(img, Base64.DEFAULT);
                                        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                                        captchaImageView.setImageBitmap(decodedByte);
                                        // Clearing the box stops text typed for the previous image
                                        // from being checked against the new answer.
                                        editCaptcha.setText(null);


                                    }
                                    catch (Exception e) {
                                        // A missing key or bad Base64 ends here without a message.
                                        // If "text" was parsed before the failure, the answer has
                                        // already changed while the old image is still shown.
                                        return;
                                    }

                                } else {
                                    // Any status other than 200 leaves the previous captcha and
                                    // answer in place.
                                    Toast.makeText(ForgotPasswordActivity.this, R.string.server_error, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                Toast.makeText(ForgotPasswordActivity.this, R.string.server_error, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                            progressBar.setVisibility(View.GONE);
                            // A network failure also keeps the previous captcha.
                            Toast.makeText(ForgotPasswordActivity.this, R.string.server_error, Toast.LENGTH_SHORT).show();
                        }
                    });
        }catch (Exception e){
            // Catches exceptions thrown while the request is built or enqueued, before any
            // callback can run.
            progressBar.setVisibility(View.GONE);
            Toast.makeText(this, R.string.server_error, Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Builds a six-digit number and a spaced-out version of it for display. If
     * getRandomNumber(900000) returns a value from 0 to 899999, the result falls between 100000
     * and 999999, which always has the six characters that charAt(5) needs. For example 482913
     * becomes "4 8 2 9 1 3 ", with a trailing space.
     */
    private void generateCaptcha() {
        captchaVal = 100000 + RandomNumberGenerator.getRandomNumber(900000);
        String captchaTxt=String.valueOf(captchaVal);
        captchaView = captchaTxt.charAt(0) + " " + captchaTxt.charAt(1) + " " + captchaTxt.charAt(2) + " " + captchaTxt.charAt(3) + " " + captchaTxt.charAt(4) + " " + captchaTxt.charAt(5) + " ";
    }

    /**
     * Compares the trimmed input with generatedCaptcha exactly, case included. With the answer
     * "aB3x", the input "aB3x " matches but "ab3x" does not.
     */
    private boolean isCaptchaVerify() {
        String CaptchaTxt = editCaptcha.getText().toString();
        boolean status = false;
        try {
            String enteredCaptcha = CaptchaTxt.trim();
            if (enteredCaptcha.equals(generatedCaptcha)) {
                status = true;
            } else {
                status = false;
            }
        } catch (Exception e) {
            status = false;
            e.getLocalizedMessage();
        }
        return status;
    }

    /**
     * Shows a progress dialog the user cannot cancel, so the screen waits until a callback
     * dismisses it. The user ID and org code are encrypted with DataSecurity. If encryption
     * throws, those fields stay unset and the request is still sent.
     */
    private void callForgotPassword(final String userIDText,final String orgCodeText) {
        pDialog = new ProgressDialog(ForgotPasswordActivity.this, R.style.AppTheme_Dark_Dialog);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(false);
        pDialog.setMessage(getResources().getString(R.string.please_wait));
        pDialog.show();

        ModelForgotPasswordRequest prop = new ModelForgotPasswordRequest();
        try {
            prop.setUserId(DataSecurity.EncryptServerBody(userIDText.trim()).trim());
            prop.setOrgCode(DataSecurity.EncryptServerBody(orgCodeText.trim()).trim());
        } catch (Exception s) {
            s.getLocalizedMessage();
        }
        Call<ModelForgotPassword> callForgotpwd = apiInterface.forgotPassword(prop);
        callForgotpwd.enqueue(new Callback<ModelForgotPassword>() {
            @Override
            public void onFailure(@NonNull Call<ModelForgotPassword> call, @NonNull Throwable t) {
                // The dialog is dismissed before any toast, in both success and failure paths.
                pDialog.dismiss();
                try {
                    // Failures whose message contains "timeout" show no toast. A null message
                    // throws here and falls into the catch, which shows the server_error toast.
                    if (!t.getLocalizedMessage().contains("timeout")) {
                        Toast.makeText(ForgotPasswordActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                    Toast.makeText(ForgotPasswordActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(@NonNull Call<ModelForgotPassword> call, @NonNull Response<ModelForgotPassword> response) {
                pDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // When result is true, the user is routed by what the ID contains. When it
                        // is false, the id field chooses between two messages.
                        if (response.body().isResult()) {
                            String lowerUserID = userIDText.toLowerCase().trim();
                            // CIF users reset in the app; other users are sent to the web reset pages
                            if (userIDText.toLowerCase().contains("cif")) {
                                Intent intent = new Intent(ForgotPasswordActivity.this, NewPasswordActivity.class);
                                // The ID is passed exactly as typed, with its original case.
                                intent.putExtra("UserID", userIDText);
                                intent.putExtra("OrgCode", orgCodeText);
                                startActivity(intent);
                                finish();
                            }
                            else if (lowerUserID.contains("ia")) {

                                String url = "https://agency.partner-portal.example/partner/password/agencypassword.do";
                                Uri uri = Uri.parse(url);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                // FLAG_ACTIVITY_NEW_TASK starts the browser in its own task rather
                                // than on top of this one.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                // Prefer Chrome by setting its package name
                                intent.setPackage("com.android.chrome");
                                try {
                                    startActivity(intent);
                                } catch (ActivityNotFoundException ex) {
                                    // Chrome browser not found , opening url with default browser
                                    intent.setPackage(null);
                                    startActivity(intent);
                                }
                                // The reset screen closes only after the browser launch succeeds.
                                finish();

                            }
                            else {

                                String url = "https://secure.login-portal.example/acas/preresetpassword.do";
                                Uri uri = Uri.parse(url);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                // Same launch-and-fallback steps as the agency branch, for every
                                // ID that contains neither "cif" nor "ia".
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                // Prefer Chrome by setting its package name
                                intent.setPackage("com.android.chrome");
                                try {
                                    startActivity(intent);
                                } catch (ActivityNotFoundException ex) {
                                    // Chrome browser not found , opening url with default browser
                                    intent.setPackage(null);
                                    startActivity(intent);
                                }
                                finish();

                            }

                        } else {
                            // A positive id with result false produces the fixed "LMS User"
                            // message; any other id produces invalie_user.
                            if (response.body().getId() > 0) {
                                Toast.makeText(ForgotPasswordActivity.this, "LMS User", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(ForgotPasswordActivity.this, R.string.invalie_user, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {

                        // Any status other than 200 shows this dialog. Pressing OK also closes the
                        // activity, while a tap outside or the back key only dismisses the dialog.
                        ModelAlertDialog config = new ModelAlertDialog();
                        config.setSuccess(false);
                        config.setInfo(false);
                        config.setAlertTitle("");
                        config.setAlertMsg(getResources().getString(R.string.server_error));
                        config.setPositiveEnabled(true);
                        config.setNegativeEnabled(false);
                        config.setNeutralEnabled(false);
                        config.setTextPositiveBtn(getResources().getString(R.string.ok));
                        final CustomAlertDialog alert = new CustomAlertDialog(ForgotPasswordActivity.this, config);
                        alert.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        alert.setCancelable(true);
                        alert.setCanceledOnTouchOutside(true);

                        alert.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                            @Override
                            public void onClick() {
                                alert.dismiss();
                                ForgotPasswordActivity.this.finish();
                            }
                        });
                        alert.show();
                    }
                } catch (Exception e) {
                    // Catches failures inside the handler, such as a 200 response whose body is
                    // null.
                    Toast.makeText(ForgotPasswordActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            }

        });

    }

    /**
     * Sends the OTP request with the values as typed; unlike callForgotPassword, nothing is
     * encrypted with DataSecurity. It uses the same non-cancellable progress dialog.
     */
    private void callOTPVerification(final String userIDText, final String orgCodeText, final String otpText) {
        pDialog = new ProgressDialog(ForgotPasswordActivity.this, R.style.AppTheme_Dark_Dialog);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(false);
        pDialog.setMessage(getResources().getString(R.string.please_wait));
        pDialog.show();

        ModelVerifyOTP prop = new ModelVerifyOTP();
        prop.setUserID(userIDText);
        prop.setOrganizationCode(orgCodeText);
        prop.setOtp(otpText);

        Call<Boolean> callVerifyOtp = apiInterface.verifyOTP(prop);
        callVerifyOtp.enqueue(new Callback<Boolean>() {
            @Override
            public void onFailure(@NonNull Call<Boolean> call, @NonNull Throwable t) {
                pDialog.dismiss();
                try {
                    Toast.makeText(ForgotPasswordActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();

                } catch (Exception e) {
                    e.getLocalizedMessage();
                    Toast.makeText(ForgotPasswordActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponse(@NonNull Call<Boolean> call, @NonNull Response<Boolean> response) {
                pDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // The OTP is passed along with the ID and org code, so the next screen
                        // gets all three values.
                        Intent intent = new Intent(ForgotPasswordActivity.this, NewPasswordActivity.class);
                        intent.putExtra("UserID", userIDText);
                        intent.putExtra("OrgCode", orgCodeText);
                        intent.putExtra("OTP", otpText);
                        startActivity(intent);
                        finish();
                    } else {

                        // A wrong OTP shows otp_not_correct. Pressing OK closes the activity,
                        // while a tap outside or the back key only dismisses the dialog.
                        ModelAlertDialog config = new ModelAlertDialog();
                        config.setSuccess(false);
                        config.setInfo(false);
                        config.setAlertTitle("");
                        config.setAlertMsg(getResources().getString(R.string.otp_not_correct));
                        config.setPositiveEnabled(true);
                        config.setNegativeEnabled(false);
                        config.setNeutralEnabled(false);
                        config.setTextPositiveBtn(getResources().getString(R.string.ok));
                        final CustomAlertDialog alert = new CustomAlertDialog(ForgotPasswordActivity.this, config);
                        alert.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        alert.setCancelable(true);
                        alert.setCanceledOnTouchOutside(true);

                        alert.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                            @Override
                            public void onClick() {
                                alert.dismiss();
                                ForgotPasswordActivity.this.finish();
                            }
                        });
                        alert.show();
                    }
                } catch (Exception e) {
                    Toast.makeText(ForgotPasswordActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
