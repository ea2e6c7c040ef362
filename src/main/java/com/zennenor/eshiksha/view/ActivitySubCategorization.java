/*
 * Lists the subcategories of the course category passed in the launch intent and opens the course
 * list for whichever one the user picks. onCreate reads categoryId and categoryName from the
 * intent, creates the API service and builds the token from the session login, then calls
 * getSubcategory when the device is online. A non-empty server list is shown with a synthetic
 * first row that stands for the whole category. An empty list opens the whole category at once and
 * closes this screen. Both paths pass category id, title and source flags to AllCoursesActivity as
 * intent extras.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterCourseSubcategories;
import com.zennenor.eshiksha.model.ModelCourseCategory;
import com.zennenor.eshiksha.model.ModelCourseSubcategory;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivitySubCategorization extends ActivityBase {

    @BindView(R.id.toolbartext)
    Toolbar toolbar;
    @BindView(R.id.recycleSubCategory)
    RecyclerView recyclerSubcategory;
    @BindView(R.id.subCategoryLayout)
    RelativeLayout subCategoryLayout;
    @BindView(R.id.textCategoryDialog)
    AppCompatTextView categoryNames;
    @BindView(R.id.btnClose)
    AppCompatImageView buttonCloseSubCategory;
    @BindView(R.id.progressSubcategory)
    ProgressBar progressBarcategories;

    /**
     * Created in onCreate from the course base URL client and used by getSubcategory.
     */
    APIInterface courseBaseAPIService;
    private DividerItemDecoration itemDecorator;
    /**
     * Created again on every successful non-empty load and added to the RecyclerView as its
     * divider.
     */
    private DividerItemDecoration itemDecoratorSubCategory;
    AdapterCourseSubcategories adapterCourseSubcategory;
    /**
     * Falls back to 0 when the intent has no "categoryId" extra.
     */
    private int categoryId=0;
    private String categoryName="";
    private ModelCourseCategory modelCourseCategory;
    /**
     * The list the adapter shows; each load clears and refills it, with the synthetic
     * whole-category row always at position 0.
     */
    private List<ModelCourseSubcategory> courseSubcategoryList = new ArrayList<>();
    /**
     * Built as token type, a space and the access token, for example "Bearer" and "abc" give
     * "Bearer abc". It stays "" if building it throws.
     */
    private String access_token = "";

    /**
     * The toolbar's navigation click is routed here, so the up arrow behaves the same as the back
     * key.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_categorization);

        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        ButterKnife.bind(this);

        // Set support action bar

        setSupportActionBar(toolbar);

        final ActionBar ab = getSupportActionBar();

        try
        {
            ab.setDisplayHomeAsUpEnabled(true);
            // Hides the home icon while keeping the up arrow enabled on the line above.
            ab.setDisplayShowHomeEnabled(false);
            ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        }
        catch (Exception e)
        {
        }

        categoryId = getIntent().getIntExtra("categoryId", 0);

        // Replaces the default up handling with onBackPressed.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        // The name is used three times: as the header text, as the label of the synthetic row, and
        // as the page title when the whole category is opened.
        categoryName=getIntent().getExtras().getString("categoryName");
        LogPrint.i("Category Name","--> "+categoryName);
        categoryNames.setText(categoryName);

        // Retrofit
        try {
            // The service is assigned before the token is built, so a missing session login still
            // leaves the service set and only the token empty.
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception excep) {
            excep.getLocalizedMessage();
        }

        // When offline, only a toast is shown; the list stays empty and the progress bar is never
        // shown.
        if (Connectivity.isConnected(this)) {
            getSubcategory();
        } else {
            Toast.makeText(this, "Please connect to network", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Shows the progress bar and sends an asynchronous request for categoryId's subcategories. The
     * other arguments -1, -1 and "null" are passed unchanged, and Retrofit delivers the callbacks
     * on the main thread, so they may touch views directly.
     */
    public void getSubcategory()
    {
        progressBarcategories.setVisibility(View.VISIBLE);
        courseBaseAPIService.getCourseSubcategories(access_token,-1 ,-1,"null",categoryId)
                .enqueue(new Callback<List<ModelCourseSubcategory>>() {
                    @Override
                    public void onResponse(Call<List<ModelCourseSubcategory>> call, Response<List<ModelCourseSubcategory>> response) {

                        // A null body, as when the server returns an error code, hides the
                        // progress bar and shows a message.
                        if(response.body() != null)
                        {
                            // A non-empty body fills the list; an empty body sends the user
                            // straight to the whole category.
                            if(response.body().size() > 0)
                            {
                                courseSubcategoryList.clear();

                                // With three subcategories from the server the list holds four
                                // rows, and position 0 is this added row built from categoryId,
                                // "All" and categoryName.
                                courseSubcategoryList.add(new ModelCourseSubcategory(0, categoryId, "null", "All", categoryName));
                                courseSubcategoryList.addAll(response.body());

                                itemDecoratorSubCategory = new DividerItemDecoration(ActivitySubCategorization.this, DividerItemDecoration.VERTICAL);
                                itemDecoratorSubCategory.setDrawable(ContextCompat.getDrawable(ActivitySubCategorization.this,R.drawable.divider_subcategory));

                                RecyclerView.LayoutManager layoutManagerSubcategory = new LinearLayoutManager(ActivitySubCategorization.this, LinearLayoutManager.VERTICAL, false);
                                adapterCourseSubcategory = new AdapterCourseSubcategories(ActivitySubCategorization.this, courseSubcategoryList);

                                recyclerSubcategory.setLayoutManager(layoutManagerSubcategory);
                                recyclerSubcategory.addItemDecoration(itemDecoratorSubCategory);
                                recyclerSubcategory.setAdapter(adapterCourseSubcategory);

                                progressBarcategories.setVisibility(View.GONE);
                                recyclerSubcategory.setVisibility(View.VISIBLE);

                                // Add listener
                                if (adapterCourseSubcategory != null) {
                                    // The listener is attached after setAdapter; the adapter
                                    // reports the tapped item together with its position.
                                    adapterCourseSubcategory.setClickListener(new AdapterCourseSubcategories.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(ModelCourseSubcategory courseSubcategory, int position) {
                                            Intent intentAllCourses = new Intent(ActivitySubCategorization.this, AllCoursesActivity.class);
                                            intentAllCourses.putExtra("category", categoryId);
                                            // Position 0 opens the whole category with
                                            // "Fromcategory". Any other row adds the subcategory
                                            // id and name with "FromSubcategory". The receiving
                                            // screen reads these keys exactly as spelled, case
                                            // included.
                                            if(position==0)
                                            {
                                                intentAllCourses.putExtra("PageTitle", categoryName);
                                                intentAllCourses.putExtra("Fromcategory", true);

                                            }
                                            else
                                            {
                                                intentAllCourses.putExtra("subcategory", courseSubcategory.getId());
                                                intentAllCourses.putExtra("PageTitle", courseSubcategory.getName());
                                                intentAllCourses.putExtra("FromSubcategory", true);

                                            }
                                            startActivity(intentAllCourses);
                                        }
                                    });
                                }
                            }
                            else
                            {
                                // With no subcategories, the whole category opens directly, and
                                // finish removes this empty screen so back does not return to it.
                                Intent intentAllCourses = new Intent(ActivitySubCategorization.this, AllCoursesActivity.class);
                                intentAllCourses.putExtra("category", categoryId);
                                intentAllCourses.putExtra("PageTitle", categoryName);
                                intentAllCourses.putExtra("Fromcategory", true);
                                startActivity(intentAllCourses);
                                finish();
                            }
                        }
                        else
                        {
                            progressBarcategories.setVisibility(View.GONE);
                            Toast.makeText(ActivitySubCategorization.this, "Not able to load subcategory", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ModelCourseSubcategory>> call, Throwable t) {
                        // A network or conversion failure only shows the toast; the progress bar
                        // is left as it was.
                        Toast.makeText(ActivitySubCategorization.this, "Not able to load subcategory", Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
