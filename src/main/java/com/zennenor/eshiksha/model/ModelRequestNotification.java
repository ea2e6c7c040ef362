/*
 * Request body carrying a single string, written by Gson under the key observe.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelRequestNotification {
    @SerializedName("observe")
    private String observe;

    public String getObserve() {
        return observe;
    }

    public void setObserve(String observe) {
        this.observe = observe;
    }
}
