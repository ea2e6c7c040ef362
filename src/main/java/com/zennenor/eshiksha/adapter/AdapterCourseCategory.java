/*
 * Binds course categories to rows with a title and an image that Glide loads from the stored image
 * path as it stands, and forwards row taps to a registered listener. Each holder is built once
 * from item_course_category and rebound for many positions. The adapter keeps the list it was
 * handed and reads it on every count, bind and click.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelCourseCategory;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

public class AdapterCourseCategory extends RecyclerView.Adapter<AdapterCourseCategory.MyViewHolder> {

    private Context mContext;
    private List<ModelCourseCategory> courseCategoryList;
    private OnItemClickListener mListener = null;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public AppCompatImageView categoryImage;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.textTitle);
            categoryImage = view.findViewById(R.id.categoryImage);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A holder without a settled position reports -1 (NO_POSITION), and the check
                    // skips it. A null listener also makes taps do nothing.
                    int position = getAdapterPosition();
                    if (mListener != null && position >= 0) {
                        mListener.onItemClick(courseCategoryList.get(position), position);
                    }
                }
            });
        }
    }


    public AdapterCourseCategory(Context mContext, List<ModelCourseCategory> courseCategoryList) {
        this.mContext = mContext;
        this.courseCategoryList = courseCategoryList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_course_category, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        ModelCourseCategory modelcourseCategory = courseCategoryList.get(position);
        holder.title.setText(modelcourseCategory.getName());

        // The default course image is both the placeholder and the error image, so a failed URL
        // looks like a course that has no image.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.default_course_image)
                .placeholder(R.mipmap.default_course_image);

        // When the path is null or empty, no load is started and the default image is shown.
        if (modelcourseCategory.getImagePath()!=null && modelcourseCategory.getImagePath().length() > 0) {
            Glide.with(mContext)
                    .load(modelcourseCategory.getImagePath())
                    .apply(options)
                    .into(holder.categoryImage);
        } else {
            // Clearing first cancels any load still running for this reused ImageView. Such a load
            // could otherwise finish later and replace the default image with another row's
            // picture.
            Glide.with(mContext).clear(holder.categoryImage);
            holder.categoryImage.setImageResource(R.mipmap.default_course_image);
        }
    }

    @Override
    public int getItemCount() {
        return courseCategoryList.size();
    }

    /**
     * Only one listener is held: a later call replaces the earlier one, and passing null stops
     * click forwarding.
     */
    public void setClickListener(AdapterCourseCategory.OnItemClickListener itemClickListener) {
        mListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ModelCourseCategory item, int position);
    }
}
