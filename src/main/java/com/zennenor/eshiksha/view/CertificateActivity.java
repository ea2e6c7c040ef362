/*
 * Shows a course completion certificate and can save it as a PDF. On start the activity asks the
 * course service for the certificate record, using either the regular or the development-plan
 * endpoint. The success callback fills a JSON object with display fields. It then copies an HTML
 * template, a background image and a jQuery script from raw resources into a private "certificate"
 * folder. Last, it loads that template into a WebView, and the page script reads the fields back
 * through the "DataInterface" bridge. The template and image are chosen by SessionStore.ORG_NAME
 * and by the image name the server returns. The response model and JSON object are shared state,
 * so saving and the bridge only work once a successful response has arrived.
 */
package com.zennenor.eshiksha.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.CertificateResponseModel;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;
import com.zennenor.eshiksha.view.fragment.FragmentCourseDetails;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen-level Activity built on ActivityBase. Its four view fields are injected by
 * ButterKnife.bind, so they are null until that call in onCreate.
 */
public class CertificateActivity extends ActivityBase {

    /**
     * Taken from the launching intent under FragmentCourseDetails.COURSE_ID_KEY, or 0 when that
     * extra is absent. It is sent as the course argument of either certificate request.
     */
    private int courseID;

    /**
     * Chooses the endpoint. True calls downloadDevCertificate and renders through setCertificate;
     * false calls downloadCertificate and renders inline in getCertificateData.
     */
    boolean dev_plan = false;

    /**
     * Retrofit service created once in onCreate from the course base URL client. Both fetch
     * methods enqueue their calls on it.
     */
    APIInterface courseBaseAPIService;

    /**
     * Authorization value joined as token type, a space, then token; for example "Bearer" and
     * "xyz" give "Bearer xyz". It stays null when the session's login response cannot be read,
     * because the exception is swallowed.
     */
    String access_token;

