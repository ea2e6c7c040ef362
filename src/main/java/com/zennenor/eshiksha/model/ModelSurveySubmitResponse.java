/*
 * Holds a survey result record: its id, a status string, the survey and user ids, audit fields and
 * the per-answer rows in a nested list of ModelSurveyResultDetail.
 */
package com.zennenor.eshiksha.model;

import java.util.List;

/**
 * Unlike the other models here, no field has a @SerializedName key, so any mapping depends on the
 * field names themselves.
 */
public class ModelSurveySubmitResponse<T> {
    private int id;
    /**
     * The status arrives as free text; this class checks it against no set of allowed values.
     */
    private String surveyResultStatus;
    private int surveyId;
    /**
     * A primitive int here, so a missing key reads as 0.
     */
    private int userId;
    private int createdBy;
    private String createdDate;
    private int modifiedBy;
    private String modifiedDate;
    /**
     * With no annotation, Gson's default field naming reads and writes this under the key
     * isDeleted, while the accessors are named isDeleted() and setDeleted.
     */
    private boolean isDeleted;
    /**
     * Under the same default naming, the key is aPISurveyResultDetail, lowercase a included. If
     * the key is absent, the list stays null.
     */
    private List<ModelSurveyResultDetail> aPISurveyResultDetail;

    public int getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public int getId() {
        return id;
    }

    public int getModifiedBy() {
        return modifiedBy;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public int getSurveyId() {
        return surveyId;
    }

    public String getSurveyResultStatus() {
        return surveyResultStatus;
    }

    public int getUserId() {
        return userId;
    }

    public List<ModelSurveyResultDetail> getaPISurveyResultDetail() {
        return aPISurveyResultDetail;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModifiedBy(int modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setSurveyId(int surveyId) {
        this.surveyId = surveyId;
    }

    public void setSurveyResultStatus(String surveyResultStatus) {
        this.surveyResultStatus = surveyResultStatus;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setaPISurveyResultDetail(List<ModelSurveyResultDetail> aPISurveyResultDetail) {
        this.aPISurveyResultDetail = aPISurveyResultDetail;
    }
}
