/*
 * Carries one schedule's course, dates, times, venue, batch, trainer, agency and cost values, with
 * a getter and setter for each field. IltRequestResponseModel keeps a list of these under its
 * apiRequestScheduleDetails key, so Gson builds instances while reading that response. No method
 * checks, converts or derives anything, so every value is exactly what was bound or last set.
 */
package com.zennenor.eshiksha.model;

import java.util.Date;

/**
 * One scheduled session of a module. The fields have no @SerializedName annotations, so JSON
 * binding relies on the field names matching the keys exactly.
 */
public class ApiRequestScheduleDetail {

    /**
     * scheduleID and id are separate keys, and nothing here links them; as ints they read 0
     * whenever the JSON omits them, so 0 cannot be told apart from a missing id.
     */
    private int scheduleID;
    private int id;
    /**
     * The JSON key is the field name isTrainer, because Gson binds fields, not accessors;
     * isTrainer() and setTrainer() play no part in binding, so renaming this field changes the
     * expected key.
     */
    private boolean isTrainer;
    private int courseID;
    private String courseName;
    private String scheduleType;
    /**
     * startDate, endDate and registrationEndDate are java.util.Date, so their JSON text has to
     * parse under the date format of the Gson instance that reads them; startTime and endTime stay
     * plain text and are never combined with the dates here.
     */
    private Date startDate;
    private Date endDate;
    /**
     * Seat capacity is held as text, not a number, so any count or comparison needs the caller to
     * parse it and to handle a null or non-numeric value.
     */
    private String seatCapacity;
    private String city;
    private String startTime;
    private String endTime;
    private String contactPersonName;
    private Date registrationEndDate;
    private String currency;
    /**
     * cost and currency are both text, and nothing pairs or converts them, so code that shows a
     * price reads each one separately.
     */
    private String cost;
    private String purpose;
    /**
     * The key is the field name exactly as spelled, trainingRequesStatus; the getter and setter
     * repeat that spelling, so a rename has to keep the JSON key in step.
     */
    private String trainingRequesStatus;
    private String eventLogo;
    private String batchCode;
    /**
     * batchId is an int beside the text batchCode and batchName, so an absent batchId reads as 0
     * while absent text reads as null.
     */
    private int batchId;
    private String batchName;
    private String scheduleCode;
    private String trainerDescription;
    private String trainerType;
    private int placeID;
    private String placeName;
    private String placeType;
    private String postalAddress;
    private int academyAgencyID;
    private String academyAgencyName;
    /**
     * The academy trainer id and name and a separate agencyTrainerName are all kept, and no method
     * picks between them, so the calling code decides which to use.
     */
    private int academyTrainerID;
    private String academyTrainerName;
    private String agencyTrainerName;
    private String contactNumber;


    public int getAcademyAgencyID() {
        return academyAgencyID;
    }

    public String getAcademyAgencyName() {
        return academyAgencyName;
    }

    public int getAcademyTrainerID() {
        return academyTrainerID;
    }

    public String getAcademyTrainerName() {
        return academyTrainerName;
    }

    public String getAgencyTrainerName() {
        return agencyTrainerName;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public int getBatchId() {
        return batchId;
    }

    public String getBatchName() {
        return batchName;
    }

    public String getCity() {
        return city;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getContactPersonName() {
        return contactPersonName;
    }

    public String getCost() {
        return cost;
    }

    public int getCourseID() {
        return courseID;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCurrency() {
        return currency;
    }

    public Date getEndDate() {
        return endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEventLogo() {
        return eventLogo;
    }

    public int getId() {
        return id;
    }

    public int getPlaceID() {
        return placeID;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getPlaceType() {
        return placeType;
    }

    public String getPostalAddress() {
        return postalAddress;
    }

    public String getPurpose() {
        return purpose;
    }


    public Date getRegistrationEndDate() {
        return registrationEndDate;
    }

    public String getScheduleCode() {
        return scheduleCode;
    }

    public int getScheduleID() {
        return scheduleID;
    }

    public String getScheduleType(){
        return scheduleType;
    }
    public String getSeatCapacity() {
        return seatCapacity;
    }

    /**
     * Returns the stored Date reference itself, so changing the returned object also changes this
     * instance.
     */
    public Date getStartDate() {return startDate;}

    public String getStartTime() {
        return startTime;
    }

    public String getTrainerDescription() {
        return trainerDescription;
    }

    public String getTrainerType() {
        return trainerType;
    }

    public String getTrainingRequesStatus() {
        return trainingRequesStatus;
    }

    public boolean isTrainer() {
        return isTrainer;
    }


    public void setAcademyAgencyID(int academyAgencyID) {
        this.academyAgencyID = academyAgencyID;
    }

    public void setAcademyAgencyName(String academyAgencyName) {
        this.academyAgencyName = academyAgencyName;
    }

    public void setAcademyTrainerID(int academyTrainerID) {
        this.academyTrainerID = academyTrainerID;
    }

    public void setAcademyTrainerName(String academyTrainerName) {
        this.academyTrainerName = academyTrainerName;
    }

    public void setAgencyTrainerName(String agencyTrainerName) {
        this.agencyTrainerName = agencyTrainerName;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setContactPersonName(String contactPersonName) {
        this.contactPersonName = contactPersonName;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setCourseID(int courseID) {
        this.courseID = courseID;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEventLogo(String eventLogo) {
        this.eventLogo = eventLogo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPlaceID(int placeID) {
        this.placeID = placeID;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public void setPlaceType(String placeType) {
        this.placeType = placeType;
    }

    public void setPostalAddress(String postalAddress) {
        this.postalAddress = postalAddress;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setRegistrationEndDate(Date registrationEndDate) {
        this.registrationEndDate = registrationEndDate;
    }

    public void setScheduleCode(String scheduleCode) {
        this.scheduleCode = scheduleCode;
    }

    public void setScheduleID(int scheduleID) {
        this.scheduleID = scheduleID;
    }

    public void setScheduleType(String scheduleType){

        this.scheduleType = scheduleType;
    }

    public void setSeatCapacity(String seatCapacity) {
        this.seatCapacity = seatCapacity;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Writes the isTrainer field; the parameter is named trainer, so the assignment needs no this
     * prefix.
     */
    public void setTrainer(boolean trainer) {
        isTrainer = trainer;
    }

    public void setTrainerDescription(String trainerDescription) {
        this.trainerDescription = trainerDescription;
    }

    public void setTrainerType(String trainerType) {
        this.trainerType = trainerType;
    }

    public void setTrainingRequesStatus(String trainingRequesStatus) {
        this.trainingRequesStatus = trainingRequesStatus;
    }
}
