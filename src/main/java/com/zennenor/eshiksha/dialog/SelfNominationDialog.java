/*
 * Lets the logged-in user pick a training category, tick courses from it in a checkbox spinner,
 * and submit the ticked courses as a nomination. Choosing a category rebuilds the course spinner
 * from the full course list. Ticking a row copies that course into the static
 * ChipmodelTNICourseDetailsList, and every spinner row draw rebuilds the chip group from that
 * list. Closing a chip unticks the matching row and drops the entry. Save posts the list through
 * PostNomination; on success it asks TnaEnrollmentActivity to refresh through filterList, clears
 * the list and closes the dialog.
 */
package com.zennenor.eshiksha.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterTnaCourseCategorySpinner;
import com.zennenor.eshiksha.model.ModelTNICourseDetails;
import com.zennenor.eshiksha.model.ModelTniCategories;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.view.TnaEnrollmentActivity;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelfNominationDialog extends Dialog implements View.OnClickListener {

    /**
     * This list is static, so every instance of this dialog shares the picked courses. Only cancel
     * and a successful save clear it; the close icon leaves it for the next opening. Entries are
     * copies holding only the id and the course text.
     */
    public static List<ModelTNICourseDetails> ChipmodelTNICourseDetailsList = new ArrayList<>();
    @BindView(R.id.mDialogClose)
    AppCompatImageView mDialogClose;
    @BindView(R.id.cancelButton)
    AppCompatButton cancelButton;
    @BindView(R.id.saveButton)
    AppCompatButton saveButton;
    @BindView(R.id.userName)
    AppCompatTextView userName;

    @BindView(R.id.CategoriesSpinner)
    AppCompatSpinner CategoriesSpinner;

    @BindView(R.id.coursedetails_Spinner)
    Spinner coursedetails_Spinner;

    @BindView(R.id.chipGroup)
    ChipGroup chipGroup;


    /**
     * Holds the category of the current spinner choice; "0" is treated as no category chosen.
     */
    String categoryType = "0";
    String categoryTemp = "0";


    List<ModelTniCategories> modelTniCategoriesList = new ArrayList<>();
    List<ModelTNICourseDetails> modelTNICourseDetailsList = new ArrayList<>();
    /**
     * Rows shown by the course spinner. Index 0 is always the header row, and the rest are the
     * same objects as in modelTNICourseDetailsList, so a tick set on a row stays on the shared
     * model when the category changes.
     */
    List<ModelTNICourseDetails> TempmodelTNICourseDetailsList = new ArrayList<>();


    TnaEnrollmentActivity tnaEnrollmentActivity;

    AdapterTnaCourseDetailsSpinner adapterTnaCourseDetailsSpinner;
    AdapterTnaCourseCategorySpinner adapterTnaCourseCategorySpinner;
    private ProgressDialog pDialog;
    private APIInterface gadgetBaseAPIService;
    private String access_token;

    public SelfNominationDialog(TnaEnrollmentActivity context, List<ModelTniCategories> modelTniCategoriesList, List<ModelTNICourseDetails> modelTNICourseDetailsList) {
        super(context);
        this.tnaEnrollmentActivity = context;
        this.modelTniCategoriesList = modelTniCategoriesList;
        this.modelTNICourseDetailsList = modelTNICourseDetailsList;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.self_nomination_dialog);
        ButterKnife.bind(this);
        gadgetBaseAPIService = ServiceClass.gadgetBaseUrlRetrofitClientWithoutBlob().create(APIInterface.class);
        // Needs SessionStore.modelLoginResponse and modelUserDetails to be non-null when the
        // dialog is shown; otherwise onCreate throws.
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        userName.setText(SessionStore.modelUserDetails.getUserName());
        adapterTnaCourseCategorySpinner = new AdapterTnaCourseCategorySpinner(tnaEnrollmentActivity, modelTniCategoriesList);
        CategoriesSpinner.setAdapter(adapterTnaCourseCategorySpinner);

        CategoriesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                categoryType = modelTniCategoriesList.get(position).getCategoryType();
                // With category "0" the list holds only the header, so the size check below always
                // passes and the user is asked to choose a category.
                if (categoryType.equals("0")) {
                    TempmodelTNICourseDetailsList.clear();
                    TempmodelTNICourseDetailsList.add(0, new ModelTNICourseDetails(0, getContext().getResources().getString(R.string.all_course_details)));
                    adapterTnaCourseDetailsSpinner = new AdapterTnaCourseDetailsSpinner(tnaEnrollmentActivity, TempmodelTNICourseDetailsList);
                    coursedetails_Spinner.setAdapter(adapterTnaCourseDetailsSpinner);

                    if (TempmodelTNICourseDetailsList.size() == 1){
                        Toast.makeText(getContext(), getContext().getResources().getString(R.string.please_select_category), Toast.LENGTH_LONG).show();
                    }
                } else {
                    TempmodelTNICourseDetailsList.clear();
                    TempmodelTNICourseDetailsList.add(0, new ModelTNICourseDetails(0, getContext().getResources().getString(R.string.all_course_details)));
                    for (ModelTNICourseDetails modelTNICourseDetails : modelTNICourseDetailsList) {
                        // matches treats categoryType as a regular expression over the whole
                        // string. Category "2" keeps courses of type "2" but not "12".
                        if (modelTNICourseDetails.getCategoryType().matches(categoryType)) {

                            TempmodelTNICourseDetailsList.add(modelTNICourseDetails);

                        }
                    }
                    // Each category change installs a fresh adapter instead of updating the old
                    // one.
                    adapterTnaCourseDetailsSpinner = new AdapterTnaCourseDetailsSpinner(tnaEnrollmentActivity, TempmodelTNICourseDetailsList);
                    coursedetails_Spinner.setAdapter(adapterTnaCourseDetailsSpinner);

                    // A list holding only the header means no course belongs to this category.
                    if (TempmodelTNICourseDetailsList.size() == 1){
                        Toast.makeText(getContext(), getContext().getResources().getString(R.string.nodataavailale), Toast.LENGTH_LONG).show();
                    }

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Gives the course spinner an adapter holding just the header row before any category
        // selection arrives.
        TempmodelTNICourseDetailsList.clear();
        TempmodelTNICourseDetailsList.add(0, new ModelTNICourseDetails(0, getContext().getResources().getString(R.string.all_course_details)));
        adapterTnaCourseDetailsSpinner = new AdapterTnaCourseDetailsSpinner(tnaEnrollmentActivity, TempmodelTNICourseDetailsList);
        coursedetails_Spinner.setAdapter(adapterTnaCourseDetailsSpinner);

        coursedetails_Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        saveButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.saveButton:
                // Save needs at least one ticked course. Because the list is static, courses
                // picked in an earlier opening of the dialog are posted too.
                if (ChipmodelTNICourseDetailsList.size() != 0) {
                    PostNomination(ChipmodelTNICourseDetailsList);
                } else
                    Toast.makeText(getContext(), "Please Select Course Details", Toast.LENGTH_LONG).show();
                break;

            case R.id.cancelButton:
                // Cancel is the only button that clears the picked courses before closing.
                ChipmodelTNICourseDetailsList.clear();
                dismiss();
                break;
        }
    }

    private void PostNomination(List<ModelTNICourseDetails> chipmodelTNICourseDetailsList) {
        // The user cannot cancel the progress dialog; the callbacks below close it on every
        // outcome of the call.
        pDialog = new ProgressDialog(tnaEnrollmentActivity);
        pDialog.setMessage(tnaEnrollmentActivity.getResources().getString(R.string.please_wait));
        pDialog.setCancelable(false);
        pDialog.show();
        Call<ResponseBody> responseBodyCall = gadgetBaseAPIService.PostNominationRequest(access_token, chipmodelTNICourseDetailsList);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit gives a null body for unsuccessful HTTP responses, for example. In that
                // case only the progress dialog closes: the selection and this dialog stay, and no
                // message is shown.
                if (response.body() != null) {
                    pDialog.dismiss();
                    tnaEnrollmentActivity.filterList();
                    ChipmodelTNICourseDetailsList.clear();
                    dismiss();
                    try {
                        // Reads the body off the stream; its content is not used.
                        response.body().string();
                    } catch (IOException e) {
                        e.getLocalizedMessage();
                    }

                } else {

                    pDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                pDialog.dismiss();
                Toast.makeText(tnaEnrollmentActivity, tnaEnrollmentActivity.getResources().getString(R.string.surveySubmittedFailed), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Adds one closable chip per course in the list, and only when msg equals "add". Callers clear
     * chipGroup first, so the chips follow the list in order. Each close handler captures its
     * chip's index, and since every removal rebuilds all chips, that index stays equal to the
     * entry's list position.
     */
    private void setChips(final String msg, final List<ModelTNICourseDetails> modelTNICourseDetails) {

        try {
            for (int i = 0; i < modelTNICourseDetails.size(); i++) {

                final int finalI = i;
                final Chip chip = new Chip(new ContextThemeWrapper(tnaEnrollmentActivity, R.style.Theme_MaterialComponents_Light));
                chip.setTextAppearanceResource(R.style.ChipTextStyle);
                chip.setElevation(5);
                // Converts 2dp to pixels for the current screen; for example, density 3.0 gives
                // 6px.
                int paddingDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, tnaEnrollmentActivity.getResources().getDisplayMetrics());
                chip.setPadding(paddingDp, paddingDp, paddingDp, paddingDp);
                chip.setText(modelTNICourseDetails.get(i).getCourseDetails());
                chip.setCloseIconVisible(true);
                chip.setCloseIcon(tnaEnrollmentActivity.getResources().getDrawable(R.drawable.ic_close));
                chip.setOnCloseIconClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String Chipstring = ((Chip) view).getText().toString();
                        // Names are compared as plain text.
                        if (Chipstring.equals(modelTNICourseDetails.get(finalI).getCourseDetails())) {
                            // Only rows of the currently shown course list are searched, and they
                            // are matched by text because chip entries are copies, not the row
                            // objects.
                            for (int j = 0; j < TempmodelTNICourseDetailsList.size(); j++) {

                                if (Chipstring.equals(TempmodelTNICourseDetailsList.get(j).getCourseDetails())) {
                                    TempmodelTNICourseDetailsList.get(j).setChecked(false);
                                    adapterTnaCourseDetailsSpinner.notifyDataSetChanged();
                                }
                            }
                            // Removing the entry at finalI and rebuilding every chip keeps each
                            // chip's captured index in step with the list.
                            chipGroup.removeAllViews();

                            ChipmodelTNICourseDetailsList.remove(finalI);

                            setChips("add", ChipmodelTNICourseDetailsList);

                        }

                    }
                });
                if (msg.matches("add")) {
                    chipGroup.addView(chip);
                }
            }


        } catch (Exception e) {
            e.getMessage();
        }
    }


    /**
     * Every row in the spinner is a checkbox, in both the closed view and the drop-down, since
     * BaseAdapter's getDropDownView falls back to getView. A new row view is inflated on every
     * call, so no earlier listener carries over.
     */
    public class AdapterTnaCourseDetailsSpinner extends BaseAdapter {

        private Context mContext;
        public List<ModelTNICourseDetails> courseDetailsList;
        private LayoutInflater inflater;


        public AdapterTnaCourseDetailsSpinner(Context context, List<ModelTNICourseDetails> courseDetailsList) {
            this.courseDetailsList = courseDetailsList;
            this.mContext = context;
            inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return courseDetailsList.size();
        }

        @Override
        public Object getItem(int i) {
            return courseDetailsList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {


            View list = inflater.inflate(R.layout.spinner_checkbox, viewGroup, false);
            final CheckBox names = list.findViewById(R.id.text1);

            // Every row draw clears and rebuilds the chips from the static list. That is how chips
            // appear when the dialog first shows and after ticks change.
            chipGroup.removeAllViews();

            setChips("add", ChipmodelTNICourseDetailsList);

            ModelTNICourseDetails modelTNICourseDetails = this.courseDetailsList.get(position);

            names.setText(modelTNICourseDetails.getCourseDetails());
            if (modelTNICourseDetails.isChecked()) {
                names.setChecked(true);
            } else {
                names.setChecked(false);
            }
            // The first row is the "all course details" header, shown without a checkbox
            if (position == 0) {
                names.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
                names.setChecked(false);
            }
            // The listener is attached only after the tick is set from the model, so filling the
            // row does not itself add or remove a course.
            names.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean chkboxValue) {

                    // Changes on the header row are ignored.
                    if (position == 0) {

                    } else {
                        if (chkboxValue) {

                            for (ModelTNICourseDetails modelTNICourseDetails : courseDetailsList) {
                                // The row is found by its text. contains here, and remove below,
                                // compare against the copies in the chip list using
                                // ModelTNICourseDetails.equals, while the isChecked test keeps the
                                // same course from being added twice.
                                if (buttonView.getText().equals(modelTNICourseDetails.getCourseDetails()) && !ChipmodelTNICourseDetailsList.contains(modelTNICourseDetails)) {
                                    if (!modelTNICourseDetails.isChecked()) {

                                        // A copy with only the id and course text goes into the
                                        // chip list, and the row's own flag is set so the tick
                                        // survives a redraw.
                                        ChipmodelTNICourseDetailsList.add(new ModelTNICourseDetails(modelTNICourseDetails.getId(), modelTNICourseDetails.getCourseDetails()));
                                        modelTNICourseDetails.setChecked(true);
                                        // Notifying makes the spinner redraw, and each redraw also
                                        // rebuilds the chips through getView.
                                        notifyDataSetChanged();

                                    }
                                }

                            }
                            chipGroup.removeAllViews();

                            setChips("add", ChipmodelTNICourseDetailsList);

                        } else {

                            // Unticking finds the ticked row with the same text, removes it from
                            // the chip list and clears its flag.
                            for (ModelTNICourseDetails modelTNICourseDetails : courseDetailsList) {
                                if (buttonView.getText().equals(modelTNICourseDetails.getCourseDetails()) && modelTNICourseDetails.isChecked()) {
                                    ChipmodelTNICourseDetailsList.remove(modelTNICourseDetails);
                                    modelTNICourseDetails.setChecked(false);
                                    notifyDataSetChanged();
                                }
                            }
                            chipGroup.removeAllViews();

                            setChips("add", ChipmodelTNICourseDetailsList);


                        }

                    }
                }
            });

            return list;
        }

    }
}
