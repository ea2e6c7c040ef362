/*
 * Binds one assessment question from JSON with Gson: its text, type, marks, media and a list of
 * options. It also holds client-side flags for answered and active state, an index and a status
 * map. The accessors only read or replace a field, and Gson writes fields directly, so parsing
 * needs no call order. The getters for the option list and the status map return the stored
 * objects themselves, so changes a caller makes to them show up in this question.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.List;

public class ModelAssessmentQuestions<T> {
    @SerializedName("answerAsImages")
    private String answerAsImages;

    @SerializedName("subjectiveAnswerLimit")
    private int subjectiveAnswerLimit;

    @SerializedName("metadata")
    private String metadata;

    /**
     * This int is read from the key "options" and is separate from the list bound to
     * "aPIassessmentOptions". The two are stored independently.
     */
    @SerializedName("options")
    private int options;

    @SerializedName("questionStyle")
    private String questionStyle;

    @SerializedName("difficultyLevel")
    private String difficultyLevel;

    @SerializedName("section")
    private String section;

    @SerializedName("isMemoQuestion")
    private boolean isMemoQuestion;

    @SerializedName("questionType")
    private String questionType;

    @SerializedName("randomizedQuestion")
    private boolean randomizedQuestion;

    @SerializedName("questionText")
    private String questionText;

    @SerializedName("contentPath")
    private String contentPath;

    @SerializedName("learnerInstruction")
    private String learnerInstruction;

    @SerializedName("optionType")
    private String optionType;

    /**
     * An absent or null key leaves 0, so 0 cannot be told apart from a missing correct option.
     */
    @SerializedName("correctOptionID")
    private int correctOptionID;

    /**
     * This status is a boolean, unlike the String status fields elsewhere. Gson reads a quoted
     * "true" as true, and any other string, for example "Active", as false, without an error.
     */
    @SerializedName("status")
    private boolean status;

    @SerializedName("modelAnswer")
    private String modelAnswer;

    @SerializedName("mediaFile")
    private String mediaFile;

    @SerializedName("marks")
    private int marks;

    @SerializedName("id")
    private int id;

    @SerializedName("contentType")
    private String contentType;

    /**
     * The key must be exactly "aPIassessmentOptions". Gson builds a list for it, but an absent key
     * leaves null, so callers must check before iterating.
     */
    @SerializedName("aPIassessmentOptions")
    private List<ModelOptions> optionsList;

    /**
     * The fields below have no @SerializedName annotation, so they hold client-side state and are
     * never read from the payload.
     */
    private boolean isAnswered = false;

    private boolean isActiveQuestion = false;

    /**
     * Defaults to 0, which also looks like a valid index, so an unset index cannot be detected
     * from the value.
     */
    private int questionIndex;

    /**
     * A LinkedHashMap iterates its entries in insertion order. It starts empty, so the getter
     * never returns null unless a caller passes null to the setter.
     */
    private LinkedHashMap<Integer, Boolean> questionStatusMap = new LinkedHashMap<>();


    public String getAnswerAsImages() {
        return answerAsImages;
    }

    public String getContentPath() {
        return contentPath;
    }

    public String getContentType() {
        return contentType;
    }

    public int getCorrectOptionID() {
        return correctOptionID;
    }

    public String getDifficultyLevel() {
        return difficultyLevel;
    }

    public int getId() {
        return id;
    }

    public String getLearnerInstruction() {
        return learnerInstruction;
    }

    public int getMarks() {
        return marks;
    }

    public String getMediaFile() {
        return mediaFile;
    }

    public String getMetadata() {
        return metadata;
    }

    public String getModelAnswer() {
        return modelAnswer;
    }

    public String getOptionType() {
        return optionType;
    }

    public int getOptions() {
        return options;
    }

    /**
     * Returns the list itself, so adding or removing items changes this question's options.
     */
    public List<ModelOptions> getOptionsList() {
        return optionsList;
    }

    public int getQuestionIndex() {
        return questionIndex;
    }

    /**
     * Returns the live map, so entries a caller puts in stay part of this question's state.
     */
    public LinkedHashMap<Integer, Boolean> getQuestionStatusMap() {
        return questionStatusMap;
    }

    public String getQuestionStyle() {
        return questionStyle;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getSection() {
        return section;
    }

    public int getSubjectiveAnswerLimit() {
        return subjectiveAnswerLimit;
    }

    /**
     * The getter drops "is" from the field name only in the setter. The field isActiveQuestion
     * begins false until setActiveQuestion(true) is called.
     */
    public boolean isActiveQuestion() {
        return isActiveQuestion;
    }

    public boolean isAnswered() {
        return isAnswered;
    }

    public boolean isMemoQuestion() {
        return isMemoQuestion;
    }

    public boolean isRandomizedQuestion() {
        return randomizedQuestion;
    }

    public boolean isStatus() {
        return status;
    }

    public void setActiveQuestion(boolean activeQuestion) {
        isActiveQuestion = activeQuestion;
    }

    public void setAnswerAsImages(String answerAsImages) {
        this.answerAsImages = answerAsImages;
    }

    public void setAnswered(boolean answered) {
        isAnswered = answered;
    }

    public void setContentPath(String contentPath) {
        this.contentPath = contentPath;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setCorrectOptionID(int correctOptionID) {
        this.correctOptionID = correctOptionID;
    }

    public void setDifficultyLevel(String difficultyLevel) {
        this.difficultyLevel = difficultyLevel;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLearnerInstruction(String learnerInstruction) {
        this.learnerInstruction = learnerInstruction;
    }

    public void setMarks(int marks) {
        this.marks = marks;
    }

    public void setMediaFile(String mediaFile) {
        this.mediaFile = mediaFile;
    }

    public void setMemoQuestion(boolean memoQuestion) {
        isMemoQuestion = memoQuestion;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    public void setModelAnswer(String modelAnswer) {
        this.modelAnswer = modelAnswer;
    }

    public void setOptionType(String optionType) {
        this.optionType = optionType;
    }

    public void setOptions(int options) {
        this.options = options;
    }

    public void setOptionsList(List<ModelOptions> optionsList) {
        this.optionsList = optionsList;
    }

    public void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
    }

    /**
     * Replaces the map reference rather than merging entries. Passing null makes later
     * getQuestionStatusMap calls return null.
     */
    public void setQuestionStatusMap(LinkedHashMap<Integer, Boolean> questionStatusMap) {
        this.questionStatusMap = questionStatusMap;
    }

    public void setQuestionStyle(String questionStyle) {
        this.questionStyle = questionStyle;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setRandomizedQuestion(boolean randomizedQuestion) {
        this.randomizedQuestion = randomizedQuestion;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setSubjectiveAnswerLimit(int subjectiveAnswerLimit) {
        this.subjectiveAnswerLimit = subjectiveAnswerLimit;
    }
}
