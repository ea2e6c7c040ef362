/*
 * Collects one feedback answer to send back: the question and its type, the chosen option, rating
 * or free-text answer, the course, module and trainer it concerns, and an optional list of trainer
 * feedback entries. Fields are public and carry no @SerializedName, so a serializer that reads
 * fields sees their exact names, including the capitalised TrainerId and TrainerFeed.
 */
package com.zennenor.eshiksha.model;

import java.util.ArrayList;

public class ModelFeedbackSubmit<T> {

    public String contentPath;
    public int courseId;
    public boolean isojt;
    public int moduleId;
    /**
     * optionId and rating are Strings here, while the response model holds both as ints.
     */
    public String optionId;
    public int questionId;
    public String questionType;
    public String rating;
    public String subjectiveAnswer;
    public int TrainerId;

    /**
     * Null until setTrainerFeed is called or a value is assigned to the public field directly.
     */
    public ArrayList<ModelTrainerFeedback>TrainerFeed;

    public String getContentPath() {
        return contentPath;
    }

    public int getCourseId() {
        return courseId;
    }

    public boolean isIsojt() {
        return isojt;
    }

    public int getModuleId() {
        return moduleId;
    }

    /**
     * Returns the String field typed as Object, so callers must cast it to use it as text;
     * getRating below does the same.
     */
    public Object getOptionId() {
        return optionId;
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getQuestionType() {
        return questionType;
    }

    public Object getRating() {
        return rating;
    }

    public String getSubjectiveAnswer() {
        return subjectiveAnswer;
    }

    public int getTrainerId() {
        return TrainerId;
    }

    public void setContentPath(String contentPath) {
        this.contentPath = contentPath;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setIsojt(boolean isojt) {
        this.isojt = isojt;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setSubjectiveAnswer(String subjectiveAnswer) {
        this.subjectiveAnswer = subjectiveAnswer;
    }

    public void setTrainerId(int trainerId) {
        TrainerId = trainerId;
    }
    public ArrayList<ModelTrainerFeedback> getTrainerFeed() {
        return TrainerFeed;
    }

    public void setTrainerFeed(ArrayList<ModelTrainerFeedback> trainerFeed) {
        TrainerFeed = trainerFeed;
    }
}
