/*
 * Shows the learning path as three swipeable tabs, assigned, in progress and completed, each
 * backed by its own course fragment. onCreate binds the views, builds the authorization header
 * from the stored login response, creates two Retrofit services and then builds the tabs. Any
 * exception on that path, such as a missing login response, is swallowed; if it comes before
 * setTabs, the tabs are never built. The TabLayout and the ViewPager are linked in both
 * directions, so tapping a tab moves the pager and swiping the pager selects the tab.
 */
package com.zennenor.eshiksha.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;
import com.zennenor.eshiksha.view.fragment.FragmentAssignedCourses;
import com.zennenor.eshiksha.view.fragment.FragmentCompletedCourses;
import com.zennenor.eshiksha.view.fragment.FragmentInProgressCourses;
import com.google.android.material.tabs.TabLayout;

public class ActivityLearningPath extends ActivityBase implements TabLayout.OnTabSelectedListener {

    public ActionBar actionbar;
    APIInterface userBaseAPIService;
    APIInterface configurationBaseAPIService;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabLayoutLearningPath)
    TabLayout tabLayout;
    @BindView(R.id.learningPathPager)
    ViewPager mViewPager;
    @BindView(R.id.learningPathContainer)
    FrameLayout container;
    private SectionsPagerAdapterNew sectionsPagerAdapterNew;
    private String access_token = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_path);
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        actionbar = getSupportActionBar();
        try {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setDisplayShowHomeEnabled(true);
            actionbar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception ignored) {
        }
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        try {
            // Example: a token type "Bearer" and an access token "abc" give "Bearer abc".
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " +
                    SessionStore.modelLoginResponse.getAccess_token();
            // Each call builds a client for its own base URL. Both run before setTabs, so a
            // failure here skips building the tabs.
            userBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
            configurationBaseAPIService = ServiceClass.configurationBaseUrlRetrofitClient().create(APIInterface.class);
            setTabs();

        } catch (Exception e) {
        }
    }

    private void setTabs() {
        try {
            // Tabs are added in the order of the positions getItem maps: 0 is assigned, 1 is in
            // progress and 2 is completed.
            tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.assigned)));
            tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.in_progress)));
            tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.completed)));

            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

            // The tab count, 3 here, becomes the pager's page count.
            sectionsPagerAdapterNew = new SectionsPagerAdapterNew(getSupportFragmentManager(), tabLayout.getTabCount());
            mViewPager.setAdapter(sectionsPagerAdapterNew);

            // This listener and the ViewPagerOnTabSelectedListener both move the pager when a tab
            // is tapped. The TabLayoutOnPageChangeListener moves the selected tab when the pager
            // is swiped.
            tabLayout.setOnTabSelectedListener(this);
            mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));

            tabLayout.setVisibility(View.VISIBLE);
        } catch (Exception ignored) {
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Moves the pager to the page whose index matches the tapped tab's position.
        mViewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * FragmentPagerAdapter keeps its fragments in the fragment manager and calls getItem only for
     * a position that has no fragment yet.
     */
    public class SectionsPagerAdapterNew extends FragmentPagerAdapter {
        int tabCount;
        private Context myContext;

        public SectionsPagerAdapterNew(FragmentManager fragmentManager, int totalTabs) {
            super(fragmentManager);
            this.tabCount = totalTabs;
        }

        @Override
        public int getCount() {
            return tabCount;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions above 2 return null; with a count of 3, the pager never asks for them.
            switch (position) {
                case 0:
                    FragmentAssignedCourses fragmentAssignedCourses = new FragmentAssignedCourses();
                    return fragmentAssignedCourses;
                case 1:
                    FragmentInProgressCourses fragmentInProgressCourses = new FragmentInProgressCourses();
                    return fragmentInProgressCourses;
                case 2:
                    FragmentCompletedCourses fragmentCompletedCourses = new FragmentCompletedCourses();
                    return fragmentCompletedCourses;
                default:
                    return null;
            }
        }
    }
}
