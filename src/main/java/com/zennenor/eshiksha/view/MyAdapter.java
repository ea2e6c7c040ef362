/*
 * Builds a new fragment for a pager position on request and reports the page count given at
 * construction. Position 1 carries the signed-in user's id, encrypted by DataSecurity, and a
 * profile flag as arguments. Positions 0 and 2 need no arguments.
 */
package com.zennenor.eshiksha.view;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zennenor.eshiksha.utils.DataSecurity;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.view.fragment.FragmentLearningStatus;
import com.zennenor.eshiksha.view.fragment.FragmentMyProfile;
import com.zennenor.eshiksha.view.fragment.FragmentMyTeam;

/**
 * Pages of the profile tabs, in the order the tabs are added: the profile menu, my progress, my team.
 */
public class MyAdapter extends FragmentPagerAdapter {
    private Context myContext;
    /**
     * Nothing caps this against the cases below: with totalTabs 4, position 3 falls to default and
     * shows the profile menu a second time.
     */
    int totalTabs;

    public MyAdapter(Context context, FragmentManager fm, int totalTabs) {
        // FragmentPagerAdapter calls getItem only when it holds no fragment for a position, so
        // page 1's arguments reflect SessionStore.USER_ID at the moment that page is first built.
        super(fm);
        myContext = context;
        this.totalTabs = totalTabs;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                // The same arguments as the progress tab button of ActivityMyProfile.
                Fragment learningStatusFragment = new FragmentLearningStatus();
                Bundle bundle = new Bundle();
                String auth = "";
                try {
                    // If encryption throws, auth stays "" and the fragment gets an empty UserID
                    // rather than no key at all.
                    auth = DataSecurity.EncryptServerBody(SessionStore.USER_ID);
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
                bundle.putString("UserID", auth);
                bundle.putBoolean("isProfile", true);
                learningStatusFragment.setArguments(bundle);
                return learningStatusFragment;
            case 2:
                return new FragmentMyTeam();
            // Position 0, and any position without a case, gets the profile menu.
            default:
                return new FragmentMyProfile();
        }
    }

    @Override
    public int getCount() {
        return totalTabs;
    }
}
