/*
 * Represents one answered question in an assessment submission, serialized by Gson under the keys
 * shown. It holds the referenced question id, an option type, the chosen option ids and a
 * selected-answer string. Unlike ModelSubmitAdaptiveOption, it carries no course or module ids,
 * which ModelSubmitAssessment holds once for all answers.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelSubmitAssessmentOptions<T> {

    @SerializedName("referenceQuestionID")
    private int referenceQuestionID;

    @SerializedName("OptionType")
    private String OptionType;

    @SerializedName("optionAnswerId")
    private List<Integer> optionAnswerId;

    /**
     * The Java field is camelCase but the key is SelectedAnswer, so renaming the field does not
     * change the JSON.
     */
    @SerializedName("SelectedAnswer")
    private String selectedAnswer;


    public List<Integer> getOptionAnswerId() {
        return optionAnswerId;
    }

    public String getOptionType() {
        return OptionType;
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
        OptionType = optionType;
    }

    public void setReferenceQuestionID(int referenceQuestionID) {
        this.referenceQuestionID = referenceQuestionID;
    }

    public void setSelectedAnswer(String selectedAnswer) {
        this.selectedAnswer = selectedAnswer;
    }
}
