/*
 * Binds a SparseArray of content entries to RecyclerView rows: the row count is the array size,
 * and each position reads its entry by index rather than by key. The view holder keeps the two
 * TextViews so that binding does no lookups.
 */
package com.zennenor.eshiksha.profab;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;

/**
 * Renders the product's content rows (Fragment_Content): the content text, and the file that goes
 * with it by its name.
 */
public class AdapterContent extends RecyclerView.Adapter<AdapterContent.MyViewHolder> {
    Context context;
    SparseArray<ModelProductContent> contents;

    public AdapterContent(Context context, SparseArray<ModelProductContent> contents) {
        this.context = context;
        this.contents = contents;
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView contentText;
        public TextView contentFile;

        public MyViewHolder(View view) {
            super(view);
            contentText = view.findViewById(R.id.productContentText);
            contentFile = view.findViewById(R.id.productContentFile);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_product_content, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // valueAt takes an index from 0 to size minus 1, which matches RecyclerView positions even
        // when keys are sparse; for example, keys 3 and 9 become positions 0 and 1, in ascending
        // key order.
        ModelProductContent content = contents.valueAt(position);
        holder.contentText.setText(content.getContents());
        String filePath = content.getFilePath();
        // A null or empty path hides the file line, so a row with no file shows only its text.
        holder.contentFile.setVisibility(filePath == null || filePath.isEmpty() ? View.GONE : View.VISIBLE);
        // Only the part after the last slash is shown, so "docs/a/report.pdf" shows "report.pdf";
        // with no slash, lastIndexOf gives -1 and the whole path is kept.
        holder.contentFile.setText(filePath == null ? "" : filePath.substring(filePath.lastIndexOf('/') + 1));
    }
}
