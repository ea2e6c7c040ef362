/*
 * Decides whether the app can go straight on to sign-in or must first offer an update. onCreate
 * sets up the window and starts checkVersion, and onResume runs checkVersion again once when
 * UpdateDialog has set isUpdated. checkVersion asks the server for the latest version code and
 * compares it with the installed one. Only a strictly larger server code shows UpdateDialog. Every
 * other outcome (offline, HTTP error, empty or unparsable body, request failure) falls through to
 * openLogin, which sets isVersionChecked and finishes this screen. The two static flags are the
 * state shared with UpdateDialog and LoginActivity.
 */
package com.zennenor.eshiksha.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.dialog.UpdateDialog;
import com.zennenor.eshiksha.extra.SystemStatusVerifier;
import com.zennenor.eshiksha.model.ModelVersionHistory;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.StaticValues;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Version check before sign-in: asks the server for the latest Android version and, when it is
 * newer than this build, shows UpdateDialog. Then it opens LoginActivity.
 */
public class WelcomeActivity extends AppCompatActivity {

    // Set by UpdateDialog when the user goes to the store for the new version.
    public static boolean isUpdated = false;
    // Set once the version has been checked in this run of the app; LoginActivity reads it.
    public static boolean isVersionChecked = false;

    /**
     * Bound by ButterKnife.bind in onCreate. It is visible only while the version request is in
     * flight and is hidden again in every callback path.
     */
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            // FLAG_SECURE keeps the window's content out of screenshots and off non-secure
            // displays.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Runs only after ButterKnife.bind, because checkVersion shows progressBar and needs it
        // bound.
        checkVersion();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Checked on every resume rather than once in onCreate, so a device state that changed
            // while the app was in the background is still caught.
            if (StaticValues.isUsbDebbuggingRestricted && SystemStatusVerifier.isSystemCompromised(this)) {
                CommonFunctions.clearAllCaches(this);
                CommonFunctions.showDialog(getString(R.string.usb_debugging), this, true);
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
        // Back from the store: check again.
        if (isUpdated) {
            // Cleared before the recheck, so a later resume does not check again unless
            // UpdateDialog sets the flag anew.
            isUpdated = false;
            checkVersion();
        }
    }

    private void checkVersion() {
        // With no connection the check is skipped and sign-in opens at once, so the update check
        // never blocks an offline user.
        if (!Connectivity.isConnected(this)) {
            openLogin();
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        try {
            // The request is asynchronous. Retrofit delivers the callbacks on the main thread, so
            // they may touch progressBar directly.
            APIInterface mastersBaseService = ServiceClass.mastersBaseUrlRetrofitClient().create(APIInterface.class);
            mastersBaseService.getLatestVersion().enqueue(new Callback<ModelVersionHistory>() {
                @Override
                public void onResponse(@NonNull Call<ModelVersionHistory> call, @NonNull Response<ModelVersionHistory> response) {
                    progressBar.setVisibility(View.GONE);
                    try {
                        ModelVersionHistory versionHistory = response.body();
                        // Example: the server sends "42 ", which trims to 42. An installed code of
                        // 41 shows the dialog; 42 or higher opens login. A non-numeric code throws
                        // NumberFormatException, which is caught, and login opens.
                        if (response.code() == 200 && versionHistory != null
                                && Integer.parseInt(versionHistory.getVersionCode().trim()) > getInstalledVersionCode()) {
                            showUpdateDialog(versionHistory);
                            return;
                        }
                    } catch (Exception e) {
                        e.getLocalizedMessage();
                    }
                    openLogin();
                }

                @Override
                public void onFailure(@NonNull Call<ModelVersionHistory> call, @NonNull Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    openLogin();
                }
            });
        } catch (Exception e) {
            progressBar.setVisibility(View.GONE);
            openLogin();
        }
    }

    private int getInstalledVersionCode() throws Exception {
        return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
    }

    private void showUpdateDialog(ModelVersionHistory versionHistory) {
        UpdateDialog updateDialog = new UpdateDialog(this, versionHistory);
        // Not cancelable, so the back key and outside touches cannot dismiss it. The dialog closes
        // only through its own buttons, which lead to the dismiss listener below.
        updateDialog.setCancelable(false);
        updateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Dismissed without going to the store (not offered at priority 1): sign-in goes on.
                if (!isUpdated) {
                    openLogin();
                }
            }
        });
        // No dialog is attached to a finishing activity. In that case neither the dialog nor login
        // is opened from here.
        if (!isFinishing()) {
            updateDialog.show();
        }
    }

    private void openLogin() {
        // Set before LoginActivity starts so that screen already sees the check as done. finish()
        // then removes this screen from the back stack.
        isVersionChecked = true;
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
