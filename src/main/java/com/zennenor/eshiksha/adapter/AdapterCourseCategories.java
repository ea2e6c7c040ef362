/*
 * Binds course categories to rows that show a name and a thumbnail, and forwards row taps to a
 * listener. onBindViewHolder builds the image URL from the stored path, and the path's form picks
 * the branch: a first segment of assets, an absolute https URL, or a relative path with a ../../..
 * prefix. Glide then loads the result into the row's image view.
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
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.SessionStore;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

import org.apache.commons.lang3.StringUtils;

public class AdapterCourseCategories extends RecyclerView.Adapter<AdapterCourseCategories.MyViewHolder> {

    private Context mContext;
    private List<ModelCourseCategory> courseCategoryList;
    private AdapterCourseCategory.OnItemClickListener mListener = null;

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
                    // A holder without a settled position reports -1, and the check skips it. A
                    // null listener also makes taps do nothing.
                    int position = getAdapterPosition();
                    if (mListener != null && position >= 0) {
                        mListener.onItemClick(courseCategoryList.get(position), position);
                    }
                }
            });
        }
    }


    public AdapterCourseCategories(Context mContext, List<ModelCourseCategory> courseCategoryList) {
        this.mContext = mContext;
        this.courseCategoryList = courseCategoryList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_course_category, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        ModelCourseCategory modelcourseCategory = courseCategoryList.get(position);
        holder.title.setText(modelcourseCategory.getName());
        // The same mipmap is both the placeholder and the error image, so a failed load looks the
        // same as one still pending.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.swayam_placeholder)
                .placeholder(R.mipmap.swayam_placeholder);
        try {
            // The image path may be an asset path, an absolute https URL or a relative path
            if (modelcourseCategory.getImagePath().length()>0) {
                String[] nameSplit = modelcourseCategory.getImagePath().split("/");
                String lastitem = nameSplit[nameSplit.length - 1];
                String imagepathnew = modelcourseCategory.getImagePath().substring(0, modelcourseCategory.getImagePath().length() - lastitem.length());

                // String.matches requires the whole first segment to equal "assets". For
                // "assets/img/cat.png" the segments are ["assets","img","cat.png"], so the full
                // path is appended to IMAGE_BASE_URL; a segment such as "assets2" goes to the
                // other branch.
                if (nameSplit[0].matches("assets")) {

                    String CATEGORY_THUMBNAIL_PATH = ServiceClass.IMAGE_BASE_URL + modelcourseCategory.getImagePath();
                    Glide.with(mContext)
                            .load(CATEGORY_THUMBNAIL_PATH)
                            .apply(options)
                            .into(holder.categoryImage);
                    String debugPath = "https://portal.example/" + modelcourseCategory.getImagePath();
                } else {
                    String[] protocolSplit = modelcourseCategory.getImagePath().split("://");
                    String lastSect = protocolSplit[protocolSplit.length - 1];
                    String protocol = modelcourseCategory.getImagePath().substring(0, modelcourseCategory.getImagePath().length() - lastSect.length());
                    if (protocol.matches("https://")) {
                        String finalImagePath = modelcourseCategory.getImagePath();
                        // With blob storage on, a URL that already contains CONTENT_TRIM_BASE_URL
                        // is kept. Otherwise the first marker found, ":10000/" or "/org-content/",
                        // is replaced by that base everywhere it occurs. A URL with none of these
                        // is loaded as given.
                        if (SessionStore.blobStorageStatus) {
                            if (modelcourseCategory.getImagePath().contains(ServiceClass.CONTENT_TRIM_BASE_URL)) {
                                finalImagePath = modelcourseCategory.getImagePath();
                            } else if (modelcourseCategory.getImagePath().contains(":10000")) {
                                finalImagePath = modelcourseCategory.getImagePath().replaceAll(":10000/", ServiceClass.CONTENT_TRIM_BASE_URL);
                            } else if (modelcourseCategory.getImagePath().contains("/org-content/")) {
                                finalImagePath = modelcourseCategory.getImagePath().replaceAll("/org-content/", ServiceClass.CONTENT_TRIM_BASE_URL);
                            }
                        }

                        Glide.with(mContext)
                                .load(finalImagePath)
                                .apply(options)
                                .into(holder.categoryImage);
                        String debugPath = "" + finalImagePath;
                    } else {
                        // For "../../../uploads/a.png" the split gives ["", "/uploads/a.png"], and
                        // removeEnd drops one trailing slash from IMAGE_BASE_URL so the join has a
                        // single slash. With no such prefix there is one element, so reading index
                        // 1 throws and control goes to the catch block.
                        String[] imgPathSplit = modelcourseCategory.getImagePath().split("../../..");
                        String CATEGORY_THUMBNAIL_PATH = StringUtils.removeEnd(ServiceClass.IMAGE_BASE_URL, "/") + imgPathSplit[1];
                        Glide.with(mContext)
                                .load(CATEGORY_THUMBNAIL_PATH)
                                .apply(options)
                                .into(holder.categoryImage);
                        String debugPath = "https://portal.example" + imgPathSplit[1];

                    }
                }
            } else {
                // A zero-length path builds no URL and sends no Glide request; the placeholder is
                // set directly.
                holder.categoryImage.setImageDrawable(mContext.getDrawable(R.mipmap.swayam_placeholder));
            }
        } catch (Exception ex) {
            ex.getMessage().toString();
        }
    }

    @Override
    public int getItemCount() {
        return courseCategoryList.size();
    }

    /**
     * The field holds a single AdapterCourseCategory listener, so callers pass that type. A later
     * call replaces the earlier listener, and passing null turns click forwarding off.
     */
    public void setClickListener(AdapterCourseCategory.OnItemClickListener itemClickListener) {
        mListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ModelCourseCategory item, int position);
    }
}
