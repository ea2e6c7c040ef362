package com.zennenor.eshiksha.model;

import e6.c_2;

import java.util.List;

/**
 * Identifies one answered question by course, module and question id, with its option type and the
 * chosen option ids.
 */
public class ModelSubmitAdaptiveOption<T> {

    @c_2("courseId")
    private int courseId;

    @c_2("moduleId")
    private int moduleId;

    @c_2("referenceQuestionID")
    private int referenceQuestionID;

    /**
     * The annotation value "OptionType" starts with a capital letter, while the other values start
     * in lower case.
     */
    @c_2("OptionType")
    private String OptionType;

    /**
     * This is a list, so one question can carry several chosen option ids. It is null until it is
     * set.
     */
    @c_2("optionAnswerId")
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
