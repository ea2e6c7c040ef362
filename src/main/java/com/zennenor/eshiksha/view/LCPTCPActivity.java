/*
 * Shows one of two layouts, picked by the "pageTitle" intent extra, which defaults to "LCP
 * Details" and also becomes the toolbar title. When that title matches "LCP Details" (ignoring
 * case), the tab bar and ViewPager are linked to a two-page adapter that builds LCPListFragment
 * and FragmentViewRules. Any other title hides the tabs and pager and places a FragmentTCPDetails
 * in the frame container. ButterKnife fills the view fields, so binding has to follow
 * setContentView. A back press always closes the screen.
 */
package com.zennenor.eshiksha.view;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.utils.StaticValues;
import com.zennenor.eshiksha.view.fragment.FragmentTCPDetails;
import com.zennenor.eshiksha.view.fragment.FragmentViewRules;
import com.zennenor.eshiksha.view.fragment.LCPListFragment;
import com.google.android.material.tabs.TabLayout;
import androidx.appcompat.app.ActionBar;

public class LCPTCPActivity extends ActivityBase {

    /**
     * Provides the fragments for each of the tabs.
     */
    private SectionsPagerAdapter mSectionsPagerAdapter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.pager)
    ViewPager viewPager;

    @BindView(R.id.textTitle)
    TextView textTitleText;

    @BindView(R.id.frame)
    FrameLayout frameLayout;

    /**
     * Default title. It is both the text shown and the key that selects tabbed mode, so changing
     * this string changes which layout appears when no extra is passed.
     */
    private String pageTitle = "LCP Details";


    @Override
    public void onBackPressed() {
        // If the frame branch ran, its transaction is on the back stack and super pops it.
        // finish() then closes the activity anyway, so one press leaves the screen instead of
        // showing an empty frame.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lcptcp);
        // FLAG_SECURE stops screenshots and screen recording of this window while the static
        // switch is on.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE
            );
        }
        // Binding looks up ids in the decor view, so it must run after setContentView or the
        // required-view lookups fail.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null. Any exception while setting the up arrow is
        // ignored, so the screen still loads without it.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception e) {

        }
        if (getIntent().hasExtra("pageTitle"))
            pageTitle = getIntent().getStringExtra("pageTitle");

        textTitleText.setText(pageTitle);
        // The comparison ignores case, so an extra of "lcp details" also gives the tabbed layout;
        // any other value, including an empty string, gives the single-fragment layout.
        if (pageTitle.equalsIgnoreCase("LCP Details")) {
            tabLayout.setVisibility(View.VISIBLE);
            // Create the adapter that will return a fragment for each of the two tabs.
            mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

            // Set up the ViewPager with the sections adapter.
            viewPager.setAdapter(mSectionsPagerAdapter);
            // The two listeners are set in both directions: swiping updates the selected tab, and
            // tapping a tab moves the pager.
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        } else {
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            frameLayout.setVisibility(View.VISIBLE);

            FragmentTCPDetails fragmentTCPDetails = new FragmentTCPDetails();

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frame, fragmentTCPDetails);
            // Putting this transaction on the back stack is what lets onBackPressed pop it before
            // finishing.
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Position 0 is the LCP list and every other position returns FragmentViewRules; getCount
         * keeps positions at 0 and 1.
         */
        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            switch (position) {
                case 0:
                    return new LCPListFragment();
                default:
                    return new FragmentViewRules();
            }
        }

        @Override
        public int getCount() {
            // Show 2 total pages.
            return 2;
        }
    }
}
