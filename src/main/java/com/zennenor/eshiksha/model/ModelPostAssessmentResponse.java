package com.zennenor.eshiksha.model;

import e6.c_2;

/**
 * marksObtained is a float while totalMarks is an int, so marks like 7.5 of 10 fit. T is unused.
 */
public class ModelPostAssessmentResponse<T> {
    @c_2("postAssessmentStatus")
    private String postAssessmentStatus;
    @c_2("marksObtained")
    private float marksObtained;
    @c_2("totalMarks")
    private int totalMarks;
    @c_2("assessmentResult")
    private String assessmentResult;

    public String getAssessmentResult() {
        return assessmentResult;
    }

    /**
     * Returns 0.0 if the key is absent, which looks the same as a real score of zero.
     */
    public float getMarksObtained() {
        return marksObtained;
    }

    public String getPostAssessmentStatus() {
        return postAssessmentStatus;
    }

    public int getTotalMarks() {
        return totalMarks;
    }

    public void setAssessmentResult(String assessmentResult) {
        this.assessmentResult = assessmentResult;
    }

    public void setMarksObtained(float marksObtained) {
        this.marksObtained = marksObtained;
    }

    public void setPostAssessmentStatus(String postAssessmentStatus) {
        this.postAssessmentStatus = postAssessmentStatus;
    }

    public void setTotalMarks(int totalMarks) {
        this.totalMarks = totalMarks;
    }
}
