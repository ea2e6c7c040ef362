/*
 * Holds one answered question of a quiz attempt as a Gson data object: each field is bound to the
 * JSON key named in its annotation, and every field is a boxed Integer, so a key missing from the
 * JSON leaves it null rather than zero.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelQuizAnswersDetails {

    @SerializedName("id")
    private Integer id;

    @SerializedName("quizOptionId")
    private Integer quizOptionId;

    @SerializedName("quizQuestionId")
    private Integer quizQuestionId;

    /**
     * Ties the answer row to a result record; like the other ids it stays null until a setter or
     * the JSON supplies it.
     */
    @SerializedName("quizResultId")
    private Integer quizResultId;

    public ModelQuizAnswersDetails() {
    }

    /**
     * @return The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getQuizOptionId() {
        return quizOptionId;
    }

    public void setQuizOptionId(Integer quizOptionId) {
        this.quizOptionId = quizOptionId;
    }

    public Integer getQuizQuestionId() {
        return quizQuestionId;
    }

    public void setQuizQuestionId(Integer quizQuestionId) {
        this.quizQuestionId = quizQuestionId;
    }

    public Integer getQuizResultId() {
        return quizResultId;
    }

    public void setQuizResultId(Integer quizResultId) {
        this.quizResultId = quizResultId;
    }
}
