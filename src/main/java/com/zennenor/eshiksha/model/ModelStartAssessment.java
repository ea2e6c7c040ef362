package com.zennenor.eshiksha.model;

import e6.c_2;

/**
 * Collects the identifiers and the three mode flags needed to start an assessment. The constructor
 * sets every field, so no field is left at its default. T is not used.
 */
public class ModelStartAssessment<T> {

    @c_2("courseID")
    private int courseID;

    @c_2("moduleID")
    private int moduleID;

    @c_2("assessmentSheetConfigID")
    private int assessmentSheetConfigID;

    @c_2("isPreAssessment")
    private boolean isPreAssessment;

    @c_2("isContentAssessment")
    private boolean isContentAssessment;

    @c_2("isAdaptiveLearning")
    private boolean isAdaptiveLearning;

    /**
     * The three boolean arguments sit next to each other, so swapping two of them at a call site
     * compiles without error. Keep the order pre, content, adaptive.
     */
    public ModelStartAssessment(int courseID, int moduleID, int assessmentSheetConfigID, boolean isPreAssessment, boolean isContentAssessment, boolean isAdaptiveLearning) {
        this.courseID = courseID;
        this.moduleID = moduleID;
        this.assessmentSheetConfigID = assessmentSheetConfigID;
        this.isPreAssessment = isPreAssessment;
        this.isContentAssessment = isContentAssessment;
        this.isAdaptiveLearning = isAdaptiveLearning;
    }

    public int getAssessmentSheetConfigID() {
        return assessmentSheetConfigID;
    }

    public int getCourseID() {
        return courseID;
    }

    public int getModuleID() {
        return moduleID;
    }

    /**
     * These accessors drop the "is" prefix from the field name. For example, isAdaptiveLearning()
     * reads the field isAdaptiveLearning.
     */
    public boolean isAdaptiveLearning() {
        return isAdaptiveLearning;
    }

    public boolean isContentAssessment() {
        return isContentAssessment;
    }

    public boolean isPreAssessment() {
        return isPreAssessment;
    }

    public void setAdaptiveLearning(boolean adaptiveLearning) {
        isAdaptiveLearning = adaptiveLearning;
    }

    public void setAssessmentSheetConfigID(int assessmentSheetConfigID) {
        this.assessmentSheetConfigID = assessmentSheetConfigID;
    }

    public void setContentAssessment(boolean contentAssessment) {
        isContentAssessment = contentAssessment;
    }

    public void setCourseID(int courseID) {
        this.courseID = courseID;
    }

    public void setModuleID(int moduleID) {
        this.moduleID = moduleID;
    }

    public void setPreAssessment(boolean preAssessment) {
        isPreAssessment = preAssessment;
    }
}
