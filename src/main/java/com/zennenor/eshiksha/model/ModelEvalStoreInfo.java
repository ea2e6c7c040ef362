/*
 * Maps a store's name and id from JSON; the id key is stored as locationId and can only be read
 * after parsing.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelEvalStoreInfo {

    @SerializedName("name")
    private String name;
    @SerializedName("id")
    private int locationId;

    public int getLocationId() {
        return locationId;
    }

    public String getName() {
        return name;
    }

}
