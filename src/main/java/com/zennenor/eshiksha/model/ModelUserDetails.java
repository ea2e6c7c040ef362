/*
 * Holds the signed-in user's profile, role ids, locale settings and message flags, each read from
 * its annotated key and exposed through plain getters and setters. No field depends on another,
 * and nothing is checked or computed on set. There are two exceptions to the pass-through pattern:
 * getUserName returns an upper-cased copy, and isSAMl has no key annotation. Numeric ids are ints,
 * so an absent key leaves 0, which looks the same as a real id of 0; absent String keys leave
 * null.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * User details model filled from a response. Field names are mapped through their @SerializedName
 * keys.
 */
public class ModelUserDetails<T> {
    public String getCeoMessageDescription() {
        return ceoMessageDescription;
    }

    public String getCeoMessageHeading() {
        return ceoMessageHeading;
    }

    public String getCeoProfilePicture() {
        return ceoProfilePicture;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getGender() {
        return gender;
    }

    /**
     * Returns 0 both when the payload sent 0 and when it omitted "id".
     */
    public int getId() {
        return id;
    }

    public String getImplicitRole() {
        return implicitRole;
    }

    /**
     * Kept apart from roleID below; the class never compares or combines the two.
     */
    public int getImplicitRoleID() {
        return implicitRoleID;
    }

    /**
     * isSAMl carries no @SerializedName annotation, unlike its neighbours, so the annotated key
     * mapping does not cover it. Unless the setter is called it keeps its initial 0.
     */
    public int getIsSAMl() {
        return isSAMl;
    }

    public String getLandingPage() {
        return landingPage;
    }

    public String getLanguage() {
        return language;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    /**
     * Returned exactly as received; no date format is parsed or assumed here.
     */
    public String getLastLoggedInTime() {
        return lastLoggedInTime;
    }

    public String getProductName() {
        return productName;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    /**
     * Stored separately from profilePicture; neither value is built from the other.
     */
    public String getProfilePictureFullPath() {
        return profilePictureFullPath;
    }

    public int getRoleID() {
        return roleID;
    }

    public String getTimeZone() {
        return timeZone;
    }

    /**
     * Returns an upper-cased copy rather than the stored value, so a round trip through set and
     * get changes the case. This returns null when userName was never set or arrived absent.
     */
    public String getUserName() {
        // String.toUpperCase() with no argument follows the device's default locale, so "ana"
        // gives "ANA" in most locales, but under a Turkish locale "i" becomes a dotted capital İ.
        return userName == null ? null : userName.toUpperCase();
    }

    public String getUserRole() {
        return userRole;
    }

    public String getUserType() {
        return userType;
    }

    /**
     * The getter keeps the "is" prefix, while setPasswordModified drops it; the JSON key stays
     * "isPasswordModified" because of the annotation.
     */
    public boolean isPasswordModified() {
        return isPasswordModified;
    }

    /**
     * Set independently of isShowCEOMessageOnLandingPage; the two flags may both be true, both
     * false, or differ.
     */
    public boolean isShowCEOMessageAfterLogin() {
        return isShowCEOMessageAfterLogin;
    }

    public boolean isShowCEOMessageOnLandingPage() {
        return isShowCEOMessageOnLandingPage;
    }

    public boolean isShowTODODashboard() {
        return isShowTODODashboard;
    }

    public void setCeoMessageDescription(String ceoMessageDescription) {
        this.ceoMessageDescription = ceoMessageDescription;
    }

    public void setCeoMessageHeading(String ceoMessageHeading) {
        this.ceoMessageHeading = ceoMessageHeading;
    }

    public void setCeoProfilePicture(String ceoProfilePicture) {
        this.ceoProfilePicture = ceoProfilePicture;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImplicitRole(String implicitRole) {
        this.implicitRole = implicitRole;
    }

    public void setImplicitRoleID(int implicitRoleID) {
        this.implicitRoleID = implicitRoleID;
    }

    public void setIsSAMl(int isSAMl) {
        this.isSAMl = isSAMl;
    }

    public void setLandingPage(String landingPage) {
        this.landingPage = landingPage;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setLastLoggedInTime(String lastLoggedInTime) {
        this.lastLoggedInTime = lastLoggedInTime;
    }

    public void setPasswordModified(boolean passwordModified) {
        isPasswordModified = passwordModified;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public void setProfilePictureFullPath(String profilePictureFullPath) {
        this.profilePictureFullPath = profilePictureFullPath;
    }

    public void setRoleID(int roleID) {
        this.roleID = roleID;
    }

    public void setShowCEOMessageAfterLogin(boolean showCEOMessageAfterLogin) {
        isShowCEOMessageAfterLogin = showCEOMessageAfterLogin;
    }

    public void setShowCEOMessageOnLandingPage(boolean showCEOMessageOnLandingPage) {
        isShowCEOMessageOnLandingPage = showCEOMessageOnLandingPage;
    }

    public void setShowTODODashboard(boolean showTODODashboard) {
        isShowTODODashboard = showTODODashboard;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    /**
     * Stores the value with its case unchanged; only the getter upper-cases it.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    @SerializedName("id")
    private int id;

    @SerializedName("ceoMessageDescription")
    private String ceoMessageDescription;

    @SerializedName("ceoMessageHeading")
    private String ceoMessageHeading;

    @SerializedName("ceoProfilePicture")
    private String ceoProfilePicture;

    @SerializedName("customerCode")
    private String customerCode;

    @SerializedName("customerName")
    private String customerName;

    @SerializedName("emailId")
    private String emailId;

    @SerializedName("gender")
    private String gender;

    @SerializedName("implicitRole")
    private String implicitRole;

    @SerializedName("implicitRoleID")
    private int implicitRoleID;

    /**
     * The explicit 0 is the same as Java's default for an int field, so removing the initialiser
     * changes nothing.
     */
    private int isSAMl = 0;

    @SerializedName("landingPage")
    private String landingPage;

    @SerializedName("language")
    private String language;

    @SerializedName("languageCode")
    private String languageCode;

    /**
     * Kept as raw text; callers must parse it themselves.
     */
    @SerializedName("lastLoggedInTime")
    private String lastLoggedInTime;

    /**
     * Defaults to false when the key is absent.
     */
    @SerializedName("isPasswordModified")
    private boolean isPasswordModified;

    @SerializedName("productName")
    private String productName;

    @SerializedName("isShowCEOMessageAfterLogin")
    private boolean isShowCEOMessageAfterLogin;

    @SerializedName("isShowCEOMessageOnLandingPage")
    private boolean isShowCEOMessageOnLandingPage;

    @SerializedName("isShowTODODashboard")
    private boolean isShowTODODashboard;

    @SerializedName("profilePicture")
    private String profilePicture;

    @SerializedName("profilePictureFullPath")
    private String profilePictureFullPath;

    @SerializedName("roleID")
    private int roleID;

    @SerializedName("timeZone")
    private String timeZone;

    /**
     * The stored case is whatever arrived; callers see it only through the upper-casing getter.
     */
    @SerializedName("userName")
    private String userName;

    @SerializedName("userRole")
    private String userRole;

    @SerializedName("userType")
    private String userType;


}
