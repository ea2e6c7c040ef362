/*
 * Read-only pair filled by Gson from the "question" and "answer" keys; with no constructor
 * arguments or setters, instances only come from parsing a response.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * A generated question about a course with its answer, for the expandable list of the AI screen
 * (question as the group, answer as its child). The screen hands the list to Openai_adapter, which is
 * not in the source, so these two fields are what such a list needs rather than what a caller reads.
 */
public class ModelOpenAiQuestions {

    @SerializedName("question")
    private String question;
    /**
     * Either field is null when its key is missing from the response.
     */
    @SerializedName("answer")
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
