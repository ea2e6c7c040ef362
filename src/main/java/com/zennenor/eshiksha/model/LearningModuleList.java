/*
 * Describes one learning module entry rather than a list: its id, name, types, status, dates,
 * assessment outcome, schedule, place, trainer and agency, all kept as Strings under the keys
 * named in the annotations. Gson fills the fields and the getters return them unchanged, so any
 * date, number or status logic belongs to the caller.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class LearningModuleList {
    /**
     * The key is all lower case, moduleid, unlike the camel-case moduleName beside it; the id is
     * text, so numeric comparison needs parsing, and an absent key gives null rather than 0.
     */
    @SerializedName("moduleid")
    private String moduleid;

    @SerializedName("moduleName")
    private String moduleName;

    @SerializedName("trainingType")
    private String trainingType;

    @SerializedName("moduleType")
    private String moduleType;

    @SerializedName("status")
    private String status;

    /**
     * startDate, endDate, completedDate and scheduleStartDate are raw text with no format
     * enforced, so sorting them as strings gives date order only if the received text is in a
     * sortable form.
     */
    @SerializedName("startDate")
    private String startDate;

    @SerializedName("endDate")
    private String endDate;

    /**
     * assLevel and assStatus are stored under those exact keys alongside assessmentResult and
     * assessmentPercentage, and no method links the four.
     */
    @SerializedName("assLevel")
    private String assLevel;

    @SerializedName("assessmentResult")
    private String assessmentResult;

    /**
     * The percentage is text, so comparing it with a pass mark means parsing it first and handling
     * a null or non-numeric value.
     */
    @SerializedName("assessmentPercentage")
    private String assessmentPercentage;

    @SerializedName("assStatus")
    private String assStatus;

    @SerializedName("completedDate")
    private String completedDate;

    /**
     * This and the next four fields (schedule start, place, trainer and agency) are independent
     * text values; each is null whenever its key is absent from the entry.
     */
    @SerializedName("scheduleCode")
    private String scheduleCode;

    @SerializedName("scheduleStartDate")
    private String scheduleStartDate;

    @SerializedName("trainingPlace")
    private String trainingPlace;

    @SerializedName("trainerName")
    private String trainerName;

    @SerializedName("academyAgencyName")
    private String academyAgencyName;


    public String getAcademyAgencyName() {
        return academyAgencyName;
    }

    public String getAssLevel() {
        return assLevel;
    }

    public String getAssStatus() {
        return assStatus;
    }

    public String getAssessmentPercentage() {
        return assessmentPercentage;
    }

    public String getAssessmentResult() {
        return assessmentResult;
    }

    public String getCompletedDate() {
        return completedDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getModuleType() {
        return moduleType;
    }

    public String getModuleid() {
        return moduleid;
    }

    public String getScheduleCode() {
        return scheduleCode;
    }

    public String getScheduleStartDate() {
        return scheduleStartDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public String getTrainingPlace() {
        return trainingPlace;
    }

    public String getTrainingType() {
        return trainingType;
    }

    public void setAcademyAgencyName(String academyAgencyName) {
        this.academyAgencyName = academyAgencyName;
    }

    public void setAssLevel(String assLevel) {
        this.assLevel = assLevel;
    }

    public void setAssStatus(String assStatus) {
        this.assStatus = assStatus;
    }

    public void setAssessmentPercentage(String assessmentPercentage) {
        this.assessmentPercentage = assessmentPercentage;
    }

    public void setAssessmentResult(String assessmentResult) {
        this.assessmentResult = assessmentResult;
    }

    public void setCompletedDate(String completedDate) {
        this.completedDate = completedDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public void setModuleid(String moduleid) {
        this.moduleid = moduleid;
    }

    public void setScheduleCode(String scheduleCode) {
        this.scheduleCode = scheduleCode;
    }

    public void setScheduleStartDate(String scheduleStartDate) {
        this.scheduleStartDate = scheduleStartDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    public void setTrainingPlace(String trainingPlace) {
        this.trainingPlace = trainingPlace;
    }

    public void setTrainingType(String trainingType) {
        this.trainingType = trainingType;
    }
}
