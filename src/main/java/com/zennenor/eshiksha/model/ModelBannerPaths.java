/*
 * Read-only; Gson fills imgPath, which can be loaded as it is, with no base URL added.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * One dashboard banner image; imgPath is a full URL.
 */
public class ModelBannerPaths {

    @SerializedName("imgPath")
    private String imgPath;

    public String getImgPath() {
        return imgPath;
    }
}
