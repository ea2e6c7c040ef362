/*
 * Hosts two swipeable tabs for competency management. onCreate sets the layout, applies optional
 * screenshot blocking, binds the views and adds a back-arrow toolbar. It then gives the ViewPager
 * a SectionsPagerAdapter and wires two listeners, so swiping selects the matching tab and tapping
 * a tab moves the pager.
 */
package com.zennenor.eshiksha.view;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.utils.StaticValues;
import com.zennenor.eshiksha.view.fragment.CareerAdvancmentTabFragment;
import com.zennenor.eshiksha.view.fragment.YourJobRoleTabFragment;
import com.google.android.material.tabs.TabLayout;

public class ActivityCompetencyManagement extends ActivityBase{
    private ActivityCompetencyManagement.SectionsPagerAdapter mSectionsPagerAdapter;


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_competency_management);
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
        }
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);

        } catch (Exception e) {
        }


        // The toolbar arrow behaves like the system back button.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        mSectionsPagerAdapter = new ActivityCompetencyManagement.SectionsPagerAdapter(getSupportFragmentManager());
        // Set up the ViewPager with the sections adapter.
        viewPager.setAdapter(mSectionsPagerAdapter);
        // Two listeners are needed because each syncs only one direction: this one goes from pager
        // to tab, and the next goes from tab to pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }



    /**
     * Supplies pages by position; getCount fixes the number at two, so only positions 0 and 1 are
     * requested.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 1 gives the career advancement tab, and position 1 alone
            // gives the job-role tab. A fresh fragment is built on each call, and
            // FragmentPagerAdapter calls this only when it holds no fragment for that position.
            Fragment fragment = new CareerAdvancmentTabFragment();
            if (position == 0) {
                fragment = new CareerAdvancmentTabFragment();
            } else if (position == 1) {
                fragment = new YourJobRoleTabFragment();
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

}
