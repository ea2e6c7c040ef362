/*
 * Read-only; point stays 0 when its key is missing, and description stays null.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * One reward rule or LCP points entry: what it is for and the points it gives.
 */
public class ModelLCP {

    @SerializedName("description")
    private String description;
    @SerializedName("point")
    private int point;

    public String getDescription() {
        return description;
    }

    public int getPoint() {
        return point;
    }
}
