/*
 * Describes one module offered for scheduling: its id, name, description and overall status,
 * whether the user is nominated, and two forms of schedule detail. One is a single object under
 * apiRequestScheduleDetailsForRegistered and the other is a list under apiRequestScheduleDetails.
 * Gson builds the nested object and the list from those keys, and the Java names drop the api
 * prefix.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelILTSchedule {

    /**
     * Read through isNominated() and written through setNominated(); the JSON key keeps the is
     * prefix.
     */
    @SerializedName("isNominated")
    private boolean isNominated;

    @SerializedName("moduleDescription")
    private String moduleDescription;

    /**
     * The key here is moduleID, with a capital ID.
     */
    @SerializedName("moduleID")
    private int moduleID;

    @SerializedName("moduleName")
    private String moduleName;

    @SerializedName("overallStatus")
    private String overallStatus;

    /**
     * A single nested object, not a list; it is null when the key is absent.
     */
    @SerializedName("apiRequestScheduleDetailsForRegistered")
    private ModelRequestScheduleDetailsForRegistered requestScheduleDetailsForRegistered;

    /**
     * Null rather than empty when the key is absent, so check it before iterating.
     */
    @SerializedName("apiRequestScheduleDetails")
    private List<ModelRequestScheduleDetails> requestScheduleDetailsList;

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

    public boolean isNominated() {
        return isNominated;
    }

    public ModelRequestScheduleDetailsForRegistered getRequestScheduleDetailsForRegistered() {
        return requestScheduleDetailsForRegistered;
    }

    public List<ModelRequestScheduleDetails> getRequestScheduleDetailsList() {
        return requestScheduleDetailsList;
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

    public void setRequestScheduleDetailsForRegistered(
            ModelRequestScheduleDetailsForRegistered requestScheduleDetailsForRegistered) {
        this.requestScheduleDetailsForRegistered = requestScheduleDetailsForRegistered;
    }

    public void setRequestScheduleDetailsList(
            List<ModelRequestScheduleDetails> requestScheduleDetailsList) {
        this.requestScheduleDetailsList = requestScheduleDetailsList;
    }
}
