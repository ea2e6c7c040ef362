package com.zennenor.eshiksha.model;

import e6.c_2;

/**
 * Manager dashboard row mapped by the c_2 keys; T is unused.
 */
public class ModelManagerDashboard<T> {
    /**
     * The percentage arrives as a String, so numeric comparison needs a parse first, e.g. "75.5"
     * becomes 75.5.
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
     * The getter is isApprovedByManager but the setter is setApprovedByManager, so tools that pair
     * accessors by name may treat them as different properties; the JSON key is fixed by the
     * annotation.
     */
    @c_2("isApprovedByManager")
    private boolean isApprovedByManager;

    /**
     * The same naming split applies: isMasterCourseEnable pairs with setMasterCourseEnable.
     */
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

    @c_2("userName")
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


    public void setApprovedByManager(boolean approvedByManager) {
        isApprovedByManager = approvedByManager;
    }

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
