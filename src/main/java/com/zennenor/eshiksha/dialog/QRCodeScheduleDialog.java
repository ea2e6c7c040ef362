/*
 * Shows a dialog that renders a schedule's attendance data as a QR code and can save that code as
 * a one-page PDF. When the dialog is created, the background task generateQRCode builds a JSON
 * payload from the two model objects and encodes it into qrCodeBitmap. On the UI thread, the task
 * then hides the progress bar and shows the image. The Download button checks a storage or media
 * permission. If the permission is held, createPdf draws the displayed image view onto a page the
 * size of the screen, writes it under the public Documents folder and offers to open the file
 * through OpenResourse.
 */
package com.zennenor.eshiksha.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelPostAttendance;
import com.zennenor.eshiksha.model.ModelScheduleNewDetails;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.view.QRCodeScanActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;

import org.json.JSONObject;

import com.google.zxing.common.BitMatrix;

public class QRCodeScheduleDialog extends Dialog {
    /**
     * Set on each Download click according to the running SDK level, then passed to the permission
     * check and the permission request.
     */
    String permission;
    ModelScheduleNewDetails modelSchedule;
    Bitmap qrCodeBitmap;
    /**
     * These view fields have no annotations; they are filled by QRCodeScheduleDialog_ViewBinding
     * when ButterKnife.bind runs in onCreate.
     */
    LinearLayout btnClose;

    ProgressBar QRProgress;

    AppCompatImageView qrCodeImage;

    LinearLayout Btn_layout;

    AppCompatButton btnDownload;

    AppCompatButton btnPrint;
    private Context mContext;
    private ModelPostAttendance modelPostAttendance;

    /**
     * The context is used later as an Activity when requesting permissions, so it must be one.
     */
    public QRCodeScheduleDialog(Context context, ModelPostAttendance modelPostAttendance
            , ModelScheduleNewDetails modelScheduleNewDetails) {
        super(context);
        this.mContext = context;
        this.modelPostAttendance = modelPostAttendance;
        this.modelSchedule = modelScheduleNewDetails;
    }

    /**
     * Reads the current drawing of qrCodeImage, not qrCodeBitmap, so the QR code must already be
     * on screen when Download is pressed.
     */
    private void createPdf() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Takes the page size from the display metrics of the static QRCodeScanActivity instance,
        // so that field must be set before this runs.
        QRCodeScanActivity.qrCodeScanActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float hight = displayMetrics.heightPixels;
        float width = displayMetrics.widthPixels;

        int convertHighet = (int) hight;
        int convertWidth = (int) width;

        PdfDocument document = new PdfDocument();
        // The page is as large as the screen's pixel counts; for example, a 1080x2340 display
        // gives a 1080 by 2340 page, numbered 1.
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(convertWidth, convertHighet, 1).create();

        PdfDocument.Page page = document.startPage(pageInfo);

        Canvas canvas = page.getCanvas();

        Paint paint = new Paint();
        // Fills the whole page with the default paint before the bitmap is drawn over it.
        canvas.drawPaint(paint);

        Bitmap bitmap = loadBitmapFromView(qrCodeImage, convertWidth, convertHighet);
        // Stretches the captured image to fill the page exactly, so a square QR code is drawn with
        // the screen's aspect ratio.
        bitmap = Bitmap.createScaledBitmap(bitmap, convertWidth, convertHighet, true);

