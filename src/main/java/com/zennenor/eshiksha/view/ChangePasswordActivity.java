/*
 * Shows a three-field form for changing the password, keeps the save button disabled until the
 * values pass local checks, and sends the encrypted passwords to the user service. A text watcher
 * on each field reads all three values and turns the button on or off. On click, change() runs the
 * same checks again and clears every field on the first failure. A success reply starts the
 * user-configuration request, which stores the decrypted role and routes to the to-do list or the
 * dashboard, and saves the new password in the offline user store. Both requests share the access
 * token and the progress dialog field.
 */
package com.zennenor.eshiksha.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.extra.SystemStatusVerifier;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelChangePassResponse;
import com.zennenor.eshiksha.model.ModelChangePassword;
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivity extends AppCompatActivity {

    /**
     * Offline store of user credentials, looked up by user id and organisation id once the change
     * succeeds.
     */
    CRUDOperationsUser crudOperationsUser;
    @BindView(R.id.inputoldLayoutPassword)
    TextInputLayout inputoldLayoutPassword;
    @BindView(R.id.inputnewLayoutPassword)
    TextInputLayout inputnewLayoutPassword;
    @BindView(R.id.inputretypeLayoutPassword)
    TextInputLayout inputretypeLayoutPassword;
    @BindView(R.id.saveButton)
    AppCompatButton mSaveButton;
    /**
     * Built in onCreate as "<token_type> <access_token>" from the session login response, and sent
     * as the authorisation value on both requests.
     */
    String access_token;
    /**
     * Client on the identity base URL, used only for the user-configuration request.
     */
    APIInterface apiService;
    /**
     * Client on the user base URL, used only for the change-password request.
     */
    APIInterface userBaseService;
    ModelUserDetails modelUserDetails;
    @BindView(R.id.oldPassword)
    TextInputEditText mOldPassword;
    @BindView(R.id.newPassword)
    TextInputEditText mNewPassword;
    @BindView(R.id.retypePassword)
    TextInputEditText mRetypePassword;
    /**
     * Both requests assign this field, so getUserConfiguration replaces the dialog that
     * changePassword created and dismissed.
     */
    private ProgressDialog pDialog;
    /**
     * Editor for the "offlinePreference" file; the routing code writes isOnlineLogin = true
     * through it before every navigation away after a change.
     */
    SharedPreferences.Editor editor;
    SharedPreferences sharedpreferences;
    private boolean isShowToDoOnDashBoard = false;
    /**
     * Separate "userrole" preference file that holds the decrypted role from the configuration
     * reply.
     */
    private SharedPreferences userRolePreferences;
    private SharedPreferences.Editor userRoleEditor;
    private boolean isLaunchedFromLogin = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Colours the status bar; the window exists before setContentView, so the call order here
        // is free.
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorTermsStatusBar));
        setContentView(R.layout.activity_change_password);

        // Must come after setContentView, because the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps preview.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        sharedpreferences = getSharedPreferences("offlinePreference", Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();

        userRolePreferences = getSharedPreferences("userrole", MODE_PRIVATE);
        userRoleEditor = userRolePreferences.edit();

        crudOperationsUser = new CRUDOperationsUser(this);

        // If the session login response is missing, the exception is swallowed here. access_token
        // then stays null, and so does any service not yet created.
        try {
            apiService = ServiceClass.identityBaseUrlRetrofitClient().create(APIInterface.class);
            userBaseService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception e) {
            String error = e.getLocalizedMessage();
        }

        // The button starts disabled; only the watchers below can enable it.
        mSaveButton.setClickable(false);
        mSaveButton.setEnabled(false);
        mSaveButton.setAlpha(0.5f);

        mSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                change();

            }
        });


        mOldPassword.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The button is enabled only when the old field is non-empty, the new password
                // passes isValid and the retyped value equals it. Emptying the old field disables
                // the button. Any other failing state returns and leaves the button as it was.
                String oldPass = mOldPassword.getText().toString();
                String retypePass = mRetypePassword.getText().toString();
                String newPass = mNewPassword.getText().toString();

                // editable is the old field's own text, so both length tests check the same value.
                if (editable.length() > 0 && oldPass.length() > 0) {
                    if (isValid(newPass) && retypePass.equals(newPass)) {

                        mSaveButton.setEnabled(true);
                        mSaveButton.setClickable(true);
                        mSaveButton.setAlpha(1.0f);
                    } else
                        return;
                } else {
                    mSaveButton.setEnabled(false);
                    mSaveButton.setClickable(false);
                    mSaveButton.setAlpha(0.5f);
                }
            }
        });

        mNewPassword.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reacts to edits of the new password. An empty field changes nothing. An invalid
                // one disables the button. A valid one enables it only if the retyped value
                // matches and the old field is filled.
                String newPass = mNewPassword.getText().toString();
                String retypePass = mRetypePassword.getText().toString();
                String oldPass = mOldPassword.getText().toString();

                if (editable.length() > 0 && newPass.length() > 0) {
                    if (!isValid(newPass)) {
                        // The organisation that isValid treats as a special case gets a hint text
                        // instead of the generic validation error.
                        if (SessionStore.ORG_NAME.equalsIgnoreCase("pepperfry")) {
                            mNewPassword.setHint(getResources().getString(R.string.hint_pepperfry_new_pwd));
                        } else {
                            mNewPassword.setError(getResources().getString(R.string.passwordValidation));
                        }
                        mSaveButton.setEnabled(false);
                        mSaveButton.setClickable(false);
                        mSaveButton.setAlpha(0.5f);
                    } else {
                        if (retypePass.equals(newPass) && !oldPass.isEmpty()) {
                            mSaveButton.setEnabled(true);
                            mSaveButton.setClickable(true);
                            mSaveButton.setAlpha(1.0f);
                        }
                    }
                }
            }
        });

        mRetypePassword.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A retyped value that differs from the new password shows a mismatch error and
                // disables the button. A matching value enables it only if the new password is
                // valid and the old field is non-empty. An empty field changes nothing.
                String retypePass = mRetypePassword.getText().toString();
                String newPass = mNewPassword.getText().toString();
                String oldPass = mOldPassword.getText().toString();

                if (editable.length() > 0 && retypePass.length() > 0) {
                    if (!newPass.equals(retypePass)) {
                        mRetypePassword.setError(getResources().getString(R.string.passwordDontMatch));
                        mSaveButton.setEnabled(false);
                        mSaveButton.setClickable(false);
                        mSaveButton.setAlpha(0.5f);
                    } else {
                        if (isValid(newPass) && !oldPass.isEmpty()) {
                            mSaveButton.setEnabled(true);
                            mSaveButton.setClickable(true);
                            mSaveButton.setAlpha(1.0f);
                        }
                    }
                }
            }
        });
    }


    @Override
    public void onBackPressed() {

        // Back always returns to the login screen and finishes this activity, so it is not kept on
        // the back stack.
        startActivity(new Intent(this, LoginActivity.class));
        finish();

    }

    /**
     * Requires at least one lowercase letter, one uppercase letter, one digit and one of @$!%*?&,
     * allows only those characters, and needs a length of 8 or more. For example, "Abcdef1!"
     * matches, while "abcdef1!" fails because it has no uppercase letter.
     */
    private static final String PASS_PATTERN = "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[@$!%*?&])[A-Za-z\\d@$!%*?&]{8,}$";

    /**
     * For the organisation named in the comment below, any text of exactly six characters is
     * accepted and anything else returns false. All other organisations must match PASS_PATTERN in
     * full.
     */
    private boolean isValid(String password) {

        // One organisation uses a fixed six-character password instead of the pattern rule.
        if (SessionStore.ORG_NAME.equalsIgnoreCase("pepperfry")) {
            // Reads the new-password field directly, not the argument. "abc123" passes and
            // "abc1234" falls through to the false return.
            if (mNewPassword.getText().toString().length() == 6)
                return true;
        } else {
            // The pattern is compiled on every call, and matches() needs the whole string to fit,
            // not just a part of it.
            Pattern pattern = Pattern.compile(PASS_PATTERN);
            Matcher matcher = pattern.matcher(password);
            return matcher.matches();
        }
        return false;
    }

    /**
     * Checks run in a fixed order: old filled, new filled, retype filled, new equals retype, new
     * differs from old, new is valid, then connectivity. Only the first failing check reports its
     * error. Each failure clears all three fields, which empties the old field and makes its
     * watcher disable the button.
     */
    public void change() {
        String oldPass = mOldPassword.getText().toString();
        String newPass = mNewPassword.getText().toString();
        String retypePass = mRetypePassword.getText().toString();

        if (oldPass.isEmpty()) {
            mOldPassword.setError(getResources().getString(R.string.fillOld));
            mOldPassword.setFocusable(true);
            clearFields();
        } else if (newPass.isEmpty()) {
            mNewPassword.setError(getResources().getString(R.string.fillNew));
            mNewPassword.setFocusable(true);
            clearFields();
        } else if (retypePass.isEmpty()) {
            mRetypePassword.setError(getResources().getString(R.string.fillRetype));
            mRetypePassword.setFocusable(true);
            clearFields();
        } else if (!newPass.equals(retypePass)) {
            mRetypePassword.setError(getResources().getString(R.string.passwordDontMatch));
            mRetypePassword.setFocusable(true);
            clearFields();
        } else if (oldPass.equals(newPass)) {
            mNewPassword.setError(getResources().getString(R.string.oldPasswordSame));
            mNewPassword.setFocusable(true);
            clearFields();
        } else if (!isValid(newPass)) {
            mNewPassword.setError(getResources().getString(R.string.passwordValidation));
            mNewPassword.setFocusable(true);
            clearFields();
        } else if (Connectivity.isConnected(this)) {
            try {
                ModelChangePassword changePassword = new ModelChangePassword();
                // Each value is encrypted and trimmed before sending. Any exception from
                // encryption or from building the request is swallowed, and the user sees no
                // message.
                changePassword.setCurrentPassword(DataSecurity.EncryptServerBody(oldPass).trim());
                changePassword.setNewPassword(DataSecurity.EncryptServerBody(newPass).trim());
                changePassword.setRepeatPassword(DataSecurity.EncryptServerBody(retypePass).trim());
                changePassword(changePassword);
            } catch (Exception e) {

            }


        } else {
            // The offline alert has only an OK button, which dismisses it. Unlike showFailAlert,
            // it leaves the fields filled so the user can retry.
            final ModelAlertDialog alertDialog = new ModelAlertDialog();
            alertDialog.setSuccess(false);
            alertDialog.setInfo(false);
            alertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
            alertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
            alertDialog.setPositiveEnabled(true);
            alertDialog.setNegativeEnabled(false);
            alertDialog.setNeutralEnabled(false);
            alertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

            final CustomAlertDialog dialog = new CustomAlertDialog(ChangePasswordActivity.this, alertDialog);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            dialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

    }

    /**
     * Each setText fires the watchers. Emptying the old field makes its watcher disable the save
     * button.
     */
    private void clearFields() {
        mOldPassword.setText("");
        mNewPassword.setText("");
        mRetypePassword.setText("");
    }

    /**
     * Shows a modal progress dialog that cannot be cancelled, then sends the request
     * asynchronously. Each callback dismisses the dialog before reading the reply.
     */
    private void changePassword(ModelChangePassword changePassword) {
        pDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(false);
        pDialog.setMessage(getResources().getString(R.string.please_wait));
        pDialog.show();

        Call<ModelChangePassResponse> changePassResponse = userBaseService.changePassword(access_token, changePassword);

        changePassResponse.enqueue(new Callback<ModelChangePassResponse>() {
            @Override
            public void onResponse(Call<ModelChangePassResponse> call, Response<ModelChangePassResponse> response) {

                try {
                    pDialog.dismiss();
                    // A 200 reply counts as success only when the body message equals "SUCCESS",
                    // ignoring case; any other message shows the generic failure. A 400 reply
                    // shows the raw error body. Other codes only dismiss the progress dialog.
                    if (response.raw().code() == 200) {
                        if (response.body().getMessage().equalsIgnoreCase("SUCCESS")) {

                            // Starts the asynchronous configuration request first; the offline
                            // save below runs straight away, without waiting for it.
                            getUserConfiguration(access_token);

                            // The offline record keeps blank name and email, the trimmed new
                            // password from the field, and the org and user id held in
                            // LoginActivity's static fields.
                            UserInfo userInfo = new UserInfo();
                            userInfo.setUserName("");
                            userInfo.setUserPassword(mNewPassword.getText().toString().trim());
                            userInfo.setUserEmail("");
                            userInfo.setOrgID(LoginActivity.temp_org);
                            userInfo.setUserID(LoginActivity.temp_username);


                            // Updating an existing user/org pair keeps one offline record per user
                            // and organisation.
                            if (crudOperationsUser.isUserExist(userInfo.getUserID(), userInfo.getOrgID())) {

                                crudOperationsUser.updateUser(userInfo);

                            } else {
                                crudOperationsUser.insertUser(userInfo);
                            }
                        } else {
                            showFailAlert(getResources().getString(R.string.changePassFailed));
                        }
                    } else if (response.raw().code() == 400) {
                        showFailAlert(response.errorBody().string());
                    }
                } catch (Exception e) {
                    String error = e.getLocalizedMessage();
                    pDialog.dismiss();
                    showFailAlert(getResources().getString(R.string.changePassFailed));
                }
            }

            @Override
            public void onFailure(Call<ModelChangePassResponse> call, Throwable t) {
                pDialog.dismiss();
                showFailAlert(getResources().getString(R.string.changePassFailed));
            }
        });


    }

    /**
     * Shows a failure alert with the given message. When the alert closes, by OK, back or a touch
     * outside, the dismiss listener clears all three fields, so the user must re-enter everything.
     */
    private void showFailAlert(String message) {
        ModelAlertDialog alertDialog = new ModelAlertDialog();
        alertDialog.setSuccess(false);
        alertDialog.setInfo(false);
        alertDialog.setAlertTitle(getResources().getString(R.string.failure));
        alertDialog.setAlertMsg(message);
        alertDialog.setPositiveEnabled(true);
        alertDialog.setNegativeEnabled(false);
        alertDialog.setNeutralEnabled(false);
        alertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

        final CustomAlertDialog dialog = new CustomAlertDialog(this, alertDialog);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        dialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                mOldPassword.setText("");
                mNewPassword.setText("");
                mRetypePassword.setText("");
            }
        });
        dialog.show();

    }

    /**
     * Runs on every resume. When the restriction flag is on and the system check reports a
     * compromise, cached data is cleared and a blocking dialog is shown. Exceptions are swallowed.
     */
    @Override
    protected void onResume() {
        super.onResume();

        try {
            if (StaticValues.isUsbDebbuggingRestricted) {
                if (SystemStatusVerifier.isSystemCompromised(this)) {
                    CommonFunctions.clearAllCaches(this);
                    CommonFunctions.showDialog(getString(R.string.usb_debugging), this, true);
                }
            }

        } catch (Exception e) {
            String error = e.getLocalizedMessage();
        }
    }

    /**
     * Accepts 8 to 20 characters drawn only from letters, digits and !@#$, and returns false for
     * null or empty input. For example, "abc$1234" passes, while "abc%1234" fails on the '%'.
     */
    public static boolean isValidPassword(String pass) {
        Pattern p = Pattern.compile("[a-zA-Z0-9\\!\\@\\#\\$]{8,20}");
        if (!TextUtils.isEmpty(pass) && p.matcher(pass).matches()) {
            return true;
        }
        return false;
    }

    /**
     * Shows a new progress dialog and fetches the user configuration. On a 200 reply it stores the
     * details in SessionStore and the decrypted role in the "userrole" file. It then routes on the
     * to-do flag; errors lead to a server-error alert that returns to login.
     */
    private void getUserConfiguration(String accessToken) throws Exception {


        pDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(false);
        pDialog.setMessage(getResources().getString(R.string.please_wait));
        pDialog.show();

        Call<ModelUserDetails> getUserInfo = apiService.getUserConfiguration(accessToken);

        getUserInfo.enqueue(new Callback<ModelUserDetails>() {


            @Override
            public void onResponse(Call<ModelUserDetails> call, Response<ModelUserDetails> response) {

                try {
                    CommonFunctions commonFunctions = new CommonFunctions();
                    // The shared status-code check runs before the body is read.
                    commonFunctions.checkStatusCode(response, ChangePasswordActivity.this);
                    if (response.raw().code() == 200) {
                        modelUserDetails = response.body();
                        SessionStore.modelUserDetails = modelUserDetails;

                        String userRole = SessionStore.modelUserDetails.getUserRole();

                        userRole = DataSecurity.DecryptServerResponce(userRole);

                        userRoleEditor.putString("userrole", userRole);
                        // commit writes synchronously, so the role is on disk before the next
                        // screen starts.
                        userRoleEditor.commit();

                    } else {
                        // On a non-200 reply modelUserDetails is still null unless an earlier
                        // reply set it. In that case the flag read below throws, and the catch
                        // shows the server-error alert.
                        pDialog.dismiss();
                    }
                    isShowToDoOnDashBoard = modelUserDetails.isShowTODODashboard();

                    LogPrint.i("LoginActivity", "--> " + isShowToDoOnDashBoard);

                    // When the to-do flag is set, finishAffinity closes this activity and those
                    // below it in the task, and the to-do list opens with the launch-from-login
                    // and online-login extras.
                    if (isShowToDoOnDashBoard) {
                        isLaunchedFromLogin = true;
                        Intent toDoListIntent = new Intent(ChangePasswordActivity.this, TODOListActivity.class);
                        toDoListIntent.putExtra("isLaunchFromLogin", isLaunchedFromLogin);
                        toDoListIntent.putExtra("isOnlineLogin", true);
                        editor.putBoolean("isOnlineLogin", true);
                        editor.commit();
                        startActivity(toDoListIntent);
                        ChangePasswordActivity.this.finishAffinity();
                    } else {
                        // Without the to-do flag, the dashboard opens, the CEO-message flag is
                        // reset so the message can show again, and only this activity is finished.
                        Intent loginIntent = new Intent(ChangePasswordActivity.this, UjjivanDashboardActivity.class);
                        StaticValues.isCeoMesssageShown = false;
                        loginIntent.putExtra("isOnlineLogin", true);
                        editor.putBoolean("isOnlineLogin", true);
                        editor.commit();
                        startActivity(loginIntent);
                        finish();

                    }

                } catch (Exception e) {
                    if (pDialog != null && pDialog.isShowing()) {
                        pDialog.dismiss();
                    }
                    final ModelAlertDialog alertDialog = new ModelAlertDialog();
                    alertDialog.setSuccess(false);
                    alertDialog.setInfo(false);
                    alertDialog.setAlertTitle("");
                    alertDialog.setAlertMsg(getResources().getString(R.string.server_error));
                    alertDialog.setPositiveEnabled(true);
                    alertDialog.setNegativeEnabled(false);
                    alertDialog.setNeutralEnabled(false);
                    alertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                    final CustomAlertDialog dialog = new CustomAlertDialog(ChangePasswordActivity.this, alertDialog);
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);


                    dialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            dialog.dismiss();

                            Intent loginIntent = new Intent(ChangePasswordActivity.this, LoginActivity.class);
                            loginIntent.putExtra("isOnlineLogin", true);
                            editor.putBoolean("isOnlineLogin", true);
                            editor.commit();
                            startActivity(loginIntent);
                            finish();
                        }
                    });

                    // The alert is not shown once the activity is finishing, because its window
                    // would have no valid activity to attach to.
                    if (!ChangePasswordActivity.this.isFinishing()) {
                        dialog.show();
                    }

                }

            }

            @Override
            public void onFailure(Call<ModelUserDetails> call, Throwable t) {
                try {
                    pDialog.dismiss();

                    final ModelAlertDialog alertDialog = new ModelAlertDialog();
                    alertDialog.setSuccess(false);
                    alertDialog.setInfo(false);
                    alertDialog.setAlertTitle("");
                    alertDialog.setAlertMsg(getResources().getString(R.string.server_error));
                    alertDialog.setPositiveEnabled(true);
                    alertDialog.setNegativeEnabled(false);
                    alertDialog.setNeutralEnabled(false);
                    alertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                    final CustomAlertDialog dialog = new CustomAlertDialog(ChangePasswordActivity.this, alertDialog);
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);


                    dialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            dialog.dismiss();

                            Intent loginIntent = new Intent(ChangePasswordActivity.this, LoginActivity.class);
                            loginIntent.putExtra("isOnlineLogin", true);
                            editor.putBoolean("isOnlineLogin", true);
                            editor.commit();
                            startActivity(loginIntent);
                            finish();
                        }

                    });

                    if (!ChangePasswordActivity.this.isFinishing()) {
                        dialog.show();
                    }

                } catch (Exception e) {
                }
            }
        });
    }
}
