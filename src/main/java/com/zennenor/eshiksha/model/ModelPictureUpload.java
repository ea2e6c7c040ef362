/*
 * Write-only request body: three setters fill it, and Gson serialises it under the annotated keys.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for a new profile picture; base64String is a "data:image/png;base64," URI.
 */
public class ModelPictureUpload {

    @SerializedName("userId")
    private String userId;
    @SerializedName("customerName")
    private String customerName;
    /**
     * The image travels inline as text, so the body is about four thirds of the raw image size
     * plus the URI prefix.
     */
    @SerializedName("base64String")
    private String base64String;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setBase64String(String base64String) {
        this.base64String = base64String;
    }
}
