/*
 * Shows a filter dialog over LearningHistoryActivity that collects search text, category,
 * subcategory, subset, status, type, sort order and a catalogue yes/no choice, then hands them
 * back to the activity. onCreate binds the views, builds the spinner adapters and hides most
 * filter sections. Outside the development-plan mode it also preloads the controls from the shared
 * ModelURLVars through setFilterView. Choosing a category or subcategory fetches the next level
 * over Retrofit and replaces the child spinner's adapter, so spinner positions line up with the
 * cached model lists. On Go, setValues writes the selections back into the same ModelURLVars
 * object and calls filterList; in development-plan mode Go only passes the search text to
 * searchCourseList.
 */
package com.zennenor.eshiksha.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterCourseCategorySpinner;
import com.zennenor.eshiksha.adapter.AdapterForSpinner;
import com.zennenor.eshiksha.model.ModelCourseCategory;
import com.zennenor.eshiksha.model.ModelCourseSubcategory;
import com.zennenor.eshiksha.model.ModelURLVars;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.DataSecurity;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.view.AllCoursesActivity;
import com.zennenor.eshiksha.view.ExternalCoursesActivity;
import com.zennenor.eshiksha.view.LearningHistoryActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Dialog that is also the click listener for the Go, refresh and two catalogue tab views, and
 * dispatches on view id in onClick.
 */
public class LearningHsitoryFilterDialog extends Dialog implements View.OnClickListener {

    /**
     * Adapter over the category models passed in at construction; it is created only when that
     * list is non-empty.
     */
    private AdapterCourseCategorySpinner allCategoriesAdapter;
    /**
     * String-array adapters; the subcategory and subset ones are replaced each time their level is
     * reloaded or reset.
     */
    private AdapterForSpinner subcategoryArrayAdapter, subsetsubcategoryArrayAdapter,typeArrayAdapter, sortArrayAdapter, statusArrayAdapter, providerAdapter;

    /**
     * Host activity, used as the adapter context, for resources, to launch the external courses
     * screen and to receive filterList and searchCourseList.
     */
    private LearningHistoryActivity coursesActivity;
    /**
     * Free-text search; it is trimmed on Go, and an empty value is stored as the text "null" in
     * the filter model.
     */
    @BindView(R.id.mSearchBox)
    AppCompatEditText mSearchBox;
    @BindView(R.id.mDialogClose)
    AppCompatImageView mDialogClose;
    @BindView(R.id.mAllCategoriesSpinner)
    AppCompatSpinner mAllCategoriesSpinner;
    @BindView(R.id.mAllSubCategoriesSpinner)
    AppCompatSpinner mAllSubCategoriesSpinner ;

    @BindView(R.id.allSubsetSubCategoriesSpinner)
    AppCompatSpinner allSubsetSubCategoriesSpinner;
    @BindView(R.id.mStatusSpinner)
    AppCompatSpinner mStatusSpinner;
    @BindView(R.id.mTypeSpinner)
    AppCompatSpinner mTypeSpinner;
    @BindView(R.id.mSortBySpinner)
    AppCompatSpinner mSortBySpinner;
    @BindView(R.id.providerSpinner)
    AppCompatSpinner providerSpinner;
    @BindView(R.id.refreshButton)
    AppCompatButton mRefreshButton;
    @BindView(R.id.goButton)
    AppCompatButton mGoButton;


    @BindView(R.id.mTabNo)
    AppCompatTextView mTabNo;
    @BindView(R.id.mTabYes)
    AppCompatTextView mTabYes;
    @BindView(R.id.layoutShowinCatelogue)
    RelativeLayout layoutShowinCatelogue;
    @BindView(R.id.category_layout)
    RelativeLayout category_layout;
    @BindView(R.id.status_layout)
    RelativeLayout status_layout;
    @BindView(R.id.type_layout)
    RelativeLayout type_layout;
    @BindView(R.id.sortby_layout)
    RelativeLayout sortby_layout;
    @BindView(R.id.subset_layout)
    RelativeLayout subset_layout;
    @BindView(R.id.allstatus_layout)
    RelativeLayout allstatus_layout;
    @BindView(R.id.provider_layout)
    RelativeLayout provider_layout;

