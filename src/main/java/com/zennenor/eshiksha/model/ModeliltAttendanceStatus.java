/*
 * Holds one attendance status that is read from the JSON key "value" and starts as "No".
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModeliltAttendanceStatus {

    /**
     * The lower-case "a" after "get" breaks the usual bean naming, so tools that derive property
     * names from accessors may not match it.
     */
    public String getattendanceStatus() {
        return attendanceStatus;
    }

    public void setattendanceStatus(String attendanceStatus) {
        this.attendanceStatus = attendanceStatus;
    }

    /**
     * A fresh instance reports "No" until the setter or a payload gives another value.
     */
    @SerializedName("value")
    private String attendanceStatus = "No";
}
