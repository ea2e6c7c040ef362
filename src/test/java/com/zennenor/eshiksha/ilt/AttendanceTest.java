/*
 * Drives classroom attendance end to end against a StubServer. Each test signs in as a trainer or
 * a learner, reaches the first schedule of the first course through the dashboard drawer's
 * attendance entry, and taps that schedule's mark-attendance button. For the trainer this starts
 * QRCodeScanActivity; for the learner it shows an OTP dialog. Results are checked both on screen
 * and in the server's iltAttendance list. The camera cannot run on the host, so a scan is
 * simulated: the barcode processor is pulled out of the scanner's detector by reflection and
 * handed an already decoded code.
 */
package com.zennenor.eshiksha.ilt;

import static com.zennenor.eshiksha.ilt.IltSteps.next;
import static com.zennenor.eshiksha.ilt.IltSteps.open;
import static com.zennenor.eshiksha.ilt.IltSteps.row;
import static com.zennenor.eshiksha.ilt.IltSteps.tap;
import static com.zennenor.eshiksha.ilt.IltSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.gson.JsonObject;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.view.ILTCourseList;
import com.zennenor.eshiksha.view.ILTScheduleList;
import com.zennenor.eshiksha.view.QRCodeScanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Classroom attendance: the trainer scans a learner's QR code; a learner enters the trainer's OTP. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {
    /**
     * A fresh stub per test from TestServer.start(); its lists collect what the app posts, so the
     * counts asserted below start at zero.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // Granting CAMERA up front keeps the scanner screen from stopping at a runtime permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // filter and search are static, so they outlive a screen; resetting them to the string
        // "null" keeps the search typed in trainerFiltersTheAttendanceList from narrowing another
        // test's course list.
        ILTCourseList.filter = "null";
        ILTCourseList.search = "null";
    }

    /** The attendance list (the shell's drawer entry), its first schedule, and the mark-attendance button there; what that button opens. */
    private Intent markAttendanceOfFirstSchedule(ILTScheduleList[] schedules) throws Exception {
        ILTCourseList list = open(ILTCourseList.class, IltSteps.fromDrawer(R.string.menu_attendance));
        RecyclerView courses = list.findViewById(R.id.recycleILTCourses);
        // Checking the first title pins the order of the stub's courses, so a change in the seeded
        // data fails here rather than deeper in the flow.
        assertEquals("Customer service basics", text(row(courses, 0), R.id.ILTCourseTitle));
        tap(row(courses, 0).findViewById(R.id.goButton));
        // The one-element array acts as an out-parameter, handing the schedule screen back to the
        // caller together with the returned intent.
        schedules[0] = open(ILTScheduleList.class, next(list));
        tap(row(schedules[0].findViewById(R.id.recycleILTSchedules), 0).findViewById(R.id.btnMarkAttendance));
        // Returns what the schedule screen started, or null when the button only showed a dialog,
        // as in the learner path.
        return schedules[0] == null ? null : shadowOf(schedules[0]).getNextStartedActivity();
    }

    @Test
    public void trainerScansALearnersQrCode() throws Exception {
        TestServer.signIn("mgr2001", "Manage@123");
        Intent scan = markAttendanceOfFirstSchedule(new ILTScheduleList[1]);
        assertEquals(QRCodeScanActivity.class.getName(), scan.getComponent().getClassName());
        QRCodeScanActivity scanner = open(QRCodeScanActivity.class, scan);
        // my_qr_code shows the schedule's own code in a dialog whose image is produced in the
        // background.
        tap(scanner.findViewById(R.id.my_qr_code));
        Dialog scheduleCode = ShadowDialog.getLatestDialog();
        // Polls at most 100 times, 20 ms apart (about 2 seconds), idling the main looper each
        // round so the background result gets posted. The loop stops as soon as the progress view
        // is GONE.
        for (int i = 0; i < 100 && scheduleCode.findViewById(R.id.QRProgress).getVisibility() != View.GONE; i++) {
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // the schedule's QR code, drawn from its JSON (the placeholder is replaced)
        android.graphics.drawable.BitmapDrawable qr = (android.graphics.drawable.BitmapDrawable)
                ((android.widget.ImageView) scheduleCode.findViewById(R.id.qrCodeImage)).getDrawable();
        // The width is the only check that a generated bitmap replaced the initial drawable; a
        // drawable that is not a BitmapDrawable fails on the cast above.
        assertEquals(400, qr.getBitmap().getWidth());
        scheduleCode.dismiss();

        // The camera is the device's part: the detector hands its processor what it read from the learner's QR code
        // (the profile's QR dialog writes Id, UserId, UserName and the e-mail as the server sent it).
        Barcode code = new Barcode();
        // The e-mail is encrypted with server.enc, as the server sends it, so the userEmailValue
        // assertion below shows the scanner decodes it for display.
        code.rawValue = code.displayValue = "{\"Id\":101,\"UserId\":\"cif1001\",\"UserName\":\"Asha Rao\",\"UserEmail\":\""
                + server.enc("asha.rao@example.org") + "\"}";
        SparseArray<Barcode> read = new SparseArray<>();
        read.put(0, code);
        // The detections carry the single code, no frame metadata and a detector-operational flag
        // of true; the processor handles them as if the camera had read them.
        processorOf(scanner).receiveDetections(new Detector.Detections<>(read, null, true));
        TestServer.settle();
        assertEquals("Asha Rao", text(scanner, R.id.userNameValue));
        assertEquals("asha.rao@example.org", text(scanner, R.id.userEmailValue));

        tap(scanner.findViewById(R.id.btnOK));
        // Found by learner id; scheduleId 9001 ties the record to the schedule opened from the
        // list's first row.
        JsonObject attended = server.find("iltAttendance", "userId", "cif1001");
        assertNotNull(attended);
        assertEquals(9001, StubServer.num(attended, "scheduleId"));
        assertEquals(View.VISIBLE, scanner.findViewById(R.id.successLayout).getVisibility());
    }

    @Test
    public void learnerMarksAttendanceWithTheOtpOnlyOnceAndNotWithAWrongOne() throws Exception {
        TestServer.signIn("cif1001", "Learn@123");
        // The server-side parameter AttendanceOnCurrentDate is set to "No" before any screen reads
        // it; the OTP outcomes below depend on that value.
        server.find("configurableParameters", "code", "AttendanceOnCurrentDate").addProperty("value", "No");
        // The returned intent is ignored because the learner's button opens the OTP dialog instead
        // of a screen.
        markAttendanceOfFirstSchedule(new ILTScheduleList[1]);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText otp = dialog.findViewById(R.id.editAttendanceOTP);

        // 111111 is not the schedule's code, so the dialog shows the invalid-OTP text and nothing
        // reaches iltAttendance.
        otp.setText("111111");
        tap(dialog.findViewById(R.id.buttonAttendanceSubmit));
        assertEquals(dialog.getContext().getString(R.string.enter_valid_ilt_otp), text(dialog.findViewById(android.R.id.content), R.id.textAttendanceResult));
        assertEquals(0, server.list("iltAttendance").size());

        // The stub accepts 482916 for this schedule, and the record it stores carries the
        // signed-in learner's id.
        otp.setText("482916");
        tap(dialog.findViewById(R.id.buttonAttendanceSubmit));
        assertEquals(dialog.getContext().getString(R.string.attendance_marked), text(dialog.findViewById(android.R.id.content), R.id.textAttendanceResult));
        assertEquals("cif1001", StubServer.str(server.find("iltAttendance", "scheduleId", 9001), "userId"));

        // A repeat submit with the same code is answered with the already-marked text and adds no
        // record, so the count stays at 1.
        tap(dialog.findViewById(R.id.buttonAttendanceSubmit));
        assertEquals(dialog.getContext().getString(R.string.attendance_already_mark_here), text(dialog.findViewById(android.R.id.content), R.id.textAttendanceResult));
        assertEquals(1, server.list("iltAttendance").size());
    }

    @Test
    public void trainerTakesALearnersOtpAfterAWrongOneAndAResentOne() throws Exception {
        TestServer.signIn("mgr2001", "Manage@123");
        QRCodeScanActivity scanner = open(QRCodeScanActivity.class, markAttendanceOfFirstSchedule(new ILTScheduleList[1]));
        // On the trainer's scanner screen the learner's OTP can be typed instead of scanning a
        // code.
        EditText otp = scanner.findViewById(R.id.editEnterOTP);
        otp.setText("111111");
        tap(scanner.findViewById(R.id.submitOptImg));
        // On this screen a wrong code is reported as a toast, not in a layout field.
        assertEquals(scanner.getString(R.string.enter_valid_ilt_otp), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.list("iltAttendance").size());

        // The learner lost the OTP: the trainer has a new one sent to the learner's mobile number.
        tap(scanner.findViewById(R.id.button_send_otp));
        ((EditText) scanner.findViewById(R.id.edit_mobile_number)).setText("9000000101");
        // lastCode reads the code the stub issued for cif1001; it must differ from 482916, so the
        // later success cannot come from the original code.
        tap(scanner.findViewById(R.id.button_resend_otp_mobilenum));
        String resent = server.lastCode("cif1001");
        assertNotEquals("482916", resent);

        otp.setText(resent);
        tap(scanner.findViewById(R.id.submitOptImg));
        assertEquals(View.VISIBLE, scanner.findViewById(R.id.successLayout).getVisibility());
        assertEquals("cif1001", StubServer.str(server.find("iltAttendance", "scheduleId", 9001), "userId"));
    }

    @Test
    public void trainerFiltersTheAttendanceList() throws Exception {
        TestServer.signIn("mgr2001", "Manage@123");
        ILTCourseList list = open(ILTCourseList.class, IltSteps.fromDrawer(R.string.menu_attendance));
        tap(list.findViewById(R.id.filterCourses));
        Dialog filter = ShadowDialog.getLatestDialog();
        ((EditText) filter.findViewById(R.id.editAttendanceSearch)).setText("Coaching");
        // Of the stub's courses only the one whose title contains "Coaching" stays; the count of 1
        // shows that the rest were removed.
        tap(filter.findViewById(R.id.buttonAttendanceFilterApply));
        RecyclerView courses = list.findViewById(R.id.recycleILTCourses);
        assertEquals(1, courses.getAdapter().getItemCount());
        assertEquals("Coaching your team", text(row(courses, 0), R.id.ILTCourseTitle));
    }

    @SuppressWarnings("unchecked")
    private static Detector.Processor<Barcode> processorOf(QRCodeScanActivity scanner) throws Exception {
        // barcodeDetector is a private field of the scanner screen. The processor it holds is
        // found by type rather than by name, and only among fields declared on Detector itself, so
        // it has to live on that class and not on a subclass.
        Field detector = QRCodeScanActivity.class.getDeclaredField("barcodeDetector");
        detector.setAccessible(true);
        Object barcodeDetector = detector.get(scanner);
        for (Field f : Detector.class.getDeclaredFields()) {
            if (f.getType() == Detector.Processor.class) {
                f.setAccessible(true);
                return (Detector.Processor<Barcode>) f.get(barcodeDetector);
            }
        }
        // Reached only when Detector declares no field of type Processor; the test then fails
        // instead of scanning nothing.
        throw new AssertionError("no processor on the detector");
    }
}
