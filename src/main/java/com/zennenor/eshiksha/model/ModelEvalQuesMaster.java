package com.zennenor.eshiksha.model;

import e6.c_2;

import java.util.List;

/**
 * One evaluation question with its options; queIndex, missedQueIndex and isQuestionSkipped carry
 * no c_2 key and hold local state.
 */
public class ModelEvalQuesMaster {

    @c_2("status")
    private boolean status;
    @c_2("questionText")
    private String questionText;
    @c_2("marks")
    private int marks;
    @c_2("allowNA")
    private boolean allowNA;
    @c_2("allowTextReply")
    private boolean allowTextReply;
    @c_2("section")
    private String section;
    @c_2("optionCount")
    private int optionCount;
    @c_2("optionType")
    private String optionType;
    @c_2("allcorrect")
    private boolean allcorrect;
    @c_2("isRequired")
    private boolean isRequired;
    @c_2("id")
    private int id;
    @c_2("metadata")
    private String metadata;
    /**
     * options is an int count, separate from evalOptionList, which holds the option objects
     * themselves.
     */
    @c_2("options")
    private int options;
    @c_2("category")
    private String category;
    @c_2("isSubquestion")
    private boolean isSubquestion;
    /**
     * Maps the "aPIOptions" key; stays null when that key is missing, so callers must check before
     * iterating.
     */
    @c_2("aPIOptions")
    private List<ModelEvalOptions> evalOptionList = null;
    /**
     * Local fields default to 0 and false on every new instance and are set by callers.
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
