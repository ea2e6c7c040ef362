package com.zennenor.eshiksha.model;

import e6.c_2;

import java.util.List;

/**
 * The annotation values here are mostly capitalised, for example "CourseID" and "IsPreAssessment",
 * unlike ModelStartAssessment. Only "section" and "aPIPostQuestionDetails" begin in lower case.
 * Match each value exactly when adding fields.
 */
public class ModelSubmitAssessment<T> {

    @c_2("CourseID")
    private int CourseID;

    @c_2("ModuleID")
    private int ModuleID;

    @c_2("AssessmentSheetConfigID")
    private int AssessmentSheetConfigID;

    @c_2("IsPreAssessment")
    private boolean IsPreAssessment;

    @c_2("IsContentAssessment")
    private boolean IsContentAssessment;

    @c_2("IsAdaptiveLearning")
    private boolean IsAdaptiveLearning;

    @c_2("IsEvaluationBySME")
    private boolean IsEvaluationBySME;

    @c_2("section")
    private String section;

    /**
     * The element type is raw, as in ModelSubmitAdaptiveAssessment.
     */
    @c_2("aPIPostQuestionDetails")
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

    /**
     * Like the other boolean getters, this drops the "Is" prefix from the field name.
     */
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
