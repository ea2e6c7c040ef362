/*
 * Carries link, name and schedule details that arrive through Gson and are then passed between
 * Android components as a Parcel. writeToParcel and the Parcel constructor must handle the eleven
 * fields in the same order and with the same types, because a Parcel has no keys; a new field has
 * to be added at the same position in both. There are no setters, so values come only from JSON or
 * from a Parcel.
 */
package com.zennenor.eshiksha.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Parcelable so the object can be passed between Android components; the fields are also
 * JSON-mapped by the @SerializedName keys.
 */
public class ModelMSTeamsDetails implements Parcelable
{
    @SerializedName("teams_link")
    private String teamsLink;

    /**
     * A String, not a boolean, so it is read and written with readString and writeString like the
     * text fields.
     */
    @SerializedName("is_teams_created")
    private String isTeamsCreated;

    @SerializedName("teams_name")
    private String teamsName;

    @SerializedName("id")
    private int id;

    @SerializedName("scheduleCode")
    private String scheduleCode;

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

    @SerializedName("enableSchedule")
    private boolean enableSchedule;


    /**
     * Reads in exactly the writeToParcel order: three strings, one int, six strings, then one
     * byte.
     */
    protected ModelMSTeamsDetails(Parcel in)
    {
        super();
        teamsLink = in.readString();
        isTeamsCreated = in.readString();
        teamsName = in.readString();
        id = in.readInt();
        scheduleCode = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        endDate = in.readString();
        startDate = in.readString();
        scheduleTime = in.readString();
        // The boolean travels as a byte; any non-zero byte reads as true, matching the 1 or 0
        // written in writeToParcel.
        enableSchedule = in.readByte() != 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances, so it
     * must keep that name.
     */
    public static final Creator<ModelMSTeamsDetails> CREATOR = new Creator<ModelMSTeamsDetails>()
    {
        @Override
        public ModelMSTeamsDetails createFromParcel(Parcel in) {
            return new ModelMSTeamsDetails(in);
        }

        @Override
        public ModelMSTeamsDetails[] newArray(int size) {
            // Returns an array of the given size filled with nulls.
            return new ModelMSTeamsDetails[size];
        }
    };

    public String getTeamsLink() {
        return teamsLink;
    }

    public String getIsTeamsCreated() {
        return isTeamsCreated;
    }

    public String getTeamsName() {
        return teamsName;
    }

    public int getId() {
        return id;
    }

    public String getScheduleCode() {
        return scheduleCode;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getScheduleTime() {
        return scheduleTime;
    }

    public boolean isEnableSchedule() {
        return enableSchedule;
    }

    public static Creator<ModelMSTeamsDetails> getCREATOR() {
        return CREATOR;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is ignored.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeString(teamsLink);
        parcel.writeString(isTeamsCreated);
        parcel.writeString(teamsName);
        parcel.writeInt(id);
        parcel.writeString(scheduleCode);
        parcel.writeString(startTime);
        parcel.writeString(endTime);
        parcel.writeString(endDate);
        parcel.writeString(startDate);
        parcel.writeString(scheduleTime);
        parcel.writeByte((byte) (enableSchedule ? 1 : 0));
    }


}
