/*
 * Describes one popup in an interactive video: a question or message, a time stamp, two flags and
 * a list of option objects. Gson maps it from JSON by the annotated keys. It implements
 * Serializable so it can be passed as a whole, for example inside an Intent extra or a Bundle.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization also writes the options list, so the list and each of its elements must be
 * serializable, or writing this object throws NotSerializableException.
 */
public class ModelAuthoringInteractiveVideoPopup implements Serializable {

    @SerializedName("authoringMasterDetailsId")
    private int authoringMasterDetailsId;
    @SerializedName("id")
    private int id;
    /**
     * The fields are named isCompleted and isQuestion, while their setters are setCompleted and
     * setQuestion. Gson maps by field, so the JSON keys keep the is prefix.
     */
    @SerializedName("isCompleted")
    private boolean isCompleted;
    @SerializedName("isQuestion")
    private boolean isQuestion;

    /**
     * The JSON key differs from the field name; the @SerializedName value is the key that gets
     * mapped.
     */
    @SerializedName("authoringInteractiveVideoPopupsOptionsDisplay")
    private List<ModelVideoPopupOptions> modelVideoPopupOptionsList;

    @SerializedName("questionOrMessage")
    private String questionOrMessage;
    /**
     * timeStamp is kept as a string, and no parsing into a time value happens here.
     */
    @SerializedName("timeStamp")
    private String timeStamp;

    public int getAuthoringMasterDetailsId() {
        return authoringMasterDetailsId;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the stored list itself, not a copy. Changing the returned list changes this popup's
     * options, and the result is null if the key was absent.
     */
    public List<ModelVideoPopupOptions> getModelVideoPopupOptionsList() {
        return modelVideoPopupOptionsList;
    }

    public String getQuestionOrMessage() {
        return questionOrMessage;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public boolean isQuestion() {
        return isQuestion;
    }

    public void setAuthoringMasterDetailsId(int authoringMasterDetailsId) {
        this.authoringMasterDetailsId = authoringMasterDetailsId;
    }

    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModelVideoPopupOptionsList(List<ModelVideoPopupOptions> modelVideoPopupOptionsList) {
        this.modelVideoPopupOptionsList = modelVideoPopupOptionsList;
    }

    public void setQuestion(boolean question) {
        isQuestion = question;
    }

    public void setQuestionOrMessage(String questionOrMessage) {
        this.questionOrMessage = questionOrMessage;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
