/*
 * Holds one answer option as Gson reads it. Gson sets the annotated fields straight from JSON.
 * Callers later write the selection flag and the float mark through setters, and the getters
 * return the values unchanged.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * One answer option of an evaluation question; isSelected and marksObtained carry
 * no @SerializedName key and hold local state only.
 */
public class ModelEvalOptions {
    /**
     * Held as a whole number, whereas marksObtained is a float, so values set there may carry
     * fractions that this field cannot.
     */
    @SerializedName("devidedMarks")
    private int devidedMarks;

    @SerializedName("processQuestionID")
    private int processQuestionID;

    @SerializedName("processQuestionOptionID")
    private int processQuestionOptionID;

    @SerializedName("refQuestionID")
    private int refQuestionID;

    @SerializedName("optionText")
    private String optionText;

    @SerializedName("isAnswer")
    private boolean isAnswer;

    /**
     * Has no @SerializedName key, so this starts false and must be set locally.
     */
    private boolean isSelected;

    /**
     * Starts at 0, so an option that is never scored reads as zero marks. Under Gson's default
     * naming, a JSON key named marksObtained would also fill it.
     */
    private float marksObtained = 0;

    public int getDevidedMarks() {
        return devidedMarks;
    }

    public float getMarksObtained() {
        return marksObtained;
    }

    public String getOptionText() {
        return optionText;
    }

    public int getProcessQuestionID() {
        return processQuestionID;
    }

    public int getProcessQuestionOptionID() {
        return processQuestionOptionID;
    }

    public int getRefQuestionID() {
        return refQuestionID;
    }

    /**
     * Gson sets isAnswer from the JSON key isAnswer, and setAnswer changes it locally. Accessor
     * names do not affect the JSON mapping, because Gson works on fields.
     */
    public boolean isAnswer() {
        return isAnswer;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAnswer(boolean answer) {
        isAnswer = answer;
    }

    public void setDevidedMarks(int devidedMarks) {
        this.devidedMarks = devidedMarks;
    }

    public void setMarksObtained(String marksObtained) {
    }

    public void setMarksObtained(float marksObtained) {
        this.marksObtained = marksObtained;
    }

    public void setOptionText(String optionText) {
        this.optionText = optionText;
    }

    public void setProcessQuestionID(int processQuestionID) {
        this.processQuestionID = processQuestionID;
    }

    public void setProcessQuestionOptionID(int processQuestionOptionID) {
        this.processQuestionOptionID = processQuestionOptionID;
    }

    public void setRefQuestionID(int refQuestionID) {
        this.refQuestionID = refQuestionID;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
