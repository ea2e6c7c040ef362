/*
 * Shows the publications returned by an authenticated API call in a two-column grid, and saves a
 * publication's file into the app's private Publication folder so it can be opened. onCreate reads
 * the session token and builds the API client, then reads the EFCP setting from the session
 * configuration. It then either loads the list or shows a no-network dialog that closes the
 * screen. getPublicationFile reuses a file already saved there, or starts DownloadZipFileTask,
 * which streams the file to disk on a background thread behind a progress dialog and then opens
 * it. Opening goes through launchSocialFile, which picks an external viewer or the in-app PDF
 * screen by organisation name.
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
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdaptePublicationList;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelApplicationConfiguraion;
import com.zennenor.eshiksha.model.ModelPublication;
import com.zennenor.eshiksha.model.ModelSocialMediaContent;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;
import com.google.android.material.appbar.AppBarLayout;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PublicationListActivity extends ActivityBase {

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.noPublication)
    AppCompatTextView mNoPublication;

    @BindView(R.id.recyclePublication)
    RecyclerView mRecyclePublication;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.appBar)
    AppBarLayout appBar;

    /**
     * Created only when the list response holds at least one publication, so it stays null after
     * an empty or null body.
     */
    AdaptePublicationList adapterPublication;
    private String access_token;
    private APIInterface gadgetBaseAPIService;
    private List<ModelPublication> modelPublicationList;
    /**
     * Points at the task currently running; doInBackground reports progress through this field
     * rather than through itself, so it must be assigned before execute is called.
     */
    private DownloadZipFileTask downloadZipFileTask;
    /**
     * fileName and fileExtention are set by getPublicationFile before a task is built, because the
     * task's constructor reads them to form its target path; the extension keeps its leading dot.
     */
    private String fileName = "";
    private String fileExtention = "";
    /**
     * Ends up true only when the last configuration entry with code EFCP has the value "yes",
     * compared ignoring case.
     */
    boolean EFCP_flag = false;

    /**
     * Converts the screen width to dp and counts how many 180 dp cells fit, rounding down: 1080 px
     * at density 3.0 is 360 dp, giving 2 columns, while a screen narrower than 180 dp gives 0.
     */
    public static int calculateNoOfColumns(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int widthDivider = 180;
        int width = displayMetrics.widthPixels;
        int nColumns = (int) ((float)width / displayMetrics.density / widthDivider);
        return nColumns;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publication_list);
        // Must follow setContentView so the annotated views exist when they are looked up.
        ButterKnife.bind(this);

        // FLAG_SECURE stops screenshots and keeps the window content out of screen recordings and
        // the recent-apps thumbnail.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            try {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
                actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
            } catch (Exception ignored) {

            }
        }

        try{
            // The header value is the token type and the token joined by one space, for example
            // "Bearer abc123"; if the session holds no login response, both fields stay null.
            access_token = SessionStore.modelLoginResponse.getToken_type()+ " " +SessionStore.modelLoginResponse.getAccess_token();
            gadgetBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        }catch (Exception e){
            e.getLocalizedMessage();
        }
        try {
            // The loop never breaks, so a later EFCP entry overrides an earlier one; an entry with
            // a null code or value throws and ends the loop with the flag as set so far.
            if(SessionStore.modelApplicationConfiguraionList.size()>0){
                for (ModelApplicationConfiguraion config : SessionStore.modelApplicationConfiguraionList ) {
                    if(config.getCode().equalsIgnoreCase("EFCP")){
                        if(config.getValue().equalsIgnoreCase("yes")){
                            EFCP_flag = true;
                        }else{
                            EFCP_flag = false;
                        }
                    }
                }
            }
        }catch (Exception ignored){}

        // The list is requested only when a connection exists; otherwise the dialog's OK button
        // finishes this activity.
        if (Connectivity.isConnected(PublicationListActivity.this)) {
            try {
                getPublicationList();

            } catch (Exception e) {
                e.getLocalizedMessage();
            }
        }else {
            showNoNetworkDialog();
        }


    }

    /**
     * Returns everything from the last dot to the end, dot included: "docs/abc/report.pdf" gives
     * ".pdf", and a path with no dot gives null.
     */
    private String getFileExtension(String filePath) {
        if (filePath != null && filePath.lastIndexOf('.') != -1) {
            final int lastDot = filePath.lastIndexOf('.');
            final int lengthOfFileExtension = filePath.length()-lastDot;
            return filePath.substring(lastDot, lastDot + lengthOfFileExtension);
        }

        return null;
    }

    /**
     * Takes the text between the last slash and the last dot: "docs/abc/report.pdf" gives
     * "report"; a path without a dot makes substring throw.
     */
    private String getFileName(String filePath) {
        return filePath.substring(filePath
                .lastIndexOf("/") + 1 ,filePath.lastIndexOf('.'));
    }

    /**
     * Sets the shared file name and extension first, because both checkForFileExist and the new
     * task's target path depend on them.
     */
    private void getPublicationFile(ModelPublication modelPublication) {
        String publicationFile = modelPublication.getFile();
        fileExtention = getFileExtension(publicationFile);
        fileName=getFileName(publicationFile);
        ModelSocialMediaContent modelSocialMediaContent = new ModelSocialMediaContent();
        modelSocialMediaContent.setSocialUrl(publicationFile);
        final String checkForFileExist = checkForFileExist(this.fileName,fileExtention);
        // checkForFileExist returns "" when no saved copy exists, which is the only case that
        // starts a download.
        if(checkForFileExist.equals("") || checkForFileExist.isEmpty()){
            downloadZipFileTask = new DownloadZipFileTask(this);
            // The server path drops everything up to and including its first slash, so
            // "docs/abc/report.pdf" is requested as "abc/report.pdf" under the chosen base URL.
            if(SessionStore.blobStorageStatus){
                downloadZipFileTask.execute(ServiceClass.BASE_URL+ServiceClass.CONTENT_TRIM_BASE_URL+ StringUtils.substringAfter(publicationFile, "/"));
            }else{
                downloadZipFileTask.execute(ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB+StringUtils.substringAfter(publicationFile, "/"));
            }
        }else {
            launchSocialFile(Uri.parse(checkForFileExist).toString());
        }


    }

    /**
     * Takes the download URL, publishes pairs of bytes read so far and total size, and returns the
     * saved path, or null on any failure.
     */
    private class DownloadZipFileTask extends AsyncTask<String, Pair<Integer, Long>, String> {
        private Context mContext;
        /**
         * Field initializers run before the constructor body, so the folder already exists when
         * filePath is built from it.
         */
        File publicationDirectory = makeDirectory();
        String filePath;
        private ProgressDialog pDialog;

        public DownloadZipFileTask(Context context) {
            mContext = context;
            filePath = publicationDirectory + "/" + fileName + fileExtention;
        }

        /**
         * publishProgress is protected and final, so this wrapper lets doInBackground report
         * progress through the outer field.
         */
        public void doProgress(Pair<Integer, Long> progressDetails) {
            publishProgress(progressDetails);
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog uses a 0–100 scale and cannot be cancelled, so it stays up until
            // onPostExecute dismisses it.
            pDialog = new ProgressDialog(mContext);
            pDialog.setMessage(mContext.getResources().getString(R.string.msg_downloading_file));
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... urls) {
            int count;
            InputStream is = null;
            OutputStream output = null;
            try {
                publicationDirectory.getName();
                System.out.println("Downloading");
                URL url = new URL(urls[0]);

                URLConnection conexion = url.openConnection();
                conexion.connect();
                // getContentLength returns -1 when the server sends no length; the bytes
                // themselves come from a second stream opened by openStream.
                long filesize = conexion.getContentLength();

                is = new BufferedInputStream(url.openStream(), 8192);
                output = new FileOutputStream(new File(filePath));
                byte data[] = new byte[1024];
                long total = 0;
                // Reads up to 1024 bytes per pass and reports the running total before writing
                // that chunk.
                while ((count = is.read(data)) != -1) {
                    total += count;
                    Pair<Integer, Long> pairs = new Pair<>((int) total, filesize);
                    downloadZipFileTask.doProgress(pairs);
                    output.write(data, 0, count);
                }
                output.flush();
            } catch (Exception e) {
                e.getMessage();
                // Removing the partial file keeps checkForFileExist from later treating an
                // incomplete download as a saved copy.
                new File(filePath).delete();
                return null;
            } finally {
                // Each close sits in its own try, so a failure closing the output still lets the
                // input close.
                try { if (output != null) output.close(); } catch (Exception ignored) {}
                try { if (is != null) is.close(); } catch (Exception ignored) {}
            }
            // Null is returned when the download failed, so onPostExecute opens only a completed
            // file.
            return filePath;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected void onPostExecute(String filePath) {
            try {
                // The dialog is dismissed first so it also closes on failure, which returns here
                // without any message.
                pDialog.dismiss();
                if (filePath == null) {
                    return;
                }
                Toast.makeText(mContext, getResources().getString(R.string.file_download_successfully_text), Toast.LENGTH_SHORT).show();
                if(Connectivity.isConnected(PublicationListActivity.this)) {
                    launchSocialFile(filePath);
                }else {
                    final String checkForFileExist = checkForFileExist(fileName,fileExtention);
                    if(!(checkForFileExist.equals("") || checkForFileExist.isEmpty())){
                        final File file = new File(filePath);
                        file.delete();
                    }
                }
            } catch (Exception e) {
                LogPrint.e("ex", e.getMessage());
            }
        }

        @Override
        protected void onProgressUpdate(Pair<Integer, Long>... progress) {
            // With 512,000 of 1,024,000 bytes read the bar shows 50; an unknown size of -1 or 0
            // leaves the bar at its last value.
            if (progress[0].second > 0) {
                int percent = (int) ((double) progress[0].first / progress[0].second * 100.0);
                pDialog.setProgress(percent);
            }

            int progressCount = progress[0].first;

        }

    }

    /**
     * Only the positive button is enabled, and it both dismisses and finishes the activity;
     * closing by back or an outside touch only dismisses, leaving the empty screen open.
     */
    private void showNoNetworkDialog() {
        final ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(PublicationListActivity.this,modelAlertDialog);
        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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

    private void getPublicationList() {
        // The spinner stays visible until the callback reaches either onResponse or onFailure,
        // each of which hides it.
        mProgressBar.setVisibility(View.VISIBLE);
        gadgetBaseAPIService.getPublicationTrueList(access_token).enqueue(new Callback<List<ModelPublication>>() {
            @Override
            public void onResponse(Call<List<ModelPublication>> call, Response<List<ModelPublication>> response) {
                mProgressBar.setVisibility(View.GONE);
                try {
                    if(null!=response){
                        // Retrofit gives a null body for non-2xx responses, which falls into the
                        // empty-list branch.
                        modelPublicationList = response.body();
                        if(null!=modelPublicationList&&modelPublicationList.size()>0){
                            // The grid is fixed at two columns regardless of screen width.
                            GridLayoutManager layoutManager = new GridLayoutManager(PublicationListActivity.this, 2);
                            adapterPublication = new AdaptePublicationList(PublicationListActivity.this, modelPublicationList);
                            mRecyclePublication.setLayoutManager(layoutManager);
                            mRecyclePublication.setAdapter(adapterPublication);
                            mRecyclePublication.setVisibility(View.VISIBLE);
                            mNoPublication.setVisibility(View.GONE);
                        }else {
                            mNoPublication.setVisibility(View.VISIBLE);
                            mRecyclePublication.setVisibility(View.GONE);
                        }
                    }else {
                        mNoPublication.setVisibility(View.VISIBLE);
                        mRecyclePublication.setVisibility(View.GONE);
                    }

                    // A tapped publication opens PublicationActivity with its id under the key
                    // "id".
                    adapterPublication.setMyClickListener(new AdaptePublicationList.MyItemClickListener() {
                        @Override
                        public void onMyItemClick(ModelPublication modelPublication, int position) {
                            Intent intent= new Intent(PublicationListActivity.this,PublicationActivity.class);
                            intent.putExtra("id",modelPublication.getId());
                            startActivity(intent);
                        }
                    });

                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }

            @Override
            public void onFailure(Call<List<ModelPublication>> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                mNoPublication.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Returns the saved file's path as "<folder>/<name><ext>" when it exists, otherwise "", which
     * callers check for.
     */
    private String checkForFileExist(String fileNameWithoutExt, String fileExtension){
        final File file = makeDirectory();
        final File newSocialFile = new File(file + "/" + fileNameWithoutExt + fileExtension);
        if (newSocialFile.exists()) {
            return file + "/" + newSocialFile.getName();
        } else
            return "";
    }

    /**
     * Organisations "chl" and "canhuat" open the file in an external viewer; every other
     * organisation uses the in-app PDFOpenerActivity, passed the path under "SocialFile".
     */
    private void launchSocialFile(String docAbsolutePath) {
        if(SessionStore.ORG_NAME.equalsIgnoreCase("chl") || SessionStore.ORG_NAME.equalsIgnoreCase("canhuat")){
            // getUriForFile throws IllegalArgumentException if the file lies outside the paths
            // configured for this provider authority; the read-permission flag lets the receiving
            // app open the content URI.
            Uri pdfUri = FileProvider.getUriForFile(PublicationListActivity.this, "com.zennenor.eshiksha.fileprovider",new File(String.valueOf(docAbsolutePath)));
            Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
            pdfIntent.setData(pdfUri);
            pdfIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(pdfIntent);
        }else {
            Intent i = new Intent(PublicationListActivity.this, PDFOpenerActivity.class);
            i.putExtra("SocialFile", docAbsolutePath);
            startActivity(i);
        }
    }

    /**
     * Resolves the Publication folder under the app's internal files directory, creating it on
     * first use; the result of mkdirs is not checked.
     */
    private File makeDirectory() {
        ContextWrapper cw = new ContextWrapper(PublicationListActivity.this);
        File directory = cw.getFilesDir();
        directory = new File(directory, "Publication");
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }
}
