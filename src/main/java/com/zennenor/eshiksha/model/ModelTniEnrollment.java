/*
 * Holds one enrollment request row with course details, category type, request and action dates,
 * status and id. All six are Strings mapped from JSON keys of the same spelling.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelTniEnrollment {

    @SerializedName("actionDate")
    String actionDate;

    @SerializedName("categoryType")
    String categoryType;

    @SerializedName("courseDetails")
    String courseDetails;

    /**
     * id is a String here while ModelTNICourseDetails keeps its id as an int, so values from the
     * two classes need converting before they are compared.
     */
    @SerializedName("id")
    String id;

    @SerializedName("requestDate")
    String requestDate;

    /**
     * requestStatus is raw text. Nothing here limits it to known values, so callers compare it
     * against the strings the JSON sends.
     */
    @SerializedName("requestStatus")
    String requestStatus;

    public String getActionDate() {
        return actionDate;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public String getCourseDetails() {
        return courseDetails;
    }

    public String getId() {
        return id;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public String getRequestStatus() {
        return requestStatus;
    }

    public void setActionDate(String actionDate) {
        this.actionDate = actionDate;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public void setCourseDetails(String courseDetails) {
        this.courseDetails = courseDetails;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    public void setRequestStatus(String requestStatus) {
        this.requestStatus = requestStatus;
    }
}
