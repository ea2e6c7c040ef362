/*
 * Fetches a product's benefits and shows them as a vertical list; the flow is the same as the
 * advantages screen, but it reads the "Benefits" column. onCreateView finds the views and reads
 * the "productID" argument. When online it runs GetProductBenefits; offline it shows a dialog
 * whose OK button finishes the activity. The task posts the product id as JSON from a background
 * thread and returns the body text. On the main thread it fills benefitsList from the "Table"
 * array and binds it through AdapterProductDetails. An empty table shows a benefits-not-available
 * message, and a null result or a parse error shows the fetch-error dialog.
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
import com.zennenor.eshiksha.utils.DataSecurity;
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

public class Fragment_Benefits extends Fragment {
    /**
     * Rebuilt from the "Table" rows on each parsed result and passed to the adapter.
     */
    ArrayList<String> benefitsList;
    private View rootView;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    TextView notAvailable;
    /**
     * Read from the fragment arguments in onCreateView and sent in the request body; it is 0 if
     * the "productID" key is missing.
     */
    private int ProductID;

    /**
     * Alert with one OK button and the fail-to-get-data message; dismissing it keeps the fragment
     * open. onPostExecute calls it only after confirming the activity is attached, which
     * getResources and getActivity need.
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
        // The dialog's size follows its content, and the transparent background leaves only the
        // custom layout visible.
        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back press or a tap outside closes it the same way OK does.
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
     * Multiplies dp by xdpi / 160: on a screen with xdpi 480, dpToPx(8) = round(8 * 3.0) = 24.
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
        // Arguments must carry an int under "productID"; it is read before the task starts because
        // doInBackground sends it.
        Bundle bundle = this.getArguments();
        ProductID = bundle.getInt("productID");
        // Assigned before the task starts; onPostExecute writes the not-available text into it.
        notAvailable=rootView.findViewById(R.id.notAvailable);
        // When offline no request is sent, and only the no-connection dialog appears.
        if (Connectivity.isConnected(getActivity())) {
            //call method to get data
            GetProductBenefits getProductBenefits = new GetProductBenefits();
            getProductBenefits.execute();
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
                    // Besides dismissing, OK finishes the hosting activity, so the user leaves
                    // this screen when there is no connection.
                    getActivity().finish();
                }
            });
            customAlertDialog.show();
        }
        return rootView;
    }

    /**
     * doInBackground performs the HTTP call off the main thread, and onPreExecute and
     * onPostExecute touch views on it. The task relies on the fragment's ProductID and views, so
     * it is created only in onCreateView, after those are assigned.
     */
    public class GetProductBenefits extends AsyncTask<Void, String, String> {
        /**
         * Keeps the value of the row being added; after the loop it holds the last row's text.
         */
        String Benefits;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(Void... voids) {

            // Each run uses its own client and a POST to the benefits endpoint address.
            HttpClient client = new DefaultHttpClient();
            HttpPost profabWebReq = new HttpPost(ProfabValues.GetProductBenefits());
            JSONObject jsonObject = new JSONObject();
            try {
                // The id is sent as a string: product 7 gives {"ProductID":"7"}. An exception in
                // this block is ignored and the request continues.
                jsonObject.put("ProductID", String.valueOf(ProductID));
                DataSecurity.EncryptServerBody(jsonObject.toString());
            } catch (Exception ex) {
                ex.getLocalizedMessage();
            }
            HttpResponse response;
            try {
                // The body is built again from jsonObject.toString(), so the request carries the
                // plain JSON object assembled above.
                profabWebReq.setEntity(new StringEntity(jsonObject.toString(), "UTF8"));
                // define header for APIs
                profabWebReq.addHeader("Accept", "application/json");
                profabWebReq.addHeader("Content-type", "application/json");
                // Runs synchronously; ClientProtocolException and IOException are logged below and
                // turned into a null result.
                response = client.execute(profabWebReq);

                if (response == null) {
                    return null;
                } else {
                    // Lines are collected with "\n" after each, decoded with the platform default
                    // charset; the trailing newline does not affect JSON parsing.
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
                        // After a read error the partial text is still returned; if it is not
                        // valid JSON, the parse in onPostExecute fails and the error dialog
                        // appears.
                        ex.getLocalizedMessage();
                    } finally {
                        try {
                            // Runs in finally so the stream is closed on both success and read
                            // failure.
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
            // Without an attached activity, getResources and the adapter's context are
            // unavailable, so a result arriving after detachment is ignored.
            if (getActivity() == null) {
                return;
            }

            // Only hides the bar if it is currently on screen; this happens before either the
            // success or the failure path.
            if (progressBar.isShown())
                progressBar.setVisibility(View.GONE);

            if (jsonResponse != null) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonResponse);
                    JSONArray jsonArray = new JSONArray();

                    // If "Table" is absent, nothing is shown: no list, no message and no dialog.
                    if (jsonObject.has("Table")) {
                        jsonArray = jsonObject.getJSONArray("Table");

                        // A new list for each result keeps a repeated run from adding to earlier
                        // entries.
                        benefitsList = new ArrayList<>();

                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                new ProfSubGroupModel();
                                JSONObject jsonObj = jsonArray.getJSONObject(i);

                                // A row without "Benefits" throws, so one bad row turns the whole
                                // result into the error dialog. Rows [{"Benefits":"X"}] give
                                // ["X"].
                                Benefits = jsonObj.getString("Benefits");
                                benefitsList.add(Benefits);
                            }
                            // The vertical layout manager, the default animator and the adapter
                            // are set only after every row has been read.
                            AdapterProductDetails adapterProductDetails = new AdapterProductDetails(getActivity(), benefitsList);
                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(adapterProductDetails);
                        }
                        else {
                            // A "Table" with zero rows shows the benefits-not-available text
                            // instead of an empty list.
                            notAvailable.setText(getResources().getString(R.string.benefits_not_available));
                            notAvailable.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                    // Covers malformed JSON, missing keys and any exception while setting up the
                    // list.
                    showDataFetchingErrAlertDialog();
                }
            } else {
                // A null result means the client returned no response, or a protocol or I/O error
                // occurred.
                showDataFetchingErrAlertDialog();
            }
        }
    }
}
