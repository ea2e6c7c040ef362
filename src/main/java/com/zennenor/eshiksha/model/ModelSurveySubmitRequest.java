package com.zennenor.eshiksha.model;

import e6.c_2;

import java.util.List;

/**
 * Body of a survey submit call. Several Java names do not match their keys, so check the
 * annotations before reading the names.
 */
public class ModelSurveySubmitRequest<T> {

    @c_2("questionId")
    private int questionId;
    /**
     * The Java field surveygraphId is sent as "surveyId".
     */
    @c_2("surveyId")
    private int surveygraphId;
    /**
     * The Java field SurveyId is sent as "surveyResultId", not "surveyId".
     */
    @c_2("surveyResultId")
    private int SurveyId;
    /**
     * The key keeps the spelling "answerDeatils" and must match it exactly.
     */
    @c_2("answerDeatils")
    private List<ModelSurveySubmitOption> modelSurveySubmitOptionList;

    public List<ModelSurveySubmitOption> getModelSurveySubmitOptionList() {
        return modelSurveySubmitOptionList;
    }

    public void setModelSurveySubmitOptionList(List<ModelSurveySubmitOption> modelSurveySubmitOptionList) {
        this.modelSurveySubmitOptionList = modelSurveySubmitOptionList;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public int getSurveygraphId() {
        return surveygraphId;
    }

    public void setSurveygraphId(int surveygraphId) {
        this.surveygraphId = surveygraphId;
    }

    public int getSurveyId() {
        return SurveyId;
    }

    public void setSurveyId(int surveyId) {
        SurveyId = surveyId;
    }
}
