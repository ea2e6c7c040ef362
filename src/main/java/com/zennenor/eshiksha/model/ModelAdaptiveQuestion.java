/*
 * Holds one question as Gson maps it from JSON: text, content, instructions, marks, difficulty,
 * type and style, the course and module IDs, and a list of answer options. It also holds three
 * fields with no key that callers use for their own display state: whether the question is active,
 * whether it is answered, and its index. Every member is a plain getter or setter with no checks.
 * The option list is handed out and stored by reference, so callers share one list with this
 * object.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Adaptive question as mapped from JSON via @SerializedName keys, plus three fields with no key
 * that hold local display state. T is unused.
 */
public class ModelAdaptiveQuestion<T> {
    /**
     * Holds the options as raw ModelAdaptiveOption values. It is null until JSON or
     * setaPIassessmentOptions fills it, so callers must check before iterating.
     */
    @SerializedName("aPIassessmentOptions")
    List<ModelAdaptiveOption> aPIassessmentOptions;
    @SerializedName("answerAsImages")
    String answerAsImages;
    @SerializedName("contentPath")
    String contentPath;
    @SerializedName("contentType")
    String contentType;
    @SerializedName("courseId")
    int courseId;
    @SerializedName("difficultyLevel")
    String difficultyLevel;
    @SerializedName("id")
    int id;
    /**
     * Boolean flags here are read through is-prefixed getters (isMemoQuestion(),
     * isRandomizedQuestion(), isStatus()), and their setters drop the prefix.
     */
    @SerializedName("isMemoQuestion")
    boolean isMemoQuestion;
    @SerializedName("learnerInstruction")
    String learnerInstruction;
    @SerializedName("marks")
    int marks;
    @SerializedName("mediaFile")
    String mediaFile;
    @SerializedName("metadata")
    String metadata;
    @SerializedName("modelAnswer")
    String modelAnswer;
    @SerializedName("moduleId")
    int moduleId;
    @SerializedName("optionType")
    String optionType;
    /**
     * A plain int kept apart from aPIassessmentOptions; nothing in this class keeps it equal to
     * that list's size.
     */
    @SerializedName("options")
    int options;
    @SerializedName("questionStyle")
    String questionStyle;
    @SerializedName("questionText")
    String questionText;
    @SerializedName("questionType")
    String questionType;
    @SerializedName("randomizedQuestion")
    boolean randomizedQuestion;
    @SerializedName("section")
    String section;
    /**
     * A boolean here, whereas the summary record's status is a String, so values cannot be copied
     * between the two without conversion.
     */
    @SerializedName("status")
    boolean status;
    /**
     * Only stored; no answer length is checked against it in this class.
     */
    @SerializedName("subjectiveAnswerLimit")
    int subjectiveAnswerLimit;
    /**
     * isActiveQuestion, isAnswered and questionIndex have no @SerializedName key and start as
     * false, false and 0 on every new instance.
     */
    private boolean isActiveQuestion = false;
    private boolean isAnswered = false;
    /**
     * Defaults to 0, and setQuestionIndex accepts any int, including negatives, with no range
     * check.
     */
    private int questionIndex;

    public String getAnswerAsImages() {
        return answerAsImages;
    }

    public String getContentPath() {
        return contentPath;
    }

    public String getContentType() {
        return contentType;
    }

    public int getCourseId() {
        return courseId;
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

    public int getModuleId() {
        return moduleId;
    }

    public String getOptionType() {
        return optionType;
    }

    public int getOptions() {
        return options;
    }

    public int getQuestionIndex() {
        return questionIndex;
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
     * Returns the stored list itself, not a copy, so adding, removing or changing selection on its
     * options changes this question's data.
     */
    public List<ModelAdaptiveOption> getaPIassessmentOptions() {
        return aPIassessmentOptions;
    }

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

    /**
     * Changes only local state. The field has no serialized key, so the value is not sent or
     * received under a name of its own.
     */
    public void setActiveQuestion(boolean activeQuestion) {
        isActiveQuestion = activeQuestion;
    }

    public void setAnswerAsImages(String answerAsImages) {
        this.answerAsImages = answerAsImages;
    }

    /**
     * isAnswered changes only when a caller sets it; nothing here derives it from the options'
     * selected flags.
     */
    public void setAnswered(boolean answered) {
        isAnswered = answered;
    }

    public void setContentPath(String contentPath) {
        this.contentPath = contentPath;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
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

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setOptionType(String optionType) {
        this.optionType = optionType;
    }

    public void setOptions(int options) {
        this.options = options;
    }

    public void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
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

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setaPIassessmentOptions(List<ModelAdaptiveOption> aPIassessmentOptions) {
        this.aPIassessmentOptions = aPIassessmentOptions;
    }
}
