package com.zennenor.eshiksha.model;

import e6.c_2;

import java.util.List;

/**
 * Wraps one section label with its list of answered questions. T is not used.
 */
public class ModelSubmitAdaptiveAssessment<T> {

    /**
     * The element type is the raw ModelSubmitAdaptiveOption, so its type argument is lost here.
     */
    @c_2("aPIPostQuestionDetails")
    private List<ModelSubmitAdaptiveOption> aPIPostQuestionDetails;

    @c_2("section")
    private String section;

    public String getSection() {
        return section;
    }

    public List<ModelSubmitAdaptiveOption> getaPIPostQuestionDetails() {
        return aPIPostQuestionDetails;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setaPIPostQuestionDetails(List<ModelSubmitAdaptiveOption> aPIPostQuestionDetails) {
        this.aPIPostQuestionDetails = aPIPostQuestionDetails;
    }
}
