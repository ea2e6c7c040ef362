/*
 * Carries one course entry with its category type, details text, grade and id, plus a boolean
 * checked state that the other four fields do not affect.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelTNICourseDetails {


    @SerializedName("categoryType")
    String categoryType;

    @SerializedName("courseDetails")
    String courseDetails;

    @SerializedName("grade")
    String grade;

    @SerializedName("id")
    int id;

    /**
     * checked has no @SerializedName annotation and starts false. It is changed only through
     * setChecked.
     */
    boolean checked;

    /**
     * Sets only id and courseDetails, leaving categoryType and grade null, and takes id as the
     * first argument. Gson finds no no-args constructor here, so it allocates instances without
     * running this constructor.
     */
    public ModelTNICourseDetails(int id, String courseDetails) {
        this.courseDetails = courseDetails;
        this.id = id;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public String getCourseDetails() {
        return courseDetails;
    }

    public String getGrade() {
        return grade;
    }

    public int getId() {
        return id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCourseDetails(String courseDetails) {
        this.courseDetails = courseDetails;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setId(int id) {
        this.id = id;
    }
}
