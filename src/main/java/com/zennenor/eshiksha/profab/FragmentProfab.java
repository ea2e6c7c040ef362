/*
 * Shows the Profab product list with a category filter and a compare picker that holds two
 * products, and sends the user on to detail or compare screens. onCreateView wires the views, sets
 * the host ActivityProfab's toolbar and back listener, and builds the API client and token string
 * from the stored login. onActivityCreated then loads the categories and all products, or shows an
 * offline dialog. A spinner pick reloads either all products or one category's products, and each
 * reload builds a new adapter with its own click handlers. A product tap or the compare button
 * first posts an analytics call, then replaces the content frame whatever that call's outcome.
 */
package com.zennenor.eshiksha.profab;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterForSpinner;
import com.zennenor.eshiksha.adapter.AdapterProfabProducts;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelGetProFabProductAnalytics;
import com.zennenor.eshiksha.model.ModelProfabProducts;
import com.zennenor.eshiksha.model.ModelProfrabCategories;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentProfab extends Fragment implements ActivityProfab.OnBackPressedListener {
    private View rootView;
    private ProgressBar progressBar;
    private Spinner spinSelectCategory;
    private RecyclerView recyclerProfabProducts;
    private AppCompatButton buttonCompareProducts;
    private AdapterForSpinner categoryAdapter;
    private AdapterProfabProducts adapterProfabProduct;
    APIInterface courseBaseAPIService;
    AppCompatTextView no_content;
    List<ModelProfrabCategories> profrabCategoriesList = new ArrayList<>();
    /**
     * Backs the spinner. Index 0 is a placeholder with id -1 and the server categories follow in
     * their order, so a spinner position is also an index into this list.
     */
    List<ModelProfrabCategories> Temp_profrabCategoriesList = new ArrayList<>();
    /**
     * Replaced on each products load, and the adapter of that load is built over it.
     */
    List<ModelProfabProducts> profrabProductsList = new ArrayList<>();
    private String access_token = "";
    /**
     * Last chosen category id. The value -1 means the placeholder, which loads all products.
     */
    private int categoryId = 0;
    /**
     * The user's compare picks. The radio handlers cap it at two, and both product-load paths
     * share it.
     */
    List<ModelProfabProducts> productCompareList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_profab, container, false);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBarProFab);
        spinSelectCategory = (Spinner) rootView.findViewById(R.id.selectCategory);
        recyclerProfabProducts = (RecyclerView) rootView.findViewById(R.id.recycleProfabProducts);
        buttonCompareProducts = (AppCompatButton) rootView.findViewById(R.id.button_compare_products);
        no_content = (AppCompatTextView) rootView.findViewById(R.id.no_content);
        ((ActivityProfab) getActivity()).setToolbarTitle(getContext().getResources().getString(R.string.profab));
        ((ActivityProfab) getActivity()).registerOnBackPressListener(FragmentProfab.this);

        // Any failure here, such as a null stored login response, is swallowed.
        // courseBaseAPIService may then be null and access_token stays empty, and each later API
        // method then fails inside its own try block.
        try {
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            // Joins the token type and the access token with one space, so type "T" and token "X"
            // give "T X".
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception e) {
            e.getLocalizedMessage();
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both requests start together and may finish in either order. The categories fill the
        // spinner and the products fill the list.
        if (Connectivity.isConnected(getActivity())) {
            getProfabCategories();
            getProfabProducts();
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
            // The dialog's only button finishes the whole activity, not just this fragment.
            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
            customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customAlertDialog.setCancelable(true);
            customAlertDialog.setCanceledOnTouchOutside(true);
            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    customAlertDialog.dismiss();
                    getActivity().finish();
                }
            });
            customAlertDialog.show();
        }
        // The listener indexes Temp_profrabCategoriesList, which is filled only after the
        // categories call succeeds.
        spinSelectCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The id goes into the spinner's tag and comes back out as an int. Position 0, the
                // placeholder with id -1, reloads all products; any other position filters by that
                // id. With server categories of ids 7 and 9, position 2 gives 9.
                spinSelectCategory.setTag(Temp_profrabCategoriesList.get(i).getProductCategoryId());
                categoryId = (int) spinSelectCategory.getTag();
                if (categoryId == -1) {
                    getProfabProducts();
                } else {
                    getFilteredProducts(categoryId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Only the radio handlers make this button visible, and only once two products are picked,
        // so this call normally receives a two-item list.
        buttonCompareProducts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getProFABCompareAnalytics(productCompareList);
            }
        });
    }

    /**
     * Loads every product. A 200 reply with at least one item builds a new vertical list and
     * adapter. An empty body or any other code hides the progress bar and shows the no-content
     * text.
     */
    private void getProfabProducts() {
        try {
            courseBaseAPIService.getProfabProducts(access_token).enqueue(new Callback<List<ModelProfabProducts>>() {
                @Override
                public void onResponse(Call<List<ModelProfabProducts>> call, Response<List<ModelProfabProducts>> response) {
                    try {
                        // The 200 check runs before body() is used, because Retrofit returns a
                        // null body for error codes.
                        if (response.code() == 200 && response.body().size() > 0) {
                            profrabProductsList = response.body();
                            progressBar.setVisibility(View.GONE);
                            LinearLayoutManager linearLayoutManager = new
                                    LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            recyclerProfabProducts.setLayoutManager(linearLayoutManager);
                            adapterProfabProduct = new AdapterProfabProducts(getActivity(), profrabProductsList);
                            recyclerProfabProducts.setAdapter(adapterProfabProduct);
                            // A row tap opens details through getProfabAnalytics, and a radio tap
                            // edits the shared compare picks.
                            adapterProfabProduct.setOnItemClickListener(new AdapterProfabProducts.OnItemClickListener() {
                                @Override
                                public void onItemClickListener(ModelProfabProducts profabProductsItem) {
                                    getProfabAnalytics(profabProductsItem);
                                }

                                @Override
                                public void onRadioItemClickListener(ModelProfabProducts profabProductsItem, RadioButton compareProducts) {
                                    // When two products are already picked, the radio is unchecked
                                    // and disabled and nothing is added. Tapping a picked product
                                    // again removes it from the picks.
                                    if (productCompareList.contains(profabProductsItem)) {
                                        productCompareList.remove(profabProductsItem);
                                        compareProducts.setChecked(false);
                                        buttonCompareProducts.setVisibility(View.GONE);
                                    } else if (productCompareList.size() == 2) {
                                        Toast.makeText(getActivity(), "You can only compare 2 products.", Toast.LENGTH_SHORT).show();
                                        compareProducts.setClickable(false);
                                        compareProducts.setChecked(false);
                                    } else {
                                        productCompareList.add(profabProductsItem);
                                        // Picking A gives size 1 and keeps the button hidden.
                                        // Picking B gives size 2 and shows it. Tapping a third
                                        // product then takes the size-2 branch instead.
                                        if (productCompareList.size() == 1) {
                                            buttonCompareProducts.setVisibility(View.GONE);
                                        } else {
                                            buttonCompareProducts.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            });
                        } else {
                            progressBar.setVisibility(View.GONE);
                            no_content.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.something_went_wrong_text), Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<List<ModelProfabProducts>> call, Throwable t) {
                    LogPrint.e("Failure", "--> " + t.toString());
                    progressBar.setVisibility(View.GONE);
                    // The progress bar is hidden before this check. The toast needs an activity,
                    // so a detached fragment stops here.
                    if (getActivity() == null) return;
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.something_went_wrong_text), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Both back paths hand control to ActivityProfab, which decides what back does.
     */
    @Override
    public void onToolbarBackPressed() {
        ((ActivityProfab) getActivity()).onBackPressTriggerred(getActivity());
    }

    @Override
    public void onBackPressed() {
        // Exceptions, such as a null or non-ActivityProfab host, are swallowed, so back then does
        // nothing.
        try {
            ((ActivityProfab) getActivity()).onBackPressTriggerred(getActivity());
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    /**
     * Posts the ids of the first two picks for analytics, then opens FragmentProfabSubGroup with
     * the picks under productDetails. It does this on success and on failure alike.
     */
    private void getProFABCompareAnalytics(final List<ModelProfabProducts> productCompareList) {
        try {
            progressBar.setVisibility(View.VISIBLE);
            List<ModelGetProFabProductAnalytics> modelGetProFabProductAnalyticsList = new ArrayList<>();
            ModelGetProFabProductAnalytics modelGetProFabProductAnalytics1 = new ModelGetProFabProductAnalytics();
            ModelGetProFabProductAnalytics modelGetProFabProductAnalytics2 = new ModelGetProFabProductAnalytics();

            // Needs at least two picks. With fewer, get(1) throws and the outer catch ends the
            // method without any request.
            modelGetProFabProductAnalytics1.setProductId(productCompareList.get(0).getProductId());
            modelGetProFabProductAnalytics2.setProductId(productCompareList.get(1).getProductId());

            modelGetProFabProductAnalyticsList.add(modelGetProFabProductAnalytics1);
            modelGetProFabProductAnalyticsList.add(modelGetProFabProductAnalytics2);

            courseBaseAPIService.getProfabCompareAnalytics(access_token, modelGetProFabProductAnalyticsList).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        Fragment fragment = new FragmentProfabSubGroup();
                        Bundle bundle = new Bundle();
                        // The cast holds because the list passed in is the field, created as an
                        // ArrayList.
                        bundle.putSerializable("productDetails", (Serializable) productCompareList);
                        fragment.setArguments(bundle);
                        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.content_profab_frame, fragment);
                        fragmentTransaction.setCustomAnimations(R.animator.trans_left_in, R.animator.trans_left_out);
                        // This transaction is not added to the back stack, unlike the one in the
                        // sub-group adapter.
                        fragmentTransaction.commit();
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    // The same navigation as for a reply, skipped only when the fragment is no
                    // longer attached to an activity.
                    if (getActivity() == null) return;
                    Fragment fragment = new FragmentProfabSubGroup();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("productDetails", (Serializable) productCompareList);
                    fragment.setArguments(bundle);
                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.content_profab_frame, fragment);
                    fragmentTransaction.setCustomAnimations(R.animator.trans_left_in, R.animator.trans_left_out);
                    fragmentTransaction.commit();
                }
            });


        } catch (Exception e) {

        }
    }

    /**
     * Records a view of one product, then shows its details whether or not the analytics call
     * succeeds.
     */
    private void getProfabAnalytics(final ModelProfabProducts profabProductsItem) {
        try {
            progressBar.setVisibility(View.VISIBLE);
            ModelGetProFabProductAnalytics modelGetProFabProductAnalytics = new ModelGetProFabProductAnalytics();
            modelGetProFabProductAnalytics.setProductId(profabProductsItem.getProductId());
            courseBaseAPIService.getProfabAnalytics(access_token, modelGetProFabProductAnalytics).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        // The status is ignored, so an error code still navigates.
                        navigateToProductDetails(profabProductsItem);
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    if (getActivity() == null) return;
                    navigateToProductDetails(profabProductsItem);
                }
            });


        } catch (Exception e) {

        }
    }

    /**
     * Passes the single product under productDetails, the same key the compare path uses for a
     * list of picks.
     */
    private void navigateToProductDetails(final ModelProfabProducts profabProductsItem) {
        Fragment fragment = new FragmentProfabGroups();
        Bundle bundle = new Bundle();
        bundle.putSerializable("productDetails", profabProductsItem);
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_profab_frame, fragment);
        fragmentTransaction.setCustomAnimations(R.animator.trans_left_in, R.animator.trans_left_out);
        fragmentTransaction.commit();
    }

    /**
     * Fetches the categories and builds the spinner from them. onActivityCreated is its only
     * caller.
     */
    private void getProfabCategories() {
        try {
            progressBar.setVisibility(View.VISIBLE);
            courseBaseAPIService.getProfabCategories(access_token).enqueue(new Callback<List<ModelProfrabCategories>>() {
                @Override
                public void onResponse(Call<List<ModelProfrabCategories>> call, Response<List<ModelProfrabCategories>> response) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        if (response.code() == 200 && response.body().size() > 0) {
                            profrabCategoriesList = response.body();
                            // Adds the placeholder first with id -1, which the spinner listener
                            // treats as all products. Three server categories give four entries,
                            // with the placeholder at position 0.
                            Temp_profrabCategoriesList.add(new ModelProfrabCategories(-1, getContext().getResources().getString(R.string.select_category)));
                            for (ModelProfrabCategories modelProfrabCategories : profrabCategoriesList) {
                                Temp_profrabCategoriesList.add(modelProfrabCategories);
                            }
                            // Copies the names in the same order, so spinner position i matches
                            // Temp_profrabCategoriesList index i.
                            String[] categoryNames = new String[Temp_profrabCategoriesList.size()];
                            for (int i = 0; i < Temp_profrabCategoriesList.size(); i++) {
                                categoryNames[i] = Temp_profrabCategoriesList.get(i).getProductCategoryName();
                            }
                            categoryAdapter = new AdapterForSpinner(getActivity(), categoryNames);
                            spinSelectCategory.setAdapter(categoryAdapter);
                        }
                    } catch (Exception e) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<List<ModelProfrabCategories>> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    if (getActivity() == null) return;
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.something_went_wrong_text), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Loads one category's products. Unlike getProfabProducts it accepts any 200 reply, including
     * an empty list, and never changes no_content.
     */
    private void getFilteredProducts(int categoryId) {
        try {
            progressBar.setVisibility(View.VISIBLE);
            courseBaseAPIService.getProfabFilteredProducts(access_token, categoryId).enqueue(new Callback<List<ModelProfabProducts>>() {
                @Override
                public void onResponse(Call<List<ModelProfabProducts>> call, Response<List<ModelProfabProducts>> response) {
                    try {
                        if (response.code() == 200) {
                            progressBar.setVisibility(View.GONE);
                            // Empties the current list object, then points the field at the new
                            // body.
                            profrabProductsList.clear();
                            profrabProductsList = response.body();
                            LinearLayoutManager linearLayoutManager = new
                                    LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            recyclerProfabProducts.setLayoutManager(linearLayoutManager);
                            adapterProfabProduct = new AdapterProfabProducts(getActivity(), profrabProductsList);
                            recyclerProfabProducts.setAdapter(adapterProfabProduct);
                            adapterProfabProduct.setOnItemClickListener(new AdapterProfabProducts.OnItemClickListener() {
                                @Override
                                public void onRadioItemClickListener(ModelProfabProducts profabProductsItem, RadioButton compareProducts) {
                                    // This repeats the two-item limit from getProfabProducts.
                                    // Picks are kept when the filter changes, so a product may
                                    // stay picked while it is hidden. Tapping a picked product
                                    // again removes it from the picks.
                                    if (productCompareList.contains(profabProductsItem)) {
                                        productCompareList.remove(profabProductsItem);
                                        compareProducts.setChecked(false);
                                        buttonCompareProducts.setVisibility(View.GONE);
                                    } else if (productCompareList.size() == 2) {
                                        Toast.makeText(getActivity(), "You can only compare 2 products.", Toast.LENGTH_SHORT).show();
                                        compareProducts.setClickable(false);
                                        compareProducts.setChecked(false);
                                    } else {
                                        productCompareList.add(profabProductsItem);
                                        if (productCompareList.size() == 1) {
                                            buttonCompareProducts.setVisibility(View.GONE);
                                        } else {
                                            buttonCompareProducts.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }

                                @Override
                                public void onItemClickListener(ModelProfabProducts profabProductsItem) {
                                    getProfabAnalytics(profabProductsItem);
                                }
                            });
                        }
                    } catch (Exception e) {
                        // Any exception while handling the reply is logged before the error toast.
                        LogPrint.e("Failure", "--> " + e.toString());
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.something_went_wrong_text), Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<List<ModelProfabProducts>> call, Throwable t) {
                    // Transport failures are logged too, and the toast is skipped when the
                    // fragment is detached.
                    LogPrint.e("Failure", "--> " + t.toString());
                    progressBar.setVisibility(View.GONE);
                    if (getActivity() == null) return;
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.something_went_wrong_text), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
        }

    }
}
