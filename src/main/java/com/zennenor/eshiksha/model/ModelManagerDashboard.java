/*
 * Gson fills the private fields straight from the annotated keys without calling setters, and app
 * code reads or overrides them through plain accessors. A key missing from the JSON leaves an int
 * at 0, a boolean at false and a String at null, so 0 and false cannot be told apart from an
 * absent key.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * Manager dashboard row mapped by the @SerializedName keys; T is unused.
 */
public class ModelManagerDashboard<T> {
    /**
     * A String, so a numeric JSON value such as 75.5 is kept as the text "75.5" and needs parsing
     * before any calculation.
     */
    @SerializedName("assessmentPercentage")
    private String assessmentPercentage;

    @SerializedName("assessmentResult")
    private String assessmentResult;

    @SerializedName("assessmentStatus")
    private String assessmentStatus;

    /**
     * attempts, courseId, moduleId, id and userId are ints; nothing here checks their range.
     */
    @SerializedName("attempts")
    private int attempts;

    @SerializedName("code")
    private String code;

    @SerializedName("courseId")
    private int courseId;

    /**
     * evaluationToManager and masterTest have plain names, so their getters add the "is" prefix
     * instead.
     */
    @SerializedName("evaluationToManager")
    private boolean evaluationToManager;

    @SerializedName("id")
    private int id;

    /**
     * Boolean fields named with an "is" prefix get accessors without a doubled prefix:
     * isApprovedByManager() with setApprovedByManager(), and isMasterCourseEnable() with
     * setMasterCourseEnable(); the JSON keys keep the prefix through the annotations.
     */
    @SerializedName("isApprovedByManager")
    private boolean isApprovedByManager;

    @SerializedName("isMasterCourseEnable")
    private boolean isMasterCourseEnable;

    @SerializedName("jobRoleName")
    private String jobRoleName;

    @SerializedName("masterTest")
    private boolean masterTest;

    @SerializedName("moduleId")
    private int moduleId;

    @SerializedName("name")
    private String name;

    /**
     * userId and userName are set independently; nothing keeps them consistent.
     */
    @SerializedName("userId")
    private int userId;

    @SerializedName("userName")
    private String userName;

    public String getAssessmentPercentage() {
        return assessmentPercentage;
    }

    public String getAssessmentResult() {
        return assessmentResult;
    }

    public String getAssessmentStatus() {
        return assessmentStatus;
    }

    public int getAttempts() {
        return attempts;
    }

    public String getCode() {
        return code;
    }

    public int getCourseId() {
        return courseId;
    }

    public boolean isEvaluationToManager() {
        return evaluationToManager;
    }

    public int getId() {
        return id;
    }

    public boolean isApprovedByManager() {
        return isApprovedByManager;
    }

    public boolean isMasterCourseEnable() {
        return isMasterCourseEnable;
    }

    public String getJobRoleName() {
        return jobRoleName;
    }

    public boolean isMasterTest() {
        return masterTest;
    }

    public int getModuleId() {
        return moduleId;
    }

    public String getName() {
        return name;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }


    /**
     * Assigns without "this." because the parameter name drops the "is" prefix and so does not
     * shadow the field.
     */
    public void setApprovedByManager(boolean approvedByManager) {
        isApprovedByManager = approvedByManager;
    }

    /**
     * Takes the percentage as text, so callers pass a string such as "80" rather than a number.
     */
    public void setAssessmentPercentage(String assessmentPercentage) {
        this.assessmentPercentage = assessmentPercentage;
    }

    public void setAssessmentResult(String assessmentResult) {
        this.assessmentResult = assessmentResult;
    }

    public void setAssessmentStatus(String assessmentStatus) {
        this.assessmentStatus = assessmentStatus;
    }

    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setEvaluationToManager(boolean evaluationToManager) {
        this.evaluationToManager = evaluationToManager;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJobRoleName(String jobRoleName) {
        this.jobRoleName = jobRoleName;
    }

    public void setMasterCourseEnable(boolean masterCourseEnable) {
        isMasterCourseEnable = masterCourseEnable;
    }

    public void setMasterTest(boolean masterTest) {
        this.masterTest = masterTest;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
