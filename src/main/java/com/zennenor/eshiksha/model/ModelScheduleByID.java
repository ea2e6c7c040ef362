package com.zennenor.eshiksha.model;

import e6.c_2;

import java.io.Serializable;

/**
 * The field is scheduleId, but the accessors are named getScheduleID and setScheduleID.
 * Serializable, with the same serialVersionUID caveat as ModelSchedule.
 */
public class ModelScheduleByID<T> implements Serializable {
    @c_2("scheduleId")
    private int scheduleId;

    public int getScheduleID() {
        return scheduleId;
    }

    public void setScheduleID(int scheduleID) {
        this.scheduleId = scheduleID;
    }
}
