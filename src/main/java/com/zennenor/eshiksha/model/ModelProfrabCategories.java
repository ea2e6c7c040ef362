/*
 * The constructor lets a caller build entries such as the placeholder by hand; parsed entries take
 * their values from the annotated keys.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * A ProFab product category; the list starts with a placeholder with id -1 (no filter).
 */
public class ModelProfrabCategories {

    @SerializedName("productCategoryId")
    private int productCategoryId;
    @SerializedName("productCategoryName")
    private String productCategoryName;

    /**
     * Any id is accepted, including -1, without checks, so the no-filter meaning depends on
     * callers comparing the id with -1.
     */
    public ModelProfrabCategories(int productCategoryId, String productCategoryName) {
        this.productCategoryId = productCategoryId;
        this.productCategoryName = productCategoryName;
    }

    public int getProductCategoryId() {
        return productCategoryId;
    }

    public String getProductCategoryName() {
        return productCategoryName;
    }
}
