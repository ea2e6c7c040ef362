/*
 * Lists languages by display name and shows a check icon on each row whose language code matches
 * the settings activity's languageSelected, ignoring case. Tapping anywhere on a row sends its
 * model and position to the listener from setClickListener. The check is recomputed only on bind,
 * so after languageSelected changes the host must refresh the adapter for the icon to move.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelLanguage;
import com.zennenor.eshiksha.view.ActivitySetting;

import java.util.List;

public class AdapterLanguageList extends RecyclerView.Adapter<AdapterLanguageList.MyViewHolder> {

    private OnItemClickListener mListener = null;
    /**
     * Must be an ActivitySetting, because onBindViewHolder casts it to read languageSelected; any
     * other context throws ClassCastException there.
     */
    private Context mContext;
    private List<ModelLanguage> modelLanguageList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView languageTitle;
        public AppCompatImageView selectedLanguage;

        public MyViewHolder(View view) {
            super(view);
            languageTitle = (AppCompatTextView) view.findViewById(R.id.languageTitle);
            selectedLanguage = (AppCompatImageView) view.findViewById(R.id.isSelected);

            // The whole row takes the click, not just the title; a -1 adapter position during
            // removal is skipped.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (mListener != null && position >= 0) {
                        mListener.onItemClick(modelLanguageList.get(position), position);
                    }
                }
            });
        }
    }


    public AdapterLanguageList(Context context, List<ModelLanguage> modelLanguageList) {
        this.mContext = context;
        this.modelLanguageList = modelLanguageList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_language, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ModelLanguage model = modelLanguageList.get(position);
        holder.languageTitle.setText(model.getLanguageDisplayName());

        // languageSelected must be non-null, since equalsIgnoreCase is called on it; a null
        // language code on the model just doesn't match. Both branches set visibility so recycled
        // rows drop a stale check.
        if (((ActivitySetting) mContext).languageSelected.equalsIgnoreCase(model.getLanguageCode()))
            holder.selectedLanguage.setVisibility(View.VISIBLE);
        else
            holder.selectedLanguage.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        return modelLanguageList.size();
    }

    /**
     * Replaces any earlier listener, and clicks read this field at the moment they happen.
     */
    public void setClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ModelLanguage data, int position);
    }
}
