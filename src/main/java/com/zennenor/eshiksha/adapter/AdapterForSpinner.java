/*
 * Feeds a fixed String array to an AdapterView such as a Spinner, showing each entry in a
 * spinner_text row. BaseAdapter's default drop-down view calls getView, so the open list uses the
 * same layout.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.zennenor.eshiksha.R;

public class AdapterForSpinner extends BaseAdapter {
    private LayoutInflater inflter;
    private String[] value;
    private Context mContext;


    // Constructor
    public AdapterForSpinner(Context applicationContext, String[] value) {
        this.value = value;
        this.mContext = applicationContext;
        inflter = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return value.length;
    }

    @Override
    public Object getItem(int i) {
        return value[i];
    }

    @Override
    public long getItemId(int i) {
        // Ids are the array indexes, so the id for "b" in {"a","b"} is 1.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // attachToRoot is false, so the row gets layout params from the parent but is not added to
        // it here.
        View itemView = (inflter.inflate(R.layout.spinner_text, viewGroup, false));
        AppCompatTextView label = (AppCompatTextView) itemView.findViewById(R.id.text1);
        label.setText(value[i]);

        return itemView;
    }
}
