/*
 * Team member profile read from JSON by Gson. It holds identity (id, userId, name), role data
 * (roleCode, userRole, changedUserRole, trainerFlag), contact details, rank, designation, picture
 * paths, who the member reports to and a manager-evaluation flag. Every field except the two
 * booleans is a String, so numeric IDs and ranks arrive as text and any comparisons on them are
 * string-based. The class holds no logic, and each private field is reached only through its
 * getter and setter.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelMyTeam<T> {

    @SerializedName("changedUserRole")
    private String changedUserRole;

    /**
     * id and userId are separate keys, both kept as Strings; Gson stores a JSON number in either
     * as its text.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("roleCode")
    private String roleCode;

    /**
     * Defaults to false when the key is absent.
     */
    @SerializedName("trainerFlag")
    private boolean trainerFlag;

    @SerializedName("userId")
    private String userId;

    /**
     * userRole and changedUserRole are independent keys; nothing here decides which one is
     * current.
     */
    @SerializedName("userRole")
    private String userRole;


    @SerializedName("emailId")
    private String emailId;

    @SerializedName("gender")
    private String gender;

    @SerializedName("mobileNumber")
    private String mobileNumber;

    /**
     * rank is a String here but an int in ModelMyTeamMembersInfo, so values from the two classes
     * cannot be compared directly.
     */
    @SerializedName("rank")
    private String rank;

    @SerializedName("designation")
    private String designation;

    @SerializedName("profilePicture")
    private String profilePicture;

    @SerializedName("notifyManagerEvaluation")
    private boolean notifyManagerEvaluation;

    /**
     * Setter for profilePicture; its getter is near the end of the class.
     */
    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }



    public String getChangedUserRole() {
        return changedUserRole;
    }

    public void setChangedUserRole(String changedUserRole) {
        this.changedUserRole = changedUserRole;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public boolean isTrainerFlag() {
        return trainerFlag;
    }

    public void setTrainerFlag(boolean trainerFlag) {
        this.trainerFlag = trainerFlag;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }


    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public boolean isNotifyManagerEvaluation() {
        return notifyManagerEvaluation;
    }

    public void setNotifyManagerEvaluation(boolean notifyManagerEvaluation) {
        this.notifyManagerEvaluation = notifyManagerEvaluation;
    }

    public String getProfilePicture() {
        return profilePicture;
    }


    /**
     * Holds the reportsTo value as text; nothing here resolves it to another member.
     */
    @SerializedName("reportsTo")
    private String reportsTo;

    public String getReportsTo() {
        return reportsTo;
    }

    public void setReportsTo(String reportsTo) {
        this.reportsTo = reportsTo;
    }

    /**
     * Kept apart from profilePicture; the two are filled from different keys, and nothing here
     * derives one from the other.
     */
    @SerializedName("profilePictureFullPath")
    private String profilePictureFullPath;

    public String getProfilePictureFullPath() {
        return profilePictureFullPath;
    }

    public void setProfilePictureFullPath(String profilePictureFullPath) {
        this.profilePictureFullPath = profilePictureFullPath;
    }
}
