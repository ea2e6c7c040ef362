/*
 * Holds one submission record as private fields that Gson fills by key. Callers read the values
 * back or replace them through plain getters and setters, with no logic in between.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * Submission record for one user's assignment, filled from a response through the @SerializedName
 * names. It has the same fields and keys as ModelAssignmentDetail, so renaming a key in one class
 * without the other makes them differ. T is unused.
 */
public class ModelAssignSubmitResponse<T> {

    /**
     * assignmentId, courseId, userId, id, createdBy and modifiedBy are ints. If a key is missing,
     * or a JSON null is sent for one of them, the field keeps 0 rather than becoming null.
     */
    @SerializedName("assignmentId")
    private int assignmentId;
    @SerializedName("courseId")
    private int courseId;
    @SerializedName("createdBy")
    private int createdBy;
    /**
     * createdDate and modifiedDate stay as the raw strings from the JSON. Nothing in this class
     * parses, compares or formats them.
     */
    @SerializedName("createdDate")
    private String createdDate;
    @SerializedName("filePath")
    private String filePath;
    @SerializedName("fileType")
    private String fileType;
    @SerializedName("id")
    private int id;
    @SerializedName("modifiedBy")
    private int modifiedBy;
    @SerializedName("modifiedDate")
    private String modifiedDate;
    @SerializedName("remark")
    private String remark;
    /**
     * status is free text here rather than a boolean, and whatever string arrives is stored as it
     * is.
     */
    @SerializedName("status")
    private String status;
    /**
     * textAnswer and the filePath and fileType pair are independent fields. A record may carry a
     * typed answer, a file reference, both or neither, and nothing here requires either.
     */
    @SerializedName("textAnswer")
    private String textAnswer;
    @SerializedName("userId")
    private int userId;

    public int getAssignmentId() {
        return assignmentId;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileType() {
        return fileType;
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

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getTextAnswer() {
        return textAnswer;
    }

    public int getUserId() {
        return userId;
    }



    /**
     * Setters overwrite the field without any checks, so negative ids and null strings are
     * accepted.
     */
    public void setAssignmentId(int assignmentId) {
        this.assignmentId = assignmentId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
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

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTextAnswer(String textAnswer) {
        this.textAnswer = textAnswer;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
