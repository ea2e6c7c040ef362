/*
 * Holds one survey question with its answering rules and the option list nested under it, each
 * value mapped from its own JSON key.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A survey question together with its options, mapped through @SerializedName keys.
 */
public class ModelSurveyQuestion<T> {

    @SerializedName("id")
    private int id;
    @SerializedName("question")
    private String question;
    @SerializedName("optionType")
    private String optionType;
    @SerializedName("averageRespondTime")
    private int averageRespondTime;
    /**
     * The key and the field differ: JSON isMultipleChoice fills isMultiChoiceQue, which is read
     * through isMultiChoiceQue() and set through setMultiChoiceQue.
     */
    @SerializedName("isMultipleChoice")
    private boolean isMultiChoiceQue;
    @SerializedName("status")
    private boolean status ;
    /**
     * The key is spelled allowSkipAswering exactly as written. Gson compares keys literally, so a
     * spelling change on either side breaks the match.
     */
    @SerializedName("allowSkipAswering")
    private boolean allowSkipAswering ;
    /**
     * Stays null if the response lacks the key, so code that reads it gets null rather than an
     * empty list.
     */
    @SerializedName("aPISurveyOption")
    private List<ModelSurveyOption> aPISurveyOption;
    /**
     * contentPath and section are plain strings; this class does no path resolution or validation.
     */
    @SerializedName("contentPath")
    private String contentPath;
    @SerializedName("section")
    private String section;
    @SerializedName("surveyId")
    private int surveyId;



    public int getAverageRespondTime() {
        return averageRespondTime;
    }

    public String getContentPath() {
        return contentPath;
    }

    public int getId() {
        return id;
    }

    public String getOptionType() {
        return optionType;
    }

    public String getQuestion() {
        return question;
    }

    public String getSection() {
        return section;
    }

    public int getSurveyId() {
        return surveyId;
    }

    /**
     * The accessor names keep the field's lowercase a after get and set, giving getaPISurveyOption
     * and setaPISurveyOption.
     */
    public List<ModelSurveyOption> getaPISurveyOption() {
        return aPISurveyOption;
    }

    public boolean isAllowSkipAswering() {
        return allowSkipAswering;
    }

    public boolean isMultiChoiceQue() {
        return isMultiChoiceQue;
    }

    public boolean isStatus() {
        return status;
    }

    public void setAllowSkipAswering(boolean allowSkipAswering) {
        this.allowSkipAswering = allowSkipAswering;
    }

    public void setAverageRespondTime(int averageRespondTime) {
        this.averageRespondTime = averageRespondTime;
    }

    public void setContentPath(String contentPath) {
        this.contentPath = contentPath;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMultiChoiceQue(boolean multiChoiceQue) {
        isMultiChoiceQue = multiChoiceQue;
    }

    public void setOptionType(String optionType) {
        this.optionType = optionType;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setSurveyId(int surveyId) {
        this.surveyId = surveyId;
    }

    /**
     * Stores the given list reference without copying it, so later edits to that list show here.
     */
    public void setaPISurveyOption(List<ModelSurveyOption> aPISurveyOption) {
        this.aPISurveyOption = aPISurveyOption;
    }
}
