/*
 * Lists folder names as rows in a RecyclerView. Each row binds its name and a shared
 * FolderClickListener, and its layout routes clicks to that listener.
 */
package com.zennenor.eshiksha.create_feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.databinding.ItemFolderBinding;

import java.util.ArrayList;
import java.util.List;

public class AdapterFolderSelection extends RecyclerView.Adapter {

    /**
     * The constructor replaces this empty list with the caller's list reference.
     */
    private List<String> folderList = new ArrayList<>();
    private Context context;

    private final FolderClickListener folderClickListener;

    @Override
    public FolderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemFolderBinding itemFolderBinding = ItemFolderBinding.inflate(LayoutInflater.from(context), parent, false);
        return new FolderHolder(itemFolderBinding, folderClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Raw adapter bridge: the cast is valid because onCreateViewHolder only returns
        // FolderHolder.
        onBindViewHolder((FolderHolder) holder, position);
    }

    public void onBindViewHolder(FolderHolder holder, int position) {
        holder.loadText(folderList.get(position));
    }

    public AdapterFolderSelection(Context context, List<String> folderList, FolderClickListener folderClickListener) {
        this.context = context;
        this.folderList = folderList;
        this.folderClickListener = folderClickListener;
    }

    @Override
    public int getItemCount() {
        return folderList.size();
    }

    public class FolderHolder extends RecyclerView.ViewHolder {
        private ItemFolderBinding itemFolderBinding;
        private FolderClickListener folderClickListener;

        /**
         * The listener is set once, when the holder is created. Rebinding only swaps the folder
         * name.
         */
        public FolderHolder(ItemFolderBinding itemFolderBinding, FolderClickListener folderClickListener) {
            super(itemFolderBinding.getRoot());
            this.itemFolderBinding = itemFolderBinding;
            itemFolderBinding.setFolderClickListener(folderClickListener);
        }

        public void loadText(String folderName) {
            itemFolderBinding.setFolderName(folderName);
        }
    }
}
