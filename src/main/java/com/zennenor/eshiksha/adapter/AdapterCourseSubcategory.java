/*
 * Binds a list of course subcategory models to RecyclerView rows that show each model's name, and
 * passes row taps to an optional listener along with the tapped model and its adapter position.
 * The list is kept by reference from the constructor, so the caller must notify the adapter after
 * changing it. The click handler reads the listener at tap time, so setClickListener can be called
 * before or after rows exist.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelCourseSubcategory;

import java.util.List;

public class AdapterCourseSubcategory extends RecyclerView.Adapter<AdapterCourseSubcategory.MyViewHolder> {

    private Context mContext;
    private List<ModelCourseSubcategory> courseSubcategoryList;
    /**
     * Stays null until setClickListener is called, and taps do nothing while it is null.
     */
    private AdapterCourseSubcategory.OnItemClickListener mListener = null;

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        ModelCourseSubcategory courseSubcategory = courseSubcategoryList.get(position);
        holder.subcategoryName.setText(courseSubcategory.getName());

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.subcategory_item, parent, false);

        return new MyViewHolder(itemView);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView subcategoryName;
        public MyViewHolder(View view) {
            super(view);
            subcategoryName = (TextView) view.findViewById(R.id.subcategoryName);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns NO_POSITION (-1) for a row that is being removed
                    // or not yet laid out, so the check below skips such taps instead of indexing
                    // the list with -1.
                    int position = getAdapterPosition();
                    if (mListener != null && position >= 0) {
                        mListener.onItemClick(courseSubcategoryList.get(position), position);
                    }

                }
            });
        }
    }


    public AdapterCourseSubcategory(Context mContext, List<ModelCourseSubcategory> courseSubcategoryList) {
        this.mContext = mContext;
        this.courseSubcategoryList = courseSubcategoryList;
    }



    public void setClickListener(AdapterCourseSubcategory.OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(ModelCourseSubcategory modelCourseSubcategory, int position);
    }

    @Override
    public int getItemCount() {
        // Row count is the current size of the shared list, read on every call.
        return courseSubcategoryList.size();
    }
}
