/*
 * Shows a leaderboard filter dialog where the user picks an organisation attribute, a rank and,
 * optionally, a person, then reports that choice to a registered listener when Go is pressed.
 * onCreate binds the views, builds the authorisation value and starts an asynchronous settings
 * request that fills both spinners, then attaches the listeners. Each edit of the search box sends
 * the encrypted text and the selected attribute's column name to a search endpoint. The replies
 * feed the box's suggestion list and, when a returned name equals the typed text, set the id that
 * Go passes on. Spinner positions index directly into formedLeaderFilterList and rankArray, which
 * the settings callback, the search watcher and the Go handler all share.
 */
package com.zennenor.eshiksha.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterForSpinner;
import com.zennenor.eshiksha.model.ModelSearchLeaderboard;
import com.zennenor.eshiksha.model.ModelSearchLeaderboardResponse;
import com.zennenor.eshiksha.model.ModelSettings;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.DataSecurity;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.view.LeaderBoardActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeadershipFilterDialog extends Dialog {

    private final static String TAG = "LeadershipFilterDialog";
    @BindView(R.id.dialogLeaderClose)
    AppCompatImageView mDialogClose;
    @BindView(R.id.leaderattributesSpinner)
    Spinner leaderFilterAttributeSpinner;
    @BindView(R.id.rankSpinner)
    Spinner rankSpinner;
    @BindView(R.id.searchBox)
    AutoCompleteTextView mSearchBox;
    @BindView(R.id.button_reset)
    Button btnReset;
    @BindView(R.id.button_go)
    Button btnGo;
    public APIInterface userBaseAPIService;
    private List<ModelSettings> modelSettingsList;
    private List<ModelSettings> formedLeaderFilterList;
    private ModelSettings modelSettingsFirst;
    private OnGoClickListener onGoClickListener;
    private String[] rankArray;
    private int rankValue;
    private String access_token;
    private AdapterForSpinner searchListAdapter;
    String configuredColumnValue;
    LeaderBoardActivity leaderBoardActivity;

    /**
     * The context must be a LeaderBoardActivity, because it is cast here and later used for
     * resources and as the adapter context. Any other context throws ClassCastException.
     */
    public LeadershipFilterDialog(Context context) {
        super(context);
        this.rankValue = 10;
        this.configuredColumnValue = "";
        leaderBoardActivity = (LeaderBoardActivity) context;
    }

    /**
     * Builds the authorisation value as the token type, a space, then the access token, all read
     * from the session's stored login response. This must run before getProfileData or any search,
     * since both send it with each request.
     */
    private void init() {
        userBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        access_token = SessionStore.modelLoginResponse.getToken_type()+" "+SessionStore.modelLoginResponse.getAccess_token();
    }

    /**
     * Returns the form to its starting state: the placeholder attribute at position 0 and the rank
     * at position 1, which is also what getProfileData selects. Clearing the text runs
     * afterTextChanged, which empties configuredColumnValue and sends no search because the box is
     * empty.
     */
    private void resetFields() {
        leaderFilterAttributeSpinner.setSelection(0);
        rankSpinner.setSelection(1);
        rankValue = 10;
        mSearchBox.setText("");
    }

    private void setListener() {

        mDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetFields();
            }
        });
        btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // rankArray is filled only when the settings call succeeds; until then Go does
                // nothing.
                if (rankArray == null || formedLeaderFilterList == null) {
                    return;
                }
                // These positions map one-to-one onto rankArray and formedLeaderFilterList,
                // because getProfileData built the spinners' adapters from those same arrays. The
                // chosen rank entry must parse as an integer, or parseInt throws
                // NumberFormatException out of this click handler.
                int selectedRankSpinnerPosition = rankSpinner.getSelectedItemPosition();
                String rankItem = "" + rankArray[selectedRankSpinnerPosition];
                int convertedRank = Integer.parseInt(rankItem);
                int selectedLeaderFilterAttributePosition = leaderFilterAttributeSpinner.getSelectedItemPosition();
                // If the placeholder at position 0 is still selected, the column name passed on is
                // the literal string "null" set in getProfileData, not a null reference.
                String valuePassToSearch = formedLeaderFilterList.get(selectedLeaderFilterAttributePosition).getConfiguredColumnName();
                if (onGoClickListener != null) {
                    // configuredColumnValue is only set when a search result's name matches the
                    // typed text; otherwise it stays empty.
                    onGoClickListener.goClickListener(valuePassToSearch, convertedRank, configuredColumnValue);
                }
                // The dialog closes after Go even when no listener is registered.
                dismiss();
            }
        });

        mSearchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Cleared on every edit so that an id matched for earlier text never travels with
                // text that no longer matches. A later search reply may set it again.
                configuredColumnValue = "";
                try {
                    // An empty box sends no request.
                    if (!mSearchBox.getText().toString().equals("")) {
                        ModelSearchLeaderboard modelSearchLeaderboard = new ModelSearchLeaderboard();
                        // Both the search text and the column name go through
                        // DataSecurity.EncryptServerBody, and any newline characters in its output
                        // are removed before sending.
                        modelSearchLeaderboard.setSearchText(DataSecurity.EncryptServerBody(mSearchBox.getText().toString()).replaceAll("\n",""));
                        int selectedLeaderFilterAttributePosition = leaderFilterAttributeSpinner.getSelectedItemPosition();
                        // Before the settings reply arrives, formedLeaderFilterList is null, so
                        // this throws and the catch below drops the search without any message.
                        ModelSettings modelSettings = formedLeaderFilterList.get(selectedLeaderFilterAttributePosition);
                        String valuePass = modelSettings.getConfiguredColumnName();
                        modelSearchLeaderboard.setSearchByColumn(DataSecurity.EncryptServerBody(valuePass).replaceAll("\n",""));
                        getLeaderboardBySearch(modelSearchLeaderboard);
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Sends the search asynchronously. Replies may arrive after further edits, and each one
     * replaces the suggestion adapter and compares names against the box's text at the moment the
     * reply lands.
     */
    public void getLeaderboardBySearch(ModelSearchLeaderboard modelSearchLeaderboard) {
        try {
            userBaseAPIService.getUserBySearch(access_token, modelSearchLeaderboard).enqueue(new Callback<List<ModelSearchLeaderboardResponse>>() {

                @Override
                public void onResponse(Call<List<ModelSearchLeaderboardResponse>> call, Response<List<ModelSearchLeaderboardResponse>> response) {
                    if (response.body() != null) {
                        try {
                            List<ModelSearchLeaderboardResponse> modelSearchLeaderboardResponses = response.body();
                            if (modelSearchLeaderboardResponses.size() > 0) {
                                // Suggestions are the returned names, kept in reply order.
                                String searchedValue[] = new String[modelSearchLeaderboardResponses.size()];
                                for (int i = 0; i < modelSearchLeaderboardResponses.size(); i++) {
                                    searchedValue[i] = modelSearchLeaderboardResponses.get(i).getName();
                                }

                                ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, searchedValue);
                                mSearchBox.setAdapter(adapter);

                                // The match is case-insensitive and on the full text. The loop
                                // does not stop at the first hit, so if several results share the
                                // name, the last one's id wins. For example, typed text asha with
                                // replies Asha (id 7) and ASHA (id 9) leaves configuredColumnValue
                                // at "9".
                                for (ModelSearchLeaderboardResponse modelSearchLeaderboardResponse : modelSearchLeaderboardResponses) {
                                    if (mSearchBox.getText().toString().equalsIgnoreCase(modelSearchLeaderboardResponse.getName())) {
                                        configuredColumnValue = String.valueOf(modelSearchLeaderboardResponse.getId());
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.getLocalizedMessage();
                        }
                    } else
                        Toast.makeText(getContext(), getContext().getResources().getString(R.string.enter_valid_text), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(Call<List<ModelSearchLeaderboardResponse>> call, Throwable t) {
                    LogPrint.e(TAG, "onFailure");
                }
            });
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    /**
     * Loads the user settings and builds both spinners. formedLeaderFilterList and rankArray are
     * assigned only when the reply has a non-null body, and that is what lets Go proceed.
     */
    public void getProfileData() {
        try {
            userBaseAPIService.getUserSetting(access_token, 1, 50).enqueue(new Callback<List<ModelSettings>>() {
                @Override
                public void onResponse(Call<List<ModelSettings>> call, Response<List<ModelSettings>> response) {
                    if (response.body() != null) {
                        modelSettingsList = response.body();
                        try {
                            formedLeaderFilterList = new ArrayList<>();
                            // A synthetic first entry acts as the prompt. It always sits at index
                            // 0, which AdapterSpinner greys out and resetFields returns to.
                            modelSettingsFirst = new ModelSettings();
                            modelSettingsFirst.setConfigured(true);
                            modelSettingsFirst.setFieldType("TYPEAHEAD");
                            modelSettingsFirst.setChangedColumnName(leaderBoardActivity.getResources().getString(R.string.select_org_attribute));
                            modelSettingsFirst.setConfiguredColumnName("null");
                            formedLeaderFilterList.add(modelSettingsFirst);
                            for (ModelSettings modelSettings : modelSettingsList) {
                                // Only entries that are configured and have field type TYPEAHEAD
                                // are offered; all others, including those with no field type, are
                                // skipped. Reply order is kept after the prompt, so spinner
                                // position n is list index n.
                                if (modelSettings.isConfigured() == true && modelSettings.getFieldType() != null && modelSettings.getFieldType().equals("TYPEAHEAD")) {
                                    formedLeaderFilterList.add(modelSettings);
                                } else {
                                    LogPrint.e(TAG, "Skip this record");
                                }
                            }
                            AdapterSpinner adapterSpinner = new AdapterSpinner(leaderBoardActivity, formedLeaderFilterList);
                            leaderFilterAttributeSpinner.setAdapter(adapterSpinner);
                            // Rank choices come from a string array resource, and its order
                            // defines the rank spinner positions that Go reads.
                            rankArray = getContext().getResources().getStringArray(R.array.rankArray);
                            AdapterForSpinner rankAdapter = new AdapterForSpinner(leaderBoardActivity, rankArray);
                            rankSpinner.setAdapter(rankAdapter);
                            // Makes the second rank entry the default, the same position
                            // resetFields restores.
                            rankSpinner.setSelection(1);
                        } catch (Exception e) {
                            LogPrint.e(TAG, "Exception--> " + e.getMessage());
                        }
                    } else
                        LogPrint.e(TAG, "Else Condition Executed");

                }

                @Override
                public void onFailure(Call<List<ModelSettings>> call, Throwable t) {
                    LogPrint.e(TAG, "onFailure");
                }
            });
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here. Views must be bound before init and before the listeners use them,
        // and init must set the service and token before getProfileData sends its request.
        setContentView(R.layout.leadership_dialog);
        ButterKnife.bind(this);
        init();
        getProfileData();
        setListener();
        rankSpinner.setSelection(1);
    }

    /**
     * Spinner adapter over ModelSettings that shows each entry's changed column name.
     * BaseAdapter's default drop-down view reuses getView, so the open list gets the same styling.
     */
    public class AdapterSpinner extends BaseAdapter {
        List<ModelSettings> modelSettingsList;
        LayoutInflater inflater;

        public AdapterSpinner(Context context, List<ModelSettings> modelSettingsList) {
            this.modelSettingsList = modelSettingsList;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return modelSettingsList.size();
        }

        @Override
        public Object getItem(int i) {
            return modelSettingsList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Item ids are simply positions, so they are not stable if the list is rebuilt.
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            // A reused view may have last shown either the prompt or a normal entry. That is why
            // both branches below set the colour: a view that last showed the grey prompt turns
            // black again.
            if (convertView == null) {
                // The cast to TextView below relies on this layout inflating into a TextView
                // subclass.
                convertView = inflater.inflate(android.R.layout.simple_dropdown_item_1line, viewGroup, false);
            }

            // The first entry is the placeholder prompt, shown greyed out
            if (i == 0){
                ((TextView) convertView).setTextColor(Color.GRAY);
                ((TextView) convertView).setGravity(Gravity.CENTER);
                ((TextView) convertView).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            } else {
                ((TextView) convertView).setTextColor(Color.BLACK);
                ((TextView) convertView).setGravity(Gravity.CENTER);
                ((TextView) convertView).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            ModelSettings modelSettings = modelSettingsList.get(i);
            ((TextView)convertView).setText(modelSettings.getChangedColumnName());

            return convertView;
        }
    }

    /**
     * configuredColumnValue is the matched person's id as text, or an empty string when no search
     * reply matched the typed name.
     */
    public interface OnGoClickListener {
        void goClickListener(String columnName, int rank, String configuredColumnValue);
    }

    /**
     * Holds a single listener, so a later call replaces the earlier one. Passing null disables the
     * callback, but Go still closes the dialog.
     */
    public void registerOnGoClickListener(OnGoClickListener onGoClickListener) {
        this.onGoClickListener = onGoClickListener;
    }

}
