/*
 * Gson fills both fields. The int id stays 0 when its key is missing, and categoryName stays null.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * A category of the external (Alison) course catalogue.
 */
public class ModelAlisonCategories {

    @SerializedName("id")
    private int id;
    @SerializedName("categoryName")
    private String categoryName;

    public int getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
