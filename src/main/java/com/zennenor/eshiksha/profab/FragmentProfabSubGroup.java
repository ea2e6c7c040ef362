/*
 * Shows a side-by-side comparison of two products passed in the fragment arguments. When the list
 * does not hold exactly two, it hands off to the single-product group screen instead. onCreateView
 * binds the views, reads the product list and builds the API client and authorization header.
 * onActivityCreated, which Android runs after it, fills in the names, descriptions and thumbnails
 * and starts six asynchronous requests, three per product. Each callback builds an adapter for one
 * of the six list views and hides the shared progress bar, and any failure shows the same error
 * dialog.
 */
package com.zennenor.eshiksha.profab;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterProductAdvantages;
import com.zennenor.eshiksha.adapter.AdapterProductBenifits;
import com.zennenor.eshiksha.adapter.AdapterProductFeatures;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelProductAdvantage;
import com.zennenor.eshiksha.model.ModelProductBenifits;
import com.zennenor.eshiksha.model.ModelProductFeature;
import com.zennenor.eshiksha.model.ModelProfabProducts;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.SessionStore;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the activity's back-press listener so the host can forward both hardware and toolbar
 * back events here. Several methods cast getActivity() to ActivityProfab, so the host must be that
 * activity.
 */
public class FragmentProfabSubGroup extends Fragment implements ActivityProfab.OnBackPressedListener {

    AppCompatImageView imgProdOne, imgProdTwo;
    /**
     * Views ending in One show the first product and those ending in Two show the second. Each
     * list is filled only by its own request's callback.
     */
    ListView listFearureOne, listFearureTwo, listBenifitOne, listBenifitTwo, listAdvantageOne, listAdvantageTwo;
    private View rootView;
    /**
     * Set from the "productDetails" argument in onCreateView and expected to hold two products for
     * a comparison. It stays null if no arguments were given.
     */
    private List<ModelProfabProducts> modelProfabProducts;
    Context context;
    ProgressBar progressBar;
    private AppCompatTextView txtProdNameOne, txtProdNameTwo, txtProdDescOne, txtProdDescTwo;
    /**
     * These three lists and the three adapters below are written by both products' callbacks.
     * Whichever response arrives last leaves its data here, while each list view keeps the adapter
     * it was handed.
     */
    private List<ModelProductFeature> productFeature;
    private List<ModelProductBenifits> productBenifits;
    private List<ModelProductAdvantage> productAdvantages;
    private AdapterProductFeatures adapterProductFeatures;
    private AdapterProductBenifits adapterProductBenifits;
    private AdapterProductAdvantages adapterProductAdvantages;
    /**
     * Created in onCreateView. If that creation threw, this stays null, each fetch method then
     * throws when building its call, and its catch shows the error dialog.
     */
    APIInterface courseBaseAPIService;
    /**
     * Authorization header value: token type, a space, then the access token, so type "Bearer" and
     * token "xyz" give "Bearer xyz". It stays empty if reading the session's login response threw.
     */
    private String access_token = "";

