/*
 * Covers the social hub's document screens: publications by folder or by search, the central
 * library by category, author search and extension handling, and policy documents. openDocument is
 * the shared last step. It taps a row, reads the file path from the PDF reader intent and checks
 * the file's header. Tests that change session configuration sign in first, then build a fresh hub
 * so it reads the changed values. Because one test switches the spinner mode through a system
 * property, tearDown clears that property after every test.
 */
package com.zennenor.eshiksha.social;

import static com.zennenor.eshiksha.social.SocialSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelApplicationConfiguraion;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.view.ActivitySocial;
import com.zennenor.eshiksha.view.CentralLibraryActivity;
import com.zennenor.eshiksha.view.PDFOpenerActivity;
import com.zennenor.eshiksha.view.PolicyDocumentsActivity;
import com.zennenor.eshiksha.view.PublicationActivity;
import com.zennenor.eshiksha.view.PublicationListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Publications by folder, the central library and policy documents: find a document and open it. */
@RunWith(RobolectricTestRunner.class)
public class DocumentsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        // The property is global to the JVM; clearing it keeps later tests on the default spinner
        // behaviour.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** Taps the row, waits for its download and gives the downloaded file the PDF reader is opened with. */
    private static File openDocument(Activity screen, RecyclerView list, int row) throws Exception {
        tapRow(list, row, 0);
        // next gives the intent that started the PDF reader; its SocialFile extra is the local
        // path of the downloaded file.
        File file = new File(next(screen, PDFOpenerActivity.class).getStringExtra("SocialFile"));
        // The file must begin with a PDF 1.4 header, so a real document was written, not an error
        // page.
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.US_ASCII).startsWith("%PDF-1.4"));
        return file;
    }

    @Test
    public void aPublicationIsFoundInItsFolderAndOpened() throws Exception {
        // The publication card goes to the folder list when folders are enabled.
        PublicationListActivity folders = tapAndOpen(openHub("cif1001", "Learn@123"), R.id.cardPublication, PublicationListActivity.class);
        RecyclerView folderList = folders.findViewById(R.id.recyclePublication);
        assertEquals("Newsletters", rowText(folderList, 0, R.id.mediaTitle));

        tapRow(folderList, 0, R.id.cardMediaTitle);
        // open builds the activity from the intent returned by next.
        PublicationActivity newsletters = open(PublicationActivity.class, next(folders, PublicationActivity.class));
        RecyclerView publications = newsletters.findViewById(R.id.recyclePublication);
        assertEquals(2, publications.getAdapter().getItemCount());
        // The volume is shown with a label prefix.
        assertEquals("Volume : Vol 4", rowText(publications, 1, R.id.volumeNo));

        assertEquals("newsletter-vol4.pdf", openDocument(newsletters, publications, 1).getName());
    }

    @Test
    public void withoutFoldersThePublicationsAreSearchedAndAnEmptySearchSaysSo() throws Exception {
        openHub("cif1001", "Learn@123");
        // Sets the configuration entry with code EFCP to No in the session list filled at sign-in;
        // the publication card then opens the full list directly.
        for (ModelApplicationConfiguraion config : SessionStore.modelApplicationConfiguraionList) {
            if (config.getCode().equals("EFCP")) config.setValue("No");
        }
        // A new hub is built because the one from openHub was created before the change.
        ActivitySocial hub = open(ActivitySocial.class, new Intent(app(), ActivitySocial.class));
        PublicationActivity all = tapAndOpen(hub, R.id.cardPublication, PublicationActivity.class);
        RecyclerView publications = all.findViewById(R.id.recyclePublication);
        // Without folders, all three seeded publications are listed together.
        assertEquals(3, publications.getAdapter().getItemCount());

        ((TextView) all.findViewById(R.id.searchPublication)).setText("guide");
        // Settling lets the search request and the list refresh finish.
        TestServer.settle();
        assertEquals(1, publications.getAdapter().getItemCount());
        assertEquals("Term plan guide", rowText(publications, 0, R.id.publicationTitle));

        ((TextView) all.findViewById(R.id.searchPublication)).setText("annual report");
        TestServer.settle();
        // With no match, the empty-state view is shown and the list is hidden.
        assertEquals(View.VISIBLE, all.findViewById(R.id.noPublication).getVisibility());
        assertEquals(View.GONE, publications.getVisibility());

        // a search that finds something again shows its results
        ((TextView) all.findViewById(R.id.searchPublication)).setText("guide");
        TestServer.settle();
        assertEquals(View.VISIBLE, publications.getVisibility());
        assertEquals(View.GONE, all.findViewById(R.id.noPublication).getVisibility());
        assertEquals("Term plan guide", rowText(publications, 0, R.id.publicationTitle));
    }

    @Test
    public void aLibraryBookIsChosenByCategoryAndOpened() throws Exception {
        CentralLibraryActivity library = tapAndOpen(openHub("cif1001", "Learn@123"), R.id.cardCentralLibrary, CentralLibraryActivity.class);
        RecyclerView books = library.findViewById(R.id.recycleCentralLibrary);
        assertEquals(3, books.getAdapter().getItemCount());

        // The index of the Sales category is found by scanning the adapter; if Sales is missing,
        // getItem throws and the test fails.
        Spinner categories = library.findViewById(R.id.spinnerSelectLibraryBook);
        int sales = 0;
        while (!categories.getAdapter().getItem(sales).equals("Sales")) sales++;
        // the spinner as on a device: a selection is reported once, on layout (not at once and again on every call)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        long now = SystemClock.uptimeMillis();
        // A touch-down on the spinner comes before the selection, as it would when a user picks an
        // item.
        categories.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        categories.setSelection(sales);
        // A fixed 1080 by 200 measure and layout makes the spinner deliver the pending selection
        // to its listener.
        categories.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        categories.layout(0, 0, 1080, 200);
        TestServer.settle();
        // Only one book is in the Sales category.
        assertEquals(1, books.getAdapter().getItemCount());
        assertEquals("Selling with care", rowText(books, 0, R.id.centralLibraryTitle));

        // Opening works for a library book just as for a publication.
        assertEquals("selling-with-care.pdf", openDocument(library, books, 0).getName());

        // a search resets the category, and that reset must not clear the search and reload every book
        ((TextView) library.findViewById(R.id.searchCentralBook)).setText("Das");
        // A second layout delivers the category reset that the search caused. The checks then
        // confirm the search text survived and only the matching book is listed.
        categories.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        categories.layout(0, 0, 1080, 200);
        TestServer.settle();
        assertEquals("Das", ((TextView) library.findViewById(R.id.searchCentralBook)).getText().toString());
        assertEquals(1, books.getAdapter().getItemCount());
        assertEquals("Know your customer", rowText(books, 0, R.id.centralLibraryTitle));
    }

    @Test
    public void aLibraryBookWithoutAnExtensionDoesNotCrashTheScreen() throws Exception {
        // Gives the first book a file path with no extension; tapping it must neither crash nor
        // start a viewer.
        server.obj("social").getAsJsonArray("libraryBooks").get(0).getAsJsonObject().addProperty("bookFile", "/Social/Library/handbook");
        CentralLibraryActivity library = tapAndOpen(openHub("cif1001", "Learn@123"), R.id.cardCentralLibrary, CentralLibraryActivity.class);
        tapRow(library.findViewById(R.id.recycleCentralLibrary), 0, 0);
        // No activity was started from the row tap.
        assertNull(shadowOf(library).getNextStartedActivity());
    }

    @Test
    public void aLibrarySearchFindsBooksByAuthor() throws Exception {
        CentralLibraryActivity library = tapAndOpen(openHub("cif1001", "Learn@123"), R.id.cardCentralLibrary, CentralLibraryActivity.class);

        ((TextView) library.findViewById(R.id.searchCentralBook)).setText("Das");
        TestServer.settle();
        RecyclerView books = library.findViewById(R.id.recycleCentralLibrary);
        assertEquals(1, books.getAdapter().getItemCount());
        assertEquals("Know your customer", rowText(books, 0, R.id.centralLibraryTitle));
    }

    @Test
    public void aPolicyDocumentIsDownloadedAndOpened() throws Exception {
        // the second document has no file uploaded yet
        server.obj("social").getAsJsonArray("policyDocuments").get(1).getAsJsonObject().addProperty("contentPath", "");
        openHub("cif1001", "Learn@123");
        SessionStore.ORG_NAME = "page";
        ActivitySocial hub = open(ActivitySocial.class, new Intent(app(), ActivitySocial.class));
        PolicyDocumentsActivity policies = tapAndOpen(hub, R.id.cardPolicyDocuments, PolicyDocumentsActivity.class);
        RecyclerView documents = policies.findViewById(R.id.recyclePolicyDocuments);
        // Both documents are listed, including the one without a file.
        assertEquals(2, documents.getAdapter().getItemCount());

        File file = openDocument(policies, documents, 0);
        assertEquals("leave-policy.pdf", file.getName());
        // Policy documents are saved in a PolicyDocs folder.
        assertEquals("PolicyDocs", file.getParentFile().getName());

        // the document without a file does not open the one opened before
        tapRow(documents, 1, 0);
        // No activity is started for the second row, so the earlier file is not reopened.
        assertNull(shadowOf(policies).getNextStartedActivity());
    }
}
