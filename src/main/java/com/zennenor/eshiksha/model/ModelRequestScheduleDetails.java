/*
 * Holds one schedule record as a flat set of JSON-mapped fields that Gson fills or writes: course,
 * place, trainer, agency, contact and timing values sit side by side. Numeric identifiers are
 * primitive ints. Every other value, including dates, times and seat capacity, is kept as a
 * String. Callers read and change the record only through the paired getters and setters, which
 * share no state beyond the fields and can be called in any order.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * Data holder filled from and written to JSON through the @SerializedName names. The type parameter
 * T is never used inside the class. Every field is read and set as it stands, with no checks,
 * parsing or defaults.
 */
public class ModelRequestScheduleDetails<T> {
    /**
     * Each @SerializedName value must match the JSON key exactly. A renamed Java field keeps
     * working as long as its @SerializedName value stays the same.
     */
    @SerializedName("academyAgencyID")
    private int academyAgencyID;

    /**
     * The name is read from its own key next to its ID. Nothing ties the two together, so changing
     * academyAgencyID does not update this name.
     */
    @SerializedName("academyAgencyName")
    private String academyAgencyName;

    /**
     * Because the field is a primitive int, an absent academyTrainerID key leaves it at 0 after
     * Gson reads the object. A 0 therefore cannot be told apart from a missing value.
     */
    @SerializedName("academyTrainerID")
    private int academyTrainerID;

    @SerializedName("academyTrainerName")
    private String academyTrainerName;

    /**
     * This field is kept apart from academyTrainerName under its own key. The two can differ,
     * either can be null, and neither getter falls back to the other.
     */
    @SerializedName("agencyTrainerName")
    private String agencyTrainerName;

    @SerializedName("city")
    private String city;

    @SerializedName("contactNumber")
    private String contactNumber;

    @SerializedName("contactPersonName")
    private String contactPersonName;

    /**
     * courseID pairs with courseName in the same way as the agency and trainer fields: each is
     * filled from its own key, with no check that they belong together.
     */
    @SerializedName("courseID")
    private int courseID;

    @SerializedName("courseName")
    private String courseName;

    /**
     * Dates and times are split into four separate Strings (startDate, startTime, endDate,
     * endTime) and are never parsed here. Any ordering or range check, such as end after start,
     * must be done by the caller after parsing them.
     */
    @SerializedName("endDate")
    private String endDate;

    @SerializedName("endTime")
    private String endTime;

    /**
     * id and scheduleID come from two distinct keys. Reading one never yields the other, and
     * nothing keeps them in step.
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

    /**
     * registrationEndDate is a separate String from endDate. Nothing here compares it with
     * startDate or endDate.
     */
    @SerializedName("registrationEndDate")
    private String registrationEndDate;

    @SerializedName("scheduleCode")
    private String scheduleCode;

    @SerializedName("scheduleID")
    private int scheduleID;

    @SerializedName("scheduleType")
    private String scheduleType;

    /**
     * seatCapacity is text even though it names a count. Comparing or adding seats needs
     * Integer.parseInt or similar, which throws on null or non-numeric text.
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
     * The field and its accessors mirror the key letter for letter. If the JSON carries any other
     * spelling of this key, the field stays null after parsing.
     */
    @SerializedName("trainingRequesStatus")
    private String trainingRequesStatus;

    /**
     * Each getter returns the stored value with no copy or fallback. A String getter returns null
     * when its key was absent or null in the JSON.
     */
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

    /**
     * Setters overwrite the field with no checks, so a later Gson write emits whatever was last
     * set. That includes 0 for an unset int, while String fields still null are left out under
     * Gson's default settings.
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
