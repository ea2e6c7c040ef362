/*
 * Plays one course module in a WebView, either from a downloaded zip extracted into app storage or
 * from a page on the course server, and connects the page's SCORM-style variable reads and writes
 * to a local database and the server. onCreate reads the intent extras, pushes unsent rows, then
 * either fetches the latest server values (online) or goes straight to prepareCourse. The fetch
 * callback starts setupWebView or prepareCourse, and prepareCourse runs ExtractZipFile, which
 * unpacks the module, reads the first resource href from imsmanifest.xml, copies the helper pages
 * and then calls setupWebView. Page scripts call MyJavaScriptInterface to read values and to
 * collect written ones in modelBookmarkingDataArrayList, which onPause and the exit dialog send
 * through sendSCORMData, while nonSCORM content reports completion through sendCompletion.
 */
package com.zennenor.eshiksha.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.app.NavUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.dialog.PDFOpenerDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelBookmarkingData;
import com.zennenor.eshiksha.model.ModelContentCompletion;
import com.zennenor.eshiksha.offline.databasefunctions.CRUDOperationsCourse;
import com.zennenor.eshiksha.offline.models.CourseValues;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.DataSecurity;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;

import net.lingala.zip4j.ZipFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.jetbrains.annotations.NotNull;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity for the player. Its fields carry state between asynchronous steps that finish in
 * callbacks, a background task and JavaScript bridge calls, so values such as directory,
 * crnFileName and mainhref must be set before the code that reads them runs.
 */
public class CoursePlayerActivity extends ActivityBase {