    /**
     * Rebuilt from scratch on every successful response. getUserData serialises it for the page,
     * so the organisation branches below change what the template shows by adding, overwriting or
     * blanking keys.
     */
    private JSONObject userObject;

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.saveButton)
    FloatingActionButton mSaveButton;

    /**
     * Renders certificate.html from the private folder and is also the pixel source that createPdf
     * captures into the PDF page.
     */
    @BindView(R.id.certificate_web_view)
    WebView mCertificateWebView;
    @BindView(R.id.certificate_layout)
    RelativeLayout mCertificateLayout;
    /**
     * Set only by a successful response. createPdf reads the user name and course title from it to
     * build the file name, so saving does nothing until the response arrives.
     */
    CertificateResponseModel certificateResponseModel;
    /**
     * Filled on each save click with the storage-related permission for the running SDK, then
     * checked and, if needed, requested under request code 1.
     */
    String permission;

    /**
     * The bundle handed to onCreate, kept so onRestart can restore the WebView from it. It is null
     * on a fresh launch, and onRestart then skips the restore.
     */
    private Bundle savedinst;

    /**
     * Sets up views, token, intent extras, WebView settings and the save button, then starts the
     * certificate request or shows a no-connection dialog. The request finishes later on the main
     * thread; everything that depends on its data waits for that callback.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate);
        ButterKnife.bind(this);
        // FLAG_SECURE stops screenshots and screen recording of this window and blanks it in the
        // recent-apps view, when the app-wide switch is on.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_certificate);
        ButterKnife.bind(this);

        // The Retrofit service must exist before getCertificateData or getDevCertificateData run
        // below, since both enqueue calls on it straight away.
        courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient()
                .create(APIInterface.class);
        // SessionStore.modelLoginResponse may be unset. Any exception here leaves access_token
        // null, and the request is still sent with that value.
        try {
            access_token = SessionStore.modelLoginResponse.getToken_type() + " "
                    + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception e){}

        // getExtras() is dereferenced directly, so the activity expects to be started with an
        // extras bundle. Only the course id key itself may be absent, giving courseID 0.
        if (getIntent().getExtras().containsKey(FragmentCourseDetails.COURSE_ID_KEY)) {
            courseID = getIntent().getExtras().getInt(FragmentCourseDetails.COURSE_ID_KEY);
        } else {
            courseID = 0;
        }

        // A missing "dev_plan" extra means the regular certificate endpoint is used.
        if (getIntent().getExtras().containsKey("dev_plan")) {
            dev_plan = getIntent().getExtras().getBoolean("dev_plan");
        } else {
            dev_plan = false;
        }

        // File access is allowed because the template is loaded from a file URL in app storage.
        // Access from file URLs to other file or universal origins stays off, so page scripts
        // cannot read other local files. JavaScript is needed for the template and the bridge.
        mCertificateWebView.getSettings().setSupportZoom(false);
        mCertificateWebView.getSettings().setAllowFileAccess(true);
        mCertificateWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        mCertificateWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        mCertificateWebView.getSettings().setJavaScriptEnabled(true);
        // The bridge is registered under "DataInterface" before any page is loaded. The loadUrl
        // calls in the callbacks therefore always find it, and the page reaches it as
        // DataInterface.getUserData().
        CertificateActivity.MyJavaScriptInterface mjsi = new CertificateActivity.MyJavaScriptInterface(this);
        mCertificateWebView.addJavascriptInterface(mjsi, "DataInterface");

        // With a connection, the dev_plan flag picks the endpoint. Without one, no request is made
        // and the dialog below is the only way forward.
        if (Connectivity.isConnected(this)) {
            if (dev_plan) {
                getDevCertificateData();
            } else {
                getCertificateData();
            }
        } else {

            // The dialog model sets a title and message from string resources and enables only the
            // positive button. Success and info are false, and CustomAlertDialog presumably styles
            // its look from those two values.
            final ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);

            modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
            modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));

            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);

            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, modelAlertDialog);
            // The dialog window is sized to wrap its content and given a transparent background,
            // so only the custom layout's own drawing shows. Window settings are applied after
            // construction, before show().
            customAlertDialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Back or an outside tap dismisses the dialog without calling finish(), leaving the
            // activity open with an empty WebView. Only the OK button closes the screen.
            customAlertDialog.setCancelable(true);
            customAlertDialog.setCanceledOnTouchOutside(true);

            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    // OK dismisses the dialog before finishing, so the dialog window is removed
                    // before the activity is torn down.
                    customAlertDialog.dismiss();
                    finish();
                }
            });

            customAlertDialog.show();
        }

        // Save flow: choose the permission for this SDK, request it if not yet granted, otherwise
        // build the PDF. Before a response arrives the click reaches createPdf, which returns at
        // once.
        mSaveButton.setOnClickListener(v -> {

            // From API 33 (TIRAMISU) the media-image permission is checked; on older versions it
            // is external-storage write.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permission = Manifest.permission.READ_MEDIA_IMAGES;
            } else {
                permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            }

            // Request code 1 ties this request to the check in onRequestPermissionsResult, which
            // replays the click once the user grants the permission.
            if (ContextCompat.checkSelfPermission(CertificateActivity.this, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{permission},
                        1);
            } else {
                createPdf();
            }
        });

        // Saved last, so onRestart sees the same bundle the system passed to onCreate.
        savedinst = savedInstanceState;
    }
    /**
     * Handles only request code 1. When the first result is a grant, performClick runs the save
     * listener again; the check there now passes and createPdf runs. A denial or an empty result
     * array, such as a cancelled request, does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mSaveButton.performClick();
                return;
            }
        }
    }

    /**
     * Runs when the activity comes back after being stopped. It restores the WebView from the
     * creation bundle when one existed, before calling super.
     */
    @Override
    protected void onRestart() {

        if (savedinst != null){
            mCertificateWebView.restoreState(savedinst);
        }


        super.onRestart();
    }

    public class MyJavaScriptInterface {

        Context mContext;

        /**
         * Keeps the context it was built with, here the activity itself.
         */
        MyJavaScriptInterface(Context c) {
            mContext = c;
        }

        /**
         * Returns the current userObject as JSON text, for example
         * {"UserName":"…","CompletionDate":"…","department":"(…)"}. It reads the field at call
         * time, so it sees whatever the latest response built.
         */
        @JavascriptInterface
        public String getUserData() {
            return userObject.toString();
        }

    }


    /**
     * Captures the WebView into a one-page PDF sized from the screen, writes it to public
     * Documents/Certificates, and offers to open it. It needs a prior successful response because
     * the file name comes from the response model.
     */
    private void createPdf() {
        if (certificateResponseModel == null) {
            return;
        }
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        Display display = wm.getDefaultDisplay();

        // The page size comes from the default display's pixel metrics. For example, a 1080×2340
        // screen gives a 1080×2340 page. For one specific organisation name the height is cut by
        // 100, giving 1080×2240.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float height = displayMetrics.heightPixels;
        if (SessionStore.ORG_NAME.equalsIgnoreCase("malabar")){
            height = displayMetrics.heightPixels - 100;
        }
        float width = displayMetrics.widthPixels;

        int convertHeight = (int) height, convertWidth = (int) width;

        PdfDocument document = new PdfDocument();
        // PdfDocument page sizes are in PostScript points (1/72 inch), so each screen pixel
        // becomes one point. The page number is 1 because the document holds a single page.
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(convertWidth, convertHeight, 1).create();
        PdfDocument.Page page = document.startPage(pageInfo);

        Canvas canvas = page.getCanvas();
        // drawPaint with a fresh Paint fills the whole page with the default colour (opaque black)
        // before the bitmap is drawn over it. FILTER_BITMAP_FLAG turns on bilinear filtering.
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawPaint(paint);

        // The WebView is captured at its own on-screen size and then stretched to exactly the page
        // size. For example, a 1080×2000 view is scaled to 1080×2340 with filtering before being
        // drawn at the top-left corner.
        Bitmap bitmap = loadBitmapFromView(mCertificateWebView, convertWidth, convertHeight);
        bitmap = Bitmap.createScaledBitmap(bitmap, convertWidth, convertHeight, true);
        paint.setColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        // The page must be finished before writeTo; PdfDocument does not allow writing while a
        // page is open.
        document.finishPage(page);

        // The folder is under the shared Documents directory. mkdirs creates any missing parent
        // folders, and its result is not checked.
        File myDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Certificates");

        if (!myDir.exists()) {
            myDir.mkdirs();
        }

        // All whitespace is removed from the user name and course title. For example, "First Last"
        // and "Course One" give "FirstLast_CourseOne.pdf". Saving the same user and course again
        // truncates and overwrites the earlier file.
        String fname = certificateResponseModel.getUserName().replaceAll("\\s", "") + "_"
                + certificateResponseModel.getCourseTitle().replaceAll("\\s", "") + ".pdf";

        File mypath = new File(myDir, fname);
        FileOutputStream out = null;
        // An IOException from opening or writing the file shows the download-error toast; the
        // method then carries on to close the document and show the dialog.
        try {
            out = new FileOutputStream(mypath);
            document.writeTo(out);
        } catch (IOException e) {
            Toast.makeText(this, R.string.certificate_download_error, Toast.LENGTH_LONG).show();
        }
        // Closing releases the PdfDocument's native resources. The document cannot be written
        // again after this.
        document.close();

        // The dialog shows the file name after the location message and cannot be cancelled, so
        // the user must pick Dismiss, which also leaves the screen, or Open.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setMessage(getString(R.string.certificate_download_location) + fname);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setNegativeButton(getResources().getString(R.string.dismiss), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                onBackPressed();
            }
        });
        dialogBuilder.setPositiveButton(R.string.open, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                // mypath is effectively final, which lets this anonymous listener capture it and
                // hand the same file to OpenResourse.
                OpenResourse(mypath);
            }
        });
        dialogBuilder.show();
    }

    /**
     * Fetches the regular certificate and, on success, does the whole render step inline: build
     * the JSON fields, copy the image, template and script, then load the page. Retrofit delivers
     * these callbacks on the main thread, so touching views here is allowed.
     */
    private void getCertificateData() {

        Call<CertificateResponseModel> call = courseBaseAPIService.downloadCertificate(access_token, courseID);
        call.enqueue(new Callback<CertificateResponseModel>() {
            @Override
            public void onResponse(Call<CertificateResponseModel> call, Response<CertificateResponseModel> response) {

                try {
                    // Only 200 with a body renders, and 400 shows the assessment message. Any
                    // other status leaves the screen as it is, with no dialog.
                    if (response.code() == 200) {

                        if (response.body() != null) {

                            // Storing the model here is what lets createPdf run, since it returns
                            // early while this field is null.
                            certificateResponseModel = response.body();
                            userObject = new JSONObject();

                            // This name splits the flow. With null, each organisation uses its own
                            // built-in background; with a value, the server-named path is taken
                            // and the switch below decides the image.
                            String certImgName = certificateResponseModel.getCertificateImageName();
                            try {
                                // The title is set only when the server gives no image name. With
                                // a name, CourseTitle starts blank and only the "SMTP.png" case
                                // restores it.
                                if (certImgName == null){
                                    userObject.put("CourseTitle", certificateResponseModel.getCourseTitle());
                                } else {
                                    userObject.put("CourseTitle", "");
                                }

                                String designation = certificateResponseModel.getDesignation();


                                // With org.json, putting a null value removes the key instead of
                                // storing null. So a missing completion date, image name or
                                // authority simply leaves that key out of the JSON the page reads.
                                userObject.put("UserName", response.body().getUserName());
                                userObject.put("CompletionDate", certificateResponseModel.getCompletionDate());
                                userObject.put("certImgName", certificateResponseModel.getCertificateImageName());
                                userObject.put("authorityName", certificateResponseModel.getAuthorityName());


                                // A designation such as "Manager" is shown as "(Manager)", and
                                // null or an empty string becomes "". A JSONException from put is
                                // ignored; for String values it only comes from a null key.
                                if (designation != null && !designation.equals("")) {
                                    userObject.put("department", "(" + designation + ")");
                                } else {
                                    userObject.put("department", "");
                                }
                            } catch (JSONException e) {}
                            // The progress bar is shown while resources are copied and hidden just
                            // before the page loads.
                            mProgressBar.setVisibility(View.VISIBLE);


                            // All copied files go into one private "certificate" folder, so the
                            // template can use relative references to its image and jquery.js.
                            // Each copy overwrites a file left by an earlier visit.
                            ContextWrapper cw = new ContextWrapper(CertificateActivity.this);
                            File directory = new File(cw.getFilesDir(), "certificate");
                            if (!directory.exists()) {
                                directory.mkdirs();
                            }

                            // fileName is reused as the destination of each image copy.
                            // certFilePath stays fixed, so the template branches all write to the
                            // same certificate.html that loadUrl opens.
                            String fileName = directory.getAbsolutePath() + "/jquery.js";
                            String certFilePath = directory.getAbsolutePath() + "/certificate.html";

                            // The organisation names are compared case-insensitively, in order,
                            // and the first match wins. Each branch copies that organisation's
                            // background image and sets certImgName to the copied file's name,
                            // which the template resolves next to certificate.html. Names with no
                            // match fall to the generic image at the end.
                            if (certImgName == null) {
                                try {
                                    // This organisation copies no image, so certImgName stays
                                    // absent from the JSON and the template draws without a
                                    // background file.
                                    if (SessionStore.ORG_NAME.equalsIgnoreCase("ujjivan")) {
                                        // this organisation has no certificate image
                                    } else if (SessionStore.ORG_NAME.equalsIgnoreCase("ddksa")) {
                                        fileName = directory.getAbsolutePath() + "/ddksa_certificate.jpg";
                                        CopyRAWtoSDCard(fileName, R.raw.ddksa_certificate);
                                        userObject.put("certImgName", "ddksa_certificate.jpg");
                                        // Setting CourseTitle to "" overwrites the title put
                                        // earlier, so this organisation's certificate shows no
                                        // course name.
                                        userObject.put("CourseTitle", "");
                                    } else if (SessionStore.ORG_NAME.equalsIgnoreCase("bfdl")) {
                                        fileName = directory.getAbsolutePath() + "/bfdl_certificate.jpg";
                                        CopyRAWtoSDCard(fileName, R.raw.bfdl_certificate);
                                        userObject.put("certImgName", "bfdl_certificate.jpg");
                                        userObject.put("CourseTitle", "");
                                    } else if (SessionStore.ORG_NAME.equalsIgnoreCase("letstransport")) {
                                        fileName = directory.getAbsolutePath() + "/letstransport_certificate.jpg";
                                        CopyRAWtoSDCard(fileName, R.raw.letstransport_certificate);
                                        userObject.put("certImgName", "letstransport_certificate.jpg");
                                    } else if (SessionStore.ORG_NAME.equalsIgnoreCase("elgi")) {
                                        fileName = directory.getAbsolutePath() + "/elgi_cert.jpg";
                                        CopyRAWtoSDCard(fileName, R.raw.elgi_cert);
                                        userObject.put("certImgName", "elgi_cert.jpg");
                                    } else if (SessionStore.ORG_NAME.equalsIgnoreCase("quickheal")) {
                                        fileName = directory.getAbsolutePath() + "/quickheal_certificate.jpg";
                                        CopyRAWtoSDCard(fileName, R.raw.quickheal_certificate);
                                        userObject.put("certImgName", "quickheal_certificate.jpg");
                                    } else if (SessionStore.ORG_NAME.equalsIgnoreCase("thermax")) {
                                        fileName = directory.getAbsolutePath() + "/thermax_certificate.jpg";
                                        CopyRAWtoSDCard(fileName, R.raw.thermax_certificate);
                                        userObject.put("certImgName", "thermax_certificate.jpg");
                                    } else if (SessionStore.ORG_NAME.equalsIgnoreCase("hdfcsec")) {
                                        fileName = directory.getAbsolutePath() + "/hdfcsecurity_certificate.jpg";
                                        CopyRAWtoSDCard(fileName, R.raw.hdfcsecurity_certificate);
                                        // This branch blanks the date and adds "EmployeeCode" with
                                        // a capital E. Another branch uses "employeeCode", and
                                        // JSON keys are case-sensitive, so each template must read
                                        // the spelling its branch writes.
                                        userObject.put("CompletionDate", "");
                                        userObject.put("EmployeeCode", certificateResponseModel.getEmployeeCode());
                                        userObject.put("certImgName", "hdfcsecurity_certificate.jpg");
                                    } else if (SessionStore.ORG_NAME.equalsIgnoreCase("HDBFS") || SessionStore.ORG_NAME.equalsIgnoreCase("HDB")) {
                                        fileName = directory.getAbsolutePath() + "/hdbfs_certificate.jpg";
                                        CopyRAWtoSDCard(fileName, R.raw.hdbfs_certificate);
                                        userObject.put("certImgName", "hdbfs_certificate.jpg");
                                    } else if (SessionStore.ORG_NAME.equalsIgnoreCase("Shardamotors")) {
                                        fileName = directory.getAbsolutePath() + "/sharda_certificate.jpg";
                                        CopyRAWtoSDCard(fileName, R.raw.sharda_certificate);
                                        userObject.put("certImgName", "sharda_certificate.jpg");
                                    } else if (SessionStore.ORG_NAME.equalsIgnoreCase("sapml")) {
                                        fileName = directory.getAbsolutePath() + "/sajeev_certificate.jpg";
                                        CopyRAWtoSDCard(fileName, R.raw.sajeev_certificate);
                                        userObject.put("certImgName", "sajeev_certificate.jpg");
                                    } else if (SessionStore.ORG_NAME.equalsIgnoreCase("clix")) {
                                        fileName = directory.getAbsolutePath() + "/clix_certificate.jpg";
                                        CopyRAWtoSDCard(fileName, R.raw.clix_certificate);
                                        userObject.put("certImgName", "clix_certificate.jpg");
                                    } else if (SessionStore.ORG_NAME.equalsIgnoreCase("cspl")){
                                        fileName = directory.getAbsolutePath() + "/cspl_certificate.jpg";
                                        CopyRAWtoSDCard(fileName, R.raw.cspl_certificate);
                                        userObject.put("certImgName", "cspl_certificate.jpg");
                                    } else if (SessionStore.ORG_NAME.equalsIgnoreCase("taibauat") || SessionStore.ORG_NAME.equalsIgnoreCase("TAIBA")) {
                                        fileName = directory.getAbsolutePath() + "/taiba_certificate.jpg";
                                        CopyRAWtoSDCard(fileName, R.raw.taiba_certificate);
                                        userObject.put("certImgName", "taiba_certificate.jpg");
                                    } else if (SessionStore.ORG_NAME.equalsIgnoreCase("AIL")) {
                                        fileName = directory.getAbsolutePath() + "/aarti_updated_certificate.png";
                                        CopyRAWtoSDCard(fileName, R.raw.aarti_updated_certificate);
                                        userObject.put("certImgName", "aarti_updated_certificate.png");
                                        // A percentage is shown only if it is not null, empty,
                                        // "null", "0" or "0.0". A trailing dot followed only by
                                        // zeros is removed: "85.0" gives "85", "100.00" gives
                                        // "100", and "85.50" stays as is. Rejected values show
                                        // "NA".
                                        String percentage = certificateResponseModel.getPercentage();
                                        if (percentage != null && !percentage.isEmpty()
                                                && !percentage.equals("null")
                                                && !percentage.equals("0") && !percentage.equals("0.0")) {
                                            userObject.put("percentage", percentage.replaceAll("\\.0+$", ""));
                                        } else {
                                            userObject.put("percentage", "NA");
                                        }
                                    } else if (SessionStore.ORG_NAME.equalsIgnoreCase("pplcpd")) {
                                        fileName = directory.getAbsolutePath() + "/piramal_certificate.jpg";
                                        CopyRAWtoSDCard(fileName, R.raw.piramal_certificate);
                                        userObject.put("certImgName", "piramal_certificate.jpg");
                                    } else if (SessionStore.ORG_NAME.equalsIgnoreCase("esquire")) {
                                        fileName = directory.getAbsolutePath() + "/esquire_certificate.jpg";
                                        CopyRAWtoSDCard(fileName, R.raw.esquire_certificate);
                                        userObject.put("certImgName", "esquire_certificate.jpg");
                                    } else if (SessionStore.ORG_NAME.equalsIgnoreCase("everest")) {
                                        fileName = directory.getAbsolutePath() + "/everest_certificate.jpg";
                                        CopyRAWtoSDCard(fileName, R.raw.everest_certificate);
                                        userObject.put("certImgName", "everest_certificate.jpg");
                                    } else if (SessionStore.ORG_NAME.equalsIgnoreCase("wondercement")) {
                                        fileName = directory.getAbsolutePath() + "/wondercement_certificate.jpg";
                                        CopyRAWtoSDCard(fileName, R.raw.wondercement_certificate);
                                        userObject.put("certImgName", "wondercement_certificate.jpg");
                                    } else if (SessionStore.ORG_NAME.equalsIgnoreCase("ltfs")) {
                                        fileName = directory.getAbsolutePath() + "/ltfs_certificate.jpg";
                                        CopyRAWtoSDCard(fileName, R.raw.ltfs_cerificate);
                                        userObject.put("certImgName", "ltfs_certificate.jpg");
                                    } else if (SessionStore.ORG_NAME.equalsIgnoreCase("cil")) {
                                        fileName = directory.getAbsolutePath() + "/cil_certificate.jpg";
                                        CopyRAWtoSDCard(fileName, R.raw.cil_certificate);
                                        userObject.put("certImgName", "cil_certificate.jpg");
                                        // This organisation's template also gets the employee code
                                        // and area, each left out of the JSON when the model
                                        // returns null.
                                        userObject.put("employeeCode", certificateResponseModel.getEmployeeCode());
                                        userObject.put("area", certificateResponseModel.getArea());
                                    } else if (SessionStore.ORG_NAME.equalsIgnoreCase("insurancedekho")) {
                                        fileName = directory.getAbsolutePath() + "/insurancedekho_certificate.jpg";
                                        CopyRAWtoSDCard(fileName, R.raw.insurancedekho_certificate);
                                        userObject.put("certImgName", "insurancedekho_certificate.jpg");
                                    } else if (SessionStore.ORG_NAME.equalsIgnoreCase("ssfb")) {
                                        fileName = directory.getAbsolutePath() + "/ssfb_certificate.png";
                                        CopyRAWtoSDCard(fileName, R.raw.ssfb_certificate);
                                        userObject.put("certImgName", "ssfb_certificate.png");
                                    } else if (SessionStore.ORG_NAME.equalsIgnoreCase("page")) {
                                        fileName = directory.getAbsolutePath() + "/jockey_certificate.png";
                                        CopyRAWtoSDCard(fileName, R.raw.jockey_certificate);
                                        userObject.put("certImgName", "jockey_certificate.png");
                                    } else if (SessionStore.ORG_NAME.equalsIgnoreCase("chl") || SessionStore.ORG_NAME.equalsIgnoreCase("canhuat")) {

                                        fileName = directory.getAbsolutePath() + "/canh_certificate.jpg";
                                        CopyRAWtoSDCard(fileName, R.raw.canh_certificate);
                                        userObject.put("certImgName", "canh_certificate.jpg");
                                    } else if (SessionStore.ORG_NAME.equalsIgnoreCase("orra")) {
                                        fileName = directory.getAbsolutePath() + "/orra_certificate.jpg";
                                        CopyRAWtoSDCard(fileName, R.raw.orra_certificate);
                                        userObject.put("certImgName", "orra_certificate.jpg");
                                    } else if (SessionStore.ORG_NAME.equalsIgnoreCase("malabar")) {
                                        fileName = directory.getAbsolutePath() + "/certificate_malabar.jpg";
                                        CopyRAWtoSDCard(fileName, R.raw.certificate_malabar);
                                        userObject.put("certImgName", "certificate_malabar.jpg");
                                        userObject.put("CourseTitle", certificateResponseModel.getCourseTitle());
                                        // Besides the image, this branch adds the employee code
                                        // and the same percentage formatting used above, including
                                        // the "NA" fallback.
                                        userObject.put("employeeCode", certificateResponseModel.getEmployeeCode());
                                        String percentage = certificateResponseModel.getPercentage();
                                        if (percentage != null && !percentage.isEmpty()
                                                && !percentage.equals("null")
                                                && !percentage.equals("0") && !percentage.equals("0.0")) {
                                            userObject.put("percentage", percentage.replaceAll("\\.0+$", ""));
                                        } else {
                                            userObject.put("percentage", "NA");
                                        }
                                    } else if (SessionStore.ORG_NAME.equalsIgnoreCase("vehicles")) {
                                        fileName = directory.getAbsolutePath() + "/hdfcal_certificate.jpg";
                                        CopyRAWtoSDCard(fileName, R.raw.hdfcal_certificate);
                                        userObject.put("certImgName", "hdfcal_certificate.jpg");
                                    } else if (SessionStore.ORG_NAME.equalsIgnoreCase("maxfashion")) {
                                        fileName = directory.getAbsolutePath() + "/maxfashion_certificate.jpg";
                                        CopyRAWtoSDCard(fileName, R.raw.maxfashion_certificate);
                                        userObject.put("certImgName", "maxfashion_certificate.jpg");
                                    } else if (SessionStore.ORG_NAME.equalsIgnoreCase("taibauat") || SessionStore.ORG_NAME.equalsIgnoreCase("TAIBA")) {
                                        fileName = directory.getAbsolutePath() + "/taiba_certificate.jpg";
                                        CopyRAWtoSDCard(fileName, R.raw.taiba_certificate);
                                        userObject.put("certImgName", "taiba_certificate.jpg");
                                    } else if (SessionStore.ORG_NAME.equalsIgnoreCase("rebit")) {
                                        fileName = directory.getAbsolutePath() + "/rebit_certificate.png";
                                        CopyRAWtoSDCard(fileName, R.raw.rebit_certificate);
                                        userObject.put("certImgName", "rebit_certificate.png");
                                    } else if (SessionStore.ORG_NAME.equalsIgnoreCase("hdfcsec")) {
                                        fileName = directory.getAbsolutePath() + "/hdfcsecurity_certificate.jpg";
                                        CopyRAWtoSDCard(fileName, R.raw.hdfcsecurity_certificate);
                                        userObject.put("CompletionDate", "");
                                        userObject.put("EmployeeCode", certificateResponseModel.getEmployeeCode());
                                        userObject.put("certImgName", "hdfcsecurity_certificate.jpg");
                                    } else if (SessionStore.ORG_NAME.equalsIgnoreCase("ghfl")) {
                                        fileName = directory.getAbsolutePath() + "/godrej_certificate.jpg";
                                        CopyRAWtoSDCard(fileName, R.raw.godrej_certificate);
                                        userObject.put("certImgName", "godrej_certificate.jpg");
                                    } else if (SessionStore.ORG_NAME.equalsIgnoreCase("spectra")) {
                                        fileName = directory.getAbsolutePath() + "/spectra_new_certificate.jpg";
                                        CopyRAWtoSDCard(fileName, R.raw.spectra_new_certificate);
                                        String percentage = certificateResponseModel.getPercentage();
                                        if (percentage != null && !percentage.isEmpty()
                                                && !percentage.equals("null")
                                                && !percentage.equals("0") && !percentage.equals("0.0")) {
                                            userObject.put("percentage", "-");
                                        } else {
                                            userObject.put("percentage", certificateResponseModel.getPercentage());
                                        }

                                        userObject.put("certImgName", "spectra_new_certificate.jpg");
                                    } else if (SessionStore.ORG_NAME.equalsIgnoreCase("imsplgroup")) {
                                        fileName = directory.getAbsolutePath() + "/ims_group_certificate.jpg";
                                        CopyRAWtoSDCard(fileName, R.raw.ims_group_certificate);
                                        userObject.put("certImgName", "ims_group_certificate.jpg");
                                    } else if (SessionStore.ORG_NAME.equalsIgnoreCase("sbil")) {
                                        fileName = directory.getAbsolutePath() + "/sbil_updated_certificate.jpg";
                                        CopyRAWtoSDCard(fileName, R.raw.sbil_updated_certificate);
                                        userObject.put("certImgName", "sbil_updated_certificate.jpg");
                                        userObject.put("UserName", response.body().getUserName());
                                        userObject.put("CourseTitle", response.body().getCourseTitle());
                                        userObject.put("CompletionDate", response.body().getCompletionDate());
                                    } else if (SessionStore.ORG_NAME.equalsIgnoreCase("kotak")) {
                                        fileName = directory.getAbsolutePath() + "/kotak_generic_certificate.jpg";
                                        CopyRAWtoSDCard(fileName, R.raw.kotak_generic_certificate);
                                        userObject.put("certImgName", "kotak_generic_certificate.jpg");
                                    } else {
                                        fileName = directory.getAbsolutePath() + "/ent_certificate.jpg";
                                        CopyRAWtoSDCard(fileName, R.raw.ent_certificate);
                                        userObject.put("certImgName", "ent_certificate.jpg");
                                    }
                                } catch (IOException e) {
                                    e.getLocalizedMessage();
                                } catch (JSONException e) {
                                    e.getLocalizedMessage();
                                }
                            } else {
                                // The server named an image, so the per-organisation chain is
                                // skipped. Only one organisation gets its own image here, and the
                                // switch after it may replace that choice.
                                try {

                                    if(SessionStore.ORG_NAME.equalsIgnoreCase("ddksa")) {
                                        fileName = directory.getAbsolutePath() + "/ddksa_certificate.jpg";
                                        CopyRAWtoSDCard(fileName, R.raw.ddksa_certificate);
                                        userObject.put("certImgName", "ddksa_certificate.jpg");
                                        userObject.put("CourseTitle", "");
                                    }

                                    // A String switch compares exactly, with case. "SMTP.png"
                                    // copies a course-specific image and restores the course
                                    // title. Any other name copies the generic image, but
                                    // certImgName keeps the server's value, so the page asks for
                                    // that name.
                                    switch (certImgName) {
                                        case "SMTP.png":
                                            fileName = directory.getAbsolutePath() + "/ddksa_course_certificate.png";
                                            CopyRAWtoSDCard(fileName, R.raw.ddksa_course_certificate);
                                            userObject.put("certImgName", "ddksa_course_certificate.png");
                                            userObject.put("CourseTitle", certificateResponseModel.getCourseTitle());
                                            break;
                                        default:
                                            fileName = directory.getAbsolutePath() + "/ent_certificate.jpg";
                                            CopyRAWtoSDCard(fileName, R.raw.ent_certificate);
                                    }

                                    // jquery.js is copied in this path too, and again after the
                                    // template. The second copy simply overwrites the first.
                                    fileName = directory.getAbsolutePath() + "/jquery.js";
                                    CopyRAWtoSDCard(fileName, R.raw.jquery);

                                } catch (IOException e) {
                                    e.getLocalizedMessage();
                                }
                            }

                            // A second chain picks the HTML template by organisation name and
                            // copies it to certificate.html. For one organisation the template
                            // depends on whether the image name is "SMTP.png", and for another on
                            // whether an image name came back at all. Unmatched names get the
                            // generic index template.
                            try {
                                if (SessionStore.ORG_NAME.equalsIgnoreCase("ddksa")) {
                                    if (certImgName != null && !certImgName.isEmpty() && certImgName.equalsIgnoreCase("SMTP.png")) {
                                        CopyRAWtoSDCard(certFilePath, R.raw.index_android_ddksa_course);
                                    } else {
                                        CopyRAWtoSDCard(certFilePath, R.raw.cert_ddksa);
                                    }
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("letstransport")) {
                                    CopyRAWtoSDCard(certFilePath, R.raw.letstransport_cert);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("elgi")) {
                                    CopyRAWtoSDCard(certFilePath, R.raw.elgi_certificate);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("quickheal")) {
                                    CopyRAWtoSDCard(certFilePath, R.raw.quickheal_cert);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("thermax")) {
                                    CopyRAWtoSDCard(certFilePath, R.raw.thermax_cert);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("HDBFS") || SessionStore.ORG_NAME.equalsIgnoreCase("HDB")) {
                                    CopyRAWtoSDCard(certFilePath, R.raw.hdbfs_cert);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("hdfcsec")) {
                                    CopyRAWtoSDCard(certFilePath, R.raw.hdfcsec_certificate);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("Shardamotors")) {
                                    CopyRAWtoSDCard(certFilePath, R.raw.shardamotors_certificate);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("sapml")) {
                                    CopyRAWtoSDCard(certFilePath, R.raw.sanjeev_cert);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("cspl")) {
                                    CopyRAWtoSDCard(certFilePath, R.raw.index_android_cspl);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("AIL")) {
                                    CopyRAWtoSDCard(certFilePath, R.raw.index_android_aarti);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("hershey")) {
                                    if (certImgName.equalsIgnoreCase("chakrath.jpg")) {
                                        CopyRAWtoSDCard(certFilePath, R.raw.index_android_chakrath);
                                    } else if (certImgName.equalsIgnoreCase("Hershey Certificate.jpg")) {
                                        CopyRAWtoSDCard(certFilePath, R.raw.index_android_chakrath);
                                    }
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("pplcpd")) {
                                    CopyRAWtoSDCard(certFilePath, R.raw.index_android_piramal);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("bfdl")) {
                                    CopyRAWtoSDCard(certFilePath, R.raw.index_android_bfdl);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("everest")) {
                                    CopyRAWtoSDCard(certFilePath, R.raw.index_android_everest);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("esquire")) {
                                    CopyRAWtoSDCard(certFilePath, R.raw.index_android_esquare);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("wondercement")) {
                                    CopyRAWtoSDCard(certFilePath, R.raw.index_android_wonder);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("ltfs")) {
                                    CopyRAWtoSDCard(certFilePath, R.raw.ltfs_cert);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("clix")) {
                                    CopyRAWtoSDCard(certFilePath, R.raw.index_android_clix);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("cil")) {
                                    CopyRAWtoSDCard(certFilePath, R.raw.index_android_cil_project);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("insurancedekho")) {
                                    CopyRAWtoSDCard(certFilePath, R.raw.index_android_insurance);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("ssfb")) {
                                    CopyRAWtoSDCard(certFilePath, R.raw.ssfb_cert);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("page")) {
                                    CopyRAWtoSDCard(certFilePath, R.raw.jockey_cert);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("chl") || SessionStore.ORG_NAME.equalsIgnoreCase("canhuat")) {

                                    CopyRAWtoSDCard(certFilePath, R.raw.canh_cert);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("orra")) {
                                    CopyRAWtoSDCard(certFilePath, R.raw.index_android_orra_new);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("malabar")) {
                                    CopyRAWtoSDCard(certFilePath, R.raw.index_android_malabar_new);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("vehicles")) {
                                    CopyRAWtoSDCard(certFilePath, R.raw.index_android_hdfcal);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("maxfashion")) {
                                    CopyRAWtoSDCard(certFilePath, R.raw.maxfashion_cert);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("taibauat") || SessionStore.ORG_NAME.equalsIgnoreCase("TAIBA")) {
                                    CopyRAWtoSDCard(certFilePath, R.raw.index_android_taiba);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("smartquat") || SessionStore.ORG_NAME.equalsIgnoreCase("smartq")) {
                                    CopyRAWtoSDCard(certFilePath, R.raw.index_android_smartq);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("sembcorp")) {
                                    CopyRAWtoSDCard(certFilePath, R.raw.index_android_sembcorp);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("rebit")) {
                                    CopyRAWtoSDCard(certFilePath, R.raw.rebit_cert);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("ghfl")) {
                                    CopyRAWtoSDCard(certFilePath, R.raw.index_android_godrej);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("spectra")) {
                                    CopyRAWtoSDCard(certFilePath, R.raw.spectra_cert);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("kotak")) {
                                    if (certImgName == null){
                                        CopyRAWtoSDCard(certFilePath, R.raw.kotak_cert);
                                    } else {
                                        CopyRAWtoSDCard(certFilePath, R.raw.kotak_cert1);
                                    }
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("sbil")) {
                                    CopyRAWtoSDCard(certFilePath, R.raw.index_android_sbil);
                                } else {
                                    CopyRAWtoSDCard(certFilePath, R.raw.index);
                                }

                                // The page loads its script from jquery.js in the same folder. It
                                // is copied right before loading so the file is present whichever
                                // branch ran above.
                                fileName = directory.getAbsolutePath() + "/jquery.js";
                                CopyRAWtoSDCard(fileName, R.raw.jquery);

                                mProgressBar.setVisibility(View.GONE);
                                Map<String, String> mapHeaders = new HashMap<>();
                                // The extra headers passed to loadUrl carry a policy that limits
                                // scripts and styles to the page's own origin and blocks plugin
                                // objects.
                                mapHeaders.put("Content-Security-Policy", "default-src 'self'; script-src 'self'; " +
                                        "style-src 'self'; object-src 'none';");
                                mCertificateWebView.loadUrl("file:///" + certFilePath, mapHeaders);
                            } catch (IOException e) {
                                e.getLocalizedMessage();
                            }
                        }


                    } else if(response.code() == 400) {
                        // A 400 status shows the error dialog, whose OK button closes the screen.
                        showFailureDialog("You have not cleared the assessment");
                    }

                } catch (Exception e) {
                    LogPrint.e("CertificateActivity", "Exception--> " + e.toString());
                }
            }

            // A transport or parsing failure hides the progress bar and closes the screen without
            // showing any message.
            @Override
            public void onFailure(Call<CertificateResponseModel> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                finish();
            }
        });
    }

    /**
     * Same request and response handling as getCertificateData but against the development-plan
     * endpoint. After building the shared JSON fields it hands rendering to setCertificate, which
     * reads userObject and certificateResponseModel, so those must be set first.
     */
    private void getDevCertificateData() {
        Call<CertificateResponseModel> call = courseBaseAPIService.downloadDevCertificate(access_token, courseID);
        call.enqueue(new Callback<CertificateResponseModel>() {
            @Override
            public void onResponse(Call<CertificateResponseModel> call, Response<CertificateResponseModel> response) {
                try {


                    if (response.code() == 200) {

                        if (response.body() != null) {

                            certificateResponseModel = response.body();
                            userObject = new JSONObject();


                            String certImgName = certificateResponseModel.getCertificateImageName();
                            try {
                                if (certImgName == null){
                                    // With no image name, the plan name is written into the
                                    // model's course title as well as the JSON. The PDF file name
                                    // and title-reading branches in setCertificate then use the
                                    // plan name too.
                                    certificateResponseModel.setCourseTitle(certificateResponseModel.getDevelopementPlan());
                                    userObject.put("CourseTitle", certificateResponseModel.getDevelopementPlan());
                                } else {
                                    userObject.put("CourseTitle", "");
                                }

                                String designation = certificateResponseModel.getDesignation();

                                userObject.put("UserName", response.body().getUserName());
                                userObject.put("CompletionDate", certificateResponseModel.getCompletionDate());
                                userObject.put("certImgName", certificateResponseModel.getCertificateImageName());
                                userObject.put("authorityName", certificateResponseModel.getAuthorityName());


                                // Unlike the regular path, the literal text "null" is also treated
                                // as no designation here, so it never shows as "(null)".
                                if (designation != null && !designation.isEmpty() && !designation.equals("null")) {
                                    userObject.put("department", "(" + designation + ")");
                                } else {
                                    userObject.put("department", "");
                                }
                            } catch (JSONException e) {}

                            // Called only after both shared fields are filled for this response.
                            setCertificate(certImgName);

                        }
                    } else if(response.code() == 400) {
                        // Same 400 handling as the regular path: show the error dialog, and close
                        // the screen when OK is pressed.
                        showFailureDialog("You have not cleared the assessment");
                    }

                } catch (Exception e) {
                    // This catch also receives the RuntimeException that setCertificate raises
                    // from its named-image path, so that failure is only logged.
                    LogPrint.e("CertificateActivity", "Exception--> " + e.toString());
                }
            }

            // Same as the regular path: hide the progress bar and close the screen.
            @Override
            public void onFailure(Call<CertificateResponseModel> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                finish();
            }
        });
    }

    /**
     * Builds the same custom dialog as the no-connection case, but with the error title and the
     * caller's message. Only the OK button closes the activity; back or an outside tap just
     * dismisses the dialog.
     */
    private void showFailureDialog(String msg) {
        final ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.errorTitle));
        modelAlertDialog.setAlertMsg(msg);

        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);

        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(CertificateActivity.this, modelAlertDialog);
        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);

        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                finish();
            }
        });

        customAlertDialog.show();
    }

    /**
     * Streams a raw resource into the file at path, creating or truncating it, and passes any
     * IOException to the caller. In this class the callers always give paths inside the private
     * certificate folder.
     */
    public void CopyRAWtoSDCard(String path, int resource) throws IOException {
        // copies a raw resource to the given file path
        InputStream in = getResources().openRawResource(resource);
        FileOutputStream out = new FileOutputStream(path);
        byte[] buff = new byte[1024];

        int read;

        try {
            // read returns -1 at end of stream, which ends the loop. Each pass writes only the
            // bytes actually read, so the last partial 1024-byte chunk is copied exactly.
            while ((read = in.read(buff)) > 0) {
                out.write(buff, 0, read);
            }
        } finally {
            // Closing both streams in finally releases them whether the loop completes or throws
            // partway through.
            in.close();
            out.close();
        }
    }

    /**
     * Opens a saved PDF in an external viewer through a content URI. FileProvider needs this
     * authority declared by the app and the file inside one of its configured roots; otherwise
     * getUriForFile throws IllegalArgumentException.
     */
    public void OpenResourse(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Read-URI permission lets the receiving viewer open the content URI without needing any
        // storage permission itself.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uri = FileProvider.getUriForFile(this, "com.zennenor.eshiksha.fileprovider", file);

        PackageManager packageManager = getPackageManager();
        intent.setDataAndType(uri, "application/pdf");
        // The activity is resolved first, and startActivity is also guarded. In both cases where
        // no viewer is available, a short "no app available" toast is shown.
        if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null)
        {
            LogPrint.e("check", "yes there is");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException localActivityNotFoundException){
                LogPrint.e("check", "no there is no app to open");
                Toast.makeText(this,
                        getResources().getString(R.string.no_app_aval), Toast.LENGTH_SHORT).show();
            }
        } else {
            LogPrint.e("check", "no there is no app to open");
            Toast.makeText(this,
                    getResources().getString(R.string.no_app_aval), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Draws the view as it currently appears on screen into a new ARGB bitmap of the view's width
     * and measured height. The view must already be laid out, because createBitmap rejects a zero
     * width or height.
     */
    public Bitmap loadBitmapFromView(View view, int width, int height) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        view.draw(canvas);
        return returnedBitmap;
    }


    /**
     * Render step for the development-plan path, the same as the inline block in
     * getCertificateData. It copies the background image chosen by organisation name or by the
     * server's image name, then the template and jQuery, then loads certificate.html. Relies on
     * userObject and certificateResponseModel already holding this response.
     */
    public void setCertificate(String certImgName){

        mProgressBar.setVisibility(View.VISIBLE);

        ContextWrapper cw = new ContextWrapper(this);
        File directory = new File(cw.getFilesDir(), "certificate");
        if (!directory.exists()) {
            directory.mkdirs();
        }

        String fileName = directory.getAbsolutePath() + "/jquery.js";
        String certFilePath = directory.getAbsolutePath() + "/certificate.html";

        // With no server image name, organisation names are matched case-insensitively in order
        // and the first match wins. Each branch copies its image and points certImgName at it;
        // unmatched names get the generic image.
        if (certImgName == null) {
            try {
                if (SessionStore.ORG_NAME.equalsIgnoreCase("ujjivan")) {
                    // this organisation has no certificate image
                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("ddksa")) {
                    fileName = directory.getAbsolutePath() + "/ddksa_certificate.jpg";
                    CopyRAWtoSDCard(fileName, R.raw.ddksa_certificate);
                    userObject.put("certImgName", "ddksa_certificate.jpg");
                    userObject.put("CourseTitle", "");
                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("letstransport")) {
                    fileName = directory.getAbsolutePath() + "/letstransport_certificate.jpg";
                    CopyRAWtoSDCard(fileName, R.raw.letstransport_certificate);
                    userObject.put("certImgName", "letstransport_certificate.jpg");
                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("elgi")) {
                    fileName = directory.getAbsolutePath() + "/elgi_cert.jpg";
                    CopyRAWtoSDCard(fileName, R.raw.elgi_cert);
                    userObject.put("certImgName", "elgi_cert.jpg");
                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("quickheal")) {
                    fileName = directory.getAbsolutePath() + "/quickheal_certificate.jpg";
                    CopyRAWtoSDCard(fileName, R.raw.quickheal_certificate);
                    userObject.put("certImgName", "quickheal_certificate.jpg");
                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("thermax")) {
                    fileName = directory.getAbsolutePath() + "/thermax_certificate.jpg";
                    CopyRAWtoSDCard(fileName, R.raw.thermax_certificate);
                    userObject.put("certImgName", "thermax_certificate.jpg");
                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("hdfcsec")) {
                    fileName = directory.getAbsolutePath() + "/hdfcsecurity_certificate.jpg";
                    CopyRAWtoSDCard(fileName, R.raw.hdfcsecurity_certificate);
                    // As in the regular path, the date is blanked and the capitalised
                    // "EmployeeCode" key is added for this organisation's template.
                    userObject.put("CompletionDate", "");
                    userObject.put("EmployeeCode", certificateResponseModel.getEmployeeCode());
                    userObject.put("certImgName", "hdfcsecurity_certificate.jpg");
                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("HDBFS") || SessionStore.ORG_NAME.equalsIgnoreCase("HDB")) {
                    fileName = directory.getAbsolutePath() + "/hdbfs_certificate.jpg";
                    CopyRAWtoSDCard(fileName, R.raw.hdbfs_certificate);
                    userObject.put("certImgName", "hdbfs_certificate.jpg");
                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("Shardamotors")) {
                    fileName = directory.getAbsolutePath() + "/sharda_certificate.jpg";
                    CopyRAWtoSDCard(fileName, R.raw.sharda_certificate);
                    userObject.put("certImgName", "sharda_certificate.jpg");
                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("sapml")) {
                    fileName = directory.getAbsolutePath() + "/sajeev_certificate.jpg";
                    CopyRAWtoSDCard(fileName, R.raw.sajeev_certificate);
                    userObject.put("certImgName", "sajeev_certificate.jpg");
                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("cspl")){
                    fileName = directory.getAbsolutePath() + "/cspl_certificate.jpg";
                    CopyRAWtoSDCard(fileName, R.raw.cspl_certificate);
                    userObject.put("certImgName", "cspl_certificate.jpg");
                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("AIL")) {
                    fileName = directory.getAbsolutePath() + "/aarti_updated_certificate.png";
                    CopyRAWtoSDCard(fileName, R.raw.aarti_updated_certificate);
                    userObject.put("certImgName", "aarti_updated_certificate.png");
                    // Percentage rule: null, empty, "null", "0" and "0.0" show "NA". Otherwise
                    // trailing zeros after the dot are removed, so "90.00" becomes "90" and "72.5"
                    // stays "72.5".
                    String percentage = certificateResponseModel.getPercentage();
                    if (percentage != null && !percentage.isEmpty()
                            && !percentage.equals("null")
                            && !percentage.equals("0") && !percentage.equals("0.0")) {
                        userObject.put("percentage", percentage.replaceAll("\\.0+$", ""));
                    } else {
                        userObject.put("percentage", "NA");
                    }
                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("pplcpd")) {
                    fileName = directory.getAbsolutePath() + "/piramal_certificate.jpg";
                    CopyRAWtoSDCard(fileName, R.raw.piramal_certificate);
                    userObject.put("certImgName", "piramal_certificate.jpg");
                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("everest")) {
                    fileName = directory.getAbsolutePath() + "/everest_certificate.jpg";
                    CopyRAWtoSDCard(fileName, R.raw.everest_certificate);
                    userObject.put("certImgName", "everest_certificate.jpg");
                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("wondercement")) {
                    fileName = directory.getAbsolutePath() + "/wondercement_certificate.jpg";
                    CopyRAWtoSDCard(fileName, R.raw.wondercement_certificate);
                    userObject.put("certImgName", "wondercement_certificate.jpg");
                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("ltfs")) {
                    fileName = directory.getAbsolutePath() + "/ltfs_certificate.jpg";
                    CopyRAWtoSDCard(fileName, R.raw.ltfs_cerificate);
                    userObject.put("certImgName", "ltfs_certificate.jpg");
                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("cil")) {
                    fileName = directory.getAbsolutePath() + "/cil_certificate.jpg";
                    CopyRAWtoSDCard(fileName, R.raw.cil_certificate);
                    userObject.put("certImgName", "cil_certificate.jpg");
                    userObject.put("employeeCode", certificateResponseModel.getEmployeeCode());
                    userObject.put("area", certificateResponseModel.getArea());
                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("insurancedekho")) {
                    fileName = directory.getAbsolutePath() + "/insurancedekho_certificate.jpg";
                    CopyRAWtoSDCard(fileName, R.raw.insurancedekho_certificate);
                    userObject.put("certImgName", "insurancedekho_certificate.jpg");
                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("ssfb")) {
                    fileName = directory.getAbsolutePath() + "/ssfb_certificate.png";
                    CopyRAWtoSDCard(fileName, R.raw.ssfb_certificate);
                    userObject.put("certImgName", "ssfb_certificate.png");
                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("page")) {
                    fileName = directory.getAbsolutePath() + "/jockey_certificate.png";
                    CopyRAWtoSDCard(fileName, R.raw.jockey_certificate);
                    userObject.put("certImgName", "jockey_certificate.png");
                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("chl") || SessionStore.ORG_NAME.equalsIgnoreCase("canhuat")) {

                    fileName = directory.getAbsolutePath() + "/canh_certificate.jpg";
                    CopyRAWtoSDCard(fileName, R.raw.canh_certificate);
                    userObject.put("certImgName", "canh_certificate.jpg");
                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("orra")) {
                    fileName = directory.getAbsolutePath() + "/orra_certificate.jpg";
                    CopyRAWtoSDCard(fileName, R.raw.orra_certificate);
                    userObject.put("certImgName", "orra_certificate.jpg");
                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("malabar")) {
                    fileName = directory.getAbsolutePath() + "/certificate_malabar.jpg";
                    CopyRAWtoSDCard(fileName, R.raw.certificate_malabar);
                    userObject.put("certImgName", "certificate_malabar.jpg");
                    userObject.put("CourseTitle", certificateResponseModel.getCourseTitle());
                    userObject.put("employeeCode", certificateResponseModel.getEmployeeCode());
                    String percentage = certificateResponseModel.getPercentage();
                    if (percentage != null && !percentage.isEmpty()
                            && !percentage.equals("null")
                            && !percentage.equals("0") && !percentage.equals("0.0")) {
                        userObject.put("percentage", percentage.replaceAll("\\.0+$", ""));
                    } else {
                        userObject.put("percentage", "NA");
                    }
                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("rebit")) {
                    fileName = directory.getAbsolutePath() + "/rebit_certificate.png";
                    CopyRAWtoSDCard(fileName, R.raw.rebit_certificate);
                    userObject.put("certImgName", "rebit_certificate.png");
                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("ghfl")) {
                    fileName = directory.getAbsolutePath() + "/godrej_certificate.jpg";
                    CopyRAWtoSDCard(fileName, R.raw.godrej_certificate);
                    userObject.put("certImgName", "godrej_certificate.jpg");
                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("imsplgroup")) {
                    fileName = directory.getAbsolutePath() + "/ims_group_certificate.jpg";
                    CopyRAWtoSDCard(fileName, R.raw.ims_group_certificate);
                    userObject.put("certImgName", "ims_group_certificate.jpg");
                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("kotak")) {
                    fileName = directory.getAbsolutePath() + "/kotak_generic_certificate.jpg";
                    CopyRAWtoSDCard(fileName, R.raw.kotak_generic_certificate);
                    userObject.put("certImgName", "kotak_generic_certificate.jpg");
                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("spectra")) {
                    fileName = directory.getAbsolutePath() + "/spectra_new_certificate.jpg";
                    CopyRAWtoSDCard(fileName, R.raw.spectra_new_certificate);
                    String percentage = certificateResponseModel.getPercentage();
                    if (percentage != null && !percentage.isEmpty()
                            && !percentage.equals("null")
                            && !percentage.equals("0") && !percentage.equals("0.0")) {
                        userObject.put("percentage", "-");
                    } else {
                        userObject.put("percentage", certificateResponseModel.getPercentage());
                    }
                    userObject.put("certImgName", "spectra_new_certificate.jpg");
                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("sbil")) {
                    fileName = directory.getAbsolutePath() + "/sbil_updated_certificate.jpg";
                    CopyRAWtoSDCard(fileName, R.raw.sbil_updated_certificate);
                    userObject.put("certImgName", "sbil_updated_certificate.jpg");
                    // This branch re-puts the name, title and date from the model. For the plan
                    // path the title is the plan name written into the model earlier.
                    userObject.put("UserName", certificateResponseModel.getUserName());
                    userObject.put("CourseTitle", certificateResponseModel.getCourseTitle());
                    userObject.put("CompletionDate", certificateResponseModel.getCompletionDate());
                } else {
                    fileName = directory.getAbsolutePath() + "/ent_certificate.jpg";
                    CopyRAWtoSDCard(fileName, R.raw.ent_certificate);
                    userObject.put("certImgName", "ent_certificate.jpg");
                }
            } catch (IOException e) {
                e.getLocalizedMessage();
            } catch (JSONException e) {
                e.getLocalizedMessage();
            }
        } else {
            try {
                if (SessionStore.ORG_NAME.equalsIgnoreCase("ddksa")) {
                    fileName = directory.getAbsolutePath() + "/ddksa_certificate.jpg";
                    CopyRAWtoSDCard(fileName, R.raw.ddksa_certificate);
                    userObject.put("certImgName", "ddksa_certificate.jpg");
                    userObject.put("CourseTitle", "");
                }

                // An exact, case-sensitive match on "SMTP.png" picks the course-specific image and
                // restores the course title. Every other name copies the generic image and keeps
                // the server's certImgName.
                switch (certImgName) {
                    case "SMTP.png":
                        fileName = directory.getAbsolutePath() + "/ddksa_course_certificate.png";
                        CopyRAWtoSDCard(fileName, R.raw.ddksa_course_certificate);
                        userObject.put("certImgName", "ddksa_course_certificate.png");
                        userObject.put("CourseTitle", certificateResponseModel.getCourseTitle());
                        break;
                    default:
                        fileName = directory.getAbsolutePath() + "/ent_certificate.jpg";
                        CopyRAWtoSDCard(fileName, R.raw.ent_certificate);
                }

                fileName = directory.getAbsolutePath() + "/jquery.js";
                CopyRAWtoSDCard(fileName, R.raw.jquery);

            } catch (IOException e) {
                e.getLocalizedMessage();
            } catch (JSONException e) {
                // Unlike the null-name path, a JSONException here is rethrown unchecked. It leaves
                // setCertificate before the template is loaded and ends up in the caller's catch.
                throw new RuntimeException(e);
            }
        }

        // Picks the template by organisation name and writes it to certificate.html. This chain
        // has its own set of names, which differs from the regular path's chain, so a name may
        // reach a different template on each endpoint; unmatched names get the generic index.
        try {
            if (SessionStore.ORG_NAME.equalsIgnoreCase("ddksa")) {
                if (certImgName != null && !certImgName.isEmpty() && certImgName.equalsIgnoreCase("SMTP.png")) {
                    CopyRAWtoSDCard(certFilePath, R.raw.index_android_ddksa_course);
                } else {
                    CopyRAWtoSDCard(certFilePath, R.raw.cert_ddksa);
                }
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("letstransport")) {
                CopyRAWtoSDCard(certFilePath, R.raw.letstransport_cert);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("elgi")) {
                CopyRAWtoSDCard(certFilePath, R.raw.elgi_certificate);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("quickheal")) {
                CopyRAWtoSDCard(certFilePath, R.raw.quickheal_cert);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("thermax")) {
                CopyRAWtoSDCard(certFilePath, R.raw.thermax_cert);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("HDBFS") || SessionStore.ORG_NAME.equalsIgnoreCase("HDB")) {
                CopyRAWtoSDCard(certFilePath, R.raw.hdbfs_cert);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("hdfcsec")) {
                CopyRAWtoSDCard(certFilePath, R.raw.hdfcsec_certificate);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("Shardamotors")) {
                CopyRAWtoSDCard(certFilePath, R.raw.shardamotors_certificate);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("sapml")) {
                CopyRAWtoSDCard(certFilePath, R.raw.sanjeev_cert);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("cspl")) {
                CopyRAWtoSDCard(certFilePath, R.raw.index_android_cspl);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("AIL")) {
                CopyRAWtoSDCard(certFilePath, R.raw.index_android_aarti);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("hershey")) {
                if (certImgName.equalsIgnoreCase("chakrath.jpg")) {
                    CopyRAWtoSDCard(certFilePath, R.raw.index_android_chakrath);
                } else if (certImgName.equalsIgnoreCase("Hershey Certificate.jpg")) {
                    CopyRAWtoSDCard(certFilePath, R.raw.index_android_chakrath);
                }
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("pplcpd")) {
                CopyRAWtoSDCard(certFilePath, R.raw.index_android_piramal);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("everest")) {
                CopyRAWtoSDCard(certFilePath, R.raw.index_android_everest);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("wondercement")) {
                CopyRAWtoSDCard(certFilePath, R.raw.index_android_wonder);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("ltfs")) {
                CopyRAWtoSDCard(certFilePath, R.raw.ltfs_cert);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("cil")) {
                CopyRAWtoSDCard(certFilePath, R.raw.index_android_cil_project);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("insurancedekho")) {
                CopyRAWtoSDCard(certFilePath, R.raw.index_android_insurance);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("ssfb")) {
                CopyRAWtoSDCard(certFilePath, R.raw.ssfb_cert);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("page")) {
                CopyRAWtoSDCard(certFilePath, R.raw.jockey_cert);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("chl") || SessionStore.ORG_NAME.equalsIgnoreCase("canhuat")) {
                CopyRAWtoSDCard(certFilePath, R.raw.canh_cert);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("orra")) {
                CopyRAWtoSDCard(certFilePath, R.raw.index_android_orra_new);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("malabar")) {
                CopyRAWtoSDCard(certFilePath, R.raw.index_android_malabar_new);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("rebit")) {
                CopyRAWtoSDCard(certFilePath, R.raw.rebit_cert);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("ghfl")) {
                CopyRAWtoSDCard(certFilePath, R.raw.index_android_godrej);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("imsplgroup")) {
                // This organisation gets its own template only in the development-plan chain; on
                // the regular path it falls through to the generic index template.
                CopyRAWtoSDCard(certFilePath, R.raw.ims_group_cert);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("kotak")) {
                if (certImgName == null) {
                    CopyRAWtoSDCard(certFilePath, R.raw.kotak_cert);
                } else {
                    CopyRAWtoSDCard(certFilePath, R.raw.kotak_cert1);
                }
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("spectra")) {
                CopyRAWtoSDCard(certFilePath, R.raw.spectra_cert);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("sbil")) {
                CopyRAWtoSDCard(certFilePath, R.raw.index_android_sbil);
            } else {
                CopyRAWtoSDCard(certFilePath, R.raw.index);
            }

            // The script is copied beside the template just before loading, so the page's relative
            // reference to jquery.js resolves whatever branch ran.
            fileName = directory.getAbsolutePath() + "/jquery.js";
            CopyRAWtoSDCard(fileName, R.raw.jquery);

            // The progress bar is hidden when loading starts, not when the page finishes. The page
            // then pulls its fields through DataInterface.
            mProgressBar.setVisibility(View.GONE);
            Map<String, String> mapHeaders = new HashMap<>();
            mapHeaders.put("Content-Security-Policy", "default-src 'self'; script-src 'self'; " +
                    "style-src 'self'; object-src 'none';");
            // Same header map and file URL as the regular path, so both endpoints render through
            // an identical load step.
            mCertificateWebView.loadUrl("file:///" + certFilePath, mapHeaders);
        } catch (IOException e) {
            e.getLocalizedMessage();
        }
    }
}
