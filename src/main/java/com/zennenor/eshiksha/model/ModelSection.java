/*
 * Represents a course section and its module list, filled by Gson from JSON and passed between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel must handle the
 * fields in the same order (int, string, string, int, then the typed module list), or every later
 * field reads the wrong bytes. CREATOR is what Android calls to rebuild an instance or an array of
 * them.
 */
package com.zennenor.eshiksha.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelSection implements Parcelable {

    @SerializedName("sectionId")
    private int sectionId;
    @SerializedName("sectionTitle")
    private String sectionTitle;
    @SerializedName("sectionDescription")
    private String sectionDescription;
    @SerializedName("sectionNumber")
    private int sectionNumber;
    @SerializedName("modules")
    private List<ModelCourseModules> modulesList;

    public ModelSection(int sectionId, String sectionTitle, String sectionDescription, int sectionNumber, List<ModelCourseModules> modulesList) {
        this.sectionId = sectionId;
        this.sectionTitle = sectionTitle;
        this.sectionDescription = sectionDescription;
        this.sectionNumber = sectionNumber;
        this.modulesList = modulesList;
    }

    /**
     * Reads in exactly the order that writeToParcel writes, so a new field must be added at the
     * same position in both methods.
     */
    protected ModelSection(Parcel in) {
        sectionId = in.readInt();
        sectionTitle = in.readString();
        sectionDescription = in.readString();
        sectionNumber = in.readInt();
        // Each module is rebuilt with ModelCourseModules.CREATOR, so that class's own Parcel
        // format must match what writeTypedList wrote; a list written as null comes back as null.
        modulesList = in.createTypedArrayList(ModelCourseModules.CREATOR);
    }

    public static final Creator<ModelSection> CREATOR = new Creator<ModelSection>() {
        @Override
        public ModelSection createFromParcel(Parcel in) {
            return new ModelSection(in);
        }

        @Override
        public ModelSection[] newArray(int size) {
            return new ModelSection[size];
        }
    };

    public List<ModelCourseModules> getModulesList() {
        return modulesList;
    }

    public String getSectionDescription() {
        return sectionDescription;
    }

    public int getSectionId() {
        return sectionId;
    }

    public int getSectionNumber() {
        return sectionNumber;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public void setModulesList(List<ModelCourseModules> modulesList) {
        this.modulesList = modulesList;
    }

    public void setSectionDescription(String sectionDescription) {
        this.sectionDescription = sectionDescription;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionNumber(int sectionNumber) {
        this.sectionNumber = sectionNumber;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    /**
     * Zero means none of the fields is a file descriptor that needs special marshalling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sectionId);
        dest.writeString(sectionTitle);
        dest.writeString(sectionDescription);
        dest.writeInt(sectionNumber);
        // Writes the list size and then each module through its own writeToParcel; a null list
        // writes only a -1 marker, which the reading side turns back into null.
        dest.writeTypedList(modulesList);
    }
}
