/*
 * Shows a screen with two buttons, one opening GamificationActivity and one opening
 * UjjivanDashboardActivity. ButterKnife.bind fills both button fields through the matching
 * ActitvityMaxFreshMascot_ViewBinding class, so it has to run after setContentView and before the
 * listeners are attached.
 */
package com.zennenor.eshiksha.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.utils.StaticValues;

public class ActitvityMaxFreshMascot extends ActivityBase {
    /**
     * Package-visible so the binding class can assign them; they stay null until ButterKnife.bind
     * runs.
     */
    AppCompatButton btnDashboard, btnGanification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actitvity_max_fresh_mascot);
        ButterKnife.bind(this);
        // FLAG_SECURE keeps the window out of screenshots when the app-wide switch is on.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        btnGanification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ActitvityMaxFreshMascot.this, GamificationActivity.class);
                startActivity(intent);
            }
        });
        btnDashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ActitvityMaxFreshMascot.this, UjjivanDashboardActivity.class);
                startActivity(intent);
            }
        });

    }
}
