/*
 * Describes one answered question for JSON: its option type, referenced question id, a selected
 * answer text and a list of chosen option ids. The accessors only read and replace fields.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelPostManagerQuestionDetail {
    @SerializedName("OptionType")
    private String optionType;
    @SerializedName("referenceQuestionID")
    private int referenceQuestionID;
    @SerializedName("SelectedAnswer")
    private String selectedAnswer;
    /**
     * Stays null until set or read from JSON, so getOptionAnswerId() can return null. Gson by
     * default leaves null fields out of the JSON it writes.
     */
    @SerializedName("optionAnswerId")
    private List<Integer> optionAnswerId=null;

    public List<Integer> getOptionAnswerId() {
        return optionAnswerId;
    }

    public String getOptionType() {
        return optionType;
    }

    public int getReferenceQuestionID() {
        return referenceQuestionID;
    }

    public String getSelectedAnswer() {
        return selectedAnswer;
    }

    public void setOptionAnswerId(List<Integer> optionAnswerId) {
        this.optionAnswerId = optionAnswerId;
    }

    public void setOptionType(String optionType) {
        this.optionType = optionType;
    }

    public void setReferenceQuestionID(int referenceQuestionID) {
        this.referenceQuestionID = referenceQuestionID;
    }

    public void setSelectedAnswer(String selectedAnswer) {
        this.selectedAnswer = selectedAnswer;
    }
}
