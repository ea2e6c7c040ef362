/*
 * Lets a user set a new password after an OTP step. The caller passes the user ID, organization
 * code and OTP as intent extras, which onCreate stores, and onCreate also shows a fresh numeric
 * captcha. The user picks a date of birth in a date picker, whose listener stores it in
 * dateOfBirthCallFormate, then fills in both password fields and the captcha. submit checks
 * connectivity and then each input in a fixed order, issuing a new captcha on every failure; once
 * all checks pass it encrypts the fields into a ModelNewPassword and hands it to
 * submitNewPassword. That method posts the model through Retrofit and turns the returned status
 * code into a dialog, moving on to LoginActivity only on success.
 */
package com.zennenor.eshiksha.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.extra.SystemStatusVerifier;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelNewPassword;
import com.zennenor.eshiksha.model.ModelNewPasswordResponse;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.DataSecurity;
import com.zennenor.eshiksha.utils.RandomNumberGenerator;
import com.zennenor.eshiksha.utils.StaticValues;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The annotated view fields are filled by ButterKnife.bind in onCreate, so they are null before
 * that call.
 */
public class NewPasswordActivity extends AppCompatActivity {

    /**
     * Retrofit service created in onCreate from ServiceClass's user base URL client;
     * submitNewPassword calls createNewPassword on it.
     */
    private APIInterface apiInterface;
    /**
     * A new progress dialog is created on each submitNewPassword call and dismissed by whichever
     * callback fires.
     */
    private ProgressDialog pDialog;
    /**
     * Raw values read from the intent extras in onCreate; submit encrypts each one before sending
     * it.
     */
    private String orgCode, userID,otp;
    /**
     * Date of birth as yyyyMMdd, for example 19990305; it is empty until a date is picked, and
     * submit will not proceed while it is empty.
     */
    private String dateOfBirthCallFormate = "";
    @BindView(R.id.newPassword)
    AppCompatEditText newPassword;
    @BindView(R.id.reTypePassword)
    AppCompatEditText reTypePassword;
    @BindView(R.id.edit_captcha)
    AppCompatEditText editCaptcha;
    @BindView(R.id.captcha)
    AppCompatTextView captchaText;
    @BindView(R.id.datePicker)
    AppCompatTextView datePicker;
    @BindView(R.id.d_o_bLayout)
    RelativeLayout relativeLayout;
    /**
     * When true, isCaptchaVerify accepts any entered captcha without comparing it.
     */
    boolean isLoginExpired;
    /**
     * Requires at least one digit, one lowercase letter, one uppercase letter and one character
     * from the bracketed symbol set, with a total length of 8 to 20; String.matches tests the
     * whole input against it, not a substring.
     */
    private String PASSWORD_PATTERN="^(?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[!@#$%^&*()_+\\-=\\[\\]{};’:”\\\\|,.<>\\/?]).{8,20}$";

        /**
         * Expected captcha answer; it is 0 until generateCaptcha first runs and is replaced on
         * every regeneration.
         */
        int captchaVal = 0;
        /**
         * Display form of captchaVal with a space after each digit, shown in captchaText.
         */
        String captchaView;
        /**
         * Sets both captcha fields only; the caller must then clear editCaptcha and put
         * captchaView into captchaText, as every call site does. The six charAt reads need the
         * number to have at least six digits. For example, 482915 becomes "4 8 2 9 1 5 " with a
         * trailing space.
         */
        private void generateCaptcha() {
            captchaVal = RandomNumberGenerator.getRandomNumber(900000) + 100000; // 6 digit captcha
            String captchaVal1 = String.valueOf(captchaVal);
            char ch = captchaVal1.charAt(0);
            char ch1 = captchaVal1.charAt(1);
            char ch2 = captchaVal1.charAt(2);
            char ch3 = captchaVal1.charAt(3);
            char ch4 = captchaVal1.charAt(4);
            char ch5 = captchaVal1.charAt(5);
            captchaView = ch + " " + ch1 + " " + ch2 + " " + ch3 + " " + ch4 + " " + ch5 + " ";


        }

        /**
         * Static, so it needs only an Activity to reach the input method service;
         * hideSoftInputFromWindow with flags 0 closes the keyboard attached to the given window
         * token.
         */
        private static void hideKeyboard(Activity activity) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            //Find the currently focused view, so we can grab the correct window token from it.
            View view = activity.getCurrentFocus();
            //If no view currently has focus, create a new one, just so we can grab a window token from it
            if (view == null) {
                view = new View(activity);
            }
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    /**
     * Parses the trimmed entry as an int and compares it with captchaVal, so surrounding spaces or
     * leading zeros such as "0482915" still match 482915. submit checks that the field is
     * non-empty before calling this.
     */
    private boolean isCaptchaVerify() {
        if (isLoginExpired){
        return true;
        }else{
        int enteredCAptcha = Integer.parseInt(editCaptcha.getText().toString().trim());
        return enteredCAptcha == captchaVal;
        }
    }

