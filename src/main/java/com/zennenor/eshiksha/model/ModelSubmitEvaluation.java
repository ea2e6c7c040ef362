package com.zennenor.eshiksha.model;

import e6.c_2;

import java.util.List;

/**
 * Request body for submitting an evaluation. Each field is written under the key given in its c_2
 * annotation, so renaming a Java field leaves the wire format unchanged, while editing an
 * annotation string changes it.
 */
public class ModelSubmitEvaluation {

    @c_2("branchId")
    private int branchId;

    @c_2("managementId")
    private int managementId;

    @c_2("supervisorId")
    private String supervisorId;

    /**
     * The key starts with a capital letter, unlike its neighbours, so it must be kept exactly as
     * written.
     */
    @c_2("EvaluationDate")
    private String evaluationDate;

    /**
     * The key keeps the mixed case "restaurantmanagerID" and must match it exactly.
     */
    @c_2("restaurantmanagerID")
    private int restaurantmanagerID;

    /**
     * Stored separately from obtainedMarks and totalMarks and never computed from them here, so
     * callers must keep the three consistent.
     */
    @c_2("obtainedPercentage")
    private double obtainedPercentage;

    @c_2("auditType")
    private String auditType;

    @c_2("countOfExtremeViolation")
    private int countOfExtremeViolation;

    @c_2("evaluationType")
    private String evaluationType;

    @c_2("noOfAttempts")
    private int noOfAttempts;

    @c_2("obtainedMarks")
    private double obtainedMarks;

    @c_2("starRating")
    private int starRating;

    @c_2("totalMarks")
    private int totalMarks;

    /**
     * Boxed Integer, so it can stay null when no user is set, unlike the other int ids, which
     * default to 0.
     */
    @c_2("userId")
    private Integer userId;

    /**
     * The Java name differs from the key "aPIPostQuestionDetails". Starts as null, not as an empty
     * list, so it stays null until a list is set.
     */
    @c_2("aPIPostQuestionDetails")
    private List<ModelSubmitEvaluationOption> evaluationOptionList = null;

    @c_2("transactionId")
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

    public List<ModelSubmitEvaluationOption> getEvaluationOptionList() {
        return evaluationOptionList;
    }

    public String getTransactionId() {
        return transactionId;
    }

}
