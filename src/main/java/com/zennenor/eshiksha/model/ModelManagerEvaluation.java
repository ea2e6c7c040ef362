package com.zennenor.eshiksha.model;

import e6.c_2;

import java.util.List;

/**
 * Request payload for submitting manager evaluation answers for one module of a course on behalf
 * of a user.
 */
public class ModelManagerEvaluation {

    @c_2("CourseID")
    private int courseID;

    @c_2("IsManagerEvaluation")
    private boolean isManagerEvaluation;

    @c_2("ModuleID")
    private int moduleID;

    @c_2("userId")
    private int userId;

    /**
     * This list starts as null, not empty. If the setter is never called, the key either
     * serializes as absent or as null, depending on the serializer.
     */
    @c_2("aPIPostQuestionDetails")
    private List<ModelPostManagerQuestionDetail> aPIPostQuestionDetails = null;

    public int getCourseID() {
        return courseID;
    }

    public void setCourseID(int courseID) {
        this.courseID = courseID;
    }

    public boolean isManagerEvaluation() {
        return isManagerEvaluation;
    }

    public void setManagerEvaluation(boolean managerEvaluation) {
        isManagerEvaluation = managerEvaluation;
    }

    public int getModuleID() {
        return moduleID;
    }

    public void setModuleID(int moduleID) {
        this.moduleID = moduleID;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public List<ModelPostManagerQuestionDetail> getaPIPostQuestionDetails() {
        return aPIPostQuestionDetails;
    }

    public void setaPIPostQuestionDetails(List<ModelPostManagerQuestionDetail> aPIPostQuestionDetails) {
        this.aPIPostQuestionDetails = aPIPostQuestionDetails;
    }

}
