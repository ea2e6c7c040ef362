/*
 * Request body that Gson serializes to start an assessment, naming the course, the module and the
 * assessment sheet configuration, plus three mode flags. The only constructor takes all six values
 * in that order. Callers must pass the booleans as pre-assessment, content assessment, then
 * adaptive learning, because swapping two still compiles.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelStartAssessment<T> {

    /**
     * These keys are camelCase (courseID, isPreAssessment and so on), while ModelSubmitAssessment
     * writes the matching keys upper-case, so the two bodies produce different JSON for the same
     * values.
     */
    @SerializedName("courseID")
    private int courseID;

    @SerializedName("moduleID")
    private int moduleID;

    @SerializedName("assessmentSheetConfigID")
    private int assessmentSheetConfigID;

    @SerializedName("isPreAssessment")
    private boolean isPreAssessment;

    @SerializedName("isContentAssessment")
    private boolean isContentAssessment;

    @SerializedName("isAdaptiveLearning")
    private boolean isAdaptiveLearning;

    /**
     * There is no no-argument constructor, so building an instance in code requires every value up
     * front; the setters can still change any of them afterwards.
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
