/*
 * Carries a single productId with only a setter, so the value is written here but never read back.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelGetProFabProductAnalytics
{
    @SerializedName("productId")
    private int productId;

    public void setProductId(int productId) {
        this.productId = productId;
    }
}
