package com.zennenor.eshiksha.model;

import e6.c_2;

import java.util.List;

/**
 * Survey answers submitted together under "apiNestedSurveyResultDetail". The list stays null until
 * it is set.
 */
public class ModelRequestNestedSurvey {

    @c_2("surveyId")
    private int surveyId;
    @c_2("apiNestedSurveyResultDetail")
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
