/*
 * Wraps a list of ModelSurveySubmitOption answers together with the question, survey and survey
 * result ids for one survey submission.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelSurveySubmitRequest<T> {

    @SerializedName("questionId")
    private int questionId;
    /**
     * The field names do not match the keys: surveygraphId goes out as surveyId, and SurveyId goes
     * out as surveyResultId. Calling setSurveyId therefore sets the value sent under
     * surveyResultId.
     */
    @SerializedName("surveyId")
    private int surveygraphId;
    @SerializedName("surveyResultId")
    private int SurveyId;
    /**
     * The key is spelled answerDeatils, and Gson matches it literally.
     */
    @SerializedName("answerDeatils")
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
