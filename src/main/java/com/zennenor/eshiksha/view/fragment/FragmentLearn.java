/*
 * Shows the course categories in a two-column grid. Tapping a category opens
 * ActivitySubCategorization. onCreateView inflates the layout, applies the locale, binds the
 * views, and prepares the course-base API client and token header. onActivityCreated then loads
 * the categories and wires the close button of a subcategory panel. The panel is filled by
 * getSubcategory, which reads modelCourseCategory, so a category tap must have stored one first.
 * Subcategory taps, or an empty subcategory list, open AllCoursesActivity with the category id and
 * a page title.
 */
package com.zennenor.eshiksha.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterCourseCategories;
import com.zennenor.eshiksha.adapter.AdapterCourseCategory;
import com.zennenor.eshiksha.adapter.AdapterCourseSubcategories;
import com.zennenor.eshiksha.model.ModelCourseCategory;
import com.zennenor.eshiksha.model.ModelCourseSubcategory;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.view.ActivitySubCategorization;
import com.zennenor.eshiksha.view.AllCoursesActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentLearn extends Fragment {

    View rootView;
    /**
     * Replaced with the real header in onCreateView before any request is made.
     */
    private String access_token = "";
    APIInterface courseBaseAPIService;

    @BindView(R.id.recyclerCategorization)
    RecyclerView recyclerCategorization;
    @BindView(R.id.textNoCourse)
    AppCompatTextView textNoCourse;
    @BindView(R.id.progressCategory)
    ProgressBar progressCategory;
    private DividerItemDecoration itemDecorator;
    AdapterCourseCategories adapterCourseCategory;

    /**
     * Category tapped most recently. getSubcategory and its item click handler read its id and
     * name.
     */
    private ModelCourseCategory modelCourseCategory;


    @BindView(R.id.recyclerSubcategory)
    RecyclerView recyclerSubcategory;
    @BindView(R.id.progressBarcategories)
    ProgressBar progressBarcategories;
    @BindView(R.id.buttonCloseSubCategory)
    AppCompatImageView buttonCloseSubCategory;
    @BindView(R.id.subCategoryLayout)
    RelativeLayout subCategoryLayout;
    @BindView(R.id.categoryName)
    AppCompatTextView categoryName;

    /**
     * One list is kept for the whole fragment. Each subcategory load clears and refills it, and
     * the new adapter is given this same list.
     */
    private List<ModelCourseSubcategory> courseSubcategoryList = new ArrayList<>();

    private DividerItemDecoration itemDecoratorSubCategory;
    AdapterCourseSubcategories adapterCourseSubcategory;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout, container, false);
        CommonFunctions.setLocale((AppCompatActivity) getActivity());
        ButterKnife.bind(this, rootView);

        courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        // Joins the token type and token with a space, for example "Bearer xyz". A login must
        // already be stored in SessionStore.
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            getCourseCategories();
        } catch (Exception exception) {
            exception.getLocalizedMessage();
        }

        // Closing only hides the panel. The loaded subcategory list and adapter stay in place.
        buttonCloseSubCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSubcategory();
            }
        });
    }

    private void getCourseCategories() {
        try {
            // The spinner and the grid are both visible while the request is pending.
            progressCategory.setVisibility(View.VISIBLE);
            recyclerCategorization.setVisibility(View.VISIBLE);
            itemDecorator = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
            itemDecorator.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));

            courseBaseAPIService.getCourseCategories(access_token).enqueue(new Callback<List<ModelCourseCategory>>() {
                @Override
                public void onResponse(Call<List<ModelCourseCategory>> call, Response<List<ModelCourseCategory>> response) {
                    try {
                        // Every response goes through checkStatusCode before the status is read
                        // below.
                        new CommonFunctions<>().checkStatusCode(response, getContext());
                        progressCategory.setVisibility(View.GONE);
                        // Only 200 fills the grid and only 204 shows the no-course text. Any other
                        // status just hides the spinner.
                        if (response.raw().code() == 200) {
                            if (response.body() != null) {
                                if (response.body().size() > 0) {
                                    // Two columns, so for example five categories take three rows.
                                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
                                    recyclerCategorization.setLayoutManager(gridLayoutManager);
                                    adapterCourseCategory = new AdapterCourseCategories(getActivity(), response.body());
                                    recyclerCategorization.setAdapter(adapterCourseCategory);
                                    recyclerCategorization.setVisibility(View.VISIBLE);
                                    textNoCourse.setVisibility(View.GONE);
                                    // Tapping a category opens another activity instead of the
                                    // in-fragment panel.
                                    adapterCourseCategory.setClickListener(new AdapterCourseCategory.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(ModelCourseCategory modelCourseCategory, int position) {
                                            // Stored in the field so that getSubcategory can read
                                            // the chosen category later.
                                            FragmentLearn.this.modelCourseCategory = modelCourseCategory;
                                            Intent subcategoryIntent = new Intent(getActivity(), ActivitySubCategorization.class);
                                            // The extra keys "categoryId" and "categoryName" are
                                            // what the receiving activity has to read.
                                            subcategoryIntent.putExtra("categoryId", FragmentLearn.this.modelCourseCategory.getId());
                                            subcategoryIntent.putExtra("categoryName", FragmentLearn.this.modelCourseCategory.getName());
                                            LogPrint.i("Category Info", "--> " + FragmentLearn.this.modelCourseCategory.getName());
                                            startActivity(subcategoryIntent);
                                        }
                                    });

                                } else {
                                    textNoCourse.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A 200 with a null or empty body shows the no-course text, and
                                // the grid stays without data.
                                textNoCourse.setVisibility(View.VISIBLE);
                            }
                        } else if (response.raw().code() == 204) {
                            textNoCourse.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception exception) {
                        // Any exception while handling the response hides the grid and shows the
                        // no-course text.
                        progressCategory.setVisibility(View.GONE);
                        recyclerCategorization.setVisibility(View.GONE);
                        textNoCourse.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<List<ModelCourseCategory>> call, Throwable t) {
                    try {
                        LogPrint.e("ERROR", "" + t.toString());
                        progressCategory.setVisibility(View.GONE);
                        recyclerCategorization.setVisibility(View.GONE);
                        textNoCourse.setVisibility(View.VISIBLE);
                    } catch (Exception exception) {

                    }
                }
            });
        } catch (Exception exception) {

        }
    }

    /**
     * Hides both the panel container and the list inside it.
     */
    private void hideSubcategory() {
        recyclerSubcategory.setVisibility(View.GONE);
        subCategoryLayout.setVisibility(View.GONE);
    }

    /**
     * When offline the panel is hidden instead of being loaded.
     */
    private void showSubCategory() {
        if (Connectivity.isConnected(getContext())) {
            getSubcategory();
        } else {
            hideSubcategory();
        }
    }


    public void getSubcategory() {
        // The panel, the category name and the spinner are shown before the request goes out.
        subCategoryLayout.setVisibility(View.VISIBLE);
        categoryName.setText(modelCourseCategory.getName());
        progressBarcategories.setVisibility(View.VISIBLE);

        // Subcategories are requested for the stored category's id.
        courseBaseAPIService.getCourseSubcategories(access_token, -1, -1, "null", modelCourseCategory.getId()).enqueue(new Callback<List<ModelCourseSubcategory>>() {
            @Override
            public void onResponse(Call<List<ModelCourseSubcategory>> call, Response<List<ModelCourseSubcategory>> response) {
                // A null body leaves the panel as it is.
                if (response.body() != null) {
                    if (response.body().size() > 0) {
                        // Clearing before adding keeps only this category's subcategories.
                        // Otherwise a second load would append to the first.
                        courseSubcategoryList.clear();
                        courseSubcategoryList.addAll(response.body());
                        itemDecoratorSubCategory = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
                        itemDecoratorSubCategory.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_subcategory));
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
                        adapterCourseSubcategory = new AdapterCourseSubcategories(getContext(), courseSubcategoryList);
                        recyclerSubcategory.setLayoutManager(linearLayoutManager);
                        recyclerSubcategory.addItemDecoration(itemDecoratorSubCategory);
                        recyclerSubcategory.setAdapter(adapterCourseSubcategory);
                        progressBarcategories.setVisibility(View.GONE);
                        recyclerSubcategory.setVisibility(View.VISIBLE);

                        if (adapterCourseSubcategory != null) {
                            adapterCourseSubcategory.setClickListener(new AdapterCourseSubcategories.OnItemClickListener() {
                                @Override
                                public void onItemClick(ModelCourseSubcategory subcategory, int position) {
                                    // Every tap passes the category id. Tapping the first row or a
                                    // later row changes only the extras added below.
                                    Intent intent = new Intent(getContext(), AllCoursesActivity.class);
                                    intent.putExtra("category", modelCourseCategory.getId());
                                    // The first entry stands for the whole category
                                    if (position == 0) {
                                        // Position 0 opens the whole category under its own name.
                                        // A tap at position 2, for example, also passes that
                                        // subcategory's id and uses its name as the title.
                                        intent.putExtra("PageTitle", modelCourseCategory.getName());
                                    } else {
                                        intent.putExtra("subcategory", subcategory.getId());
                                        intent.putExtra("PageTitle", subcategory.getName());
                                    }
                                    startActivity(intent);
                                }
                            });
                        }
                    } else {
                        // An empty list skips the panel and opens the whole category's courses
                        // directly, with the same extras as a tap on position 0.
                        hideSubcategory();
                        Intent intent = new Intent(getContext(), AllCoursesActivity.class);
                        intent.putExtra("category", modelCourseCategory.getId());
                        intent.putExtra("PageTitle", modelCourseCategory.getName());
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ModelCourseSubcategory>> call, Throwable t) {
                // On failure a short toast is shown and the panel is closed.
                Toast.makeText(getContext(), getContext().getResources().getString(R.string.not_able_to_load_subcategory), Toast.LENGTH_SHORT).show();
                hideSubcategory();
            }
        });
    }
}
