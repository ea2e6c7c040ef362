/*
 * Holds one quiz attempt as JSON through Gson: the quiz id, the user id, an untyped result status
 * and the per-question answers as a list of ModelQuizAnswersDetails. Callers fill the fields
 * through setters; nothing is computed here.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelQuizAnswersMaster {

    @SerializedName("id")
    private Integer id;

    @SerializedName("quizId")
    private Integer quizId;

    @SerializedName("userId")
    private Integer userId;

    /**
     * Declared as Object, so Gson reads whatever JSON type arrives here: under default settings a
     * string stays a String, a number becomes a Double and an object becomes a map.
     */
    @SerializedName("quizResultStatus")
    private Object quizResultStatus;

    @SerializedName("aPIQuizResultDetail")
    private List<ModelQuizAnswersDetails> quizAnswersDetailsList = null;

    public ModelQuizAnswersMaster() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public List<ModelQuizAnswersDetails> getQuizAnswersDetailsList() {
        return quizAnswersDetailsList;
    }

    public void setQuizAnswersDetailsList(List<ModelQuizAnswersDetails> quizAnswersDetailsList) {
        this.quizAnswersDetailsList = quizAnswersDetailsList;
    }

    public Integer getQuizId() {
        return quizId;
    }

    public void setQuizId(Integer quizId) {
        this.quizId = quizId;
    }

    public Object getQuizResultStatus() {
        return quizResultStatus;
    }

    public void setQuizResultStatus(Object quizResultStatus) {
        this.quizResultStatus = quizResultStatus;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