    /**
     * Display names backing each spinner; subcategoryArray and subsubcategoryArray are rebuilt
     * from server lists, and the rest come from string resources.
     */
    private String[] subcategoryArray, subsubcategoryArray, statusArray, typeArray, sortArray, providerArray;

    /**
     * Filter state shared with the activity: setFilterView reads it, and setValues changes it in
     * place before passing it to filterList. Only the first constructor assigns it.
     */
    private ModelURLVars modelURLVarsFilter;
    /**
     * Top-level categories; spinner position 0 stands for all categories, and other positions are
     * used directly as indices into this list.
     */
    private List<ModelCourseCategory> modelCourseCategoryList;
    /**
     * Last fetched lower levels, each with an "All" row at index 0; null until the matching fetch
     * succeeds.
     */
    private List<ModelCourseSubcategory> modelSubCategoryList, modelSubsetSubCategoryList;
    /**
     * Retrofit service; it and the "type token" authorization header are set in onCreate before
     * any fetch can run.
     */
    APIInterface courseBaseAPIService;
    private String access_token, userRole;
    /**
     * Catalogue choice pending in the dialog; the tabs toggle it, and it is copied into the filter
     * model only when setValues runs.
     */
    String currentCatalogVal;

    /**
     * Normal filter mode; the context is cast to LearningHistoryActivity, so any other context
     * type fails with ClassCastException.
     */
    public LearningHsitoryFilterDialog(Context context, ModelURLVars modelURLVars, List<ModelCourseCategory> modelCourseCategoryList) {
        super(context);
        coursesActivity = (LearningHistoryActivity) context;
        modelURLVarsFilter = modelURLVars;
        this.modelCourseCategoryList = modelCourseCategoryList;

    }

    /**
     * When true the dialog acts as a plain search box: Go calls searchCourseList and refresh
     * becomes Cancel.
     */
    boolean dev_plan = false;

    /**
     * Development-plan constructor; it leaves modelURLVarsFilter unset, and with dev_plan true
     * none of the paths that read that field are reached.
     */
    public LearningHsitoryFilterDialog(LearningHistoryActivity context, boolean dev_plan, List<ModelCourseCategory> modelCourseCategoryList) {
        super(context);
        coursesActivity = context;
        this.dev_plan = dev_plan;
        this.modelCourseCategoryList = modelCourseCategoryList;
    }

    /**
     * Single-row placeholders shown until a parent level is chosen, and again when a fetch
     * response cannot be processed.
     */
    private String[] subcategoryArrayNew = {"All Subcategories"};
    private String[] subsubcategoryArrayNew = {"All Subset Of Subcategories"};

