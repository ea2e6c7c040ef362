/*
 * Read-only. questionId is the value that an option's nextQuestionId points to, which is how the
 * questions link into branches.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * A question of a branching (nested) survey.
 */
public class ModelNestedSurveyQuestion {

    @SerializedName("questionId")
    private int questionId;
    @SerializedName("question")
    private String question;

    public int getQuestionId() {
        return questionId;
    }

    public String getQuestion() {
        return question;
    }
}
