/*
 * Lists job aid roles from the server and lets the user download each role's file into a private
 * "JobAid" folder, open it with another app, or delete it. onCreateView builds the service and
 * authorization header, sets the host's action bar title, and requests the list or shows the
 * no-internet text. successScreen wires the adapter's download, launch and delete listeners to
 * downloadModule, launchModule and a confirmed deleteJobAidFile. DownloadJobAidFile streams the
 * URL into the file behind a progress dialog, then refreshes the item's row or shows an error
 * toast. Download, launch and delete derive the same local file from the last path segment of the
 * item's content, so all three address one file.
 */
package com.zennenor.eshiksha.view.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterJobAidRole;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelJobAidRole;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.view.ActivityMyProfile;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentJobAid extends Fragment {

    View rootView;
    /**
     * Built in onCreateView before the first request; unlike the article screen, an exception here
     * is not caught.
     */
    private APIInterface userBaseAPIService;
    /**
     * Token type, a space, then the access token, sent as the authorization header.
     */
    private String access_token;
    AdapterJobAidRole adapterJobAidRole;

    @BindView(R.id.recyclerJobAid)
    RecyclerView mRecyclerJobAid;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.noJobAid)
    AppCompatTextView mNoJobAid;
    @BindView(R.id.noInternet)
    AppCompatTextView mNoInternet;

    public FragmentJobAid() {
        // Required empty public constructor
    }


    /**
     * The title line requires the host to be ActivityMyProfile with an accessible actionbar field;
     * another host throws ClassCastException.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_job_aid, container, false);
        ButterKnife.bind(this, rootView);

        userBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

        //set the name in setHeader bar frp
        ((ActivityMyProfile) getActivity()).actionbar.setTitle(getResources().getString(R.string.jobGuide));

        if(Connectivity.isConnected(getActivity())) {
            getJobAidRoles();
        }
        else{
            // Offline at creation: only the no-internet text is shown, and no request is made.
            mRecyclerJobAid.setVisibility(View.GONE);
            mNoJobAid.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.GONE);
            mNoInternet.setVisibility(View.VISIBLE);
        }

        return rootView;
    }


    /**
     * Queues the role request. The progress bar is not shown here but is hidden by both
     * successScreen and failScreen, whichever the outcome leads to.
     */
    private void getJobAidRoles() {
        userBaseAPIService.getJobAidRole(access_token).enqueue(new Callback<List<ModelJobAidRole>>() {
            @Override
            public void onFailure(Call<List<ModelJobAidRole>> call, Throwable t) {
                // Any exception raised while showing the failure state is caught and dropped.
                try {
                    failScreen();
                } catch (Exception ex) {
                    ex.getLocalizedMessage();
                }
            }

            @Override
            public void onResponse(Call<List<ModelJobAidRole>> call, Response<List<ModelJobAidRole>> response) {
                try {

                    // Only a non-null, non-empty list reaches successScreen. A null body, an empty
                    // list or an exception while showing the list all fall back to failScreen.
                    if (response.body() != null) {
                        if (response.body().size() > 0) {
                            successScreen(response.body());
                        } else {
                            failScreen();
                        }
                    } else {
                        failScreen();
                    }
                } catch (Exception ex) {
                    failScreen();
                }
            }
        });

    }

    /**
     * Puts the roles in a vertical list and attaches the three item actions, then makes the list
     * the only visible state. The listeners are set after setAdapter on the same adapter instance
     * kept in adapterJobAidRole, which deleteJobAidFile and the download task later use to refresh
     * rows.
     */
    private void successScreen(final List<ModelJobAidRole> response) {
        RecyclerView.LayoutManager courseLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerJobAid.setLayoutManager(courseLayoutManager);
        adapterJobAidRole = new AdapterJobAidRole(getActivity(), response);
        mRecyclerJobAid.setAdapter(adapterJobAidRole);

        adapterJobAidRole.setDownloadListener(new AdapterJobAidRole.OnDownloadClickListener() {
            @Override
            public void onItemClick(ModelJobAidRole item, int position) {
                downloadModule(item, position);
            }
        });

        adapterJobAidRole.setLaunchListener(new AdapterJobAidRole.OnLaunchClickListener() {
            @Override
            public void onItemClick(ModelJobAidRole item, int position) {
                launchModule(item);
            }
        });

        // Delete asks for a yes/no confirmation first. Only Yes removes the file; No just closes
        // the dialog.
        adapterJobAidRole.setDeleteListener(new AdapterJobAidRole.OnDeleteClickListener() {
            @Override
            public void onItemClick(final ModelJobAidRole item, final int position) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(getResources().getString(R.string.delete_y_n_JobAid));
                builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteJobAidFile(item, position);
                    }
                });
                builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });

        mRecyclerJobAid.setVisibility(View.VISIBLE);
        mNoJobAid.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        mNoInternet.setVisibility(View.GONE);
    }

    /**
     * Finds the file the same way downloadModule names it: the text after the last '/' of the
     * content, in filesDir/JobAid. For example, "docs/guide.pdf" gives "guide.pdf", and content
     * with no '/' gives the whole string, since lastIndexOf returns -1 and -1 + 1 is 0. A file
     * that is already gone is skipped. The row is refreshed in either case.
     */
    private void deleteJobAidFile(ModelJobAidRole jobAid, int position) {

        ContextWrapper cw = new ContextWrapper(getActivity());
        File file = cw.getFilesDir();
        File rootPathFile = new File(file, "JobAid");
        String filename = jobAid.getContent().substring(jobAid.getContent().lastIndexOf("/") + 1);
        File filePathFile = new File(rootPathFile, filename);
        if (filePathFile.exists()) {
            filePathFile.delete();
        }
        adapterJobAidRole.notifyItemChanged(position);

    }

    /**
     * Shows only the "no job aid" text, used for a failed request, an empty or null body, and
     * exceptions.
     */
    private void failScreen() {
        mRecyclerJobAid.setVisibility(View.GONE);
        mNoJobAid.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mNoInternet.setVisibility(View.GONE);
    }


    /**
     * Online, creates filesDir/JobAid if needed and starts a download from the second public base
     * URL followed by the content path, saving to JobAid/<last path segment>. Offline, it shows an
     * error dialog that cannot be cancelled by Back or an outside touch; its OK button only closes
     * the dialog.
     */
    public void downloadModule(ModelJobAidRole modelJobAidRole, int position) {
        if (Connectivity.isConnected(getActivity())) {
            ContextWrapper cw = new ContextWrapper(getActivity());
            File file = cw.getFilesDir();
            File rootPathFile = new File(file, "JobAid");

            if (!rootPathFile.exists()) {
                rootPathFile.mkdirs();
            }

            String filename = modelJobAidRole.getContent().substring(modelJobAidRole.getContent().lastIndexOf("/") + 1);
            File filePathFile = new File(rootPathFile, filename);
            new DownloadJobAidFile(getActivity(), filePathFile.getAbsolutePath(), modelJobAidRole, position).execute(ServiceClass.getPublicUrlSecond() + modelJobAidRole.getContent());
        } else {
            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
            modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
            customAlertDialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customAlertDialog.setCancelable(false);
            customAlertDialog.setCanceledOnTouchOutside(false);

            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    customAlertDialog.dismiss();
                }
            });
            customAlertDialog.show();
        }

    }

    /**
     * Opens the downloaded file through a FileProvider content URI in any app that handles
     * ACTION_VIEW for its guessed type. A missing file, no matching app, a failed start or any
     * other exception all end in the same "no app available" alert.
     */
    public void launchModule(ModelJobAidRole modelJobAidRole) {
        try {
            ContextWrapper cw = new ContextWrapper(getActivity());
            File file = cw.getFilesDir();
            File rootPathFile = new File(file, "JobAid");
            String filename = modelJobAidRole.getContent().substring(modelJobAidRole.getContent().lastIndexOf("/") + 1);
            File filePathFile = new File(rootPathFile, filename);
            if (filePathFile.exists()) {
                // The authority string must match a FileProvider declared in the app manifest,
                // otherwise getUriForFile throws IllegalArgumentException, which the outer catch
                // turns into the alert.
                Uri uri = FileProvider.getUriForFile(getActivity(), "com.zennenor.eshiksha.fileprovider", filePathFile);
                PackageManager pm = getActivity().getPackageManager();

                // The MIME type is guessed from the file name's extension only, and can be null
                // when the extension is unknown.
                String mimeType = URLConnection.guessContentTypeFromName(filePathFile.getName());

                Intent openFileIntent = new Intent(Intent.ACTION_VIEW);
                openFileIntent.setDataAndType(uri, mimeType);
                openFileIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                // Grants the receiving app read access to the content URI; without it the viewer
                // cannot open the private file.
                openFileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


                // resolveActivity checks that some app can handle the intent before starting it.
                // startActivity is still guarded in case the app cannot be started.
                if (pm.resolveActivity(openFileIntent, PackageManager.MATCH_ALL) != null) {
                    LogPrint.e("check", "yes there is");
                    try {
                        getActivity().startActivity(openFileIntent);
                    } catch (ActivityNotFoundException activityNotFoundException) {
                        activityNotFoundException.getLocalizedMessage();
                        LogPrint.e("check", "no there is no app to open");
                        ShowAlert(getActivity());
                    }
                } else {
                    LogPrint.e("check", "no there is no app to open");
                    ShowAlert(getActivity());
                }

            } else
                ShowAlert(getActivity());
        } catch (Exception ex) {
            ex.getLocalizedMessage();
            ShowAlert(getActivity());
        }
    }

    /**
     * Static, so it uses only the given context. It shows a message with a single OK button that
     * cancels the dialog.
     */
    private static void ShowAlert(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getResources().getString(R.string.no_app_aval));
        builder.setPositiveButton(context.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.create().show();
    }

    /**
     * Inner class rather than static so onPostExecute can reach the fragment's adapterJobAidRole
     * to refresh the row. filePath is the destination that downloadModule built, and position is
     * the row to refresh.
     */
    public class DownloadJobAidFile extends AsyncTask<String, String, String> {
        protected Context mContext;
        private String filePath;
        ProgressDialog pDialog;
        private ModelJobAidRole modelJobAidRole;
        private int position;
        /**
         * The outcome flags start as success. doInBackground's catch blocks set them, and
         * onPostExecute reads them in a fixed order.
         */
        private boolean isFileFound = true, anotherError = false, isMemAvail = true;

        public DownloadJobAidFile(Context mContext, String filePath, ModelJobAidRole modelJobAidRole, int position) {
            this.filePath = filePath;
            this.modelJobAidRole = modelJobAidRole;
            this.mContext = mContext;
            this.position = position;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A horizontal bar from 0 to 100 that Back cannot dismiss. Its Cancel button calls
            // cancel(true), which sets isCancelled() and interrupts the worker thread.
            pDialog = new ProgressDialog(mContext);
            pDialog.setMessage(mContext.getResources().getString(R.string.downloading));
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setCancelable(false);
            pDialog.setButton(DialogInterface.BUTTON_NEUTRAL, mContext.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    cancel(true);
                }
            });

            pDialog.show();
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            // Progress arrives as a decimal string from publishProgress and is parsed back to an
            // int percentage.
            pDialog.setProgress(Integer.parseInt(progress[0]));
        }

        /**
         * The content length comes from one connection, and the bytes are read from a second
         * stream opened by url.openStream(). It returns null; the outcome is carried only by the
         * three flags.
         */
        @Override
        protected String doInBackground(String... strings) {
            int count;
            try {
                URL url = new URL(strings[0]);
                URLConnection conection = url.openConnection();
                conection.connect();

                int lengthOfFile = conection.getContentLength();

                // download the file
                InputStream input = new BufferedInputStream(url.openStream(), 8192);

                // Output stream
                OutputStream output = new FileOutputStream(filePath);

                byte data[] = new byte[1024];

                long total = 0;

                // Reads up to 1024 bytes per pass. Before writing a chunk it stops and deletes the
                // file if the task was cancelled or the device went offline.
                while ((count = input.read(data)) != -1) {
                    if (isCancelled() || !Connectivity.isConnected(mContext)) {
                        String filename = modelJobAidRole.getContent().substring(modelJobAidRole.getContent().lastIndexOf("/") + 1);
                        ContextWrapper cw = new ContextWrapper(mContext);
                        File file = cw.getFilesDir();
                        // This resolves to the same file as filePath: filesDir, then JobAid, then
                        // the last path segment of the content.
                        File rootPathFile = new File(file, "/JobAid/" + filename);
                        rootPathFile.delete();
                        break;
                    }
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    publishProgress("" + (int) ((total * 100) / lengthOfFile));

                    // writing data to file
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();

            } catch (FileNotFoundException e) {
                isFileFound = false;
                anotherError = false;
                isMemAvail = true;
                e.toString();
            } catch (IOException e) {
                isFileFound = true;
                // A full disk is recognised only from the ENOSPC text in the exception message.
                // Any other I/O error, such as a connection reset, is a download error. Either way
                // the partial file is deleted, as when the connection drops.
                anotherError = !e.toString().contains("ENOSPC");
                if (e.toString().contains("ENOSPC")) {
                    isMemAvail = false;
                } else {
                    isMemAvail = true;
                }
                e.toString();
                new File(filePath).delete();
            } catch (Exception e) {
                isFileFound = true;
                anotherError = true;
                isMemAvail = true;
                e.toString();
                new File(filePath).delete();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {
            pDialog.dismiss();
            if (isFileFound && !anotherError && isMemAvail) {
                adapterJobAidRole.notifyItemChanged(position);
            } else if (!isFileFound) {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.error404_jobAid), Toast.LENGTH_SHORT).show();
            } else if (anotherError) {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.downloading_error_jobAid), Toast.LENGTH_SHORT).show();
            } else if (!isMemAvail) {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.no_storage_jobAid), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.downloading_error_jobAid), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