    /**
     * Loads the subcategories of a category id and swaps them into the subcategory spinner. A
     * non-cancelable progress dialog blocks input until a callback dismisses it. A non-200 status
     * leaves the previous adapter and list as they were.
     */
    private void getSubCourseCategories(int id) {
        final ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Loading..");
        progressDialog.setCancelable(false);
        progressDialog.show();
        try {
            // enqueue runs the request off the main thread, and Retrofit on Android delivers the
            // callbacks on the main thread, so they can update the views directly.
            Call<List<ModelCourseSubcategory>> listCall = courseBaseAPIService.getSubCourseCategories(access_token, id);
            listCall.enqueue(new Callback<List<ModelCourseSubcategory>>() {
                @Override
                public void onFailure(Call<List<ModelCourseSubcategory>> call, Throwable t) {
                    try {
                        progressDialog.dismiss();
                        LogPrint.e("ERROR", "" + t.toString());
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onResponse(Call<List<ModelCourseSubcategory>> call, Response<List<ModelCourseSubcategory>> response) {
                    try {
                        progressDialog.dismiss();
                        // Checks the raw HTTP status, so any other code, including other 2xx
                        // values, skips the update. A null body with status 200 makes addAll
                        // throw, and control goes to the catch below.
                        if (response.raw().code() == 200) {
                            modelSubCategoryList = new ArrayList<>();
                            modelSubCategoryList.addAll(response.body());
                            Collections.sort(modelSubCategoryList);
                            // The "All" row is inserted after sorting so it stays at index 0. That
                            // keeps spinner positions equal to list indices, which setValues
                            // relies on when it calls modelSubCategoryList.get(subcategoryPosition). For example,
                            // with two sorted items A and B, position 2 maps to B.
                            modelSubCategoryList.add(0, new ModelCourseSubcategory(0, 0, "All Subcategories"));
                            // Names are copied in list order, so subcategoryArray[i] describes
                            // modelSubCategoryList.get(i).
                            subcategoryArray = new String[modelSubCategoryList.size()];

                            for (int i = 0; i < modelSubCategoryList.size(); i++) {
                                subcategoryArray[i] = modelSubCategoryList.get(i).getName();
                            }
                            subcategoryArrayAdapter = new AdapterForSpinner(coursesActivity, subcategoryArray);
                            mAllSubCategoriesSpinner.setAdapter(subcategoryArrayAdapter);
                        }


                    } catch (Exception e) {
                        // An exception while building the list falls back to the one-row "All
                        // Subcategories" placeholder, so the spinner then offers only position 0.
                        progressDialog.dismiss();
                        subcategoryArrayAdapter = new AdapterForSpinner(coursesActivity, subcategoryArrayNew);
                        mAllSubCategoriesSpinner.setAdapter(subcategoryArrayAdapter);
                        e.toString();
                    }

                }
            });
        } catch (Exception e) {
            // Covers a failure while creating or enqueuing the call, such as courseBaseAPIService
            // still being null, so the blocking progress dialog is removed.
            progressDialog.dismiss();
        }

    }
    /**
     * Same flow as getSubCourseCategories, one level deeper. It fills the subset spinner so that
     * each spinner position matches the same index of modelSubsetSubCategoryList.
     */
    private void getSubofSuCategory(int id) {
        final ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Loading..");
        progressDialog.setCancelable(false);
        progressDialog.show();
        try {
            Call<List<ModelCourseSubcategory>> listCall = courseBaseAPIService.getSubsetSubCourseCategories(access_token, id);
            listCall.enqueue(new Callback<List<ModelCourseSubcategory>>() {
                @Override
                public void onFailure(Call<List<ModelCourseSubcategory>> call, Throwable t) {
                    try {
                        progressDialog.dismiss();
                        LogPrint.e("ERROR", "" + t.toString());
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onResponse(Call<List<ModelCourseSubcategory>> call, Response<List<ModelCourseSubcategory>> response) {
                    try {
                        progressDialog.dismiss();
                        // Same status rule as the subcategory fetch; on any other code the subset
                        // spinner and list keep their earlier contents.
                        if (response.raw().code() == 200) {
                            modelSubsetSubCategoryList = new ArrayList<>();
                            modelSubsetSubCategoryList.addAll(response.body());
                            Collections.sort(modelSubsetSubCategoryList);
                            // Kept at index 0 after the sort for the same index alignment that
                            // setValues uses with get(subsetPosition).
                            modelSubsetSubCategoryList.add(0, new ModelCourseSubcategory("All Subset Of Subcategories"));
                            subsubcategoryArray = new String[modelSubsetSubCategoryList.size()];

                            for (int i = 0; i < modelSubsetSubCategoryList.size(); i++) {
                                subsubcategoryArray[i] = modelSubsetSubCategoryList.get(i).getName();
                            }
                            subsetsubcategoryArrayAdapter = new AdapterForSpinner(coursesActivity, subsubcategoryArray);
                            allSubsetSubCategoriesSpinner.setAdapter(subsetsubcategoryArrayAdapter);
                        }


                    } catch (Exception e) {
                        // Falls back to the one-row subset placeholder.
                        progressDialog.dismiss();
                        subsetsubcategoryArrayAdapter = new AdapterForSpinner(coursesActivity, subsubcategoryArrayNew);
                        allSubsetSubCategoriesSpinner.setAdapter(subsetsubcategoryArrayAdapter);
                        e.toString();
                    }

                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
        }

    }

    /**
     * ButterKnife.bind must follow setContentView so the annotated fields can find their views;
     * every later step uses those bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filter_dialog);
        ButterKnife.bind(this);

        // Service, role and token setup share one try. Any exception is swallowed, and the fields
        // after the failing step stay null.
        try {
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            userRole = DataSecurity.DecryptServerResponce(SessionStore.modelUserDetails.getUserRole());

            // Authorization header in the form "<token type> <access token>", sent with every
            // category request.
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

            // The decrypted role is compared case-insensitively.
            if(userRole.equalsIgnoreCase("AU") || userRole.equalsIgnoreCase("SOU"))
            {
                layoutShowinCatelogue.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
        // Static option lists come from string resources; the position mappings in setValues and
        // setFilterView assume the order of these arrays.
        statusArray = coursesActivity.getResources().getStringArray(R.array.courseStatusArray);
        statusArrayAdapter = new AdapterForSpinner(coursesActivity, statusArray);
        mStatusSpinner.setAdapter(statusArrayAdapter);

        typeArray = coursesActivity.getResources().getStringArray(R.array.courseTypeArray);
        typeArrayAdapter = new AdapterForSpinner(coursesActivity, typeArray);
        mTypeSpinner.setAdapter(typeArrayAdapter);

        sortArray = coursesActivity.getResources().getStringArray(R.array.sortByArray);
        sortArrayAdapter = new AdapterForSpinner(coursesActivity, sortArray);
        mSortBySpinner.setAdapter(sortArrayAdapter);

        providerArray = coursesActivity.getResources().getStringArray(R.array.providerArray);
        providerAdapter = new AdapterForSpinner(coursesActivity, providerArray);
        providerSpinner.setAdapter(providerAdapter);

        // The category spinner gets an adapter only when categories were supplied.
        if (modelCourseCategoryList != null && modelCourseCategoryList.size() > 0) {
            allCategoriesAdapter = new AdapterCourseCategorySpinner(coursesActivity, modelCourseCategoryList);
            mAllCategoriesSpinner.setAdapter(allCategoriesAdapter);
        }

        // Lower levels start as placeholders and are filled only after a category is picked.
        subcategoryArrayAdapter = new AdapterForSpinner(coursesActivity, subcategoryArrayNew);
        mAllSubCategoriesSpinner.setAdapter(subcategoryArrayAdapter);
        subsetsubcategoryArrayAdapter = new AdapterForSpinner(coursesActivity, subsubcategoryArrayNew);
        allSubsetSubCategoriesSpinner.setAdapter(subsetsubcategoryArrayAdapter);

        mDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // These sections are hidden in both modes; the branch below differs only in relabelling
        // refresh or preloading values.
        category_layout.setVisibility(View.GONE);
        status_layout.setVisibility(View.GONE);
        type_layout.setVisibility(View.GONE);
        sortby_layout.setVisibility(View.GONE);
        layoutShowinCatelogue.setVisibility(View.GONE);
        subset_layout.setVisibility(View.GONE);
        allstatus_layout.setVisibility(View.GONE);

        if (dev_plan) {
            category_layout.setVisibility(View.GONE);
            status_layout.setVisibility(View.GONE);
            type_layout.setVisibility(View.GONE);
            sortby_layout.setVisibility(View.GONE);
            layoutShowinCatelogue.setVisibility(View.GONE);

            subset_layout.setVisibility(View.GONE);
            allstatus_layout.setVisibility(View.GONE);
            // In development-plan mode refresh dismisses the dialog instead of resetting it, so
            // its label is changed to match.
            mRefreshButton.setText("Cancel");
        } else {
            // Normal mode preloads the controls from the incoming filter state; passing false
            // keeps its category and status.
            setFilterView(false);
        }
        // Static flag read from AllCoursesActivity. When set, the provider picker is shown and the
        // sort spinner switches to the catalogue list, which setValues maps with a different
        // position table.
        if(AllCoursesActivity.isCatalogueScreen) {
            allstatus_layout.setVisibility(View.GONE);
            provider_layout.setVisibility(View.VISIBLE);
            sortArray = coursesActivity.getResources().getStringArray(R.array.sortByArrayCatalogue);
            sortArrayAdapter = new AdapterForSpinner(coursesActivity, sortArray);
            mSortBySpinner.setAdapter(sortArrayAdapter);
        }
        mGoButton.setOnClickListener(this);
        mRefreshButton.setOnClickListener(this);
        mTabNo.setOnClickListener(this);
        mTabYes.setOnClickListener(this);

        // Any provider other than the first opens the external courses screen
        providerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the default provider and does nothing; for other positions the
                // dialog stays open while the new screen starts.
                if(position != 0)
                {
                    Intent in = new Intent(coursesActivity, ExternalCoursesActivity.class);
                    in.putExtra("PageTitle", "Not started");
                    in.putExtra("status", "");
                    in.putExtra("isTab", "Yes");
                    coursesActivity.startActivity(in);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mAllCategoriesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 resets the subcategory level to its placeholder; any other position
                // fetches subcategories for the category at the same index.
                if (position == 0) {
                    subcategoryArrayAdapter = new AdapterForSpinner(coursesActivity, subcategoryArrayNew);
                    mAllSubCategoriesSpinner.setAdapter(subcategoryArrayAdapter);
                } else {
                    // For example, choosing position 2 requests subcategories for
                    // modelCourseCategoryList.get(2).getId().
                    getSubCourseCategories(modelCourseCategoryList.get(position).getId());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mAllSubCategoriesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same pattern one level down, indexing the last fetched modelSubCategoryList.
                if (position == 0) {
                    subsetsubcategoryArrayAdapter = new AdapterForSpinner(coursesActivity, subsubcategoryArrayNew);
                    allSubsetSubCategoriesSpinner.setAdapter(subsetsubcategoryArrayAdapter);
                } else {
                    getSubofSuCategory(modelSubCategoryList.get(position).getId());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Fills the controls from modelURLVarsFilter. With false (first show) it restores category and
     * status. With true (refresh) it clears the category and forces status back to position 0. In
     * both cases search text and the catalogue choice are still read from the model.
     */
    private void setFilterView(boolean status) {
        mSearchBox.setText("");

        mAllCategoriesSpinner.setSelection(0);
        // The model stores ids as strings, with "null" meaning unset. The id is parsed and wrapped
        // so that contains and indexOf can find it through ModelCourseCategory.equals. For
        // example, "7" selects the entry equal to a model built with id 7.
        if (!status && !modelURLVarsFilter.getFinalCategory().equalsIgnoreCase("null")) {
            ModelCourseCategory modelCourseCategory = new ModelCourseCategory(Integer.parseInt(modelURLVarsFilter.getFinalCategory()), "", "", "");
            if (modelCourseCategoryList.contains(modelCourseCategory)) {
                int index = modelCourseCategoryList.indexOf(modelCourseCategory);
                mAllCategoriesSpinner.setSelection(index);
            }
        }
        // Lower category levels, sort and type always restart at the first row; only category,
        // search, status and the catalogue tab are restored.
        mAllSubCategoriesSpinner.setSelection(0);
        allSubsetSubCategoriesSpinner.setSelection(0);
        mSortBySpinner.setSelection(0);
        mTypeSpinner.setSelection(0);

        if (modelURLVarsFilter.getSearch().length() > 0 && !modelURLVarsFilter.getSearch().equalsIgnoreCase("null")) {
            mSearchBox.setText(modelURLVarsFilter.getSearch());

        }
        // Consumes the stored search, so a later refresh finds "null" and leaves the search box
        // empty.
        modelURLVarsFilter.setSearch("null");

        // Reverse of the status mapping in setValues: completed is 3, notstarted 2, inprogress 1,
        // and anything else 0.
        if (modelURLVarsFilter.getStatus().equalsIgnoreCase("completed")) {
            mStatusSpinner.setSelection(3);
        } else if (modelURLVarsFilter.getStatus().equalsIgnoreCase("notstarted")) {
            mStatusSpinner.setSelection(2);
        } else if (modelURLVarsFilter.getStatus().equalsIgnoreCase("inprogress")) {
            mStatusSpinner.setSelection(1);
        } else {
            mStatusSpinner.setSelection(0);
        }


        if (status) {
            mStatusSpinner.setSelection(0);
        }

        // Copies the stored flag into currentCatalogVal and highlights the matching tab; any value
        // other than "true", ignoring case, is normalised to "false" in the model.
        currentCatalogVal= modelURLVarsFilter.getIsShowCatalogue();
        if(currentCatalogVal.equalsIgnoreCase("true"))
        {
            mTabNo.setBackgroundDrawable(ContextCompat.getDrawable(coursesActivity, R.drawable.catalouge_y_n_not_selected));
            mTabYes.setBackgroundDrawable(ContextCompat.getDrawable(coursesActivity, R.drawable.catalouge_y_n_selected));
            modelURLVarsFilter.setIsShowCatalogue("true");
        }else
        {
            mTabNo.setBackgroundDrawable(ContextCompat.getDrawable(coursesActivity, R.drawable.catalouge_y_n_selected));
            mTabYes.setBackgroundDrawable(ContextCompat.getDrawable(coursesActivity, R.drawable.catalouge_y_n_not_selected));
            modelURLVarsFilter.setIsShowCatalogue("false");
        }
    }

    /**
     * Reads every control and writes the result into modelURLVarsFilter in place. It then resets
     * paging to the first page of 10, hands the same object to filterList and closes the dialog.
     * Position 0 of each optional spinner is stored as the text "null".
     */
    private void setValues() {
        modelURLVarsFilter.setIndex(1);
        String filterSearch = mSearchBox.getText().toString().trim();
        if (filterSearch.length() > 0) {
            modelURLVarsFilter.setSearch(filterSearch);
        } else {
            modelURLVarsFilter.setSearch("null");
        }
        // categoryPosition indexes modelCourseCategoryList directly, matching the category listener.
        int categoryPosition = mAllCategoriesSpinner.getSelectedItemPosition();
        if (categoryPosition == 0) {
            modelURLVarsFilter.setFinalCategory("null");
        } else {

            ModelCourseCategory modelCourseCategory = modelCourseCategoryList.get(categoryPosition);
            String finalCategory = String.valueOf(modelCourseCategory.getId());
            modelURLVarsFilter.setFinalCategory(finalCategory);
        }

        // Position 0 means all, and it is the only position while the placeholder adapter is
        // shown, so modelSubCategoryList is read only after a fetch has filled the spinner.
        int subcategoryPosition = mAllSubCategoriesSpinner.getSelectedItemPosition();
        if (subcategoryPosition == 0) {
            modelURLVarsFilter.setFinalSubcategory("null");
        } else {
            // subcategoryPosition is valid here only because the "All" row sits at index 0 of modelSubCategoryList.
            String finalSubcategory = String.valueOf(modelSubCategoryList.get(subcategoryPosition).getId());
            modelURLVarsFilter.setFinalSubcategory(finalSubcategory);
        }
// Same rule for the subset level, stored through setSubsubcatId.
int subsetPosition = allSubsetSubCategoriesSpinner.getSelectedItemPosition();
        if (subsetPosition == 0) {
            modelURLVarsFilter.setSubsubcatId("null");
        } else {
            String finalSubcategory = String.valueOf(modelSubsetSubCategoryList.get(subsetPosition).getId());
            modelURLVarsFilter.setSubsubcatId(finalSubcategory);
        }

        // For example, status position 2 stores "notstarted", which setFilterView turns back into
        // position 2 the next time the dialog opens.
        int selectedPosition = mStatusSpinner.getSelectedItemPosition();
        if (selectedPosition == 0) {
            modelURLVarsFilter.setStatus("null");
        } else if (selectedPosition == 3) {
            modelURLVarsFilter.setStatus("completed");
        } else if (selectedPosition == 2) {
            modelURLVarsFilter.setStatus("notstarted");
        } else if (selectedPosition == 1) {
            modelURLVarsFilter.setStatus("inprogress");
        }
        // Type positions 1 to 5 map to elearning, vilt, Classroom, Certification and Blended; a
        // position above 5 leaves the previous course type in the model.
        selectedPosition = mTypeSpinner.getSelectedItemPosition();
        if (selectedPosition == 0) {
            modelURLVarsFilter.setCourseType("null");
        } else if (selectedPosition == 5) {
            modelURLVarsFilter.setCourseType("Blended");
        } else if (selectedPosition == 4) {
            modelURLVarsFilter.setCourseType("Certification");
        } else if (selectedPosition == 3) {
            modelURLVarsFilter.setCourseType("Classroom");
        } else if (selectedPosition == 2) {
            modelURLVarsFilter.setCourseType("vilt");
        } else if (selectedPosition == 1) {
            modelURLVarsFilter.setCourseType("elearning");
        }

        // Two tables are needed because the sort spinner holds a different resource array on the
        // catalogue screen; for example, position 1 stores "z-a" there but "toprated" elsewhere.
        if(AllCoursesActivity.isCatalogueScreen)
        {
            selectedPosition = mSortBySpinner.getSelectedItemPosition();
            if (selectedPosition == 4) {
                modelURLVarsFilter.setSortBy("trending");
            } else if (selectedPosition == 3) {
                modelURLVarsFilter.setSortBy("new");
            } else if (selectedPosition == 2) {
                modelURLVarsFilter.setSortBy("toprated");
            } else if (selectedPosition == 1) {
                modelURLVarsFilter.setSortBy("z-a");
            } else if (selectedPosition == 0) {
                modelURLVarsFilter.setSortBy("a-z");
            }
        }else
        {
            selectedPosition = mSortBySpinner.getSelectedItemPosition();
            if (selectedPosition == 5) {
                modelURLVarsFilter.setSortBy("expiringsoon");
            } else if (selectedPosition == 4) {
                modelURLVarsFilter.setSortBy("z-a");
            } else if (selectedPosition == 3) {
                modelURLVarsFilter.setSortBy("a-z");
            } else if (selectedPosition == 2) {
                modelURLVarsFilter.setSortBy("new");
            } else if (selectedPosition == 1) {
                modelURLVarsFilter.setSortBy("toprated");
            } else if (selectedPosition == 0) {
                modelURLVarsFilter.setSortBy("recently");
            }
        }
        // The tab choice is committed only here, so toggling the tabs and then closing the dialog
        // leaves the model's catalogue flag unchanged.
        if(currentCatalogVal.equalsIgnoreCase("true"))
        {
            modelURLVarsFilter.setIsShowCatalogue("true");
        }else
        {
            modelURLVarsFilter.setIsShowCatalogue("false");
        }
        // The index is set again just before the hand-off, so every filter change restarts paging
        // at page 1 with 10 items.
        modelURLVarsFilter.setIndex(1);
        modelURLVarsFilter.setPageSize(10);

        // The activity receives the same shared object this dialog has just changed.
        coursesActivity.filterList(modelURLVarsFilter);
        dismiss();
    }

    @Override
    public void onClick(View v) {
        // Dispatches clicks for the four views registered in onCreate.
        switch (v.getId()) {
            case R.id.goButton:
                // Development-plan mode skips the filter model entirely and searches by the
                // trimmed text alone.
                if (dev_plan) {
                    String searchval = mSearchBox.getText().toString().trim();
                    coursesActivity.searchCourseList(searchval);
                    dismiss();
                } else {
                    setValues();
                }
                break;
            case R.id.refreshButton:
                // Refresh cancels in development-plan mode; otherwise it resets the controls
                // through setFilterView(true) and keeps the dialog open.
                if (dev_plan) {
                    mSearchBox.setText("");
                    dismiss();
                } else {
                    setFilterView(true);
                }
                break;
            // The tabs change only the pending currentCatalogVal and the highlight; nothing is
            // sent until Go.
            case R.id.tabYes:
                currentCatalogVal = "true";
                mTabNo.setBackgroundDrawable(ContextCompat.getDrawable(coursesActivity, R.drawable.catalouge_y_n_not_selected));
                mTabYes.setBackgroundDrawable(ContextCompat.getDrawable(coursesActivity, R.drawable.catalouge_y_n_selected));
                break;
            case R.id.tabNo:
                currentCatalogVal = "false";
                mTabNo.setBackgroundDrawable(ContextCompat.getDrawable(coursesActivity, R.drawable.catalouge_y_n_selected));
                mTabYes.setBackgroundDrawable(ContextCompat.getDrawable(coursesActivity, R.drawable.catalouge_y_n_not_selected));
                break;
        }
    }
}
