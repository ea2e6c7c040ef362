/*
 * Collects a suggestion, a description and an area-of-business choice, and posts them together to
 * the server once all three pass the save checks. onCreate binds the views, sets up the toolbar
 * and spinner, builds the auth header and the Retrofit service, and then attaches the listeners.
 * The save listener checks the fields, then connectivity, and then either calls postSuggestionFile
 * or shows a no-connection dialog. The spinner listener stores the chosen index for the save
 * check, and the text watchers undo the error background that a failed check sets. Tapping the
 * media image only opens a bottom sheet with a close button.
 */
package com.zennenor.eshiksha.view;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelSuggestionFileUpload;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddSuggestionActivity extends ActivityBase {
    /**
     * One sheet is created in onCreate and reused on every media tap; each tap replaces its
     * content view.
     */
    BottomSheetDialog mBottomSheetDialog;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.suggestionEditText)
    AppCompatEditText mSuggestionEditText;
    @BindView(R.id.descriptionEditText)
    AppCompatEditText mDescriptionEditText;
    @BindView(R.id.areaOfBusinessSpinner)
    AppCompatSpinner mAreaOfBusinessSpinner;
    @BindView(R.id.suggestionMedia)
    AppCompatImageView mSuggestionMedia;
    @BindView(R.id.suggestionMediaRecycle)
    RecyclerView mSuggestionMediaRecycle;
    @BindView(R.id.saveButton)
    AppCompatButton mSaveButton;

    /**
     * Built in onCreate, so postSuggestionFile can only be used after onCreate has run.
     */
    APIInterface gadgetBaseAPIService;
    /**
     * Token type, a space, then the token: type "T" and token "x" give "T x". Sent as the
     * authorization value on each upload.
     */
    String access_token;
    /**
     * Spinner index, where 0 means nothing is chosen. It starts at 0, so save refuses until the
     * user picks a later item.
     */
    private int selectedPosition = 0;

    /**
     * Holds the payload from the most recent save that passed every check; each submit replaces
     * it.
     */
    ModelSuggestionFileUpload modelSuggestionFileUpload;

    /**
     * Sends the upload asynchronously with the session's authorization header; a response body is
     * read into a local only, while a failed request or a response without a body shows a short
     * message.
     */
    private void postSuggestionFile(ModelSuggestionFileUpload modelSuggestionFileUpload) {
        // enqueue returns at once. On Android, Retrofit delivers both callbacks on the main
        // thread, so they can show Toasts directly.
        gadgetBaseAPIService.postMySuggestionFile(access_token, modelSuggestionFileUpload).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    // Retrofit gives a null body for non-2xx responses, so an error status also
                    // ends in the failure message.
                    if (response.body() != null) {
                        String responseBody = response.body();
                    } else {
                        Toast.makeText(AddSuggestionActivity.this, "Unable to submit suggestion. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any exception raised while handling the response is caught here, so it never
                    // leaves the callback.
                    e.getLocalizedMessage();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Covers network errors and failures to convert the response, using the same text
                // as a missing body.
                Toast.makeText(AddSuggestionActivity.this, "Unable to submit suggestion. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_suggestion);
        // FLAG_SECURE blocks screenshots and screen recording of this window while the static
        // switch is on.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        // Must run before any @BindView field is read; without it the toolbar and other views are
        // null, and the calls below throw.
        ButterKnife.bind(this);
        // Keeps the soft keyboard hidden when the screen opens, even though the form starts with
        // text fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        setSupportActionBar(toolbar);

        mBottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);

        ActionBar actionbar = getSupportActionBar();
        // The theme may supply no action bar, and then the up-arrow setup is skipped.
        if (actionbar != null) {
            try {
                actionbar.setDisplayHomeAsUpEnabled(true);
                actionbar.setDisplayShowHomeEnabled(true);
                actionbar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);

            } catch (Exception ex) {

            }

        }
        // Index 0 of this array is the entry that selectedPosition treats as "nothing chosen".
        String[] individual_business = getResources().getStringArray(R.array.business_array);
        ArrayAdapter<String> business = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, individual_business);
        business.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mAreaOfBusinessSpinner.setAdapter(business);

        // Read once here from the login stored in SessionStore, which must be set before this
        // screen opens.
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        gadgetBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        mAreaOfBusinessSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Stores every index, including 0, so going back to the first item makes save
                // refuse again.
                selectedPosition = position;
                if (position > 0) {
                    String selection = adapterView.getItemAtPosition(position).toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        mSuggestionMedia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inflated fresh on each tap, so the close button found below belongs to the
                // content now shown.
                View sheetView = getLayoutInflater().inflate(R.layout.suggestion_bottom_sheet_dialog, null);
                mBottomSheetDialog.setContentView(sheetView);
                // Non-cancelable: back presses and taps outside the sheet do nothing, so the close
                // button is the only way out.
                mBottomSheetDialog.setCancelable(false);
                AppCompatImageView cancelButton = sheetView.findViewById(R.id.closeDialog);
                mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                });

                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBottomSheetDialog.dismiss();
                    }
                });
                mBottomSheetDialog.show();
            }
        });

        mSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Trimmed, so text made only of spaces counts as empty.
                String description = mDescriptionEditText.getText().toString().trim();
                String suggestion = mSuggestionEditText.getText().toString().trim();

                // Order of checks is description, suggestion, area, then connectivity. When both
                // texts are empty, both fields are marked here. Example: description "  " with
                // suggestion "idea" marks only the description.
                if (description.isEmpty()) {
                    // Clearing the text fires the watcher with length 0, which leaves the error
                    // background just set below in place.
                    mDescriptionEditText.setText("");
                    mDescriptionEditText.setHint("Description");
                    mDescriptionEditText.setBackground(ContextCompat.getDrawable(AddSuggestionActivity.this, R.drawable.suggestion_error_edit_text));
                    if (suggestion.isEmpty()) {
                        mSuggestionEditText.setText("");
                        mSuggestionEditText.setHint("Description");
                        mSuggestionEditText.setBackground(ContextCompat.getDrawable(AddSuggestionActivity.this, R.drawable.suggestion_error_edit_text));
                    }
                } else if (suggestion.isEmpty()) {
                    mSuggestionEditText.setText("");
                    mSuggestionEditText.setHint("Description");
                    mSuggestionEditText.setBackground(ContextCompat.getDrawable(AddSuggestionActivity.this, R.drawable.suggestion_error_edit_text));
                } else if (selectedPosition == 0) {
                    Toast.makeText(AddSuggestionActivity.this, "Please select Area Of Business", Toast.LENGTH_SHORT).show();
                } else {
                    // Connectivity is checked before the payload is built, so offline attempts
                    // neither replace modelSuggestionFileUpload nor send anything.
                    if (Connectivity.isConnected(AddSuggestionActivity.this)) {
                        // Argument order is suggestion, description, then the visible text of the
                        // chosen spinner item.
                        modelSuggestionFileUpload = new ModelSuggestionFileUpload(suggestion, description, mAreaOfBusinessSpinner.getSelectedItem().toString());
                        postSuggestionFile(modelSuggestionFileUpload);

                    } else {
                        // Error-style dialog with only a positive button, whose listener just
                        // dismisses it.
                        ModelAlertDialog modelObject = new ModelAlertDialog();
                        modelObject.setSuccess(false);
                        modelObject.setInfo(false);
                        modelObject.setAlertTitle(getResources().getString(R.string.noConnection));
                        modelObject.setAlertMsg(getResources().getString(R.string.noInternet));
                        modelObject.setPositiveEnabled(true);
                        modelObject.setNegativeEnabled(false);
                        modelObject.setNeutralEnabled(false);
                        modelObject.setTextPositiveBtn(getResources().getString(R.string.ok));

                        final CustomAlertDialog customAlertDialog =
                                new CustomAlertDialog(AddSuggestionActivity.this, modelObject);
                        // Wrap-content size and a transparent window background let the dialog's
                        // own layout set its size and shape.
                        customAlertDialog.getWindow().setLayout
                                (ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT);
                        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // Back press or a tap outside also closes it, the same as the OK button.
                        customAlertDialog.setCancelable(true);
                        customAlertDialog.setCanceledOnTouchOutside(true);
                        customAlertDialog.setOnPositiveButtonClickListener(
                                new CustomAlertDialog.OnPositiveButtonClickListener() {
                                    @Override
                                    public void onClick() {
                                        customAlertDialog.dismiss();
                                    }
                                });
                        customAlertDialog.show();
                    }
                }
            }
        });
        mDescriptionEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any typed character, even a space, restores the normal background. A later save
                // still flags a field that is blank after trimming.
                if (charSequence.length() > 0) {
                    mDescriptionEditText.setBackground(ContextCompat.getDrawable(AddSuggestionActivity.this, R.drawable.suggestion_edit_bg));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mSuggestionEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same restore rule as the description field: the normal background returns once
                // the text is longer than zero.
                if (charSequence.length() > 0) {
                    mSuggestionEditText.setBackground(ContextCompat.getDrawable(AddSuggestionActivity.this, R.drawable.suggestion_edit_bg));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
}