    /**
     * Hides any open soft keyboard, then opens a date picker that starts at today's date. The
     * chosen date is written to the datePicker text view as dd/MM/yyyy and to
     * dateOfBirthCallFormate as yyyyMMdd.
     */
    private void setDateOfBirth() {
            hideKeyboard(this);
            final Calendar newCalendar = Calendar.getInstance();
            int yy = newCalendar.get(Calendar.YEAR);
            int mm = newCalendar.get(Calendar.MONTH);
            int dd = newCalendar.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                    StringBuilder sb = new StringBuilder();
                    // Pads single-digit days with a leading zero, so 5 becomes "05/".
                    if (dayOfMonth <= (9)) {
                        sb.append(0).append(dayOfMonth).append("/");
                    } else {
                        sb.append(dayOfMonth).append("/");
                    }
                    // monthOfYear is zero-based, so values up to 8 (September) print as a
                    // zero-padded month after adding one, and 9 (October) prints as "10".
                    if (monthOfYear < 9) {
                        sb.append(0).append((monthOfYear + 1)).append("/");
                    } else {
                        sb.append((monthOfYear + 1)).append("/");
                    }

                    sb.append(year);
                    String setDate = sb.toString();
                    if (setDate.length() > 0) {
                        datePicker.setText(setDate);
                    } else {
                        Toast.makeText(NewPasswordActivity.this, R.string.select_dob, Toast.LENGTH_LONG).show();
                    }
                    // Reorders dd/MM/yyyy into yyyyMMdd: for "05/03/1999" the parts are 05, 03 and
                    // 1999, and the result is "19990305".
                    String[] formatedDate = setDate.split("/");
                    dateOfBirthCallFormate = formatedDate[2] + formatedDate[1] + formatedDate[0];

                }
            };
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, mDateSetListener, yy, mm, dd);
            datePickerDialog.show();
            // Applied after show; the cap is the current moment, so today is the latest day that
            // can be chosen.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.setCancelable(true);


        }

        /**
         * Sets the layout before binding, because ButterKnife looks up the views in the content
         * that setContentView installs.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_new_password);
            ButterKnife.bind(this);

            // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
            if (StaticValues.IS_SCREENSHOT_DISABLED) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            }
            // Expects UserID, OrgCode and OTP extras. If OTP is missing, otp stays null and submit
            // substitutes a fixed value.
            Bundle bundle=getIntent().getExtras();
            userID=bundle.getString("UserID");
            orgCode=bundle.getString("OrgCode");
            otp=bundle.getString("OTP");

            apiInterface = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
            // Shows the first captcha with an empty entry field.
            generateCaptcha();
            editCaptcha.setText(null);
            captchaText.setText(captchaView);
        }

        /**
         * The system check runs on every resume, not only at creation, so a device state that
         * changes while the screen is paused is caught when the user returns.
         */
        @Override
        protected void onResume() {
            super.onResume();
            try {
                // When debugging restriction is on and the device is reported compromised, caches
                // are cleared and a dialog with the usb_debugging message is shown. Any exception
                // from the check is swallowed and the screen carries on.
                if (StaticValues.isUsbDebbuggingRestricted && SystemStatusVerifier.isSystemCompromised(this)) {
                    CommonFunctions.clearAllCaches(this);
                    CommonFunctions.showDialog(this.getString(com.zennenor.eshiksha.R.string.usb_debugging), this, true);
                }
            } catch (Exception e) {
                e.getLocalizedMessage();
            }
        }

        /**
         * Ignores the view and opens the date picker.
         */
        public void openDateDialog(View view) {
            setDateOfBirth();
        }

        /**
         * Reads and trims both password fields up front, then runs the checks in order and stops
         * at the first failure: connectivity, date of birth, new password present, password rule,
         * confirmation present, confirmation equal, captcha entered, captcha correct. Each failure
         * shows an error or toast and issues a new captcha, so a wrong guess cannot be retried
         * against the same number.
         */
        public void submit(View view) {
            String newPasswordVal = newPassword.getText().toString().trim();
            String reTypePasswordVal = reTypePassword.getText().toString().trim();
            if (Connectivity.isConnected(this)) {
                // Only the date picker listener fills dateOfBirthCallFormate, so an empty value
                // means no date has been picked.
                if (dateOfBirthCallFormate.length() <= 0) {
                    Toast.makeText(this, getResources().getString(R.string.select_date_of_birth), Toast.LENGTH_SHORT).show();
                    generateCaptcha();
                    editCaptcha.setText(null);
                    captchaText.setText(captchaView);
                }else if (TextUtils.isEmpty(newPasswordVal)) {
                    newPassword.setError(getResources().getString(R.string.enter_newPassword));
                    generateCaptcha();
                    editCaptcha.setText(null);
                    captchaText.setText(captchaView);

            } else if (!newPasswordVal.matches(PASSWORD_PATTERN)) {
                    newPassword.setError(getResources().getString(R.string.password_rule));
                    generateCaptcha();
                    editCaptcha.setText(null);
                    captchaText.setText(captchaView);
            }else if (TextUtils.isEmpty(reTypePasswordVal)) {
                    reTypePassword.setError(getResources().getString(R.string.enter_confirmPassword));
                    generateCaptcha();
                    editCaptcha.setText(null);
                    captchaText.setText(captchaView);
            }else if(!reTypePasswordVal.equals(newPasswordVal)){
                    reTypePassword.setError(getResources().getString(R.string.enter_confirmPassword_sameError));
                    generateCaptcha();
                    editCaptcha.setText(null);
                    captchaText.setText(captchaView);
                }else if (editCaptcha.getText().toString().trim().length() <= 0) {
                        editCaptcha.setError(getResources().getString(R.string.please_enter_captcha));
                        generateCaptcha();
                        editCaptcha.setText(null);
                        captchaText.setText(captchaView);
                    } else if (!isCaptchaVerify()) {
                        Toast.makeText(NewPasswordActivity.this, getString(R.string.invalid_captcha), Toast.LENGTH_SHORT).show();
                        editCaptcha.setError(getString(R.string.invalid_captcha));
                        generateCaptcha();
                        editCaptcha.setText(null);
                        captchaText.setText(captchaView);
                }else{
                        try {
                            // Every value except the date of birth goes through
                            // DataSecurity.EncryptServerBody and is trimmed; the date is sent in
                            // its yyyyMMdd form. An exception thrown while building the model is
                            // caught, and then no request is sent and nothing on screen changes.
                            ModelNewPassword modelNewPassword = new ModelNewPassword();
                            modelNewPassword.setUserID(DataSecurity.EncryptServerBody(userID).trim());
                            modelNewPassword.setOrganizationCode(DataSecurity.EncryptServerBody(orgCode).trim());
                            // A missing OTP extra is replaced by the literal "0000" before
                            // encryption.
                            modelNewPassword.setOtp(DataSecurity.EncryptServerBody(otp != null ? otp : "0000").trim());
                            modelNewPassword.setDob(dateOfBirthCallFormate);
                            modelNewPassword.setNewPassword(DataSecurity.EncryptServerBody(newPasswordVal).trim());
                            modelNewPassword.setConfirmPassword(DataSecurity.EncryptServerBody(reTypePasswordVal).trim());

                            submitNewPassword(modelNewPassword);
                        }catch (Exception e){

                        }
                    }
            } else {
                // No connection: a single-button alert that only dismisses; no field is reset and
                // the captcha stays as it is.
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
                // The window layout and background are set after construction, so the dialog sizes
                // to its content over a transparent background.
                customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                customAlertDialog.setCancelable(true);
                customAlertDialog.setCanceledOnTouchOutside(true);
                customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                    @Override
                    public void onClick() {
                        customAlertDialog.dismiss();
                    }
                });
                customAlertDialog.show();
            }
        }

        /**
         * Shows a progress dialog that cannot be cancelled, then posts the model asynchronously.
         * Both callbacks dismiss the dialog first, so the user cannot submit again while a request
         * is pending. Retrofit delivers these callbacks on the main thread on Android, which lets
         * them update views directly.
         */
        private void submitNewPassword(ModelNewPassword modelNewPassword) {
            pDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.setCancelable(false);
            pDialog.setMessage(getResources().getString(R.string.please_wait));
            pDialog.show();
            // enqueue returns at once; the outcome arrives only through onResponse or onFailure.
            apiInterface.createNewPassword(modelNewPassword).enqueue(new Callback<ModelNewPasswordResponse>() {
                @Override
                public void onResponse(Call<ModelNewPasswordResponse> call, Response<ModelNewPasswordResponse> response) {
                    pDialog.dismiss();
                    try {
                        // Only HTTP 200 with a parsed body reaches the status mapping; any other
                        // code, or a missing body, shows the server error dialog.
                        if (response.code() == 200 && response.body() != null) {
                            String statusCode=response.body().getStatusCode();
                            String message="";
                            response.body().getMessage();
                            boolean valueReturn=false;
                            // Status codes are matched case-insensitively, so "Y" and "y" both
                            // count as success. A null status code throws here and ends in the
                            // server error toast. Only "y" sets valueReturn; every other code,
                            // known or not, just picks a message.
                            switch (statusCode.toLowerCase()){
                                case "y":
                                    message=getResources().getString(R.string.pass_success);
                                    valueReturn=true;
                                    break;
                                case "n1":
                                    message=getResources().getString(R.string.n1_message);
                                    break;
                                case "n2":
                                    message=getResources().getString(R.string.n2_message);
                                    break;
                                case "n3":
                                    message=getResources().getString(R.string.n3_message);
                                    break;
                                case "s":
                                    message=getResources().getString(R.string.s_message);
                                    break;
                                case "m":
                                    message=getResources().getString(R.string.m_message);
                                    break;
                                case "f":
                                    message=getResources().getString(R.string.f_message);
                                    break;
                                case "invalid":
                                    message=getResources().getString(R.string.incorrect_details);
                                    break;
                                default:
                                    message=getResources().getString(R.string.pass_failure);
                                    break;
                            }
                            // Success dialog: its button opens LoginActivity and finishes this
                            // activity, so going back does not return to the form.
                            if(valueReturn){
                                ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                                modelAlertDialog.setSuccess(true);
                                modelAlertDialog.setInfo(false);
                                modelAlertDialog.setAlertTitle("");
                                modelAlertDialog.setAlertMsg(message);
                                modelAlertDialog.setPositiveEnabled(true);
                                modelAlertDialog.setNegativeEnabled(false);
                                modelAlertDialog.setNeutralEnabled(false);
                                modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                                final CustomAlertDialog customAlertDialog = new CustomAlertDialog(NewPasswordActivity.this, modelAlertDialog);
                                customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT);
                                customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                    @Override
                                    public void onClick() {
                                        customAlertDialog.dismiss();
                                        Intent intent = new Intent(NewPasswordActivity.this, LoginActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                                customAlertDialog.show();
                            }else{
                                ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                                modelAlertDialog.setSuccess(false);
                                modelAlertDialog.setInfo(false);
                                modelAlertDialog.setAlertTitle("");
                                modelAlertDialog.setAlertMsg(message);
                                modelAlertDialog.setPositiveEnabled(true);
                                modelAlertDialog.setNegativeEnabled(false);
                                modelAlertDialog.setNeutralEnabled(false);
                                modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                                final CustomAlertDialog customAlertDialog = new CustomAlertDialog(NewPasswordActivity.this, modelAlertDialog);
                                customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT);
                                customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                    @Override
                                    public void onClick() {
                                        customAlertDialog.dismiss();
                                        generateCaptcha();
                                        editCaptcha.setText(null);
                                        captchaText.setText(captchaView);
                                    }
                                });
                                customAlertDialog.show();
                            }
                            }else{

                            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                            modelAlertDialog.setSuccess(false);
                            modelAlertDialog.setInfo(false);
                            modelAlertDialog.setAlertTitle(getResources().getString(R.string.errorTitle));
                            modelAlertDialog.setAlertMsg(getResources().getString(R.string.server_error));
                            modelAlertDialog.setPositiveEnabled(true);
                            modelAlertDialog.setNegativeEnabled(false);
                            modelAlertDialog.setNeutralEnabled(false);
                            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(NewPasswordActivity.this, modelAlertDialog);
                            customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                @Override
                                public void onClick() {
                                    customAlertDialog.dismiss();
                                    generateCaptcha();
                                    editCaptcha.setText(null);
                                    captchaText.setText(captchaView);
                                }
                            });
                            customAlertDialog.show();
                            }

                        } catch (Exception e) {
                            Toast.makeText(NewPasswordActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ModelNewPasswordResponse> call, Throwable t) {
                        pDialog.dismiss();
                        try{
                            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                            modelAlertDialog.setSuccess(false);
                            modelAlertDialog.setInfo(false);
                            modelAlertDialog.setAlertTitle(getResources().getString(R.string.errorTitle));
                            modelAlertDialog.setAlertMsg(getResources().getString(R.string.changePassFailedLast5));
                            modelAlertDialog.setPositiveEnabled(true);
                            modelAlertDialog.setNegativeEnabled(false);
                            modelAlertDialog.setNeutralEnabled(false);
                            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(NewPasswordActivity.this, modelAlertDialog);
                            customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                @Override
                                public void onClick() {
                                    customAlertDialog.dismiss();
                                }
                            });
                            customAlertDialog.show();
                        }catch (Exception e){
                            e.getLocalizedMessage();
                            Toast.makeText(NewPasswordActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }
}
