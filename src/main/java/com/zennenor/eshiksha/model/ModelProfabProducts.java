/*
 * Gson fills it from JSON, and Java serialisation carries it through a Bundle, so every field type
 * must itself be serialisable, which ints and strings are.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A ProFab product. Serializable because the product screens pass it (and lists of it) in a
 * Bundle under "productDetails"; productId is public because they also read the field directly.
 * The description is HTML.
 */
public class ModelProfabProducts implements Serializable {

    /**
     * Because the field is public, code can change the id without a setter, and getProductId then
     * returns the changed value, since both read the same field.
     */
    @SerializedName("productId")
    public int productId;
    @SerializedName("productName")
    private String productName;
    @SerializedName("productDescription")
    private String productDescription;
    @SerializedName("thumbnail")
    private String thumbnail;

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
