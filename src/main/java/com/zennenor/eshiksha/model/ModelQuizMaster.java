/*
 * Describes one quiz question as read from JSON through Gson, with its mark, flags for picture
 * answers and randomized order, and its answer options as a list of ModelQuizOptionsMaster. Boxed
 * Boolean and Integer fields stay null when their keys are absent, so callers that unbox them must
 * check for null first. Several fields are typed Object, which lets Gson accept whatever JSON
 * value appears there.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelQuizMaster {

    @SerializedName("answersArePictures")
    private Boolean answersArePictures;
    @SerializedName("hint")
    private Object hint;
    @SerializedName("id")
    private Integer id;
    /**
     * Field named isActive but exposed as getActive and setActive; the JSON key is still isActive.
     */
    @SerializedName("isActive")
    private Boolean isActive;
    @SerializedName("mark")
    private Integer mark;
    /**
     * Object-typed: under Gson's default settings a JSON number here comes back as a Double, not
     * an Integer, so casting it to Integer fails.
     */
    @SerializedName("noOfOption")
    private Object noOfOption;
    @SerializedName("picturePath")
    private Object picturePath;
    @SerializedName("question")
    private String question;
    @SerializedName("quizId")
    private Integer quizId;
    @SerializedName("quizTitle")
    private Object quizTitle;
    /**
     * Only carried here; no code in this class reorders the options.
     */
    @SerializedName("randomizeSequence")
    private Boolean randomizeSequence;
    /**
     * Options for this question arrive under the key aPIQuizOptionMaster; the list stays null if
     * the key is missing, so iterate only after a null check.
     */
    @SerializedName("aPIQuizOptionMaster")
    private List<ModelQuizOptionsMaster> quizOptionsMasterList = null;

    /**
     * No args constructor for use in serialization
     *
     */
    public ModelQuizMaster() {
    }

    public Boolean getActive() {
        return isActive;
    }

    public void setActive(Boolean active) {
        isActive = active;
    }

    public Boolean getAnswersArePictures() {
        return answersArePictures;
    }

    public void setAnswersArePictures(Boolean answersArePictures) {
        this.answersArePictures = answersArePictures;
    }

    public Object getHint() {
        return hint;
    }

    public void setHint(Object hint) {
        this.hint = hint;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getMark() {
        return mark;
    }

    public void setMark(Integer mark) {
        this.mark = mark;
    }

    public Object getNoOfOption() {
        return noOfOption;
    }

    public void setNoOfOption(Object noOfOption) {
        this.noOfOption = noOfOption;
    }

    public Object getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(Object picturePath) {
        this.picturePath = picturePath;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public Integer getQuizId() {
        return quizId;
    }

    public void setQuizId(Integer quizId) {
        this.quizId = quizId;
    }

    public Object getQuizTitle() {
        return quizTitle;
    }

    public void setQuizTitle(Object quizTitle) {
        this.quizTitle = quizTitle;
    }

    public Boolean getRandomizeSequence() {
        return randomizeSequence;
    }

    public void setRandomizeSequence(Boolean randomizeSequence) {
        this.randomizeSequence = randomizeSequence;
    }

    public List<ModelQuizOptionsMaster> getQuizOptionsMasterList() {
        return quizOptionsMasterList;
    }

    public void setQuizOptionsMasterList(List<ModelQuizOptionsMaster> quizOptionsMasterList) {
        this.quizOptionsMasterList = quizOptionsMasterList;
    }

}
