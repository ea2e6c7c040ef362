/*
 * Screen that lists course categories in a two-column grid and, on tap, shows that category's
 * subcategories in an in-screen panel. Both lists come from the course API using the session token
 * built in onCreate. The tapped category is kept in modelCourseCategory, which the subcategory
 * request, the synthetic "All" row and the launched AllCoursesActivity intents all read. Choosing
 * a subcategory, or a category that has none, opens AllCoursesActivity with category and title
 * extras. Back closes a loaded panel before leaving the screen.
 */
package com.zennenor.eshiksha.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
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
import com.zennenor.eshiksha.utils.StaticValues;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityCategorization extends ActivityBase {

    @BindView(R.id.toolbarCategories)
    Toolbar toolbar;
    @BindView(R.id.recyclerCategories)
    RecyclerView recyclerCategorization;
    @BindView(R.id.recycleSubCategory)
    RecyclerView recyclerSubcategory;
    @BindView(R.id.btnClose)
    AppCompatImageView buttonCloseSubCategory;
    @BindView(R.id.textCategoryDialog)
    AppCompatTextView categoryName;
    @BindView(R.id.textNoCourse)
    AppCompatTextView textNoCourse;
    @BindView(R.id.subCategoryLayout)
    RelativeLayout subCategoryLayout;
    @BindView(R.id.toolbar_title)
    AppCompatTextView toolbar_title;
    AdapterCourseCategories adapterCourseCategory;
    AdapterCourseSubcategories adapterCourseSubcategory;
    APIInterface courseBaseAPIService;
    private DividerItemDecoration itemDecorator;
    @BindView(R.id.progressBarcategories)
    ProgressBar progressCategory;
    @BindView(R.id.progressSubcategory)
    ProgressBar progressBarcategories;

    private ModelCourseCategory modelCourseCategory;
    /**
     * Reused across panel openings and cleared before each fill, so entries from an earlier
     * category never stay.
     */
    private List<ModelCourseSubcategory> courseSubcategoryList = new ArrayList<>();
    private DividerItemDecoration itemDecoratorSubCategory;
    private String access_token="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate does the base setup and sets the base layout. The setContentView below
        // replaces that layout, and the base onPostCreate later applies touch filtering to this
        // one.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categorization);
        ButterKnife.bind(this);
        // The same static flag already made ActivityBase set FLAG_SECURE, so this sets a flag that
        // is already on.
        if (StaticValues.IS_SCREENSHOT_DISABLED){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
        }
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();

        // getSupportActionBar may return null; any resulting exception is swallowed and the
        // toolbar keeps its default look.
        try {

            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);

        }catch (Exception e){
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        try {
            // If the session is missing this line throws first and the service is never created.
            // getCourseCategories then fails inside its own try and sends no request.
            access_token=SessionStore.modelLoginResponse.getToken_type()+" "+SessionStore.modelLoginResponse.getAccess_token();
              courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
        // Offline, no categories are requested here.
        if (Connectivity.isConnected(this)) {
            try {
                getCourseCategories();

            }catch (Exception e)
            {
                e.getLocalizedMessage();
            }

        }

        buttonCloseSubCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSubcategory();
            }
        });
    }

    private void getCourseCategories() {

        try
        {

            // The progress bar shows until a response or failure arrives.
            progressCategory.setVisibility(View.VISIBLE);
            recyclerCategorization.setVisibility(View.VISIBLE);

            itemDecorator = new DividerItemDecoration(ActivityCategorization.this, DividerItemDecoration.VERTICAL);
            itemDecorator.setDrawable(ContextCompat.getDrawable(ActivityCategorization.this, R.drawable.divider));

        courseBaseAPIService.getCourseCategories(access_token).enqueue(new Callback<List<ModelCourseCategory>>() {
            @Override
            public void onResponse(Call<List<ModelCourseCategory>> call, Response<List<ModelCourseCategory>> response) {
                try {
                    CommonFunctions commonFunctions=new CommonFunctions();
                    // checkStatusCode runs on every response before the status is inspected here.
                    commonFunctions.checkStatusCode(response,ActivityCategorization.this);
                    progressCategory.setVisibility(View.GONE);
                    // 200 with a non-empty body fills the grid. 200 with an empty or null body, or
                    // 204, shows the no-course text. Any other code only hides the progress bar.
                    if (response.raw().code() == 200 ) {
                        if (response.body() != null) {
                            if (response.body().size() > 0) {
                                GridLayoutManager gridLayoutManager = new GridLayoutManager(ActivityCategorization.this, 2);
                                recyclerCategorization.setLayoutManager(gridLayoutManager);
                                adapterCourseCategory = new AdapterCourseCategories(ActivityCategorization.this, response.body());
                                recyclerCategorization.setAdapter(adapterCourseCategory);
                                recyclerCategorization.setVisibility(View.VISIBLE);
                                textNoCourse.setVisibility(View.GONE);
                                        // The tapped item is saved before showSubCategory, because
                                        // getSubcategory and its click handlers read it from the
                                        // field.
                                        adapterCourseCategory.setClickListener(new AdapterCourseCategory.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(ModelCourseCategory item, int position) {
                                                modelCourseCategory = item;
                                                showSubCategory();
                                            }
                                        });

                            } else {
                                textNoCourse.setVisibility(View.VISIBLE);
                            }
                        } else {
                            textNoCourse.setVisibility(View.VISIBLE);
                        }
                    } else if (response.raw().code() == 204) {
                        textNoCourse.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // Any exception while handling the response falls back to the empty state.
                    progressCategory.setVisibility(View.GONE);
                    recyclerCategorization.setVisibility(View.GONE);
                    textNoCourse.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<ModelCourseCategory>> call, Throwable t) {
                try {    //Connection Failure
                    LogPrint.e("ERROR", "" + t.toString());
                    progressCategory.setVisibility(View.GONE);
                    recyclerCategorization.setVisibility(View.GONE);
                    textNoCourse.setVisibility(View.VISIBLE);

                } catch (Exception e) {

                }
            }
        });
    }catch (Exception e)
        {

        }
    }

    private void showSubCategory() {
        // The title and panel change before the request, so the panel is visible while the
        // progress bar runs.
        toolbar_title.setText(getResources().getString(R.string.subcategory));
        subCategoryLayout.setVisibility(View.VISIBLE);
        categoryName.setText(modelCourseCategory.getName());
        // Connectivity is checked again at tap time. Offline, the panel is closed at once.
        if (Connectivity.isConnected(ActivityCategorization.this)) {
                getSubcategory();
        } else {
            Toast.makeText(ActivityCategorization.this, "Please connect to network", Toast.LENGTH_SHORT).show();
            hideSubcategory();
        }
    }

    public void getSubcategory() {
        progressBarcategories.setVisibility(View.VISIBLE);
        // -1, -1 and the literal string "null" are passed as given. This request has no
        // checkStatusCode call, and a null body closes the panel with a message.
        courseBaseAPIService.getCourseSubcategories(access_token, -1, -1, "null", modelCourseCategory.getId()).enqueue(new Callback<List<ModelCourseSubcategory>>() {
            @Override
            public void onResponse(Call<List<ModelCourseSubcategory>> call, Response<List<ModelCourseSubcategory>> response) {
                if (response.body() != null) {

                    if (response.body().size() > 0) {
                        // Row 0 is a synthetic "All" entry carrying the category id and name. For
                        // example, 3 subcategories from the server give 4 rows, with index 0 being
                        // "All".
                        courseSubcategoryList.clear();
                        courseSubcategoryList.add(new ModelCourseSubcategory(0, modelCourseCategory.getId(), "null", "All",modelCourseCategory.getName()));
                        courseSubcategoryList.addAll(response.body());
                        itemDecoratorSubCategory = new DividerItemDecoration(ActivityCategorization.this, DividerItemDecoration.VERTICAL);
                        itemDecoratorSubCategory.setDrawable(ContextCompat.getDrawable(ActivityCategorization.this, R.drawable.divider_subcategory));
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ActivityCategorization.this, LinearLayoutManager.VERTICAL, false);
                        adapterCourseSubcategory = new AdapterCourseSubcategories(ActivityCategorization.this, courseSubcategoryList);
                        recyclerSubcategory.setLayoutManager(linearLayoutManager);
                        recyclerSubcategory.addItemDecoration(itemDecoratorSubCategory);
                        recyclerSubcategory.setAdapter(adapterCourseSubcategory);
                        progressBarcategories.setVisibility(View.GONE);
                        recyclerSubcategory.setVisibility(View.VISIBLE);
                        // The adapter was created just above, so this check is always true.
                        if (adapterCourseSubcategory != null) {
                            adapterCourseSubcategory.setClickListener(new com.zennenor.eshiksha.adapter.AdapterCourseSubcategories.OnItemClickListener() {
                                @Override
                                public void onItemClick(ModelCourseSubcategory item, int position) {
                                    Intent intent = new Intent(ActivityCategorization.this, AllCoursesActivity.class);
                                    intent.putExtra("category", modelCourseCategory.getId());
                                    // Position 0 is the "All" row, so only the category and its
                                    // name are passed. Other rows add the subcategory id and its
                                    // own name.
                                    if (position == 0) {
                                        intent.putExtra("PageTitle", modelCourseCategory.getName());
                                        intent.putExtra("Fromcategory", true);
                                    } else {
                                        intent.putExtra("subcategory", item.getId());
                                        intent.putExtra("PageTitle", item.getName());
                                        intent.putExtra("FromSubcategory", true);
                                    }
                                    startActivity(intent);
                                }
                            });
                        }
                    } else {
                        // An empty list skips the panel and opens the whole category directly,
                        // with the same extras as the "All" row.
                        hideSubcategory();
                        Intent intent = new Intent(ActivityCategorization.this, AllCoursesActivity.class);
                        intent.putExtra("category", modelCourseCategory.getId());
                        intent.putExtra("PageTitle", modelCourseCategory.getName());
                        intent.putExtra("Fromcategory", true);
                        startActivity(intent);
                    }
                } else {
                    // A null body closes the panel with a message.
                    progressBarcategories.setVisibility(View.GONE);
                    Toast.makeText(ActivityCategorization.this, "Not able to load subcategory", Toast.LENGTH_SHORT).show();
                    hideSubcategory();
                }
            }

            @Override
            public void onFailure(Call<List<ModelCourseSubcategory>> call, Throwable t) {

                // A failed request closes the panel through hideSubcategory.
                Toast.makeText(ActivityCategorization.this, "Not able to load subcategory", Toast.LENGTH_SHORT).show();
                hideSubcategory();
            }

        });
    }

    @Override
    public void onBackPressed() {

        // isShown needs the list and all its ancestors to be visible. So back closes the panel
        // only once a subcategory list is shown; otherwise default back handling runs.
        if (recyclerSubcategory.isShown()) {
            hideSubcategory();
        } else {
            super.onBackPressed();
        }

    }

    private void hideSubcategory() {
        // Restores the title changed in showSubCategory. It hides the list too, so the next
        // opening keeps it hidden until its data loads.
        toolbar_title.setText(getResources().getString(R.string.categorizationTitle));
        recyclerSubcategory.setVisibility(View.GONE);
        subCategoryLayout.setVisibility(View.GONE);


    }

}
