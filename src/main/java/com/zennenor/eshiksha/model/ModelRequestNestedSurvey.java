/*
 * Request body pairing a survey id with a list of ModelNestedSurveyResultDetail entries,
 * serialized by Gson under surveyId and apiNestedSurveyResultDetail.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelRequestNestedSurvey {

    @SerializedName("surveyId")
    private int surveyId;
    /**
     * Starts null; under Gson's default settings a null list is left out of the JSON entirely,
     * while an empty list is sent as [].
     */
    @SerializedName("apiNestedSurveyResultDetail")
    private List<ModelNestedSurveyResultDetail> apiNestedSurveyResultDetail = null;

    public List<ModelNestedSurveyResultDetail> getApiNestedSurveyResultDetail() {
        return apiNestedSurveyResultDetail;
    }

    public void setApiNestedSurveyResultDetail(List<ModelNestedSurveyResultDetail> apiNestedSurveyResultDetail) {
        this.apiNestedSurveyResultDetail = apiNestedSurveyResultDetail;
    }

    public int getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(int surveyId) {
        this.surveyId = surveyId;
    }

}
