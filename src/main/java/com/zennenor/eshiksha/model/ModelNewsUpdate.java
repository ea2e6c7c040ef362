/*
 * Gson fills the five private fields from the keys named in their annotations, and the getters
 * only read them back; with no setters or constructor arguments, an item is populated by parsing
 * and is not changed afterwards.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * A news item. imagePath and videoPath are relative content paths and are null when the item has
 * no such media; source is a link, or empty or "null" when there is none.
 */
public class ModelNewsUpdate {

    @SerializedName("headline")
    private String headline;
    @SerializedName("detailDescription")
    private String detailDescription;
    @SerializedName("source")
    private String source;
    /**
     * A key missing from the JSON leaves the field null, just like an explicit null, so both cases
     * mean there is no image; the same applies to videoPath.
     */
    @SerializedName("imagePath")
    private String imagePath;
    @SerializedName("videoPath")
    private String videoPath;

    public String getHeadline() {
        return headline;
    }

    public String getDetailDescription() {
        return detailDescription;
    }

    public String getSource() {
        return source;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
