/*
 * Edits a shared course filter object for AllCoursesActivity, or in dev-plan mode only collects a
 * search text. onCreate binds the views, builds the REST service and the auth header from
 * SessionStore, and fills the spinners from string arrays and the category list passed in. It then
 * either hides most sections (dev plan) or copies the filter into the controls through
 * setFilterView. Choosing a category fetches its subcategories, and choosing a subcategory fetches
 * its subset, each replacing the next spinner's adapter; position 0 of each list means "no value".
 * Go writes the controls back into the same filter object in setValues, then calls filterList and
 * dismisses.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseFilterDialog extends Dialog implements View.OnClickListener {
    /**
     * Created in onCreate; both fetch methods call it, so they only work after onCreate has run
     * and its try block got past this assignment.
     */
    APIInterface courseBaseAPIService;
    @BindView(R.id.dialogClose)
    AppCompatImageView mDialogClose;
    @BindView(R.id.searchBox)
    AppCompatEditText mSearchBox;
    @BindView(R.id.statusSpinner)
    AppCompatSpinner mStatusSpinner;
    @BindView(R.id.typeSpinner)
    AppCompatSpinner mTypeSpinner;
    @BindView(R.id.sortBySpinner)
    AppCompatSpinner mSortBySpinner;
    @BindView(R.id.providerSpinner)
    AppCompatSpinner providerSpinner;
    @BindView(R.id.allCategoriesSpinner)
    AppCompatSpinner mAllCategoriesSpinner;
    @BindView(R.id.allSubCategoriesSpinner)
    AppCompatSpinner mAllSubCategoriesSpinner;
    @BindView(R.id.goButton)
    AppCompatButton mGoButton;
    @BindView(R.id.refreshButton)
    AppCompatButton mRefreshButton;
    @BindView(R.id.tab_yes)
    AppCompatTextView mTabYes;
    @BindView(R.id.tab_no)
    AppCompatTextView mTabNo;
    @BindView(R.id.layout_show_catelogue)
    RelativeLayout layoutShowinCatelogue;
    /**
     * Pending catalogue choice, "true" or "false". setFilterView seeds it from the filter, the
     * Yes/No tabs overwrite it, and setValues writes it back.
     */
    String currentCatalogVal;
    @BindView(R.id.allSubsetSubCategoriesSpinner)
    AppCompatSpinner allSubsetSubCategoriesSpinner;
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
    @BindView(R.id.provider_layout)
    RelativeLayout provider_layout;

    @BindView(R.id.allstatus_layout)
    RelativeLayout allstatus_layout;
    /**
     * Names shown by the subset spinner, index-aligned with modelSubsetSubCategoryList.
     */
    private String[] subsubcategoryArray;
    private String[] statusArray;
    private AdapterForSpinner statusArrayAdapter;
    private String[] sortArray;
    private AdapterForSpinner sortArrayAdapter;
    private String[] typeArray;
    private AdapterForSpinner typeArrayAdapter;
    private String[] providerArray;
    private AdapterForSpinner providerAdapter;
    private AdapterForSpinner subcategoryArrayAdapter;
    private AdapterForSpinner subsetsubcategoryArrayAdapter;
    private String userRole;
    /**
     * Authorization value built in onCreate as token type, a space, then the access token.
     */
    private String access_token;
    private AdapterCourseCategorySpinner allCategoriesAdapter;
    /**
     * Names shown by the subcategory spinner, index-aligned with modelSubCategoryList.
     */
    private String[] subcategoryArray;
    /**
     * One-entry list shown when no category is chosen or a fetch throws; onCreate replaces it with
     * the localized string.
     */
    private String[] subcategoryArrayNew = {"All Subcategories"};
    private String[] subsubcategoryArrayNew = {"All Subset Of Subcategories"};

    /**
     * Caller's categories; spinner position is used directly as an index here, and setValues
     * treats position 0 as "no category", so element 0 is expected to be the catch-all entry.
     */
    private List<ModelCourseCategory> modelCourseCategoryList;
    /**
     * Set only by a 200 response in getSubCourseCategories, with an "All" entry at index 0 so
     * spinner positions equal list indexes.
     */
    private List<ModelCourseSubcategory> modelSubCategoryList;
    private List<ModelCourseSubcategory> modelSubsetSubCategoryList;
    /**
     * Filter object shared with the activity; it is changed in place and then passed back to
     * filterList.
     */
    private ModelURLVars modelURLVarsFilter;
    private AllCoursesActivity coursesActivity;
    /**
     * When true, the dialog shows only the search box, and Go and refresh skip the filter logic.
     */
    boolean dev_plan = false;


    /**
     * The context must be an AllCoursesActivity, or the cast throws ClassCastException. dev_plan
     * stays false here, so onCreate takes the full filter path that reads modelURLVarsFilter.
     */
    public CourseFilterDialog(Context context, ModelURLVars modelURLVarsFilter, List<ModelCourseCategory> modelCourseCategoryList) {
        super(context);
        this.coursesActivity = (AllCoursesActivity) context;
        this.modelURLVarsFilter = modelURLVarsFilter;
        this.modelCourseCategoryList = modelCourseCategoryList;
    }

    /**
     * Sets no filter object. With dev_plan true, onCreate and onClick take the search-only
     * branches, which never read modelURLVarsFilter.
     */
    public CourseFilterDialog(AllCoursesActivity coursesActivity, boolean dev_plan, List<ModelCourseCategory> modelCourseCategoryList) {
        super(coursesActivity);
        this.coursesActivity = coursesActivity;
        this.dev_plan = dev_plan;
        this.modelCourseCategoryList = modelCourseCategoryList;

    }

    /**
     * Loads the subcategories of category id. On HTTP 200 it sorts them, puts an "All" entry at
     * index 0, builds the parallel name array and installs a new adapter. Any other status keeps
     * the current adapter. An exception inside onResponse, such as a null body, falls back to the
     * one-entry list. A network failure only logs.
     */
    private void getSubCourseCategories(int id) {
        final ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Loading..");
        progressDialog.setCancelable(false);
        // The progress dialog cannot be cancelled by the user, so every path dismisses it:
        // onResponse, its catch, onFailure, and the outer catch.
        progressDialog.show();

        try {

            courseBaseAPIService.getSubCourseCategories(access_token, id).enqueue(new Callback<List<ModelCourseSubcategory>>() {
                @Override
                public void onResponse(Call<List<ModelCourseSubcategory>> call, Response<List<ModelCourseSubcategory>> response) {

                    try {
                        progressDialog.dismiss();
                        // Only an exact 200 counts; other codes only dismiss the progress dialog.
                        if (response.raw().code() == 200) {

                            modelSubCategoryList = new ArrayList<>();
                            modelSubCategoryList.addAll(response.body());

                            // Sorting uses ModelCourseSubcategory's natural order and runs before
                            // the "All" entry is inserted, so that entry stays at index 0.
                            Collections.sort(modelSubCategoryList);

                            // Index 0 must be the placeholder: setValues and the subcategory
                            // listener both index this list by spinner position and treat 0 as
                            // none.
                            modelSubCategoryList.add(0, new ModelCourseSubcategory(0, 0, "All Subcategories"));
                            subcategoryArray = new String[modelSubCategoryList.size()];

                            for (int i = 0; i < modelSubCategoryList.size(); i++) {
                                subcategoryArray[i] = modelSubCategoryList.get(i).getName();
                            }

                            subcategoryArrayAdapter = new AdapterForSpinner(coursesActivity, subcategoryArray);
                            mAllSubCategoriesSpinner.setAdapter(subcategoryArrayAdapter);

                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        // Shows the single "All" entry so the spinner never holds a half-built
                        // list; modelSubCategoryList keeps whatever it held before.
                        subcategoryArrayAdapter = new AdapterForSpinner(coursesActivity, subcategoryArrayNew);
                        mAllSubCategoriesSpinner.setAdapter(subcategoryArrayAdapter);


                        String msg = e.getLocalizedMessage();
                        String msgG = e.toString();
                    }
                }

                @Override
                public void onFailure(Call<List<ModelCourseSubcategory>> call, Throwable t) {
                    try {
                        progressDialog.dismiss();
                        LogPrint.e("ERROR", "" + t.toString());
                    } catch (Exception e) {
                    }
                }
            });

        } catch (Exception e) {
            // Catches exceptions thrown before enqueue, for example a null service when onCreate's
            // try block failed early.
            progressDialog.dismiss();
            String error = e.getLocalizedMessage();
        }
    }

    /**
     * Same flow as getSubCourseCategories for the subset level, filling modelSubsetSubCategoryList
     * and allSubsetSubCategoriesSpinner.
     */
    private void getSubofSuCategory(int id) {
        final ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Loading..");
        progressDialog.setCancelable(false);
        progressDialog.show();

        try {

            courseBaseAPIService.getSubsetSubCourseCategories(access_token, id).enqueue(new Callback<List<ModelCourseSubcategory>>() {
                @Override
                public void onResponse(Call<List<ModelCourseSubcategory>> call, Response<List<ModelCourseSubcategory>> response) {

                    try {
                        progressDialog.dismiss();
                        if (response.raw().code() == 200) {

                            modelSubsetSubCategoryList = new ArrayList<>();
                            modelSubsetSubCategoryList.addAll(response.body());

                            Collections.sort(modelSubsetSubCategoryList);

                            // The placeholder is built from a name only; its id is never read
                            // because position 0 becomes "null" in setValues.
                            modelSubsetSubCategoryList.add(0, new ModelCourseSubcategory("All Subset Of Subcategories"));
                            subsubcategoryArray = new String[modelSubsetSubCategoryList.size()];

                            for (int i = 0; i < modelSubsetSubCategoryList.size(); i++) {
                                subsubcategoryArray[i] = modelSubsetSubCategoryList.get(i).getName();
                            }

                            subsetsubcategoryArrayAdapter = new AdapterForSpinner(coursesActivity, subsubcategoryArray);
                            allSubsetSubCategoriesSpinner.setAdapter(subsetsubcategoryArrayAdapter);

                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        subsetsubcategoryArrayAdapter = new AdapterForSpinner(coursesActivity, subsubcategoryArrayNew);
                        allSubsetSubCategoriesSpinner.setAdapter(subsetsubcategoryArrayAdapter);


                        String msg = e.getLocalizedMessage();
                        String msgG = e.toString();
                    }
                }

                @Override
                public void onFailure(Call<List<ModelCourseSubcategory>> call, Throwable t) {
                    try {
                        progressDialog.dismiss();
                        LogPrint.e("ERROR", "" + t.toString());
                    } catch (Exception e) {
                    }
                }
            });

        } catch (Exception e) {
            progressDialog.dismiss();
            String error = e.getLocalizedMessage();
        }
    }

    /**
     * Copies the filter into the controls. With isReset false it restores the category, status,
     * search and catalogue choice; with true it returns the category and status to position 0. The
     * catalogue toggle is restored from the filter in both cases.
     */
    private void setFilterView(boolean isReset) {
        mSearchBox.setText("");

        mAllCategoriesSpinner.setSelection(0);
        // "null" is the filter's no-value marker. Any other value is parsed as an integer id, so a
        // non-numeric string throws NumberFormatException.
        if (!isReset && !modelURLVarsFilter.getFinalCategory().equalsIgnoreCase("null")) {
            // Probe holding only the id. The match relies on ModelCourseCategory's equals, and
            // with no match the spinner stays at 0.
            ModelCourseCategory modelCourseCategory = new ModelCourseCategory(Integer.parseInt(modelURLVarsFilter.getFinalCategory()), "", "", "");
            if (modelCourseCategoryList.contains(modelCourseCategory)) {
                int i = modelCourseCategoryList.indexOf(modelCourseCategory);
                mAllCategoriesSpinner.setSelection(i);
            }
        }

        // Subcategory and subset are not restored: their lists only exist after a fetch, so both
        // start at the placeholder.
        mAllSubCategoriesSpinner.setSelection(0);
        allSubsetSubCategoriesSpinner.setSelection(0);
        // Sort and type always return to their first entry, whatever the filter holds.
        mSortBySpinner.setSelection(0);
        mTypeSpinner.setSelection(0);

        // Length is checked before the "null" marker, so an empty search leaves the box blank.
        if (modelURLVarsFilter.getSearch().length() > 0 && !modelURLVarsFilter.getSearch().equalsIgnoreCase("null")) {
            mSearchBox.setText(modelURLVarsFilter.getSearch());
        }
        // Clearing the stored search after copying it means a later reset finds "null" and leaves
        // the box empty; setValues writes the box back on Go.
        this.modelURLVarsFilter.setSearch("null");
        // Reverse of the status switch in setValues: inprogress 1, notstarted 2, completed 3,
        // anything else 0. This must match the order of courseStatusArray.
        if (modelURLVarsFilter.getStatus().equalsIgnoreCase("completed")) {
            mStatusSpinner.setSelection(3);
        } else if (modelURLVarsFilter.getStatus().equalsIgnoreCase("notstarted")) {
            mStatusSpinner.setSelection(2);
        } else if (modelURLVarsFilter.getStatus().equalsIgnoreCase("inprogress")) {
            mStatusSpinner.setSelection(1);
        } else {
            mStatusSpinner.setSelection(0);
        }
        if (isReset) {
            // A reset overrides whatever status was read above.
            mStatusSpinner.setSelection(0);
        }

        currentCatalogVal = modelURLVarsFilter.getIsShowCatalogue();
        // Any value other than "true" (case-insensitive) counts as false and is normalised to
        // "false" in the filter.
        if (currentCatalogVal.equalsIgnoreCase("true")) {
            mTabNo.setBackgroundDrawable(ContextCompat.getDrawable(coursesActivity, R.drawable.catalouge_y_n_not_selected));
            mTabYes.setBackgroundDrawable(ContextCompat.getDrawable(coursesActivity, R.drawable.catalouge_y_n_selected));
            modelURLVarsFilter.setIsShowCatalogue("true");

        } else {
            mTabNo.setBackgroundDrawable(ContextCompat.getDrawable(coursesActivity, R.drawable.catalouge_y_n_selected));
            mTabYes.setBackgroundDrawable(ContextCompat.getDrawable(coursesActivity, R.drawable.catalouge_y_n_not_selected));
            modelURLVarsFilter.setIsShowCatalogue("false");
        }

    }

    /**
     * Reads every control into modelURLVarsFilter, sets paging back to page 1 with size 10, passes
     * the filter to the activity and closes the dialog.
     */
    private void setValues() {
        modelURLVarsFilter.setIndex(1);
        String searchValue = mSearchBox.getText().toString().trim();
        // The trimmed text is stored; blank or whitespace-only input becomes the "null" marker.
        if (searchValue.length() > 0) {
            modelURLVarsFilter.setSearch(searchValue);
        } else {
            modelURLVarsFilter.setSearch("null");
        }


        int CATEGORY_POSITION = mAllCategoriesSpinner.getSelectedItemPosition();
        // Example: with a list of [All, id 5, id 9], position 2 stores "9" and position 0 stores
        // "null".
        if (CATEGORY_POSITION == 0) {
            modelURLVarsFilter.setFinalCategory("null");
        } else {
            ModelCourseCategory modelCourseCategory = modelCourseCategoryList.get(CATEGORY_POSITION);
            modelURLVarsFilter.setFinalCategory(String.valueOf(modelCourseCategory.getId()));
        }

        int SUBCATEGORY_POSITION = mAllSubCategoriesSpinner.getSelectedItemPosition();
        // A non-zero position is only possible once a fetched adapter is installed, and that
        // happens only after modelSubCategoryList has been filled.
        if (SUBCATEGORY_POSITION == 0) {
            modelURLVarsFilter.setFinalSubcategory("null");
        } else {
            String finalSUBCATEGORY = String.valueOf(modelSubCategoryList.get(SUBCATEGORY_POSITION).getId());
            modelURLVarsFilter.setFinalSubcategory(finalSUBCATEGORY);
        }

        int SUBsubCATEGORY_POSITION = allSubsetSubCategoriesSpinner.getSelectedItemPosition();
        if (SUBsubCATEGORY_POSITION == 0) {
            modelURLVarsFilter.setSubsubcatId("null");
        } else {
            String finalSubCAtegory = String.valueOf(modelSubsetSubCategoryList.get(SUBsubCATEGORY_POSITION).getId());
            modelURLVarsFilter.setSubsubcatId(finalSubCAtegory);
        }

        int STATUS_POSITION = mStatusSpinner.getSelectedItemPosition();
        // There is no default case, so a position outside 0 to 3 leaves the filter's previous
        // status unchanged.
        switch (STATUS_POSITION) {
            case 0:
                modelURLVarsFilter.setStatus("null");
                break;
            case 3:
                modelURLVarsFilter.setStatus("completed");
                break;
            case 2:
                modelURLVarsFilter.setStatus("notstarted");
                break;
            case 1:
                modelURLVarsFilter.setStatus("inprogress");
                break;
        }

        int TYPE_POSITION = mTypeSpinner.getSelectedItemPosition();
        // Position to course-type value; as with status, an unmatched position keeps the old
        // value.
        switch (TYPE_POSITION) {
            case 0:
                modelURLVarsFilter.setCourseType("null");
                break;
            case 5:
                modelURLVarsFilter.setCourseType("Blended");
                break;
            case 4:
                modelURLVarsFilter.setCourseType("Certification");
                break;
            case 3:
                modelURLVarsFilter.setCourseType("Classroom");
                break;
            case 2:
                modelURLVarsFilter.setCourseType("vilt");
                break;
            case 1:
                modelURLVarsFilter.setCourseType("elearning");
                break;
        }
        // this is for catalogue
        if (AllCoursesActivity.isCatalogueScreen) {
            int SORT_POSITION = mSortBySpinner.getSelectedItemPosition();
            switch (SORT_POSITION) {
                case 0:
                    modelURLVarsFilter.setSortBy("a-z");
                    break;
                case 1:
                    modelURLVarsFilter.setSortBy("z-a");
                    break;
                case 2:
                    modelURLVarsFilter.setSortBy("toprated");
                    break;
                case 3:
                    modelURLVarsFilter.setSortBy("new");
                    break;
                case 4:
                    modelURLVarsFilter.setSortBy("trending");
                    break;

            }
        } else {
            int SORT_POSITION = mSortBySpinner.getSelectedItemPosition();

            switch (SORT_POSITION) {
                case 0:
                    modelURLVarsFilter.setSortBy("recently");
                    break;
                case 1:
                    modelURLVarsFilter.setSortBy("toprated");
                    break;
                case 2:
                    modelURLVarsFilter.setSortBy("new");
                    break;
                case 3:
                    modelURLVarsFilter.setSortBy("a-z");
                    break;
                case 4:
                    modelURLVarsFilter.setSortBy("z-a");
                    break;
                case 5:
                    modelURLVarsFilter.setSortBy("expiringsoon");
                    break;
            }
        }

        // Normalises the pending tab choice to exactly "true" or "false".
        if (this.currentCatalogVal.equalsIgnoreCase("true")) {
            modelURLVarsFilter.setIsShowCatalogue("true");

        } else {
            modelURLVarsFilter.setIsShowCatalogue("false");
        }


        // Sets the index to 1 again after the one at the top, with page size 10, so results
        // restart at the first page.
        modelURLVarsFilter.setIndex(1);
        modelURLVarsFilter.setPageSize(10);
        coursesActivity.filterList(modelURLVarsFilter);
        dismiss();
    }

    @Override
    public void onClick(View v) {
        // In dev-plan mode Go hands only the trimmed search text to searchCourseList, and refresh
        // (labelled Cancel) clears the box and closes without calling the activity.
        switch (v.getId()) {
            case R.id.goButton:
                if (dev_plan) {
                    String searchText = mSearchBox.getText().toString().trim();
                    coursesActivity.searchCourseList(searchText);
                    dismiss();
                } else {
                    setValues();
                }
                break;
            case R.id.refreshButton:
                if (dev_plan) {
                    mSearchBox.setText("");
                    dismiss();
                } else {
                    // Reset changes only the controls, plus the filter's search, which
                    // setFilterView sets to "null". Other filter fields change only on Go.
                    setFilterView(true);
                }
                break;
            case R.id.tabYes:
                // Tab taps change only the pending value and the highlight; the filter is updated
                // in setValues.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filter_dialog);
        ButterKnife.bind(this);

        try {
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            // If any step in this block throws, the rest is skipped: the token or service may stay
            // null and the catalogue toggle stays visible.
            userRole = DataSecurity.DecryptServerResponce(SessionStore.modelUserDetails.getUserRole());
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            // Roles AU and SOU do not get the catalogue Yes/No toggle.
            if (userRole.equalsIgnoreCase("AU") || userRole.equalsIgnoreCase("SOU")) {
                layoutShowinCatelogue.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            String error = e.getLocalizedMessage();
        }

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

        // The category adapter is installed only for a non-null, non-empty list.
        if (modelCourseCategoryList != null && modelCourseCategoryList.size() > 0) {
            allCategoriesAdapter = new AdapterCourseCategorySpinner(coursesActivity, modelCourseCategoryList);
            mAllCategoriesSpinner.setAdapter(allCategoriesAdapter);
        }


        // Replaces the hard-coded defaults with localized strings; the listeners reuse these same
        // arrays for position 0.
        subcategoryArrayNew = new String[]{coursesActivity.getResources().getString(R.string.all_subcategory)};
        subcategoryArrayAdapter = new AdapterForSpinner(coursesActivity, subcategoryArrayNew);
        mAllSubCategoriesSpinner.setAdapter(subcategoryArrayAdapter);

        subsubcategoryArrayNew = new String[]{coursesActivity.getResources().getString(R.string.all_subset)};
        subsetsubcategoryArrayAdapter = new AdapterForSpinner(coursesActivity, subsubcategoryArrayNew);
        allSubsetSubCategoriesSpinner.setAdapter(subsetsubcategoryArrayAdapter);


        mDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        // Dev-plan mode hides the category, status, type, sort, catalogue and subset sections and
        // relabels refresh as Cancel, leaving the search box as the main input.
        if (dev_plan) {
            category_layout.setVisibility(View.GONE);
            status_layout.setVisibility(View.GONE);
            type_layout.setVisibility(View.GONE);
            sortby_layout.setVisibility(View.GONE);
            layoutShowinCatelogue.setVisibility(View.GONE);
            subset_layout.setVisibility(View.GONE);
            allstatus_layout.setVisibility(View.GONE);


            mRefreshButton.setText("Cancel");
        } else {
            setFilterView(false);
        }

        // Runs after setFilterView, so on the catalogue screen the sort spinner shows the first
        // entry of the catalogue list. The status and provider sections are hidden there.
        if (AllCoursesActivity.isCatalogueScreen) {
            allstatus_layout.setVisibility(View.GONE);
            provider_layout.setVisibility(View.GONE);
            sortArray = coursesActivity.getResources().getStringArray(R.array.sortByArrayCatalogue);
            sortArrayAdapter = new AdapterForSpinner(coursesActivity, sortArray);
            mSortBySpinner.setAdapter(sortArrayAdapter);
        }

        mGoButton.setOnClickListener(this);
        mRefreshButton.setOnClickListener(this);

        mTabNo.setOnClickListener(this);
        mTabYes.setOnClickListener(this);

        providerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Any provider other than the first opens ExternalCoursesActivity with fixed
                // extras; the dialog stays open and the filter is not changed.
                if (position != 0) {

                    Intent intent = new Intent(coursesActivity, ExternalCoursesActivity.class);
                    intent.putExtra("PageTitle","Not started");
                    intent.putExtra("status","");
                    intent.putExtra("isTab","Yes");
                    coursesActivity.startActivity(intent);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mAllCategoriesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 shows the one-entry subcategory list; any other position fetches the
                // subcategories of the category at the same index.
                if (position == 0) {
                    subcategoryArrayAdapter = new AdapterForSpinner(coursesActivity, subcategoryArrayNew);
                    mAllSubCategoriesSpinner.setAdapter(subcategoryArrayAdapter);
                } else {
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
                // Position 0 shows the one-entry subset list; any other position fetches the
                // subset for the subcategory at that index in modelSubCategoryList.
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
}
