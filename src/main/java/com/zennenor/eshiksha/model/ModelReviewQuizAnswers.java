/*
 * Holds one reviewed quiz answer read through Gson: quiz, question and option IDs with their
 * texts, the answer picked and whether it was correct. Every number and the flag are boxed, so
 * each stays null when its key is missing rather than becoming 0 or false.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelReviewQuizAnswers {
    /**
     * getCorrectAnswer() returns this Boolean unchanged. Using the result directly in an if or
     * with ! unboxes it, which throws NullPointerException when the key was absent or null. Where
     * null is possible, Boolean.TRUE.equals(...) avoids that.
     */
    @SerializedName("isCorrectAnswer")
    private Boolean isCorrectAnswer;

    @SerializedName("quizID")
    private Integer quizID;

    @SerializedName("quizOptionID")
    private Integer quizOptionID;

    @SerializedName("quizOptionText")
    private String quizOptionText;

    @SerializedName("quizQuestionID")
    private Integer quizQuestionID;

    @SerializedName("quizQuestionText")
    private String quizQuestionText;

    /**
     * selectedAnswer is a String while quizOptionID is an Integer. Nothing here relates the two,
     * so any comparison needs a conversion chosen by the caller.
     */
    @SerializedName("selectedAnswer")
    private String selectedAnswer;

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
