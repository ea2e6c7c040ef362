/*
 * Renders a catalogue of Alison courses, each row showing category, title, an "Alison_" code built
 * from the course id, a formatted release date and a cover image. Binding reads the course at the
 * given position from the list passed to the constructor and fills the holder's views; the image
 * comes from Glide when the course has an image string and from a bundled default otherwise. Each
 * row's enroll button reports its position and course to the listener set with
 * setOnEnrollMeClickListener, looking the course up in the same list at click time.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelAlisonCatelogCourses;
import com.zennenor.eshiksha.utils.CommonFunctions;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

public class AdapterAlisonCatelog extends RecyclerView.Adapter {
    private Context context;
    private List<ModelAlisonCatelogCourses> alisonCatelogCoursesList;

    private OnEnrollMeClickListener clickListener;

    public AdapterAlisonCatelog(Context context, List<ModelAlisonCatelogCourses> alisonCatelogCoursesList) {
        this.context = context;
        this.alisonCatelogCoursesList = alisonCatelogCoursesList;
    }

    public int getItemCount() {
        return this.alisonCatelogCoursesList.size();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_alison_catelog_item, parent, false));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception thrown during binding is caught and dropped, so the steps after the
        // failing one do not run and those views keep what the recycled row last showed.
        try {
            ModelAlisonCatelogCourses modelAlisonCatelogCourses = this.alisonCatelogCoursesList.get(position);
            ((MyViewHolder) holder).categoryName.setText(modelAlisonCatelogCourses.getCategoryname());
            ((MyViewHolder) holder).courseTitle.setText(modelAlisonCatelogCourses.getCoursename());
            ((MyViewHolder) holder).alisonCode.setText("Alison_" + modelAlisonCatelogCourses.getId());
            ((MyViewHolder) holder).releaseDate.setText(CommonFunctions.getAlisonDate(modelAlisonCatelogCourses.getReleaseDate()));
            // The same default image stands in while loading and when the load fails.
            RequestOptions requestOptions = new RequestOptions().error(R.mipmap.default_image_square_ratio).placeholder(R.mipmap.default_image_square_ratio);
            // An empty image string skips Glide and sets the default drawable directly; a null
            // string throws here and is absorbed by the catch.
            if (modelAlisonCatelogCourses.getImage().length() > 0) {
                Glide.with(this.context).load(modelAlisonCatelogCourses.getImage()).apply(requestOptions).into(((MyViewHolder) holder).courseImage);
            } else {
                ((MyViewHolder) holder).courseImage.setImageDrawable(this.context.getDrawable(R.mipmap.default_image_square_ratio));
            }
        } catch (Exception e) {
        }
    }

    public void setOnEnrollMeClickListener(OnEnrollMeClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Looks up the row's views once per inflated layout, so binding only has to set their
     * contents.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView courseImage;
        public AppCompatTextView courseTitle;
        AppCompatButton buttonEnrollMe;
        public AppCompatTextView releaseDate;
        public AppCompatTextView categoryName;
        public AppCompatTextView alisonCode;
        public ProgressBar courseProgress;

        public MyViewHolder(View view) {
            super(view);
            this.categoryName = (AppCompatTextView) view.findViewById(R.id.categoryValue);
            this.courseTitle = (AppCompatTextView) view.findViewById(R.id.courseTitle);
            this.releaseDate = (AppCompatTextView) view.findViewById(R.id.release_date);
            this.alisonCode = (AppCompatTextView) view.findViewById(R.id.alison_course_id);
            this.courseImage = (AppCompatImageView) view.findViewById(R.id.courseImage);
            this.buttonEnrollMe = (AppCompatButton) view.findViewById(R.id.enroll_me);
            this.buttonEnrollMe.setOnClickListener(v -> {
                // A click while the row is detached has no position and is ignored.
                int pos = getAdapterPosition();
                // The position is read when the button is pressed rather than captured during
                // binding, so it reflects moves RecyclerView already knows about.
                if (clickListener != null && pos != RecyclerView.NO_POSITION) {
                    clickListener.onEnrollMeClick(pos, alisonCatelogCoursesList.get(pos));
                }
            });
        }
    }

    public interface OnEnrollMeClickListener {
        void onEnrollMeClick(int position, ModelAlisonCatelogCourses modelAlisonCatelogCourses);
    }
}
