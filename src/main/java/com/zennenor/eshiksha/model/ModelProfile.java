/*
 * Gson fills every field from its annotated key, and the getters return the values unchanged; any
 * decryption happens in the caller, so a getter can return ciphertext. setUserId is the only
 * setter, which makes userId the one field a caller can overwrite after parsing. The twelve
 * configurationColumn fields are generic slots whose meaning the class does not define.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * Profile of a user as the user-details endpoints return it. Email, mobile number, user id and
 * reportsTo may arrive encrypted; callers pass them through DataSecurity.DecryptServerResponce.
 */
public class ModelProfile {

    /**
     * id is a number and userId a string; they come from separate keys and need not match each
     * other.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("userId")
    private String userId;
    @SerializedName("userName")
    private String userName;
    /**
     * No setter exists for emailId, mobileNumber or reportsTo, so this object never holds a
     * decoded form of them; decoded values live only in whatever the caller builds from the
     * getters.
     */
    @SerializedName("emailId")
    private String emailId;
    @SerializedName("mobileNumber")
    private String mobileNumber;
    @SerializedName("gender")
    private String gender;
    /**
     * roleName and userRole are separate keys; the class keeps both and does not relate them to
     * each other.
     */
    @SerializedName("roleName")
    private String roleName;
    @SerializedName("userRole")
    private String userRole;
    @SerializedName("profilePicture")
    private String profilePicture;
    @SerializedName("reportsTo")
    private String reportsTo;
    @SerializedName("business")
    private String business;
    @SerializedName("area")
    private String area;
    @SerializedName("group")
    private String group;
    @SerializedName("location")
    private String location;
    /**
     * currency and timeZone are kept as plain strings; nothing here checks or parses them.
     */
    @SerializedName("currency")
    private String currency;
    @SerializedName("timeZone")
    private String timeZone;
    /**
     * The columns map to the keys configurationColumn1 through configurationColumn12; any key
     * missing from the response leaves its field null.
     */
    @SerializedName("configurationColumn1")
    private String configurationColumn1;
    @SerializedName("configurationColumn2")
    private String configurationColumn2;
    @SerializedName("configurationColumn3")
    private String configurationColumn3;
    @SerializedName("configurationColumn4")
    private String configurationColumn4;
    @SerializedName("configurationColumn5")
    private String configurationColumn5;
    @SerializedName("configurationColumn6")
    private String configurationColumn6;
    @SerializedName("configurationColumn7")
    private String configurationColumn7;
    @SerializedName("configurationColumn8")
    private String configurationColumn8;
    @SerializedName("configurationColumn9")
    private String configurationColumn9;
    @SerializedName("configurationColumn10")
    private String configurationColumn10;
    @SerializedName("configurationColumn11")
    private String configurationColumn11;
    @SerializedName("configurationColumn12")
    private String configurationColumn12;

    public int getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getGender() {
        return gender;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getUserRole() {
        return userRole;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public String getReportsTo() {
        return reportsTo;
    }

    public String getBusiness() {
        return business;
    }

    public String getArea() {
        return area;
    }

    public String getGroup() {
        return group;
    }

    public String getLocation() {
        return location;
    }

    public String getCurrency() {
        return currency;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getConfigurationColumn1() {
        return configurationColumn1;
    }

    public String getConfigurationColumn2() {
        return configurationColumn2;
    }

    public String getConfigurationColumn3() {
        return configurationColumn3;
    }

    public String getConfigurationColumn4() {
        return configurationColumn4;
    }

    public String getConfigurationColumn5() {
        return configurationColumn5;
    }

    public String getConfigurationColumn6() {
        return configurationColumn6;
    }

    public String getConfigurationColumn7() {
        return configurationColumn7;
    }

    public String getConfigurationColumn8() {
        return configurationColumn8;
    }

    public String getConfigurationColumn9() {
        return configurationColumn9;
    }

    public String getConfigurationColumn10() {
        return configurationColumn10;
    }

    public String getConfigurationColumn11() {
        return configurationColumn11;
    }

    public String getConfigurationColumn12() {
        return configurationColumn12;
    }

    /**
     * After this call, every later getUserId on the same object returns the new value instead of
     * the parsed one.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
