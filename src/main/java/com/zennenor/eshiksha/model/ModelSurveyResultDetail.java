/*
 * One stored answer within a survey result: the result, question and option it belongs to, a
 * subjective answer string, a section and audit fields, all mapped from annotated JSON keys.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelSurveyResultDetail<T> {
    /**
     * Primitive ints default to 0 when a key is missing, so a 0 here cannot be told apart from an
     * absent id.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("surveyResultId")
    private int surveyResultId;
    /**
     * The key is spelled serveyQuestionId, matching the Java name, while ModelSurveySubmitOption
     * uses the key surveyQuestionId, so the two classes use different keys for the question id.
     */
    @SerializedName("serveyQuestionId")
    private int serveyQuestionId;
    /**
     * Holds one option id as an int, whereas ModelSurveySubmitOption sends surveyOptionId as a
     * list.
     */
    @SerializedName("serveyOptionId")
    private int serveyOptionId;
    @SerializedName("subjectiveAnswer")
    private String subjectiveAnswer;
    @SerializedName("createdBy")
    private int createdBy ;
    @SerializedName("modifiedBy")
    private int modifiedBy;
    /**
     * Dates stay as the received strings; no parsing happens here.
     */
    @SerializedName("createdDate")
    private String createdDate ;
    @SerializedName("modifiedDate")
    private String modifiedDate ;
    /**
     * A primitive boolean, so an absent key leaves it false. It is read through isDeleted() and
     * changed through setDeleted.
     */
    @SerializedName("isDeleted")
    private boolean isDeleted ;
    @SerializedName("section")
    private String section ;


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

    public String getSection() {
        return section;
    }

    public int getServeyOptionId() {
        return serveyOptionId;
    }

    public int getServeyQuestionId() {
        return serveyQuestionId;
    }

    public String getSubjectiveAnswer() {
        return subjectiveAnswer;
    }

    public int getSurveyResultId() {
        return surveyResultId;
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

    public void setSection(String section) {
        this.section = section;
    }

    public void setServeyOptionId(int serveyOptionId) {
        this.serveyOptionId = serveyOptionId;
    }

    public void setServeyQuestionId(int serveyQuestionId) {
        this.serveyQuestionId = serveyQuestionId;
    }

    public void setSubjectiveAnswer(String subjectiveAnswer) {
        this.subjectiveAnswer = subjectiveAnswer;
    }

    public void setSurveyResultId(int surveyResultId) {
        this.surveyResultId = surveyResultId;
    }

}
