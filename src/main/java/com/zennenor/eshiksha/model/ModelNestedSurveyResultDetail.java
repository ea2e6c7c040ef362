/*
 * Write-only pair. One instance holds a single answer, so answering several questions needs one
 * instance per question. An id left unset is sent as 0.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * One answer of a branching survey: the question and the option picked for it.
 */
public class ModelNestedSurveyResultDetail {

    @SerializedName("surveyQuestionId")
    private int surveyQuestionId;
    @SerializedName("surveyOptionId")
    private int surveyOptionId;

    public void setSurveyQuestionId(int surveyQuestionId) {
        this.surveyQuestionId = surveyQuestionId;
    }

    public void setSurveyOptionId(int surveyOptionId) {
        this.surveyOptionId = surveyOptionId;
    }
}
