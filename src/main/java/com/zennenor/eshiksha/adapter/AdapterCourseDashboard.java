/*
 * Shows dashboard course cards in a RecyclerView. Each row holds two cards and shows one: a course
 * card with title and thumbnail, or a see-all card for items flagged by isMoreLayout. Both cards
 * report taps through the same listener call with the item, its position and the holder's
 * thumbnail view, so the receiver tells them apart by the item's flag. Thumbnails load through
 * Glide, with the default course image used as both placeholder and error image.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelCourseDetails;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

public class AdapterCourseDashboard extends RecyclerView.Adapter<AdapterCourseDashboard.MyViewHolder> {

    private Context mContext;
    private List<ModelCourseDetails> courseDetailsList;
    private OnItemClickListener mListener = null;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView thumbnail;
/**
 * Both cards are present in every item_course row; onBindViewHolder switches their visibility
 * rather than using separate view types.
 */
CardView cardContent,cardSeeall;
        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.textTitle);
            thumbnail = view.findViewById(R.id.courseImage);
            cardContent = view.findViewById(R.id.cardContent);
            cardSeeall = view.findViewById(R.id.cardSeeAll);
            cardContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A holder without a settled position reports -1, and the check skips it. The
                    // thumbnail passed is this holder's image view, even for a see-all tap, when
                    // the course card holding that view is hidden.
                    int position = getAdapterPosition();
                    if (mListener != null && position >= 0) {
                        mListener.onItemClick(courseDetailsList.get(position), position,thumbnail);
                    }
                }
            });  cardSeeall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (mListener != null && position >= 0) {
                        mListener.onItemClick(courseDetailsList.get(position), position,thumbnail);
                    }
                }
            });
        }
    }


    public AdapterCourseDashboard(Context mContext, List<ModelCourseDetails> courseDetailsList) {
        this.mContext = mContext;
        this.courseDetailsList = courseDetailsList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_course, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        ModelCourseDetails modelCourseDetails = courseDetailsList.get(position);
        // Visibility is set for both cards in each branch because holders are reused; setting only
        // one could leave a recycled row showing both cards or the wrong one.
        if (modelCourseDetails.isMoreLayout()){
            holder.cardContent.setVisibility(View.GONE);
            holder.cardSeeall.setVisibility(View.VISIBLE);
        }else {
            holder.cardContent.setVisibility(View.VISIBLE);
            holder.cardSeeall.setVisibility(View.GONE);
            // Title and thumbnail are set only for course items. A see-all row keeps whatever its
            // hidden course card last showed.
            holder.title.setText(modelCourseDetails.getTitle());
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.default_course_image)
                    .placeholder(R.mipmap.default_course_image);

            // When the path is null or empty any pending load is cleared and the default image is
            // shown, so a recycled holder does not keep the previous thumbnail.
            if (modelCourseDetails.getThumbnailPath() != null && modelCourseDetails.getThumbnailPath().length() > 0) {
                Glide.with(mContext)
                        .load(modelCourseDetails.getThumbnailPath())
                        .apply(options)
                        .into(holder.thumbnail);
            } else {
                Glide.with(mContext).clear(holder.thumbnail);
                holder.thumbnail.setImageResource(R.mipmap.default_course_image);
            }
        }
    }

    @Override
    public int getItemCount() {
        return courseDetailsList.size();
    }

    /**
     * Only one listener is held: a later call replaces it, and passing null stops click forwarding
     * from both cards.
     */
    public void setClickListener(OnItemClickListener itemClickListener) {
        mListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ModelCourseDetails item, int position,View v);
    }
}
