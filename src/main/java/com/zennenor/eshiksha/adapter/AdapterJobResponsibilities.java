/*
 * Lists job responsibilities, one row per record. Each row shows the description, the additional
 * details, the user who last changed it and a reformatted modified date. Only the details text is
 * clickable; a tap sends the record and its adapter position to the listener set through
 * setClickListener. The list is used by reference, so changes to it appear only after the host
 * notifies the adapter.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelJobResponsibilities;
import com.zennenor.eshiksha.utils.CommonFunctions;

import java.util.List;

public class AdapterJobResponsibilities extends RecyclerView.Adapter<AdapterJobResponsibilities.MyViewHolder> {

    /**
     * Null until setClickListener is called; clicks are dropped while it is null.
     */
    private OnItemClickListener mListener = null;

    private Context mContext;
    private List<ModelJobResponsibilities> jobResponsibilitiesList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView jobResponsibility, jobResponsibilityDetails,
                updatedDateText, updatedBy, updatedDate;

        public MyViewHolder(View view) {
            super(view);

            jobResponsibility = (AppCompatTextView) view.findViewById(R.id.jobResponsibility);
            jobResponsibilityDetails = (AppCompatTextView) view.findViewById(R.id.jobResponsibilityDetails);
            updatedDateText = (AppCompatTextView) view.findViewById(R.id.updatedDateText);
            updatedBy = (AppCompatTextView) view.findViewById(R.id.updatedBy);
            updatedDate = (AppCompatTextView) view.findViewById(R.id.updatedDate);

            // Only the details text reacts to taps; the rest of the row does not forward clicks.
            jobResponsibilityDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns -1 when the row has no current adapter position, such as during
                    // removal; the guard keeps that value away from list.get.
                    int position = getAdapterPosition();
                    if (mListener != null && position >= 0) {
                        mListener.onItemClick(jobResponsibilitiesList.get(position), position);
                    }
                }
            });

        }
    }


    public AdapterJobResponsibilities(Context context, List<ModelJobResponsibilities> jobResponsibilitiesList) {
        this.mContext = context;
        this.jobResponsibilitiesList = jobResponsibilitiesList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_job_responsibilities, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ModelJobResponsibilities jr = jobResponsibilitiesList.get(position);

        holder.jobResponsibility.setText(jr.getJobDescription());
        holder.jobResponsibilityDetails.setText(jr.getAdditionalDescription());
        holder.updatedBy.setText(jr.getUser());
        // The input pattern comes first and the display pattern second; the input's time of day
        // has no field in the display pattern, so only the date part can appear.
        String date = CommonFunctions.getDateFromDiffFormat(jr.getModifiedDate(),
                "yyyy-MM-dd HH:mm:ss",
                "MMM dd, yyyy");

        holder.updatedDate.setText(date);
    }

    @Override
    public int getItemCount() {
        return jobResponsibilitiesList.size();
    }

    /**
     * Replaces any earlier listener; passing null stops clicks from being forwarded.
     */
    public void setClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Receives the tapped record and its adapter position at the moment of the tap.
     */
    public interface OnItemClickListener {
        void onItemClick(ModelJobResponsibilities data, int position);
    }
}
