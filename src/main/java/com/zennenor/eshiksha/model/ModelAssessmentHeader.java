/*
 * Binds an assessment's header from JSON with Gson. It holds titles, question count, mark and
 * percentage settings, attempt counts, duration and SME flags, along with obtained marks and
 * percentage. Each field maps to the key in its @SerializedName, and Gson sets fields directly, so
 * the plain accessors play no part in parsing. Absent numeric keys leave 0 and absent booleans
 * leave false.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelAssessmentHeader<T> {
    @SerializedName("courseTitle")
    private String courseTitle;

    @SerializedName("moduleTitle")
    private String moduleTitle;

    /**
     * The key is spelled "noofQuestion", as shown. Gson matches keys exactly, so a payload key
     * "noOfQuestion" would leave this field 0.
     */
    @SerializedName("noofQuestion")
    private int noOfQuestion;

    @SerializedName("passingMarks")
    private int passingMarks;

    @SerializedName("status")
    private String status;

    @SerializedName("totalMarks")
    private int totalMarks;


    /**
     * The float fields accept any JSON number, so 12.5 stays 12.5. A float holds only about seven
     * significant digits.
     */
    @SerializedName("negativeMarkingPercentage")
    private float negativeMarkingPercentage;

    /**
     * The JSON key keeps the "is" prefix, while the accessors are isNegativeMarking() and
     * setNegativeMarking(). Gson binds through the key and the field, not through these method
     * names.
     */
    @SerializedName("isNegativeMarking")
    private boolean isNegativeMarking;


    /**
     * totalNumberOfAttempts and noOfAttempts come from separate keys and are stored independently;
     * nothing here links the two.
     */
    @SerializedName("totalNumberOfAttempts")
    private int totalNumberOfAttempts;

    @SerializedName("configurationId")
    private int configurationId;

    @SerializedName("isReviewedBySME")
    private boolean isReviewedBySME;

    @SerializedName("durationInMins")
    private int durationInMins;

    @SerializedName("passingPercentage")
    private float passingPercentage;

    @SerializedName("isEvaluationBySME")
    private boolean isEvaluationBySME;

    @SerializedName("noOfAttempts")
    private int noOfAttempts;


    /**
     * obtainedMarks is a float while totalMarks and passingMarks are ints. A fractional score such
     * as 7.5 is kept here, but the same value under an int key would make Gson throw.
     */
    @SerializedName("obtainedMarks")
    private float obtainedMarks;

    @SerializedName("percentage")
    private float percentage;

    public int getConfigurationId() {
        return configurationId;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public int getDurationInMins() {
        return durationInMins;
    }

    public String getModuleTitle() {
        return moduleTitle;
    }

    public float getNegativeMarkingPercentage() {
        return negativeMarkingPercentage;
    }

    public int getNoOfAttempts() {
        return noOfAttempts;
    }

    public int getNoOfQuestion() {
        return noOfQuestion;
    }

    public float getObtainedMarks() {
        return obtainedMarks;
    }

    public int getPassingMarks() {
        return passingMarks;
    }

    public float getPassingPercentage() {
        return passingPercentage;
    }

    public float getPercentage() {
        return percentage;
    }

    public String getStatus() {
        return status;
    }

    public int getTotalMarks() {
        return totalMarks;
    }

    public int getTotalNumberOfAttempts() {
        return totalNumberOfAttempts;
    }

    public boolean isEvaluationBySME() {
        return isEvaluationBySME;
    }

    public boolean isNegativeMarking() {
        return isNegativeMarking;
    }

    public boolean isReviewedBySME() {
        return isReviewedBySME;
    }

    public void setConfigurationId(int configurationId) {
        this.configurationId = configurationId;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public void setDurationInMins(int durationInMins) {
        this.durationInMins = durationInMins;
    }

    /**
     * The bean-style name drops the "is" prefix, but the setter writes the isEvaluationBySME field
     * that Gson fills from the key of the same name.
     */
    public void setEvaluationBySME(boolean evaluationBySME) {
        isEvaluationBySME = evaluationBySME;
    }

    public void setModuleTitle(String moduleTitle) {
        this.moduleTitle = moduleTitle;
    }

    public void setNegativeMarking(boolean negativeMarking) {
        isNegativeMarking = negativeMarking;
    }

    public void setNegativeMarkingPercentage(float negativeMarkingPercentage) {
        this.negativeMarkingPercentage = negativeMarkingPercentage;
    }

    public void setNoOfAttempts(int noOfAttempts) {
        this.noOfAttempts = noOfAttempts;
    }

    public void setNoOfQuestion(int noOfQuestion) {
        this.noOfQuestion = noOfQuestion;
    }

    public void setObtainedMarks(float obtainedMarks) {
        this.obtainedMarks = obtainedMarks;
    }

    public void setPassingMarks(int passingMarks) {
        this.passingMarks = passingMarks;
    }

    public void setPassingPercentage(float passingPercentage) {
        this.passingPercentage = passingPercentage;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }

    public void setReviewedBySME(boolean reviewedBySME) {
        isReviewedBySME = reviewedBySME;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalMarks(int totalMarks) {
        this.totalMarks = totalMarks;
    }

    public void setTotalNumberOfAttempts(int totalNumberOfAttempts) {
        this.totalNumberOfAttempts = totalNumberOfAttempts;
    }
}
