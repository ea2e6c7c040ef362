/*
 * One submitted answer to a survey question: the question id, the chosen option ids, any
 * subjective text, the option type and the section.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelSurveySubmitOption<T> {

   /**
    * The Java fields here start with capitals while their keys are lower camel case; the
    * annotation alone decides the key.
    */
   @SerializedName("section")
    private String Section;

    /**
     * A list, so several option ids can be sent for one question. The key is surveyOptionId, even
     * though the accessors say Servey.
     */
    @SerializedName("surveyOptionId")
    private List<Integer> ServeyOptionId;

    @SerializedName("subjectiveAnswer")
    private String subjectiveAnswer;

    @SerializedName("surveyQuestionId")
    private int ServeyQuestionId;

    @SerializedName("optionType")
    private String optionType;

    public String getOptionType() {
        return optionType;
    }

    public void setOptionType(String optionType) {
        this.optionType = optionType;
    }

    public String getSection() {
        return Section;
    }

    public void setSection(String section) {
        Section = section;
    }

    public List<Integer> getServeyOptionId() {
        return ServeyOptionId;
    }

    public void setServeyOptionId(List<Integer> serveyOptionId) {
        ServeyOptionId = serveyOptionId;
    }

    public int getServeyQuestionId() {
        return ServeyQuestionId;
    }

    public void setServeyQuestionId(int serveyQuestionId) {
        ServeyQuestionId = serveyQuestionId;
    }

    public String getSubjectiveAnswer() {
        return subjectiveAnswer;
    }

    public void setSubjectiveAnswer(String subjectiveAnswer) {
        this.subjectiveAnswer = subjectiveAnswer;
    }
}
