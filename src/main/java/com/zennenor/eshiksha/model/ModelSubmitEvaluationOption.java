/*
 * Describes one answered question inside an evaluation submission: which question it answers, the
 * chosen option ids, free text, marks and file entries, each written under its own JSON key.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelSubmitEvaluationOption {
    /**
     * Both the key and the field are OptionType with an uppercase O, unlike the lower-case keys
     * beside it.
     */
    @SerializedName("OptionType")
    private String OptionType;

    @SerializedName("referenceQuestionID")
    private int referenceQuestionID;

    /**
     * A list, so one question can carry more than one chosen option id.
     */
    @SerializedName("optionAnswerId")
    private List<Integer> optionAnswerId;

    @SerializedName("optionText")
    private String optionText;

    @SerializedName("marks")
    private int marks;


    @SerializedName("improvementAnswer")
    private String improvementAnswer;

    /**
     * The Java name and the key differ: this list goes out as files. It starts null, so Gson omits
     * the key until setImagelist is called with a list.
     */
    @SerializedName("files")
    private List<String> imagelist = null;

    /**
     * Stored as subjectiveAnswer but sent under SelectedAnswer, with an uppercase S.
     */
    @SerializedName("SelectedAnswer")
    private String subjectiveAnswer;

    public void setOptionType(String optionType){
        this.OptionType = optionType;
    }

    public void setReferenceQuestionID(int referenceQuestionID) {
        this.referenceQuestionID = referenceQuestionID;
    }

    public void setOptionAnswerId(List<Integer> optionAnswerId) {
        this.optionAnswerId = optionAnswerId;
    }

    public void setOptionText(String optionText) {
        this.optionText = optionText;
    }

    public void setMarks(int marks) {
        this.marks = marks;
    }

    public void setImprovementAnswer(String improvementAnswer) {
        this.improvementAnswer = improvementAnswer;
    }

    public void setImagelist(List<String> imagelist) {
        this.imagelist = imagelist;
    }

    public void setSubjectiveAnswer(String subjectiveAnswer) {
        this.subjectiveAnswer = subjectiveAnswer;
    }

    //*** GET METHODS ***//

    public String getOptionType(){
        return OptionType;
    }

    public int getReferenceQuestionID() {
        return referenceQuestionID;
    }

    public List<Integer> getOptionAnswerId() {
        return optionAnswerId;
    }

    public String getOptionText() {
        return optionText;
    }

    public int getMarks() {
        return marks;
    }

    public String getImprovementAnswer() {
        return improvementAnswer;
    }

    public List<String> getImagelist() {
        return imagelist;
    }

    public String getSubjectiveAnswer() {
        return subjectiveAnswer;
    }

}
