/*
 * Wraps the single string that Gson reads from the value key, with "No" as its starting value.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelBlobStorageStatus {
    @SerializedName("value")
    private String storageStatus;

    /**
     * Gson uses this no-argument constructor, so if a response lacks the value key, storageStatus
     * keeps "No".
     */
    public ModelBlobStorageStatus() {
        storageStatus = "No";
    }

    public String getStorageStatus() {
        return storageStatus;
    }

    public void setStorageStatus(String storageStatus) {
        this.storageStatus = storageStatus;
    }

}
