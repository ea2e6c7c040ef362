/*
 * Holds an id, code, name, job role name and course id, all as text, plus two boolean flags, read
 * from the keys named in the annotations.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class MasterTestModel {
    /**
     * Both flags are primitive booleans keyed with their is prefix, so a missing key reads as
     * false; the setters drop the prefix in their names, which does not affect Gson binding.
     */
    @SerializedName("isMasterCourseEnable")
    private boolean isMasterCourseEnable;

    @SerializedName("isApprovedByManager")
    private boolean isApprovedByManager;

    /**
     * id and courseId are separate String keys; as text, a missing value is null, and any numeric
     * use requires parsing.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("code")
    private String code;

    @SerializedName("name")
    private String  name;

    @SerializedName("jobRoleName")
    private String jobRoleName;

    @SerializedName("courseId")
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
