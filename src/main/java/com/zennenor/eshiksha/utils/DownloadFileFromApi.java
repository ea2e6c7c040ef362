/*
 * Downloads one course module's file from the server with Retrofit, streams it to a local path on
 * a background AsyncTask, and on success records the course, section, module and user assignment
 * in the offline database through CRUDOperationsCourse. Building an instance marks the module as
 * downloading in the shared StaticValues.downloadingFiles map. The caller then invokes
 * downloadFile or downloadFileOnline, whose Retrofit callback starts the matching task. That
 * task's copy routine sets outcome flags and a progress counter, and its onPostExecute reads them.
 * Both paths end by clearing the module's downloading flag and sending a package-local broadcast,
 * and a run that never reached the final progress marker is rolled back through deleteCourse.
 */
package com.zennenor.eshiksha.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Pair;
import android.widget.Toast;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelCourseDetails;
import com.zennenor.eshiksha.model.ModelCourseModules;
import com.zennenor.eshiksha.model.ModelSection;
import com.zennenor.eshiksha.offline.databasefunctions.CRUDOperationsCourse;
import com.zennenor.eshiksha.offline.models.CourseInfo;
import com.zennenor.eshiksha.offline.models.CourseUserAssignment;
import com.zennenor.eshiksha.offline.models.ModuleInfo;
import com.zennenor.eshiksha.offline.models.SectionInfo;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.ServiceClass;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The outcome flags and progress counter below are set during a run and nothing in this class
 * resets them, so one instance covers one download.
 */
public class DownloadFileFromApi {
    String TAG = "DOWNLOAD_FILE";
    /**
     * Shared by two dialogs in turn: downloadFile assigns a wait dialog, then the task's
     * onPreExecute replaces it with its own, so each dismiss acts on whichever dialog was assigned
     * last.
     */
    private ProgressDialog pDialog;
    Context mContext;
    private APIInterface downloadAPIService;
    private String access_token;
    /**
     * Outcome flags start in the success state, so a copy that raises nothing to the outer
     * handlers counts as success; they are written on the worker thread and read in onPostExecute.
     */
    private boolean isFileFound = true;
    private boolean anotherError = false;
    private boolean isMemAvail = true;
    String filePath;
    private ModelSection modelSection;
    ModelCourseModules modelCourseModules;
    private ModelCourseDetails modelCourseDetails;
    private int contentSize = 0;
    /**
     * Holds the first element of the latest progress pair: the running byte count while streaming,
     * then 100 once the end-of-stream marker arrives; onPostExecute treats exactly 100 as a
     * finished download.
     */
    private int downloadFileSize = 0;
    int courseID;
    private String type;
    CRUDOperationsCourse crudOperationsCourse;

    private int NOTIFICATION_ID;

    /**
     * Calls getModuleId on modelCourseModules, so that argument must be non-null; the section may
     * be null, in which case the module is stored with section ID 0.
     */
    public DownloadFileFromApi(Context context, String filePath, ModelSection modelSection,
                               ModelCourseModules modelCourseModules, ModelCourseDetails modelCourseDetails,
                               int courseId, String type) {

        mContext = context;
        this.filePath = filePath;
        this.modelSection = modelSection;
        this.modelCourseModules = modelCourseModules;
        this.modelCourseDetails = modelCourseDetails;
        this.courseID = courseId;
        this.type = type;
        this.crudOperationsCourse = new CRUDOperationsCourse(context);
        Random r = new Random();
        NOTIFICATION_ID = r.nextInt() + 999;

        // The shared map is created on first use; this entry is set to true for the module ID, and
        // the completion, cancel and failure paths set it back to false.
        if(StaticValues.downloadingFiles == null){
            HashMap<Integer, Boolean> files = new HashMap<>();
            files.put(modelCourseModules.getModuleId(), true);
            StaticValues.downloadingFiles = files;
        }else {
            StaticValues.downloadingFiles.put(modelCourseModules.getModuleId(), true);
        }
    }

