/*
 * Builds a home dashboard with three horizontal course rows (in progress, completed, not started),
 * a horizontal category row, and an overlay panel listing a tapped category's subcategories.
 * onCreateView binds the views, builds the authorisation string and the API service, then, if a
 * connection exists, starts four independent asynchronous requests whose callbacks fill or hide
 * their own section. Tapping a category stores it in modelCourseCategory and opens the panel,
 * which fetches its subcategories. Course, "more" and subcategory taps leave for course details or
 * the course list screen.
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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterCourseCategory;
import com.zennenor.eshiksha.adapter.AdapterCourseDashboard;
import com.zennenor.eshiksha.adapter.AdapterCourseSubcategory;
import com.zennenor.eshiksha.model.ModelCourseCategory;
import com.zennenor.eshiksha.model.ModelCourseDetails;
import com.zennenor.eshiksha.model.ModelCourseSubcategory;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.view.AllCoursesActivity;
import com.zennenor.eshiksha.view.CourseDetailsNewActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentHomePage extends Fragment {

    private View rootView;
    /**
     * Each of the four loaders reassigns itemDecorator to a fresh horizontal divider.
     * itemDecoratorSubCategory is used only by the subcategory list.
     */
    private DividerItemDecoration itemDecorator, itemDecoratorSubCategory;
    /**
     * Built once in onCreateView as token type, one space, then access token. Every API call in
     * this fragment takes it as its first argument.
     */
    private String access_token;
    /**
     * The category most recently tapped in the category row. showSubCategory, getSubcategory and
     * the subcategory click handler all read it, so it must be assigned before the panel is shown.
     */
    private ModelCourseCategory modelCourseCategory;

    @BindView(R.id.startedCourseRecycler)
    RecyclerView startedCourseRecycler;
    @BindView(R.id.completedCourseRecycler)
    RecyclerView completedCourseRecycler;
    @BindView(R.id.notStartedCourseRecycler)
    RecyclerView notStartedCourseRecycler;
    @BindView(R.id.allCategoriesRecycler)
    RecyclerView allCategoriesRecycler;
    @BindView(R.id.recyclerSubcategory)
    RecyclerView recyclerSubcategory;

    AdapterCourseDashboard startedCourseAdapter, completedCourseAdapter, notStartedCourseAdapter;
    AdapterCourseCategory allCategoriesAdapter;
    AdapterCourseSubcategory courseSubcategoryAdapter;

    APIInterface courseBaseAPIService;
    /**
     * Only page 1 is ever requested. pageSize is also the threshold at which a course row gets its
     * trailing "more" tile.
     */
    int pageIndex = 1, pageSize = 10;

    @BindView(R.id.viewBack)
    View viewBack;
    @BindView(R.id.progressStarted)
    ProgressBar progressStarted;
    @BindView(R.id.progressCompleted)
    ProgressBar progressCompleted;
    @BindView(R.id.progressNotStarted)
    ProgressBar progressNotStarted;
    @BindView(R.id.progressCategory)
    ProgressBar progressCategory;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.textStarted)
    AppCompatTextView textStarted;
    @BindView(R.id.textCompleted)
    AppCompatTextView textCompleted;
    @BindView(R.id.textNotStarted)
    AppCompatTextView textNotStarted;
    @BindView(R.id.textCategory)
    AppCompatTextView textCategory;
    @BindView(R.id.categoryName)
    AppCompatTextView categoryName;
    @BindView(R.id.btnClose)
    AppCompatImageView btnClose;

    @BindView(R.id.subCategoryLayout)
    RelativeLayout subCategoryLayout;

    /**
     * Reused every time the panel opens. getSubcategory clears it before refilling it.
     */
    private List<ModelCourseSubcategory> courseSubcategoryList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        rootView = inflater.inflate(R.layout.home_content, container, false);
        // Must run before anything touches an @BindView field. Every loader below sets view
        // visibility straight away.
        ButterKnife.bind(this, rootView);

        // Reads the static login response directly, so it must already be populated when this view
        // is created; if it is null, this line throws.
        access_token = SessionStore.modelLoginResponse.getToken_type() + " "+SessionStore.modelLoginResponse.getAccess_token();
        courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);

        // Without a connection no request is sent, and all four sections keep whatever visibility
        // the layout gives them.
        if (Connectivity.isConnected(getActivity())) {
            getCourseCategories();
            getInProgressCourses();
            getNotStartedCourses();
            getCompletedCourses();
        }

        // The close button and the backdrop view both dismiss the subcategory panel in the same
        // way.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSubcategory();
            }
        });

        viewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSubcategory();
            }
        });

        return rootView;
    }



    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Requests the first page of in-progress courses and shows them in startedCourseRecycler. The
     * section is hidden if the response has no body or an empty list.
     */
    private void getInProgressCourses() {
        // Header, spinner and list are shown before the request, so the spinner is visible while
        // the call is pending.
        textStarted.setVisibility(View.VISIBLE);
        progressStarted.setVisibility(View.VISIBLE);
        startedCourseRecycler.setVisibility(View.VISIBLE);

        itemDecorator = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        itemDecorator.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider));
        // The status string here is also the one passed to AllCoursesActivity by the "more" tile,
        // so both screens use the same filter.
        String coursesURL = buildURL("inprogress");
        Call<List<ModelCourseDetails>> call = courseBaseAPIService.getCourses(access_token, coursesURL);

        call.enqueue(new Callback<List<ModelCourseDetails>>() {
            @Override
            public void onResponse(Call<List<ModelCourseDetails>> call, Response<List<ModelCourseDetails>> response) {
                // Runs on every response before the body is examined, whatever the status code.
                new CommonFunctions().checkStatusCode(response, getActivity());

                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);


                // Retrofit gives a null body for unsuccessful HTTP responses, so this branch also
                // covers server errors.
                if (response.body() != null) {
                    if (response.body().size() > 0) {
                        List<ModelCourseDetails> courses = response.body();
                        // A full page suggests more courses exist. With pageSize 10, a reply of 10
                        // courses becomes 11 entries, the last a placeholder flagged as the "more"
                        // tile. A reply of 7 stays at 7 with no tile.
                        if (courses.size() >= pageSize) {
                            ModelCourseDetails model = new ModelCourseDetails();
                            model.setMoreLayout(true);
                            courses.add(model);
                        }
                        startedCourseAdapter = new AdapterCourseDashboard(getActivity(), courses);
                        startedCourseRecycler.setLayoutManager(layoutManager);
                        startedCourseRecycler.addItemDecoration(itemDecorator);
                        startedCourseRecycler.setAdapter(startedCourseAdapter);
                        progressStarted.setVisibility(View.GONE);

                        if (startedCourseAdapter != null) {
                            startedCourseAdapter.setClickListener(new AdapterCourseDashboard.OnItemClickListener() {
                                @Override
                                public void onItemClick(ModelCourseDetails courseDetails, int position, View courseView) {
                                    // The placeholder carries no course data, so it is checked
                                    // first. It opens the full in-progress list instead of course
                                    // details.
                                    if(courseDetails.isMoreLayout()) {
                                        Intent intent = new Intent(getActivity(), AllCoursesActivity.class);
                                        intent.putExtra("status", "inprogress");
                                        intent.putExtra("PageTitle", "Continue learning");
                                        startActivity(intent);
                                    } else {

                                        // The course fields the details screen needs go as extras,
                                        // so it can draw its header without another lookup.
                                        Intent intent = new Intent(getActivity(), CourseDetailsNewActivity.class);
                                        intent.putExtra("ThumbnailPath", courseDetails.getThumbnailPath());
                                        intent.putExtra("CourseCode", courseDetails.getCode());
                                        intent.putExtra("CourseTitle", courseDetails.getTitle());
                                        intent.putExtra("CourseDescription", courseDetails.getDescription());
                                        intent.putExtra("CourseId", courseDetails.getCourseId());
                                        intent.putExtra("CourseType", courseDetails.getCourseType());
                                        // Shared-element transition from the tapped card, using
                                        // the card's own transition name. The details layout must
                                        // use the same name for the animation to match.
                                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), courseView, (ViewCompat.getTransitionName(courseView)));

                                        startActivity(intent, options.toBundle());
                                    }



                                }
                            });
                        }
                    } else {
                        // A successful reply with no courses removes the whole section, header
                        // included.
                        textStarted.setVisibility(View.GONE);
                        progressStarted.setVisibility(View.GONE);
                        startedCourseRecycler.setVisibility(View.GONE);
                        startedCourseRecycler.setVisibility(View.GONE);
                    }
                } else {
                    textStarted.setVisibility(View.GONE);
                    progressStarted.setVisibility(View.GONE);
                    startedCourseRecycler.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<List<ModelCourseDetails>> call, Throwable t) {
                // On failure no view changes, so the header, spinner and list stay visible as they
                // were set before the call.
                try {
                    String s = "" + t.toString();
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }
        });
    }

    /**
     * Same flow as getInProgressCourses, but with the "completed" status; it fills
     * completedCourseRecycler and its "more" tile opens the completed list.
     */
    private void getCompletedCourses() {
        textCompleted.setVisibility(View.VISIBLE);
        progressCompleted.setVisibility(View.VISIBLE);
        completedCourseRecycler.setVisibility(View.VISIBLE);
        itemDecorator = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        itemDecorator.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider));
        String coursesURL = buildURL("completed");
        Call<List<ModelCourseDetails>> call = courseBaseAPIService.getCourses(access_token, coursesURL);

        call.enqueue(new Callback<List<ModelCourseDetails>>() {
            @Override
            public void onResponse(Call<List<ModelCourseDetails>> call, Response<List<ModelCourseDetails>> response) {
                new CommonFunctions().checkStatusCode(response, getActivity());
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);


                if (response.body() != null) {
                    if (response.body().size() > 0) {
                        List<ModelCourseDetails> courses = response.body();
                        // With pageSize 10, ten completed courses gain an eleventh "more" entry;
                        // fewer than ten get none.
                        if (courses.size() >= pageSize) {
                            ModelCourseDetails model = new ModelCourseDetails();
                            model.setMoreLayout(true);
                            courses.add(model);
                        }
                        completedCourseAdapter = new AdapterCourseDashboard(getActivity(), courses);
                        completedCourseRecycler.setLayoutManager(layoutManager);
                        completedCourseRecycler.addItemDecoration(itemDecorator);
                        completedCourseRecycler.setAdapter(completedCourseAdapter);
                        progressCompleted.setVisibility(View.GONE);

                        if (completedCourseAdapter != null) {
                            completedCourseAdapter.setClickListener(new AdapterCourseDashboard.OnItemClickListener() {
                                @Override
                                public void onItemClick(ModelCourseDetails courseDetails, int position, View courseView) {
                                    if(courseDetails.isMoreLayout()) {
                                        Intent intent = new Intent(getActivity(), AllCoursesActivity.class);
                                        // Must match the status string given to buildURL above.
                                        intent.putExtra("status", "completed");
                                        intent.putExtra("PageTitle", "Completed");
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(getActivity(), CourseDetailsNewActivity.class);
                                        intent.putExtra("ThumbnailPath", courseDetails.getThumbnailPath());

                                        intent.putExtra("CourseCode", courseDetails.getCode());
                                        intent.putExtra("CourseTitle", courseDetails.getTitle());
                                        intent.putExtra("CourseDescription", courseDetails.getDescription());
                                        intent.putExtra("CourseId", courseDetails.getCourseId());
                                        intent.putExtra("CourseType", courseDetails.getCourseType());
                                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), courseView, (ViewCompat.getTransitionName(courseView)));

                                        startActivity(intent, options.toBundle());
                                    }



                                }
                            });
                        }
                    } else {
                        // An empty successful list hides the completed section entirely.
                        textCompleted.setVisibility(View.GONE);
                        progressCompleted.setVisibility(View.GONE);
                        completedCourseRecycler.setVisibility(View.GONE);
                    }
                } else {
                    textCompleted.setVisibility(View.GONE);
                    progressCompleted.setVisibility(View.GONE);
                    completedCourseRecycler.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<List<ModelCourseDetails>> call, Throwable t) {
                // A network failure leaves the completed section showing its spinner.
                try {
                    String s = "" + t.toString();
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }
        });

    }


    /**
     * Same flow again, for the "notstarted" status, filling notStartedCourseRecycler.
     */
    private void getNotStartedCourses() {
        textNotStarted.setVisibility(View.VISIBLE);
        progressNotStarted.setVisibility(View.VISIBLE);
        notStartedCourseRecycler.setVisibility(View.VISIBLE);
        itemDecorator = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        itemDecorator.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider));
        String coursesURL = buildURL("notstarted");
        Call<List<ModelCourseDetails>> call = courseBaseAPIService.getCourses(access_token, coursesURL);

        call.enqueue(new Callback<List<ModelCourseDetails>>() {
            @Override
            public void onResponse(Call<List<ModelCourseDetails>> call, Response<List<ModelCourseDetails>> response) {
                new CommonFunctions().checkStatusCode(response, getActivity());
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                if (response.body() != null) {
                    if (response.body().size() > 0) {
                        List<ModelCourseDetails> courses = response.body();
                        // Same full-page test: pageSize or more results add the trailing "more"
                        // placeholder.
                        if (courses.size() >= pageSize) {
                            ModelCourseDetails model = new ModelCourseDetails();
                            model.setMoreLayout(true);
                            courses.add(model);
                        }
                        notStartedCourseAdapter = new AdapterCourseDashboard(getActivity(), courses);
                        notStartedCourseRecycler.setLayoutManager(layoutManager);
                        notStartedCourseRecycler.addItemDecoration(itemDecorator);
                        notStartedCourseRecycler.setAdapter(notStartedCourseAdapter);
                        progressNotStarted.setVisibility(View.GONE);
                        if (notStartedCourseAdapter != null) {
                            notStartedCourseAdapter.setClickListener(new AdapterCourseDashboard.OnItemClickListener() {
                                @Override
                                public void onItemClick(ModelCourseDetails courseDetails, int position, View courseView) {
                                    if(courseDetails.isMoreLayout()) {
                                        Intent intent = new Intent(getActivity(), AllCoursesActivity.class);
                                        // Must match the status string given to buildURL above.
                                        intent.putExtra("status", "notstarted");
                                        intent.putExtra("PageTitle", "Not started");
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(getActivity(), CourseDetailsNewActivity.class);
                                        intent.putExtra("ThumbnailPath", courseDetails.getThumbnailPath());

                                        intent.putExtra("CourseCode", courseDetails.getCode());
                                        intent.putExtra("CourseTitle", courseDetails.getTitle());
                                        intent.putExtra("CourseDescription", courseDetails.getDescription());
                                        intent.putExtra("CourseId", courseDetails.getCourseId());
                                        intent.putExtra("CourseType", courseDetails.getCourseType());
                                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), courseView, (ViewCompat.getTransitionName(courseView)));

                                        startActivity(intent, options.toBundle());
                                    }
                                }
                            });
                        }
                    } else {
                        // An empty successful list hides the not-started section entirely.
                        textNotStarted.setVisibility(View.GONE);
                        progressNotStarted.setVisibility(View.GONE);
                        notStartedCourseRecycler.setVisibility(View.GONE);
                    }
                } else {
                    textNotStarted.setVisibility(View.GONE);
                    progressNotStarted.setVisibility(View.GONE);
                    notStartedCourseRecycler.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<List<ModelCourseDetails>> call, Throwable t) {
                // A network failure leaves the not-started section unchanged, spinner included.
                try {
                    String s = "" + t.toString();
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }
        });
    }

    /**
     * Relative path resolved against the course base URL of the Retrofit client. With pageIndex 1,
     * pageSize 10 and status "completed", it returns
     * "api/v1/mycourses/1/10/null/null/completed/null/null/false/recently". The other segments are
     * fixed text.
     */
    private String buildURL(String status) {
        return "api/v1/mycourses/" + pageIndex + "/" + pageSize + "/null/null/" + status + "/null/null"+"/false/recently";
    }


    /**
     * Loads every course category into the horizontal category row. Tapping one opens the
     * subcategory panel.
     */
    private void getCourseCategories() {
        textCategory.setVisibility(View.VISIBLE);
        progressCategory.setVisibility(View.VISIBLE);
        allCategoriesRecycler.setVisibility(View.VISIBLE);

        itemDecorator = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        itemDecorator.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider));
        Call<List<ModelCourseCategory>> call = courseBaseAPIService.getCourseCategories(access_token);
        call.enqueue(new Callback<List<ModelCourseCategory>>() {
            @Override
            public void onResponse(Call<List<ModelCourseCategory>> call, Response<List<ModelCourseCategory>> response) {

                // The whole handler is wrapped, so any exception while building the row hides the
                // category section instead of propagating.
                try {
                    new CommonFunctions().checkStatusCode(response, getActivity());
                    // The status comes from the underlying OkHttp response.
                    int responseCode = response.raw().code();

                    // Only HTTP 200 is handled. Any other code leaves the section as it was set
                    // before the call, with its spinner still showing.
                    if (responseCode == 200) {
                        if (response.body() != null) {
                            if (response.body().size() > 0) {
                                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

                                // The adapter gets the response list directly, with no extra
                                // entries, unlike the course rows.
                                allCategoriesAdapter = new AdapterCourseCategory(getActivity(), response.body());
                                allCategoriesRecycler.setLayoutManager(layoutManager);
                                allCategoriesRecycler.setAdapter(allCategoriesAdapter);
                                allCategoriesRecycler.addItemDecoration(itemDecorator);

                                // The header and list are already visible from before the call;
                                // this only makes sure, then drops the spinner.
                                textCategory.setVisibility(View.VISIBLE);
                                progressCategory.setVisibility(View.GONE);
                                allCategoriesRecycler.setVisibility(View.VISIBLE);

                                // Order matters here: the tapped category is stored first, because
                                // showSubCategory and getSubcategory read modelCourseCategory.
                                allCategoriesAdapter.setClickListener(new AdapterCourseCategory.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(ModelCourseCategory category, int position) {
                                        modelCourseCategory = category;
                                        showSubCategory();
                                    }
                                });

                            } else {
                                textCategory.setVisibility(View.GONE);
                                progressCategory.setVisibility(View.GONE);
                                allCategoriesRecycler.setVisibility(View.GONE);
                            }
                        } else {
                            textCategory.setVisibility(View.GONE);
                            progressCategory.setVisibility(View.GONE);
                            allCategoriesRecycler.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception ex) {
                    // Reached on any exception in the success path; the section is removed just as
                    // it would be for an empty list.
                    textCategory.setVisibility(View.GONE);
                    progressCategory.setVisibility(View.GONE);
                    allCategoriesRecycler.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ModelCourseCategory>> call, Throwable t) {
                // Unlike the course rows, a network failure here logs the error and hides the
                // category section. The views are set inside the try, so an exception while hiding
                // them is ignored.
                try {
                    LogPrint.e("ERROR", "" + t.toString());
                    textCategory.setVisibility(View.GONE);
                    progressCategory.setVisibility(View.GONE);
                    allCategoriesRecycler.setVisibility(View.GONE);
                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * Closes the subcategory panel and hides its list. The spinner is made visible again so the
     * next opening starts in the loading state until getSubcategory swaps it out.
     */
    private void hideSubcategory() {
        progressBar.setVisibility(View.VISIBLE);
        recyclerSubcategory.setVisibility(View.GONE);
        subCategoryLayout.setVisibility(View.GONE);
    }


    /**
     * Opens the panel, titles it with the stored category name and, if connected, fetches its
     * subcategories. Without a connection the panel is closed again at once.
     */
    private void showSubCategory() {

        subCategoryLayout.setVisibility(View.VISIBLE);
        // The title is set before the request, so the panel shows the name while the spinner runs.
        categoryName.setText(modelCourseCategory.getName());
        if (Connectivity.isConnected(getActivity()))
            getSubcategory();
        else
            hideSubcategory();
    }

    /**
     * Loads the subcategories of modelCourseCategory into the vertical list inside the panel. If
     * the category has none, it skips the panel and goes straight to the category's course list.
     */
    public void getSubcategory() {
        // Apart from the category id, every argument is fixed. The id is read when the call is
        // made, so a later tap does not change this request.
        Call<List<ModelCourseSubcategory>> call = courseBaseAPIService.getCourseSubcategories(access_token, -1, -1, "null", modelCourseCategory.getId());

        call.enqueue(new Callback<List<ModelCourseSubcategory>>() {
            @Override
            public void onResponse(Call<List<ModelCourseSubcategory>> call, Response<List<ModelCourseSubcategory>> response) {
                // A null body changes nothing, so the panel stays open with its spinner until the
                // user closes it.
                if (response.body() != null) {
                    if (response.body().size() > 0) {

                        // Clearing first keeps entries from the category opened before from
                        // building up in the shared list.
                        courseSubcategoryList.clear();
                        // A synthetic first row titled "All Subcategories" with id 0, so real
                        // subcategories start at position 1. The click handler below tells the two
                        // apart by position, not by id.
                        courseSubcategoryList.add(new ModelCourseSubcategory(0, modelCourseCategory.getId(), "null", "All Subcategories",modelCourseCategory.getName()));
                        courseSubcategoryList.addAll(response.body());

                        // Built from the activity context with a drawable of its own, separate
                        // from the horizontal dividers used by the dashboard rows.
                        itemDecoratorSubCategory = new DividerItemDecoration(getActivity(), DividerItemDecoration.HORIZONTAL);
                        itemDecoratorSubCategory.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_subcategory));

                        // Vertical, unlike every other list in this fragment.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                        recyclerSubcategory.setLayoutManager(layoutManager);
                        recyclerSubcategory.addItemDecoration(itemDecoratorSubCategory);
                        courseSubcategoryAdapter = new AdapterCourseSubcategory(getActivity(), courseSubcategoryList);
                        recyclerSubcategory.setAdapter(courseSubcategoryAdapter);
                        // as ActivitySubCategorization: the first ("All") row opens the category's courses,
                        // the others those of their subcategory
                        courseSubcategoryAdapter.setClickListener(new AdapterCourseSubcategory.OnItemClickListener() {
                            @Override
                            public void onItemClick(ModelCourseSubcategory courseSubcategory, int position) {
                                Intent intent = new Intent(getActivity(), AllCoursesActivity.class);
                                // The category id goes as an extra in both cases. Only non-zero
                                // positions also send a subcategory id.
                                intent.putExtra("category", modelCourseCategory.getId());
                                if (position == 0) {
                                    intent.putExtra("PageTitle", modelCourseCategory.getName());
                                    // Two different boolean extras tell the course list which kind
                                    // of filter it was opened with: "Fromcategory" for the whole
                                    // category, "FromSubcategory" for a single subcategory.
                                    intent.putExtra("Fromcategory", true);
                                } else {
                                    intent.putExtra("subcategory", courseSubcategory.getId());
                                    intent.putExtra("PageTitle", courseSubcategory.getName());
                                    intent.putExtra("FromSubcategory", true);
                                }
                                startActivity(intent);
                            }
                        });
                        // The spinner gives way to the list only once the adapter and click
                        // listener are in place.
                        progressBar.setVisibility(View.GONE);
                        recyclerSubcategory.setVisibility(View.VISIBLE);

                    } else {
                        // With no subcategories, the panel is closed and the category's courses
                        // open directly. This intent carries the category id and title but neither
                        // boolean flag.
                        hideSubcategory();
                        Intent intent = new Intent(getActivity(), AllCoursesActivity.class);
                        intent.putExtra("category", modelCourseCategory.getId());
                        intent.putExtra("PageTitle", modelCourseCategory.getName());

                        startActivity(intent);
                    }
                }

            }

            @Override
            public void onFailure(Call<List<ModelCourseSubcategory>> call, Throwable t) {
                // The fragment may already be detached when the callback arrives, in which case
                // getActivity returns null, so the toast is skipped. The panel is closed in either
                // case.
                if (getActivity() != null)
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.not_able_to_load_subcategory), Toast.LENGTH_SHORT).show();
                hideSubcategory();
            }
        });
    }

}
