package com.zennenor.eshiksha.model;

import e6.c_2;

/**
 * Boxed Integers let an absent id stay null instead of reading as 0; unboxing a null value into an
 * int throws.
 */
public class ModelILTInfo {

    @c_2("courseId")
    private Integer courseId;

    @c_2("moduleId")
    private Integer moduleId;

    @c_2("scheduleID")
    private Integer scheduleID;

    @c_2("userId")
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