    /**
     * Cancellable variant: takes the response body as its single parameter and shows a percentage
     * dialog driven by (bytesSoFar, totalBytes) pairs.
     */
    private class DownloadZipFileTask extends AsyncTask<ResponseBody, Pair<Integer, Long>, String> {

        @Override
        protected String doInBackground(ResponseBody... urls) {
            // Runs on the worker thread and always returns null; the outcome reaches onPostExecute
            // only through the instance flags and downloadFileSize.
            saveToDirectory(urls[0]);
            return null;
        }

        /**
         * Runs on the main thread once doInBackground returns, and is skipped when the task was
         * cancelled (onCancelled runs instead).
         */
        protected void onPostExecute(String result) {
            try {
                // Dismissing can throw when the dialog's window is gone, so the error is only
                // logged and the rest of the completion still runs.
                pDialog.dismiss();
            } catch (Exception ex) {
                LogPrint.e("ex", ex.getMessage());
            }

            // When the copy loop itself fails, the inner handler in saveToDirectory leaves these
            // flags untouched, so the records below are still written and then removed by the
            // rollback further down because downloadFileSize never reached 100.
            if (isFileFound == true && anotherError == false && isMemAvail == true) {

                CourseInfo courseDetails = new CourseInfo();
                courseDetails.setCourseID(modelCourseDetails.getCourseId());
                courseDetails.setCourseCode(modelCourseDetails.getCourseCode());
                courseDetails.setCourseTitle(modelCourseDetails.getCourseTitle());
                courseDetails.setLanguage(modelCourseDetails.getLanguage());
                courseDetails.setCourseType(modelCourseDetails.getCourseType());
                courseDetails.setCourseDescription(modelCourseDetails.getDescription());
                courseDetails.setCourseImage(modelCourseDetails.getThumbnailPath());
                // Each record is upserted: update if a row with that ID exists, insert otherwise,
                // so downloading another module of the same course refreshes the course row
                // instead of duplicating it.
                if (crudOperationsCourse.isCourseExist(courseDetails.getCourseID())) {
                    crudOperationsCourse.updateCourse(courseDetails);
                } else {
                    crudOperationsCourse.insertCourse(courseDetails);
                }

                // Stays 0 when the module has no section; that 0 is then stored as the module's
                // section ID.
                int sectionID = 0;
                if (modelSection != null) {
                    SectionInfo sectionDetails = new SectionInfo();
                    sectionDetails.setSectionID(modelSection.getSectionId());
                    sectionDetails.setCourseID(modelCourseDetails.getCourseId());
                    sectionDetails.setSectionName(modelSection.getSectionTitle());
                    sectionID = sectionDetails.getSectionID();
                    if (crudOperationsCourse.isSectionExist(sectionDetails.getSectionID())) {
                        crudOperationsCourse.updateSection(sectionDetails);
                    } else {
                        crudOperationsCourse.insertSection(sectionDetails);
                    }
                }

                ModuleInfo moduleDetails = new ModuleInfo();
                moduleDetails.setModuleID(modelCourseModules.getModuleId());
                moduleDetails.setCourseID(modelCourseDetails.getCourseId());
                moduleDetails.setSectionID(sectionID);
                moduleDetails.setModuleTitle(modelCourseModules.getModuleName());
                moduleDetails.setModuleDescription(modelCourseModules.getDescription());
                moduleDetails.setContentType(modelCourseModules.getModuleType());
                // getZipPath must be non-null here; a non-empty zip path is preferred as the
                // remote content path, falling back to the plain path.
                if(modelCourseModules.getZipPath().length() > 0){
                    moduleDetails.setContentPath(modelCourseModules.getZipPath());
                }else{
                    moduleDetails.setContentPath(modelCourseModules.getPath());
                }
                moduleDetails.setContentSize(contentSize);
                // The local path is the same filePath that saveToDirectory wrote to.
                moduleDetails.setContentLocalPath(filePath);
                if (crudOperationsCourse.isModuleExist(moduleDetails.getModuleID())) {
                    crudOperationsCourse.updateModule(moduleDetails);
                } else {
                    crudOperationsCourse.insertModule(moduleDetails);
                }

                CourseUserAssignment userAssignmentDetails = new CourseUserAssignment();
                userAssignmentDetails.setCourseID(modelCourseDetails.getCourseId());
                userAssignmentDetails.setUserID(SessionStore.USER_ID);
                userAssignmentDetails.setOrgID(SessionStore.ORG_NAME);
                // The assignment is only inserted, never updated, and only when no row matches
                // this course, user ID and organisation.
                if (!crudOperationsCourse.isCourseAssignmentExist(userAssignmentDetails)) {
                    crudOperationsCourse.insertCourseAssignment(userAssignmentDetails);
                }

            } else if (isFileFound == false) {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.error404), Toast.LENGTH_SHORT).show();
            } else if (anotherError == true) {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.downloading_error), Toast.LENGTH_SHORT).show();
            } else if (isMemAvail == false) {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.no_storage), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.downloading_error), Toast.LENGTH_SHORT).show();
            }

            // Clearing the flag before the broadcast lets receivers that read downloadingFiles see
            // the module as idle; setPackage keeps the broadcast inside this app.
            StaticValues.downloadingFiles.put(modelCourseModules.getModuleId(), false);
            Intent intent = new Intent("download_file_refresh");
            intent.setPackage(mContext.getPackageName());
            mContext.sendBroadcast(intent);

            try {
                String resultMsg = "";
                // Example: a 5000-byte body ends with progress 5000, then the (100, 100) marker
                // sets downloadFileSize to 100 and nothing is deleted; a copy that stopped at 3000
                // bytes leaves 3000 and triggers deleteCourse.
                if(downloadFileSize == 100){
                    resultMsg = "";
                }else{
                    resultMsg = deleteCourse(modelCourseModules);
                }

                // deleteCourse returns "deleted" only after removing the files and database rows,
                // so the retry toast shows only when the rollback actually completed.
                if(resultMsg.equalsIgnoreCase("deleted")){
                    Toast.makeText(mContext, "Downloading fail please try again", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception ex) {

            }
        }

        /**
         * Pairs whose total is zero or negative are ignored: the (-1, -1) error marker and an
         * unknown content length of -1, so neither moves the dialog or downloadFileSize.
         */
        protected void onProgressUpdate(Pair<Integer, Long>... progress) {

            if (progress[0].second > 0) {
                // The division is done in double before the cast, so large byte counts don't
                // overflow: 2048 of 8192 bytes gives 2048 * 100 / 8192 = 25.
                int currentProgress = (int) ((double) progress[0].first * 100 / (double)
                        progress[0].second);
                pDialog.setProgress(currentProgress);
                downloadFileSize = progress[0].first;
            }

        }

        /**
         * publishProgress is protected in AsyncTask, so this wrapper lets saveToDirectory, running
         * on the worker thread, post updates to onProgressUpdate on the main thread.
         */
        public void doProgress(Pair<Integer, Long> progressDetails) {
            publishProgress(progressDetails);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            try {
                deleteCourse(modelCourseModules);
            } catch (Exception ex) {

            }
            StaticValues.downloadingFiles.put(modelCourseModules.getModuleId(), false);
            Intent intent = new Intent("download_file_refresh");
            intent.setPackage(mContext.getPackageName());
            mContext.sendBroadcast(intent);

            if (StaticValues.downloadingFiles == null) {
                HashMap<Integer, Boolean> files = new HashMap<>();
                files.put(modelCourseModules.getModuleId(), false);
                StaticValues.downloadingFiles = files;
            } else {
                StaticValues.downloadingFiles.put(modelCourseModules.getModuleId(), false);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Replaces the wait dialog (already dismissed in onResponse) with a horizontal 0–100
            // bar; setCancelable(false) stops back presses and outside touches from dismissing it.
            pDialog = new ProgressDialog(mContext);
            pDialog.setMessage(mContext.getResources().getString(R.string.downloadMsg));
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setCancelable(false);
            pDialog.setButton(DialogInterface.BUTTON_NEUTRAL, mContext.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // cancel(true) also interrupts the worker thread, and the task then completes
                    // through onCancelled rather than onPostExecute.
                    cancel(true);
                }
            });
            pDialog.show();
        }
    }

    /**
     * Same flow as DownloadZipFileTask, but with a wait dialog that has no Cancel button, a
     * different toast text on rollback, and the "download_file_refresh_online" action after a
     * normal finish.
     */
    private class DownloadZipFileTaskONline extends AsyncTask<ResponseBody, Pair<Integer, Long>, String> {

        @Override
        protected String doInBackground(ResponseBody... urls) {
            saveToDirectoryOnline(urls[0]);
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                pDialog.dismiss();
            } catch (Exception ex) {
                LogPrint.e("ex", ex.getMessage());
            }

            // Same success test and upserts as the cancellable task; the inner copy failure again
            // passes this test and is undone by the rollback below.
            if (isFileFound == true && anotherError == false && isMemAvail == true) {

                CourseInfo courseDetails = new CourseInfo();
                courseDetails.setCourseID(modelCourseDetails.getCourseId());
                courseDetails.setCourseCode(modelCourseDetails.getCourseCode());
                courseDetails.setCourseTitle(modelCourseDetails.getCourseTitle());
                courseDetails.setLanguage(modelCourseDetails.getLanguage());
                courseDetails.setCourseType(modelCourseDetails.getCourseType());
                courseDetails.setCourseDescription(modelCourseDetails.getDescription());
                courseDetails.setCourseImage(modelCourseDetails.getThumbnailPath());
                if (crudOperationsCourse.isCourseExist(courseDetails.getCourseID())) {
                    crudOperationsCourse.updateCourse(courseDetails);
                } else {
                    crudOperationsCourse.insertCourse(courseDetails);
                }

                int sectionID = 0;
                if (modelSection != null) {
                    SectionInfo sectionDetails = new SectionInfo();
                    sectionDetails.setSectionID(modelSection.getSectionId());
                    sectionDetails.setCourseID(modelCourseDetails.getCourseId());
                    sectionDetails.setSectionName(modelSection.getSectionTitle());
                    sectionID = sectionDetails.getSectionID();
                    if (crudOperationsCourse.isSectionExist(sectionDetails.getSectionID())) {
                        crudOperationsCourse.updateSection(sectionDetails);
                    } else {
                        crudOperationsCourse.insertSection(sectionDetails);
                    }
                }

                ModuleInfo moduleDetails = new ModuleInfo();
                moduleDetails.setModuleID(modelCourseModules.getModuleId());
                moduleDetails.setCourseID(modelCourseDetails.getCourseId());
                moduleDetails.setSectionID(sectionID);
                moduleDetails.setModuleTitle(modelCourseModules.getModuleName());
                moduleDetails.setModuleDescription(modelCourseModules.getDescription());
                moduleDetails.setContentType(modelCourseModules.getModuleType());
                if(modelCourseModules.getZipPath().length() > 0){
                    moduleDetails.setContentPath(modelCourseModules.getZipPath());
                }else{
                    moduleDetails.setContentPath(modelCourseModules.getPath());
                }
                moduleDetails.setContentSize(contentSize);
                moduleDetails.setContentLocalPath(filePath);
                if (crudOperationsCourse.isModuleExist(moduleDetails.getModuleID())) {
                    crudOperationsCourse.updateModule(moduleDetails);
                } else {
                    crudOperationsCourse.insertModule(moduleDetails);
                }

                CourseUserAssignment userAssignmentDetails = new CourseUserAssignment();
                userAssignmentDetails.setCourseID(modelCourseDetails.getCourseId());
                userAssignmentDetails.setUserID(SessionStore.USER_ID);
                userAssignmentDetails.setOrgID(SessionStore.ORG_NAME);
                if (!crudOperationsCourse.isCourseAssignmentExist(userAssignmentDetails)) {
                    crudOperationsCourse.insertCourseAssignment(userAssignmentDetails);
                }

            } else if (isFileFound == false) {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.error404), Toast.LENGTH_SHORT).show();
            } else if (anotherError == true) {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.downloading_error), Toast.LENGTH_SHORT).show();
            } else if (isMemAvail == false) {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.no_storage), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.downloading_error), Toast.LENGTH_SHORT).show();
            }

            StaticValues.downloadingFiles.put(modelCourseModules.getModuleId(), false);
            // Normal completion uses the online refresh action, while onCancelled below sends
            // "download_file_refresh".
            Intent intent = new Intent("download_file_refresh_online");
            intent.setPackage(mContext.getPackageName());
            mContext.sendBroadcast(intent);

            try {
                String resultMsg = "";
                // The same completion rule applies: only the (100, 100) end marker sets
                // downloadFileSize to exactly 100 and skips the rollback.
                if(downloadFileSize == 100){
                    resultMsg = "";
                }else{
                    resultMsg = deleteCourse(modelCourseModules);
                }

                if(resultMsg.equalsIgnoreCase("deleted")){
                    Toast.makeText(mContext, "Please try again", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception ex) {

            }
        }

        protected void onProgressUpdate(Pair<Integer, Long>... progress) {

            // setProgress is still called on this wait dialog, which was not set up with a
            // horizontal bar or maximum.
            if (progress[0].second > 0) {
                int currentProgress = (int) ((double) progress[0].first * 100 / (double)
                        progress[0].second);
                pDialog.setProgress(currentProgress);
                downloadFileSize = progress[0].first;
            }

        }

        public void doProgress(Pair<Integer, Long> progressDetails) {
            publishProgress(progressDetails);
        }

        @Override
        protected void onCancelled() {
            // No button in this task's dialog calls cancel, so this handler runs only when cancel
            // is invoked on the task from elsewhere.
            super.onCancelled();
            try {
                deleteCourse(modelCourseModules);
            } catch (Exception ex) {

            }
            StaticValues.downloadingFiles.put(modelCourseModules.getModuleId(), false);
            Intent intent = new Intent("download_file_refresh");
            intent.setPackage(mContext.getPackageName());
            mContext.sendBroadcast(intent);

            if (StaticValues.downloadingFiles == null) {
                HashMap<Integer, Boolean> files = new HashMap<>();
                files.put(modelCourseModules.getModuleId(), false);
                StaticValues.downloadingFiles = files;
            } else {
                StaticValues.downloadingFiles.put(modelCourseModules.getModuleId(), false);
            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Because the dialog is not cancellable and has no button, the user cannot stop this
            // download from the dialog.
            pDialog = new ProgressDialog(mContext);
            pDialog.setMessage(mContext.getResources().getString(R.string.please_wait));
            pDialog.setCancelable(false);
            pDialog.show();
        }
    }

    /**
     * Copies the body to filePath in 4096-byte chunks, posting progress after each write. I/O
     * errors inside the copy are handled by the inner catch and only post the (-1, -1) marker,
     * leaving the flags untouched. The outer handlers see only exceptions from the close calls in
     * finally and unchecked exceptions, and each of them sets all three flags, so exactly one
     * failure reason reaches onPostExecute.
     */
    private void saveToDirectory(ResponseBody body) {
        try {
            InputStream bufferedInputStream = null;
            OutputStream fileOutputStream = null;
            try {

                bufferedInputStream = body.byteStream();
                // Creates or truncates the file; if the path can't be opened, the
                // FileNotFoundException is caught by the inner IOException handler, not the outer
                // FileNotFoundException one.
                fileOutputStream = new FileOutputStream(this.filePath);

                byte data[] = new byte[4096];
                // OkHttp reports -1 when the length is unknown, in which case onProgressUpdate
                // skips every in-loop update.
                long fileSize = body.contentLength();

                LogPrint.d(TAG, "File Size=" + fileSize);
                int count;
                int progress = 0;
                while ((count = bufferedInputStream.read(data)) != -1) {
                    // Running total of bytes written, published with the total: for an 8192-byte
                    // body read in two full chunks the pairs are (4096, 8192) then (8192, 8192).
                    progress += count;
                    fileOutputStream.write(data, 0, count);
                    downloadZipFileTask.doProgress(new Pair<>(progress, fileSize));
                    LogPrint.d(TAG, "Progress: " + progress + "/" + fileSize + " >>>> " + (float) progress / fileSize);
                }
                fileOutputStream.flush();
                // End marker: (100, 100) drives the bar to 100% and sets downloadFileSize to 100,
                // which onPostExecute reads as a finished download.
                downloadZipFileTask.doProgress(new Pair<>(100, 100L));
            } catch (IOException io) {
                io.getLocalizedMessage();
                // The (-1, -1) marker is ignored by onProgressUpdate, so downloadFileSize keeps
                // its last byte count and onPostExecute rolls the download back.
                downloadZipFileTask.doProgress(new Pair<>(-1, -1L));
                LogPrint.d(TAG, "Failed to save the file!");
            } finally {
                // Streams are closed in finally even after an error; an IOException thrown by
                // close is not caught here and goes to the outer handlers.
                if (bufferedInputStream != null) {
                    bufferedInputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            }
        } catch (FileNotFoundException e) {
            isFileFound = false;
            anotherError = false;
            isMemAvail = true;
            LogPrint.d("Error", e.toString());
        } catch (IOException e) {
            isFileFound = true;
            anotherError = false;
            // Disk-full errors are recognised by the errno name ENOSPC in the exception text,
            // which sets isMemAvail to false so onPostExecute shows the no-storage message.
            if (e.toString().contains("ENOSPC")) {
                isMemAvail = false;
            } else {
                isMemAvail = true;
            }

            LogPrint.d("Error", e.toString());
        } catch (Exception e) {
            // Unchecked exceptions pass the inner IOException handler, for example a
            // NullPointerException when the body is null, and land here as a generic download
            // error.
            isFileFound = true;
            anotherError = true;
            isMemAvail = true;
            LogPrint.d("Error", e.toString());
        }
    }

    /**
     * Same copy and error handling as saveToDirectory, but progress is posted to the online task.
     */
    private void saveToDirectoryOnline(ResponseBody body) {
        try {
            InputStream bufferedInputStream = null;
            OutputStream fileOutputStream = null;
            try {

                bufferedInputStream = body.byteStream();
                fileOutputStream = new FileOutputStream(this.filePath);

                byte data[] = new byte[4096];
                long fileSize = body.contentLength();

                LogPrint.d(TAG, "File Size=" + fileSize);
                int count;
                int progress = 0;
                while ((count = bufferedInputStream.read(data)) != -1) {
                    progress += count;
                    fileOutputStream.write(data, 0, count);
                    // downloadZipFileTaskONline is assigned in onResponse before execute is
                    // called, so it is set by the time this worker-thread loop runs.
                    downloadZipFileTaskONline.doProgress(new Pair<>(progress, fileSize));
                    LogPrint.d(TAG, "Progress: " + progress + "/" + fileSize + " >>>> " + (float) progress / fileSize);
                }
                fileOutputStream.flush();
                downloadZipFileTaskONline.doProgress(new Pair<>(100, 100L));
            } catch (IOException io) {
                io.getLocalizedMessage();
                downloadZipFileTaskONline.doProgress(new Pair<>(-1, -1L));
                LogPrint.d(TAG, "Failed to save the file!");
            } finally {
                if (bufferedInputStream != null) {
                    bufferedInputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            }
        } catch (FileNotFoundException e) {
            isFileFound = false;
            anotherError = false;
            isMemAvail = true;
            LogPrint.d("Error", e.toString());
        } catch (IOException e) {
            isFileFound = true;
            anotherError = false;
            if (e.toString().contains("ENOSPC")) {
                isMemAvail = false;
            } else {
                isMemAvail = true;
            }

            LogPrint.d("Error", e.toString());
        } catch (Exception e) {
            isFileFound = true;
            anotherError = true;
            isMemAvail = true;
            LogPrint.d("Error", e.toString());
        }
    }

    /**
     * Assigned in downloadFile's onResponse before execute, so saveToDirectory can reach the
     * running task through it.
     */
    DownloadZipFileTask downloadZipFileTask;

    /**
     * Requires SessionStore.modelLoginResponse to be set. It shows a wait dialog while the request
     * is in flight, and the response then either starts the cancellable task or clears the
     * module's downloading flag.
     */
    public void downloadFile() {
        pDialog = new ProgressDialog(mContext);
        pDialog.setMessage(mContext.getResources().getString(R.string.please_wait));
        pDialog.setCancelable(false);
        pDialog.show();
        downloadAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        // The header value joins token type and token with one space: type "Bearer" with token
        // "xyz" gives "Bearer xyz".
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", access_token);
        Call<ResponseBody> call;
        call = downloadAPIService.downloadFileByUrl(header, courseID, modelCourseModules.getModuleId());

        // Retrofit on Android delivers these callbacks on the main thread, which is where
        // AsyncTask.execute and the dialog calls must run.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The wait dialog is dismissed before the task's onPreExecute replaces pDialog
                // with the progress dialog.
                pDialog.dismiss();
                if (response.isSuccessful()) {
                    LogPrint.d(TAG, "Got the body for the file");
                    downloadZipFileTask = new DownloadZipFileTask();
                    downloadZipFileTask.execute(response.body());
                } else {
                    // A non-2xx response starts no task; only the downloading flag is cleared and
                    // the error body logged.
                    if(StaticValues.downloadingFiles == null){
                        HashMap<Integer, Boolean> files = new HashMap<>();
                        files.put(modelCourseModules.getModuleId(), false);
                        StaticValues.downloadingFiles = files;
                    }else {
                        StaticValues.downloadingFiles.put(modelCourseModules.getModuleId(), false);
                    }

                    LogPrint.d(TAG, "Connection failed " + response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                // Network or conversion failures end here: the user sees the download-error toast,
                // the wait dialog closes and the module is marked idle.
                LogPrint.e(TAG, e.getMessage());
                Exception exception = (Exception) e;
                Toast.makeText(mContext, mContext.getResources().getString(R.string.downloading_error), Toast.LENGTH_SHORT).show();
                pDialog.dismiss();

                if(StaticValues.downloadingFiles == null){
                    HashMap<Integer, Boolean> files = new HashMap<>();
                    files.put(modelCourseModules.getModuleId(), false);
                    StaticValues.downloadingFiles = files;
                }else {
                    StaticValues.downloadingFiles.put(modelCourseModules.getModuleId(), false);
                }

            }
        });
    }

    /**
     * Sends the same request with the same header as downloadFile, but a successful response
     * starts DownloadZipFileTaskONline.
     */
    public void downloadFileOnline() {
        pDialog = new ProgressDialog(mContext);
        pDialog.setMessage(mContext.getResources().getString(R.string.please_wait));
        pDialog.setCancelable(false);
        pDialog.show();
        downloadAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", access_token);
        Call<ResponseBody> call;
        call = downloadAPIService.downloadFileByUrl(header, courseID, modelCourseModules.getModuleId());

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                pDialog.dismiss();
                if (response.isSuccessful()) {
                    LogPrint.d(TAG, "Got the body for the file");
                    downloadZipFileTaskONline = new DownloadZipFileTaskONline();
                    downloadZipFileTaskONline.execute(response.body());
                } else {
                    if(StaticValues.downloadingFiles == null){
                        HashMap<Integer, Boolean> files = new HashMap<>();
                        files.put(modelCourseModules.getModuleId(), false);
                        StaticValues.downloadingFiles = files;
                    }else {
                        StaticValues.downloadingFiles.put(modelCourseModules.getModuleId(), false);
                    }

                    LogPrint.d(TAG, "Connection failed " + response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                e.getLocalizedMessage();
                LogPrint.e(TAG, e.getMessage());
                Exception exception = (Exception) e;
                Toast.makeText(mContext, mContext.getResources().getString(R.string.downloading_error), Toast.LENGTH_SHORT).show();
                pDialog.dismiss();

                if(StaticValues.downloadingFiles == null){
                    HashMap<Integer, Boolean> files = new HashMap<>();
                    files.put(modelCourseModules.getModuleId(), false);
                    StaticValues.downloadingFiles = files;
                }else {
                    StaticValues.downloadingFiles.put(modelCourseModules.getModuleId(), false);
                }

            }
        });
    }

    /**
     * Assigned in downloadFileOnline's onResponse; saveToDirectoryOnline posts progress through
     * it.
     */
    DownloadZipFileTaskONline downloadZipFileTaskONline;

    /**
     * Removes a module's local copy and database rows and returns "deleted" only when every step
     * succeeds. Any exception returns an empty string, and a failure before the last database call
     * leaves those rows in place. The zip path is used when non-empty, so getZipPath must be
     * non-null.
     */
    private String deleteCourse(ModelCourseModules modelDeleteCourse) {
        String result = "";
        try {
            boolean hasZip = modelDeleteCourse.getZipPath().length() > 0;
            String moduleLocalPath = "";
            if(hasZip){
                // The stored path is passed through DataSecurity.DecryptServerResponce before the
                // file name is taken from it.
                moduleLocalPath = DataSecurity.DecryptServerResponce(modelDeleteCourse.getZipPath());
            }else{
                moduleLocalPath = DataSecurity.DecryptServerResponce(modelDeleteCourse.getPath());
            }

            int lenPath = moduleLocalPath.length();
            // Takes the part after the last '/': a decoded path ending in "/lesson1.zip" gives
            // "lesson1.zip".
            String fileName = moduleLocalPath.substring(moduleLocalPath.lastIndexOf("/") + 1, lenPath);
            String[] exIDName = fileName.split("\\.");
            String fileExistbyName = exIDName[0];

            ContextWrapper cw = new ContextWrapper(mContext);
            File directory = cw.getFilesDir();
            File file = new File(directory, "Document");

            // The extension keeps its dot, for example ".zip"; a name with no dot makes
            // lastIndexOf return -1, substring(-1) throws, and the method returns "" without
            // touching the database.
            String extension = fileName.substring(fileName.lastIndexOf("."));

            String folderName = modelCourseDetails.getCourseId() + "_" + modelDeleteCourse.getModuleId();
            // The file is located by course and module ID rather than by filePath: course 12 and
            // module 34 with ".zip" target filesDir/Document/12_34.zip.
            File fileToDelete = new File(file + "/" + folderName + extension);
            fileToDelete.delete();
            // zipped content is also extracted into a folder named after course and module
            if (hasZip) {
                // For the course 12, module 34 example this is the folder filesDir/Document/12_34.
                File extractedFolder = new File(file + "/" + folderName);
                CommonFunctions.deleteDirectory(extractedFolder);
            }
            // Runs only after both deletes have been attempted; File.delete reports a missing file
            // by returning false instead of throwing, so a file that was never written does not
            // stop this call.
            crudOperationsCourse.deleteModuleAndData(modelCourseDetails.getCourseId(), modelDeleteCourse.getModuleId(), 0);
            result = "deleted";
        } catch (Exception ex) {

        }
        return result;
    }

}
