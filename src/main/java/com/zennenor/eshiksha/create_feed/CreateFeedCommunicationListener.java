/*
 * Callbacks from the create-feed screen: requests to add images, video or documents, to show the
 * text screen, to close, and to create the post with the chosen files.
 */
package com.zennenor.eshiksha.create_feed;

import java.util.ArrayList;

public interface CreateFeedCommunicationListener {
    void onAddImageClicked();

    void onAddVideoClicked();

    void onAddDocClicked();

    void onShowTextFragmentClicked();

    void onCloseClick();

    void onCreateFeedClick(ArrayList<FileMediaDetails> selectedFileList);
}
