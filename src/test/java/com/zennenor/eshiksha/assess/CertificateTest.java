/*
 * Tests the certificate screen for course 505. The screen copies its HTML template and assets into
 * the app's files folder, loads that page in a WebView and passes the learner's data to it through
 * a JavaScript bridge named DataInterface. A second test makes the stub report a failed assessment
 * and checks that the screen refuses with a dialog and then closes.
 */
package com.zennenor.eshiksha.assess;

import static com.zennenor.eshiksha.assess.AssessSteps.open;
import static com.zennenor.eshiksha.assess.AssessSteps.pressOk;
import static com.zennenor.eshiksha.assess.AssessSteps.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.view.CertificateActivity;
import com.zennenor.eshiksha.view.fragment.FragmentCourseDetails;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** The certificate of the completed course 505, as the course page's certificate button opens it (organisation sbil). */
@RunWith(RobolectricTestRunner.class)
public class CertificateTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn("cif1001", "Learn@123");
    }

    @Test
    public void showsTheCertificateFilledThroughTheBridge() throws Exception {
        CertificateActivity certificate = open(CertificateActivity.class, new Intent().putExtra(FragmentCourseDetails.COURSE_ID_KEY, 505));
        WebView page = certificate.findViewById(R.id.certificateWebView);
        // A loaded URL means the screen has finished preparing the page files.
        until(() -> shadowOf(page).getLastLoadedUrl() != null);
        File dir = new File(certificate.getFilesDir(), "certificate");
        assertEquals("file:///" + dir.getAbsolutePath() + "/certificate.html", shadowOf(page).getLastLoadedUrl());
        try (java.io.InputStream template = certificate.getResources().openRawResource(R.raw.index_android_sbil)) {
            // The copied page must equal the raw resource index_android_sbil byte for byte, so the
            // template is copied unchanged.
            assertArrayEquals(template.readAllBytes(), Files.readAllBytes(new File(dir, "certificate.html").toPath()));
        }
        // The certificate image and jquery.js must be copied next to the page, non-empty, for it
        // to load them locally.
        assertTrue(new File(dir, "sbil_updated_certificate.jpg").length() > 0);
        assertTrue(new File(dir, "jquery.js").length() > 0);

        // The bridge object is the one registered on the WebView; getUserData returns the JSON
        // string the page reads, filled from the stub's data.
        CertificateActivity.MyJavaScriptInterface bridge = (CertificateActivity.MyJavaScriptInterface) shadowOf(page).getJavascriptInterface("DataInterface");
        JSONObject data = new JSONObject(bridge.getUserData());
        assertEquals("Asha Rao", data.getString("UserName"));
        assertEquals("Anti-money laundering essentials", data.getString("CourseTitle"));
        assertEquals("2024-02-10", data.getString("CompletionDate"));
        assertEquals("sbil_updated_certificate.jpg", data.getString("certImgName"));
    }

    @Test
    public void noCertificateWhileTheAssessmentIsNotCleared() {
        // Changes only the assessment result on the first course 505 enrolment, which is enough
        // for the screen to refuse.
        StubServer.first(server.list("enrollments"), e -> StubServer.num(e, "courseId") == 505).addProperty("assessmentResult", "Fail");
        CertificateActivity certificate = open(CertificateActivity.class, new Intent().putExtra(FragmentCourseDetails.COURSE_ID_KEY, 505));
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("You have not cleared the assessment", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogMsg)).getText().toString());
        pressOk();
        // Pressing OK on the refusal closes the screen.
        assertTrue(certificate.isFinishing());
    }
}
