/*
 * Bottom sheet that lists folders and reports the one picked. The caller must call initValues
 * before the dialog is first shown, because onCreate hands the folder list to the adapter at that
 * point. A tap on a folder calls the caller's listener and then closes the sheet.
 */
package com.zennenor.eshiksha.create_feed;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class BottomPageFolderSelection extends BottomSheetDialog {
    private RecyclerView folderRecyclerView;
    private AdapterFolderSelection adapterFolderSelection;
    /**
     * Starts empty, so the sheet shows no rows if initValues has not run before onCreate.
     */
    private List<String> folderList = new ArrayList<>();
    private Context context;
    private FolderClickListener folderClickListener;


    public BottomPageFolderSelection(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bottom_page_folder_selection);
        initAdapter();
    }

    private void initAdapter() {
        folderRecyclerView = findViewById(R.id.folderList);

        // The adapter captures the current folderList reference. A later call to initValues
        // replaces the field but not the list the adapter shows.
        adapterFolderSelection = new AdapterFolderSelection(context, folderList, new FolderClickListener() {
            @Override
            public void onFolderClick(String folder) {
                // The listener is read from the field at click time, so initValues must have
                // supplied one before any row is tapped.
                folderClickListener.onFolderClick(folder);
                // Dismisses only after the caller's callback has returned.
                dismiss();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        folderRecyclerView.setLayoutManager(layoutManager);
        folderRecyclerView.setAdapter(adapterFolderSelection);
    }

    public void initValues(List<String> folderList, FolderClickListener folderClickListener) {
        this.folderList = folderList;
        this.folderClickListener = folderClickListener;
    }
}
