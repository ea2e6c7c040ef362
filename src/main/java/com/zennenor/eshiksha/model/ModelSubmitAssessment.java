/*
 * Request body for submitting an assessment, written by Gson. It holds the course, module and
 * sheet configuration ids, four mode flags, a section string, and the per-question answers as a
 * list of ModelSubmitAssessmentOptions. ModelSubmitAdaptiveAssessment uses the same
 * aPIPostQuestionDetails list key, but here the course and module ids sit once at the top level
 * instead of inside each answer.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelSubmitAssessment<T> {

    /**
     * These keys start upper-case (CourseID, IsPreAssessment and so on), while
     * ModelStartAssessment uses camelCase; Gson writes keys case-sensitively, so each spelling
     * here is what the JSON carries.
     */
    @SerializedName("CourseID")
    private int CourseID;

    @SerializedName("ModuleID")
    private int ModuleID;

    @SerializedName("AssessmentSheetConfigID")
    private int AssessmentSheetConfigID;

    @SerializedName("IsPreAssessment")
    private boolean IsPreAssessment;

    @SerializedName("IsContentAssessment")
    private boolean IsContentAssessment;

    @SerializedName("IsAdaptiveLearning")
    private boolean IsAdaptiveLearning;

    /**
     * This flag has no counterpart in ModelStartAssessment; as a primitive boolean it is always
     * written, and is false when never set.
     */
    @SerializedName("IsEvaluationBySME")
    private boolean IsEvaluationBySME;

    /**
     * Written under a lower-case key, unlike the other scalar keys of this class; a null section
     * is left out of the JSON under Gson's default settings.
     */
    @SerializedName("section")
    private String section;

    @SerializedName("aPIPostQuestionDetails")
    private List<ModelSubmitAssessmentOptions> aPIPostQuestionDetails;

    public int getAssessmentSheetConfigID() {
        return AssessmentSheetConfigID;
    }

    public int getCourseID() {
        return CourseID;
    }

    public int getModuleID() {
        return ModuleID;
    }

    public String getSection() {
        return section;
    }

    public List<ModelSubmitAssessmentOptions> getaPIPostQuestionDetails() {
        return aPIPostQuestionDetails;
    }

    public boolean isAdaptiveLearning() {
        return IsAdaptiveLearning;
    }

    public boolean isContentAssessment() {
        return IsContentAssessment;
    }

    public boolean isEvaluationBySME() {
        return IsEvaluationBySME;
    }

    public boolean isPreAssessment() {
        return IsPreAssessment;
    }

    public void setAdaptiveLearning(boolean adaptiveLearning) {
        IsAdaptiveLearning = adaptiveLearning;
    }

    public void setAssessmentSheetConfigID(int assessmentSheetConfigID) {
        AssessmentSheetConfigID = assessmentSheetConfigID;
    }

    public void setContentAssessment(boolean contentAssessment) {
        IsContentAssessment = contentAssessment;
    }

    public void setCourseID(int courseID) {
        CourseID = courseID;
    }

    public void setEvaluationBySME(boolean evaluationBySME) {
        IsEvaluationBySME = evaluationBySME;
    }

    public void setModuleID(int moduleID) {
        ModuleID = moduleID;
    }

    public void setPreAssessment(boolean preAssessment) {
        IsPreAssessment = preAssessment;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setaPIPostQuestionDetails(List<ModelSubmitAssessmentOptions> aPIPostQuestionDetails) {
        this.aPIPostQuestionDetails = aPIPostQuestionDetails;
    }
}
