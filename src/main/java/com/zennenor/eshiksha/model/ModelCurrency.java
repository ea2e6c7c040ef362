/*
 * Only name is mapped; Gson ignores any other keys in each asset entry.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * A currency entry of the bundled currencies.json asset.
 */
public class ModelCurrency {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
