/*
 * Holds one module's name, description, id, nomination flag, overall status and topic text,
 * together with the list of its scheduled sessions, each an ApiRequestScheduleDetail. Gson reads
 * all of these from the keys named in the annotations.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IltRequestResponseModel {

    @SerializedName("moduleName")
    private String moduleName;
    @SerializedName("moduleDescription")
    private String moduleDescription;
    @SerializedName("moduleID")
    private int moduleID;
    @SerializedName("isNominated")
    private boolean isNominated;
    /**
     * overallStatus and topicList are public, so code can read or change them directly as well as
     * through the getters and setters; topicList is a single String, not a list.
     */
    @SerializedName("overallStatus")
    public String overallStatus;
    @SerializedName("topicList")
    public String topicList;
    /**
     * This field has no initialiser, so it is null when the key is missing, and callers must check
     * for null before iterating.
     */
    @SerializedName("apiRequestScheduleDetails")
    private List<ApiRequestScheduleDetail> apiRequestScheduleDetails;


    public List<ApiRequestScheduleDetail> getApiRequestScheduleDetails() {
        return apiRequestScheduleDetails;
    }

    public String getModuleDescription() {
        return moduleDescription;
    }

    public int getModuleID() {
        return moduleID;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getOverallStatus() {
        return overallStatus;
    }

    public String getTopicList() {
        return topicList;
    }

    public boolean isNominated() {
        return isNominated;
    }

    public void setApiRequestScheduleDetails(List<ApiRequestScheduleDetail> apiRequestScheduleDetails) {
        this.apiRequestScheduleDetails = apiRequestScheduleDetails;
    }

    public void setModuleDescription(String moduleDescription) {
        this.moduleDescription = moduleDescription;
    }

    public void setModuleID(int moduleID) {
        this.moduleID = moduleID;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setNominated(boolean nominated) {

        isNominated = nominated;
    }

    public void setOverallStatus(String overallStatus) {
        this.overallStatus = overallStatus;
    }

    public void setTopicList(String topicList) {
        this.topicList = topicList;
    }
}
