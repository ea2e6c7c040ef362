/*
 * Groups four ids, for course, module, schedule and user, each mapped by Gson to its JSON key.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelILTInfo {

    /**
     * Boxed Integer fields stay null when a key is absent, so unboxing one into an int throws
     * NullPointerException; check for null first.
     */
    @SerializedName("courseId")
    private Integer courseId;

    @SerializedName("moduleId")
    private Integer moduleId;

    @SerializedName("scheduleID")
    private Integer scheduleID;

    @SerializedName("userId")
    private Integer userId;

    public Integer getCourseId() {
        return courseId;
    }

    public Integer getModuleId() {
        return moduleId;
    }

    public Integer getScheduleID() {
        return scheduleID;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    public void setModuleId(Integer moduleId) {
        this.moduleId = moduleId;
    }

    public void setScheduleID(Integer scheduleID) {
        this.scheduleID = scheduleID;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
