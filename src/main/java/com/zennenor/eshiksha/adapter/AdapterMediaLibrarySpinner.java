/*
 * Supplies album rows to a spinner or similar AdapterView from the caller's ModelMediaLibrary
 * list, showing each album name in an item_media_spinner layout. getView reuses a passed-in row by
 * reading the MyViewHolder stored in its tag, so layout lookups happen only when a new row is
 * inflated.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelMediaLibrary;

import java.util.List;

public class AdapterMediaLibrarySpinner extends BaseAdapter {

    List<ModelMediaLibrary> mediaAlbumList;
    Context context;
    LayoutInflater inflater;

    public AdapterMediaLibrarySpinner(List<ModelMediaLibrary> mediaAlbumList, Context context) {
        this.mediaAlbumList = mediaAlbumList;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mediaAlbumList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as an Integer, not the album, so callers must index mediaAlbumList
        // themselves to get the selected model.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated and tagged with its holder only when none is passed in; a reused
        // view brings its holder back through getTag, and the fresh holder made here is then
        // discarded.
        MyViewHolder myViewHolder = new MyViewHolder();
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_media_spinner, parent, false);
            myViewHolder.mediaAlbumText = (AppCompatTextView) convertView.findViewById(R.id.mediaSpinnerTitle);
            myViewHolder.spinnerCard = convertView.findViewById(R.id.spinnerParent);
            convertView.setTag(myViewHolder);
        } else {
            myViewHolder = (MyViewHolder) convertView.getTag();
        }

        myViewHolder.mediaAlbumText.setText(mediaAlbumList.get(position).getAlbumName());
        return convertView;
    }

    public class MyViewHolder {
        AppCompatTextView mediaAlbumText;
        LinearLayout spinnerCard;
    }
}
