/*
 * Holds a single value that Gson reads from the socialfile key and exposes under the name
 * socialUrl.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelSocialMediaContent {

    @SerializedName("socialfile")
    private String socialUrl;

    public String getSocialUrl() {
        return socialUrl;
    }

    public void setSocialUrl(String socialUrl) {
        this.socialUrl = socialUrl;
    }
}
