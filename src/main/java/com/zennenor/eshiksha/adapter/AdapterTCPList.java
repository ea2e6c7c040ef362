/*
 * Displays ModelTCPList entries in a RecyclerView, filling six text fields in each item_tcp_list
 * row: source, points, date, duration, course title and schedule code. Rows have no click
 * handling. The adapter also holds a loading flag, cleared by setLoaded, and a load-more listener
 * stored through setOnLoadMoreListener.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelTCPList;

import java.util.List;

public class AdapterTCPList extends RecyclerView.Adapter<AdapterTCPList.MyViewHolder> {

    private Context mContext;
    private List<ModelTCPList> modelTCPLists;
    private boolean loading;
    private OnLoadMoreListener onLoadMoreListener;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView sourceValue, PointsValue, dateValue, durationValue,courseValue,scheduleValue;

        public MyViewHolder(View view) {
            super(view);

            sourceValue = view.findViewById(R.id.sourceValue);
            PointsValue = view.findViewById(R.id.PointsValue);
            dateValue = view.findViewById(R.id.dateValue);
            durationValue = view.findViewById(R.id.durationValue);
            courseValue = view.findViewById(R.id.courseValue);
            scheduleValue = view.findViewById(R.id.scheduleValue);
        }
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

            ModelTCPList modelTCPList = modelTCPLists.get(position);

            // Each string field falls back to " - " when the model returns null, so a missing
            // value shows a dash instead of an empty cell.
            holder.sourceValue.setText(modelTCPList.getSource() != null ? modelTCPList.getSource() : " - ");
            // Points are turned into text with String.valueOf before being shown.
            holder.PointsValue.setText(String.valueOf(modelTCPList.getPoints()) != null ? String.valueOf(modelTCPList.getPoints()) : " - ");
            holder.dateValue.setText(modelTCPList.getDate() != null ? modelTCPList.getDate() : " - ");
            holder.durationValue.setText(modelTCPList.getDuration() != null ? modelTCPList.getDuration() : " - ");
            holder.courseValue.setText(modelTCPList.getTitle() != null ? modelTCPList.getTitle() : " - ");
            holder.scheduleValue.setText(modelTCPList.getScheduleCode() != null ? modelTCPList.getScheduleCode() : " - ");
    }

    public AdapterTCPList.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_tcp_list, parent, false);

            return new MyViewHolder(v);
    }

    /**
     * The list is kept by reference. Items the caller adds to it appear only after the adapter is
     * notified.
     */
    public AdapterTCPList(Context mContext, List<ModelTCPList> modelTCPLists) {
        this.mContext = mContext;
        this.modelTCPLists = modelTCPLists;

    }

    @Override
    public int getItemCount() {
        return modelTCPLists.size();

    }


    public void setLoaded() {
        loading = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }
}
