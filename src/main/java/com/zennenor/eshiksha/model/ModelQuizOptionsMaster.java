/*
 * Models one answer option of a quiz question, read from JSON through Gson, plus a local selection
 * flag for the option a user picks.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelQuizOptionsMaster {

    /**
     * Typed Object so any JSON value, including null, is accepted.
     */
    @SerializedName("answerPicturePath")
    private Object answerPicturePath;
    @SerializedName("answerText")
    private String answerText;
    @SerializedName("id")
    private Integer id;
    /**
     * Boxed Boolean: null when the key is absent, so unboxing the result of getCorrectAnswer
     * directly can throw NullPointerException.
     */
    @SerializedName("isCorrectAnswer")
    private Boolean isCorrectAnswer;
    @SerializedName("quizQuestionId")
    private Integer quizQuestionId;
    /**
     * Has no annotation, so Gson still maps it under its own field name, isSelected, in both
     * directions; it starts as false when the JSON lacks it.
     */
    private boolean isSelected;

    /**
     * No args constructor for use in serialization
     *
     */
    public ModelQuizOptionsMaster() {
    }

    public Object getAnswerPicturePath() {
        return answerPicturePath;
    }

    public void setAnswerPicturePath(Object answerPicturePath) {
        this.answerPicturePath = answerPicturePath;
    }

    public String getAnswerText() {
        return answerText;
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Boolean getCorrectAnswer() {
        return isCorrectAnswer;
    }

    public void setCorrectAnswer(Boolean correctAnswer) {
        isCorrectAnswer = correctAnswer;
    }

    public Integer getQuizQuestionId() {
        return quizQuestionId;
    }

    public void setQuizQuestionId(Integer quizQuestionId) {
        this.quizQuestionId = quizQuestionId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
