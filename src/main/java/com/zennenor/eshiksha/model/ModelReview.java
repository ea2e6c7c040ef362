package com.zennenor.eshiksha.model;

import e6.c_2;

/**
 * T is never used. The primitive boolean reads false when "isAssessmentReview" is missing.
 */
public class ModelReview<T> {
    @c_2("isAssessmentReview")
    private boolean isAssessmentReview;

    public boolean isAssessmentReview() {
        return isAssessmentReview;
    }

    public void setAssessmentReview(boolean assessmentReview) {
        isAssessmentReview = assessmentReview;
    }
}
