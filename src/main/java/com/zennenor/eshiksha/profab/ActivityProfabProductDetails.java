/*
 * Shows one product as a titled toolbar over four tabs, each tab a fragment given the same product
 * id. The id and name arrive in a "productBundle" extra on the launching intent, under the keys
 * AdapterProfabProduct writes. They are read into fields before the pager is built, because
 * addFragment copies productID into each fragment's arguments. On every resume the device state is
 * checked again. When the restriction flag is set and SystemStatusVerifier reports the system
 * compromised, caches are cleared and a dialog is shown.
 */
package com.zennenor.eshiksha.profab;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.extra.SystemStatusVerifier;
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.StaticValues;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import androidx.appcompat.app.AppCompatActivity;

public class ActivityProfabProductDetails extends AppCompatActivity {
    private Toolbar toolbar;
    private ViewPager viewPager;
    private int productID;
    private AppBarLayout appbar;
    private TabLayout tabLayout;
    private String productName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profab_product_details);

        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        Intent intent = getIntent();
        Bundle bundleGetting = intent.getBundleExtra("productBundle");
        // Without the bundle, productID keeps its default 0 and productName stays null.
        // Bundle.getInt also returns 0 for a missing key.
        if (bundleGetting != null) {
            productID = bundleGetting.getInt("productID");
            productName = bundleGetting.getString("productName");

        }
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(productName);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorPrimaryWhite));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The adapter must be attached before setupWithViewPager, which builds the tabs from the
        // adapter's page titles.
        setupViewPager(viewPager);
        appbar = (AppBarLayout) findViewById(R.id.appbar);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any exception in the check or the dialog is caught and discarded, so the screen stays
        // open.
        try{
            if (StaticValues.isUsbDebbuggingRestricted && SystemStatusVerifier.isSystemCompromised(this)) {
                CommonFunctions.clearAllCaches(this);
                CommonFunctions.showDialog(getString(R.string.usb_debugging),
                        this, true);
            }

        }catch (Exception e){
            e.getLocalizedMessage();
        }

    }

    /**
     * Call order fixes tab order: Features at position 0, then Advantage, Benefits and Content at
     * positions 1 to 3.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new Fragment_Features(), getResources().getString(R.string.feature));
        adapter.addFragment(new Fragment_Advantage(), getResources().getString(R.string.advantage));
        adapter.addFragment(new Fragment_Benefits(), getResources().getString(R.string.benefits));
        adapter.addFragment(new Fragment_Content(), getResources().getString(R.string.content));
        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps fragments and titles in two parallel lists that addFragment extends together, so index
     * i in each refers to the same tab.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Reads productID from the activity at call time, so it must run after onCreate has read
         * the bundle. With productID 42, all four fragments get the arguments {productID: 42}.
         * Arguments are set before the fragment is handed to any manager.
         */
        public void addFragment(Fragment fragment, String title) {
            Bundle bundleSending=new Bundle();
            bundleSending.putInt("productID",productID);
            fragment.setArguments(bundleSending);
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return mFragmentTitleList.get(position);
        }
    }
}
