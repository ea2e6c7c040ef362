/*
 * Splash screen whose continue button opens the home page and closes the splash. With no
 * connection, the home page starts in a new task and the old task is cleared. Each time the screen
 * resumes, it checks the device state when the static restriction flag is set; if the device is
 * compromised, it clears caches and shows a dialog. continueTohomePage does the same as the button
 * listener, and its View parameter matches the form of a layout onClick handler.
 */
package com.zennenor.eshiksha.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.extra.SystemStatusVerifier;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.StaticValues;

public class NlicSplashScreenActivity extends AppCompatActivity {
    @BindView(R.id.continueLayout)
    LinearLayout mContinueLayout;
    @BindView(R.id.continueBtn)
    AppCompatButton mContinueBtn;

    public void continueTohomePage(View view) {
        Intent i = new Intent(NlicSplashScreenActivity.this, HomePageActivity.class);
        // Offline, NEW_TASK with CLEAR_TASK leaves the home page as the only activity in its task,
        // so back leaves the app.
        if (!Connectivity.isConnected(NlicSplashScreenActivity.this)) {
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        startActivity(i);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nlic_splash);
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        ButterKnife.bind(this);
        // The empty listener makes the container consume taps without doing anything.
        mContinueLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mContinueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(NlicSplashScreenActivity.this, HomePageActivity.class);
                if (!Connectivity.isConnected(NlicSplashScreenActivity.this)) {
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }
                startActivity(i);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // This runs in onResume, so it repeats whenever the screen returns to the foreground.
            // Both the flag and the check must be true, and any exception is ignored.
            if (StaticValues.isUsbDebbuggingRestricted && SystemStatusVerifier.isSystemCompromised(NlicSplashScreenActivity.this)) {
                CommonFunctions.clearAllCaches(this);
                CommonFunctions.showDialog(this.getString(R.string.usb_debugging), this, true);
            }
        } catch (Exception ex) {
            ex.getLocalizedMessage();
        }
    }
}
