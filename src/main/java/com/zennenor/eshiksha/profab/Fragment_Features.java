/*
 * Shows a product's feature strings as a vertical list. onCreateView reads the product id from the
 * arguments and either starts GetProductFeature or, when offline, shows a no-connection dialog
 * whose OK button finishes the host activity. The task posts the id as JSON in the background. On
 * the main thread it collects the Features value of each element of the response's "Table" array
 * into featureList, which AdapterProductDetails renders. An empty array shows a not-available
 * message; a null or unparsable response shows a fetch-error dialog.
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

import cz.msebera.android.httpclient.client.methods.HttpPost;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;

public class Fragment_Features extends Fragment {
    private View rootView;
    RecyclerView recyclerView;
    private int ProductID;
    TextView notAvailable;
    /**
     * Rebuilt each time a response with a Table key is parsed; the order matches the response
     * array.
     */
    private ArrayList<String> featureList;
    private ProgressBar progressBar;

    /**
     * Shows a one-button dialog with the fail_to_get_data message and no title. Its OK button only
     * dismisses it, so the activity stays open.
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
        // dialog's layout is drawn.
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
     * Multiplies dp by xdpi over the 160 dpi baseline and rounds. For example, at an xdpi of 240,
     * 4 dp gives 4 * 1.5 = 6 px.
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
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates the same fragment_features layout as Fragment_Content, so both fragments rely
        // on the productdetailsList, progressBar and notAvailable ids.
        rootView = inflater.inflate(R.layout.fragment_features, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.productdetailsList);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        // Must run before the task starts, since doInBackground sends ProductID. A missing key
        // yields 0, and the arguments bundle must be set.
        ProductID = getArguments().getInt("productID");
        notAvailable = (TextView) rootView.findViewById(R.id.notAvailable);

        // When offline, the task is never started and the list stays empty.
        if (Connectivity.isConnected(getActivity())) {
            new GetProductFeature().execute();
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

            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    customAlertDialog.dismiss();
                    // OK on the offline dialog closes the host activity as well as the dialog,
                    // unlike the fetch-error dialog.
                    getActivity().finish();
                }
            });
            customAlertDialog.show();
        }
        return rootView;
    }

    // Get  Product Features
    public class GetProductFeature extends AsyncTask<Void, String, String> {
        /**
         * Holds the current element's feature text while parsing; after the loop it holds the last
         * one.
         */
        String Features;

        /**
         * Posts {"ProductID":"7"} for id 7, with the id as a string, to
         * ProfabValues.GetProductFeature() and returns the body text with a newline after each
         * line. A request failure is logged and yields null; a failure while reading returns
         * whatever text was read before it.
         */
        @Override
        protected String doInBackground(Void... params) {
            HttpResponse httpResponse = null;
            InputStream inputStream = null;
            String result = null;
            HttpClient httpExecutor = new DefaultHttpClient();
            HttpPost httpRequest = new HttpPost(ProfabValues.GetProductFeature());
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("ProductID", String.valueOf(ProductID));
            } catch (Exception e) {
                e.getLocalizedMessage();
            }
            try {
                StringEntity stringEntity = new StringEntity(jsonObject.toString(), "UTF8");
                httpRequest.setEntity(stringEntity);
                httpRequest.setHeader("Accept", "application/json");
                httpRequest.setHeader("Content-type", "application/json");
                httpResponse = httpExecutor.execute(httpRequest);
                // A null response returns null, which onPostExecute turns into the fetch-error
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
                    // Closing here runs after a full or partial read alike.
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

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown on the main thread before the request begins; it is hidden again in
            // onPostExecute.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(String jsonResponse) {
            // Stops when the fragment has been detached, because the parsing below needs the
            // activity for the adapter and for string resources.
            if (getActivity() == null) {
                return;
            }

            // A null response skips parsing and goes straight to the fetch-error dialog.
            if (jsonResponse != null) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonResponse);
                    JSONArray jsonArray = new JSONArray();
                    // A response without a Table key leaves the list empty and shows no message.
                    if (jsonObject.has("Table")) {
                        jsonArray = jsonObject.getJSONArray("Table");
                        // A fresh list replaces any earlier one, so a repeated load does not
                        // append duplicates.
                        featureList = new ArrayList<>();
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                ProfSubGroupModel productDetailsModel = new ProfSubGroupModel();
                                JSONObject object = jsonArray.getJSONObject(i);
                                // getString throws when an element has no Features field, which
                                // sends control to the catch and its error dialog.
                                Features = object.getString("Features");
                                featureList.add(Features);
                            }
                            // The adapter receives the complete list only after every element has
                            // been read.
                            AdapterProductDetails adapterProductDetails = new AdapterProductDetails(getActivity(), featureList);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            recyclerView.setLayoutManager(linearLayoutManager);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(adapterProductDetails);
                        } else {
                            // An empty Table array shows the features_not_available text in place
                            // of the list.
                            notAvailable.setText(getActivity().getResources().getString(R.string.features_not_available));
                            notAvailable.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                    // A parse failure of any kind, such as a body that is not JSON, shows the
                    // fetch-error dialog.
                    showDataFetchingErrAlertDialog();
                } finally {
                    // The finally block hides the bar after parsing, whether it succeeded or an
                    // exception was caught.
                    if (progressBar.isShown()) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            } else
                showDataFetchingErrAlertDialog();
        }
    }
}
