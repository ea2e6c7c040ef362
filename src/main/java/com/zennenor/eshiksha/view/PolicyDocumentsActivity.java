/*
 * Lists the user's policy documents from a Retrofit service and opens a tapped one from local
 * storage, downloading it first when no local copy exists. onCreate binds the views and builds the
 * authorization header and the service. It then requests the list if a connection is available, or
 * else shows a dialog whose OK button closes the screen. A tap sets the shared fileName and
 * fileExtention fields. The download task reads these fields both when it is built and after it
 * finishes, so they must be set before the task is created. Files live in the app's private
 * PolicyDocs directory and are passed to PDFOpenerActivity by path.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterPolicyDocuments;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelPolicyDocuments;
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

public class PolicyDocumentsActivity extends ActivityBase {

    /**
     * Retrofit service built in onCreate; it stays null if building the token or the client throws
     * there.
     */
    private APIInterface gadgetBaseAPIService;
    private List<ModelPolicyDocuments> modelPolicyDocumentsList;
    /**
     * Authorization value made of the token type, a space, then the token, e.g. "Bearer abc123".
     */
    private String access_token;
    private AppCompatButton btnDeleteDoc;
    private AppCompatButton btnLaunchDownloadDoc;
    /**
     * Name and dot-prefixed extension of the last tapped document, e.g. "terms" and ".pdf". They
     * are set in getPolicyDocFile and read by DownloadZipFileTask, so a task uses whatever values
     * are current when it is built and when it finishes.
     */
    private String fileName="";
    private String fileExtention="";
    /**
     * Most recent download task; doInBackground publishes its progress through this field.
     */
    private DownloadZipFileTask downloadZipFileTask;
    boolean isDownloaded=false;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.noPolicyDocuments)
    AppCompatTextView mNoPolicyDocuments;
    @BindView(R.id.recyclePolicyDocuments)
    RecyclerView mRecyclePolicyDocuments;

    @Override
    protected  void  onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy_documents);
        ButterKnife.bind(this);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings while the app-wide
        // switch is on.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setSupportActionBar(toolbar);
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            try {
                actionbar.setDisplayHomeAsUpEnabled(true);
                actionbar.setDisplayShowHomeEnabled(true);
                actionbar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
            } catch (Exception ex) {
            }
        }

        // Both values come from the login response held in SessionStore; any exception here is
        // swallowed and leaves the fields unset.
        try {
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            gadgetBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        }
        catch(Exception ex){
        }

        // The list is requested only when a connection is available; without one, the no-network
        // dialog is shown instead.
        if (Connectivity.isConnected(PolicyDocumentsActivity.this)) {
            try {
                getPolicyDocumentsList();
            } catch (Exception ex) {
                try {
                    ex.getLocalizedMessage();
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }
        }
        else {
            showNoNetworkDialog();
        }
    }

    private void getPolicyDocumentsList() {
        // enqueue runs the request off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, so views can be changed directly inside them.
        Call<List<ModelPolicyDocuments>> call = gadgetBaseAPIService.getPolicyDocumentsList(access_token);
        call.enqueue(new Callback<List<ModelPolicyDocuments>>() {
            @Override
            public void onResponse(Call<List<ModelPolicyDocuments>> call, Response<List<ModelPolicyDocuments>> response) {
                try {
                    mProgressBar.setVisibility(View.GONE);
                   
                    if (response != null) {
                        // A non-success response has a null body, which falls into the empty-state
                        // branch below, as does an empty list.
                        modelPolicyDocumentsList = response.body();
                      
                        if (modelPolicyDocumentsList != null && modelPolicyDocumentsList.size() > 0) {
                            setPolicyDocAdapter();
                        } else {
                            mNoPolicyDocuments.setVisibility(View.VISIBLE);
                            mRecyclePolicyDocuments.setVisibility(View.GONE);
                        }
                    } else {
                        mNoPolicyDocuments.setVisibility(View.VISIBLE);
                        mRecyclePolicyDocuments.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    LogPrint.e("Policy Doc:","Err--> "+ex.toString());

                }
            }

            @Override
            public void onFailure(Call<List<ModelPolicyDocuments>> call, Throwable t) {
                // On a network or parsing failure only the spinner is hidden; the visibility of
                // the list and of the empty-state text is left unchanged.
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    private void setPolicyDocAdapter() {
        // Builds a fresh vertical list with a new adapter over the fetched documents, then swaps
        // the empty-state text for the list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        AdapterPolicyDocuments adapterPolicyDocuments=new AdapterPolicyDocuments(modelPolicyDocumentsList,PolicyDocumentsActivity.this);
        mRecyclePolicyDocuments.setLayoutManager(layoutManager);
        mRecyclePolicyDocuments.setItemAnimator(new DefaultItemAnimator());
        mRecyclePolicyDocuments.setAdapter(adapterPolicyDocuments);
        mRecyclePolicyDocuments.setVisibility(View.VISIBLE);
        mNoPolicyDocuments.setVisibility(View.GONE);
        // Each tap passes the tapped document to getPolicyDocFile; an exception thrown there is
        // caught and discarded.
        adapterPolicyDocuments.setClickListener(new AdapterPolicyDocuments.OnItemClickListener() {
            @Override
            public void onItemClick(ModelPolicyDocuments modelPolicyDocuments) {
                try {
                    getPolicyDocFile(modelPolicyDocuments);
                } catch (Exception ex) {
                    ex.getLocalizedMessage();
                }
            }
        });
    }

    private void getPolicyDocFile(ModelPolicyDocuments modelPolicyDocuments)
    {
        String filePath=modelPolicyDocuments.getContentPath();
        ModelSocialMediaContent modelSocialMediaContent = new ModelSocialMediaContent();
        // With an empty content path there is nothing to open, so the tap is ignored.
        if (!filePath.equals("")) {
              // For "/docs/policy/terms.pdf" this gives the extension ".pdf" and the name "terms",
              // which together name the local copy.
              fileExtention = getFileExtension(filePath);
              fileName = getFileName(filePath);
            modelSocialMediaContent.setSocialUrl(filePath);
        } else {
            return;
        }
        // An existing local copy is opened straight away; checkForFileExist returns an empty
        // string when there is none.
        String fileAvailability = checkForFileExist(fileName, fileExtention);
        if (!fileAvailability.equals("")) {
            String fileUri = Uri.parse(fileAvailability).toString();
            launchSocialFile(fileUri);
        } else {
            // The task reads fileName and fileExtention in its constructor, so it is built only
            // after both are set above.
            downloadZipFileTask = new DownloadZipFileTask(PolicyDocumentsActivity.this);
            // The download URL depends on the session's storage flag; StringUtils.removeStart
            // drops a single leading slash, e.g. "/docs/a.pdf" becomes "docs/a.pdf".
            if(SessionStore.blobStorageStatus){
                downloadZipFileTask.execute(ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL + StringUtils.removeStart(filePath, "/"));}
            else{
                downloadZipFileTask.execute(ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB+ StringUtils.removeStart(filePath, "/"));}
        }
    }

    /**
     * Takes the text between the last slash and the last dot, e.g. "terms" from
     * "/docs/policy/terms.pdf"; the path needs a dot after its last slash for this range to be
     * valid.
     */
    private String getFileName(String filePath) {
        return  filePath.substring(filePath.lastIndexOf("/")+1, filePath.lastIndexOf('.'));
    }

    /**
     * Returns the suffix from the last dot, dot included, e.g. ".pdf", or null when the path is
     * null or has no dot.
     */
    private String getFileExtension(String filePath) {

        if (filePath != null && filePath.lastIndexOf('.') != -1) {
            return filePath.substring(filePath.lastIndexOf('.'));
        }
        return null;
    }

    /**
     * Converts the screen width to dp and fits 180 dp columns, truncating the result. For example,
     * 1080 px at density 3.0 is 360 dp, which gives 2 columns; a screen narrower than 180 dp
     * yields 0.
     */
    public static int calculateNoOfColumns(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
        int scalingFactor = 180;
        int columnCount = (int) (dpWidth / scalingFactor);
        return columnCount;

    }

    /**
     * Returns the PolicyDocs folder under the app's internal files directory and creates it on
     * first use; both the download target and the existence check go through it.
     */
    private File makeDirectory() {
        ContextWrapper cw = new ContextWrapper(this);
        File mediaStorageDir = cw.getFilesDir();
        File directory = new File(mediaStorageDir, "PolicyDocs");
        if (!directory.exists())
            directory.mkdirs();
        return directory;
    }

    /**
     * Streams one URL to PolicyDocs/<fileName><fileExtention> and returns that path, or null after
     * removing the partial file if the download failed.
     */
    private class DownloadZipFileTask extends AsyncTask<String, Pair<Integer, Long>, String> {

        private Context mContext;
        private ProgressDialog pDialog;
        File policyDocsDirectory;
        /**
         * Target path fixed at construction from the shared name fields, e.g. the PolicyDocs
         * folder followed by "/terms.pdf".
         */
        String filePath;


        public DownloadZipFileTask(Context ctx) {
            policyDocsDirectory = makeDirectory();
            this.mContext = ctx;
            this.filePath = policyDocsDirectory + "/" + fileName+fileExtention;
        }

        /**
         * Exposes progress reporting outside the task; publishProgress hands the pair to
         * onProgressUpdate on the main thread.
         */
        public void doProgress(Pair<Integer, Long> progress) {

            publishProgress(progress);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A horizontal dialog scaled from 0 to 100 that the user cannot cancel stays up until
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
        protected String doInBackground(String... f_url) {
            try {
                String dirName = policyDocsDirectory.getName();
                System.out.println("Downloading");
                URL downloadUrl = new URL(f_url[0]);
                // The byte count comes from this first connection; getContentLength gives -1 when
                // the server sends no length, and onProgressUpdate then skips the percentage.
                URLConnection connection = downloadUrl.openConnection();
                connection.connect();
                // this will be useful so that you can show a typical 0-100% progress bar
                long filelength = connection.getContentLength();
                // download the file
                InputStream input = new BufferedInputStream(downloadUrl.openStream(), 8192);
                // Writes straight to the final path and replaces any earlier file of the same
                // name. Bytes are copied 1 KB at a time from an 8 KB buffered stream opened on the
                // same URL.
                OutputStream output = new FileOutputStream(new File(filePath));
                byte data[] = new byte[1024];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    total += count;

                    // Each chunk reports the running total, cast to int, together with the full
                    // length, e.g. 512000 of 1024000.
                    Pair<Integer, Long> pair = new Pair<>((int) total, filelength);
                    downloadZipFileTask.doProgress(pair);

                    // writing data to file
                    output.write(data, 0, count);
                }
                output.flush();
                // a toast can only be shown from the UI thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, getResources().getString(R.string.file_download_successfully_text), Toast.LENGTH_SHORT).show();
                    }
                });
                // closing streams
                output.close();
                input.close();
            } catch (Exception ex) {
                ex.getMessage();
                // On any failure the partly written file is removed, so a later tap does not find
                // and open it. The null result tells onPostExecute to only close the dialog.
                new File(filePath).delete();
                return null;
            }
            // On success the local path is returned for onPostExecute to open.
            return filePath;

        }

        @Override
        protected void onProgressUpdate(Pair<Integer, Long>... progress) {


            // A percentage is shown only when the length is known: 512000 of 1024000 gives 0.5 *
            // 100 = 50.
            if (progress[0].second > 0) {
                int currentProgress = (int) ((double) progress[0].first / (double) progress[0].second * 100);
                pDialog.setProgress(currentProgress);
            }

            if (progress[0].first == -1) {
            }

        }


        @Override
        protected void onPostExecute(final String result) {
            try {

                // The dialog is closed first so it goes away on failure as well as on success.
                pDialog.dismiss();
                if (result == null) {
                    return;
                }
                // the buttons are optional and may not be set up
                if (btnLaunchDownloadDoc != null) {
                    btnLaunchDownloadDoc.setText(R.string.launch);
                }
                if (btnDeleteDoc != null) {
                    btnDeleteDoc.setVisibility(View.VISIBLE);
                }
                // When online, the downloaded file is launched.
                if (Connectivity.isConnected(PolicyDocumentsActivity.this)) {
                    launchSocialFile(result);
                } else {
                    // Offline, the file is looked up again by the shared name fields, and when it
                    // is found the downloaded copy is deleted instead of opened.
                    String fileAvailability = checkForFileExist(fileName, fileExtention);
                    if (!fileAvailability.equals("") || !fileAvailability.isEmpty()) {
                        File f=new File(result);
                        f.delete();
                    }
                }
            } catch (Exception ex) {

                LogPrint.e("ex", ex.getMessage());
            }
        }
    }

    /**
     * Opens the viewer with the file's location under the "SocialFile" extra; both the cached path
     * and the freshly downloaded path arrive here.
     */
    private void launchSocialFile(String fileName) {
        Intent i = new Intent(PolicyDocumentsActivity.this, PDFOpenerActivity.class);
        i.putExtra("SocialFile", fileName);
        startActivity(i);
    }
    /**
     * Returns the full path of the directory plus "/" plus Name and extention when that file
     * exists, or else an empty string, which callers test for.
     */
    private String checkForFileExist(String Name, String extention) {
        File directory = makeDirectory();
        File checkPdf = new File(directory + "/" + Name + extention);
        if (checkPdf.exists())
            return directory + "/" + checkPdf.getName();
        return "";
    }
    /**
     * The OK button both dismisses the dialog and finishes the activity, so pressing it without a
     * connection closes this screen.
     */
    private void showNoNetworkDialog() {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

        CustomAlertDialog customAlertDialog = new CustomAlertDialog(PolicyDocumentsActivity.this, modelAlertDialog);
        // The window wraps its content, and the transparent background leaves only the dialog
        // layout's own background visible.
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
}
