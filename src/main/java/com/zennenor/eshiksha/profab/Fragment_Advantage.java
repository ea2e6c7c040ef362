/*
 * Shows a product's advantages as a vertical list. onCreateView finds the views and reads the
 * product id from the fragment arguments. If the device is online it starts GetProductAdvantages;
 * otherwise it shows a no-connection dialog whose OK button closes the hosting activity. The task
 * posts {"ProductID":"<id>"} as JSON on a background thread and returns the raw response text.
 * Back on the main thread it parses the "Table" array into featuresList and binds it through
 * AdapterProductDetails. An empty table shows a not-available message, and a null result or a
 * parse failure shows the fetch-error dialog.
 */
package com.zennenor.eshiksha.profab;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.utils.LogPrint;

import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import cz.msebera.android.httpclient.HttpResponse;

import cz.msebera.android.httpclient.client.ClientProtocolException;
import cz.msebera.android.httpclient.client.HttpClient;

import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;

import cz.msebera.android.httpclient.client.methods.HttpPost;

public class Fragment_Advantage extends Fragment {
    private View rootView;
    private ProgressBar progressBar;
    RecyclerView recyclerView;
    /**
     * Replaced on each parsed result, with one entry per row of "Table", and handed to the
     * adapter.
     */
    ArrayList<String> featuresList;
    TextView notAvailable;
    /**
     * Set from the "productID" argument in onCreateView before the task starts; Bundle.getInt
     * gives 0 when that key is absent.
     */
    private int ProductID;

