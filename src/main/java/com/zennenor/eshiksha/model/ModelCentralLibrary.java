/*
 * Read-only Gson model of six string fields. Each is null when its key is missing from the
 * response.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * A book of the central library. bookImage and bookFile are content paths.
 */
public class ModelCentralLibrary {

    @SerializedName("bookName")
    private String bookName;
    @SerializedName("author")
    private String author;
    @SerializedName("language")
    private String language;
    @SerializedName("category")
    private String category;
    /**
     * Like bookFile, a content path rather than a full URL, unlike the banner's imgPath.
     */
    @SerializedName("bookImage")
    private String bookImage;
    @SerializedName("bookFile")
    private String bookFile;

    public String getBookName() {
        return bookName;
    }

    public String getAuthor() {
        return author;
    }

    public String getLanguage() {
        return language;
    }

    public String getCategory() {
        return category;
    }

    public String getBookImage() {
        return bookImage;
    }

    public String getBookFile() {
        return bookFile;
    }
}
