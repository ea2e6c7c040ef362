/*
 * Holds one question's preview data as plain strings: question text and type, the given answer, a
 * subjective answer and a review text. It implements Serializable so an instance can be written
 * whole into a Bundle or other Java serialization stream.
 */
package com.zennenor.eshiksha.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure, and changing the
 * fields makes older serialized instances unreadable.
 */
public class ModelPreviewQnA implements Serializable {

    private String answerReview;
    private String questionText;
    private String questionType;
    private String givenAnswer;
    private String subjectiveAnswer;


    public String getAnswerReview() {
        return answerReview;
    }

    public String getGivenAnswer() {
        return givenAnswer;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getSubjectiveAnswer() {
        return subjectiveAnswer;
    }

    public void setAnswerReview(String answerReview) {
        this.answerReview = answerReview;
    }

    public void setGivenAnswer(String givenAnswer) {
        this.givenAnswer = givenAnswer;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setSubjectiveAnswer(String subjectiveAnswer) {
        this.subjectiveAnswer = subjectiveAnswer;
    }
}
