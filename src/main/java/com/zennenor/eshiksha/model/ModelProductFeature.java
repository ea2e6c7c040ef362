/*
 * Read-only name and description pair filled by Gson, the feature counterpart of the benefit
 * model.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * A feature of a ProFab product. The description is HTML.
 */
public class ModelProductFeature {

    @SerializedName("featureName")
    private String featureName;
    /**
     * If passed to setText as it is, the markup appears as literal tags instead of formatting.
     */
    @SerializedName("featureDescription")
    private String featureDescription;

    public String getFeatureName() {
        return featureName;
    }

    public String getFeatureDescription() {
        return featureDescription;
    }
}
