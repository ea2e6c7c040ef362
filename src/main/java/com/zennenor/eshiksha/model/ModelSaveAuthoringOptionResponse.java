/*
 * Holds a saved interactive-video option record as Gson reads it: popup and option IDs, course,
 * user, creation date and a completion flag. Its keys are camelCase, unlike the capitalized keys
 * ModelSaveAuthoringVideoOption uses for the same IDs, so one class cannot stand in for the other
 * when reading or writing JSON.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelSaveAuthoringOptionResponse {
    /**
     * The popup ID and option ID are two separate ints. An absent key leaves 0, which is
     * indistinguishable from a real 0.
     */
    @SerializedName("authoringInteractiveVideoPopupsId")
    private int authoringInteractiveVideoPopupsId;

    @SerializedName("authoringInteractiveVideoPopupsOptionsId")
    private int authoringInteractiveVideoPopupsOptionsId;

    @SerializedName("courseId")
    private int courseId;

    /**
     * createdDate stays the String the JSON carried; nothing parses or checks it.
     */
    @SerializedName("createdDate")
    private String createdDate;

    @SerializedName("id")
    private int id;

    /**
     * An absent isCompleted key reads as false. The accessors are named isCompleted() and
     * setCompleted(), so bean-style tools see a property called completed, while Gson still reads
     * and writes the key isCompleted.
     */
    @SerializedName("isCompleted")
    private boolean isCompleted;

    @SerializedName("userMasterId")
    private int userMasterId;

    public int getAuthoringInteractiveVideoPopupsId() {
        return authoringInteractiveVideoPopupsId;
    }

    public int getAuthoringInteractiveVideoPopupsOptionsId() {
        return authoringInteractiveVideoPopupsOptionsId;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public int getId() {
        return id;
    }

    public int getUserMasterId() {
        return userMasterId;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public void setAuthoringInteractiveVideoPopupsId(int authoringInteractiveVideoPopupsId) {
        this.authoringInteractiveVideoPopupsId = authoringInteractiveVideoPopupsId;
    }

    public void setAuthoringInteractiveVideoPopupsOptionsId(int authoringInteractiveVideoPopupsOptionsId) {
        this.authoringInteractiveVideoPopupsOptionsId = authoringInteractiveVideoPopupsOptionsId;
    }

    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserMasterId(int userMasterId) {
        this.userMasterId = userMasterId;
    }
}
