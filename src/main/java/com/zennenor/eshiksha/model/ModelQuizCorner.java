/*
 * Carries one quiz listing entry between JSON and Android components: Gson fills the fields from
 * the keys named in the annotations, and Parcelable lets the object be written into a Parcel and
 * rebuilt from it. writeToParcel and the Parcel constructor must handle the fields in exactly the
 * same order and types, because a parcel is read back by position with no field names. CREATOR is
 * the hook Android uses to rebuild instances, and it delegates to the Parcel constructor. Dates
 * and several number-like values are kept as raw Strings, so any parsing happens in callers.
 */
package com.zennenor.eshiksha.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ModelQuizCorner<T> implements Parcelable {

    @SerializedName("id")
    private int id;
    @SerializedName("createdBy")
    private int createdBy;
    @SerializedName("createdDate")
    private String createdDate;
    @SerializedName("date")
    private String date;
    /**
     * The getter is isDeleted and the setter setDeleted, so bean-style tools see a property named
     * deleted while the JSON key stays isDeleted.
     */
    @SerializedName("isDeleted")
    private boolean isDeleted;
    @SerializedName("modifiedBy")
    private int modifiedBy;
    @SerializedName("modifiedDate")
    private String modifiedDate;
    @SerializedName("quizTitle")
    private String quizTitle;
    @SerializedName("applicabilityParameter")
    private String applicabilityParameter;
    @SerializedName("applicabilityParameterValue")
    private String applicabilityParameterValue;
    @SerializedName("applicabilityParameterValueId")
    private String applicabilityParameterValueId;
    /**
     * Kept as a String though it names a count, so it is passed through as given and parcelled as
     * a string.
     */
    @SerializedName("targetResponseCount")
    private String targetResponseCount;
    @SerializedName("status")
    private boolean status;

    /**
     * Reads fields in the order writeToParcel wrote them: id, date, title, the three applicability
     * strings, target count, status byte, creator and modifier ids, the two dates, then the
     * deleted byte; reordering either side shifts every later value.
     */
    protected ModelQuizCorner(Parcel in) {
        id = in.readInt();
        date = in.readString();
        quizTitle = in.readString();
        applicabilityParameter = in.readString();
        applicabilityParameterValue = in.readString();
        applicabilityParameterValueId = in.readString();
        targetResponseCount = in.readString();
        // Booleans travel as one byte: writeToParcel stores 1 for true and 0 for false, and any
        // non-zero byte reads back as true.
        status = in.readByte() != 0;
        createdBy = in.readInt();
        modifiedBy = in.readInt();

        createdDate = in.readString();

        modifiedDate = in.readString();
        isDeleted = in.readByte() != 0;
    }

    /**
     * Android calls createFromParcel to rebuild one object and newArray to allocate a typed array
     * when unparcelling arrays of this class.
     */
    public static final Creator<ModelQuizCorner> CREATOR = new Creator<ModelQuizCorner>() {
        @Override
        public ModelQuizCorner createFromParcel(Parcel in) {
            return new ModelQuizCorner(in);
        }

        @Override
        public ModelQuizCorner[] newArray(int size) {
            return new ModelQuizCorner[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getQuizTitle() {
        return quizTitle;
    }

    public void setQuizTitle(String quizTitle) {
        this.quizTitle = quizTitle;
    }

    public String getApplicabilityParameter() {
        return applicabilityParameter;
    }

    public void setApplicabilityParameter(String applicabilityParameter) {
        this.applicabilityParameter = applicabilityParameter;
    }

    public String getApplicabilityParameterValue() {
        return applicabilityParameterValue;
    }

    public void setApplicabilityParameterValue(String applicabilityParameterValue) {
        this.applicabilityParameterValue = applicabilityParameterValue;
    }

    public String getApplicabilityParameterValueId() {
        return applicabilityParameterValueId;
    }

    public void setApplicabilityParameterValueId(String applicabilityParameterValueId) {
        this.applicabilityParameterValueId = applicabilityParameterValueId;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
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

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(date);
        dest.writeString(quizTitle);
        dest.writeString(applicabilityParameter);
        dest.writeString(applicabilityParameterValue);
        dest.writeString(applicabilityParameterValueId);
        dest.writeString(targetResponseCount);
        dest.writeByte((byte) (status ? 1 : 0));
        dest.writeInt(createdBy);
        dest.writeInt(modifiedBy);
        dest.writeString(createdDate);
        dest.writeString(modifiedDate);
        dest.writeByte((byte) (isDeleted ? 1 : 0));
    }

    public String getTargetResponseCount() {
        return targetResponseCount;
    }

    public void setTargetResponseCount(String targetResponseCount) {
        this.targetResponseCount = targetResponseCount;
    }
}
