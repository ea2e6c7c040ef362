/*
 * Supplies the rows of a course-category spinner from a list of ModelTniCategories. getView builds
 * a spinner_text row for each call and shows the category type, or a localized all-categories
 * label for the special type. Item ids are simply the positions. A click listener can be stored
 * through setClickListener.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelTniCategories;

import java.util.List;

public class AdapterTnaCourseCategorySpinner extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    private List<ModelTniCategories> courseCategoryList;
    private OnItemClickListener mListener = null;

    /**
     * The inflater is fetched once from the context's system service and reused for every row.
     */
    public AdapterTnaCourseCategorySpinner(Context mContext, List<ModelTniCategories> courseCategoryList) {
        this.courseCategoryList = courseCategoryList;
        this.mContext = mContext;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return courseCategoryList.size();
    }

    @Override
    public Object getItem(int position) {
        return courseCategoryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // convertView is not reused, so each call inflates a new view.
        View rootView = inflater.inflate(R.layout.spinner_text, parent, false);

        AppCompatTextView text1 = rootView.findViewById(R.id.text1);
        // matches needs the whole type to equal "0", so values such as "00" or " 0" are shown as
        // they are.
        ModelTniCategories modelTniCourseCategory = courseCategoryList.get(position);
        // Category type "0" stands for all categories
        if (modelTniCourseCategory.getCategoryType().matches("0"))
            text1.setText(mContext.getResources().getString(R.string.all_categories));
        else
            text1.setText(modelTniCourseCategory.getCategoryType());

        return rootView;
    }

    public interface OnItemClickListener {
        void onItemClick(ModelTniCategories modelTniCourseCategory, int position);
    }

    public void setClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

}
