/*
 * Holds one survey's header data, filled either by Gson from JSON or through setters, and copies
 * it between Android components with a Parcel. writeToParcel writes all nineteen fields in a fixed
 * sequence, and the Parcel constructor reads them back in exactly that sequence. Android finds
 * that constructor through the CREATOR field. Booleans travel as one byte each, and string fields
 * may be null on both the writing and the reading side.
 */
package com.zennenor.eshiksha.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Survey header. It can travel through the @SerializedName key mapping and, as a Parcelable,
 * between Android components.
 */
public class ModelSurvey<T> implements Parcelable {

    @SerializedName("id")
    private int id;
    /**
     * Dates here are kept as the strings received; this class does no parsing or format check.
     */
    @SerializedName("date")
    private String date;
    @SerializedName("surveySubject")
    private String surveySubject;
    @SerializedName("surveyPurpose")
    private String surveyPurpose;
    @SerializedName("startDate")
    private String startDate;
    @SerializedName("validityDate")
    private String validityDate;
    @SerializedName("averageRespondTime")
    private int averageRespondTime;
    @SerializedName("applicabilityParameter")
    private String applicabilityParameter;
    @SerializedName("applicabilityParameterValue")
    private String applicabilityParameterValue;
    /**
     * The id of the applicability value arrives as a String, not as an int like the other ids.
     */
    @SerializedName("applicabilityParameterValueId")
    private String applicabilityParameterValueId;
    @SerializedName("targetResponseCount")
    private int targetResponseCount;
    @SerializedName("lcmsId")
    private int lcmsId;
    @SerializedName("status")
    private boolean status;
    @SerializedName("lcmsName")
    private String lcmsName;
    @SerializedName("createdBy")
    private int createdBy;
    @SerializedName("modifiedBy")
    private int modifiedBy;
    @SerializedName("createdDate")
    private String createdDate;
    @SerializedName("modifiedDate")
    private String modifiedDate;
    @SerializedName("isDeleted")
    private boolean isDeleted;


    /**
     * Android calls createFromParcel to rebuild a survey from the bytes that writeToParcel wrote.
     * It calls newArray to allocate typed arrays when a whole array is unparcelled.
     */
    public static final Creator<ModelSurvey> CREATOR = new Creator<ModelSurvey>() {
        @Override
        public ModelSurvey createFromParcel(Parcel in) {
            return new ModelSurvey(in);
        }

        @Override
        public ModelSurvey[] newArray(int size) {
            // Only allocates; every slot starts as null.
            return new ModelSurvey[size];
        }
    };

    public String getApplicabilityParameter() {
        return applicabilityParameter;
    }

    public String getApplicabilityParameterValue() {
        return applicabilityParameterValue;
    }

    public String getApplicabilityParameterValueId() {
        return applicabilityParameterValueId;
    }

    public int getAverageRespondTime() {
        return averageRespondTime;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    public int getLcmsId() {
        return lcmsId;
    }

    public String getLcmsName() {
        return lcmsName;
    }

    public int getModifiedBy() {
        return modifiedBy;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getSurveyPurpose() {
        return surveyPurpose;
    }

    public String getSurveySubject() {
        return surveySubject;
    }

    public int getTargetResponseCount() {
        return targetResponseCount;
    }

    public String getValidityDate() {
        return validityDate;
    }

    /**
     * The getter and setter are named isDeleted and setDeleted, but the JSON key comes from the
     * field's annotation, not from these method names.
     */
    public boolean isDeleted() {
        return isDeleted;
    }

    public boolean isStatus() {
        return status;
    }


    public void setApplicabilityParameter(String applicabilityParameter) {
        this.applicabilityParameter = applicabilityParameter;
    }

    public void setApplicabilityParameterValue(String applicabilityParameterValue) {
        this.applicabilityParameterValue = applicabilityParameterValue;
    }

    public void setApplicabilityParameterValueId(String applicabilityParameterValueId) {
        this.applicabilityParameterValueId = applicabilityParameterValueId;
    }

    public void setAverageRespondTime(int averageRespondTime) {
        this.averageRespondTime = averageRespondTime;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLcmsId(int lcmsId) {
        this.lcmsId = lcmsId;
    }

    public void setLcmsName(String lcmsName) {
        this.lcmsName = lcmsName;
    }

    public void setModifiedBy(int modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setSurveyPurpose(String surveyPurpose) {
        this.surveyPurpose = surveyPurpose;
    }

    public void setSurveySubject(String surveySubject) {
        this.surveySubject = surveySubject;
    }

    public void setTargetResponseCount(int targetResponseCount) {
        this.targetResponseCount = targetResponseCount;
    }

    public void setValidityDate(String validityDate) {
        this.validityDate = validityDate;
    }

    //**** PARCELABLE SETTINGS*****//
    @Override
    public int describeContents() {
        // Zero means the parcelled form contains no file descriptors.
        return 0;
    }

    /**
     * Once any constructor is declared, Java no longer supplies a default one. This explicit
     * no-arg constructor is therefore what code uses when it builds a survey by hand and fills it
     * through setters, and Gson can use it too.
     */
    public ModelSurvey() {
    }

    /**
     * Reads fields in the same order that writeToParcel writes them. A Parcel carries no field
     * names, so inserting, removing or reordering a line here without the same change there shifts
     * every later value into the wrong field. For example, swapping the reads of date and
     * surveySubject would put the subject text into date.
     */
    protected ModelSurvey(Parcel in) {

        id = in.readInt();
        date = in.readString();
        surveySubject = in.readString();
        surveyPurpose = in.readString();
        startDate = in.readString();
        validityDate = in.readString();
        averageRespondTime = in.readInt();
        applicabilityParameter = in.readString();
        applicabilityParameterValue = in.readString();
        applicabilityParameterValueId = in.readString();
        targetResponseCount = in.readInt();
        lcmsId = in.readInt();
        // status was written as 1 or 0, and any non-zero byte reads back as true.
        status = in.readByte() != 0;
        lcmsName = in.readString();
        createdBy = in.readInt();
        modifiedBy = in.readInt();
        createdDate = in.readString();
        modifiedDate = in.readString();
        isDeleted = in.readByte() != 0;
    }

    /**
     * Must stay in step with the Parcel constructor, field for field and type for type. An int
     * written here must be read with readInt there, or the read position drifts for every later
     * field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(id);
        dest.writeString(date);
        dest.writeString(surveySubject);
        dest.writeString(surveyPurpose);
        dest.writeString(startDate);
        dest.writeString(validityDate);
        dest.writeInt(averageRespondTime);
        dest.writeString(applicabilityParameter);
        dest.writeString(applicabilityParameterValue);
        dest.writeString(applicabilityParameterValueId);
        dest.writeInt(targetResponseCount);
        dest.writeInt(lcmsId);
        // true becomes byte 1 and false byte 0, matching the readByte() != 0 test in the
        // constructor.
        dest.writeByte((byte) (status ? 1 : 0));
        dest.writeString(lcmsName);
        dest.writeInt(createdBy);
        dest.writeInt(modifiedBy);
        dest.writeString(createdDate);
        dest.writeString(modifiedDate);
        dest.writeByte((byte) (isDeleted ? 1 : 0));
    }
}
