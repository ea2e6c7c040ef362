/*
 * Shows to-do entries in a RecyclerView. Each item_todolist row shows the title, type tag,
 * schedule and end dates, a priority label and a status icon. The whole row is clickable and
 * reports the model at the holder's current adapter position to the listener from
 * setClickListener. All data is read straight from the caller's list on each bind, so the caller
 * must notify the adapter after changing that list.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelTODOObject;

import java.util.List;

public class AdapterToDoList extends RecyclerView.Adapter<AdapterToDoList.MyViewHolder> {

    private Context mContext;
    private List<ModelTODOObject> todoObjectList;
    private OnItemClickListener mListener;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView toDoTitle, toDoType, startDate, endDate, priorityStatus;
        AppCompatImageView statusImage;

        public MyViewHolder(View view) {
            super(view);
            toDoTitle = view.findViewById(R.id.todoTitle);
            startDate = view.findViewById(R.id.startDateValue);
            endDate = view.findViewById(R.id.endDateValue);
            toDoType = view.findViewById(R.id.todoTag);
            priorityStatus = view.findViewById(R.id.priorityStatus);
            statusImage = view.findViewById(R.id.statusImage);

            // The click listener is attached once per holder and looks up the position only when
            // tapped, so recycled views stay correct without rewiring in onBindViewHolder.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // A negative position means the row is being removed or is not laid out yet,
                    // so the click is dropped rather than used as a list index.
                    if (mListener != null && position >= 0) {
                        mListener.onItemClick(todoObjectList.get(position), position);
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        ModelTODOObject todoObject = todoObjectList.get(position);

        holder.toDoTitle.setText(todoObject.getTitle());
        holder.toDoType.setText(todoObject.getType());
        holder.startDate.setText(todoObject.getScheduleDate());
        holder.endDate.setText(todoObject.getEndDate());

        // A true priority flag shows the localized "high" string and false shows "low". Both get a
        // leading space before being set.
        if (todoObject.isPriority()) {
            String value = " " + mContext.getResources().getString(R.string.high);
            holder.priorityStatus.setText(value);
        } else {
            String value = " " + mContext.getResources().getString(R.string.low);
            holder.priorityStatus.setText(value);
        }

        // Status is compared without regard to letter case. "completed" gets the check icon,
        // "inprogress" gets the in-progress icon, and any other non-null value gets the plain
        // circle. When the status is null the image is left untouched, so a recycled holder keeps
        // the icon from the row it showed before.
        if (todoObject.getStatus() != null) {
            if (todoObject.getStatus().equalsIgnoreCase("completed")) {
                holder.statusImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.checked_circle));
            } else if (todoObject.getStatus().equalsIgnoreCase("inprogress")) {
                holder.statusImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_todo_inprogress));
            } else {
                holder.statusImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_circle));
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_todolist, parent, false);

        return new MyViewHolder(v);
    }

    /**
     * The list is kept by reference, so the adapter sees the caller's later changes once it is
     * notified.
     */
    public AdapterToDoList(Context mContext, List<ModelTODOObject> todoObjectList) {
        this.mContext = mContext;
        this.todoObjectList = todoObjectList;
    }

    @Override
    public int getItemCount() {
        return todoObjectList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(ModelTODOObject todoObject, int position);
    }

    public void setClickListener(AdapterToDoList.OnItemClickListener listener) {
        mListener = listener;
    }

}
