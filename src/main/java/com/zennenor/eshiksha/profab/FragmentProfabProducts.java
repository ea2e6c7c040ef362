/*
 * Shows the products of one sub-group fetched from the server in a vertical list. onCreateView
 * reads the sub-group ID from the arguments and checks connectivity. It then either starts
 * getProduct or shows a no-connection dialog. getProduct posts the buyer and sub-group IDs as JSON
 * on a background thread and returns the raw response text. On the UI thread it parses the "Table"
 * array into profProductModelHashMap, binds the map to the RecyclerView, and otherwise shows a "no
 * product" message or an error dialog.
 */
package com.zennenor.eshiksha.profab;

import android.app.Fragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import java.util.HashMap;

import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;

import org.json.JSONArray;
import org.json.JSONObject;

import cz.msebera.android.httpclient.HttpResponse;

import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.client.ClientProtocolException;

import cz.msebera.android.httpclient.client.methods.HttpPost;

public class FragmentProfabProducts extends Fragment{

    private View rootView;
    private TextView welcomeTo, notAvailable;
    RecyclerView productRecycleView;
    /**
     * Keys are row positions in the response's "Table" array, so key i holds the i-th row; the
     * adapter receives this map as it stands after parsing.
     */
    HashMap<Integer, ProfProductModel> profProductModelHashMap = new HashMap<>();
    /**
     * Read once in onCreateView and later read by getProduct on the background thread when
     * building the request body.
     */
    int ProductSubGroup;
    ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_profab_products_list, container, false);

        // The fragment must be created with an arguments Bundle; getInt yields 0 when "SUBGROUPID"
        // is absent, and that 0 is then sent as the sub-group.
        ProductSubGroup = getArguments().getInt("SUBGROUPID");

        // The host activity's layout must contain content_profab_frame, since its background is
        // recolored here.
        FrameLayout background = (FrameLayout) getActivity().findViewById(R.id.content_profab_frame);
        background.setBackgroundColor(getResources().getColor(R.color.colorPrimaryWhite));

        // The host must be an ActivityProfab, because the next statement casts getActivity to it
        // to set the toolbar title.
        notAvailable = (TextView)rootView.findViewById(R.id.notAvailable);
        ((ActivityProfab)getActivity()).setToolbarTitle(getActivity().getResources().getString(R.string.profab_product));

        productRecycleView = (RecyclerView)rootView.findViewById(R.id.productRecycleView);

        progressBar = (ProgressBar)rootView.findViewById(R.id.progressBar);

        /**
         * On Screen Opening Called Connectivity Checking
         * Check Current Connection
         */
        if(Connectivity.isConnected(getActivity())){
            // The request is only started when Connectivity reports a connection, so without one
            // no progress bar or list ever appears.
            new getProduct().execute();
        }
        else{
            // A titled dialog with only the positive button enabled; its OK button just dismisses
            // it, and the screen stays empty.
            final ModelAlertDialog alertDialog = new ModelAlertDialog();
            alertDialog.setSuccess(false);
            alertDialog.setInfo(false);
            alertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
            alertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
            alertDialog.setPositiveEnabled(true);
            alertDialog.setNegativeEnabled(false);
            alertDialog.setNeutralEnabled(false);
            alertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(),alertDialog);
            customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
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

        return rootView;
    }

    /**
     * Density comes from the horizontal physical dpi over the 160 dpi baseline rather than the
     * logical density; for example xdpi 480 gives 3.0, so dpToPx(10) returns 30.
     */
    public int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT;
        return Math.round(dp * density);
    }

    /**
     * To show Pop up and data fetching error message
     */
    private void showDataFetchingErrAlertDialog() {
        // Same single-OK dialog as the no-connection case but with no title set, only the
        // fetch-failure message.
        final ModelAlertDialog alertDialog = new ModelAlertDialog();
        alertDialog.setSuccess(false);
        alertDialog.setInfo(false);

        alertDialog.setAlertMsg(getResources().getString(R.string.fail_to_get_data));
        alertDialog.setPositiveEnabled(true);
        alertDialog.setNegativeEnabled(false);
        alertDialog.setNeutralEnabled(false);
        alertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(),alertDialog);
        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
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
     * To fetch products from server
     */
    public class getProduct extends AsyncTask<Void, String, String> {
        /**
         * Reused for every row during parsing, so after the loop they hold the last row's values.
         */
        String ProductName, ProductImage;
        int ProductID;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, and onPostExecute hides it again.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(Void... params) {
            // A fresh client is built for each execution of the task.
            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httpRequest = new HttpPost(ProfabValues.GetProduct());
            JSONObject jsonObject = new JSONObject();
            try{
                // The body is {"BuyerOrganizationID": ..., "ProductsSubGroupID": "12"} for
                // sub-group 12, the ID sent as a string; a failure here is swallowed and the
                // request is still sent with whatever fields were added.
                jsonObject.put("BuyerOrganizationID",ProfabValues.PROFAB_BUYERID);
                jsonObject.put("ProductsSubGroupID", String.valueOf(ProductSubGroup));
            }
            catch (Exception e){
                e.getLocalizedMessage();
            }
            try {
                // Only ClientProtocolException and IOException are caught below; any other exception from
                // building or sending the request propagates out of doInBackground.
                httpRequest.setEntity(new StringEntity(jsonObject.toString(),"UTF8"));
                httpRequest.setHeader("Accept", "application/json");
                httpRequest.setHeader("Content-type", "application/json");
                // Blocks this background thread until the server answers.
                HttpResponse httpResponse = httpclient.execute(httpRequest);
                if(null != httpResponse)
                {
                    // The whole body is read line by line, each line followed by "\n"; if a read
                    // fails midway, the text read so far is still returned.
                    InputStream stream = httpResponse.getEntity().getContent();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                    StringBuilder sb = new StringBuilder();
                    String line = null;

                    try {
                        while ((line = reader.readLine()) != null) {
                            sb.append(line+"\n");
                        }
                    } catch (IOException e) {
                        e.getLocalizedMessage();
                    } finally {
                        try {
                            // Closed in finally whether reading succeeded or not.
                            stream.close();
                        } catch (IOException e) {
                            e.getLocalizedMessage();
                        }
                    }
                    // The text is handed to onPostExecute, where null means failure and leads to
                    // the error dialog.
                    return sb.toString();
                }
                else
                    return null;
            } catch(ClientProtocolException e){
                LogPrint.e("response for check", e.getMessage());
                return null;
            } catch(IOException e){
                LogPrint.e("response for check", e.getMessage());
                return null;
            }
        }

        @Override
        protected void onPostExecute(String response) {

            // The fragment may have been detached while the request ran, so nothing UI-related is
            // touched without an activity.
            if (getActivity() == null) {
                return;
            }

            if (progressBar.isShown()) {
                progressBar.setVisibility(View.GONE);
            }

            if(null != response){
                try{
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = new JSONArray();
                    // A response without a "Table" key shows nothing: no list, no message and no
                    // dialog.
                    if(jsonObject.has("Table")){
                        jsonArray = jsonObject.getJSONArray("Table");
                        if(jsonArray.length() > 0){
                            // For a Table of two rows this fills keys 0 and 1.
                            for(int i =0 ; i < jsonArray.length(); i++){
                                ProfProductModel profProductModel = new ProfProductModel();
                                JSONObject dataObject = jsonArray.getJSONObject(i);
                                // getInt and getString throw on a missing field; the outer catch
                                // then shows the error dialog, the rows already stored stay in the
                                // map, and no adapter is set.
                                ProductID = dataObject.getInt("ProductID");
                                ProductName = dataObject.getString("ProductName");
                                ProductImage = dataObject.getString("ProductImage");

                                profProductModel.setProductID(ProductID);
                                profProductModel.setProductName(ProductName);
                                profProductModel.setProductImage(ProductImage);
                                profProductModelHashMap.put(i,profProductModel);

                            }
                            // The fragment is still attached here, so getActivity is available for
                            // building the adapter and reading the string resource.
                            AdapterProfabProduct adapter = new AdapterProfabProduct(getActivity(), profProductModelHashMap);
                            // The layout manager and adapter are attached only after every row has
                            // parsed.
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            productRecycleView.setLayoutManager(mLayoutManager);
                            productRecycleView.setItemAnimator(new DefaultItemAnimator());
                            productRecycleView.setAdapter(adapter);
                        }
                        else{
                            // An empty Table array shows the no_product text instead of the list.
                            notAvailable.setText(getActivity().getResources().getString(R.string.no_product));
                            notAvailable.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e){
                    // Any parse failure, including a response that is not a JSON object, ends in
                    // the fetch error dialog.
                    e.getLocalizedMessage();
                    showDataFetchingErrAlertDialog();
                }
            }
            else{
                // Reached when the HTTP call failed or returned no response.
                showDataFetchingErrAlertDialog();
            }
        }
    }
}
