/*
 * Shows a searchable two-column grid of publications fetched from the server for an id taken from
 * the launching intent, and opens a tapped publication from a local copy or downloads it first.
 * onCreate reads the session token, builds the Retrofit service, attaches the search watcher and
 * loads the list. Each search text change empties the grid and fetches again: the search call runs
 * when the box has text, and the plain list call runs when it is empty. A tap goes to
 * getPublicationFile, which checks the app's private Publication folder and either opens the file
 * or starts DownloadZipFileTask, whose saved file is then opened. The fileName and fileExtention
 * fields are shared between the tap handler and the download task and hold the most recently
 * tapped file.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterPublication;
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
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PublicationActivity extends ActivityBase {

    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.noPublication)
    AppCompatTextView mNoPublication;
    @BindView(R.id.recyclePublication)
    RecyclerView mRecyclePublication;
    @BindView(R.id.searchPublication)
    AppCompatEditText mEditSearchPublication;
    /**
     * Replaced by a new instance on every load and on every search text change, so a click
     * listener set on an earlier instance does not carry over to the next one.
     */
    AdapterPublication adapterPublication;
    private APIInterface gadgetBaseAPIService;
    /**
     * access_token is the token type and access token joined by one space and is sent with each
     * request; fileName and fileExtention are set by getPublicationFile and read by
     * DownloadZipFileTask, both when it is constructed and again when it finishes.
     */
    private String access_token, fileName = "", fileExtention = "";
    private List<ModelPublication> modelPublicationList;
    private DownloadZipFileTask downloadZipFileTask;
    /**
     * True when the configuration entry with code EFCP has the value yes in any letter case; if
     * several entries carry that code, the last one in the list decides.
     */
    boolean EFCP_flag = false;
    /**
     * Holds the text null until onCreate finds an id extra, then holds that int as a string; it is
     * sent with both the list request and the search request.
     */
    String id = "null";

    /**
     * Returns how many 180 dp columns fit across the screen, rounding down: a 1080 px wide screen
     * at density 3.0 is 360 dp wide, which gives 2 columns.
     */
    public static int calculateNoOfColumns(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
        return (int) (dpWidth / 180);
    }

    private void filterPublication() {
        // on below line we are adding text change
        // listener for our edit text on below line.
        mEditSearchPublication.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // on below line calling a method
                // to filter our recycler view.
                try {
                    // The watcher can fire before any response has set the list, so an empty list
                    // is created here for the clear and for the new adapter.
                    if (modelPublicationList == null) {
                        modelPublicationList = new ArrayList<>();
                    }
                    // Both branches first show an empty grid through a fresh two-column adapter
                    // over the cleared list, so old results disappear while the request is
                    // running. Non-empty text runs the search call, and empty text reloads the
                    // full list for id.
                    if (!mEditSearchPublication.getText().toString().equals("")) {
                        modelPublicationList.clear();
                        GridLayoutManager layoutManagerHorizontal =
                                new GridLayoutManager(PublicationActivity.this, 2);
                        adapterPublication = new AdapterPublication(PublicationActivity.this, modelPublicationList);
                        mRecyclePublication.setLayoutManager(layoutManagerHorizontal);
                        mRecyclePublication.setAdapter(adapterPublication);
                        getSearchedPublicationList();
                    } else {
                        modelPublicationList.clear();
                        GridLayoutManager layoutManagerHorizontal =
                                new GridLayoutManager(PublicationActivity.this, 2);
                        adapterPublication = new AdapterPublication(PublicationActivity.this, modelPublicationList);
                        mRecyclePublication.setLayoutManager(layoutManagerHorizontal);
                        mRecyclePublication.setAdapter(adapterPublication);
                        getPublicationList(id);
                    }
                }catch (Exception e){}

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publication);
        ButterKnife.bind(this);

        // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps preview
        // while the static switch is on.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            try {
                ab.setDisplayHomeAsUpEnabled(true);
                ab.setDisplayShowHomeEnabled(true);
                ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
            } catch (Exception ex) {

            }
        }
        try {
            // If no login response is stored in the session, the exception is caught here and both
            // access_token and the service stay null.
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            gadgetBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
        if(getIntent().getExtras()!=null)
        {
            // getIntExtra returns the default 0 when the key holds a value that is not an int, so
            // such an extra yields the text 0 rather than null.
            if(getIntent().getExtras().containsKey("id"))
            {
                id = String.valueOf(getIntent().getIntExtra("id",0));
            }
        }

        filterPublication();
        try {
            // Scans every configuration entry in order; an empty list leaves EFCP_flag false, and
            // a null list throws and is caught with the same result.
            if(SessionStore.modelApplicationConfiguraionList.size() > 0)
            {
                for(ModelApplicationConfiguraion modelApplicationConfiguraion : SessionStore.modelApplicationConfiguraionList)
                {
                    if(modelApplicationConfiguraion.getCode().equalsIgnoreCase("EFCP"))
                    {
                        if(modelApplicationConfiguraion.getValue().equalsIgnoreCase("yes"))
                        {
                            EFCP_flag = true;
                        }else {
                            EFCP_flag = false;
                        }
                    }
                }
            }
        }catch (Exception ex)
        {

        }
        // Without a connection no request is sent; the dialog's OK button then closes this screen.
        if (Connectivity.isConnected(PublicationActivity.this)) {
            try {
                getPublicationList(id);
            } catch (Exception e) {
                e.getLocalizedMessage();
            }
        } else {
            showNoNetworkDialog();
        }
    }

    /**
     * Shows the progress bar, then fetches the publications for the given id asynchronously.
     * Retrofit on Android delivers onResponse and onFailure on the main thread, which is why the
     * views are changed directly inside them.
     */
    private void getPublicationList(String id) {
        mProgressBar.setVisibility(View.VISIBLE);
        gadgetBaseAPIService.getPublicationList(access_token,id).enqueue(new Callback<List<ModelPublication>>() {
            @Override
            public void onResponse(Call<List<ModelPublication>> call, Response<List<ModelPublication>> response) {
                mProgressBar.setVisibility(View.GONE);
                try {
                    if (response != null) {
                        // The list field is replaced by the response body, so an unsuccessful
                        // response, whose body is null, takes the branch that shows the
                        // no-publication message.
                        modelPublicationList = response.body();
                        if (modelPublicationList != null) {
                            if (modelPublicationList.size() > 0) {
                                GridLayoutManager layoutManagerHorizontal = new GridLayoutManager(PublicationActivity.this, 2);
                                adapterPublication = new AdapterPublication(PublicationActivity.this, modelPublicationList);
                                mRecyclePublication.setLayoutManager(layoutManagerHorizontal);
                                mRecyclePublication.setAdapter(adapterPublication);
                                mRecyclePublication.setVisibility(View.VISIBLE);
                                mNoPublication.setVisibility(View.GONE);
                            } else {
                                mNoPublication.setVisibility(View.VISIBLE);
                                mRecyclePublication.setVisibility(View.GONE);
                            }
                        } else {
                            mNoPublication.setVisibility(View.VISIBLE);
                            mRecyclePublication.setVisibility(View.GONE);
                        }
                    } else {
                        mNoPublication.setVisibility(View.VISIBLE);
                        mRecyclePublication.setVisibility(View.GONE);
                    }

                    // Attached after the visibility branches, to whichever adapter instance is
                    // current at that moment; a tap passes the item to getPublicationFile.
                    adapterPublication.setClickListener(new AdapterPublication.OnItemClickListener() {
                        @Override
                        public void onItemClick(ModelPublication modelPublication, int position) {
                            getPublicationFile(modelPublication);
                        }
                    });
                } catch (Exception ex) {
                    ex.getLocalizedMessage();
                }
            }

            @Override
            public void onFailure(Call<List<ModelPublication>> call, Throwable t) {
                // On a network failure the message is shown, but the recycler keeps whatever
                // visibility it had before.
                mProgressBar.setVisibility(View.GONE);
                mNoPublication.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Follows the same flow as getPublicationList but also sends the current search text with id;
     * the click listener is attached only when the results are non-empty.
     */
    private void getSearchedPublicationList() {
        mProgressBar.setVisibility(View.VISIBLE);
        // The text is read when the request is built, so fast typing sends one request per change;
        // responses can arrive in any order, and the last one to arrive sets the grid.
        gadgetBaseAPIService.getSearchedPublicationList(access_token,id, mEditSearchPublication.getText().toString()).enqueue(new Callback<List<ModelPublication>>() {
            @Override
            public void onResponse(Call<List<ModelPublication>> call, Response<List<ModelPublication>> response) {
                mProgressBar.setVisibility(View.GONE);
                try {
                    if (response != null) {
                        modelPublicationList = response.body();
                        // If the search body is null, this throws and is swallowed, leaving the
                        // list hidden with no message. On success the recycler is shown and the
                        // no-publication message is hidden.
                        if (modelPublicationList.size() > 0) {
                            GridLayoutManager layoutManagerHorizontal = new GridLayoutManager(PublicationActivity.this, 2);
                            adapterPublication = new AdapterPublication(PublicationActivity.this, modelPublicationList);
                            mRecyclePublication.setLayoutManager(layoutManagerHorizontal);
                            mRecyclePublication.setAdapter(adapterPublication);
                            mRecyclePublication.setVisibility(View.VISIBLE);
                            mNoPublication.setVisibility(View.GONE);

                            adapterPublication.setClickListener(new AdapterPublication.OnItemClickListener() {
                                @Override
                                public void onItemClick(ModelPublication modelPublication, int position) {
                                    getPublicationFile(modelPublication);
                                }
                            });

                        } else {
                            mRecyclePublication.setVisibility(View.GONE);
                            mNoPublication.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mRecyclePublication.setVisibility(View.GONE);
                        mNoPublication.setVisibility(View.VISIBLE);
                    }
                } catch (Exception ex) {
                    ex.getLocalizedMessage();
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
     * Derives the local name from the server path. For example, a file value of
     * uploads/docs/guide.pdf gives the extension .pdf and the name guide, so the local copy is
     * Publication/guide.pdf.
     */
    private void getPublicationFile(ModelPublication modelPublication) {
        String path = modelPublication.getFile();
        fileExtention = getFileExtension(path);
        fileName = getFileName(path);
        ModelSocialMediaContent modelSocialMediaContent = new ModelSocialMediaContent();
        modelSocialMediaContent.setSocialUrl(path);
        // on below line checking if the
        // file is already downloaded or not.
        String filePath = checkForFileExist(fileName, fileExtention);
        // Both checks hold only for an empty string, which checkForFileExist returns when there is
        // no local copy.
        if (filePath.equals("") && filePath.isEmpty()) {
            downloadZipFileTask = new DownloadZipFileTask(PublicationActivity.this);
            // The URL keeps everything after the first slash of the path, so
            // uploads/docs/guide.pdf becomes docs/guide.pdf; a path with no slash adds an empty
            // string. That part is appended to the blob or non-blob base URL, chosen by the
            // session flag.
            if (SessionStore.blobStorageStatus) {
                downloadZipFileTask.execute(ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL + StringUtils.substringAfter(path, "/"));
            } else {
                downloadZipFileTask.execute(ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + StringUtils.substringAfter(path, "/"));
            }
        } else {
            launchSocialFile(Uri.parse(filePath).toString());
        }
    }

    // on below line creating a method to
    // get the extension of our file.
    private String getFileExtension(String url) {
        // on below line checking
        // if the url contains extension or not.
        if (url != null && url.lastIndexOf('.') != -1) {
            // on below line getting the extension of our url.
            return url.substring(url.lastIndexOf('.'));
        } else {
            // on below line returning null
            // if we dont have extension
            return null;
        }
    }

    /**
     * Takes the text between the last slash and the last dot; with no slash the name starts at
     * index 0. The path must have a dot after its last slash, otherwise substring throws.
     */
    private String getFileName(String url) {
        // on below line getting the file name of our url without its extension.
        String fileName = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf('.'));

        // on below line returning
        // our file name
        return fileName;
    }

    /**
     * Returns the full path of Publication/name+ext when that file exists and an empty string
     * otherwise; File.getName gives back the same name+ext, so the returned path is the one that
     * was checked.
     */
    private String checkForFileExist(String fileName, String ext) {
        // on below line creating a variable for our file path.
        File mainPath = makeDirectory();
        File presentFile = new File(mainPath + "/" + fileName + ext);
        String localSocialMediaFilePath = "";
        // on below line checking if the file exist or not.
        if (presentFile.exists()) {
            // if the file exist then we are simply returning the file path.
            localSocialMediaFilePath = mainPath + "/" + presentFile.getName();
        } else {
            localSocialMediaFilePath = "";
        }

        // on below line returning the path of our file.
        return localSocialMediaFilePath;
    }

    /**
     * Returns the Publication subfolder of the app's internal files directory and creates it on
     * first use; both the existence check and the download task use this folder.
     */
    private File makeDirectory() {
        ContextWrapper cw = new ContextWrapper(this);
        File directory = cw.getFilesDir();
        File file = new File(directory, "Publication");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * For the two listed organisation names, the file goes to the system viewer through a
     * FileProvider content URI with temporary read permission; for every other name, the raw path
     * goes to PDFOpenerActivity in the SocialFile extra. The authority must match a provider
     * declared in the manifest, or getUriForFile throws.
     */
    private void launchSocialFile(String mainPath) {
        if (SessionStore.ORG_NAME.equalsIgnoreCase("chl") || SessionStore.ORG_NAME.equalsIgnoreCase("canhuat")) {
            Uri contentUri = FileProvider.getUriForFile(PublicationActivity.this, "com.zennenor.eshiksha.fileprovider", new File(String.valueOf(mainPath)));
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(contentUri);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } else {
            Intent intent = new Intent(PublicationActivity.this, PDFOpenerActivity.class);
            intent.putExtra("SocialFile", mainPath);
            startActivity(intent);
        }
    }

    // on below line creating a async task class to download file.
    private class DownloadZipFileTask extends AsyncTask<String, Pair<Integer, Long>, String> {
        // on below line creating a variable for our context.
        private final Context mContext;
        // below line is used to create object for our file.
        File publicationDirectory = makeDirectory();
        // on below line creating a variable for file path.
        String filePath;
        // on below line creating a variable for our progress dialog.
        private ProgressDialog pDialog;

        // initializing our async class.
        public DownloadZipFileTask(Context context) {
            // The target path is fixed from the shared name fields as they are at construction, so
            // it reflects the tap that created this task.
            this.mContext = context;
            // on below line getting file name and extention from our methods.
            // inside our application specific path.
            filePath = publicationDirectory + "/" + fileName + fileExtention;
        }

        // on below line calling progress update method in async task class.
        public void doProgress(Pair<Integer, Long> progg) {
            // Called on the background thread; publishProgress queues onProgressUpdate to run on
            // the main thread.
            publishProgress(progg);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        // on below line creating a progress dialog
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled and runs from 0 to 100, which matches the percentage
            // computed in onProgressUpdate.
            pDialog = new ProgressDialog(mContext);
            pDialog.setMessage(mContext.getResources().getString(R.string.msg_downloading_file));
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                String folderpath = publicationDirectory.getName();
                System.out.println("Downloading");
                // The length comes from one connection while the bytes are read through
                // url.openStream, a second connection to the same URL. getContentLength returns -1
                // when the server sends no length.
                URL url = new URL(strings[0]);
                URLConnection conection = url.openConnection();
                conection.connect();
                long lenghtOfFile = conection.getContentLength();
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                OutputStream output = new FileOutputStream(new File(filePath));
                // Copies in 1 KB chunks; total is an int count of the bytes so far and is paired
                // with the length for each progress update.
                byte data[] = new byte[1024];
                int count = 0, total = 0;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    Pair<Integer, Long> pairs = new Pair<Integer, Long>(total, lenghtOfFile);
                    // Progress is published through the activity's downloadZipFileTask field,
                    // which holds the task started by the latest tap.
                    downloadZipFileTask.doProgress(pairs);
                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // a toast can only be shown from the main thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(
                                mContext,
                                PublicationActivity.this.getResources().getString(R.string.file_download_successfully_text),
                                Toast.LENGTH_SHORT).show();
                    }
                });

                // closing streams
                output.close();
                input.close();

            } catch (Exception e) {
                // On any failure the partial file is deleted and null is returned, which
                // onPostExecute treats as nothing to open.
                e.getMessage();
                new File(filePath).delete();
                return null;
            }
            // On success the full target path is returned to onPostExecute on the main thread.
            return filePath;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                pDialog.dismiss();

                // A null result only closes the dialog.
                if (result == null) {
                    //do nothing
                } else if (Connectivity.isConnected(PublicationActivity.this)) {
                    // With a connection at completion, the newly saved file is opened at once.
                    launchSocialFile(result);
                } else {
                    // This lookup uses fileName and fileExtention as they are now, and a later tap
                    // may have changed them.
                    String filePath = checkForFileExist(fileName, fileExtention);
                    // checking if the file path is empty or not.
                    if (filePath.equals("") && filePath.isEmpty()) {
                        //do nothing
                    } else {
                        // without a connection the downloaded file is deleted.
                        File fcheck = new File(result);
                        fcheck.delete();
                    }
                }
            } catch (Exception e) {
                // Exceptions from dismissing the dialog or opening the file are logged and not
                // rethrown.
                LogPrint.e("ex", e.getMessage());
            }
        }

        // on below line creating a progress update
        @Override
        protected void onProgressUpdate(Pair<Integer, Long>... progg) {
            // Skips the bar when the length is unknown (-1) or zero. For example, 512 of 2048
            // bytes gives 25.0, which is set as 25.
            if (progg[0].second > 0) {
                double currentProgress = ((double) progg[0].first / progg[0].second) * 100;
                pDialog.setProgress((int) currentProgress);
            }
            int progress = progg[0].first;
        }
    }

    /**
     * Builds a one-button alert with the no-connection texts. OK dismisses it and finishes the
     * activity, while back or a touch outside only dismisses it and leaves the screen open.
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
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, modelAlertDialog);
        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The transparent background removes the default dialog frame, so only the custom layout
        // is drawn.
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                PublicationActivity.this.finish();
            }
        });
        customAlertDialog.show();
    }
}
