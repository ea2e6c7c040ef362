/*
 * Write-only body: setID fills the string id that Gson sends under "id".
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for another user's profile.
 */
public class ModelProfileRequest {

    @SerializedName("id")
    private String id;

    public void setID(String id) {
        this.id = id;
    }
}
