/*
 * Collects the figures for one evaluation summary and its list of question-and-answer entries.
 * Callers set every value through setters and read it back unchanged. Percentage and both mark
 * totals are Strings, so any number formatting happens before they are set. No field is computed
 * from another.
 */
package com.zennenor.eshiksha.model;

import java.io.Serializable;
import java.util.List;

/**
 * Carries no @SerializedName keys; it is filled through setters and, being Serializable, can be
 * passed whole between components.
 */
public class ModelEvaluationPreview implements Serializable {
    private String auditType;
    /**
     * countOfExtremeViolation, starRating and supervisorId read 0 until they are set, and callers
     * cannot tell that apart from a real zero.
     */
    private int countOfExtremeViolation;
    private String percentage;
    private String totalMarks;
    private String storeName;
    /**
     * evalDate is plain text that is never parsed, so its format is whatever the caller sets.
     */
    private String evalDate;
    private String marksObtained;
    private int starRating;
    private int supervisorId;
    private String authName;
    /**
     * Stays null until setPreviewQnAList is called. The setter keeps the caller's own list rather
     * than a copy, so later changes to that list show through the getter.
     */
    private List<ModelPreviewQnA> previewQnAList;

    public String getAuditType() {
        return auditType;
    }

    public String getAuthName() {
        return authName;
    }

    public int getCountOfExtremeViolation() {
        return countOfExtremeViolation;
    }

    public String getEvalDate() {
        return evalDate;
    }

    public String getMarksObtained() {
        return marksObtained;
    }

    public String getPercentage() {
        return percentage;
    }

    public List<ModelPreviewQnA> getPreviewQnAList() {
        return previewQnAList;
    }

    public int getStarRating() {
        return starRating;
    }

    public String getStoreName() {
        return storeName;
    }

    public int getSupervisorId() {
        return supervisorId;
    }

    public String getTotalMarks() {
        return totalMarks;
    }

    public void setAuditType(String auditType) {
        this.auditType = auditType;
    }

    public void setAuthName(String authName) {
        this.authName = authName;
    }

    public void setCountOfExtremeViolation(int countOfExtremeViolation) {
        this.countOfExtremeViolation = countOfExtremeViolation;
    }

    public void setEvalDate(String evalDate) {
        this.evalDate = evalDate;
    }

    public void setMarksObtained(String marksObtained) {
        this.marksObtained = marksObtained;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public void setPreviewQnAList(List<ModelPreviewQnA> previewQnAList) {
        this.previewQnAList = previewQnAList;
    }

    public void setStarRating(int starRating) {
        this.starRating = starRating;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setSupervisorId(int supervisorId) {
        this.supervisorId = supervisorId;
    }

    public void setTotalMarks(String totalMarks) {
        this.totalMarks = totalMarks;
    }
}
