/*
 * Holds the JSON result of a post-assessment submission: a status text, marks obtained, total
 * marks and a result text. The accessors only read and replace fields.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelPostAssessmentResponse<T> {
    @SerializedName("postAssessmentStatus")
    private String postAssessmentStatus;
    /**
     * Marks are float so a partial score such as 7.5 out of a totalMarks of 10 fits. A missing key
     * leaves 0.0f, as totalMarks then stays 0.
     */
    @SerializedName("marksObtained")
    private float marksObtained;
    @SerializedName("totalMarks")
    private int totalMarks;
    @SerializedName("assessmentResult")
    private String assessmentResult;

    public String getAssessmentResult() {
        return assessmentResult;
    }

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
