/*
 * Lists the signed-in user's suggestions from the user API, one page of PAGE_SIZE items filtered
 * by searchText. onCreate sets up the toolbar, the page-size spinner and the auth string from
 * SessionStore. It then loads the list or, when offline, shows a no-connection dialog with one
 * button. The search button, the spinner and the add button drive everything after that. The first
 * two change searchText or PAGE_SIZE and call getSuggestionList, which asks for page 1 and
 * rebuilds the adapter from the response. The add button opens AddSuggestionActivity.
 */
package com.zennenor.eshiksha.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterMySuggestion;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelMySuggestion;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.appcompat.app.ActionBar;

public class MySuggestionActivity extends ActivityBase {

    @BindView(R.id.recycleMySuggestion)
    RecyclerView mRecycleMySuggestion;

    @BindView(R.id.noSuggestion)
    AppCompatTextView mNoSuggestion;

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.suggestionEditText)
    AppCompatEditText mSuggestionEditText;

    @BindView(R.id.searchImage)
    AppCompatImageView mSearchImage;

    @BindView(R.id.entrySpinner)
    AppCompatSpinner mEntrySpinner;

    @BindView(R.id.entryImage)
    AppCompatImageView mEntryImage;

    @BindView(R.id.entryCount)
    AppCompatTextView mEntryCount;

    /**
     * Bound to the action_filter view; its click opens AddSuggestionActivity.
     */
    @BindView(R.id.action_filter)
    AppCompatImageView mAddNewSuggestion;

    APIInterface gadgetBaseAPIService;
    /**
     * Built in onCreate as the token type, a space, then the access token, and passed with every
     * getMySuggestion call.
     */
    String access_token;
    /**
     * Holds the latest response body, the same list that is given to the adapter.
     */
    private List<ModelMySuggestion> modelMySuggestionList;

    AdapterMySuggestion mAdapterMySuggestion;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Each load sets PAGE_INDEX back to 1, so only the first page is ever requested. PAGE_SIZE is
     * 10 until a search or a spinner choice sets it.
     */
    private int PAGE_INDEX = 1, PAGE_SIZE = 10;
    /**
     * Set by a search and cleared to empty when the page size changes.
     */
    private String searchText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_suggestion);
        ButterKnife.bind(this);

        // FLAG_SECURE keeps the screen out of screenshots and screen recordings.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        // Keeps the soft keyboard closed when the screen opens, even though the screen has an edit
        // field.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Every entry of suggestion_array must be an integer string, because onItemSelected parses
        // the chosen entry with Integer.parseInt.
        String suggestionSize[] = getResources().getStringArray(R.array.suggestion_array);
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item, suggestionSize);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mEntrySpinner.setAdapter(spinnerArrayAdapter);
        // Errors while setting up the toolbar are swallowed, so the list still loads.
        if (actionBar != null) {
            try {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
                actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
            } catch (Exception ex) {
            }
        }
        // SessionStore.modelLoginResponse must already be set; this line is outside any try, so a
        // missing login throws from onCreate.
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        gadgetBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        // When offline nothing is loaded, but the listeners below are still set, so a later search
        // or spinner change can load the list.
        if (Connectivity.isConnected(MySuggestionActivity.this)) {
            getSuggestionList();
        } else {
            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
            modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(MySuggestionActivity.this, modelAlertDialog);
            // The dialog is sized to its content over a transparent background, so only its own
            // layout shows.
            customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customAlertDialog.setCancelable(true);
            customAlertDialog.setCanceledOnTouchOutside(true);
            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    customAlertDialog.dismiss();
                }
            });
            customAlertDialog.show();
        }

        mSearchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is trimmed, so input of only spaces counts as empty and shows the toast
                // instead of sending a request.
                String query = mSuggestionEditText.getText().toString().trim();
                if (!query.isEmpty()) {
                    searchText = query;
                    // A search resets the page size to 10 but leaves the spinner and mEntryCount
                    // as they are.
                    PAGE_SIZE = 10;
                    getSuggestionList();
                } else
                    Toast.makeText(MySuggestionActivity.this, "Please enter text", Toast.LENGTH_SHORT).show();
            }
        });

        mEntryImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the image opens the spinner's drop-down, as if the spinner itself were
                // tapped.
                mEntrySpinner.performClick();
            }
        });
        mEntrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A reload happens only when the chosen size differs from PAGE_SIZE. For example,
                // with PAGE_SIZE at 10, choosing an entry "20" sets PAGE_SIZE to 20, clears the
                // search, shows "20" and reloads; choosing "10" does nothing. The spinner also
                // reports its first selection after layout, and this check keeps that report from
                // causing a second load when its value equals the current size.
                if (i >= 0) {
                    String text = adapterView.getItemAtPosition(i).toString();
                    int entry = Integer.parseInt(text);
                    if (PAGE_SIZE != entry) {
                        PAGE_SIZE = entry;
                        searchText = "";
                        mEntryCount.setText(text);
                        getSuggestionList();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        mAddNewSuggestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MySuggestionActivity.this, AddSuggestionActivity.class));
            }
        });
    }

    // Loads the first page of the user's suggestions for the current page size and search text.
    private void getSuggestionList() {
        // Shown until either callback hides it.
        mProgressBar.setVisibility(View.VISIBLE);
        PAGE_INDEX = 1;
        // The response is handled on the main thread by Retrofit, so views are updated directly; a
        // network failure hides the progress bar and shows a short message.
        gadgetBaseAPIService.getMySuggestion(access_token, PAGE_INDEX, PAGE_SIZE, searchText).enqueue(new Callback<List<ModelMySuggestion>>() {
            @Override
            public void onResponse(Call<List<ModelMySuggestion>> call, Response<List<ModelMySuggestion>> response) {
                // Hidden first, so it goes away on every path below, even if the handling throws.
                mProgressBar.setVisibility(View.GONE);
                try {
                    if (response.body() != null) {
                        modelMySuggestionList = response.body();
                        // A non-empty list gets a fresh layout manager and adapter each time,
                        // replacing the results of any earlier search or page size.
                        if (modelMySuggestionList.size() > 0) {
                            mNoSuggestion.setVisibility(View.GONE);
                            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(MySuggestionActivity.this, LinearLayoutManager.VERTICAL, false);
                            mRecycleMySuggestion.setLayoutManager(mLinearLayoutManager);
                            mAdapterMySuggestion = new AdapterMySuggestion(modelMySuggestionList, MySuggestionActivity.this);
                            mRecycleMySuggestion.setAdapter(mAdapterMySuggestion);
                            mAdapterMySuggestion.setMyClickListener(new AdapterMySuggestion.myClickListener() {
                                @Override
                                public void myItemClick(ModelMySuggestion modelMySuggestion, int position) {
                                    // Tapping an item only shows a toast with the suggestion's
                                    // business area and status.
                                    Toast.makeText(MySuggestionActivity.this, modelMySuggestion.getContextualAreaofBusiness() + "\n" + modelMySuggestion.getStatus(), Toast.LENGTH_SHORT).show();
                                }
                            });
                        } else if (modelMySuggestionList.size() == 0) {
                            // An empty list still gets an empty adapter, so earlier results are
                            // cleared before the no-suggestion text is shown.
                            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(MySuggestionActivity.this, LinearLayoutManager.VERTICAL, false);
                            mRecycleMySuggestion.setLayoutManager(mLinearLayoutManager);
                            mAdapterMySuggestion = new AdapterMySuggestion(modelMySuggestionList, MySuggestionActivity.this);
                            mRecycleMySuggestion.setAdapter(mAdapterMySuggestion);
                            mNoSuggestion.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Retrofit leaves body null both for HTTP 204 and for any non-2xx code. A
                        // 204 is treated as no suggestions and keeps whatever list is already
                        // shown. Any other code shows a message and closes the screen.
                        if (response.code() == 204) {
                            mNoSuggestion.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(MySuggestionActivity.this, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                } catch (Exception ex) {

                }
            }

            @Override
            public void onFailure(Call<List<ModelMySuggestion>> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                // A network or conversion failure keeps the screen open, unlike an error status
                // code in onResponse.
                Toast.makeText(MySuggestionActivity.this, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

}
