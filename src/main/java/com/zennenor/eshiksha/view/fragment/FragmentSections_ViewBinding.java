/*
 * Binds FragmentSections' tab layout, view pager and section container fields to the views with
 * ids tabLayout, viewpager and sectionContainer under the given root. unbind nulls all three
 * fields and throws if called a second time.
 */
package com.zennenor.eshiksha.view.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;
import com.google.android.material.tabs.TabLayout;

public class FragmentSections_ViewBinding implements Unbinder {
    private FragmentSections target;

    public FragmentSections_ViewBinding(FragmentSections target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or if the view is not of the requested class.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.mSectionContainer = Utils.findRequiredViewAsType(source, R.id.sectionContainer, "field 'mSectionContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        FragmentSections target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
        target.mSectionContainer = null;
    }
}
