package com.zennenor.eshiksha.model;

import e6.c_2;

/**
 * Every field uses a wrapper type, so any of them is null when its key is absent. Unboxing
 * getCorrectAnswer or the ID getters into primitives will throw on null.
 */
public class ModelReviewQuizAnswers {
    @c_2("isCorrectAnswer")
    private Boolean isCorrectAnswer;

    @c_2("quizID")
    private Integer quizID;

    @c_2("quizOptionID")
    private Integer quizOptionID;

    @c_2("quizOptionText")
    private String quizOptionText;

    @c_2("quizQuestionID")
    private Integer quizQuestionID;

    @c_2("quizQuestionText")
    private String quizQuestionText;

    @c_2("selectedAnswer")
    private String selectedAnswer;

    /**
     * The getter drops the "is" prefix, and setCorrectAnswer mirrors this. The JSON key is still
     * "isCorrectAnswer".
     */
    public Boolean getCorrectAnswer() {
        return isCorrectAnswer;
    }

    public Integer getQuizID() {
        return quizID;
    }

    public Integer getQuizOptionID() {
        return quizOptionID;
    }

    public String getQuizOptionText() {
        return quizOptionText;
    }

    public Integer getQuizQuestionID() {
        return quizQuestionID;
    }

    public String getQuizQuestionText() {
        return quizQuestionText;
    }

    public String getSelectedAnswer() {
        return selectedAnswer;
    }

    public void setCorrectAnswer(Boolean correctAnswer) {
        isCorrectAnswer = correctAnswer;
    }

    public void setQuizID(Integer quizID) {
        this.quizID = quizID;
    }

    public void setQuizOptionID(Integer quizOptionID) {
        this.quizOptionID = quizOptionID;
    }

    public void setQuizOptionText(String quizOptionText) {
        this.quizOptionText = quizOptionText;
    }

    public void setQuizQuestionID(Integer quizQuestionID) {
        this.quizQuestionID = quizQuestionID;
    }

    public void setQuizQuestionText(String quizQuestionText) {
        this.quizQuestionText = quizQuestionText;
    }

    public void setSelectedAnswer(String selectedAnswer) {
        this.selectedAnswer = selectedAnswer;
    }
}