        paint.setColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        document.finishPage(page);

        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "QRCode");

        if (!folder.exists()) {
            // Creates Documents/QRCode and any missing parent folders on first use.
            folder.mkdirs();
        }
        // Builds the name from course name and schedule id; for example, course Math with schedule
        // 12 gives Math_12.pdf, and a second download overwrites that file.
        String fileName = modelPostAttendance.getCourseName() + "_" + modelPostAttendance.getScheduleId() + ".pdf";
        // write the document content
        final File myqrcode = new File(folder, fileName);
        try {
            document.writeTo(new FileOutputStream(myqrcode));
        } catch (IOException e) {
            // The toast is shown on the scan activity, and the flow continues, so the dialog below
            // still appears after a write error.
            Toast.makeText(QRCodeScanActivity.qrCodeScanActivity, R.string.something_went_wrong_text, Toast.LENGTH_LONG).show();
        }

        // close the document
        document.close();

        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
        // The message is the resource text followed directly by the file name, with no separator
        // added here.
        dialog.setMessage(mContext.getResources().getString(R.string.qr_download_location) + fileName);
        dialog.setCancelable(false);
        dialog.setNegativeButton(mContext.getResources().getString(R.string.dismiss), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Dismissing also sends a back press to this QR dialog, which closes it as well.
                onBackPressed();
            }
        });
        dialog.setPositiveButton(R.string.open, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Only the Open button hands the file to a viewer; Dismiss leaves the file saved
                // without opening it.
                OpenResourse(myqrcode);
            }
        });
        dialog.show();
    }

    public void OpenResourse(File myqrcode) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Grants the receiving app read access to the content URI, since it cannot read the file
        // path itself.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri myqrcodeuri = null;
        // FileProvider throws IllegalArgumentException if this authority is not declared in the
        // manifest or the file lies outside the paths it is set up to share.
        myqrcodeuri = FileProvider.getUriForFile(mContext, "com.zennenor.eshiksha.fileprovider", myqrcode);

        PackageManager packageManager = mContext.getPackageManager();
        intent.setDataAndType(myqrcodeuri, "application/pdf");

        // Checks first that some app can show a PDF, and still catches ActivityNotFoundException
        // in case the launch fails anyway. Both paths show the same toast.
        if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            LogPrint.e("check", "yes there is");
            try {
                mContext.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                LogPrint.e("check", "no there is no app to open");
                Toast.makeText(mContext, mContext.getResources().getString(R.string.no_app_aval), Toast.LENGTH_SHORT).show();
            }

        } else {
            LogPrint.e("check", "no there is no app to open");
            Toast.makeText(mContext, mContext.getResources().getString(R.string.no_app_aval), Toast.LENGTH_SHORT).show();
        }
    }

    public Bitmap loadBitmapFromView(View v, int width, int height) {
        // The bitmap takes the view's current width and measured height, and the width and height
        // arguments do not affect its size; a view not yet laid out has zero size here.
        Bitmap returnedBitmap = Bitmap.createBitmap(v.getWidth(), v.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(returnedBitmap);
        // Draws the view as it currently looks, including its background, into the new bitmap.
        v.draw(canvas);
        return returnedBitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qr_code_dialog);
        // Fills the view fields through the generated binding class; it must run after
        // setContentView so every required id can be found.
        ButterKnife.bind(this);

        // Starts encoding in the background; the image stays hidden behind QRProgress until
        // onPostExecute.
        new generateQRCode().execute();

        Btn_layout.setVisibility(View.VISIBLE);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Android 13 and later (TIRAMISU) check READ_MEDIA_IMAGES; older versions check
                // WRITE_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permission = android.Manifest.permission.READ_MEDIA_IMAGES;
                } else {
                    permission = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
                }
                if (ContextCompat.checkSelfPermission(mContext, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    // The result of the request goes to the hosting activity's permission callback
                    // with request code 1000. This listener only reaches createPdf when the
                    // permission is already held, so after a grant the user must tap Download
                    // again.
                    ActivityCompat.requestPermissions((Activity) mContext, new String[]{permission}, 1000);
                } else {
                    createPdf();
                }

            }
        });
    }

    public class generateQRCode extends AsyncTask<Void, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... voids) {

            try {
                // The payload carries six keys: five from the attendance model and ScheduleCode
                // from the schedule model.
                final JSONObject qrContent = new JSONObject();
                qrContent.put("CourseId", modelPostAttendance.getCourseId());
                qrContent.put("CourseName", modelPostAttendance.getCourseName());
                qrContent.put("ModuleId", modelPostAttendance.getModuleId());
                qrContent.put("ScheduleId", modelPostAttendance.getScheduleId());
                qrContent.put("AttendanceDate", modelPostAttendance.getAttendanceDate());
                qrContent.put("ScheduleCode", modelSchedule.getScheduleCode());

                try {
                    MultiFormatWriter writer = new MultiFormatWriter();
                    BitMatrix bitMatrix;
                    // Asks for a 400x400 QR matrix with no encode hints.
                    bitMatrix = writer.encode(qrContent.toString(), BarcodeFormat.QR_CODE,
                            400, 400, null);

                    int width = bitMatrix.getWidth();
                    int height = bitMatrix.getHeight();
                    int[] pixels = new int[width * height];
                    for (int y = 0; y < height; y++) {
                        // Pixels are stored row by row; for example, module (x=5, y=2) in a
                        // 400-wide matrix goes to index 2*400+5 = 805.
                        int offset = y * width;
                        for (int x = 0; x < width; x++) {
                            pixels[offset + x] = bitMatrix.get(x, y)
                                    ? mContext.getResources().getColor(android.R.color.black)
                                    : mContext.getResources()
                                    .getColor(android.R.color.white);
                        }
                    }

                    // ARGB_4444 uses 2 bytes per pixel, which still holds exact black and white.
                    qrCodeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);

                    // Passes 400 as the row stride, matching the width requested from the encoder
                    // above.
                    qrCodeBitmap.setPixels(pixels, 0, 400, 0, 0, width, height);

                } catch (WriterException e) {
                    e.getLocalizedMessage();
                }
            } catch (Exception e) {
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Runs on the UI thread. If encoding failed, qrCodeBitmap is still null, so the image
            // view is shown empty.
            QRProgress.setVisibility(View.GONE);
            qrCodeImage.setImageBitmap(qrCodeBitmap);
            qrCodeImage.setVisibility(View.VISIBLE);
        }
    }

}