    private ListView listFeatures, listBenifits, listAdvantages;
    /**
     * Server id of the first product, and below it the second, taken in onActivityCreated and
     * passed to that side's three fetches. Both are 0 until then.
     */
    private int productID = 0;
    private int productIDTwo = 0;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Shared by every Glide load. The placeholder shows while an image loads and also replaces
        // an image that fails to load.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.swayam_placeholder)
                .error(R.mipmap.swayam_placeholder);
        try {
            // Only exactly two products make a comparison; any other count goes to the else
            // branch. A null list throws here and an empty list makes get(0) below throw. The
            // catch at the end absorbs both and leaves the screen unfilled.
            if (modelProfabProducts.size() == 2) {
                ModelProfabProducts profabProducts = modelProfabProducts.get(0);
                // A null first entry leaves the left column as laid out, but the second product is
                // still rendered.
                if (profabProducts != null) {
                    productID = profabProducts.productId;
                    txtProdNameOne.setText(profabProducts.getProductName());
                    // Descriptions arrive as HTML, so fromHtml turns the markup into styled text
                    // instead of showing raw tags.
                    txtProdDescOne.setText(Html.fromHtml(profabProducts.getProductDescription()));

                    // The three requests run concurrently, so the order of these calls does not
                    // fix the order in which their callbacks fill the lists.
                    getProductFeature(productID);
                    getProductBenifits(productID);
                    getProductAdvantages(productID);

                    // An empty thumbnail path skips the network load and shows the placeholder
                    // directly.
                    if (profabProducts.getThumbnail().length() > 0) {
                        // SessionStore.blobStorageStatus picks which base URL prefixes the path.
                        // One leading backslash is stripped from this product's path, so
                        // "\img\a.png" becomes "img\a.png"; a path without one is used unchanged.
                        if(SessionStore.blobStorageStatus) {
                            Glide
                                    .with(getActivity())
                                    .load(ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL + StringUtils.removeStart(profabProducts.getThumbnail(), "\\"))
                                    .apply(requestOptions)
                                    .into(imgProdOne);
                        }
                        else{
                            Glide
                                    .with(getActivity())
                                    .load(ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + StringUtils.removeStart(profabProducts.getThumbnail(), "\\"))
                                    .apply(requestOptions)
                                    .into(imgProdOne);
                        }

                    } else {
                        imgProdOne.setImageDrawable(getActivity().getDrawable(R.mipmap.swayam_placeholder));
                    }
                }

                // Handled independently of the first product, so a null first entry does not stop
                // this one.
                ModelProfabProducts profabProductsTwo = modelProfabProducts.get(1);
                if (profabProductsTwo != null) {
                    productIDTwo = profabProductsTwo.productId;
                    txtProdNameTwo.setText(profabProductsTwo.getProductName());
                    txtProdDescTwo.setText(Html.fromHtml(profabProductsTwo.getProductDescription()));

                    getProductFeatureTwo(productIDTwo);
                    getProductBenefitsTwo(productIDTwo);
                    getProductAdvantagesTwo(productIDTwo);

                    // Unlike the first product, this path is appended as-is, and in the blob case
                    // CONTENT_TRIM_BASE_URL_Temp forms the middle part of the URL.
                    if (profabProductsTwo.getThumbnail().length() > 0) {
                        if(SessionStore.blobStorageStatus) {
                            Glide
                                    .with(getActivity())
                                    .load(ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL_Temp + profabProductsTwo.getThumbnail())
                                    .apply(requestOptions)
                                    .into(imgProdTwo);
                        }
                        else{
                            Glide
                                    .with(getActivity())
                                    .load(ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + profabProductsTwo.getThumbnail())
                                    .apply(requestOptions)
                                    .into(imgProdTwo);
                        }

                    } else {
                        imgProdTwo.setImageDrawable(getActivity().getDrawable(R.mipmap.swayam_placeholder));
                    }
                }

            } else {

                // Not a pair to compare: show the first product in the group view instead
                Fragment fragment = new FragmentProfabGroups();
                // With one product, or three or more, only element 0 is forwarded; a list of three
                // sends just its first product.
                Bundle mBundle = new Bundle();
                // The same "productDetails" key carries a single product here, rather than the
                // list this fragment reads under it.
                mBundle.putSerializable("productDetails", modelProfabProducts.get(0));

                fragment.setArguments(mBundle);
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                // Replacing the content frame takes this fragment out of it, so the comparison
                // views are not shown in this case.
                transaction.replace(R.id.content_profab_frame, fragment);
                transaction.setCustomAnimations(R.animator.trans_left_in, R.animator.trans_left_out);
                transaction.commit();
            }
        } catch (Exception e) {

        }

    }

    /**
     * Fetches the first product's features and binds them to the left features list. Retrofit on
     * Android runs the callbacks on the main thread, which is why they can touch views directly.
     */
    private void getProductFeature(int productId) {
        try {

            // All six requests share this bar, so the first one to finish hides it even while
            // others are still pending.
            progressBar.setVisibility(View.VISIBLE);
            Call<List<ModelProductFeature>> call = courseBaseAPIService.getProfabProductFeatures(access_token, productId);

            call.enqueue(new Callback<List<ModelProductFeature>>() {
                @Override
                public void onResponse(Call<List<ModelProductFeature>> call, Response<List<ModelProductFeature>> response) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        // Only status 200 binds data. Any other status, including other success
                        // codes, just hides the bar and leaves the list empty without a dialog.
                        if (response.code() == 200) {
                            productFeature = response.body();

                            adapterProductFeatures = new AdapterProductFeatures(getActivity(), productFeature);
                            listFearureOne.setAdapter(adapterProductFeatures);

                        }
                    } catch (Exception e) {
                        // Any exception while building or setting the adapter is reported through
                        // the same dialog.
                        showDataFetchingErrAlertDialog();
                    }
                }

                @Override
                public void onFailure(Call<List<ModelProductFeature>> call, Throwable t) {
                    // Network and conversion failures arrive here. The bar is hidden first so it
                    // does not keep spinning behind the dialog.
                    progressBar.setVisibility(View.GONE);
                    showDataFetchingErrAlertDialog();
                }
            });
        } catch (Exception e) {
            // Catches throws while building or enqueuing the call, such as a null API service.
            showDataFetchingErrAlertDialog();
        }
    }

    /**
     * Same as getProductFeature but for the second product, binding to listFearureTwo. It also
     * overwrites the shared productFeature and adapterProductFeatures fields.
     */
    private void getProductFeatureTwo(int productId) {
        try {

            progressBar.setVisibility(View.VISIBLE);
            Call<List<ModelProductFeature>> call = courseBaseAPIService.getProfabProductFeatures(access_token, productId);

            call.enqueue(new Callback<List<ModelProductFeature>>() {
                @Override
                public void onResponse(Call<List<ModelProductFeature>> call, Response<List<ModelProductFeature>> response) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        if (response.code() == 200) {
                            productFeature = response.body();

                            adapterProductFeatures = new AdapterProductFeatures(getActivity(), productFeature);
                            listFearureTwo.setAdapter(adapterProductFeatures);

                        }
                    } catch (Exception e) {
                        showDataFetchingErrAlertDialog();
                    }
                }

                @Override
                public void onFailure(Call<List<ModelProductFeature>> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    showDataFetchingErrAlertDialog();
                }
            });
        } catch (Exception e) {
            showDataFetchingErrAlertDialog();
        }
    }

    /**
     * Fetches the first product's benefits into listBenifitOne, with the same status and error
     * handling as the feature fetch.
     */
    private void getProductBenifits(int productId) {
        try {

            progressBar.setVisibility(View.VISIBLE);
            Call<List<ModelProductBenifits>> call = courseBaseAPIService.getProfabProductBenifits(access_token, productId);

            call.enqueue(new Callback<List<ModelProductBenifits>>() {
                @Override
                public void onResponse(Call<List<ModelProductBenifits>> call, Response<List<ModelProductBenifits>> response) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        if (response.code() == 200) {
                            productBenifits = response.body();

                            adapterProductBenifits = new AdapterProductBenifits(getActivity(), productBenifits);
                            listBenifitOne.setAdapter(adapterProductBenifits);

                        }
                    } catch (Exception e) {
                        showDataFetchingErrAlertDialog();
                    }
                }

                @Override
                public void onFailure(Call<List<ModelProductBenifits>> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    showDataFetchingErrAlertDialog();
                }
            });
        } catch (Exception e) {
            showDataFetchingErrAlertDialog();
        }
    }

    /**
     * Counterpart of getProductBenifits for the second product. Its parameter shadows the
     * productIDTwo field but holds the same value when called from onActivityCreated.
     */
    private void getProductBenefitsTwo(int productIDTwo) {
        try {

            progressBar.setVisibility(View.VISIBLE);
            Call<List<ModelProductBenifits>> call = courseBaseAPIService.getProfabProductBenifits(access_token, productIDTwo);

            call.enqueue(new Callback<List<ModelProductBenifits>>() {
                @Override
                public void onResponse(Call<List<ModelProductBenifits>> call, Response<List<ModelProductBenifits>> response) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        if (response.code() == 200) {
                            productBenifits = response.body();

                            adapterProductBenifits = new AdapterProductBenifits(getActivity(), productBenifits);
                            listBenifitTwo.setAdapter(adapterProductBenifits);

                        }
                    } catch (Exception e) {
                        showDataFetchingErrAlertDialog();
                    }
                }

                @Override
                public void onFailure(Call<List<ModelProductBenifits>> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    showDataFetchingErrAlertDialog();
                }
            });
        } catch (Exception e) {
            showDataFetchingErrAlertDialog();
        }
    }

    /**
     * Fetches the first product's advantages into listAdvantageOne, with the same handling as the
     * other fetches.
     */
    private void getProductAdvantages(int productId) {
        try {

            progressBar.setVisibility(View.VISIBLE);
            Call<List<ModelProductAdvantage>> call = courseBaseAPIService.getProfabProductAdvantantages(access_token, productId);

            call.enqueue(new Callback<List<ModelProductAdvantage>>() {
                @Override
                public void onResponse(Call<List<ModelProductAdvantage>> call, Response<List<ModelProductAdvantage>> response) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        if (response.code() == 200) {
                            productAdvantages = response.body();

                            adapterProductAdvantages = new AdapterProductAdvantages(getActivity(), productAdvantages);
                            listAdvantageOne.setAdapter(adapterProductAdvantages);

                        }
                    } catch (Exception e) {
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
            showDataFetchingErrAlertDialog();
        }
    }

    /**
     * Second product's advantages, bound to listAdvantageTwo.
     */
    private void getProductAdvantagesTwo(int productId) {
        try {

            progressBar.setVisibility(View.VISIBLE);
            Call<List<ModelProductAdvantage>> call = courseBaseAPIService.getProfabProductAdvantantages(access_token, productId);

            call.enqueue(new Callback<List<ModelProductAdvantage>>() {
                @Override
                public void onResponse(Call<List<ModelProductAdvantage>> call, Response<List<ModelProductAdvantage>> response) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        if (response.code() == 200) {
                            productAdvantages = response.body();

                            adapterProductAdvantages = new AdapterProductAdvantages(getActivity(), productAdvantages);
                            listAdvantageTwo.setAdapter(adapterProductAdvantages);

                        }
                    } catch (Exception e) {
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
            showDataFetchingErrAlertDialog();
        }
    }

    /**
     * Builds and shows a dismissible warning with a single OK button. Every failed fetch calls
     * this, so several failures show several stacked dialogs.
     */
    private void showDataFetchingErrAlertDialog() {
        // Callbacks can arrive after the fragment is detached. Without an activity there is no
        // context for the dialog, and getResources would throw.
        if (getActivity() == null) {
            return;
        }
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(true);
        modelAlertDialog.setInfo(true);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.warningTitle));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.fail_to_get_data));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent window background removes the default dialog frame behind the custom
        // layout.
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
     * Like the error dialog but titled for a lost connection. Its OK button also finishes the
     * hosting activity after dismissing, and it has no guard for a detached fragment.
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

        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                // Closes the whole screen, not just the dialog.
                getActivity().finish();
            }
        });
        customAlertDialog.show();
    }

    /**
     * Runs before onActivityCreated, so every view, the product list, the API service and the
     * token must be set here first.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_profab_sub_group, container, false);
        // Looks up the activity's container rather than this fragment's view and paints it white
        // behind this layout.
        FrameLayout contentFrame = getActivity().findViewById(R.id.content_profab_frame);
        contentFrame.setBackgroundColor(getResources().getColor(R.color.colorPrimaryWhite));
        progressBar = rootView.findViewById(R.id.progressBar);
        txtProdNameOne = rootView.findViewById(R.id.prod_name_one);
        txtProdNameTwo = rootView.findViewById(R.id.prod_name_two);
        txtProdDescOne = rootView.findViewById(R.id.prod_description_one);
        txtProdDescTwo = rootView.findViewById(R.id.prod_description_two);

        imgProdOne = rootView.findViewById(R.id.img_prod_one);
        imgProdTwo = rootView.findViewById(R.id.img_prod_two);

        listFearureOne = rootView.findViewById(R.id.list_features_one);
        listFearureTwo = rootView.findViewById(R.id.list_features_two);
        listBenifitOne = rootView.findViewById(R.id.list_benifits_one);
        listBenifitTwo = rootView.findViewById(R.id.list_benifits_two);
        listAdvantageOne = rootView.findViewById(R.id.list_advantage_one);
        listAdvantageTwo = rootView.findViewById(R.id.list_advantage_two);

        // Without arguments the list stays null. A stored value that is not a List throws
        // ClassCastException here.
        if (getArguments() != null) {
            modelProfabProducts = (List<ModelProfabProducts>) getArguments().getSerializable("productDetails");
        }

        ((ActivityProfab) getActivity()).setToolbarTitle("Product Comparision");

        try {

            // Builds the client interface on each view creation. The token read below throws if
            // there is no login response; that is caught here and leaves access_token empty.
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

        } catch (Exception e) {
            e.getLocalizedMessage();
        }

        return rootView;
    }

    /**
     * Delegates to the activity, passing it its own reference.
     */
    @Override
    public void onBackPressed() {
        ((ActivityProfab) getActivity()).onBackPressTriggerred(getActivity());
    }

    /**
     * Same delegation as onBackPressed, so hardware and toolbar back behave identically.
     */
    @Override
    public void onToolbarBackPressed() {
        ((ActivityProfab) getActivity()).onBackPressTriggerred(getActivity());
    }
}
