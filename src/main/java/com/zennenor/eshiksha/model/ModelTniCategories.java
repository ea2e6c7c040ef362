/*
 * Holds one string that the constructor sets and the getter returns unchanged; Gson writes it as
 * "categoryType" in a request and reads it from the same key in a response.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * A training-needs category. The lists start with an entry built from "0", which stands for all
 * categories; the same object goes as the body of the course-details requests.
 */
public class ModelTniCategories {

    @SerializedName("categoryType")
    private String categoryType;

    public ModelTniCategories(String categoryType) {
        this.categoryType = categoryType;
    }

    public String getCategoryType() {
        return categoryType;
    }
}
