/*
 * Lists ModelLCP entries in a RecyclerView using the item_lcp_list layout. Each row shows the
 * entry's description and point value and hides the layout's details image.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelCourseDetails;
import com.zennenor.eshiksha.model.ModelLCP;

import java.util.List;

public class AdapterViewRules extends RecyclerView.Adapter<AdapterViewRules.MyViewHolder> {
    private Context mContext;
    private List<ModelLCP> lcpRules;


    public interface OnItemClickListener {
        void onItemClick(ModelCourseDetails item, int position, View view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView earnedpoints, date;
        AppCompatImageView detailsImage;
        LinearLayout layout_header;

        public MyViewHolder(View view) {
            super(view);
            earnedpoints = view.findViewById(R.id.earnedPointText);
            date = view.findViewById(R.id.lcpDate);
            detailsImage = view.findViewById(R.id.detailsImg);
            layout_header = view.findViewById(R.id.layout_header);
        }
    }

    public AdapterViewRules(Context mContext, List<ModelLCP> lcpRules) {
        this.mContext = mContext;
        this.lcpRules = lcpRules;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lcp_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        ModelLCP lcpRule = lcpRules.get(position);
        // The description goes into the view named date, and String.valueOf makes the point value
        // text so it is not taken as a resource ID.
        holder.date.setText(lcpRule.getDescription());
        holder.earnedpoints.setText(String.valueOf(lcpRule.getPoint()));
        // The details image is hidden, and the header's weight sum and 15-pixel left padding are
        // set on every bind, so each recycled row is laid out the same way.
        holder.detailsImage.setVisibility(View.GONE);
        holder.layout_header.setWeightSum(2);
        holder.layout_header.setPadding(15, 0, 0, 0);
    }

    @Override
    public int getItemCount() {
        // One row per rule in the list given to the constructor.
        return lcpRules.size();
    }
}
