/*
 * Drives the knowledge-cafe hub as a signed-in user, through the SocialSteps helpers, against the
 * stub server. It checks which cards the hub shows for an organisation and where they lead. It
 * also checks how the news screen pages, filters and opens pictures. Every test starts from
 * setUp's server and reaches the hub with openHub. A test that changes the served "social" data
 * does so before openHub, as the source test does, so the screens load the changed data.
 */
package com.zennenor.eshiksha.social;

import static com.zennenor.eshiksha.social.SocialSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.view.ActivitySocial;
import com.zennenor.eshiksha.view.NewsUpdateActivity;
import com.zennenor.eshiksha.view.OpenMediaActivity;
import com.zennenor.eshiksha.view.PolicyDocumentsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The knowledge-cafe hub and its news. */
@RunWith(RobolectricTestRunner.class)
public class HubAndNewsTest {
    /**
     * Kept so a test can edit the server's data before the screens read it.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @Test
    public void hubShowsTheCardsOfTheOrganisationAndEachOpensItsScreen() throws Exception {
        ActivitySocial hub = openHub("cif1001", "Learn@123");

        // With the organisation the sign-in leaves, publications show and policy documents stay
        // hidden; the next test reverses this by changing SessionStore.ORG_NAME.
        assertEquals(View.VISIBLE, hub.findViewById(R.id.cardPublication).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.cardPolicyDocuments).getVisibility());
        hub.findViewById(R.id.cardNewsUpdate).performClick();
        // next only asserts the class of the started intent; the news screen is not built here.
        next(hub, NewsUpdateActivity.class);
    }

    @Test
    public void policyDocumentsCardShowsForItsOrganisationInsteadOfPublications() throws Exception {
        openHub("cif1001", "Learn@123");
        // The static organisation name is overwritten after sign-in, and a second hub is then
        // built, so its cards are chosen for "page"; the hub from openHub is left as it was.
        SessionStore.ORG_NAME = "page";
        // Built straight from a plain intent, not through the dashboard tile, so the organisation
        // name is the only difference from the first test.
        ActivitySocial hub = open(ActivitySocial.class, new Intent(app(), ActivitySocial.class));

        assertEquals(View.VISIBLE, hub.findViewById(R.id.cardPolicyDocuments).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.cardPublication).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.cardCentralLibrary).getVisibility());
        hub.findViewById(R.id.cardPolicyDocuments).performClick();
        next(hub, PolicyDocumentsActivity.class);
    }

    @Test
    public void newsArePagedAndTheirPictureOpens() throws Exception {
        NewsUpdateActivity news = tapAndOpen(openHub("cif1001", "Learn@123"), R.id.cardNewsUpdate, NewsUpdateActivity.class);

        ViewPager pager = news.findViewById(R.id.newsViewPager);
        // Three served news items give the pager three pages.
        assertEquals(3, pager.getAdapter().getCount());
        // instantiateItem builds page 0's view directly, so its fields can be read without
        // scrolling the pager.
        View page = (View) pager.getAdapter().instantiateItem(pager, 0);
        assertEquals("Town hall on 20 May", ((TextView) page.findViewById(R.id.newsTitle)).getText().toString());
        news.findViewById(R.id.rightPagerImage).performClick();
        // One tap on the right arrow moves from page 0 to page 1.
        assertEquals(1, pager.getCurrentItem());
        news.findViewById(R.id.rightPagerImage).performClick();
        news.findViewById(R.id.leftPagerImage).performClick();
        // Right then left goes 1 to 2 and back to 1, so each arrow moves by one page.
        assertEquals(1, pager.getCurrentItem());
        page.findViewById(R.id.newsImageView).performClick();
        // Tapping page 0's picture starts the media viewer; its intent is checked, not opened.
        Intent media = next(news, OpenMediaActivity.class);
        assertEquals("image", media.getStringExtra("Type"));
        // Only the end of the path is compared, so the server's base address is not part of the
        // expectation.
        assertTrue(media.getStringExtra("OnLinePath").endsWith("/Social/News/town-hall.bmp"));
    }

    @Test
    public void newsWithoutASourceShowsNoSourceLine() throws Exception {
        // Drops the source field from the first served item, so the news screen loads that item
        // without one.
        server.obj("social").getAsJsonArray("news").get(0).getAsJsonObject().remove("source");
        NewsUpdateActivity news = tapAndOpen(openHub("cif1001", "Learn@123"), R.id.cardNewsUpdate, NewsUpdateActivity.class);

        ViewPager pager = news.findViewById(R.id.newsViewPager);
        View page = (View) pager.getAdapter().instantiateItem(pager, 0);
        assertEquals("Town hall on 20 May", ((TextView) page.findViewById(R.id.newsTitle)).getText().toString());
        // With no source, the whole source row is hidden rather than shown empty.
        assertEquals(View.GONE, page.findViewById(R.id.sourceLayout).getVisibility());
    }

    @Test
    public void searchNarrowsTheNewsAndASearchWithoutMatchKeepsThem() throws Exception {
        NewsUpdateActivity news = tapAndOpen(openHub("cif1001", "Learn@123"), R.id.cardNewsUpdate, NewsUpdateActivity.class);
        ViewPager pager = news.findViewById(R.id.newsViewPager);

        ((TextView) news.findViewById(R.id.newsSearch)).setText("safety");
        // The search runs on the icon tap, not while typing; settle lets its results arrive before
        // the pages are counted.
        news.findViewById(R.id.newsSearchImage).performClick();
        TestServer.settle();
        // "safety" matches one of the three items, so the pager narrows to one page.
        assertEquals(1, pager.getAdapter().getCount());
        View result = (View) pager.getAdapter().instantiateItem(pager, 0);
        result.findViewById(R.id.newsImageView).performClick();
        assertTrue(next(news, OpenMediaActivity.class).getStringExtra("OnLinePath").endsWith("/Social/News/safety-week.bmp"));

        ((TextView) news.findViewById(R.id.newsSearch)).setText("holiday");
        news.findViewById(R.id.newsSearchImage).performClick();
        TestServer.settle();
        // With no match the screen shows the not-matched toast.
        assertEquals(text(R.string.search_not_matched), toast());
        // The count stays at 1, the result of the earlier "safety" search, not the full three: a
        // failed search keeps the list it had.
        assertEquals(1, pager.getAdapter().getCount());
    }
}
