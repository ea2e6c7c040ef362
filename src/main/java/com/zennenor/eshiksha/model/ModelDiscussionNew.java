package com.zennenor.eshiksha.model;

import e6.c_2;

/**
 * The type parameter T is not used by any field or method here.
 */
public class ModelDiscussionNew<T> {

    /**
     * Field names are capitalised to match the keys in the c_2 annotations exactly.
     */
    @c_2("SubjectText")
    private String SubjectText;
    @c_2("PostId")
    private int PostId;
    @c_2("Id")
    private int Id;
    @c_2("CourseId")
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
