/*
 * Reads back the answer the server recorded for one feedback question, through Gson, with each
 * field bound to its annotated key. Unlike the submit model, option and rating are ints here, so a
 * missing key yields 0.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelFeedbackSubmitResponse<T>
{
    @SerializedName("courseId")
    private int courseId;

    @SerializedName("moduleId")
    private int moduleId;

    /**
     * The key is spelled optionID with a capital ID; a JSON key spelled optionId would not fill
     * this field, and questionID below follows the same spelling.
     */
    @SerializedName("optionID")
    private int optionID;

    @SerializedName("questionID")
    private int questionID;

    @SerializedName("questionType")
    private String questionType;

    /**
     * Integer rating; a fractional value such as 4.5 in the JSON would fail Gson's int conversion.
     */
    @SerializedName("rating")
    private int rating;

    @SerializedName("subjectiveAnswer")
    private String subjectiveAnswer;

    public int getCourseId() {
        return courseId;
    }

    public int getModuleId() {
        return moduleId;
    }

    public int getOptionID() {
        return optionID;
    }

    public int getQuestionID() {
        return questionID;
    }

    public String getQuestionType() {
        return questionType;
    }

    public int getRating() {
        return rating;
    }

    public String getSubjectiveAnswer() {
        return subjectiveAnswer;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setOptionID(int optionID) {
        this.optionID = optionID;
    }

    public void setQuestionID(int questionID) {
        this.questionID = questionID;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setSubjectiveAnswer(String subjectiveAnswer) {
        this.subjectiveAnswer = subjectiveAnswer;
    }
}
