/*
 * One selectable answer to a survey question, holding its id, its text and the id of the question
 * it belongs to, plus a local selected flag.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelSurveyOption<T> {

    @SerializedName("id")
    private int id;
    @SerializedName("optionText")
    private String optionText;
    @SerializedName("questionId")
    private int questionId ;
    /**
     * This field has no @SerializedName annotation, unlike the others, and is changed only through
     * setSelected.
     */
    private boolean isSelected;




    public int getId() {
        return id;
    }

    public String getOptionText() {
        return optionText;
    }

    public int getQuestionId() {
        return questionId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOptionText(String optionText) {
        this.optionText = optionText;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    /**
     * Without an annotation, Gson's default naming uses the field name. This flag is therefore
     * still written as isSelected, and it is read whenever a response carries that key.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
