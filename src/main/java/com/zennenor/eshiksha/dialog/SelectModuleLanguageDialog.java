/*
 * Shows a course module's language options as single-choice radio rows and passes the chosen
 * language to the caller. The constructor stores the activity, the options and the listener.
 * onCreate binds the views, puts AdapterLanguageOptions on the list and wires the two buttons.
 * Clicking a radio stores its row index in the adapter. The Go button reads that index back
 * through getSelectedItem, hands the language to setOnGoClickListener and then dismisses. The
 * close button dismisses without calling the listener.
 */
package com.zennenor.eshiksha.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelCourseDetails;
import com.zennenor.eshiksha.model.ModelCourseModules;
import com.zennenor.eshiksha.model.ModelGetMultiLangModule;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.view.CourseDetailsNewActivity;

import java.util.List;

public class SelectModuleLanguageDialog extends Dialog {

    CourseDetailsNewActivity mContext;
    List<ModelGetMultiLangModule> getMultiLangModules;
    @BindView(R.id.language_list)
    ListView moduleLangList;
    @BindView(R.id.btnLangGo)
    AppCompatButton btnGoWithLang;
    @BindView(R.id.btnCloseLang)
    LinearLayout btnCloseLangDialog;

    private String actionPreference;

    setOnGoClickListener mListener;

    private AdapterLanguageOptions adapterLanguageOptions;

    ModelCourseDetails modelCourseDetails;
    APIInterface courseBaseAPIService;
    String access_token;
    private ModelCourseModules modelCourseModules;

    public SelectModuleLanguageDialog(CourseDetailsNewActivity mContext, List<ModelGetMultiLangModule> getMultiLangModules, ModelCourseModules modelCourseModules, setOnGoClickListener listener) {
        super(mContext);

        this.mContext = mContext;
        this.getMultiLangModules = getMultiLangModules;

        this.modelCourseModules = modelCourseModules;

        this.mListener = listener;

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_lang_list_dialog);
        // ButterKnife.bind must come after setContentView, since it looks up language_list,
        // btnLangGo and btnCloseLang in the layout just set, and everything below uses those
        // fields.
        ButterKnife.bind(this);

        modelCourseDetails = mContext.modelCourseDetails;

        // Any exception here is swallowed, for example when SessionStore holds no login response.
        // It leaves access_token and courseBaseAPIService null while the dialog still opens.
        try {

            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);

        } catch (Exception e) {
        }
        adapterLanguageOptions = new AdapterLanguageOptions(getMultiLangModules);
        moduleLangList.setAdapter(adapterLanguageOptions);

        btnGoWithLang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // An empty string means no radio has been clicked yet. The value passed on is
                    // the option's getLanguage(), not the getLangToDisplay() text shown in the
                    // row.
                    String language = adapterLanguageOptions.getSelectedItem();
                    if (language.equals("")) {

                        Toast.makeText(mContext, getContext().getResources().getString(R.string.err_msg_select_lang), Toast.LENGTH_SHORT).show();

                    } else {


                        // With no listener the dialog stays open even after a valid pick, because
                        // dismiss() is only reached in this branch.
                        if (mListener != null) {
                            mListener.onGoClickListener(language);
                            dismiss();
                        }

                    }
                } catch (Exception e) {
                    // Any exception from reading the selection or from the listener ends up here,
                    // and the dialog stays open.
                    e.getLocalizedMessage();
                }
            }
        });


        btnCloseLangDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * Keeps a single selected row index, with -1 meaning nothing is chosen. Every row re-reads
     * that index when drawn, so at most one radio shows as checked.
     */
    public class AdapterLanguageOptions extends BaseAdapter {
        List<ModelGetMultiLangModule> getMultiLangModules;
        private LayoutInflater inflater;
        private int selectedPosition = -1;

        public AdapterLanguageOptions(List<ModelGetMultiLangModule> getMultiLangModules) {
            this.getMultiLangModules = getMultiLangModules;
            inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return getMultiLangModules.size();
        }

        @Override
        public Object getItem(int position) {
            return getMultiLangModules.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {


            try {


                // A row view is inflated only when ListView passes no convertView. Otherwise the
                // Holder kept in the view's tag gives back the radio without another lookup.
                Holder holder = new Holder();
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_module_lanuage_name, parent, false);
                    holder.radioOption = (RadioButton) convertView.findViewById(R.id.radioOptionModuleLanguage);
                    holder.cardContainer = convertView.findViewById(R.id.cardContainer);
                    convertView.setTag(holder);
                } else holder = (Holder) convertView.getTag();


                ModelGetMultiLangModule modelGetMultiLangModule = getMultiLangModules.get(position);

                holder.radioOption.setText(modelGetMultiLangModule.getLangToDisplay());

                // The checked state comes only from selectedPosition, so a reused row cannot keep
                // an old tick.
                holder.radioOption.setChecked(position == selectedPosition);

                // The click handler reads the position back from this tag. For example, clicking
                // the third row sets selectedPosition to 2.
                holder.radioOption.setTag(position);
                holder.radioOption.setOnClickListener(new View.OnClickListener() {
                    @Override

                    public void onClick(View v) {
                        itemCheckChanged(v);
                    }
                });
            } catch (Exception e) {
                e.getLocalizedMessage();
            }

            return convertView;
        }

        private void itemCheckChanged(View v) {

            selectedPosition = (Integer) v.getTag();
            // Redrawing the rows clears the previously checked radio through the check in getView.
            notifyDataSetChanged();
        }

        public String getSelectedItem() {

            if (selectedPosition != -1) {
                return getMultiLangModules.get(selectedPosition).getLanguage();
            } else
                return "";
        }

        @Override
        public int getViewTypeCount() {
            // Gives one view type per row, and at least 1 for an empty list, paired with
            // getItemViewType returning the position. ListView therefore only hands a row back its
            // own earlier view: 4 options give 4 types, and 0 options give 1.
            return 1 > getMultiLangModules.size() ? 1 : getMultiLangModules.size();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        public class Holder {
            private RadioButton radioOption;
            private CardView cardContainer;

        }
    }


    public interface setOnGoClickListener {
        void onGoClickListener(String language);
    }


}
