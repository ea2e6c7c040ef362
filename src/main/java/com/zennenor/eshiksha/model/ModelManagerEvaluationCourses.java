/*
 * Gson-mapped row describing one course and its assessment state for a user, with flags for
 * manager evaluation, approval and master-course and master-test settings. Implementing
 * Serializable lets whole instances pass through Java serialization, and every field type here is
 * a String, int or boolean, so no extra handling is needed.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModelManagerEvaluationCourses implements Serializable {

    /**
     * The three assessment fields are Strings, so any numeric parsing or comparison is left to
     * callers; Gson also accepts a JSON number here and stores its text.
     */
    @SerializedName("assessmentPercentage")
    private String assessmentPercentage;

    @SerializedName("assessmentResult")
    private String assessmentResult;

    @SerializedName("assessmentStatus")
    private String assessmentStatus;

    /**
     * Defaults to 0 when the key is missing, which cannot be told apart from a real count of zero
     * attempts.
     */
    @SerializedName("attempts")
    private int attempts;

    @SerializedName("code")
    private String code;

    /**
     * courseId, moduleId, id and userId are distinct ints, each read from its own key; a missing
     * key leaves 0.
     */
    @SerializedName("courseId")
    private int courseId;

    @SerializedName("evaluationToManager")
    private boolean evaluationToManager;

    @SerializedName("id")
    private int id;

    /**
     * The field keeps its is prefix, so Gson uses the key isApprovedByManager, while the setter
     * drops it (setApprovedByManager); renaming the field alone would not change the key, because
     * the annotation fixes it.
     */
    @SerializedName("isApprovedByManager")
    private boolean isApprovedByManager;

    /**
     * Same naming pattern as isApprovedByManager: the key is isMasterCourseEnable and the setter
     * is setMasterCourseEnable.
     */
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
     * userId is an int here, matching ModelManagerEvaluation but not the String user IDs of the
     * team models.
     */
    @SerializedName("userId")
    private int userId;

    public String getAssessmentPercentage() {
        return assessmentPercentage;
    }

    public void setAssessmentPercentage(String assessmentPercentage) {
        this.assessmentPercentage = assessmentPercentage;
    }

    public String getAssessmentResult() {
        return assessmentResult;
    }

    public void setAssessmentResult(String assessmentResult) {
        this.assessmentResult = assessmentResult;
    }

    public String getAssessmentStatus() {
        return assessmentStatus;
    }

    public void setAssessmentStatus(String assessmentStatus) {
        this.assessmentStatus = assessmentStatus;
    }

    public int getAttempts() {
        return attempts;
    }

    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public boolean isEvaluationToManager() {
        return evaluationToManager;
    }

    public void setEvaluationToManager(boolean evaluationToManager) {
        this.evaluationToManager = evaluationToManager;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isApprovedByManager() {
        return isApprovedByManager;
    }

    public void setApprovedByManager(boolean approvedByManager) {
        isApprovedByManager = approvedByManager;
    }

    public boolean isMasterCourseEnable() {
        return isMasterCourseEnable;
    }

    public void setMasterCourseEnable(boolean masterCourseEnable) {
        isMasterCourseEnable = masterCourseEnable;
    }

    public String getJobRoleName() {
        return jobRoleName;
    }

    public void setJobRoleName(String jobRoleName) {
        this.jobRoleName = jobRoleName;
    }

    public boolean isMasterTest() {
        return masterTest;
    }

    public void setMasterTest(boolean masterTest) {
        this.masterTest = masterTest;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
