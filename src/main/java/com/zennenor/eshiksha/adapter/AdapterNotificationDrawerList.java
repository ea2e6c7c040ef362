/*
 * Backs a list or spinner with a fixed array of strings, showing each one in the text1 view of the
 * spinner_text layout; an item's position doubles as its id.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.zennenor.eshiksha.R;

public class AdapterNotificationDrawerList extends BaseAdapter {
    private String[] value;
    private Context mContext;
    private LayoutInflater inflater;

    public AdapterNotificationDrawerList(Context mContext, String[] value){
        this.value = value;
        this.mContext = mContext;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return value.length;
    }

    @Override
    public Object getItem(int position) {
        return value[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the passed-in recycled view is not reused, so
        // each returned row is a fresh instance.
        view = inflater.inflate(R.layout.spinner_text,viewGroup,false);
        AppCompatTextView mText = view.findViewById(R.id.text1);
        mText.setText(value[position]);
        return view;
    }
}
