/*
 * Gathers one feedback answer: module, DPId and course ids, the question id and type, and the
 * answer as subjective text, a chosen option id or a rating. Annotated fields use the JSON keys
 * named in @SerializedName. contentPath, TrainerId and TrainerFeed are public and unannotated, so
 * Gson keys them by their field names. TrainerFeed starts as an empty list, so a new instance
 * returns a usable list until setTrainerFeed replaces it.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ModelFeedbackDevSubmit<T>  {


    @SerializedName("moduleId")
    private int moduleId;
    @SerializedName("DPId")
    private int DPId;
    @SerializedName("courseId")
    private int courseId;
    /**
     * subjectiveAnswer, optionId and rating are independent fields. Nothing here requires exactly
     * one to be set, and ints that are never set stay 0.
     */
    @SerializedName("subjectiveAnswer")
    private String subjectiveAnswer;
    @SerializedName("questionType")
    private String questionType;
    @SerializedName("optionId")
    private int optionId;
    @SerializedName("questionId")
    private int questionId;
    @SerializedName("rating")
    private int rating;
    /**
     * contentPath and the two Trainer fields below are public, so they can be changed directly as
     * well as through their setters.
     */
    public String contentPath;
    public int TrainerId;
    /**
     * Starts as an empty ArrayList, so callers can add entries without a null check.
     * setTrainerFeed replaces the reference and can set it to null.
     */
    public ArrayList<ModelTrainerFeedback> TrainerFeed= new ArrayList<>();
    /**
     * The JSON key isojt is all lower case, and the accessors for it are isIsojt and setIsojt.
     */
    @SerializedName("isojt")
    private boolean isojt;

    public ModelFeedbackDevSubmit() {
    }

    /**
     *
     * @return
     * The moduleId
     */
    public int getModuleId() {
        return moduleId;
    }

    /**
     *
     * @param moduleId
     * The moduleId
     */
    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    /**
     *
     * @return
     * The DPId
     */
    public int getDPId() {
        return DPId;
    }

    /**
     *
     * @param DPId
     * The DPId
     */
    public void setDPId(int DPId) {
        this.DPId = DPId;
    }

    /**
     *
     * @return
     * The courseId
     */
    public int getCourseId() {
        return courseId;
    }

    /**
     *
     * @param courseId
     * The courseId
     */
    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    /**
     *
     * @return
     * The subjectiveAnswer
     */
    public String getSubjectiveAnswer() {
        return subjectiveAnswer;
    }

    /**
     *
     * @param subjectiveAnswer
     * The subjectiveAnswer
     */
    public void setSubjectiveAnswer(String subjectiveAnswer) {
        this.subjectiveAnswer = subjectiveAnswer;
    }

    /**
     *
     * @return
     * The questionType
     */
    public String getQuestionType() {
        return questionType;
    }

    /**
     *
     * @param questionType
     * The questionType
     */
    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    /**
     *
     * @return
     * The optionId
     */
    public int getOptionId() {
        return optionId;
    }

    /**
     *
     * @param optionId
     * The optionId
     */
    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    /**
     *
     * @return
     * The questionId
     */
    public int getQuestionId() {
        return questionId;
    }

    /**
     *
     * @param questionId
     * The questionId
     */
    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    /**
     *
     * @return
     * The rating
     */
    public int getRating() {
        return rating;
    }

    /**
     *
     * @param rating
     * The rating
     */
    public void setRating(int rating) {
        this.rating = rating;
    }

    /**
     *
     * @return
     * The contentPath
     */  public String getContentPath() {
        return contentPath;
    }

    public void setContentPath(String contentPath) {
        this.contentPath = contentPath;
    }

    public int getTrainerId() {
        return TrainerId;
    }

    public void setTrainerId(int trainerId) {
        TrainerId = trainerId;
    }

    /**
     * Returns the live list, so adding to it changes this object.
     */
    public ArrayList<ModelTrainerFeedback> getTrainerFeed() {
        return TrainerFeed;
    }

    public void setTrainerFeed(ArrayList<ModelTrainerFeedback> trainerFeed) {
        TrainerFeed = trainerFeed;
    }

    public boolean isIsojt() {
        return isojt;
    }

    public void setIsojt(boolean isojt) {
        this.isojt = isojt;
    }
}
