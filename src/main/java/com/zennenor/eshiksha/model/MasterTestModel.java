package com.zennenor.eshiksha.model;

import e6.c_2;

/**
 * Course entry where id and courseId are strings even though they are named as ids.
 */
public class MasterTestModel {
    /**
     * Both flags default to false when their keys are missing.
     */
    @c_2("isMasterCourseEnable")
    private boolean isMasterCourseEnable;

    @c_2("isApprovedByManager")
    private boolean isApprovedByManager;

    @c_2("id")
    private String id;

    @c_2("code")
    private String code;

    @c_2("name")
    private String  name;

    @c_2("jobRoleName")
    private String jobRoleName;

    @c_2("courseId")
    private String courseId;

    public String getCode() {
        return code;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getId() {
        return id;
    }

    public String getJobRoleName() {
        return jobRoleName;
    }

    public String getName() {
        return name;
    }

    /**
     * The getter drops the "is" prefix from its setter's name, setApprovedByManager, while still
     * reading the isApprovedByManager field.
     */
    public boolean isApprovedByManager() {
        return isApprovedByManager;
    }

    public boolean isMasterCourseEnable() {
        return isMasterCourseEnable;
    }

    public void setApprovedByManager(boolean approvedByManager) {
        isApprovedByManager = approvedByManager;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJobRoleName(String jobRoleName) {
        this.jobRoleName = jobRoleName;
    }

    public void setMasterCourseEnable(boolean masterCourseEnable) {
        isMasterCourseEnable = masterCourseEnable;
    }

    public void setName(String name) {
        this.name = name;
    }
}
