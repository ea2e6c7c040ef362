/*
 * Opens a sign-up page in a WebView at ADFS_SIGNUP_URL and at the same time posts the same random
 * UUID to the user API through getSSOUser. The page URL carries that UUID as its last path
 * segment. A 200 reply passes the user info on to LoginActivity. A 204 reply makes getSSOUser post
 * again at once, and a request failure shows a server error toast. onResume separately clears
 * caches and shows a dialog when the restriction flag is on and the system check reports a
 * compromised device.
 */
package com.zennenor.eshiksha.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.extra.SystemStatusVerifier;
import com.zennenor.eshiksha.model.ModelUUID;
import com.zennenor.eshiksha.model.ResponseGetSSOUser;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.StaticValues;

import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityUjjivanSignUp extends AppCompatActivity {

    /**
     * Created in onCreate from the user base Retrofit client; it stays null if that creation
     * throws.
     */
    APIInterface userBaseAPIService;
    @BindView(R.id.webview_signup)
    WebView webView;

    private int responseCode;
    /**
     * The page load and every getSSOUser post use this one value, set once in onCreate before
     * either of them runs.
     */
    private UUID uuid;

    private static final String ADFS_SIGNUP_URL = "https://sso.example:10000/api/v1/saml/SAMLRequestGenerate";

    /**
     * Enqueues the request and returns at once, so the value returned is whatever responseCode an
     * earlier completed callback stored. On the first call from onCreate it is still 0, and that
     * caller ignores it.
     */
    private int getSSOUser() { // not getUser(): that name is taken by Context on the host

        try {

                LogPrint.e("TAG", "UUID--> " + uuid);
                ModelUUID modelUUID = new ModelUUID();
                modelUUID.setUuid(uuid);

                userBaseAPIService.postSSOUUID(modelUUID).enqueue(new Callback<ResponseGetSSOUser>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseGetSSOUser> call, @NonNull Response<ResponseGetSSOUser> response) {
                        try {
                            // Stored before any branch runs, so the next call to getSSOUser
                            // returns it.
                            responseCode = response.code();
                            // Only 200, 204 and 400 have branches; any other code is recorded in
                            // responseCode and otherwise dropped.
                            if (response.code() == 200) {
                                Intent intentLogin = new Intent(ActivityUjjivanSignUp.this, LoginActivity.class);
                                // The body goes in as an intent extra, so ResponseGetSSOUser has
                                // to be Serializable or Parcelable for this overload to compile.
                                intentLogin.putExtra("ssoUserInfo", response.body());
                                startActivity(intentLogin);
                                LogPrint.e("TAG", "--> " + response.code() + "\n" + response.body().toString());
                            } else if (response.code() == 204) {

                                // No user for this UUID yet: ask again
                                getSSOUser();

                            } else if (response.code() == 400) {
                                LogPrint.e("TAG", "--> " + response.code() + "\n" + response.body());
                            }
                        } catch (Exception ex) {
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseGetSSOUser> call, @NonNull Throwable t) {
                        // Network or conversion failures end the polling, because no new request
                        // is made after this toast.
                        Toast.makeText(ActivityUjjivanSignUp.this, R.string.server_error, Toast.LENGTH_SHORT).show();

                    }
                });

        } catch (Exception ex) {
            Toast.makeText(ActivityUjjivanSignUp.this, R.string.server_error, Toast.LENGTH_SHORT).show();
        }

        return responseCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ujjivan_sign_up);

        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        ButterKnife.bind(this);
        // A new UUID on each onCreate, so a recreated activity starts a separate sign-up session.
        uuid = java.util.UUID.randomUUID();

        try {
            // If this creation fails, the field stays null and the call in getSSOUser throws, which
            // that method turns into a server error toast.
            userBaseAPIService = com.zennenor.eshiksha.service.ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        } catch (Exception e) {
            e.getLocalizedMessage();
        }

        LogPrint.e("TAG", "UUID--> " + uuid);
        webView.getSettings().setJavaScriptEnabled(false);
        // The UUID goes in the path, as ADFS_SIGNUP_URL plus a slash plus the UUID, the same value
        // that getSSOUser later posts.
        webView.loadUrl(ADFS_SIGNUP_URL + "/" + uuid);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }
        });
        try {
            // Polling starts as soon as the page load has been requested; it does not wait for the
            // page to finish.
            getSSOUser();
        } catch (Exception ex) {
            ex.getLocalizedMessage();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The compromise check runs only when this flag is on, and it repeats on every resume,
            // including the first one after onCreate.
            if (StaticValues.isUsbDebbuggingRestricted) {

                if (SystemStatusVerifier.isSystemCompromised(ActivityUjjivanSignUp.this)) {
                    CommonFunctions.clearAllCaches(ActivityUjjivanSignUp.this);
                    CommonFunctions.showDialog(getString(R.string.usb_debugging), ActivityUjjivanSignUp.this, true);
                }
            }
        } catch (Exception ex) {
            ex.getLocalizedMessage();
        }
    }
}
