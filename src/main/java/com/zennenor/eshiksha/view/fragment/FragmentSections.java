/*
 * Shows each section of the host activity's course as a tab with its own swipeable page.
 * onCreateView casts the host to CourseDetailsNewActivity and reads the sections from its
 * modelCourseDetails. setupViewPager then builds, for each section, a FragmentDynamicSection
 * carrying that section and its index, plus a text tab with a 1-based title. SectionsPagerAdapter
 * serves pages from fragmentList, fragmentTitleList and numberOfTabs, which setupViewPager fills
 * together so they stay the same length. Two listeners keep the tab strip and the pager in step.
 */
package com.zennenor.eshiksha.view.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelCourseDetails;
import com.zennenor.eshiksha.model.ModelSection;
import com.zennenor.eshiksha.view.CourseDetailsNewActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class FragmentSections extends Fragment {
    /**
     * Host activity, set in onCreateView. Hosting this fragment in any other activity type makes
     * that cast throw ClassCastException.
     */
    CourseDetailsNewActivity courseDetailsActivity;
    ModelCourseDetails modelCourseDetails;
    List<ModelSection> modelSectionList;
    View rootView;
    TabLayout mTabLayout;
    ViewPager mViewPager;
    FrameLayout mSectionContainer;
    /**
     * Parallel to fragmentTitleList: index i of each list holds section i's page and title.
     */
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    ArrayList<String> fragmentTitleList = new ArrayList<>();
    private SectionsPagerAdapter mSectionsPagerAdapter;
    /**
     * Page count reported to the pager. After setup it equals modelSectionList.size().
     */
    private int numberOfTabs = 0;

    private void setupViewPager(ViewPager viewPager) {

        LayoutInflater inflater = (LayoutInflater) courseDetailsActivity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Lists and count are reset before rebuilding, so a rebuild after the view is recreated
        // starts empty instead of appending duplicate pages.
        fragmentList.clear();
        fragmentTitleList.clear();
        numberOfTabs = 0;
        for (int i = 0; i < modelSectionList.size(); i++) {
            ModelSection modelSection = modelSectionList.get(i);
            Fragment fragment = new FragmentDynamicSection();
            Bundle bundle = new Bundle();
            bundle.putParcelable("ModelSection", modelSection);
            // SectionNumber is the 0-based index, while the visible title is 1-based.
            bundle.putInt("SectionNumber", i);
            fragment.setArguments(bundle);

            AppCompatTextView textView = new AppCompatTextView(courseDetailsActivity);
            // For example, the third section, i = 2, is titled with the section text followed by "
            // 3".
            textView.setText(getResources().getString(R.string.sectionTitleText) + " " + (i + 1));
            textView.setTextColor(ContextCompat.getColor(courseDetailsActivity, R.color.colorCourseDetailsTabBackground));
            textView.setBackgroundColor(Color.WHITE);
            // The tab shows the custom text view instead of a plain title, so its colours come
            // from the two lines above.
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(textView));

            fragmentList.add(fragment);
            fragmentTitleList.add(getResources().getString(R.string.sectionTitleText) + " " + (i + 1));
            // An empty section list leaves this at 0, which gives no tabs and an empty pager.
            numberOfTabs = numberOfTabs + 1;
        }

        // The pager uses the child fragment manager, so its pages belong to this fragment.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());
        // Keeps one page on each side of the current page alive while swiping.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        // Swiping the pager selects the matching tab, and the next line makes a tab tap switch the
        // page.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));

    }

    /**
     * getItem hands back the prebuilt fragments instead of creating new ones. getCount reads
     * numberOfTabs, which must not exceed fragmentList.size(), or getItem and getPageTitle go out
     * of bounds.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragmentTitleList.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return numberOfTabs;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_section, container, false);
        ButterKnife.bind(this, rootView);
        // The sections come from the host's course details, so those details must be set before
        // this view is created.
        courseDetailsActivity = (CourseDetailsNewActivity) getActivity();
        modelCourseDetails = courseDetailsActivity.modelCourseDetails;
        modelSectionList = modelCourseDetails.getSections();
        setupViewPager(mViewPager);
        return rootView;
    }

    /**
     * A {@link FragmentStatePagerAdapter} that returns our fragment list.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Pages and titles are appended in pairs by addFrag, and getCount uses this list's size.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
