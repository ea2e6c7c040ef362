/*
 * Across process boundaries, writeToParcel and the Parcel constructor must handle the eight fields
 * in one fixed order: id, versionCode, versionName, releaseNote, priorityLevel, appLink,
 * uploadedBy, pointingLink. The CREATOR field is how the platform rebuilds instances, by calling
 * that constructor. The getters and setters plainly expose the same fields for code that works
 * with a filled object.
 */
package com.zennenor.eshiksha.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Version entry that is both filled from JSON via @SerializedName and passed between components as
 * a Parcelable.
 */
public class ModelVersionHistory<T> implements Parcelable {

    @SerializedName("id")
    private int id;

    /**
     * This is a String, not a number, so comparing two codes with compareTo is lexical: "10" sorts
     * before "9".
     */
    @SerializedName("versionCode")
    private String versionCode;

    @SerializedName("versionName")
    private String versionName;

    @SerializedName("releaseNote")
    private String releaseNote;

    @SerializedName("priorityLevel")
    private int priorityLevel;

    @SerializedName("appLink")
    private String appLink;

    @SerializedName("uploadedBy")
    private String uploadedBy;

    @SerializedName("pointingLink")
    private String pointingLink;

    /**
     * A Parcel holds values only by position, so each read here must match the type and position
     * of a write in writeToParcel; if one is swapped, every later field is shifted into the wrong
     * variable or fails to read.
     */
    protected ModelVersionHistory(Parcel in) {
        id = in.readInt();
        versionCode = in.readString();
        versionName = in.readString();
        releaseNote = in.readString();
        priorityLevel = in.readInt();
        appLink = in.readString();
        uploadedBy = in.readString();
        pointingLink = in.readString();
    }

    /**
     * The platform finds this by its exact name, CREATOR, as a public static field, so renaming or
     * removing it breaks unparcelling.
     */
    public static final Creator<ModelVersionHistory> CREATOR = new Creator<ModelVersionHistory>() {
        @Override
        public ModelVersionHistory createFromParcel(Parcel in) {
            return new ModelVersionHistory<>(in);
        }

        @Override
        public ModelVersionHistory[] newArray(int size) {
            // Returns an array of nulls of the requested size; the platform fills it.
            return new ModelVersionHistory[size];
        }
    };

    public String getAppLink() {
        return appLink;
    }

    public int getId() {
        return id;
    }

    public String getPointingLink() {
        return pointingLink;
    }

    public int getPriorityLevel() {
        return priorityLevel;
    }

    public String getReleaseNote() {
        return releaseNote;
    }

    public String getUploadedBy() {
        return uploadedBy;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPointingLink(String pointingLink) {
        this.pointingLink = pointingLink;
    }

    public void setPriorityLevel(int priorityLevel) {
        this.priorityLevel = priorityLevel;
    }

    public void setReleaseNote(String releaseNote) {
        this.releaseNote = releaseNote;
    }

    public void setUploadedBy(String uploadedBy) {
        this.uploadedBy = uploadedBy;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // Each int and String here must stay in step with the constructor above; adding a field
        // means adding a read there in the same position.
        dest.writeInt(id);
        dest.writeString(versionCode);
        dest.writeString(versionName);
        dest.writeString(releaseNote);
        dest.writeInt(priorityLevel);
        dest.writeString(appLink);
        dest.writeString(uploadedBy);
        dest.writeString(pointingLink);
    }


}
