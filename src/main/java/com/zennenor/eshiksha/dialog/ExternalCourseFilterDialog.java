/*
 * Lets the user choose filter values for the external courses list and hands them back to the
 * hosting activity. On creation it binds the views, fills the spinners from string arrays, from
 * the activity's static provider and language lists and from the category list passed in, then
 * shows the values already held in the shared ModelURLVars filter. Choosing a provider refetches
 * categories and types, choosing a category fetches its subcategories, and choosing a subcategory
 * fetches its subset, each replacing the next spinner's adapter when the response arrives. Go
 * writes every selection back into the same filter object, using the string "null" for position 0,
 * calls filterList on the activity and dismisses the dialog.
 */
package com.zennenor.eshiksha.dialog;

import android.app.Dialog;
import android.content.Context;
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
import com.zennenor.eshiksha.model.ModelURLVars;
import com.zennenor.eshiksha.utils.DataSecurity;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.view.ExternalCoursesActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExternalCourseFilterDialog extends Dialog implements View.OnClickListener {
    /**
     * Obtained by casting the constructor's context; used for resources, adapters, drawables and
     * the final filterList call.
     */
    private ExternalCoursesActivity coursesActivity;


    private String userRole;


    /**
     * Holds "true" or "false" for the catalogue toggle. setFilterView loads it from the filter,
     * the two tabs change it, and setValues copies it back into the filter.
     */
    String currentCatalogVal;


    private String[] statusArray, sortArray, courselevlArray, coursedurationArray, providerArray, languageArray, subcategoryArray, subsubcategoryArray, typeArray;
    /**
     * One-entry placeholder arrays. They back the dependent spinners whenever the parent spinner
     * is at position 0, a request fails, or a type list comes back empty.
     */
    private String[] subcategoryArrayNew = {"All Subcategory"};
    private String[] subsubcategoryArrayNew = {"All Subset Of Subcategories"};
    private String[] typeArrayNew = {"All Type"};
    private AdapterForSpinner statusArrayAdapter, typeArrayAdapter, sortArrayAdapter, courselevelArrayAdapter,
            coursedurationArrayAdapter, providerArrayAdapter, languageArrayAdapter, subcategoryArrayAdapter, subsubcategoryArrayAdapter;
    private AdapterCourseCategorySpinner allCategoriesAdapter;
    /**
     * The filter object is shared with the activity and changed in place: setFilterView may
     * rewrite its catalogue flag, and setValues overwrites most fields before passing the same
     * reference to filterList.
     */
    private ModelURLVars modelURLVarsFilter;
    /**
     * Spinner positions are used directly as indexes into this list, and position 0 is treated as
     * no category. getCourseCategories replaces the whole list together with the adapter, so
     * positions and indexes stay aligned.
     */
    private List<ModelCourseCategory> modelCourseCategoryList;


    /**
     * The context must be an ExternalCoursesActivity, otherwise the cast throws
     * ClassCastException. No views are touched here; everything is built in onCreate.
     */
    public ExternalCourseFilterDialog(Context context, ModelURLVars modelURLVarsFilter, List<ModelCourseCategory> modelCourseCategoryList) {
        super(context);
        this.coursesActivity = (ExternalCoursesActivity) context;
        this.modelURLVarsFilter = modelURLVarsFilter;
        this.modelCourseCategoryList = modelCourseCategoryList;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.external_filter_dialog);
        // Must run after setContentView so the @BindView fields resolve; every view field used
        // below is null before this call.
        ButterKnife.bind(this);
        /**
         *  Get User Role
         */
        try {
            // The stored role is decrypted, and for the AU and SOU roles the catalogue toggle row
            // is hidden. Any exception here, such as a missing role, is swallowed and leaves the
            // row visible.
            userRole = DataSecurity.DecryptServerResponce(SessionStore.modelUserDetails.getUserRole());
            if (userRole.equalsIgnoreCase("AU") || userRole.equalsIgnoreCase("SOU")) {
                layoutShowinCatelogue.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }

        //******** All Spinner Adapters **********//

        statusArray = coursesActivity.getResources().getStringArray(R.array.courseStatusArray);
        // The order of the status array matters: setValues and setFilterView map positions 1, 2
        // and 3 to inprogress, notstarted and completed.
        statusArrayAdapter = new AdapterForSpinner(coursesActivity, statusArray);
        mStatusSpinner.setAdapter(statusArrayAdapter);

        // The type spinner starts with only "All Type" until a provider selection triggers
        // getType.
        typeArrayAdapter = new AdapterForSpinner(coursesActivity, typeArrayNew);
        mTypeSpinner.setAdapter(typeArrayAdapter);


        // setValues maps sort positions 0 to 5 to fixed sort strings, so the entries in this
        // resource must keep that order.
        sortArray = coursesActivity.getResources().getStringArray(R.array.sortByArrayExternal);
        sortArrayAdapter = new AdapterForSpinner(coursesActivity, sortArray);
        mSortBySpinner.setAdapter(sortArrayAdapter);

        // Course Level Array Adapter
        courselevlArray = coursesActivity.getResources().getStringArray(R.array.courselevelArray);
        // Positions 1 to 3 are turned into Beginner, Intermediate and Advanced in setValues, so
        // this array's order must match.
        courselevelArrayAdapter = new AdapterForSpinner(coursesActivity, courselevlArray);
        allcourseLevelSpinner.setAdapter(courselevelArrayAdapter);

        // Course Duration Array Adapter
        coursedurationArray = coursesActivity.getResources().getStringArray(R.array.courseDurationArray);
        // Positions 1 to 6 are turned into fixed duration strings in setValues; the array needs at
        // least seven entries in that order.
        coursedurationArrayAdapter = new AdapterForSpinner(coursesActivity, coursedurationArray);
        courseDurationSpinner.setAdapter(coursedurationArrayAdapter);



        //****** All Providers Spinner Adapter From Stored Data ********//

        providerArray = new String[ExternalCoursesActivity.modelProviderList.size()];
        // Copies each provider's display name in list order. Position 0 is read as no provider by
        // the listener and by setValues, so whatever sits first in the activity's list serves as
        // the all-providers entry.
        for (int i = 0; i < ExternalCoursesActivity.modelProviderList.size(); i++) {
            providerArray[i] = ExternalCoursesActivity.modelProviderList.get(i).getProviders();
        }
        providerArrayAdapter = new AdapterForSpinner(coursesActivity, providerArray);
        allProviderSpinner.setAdapter(providerArrayAdapter);


        //****** All Languages Spinner Adapter From Stored Data ********//

        languageArray = new String[ExternalCoursesActivity.modelLanguageList.size()];
        // Same pattern as providers: position 0 of the activity's language list is treated as no
        // language when the filter is written.
        for (int i = 0; i < ExternalCoursesActivity.modelLanguageList.size(); i++) {
            languageArray[i] = ExternalCoursesActivity.modelLanguageList.get(i).getLanguage();

        }
        languageArrayAdapter = new AdapterForSpinner(coursesActivity, languageArray);
        allLanguageSpinner.setAdapter(languageArrayAdapter);


        //******* Categories Spinner Adapter ********//

        allCategoriesAdapter = new AdapterCourseCategorySpinner(coursesActivity, modelCourseCategoryList, true);
        // Starts from the category list handed to the constructor; it is swapped out once the
        // provider listener's category request succeeds.
        mAllCategoriesSpinner.setAdapter(allCategoriesAdapter);

        //******** SubCategories Spinner Adapter Default ********//
        subcategoryArrayAdapter = new AdapterForSpinner(coursesActivity, subcategoryArrayNew);
        allSubCategoriesSpinner.setAdapter(subcategoryArrayAdapter);


        //******** Subset Of Subcategories Spinner Adapter Default ********//
        subsubcategoryArrayAdapter = new AdapterForSpinner(coursesActivity, subsubcategoryArrayNew);
        allSubsetCategoriesSpinner.setAdapter(subsubcategoryArrayAdapter);

        /**
         *  Dialog Close On Click listner
         */
        mDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        // Runs before the listeners below are attached, so these programmatic selections do not
        // start any requests by themselves.
        setFilterView();


        //********** all Listners ********************//
        mGoButton.setOnClickListener(this);
        mRefreshButton.setOnClickListener(this);
        mTabNo.setOnClickListener(this);
        mTabYes.setOnClickListener(this);


        //********** All Spinner Item Selected Listners **********//

        allProviderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {

                // Position 0 sends the literal "null" as the provider, the same sentinel setValues
                // stores for unset fields. Otherwise the selected item's display text is sent, not
                // an id. The two requests run independently, may finish in either order, and each
                // updates only its own spinners.
                if (pos == 0) {

                    getCourseCategories("null");
                    getType("null");

                } else {
                    String provider_id = allProviderSpinner.getSelectedItem().toString();
                    getCourseCategories(provider_id);
                    getType(provider_id);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        mAllCategoriesSpinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                // Position 0 puts back the one-entry subcategory placeholder. Any other position
                // fetches subcategories by the category name at the same index of
                // modelCourseCategoryList.
                if (pos == 0) {
                    subcategoryArrayAdapter = new AdapterForSpinner(coursesActivity, subcategoryArrayNew);
                    allSubCategoriesSpinner.setAdapter(subcategoryArrayAdapter);

                } else {
                    getSubCategory(modelCourseCategoryList.get(pos).getCategory());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        allSubCategoriesSpinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                // Position 0 restores the subset placeholder. Otherwise the category is read from
                // the category spinner's current position, so the request always pairs the
                // subcategory text with whichever category is selected now.
                if (pos == 0) {
                    subsubcategoryArrayAdapter = new AdapterForSpinner(coursesActivity, subsubcategoryArrayNew);
                    allSubsetCategoriesSpinner.setAdapter(subsubcategoryArrayAdapter);


                } else {
                    int selectedPos = mAllCategoriesSpinner.getSelectedItemPosition();
                    String category = modelCourseCategoryList.get(selectedPos).getCategory();
                    String subCategory = allSubCategoriesSpinner.getSelectedItem().toString();

                    getSubofSuCategory(category, subCategory);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


    }


    /**
     * This Method Is used to get external course categories
     *
     * @param provider course provider
     */

    private void getCourseCategories(String provider) {
        // The request is asynchronous, and Retrofit on Android delivers these callbacks on the
        // main thread, which lets them update the spinners directly. Failures are only logged and
        // leave the current spinners as they are.
        try {
            ExternalCoursesActivity.courseBaseAPIService.getExternalCourseCategories(ExternalCoursesActivity.access_token, provider).enqueue(new Callback<List<ModelCourseCategory>>() {
                @Override
                public void onFailure(Call<List<ModelCourseCategory>> call, Throwable t) {
                    try {
                        LogPrint.e("ERROR", t.toString() + "");
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onResponse(Call<List<ModelCourseCategory>> call, Response<List<ModelCourseCategory>> response) {
                    try {
                        // Only an exact 200 is handled; any other status leaves the category
                        // spinner and its dependents unchanged.
                        if (response.raw().code() == 200) {
                            // The list is rebuilt with the placeholder first. For example, a
                            // response of [A, B] becomes [All Categories, A, B], so spinner
                            // position 2 maps to B. The field itself is replaced, so later lookups
                            // by position use this new list.
                            modelCourseCategoryList = new ArrayList<>();
                            modelCourseCategoryList.add(new ModelCourseCategory("All Categories"));
                            modelCourseCategoryList.addAll(response.body());
                            allCategoriesAdapter = new AdapterCourseCategorySpinner(coursesActivity, modelCourseCategoryList, true);
                            mAllCategoriesSpinner.setAdapter(allCategoriesAdapter);
                            // A new adapter selects the first entry, so the filter's category is
                            // chosen again.
                            selectFilterCategory();

                            // Once the categories are replaced, any subcategory or subset shown
                            // before belongs to the old list, so both dependent spinners go back
                            // to their placeholders.
                            subcategoryArrayAdapter = new AdapterForSpinner(coursesActivity, subcategoryArrayNew);
                            allSubCategoriesSpinner.setAdapter(subcategoryArrayAdapter);

                            subsubcategoryArrayAdapter = new AdapterForSpinner(coursesActivity, subsubcategoryArrayNew);
                            allSubsetCategoriesSpinner.setAdapter(subsubcategoryArrayAdapter);
                        }

                    } catch (Exception e) {
                        e.getLocalizedMessage();
                    }
                }
            });
        } catch (Exception ee) {
            ee.getLocalizedMessage();
        }
    }


    /**
     * This Method Is used to get external course sub-categories
     *
     * @param category LMS course category
     */


    private void getSubCategory(String category) {
        try {
            // Requests subcategories for a category name. On a 200 the subcategory spinner gets a
            // new adapter, and on an exception while handling the response it falls back to the
            // placeholder.
            ExternalCoursesActivity.courseBaseAPIService.getExternalSubcategory(ExternalCoursesActivity.access_token, category).enqueue(new Callback<List<ModelCourseCategory>>() {
                @Override
                public void onFailure(Call<List<ModelCourseCategory>> call, Throwable t) {
                    try {
                        LogPrint.e("ERROR", t.toString() + "");

                    } catch (Exception e) {

                    }

                }

                @Override
                public void onResponse(Call<List<ModelCourseCategory>> call, Response<List<ModelCourseCategory>> response) {
                    try {
                        if (response.raw().code() == 200) {
                            List<ModelCourseCategory> newModelCourseCategoryList = response.body();
                            List<ModelCourseCategory> modelcategories = new ArrayList<ModelCourseCategory>();
                            // The placeholder at index 0 keeps position 0 meaning all
                            // subcategories. For example, a response with subcategories X and Y
                            // becomes ["All Subcategory", X, Y].
                            modelcategories.add(new ModelCourseCategory(0, " ", "All Subcategory"));
                            int newSize = newModelCourseCategoryList.size();
                            for (int i = 0; i < newSize; i++) {
                                modelcategories.add(new ModelCourseCategory(i, "", response.body().get(i).getSubCategory()));
                            }


                            // Only the subcategory names reach the spinner; the wrapper objects
                            // built above exist just to carry them into this array.
                            subcategoryArray = new String[modelcategories.size()];
                            for (int i = 0; i < modelcategories.size(); i++) {
                                subcategoryArray[i] = modelcategories.get(i).getSubCategory();
                            }
                            subcategoryArrayAdapter = new AdapterForSpinner(coursesActivity, subcategoryArray);
                            allSubCategoriesSpinner.setAdapter(subcategoryArrayAdapter);
                        }
                    } catch (Exception e) {
                        // Any exception while handling the response, such as a missing body,
                        // leaves the spinner showing only the placeholder.
                        subcategoryArrayAdapter = new AdapterForSpinner(coursesActivity, subcategoryArrayNew);
                        allSubCategoriesSpinner.setAdapter(subcategoryArrayAdapter);
                        e.getLocalizedMessage();
                        e.toString();
                    }

                }


            });
        } catch (Exception ee) {
            ee.getLocalizedMessage();
        }
    }


    /**
     * This Method Is used to get external course subset of sub-category
     *
     * @param category    LMS course category
     * @param subCategory LMS course sub-category
     */

    private void getSubofSuCategory(String category, String subCategory) {
        try {
            // Requests the subset of a subcategory. Both names are sent because the same
            // subcategory name may need its parent category on the server side.
            ExternalCoursesActivity.courseBaseAPIService.getExternalSubSubcategory(ExternalCoursesActivity.access_token, category, subCategory).enqueue(new Callback<List<ModelCourseCategory>>() {
                @Override
                public void onFailure(Call<List<ModelCourseCategory>> call, Throwable t) {
                    try {
                        LogPrint.e("ERROR", t.toString() + "");

                    } catch (Exception e) {

                    }
                }

                @Override
                public void onResponse(Call<List<ModelCourseCategory>> call, Response<List<ModelCourseCategory>> response) {
                    try {
                        if (response.raw().code() == 200) {
                            List<ModelCourseCategory> newModelCourseCategoryList = response.body();
                            List<ModelCourseCategory> modelcategories = new ArrayList<ModelCourseCategory>();
                            // Index 0 is the "all" placeholder, so a response of two entries
                            // yields a three-entry spinner whose position 0 is written to the
                            // filter as "null".
                            modelcategories.add(new ModelCourseCategory(" ", "All Subset Of Subcategories"));
                            int newSize = newModelCourseCategoryList.size();

                            for (int i = 0; i < newSize; i++) {
                                modelcategories.add(new ModelCourseCategory("", response.body().get(i).getSubSubCategory()));
                            }
                            // Each entry's getSubSubCategory value becomes one spinner label, in
                            // response order after the placeholder.
                            subsubcategoryArray = new String[modelcategories.size()];
                            for (int i = 0; i < modelcategories.size(); i++) {
                                subsubcategoryArray[i] = modelcategories.get(i).getSubSubCategory();
                            }

                            subsubcategoryArrayAdapter = new AdapterForSpinner(coursesActivity, subsubcategoryArray);
                            allSubsetCategoriesSpinner.setAdapter(subsubcategoryArrayAdapter);
                        }
                    } catch (Exception e) {
                        // On any exception while building the list, the subset spinner returns to
                        // its placeholder.
                        subsubcategoryArrayAdapter = new AdapterForSpinner(coursesActivity, subsubcategoryArrayNew);
                        allSubsetCategoriesSpinner.setAdapter(subsubcategoryArrayAdapter);
                        e.getLocalizedMessage();
                        e.toString();
                    }
                }
            });
        } catch (Exception ee) {
            ee.getLocalizedMessage();
        }
    }


    /**
     * This Method Is used to get external course types for a provider
     *
     * @param provider LMS provider
     */

    private void getType(String provider) {
        try {
            // Fetches the course types for a provider, using the same "null" sentinel as
            // getCourseCategories when no provider is chosen.
            ExternalCoursesActivity.courseBaseAPIService.getExternalType(ExternalCoursesActivity.access_token, provider).enqueue(new Callback<List<ModelCourseCategory>>() {
                @Override
                public void onFailure(Call<List<ModelCourseCategory>> call, Throwable t) {
                    try {
                        LogPrint.e("ERROR", t.toString() + "");

                    } catch (Exception e) {

                    }

                }

                @Override
                public void onResponse(Call<List<ModelCourseCategory>> call, Response<List<ModelCourseCategory>> response) {
                    try {
                        if (response.raw().code() == 200) {
                            // An empty list falls back to the "All Type" placeholder only, so no
                            // type can be chosen. A non-empty list keeps the placeholder at index
                            // 0, followed by each entry's category field as the type label.
                            if (response.body().size() != 0) {
                                List<ModelCourseCategory> newModelCourseCategoryList = response.body();
                                List<ModelCourseCategory> modelcategories = new ArrayList<ModelCourseCategory>();
                                modelcategories.add(new ModelCourseCategory("All Type"));
                                int newSize = newModelCourseCategoryList.size();

                                for (int i = 0; i < newSize; i++) {
                                    modelcategories.add(new ModelCourseCategory(response.body().get(i).getCategory()));
                                }
                                typeArray = new String[modelcategories.size()];
                                for (int i = 0; i < modelcategories.size(); i++) {
                                    typeArray[i] = modelcategories.get(i).getCategory();
                                }
                                typeArrayAdapter = new AdapterForSpinner(coursesActivity, typeArray);
                                mTypeSpinner.setAdapter(typeArrayAdapter);
                            } else {
                                typeArrayAdapter = new AdapterForSpinner(coursesActivity, typeArrayNew);
                                mTypeSpinner.setAdapter(typeArrayAdapter);
                            }
                        }
                    } catch (Exception e) {
                        // On any exception while building the list, the type spinner is reset to
                        // the placeholder, so a type from an earlier provider cannot remain
                        // selectable.
                        typeArrayAdapter = new AdapterForSpinner(coursesActivity, typeArrayNew);
                        mTypeSpinner.setAdapter(typeArrayAdapter);
                        e.getLocalizedMessage();
                        e.toString();
                    }

                }
            });
        } catch (Exception ee) {
            ee.getLocalizedMessage();
        }
    }

    // Filter Dialog Start
    @BindView(R.id.search_box)
    AppCompatEditText mSearchBox;
    @BindView(R.id.allProviderSpinner)
    AppCompatSpinner allProviderSpinner;
    @BindView(R.id.allcourseLevelSpinner)
    AppCompatSpinner allcourseLevelSpinner;
    @BindView(R.id.allLanguageSpinner)
    AppCompatSpinner allLanguageSpinner;
    @BindView(R.id.courseDurationSpinner)
    AppCompatSpinner courseDurationSpinner;
    @BindView(R.id.mStatusSpinner)
    AppCompatSpinner mStatusSpinner;
    @BindView(R.id.mTypeSpinner)
    AppCompatSpinner mTypeSpinner;
    @BindView(R.id.mSortBySpinner)
    AppCompatSpinner mSortBySpinner;
    @BindView(R.id.mAllCategoriesSpinner)
    AppCompatSpinner mAllCategoriesSpinner;
    @BindView(R.id.allSubCategoriesSpinner)
    AppCompatSpinner allSubCategoriesSpinner;
    @BindView(R.id.allSubsetCategoriesSpinner)
    AppCompatSpinner allSubsetCategoriesSpinner;
    @BindView(R.id.goButton)
    AppCompatButton mGoButton;
    @BindView(R.id.refreshButton)
    AppCompatButton mRefreshButton;
    /**
     * Hidden in onCreate for the AU and SOU roles, which takes the catalogue tabs out of view.
     */
    @BindView(R.id.layoutShowinCatelogue)
    RelativeLayout layoutShowinCatelogue;

    /* close dialog button*/
    @BindView(R.id.mDialogClose)
    AppCompatImageView mDialogClose;

    /**
     * The two tabs act as a yes/no toggle for the catalogue flag, shown by swapping their
     * background drawables.
     */
    @BindView(R.id.mTabNo)
    AppCompatTextView mTabNo;

    @BindView(R.id.mTabYes)
    AppCompatTextView mTabYes;


    /**
     * Selects the filter's category in the spinner. The filter keeps the category's name
     * (external categories carry no id), so the entry is found by name.
     */
    private void selectFilterCategory() {
        // A category of "null", ignoring case, means none, and the selection is left alone. The
        // loop starts at 1 to skip the placeholder and compares names exactly; if several entries
        // match, the last one wins, and with no match the spinner keeps its current selection.
        if (!modelURLVarsFilter.getFinalCategory().equalsIgnoreCase("null")) {
            for (int ind = 1; ind < modelCourseCategoryList.size(); ind++) {
                if (modelURLVarsFilter.getFinalCategory().equals(modelCourseCategoryList.get(ind).getCategory())) {
                    mAllCategoriesSpinner.setSelection(ind);
                }
            }
        }
    }

    /**
     *  Reset the filter views and show the current filter values
     */

    private void setFilterView() {

        mSearchBox.setText("");
        // Setting position 0 first means a category missing from the current list shows as All
        // Categories instead of a stale choice.
        mAllCategoriesSpinner.setSelection(0);

        selectFilterCategory();
        // Apart from the category, only the search text, status and catalogue flag are restored
        // from the filter below; provider, type, subcategories, language, level, duration and sort
        // go back to position 0.
        mSortBySpinner.setSelection(0);
        mTypeSpinner.setSelection(0);
        allSubCategoriesSpinner.setSelection(0);
        allSubsetCategoriesSpinner.setSelection(0);
        allProviderSpinner.setSelection(0);
        mSortBySpinner.setSelection(0);
        allLanguageSpinner.setSelection(0);
        allcourseLevelSpinner.setSelection(0);
        courseDurationSpinner.setSelection(0);
        // The search text is restored only when it is non-empty and not the "null" sentinel that
        // setValues stores for an empty box.
        if (modelURLVarsFilter.getSearch().length() > 0 && !modelURLVarsFilter.getSearch().equalsIgnoreCase("null")) {
            mSearchBox.setText(modelURLVarsFilter.getSearch());
        }
        // The inverse of the status mapping in setValues; any other value, including "null", shows
        // position 0.
        if (modelURLVarsFilter.getStatus().equalsIgnoreCase("completed")) {
            mStatusSpinner.setSelection(3);
        } else if (modelURLVarsFilter.getStatus().equalsIgnoreCase("notstarted")) {
            mStatusSpinner.setSelection(2);
        } else if (modelURLVarsFilter.getStatus().equalsIgnoreCase("inprogress")) {
            mStatusSpinner.setSelection(1);
        } else {
            mStatusSpinner.setSelection(0);
        }

        // Any value other than "true", ignoring case, is normalised to "false" in the shared
        // filter, and "TRUE" becomes "true", even if the dialog is later closed without pressing
        // Go.
        currentCatalogVal = modelURLVarsFilter.getIsShowCatalogue();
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
     *  Set filter values from all spinners and apply the filter
     */

    private void setValues() {
        // Every field below is written from the current views; position 0 of most spinners is
        // stored as the string "null", which downstream code reads as not filtered.
        modelURLVarsFilter.setIndex(1);

        String searchBox = mSearchBox.getText().toString().trim();
        // The text is trimmed first, so a box holding only spaces is stored as "null".
        if (searchBox.length() > 0) {
            modelURLVarsFilter.setSearch(searchBox);
        } else {
            modelURLVarsFilter.setSearch("null");
        }
        // The provider is stored as its display text, the same value sent to the category and type
        // requests.
        if (allProviderSpinner.getSelectedItemPosition() == 0) {
            modelURLVarsFilter.setProvider("null");
        } else {
            String provider = allProviderSpinner.getSelectedItem().toString();

            modelURLVarsFilter.setProvider(provider);
        }

        int categoryPos = mAllCategoriesSpinner.getSelectedItemPosition();
        if (categoryPos == 0) {
            modelURLVarsFilter.setFinalCategory("null");
        } else {
            // The category is looked up by position in modelCourseCategoryList, which relies on
            // that list and the spinner adapter having been replaced together.
            ModelCourseCategory modelCourseCategory = modelCourseCategoryList.get(categoryPos);
            modelURLVarsFilter.setFinalCategory(String.valueOf(modelCourseCategory.getCategory()));
        }

        if (allSubCategoriesSpinner.getSelectedItemPosition() == 0) {
            modelURLVarsFilter.setFinalSubcategory("null");
        } else {
            // Subcategory, subset and type are all stored as their spinner labels; the subset goes
            // into setSubsubcatId and the type into setByCategoryV2.
            String subCat = allSubCategoriesSpinner.getSelectedItem().toString();
            modelURLVarsFilter.setFinalSubcategory(subCat);
        }


        if (allSubsetCategoriesSpinner.getSelectedItemPosition() == 0) {
            modelURLVarsFilter.setSubsubcatId("null");
        } else {
            String subSub = allSubsetCategoriesSpinner.getSelectedItem().toString();
            modelURLVarsFilter.setSubsubcatId(subSub);
        }


        if (mTypeSpinner.getSelectedItemPosition() == 0) {
            modelURLVarsFilter.setByCategoryV2("null");
        } else {
            String type = mTypeSpinner.getSelectedItem().toString();
            modelURLVarsFilter.setByCategoryV2(type);
        }


        if (allLanguageSpinner.getSelectedItemPosition() == 0) {
            modelURLVarsFilter.setByLanguage("null");
        } else {
            String language = allLanguageSpinner.getSelectedItem().toString();
            modelURLVarsFilter.setByLanguage(language);
        }

        // Maps positions 1, 2 and 3 to inprogress, notstarted and completed. A position above 3
        // matches no branch and leaves the previous status in the filter.
        int statuspos = mStatusSpinner.getSelectedItemPosition();
        if (statuspos == 0) {
            modelURLVarsFilter.setStatus("null");
        } else if (statuspos == 3) {
            modelURLVarsFilter.setStatus("completed");
        } else if (statuspos == 2) {
            modelURLVarsFilter.setStatus("notstarted");
        } else if (statuspos == 1) {
            modelURLVarsFilter.setStatus("inprogress");
        }


        // For example, position 2 becomes "Intermediate"; as with status, an unmatched position
        // keeps the earlier value.
        int CoursePos = allcourseLevelSpinner.getSelectedItemPosition();
        if (CoursePos == 0) {
            modelURLVarsFilter.setByCourseLevel("null");
        } else if (CoursePos == 3) {
            modelURLVarsFilter.setByCourseLevel("Advanced");
        } else if (CoursePos == 2) {
            modelURLVarsFilter.setByCourseLevel("Intermediate");
        } else if (CoursePos == 1) {
            modelURLVarsFilter.setByCourseLevel("Beginner");
        }

        // Positions 2 to 6 become range strings, such as position 4 becoming "10-30 Minutes",
        // while position 1 becomes "Course Duration In Minutes".
        int durationPos = courseDurationSpinner.getSelectedItemPosition();
        if (durationPos == 0) {
            modelURLVarsFilter.setByTime("null");
        } else if (durationPos == 6) {
            modelURLVarsFilter.setByTime("More Than 60 Minutes");
        } else if (durationPos == 5) {
            modelURLVarsFilter.setByTime("30-60 Minutes");
        } else if (durationPos == 4) {
            modelURLVarsFilter.setByTime("10-30 Minutes");
        } else if (durationPos == 3) {
            modelURLVarsFilter.setByTime("5-10 Minutes");
        } else if (durationPos == 2) {
            modelURLVarsFilter.setByTime("0-5 Minutes");
        } else if (durationPos == 1) {
            modelURLVarsFilter.setByTime("Course Duration In Minutes");
        }

        // Unlike the other spinners, position 0 here is a real sort order, "a-z", so the sort
        // field is never set to "null".
        int sortpos = mSortBySpinner.getSelectedItemPosition();
        if (sortpos == 5) {
            modelURLVarsFilter.setSortBy("Duration Maxtomin");
        } else if (sortpos == 4) {
            modelURLVarsFilter.setSortBy("Duration Mintomax");
        } else if (sortpos == 3) {
            modelURLVarsFilter.setSortBy("New Additions");
        } else if (sortpos == 2) {
            modelURLVarsFilter.setSortBy("recently");
        } else if (sortpos == 1) {
            modelURLVarsFilter.setSortBy("z-a");
        } else if (sortpos == 0) {
            modelURLVarsFilter.setSortBy("a-z");
        }

        // currentCatalogVal is read from the filter when the view is set up and changes when a
        // catalogue tab is tapped. The catalogue value sent is the current one.
        if (currentCatalogVal.equalsIgnoreCase("true")){
            modelURLVarsFilter.setIsShowCatalogue("true");
        } else {
            modelURLVarsFilter.setIsShowCatalogue("false");
        }

        // Paging restarts at index 1 with ten items per page, so the filtered list is loaded from
        // its first page.
        modelURLVarsFilter.setIndex(1);
        modelURLVarsFilter.setPageSize(10);


        // The activity receives the same object this dialog has just filled in, and the dialog
        // closes right after handing it over.
        coursesActivity.filterList(modelURLVarsFilter);


        dismiss();

    }

    /**
     * Dailog All Listners
     */


    @Override
    public void onClick(View view) {
        // Go applies the filter and closes the dialog. Refresh reloads the views from the filter,
        // discarding unsaved spinner changes and tab toggles.
        switch (view.getId()) {

            case R.id.goButton:
                setValues();
                break;

            case R.id.refreshButton:
                setFilterView();
                break;

            case R.id.tabYes:
                // The tabs change only the local value and the backgrounds; the filter itself is
                // updated only when Go runs setValues.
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
