/*
 * Gson fills id, optionText and nextQuestionId from their keys. isSelected has no annotation, so
 * Gson maps it under its field name and leaves it false when the JSON lacks it. The question
 * screen then flips it through setSelected.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * An option of a question in a branching (nested) survey. nextQuestionId is the question that
 * follows when this option is picked; 0 means the survey ends there. isSelected is local state of the
 * question screen and has no JSON key.
 */
public class ModelNestedSurveyOptions {

    @SerializedName("id")
    private int id;
    @SerializedName("optionText")
    private String optionText;
    @SerializedName("nextQuestionId")
    private int nextQuestionId;
    private boolean isSelected;

    public int getId() {
        return id;
    }

    public String getOptionText() {
        return optionText;
    }

    /**
     * For example, an option with nextQuestionId 5 leads to the question whose id is 5, while 0
     * ends the survey.
     */
    public int getNextQuestionId() {
        return nextQuestionId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Local to this instance; nothing here clears the other options of the same question when one
     * is selected.
     */
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
