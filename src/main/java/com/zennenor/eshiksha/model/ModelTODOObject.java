/*
 * Read-only to-do item filled by Gson; scheduleDate and endDate stay raw strings, and no date
 * parsing happens here.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * An item of the user's to-do list. type is "Course" or "Survey"; status is "completed",
 * "inprogress" or null.
 */
public class ModelTODOObject {

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private String type;
    @SerializedName("scheduleDate")
    private String scheduleDate;
    @SerializedName("endDate")
    private String endDate;
    /**
     * status may be null, so comparing on the literal, for example "completed".equals(status),
     * gives false instead of throwing.
     */
    @SerializedName("status")
    private String status;
    /**
     * priority defaults to false when the key is missing, so an item without the flag counts as
     * not prioritised.
     */
    @SerializedName("priority")
    private boolean priority;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStatus() {
        return status;
    }

    public boolean isPriority() {
        return priority;
    }
}
