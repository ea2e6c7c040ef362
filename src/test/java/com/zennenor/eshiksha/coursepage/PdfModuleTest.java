/*
 * Covers three ways a PDF reaches a reader. A module downloaded first is launched into a
 * full-screen reader activity. A module not yet downloaded is fetched on tap and shown in a dialog
 * over the course page. A publication file opens in the publications reader. ShadowPdfProcessor
 * lets the platform PdfRenderer run without native code, so each reader can build a page bitmap;
 * each test checks that the bitmap reached the pdfImage view and, where it matters, how next and
 * previous are enabled.
 */
package com.zennenor.eshiksha.coursepage;

import static com.zennenor.eshiksha.coursepage.CoursePageSteps.follow;
import static com.zennenor.eshiksha.coursepage.CoursePageSteps.module;
import static com.zennenor.eshiksha.coursepage.CoursePageSteps.openCourse;
import static com.zennenor.eshiksha.coursepage.CoursePageSteps.tap;
import static com.zennenor.eshiksha.coursepage.CoursePageSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.dialog.CoursePDFOpener;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.utils.StaticValues;
import com.zennenor.eshiksha.view.CourseDetailsNewActivity;
import com.zennenor.eshiksha.view.CoursePdfOpenerActivity;
import com.zennenor.eshiksha.view.PDFOpenerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** Read a PDF module (downloaded: the PDF screen; not yet downloaded: fetched, then the course's PDF dialog). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPdfProcessor.class)
public class PdfModuleTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Used by the publication test to fetch the handbook file from the server's URL.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn("cif1001", "Learn@123");
    }

    @Test
    public void downloadedPdfModuleOpensPageByPage() throws Exception {
        CourseDetailsNewActivity page = openCourse(501, "Workplace safety", "SAF-101");
        tap(module(page, "Safety handbook"), R.id.btnDownload);
        File pdf = new File(context.getFilesDir(), "Document/501_5013.pdf");
        // The download ends when the module's flag is false and 501_5013.pdf exists.
        until(() -> Boolean.FALSE.equals(StaticValues.downloadingFiles.get(5013)) && pdf.exists());
        // Reading as ISO-8859-1 maps each byte to one char, so the header check works on binary
        // content.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF-1.4"));

        tap(module(page, "Safety handbook"), R.id.btnLaunch);
        CoursePdfOpenerActivity reader = follow(page, CoursePdfOpenerActivity.class);
        assertNotNull(((ImageView) reader.findViewById(R.id.pdfImage)).getDrawable());
        // On the first of the two pages only next is enabled; after one next click only previous
        // is.
        assertFalse(reader.findViewById(R.id.previous).isEnabled());
        assertTrue(reader.findViewById(R.id.next).isEnabled());
        reader.findViewById(R.id.next).performClick();
        assertTrue(reader.findViewById(R.id.previous).isEnabled());
        assertFalse(reader.findViewById(R.id.next).isEnabled());
        reader.findViewById(R.id.closePdf).performClick();
        // closePdf finishes the reader activity.
        assertTrue(reader.isFinishing());
    }

    @Test
    public void pdfModuleNotYetDownloadedIsFetchedAndShownOnThePage() {
        CourseDetailsNewActivity page = openCourse(501, "Workplace safety", "SAF-101");
        // Tapping the card instead of the download button makes the page fetch the file itself.
        tap(module(page, "Safety handbook"), R.id.cardCourseModule);

        until(() -> ShadowDialog.getLatestDialog() instanceof CoursePDFOpener && ShadowDialog.getLatestDialog().isShowing());
        Dialog reader = ShadowDialog.getLatestDialog();
        assertNotNull(((ImageView) reader.findViewById(R.id.pdfImage)).getDrawable());
        assertTrue(reader.findViewById(R.id.next).isEnabled());
        // The fetch leaves the same file a download would, and the row then shows its launch
        // button.
        assertTrue(new File(context.getFilesDir(), "Document/501_5013.pdf").exists());
        assertEquals(View.VISIBLE, module(page, "Safety handbook").findViewById(R.id.btnLaunch).getVisibility());
    }

    @Test
    public void publicationsOpenTheSamePdfReader() throws Exception {
        File pdf = new File(context.getFilesDir(), "Publication/handbook.pdf");
        pdf.getParentFile().mkdirs();
        // The test writes the publication itself from the handbook URL; mkdirs creates the
        // Publication folder first.
        Files.write(pdf.toPath(), CoursePageSteps.fetch(server.url() + "/assets/courses/media/safety_handbook.pdf").body());
        // The reader takes its file path from the SocialFile extra.
        Intent intent = new Intent(context, PDFOpenerActivity.class).putExtra("SocialFile", pdf.getAbsolutePath());
        PDFOpenerActivity reader = Robolectric.buildActivity(PDFOpenerActivity.class, intent).setup().get();

        assertNotNull(((ImageView) reader.findViewById(R.id.pdfImage)).getDrawable());
        assertTrue(reader.findViewById(R.id.next).isEnabled());
    }
}
