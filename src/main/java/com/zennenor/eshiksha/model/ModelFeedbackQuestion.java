/*
 * Holds one feedback question as read from JSON by Gson, with each field bound to the key in its
 * @SerializedName annotation. The question carries its own course and module context, a set of
 * display flags (emoji, skip, trainer, active) and its list of answer options, so one object is
 * enough to show it. Every member is a plain getter or setter with no checks. Keys missing from
 * the JSON leave the Java defaults of 0, false or null.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelFeedbackQuestion<T>
{

    @SerializedName("moduleId")
    private int moduleId;

    @SerializedName("courseTitle")
    private String courseTitle;

    @SerializedName("status")
    private String status;

    @SerializedName("trainingType")
    private String trainingType;

    /**
     * The JSON key is options, not optionsList. A question sent without that key leaves the list
     * null rather than empty, so callers must check before iterating.
     */
    @SerializedName("options")
    private List<ModelFeedbackOption> optionsList;

    @SerializedName("answersCounter")
    private int answersCounter;

    /**
     * Gson matches on the annotation, so the JSON key stays isEmoji even though the accessors are
     * named isEmoji() and setEmoji().
     */
    @SerializedName("isEmoji")
    private boolean isEmoji;

    @SerializedName("questionNumber")
    private int questionNumber;

    @SerializedName("questionText")
    private String questionText;

    @SerializedName("skip")
    private boolean skip;

    @SerializedName("contentPath")
    private String contentPath;

    /**
     * Carries a server-side error text alongside the question data; it is null when the key is
     * absent.
     */
    @SerializedName("error")
    private String error;

    @SerializedName("isTrainer")
    private boolean isTrainer;

    /**
     * Count sent by the server and kept apart from optionsList; nothing here ties the two, so they
     * can differ.
     */
    @SerializedName("noOfOption")
    private int noOfOption;

    /**
     * Kept as a String, so any numeric limit must be parsed by the caller.
     */
    @SerializedName("subjectiveAnswerLimit")
    private String subjectiveAnswerLimit;

    @SerializedName("id")
    private int id;

    @SerializedName("isActive")
    private boolean isActive;

    /**
     * Free-form String; no set of allowed question types is checked here.
     */
    @SerializedName("questionType")
    private String questionType;

    @SerializedName("section")
    private String section;

    public int getModuleId() {
        return moduleId;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public String getStatus() {
        return status;
    }

    public String getTrainingType() {
        return trainingType;
    }

    public List<ModelFeedbackOption> getOptionsList() {
        return optionsList;
    }

    public int getAnswersCounter() {
        return answersCounter;
    }

    public boolean isEmoji() {
        return isEmoji;
    }

    public int getQuestionNumber() {
        return questionNumber;
    }

    public String getQuestionText() {
        return questionText;
    }

    public boolean isSkip() {
        return skip;
    }

    public String getContentPath() {
        return contentPath;
    }

    public String getError() {
        return error;
    }

    public boolean isTrainer() {
        return isTrainer;
    }

    public int getNoOfOption() {
        return noOfOption;
    }

    public String getSubjectiveAnswerLimit() {
        return subjectiveAnswerLimit;
    }

    public int getId() {
        return id;
    }

    public boolean isActive() {
        return isActive;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getSection() {
        return section;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTrainingType(String trainingType) {
        this.trainingType = trainingType;
    }

    public void setOptionsList(List<ModelFeedbackOption> optionsList) {
        this.optionsList = optionsList;
    }

    public void setAnswersCounter(int answersCounter) {
        this.answersCounter = answersCounter;
    }

    /**
     * Writes the isEmoji field; only the parameter name differs and no conversion happens.
     */
    public void setEmoji(boolean emoji) {
        isEmoji = emoji;
    }

    public void setQuestionNumber(int questionNumber) {
        this.questionNumber = questionNumber;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public void setSkip(boolean skip) {
        this.skip = skip;
    }

    public void setContentPath(String contentPath) {
        this.contentPath = contentPath;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setTrainer(boolean trainer) {
        isTrainer = trainer;
    }

    public void setNoOfOption(int noOfOption) {
        this.noOfOption = noOfOption;
    }

    public void setSubjectiveAnswerLimit(String subjectiveAnswerLimit) {
        this.subjectiveAnswerLimit = subjectiveAnswerLimit;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setSection(String section) {
        this.section = section;
    }
}
