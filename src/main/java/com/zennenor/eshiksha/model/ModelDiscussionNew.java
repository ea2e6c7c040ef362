/*
 * Maps one discussion entry from JSON whose keys start with capitals: SubjectText, PostId, Id and
 * CourseId. Gson fills the fields directly, and the setters and getters only copy values in and
 * out.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelDiscussionNew<T> {

    /**
     * Field names are capitalised to match the keys in the @SerializedName annotations exactly.
     */
    @SerializedName("SubjectText")
    private String SubjectText;
    /**
     * Ints whose keys are missing from the JSON stay 0.
     */
    @SerializedName("PostId")
    private int PostId;
    @SerializedName("Id")
    private int Id;
    @SerializedName("CourseId")
    private int CourseId;

    public int getCourseId() {
        return CourseId;
    }

    public int getId() {
        return Id;
    }

    public int getPostId() {
        return PostId;
    }

    public String getSubjectText() {
        return SubjectText;
    }

    public void setCourseId(int courseId) {
        CourseId = courseId;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setPostId(int postId) {
        PostId = postId;
    }

    public void setSubjectText(String subjectText) {
        SubjectText = subjectText;
    }
}
