/*
 * Wraps a single JSON boolean, isAssessmentReview, for Gson. The unused type parameter T changes
 * nothing, and an absent key reads as false.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelReview<T> {
    @SerializedName("isAssessmentReview")
    private boolean isAssessmentReview;

    public boolean isAssessmentReview() {
        return isAssessmentReview;
    }

    public void setAssessmentReview(boolean assessmentReview) {
        isAssessmentReview = assessmentReview;
    }
}
