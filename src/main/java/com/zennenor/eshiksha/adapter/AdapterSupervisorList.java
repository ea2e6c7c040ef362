/*
 * Shows supervisor requests in a RecyclerView, one ModelTniSupervisor per row with its user name
 * and request date. The adapter reads straight from the list passed to its constructor, so the
 * caller keeps that list and must notify the adapter after changing it. Clicks are taken only from
 * each row's action button. The holder passes the tapped model and its current adapter position to
 * the listener given to setClickListener, and a click does nothing until a listener is set.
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
import com.zennenor.eshiksha.model.ModelTniSupervisor;

import java.util.List;

public class AdapterSupervisorList extends RecyclerView.Adapter<AdapterSupervisorList.MyViewHolder> {

    private Context mContext;
    private List<ModelTniSupervisor> modelTniEnrollmentList;

    private OnItemClickListener mListener = null;

    /**
     * Binds the views of the tna_supervisor_item layout. The button listener is attached once per
     * holder and reads the position only when tapped, so a recycled holder reports the row it
     * shows now.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView userName, request_date;
        AppCompatButton buttonaction;

        public MyViewHolder(View view) {
            super(view);
            userName = view.findViewById(R.id.userName);
            request_date = view.findViewById(R.id.request_date);
            buttonaction = view.findViewById(R.id.buttonaction);
            buttonaction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // getAdapterPosition returns a negative value while the row is being removed
                    // or is not yet laid out. Such clicks are dropped instead of being used as a
                    // list index.
                    if (mListener != null && position >= 0) {
                        mListener.onItemClick(modelTniEnrollmentList.get(position), position);
                    }
                }
            });
        }
    }

    /**
     * Binding only sets the two texts. Click handling stays in the holder, so nothing needs to be
     * rewired when a view is recycled.
     */
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

            ModelTniSupervisor modelTniSupervisor = modelTniEnrollmentList.get(position);

            holder.userName.setText(modelTniSupervisor.getUserName());
            holder.request_date.setText(modelTniSupervisor.getRequestDate());
    }

    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tna_supervisor_item, parent, false);

        return new MyViewHolder(v);
    }

    public AdapterSupervisorList(Context mContext, List<ModelTniSupervisor> modelTniEnrollmentList) {
        this.mContext = mContext;
        this.modelTniEnrollmentList = modelTniEnrollmentList;
    }

    @Override
    public int getItemCount() {
            return modelTniEnrollmentList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(ModelTniSupervisor data, int position);
    }

    public void setClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
