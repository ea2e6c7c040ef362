/*
 * One suggestion record, read from JSON by Gson and carried between Android components as a
 * Parcelable. Its twelve fields go into a Parcel in writeToParcel and come back in the Parcel
 * constructor in the same order, starting with id, date and suggestionBrief and ending with the
 * isDeleted byte. When fields are added, it is that order, not the declaration order, that must
 * stay aligned.
 */
package com.zennenor.eshiksha.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ModelMySuggestion<T> implements Parcelable {
    /**
     * Android looks up this static CREATOR by name to rebuild instances; newArray only allocates
     * an array of nulls of the given size.
     */
    public static final Parcelable.Creator<ModelMySuggestion> CREATOR = new Parcelable.Creator<ModelMySuggestion>() {
        @Override
        public ModelMySuggestion createFromParcel(Parcel source) {
            return new ModelMySuggestion(source);
        }

        @Override
        public ModelMySuggestion[] newArray(int size) {
            return new ModelMySuggestion[size];
        }
    };
    @SerializedName("contentDescription")
    private String contentDescription;
    @SerializedName("contextualAreaofBusiness")
    private String contextualAreaofBusiness;
    @SerializedName("createdBy")
    private int createdBy;
    /**
     * createdDate, modifiedDate and date stay raw strings; no parsing happens here.
     */
    @SerializedName("createdDate")
    private String createdDate;
    @SerializedName("date")
    private String date;
    @SerializedName("detailedDescription")
    private String detailedDescription;
    @SerializedName("id")
    private int id;
    @SerializedName("isDeleted")
    private boolean isDeleted;
    @SerializedName("modifiedBy")
    private int modifiedBy;
    @SerializedName("modifiedDate")
    private String modifiedDate;
    /**
     * status is free text as received; no set of allowed values is checked here.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("suggestionBrief")
    private String suggestionBrief;

    /**
     * Reads in write order. For example, the seventh value is contentDescription and the eighth is
     * the createdBy int, so swapping any two lines here without doing the same in writeToParcel
     * misreads every later field.
     */
    protected ModelMySuggestion(Parcel in) {
        this.id = in.readInt();
        this.date = in.readString();
        this.suggestionBrief = in.readString();
        this.contextualAreaofBusiness = in.readString();
        this.detailedDescription = in.readString();
        this.status = in.readString();
        this.contentDescription = in.readString();
        this.createdBy = in.readInt();
        this.modifiedBy = in.readInt();
        this.createdDate = in.readString();
        this.modifiedDate = in.readString();
        // A single byte encodes isDeleted, with any non-zero value meaning true.
        this.isDeleted = in.readByte() != 0;
    }

    /**
     * Returns the same static CREATOR instance and adds no behaviour beyond the field.
     */
    public static Creator<ModelMySuggestion> getCREATOR() {
        return CREATOR;
    }

    public String getContentDescription() {
        return contentDescription;
    }

    public void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    public String getContextualAreaofBusiness() {
        return contextualAreaofBusiness;
    }

    public void setContextualAreaofBusiness(String contextualAreaofBusiness) {
        this.contextualAreaofBusiness = contextualAreaofBusiness;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDetailedDescription() {
        return detailedDescription;
    }

    public void setDetailedDescription(String detailedDescription) {
        this.detailedDescription = detailedDescription;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The setter drops the is prefix (setDeleted), while Gson keeps the key isDeleted from the
     * field annotation.
     */
    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public int getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(int modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSuggestionBrief() {
        return suggestionBrief;
    }

    public void setSuggestionBrief(String suggestionBrief) {
        this.suggestionBrief = suggestionBrief;
    }

    @Override
    public int describeContents() {
        // 0 declares no file descriptors in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.date);
        dest.writeString(this.suggestionBrief);
        dest.writeString(this.contextualAreaofBusiness);
        dest.writeString(this.detailedDescription);
        dest.writeString(this.status);
        dest.writeString(this.contentDescription);
        dest.writeInt(this.createdBy);
        dest.writeInt(this.modifiedBy);
        dest.writeString(this.createdDate);
        dest.writeString(this.modifiedDate);
        // true is written as 1 and false as 0.
        dest.writeByte(this.isDeleted ? (byte) 1 : (byte) 0);
    }
}
