/*
 * Holds one evaluation question read by Gson, with its answer options as a nested list of
 * ModelEvalOptions. It also has index and skip fields that callers set while moving through a set
 * of questions. Gson fills fields directly, so accessor names such as isRequired or setRequired do
 * not decide which JSON key is used. Only the annotations and the field names do.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One evaluation question with its options; queIndex, missedQueIndex and isQuestionSkipped carry
 * no @SerializedName key and hold local state.
 */
public class ModelEvalQuesMaster {

    @SerializedName("status")
    private boolean status;
    @SerializedName("questionText")
    private String questionText;
    /**
     * marks is an int from JSON, while ModelEvalOptions keeps its earned marks as a float.
     */
    @SerializedName("marks")
    private int marks;
    @SerializedName("allowNA")
    private boolean allowNA;
    @SerializedName("allowTextReply")
    private boolean allowTextReply;
    @SerializedName("section")
    private String section;
    /**
     * optionCount and options are two separate int keys. Nothing here ties either of them to the
     * size of evalOptionList, so the three can disagree.
     */
    @SerializedName("optionCount")
    private int optionCount;
    @SerializedName("optionType")
    private String optionType;
    @SerializedName("allcorrect")
    private boolean allcorrect;
    /**
     * isRequired and isSubquestion keep the "is" prefix in both the field and the key. Their
     * getters are isRequired() and isSubquestion(), and their setters drop the prefix, as in
     * setRequired.
     */
    @SerializedName("isRequired")
    private boolean isRequired;
    @SerializedName("id")
    private int id;
    @SerializedName("metadata")
    private String metadata;
    @SerializedName("options")
    private int options;
    @SerializedName("category")
    private String category;
    @SerializedName("isSubquestion")
    private boolean isSubquestion;
    /**
     * The JSON key is aPIOptions, not the field name. Renaming the field is harmless, but changing
     * the annotation breaks parsing. The list stays null when the key is absent, so callers must
     * check it before iterating.
     */
    @SerializedName("aPIOptions")
    private List<ModelEvalOptions> evalOptionList = null;
    /**
     * queIndex, missedQueIndex and isQuestionSkipped read 0, 0 and false until callers set them.
     * Under Gson's default naming, they also map to JSON keys of the same names.
     */
    private int queIndex;
    private int missedQueIndex;
    private boolean isQuestionSkipped;

    public String getCategory() {
        return category;
    }

    public List<ModelEvalOptions> getEvalOptionList() {
        return evalOptionList;
    }

    public int getId() {
        return id;
    }

    public int getMarks() {
        return marks;
    }

    public String getMetadata() {
        return metadata;
    }

    public int getMissedQueIndex() {
        return missedQueIndex;
    }

    public int getOptionCount() {
        return optionCount;
    }

    public String getOptionType() {
        return optionType;
    }

    public int getOptions() {
        return options;
    }

    public int getQueIndex() {
        return queIndex;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getSection() {
        return section;
    }

    public boolean isAllcorrect() {
        return allcorrect;
    }

    public boolean isAllowNA() {
        return allowNA;
    }

    public boolean isAllowTextReply() {
        return allowTextReply;
    }

    public boolean isQuestionSkipped() {
        return isQuestionSkipped;
    }

    public boolean isRequired() {
        return isRequired;
    }

    public boolean isStatus() {
        return status;
    }

    public boolean isSubquestion() {
        return isSubquestion;
    }

    public void setAllcorrect(boolean allcorrect) {
        this.allcorrect = allcorrect;
    }

    public void setAllowNA(boolean allowNA) {
        this.allowNA = allowNA;
    }

    public void setAllowTextReply(boolean allowTextReply) {
        this.allowTextReply = allowTextReply;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setEvalOptionList(List<ModelEvalOptions> evalOptionList) {
        this.evalOptionList = evalOptionList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMarks(int marks) {
        this.marks = marks;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    public void setMissedQueIndex(int missedQueIndex) {
        this.missedQueIndex = missedQueIndex;
    }

    public void setOptionCount(int optionCount) {
        this.optionCount = optionCount;
    }

    public void setOptionType(String optionType) {
        this.optionType = optionType;
    }

    public void setOptions(int options) {
        this.options = options;
    }

    public void setQueIndex(int queIndex) {
        this.queIndex = queIndex;
    }

    public void setQuestionSkipped(boolean questionSkipped) {
        isQuestionSkipped = questionSkipped;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public void setRequired(boolean required) {
        isRequired = required;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setSubquestion(boolean subquestion) {
        isSubquestion = subquestion;
    }
}
