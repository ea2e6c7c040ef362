/*
 * Lists profile fields as key and value text pairs, one row per ModelProfileValues entry in the
 * list passed to the constructor. Rows have no click handling, and binding copies getKey and
 * getValue into the two text views.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelProfileValues;

import java.util.List;

public class AdapterProfileFields extends RecyclerView.Adapter<AdapterProfileFields.ViewHolder> {
    List<ModelProfileValues> profileValuesList;
    Context mContext;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's. It passes parent with
        // attachToRoot false, so the row gets the parent's layout params without being added
        // twice.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_profile_field, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ModelProfileValues model = profileValuesList.get(position);
        holder.fieldKey.setText(model.getKey());
        holder.fieldValue.setText(model.getValue());
    }

    public AdapterProfileFields(Context context, List<ModelProfileValues> profileValues) {
        // The list is kept by reference, so the caller must call a notify method after changing
        // it.
        profileValuesList = profileValues;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return profileValuesList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView fieldKey, fieldValue;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            fieldKey = itemView.findViewById(R.id.fieldKey);
            fieldValue = itemView.findViewById(R.id.fieldValue);
        }
    }
}
