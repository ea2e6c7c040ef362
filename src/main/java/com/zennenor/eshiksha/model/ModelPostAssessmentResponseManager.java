/*
 * Holds a post-assessment result from JSON with the status and marks plus an inserted record id
 * and a percentage. The accessors only read and replace fields.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelPostAssessmentResponseManager<T> {
    @SerializedName("postAssessmentStatus")
    private String postAssessmentStatus;
    /**
     * Read from the "insertedID" key; it stays 0 if the key is absent.
     */
    @SerializedName("insertedID")
    private int insertedID;
    @SerializedName("marksObtained")
    private float marksObtained;
    /**
     * Stored as received and never derived here from marksObtained and totalMarks, so the three
     * values are not checked against each other.
     */
    @SerializedName("percentage")
    private float percentage;
    @SerializedName("totalMarks")
    private int totalMarks;
    @SerializedName("assessmentResult")
    private String assessmentResult;

    public String getAssessmentResult() {
        return assessmentResult;
    }

    public int getInsertedID() {
        return insertedID;
    }

    public float getMarksObtained() {
        return marksObtained;
    }

    public float getPercentage() {
        return percentage;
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

    public void setInsertedID(int insertedID) {
        this.insertedID = insertedID;
    }

    public void setMarksObtained(float marksObtained) {
        this.marksObtained = marksObtained;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }

    public void setPostAssessmentStatus(String postAssessmentStatus) {
        this.postAssessmentStatus = postAssessmentStatus;
    }

    public void setTotalMarks(int totalMarks) {
        this.totalMarks = totalMarks;
    }
}
