/*
 * Shows a dialog in which a supervisor picks courses for one user and submits them as a request. A
 * category spinner filters a checkbox spinner of courses whose row 0 is a placeholder. The spinner
 * rows write their ticks into the checked flag of the course objects. A static chip list mirrors
 * those ticks as closable chips in the chip group. Saving collects every checked course from the
 * full list and posts it through PostNomination. onCreate must run before any save, because it
 * creates the API service and the access token that PostNomination uses.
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
import com.zennenor.eshiksha.view.TniSupervisorActivity;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener only for the save and cancel buttons, which onCreate registers
 * at its end; the close icon has its own listener.
 */
public class SupervisorRequestDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.saveButton)
    AppCompatButton saveButton;
    @BindView(R.id.cancelButton)
    AppCompatButton cancelButton;
    @BindView(R.id.coursedetails_Spinner)
    Spinner coursedetails_Spinner;
    @BindView(R.id.CategoriesSpinner)
    AppCompatSpinner CategoriesSpinner;
    @BindView(R.id.dialogClose)
    AppCompatImageView mDialogClose;
    @BindView(R.id.userName)
    AppCompatTextView userName;
    @BindView(R.id.dialog_title)
    AppCompatTextView dialog_title;
    @BindView(R.id.chipgroup)
    ChipGroup chipGroup;
    /**
     * "0" is the category that shows every course; any other value keeps only courses whose
     * category type matches it.
     */
    String categoryType = "0";

    List<ModelTniCategories> modelTniCategoriesList = new ArrayList<>();
    List<ModelTNICourseDetails> modelTNICourseDetailsList = new ArrayList<>();
    /**
     * Backs the course spinner: a placeholder at index 0, then either all courses or one
     * category's courses. It holds the same objects as modelTNICourseDetailsList, so flags set
     * here are what save reads.
     */
    List<ModelTNICourseDetails> TempmodelTNICourseDetailsList = new ArrayList<>();
    /**
     * Static, so every instance of this dialog shares it; onCreate replaces it with the caller's
     * by-user list, and it is the source of the chips.
     */
    public static List<ModelTNICourseDetails> ChipmodelTNICourseDetailsList = new ArrayList<>();
    TniSupervisorActivity tniSupervisorActivity;
    private ProgressDialog pDialog;
    private String access_token;
    private APIInterface gadgetBaseAPIService;
    AdapterTnaCourseCategorySpinner adapterTnaCourseCategorySpinner;
    AdapterTnaCourseDetailsSpinner adapterTnaCourseDetailsSpinner;
    /**
     * Courses already requested for this user; onCreate pre-ticks matching rows and shows them as
     * chips.
     */
    List<ModelTNICourseDetails> modelTNICourseDetailsListByUser;
    /**
     * Sent with the selection in PostTnaSupervisorRequest.
     */
    int id;
    String username;

    public SupervisorRequestDialog(TniSupervisorActivity tniSupervisorActivity,
                                   List<ModelTniCategories> modelTniCategoriesList,
                                   List<ModelTNICourseDetails> modelTNICourseDetailsList,
                                   List<ModelTNICourseDetails> modelTNICourseDetailsListByUser, int id,String username) {
        super(tniSupervisorActivity);
        this.tniSupervisorActivity = tniSupervisorActivity;
        this.modelTniCategoriesList = modelTniCategoriesList;
        this.modelTNICourseDetailsList = modelTNICourseDetailsList;
        this.modelTNICourseDetailsListByUser = modelTNICourseDetailsListByUser;
        this.id = id;
        this.username = username;
    }

    /**
     * Shows a progress dialog that cannot be cancelled, then posts asynchronously. Only a non-null
     * body counts as success: the activity list is refreshed through filterList, the chips are
     * cleared, the dialog closes and a toast confirms. A null body only hides the progress dialog,
     * without a message, and a network failure shows the failure toast.
     */
    private void PostNomination(List<ModelTNICourseDetails> modelTNICourseDetailsList) {
        pDialog = new ProgressDialog(tniSupervisorActivity);
        pDialog.setMessage(tniSupervisorActivity.getResources().getString(R.string.please_wait));
        pDialog.setCancelable(false);
        pDialog.show();
        gadgetBaseAPIService.PostTnaSupervisorRequest(access_token, id, modelTNICourseDetailsList).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null) {
                    pDialog.dismiss();
                    tniSupervisorActivity.filterList();
                    SupervisorRequestDialog.ChipmodelTNICourseDetailsList.clear();
                    dismiss();
                    Toast.makeText(tniSupervisorActivity, tniSupervisorActivity.getResources().getString(R.string.request_approved), Toast.LENGTH_SHORT).show();
                    try {
                        // Reads the body into a string and discards it; an IOException here is
                        // caught and has no effect on the outcome.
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
                Toast.makeText(tniSupervisorActivity, tniSupervisorActivity.getResources().getString(R.string.surveySubmittedFailed), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds one closable chip per list entry, labelled with the course name. Chips are added to
     * the group only when msg matches "add", and callers clear the group first, or the chips would
     * be doubled.
     */
    private void setChips(final String msg, final List<ModelTNICourseDetails> modelTNICourseDetails) {
        try {
            for (int i = 0; i < modelTNICourseDetails.size(); i++) {
                // The index is captured per chip, so its close listener removes the entry the chip
                // was built from.
                final int finalI = i;
                Chip chip = new Chip(new ContextThemeWrapper(tniSupervisorActivity, R.style.Theme_MaterialComponents_Light));
                chip.setTextAppearanceResource(R.style.ChipTextStyle);
                chip.setElevation(5f);
                // Converts 2dp to pixels for the current screen density; on a density of 3 this is
                // 6px.
                int paddingDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                        tniSupervisorActivity.getResources().getDisplayMetrics());
                chip.setPadding(paddingDp, paddingDp, paddingDp, paddingDp);
                chip.setText(modelTNICourseDetails.get(i).getCourseDetails());
                chip.setCloseIconVisible(true);
                chip.setCloseIcon(tniSupervisorActivity.getResources().getDrawable(R.drawable.ic_close));
                chip.setOnCloseIconClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String chipText = ((Chip) v).getText().toString();
                        // Acts only when the chip's text still equals the course name at the
                        // captured index.
                        if (chipText.equals(modelTNICourseDetails.get(finalI).getCourseDetails())) {
                            // Unticks, by name, the matching rows in the spinner list so the
                            // checkbox view follows the chip.
                            for (int j = 0; j < TempmodelTNICourseDetailsList.size(); j++) {
                                if (chipText.equals(TempmodelTNICourseDetailsList.get(j).getCourseDetails())) {
                                    TempmodelTNICourseDetailsList.get(j).setChecked(false);
                                    adapterTnaCourseDetailsSpinner.notifyDataSetChanged();
                                }
                            }
                            // Rebuild from scratch, for example chips A, B, C: closing B removes
                            // index 1, and the rebuild gives A and C the indices 0 and 1.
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.saveButton:
                // Courses ticked in any category are submitted. The chip list is rebuilt from them
                // here.
                ChipmodelTNICourseDetailsList.clear();
                // Selection is taken from the checked flags on the full course list, not from the
                // chips or from the filtered list.
                for (ModelTNICourseDetails modelTNICourseDetails : modelTNICourseDetailsList) {
                    if (modelTNICourseDetails.isChecked()) {
                        ChipmodelTNICourseDetailsList.add(modelTNICourseDetails);
                    }
                }
                // With nothing ticked, no request is sent and only a toast is shown.
                if (ChipmodelTNICourseDetailsList.size() != 0) {
                    PostNomination(ChipmodelTNICourseDetailsList);
                } else {
                    Toast.makeText(getContext(),"Please Select Course Details", Toast.LENGTH_LONG).show();
                }

                break;
            case R.id.cancelButton:

                // Because onCreate made this static list the same object as the by-user list
                // passed in, clearing it also empties that list.
                ChipmodelTNICourseDetailsList.clear();
                dismiss();

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.self_nomination_dialog);
        ButterKnife.bind(this);
        // The layout is shared with the nomination dialog, so the button and the title are
        // relabelled for approval.
        saveButton.setText(tniSupervisorActivity.getResources().getString(R.string.approve));
        dialog_title.setText(tniSupervisorActivity.getResources().getString(R.string.request_approval));
        // The service and the token must exist before save is pressed; the token is the token type
        // and the access token joined by a space.
        gadgetBaseAPIService = ServiceClass.gadgetBaseUrlRetrofitClientWithoutBlob().create(APIInterface.class);
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        userName.setText(username);
        adapterTnaCourseCategorySpinner = new AdapterTnaCourseCategorySpinner(tniSupervisorActivity, modelTniCategoriesList);
        CategoriesSpinner.setAdapter(adapterTnaCourseCategorySpinner);
        CategoriesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each selection rebuilds the list shown and gives the course spinner a new
                // adapter, which becomes the one the chip close handler notifies.
                categoryType = modelTniCategoriesList.get(position).getCategoryType();
                if (categoryType.equals("0")) {
                    TempmodelTNICourseDetailsList.clear();
                    TempmodelTNICourseDetailsList.add(0, new ModelTNICourseDetails(0, getContext().getResources().getString(R.string.all_course_details)));
                    for (ModelTNICourseDetails modelTNICourseDetails : modelTNICourseDetailsList) {
                        TempmodelTNICourseDetailsList.add(modelTNICourseDetails);
                    }

                    adapterTnaCourseDetailsSpinner = new AdapterTnaCourseDetailsSpinner(tniSupervisorActivity, TempmodelTNICourseDetailsList);
                    coursedetails_Spinner.setAdapter(adapterTnaCourseDetailsSpinner);
                } else {
                    TempmodelTNICourseDetailsList.clear();
                    TempmodelTNICourseDetailsList.add(0, new ModelTNICourseDetails(0, getContext().getResources().getString(R.string.all_course_details)));
                    for (ModelTNICourseDetails modelTNICourseDetail : modelTNICourseDetailsList) {
                        // matches compares the whole string as a regular expression, so category
                        // "2" keeps types equal to "2" and not "12".
                        if (modelTNICourseDetail.getCategoryType().matches(categoryType))
                            TempmodelTNICourseDetailsList.add(modelTNICourseDetail);
                    }
                    adapterTnaCourseDetailsSpinner = new AdapterTnaCourseDetailsSpinner(tniSupervisorActivity, TempmodelTNICourseDetailsList);
                    coursedetails_Spinner.setAdapter(adapterTnaCourseDetailsSpinner);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Starts with all courses listed: the placeholder with id 0, then every course.
        TempmodelTNICourseDetailsList.clear();
        TempmodelTNICourseDetailsList.add(0, new ModelTNICourseDetails(0, getContext().getResources().getString(R.string.all_course_details)));
        for (ModelTNICourseDetails modelTNICourseDetails : modelTNICourseDetailsList) {
            TempmodelTNICourseDetailsList.add(modelTNICourseDetails);
        }
        // Pre-ticks, by id, every listed course that the user already has; every pair of items is
        // compared.
        for (ModelTNICourseDetails TempmodelTNI : TempmodelTNICourseDetailsList) {
            for (ModelTNICourseDetails ChipmodelTNI : modelTNICourseDetailsListByUser) {
                if (TempmodelTNI.getId() == ChipmodelTNI.getId()) {
                    TempmodelTNI.setChecked(true);
                }
            }
        }
        adapterTnaCourseDetailsSpinner = new AdapterTnaCourseDetailsSpinner(tniSupervisorActivity, TempmodelTNICourseDetailsList);
        coursedetails_Spinner.setAdapter(adapterTnaCourseDetailsSpinner);
        coursedetails_Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Size 1 means only the placeholder is listed, so the chosen category has no
                // courses.
                if (TempmodelTNICourseDetailsList.size() == 1) {
                    chipGroup.setVisibility(View.GONE);
                    Toast.makeText(getContext(), getContext().getResources().getString(R.string.nodataavailale), Toast.LENGTH_LONG).show();
                } else {
                    chipGroup.setVisibility(View.VISIBLE);
                }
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
        // From here, adding, removing or clearing chips changes the by-user list object itself.
        ChipmodelTNICourseDetailsList = modelTNICourseDetailsListByUser;
        setChips("add", ChipmodelTNICourseDetailsList);


        // A second pass ticks the rows whose course name equals a chip's name, as well as those
        // matched by id above.
        for (int i = 0; i < TempmodelTNICourseDetailsList.size(); i++) {
            for (ModelTNICourseDetails chipmodelTNI : ChipmodelTNICourseDetailsList) {
                if (TempmodelTNICourseDetailsList.get(i).getCourseDetails().equals(chipmodelTNI.getCourseDetails())) {
                    TempmodelTNICourseDetailsList.get(i).setChecked(true);
                    adapterTnaCourseDetailsSpinner.notifyDataSetChanged();
                }
            }
        }
        saveButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    /**
     * An inner class, so its rows can rebuild this dialog's chips. Each row writes the checkbox
     * state into the course objects and into the static chip list, and then redraws the chips.
     */
    public class AdapterTnaCourseDetailsSpinner extends BaseAdapter {
        public AdapterTnaCourseDetailsSpinner(Context c, List<ModelTNICourseDetails> modelTNICourseDetailsList) {
            courseDetailsList = modelTNICourseDetailsList;
            mContext = c;
            inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        private List<ModelTNICourseDetails> courseDetailsList;
        private Context mContext;
        private LayoutInflater inflater;

        @Override
        public int getCount() {
            return courseDetailsList.size();
        }

        @Override
        public Object getItem(int position) {
            return courseDetailsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public List<ModelTNICourseDetails> getList() {
            return courseDetailsList;
        }

        @Override
        public View getView(final int pos, View view, ViewGroup parent) {
            // Inflates a fresh row on every call and ignores the recycled view.
            view = inflater.inflate(R.layout.spinner_checkbox, parent, false);
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.text1);
            // Every row draw rebuilds the whole chip group from the static chip list.
            chipGroup.removeAllViews();
            setChips("add", ChipmodelTNICourseDetailsList);
            final ModelTNICourseDetails entry = courseDetailsList.get(pos);
            checkBox.setText(entry.getCourseDetails());
            if (entry.isChecked()) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            // Row 0 is the placeholder: its check box is hidden, it is always drawn unchecked, and
            // the listener ignores it.
            if (pos == 0) {
                checkBox.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
                checkBox.setChecked(false);
            }
            // The listener is attached after the check state is set, so drawing a row does not
            // fire it.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (pos != 0) {
                        // Ticking adds a chip only for a course that is not yet checked; the chip
                        // entry is a new object carrying only the id and the name.
                        if (isChecked) {
                            for (ModelTNICourseDetails modelTNICourseDetails :
                                    courseDetailsList) {
                                if (buttonView.getText().equals(modelTNICourseDetails.getCourseDetails())) {
                                    if (!ChipmodelTNICourseDetailsList.contains(modelTNICourseDetails) && !(modelTNICourseDetails.isChecked())) {
                                        ChipmodelTNICourseDetailsList.add(new ModelTNICourseDetails(modelTNICourseDetails.getId(), modelTNICourseDetails.getCourseDetails()));
                                        modelTNICourseDetails.setChecked(true);
                                        notifyDataSetChanged();
                                    }
                                }
                            }
                            chipGroup.removeAllViews();
                            setChips("add", ChipmodelTNICourseDetailsList);
                        } else {
                            for (ModelTNICourseDetails modelTNICourseDetails :
                                    courseDetailsList) {
                                if (buttonView.getText().equals(modelTNICourseDetails.getCourseDetails())) {
                                    if (modelTNICourseDetails.isChecked()) {
                                        modelTNICourseDetails.setChecked(false);
                                        for (int i = 0; i < ChipmodelTNICourseDetailsList.size(); i++) {
                                            if (modelTNICourseDetails.getId() == ChipmodelTNICourseDetailsList.get(i).getId()) {
                                                ChipmodelTNICourseDetailsList.remove(i);
                                            }
                                        }
                                        notifyDataSetChanged();
                                    }
                                }
                            }
                            chipGroup.removeAllViews();
                            setChips("add", ChipmodelTNICourseDetailsList);
                        }
                    }

                }
            });
            return view;
        }
    }
}
