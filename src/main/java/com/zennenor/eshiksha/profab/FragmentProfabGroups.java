/*
 * Shows the details of one product passed in through the fragment arguments: its name, HTML
 * description, an image pager and three tappable lists of features, benefits and advantages.
 * onCreateView binds the views, reads the product and builds the API service and the authorization
 * string; onActivityCreated then fills the text and, if the device is online, starts four
 * independent asynchronous requests for the same product id. Each response callback builds its own
 * adapter and attaches it to its list or to the pager, so the four sections fill in whatever order
 * the responses arrive. Any request failure or binding exception ends in the same warning dialog,
 * while having no network at start shows a dialog whose OK closes the host activity.
 */
package com.zennenor.eshiksha.profab;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterProductAdvantages;
import com.zennenor.eshiksha.adapter.AdapterProductBenifits;
import com.zennenor.eshiksha.adapter.AdapterProductFeatures;
import com.zennenor.eshiksha.adapter.AdapterProductImages;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.dialog.ProFABAdvantagesDialog;
import com.zennenor.eshiksha.dialog.ProFABFeaturesDialog;
import com.zennenor.eshiksha.dialog.ProFabBenifitsDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelProductAdvantage;
import com.zennenor.eshiksha.model.ModelProductBenifits;
import com.zennenor.eshiksha.model.ModelProductFeature;
import com.zennenor.eshiksha.model.ModelProfabImages;
import com.zennenor.eshiksha.model.ModelProfabProducts;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.ViewPagerCustomDuration;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentProfabGroups extends Fragment {

    private View rootView;
    /**
     * Holds the token type and the access token joined by one space; it stays empty if the session
     * data could not be read in onCreateView, and every request sends it as given.
     */
    private String access_token = "";
    /**
     * Null if creating the client in onCreateView threw; each get method then throws when it calls
     * it, and its outer catch shows the error dialog.
     */
    APIInterface courseBaseAPIService;
    /**
     * Read from the "productDetails" argument; null when the fragment has no arguments, which
     * leaves productsID at 0 and the name and description unset.
     */
    private ModelProfabProducts profabProducts;
    private AppCompatTextView textProductName, textProductDetails;
    AdapterProductImages adapterProductImages;
    ProgressDialog progressDialog;
    ProgressBar progressBar;
    TextView notAvailable;

    ListView listFeatures, listBenifits, listAdvantages;
    ProFABFeaturesDialog proFABFeaturesDialog;
    ProFabBenifitsDialog proFabBenifitsDialog;
    ProFABAdvantagesDialog proFABAdvantagesDialog;


    private AdapterProductFeatures adapterProductFeatures;
    private AdapterProductBenifits adapterProductBenifits;
    private AdapterProductAdvantages adapterProductAdvantages;

    private List<ModelProductFeature> productFeature;
    private List<ModelProductBenifits> productBenifits;
    private List<ModelProductAdvantage> productAdvantages;
    private List<ModelProfabImages> productIamgesList;

    /**
     * Number of images from the last successful images response; it stays 0 until that response
     * arrives, and the right arrow compares currentPage against it.
     */
    private int IMAGES_COUNT;
    private int productsID;

    /*ViewPager*/
    private int currentPage;
    private int currentImageItem;
    ViewPagerCustomDuration vp;
    private AppCompatImageView leftPagerImage, rightPagerImage;


    /*Get advantages*/

    private void getProductAdvantages(int productID) {
        try {
            progressBar.setVisibility(View.GONE);
            // The progress bar is hidden before the request is sent, so no progress shows while
            // waiting; onFailure hides it again for the failure path.
            courseBaseAPIService.getProfabProductAdvantantages(access_token,productID)
                    .enqueue(new Callback<List<ModelProductAdvantage>>() {
                        @Override
                        public void onResponse(Call<List<ModelProductAdvantage>> call, Response<List<ModelProductAdvantage>> response) {
                            try {
                                // Responses with any code other than 200 are ignored without a
                                // message, leaving the advantages list empty.
                                if (response.code() == 200) {
                                    productAdvantages = response.body();
                                    adapterProductAdvantages = new AdapterProductAdvantages(getActivity(), productAdvantages);
                                    listAdvantages.setAdapter(adapterProductAdvantages);

                                    // Tapping any row opens the same full-screen dialog with the
                                    // whole advantages list; position and id are not used.
                                    listAdvantages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            proFABAdvantagesDialog = new ProFABAdvantagesDialog(getActivity(), productAdvantages);
                                            // The layout is set to fill the screen and the
                                            // background made transparent, so only the dialog's
                                            // own layout is visible.
                                            proFABAdvantagesDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                                            proFABAdvantagesDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                            proFABAdvantagesDialog.show();
                                        }
                                    });

                                }

                            } catch (Exception e) {
                                // Also catches exceptions thrown while building or attaching the
                                // adapter, for example from the response body, and reports them as
                                // a fetch failure.
                                showDataFetchingErrAlertDialog();
                            }
                        }

                        @Override
                        public void onFailure(Call<List<ModelProductAdvantage>> call, Throwable t) {
                            progressBar.setVisibility(View.GONE);
                            showDataFetchingErrAlertDialog();
                        }
                    });
        } catch (Exception e) {
            // Reached when the request cannot be sent, for instance when courseBaseAPIService is
            // null.
            showDataFetchingErrAlertDialog();
        }
    }


    /**
     * Same flow as getProductAdvantages, for the benefits list: fetch by product id, bind on a 200
     * response, and show the benefits dialog on any row tap.
     */
    private void getProductBenifits(int productID){
        try{
            progressBar.setVisibility(View.GONE);
            courseBaseAPIService.getProfabProductBenifits(access_token,productID).enqueue(new Callback<List<ModelProductBenifits>>() {
                @Override
                public void onFailure(Call<List<ModelProductBenifits>> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    showDataFetchingErrAlertDialog();
                }

                @Override
                public void onResponse(Call<List<ModelProductBenifits>> call, Response<List<ModelProductBenifits>> response) {
                    try{
                        // Non-200 codes leave the benefits list without an adapter and show no
                        // error.
                        if (response.code() == 200)
                        {
                            productBenifits = response.body();
                            adapterProductBenifits = new AdapterProductBenifits(getActivity(), productBenifits);
                            listBenifits.setAdapter(adapterProductBenifits);
                            listBenifits.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // The dialog gets the full list captured at response time, not
                                    // the tapped row.
                                    proFabBenifitsDialog = new ProFabBenifitsDialog(getActivity(), productBenifits);
                                    proFabBenifitsDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                                    proFabBenifitsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    proFabBenifitsDialog.show();
                                }
                            });
                        }
                    }catch (Exception e)
                    {
                        showDataFetchingErrAlertDialog();
                    }
                }
            });
        }catch (Exception e){
            showDataFetchingErrAlertDialog();
        }
    }


    /**
     * Same flow as the other list loaders, for the features list; its row tap opens the features
     * dialog with the whole list.
     */
    private void getProductFeature(int productID) {
        try {
            progressBar.setVisibility(View.GONE);
            courseBaseAPIService.getProfabProductFeatures(access_token, productID).enqueue(new Callback<List<ModelProductFeature>>() {
                @Override
                public void onFailure(Call<List<ModelProductFeature>> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    showDataFetchingErrAlertDialog();
                }

                @Override
                public void onResponse(Call<List<ModelProductFeature>> call, Response<List<ModelProductFeature>> response) {
                    try {
                        // A 200 response replaces productFeature and the adapter; other codes
                        // change nothing.
                        if (response.code() == 200) {
                            productFeature = response.body();
                            adapterProductFeatures = new AdapterProductFeatures(getActivity(), productFeature);
                            listFeatures.setAdapter(adapterProductFeatures);
                            listFeatures.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    proFABFeaturesDialog = new ProFABFeaturesDialog(getActivity(), productFeature);
                                    proFABFeaturesDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                                    proFABFeaturesDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    proFABFeaturesDialog.show();
                                }
                            });
                        }
                    } catch (Exception e) {
                        showDataFetchingErrAlertDialog();
                    }
                }
            });
        } catch (Exception e) {
            showDataFetchingErrAlertDialog();
        }
    }

    /**
     * Get Product images.
     */

    private void getProductImages(int productID){
        try {
            progressBar.setVisibility(View.GONE);
            // Loads the pager images; unlike the three list loaders it also records the image
            // count used by the right arrow.
            courseBaseAPIService.getProfabProductIamges(access_token,productID).enqueue(new Callback<List<ModelProfabImages>>() {
                @Override
                public void onFailure(Call<List<ModelProfabImages>> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    showDataFetchingErrAlertDialog();
                }

                @Override
                public void onResponse(Call<List<ModelProfabImages>> call, Response<List<ModelProfabImages>> response) {
                    try{

                        if(response.code()==200) {
                            productIamgesList = response.body();
                             // A null body on a 200 response makes size() throw, which the catch
                             // below turns into the error dialog and leaves IMAGES_COUNT
                             // unchanged.
                             IMAGES_COUNT = productIamgesList.size();
                            adapterProductImages = new AdapterProductImages(productIamgesList, getActivity());

                            // Passes 2 as the scroll duration factor before the adapter is
                            // attached, then jumps to the first image.
                            vp.setScrollDurationFactor(2);
                            vp.setAdapter(adapterProductImages);
                            // Resets the pager to image 0, matching the initial value of
                            // currentPage.
                            vp.setCurrentItem(0, true);

                        }
                    }catch (Exception e){
                        showDataFetchingErrAlertDialog();
                    }
                }
            });

        }catch (Exception e){
            showDataFetchingErrAlertDialog();
        }
    }

    /**
     * Show data fetching error message.
     */
    private void showDataFetchingErrAlertDialog() {
        if (getActivity() == null) {
            return;
        }
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        // The success and info flags are both set, unlike the no-network dialog, which clears
        // both.
        modelAlertDialog.setSuccess(true);
        modelAlertDialog.setInfo(true);
        // A callback arriving after the fragment is detached shows nothing, since there is no
        // activity to show the dialog in.
        modelAlertDialog.setAlertTitle(getActivity().getResources().getString(R.string.warningTitle));
        modelAlertDialog.setAlertMsg(getActivity().getResources().getString(R.string.fail_to_get_data));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        // The button text comes from getResources() on the fragment, which also needs the fragment
        // to be attached.
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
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
     * Show option is popup dialog if no network available.
     */
    private void showNoNetworkDialog() {
        // Unlike the error dialog there is no detached check; it is only called from
        // onActivityCreated, when the activity is attached.
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(getActivity().getResources().getString(R.string.noConnection));
        modelAlertDialog.setAlertMsg(getActivity().getResources().getString(R.string.noInternet));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                // Ends the whole activity, not just this fragment, since nothing on the screen can
                // load offline.
                getActivity().finish();
            }
        });
        customAlertDialog.show();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A null product or description throws here and is swallowed, leaving the title and
        // description text unset while the requests below still run.
        try {
            textProductName.setText(profabProducts.getProductName());
            textProductDetails.setText(Html.fromHtml(profabProducts.getProductDescription()));
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
        // Connectivity is checked once; the four requests are sent back to back and their
        // callbacks fill their sections independently.
        if (Connectivity.isConnected(getActivity())) {
            getProductImages(productsID);
            getProductFeature(productsID);
            getProductBenifits(productsID);
            getProductAdvantages(productsID);


        } else {
            showNoNetworkDialog();
        }
        // The left arrow steps one page back; at page 0 it reselects page 0, so the counter never
        // goes below zero.
        leftPagerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentPage == 0){
                    vp.setCurrentItem(currentPage, true);
                }
                else {
                    vp.setCurrentItem(--currentPage, true);
                }
            }
        });

        // The right arrow steps one page forward per tap; once currentPage equals IMAGES_COUNT the
        // tap sets it back to 0 without calling setCurrentItem, so the pager only moves again on
        // the following tap.
        rightPagerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentPage == IMAGES_COUNT){
                    currentPage = 0;
                }
                else {
                    // With 3 images the counter goes 1, 2, 3 over three taps; the fourth tap finds
                    // 3 equal to IMAGES_COUNT and resets it to 0.
                    vp.setCurrentItem(++currentPage, true);
                }
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_profab_products, container, false);
        ((FrameLayout) getActivity().findViewById(R.id.content_profab_frame)).setBackgroundColor(getResources().getColor(R.color.colorPartitioner));
        ButterKnife.bind(getActivity());

        // Views are found with findViewById on rootView, so every field used later in the
        // callbacks is set once this method has run.
        textProductName = rootView.findViewById(R.id.productTitle);
        textProductDetails = rootView.findViewById(R.id.productDescription);


        progressBar = rootView.findViewById(R.id.progressBar);
        notAvailable = rootView.findViewById(R.id.notAvailable);
        listFeatures = rootView.findViewById(R.id.list_features);
        listBenifits = rootView.findViewById(R.id.list_benifits);
        listAdvantages = rootView.findViewById(R.id.list_advantages);
        rightPagerImage = rootView.findViewById(R.id.rightPagerImage);
        leftPagerImage = rootView.findViewById(R.id.leftPagerImage);

        vp = rootView.findViewById(R.id.imagesViewPager);


        if (getArguments() != null) {
            // The argument must be a ModelProfabProducts stored as Serializable under
            // "productDetails"; any other type makes the cast throw.
            profabProducts = (ModelProfabProducts) getArguments().getSerializable("productDetails");

        }
        // A null profabProducts makes this throw; the exception is swallowed and productsID stays
        // 0, which is then sent as the id in all four requests.
        try{
            productsID = profabProducts.getProductId();
        }catch (Exception e){
            e.getLocalizedMessage();
        }
        ((ActivityProfab) getActivity()).setToolbarTitle("Product Details");


        try {
            // Both values are built inside one try: if the session login response is null, the
            // service is already created but access_token stays empty.
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception e) {
            e.getLocalizedMessage();
        }

        return rootView;
    }

}
