/*
 * Callbacks from the media grid for a tap or long press on a file.
 */
package com.zennenor.eshiksha.create_feed;

public interface MediaClickListener {
    void onItemClick(FileMediaDetails file);

    void onItemLongClick(FileMediaDetails file);
}
