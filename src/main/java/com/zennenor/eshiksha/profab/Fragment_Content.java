/*
 * Shows a product's content entries in a vertical list. When its view is created, the fragment
 * reads the product id from its arguments. If Connectivity reports a connection, it starts
 * GetProductContent; otherwise it shows a no-connection dialog whose OK button finishes the host
 * activity. The task posts the id as JSON in the background and hands the raw response text to the
 * main thread, which parses the "Table" array into ModelProductContent entries for AdapterContent.
 * The view fields, ProductID and the sparse array are shared between onCreateView and the task, so
 * onCreateView must set them before the task runs.
 */
package com.zennenor.eshiksha.profab;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.utils.DataSecurity;
import com.zennenor.eshiksha.utils.LogPrint;

import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONObject;

import cz.msebera.android.httpclient.HttpResponse;

import cz.msebera.android.httpclient.client.ClientProtocolException;
import cz.msebera.android.httpclient.client.HttpClient;

import cz.msebera.android.httpclient.client.methods.HttpPost;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;

public class Fragment_Content extends Fragment {
    /**
     * Assigned in onCreateView and read later by the task's onPreExecute and onPostExecute, so the
     * task may only start after they are set, as onCreateView does.
     */
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private View rootView;
    /**
     * Parsed rows are keyed by their position in the response array, from 0 to n-1. put replaces
     * any entry already at an index, so a second load overwrites rows at the same positions.
     */
    private SparseArray<ModelProductContent> modelProductContentSparseArray = new SparseArray<>();
    private int ProductID;
    TextView notAvailable;

