/*
 * Holds an evaluation submission result from JSON: a status text, marks obtained, total marks and
 * a result text. It reads the same keys as ModelPostAssessmentResponse, and its accessors only
 * read and replace fields.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelPostEvalResponse {
    @SerializedName("postAssessmentStatus")
    private String postAssessmentStatus;
    /**
     * Stored as float so fractional marks survive, while totalMarks is an int. Missing keys leave
     * 0.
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
