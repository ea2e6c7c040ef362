/*
 * Holds one schedule summary that Gson fills from JSON. Because it is Serializable, the object can
 * also go through Java object serialization. Its fields are all Strings or an int, so nothing
 * extra is needed for that. Two fields take their values from keys with different names, so a
 * field's accessors do not always match the JSON key.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * T is not used anywhere, so every parameterization holds the same data.
 */
public class ModelSchedule<T> implements Serializable {
    @SerializedName("endDate")
    private String endDate;

    /**
     * place and venue come from separate keys. Neither getter falls back to the other when one of
     * them is null.
     */
    @SerializedName("place")
    private String place;

    @SerializedName("scheduleCode")
    private String scheduleCode;

    /**
     * The key endTime lands in scheduleEndTimeDetails, so getScheduleEndTimeDetails() is how
     * callers read the JSON endTime. Renaming the field leaves parsing intact as long as the
     * annotation stays.
     */
    @SerializedName("endTime")
    private String scheduleEndTimeDetails;

    @SerializedName("scheduleID")
    private int scheduleID;

    /**
     * Likewise, the key startTime fills scheduleStartTimeDetails; both times stay unparsed
     * Strings.
     */
    @SerializedName("startTime")
    private String scheduleStartTimeDetails;

    @SerializedName("startDate")
    private String startDate;

    @SerializedName("venue")
    private String venue;

    public String getEndDate() {
        return endDate;
    }

    public String getPlace() {
        return place;
    }

    public String getScheduleCode() {
        return scheduleCode;
    }

    public String getScheduleEndTimeDetails() {
        return scheduleEndTimeDetails;
    }

    public int getScheduleID() {
        return scheduleID;
    }

    public String getScheduleStartTimeDetails() {
        return scheduleStartTimeDetails;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getVenue() {
        return venue;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setScheduleCode(String scheduleCode) {
        this.scheduleCode = scheduleCode;
    }

    public void setScheduleEndTimeDetails(String scheduleEndTimeDetails) {
        this.scheduleEndTimeDetails = scheduleEndTimeDetails;
    }

    public void setScheduleID(int scheduleID) {
        this.scheduleID = scheduleID;
    }

    public void setScheduleStartTimeDetails(String scheduleStartTimeDetails) {
        this.scheduleStartTimeDetails = scheduleStartTimeDetails;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }
}
