/*
 * Holds one policy document record that Gson fills from JSON and that Android can pass between
 * components as a Parcelable. The @SerializedName keys fix the JSON names, so renaming a Java
 * field does not change the wire format. The Parcel constructor and writeToParcel share a strict
 * layout: fourteen values in the same order, with each boolean stored as a single byte. CREATOR
 * rebuilds instances on the receiving side by calling that constructor. The getters and setters
 * only read and replace fields and do no checks.
 */
package com.zennenor.eshiksha.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The only constructor takes a Parcel, so Gson has to create instances without calling a
 * constructor.
 */
public class ModelPolicyDocuments<T> implements Parcelable {
    @SerializedName("id")
    int id;
    @SerializedName("policyId")
    String policyId;
    @SerializedName("policyDescription")
    String policyDescription;
    @SerializedName("policyLabel")
    String policyLabel;
    /**
     * The key string is spelled exactly as the JSON uses it, and Gson matches it case-sensitively.
     */
    @SerializedName("commanToAllUser")
    boolean commanToAllUser;
    @SerializedName("reviewFrequency")
    String reviewFrequency;
    @SerializedName("ruleId")
    String ruleId;
    @SerializedName("conditionRegardToOtherRules")
    String conditionRegardToOtherRules;
    @SerializedName("contentPath")
    String contentPath;
    @SerializedName("createdBy")
    int createdBy;
    @SerializedName("modifiedBy")
    int modifiedBy;
    @SerializedName("createdDate")
    String createdDate;
    @SerializedName("modifiedDate")
    String modifiedDate;
    /**
     * The getter is isDeleted() and the setter is setDeleted(), so the field name and the accessor
     * names differ.
     */
    @SerializedName("isDeleted")
    boolean isDeleted;

    /**
     * Reads values in exactly the order writeToParcel writes them, because a Parcel has no field
     * names. Adding, removing or reordering a read here without the same change there shifts every
     * later value into the wrong field.
     */
    protected ModelPolicyDocuments(Parcel in) {
        id = in.readInt();
        policyId = in.readString();
        policyDescription = in.readString();
        policyLabel = in.readString();
        // Booleans travel as one byte, and any nonzero byte reads as true, matching the 1 or 0
        // written in writeToParcel.
        commanToAllUser = in.readByte() != 0;
        reviewFrequency = in.readString();
        ruleId = in.readString();
        conditionRegardToOtherRules = in.readString();
        contentPath = in.readString();
        createdBy = in.readInt();
        modifiedBy = in.readInt();
        createdDate = in.readString();
        modifiedDate = in.readString();
        isDeleted = in.readByte() != 0;
    }

    /**
     * Android looks up a public static field named CREATOR to unparcel this type, so the field
     * name must stay as it is.
     */
    public static final Creator<ModelPolicyDocuments> CREATOR = new Creator<ModelPolicyDocuments>() {
        @Override
        public ModelPolicyDocuments createFromParcel(Parcel in) {
            return new ModelPolicyDocuments(in);
        }

        @Override
        public ModelPolicyDocuments[] newArray(int size) {
            // Returns an array of nulls of the requested length for Parcel array reads.
            return new ModelPolicyDocuments[size];
        }
    };

    public static Creator<ModelPolicyDocuments> getCREATOR() {
        return CREATOR;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getConditionRegardToOtherRules() {
        return conditionRegardToOtherRules;
    }

    public String getContentPath() {
        return contentPath;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public int getId() {
        return id;
    }

    public int getModifiedBy() {
        return modifiedBy;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public String getPolicyDescription() {
        return policyDescription;
    }

    public String getPolicyId() {
        return policyId;
    }

    public String getPolicyLabel() {
        return policyLabel;
    }

    public String getReviewFrequency() {
        return reviewFrequency;
    }

    public String getRuleId() {
        return ruleId;
    }

    public boolean isCommanToAllUser() {
        return commanToAllUser;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setCommanToAllUser(boolean commanToAllUser) {
        this.commanToAllUser = commanToAllUser;
    }

    public void setConditionRegardToOtherRules(String conditionRegardToOtherRules) {
        this.conditionRegardToOtherRules = conditionRegardToOtherRules;
    }

    public void setContentPath(String contentPath) {
        this.contentPath = contentPath;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModifiedBy(int modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setPolicyDescription(String policyDescription) {
        this.policyDescription = policyDescription;
    }

    public void setPolicyId(String policyId) {
        this.policyId = policyId;
    }

    public void setPolicyLabel(String policyLabel) {
        this.policyLabel = policyLabel;
    }

    public void setReviewFrequency(String reviewFrequency) {
        this.reviewFrequency = reviewFrequency;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    /**
     * Writes the fields in the same order the Parcel constructor reads them; the flags argument i
     * is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(policyId);
        parcel.writeString(policyDescription);
        parcel.writeString(policyLabel);
        // Stores true as byte 1 and false as byte 0.
        parcel.writeByte((byte) (commanToAllUser ? 1 : 0));
        parcel.writeString(reviewFrequency);
        parcel.writeString(ruleId);
        parcel.writeString(conditionRegardToOtherRules);
        parcel.writeString(contentPath);
        parcel.writeInt(createdBy);
        parcel.writeInt(modifiedBy);
        parcel.writeString(createdDate);
        parcel.writeString(modifiedDate);
        parcel.writeByte((byte) (isDeleted ? 1 : 0));
    }
}
