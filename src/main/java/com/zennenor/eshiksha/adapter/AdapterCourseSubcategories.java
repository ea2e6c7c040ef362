/*
 * Lists course subcategories by name in a RecyclerView and sends row taps to a listener, with the
 * tapped subcategory and its adapter position. Each holder built from subcategory_item looks up
 * its name text, progress text and progress bar once, and onBindViewHolder then fills in only the
 * name.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelCourseSubcategory;

import java.util.List;

public class AdapterCourseSubcategories extends RecyclerView.Adapter<AdapterCourseSubcategories.MyViewHolder> {

    private Context mContext;
    private List<ModelCourseSubcategory> courseSubcategoryList;
    private OnItemClickListener mListener = null;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView subcategoryName;
        public AppCompatTextView txtProgress;
        public ProgressBar categoryProgress;

        public MyViewHolder(View view) {
            super(view);
            subcategoryName = view.findViewById(R.id.subcategoryName);
            txtProgress = view.findViewById(R.id.progressText);
            categoryProgress = view.findViewById(R.id.categoryProgress);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time because holders are reused across
                    // positions. A holder without a settled position reports -1, which the check
                    // skips, and a null listener makes taps do nothing.
                    int position = getAdapterPosition();
                    if (mListener != null && position >= 0) {
                        mListener.onItemClick(courseSubcategoryList.get(position), position);
                    }
                }
            });
        }
    }


    public AdapterCourseSubcategories(Context mContext, List<ModelCourseSubcategory> courseSubcategoryList) {
        this.mContext = mContext;
        this.courseSubcategoryList = courseSubcategoryList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.subcategory_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Only the name is bound, so the progress text and bar keep whatever the layout defines.
        ModelCourseSubcategory subcategoryData = courseSubcategoryList.get(position);
        holder.subcategoryName.setText(subcategoryData.getName());
    }

    @Override
    public int getItemCount() {
        return courseSubcategoryList.size();
    }

    /**
     * Only one listener is held: a later call replaces the earlier one, and passing null stops
     * click forwarding.
     */
    public void setClickListener(OnItemClickListener itemClickListener) {
        mListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ModelCourseSubcategory subcategoryData, int position);
    }
}
