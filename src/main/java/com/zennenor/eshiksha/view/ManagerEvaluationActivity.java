/*
 * Shows the manager evaluation screen with a toolbar whose back arrow closes the activity.
 * onCreate sets the layout before binding and, depending on a static switch, marks the window
 * secure. It then installs the toolbar as the support action bar with a white back indicator.
 */
package com.zennenor.eshiksha.view;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.utils.StaticValues;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.ActionBar;

public class ManagerEvaluationActivity extends ActivityBase {

    private String access_token;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_manager_evaluation);
        // Binding must follow setContentView, because the toolbar lookup searches the window's
        // view hierarchy.
        ButterKnife.bind(this);
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            // FLAG_SECURE blocks screenshots and hides the window content from recent-app
            // previews.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white));
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        // Both calls sit in one try, so if the first throws, the indicator is not set and onCreate
        // carries on to install the click listener.
        try{
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        }catch (Exception ex){
            // a missing action bar is ignored
        }
        // Tapping the navigation icon calls finish without setting a result.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }
}
