/*
 * Lists enrollment requests, filling five text fields per row (course details, category type,
 * request status, request date and action date) straight from the model's getters with no
 * formatting. Rows have no click handling. The list is held by reference from the constructor, and
 * getItemCount reads its current size.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelTniEnrollment;

import java.util.List;

public class AdapterEnrollmentList extends RecyclerView.Adapter<AdapterEnrollmentList.MyViewHolder> {


    private Context mContext;
    private List<ModelTniEnrollment> modelTniEnrollmentList;


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        ModelTniEnrollment modelTniEnrollment = modelTniEnrollmentList.get(position);
        // Values go to setText exactly as returned, so dates appear in whatever form the model
        // stores them, and a null string is shown by TextView as empty text.
        holder.course_details.setText(modelTniEnrollment.getCourseDetails());
        holder.category_tye.setText(modelTniEnrollment.getCategoryType());
        holder.request_status.setText(modelTniEnrollment.getRequestStatus());
        holder.request_date.setText(modelTniEnrollment.getRequestDate());
        holder.action_date.setText(modelTniEnrollment.getActionDate());

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tna_request_item, parent, false);

        return new MyViewHolder(itemView);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView course_details,category_tye,request_status,request_date,action_date;

        /**
         * Each view is looked up once per holder here, so binding only sets text and avoids
         * repeated findViewById calls while scrolling.
         */
        public MyViewHolder(View view) {
            super(view);

            course_details=(AppCompatTextView) view.findViewById(R.id.course_details);
            category_tye=(AppCompatTextView) view.findViewById(R.id.category_tye);
            request_status=(AppCompatTextView) view.findViewById(R.id.request_status);
            request_date=(AppCompatTextView) view.findViewById(R.id.request_date);
            action_date=(AppCompatTextView) view.findViewById(R.id.action_date);

        }
    }


    public AdapterEnrollmentList(Context mContext, List<ModelTniEnrollment> modelTniEnrollmentList) {
        this.mContext = mContext;
        this.modelTniEnrollmentList = modelTniEnrollmentList;
    }

    @Override
    public int getItemCount() {
        return modelTniEnrollmentList.size();
    }
}
