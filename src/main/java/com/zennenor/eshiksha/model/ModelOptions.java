/*
 * Gson fills the id and text from the annotated keys. The two unannotated fields are still bound
 * by their own field names, so a response or request carrying "isSelected" or "selectedAnswer"
 * would read or write them; otherwise they start as false and null.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * An option of a manager-evaluation assessment question (the "aPIassessmentOptions" of
 * ModelAssessmentQuestions). isSelected and selectedAnswer (the typed answer of a subjective question)
 * are local state of the assessment screen and have no JSON key.
 */
public class ModelOptions {

    @SerializedName("assessmentOptionID")
    private int assessmentOptionID;
    @SerializedName("optionText")
    private String optionText;
    private boolean isSelected;
    private String selectedAnswer;

    public int getAssessmentOptionID() {
        return assessmentOptionID;
    }

    public String getOptionText() {
        return optionText;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * selectedAnswer has a setter but no getter in this class.
     */
    public void setSelectedAnswer(String selectedAnswer) {
        this.selectedAnswer = selectedAnswer;
    }
}
