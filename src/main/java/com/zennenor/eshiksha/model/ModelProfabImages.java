/*
 * One Gson-filled path; because it uses backslashes, joining it unchanged to a URL leaves them in
 * the URL.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * An image of a ProFab product; imagePath is a stored path with backslashes.
 */
public class ModelProfabImages {

    @SerializedName("imagePath")
    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }
}