    @BindView(R.id.mWebView)
    WebView mWebView;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.imgCloseCourse)
    AppCompatImageButton imgCloseCourse;

    @BindView(R.id.layoutCloseCoursePlayer)
    RelativeLayout layoutCloseCoursePlayer;

    /**
     * Entry page of the extracted package, taken from the first resource element in
     * imsmanifest.xml that has an href.
     */
    private String mainhref;
    /**
     * Set once mainhref is captured, so later resource elements in the manifest cannot replace it.
     */
    private boolean isMainhrefAvail = false;
    /**
     * Read from the intent extras; Bundle.getInt yields 0 when the key is absent.
     */
    int moduleID;
    private int courseID;
    String contentType;
    /**
     * The app's internal files folder plus "Document"; holds the downloaded zips, the extracted
     * module folders and the shared helper pages.
     */
    private File directory;
    private ZipFile zipFile;
    /**
     * Folder name "courseID_moduleID", for example "12_5" for course 12, module 5. It is used as
     * the extraction target and as the prefix of the path that getFileName returns.
     */
    private String crnFileName;
    /**
     * Kept so setupWebView, which runs later from a callback or after extraction, can restore
     * WebView state without the onCreate parameter.
     */
    private Bundle savedinst;
    private APIInterface courseBaseAPIService;
    /**
     * Authorization value built as token type, a space, then access token, for example "Bearer
     * abc".
     */
    private String access_token="";
    String modulePath,modulePathOnline;
    /**
     * When true, the frame page loads from the server instead of from the extracted local copy; it
     * defaults to false when the extra is missing.
     */
    private boolean isOnLinePlay = false;
    /**
     * Server values keyed by variable name, filled by getLatestSCORMData and read by getData while
     * the device is connected.
     */
    private HashMap<String,String> latestSCORMData = new HashMap<>();
    /**
     * Alternate content path; it may be null or empty, and openPDF and getFileName prefer it over
     * modulePathOnline when it is set.
     */
    private String multiLangContentFile = "";
    private PDFOpenerDialog pdfOpenerDialog;

    /**
     * Values the page wrote in this session, one entry per variable name compared without case.
     * sendSCORMData posts this list and marks the matching database rows.
     */
    List<ModelBookmarkingData> modelBookmarkingDataArrayList =new ArrayList();
    /**
     * Local store for course variables; each row is keyed by user, organisation, course, module
     * and variable name, with a sent flag.
     */
    CRUDOperationsCourse crudOperationsCourse ;
    /**
     * Initialising Layout for this Activity
     */
    @Override
    protected void onCreate(Bundle savedinst) {
        super.onCreate(savedinst);

        //Prevent Screenshots & Mirroring
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_course_player);
        ButterKnife.bind(this);

        //Prevent Screenshots & Mirroring
        if (StaticValues.IS_SCREENSHOT_DISABLED){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        // Created before the pending-data loop and the callbacks below, which all use it.
        crudOperationsCourse = new CRUDOperationsCourse(CoursePlayerActivity.this);
        this.savedinst = savedinst;

        // Every extra is read inside one try, so a failure at any step leaves the fields after it
        // at their defaults; for example, if decrypting ModulePath throws, modulePathOnline stays
        // null.
        try {
            moduleID = getIntent().getExtras().getInt("ModuleID");
            courseID = getIntent().getExtras().getInt("courseID");
            contentType = getIntent().getExtras().getString("ContentType");
            modulePath =DataSecurity.DecryptServerResponce(getIntent().getExtras().getString("ModulePath"));
            // With blob storage on, the first matching segment, ":10000/" or "/org-content/", is
            // rewritten to CONTENT_TRIM_BASE_URL; the second pattern is tried only when the first
            // is absent.
            if(SessionStore.blobStorageStatus){
                if(modulePath.contains(":10000")){
                    modulePath = modulePath.replaceAll(":10000/", ServiceClass.CONTENT_TRIM_BASE_URL);
                }else if(modulePath.contains("/org-content/")){
                    modulePath = modulePath.replaceAll("/org-content/", ServiceClass.CONTENT_TRIM_BASE_URL);
                }
            }
            modulePathOnline =DataSecurity.DecryptServerResponce(getIntent().getExtras().getString("ModulePathOnline"));
            if(SessionStore.blobStorageStatus){
                if(modulePathOnline.contains(":10000")){
                    modulePathOnline = modulePathOnline.replaceAll(":10000/", ServiceClass.CONTENT_TRIM_BASE_URL);
                }else if(modulePathOnline.contains("/org-content/")){
                    modulePathOnline = modulePathOnline.replaceAll("/org-content/", ServiceClass.CONTENT_TRIM_BASE_URL);
                }
            }

            // May be null when the extra is absent; the readers of this field check for that.
            multiLangContentFile = getIntent().getExtras().getString("multiLangContentFile");
        }catch (Exception ignored){

        }

        // Checked outside the try so the flag is still read when an earlier extra failed.
        if(getIntent().hasExtra("isOnLinePlay")){
            isOnLinePlay = getIntent().getExtras().getBoolean("isOnLinePlay");
        }


        // If the session login model is missing, the exception is swallowed, access_token stays ""
        // and, when create itself threw, the service stays null.
        try{
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            access_token =  SessionStore.modelLoginResponse.getToken_type()+" "+SessionStore.modelLoginResponse.getAccess_token();
        }catch (Exception e){
            e.getLocalizedMessage();
        }

        // Pushes rows not yet sent, one batch per distinct module. Retrofit's enqueue is
        // asynchronous, so these posts are not guaranteed to finish before the fetch below.
        if (Connectivity.isConnected(CoursePlayerActivity.this)) {
            @SuppressWarnings("UnnecessaryLocalVariable") Iterable<Integer> values = crudOperationsCourse.getValuesDistinctModuleID(SessionStore.USER_ID, SessionStore.ORG_NAME);
            for (int pendingModuleID : values) {
                @SuppressWarnings("UnnecessaryLocalVariable") List<CourseValues> valuesToSend = crudOperationsCourse.getValuesToSendByModuleID(SessionStore.USER_ID, SessionStore.ORG_NAME, pendingModuleID);
                sendPendingSCORMData(valuesToSend);
            }
        }

        // Online, the fetch callback chooses the player. Offline, the local zip is always used,
        // even when isOnLinePlay is true.
        if (Connectivity.isConnected(CoursePlayerActivity.this)){
            getLatestSCORMData();
        }else {
            prepareCourse();
        }

        // The close button goes through the same exit confirmation as the system back key.
        imgCloseCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    onBackPressed();
                }catch (Exception e){

                    e.getLocalizedMessage();
                }
            }
        });
    }

    /**
     * Call API to fetch latest SCORM Data and store it locally
     */
    private void getLatestSCORMData (){
        try{
            // Fetches the stored variables for this course and module. Each outcome below, whether
            // a body, a null body or a failure, starts the player, so the course still opens when
            // the fetch fails.
            Call<List<ModelBookmarkingData>> call = courseBaseAPIService.getBookmarkingData(access_token, courseID, moduleID);
            call.enqueue(new Callback<List<ModelBookmarkingData>>() {
                @Override
                public void onResponse(@NotNull Call<List<ModelBookmarkingData>> call, @NotNull Response<List<ModelBookmarkingData>> response) {
                    if(response.body()!=null){
                        // Each returned variable goes into the in-memory map and is upserted
                        // locally: the row is updated when one already exists, otherwise it is
                        // inserted.
                        for (ModelBookmarkingData value:response.body()) {
                            latestSCORMData.put(value.getVarName(),value.getVarValue());
                            String enrolledOn = CommonFunctions.getDateFromMilli(Calendar.getInstance().getTimeInMillis(),"yyyy-MM-dd hh:mm:ss");
                            CourseValues courseValues = new CourseValues(SessionStore.USER_ID,SessionStore.ORG_NAME, courseID, moduleID, value.getVarName(), value.getVarValue(),0,enrolledOn);
                            if(crudOperationsCourse.isCourseValueExist(courseValues)){
                                crudOperationsCourse.updateCourseVar(courseValues);
                            }
                            else
                                crudOperationsCourse.insertCourseVar(courseValues);
                        }

                        if(isOnLinePlay){
                            setupWebView();
                        }else {
                            prepareCourse();
                        }
                    }else if(isOnLinePlay){
                        setupWebView();
                    }else{
                        prepareCourse();
                    }
                }

                @Override
                public void onFailure(@NotNull Call<List<ModelBookmarkingData>> call, @NotNull Throwable t) {
                    if(isOnLinePlay){
                        setupWebView();
                    }else {
                        prepareCourse();
                    }
                }

            });
        }catch (Exception e) {
            // Reached only when building or enqueuing the call throws, for example with a null
            // service. In that case only the toast is shown and no player is started.
            Toast.makeText(this, R.string.server_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clears the WebView's history, cache and form data, destroys it and then finishes. If any
     * step throws, the error is logged and the later steps, including finish, do not run.
     */
    private void exitFromCourse(){

        try {
            mWebView.clearHistory();
            mWebView.clearCache(true);
            mWebView.clearFormData();
            mWebView.destroy();
            finish();
        }catch(Exception e){
            LogPrint.e("CoursePlayerAct","Exception--> "+e.toString());
        }



    }

    /**
     * Send pending SCORM Data to the server
     */
    private void sendPendingSCORMData(List<CourseValues> courseValuesList) {
        // Posts a batch of stored rows. Only an HTTP 200 marks each row as sent (isSent 1) in the
        // database; any other code or a failure leaves the rows unsent, so the next onCreate
        // retries them.
        try {
            Call<Void> call = courseBaseAPIService.postBookmarkingDataSync(access_token, courseValuesList);

            call.enqueue(new Callback<Void>() {

                @Override
                public void onResponse(@NotNull Call<Void> call, @NotNull Response<Void> response) {

                    if (response.code() != 200) {
                        return;
                    }
                    try {
                        for (CourseValues cv : courseValuesList) {
                            cv.setIsSent(1);
                            crudOperationsCourse.updateCourseVar(cv);
                        }
                    } catch (Exception ignored) {

                    }
                }

                @Override
                public void onFailure(@NotNull Call<Void> call, @NotNull Throwable t) {
                }

            });
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    /**
     * Send latest SCORM Data to the server
     *
     * @param status
     */
    private void sendSCORMData(final String status) {
        // The token is rebuilt on each send so it matches the current session. A progress dialog
        // that cannot be cancelled blocks the screen until a callback dismisses it.
        try {
            access_token =  SessionStore.modelLoginResponse.getToken_type()+" "+SessionStore.modelLoginResponse.getAccess_token();

            final ProgressDialog pDialog;
            pDialog = new ProgressDialog(CoursePlayerActivity.this);
            pDialog.setMessage(getResources().getString(R.string.please_wait));
            pDialog.setCancelable(false);
            pDialog.show();

            Call<Void> call = courseBaseAPIService.postBookmarkingData(access_token,modelBookmarkingDataArrayList);

            call.enqueue(new Callback<Void>() {

                @Override
                public void onResponse(@NotNull Call<Void> call, @NotNull Response<Void> response) {

                    try {
                        // A 200 response with a body marks every collected value as sent. A 200
                        // with a null body only dismisses the dialog, and the row flags stay as
                        // they were.
                        if(response.code()==200){
                            if(response.body()!=null){
                                pDialog.dismiss();
                                for( ModelBookmarkingData m :modelBookmarkingDataArrayList) {
                                    CourseValues cv = new CourseValues();
                                    cv.setIsSent(1);
                                    cv.setCourseID( courseID);
                                    cv.setModuleID( moduleID);
                                    cv.setOrgID(SessionStore.ORG_NAME);
                                    cv.setUserID(SessionStore.USER_ID);
                                    cv.setVarName(m.getVarName());
                                    cv.setVarValue(m.getVarValue());
                                    crudOperationsCourse.updateCourseVar(cv);
                                }
                                // String.matches compares the whole string, so only exactly "back"
                                // closes the player; "pause" from onPause leaves it open.
                                if (status.matches("back")) {
                                    exitFromCourse();
                                }
                            } else {
                                pDialog.dismiss();
                                if(status.matches("back")){
                                    exitFromCourse();
                                }
                            }
                        } else {
                            // On a non-200 code the rows are rewritten with isSent 0, so
                            // sendPendingSCORMData posts them again on a later start.
                            pDialog.dismiss();
                            for( ModelBookmarkingData m :modelBookmarkingDataArrayList) {
                                CourseValues cv = new CourseValues();
                                cv.setIsSent(0);
                                cv.setCourseID( courseID);
                                cv.setModuleID( moduleID);
                                cv.setOrgID(SessionStore.ORG_NAME);
                                cv.setUserID(SessionStore.USER_ID);
                                cv.setVarName(m.getVarName());
                                cv.setVarValue(m.getVarValue());
                                crudOperationsCourse.updateCourseVar(cv);
                            }
                            if(status.matches("back")){
                                exitFromCourse();
                            }
                        }
                    } catch (Exception re) {
                        LogPrint.e("CoursePlayerAct","Exception--> "+re.toString());
                    }
                }

                @Override
                public void onFailure(@NotNull Call<Void> call, @NotNull Throwable t) {
                    try {
                        // A network failure also stores every value as unsent before the dialog
                        // closes.
                        for( ModelBookmarkingData m :modelBookmarkingDataArrayList) {
                            CourseValues cv = new CourseValues();
                            cv.setIsSent(0);
                            cv.setCourseID( courseID);
                            cv.setModuleID( moduleID);
                            cv.setOrgID(SessionStore.ORG_NAME);
                            cv.setUserID(SessionStore.USER_ID);
                            cv.setVarName(m.getVarName());
                            cv.setVarValue(m.getVarValue());
                            crudOperationsCourse.updateCourseVar(cv);
                        }
                        pDialog.dismiss();
                        if (status.matches("back")) {
                            exitFromCourse();
                        }
                    }catch(Exception re){
                        LogPrint.e("CoursePlayerAct","Exception--> "+re.toString());
                    }
                }
            });
        }catch (Exception e){


            // If building or enqueuing the call throws, the values are still saved as unsent so
            // the data survives for the next sync.
            for( ModelBookmarkingData m :modelBookmarkingDataArrayList) {
                CourseValues cv = new CourseValues();
                cv.setIsSent(0);
                cv.setCourseID( courseID);
                cv.setModuleID( moduleID);
                cv.setOrgID(SessionStore.ORG_NAME);
                cv.setUserID(SessionStore.USER_ID);
                cv.setVarName(m.getVarName());
                cv.setVarValue(m.getVarValue());
                crudOperationsCourse.updateCourseVar(cv);
            }
            e.getLocalizedMessage();
        }
    }

    /**
     * Call API to send content completion status to the server
     */
    private void sendCompletion (final String status){
        // Reports that the content is finished, sending course ID plus "completed", encrypted; for
        // course 12 the plain text is "12completed".
        ModelContentCompletion modelContentCompletion;
        try{
            modelContentCompletion = new ModelContentCompletion(courseID,moduleID,DataSecurity.EncryptServerBody(courseID+"completed"),"");
        }catch (Exception e){
            e.getLocalizedMessage();
            // If encryption throws, the call is still posted with a null body.
            modelContentCompletion = null;
        }

        Call<ModelContentCompletion> call = courseBaseAPIService.postContentCompletion(access_token,modelContentCompletion);
        // The response content is ignored; both outcomes only close the player when the status is
        // "back".
        call.enqueue(new Callback<ModelContentCompletion>() {
            @Override
            public void onResponse(@NotNull Call<ModelContentCompletion> call, @NotNull Response<ModelContentCompletion> response) {
                try {
                    if(status.matches("back")){
                        exitFromCourse();
                    }
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onFailure(@NotNull Call<ModelContentCompletion> call, @NotNull Throwable t) {
                if(status.matches("back")){
                    exitFromCourse();
                }
            }
        });
    }

    /**
     * Background task that unpacks the module zip and prepares the files the frame page needs.
     * doInBackground returns 1 on success and 0 on a zip error or OutOfMemoryError, and
     * onPostExecute acts on that result on the UI thread.
     */
    private class ExtractZipFile extends AsyncTask<Void, Void, Integer> {

        @Override
        protected void onPreExecute() {
            // Hides the WebView while unpacking, so nothing stale shows until setupWebView runs.
            mWebView.setVisibility(View.GONE);
        }

        @Override
        protected Integer doInBackground(Void... arg0) {
            try {
                try {
                    // Extracts into directory/crnFileName/, for example files/Document/12_5/; the
                    // manifest parsed below is read from that folder.
                    zipFile.extractAll(String.valueOf(directory)+"/"+crnFileName+"/");
                    try {
                        SAXParser saxParser = SAXParserFactory.newInstance().newSAXParser();

                        // Only startElement does work. When an element's local name is "resource"
                        // and it has an href, that href becomes mainhref, but only while
                        // isMainhrefAvail is still false.
                        DefaultHandler defaultHandler = new DefaultHandler() {

                            @Override
                            public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {

                                if (localName.equalsIgnoreCase("resource"))
                                {
                                    if(attributes.getValue("href")!=null) {
                                        if (!isMainhrefAvail) {
                                            mainhref = attributes.getValue("href");
                                            isMainhrefAvail = true;
                                        }
                                    }
                                }
                            }



                            /**
                             * Called after SAX API sees the closing element.
                             */
                            @Override
                            public void endElement(String uri, String localName, String qName) throws SAXException {
                            }

                            /**
                             * Called after SAX API sees element content.
                             */
                            @Override
                            public void characters(char[] ch, int start, int length) throws SAXException {
                            }



                        };
                        // Parse the XML
                        saxParser.parse(new FileInputStream(new File(String.valueOf(directory)+"/"+crnFileName+"/"+"imsmanifest.xml")), defaultHandler);


                        // The helper pages sit in the root of directory and are shared by every
                        // module. Each is copied from a raw resource only when missing, so
                        // existing copies are never overwritten.
                        File apiFile = new File(String.valueOf(directory)+"/api.htm");
                        File api1484File = new File(String.valueOf(directory)+"/api_1484_11.htm");
                        File frame = new File(String.valueOf(directory)+"/frame.html");

                        try {
                            if(!frame.exists()) {
                                CopyRAWtoSDCard(frame, R.raw.frame);
                            }
                            if(!apiFile.exists()) {
                                CopyRAWtoSDCard(apiFile, R.raw.api);
                            }
                            if(!api1484File.exists()) {
                                CopyRAWtoSDCard(api1484File, R.raw.api_1484_11);
                            }


                        } catch (IOException e) {
                            e.getLocalizedMessage();

                        }
                    } catch (Exception ex) {
                        ex.getLocalizedMessage();
                    }

                } catch (net.lingala.zip4j.exception.ZipException zipException) {
                    zipException.getLocalizedMessage();
                    @SuppressWarnings("ConstantConditions") File removeFile = new File(String.valueOf(directory)+"/"+crnFileName);
                    if(removeFile.exists()) {
                        CommonFunctions.deleteDirectory(removeFile);
                    }
                    return 0;
                }
            } catch (OutOfMemoryError e) {
                e.getLocalizedMessage();

                Toast.makeText(getApplicationContext(),getResources().getString(R.string.no_storage),Toast.LENGTH_LONG).show();
                @SuppressWarnings("ConstantConditions") File removeFile = new File(String.valueOf(directory)+"/"+crnFileName);
                if(removeFile.exists()) {
                    CommonFunctions.deleteDirectory(removeFile);
                }
                return 0;
            }
            return 1;
        }

        @Override
        protected void onPostExecute(Integer res) {
            // 1 shows the player and loads it; 0 goes back to the parent screen.
            if(res==1){
                progressBar.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                setupWebView();
            }else {
                NavUtils.navigateUpFromSameTask(CoursePlayerActivity.this);
            }
        }
    }



    /**
     * Finds the downloaded zip for this module and starts extraction. The extension comes from the
     * last segment of modulePath: for ".../pack.zip" the name is "pack.zip", the extension is
     * ".zip" and the local file is files/Document/12_5.zip.
     */
    private void prepareCourse(){
        String name;
        int length;

        length = modulePath.length();
        name = modulePath.substring(modulePath.lastIndexOf("/") + 1, length);
        String[] parts = name.split("\\.");

        // The extension keeps its leading dot, so appending it to "12_5" forms the stored file
        // name directly.
        String extension = name.substring(name.lastIndexOf(".") );

        @SuppressWarnings("ConstantConditions") String fileName = courseID+"_"+moduleID+extension;
        crnFileName = courseID+"_"+moduleID;

        ContextWrapper cw = new ContextWrapper(CoursePlayerActivity.this);

        directory = cw.getFilesDir();
        directory = new File(directory, "Document");
        File myFile = new File(directory+"/"+fileName);

        // A missing file shows a toast and closes the activity; an invalid zip shows a toast and
        // goes up to the parent screen.
        if (myFile.exists()) {
            try {
                zipFile = new ZipFile(myFile);
                if(zipFile.isValidZipFile()) {
                    // Extraction runs on an AsyncTask, so setupWebView happens only from its
                    // onPostExecute.
                    new CoursePlayerActivity.ExtractZipFile().execute();
                }else {
                    Toast.makeText(this,getResources().getString(R.string.not_valid),Toast.LENGTH_SHORT).show();
                    NavUtils.navigateUpFromSameTask(CoursePlayerActivity.this);
                }
            }catch (Exception ignored){

            }
        }
        else{
            Toast.makeText(this,getResources().getString(R.string.noFile),Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Initialising WebView
     */
    private void setupWebView() {
        // With saved state, this branch only restores the WebView. The settings, JavaScript
        // bridge, URL handling and page load below run only on a fresh start.
        progressBar.setVisibility(View.GONE);
        @SuppressWarnings("UnusedAssignment") WebSettings mwebSettings = mWebView.getSettings();
        if(savedinst != null){
            mWebView.restoreState(savedinst);
        }else {
            mwebSettings = mWebView.getSettings();
            mwebSettings.setDomStorageEnabled(true);
            mwebSettings.setBuiltInZoomControls(true);
            // JavaScript plus file access from file URLs lets the local frame.html load and script
            // the extracted course files in the same folder.
            mwebSettings.setJavaScriptEnabled(true);
            mwebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            mwebSettings.setUseWideViewPort(true);
            mwebSettings.setLoadWithOverviewMode(true);
            mwebSettings.setPluginState(WebSettings.PluginState.ON);
            mwebSettings.setAllowFileAccess(true);
            mwebSettings.setAllowFileAccessFromFileURLs(true);
            mwebSettings.setAllowUniversalAccessFromFileURLs(true);
            mwebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            mwebSettings.setMediaPlaybackRequiresUserGesture(false);
            mwebSettings.setDisplayZoomControls(false);
            // Later calls override earlier ones: the cache mode in effect is LOAD_NO_CACHE, and
            // the wide viewport ends up off.
            mwebSettings.setCacheMode(WebSettings.LOAD_CACHE_ONLY);
            mwebSettings.setUseWideViewPort(false);
            mWebView.setWebChromeClient(new WebChromeClient());
            mwebSettings.setRenderPriority(WebSettings.RenderPriority.NORMAL);
            mwebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            mWebView.requestFocus(View.FOCUS_DOWN);
            // Inject JS object
            final CoursePlayerActivity.MyJavaScriptInterface myJavaScriptInterface = new CoursePlayerActivity.MyJavaScriptInterface(this);
            // Page scripts reach the MyJavaScriptInterface methods through this global name.
            mWebView.addJavascriptInterface(myJavaScriptInterface, "AndroidFunction");
            mWebView.setWebViewClient(new WebViewClient(){
                @Override
                public void onPageFinished(WebView view, String url) {

                }
                // Returning true stops the WebView from loading the URL and hands it to an
                // external ACTION_VIEW handler. Remote links ending in ".pdf" always go out this
                // way.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Check URL To See If It Ends With .pdf

                    if (url.endsWith(".pdf") && (url.startsWith("http://") || url.startsWith("https://"))){

                        // If It Does, Open PDF Outside The WebView
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

                        // Cancel Loading The URL In WebView
                        return true;
                    }

                    // For one specific organisation name, any link that is not an .html or .htm
                    // page also opens outside the player.
                    if (SessionStore.ORG_NAME.equalsIgnoreCase("malabar") && !url.endsWith(".html") && !url.endsWith(".htm")){
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        // Cancel Loading The URL In WebView
                        return true;
                    }

                    // Return False To Load URL in WebView
                    return false;
                }
            });
            String filePathURL = "";
            if(isOnLinePlay) {
                try{
                    URL baseURL = new URL(ServiceClass.BASE_URL);
                    filePathURL = baseURL.getProtocol()+"://"+ baseURL.getAuthority()+"/assets/courses/frame.html";
                }catch (Exception e){
                    e.getLocalizedMessage();
                }

                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Security-Policy","default-src 'self'; script-src 'self'; style-src 'self'; object-src 'none';");

                mWebView.loadUrl(filePathURL,headers);
            } else {
                // Offline, the frame loads from the root of directory, where ExtractZipFile copied
                // it.
                filePathURL = "file://" + directory + "/frame.html";

                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Security-Policy","default-src 'self'; script-src 'self'; style-src 'self'; object-src 'none';");

                mWebView.loadUrl(filePathURL,headers);
            }
        }
    }

    /**
     * Opens Link in the browser when playing online, otherwise in pdfOpenerDialog
     *
     * @param link
     */
    private void openPDF(String link) {

        // Online, the link argument is not used. The last path segment of multiLangContentFile
        // (when non-empty) or of modulePathOnline is cut from the end of modulePathOnline to get
        // its folder, and BASE_URL is put in front; for example "assets/courses/c1/index.html"
        // gives BASE_URL + "assets/courses/c1/".
        if(isOnLinePlay) {
            String[] parts;
            if(multiLangContentFile!=null && !multiLangContentFile.equalsIgnoreCase("")) {
                parts = multiLangContentFile.split("/");
            }
            else
                parts = modulePathOnline.split("/");

            String fileName = parts[parts.length - 1];
            String filePathURL = ServiceClass.BASE_URL + modulePathOnline.substring(0, modulePathOnline.length() - fileName.length());

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(filePathURL));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The intent is first tied to one browser package. If starting it throws, the package
            // is cleared so any app that can view the URL may handle it.
            intent.setPackage("com.android.chrome");

            try {
                startActivity(intent);
            } catch (Exception ex) {
                // Chrome browser presumably not installed so allow user to choose instead
                intent.setPackage(null);
                startActivity(intent);
            }
        } else {
            // Offline, the local file directory/crnFileName/link is shown in a dialog that cannot
            // be cancelled; directory and crnFileName are recomputed here so this path does not
            // depend on prepareCourse.
            crnFileName = courseID+"_"+moduleID;
            ContextWrapper cw = new ContextWrapper(CoursePlayerActivity.this);
            directory = cw.getFilesDir();
            directory = new File(directory, "Document");
            File file = new File(directory+"/"+crnFileName+"/"+link);
            try {
                pdfOpenerDialog = new PDFOpenerDialog(CoursePlayerActivity.this, file.toString());
                pdfOpenerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                pdfOpenerDialog.setCancelable(false);
                pdfOpenerDialog.setCanceledOnTouchOutside(false);
                pdfOpenerDialog.show();
            }catch (Exception ignored){

            }
        }
    }

    /**
     * Asks the user to confirm leaving the module. On confirmation the
     * SCORM Data or the completion status is sent to the server
     */
    @Override
    public void onBackPressed() {

        final ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(true);
        modelAlertDialog.setInfo(true);
        modelAlertDialog.setAlertTitle("");
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.exitModule));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(true);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.yes));
        modelAlertDialog.setTextNegativeBtn(getResources().getString(R.string.no));
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(CoursePlayerActivity.this,modelAlertDialog);
        customAlertDialog.getWindow().setLayout(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);


        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                // For SCORM content while connected, the send starts and its callback closes the
                // player once it finishes.
                if (Connectivity.isConnected(CoursePlayerActivity.this)) {
                    if(contentType.equalsIgnoreCase("SCORM")){
                        sendSCORMData("back");
                    }
                }

                // nonSCORM content waits for the completion call to close. Every other type stores
                // its collected values as unsent and exits at once, without waiting for a send
                // started above.
                if(contentType.equalsIgnoreCase("nonSCORM")) {
                    sendCompletion("back");
                }else {
                    customAlertDialog.dismiss();
                    for( ModelBookmarkingData m :modelBookmarkingDataArrayList) {
                        CourseValues cv = new CourseValues();
                        cv.setIsSent(0);
                        cv.setCourseID( courseID);
                        cv.setModuleID( moduleID);
                        cv.setOrgID(SessionStore.ORG_NAME);
                        cv.setUserID(SessionStore.USER_ID);
                        cv.setVarName(m.getVarName());
                        cv.setVarValue(m.getVarValue());
                        crudOperationsCourse.updateCourseVar(cv);
                    }

                    exitFromCourse();
                }


            }
        });


        // Declining only dismisses the dialog; tapping outside it also cancels it.
        customAlertDialog.setOnNegativeButtonClickListener(new CustomAlertDialog.OnNegativeButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
            }
        });
        customAlertDialog.show();

    }

    @Override
    protected void onPause(){
        super.onPause();
        // Each pause pushes the collected values (with the blocking dialog) or the completion
        // status. The "pause" status keeps the player open, and at most one branch runs because
        // the two type strings differ.
        if(contentType.equalsIgnoreCase("SCORM")){
            sendSCORMData("pause");
        }

        if(contentType.equalsIgnoreCase("nonSCORM")) {
            sendCompletion("pause");
        }

    }

    /**
     * Copies a raw resource into the given file in 1 KB chunks. The loop ends when read returns -1
     * at the end of the stream, and the finally block closes both streams even when a write
     * throws.
     */
    private void CopyRAWtoSDCard(File myFile, int id) throws IOException {
        InputStream in = getResources().openRawResource(id);
        FileOutputStream out = new FileOutputStream(myFile);
        byte[] buff = new byte[1024];
        int read = 0;
        try {
            while ((read = in.read(buff)) > 0) {
                out.write(buff, 0, read);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    /**
     * Answers the cmi.core.student_id request in getData.
     */
    private String getStudentID(){
        return SessionStore.USER_ID;
    }
    /**
     * Answers the cmi.core.student_name request in getData.
     */
    private String getStudentName(){
        return SessionStore.modelUserDetails.getUserName();
    }

    public class MyJavaScriptInterface
    {
        Context mContext;

        MyJavaScriptInterface(Context c)
        {
            mContext = c;
        }

        /**
         * The student name and ID come from the session. Other names come from the server map
         * while connected, or "" when that map lacks the key; offline they are read from the local
         * database.
         */
        @JavascriptInterface
        public String getData(String support)
        {
            if(support.equalsIgnoreCase("cmi.core.student_name")){
                return getStudentName();
            }else if(support.equalsIgnoreCase("cmi.core.student_id")){
                return getStudentID();
            }else if(Connectivity.isConnected(CoursePlayerActivity.this)) {
                if (latestSCORMData.containsKey(support))
                    return latestSCORMData.get(support);
                else
                    return "";
            } else {
                return crudOperationsCourse.getValueByVarName(SessionStore.USER_ID,SessionStore.ORG_NAME,courseID,moduleID,support);
            }
        }
        @JavascriptInterface
        public String getEmployeeDetails()
        {
            // Returns a fixed marker string to the page.
            return "NewAPI";
        }
        @JavascriptInterface
        public void setData(String msg, String value) {
            // Values of "failed" or "fail" are only logged; they are stored like any other value.
            if (value.equalsIgnoreCase("failed") || value.equalsIgnoreCase("fail")) {
                LogPrint.e("TAG", "Data");
            }

            ModelBookmarkingData modelBookmarkingData;
            try {
                modelBookmarkingData = new ModelBookmarkingData(msg, value, courseID, moduleID);
            }catch (Exception e){
                e.getLocalizedMessage();
                modelBookmarkingData = null;
            }
            // A matching name (compared without case) is updated in place; removing and re-adding
            // at index i keeps list order. For example, two writes of lesson_location, "3" then
            // "5", leave one entry holding "5". New names are appended.
            if (modelBookmarkingDataArrayList.size() > 0){
                boolean isAvail = false;
                for(int i= 0 ; i<modelBookmarkingDataArrayList.size();i++){
                    ModelBookmarkingData m = modelBookmarkingDataArrayList.get(i);
                    if(m.getVarName().equalsIgnoreCase(modelBookmarkingData.getVarName())){
                        m.setVarValue(modelBookmarkingData.getVarValue());
                        m.setCourseId(courseID);
                        m.setModuleId(moduleID);
                        modelBookmarkingDataArrayList.remove(i);
                        modelBookmarkingDataArrayList.add(i,m);
                        isAvail = true;
                    }
                }

                if(!isAvail){
                    modelBookmarkingDataArrayList.add(modelBookmarkingData);
                }
            }else {
                modelBookmarkingDataArrayList.add(modelBookmarkingData);
            }

            String enrolledOn = CommonFunctions.getDateFromMilli(Calendar.getInstance().getTimeInMillis(),"yyyy-MM-dd hh:mm:ss");
            try {
                CourseValues courseValues = new CourseValues(SessionStore.USER_ID,SessionStore.ORG_NAME, courseID, moduleID, msg, value,0,enrolledOn);
                if(crudOperationsCourse.isCourseValueExist(courseValues))
                    crudOperationsCourse.updateCourseVar(courseValues);
                else
                    crudOperationsCourse.insertCourseVar(courseValues);
            }catch (Exception e){
                e.getLocalizedMessage();
            }
        }

        @JavascriptInterface
        public void QuitGame()
        {
            // Posted to the UI thread because the exit dialog must be built there; the page's quit
            // goes through the same confirmation as the back key.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onBackPressed();
                }
            });
        }

        @JavascriptInterface
        public String getFileName()
        {
            // Online, returns the part after "assets/courses/" of multiLangContentFile (when
            // non-null) or of modulePathOnline: ".../assets/courses/c1/index.html" gives
            // "c1/index.html". When the marker is absent, split returns the whole string.
            if(isOnLinePlay){
                String[] parts;
                if(multiLangContentFile!=null) {
                    parts = multiLangContentFile.split("assets/courses/");
                }
                else
                    parts = modulePathOnline.split("assets/courses/");

                if(parts.length>1)
                    return parts[1];
                else
                    return parts[parts.length-1];
            }else {
                // Offline, returns a path relative to directory, where frame.html sits: for
                // example "12_5/index.html".
                return (crnFileName + "/" + mainhref);
            }
        }

        @JavascriptInterface
        public void openLink(final String link)
        {
            // openPDF starts activities or shows a dialog, so it is run on the UI thread rather
            // than on the bridge thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    openPDF(link);
                }
            });
        }
    }
}
