/*
 * Bundles course, module and user IDs with a manager-evaluation flag and a list of question
 * details into one Gson-serialized object. Key casing is mixed (CourseID, ModuleID, userId), so
 * each annotation must match the receiving side exactly.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelManagerEvaluation {

    @SerializedName("CourseID")
    private int courseID;

    @SerializedName("IsManagerEvaluation")
    private boolean isManagerEvaluation;

    @SerializedName("ModuleID")
    private int moduleID;

    @SerializedName("userId")
    private int userId;

    /**
     * Starts as null, and Gson omits null fields by default, so unless setaPIPostQuestionDetails
     * is called the key is absent from the JSON and the getter returns null.
     */
    @SerializedName("aPIPostQuestionDetails")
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
