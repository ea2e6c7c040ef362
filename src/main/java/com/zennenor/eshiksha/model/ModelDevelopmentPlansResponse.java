/*
 * Holds one development plan as Gson reads it from the JSON keys named in the annotations, and
 * lets Android pass it between components as a Parcel. A Parcel stores bare values with no keys,
 * so writeToParcel and the Parcel constructor must walk the nine fields in the same order. CREATOR
 * is what the platform calls to rebuild an instance from that stream.
 */
package com.zennenor.eshiksha.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ModelDevelopmentPlansResponse implements Parcelable {
    @SerializedName("aboutPlan")
    private String aboutPlan;
    @SerializedName("developmentCode")
    private String developmentCode;
    @SerializedName("feedbackId")
    private int feedbackId;
    @SerializedName("uploadThumbnail")
    private String uploadThumbnail;
    @SerializedName("id")
    private int id;

    @SerializedName("status")
    private String status;


    @SerializedName("developmentName")
    private String developmentName;

    @SerializedName("enableFeedback")
    private boolean enableFeedback;

    @SerializedName("enforceLinearApproach")
    private boolean enforceLinearApproach;

    /**
     * Reads back exactly what writeToParcel wrote, in the same order: id, three strings, two flag
     * bytes, feedbackId, status, then uploadThumbnail. Adding, removing or reordering a field here
     * without the same change there shifts every later read onto the wrong value.
     */
    protected ModelDevelopmentPlansResponse(Parcel in) {
        id = in.readInt();
        aboutPlan = in.readString();
        developmentCode = in.readString();
        developmentName = in.readString();
        // Any nonzero byte reads as true, so the 0x01 written for true comes back true and 0x00
        // comes back false.
        enableFeedback = in.readByte() != 0x00;
        enforceLinearApproach = in.readByte() != 0x00;
        feedbackId = in.readInt();
        status = in.readString();
        uploadThumbnail = in.readString();
    }

    /**
     * Android looks this field up by name when unparceling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<ModelDevelopmentPlansResponse> CREATOR = new Creator<ModelDevelopmentPlansResponse>() {
        @Override
        public ModelDevelopmentPlansResponse createFromParcel(Parcel in) {
            return new ModelDevelopmentPlansResponse(in);
        }

        @Override
        public ModelDevelopmentPlansResponse[] newArray(int size) {
            // Returns an array of the given length with every slot null.
            return new ModelDevelopmentPlansResponse[size];
        }
    };

    public String getAboutPlan() {
        return aboutPlan;
    }

    public String getDevelopmentCode() {
        return developmentCode;
    }

    public int getFeedbackId() {
        return feedbackId;
    }

    public String getUploadThumbnail() {
        return uploadThumbnail;
    }

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getDevelopmentName() {
        return developmentName;
    }

    public boolean isEnableFeedback() {
        return enableFeedback;
    }

    public boolean isEnforceLinearApproach() {
        return enforceLinearApproach;
    }

    public void setAboutPlan(String aboutPlan) {
        this.aboutPlan = aboutPlan;
    }

    public void setDevelopmentCode(String developmentCode) {
        this.developmentCode = developmentCode;
    }

    public void setFeedbackId(int feedbackId) {
        this.feedbackId = feedbackId;
    }

    public void setUploadThumbnail(String uploadThumbnail) {
        this.uploadThumbnail = uploadThumbnail;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDevelopmentName(String developmentName) {
        this.developmentName = developmentName;
    }

    public void setEnableFeedback(boolean enableFeedback) {
        this.enableFeedback = enableFeedback;
    }

    public void setEnforceLinearApproach(boolean enforceLinearApproach) {
        this.enforceLinearApproach = enforceLinearApproach;
    }

    @Override
    public int describeContents() {
        // Zero tells the platform that the Parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(aboutPlan);
        dest.writeString(developmentCode);
        dest.writeString(developmentName);
        // Each flag goes in as one byte, 1 for true and 0 for false, matching the nonzero test in
        // the constructor.
        dest.writeByte((byte) (enableFeedback ? 0x01 : 0x00));
        dest.writeByte((byte) (enforceLinearApproach ? 0x01 : 0x00));
        dest.writeInt(feedbackId);
        dest.writeString(status);
        dest.writeString(uploadThumbnail);
    }
}
