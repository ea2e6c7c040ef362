/*
 * Carries four booleans saying whether to show pre, course, module and content assessment results.
 * A constructor sets all four at once, and each getter or setter reads or replaces one flag.
 */
package com.zennenor.eshiksha.model;

/**
 * Built only through the constructor; there is no @SerializedName binding, so these four flags are
 * set in code rather than parsed.
 */
public class ModelAssessmentResultConfigurations {
    private boolean isShowPreAssResult, isShowCourseAssResult, isShowModuleAssResult, isShowContentAssResult;

    /**
     * There is no no-arg constructor, so all four flags must be given in the order pre, course,
     * module, content. Because all are boolean, swapped arguments still compile. For example, new
     * ModelAssessmentResultConfigurations(true, false, false, true) turns on only the pre and
     * content results.
     */
    public ModelAssessmentResultConfigurations(boolean isShowPreAssResult, boolean isShowCourseAssResult,
                                               boolean isShowModuleAssResult, boolean isShowContentAssResult) {
        this.isShowPreAssResult = isShowPreAssResult;
        this.isShowCourseAssResult = isShowCourseAssResult;
        this.isShowModuleAssResult = isShowModuleAssResult;
        this.isShowContentAssResult = isShowContentAssResult;
    }

    /**
     * The getters use a getIs prefix rather than the usual is prefix for booleans, so any code
     * that finds accessors by naming pattern must match this form.
     */
    public boolean getIsShowContentAssResult() {
        return isShowContentAssResult;
    }

    public boolean getIsShowCourseAssResult() {
        return isShowCourseAssResult;
    }

    public boolean getIsShowModuleAssResult() {
        return isShowModuleAssResult;
    }

    public boolean getIsShowPreAssResult() {
        return isShowPreAssResult;
    }

    public void setIsShowContentAssResult(boolean showContentAssResult) {
        isShowContentAssResult = showContentAssResult;
    }

    public void setIsShowCourseAssResult(boolean showCourseAssResult) {
        isShowCourseAssResult = showCourseAssResult;
    }

    public void setIsShowModuleAssResult(boolean showModuleAssResult) {
        isShowModuleAssResult = showModuleAssResult;
    }

    public void setIsShowPreAssResult(boolean showPreAssResult) {
        isShowPreAssResult = showPreAssResult;
    }
}
