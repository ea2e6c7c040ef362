/*
 * Shows reward point entries as cards with alternating shades, each card holding a description and
 * a total point count bound from the list at the row's position.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelRewardPointDetails;

import java.util.List;

public class AdapterViewpointDetails extends RecyclerView.Adapter<AdapterViewpointDetails.MyViewHolder> {
    private Context context;
    private List<ModelRewardPointDetails> modelRewardPointDetailsList;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView txtDetails, numberOfPoints;
        private CardView cardView;

        public MyViewHolder(View view) {
            super(view);
            txtDetails = view.findViewById(R.id.textDesc);
            numberOfPoints = view.findViewById(R.id.textNoOfPoints);
            cardView = view.findViewById(R.id.cardview);

        }
    }

    public AdapterViewpointDetails(Context context, List<ModelRewardPointDetails> modelRewardPointDetailsList) {
        this.context = context;
        this.modelRewardPointDetailsList = modelRewardPointDetailsList;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_view_point_details, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Any exception while binding is caught and ignored, so the card keeps whatever it showed
        // before.
        try {
            ModelRewardPointDetails modelRewardPointDetails = modelRewardPointDetailsList.get(position);

            // Even positions get a grey card and odd positions white, so rows 0, 1 and 2 are grey,
            // white and grey. Both branches set a colour, so a recycled card never keeps the shade
            // of its earlier position.
            if (position % 2 == 0) {
                holder.cardView.setBackgroundColor(Color.parseColor("#A8A8A8"));
            } else {
                holder.cardView.setBackgroundColor(Color.parseColor("#ffffff"));
            }
            holder.txtDetails.setText(modelRewardPointDetails.getDescription());
            // String.valueOf makes the total text so setText does not read it as a resource ID.
            holder.numberOfPoints.setText(String.valueOf(modelRewardPointDetails.getTotalPoint()));


        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        return modelRewardPointDetailsList.size();
    }
}
