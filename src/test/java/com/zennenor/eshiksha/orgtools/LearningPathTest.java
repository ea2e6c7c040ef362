/*
 * Opens ActivityLearningPath after sign-in and checks that its TabLayout and ViewPager both hold
 * three pages. It also checks that the first attached fragment is FragmentAssignedCourses. Only
 * structure is checked, not the courses listed.
 */
package com.zennenor.eshiksha.orgtools;

import static com.zennenor.eshiksha.orgtools.OrgSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.view.ActivityLearningPath;
import com.zennenor.eshiksha.view.fragment.FragmentAssignedCourses;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The learning path: assigned, in-progress and completed tabs, the first showing the assigned courses. */
@RunWith(RobolectricTestRunner.class)
public class LearningPathTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        signIn(null);
    }

    @Test
    public void learningPathShowsItsThreeTabs() throws Exception {
        ActivityLearningPath path = open(ActivityLearningPath.class);
        TabLayout tabs = path.findViewById(R.id.tabLayoutLearningPath);
        assertEquals(3, tabs.getTabCount());
        ViewPager pager = path.findViewById(R.id.learningPathPager);
        assertEquals(3, pager.getAdapter().getCount());
        // The first attached fragment is the page the pager shows on open.
        assertTrue(path.getSupportFragmentManager().getFragments().get(0) instanceof FragmentAssignedCourses);
    }
}
