/*
 * Lists key result areas, one row per record. Each row shows the area description, the additional
 * details, the user who last changed it and a reformatted modified date. Tapping the details text
 * passes the record and its current position to the host's listener. The list is held by
 * reference, so the host must notify the adapter after changing it.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelKeyResultArea;
import com.zennenor.eshiksha.utils.CommonFunctions;

import java.util.List;

public class AdapterKeyResultAreas extends RecyclerView.Adapter<AdapterKeyResultAreas.MyViewHolder> {

    /**
     * Stays null until setClickListener is called, and a tap with no listener does nothing.
     */
    private OnItemClickListener mListener = null;

    private Context mContext;
    private List<ModelKeyResultArea> keyResultAreaList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView keyResultArea, keyResultAreaDetails,
                updatedDateText, updatedBy, updatedDate;

        public MyViewHolder(View view) {
            super(view);

            keyResultArea = (AppCompatTextView) view.findViewById(R.id.keyResultArea);
            keyResultAreaDetails = (AppCompatTextView) view.findViewById(R.id.keyResultAreaDetails);
            updatedDateText = (AppCompatTextView) view.findViewById(R.id.updatedDateText);
            updatedBy = (AppCompatTextView) view.findViewById(R.id.updatedBy);
            updatedDate = (AppCompatTextView) view.findViewById(R.id.updatedDate);

            // Only the details text is clickable here, not the whole row.
            keyResultAreaDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A -1 position means the row is being removed or not yet laid out; such taps
                    // are skipped rather than indexing the list.
                    int position = getAdapterPosition();
                    if (mListener != null && position >= 0) {
                        mListener.onItemClick(keyResultAreaList.get(position), position);
                    }
                }
            });

        }
    }


    public AdapterKeyResultAreas(Context context, List<ModelKeyResultArea> keyResultAreaList) {
        this.mContext = context;
        this.keyResultAreaList = keyResultAreaList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_key_result_area, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ModelKeyResultArea kra = keyResultAreaList.get(position);

        holder.keyResultArea.setText(kra.getKeyResultAreaDescription());
        holder.keyResultAreaDetails.setText(kra.getAdditionalDescription());
        holder.updatedBy.setText(kra.getUserName());
        // The stored value is read with the first pattern and shown with the second; hours,
        // minutes and seconds in the input have no place in the output.
        String date = CommonFunctions.getDateFromDiffFormat(kra.getModifiedDate(),
                "yyyy-MM-dd HH:mm:ss",
                "MMM dd, yyyy");

        holder.updatedDate.setText(date);
    }

    @Override
    public int getItemCount() {
        return keyResultAreaList.size();
    }

    /**
     * A later call replaces the previous listener, and null turns click forwarding off.
     */
    public void setClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Called with the record and adapter position of the row whose details text was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(ModelKeyResultArea data, int position);
    }
}
