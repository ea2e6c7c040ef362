/*
 * Collects one evaluation's header values and its per-question answers into a single object.
 * Callers fill it through setters, and a JSON library reads the annotated fields. obtainedMarks
 * and obtainedPercentage are doubles while totalMarks is an int, and nothing in the class derives
 * one value from another. The per-question answers are a list of ModelSubmitEvaluationOption,
 * written under the aPIPostQuestionDetails key.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body for submitting an evaluation. Each field is written under the key given in
 * its @SerializedName annotation, so renaming a Java field leaves the wire format unchanged, while
 * editing an annotation string changes it.
 */
public class ModelSubmitEvaluation {

    @SerializedName("branchId")
    private int branchId;

    @SerializedName("managementId")
    private int managementId;

    @SerializedName("supervisorId")
    private String supervisorId;

    /**
     * The key is EvaluationDate with an uppercase E, unlike the field name; Gson matches keys
     * case-sensitively, so the key cannot be inferred from the field.
     */
    @SerializedName("EvaluationDate")
    private String evaluationDate;

    @SerializedName("restaurantmanagerID")
    private int restaurantmanagerID;

    /**
     * No setter or getter computes this from obtainedMarks and totalMarks; it carries whatever
     * value the caller set, or 0.0 if none was set.
     */
    @SerializedName("obtainedPercentage")
    private double obtainedPercentage;

    @SerializedName("auditType")
    private String auditType;

    @SerializedName("countOfExtremeViolation")
    private int countOfExtremeViolation;

    @SerializedName("evaluationType")
    private String evaluationType;

    @SerializedName("noOfAttempts")
    private int noOfAttempts;

    @SerializedName("obtainedMarks")
    private double obtainedMarks;

    @SerializedName("starRating")
    private int starRating;

    @SerializedName("totalMarks")
    private int totalMarks;

    /**
     * A boxed Integer rather than an int, so it can stay null. With Gson's default settings a null
     * field is left out of the JSON, whereas the int fields above always appear, as 0 when unset.
     */
    @SerializedName("userId")
    private Integer userId;

    /**
     * Starts as null and stays null until setEvaluationOptionList runs. By Gson's default the key
     * is then omitted entirely rather than sent as an empty array.
     */
    @SerializedName("aPIPostQuestionDetails")
    private List<ModelSubmitEvaluationOption> evaluationOptionList = null;

    @SerializedName("transactionId")
    private String transactionId;

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public void setManagementId(int managementId) {
        this.managementId = managementId;
    }

    public void setSupervisorId(String supervisorId) {
        this.supervisorId = supervisorId;
    }

    public void setEvaluationDate(String evaluationDate) {
        this.evaluationDate = evaluationDate;
    }

    public void setRestaurantmanagerID(int restaurantmanagerID) {
        this.restaurantmanagerID = restaurantmanagerID;
    }

    public void setAuditType(String auditType) {
        this.auditType = auditType;
    }

    public void setCountOfExtremeViolation(int countOfExtremeViolation) {
        this.countOfExtremeViolation = countOfExtremeViolation;
    }

    public void setEvaluationType(String evaluationType) {
        this.evaluationType = evaluationType;
    }

    public void setNoOfAttempts(int noOfAttempts) {
        this.noOfAttempts = noOfAttempts;
    }

    public void setObtainedMarks(double obtainedMarks) {
        this.obtainedMarks = obtainedMarks;
    }

    public void setStarRating(int starRating) {
        this.starRating = starRating;
    }

    public void setTotalMarks(int totalMarks) {
        this.totalMarks = totalMarks;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * Keeps the caller's list reference, so options added to that list after this call change what
     * is later serialized.
     */
    public void setEvaluationOptionList(List<ModelSubmitEvaluationOption> evaluationOptionList) {
        this.evaluationOptionList = evaluationOptionList;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setObtainedPercentage(double obtainedPercentage) {
        this.obtainedPercentage = obtainedPercentage;
    }

    public int getBranchId() {
        return branchId;
    }

    public int getManagementId() {
        return managementId;
    }

    public String getSupervisorId() {
        return supervisorId;
    }

    public String getEvaluationDate() {
        return evaluationDate;
    }

    public double getObtainedPercentage() {
        return obtainedPercentage;
    }

    public int getRestaurantmanagerID() {
        return restaurantmanagerID;
    }

    public String getAuditType() {
        return auditType;
    }

    public int getCountOfExtremeViolation() {
        return countOfExtremeViolation;
    }

    public String getEvaluationType() {
        return evaluationType;
    }

    public int getNoOfAttempts() {
        return noOfAttempts;
    }

    public double getObtainedMarks() {
        return obtainedMarks;
    }

    public int getStarRating() {
        return starRating;
    }

    public int getTotalMarks() {
        return totalMarks;
    }

    public Integer getUserId() {
        return userId;
    }

    /**
     * Returns the stored list itself, or null if no list was ever set.
     */
    public List<ModelSubmitEvaluationOption> getEvaluationOptionList() {
        return evaluationOptionList;
    }

    public String getTransactionId() {
        return transactionId;
    }

}
