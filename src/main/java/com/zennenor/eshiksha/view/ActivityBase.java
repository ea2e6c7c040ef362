/*
 * Base activity that other screens extend. On creation it applies the locale, optional screenshot
 * blocking and touch filtering, registers a connectivity receiver, runs optional device and
 * debugger checks, and requests the user configuration, whose response goes to
 * CommonFunctions.checkStatusCode. Each connectivity broadcast reaches isNetworkAvailable, which
 * reads login flags from the "offlinePreference" preferences and picks one of three dialogs. The
 * dialogs share the editor field and those preferences. The offline dialog moves to
 * ActivityOffline, the navigate-to-online dialog clears the session and the preferences and
 * returns to login, and the online-state dialog records an online login and opens the dashboard.
 */
package com.zennenor.eshiksha.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Debug;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.extra.EmulatorDetection;
import com.zennenor.eshiksha.extra.SystemStatusVerifier;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelUserDetails;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityBase extends AppCompatActivity {
    /**
     * Opened in onCreate on "offlinePreference" before the receiver is registered, so
     * isNetworkAvailable always has it when a broadcast arrives.
     */
    SharedPreferences sharedpreferences;
    /**
     * Set by isNetworkAvailable to the result of its latest connectivity check.
     */
    private boolean isConnected = false;
    private boolean isOffline = false;
    Editor editor;
    /**
     * Cached value of the "isOnlineLogin" preference, also used as the default on the next read.
     */
    private boolean isOnlineLogin=false;
    private boolean isOnlineModeDeclined=false;

    /**
     * Walks the view tree depth-first and sets touch filtering only on leaf views. Containers
     * themselves are never flagged. Any views added after onPostCreate are not covered, because
     * this runs on the content root only in onCreate and onPostCreate.
     */
    private void applyTapjackingProtection(View view) {
        // Recursion goes through containers only, so a nested leaf is reached however deep it
        // sits.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;

            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                applyTapjackingProtection(viewGroup.getChildAt(i));
            }
        } else {
            // Apply touch filtering on the view itself
            view.setFilterTouchesWhenObscured(true);
        }
    }

    /**
     * Non-static inner class, so onReceive can call the enclosing activity's isNetworkAvailable,
     * which uses its preferences and dialogs.
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            try {
                // Runs on every connectivity broadcast and discards the boolean result. Exceptions
                // are swallowed so they do not propagate out of onReceive.
                isNetworkAvailable(context);
            } catch (Exception e) {
            }
        }
    }

    private NetworkChangeReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses call super.onCreate and then set their own layout, replacing this one.
        // onPostCreate then reapplies touch filtering to that layout.
        setContentView(R.layout.activity_master_base);
        CommonFunctions.setLocale(ActivityBase.this);

        // FLAG_SECURE keeps the window content out of screenshots and non-secure displays.
        if (StaticValues.IS_SCREENSHOT_DISABLED){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
        }
        View rootView = findViewById(android.R.id.content);
        // Only the base layout is in place at this point, so only its leaves are covered here.
        applyTapjackingProtection(rootView);

        sharedpreferences = getSharedPreferences("offlinePreference", Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();
        try {
        // One try covers registration and both checks. An exception here skips the checks but
        // still lets getUserConfiguration run below.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        receiver = new NetworkChangeReceiver();
        // The receiver is registered in onCreate and unregistered in onDestroy.
        registerReceiver(receiver, filter);

            // The return skips getUserConfiguration for this method only. A subclass's onCreate
            // keeps running after super.onCreate returns.
            if (StaticValues.isUsbDebbuggingRestricted && SystemStatusVerifier.isSystemCompromised(ActivityBase.this)) {
                CommonFunctions.clearAllCaches(ActivityBase.this);
                CommonFunctions.showDialog(getString(R.string.usb_debugging), ActivityBase.this, true);
                return;
            }

            // The debugger check runs only in onCreate. onResume repeats only the
            // compromised-system check.
            if (StaticValues.isDebugModeDetection && (Debug.isDebuggerConnected() || EmulatorDetection.isCommonDebuggerConnected())) {
                CommonFunctions.clearAllCaches(ActivityBase.this);
                CommonFunctions.showDialog(getString(R.string.debbuger_connected), ActivityBase.this, true);
                return;
            }
        }catch (Exception e){
        }
        try {
            // On a fresh start onCreate is followed by onResume, which calls this again, so two
            // configuration requests are sent.
            getUserConfiguration();
        }catch (Exception e){
            e.getLocalizedMessage();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after the subclass onCreate has finished, so views set by a subclass's
        // setContentView are covered here.
        applyTapjackingProtection(findViewById(android.R.id.content));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Throws IllegalArgumentException if the receiver is already unregistered or was never
            // registered, for example when registration failed in onCreate. It is caught so
            // onDestroy always completes.
            unregisterReceiver(receiver);
        }catch (Exception e)
        {
            e.getLocalizedMessage();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {

            // Unlike onCreate there is no return, so the configuration request below is still made
            // after the dialog is shown.
            if (StaticValues.isUsbDebbuggingRestricted && SystemStatusVerifier.isSystemCompromised(ActivityBase.this)) {
                CommonFunctions.clearAllCaches(ActivityBase.this);
                CommonFunctions.showDialog(getString(R.string.usb_debugging), ActivityBase.this, true);
            }

            getUserConfiguration();

        }catch (Exception e){
            e.getLocalizedMessage();
        }
    }

    private void getUserConfiguration() throws Exception {
        // If the session or its response is null, the exception is swallowed and the request is
        // sent with this empty value. Otherwise the value is type and token joined by a space, for
        // example "Bearer abc" for type "Bearer" and token "abc".
        String access_token = "";
        try {
                access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            }catch (Exception e){
        }
        APIInterface configurationBaseUrlRetrofitClient = ServiceClass.configurationBaseUrlRetrofitClient().create(APIInterface.class);
        // Asynchronous. Retrofit on Android delivers onResponse and onFailure on the main thread.
        configurationBaseUrlRetrofitClient.getUserConfiguration(access_token).enqueue(new Callback<ModelUserDetails>() {
            @Override
            public void onResponse(Call<ModelUserDetails> call, Response<ModelUserDetails> response) {
                try {
                    CommonFunctions<ModelUserDetails> commonFunctions = new CommonFunctions<>();
                    // The response is only handed to checkStatusCode; its body is not read here.
                    // Failures are ignored in onFailure.
                    commonFunctions.checkStatusCode(response, ActivityBase.this);
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure(Call<ModelUserDetails> call, Throwable t) {

            }
        });
    }

    public boolean isNetworkAvailable(final Context context) {

        if (Connectivity.isConnected(context)) {
            isConnected=true;
            // The default is the field's current value. On the first call it is false, so a
            // missing key counts as no online login.
            isOnlineLogin = sharedpreferences.getBoolean("isOnlineLogin",isOnlineLogin);

            // For example, with no "isOnlineLogin" key stored, any connected broadcast on any
            // screen shows the navigate-to-online dialog.
            if(!isOnlineLogin)
                showNavigateToOnlineAlertDialog(context,context.getResources().getString(R.string.title_online_mode),context.getResources().getString(R.string.alert_navigate_online_mode));
            else if(isOnlineLogin && this.getClass().getName().contains("ActivityOffline"))
                showOnlineStateAlertDialog(context,context.getResources().getString(R.string.title_online_mode),context.getResources().getString(R.string.alert_online_mode));

            return true;
        }
        else
        {

            isConnected = false;

            // Read with the cached field as default, like isOnlineLogin above.
            isOffline = sharedpreferences.getBoolean("isOfflineLogin", isOffline);

            // Both branches show the same dialog, so when disconnected it appears whenever the
            // class name lacks "ActivityOffline", whatever isOffline holds. On such screens
            // nothing is shown.
            if(!isOffline && !this.getClass().getName().contains("ActivityOffline")) {

                showOfflineStateAlertDialog(context,context.getResources().getString(R.string.noAccountTitle),context.getResources().getString(R.string.alert_oofline_mode));

            } else if (isOffline && !this.getClass().getName().contains("ActivityOffline")){
                showOfflineStateAlertDialog(context,context.getResources().getString(R.string.noAccountTitle),context.getResources().getString(R.string.alert_oofline_mode));
            }

            return false;
        }

    }


    /**
     * Builds a single-button, non-cancelable dialog whose OK moves the app to ActivityOffline in a
     * new task. Every call builds and shows a new dialog.
     */
    public void showOfflineStateAlertDialog(final Context context,String titleText, String messageText) {


        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);


        modelAlertDialog.setAlertTitle(titleText);

        modelAlertDialog.setAlertMsg(messageText);


        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(context.getResources().getString(R.string.ok));


        // custom dialog
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(ActivityBase.this, modelAlertDialog);
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so back and outside touches leave it open; only the button closes it.
        customAlertDialog.setCancelable(false);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                Intent intent = new Intent(ActivityBase.this, ActivityOffline.class);
                // CLEAR_TASK with NEW_TASK removes the activities already in the task, including
                // this one, so no finish call is needed.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                // Started through the passed context, which for broadcasts is the receiver's
                // context. NEW_TASK allows a start from a non-activity context.
                context.startActivity(intent);
            }
        });
        customAlertDialog.show();

    }


    /**
     * Two-button dialog. OK discards the whole local session and sends the user to login; Cancel
     * records the refusal and only dismisses.
     */
    public void showNavigateToOnlineAlertDialog(final Context context,String titleText, String messageText) {



        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(true);
        modelAlertDialog.setInfo(false);


        modelAlertDialog.setAlertTitle(titleText);

        modelAlertDialog.setAlertMsg(messageText);


        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(true);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(context.getResources().getString(R.string.ok));
        modelAlertDialog.setTextNegativeBtn(context.getResources().getString(R.string.cancel));


        // custom dialog
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, modelAlertDialog);
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(false);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                // Static session fields are cleared first, so later screens see no logged-in user.
                SessionStore.modelLoginResponse=null;
                SessionStore.USER_ID=null;
                SessionStore.ORG_NAME=null;
                // Clears every key in the file, including "isOnlineLogin" and "isOfflineLogin". A
                // fresh editor is used, and apply writes asynchronously.
                SharedPreferences preferences = getSharedPreferences("offlinePreference",Context.MODE_PRIVATE);
                Editor editor = preferences.edit();
                editor.clear();
                editor.apply();
                Intent intent=new Intent(ActivityBase.this,LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });
        customAlertDialog.setOnNegativeButtonClickListener(new CustomAlertDialog.OnNegativeButtonClickListener() {
            @Override
            public void onClick() {
                // Uses the editor field from onCreate. commit writes synchronously before the
                // dialog closes.
                editor.putBoolean("isOnlineModeDeclined",true);
                editor.commit();
                customAlertDialog.dismiss();
            }
        });
        customAlertDialog.show();

    }


    /**
     * Two-button dialog shown on an offline screen once the network returns. OK switches to the
     * dashboard as an online login; Cancel only records the refusal.
     */
    public void showOnlineStateAlertDialog(final Context context,String titleText, String messageText) {


        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(true);
        modelAlertDialog.setInfo(false);


        modelAlertDialog.setAlertTitle(titleText);

        modelAlertDialog.setAlertMsg(messageText);


        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(true);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(context.getResources().getString(R.string.ok));
        modelAlertDialog.setTextNegativeBtn(context.getResources().getString(R.string.cancel));


        // custom dialog
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, modelAlertDialog);
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(false);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                Intent intent = new Intent(ActivityBase.this, UjjivanDashboardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("isOnlineLogin", true);
                // Persisted before the dashboard starts, so the next connected broadcast reads
                // true there and shows no dialog on non-offline screens.
                editor.putBoolean("isOnlineLogin",true);
                editor.commit();
                startActivity(intent);
                finish();
            }
        });
        customAlertDialog.setOnNegativeButtonClickListener(new CustomAlertDialog.OnNegativeButtonClickListener() {
            @Override
            public void onClick() {
                editor.putBoolean("isOnlineModeDeclined",true);
                editor.commit();
                customAlertDialog.dismiss();
            }
        });
        customAlertDialog.show();

    }

}