    /**
     * Shows a one-button dialog with the fail_to_get_data message when the response is null or
     * cannot be parsed. Unlike the offline dialog it has no title, and its OK button only
     * dismisses it, leaving the activity open.
     */
    private void showDataFetchingErrAlertDialog() {
        ModelAlertDialog alertDialog = new ModelAlertDialog();
        alertDialog.setSuccess(false);
        alertDialog.setInfo(false);
        alertDialog.setAlertMsg(getResources().getString(R.string.fail_to_get_data));
        alertDialog.setPositiveEnabled(true);
        alertDialog.setNegativeEnabled(false);
        alertDialog.setNeutralEnabled(false);
        alertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), alertDialog);
        // Sizes the window to its content and makes the window background transparent, so only the
        // dialog's own layout is drawn.
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);

        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
            }
        });
        customAlertDialog.show();
    }

    /**
     * Scales dp by the screen's horizontal dpi over the 160 dpi baseline and rounds. For example,
     * with an xdpi of 320, 10 dp gives 10 * 2.0 = 20 px.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_features, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.productdetailsList);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        // The id is read before the task starts because doInBackground sends it. getArguments()
        // must be non-null, and a missing key yields 0.
        ProductID = getArguments().getInt("productID");
        notAvailable = (TextView) rootView.findViewById(R.id.notAvailable);

        // The network task starts only in the connected branch; the offline branch never starts
        // it, so the list stays empty there.
        if (Connectivity.isConnected(getActivity())) {
            new GetProductContent().execute();
        } else {
            ModelAlertDialog alertDialog = new ModelAlertDialog();
            alertDialog.setSuccess(false);
            alertDialog.setInfo(false);
            alertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
            alertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
            alertDialog.setPositiveEnabled(true);
            alertDialog.setNegativeEnabled(false);
            alertDialog.setNeutralEnabled(false);
            alertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), alertDialog);
            customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customAlertDialog.setCancelable(true);
            customAlertDialog.setCanceledOnTouchOutside(true);

            // Unlike the fetch-error dialog, OK here also finishes the host activity, so an
            // offline user leaves the screen instead of seeing an empty list.
            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    customAlertDialog.dismiss();
                    getActivity().finish();
                }
            });
            customAlertDialog.show();
        }
        return rootView;
    }

    // Get Product Content
    public class GetProductContent extends AsyncTask<Void, String, String> {
        /**
         * Scratch values for the row being parsed in onPostExecute; after the loop they hold the
         * last row's values.
         */
        String Contents, FilePath;

        /**
         * Posts a body such as {"ProductID":"42"}, with the id sent as a string and JSON Accept
         * and Content-type headers, to the URL from ProfabValues.GetProductContent(). It returns
         * the whole response body with a newline after each line. A protocol or I/O failure during
         * the request is logged and yields null. A read failure partway through stops reading and
         * returns the text gathered so far.
         */
        @Override
        protected String doInBackground(Void... params) {
            HttpResponse httpResponse = null;
            InputStream inputStream = null;
            String result = null;
            HttpClient httpExecutor = new DefaultHttpClient();
            HttpPost httpRequest = new HttpPost(ProfabValues.GetProductContent());
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("ProductID", String.valueOf(ProductID));
                DataSecurity.EncryptServerBody(jsonObject.toString());
            } catch (Exception e) {
                e.getLocalizedMessage();
            }
            try {
                StringEntity stringEntity = new StringEntity(jsonObject.toString(), "UTF8");
                httpRequest.setEntity(stringEntity);
                httpRequest.setHeader("Accept", "application/json");
                httpRequest.setHeader("Content-type", "application/json");
                httpResponse = httpExecutor.execute(httpRequest);
                // A null response returns null, which makes onPostExecute show the fetch-error
                // dialog.
                if (httpResponse == null)
                    return null;
                inputStream = httpResponse.getEntity().getContent();
                BufferedReader bufferedReader = new BufferedReader(
                        new InputStreamReader(inputStream));

                StringBuilder builder = new StringBuilder();
                String line;
                try {
                    while ((line = bufferedReader.readLine()) != null) {
                        builder.append(line + "\n");
                    }
                } catch (IOException e) {
                    e.getLocalizedMessage();
                } finally {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.getLocalizedMessage();
                    }
                }
                result = builder.toString();
            } catch (ClientProtocolException e) {
                LogPrint.e("response for check", e.getMessage());
            } catch (IOException e) {
                LogPrint.e("response for check", e.getMessage());
            }
            return result;
        }

        /**
         * Runs on the main thread before the background work starts, so the spinner is visible for
         * the whole request.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(String jsonResponse) {
            // Returns early when the fragment is no longer attached, because the parsing below
            // needs the activity for resources and for the adapter. In that case the progress bar
            // is left as it was.
            if (getActivity() == null) {
                return;
            }

            // The bar is hidden before parsing, so once the fragment is attached it is gone on
            // every outcome: list, not-available text or error dialog.
            if (progressBar.isShown()) {
                progressBar.setVisibility(View.GONE);
            }
            try {
                if (jsonResponse != null) {
                    JSONObject jsonObject = new JSONObject(jsonResponse);
                    JSONArray jsonArray = new JSONArray();
                    // A response without a Table key shows neither the list, the not-available
                    // text nor an error.
                    if (jsonObject.has("Table")) {
                        jsonArray = jsonObject.getJSONArray("Table");
                        // Every element must have Contents and FilePath fields. getString throws
                        // JSONException when either is missing, and the outer catch turns that
                        // into the fetch-error dialog.
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                ModelProductContent modelProductContent = new ModelProductContent();
                                JSONObject object = jsonArray.getJSONObject(i);
                                Contents = object.getString("Contents");
                                FilePath = object.getString("FilePath");
                                modelProductContent.setContents(Contents);
                                modelProductContent.setFilePath(FilePath);
                                modelProductContentSparseArray.put(i, modelProductContent);
                            }
                            // The adapter is built once, after the loop, from the whole sparse
                            // array; for three rows it receives keys 0, 1 and 2.
                            AdapterContent adapterContent = new AdapterContent(getActivity(), modelProductContentSparseArray);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            recyclerView.setLayoutManager(linearLayoutManager);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(adapterContent);
                        } else {
                            // An empty Table array shows the content_not_available text in place
                            // of the list.
                            notAvailable.setText(getActivity().getResources().getString(R.string.content_not_available));
                            notAvailable.setVisibility(View.VISIBLE);
                        }
                    }
                } else
                    showDataFetchingErrAlertDialog();
            } catch (Exception e) {
                e.getLocalizedMessage();
                // Any parse failure, including a body that is not JSON, shows the fetch-error
                // dialog. When the failure comes before setAdapter, rows already put into the
                // sparse array are never displayed.
                showDataFetchingErrAlertDialog();
            }
        }
    }
}
