/*
 * Callback that receives the folder name a user tapped in the folder list.
 */
package com.zennenor.eshiksha.create_feed;

public interface FolderClickListener {
    void onFolderClick(String folder);
}
