/*
 * Request body for submitting answers to an adaptive assessment: a section string plus a list of
 * ModelSubmitAdaptiveOption, one per answered question, which Gson writes under the
 * aPIPostQuestionDetails key. The course and module ids travel inside each option rather than at
 * this level.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelSubmitAdaptiveAssessment<T> {

    @SerializedName("aPIPostQuestionDetails")
    private List<ModelSubmitAdaptiveOption> aPIPostQuestionDetails;

    @SerializedName("section")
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