    /**
     * One-button alert with the fail-to-get-data message; OK only dismisses it and leaves the
     * fragment in place. It is called from onPostExecute after the attached-activity check, since
     * it needs getResources and getActivity.
     */
    private void showDataFetchingErrAlertDialog() {
        final ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.fail_to_get_data));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
        // Wrap-content size and a transparent window background, so only the dialog's own layout
        // is drawn, without the default window background.
        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back press or a tap outside closes it just as OK does.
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
     * Scales dp by the screen's horizontal dpi over the 160 dpi baseline: with xdpi 320,
     * dpToPx(10) = round(10 * 2.0) = 20.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_features, container, false);
        recyclerView = rootView.findViewById(R.id.productdetailsList);
        progressBar = rootView.findViewById(R.id.progressBar);
        notAvailable = rootView.findViewById(R.id.notAvailable);

        // The fragment must be created with arguments that hold an int under "productID";
        // doInBackground later sends this value.
        Bundle bundle = this.getArguments();
        ProductID = bundle.getInt("productID");
        // Exactly one path runs. When offline no request is made, and the list and message views
        // stay as inflated.
        if (Connectivity.isConnected(getActivity())) {
            //call method to get data
            GetProductAdvantages getProductAdvantages = new GetProductAdvantages();
            getProductAdvantages.execute();
        } else {
            final ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
            modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
            customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customAlertDialog.setCancelable(true);
            customAlertDialog.setCanceledOnTouchOutside(true);
            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    customAlertDialog.dismiss();
                    // Unlike the fetch-error dialog, OK here also finishes the hosting activity,
                    // so the whole screen closes when there is no connection.
                    getActivity().finish();
                }
            });
            customAlertDialog.show();
        }
        return rootView;
    }

    /**
     * The request runs on a worker thread and the views are updated on the main thread. The task
     * reads the enclosing fragment's ProductID and views, so it is started only from onCreateView,
     * after those are set.
     */
    public class GetProductAdvantages extends AsyncTask<Void, String, String> {
        /**
         * Holds the row value currently being added; after the loop it keeps the last row's text.
         */
        String Advantages;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(Void... voids) {

            // A new client is made for each run. The body for product 42 would be
            // {"ProductID":"42"}, with the id sent as a string.
            HttpClient client = new DefaultHttpClient();
            HttpPost profabWebReq = new HttpPost(ProfabValues.GetProductAdvantages());
            JSONObject jsonObject = new JSONObject();
            try {
                // If put throws, the exception is ignored and the request still goes out with
                // whatever the object holds.
                jsonObject.put("ProductID", String.valueOf(ProductID));
            } catch (Exception ex) {
                ex.getLocalizedMessage();
            }
            HttpResponse response;
            try {
                profabWebReq.setEntity(new StringEntity(jsonObject.toString(), "UTF8"));
                // define header for APIs
                profabWebReq.addHeader("Accept", "application/json");
                profabWebReq.addHeader("Content-type", "application/json");
                // Blocks this worker thread; protocol and I/O failures are logged below and become
                // a null result.
                response = client.execute(profabWebReq);
                if (response == null) {
                    return null;
                } else {
                    // The whole body is read line by line with "\n" appended to each, so "{...}"
                    // comes back as "{...}\n", which JSON parsing accepts. The reader uses the
                    // platform default charset.
                    InputStream is = response.getEntity().getContent();
                    BufferedReader bReader = new BufferedReader(
                            new InputStreamReader(is));
                    StringBuilder sb = new StringBuilder();
                    String line = null;
                    try {
                        while ((line = bReader.readLine()) != null) {
                            sb.append(line + "\n");
                        }
                    } catch (IOException ex) {
                        // A read error mid-stream keeps only the text read so far; if that is not
                        // valid JSON, onPostExecute shows the error dialog.
                        ex.getLocalizedMessage();
                    } finally {
                        try {
                            // Closing in finally releases the stream whether or not reading
                            // succeeded.
                            is.close();

                        } catch (IOException ex) {
                            ex.getLocalizedMessage();
                        }
                    }
                    return sb.toString();
                }
            } catch (ClientProtocolException ex) {
                LogPrint.e("response for check", ex.getMessage());
                return null;
            } catch (IOException ex) {
                LogPrint.e("response for check", ex.getMessage());
                return null;
            }
        }

        @Override
        protected void onPostExecute(String jsonResponse) {
            // The fragment may have been detached while the request ran; getResources and the
            // adapter's context need an activity, so the result is dropped.
            if (getActivity() == null) {
                return;
            }

            // isShown is true only when the bar and all its ancestors are visible; the bar is
            // hidden before either outcome is handled.
            if (progressBar.isShown()) {
                progressBar.setVisibility(View.GONE);
            }

            if (jsonResponse != null) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonResponse);
                    JSONArray jsonArray = new JSONArray();

                    // A response without a "Table" key leaves the screen unchanged: no list, no
                    // message and no dialog.
                    if (jsonObject.has("Table")) {
                        jsonArray = jsonObject.getJSONArray("Table");

                        // A fresh list for each result, so a later run never appends to older
                        // entries.
                        featuresList = new ArrayList<>();

                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObj = jsonArray.getJSONObject(i);

                                // Every row needs an "Advantages" key; a missing key throws and
                                // goes to the error dialog instead of showing a partial list. For
                                // [{"Advantages":"A"},{"Advantages":"B"}] the list becomes
                                // ["A","B"].
                                Advantages = jsonObj.getString("Advantages");
                                featuresList.add(Advantages);
                            }
                            // The adapter, the vertical layout manager and the animator are
                            // attached only once the list is complete.
                            AdapterProductDetails adapterProductDetails = new AdapterProductDetails(getActivity(), featuresList);
                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(adapterProductDetails);
                        } else {
                            // An empty "Table" array shows the features-not-available text instead
                            // of an empty list.
                            notAvailable.setText(getActivity().getResources().getString(R.string.features_not_available));
                            notAvailable.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    // Reached on a JSONException from malformed text or missing keys, or on any
                    // other exception while binding the list.
                    showDataFetchingErrAlertDialog();
                }
            } else {
                // A null result covers protocol errors, I/O failures and a null response from the
                // client.
                showDataFetchingErrAlertDialog();
            }
        }
    }
}
