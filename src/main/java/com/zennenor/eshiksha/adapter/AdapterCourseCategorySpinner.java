/*
 * Feeds a spinner one text row per item, in one of three modes fixed by the constructor used. The
 * rows show category names, category values from getCategory when from_external is true, or
 * ModelOrgAcademy titles when built with an ActivityMyCalender. getCount returns the size stored
 * at construction, so items added to or removed from the list later do not change the count.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelCourseCategory;
import com.zennenor.eshiksha.model.ModelOrgAcademy;
import com.zennenor.eshiksha.view.ActivityMyCalender;

import java.util.List;

public class AdapterCourseCategorySpinner extends BaseAdapter {

    private Context mContext;
    private List<ModelCourseCategory> courseCategoryList;
    private LayoutInflater inflater;
    /**
     * iscalender makes getView read the academy list, and from_external only matters when
     * iscalender is false.
     */
    boolean iscalender,from_external = false;
    int size;
    List<ModelOrgAcademy> modelOrgAcademyList;

    public AdapterCourseCategorySpinner(Context mContext,List<ModelCourseCategory> courseCategoryList) {
        this.courseCategoryList = courseCategoryList;
        this.mContext = mContext;
        iscalender = false;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        size =courseCategoryList.size();
    }

    /**
     * In this mode courseCategoryList stays null and every row comes from modelOrgAcademyList.
     */
    public AdapterCourseCategorySpinner(ActivityMyCalender mContext,List<ModelOrgAcademy> modelOrgAcademyList) {
        this.modelOrgAcademyList = modelOrgAcademyList;
        this.mContext = mContext;
        iscalender = true;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        size =modelOrgAcademyList.size();
    }

    public AdapterCourseCategorySpinner(Context mContext,List<ModelCourseCategory> courseCategoryList,boolean from_external) {
        this.courseCategoryList = courseCategoryList;
        this.mContext = mContext;
        iscalender = false;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.from_external = from_external;
        size =courseCategoryList.size();
    }

    @Override
    public int getCount() {
        return size;
    }

    @Override
    public Object getItem(int i) {
        return courseCategoryList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Item ids are the positions themselves, so an id follows the position, not the item, when
        // the list changes.
        return i;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Each call inflates a fresh spinner_text row. Its text1 view is cast to
        // AppCompatTextView, so the view with that id in the layout must be that type.
        View v = inflater.inflate(R.layout.spinner_text, viewGroup, false);
        TextView tv = (AppCompatTextView) v.findViewById(R.id.text1);
        if (iscalender){
            tv.setText(modelOrgAcademyList.get(i).getTitle());
        }else{
            if (from_external){
                tv.setText(courseCategoryList.get(i).getCategory());
            }else{
                tv.setText(courseCategoryList.get(i).getName());
            }
        }
        return v;
    }
}
