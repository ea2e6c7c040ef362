package com.zennenor.eshiksha.model;

import e6.c_2;

/**
 * Data holder filled from and written to JSON through the c_2 names. The type parameter T is never
 * used inside the class. Every field is read and set as it stands, with no checks, parsing or
 * defaults.
 */
public class ModelRequestScheduleDetails<T> {
    /**
     * Each c_2 value must match the JSON key exactly. A renamed Java field keeps working as long
     * as its c_2 value stays the same.
     */
    @c_2("academyAgencyID")
    private int academyAgencyID;

    @c_2("academyAgencyName")
    private String academyAgencyName;

    @c_2("academyTrainerID")
    private int academyTrainerID;

    @c_2("academyTrainerName")
    private String academyTrainerName;

    @c_2("agencyTrainerName")
    private String agencyTrainerName;

    @c_2("city")
    private String city;

    @c_2("contactNumber")
    private String contactNumber;

    @c_2("contactPersonName")
    private String contactPersonName;

    /**
     * Numeric IDs are primitive int, so a key missing from the JSON leaves 0 rather than null.
     * Callers cannot tell an absent ID from an ID of 0.
     */
    @c_2("courseID")
    private int courseID;

    @c_2("courseName")
    private String courseName;

    /**
     * Dates and times are kept as the raw strings from the JSON. No format is parsed or enforced
     * here, so any comparison or display has to parse them itself.
     */
    @c_2("endDate")
    private String endDate;

    @c_2("endTime")
    private String endTime;

    @c_2("id")
    private int id;

    @c_2("placeID")
    private int placeID;

    @c_2("placeName")
    private String placeName;

    @c_2("placeType")
    private String placeType;

    @c_2("postalAddress")
    private String postalAddress;

    @c_2("registrationEndDate")
    private String registrationEndDate;

    @c_2("scheduleCode")
    private String scheduleCode;

    @c_2("scheduleID")
    private int scheduleID;

    @c_2("scheduleType")
    private String scheduleType;

    /**
     * seatCapacity is a String, not a number. Arithmetic on it needs an explicit parse, which can
     * fail on empty or non-numeric text.
     */
    @c_2("seatCapacity")
    private String seatCapacity;

    @c_2("startDate")
    private String startDate;

    @c_2("startTime")
    private String startTime;

    @c_2("trainerDescription")
    private String trainerDescription;

    @c_2("trainerType")
    private String trainerType;

    /**
     * The key "trainingRequesStatus" is spelled this way on purpose so that it matches the JSON.
     * Correcting the spelling would leave this field null after reading.
     */
    @c_2("trainingRequesStatus")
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
