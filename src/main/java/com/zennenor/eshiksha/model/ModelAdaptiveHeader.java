/*
 * Holds one summary record (course and module titles, marks, percentages, attempt counts, duration
 * and status) that Gson fills from JSON through the @SerializedName keys and that Android can pass
 * between components as a Parcelable. writeToParcel flattens all thirteen fields in a fixed order.
 * The Parcel constructor, reached through CREATOR, reads them back in that same order, so the two
 * sequences must stay aligned. The type parameter T is not used by any member.
 */
package com.zennenor.eshiksha.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ModelAdaptiveHeader<T> implements Parcelable {

    /**
     * Android finds this public static field by reflection to rebuild instances. createFromParcel
     * hands the Parcel to the protected constructor, and newArray returns an array of nulls of the
     * requested size.
     */
    public static final Creator<ModelAdaptiveHeader> CREATOR = new Creator<ModelAdaptiveHeader>() {
        @Override
        public ModelAdaptiveHeader createFromParcel(Parcel in) {
            return new ModelAdaptiveHeader(in);
        }

        @Override
        public ModelAdaptiveHeader[] newArray(int size) {
            return new ModelAdaptiveHeader[size];
        }
    };
    /**
     * The @SerializedName annotation value is the JSON key for each field, so renaming a field in
     * Java is harmless but changing the string breaks mapping.
     */
    @SerializedName("configurationId")
    int configurationId;
    @SerializedName("courseTitle")
    String courseTitle;
    @SerializedName("durationInMins")
    int durationInMins;
    @SerializedName("moduleTitle")
    String moduleTitle;
    @SerializedName("noOfAttempts")
    int noOfAttempts;
    @SerializedName("noofQuestion")
    int noofQuestion;
    @SerializedName("obtainedMarks")
    float obtainedMarks;
    @SerializedName("passingMarks")
    int passingMarks;
    /**
     * passingPercentage and percentage are private while the other fields are package-private, so
     * other classes in this package can reach these two only through their getters and setters.
     */
    @SerializedName("passingPercentage")
    private float passingPercentage;
    @SerializedName("percentage")
    private float percentage;
    @SerializedName("status")
    String status;
    @SerializedName("totalMarks")
    int totalMarks;
    @SerializedName("totalNumberOfAttempts")
    int totalNumberOfAttempts;

    /**
     * The only constructor, so instances come either from a Parcel or from reflection. Each read
     * must match writeToParcel position for position. For example, if percentage were read before
     * passingMarks, the float's bits would be taken as an int and every later field would shift by
     * one slot.
     */
    protected ModelAdaptiveHeader(Parcel in) {
        configurationId = in.readInt();
        courseTitle = in.readString();
        moduleTitle = in.readString();
        noofQuestion = in.readInt();
        passingMarks = in.readInt();
        // Read sixth, right after passingMarks, which is not the declaration order; what matters
        // is the order in writeToParcel.
        percentage = in.readFloat();
        noOfAttempts = in.readInt();
        totalNumberOfAttempts = in.readInt();
        durationInMins = in.readInt();
        // A null status written by writeString comes back as null here.
        status = in.readString();
        totalMarks = in.readInt();
        obtainedMarks = in.readFloat();
        passingPercentage = in.readFloat();
    }

    /**
     * Returns the same shared static CREATOR instance, not a new one.
     */
    public static Creator<ModelAdaptiveHeader> getCREATOR() {
        return CREATOR;
    }

    /**
     * Zero means no file descriptors are written; only ints, floats and Strings go into the
     * Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getConfigurationId() {
        return configurationId;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public int getDurationInMins() {
        return durationInMins;
    }

    public String getModuleTitle() {
        return moduleTitle;
    }

    public int getNoOfAttempts() {
        return noOfAttempts;
    }

    public int getNoofQuestion() {
        return noofQuestion;
    }

    public float getObtainedMarks() {
        return obtainedMarks;
    }

    public int getPassingMarks() {
        return passingMarks;
    }

    public float getPassingPercentage() {
        return passingPercentage;
    }

    public float getPercentage() {
        return percentage;
    }

    public String getStatus() {
        return status;
    }

    public int getTotalMarks() {
        return totalMarks;
    }

    public int getTotalNumberOfAttempts() {
        return totalNumberOfAttempts;
    }

    public void setConfigurationId(int configurationId) {
        this.configurationId = configurationId;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public void setDurationInMins(int durationInMins) {
        this.durationInMins = durationInMins;
    }

    public void setModuleTitle(String moduleTitle) {
        this.moduleTitle = moduleTitle;
    }

    public void setNoOfAttempts(int noOfAttempts) {
        this.noOfAttempts = noOfAttempts;
    }

    public void setNoofQuestion(int noofQuestion) {
        this.noofQuestion = noofQuestion;
    }

    public void setObtainedMarks(float obtainedMarks) {
        this.obtainedMarks = obtainedMarks;
    }

    public void setPassingMarks(int passingMarks) {
        this.passingMarks = passingMarks;
    }

    public void setPassingPercentage(float passingPercentage) {
        this.passingPercentage = passingPercentage;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalMarks(int totalMarks) {
        this.totalMarks = totalMarks;
    }

    public void setTotalNumberOfAttempts(int totalNumberOfAttempts) {
        this.totalNumberOfAttempts = totalNumberOfAttempts;
    }

    /**
     * The flags argument is ignored. Any field added to this class must be written here and read
     * in the constructor at the same position, or it is silently lost when the object crosses a
     * Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeInt(configurationId);
        dest.writeString(courseTitle);
        dest.writeString(moduleTitle);
        dest.writeInt(noofQuestion);
        dest.writeInt(passingMarks);
        dest.writeFloat(percentage);
        dest.writeInt(noOfAttempts);
        dest.writeInt(totalNumberOfAttempts);
        dest.writeInt(durationInMins);
        dest.writeString(status);
        dest.writeInt(totalMarks);
        // The three floats are obtainedMarks, percentage and passingPercentage; writeFloat keeps
        // their fractional part, whereas the int fields have none to keep.
        dest.writeFloat(obtainedMarks);
        dest.writeFloat(passingPercentage);
    }
}
