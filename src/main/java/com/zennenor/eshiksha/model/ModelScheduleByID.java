/*
 * Wraps a single scheduleId for Gson and Java serialization. The accessors are spelled
 * getScheduleID and setScheduleID while the key and field are scheduleId, and an absent key leaves
 * 0.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModelScheduleByID<T> implements Serializable {
    @SerializedName("scheduleId")
    private int scheduleId;

    public int getScheduleID() {
        return scheduleId;
    }

    public void setScheduleID(int scheduleID) {
        this.scheduleId = scheduleID;
    }
}
