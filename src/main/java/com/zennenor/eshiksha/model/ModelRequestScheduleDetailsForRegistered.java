/*
 * Holds one schedule record for Gson to read from or write to JSON, using the same keys as
 * ModelRequestScheduleDetails plus eventLogo. Identifiers are primitive ints, and all other
 * values, dates, times and seat capacity included, are Strings. Each getter returns its field and
 * each setter overwrites it; no method depends on another or on call order.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * T appears nowhere in the body, so every parameterization and the raw type hold the same fields.
 * Gson builds the object through its implicit no-argument constructor before filling the fields.
 */
public class ModelRequestScheduleDetailsForRegistered<T> {
    @SerializedName("academyAgencyID")
    private int academyAgencyID;

    @SerializedName("academyAgencyName")
    private String academyAgencyName;

    @SerializedName("academyTrainerID")
    private int academyTrainerID;

    @SerializedName("academyTrainerName")
    private String academyTrainerName;

    @SerializedName("agencyTrainerName")
    private String agencyTrainerName;

    @SerializedName("city")
    private String city;

    @SerializedName("contactNumber")
    private String contactNumber;

    @SerializedName("contactPersonName")
    private String contactPersonName;

    /**
     * An int key missing from the JSON leaves the field at the Java default of 0. So getCourseID()
     * returning 0 can mean either an absent key or a real 0.
     */
    @SerializedName("courseID")
    private int courseID;

    @SerializedName("courseName")
    private String courseName;

    /**
     * endDate and endTime are raw Strings in whatever format the JSON carried. Nothing here parses
     * or validates them, so a malformed date fails only where a caller parses it.
     */
    @SerializedName("endDate")
    private String endDate;

    @SerializedName("endTime")
    private String endTime;

    /**
     * eventLogo is the one key this class has beyond ModelRequestScheduleDetails. It is a plain
     * String and stays null when the JSON has no such key.
     */
    @SerializedName("eventLogo")
    private String eventLogo;

    /**
     * id and scheduleID are read from two different keys and are not kept in step.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("placeID")
    private int placeID;

    @SerializedName("placeName")
    private String placeName;

    @SerializedName("placeType")
    private String placeType;

    @SerializedName("postalAddress")
    private String postalAddress;

    @SerializedName("registrationEndDate")
    private String registrationEndDate;

    @SerializedName("scheduleCode")
    private String scheduleCode;

    @SerializedName("scheduleID")
    private int scheduleID;

    @SerializedName("scheduleType")
    private String scheduleType;

    /**
     * seatCapacity is stored as text. Callers that need a number must parse it and handle null or
     * non-numeric values themselves.
     */
    @SerializedName("seatCapacity")
    private String seatCapacity;

    @SerializedName("startDate")
    private String startDate;

    @SerializedName("startTime")
    private String startTime;

    @SerializedName("trainerDescription")
    private String trainerDescription;

    @SerializedName("trainerType")
    private String trainerType;

    /**
     * The Java name follows the key's spelling. The key string, not the field name, must match
     * what the JSON holds.
     */
    @SerializedName("trainingRequesStatus")
    private String trainingRequesStatus;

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

    public String getCity() {
        return city;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getContactPersonName() {
        return contactPersonName;
    }

    public int getCourseID() {
        return courseID;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Returns the stored String as it is, null included; no default is supplied here.
     */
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

    public String getRegistrationEndDate() {
        return registrationEndDate;
    }

    public String getScheduleCode() {
        return scheduleCode;
    }

    public int getScheduleID() {
        return scheduleID;
    }

    public String getScheduleType() {
        return scheduleType;
    }

    public String getSeatCapacity() {
        return seatCapacity;
    }

    public String getStartDate() {
        return startDate;
    }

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

    /**
     * Setters assign without checks, and a value set here is what Gson writes back. String fields
     * left null are omitted by a Gson instance with default settings.
     */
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

    public void setCity(String city) {
        this.city = city;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setContactPersonName(String contactPersonName) {
        this.contactPersonName = contactPersonName;
    }

    public void setCourseID(int courseID) {
        this.courseID = courseID;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setEndDate(String endDate) {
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

    public void setRegistrationEndDate(String registrationEndDate) {
        this.registrationEndDate = registrationEndDate;
    }

    public void setScheduleCode(String scheduleCode) {
        this.scheduleCode = scheduleCode;
    }

    public void setScheduleID(int scheduleID) {
        this.scheduleID = scheduleID;
    }

    public void setScheduleType(String scheduleType) {
        this.scheduleType = scheduleType;
    }

    public void setSeatCapacity(String seatCapacity) {
        this.seatCapacity = seatCapacity;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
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
