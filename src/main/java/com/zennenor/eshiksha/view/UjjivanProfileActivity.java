/*
 * Builds a profile screen of three tabs over a ViewPager and keeps the two in step both ways.
 * Swiping the pager moves the selected tab, and tapping a tab moves the pager. Each onResume also
 * runs the same device-state check as the supervisor screen.
 */
package com.zennenor.eshiksha.view;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.extra.SystemStatusVerifier;
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.StaticValues;
import com.google.android.material.tabs.TabLayout;
import androidx.appcompat.app.AppCompatActivity;

public class UjjivanProfileActivity extends AppCompatActivity {

    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ujjivan_profile);
        // FLAG_SECURE keeps the window out of screenshots while the static switch is on.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        // The three tab labels are literal strings rather than resources, so they are not
        // translated.
        tabLayout.addTab(tabLayout.newTab().setText("Home"));
        tabLayout.addTab(tabLayout.newTab().setText("Sport"));
        tabLayout.addTab(tabLayout.newTab().setText("Movie"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // The adapter is created after the tabs are added, so it receives a count of 3. Adding a
        // tab later would not change the count it was given.
        MyAdapter adapter = new MyAdapter(this, getSupportFragmentManager(),
                tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Keeps the tab indicator in step when the user swipes between pages.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab tap moves the pager to the same index, so tab positions and page positions
                // must match.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the check finds a compromised state, it clears caches and shows the USB-debugging
        // message. Exceptions are caught and ignored.
        try {
            if (StaticValues.isUsbDebbuggingRestricted) {
                if (SystemStatusVerifier.isSystemCompromised(UjjivanProfileActivity.this)) {
                    CommonFunctions.clearAllCaches(UjjivanProfileActivity.this);
                    CommonFunctions.showDialog(getString(R.string.usb_debugging), UjjivanProfileActivity.this, true);
                }
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }
}
