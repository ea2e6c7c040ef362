/*
 * Represents one answered question in an adaptive assessment submission, serialized by Gson. It
 * carries its own course and module ids, the referenced question id, an option type and the chosen
 * answer ids.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelSubmitAdaptiveOption<T> {

    @SerializedName("courseId")
    private int courseId;

    @SerializedName("moduleId")
    private int moduleId;

    @SerializedName("referenceQuestionID")
    private int referenceQuestionID;

    /**
     * The key OptionType starts upper-case while its neighbours are camelCase, and the JSON
     * carries exactly this spelling.
     */
    @SerializedName("OptionType")
    private String OptionType;

    /**
     * A list, so one question can carry several chosen ids; an empty list serializes as [], while
     * a null list is left out by a default Gson instance.
     */
    @SerializedName("optionAnswerId")
    private List<Integer> optionAnswerId;

    public int getCourseId() {
        return courseId;
    }

    public int getModuleId() {
        return moduleId;
    }

    public List<Integer> getOptionAnswerId() {
        return optionAnswerId;
    }

    public String getOptionType() {
        return OptionType;
    }

    public int getReferenceQuestionID() {
        return referenceQuestionID;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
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
}
