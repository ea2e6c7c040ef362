package com.zennenor.eshiksha.model;

import e6.c_2;

/**
 * The annotation value is "socialfile", while the field and its accessors are named socialUrl.
 */
public class ModelSocialMediaContent {

    @c_2("socialfile")
    private String socialUrl;

    public String getSocialUrl() {
        return socialUrl;
    }

    public void setSocialUrl(String socialUrl) {
        this.socialUrl = socialUrl;
    }
}
