/*
 * Binds strings to rows of the item_course_categories layout and passes the tapped string and its
 * adapter position to the listener set through setClickListener. The string list is kept by
 * reference, so row count and text follow whatever the caller puts in it, as long as the adapter
 * is notified. The listener contract may throw, so an exception raised by the listener is caught
 * and printed in the click handler rather than passed out of the tap.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;

import java.util.List;

/**
 * Shows plain strings as course type rows; a stored click listener is called when a row is
 * tapped.
 */
public class AdapterCourseTypes extends RecyclerView.Adapter<AdapterCourseTypes.MyViewHolder> {

    private Context context;
    private List<String> courseTypesList;
    /**
     * Null until setClickListener is called, and a null listener makes taps do nothing.
     */
    private OnItemClickListener mListener = null;

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        String courseTypes = courseTypesList.get(position);

        holder.courseType.setText(courseTypes);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_course_categories, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return courseTypesList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView courseType;
        public MyViewHolder(View view) {
            super(view);
            courseType = (AppCompatTextView) view.findViewById(R.id.courseType);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // NO_POSITION marks a row that is detached or being removed, and skipping it
                    // keeps get() from being called with -1.
                    if (mListener != null && position != RecyclerView.NO_POSITION) {
                        try {
                            mListener.onItemClick(courseTypesList.get(position), position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }


    }

    public AdapterCourseTypes(Context context, List<String> courseTypesList) {
        this.context = context;
        this.courseTypesList = courseTypesList;
    }


    public void setClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        /**
         * Implementations may throw a checked exception, which the adapter catches and prints.
         */
        void onItemClick(String modelAllCourseType, int position) throws Exception;
    }
}
