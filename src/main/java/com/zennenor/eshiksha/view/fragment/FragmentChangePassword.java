/*
 * Lets a signed-in user change their password. The save button runs change(), which trims the
 * three fields and checks them in a fixed order. When they pass, it encrypts each value with
 * DataSecurity.EncryptServerBody and hands the body to changePassword() for a Retrofit call. Input
 * rules depend on SessionStore.ORG_NAME: one organisation uses masked numeric entry capped at 6
 * characters, and every other must match PASS_PATTERN within 15 characters. onCreateView must run
 * first, since it binds the views and builds the service and the auth header that later calls
 * share; the host must be ActivityMyProfile for the title cast.
 */
package com.zennenor.eshiksha.view.fragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelChangePassResponse;
import com.zennenor.eshiksha.model.ModelChangePassword;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.DataSecurity;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.view.ActivityMyProfile;
import com.zennenor.eshiksha.view.LoginActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentChangePassword extends Fragment {
    View rootView;
    /**
     * Retrofit service for the user base URL, built in onCreateView and used by changePassword().
     */
    APIInterface userBaseService;
    /**
     * Authorization header value: the token type and the access token joined by one space, read
     * from SessionStore when the view is created.
     */
    String access_token;

    /**
     * These four views are assigned by ButterKnife.bind in onCreateView, so they are null before
     * that and after unbinding.
     */
    @BindView(R.id.retypePassword) AppCompatEditText mRetypePassword;
    @BindView(R.id.newPassword) AppCompatEditText mNewPassword;
    @BindView(R.id.oldPassword) AppCompatEditText mOldPassword;
    @BindView(R.id.saveButton) AppCompatButton mSaveButton;

    /**
     * Progress dialog for the current request; a new one is made on each changePassword() call,
     * and the callbacks dismiss it.
     */
    private ProgressDialog pDialog;
    /**
     * Requires at least one lowercase letter, one uppercase letter, one digit and one of @$!%*?&,
     * allows only those characters, and needs 8 or more of them; with the 15-character input cap
     * the usable length is 8 to 15. Example: Abcdef1! matches, while abcdef1! fails for lack of an
     * uppercase letter.
     */
    private static final String PASS_PATTERN =
            "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[@$!%*?&])[A-Za-z\\d@$!%*?&]{8,}$";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
       rootView = inflater.inflate(R.layout.fragment_change_pass, container, false);
       ButterKnife.bind(this,rootView);
       userBaseService=ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
       // Reads the login response held in SessionStore, so a login must have stored it before this
       // fragment is shown.
       access_token=SessionStore.modelLoginResponse.getToken_type()+" "+SessionStore.modelLoginResponse.getAccess_token();

       ((ActivityMyProfile)getActivity()).actionbar.setTitle(getResources().getString(R.string.changePassword));

       mSaveButton.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               change();
           }
       });

       // Organisation-specific input mode: masked numeric entry capped at 6 characters, with its
       // own hints; the else branch keeps masked text entry capped at 15.
       if (SessionStore.ORG_NAME.equalsIgnoreCase("pepperfry")){
           mNewPassword.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_VARIATION_PASSWORD);
           mRetypePassword.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_VARIATION_PASSWORD);

           mNewPassword.setHint(getResources().getString(R.string.hint_pepperfry_new_pwd));
           mRetypePassword.setHint(getResources().getString(R.string.hint_pepperfry_confirm_pwd));
           CommonFunctions.setEditTextMaxLength(mNewPassword,6);
           CommonFunctions.setEditTextMaxLength(mRetypePassword,6);
       }else {
           // TYPE_CLASS_TEXT plus TYPE_TEXT_VARIATION_WEB_PASSWORD, so the
           // characters are masked.
           mNewPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);
           mRetypePassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);

           CommonFunctions.setEditTextMaxLength(mNewPassword, 15);
           CommonFunctions.setEditTextMaxLength(mRetypePassword, 15);
       }

       return rootView;
    }
    /**
     * Stops at the first failure, in this order: old empty, new empty, retype empty, new and
     * retype differ, new equals old, new fails PASS_PATTERN. Each failure sets the error on one
     * field and clears all three, so the user re-enters everything.
     */
    public void change(){
        String currentPass = mOldPassword.getText().toString().trim();
        String newPass = mNewPassword.getText().toString().trim();
        String retypePass = mRetypePassword.getText().toString().trim();

        if(currentPass.isEmpty()){
            mOldPassword.setError(getResources().getString(R.string.fillOld));
            clearFields();
        }else if (newPass.isEmpty()){
            mNewPassword.setError(getResources().getString(R.string.fillNew));
            clearFields();
        }else if (retypePass.isEmpty()){
            mRetypePassword.setError(getResources().getString(R.string.fillRetype));
            clearFields();
        }else if(!newPass.equals(retypePass)){
            mRetypePassword.setError(getResources().getString(R.string.passwordDontMatch));
            clearFields();
        }else if(currentPass.equals(newPass)){
            mNewPassword.setError(getResources().getString(R.string.oldPasswordSame));
            clearFields();
        }else if(!isValid(newPass)){
            if (SessionStore.ORG_NAME.equalsIgnoreCase("pepperfry")){
                // The lengths come from the untrimmed text, and with the 6-character cap only
                // exactly 6 passes. A 5-character entry shows the length toast and, unlike the
                // other checks, leaves the fields filled.
                int len=mNewPassword.getText().toString().length();
                int retypeLen=mRetypePassword.getText().toString().length();
                if(len<6||retypeLen<6) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.err_pepperfry_pwd_length), Toast.LENGTH_SHORT).show();
                }else{
                    try {
                        ModelChangePassword changePassword = new ModelChangePassword();
                        changePassword.setCurrentPassword(DataSecurity.EncryptServerBody(currentPass).trim());
                        changePassword.setNewPassword(DataSecurity.EncryptServerBody(newPass).trim());
                        changePassword.setRepeatPassword(DataSecurity.EncryptServerBody(retypePass).trim());
                        changePassword(changePassword);
                    } catch (Exception e) {
                        // encryption failure is ignored
                    }
                }
            }else{
                mNewPassword.setError(getResources().getString(R.string.passwordValidation));
                clearFields();
            }
        }else{
            // When offline, a one-button dialog is shown instead, no request is made and the
            // fields keep their text.
            if(Connectivity.isConnected(getActivity())){
                try {
                    // Each of the three values is encrypted on its own and trimmed before it goes
                    // into the request body.
                    ModelChangePassword changePassword = new ModelChangePassword();
                    changePassword.setCurrentPassword(DataSecurity.EncryptServerBody(currentPass).trim());
                    changePassword.setNewPassword(DataSecurity.EncryptServerBody(newPass).trim());
                    changePassword.setRepeatPassword(DataSecurity.EncryptServerBody(retypePass).trim());
                    changePassword(changePassword);
                } catch (Exception e) {
                    // encryption failure is ignored
                }
            }else{
                ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                modelAlertDialog.setSuccess(false);
                modelAlertDialog.setInfo(false);
                modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
                modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
                modelAlertDialog.setPositiveEnabled(true);
                modelAlertDialog.setNegativeEnabled(false);
                modelAlertDialog.setNeutralEnabled(false);
                modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
                customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The dialog can only be closed through its positive button, which just dismisses
                // it.
                customAlertDialog.setCancelable(false);
                customAlertDialog.setCanceledOnTouchOutside(false);
                customAlertDialog.setOnPositiveButtonClickListener(() -> {
                    customAlertDialog.dismiss();
                });
                customAlertDialog.show();
            }
        }

    }
    /**
     * Shows a progress dialog that the user cannot dismiss, then sends the encrypted body with the
     * access_token header asynchronously. The Retrofit callbacks run later, and each one dismisses
     * pDialog before showing a result.
     */
    private void changePassword(ModelChangePassword changePassword){
        pDialog = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(false);
        pDialog.setMessage(getResources().getString(R.string.please_wait));
        pDialog.show();
        userBaseService.changePassword(access_token,changePassword).enqueue(new Callback<ModelChangePassResponse>() {
            @Override
            public void onResponse(Call<ModelChangePassResponse> call, Response<ModelChangePassResponse> response) {
                try{
                    pDialog.dismiss();
                    // Success needs both HTTP 200 and a body message equal to SUCCESS, ignoring
                    // case; a 200 with any other message shows the generic failure alert.
                    if(response.code()==200){
                        if(response.body().getMessage().equalsIgnoreCase("SUCCESS")){
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setMessage(getResources().getString(R.string.changePassSuccess));
                            builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });
                            // Closing the success dialog, by button or otherwise, clears the
                            // fields and starts LoginActivity with FLAG_ACTIVITY_CLEAR_TOP. It
                            // then finishes the host activity, so the user signs in again with the
                            // new password.
                            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    clearFields();
                                    Intent intent=new Intent(getActivity(),LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    getActivity().finish();
                                }
                            });
                            builder.show();
                        }else{
                            showFailAlert(getResources().getString(R.string.changePassFailed));
                        }
                    }else{
                        // On a 400 response, the raw error body text itself becomes the alert
                        // message.
                        if(response.raw().code()==400){
                            showFailAlert(response.errorBody().string());
                        }
                    }


                }catch(Exception e){
                    e.getLocalizedMessage();
                    // Any exception while handling the response, such as a null body or message,
                    // falls back to the generic failure alert.
                    pDialog.dismiss();
                    showFailAlert(getResources().getString(R.string.changePassFailed));
                }

            }
            @Override
            public void onFailure(Call<ModelChangePassResponse> call, Throwable t) {
                // A network or conversion failure gets the same generic alert as an unreadable
                // response.
                pDialog.dismiss();
                showFailAlert(getResources().getString(R.string.changePassFailed));

            }
        });
    }

    /**
     * Shared failure dialog; however it is dismissed, all three fields are cleared.
     */
    private void showFailAlert(String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message);
        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                clearFields();
            }
        });
        builder.show();
    }
    /**
     * Compiles PASS_PATTERN on every call, and matches() requires the whole string to fit, not
     * just a part of it.
     */
    private boolean isValid(String password){
        Pattern passwordPattern = Pattern.compile(PASS_PATTERN);
        Matcher matcher = passwordPattern.matcher(password);
        return matcher.matches();
    }
    /**
     * Empties all three inputs; called after each validation error, after a failure alert is
     * dismissed and after the success dialog closes.
     */
    private void clearFields(){
        mOldPassword.setText("");
        mNewPassword.setText("");
        mRetypePassword.setText("");
    }

}
