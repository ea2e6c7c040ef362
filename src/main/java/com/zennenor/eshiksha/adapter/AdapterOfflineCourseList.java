package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.offline.models.CourseInfo;

import java.util.List;

// Adapter class for OfflineCourseList

public class AdapterOfflineCourseList extends RecyclerView.Adapter<AdapterOfflineCourseList.ViewHolder> {

    // course list and context variables
    private List<CourseInfo> courseInfoList;
    Context mContext;
    private ClickListener listener;

    // call back interface of course details fetch
    public interface ClickListener {
        void courseClick(CourseInfo courseInfo);
    }

    // parameterized constructor for courseInfoList and context
    public AdapterOfflineCourseList(Context context, List<CourseInfo> courseInfos) {
        mContext = context;
        courseInfoList = courseInfos;

    }

    /*getCourseType(String) is utility method used to map the classroom, eLearning, assessment,
      blended and webinar course type values to the localized text; other values are returned unchanged*/
    private String getCourseType(String courseType) {
        // applying Switch statement according to lower-cased course Type
        switch (courseType.toLowerCase()) {
            // Checking Course Type equals to Classroom
            case "classroom":
                courseType = mContext.getResources().getString(R.string.classroom);
                break;
            // Checking Course Type equals to eLearning
            case "elearning":
                courseType = mContext.getResources().getString(R.string.elearning);
                break;
            // Checking Course Type equals to assessment or certification
            case "assessment":
            case "certification":
                courseType = mContext.getResources().getString(R.string.assessment);
                break;
            // Checking Course Type equals to BLENDED
            case "blended":
                courseType = mContext.getResources().getString(R.string.blended);
                break;
            // Checking Course Type equals to WEBINAR
            case "webinar":
                courseType = mContext.getResources().getString(R.string.webinar);
                break;
        }
        // return courseType
        return courseType;
    }


    // method used to create view holder
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_offline_course,  parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CourseInfo course = courseInfoList.get(position);
        // setting values to the item views
        holder.codeValue.setText(course.getCourseCode());
        holder.courseTypeValue.setText(getCourseType(course.getCourseType()));
        holder.courseTitle.setText(course.getCourseTitle());
        holder.courseDescription.setText(course.getCourseDescription());

        RequestOptions requestOptions = new RequestOptions();
        requestOptions = requestOptions.placeholder(R.mipmap.default_course_image);
        requestOptions = requestOptions.error(R.mipmap.default_course_image);
        // With a null or empty image no load is made and the default image is shown.
        if (course.getCourseImage() != null && course.getCourseImage().length() > 0) {
            Glide
                    .with(mContext)
                    .load(course.getCourseImage())
                    .apply(requestOptions)
                    .into(holder.courseImage);
        } else {
            Glide.with(mContext).clear(holder.courseImage);
            holder.courseImage.setImageResource(R.mipmap.default_course_image);
        }
    }

    // Inner view holder class
    class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView codeValue, courseTypeValue, courseTitle, courseDescription;
        AppCompatImageView courseImage;
        public ViewHolder(View itemView) {
            super(itemView);
            codeValue = itemView.findViewById(R.id.codeValue);
            courseTypeValue = itemView.findViewById(R.id.courseTypeValue);
            courseTitle = itemView.findViewById(R.id.courseTitle);
            courseDescription = itemView.findViewById(R.id.courseDescription);
            courseImage = itemView.findViewById(R.id.courseImage);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // get selected item postion
                    int position = getAdapterPosition();
                    // check that a listener is set
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        listener.courseClick(courseInfoList.get(position));
                    }
                }
            });
        }


    }

    // @return total number of courseInfoList size
    @Override
    public int getItemCount() {
        return courseInfoList.size();
    }

    public void setOnCourseClickListener(ClickListener listener) {
        this.listener = listener;
    }

}
