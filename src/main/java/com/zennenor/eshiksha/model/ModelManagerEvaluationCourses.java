package com.zennenor.eshiksha.model;

import e6.c_2;

import java.io.Serializable;

/**
 * Serializable so a course row can be passed between screens, for example in an Intent extra.
 * Every field type here is itself serializable, so adding a non-serializable field would break
 * that.
 */
public class ModelManagerEvaluationCourses implements Serializable {

    /**
     * assessmentPercentage is kept as a String exactly as received. Callers must parse it before
     * doing any numeric comparison.
     */
    @c_2("assessmentPercentage")
    private String assessmentPercentage;

    @c_2("assessmentResult")
    private String assessmentResult;

    @c_2("assessmentStatus")
    private String assessmentStatus;

    @c_2("attempts")
    private int attempts;

    @c_2("code")
    private String code;

    @c_2("courseId")
    private int courseId;

    @c_2("evaluationToManager")
    private boolean evaluationToManager;

    @c_2("id")
    private int id;

    /**
     * The JSON key is "isApprovedByManager" but the accessors drop the "is" prefix. Any mapping by
     * bean property names would see approvedByManager.
     */
    @c_2("isApprovedByManager")
    private boolean isApprovedByManager;

    @c_2("isMasterCourseEnable")
    private boolean isMasterCourseEnable;

    @c_2("jobRoleName")
    private String jobRoleName;

    @c_2("masterTest")
    private boolean masterTest;

    @c_2("moduleId")
    private int moduleId;

    @c_2("name")
    private String name;

    @c_2("userId")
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
