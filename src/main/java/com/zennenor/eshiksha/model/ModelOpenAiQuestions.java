package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * A generated question about a course with its answer, shown as a group (question) and its child
 * (answer) in the expandable list of the AI screen.
 */
public class ModelOpenAiQuestions {

    @SerializedName("question")
    private String question;
    @SerializedName("answer")
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
