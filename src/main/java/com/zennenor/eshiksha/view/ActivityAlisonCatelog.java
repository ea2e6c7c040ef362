/*
 * Lists courses from a chosen category and opens a chosen course's link outside the app. onCreate
 * builds an authorization header from the stored login, creates the course API service and, when
 * online, starts two calls: the category list and the courses of a fixed category id. Loading
 * categories fills the spinner and selects its third entry, which fires the selection listener and
 * fetches that category's courses; whichever course response arrives last sets the list. An enroll
 * click asks the server for a course URL and opens it with an ACTION_VIEW intent.
 */
package com.zennenor.eshiksha.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterAlisonCatelog;
import com.zennenor.eshiksha.adapter.AdapterForSpinner;
import com.zennenor.eshiksha.model.ModelAlisonCategories;
import com.zennenor.eshiksha.model.ModelAlisonCatelogCourses;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityAlisonCatelog extends ActivityBase {
    private static final String TAG = ActivityAlisonCatelog.class.getSimpleName();
    @BindView(R.id.toolbar_alison_categories)
    Toolbar toolbar;
    @BindView(R.id.progressbar_categories)
    ProgressBar progressBar;
    @BindView(R.id.spinnerCategories)
    Spinner alisonCategoriesSpinner;
    /**
     * Spinner adapter holding only category names, in the same order as alisonCategoriesList.
     */
    private AdapterForSpinner storeListAdapter;
    /**
     * Courses from the most recent successful course response; replaced on each category change.
     */
    List<ModelAlisonCatelogCourses> alisonCatelogCoursesList;
    @BindView(R.id.recyclerAlisonCatelog)
    RecyclerView recyclerAlisonCatelog;
    private AdapterAlisonCatelog adapterAlisonCatelog;
    APIInterface courseBaseAPIService;
    /**
     * Authorization header value sent with every API call here, built once in onCreate as token
     * type, a space, then the access token.
     */
    private String access_token = "";
    /**
     * Categories from the server. Position i here matches spinner entry i, which is how a selected
     * entry maps back to a category id. It stays null until the first successful category
     * response.
     */
    private List<ModelAlisonCategories> alisonCategoriesList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alison_catelog);
        ButterKnife.bind(this);
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // If getSupportActionBar returns null, the exception is swallowed and the screen simply
        // shows no up arrow.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception e) {
            // ignored
        }
        // Makes the toolbar's arrow behave like the system back button.
        toolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
        });
        // SessionStore.modelLoginResponse must be set by a prior login, or this line throws and
        // the activity fails to start. For example, token type Bearer and token abc123 give
        // "Bearer abc123".
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        // When Connectivity reports no connection, nothing is requested and the screen stays empty
        // without a message.
        if (Connectivity.isConnected(this)) {
            getAlisonCategories();
            getAlisonCoursesByCategoryId(31);
        }
        // The spinner only gets an adapter after alisonCategoriesList is assigned, so this
        // listener fires only once the list exists. Each selection, including the programmatic
        // one, starts a fresh course request.
        alisonCategoriesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                getAlisonCoursesByCategoryId(alisonCategoriesList.get(i).getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void getAlisonCategories() {
        try {
            // Shown for the category load; on success it is left to the course request triggered
            // by the spinner selection to hide it.
            progressBar.setVisibility(View.VISIBLE);
            courseBaseAPIService.getAlisonCourseCategories(access_token).enqueue(new Callback<List<ModelAlisonCategories>>() {
                @Override
                public void onResponse(@NonNull Call<List<ModelAlisonCategories>> call, @NonNull Response<List<ModelAlisonCategories>> response) {
                    try {
                        // Only status 200 counts as success; any other code, or an exception such
                        // as one from a null body, ends in the same toast.
                        if (response.code() == 200) {
                            alisonCategoriesList = response.body();
                            // Copies the names into an array in list order so spinner positions
                            // line up with list indexes; an empty list gives an empty spinner.
                            String[] storeNameArray = new String[alisonCategoriesList.size()];
                            for (int i = 0; i < alisonCategoriesList.size(); i++) {
                                storeNameArray[i] = alisonCategoriesList.get(i).getCategoryName();
                            }
                            //set object in spinner
                            storeListAdapter = new AdapterForSpinner(ActivityAlisonCatelog.this, storeNameArray);
                            alisonCategoriesSpinner.setAdapter(storeListAdapter);
                            // Selects position 2, the third category, which triggers
                            // onItemSelected and thus a course load for that category.
                            alisonCategoriesSpinner.setSelection(2);
                        } else {
                            Toast.makeText(ActivityAlisonCatelog.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(ActivityAlisonCatelog.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<List<ModelAlisonCategories>> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(ActivityAlisonCatelog.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // ignored
        }
    }

    private void getAlisonCoursesByCategoryId(int categoryId) {
        try {
            // Hides the old list while loading so courses from a previous category are not shown
            // next to the spinner's new choice.
            recyclerAlisonCatelog.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            courseBaseAPIService.getAlisonCategorisedCourses(access_token, categoryId).enqueue(new Callback<List<ModelAlisonCatelogCourses>>() {
                @Override
                public void onResponse(@NonNull Call<List<ModelAlisonCatelogCourses>> call, @NonNull Response<List<ModelAlisonCatelogCourses>> response) {
                    try {
                        // Hidden before the status check so every response, successful or not,
                        // clears the spinner.
                        progressBar.setVisibility(View.GONE);
                        if (response.code() == 200) {
                            alisonCatelogCoursesList = response.body();
                            recyclerAlisonCatelog.setVisibility(View.VISIBLE);
                            //set catalog list in a vertical list
                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(ActivityAlisonCatelog.this, LinearLayoutManager.VERTICAL, false);
                            recyclerAlisonCatelog.setLayoutManager(layoutManager);
                            // A new adapter is built for each response, so the enroll listener
                            // below is reattached every time.
                            adapterAlisonCatelog = new AdapterAlisonCatelog(ActivityAlisonCatelog.this, alisonCatelogCoursesList);
                            recyclerAlisonCatelog.setAdapter(adapterAlisonCatelog);
                            adapterAlisonCatelog.notifyDataSetChanged();
                            /*listener for alison enroll me*/
                            adapterAlisonCatelog.setOnEnrollMeClickListener((position, modelAlisonCatelogCourses) -> {
                                goToAlisonEnrolledCourse(modelAlisonCatelogCourses.getShortName());
                            });
                        } else {
                            Toast.makeText(ActivityAlisonCatelog.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(ActivityAlisonCatelog.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<List<ModelAlisonCatelogCourses>> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(ActivityAlisonCatelog.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Blocks the screen with a non-cancelable dialog while the server turns a course short name
     * into a URL, then opens that URL in whatever app handles ACTION_VIEW. The dialog is dismissed
     * on every outcome: success, a non-200 code, an exception in the handler, and network failure.
     */
    private void goToAlisonEnrolledCourse(String shortUrl) {
        try {
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
            courseBaseAPIService.getAlisonEnrolledCourse(access_token, shortUrl).enqueue(new Callback<String>() {
                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                    try {
                        if (response.code() == 200) {
                            progressDialog.dismiss();
                            String courseUrl = response.body();
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // If no installed app can open the URL, startActivity throws and the
                            // catch below swallows it without a message to the user.
                            intent.setData(Uri.parse(courseUrl));
                            startActivity(intent);
                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(ActivityAlisonCatelog.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(ActivityAlisonCatelog.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // ignored
        }
    }
}
