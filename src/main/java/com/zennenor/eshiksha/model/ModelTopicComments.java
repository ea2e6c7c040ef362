/*
 * Represents one comment entry and, through its comments list of the same type, the entries nested
 * beneath it, so Gson builds a tree as deep as the JSON nesting. postLevel, postParentId,
 * postThreadId and sortOrder are read exactly as given. Nothing here checks that they agree with
 * where a node sits in the tree.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelTopicComments<T> {

    /**
     * The list uses the raw type, so its elements carry no type argument. An absent or null key
     * leaves comments null rather than empty, so any walk over the tree needs a null check at each
     * level.
     */
    @SerializedName("comments")
    private List<ModelTopicComments> comments;

    @SerializedName("courseId")
    private int courseId;

    @SerializedName("date")
    private String date;

    /**
     * filePath and fileType are independent strings; nothing here checks that one is present when
     * the other is.
     */
    @SerializedName("filePath")
    private String filePath;

    @SerializedName("fileType")
    private String fileType;

    @SerializedName("id")
    private int id;

    @SerializedName("postLevel")
    private int postLevel;

    /**
     * A missing postParentId or postThreadId reads as 0, the same as an explicit 0.
     */
    @SerializedName("postParentId")
    private int postParentId;

    @SerializedName("postThreadId")
    private int postThreadId;

    /**
     * The annotation string, not the Java name, must match the incoming key for prePostUsename and
     * useName. Renaming either field is harmless, but editing the string changes what is read.
     */
    @SerializedName("prePostUsename")
    private String prePostUsename;

    @SerializedName("sortOrder")
    private int sortOrder;

    @SerializedName("subjectText")
    private String subjectText;

    @SerializedName("useName")
    private String useName;

    @SerializedName("userId")
    private int userId;

    public List<ModelTopicComments> getComments() {
        return comments;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getDate() {
        return date;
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

    public int getPostLevel() {
        return postLevel;
    }

    public int getPostParentId() {
        return postParentId;
    }

    public int getPostThreadId() {
        return postThreadId;
    }

    public String getPrePostUsename() {
        return prePostUsename;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getSubjectText() {
        return subjectText;
    }

    public String getUseName() {
        return useName;
    }

    public int getUserId() {
        return userId;
    }

    public void setComments(List<ModelTopicComments> comments) {
        this.comments = comments;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setDate(String date) {
        this.date = date;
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

    public void setPostLevel(int postLevel) {
        this.postLevel = postLevel;
    }

    public void setPostParentId(int postParentId) {
        this.postParentId = postParentId;
    }

    public void setPostThreadId(int postThreadId) {
        this.postThreadId = postThreadId;
    }

    public void setPrePostUsename(String prePostUsename) {
        this.prePostUsename = prePostUsename;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setSubjectText(String subjectText) {
        this.subjectText = subjectText;
    }

    public void setUseName(String useName) {
        this.useName = useName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
