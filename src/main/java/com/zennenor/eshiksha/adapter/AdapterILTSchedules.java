/*
 * Shows a single schedule model as one row: the place, the schedule code, the start and end times
 * joined with " - ", and the postal address. getItemCount is fixed at 1, so exactly one row is
 * bound whatever the model holds. The row's mark-attendance button passes that same model and the
 * row position to the listener set through setClickListener. Taps made before a listener is set
 * are ignored.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelScheduleNewDetails;

public class AdapterILTSchedules extends RecyclerView.Adapter {

    private ModelScheduleNewDetails modelScheduleDetails;
    private Context mContext;

    private OnItemClickListener mListener = null;

    /**
     * The model is held by reference, so changes made to it appear after the adapter is notified
     * and the row is rebound.
     */
    public AdapterILTSchedules(Context mContext, ModelScheduleNewDetails modelScheduleDetails) {
        this.mContext = mContext;
        this.modelScheduleDetails = modelScheduleDetails;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ilt_schedule, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ((MyViewHolder) holder).placeValue.setText(modelScheduleDetails.getPlaceName());
        ((MyViewHolder) holder).scheduleCodeValue.setText(modelScheduleDetails.getScheduleCode());
        ((MyViewHolder) holder).scheduleTimeValue.setText(modelScheduleDetails.getScheduleStartTimeDetails());
        ((MyViewHolder) holder).scheduleTimeValue.append(" - ");
        ((MyViewHolder) holder).scheduleTimeValue.append(modelScheduleDetails.getScheduleEndTimeDetails());
        ((MyViewHolder) holder).scheduleVenueValue.setText(modelScheduleDetails.getPostalAddress());

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView placeValue, scheduleCodeValue, scheduleDateValue, scheduleTimeValue, scheduleVenueValue;
        public AppCompatButton btnMarkAttendance;

        public MyViewHolder(View v) {
            super(v);

            placeValue = v.findViewById(R.id.placeValue);
            scheduleCodeValue = v.findViewById(R.id.scheduleCodeValue);
            scheduleTimeValue = v.findViewById(R.id.scheduleTimeValue);
            scheduleVenueValue = v.findViewById(R.id.scheduleVenueValue);

            btnMarkAttendance = v.findViewById(R.id.btnMarkAttendance);

            btnMarkAttendance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (mListener!=null && position>=0){
                        // The model is passed straight from the field rather than looked up by
                        // position, so position here is always 0 for a bound row.
                        mListener.onItemClick(modelScheduleDetails, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at one row because the adapter wraps a single model, not a list.
        return 1;
    }

    public static interface OnItemClickListener{
        void onItemClick(ModelScheduleNewDetails model, int position);
    }

    public void setClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }
}
