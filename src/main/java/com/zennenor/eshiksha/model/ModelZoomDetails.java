/*
 * Describes a scheduled online meeting: link, name, schedule code, start and end dates and times,
 * and an on/off flag. It can be filled from JSON and is rebuilt from a Parcel through CREATOR.
 * Only getters are public; there are no setters, and the one constructor is protected and takes a
 * Parcel, so outside code reads the values but never sets them. The constructor and writeToParcel
 * must keep the same eleven-field order.
 */
package com.zennenor.eshiksha.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Meeting details for a schedule, filled from JSON and passed as a Parcelable. Some keys are
 * snake_case and others camelCase, exactly as the @SerializedName annotations give them.
 */
public class ModelZoomDetails implements Parcelable {
    /**
     * Reads follow writeToParcel exactly: three Strings, an int, six Strings, then a byte. Moving
     * any line shifts all later values.
     */
    protected ModelZoomDetails(Parcel in) {
        zoomLink = in.readString();
        // This is a String, not a boolean, so callers compare its text rather than test it
        // directly.
        isZoomCreated = in.readString();
        zoomName = in.readString();
        id = in.readInt();
        scheduleCode = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        endDate = in.readString();
        startDate = in.readString();
        scheduleTime = in.readString();
        // Parcel has no boolean read here, so the flag travels as a byte: 1 for true and 0 for
        // false, and any nonzero byte reads back as true.
        enableSchedule = in.readByte() != 0;
    }

    public static final Creator<ModelZoomDetails> CREATOR = new Creator<ModelZoomDetails>() {
        @Override
        public ModelZoomDetails createFromParcel(Parcel in) {
            return new ModelZoomDetails(in);
        }

        @Override
        public ModelZoomDetails[] newArray(int size) {
            return new ModelZoomDetails[size];
        }
    };

    /**
     * Returns the same static instance the platform uses.
     */
    public static Creator<ModelZoomDetails> getCREATOR() {
        return CREATOR;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public String getIsZoomCreated() {
        return isZoomCreated;
    }

    public String getScheduleCode() {
        return scheduleCode;
    }

    public String getScheduleTime() {
        return scheduleTime;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getZoomLink() {
        return zoomLink;
    }

    public String getZoomName() {
        return zoomName;
    }

    public boolean isEnableSchedule() {
        return enableSchedule;
    }

    /**
     * The meeting keys are snake_case while the schedule keys below are camelCase, and each must
     * match the payload exactly.
     */
    @SerializedName("zoom_link")
    private String zoomLink;

    @SerializedName("is_zoom_created")
    private String isZoomCreated;

    @SerializedName("zoom_name")
    private String zoomName;

    @SerializedName("id")
    private int id;

    @SerializedName("scheduleCode")
    private String scheduleCode;

    /**
     * Dates and times are kept as separate Strings; nothing here joins them or parses them.
     */
    @SerializedName("startTime")
    private String startTime;

    @SerializedName("endTime")
    private String endTime;

    @SerializedName("endDate")
    private String endDate;

    @SerializedName("startDate")
    private String startDate;

    @SerializedName("scheduleTime")
    private String scheduleTime;

    /**
     * False unless the payload sets it, or the parcel byte is nonzero.
     */
    @SerializedName("enableSchedule")
    private boolean enableSchedule;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(zoomLink);
        dest.writeString(isZoomCreated);
        dest.writeString(zoomName);
        dest.writeInt(id);
        dest.writeString(scheduleCode);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(endDate);
        dest.writeString(startDate);
        dest.writeString(scheduleTime);
        // Writes 1 or 0 to match the readByte() != 0 test in the constructor.
        dest.writeByte((byte) (enableSchedule ? 1 : 0));
    }
}
