/*
 * Holds, for the whole process, the list of chosen images and a bitmap for each one, keyed by
 * absolute path. isAllConvertedToSquare reports whether every listed image has a stored bitmap.
 * reset drops the instance, so the next getInstance starts empty.
 */
package com.zennenor.eshiksha.create_feed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CreateFeedImageHolder {

    private ArrayList<FileMediaDetails> fileMediaDetailsArrayList;
    /**
     * Storing a second bitmap for the same path replaces the first.
     */
    private Map<String, Bitmap> bitmapHolderMap = new HashMap<>();

    private static CreateFeedImageHolder instance;

    private CreateFeedImageHolder() {
    }

    public static CreateFeedImageHolder getInstance() {
        if (instance == null) {
            instance = new CreateFeedImageHolder();
        }
        return instance;
    }

    public static void reset() {
        if (instance != null) {
            // Clears the fields so any reference still held to the old instance loses its data.
            instance.bitmapHolderMap = null;
            instance.fileMediaDetailsArrayList = null;
            instance = null;
        }
    }


    public void addBitmapHolder(FileMediaDetails fileMediaDetails, Bitmap bitmap) {
        bitmapHolderMap.put(fileMediaDetails.getAbsolutePath(), bitmap);
    }

    public Bitmap getCroppedBitmapForFile(FileMediaDetails fileMediaDetails) {
        if (bitmapHolderMap.containsKey(fileMediaDetails.getAbsolutePath())) {
            return bitmapHolderMap.get(fileMediaDetails.getAbsolutePath());
        }
        return null;
    }

    public ArrayList<FileMediaDetails> getImageList() {
        return instance.fileMediaDetailsArrayList;
    }

    public void setImageList(ArrayList<FileMediaDetails> fileMediaDetailsArrayList) {
        instance.fileMediaDetailsArrayList = fileMediaDetailsArrayList;
    }

    public boolean isAllConvertedToSquare() {
        // setImageList must have been called first. An empty list returns true.
        for (FileMediaDetails fileMediaDetails : fileMediaDetailsArrayList) {
            if (!bitmapHolderMap.containsKey(fileMediaDetails.getAbsolutePath())) {
                return false;
            }
        }
        return true;
    }

}
