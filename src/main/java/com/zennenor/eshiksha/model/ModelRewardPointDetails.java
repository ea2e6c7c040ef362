/*
 * Read-only line filled by Gson: a description and an integer point total, which is 0 when the key
 * is missing.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * One line of a user's reward points detail.
 */
public class ModelRewardPointDetails {

    @SerializedName("description")
    private String description;
    @SerializedName("totalPoint")
    private int totalPoint;

    public String getDescription() {
        return description;
    }

    public int getTotalPoint() {
        return totalPoint;
    }
}
