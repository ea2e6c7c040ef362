/*
 * Carries one record mixing ints, booleans and strings between JSON and the app. Gson sets the
 * private fields straight from the annotated keys without calling any setter, and callers then
 * read or overwrite values through one getter and one setter per field. A missing key leaves its
 * field at 0, false or null, and the accessors only read or assign, with no validation.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * JSON-mapped holder whose keys come from the @SerializedName annotations; T is declared but never
 * used in the body.
 */
public class ModelKeyResultArea<T>
{
    @SerializedName("additionalDescription")
    private String additionalDescription;

    @SerializedName("assignedByUserName")
    private String assignedByUserName;

    @SerializedName("createdBy")
    private int createdBy;

    /**
     * Dates are kept as raw strings and never parsed, so any ordering or comparison needs them
     * parsed first.
     */
    @SerializedName("createdDate")
    private String createdDate;

    @SerializedName("emailId")
    private String emailId;

    @SerializedName("id")
    private int id;

    /**
     * A boolean whose field name starts with "is", so its getter is isAllowEdit() and its setter
     * setAllowEdit(); the JSON key keeps the "isAllowEdit" spelling because of the annotation, not
     * the accessor names.
     */
    @SerializedName("isAllowEdit")
    private boolean isAllowEdit;

    /**
     * Unlike isAllowEdit, this flag is an int, so the JSON must send a number such as 0 or 1 here
     * while isAllowEdit expects true or false; mixing them up makes Gson fail.
     */
    @SerializedName("isDeleted")
    private int isDeleted;

    /**
     * keyAreaUserId, userId, createdBy and modifiedBy are separate int ids; nothing here ties them
     * together or checks that any of them is non-zero.
     */
    @SerializedName("keyAreaUserId")
    private int keyAreaUserId;

    @SerializedName("keyResultAreaDescription")
    private String keyResultAreaDescription;

    @SerializedName("modifiedBy")
    private int modifiedBy;

    @SerializedName("modifiedDate")
    private String modifiedDate;

    /**
     * Read through isStatus(); an absent key reads as false, which cannot be told apart from an
     * explicit false.
     */
    @SerializedName("status")
    private boolean status;

    @SerializedName("user")
    private String user;

    @SerializedName("userId")
    private int userId;

    @SerializedName("userName")
    private String userName;


    public String getAdditionalDescription()
    {
        return additionalDescription;
    }

    public String getAssignedByUserName()
    {
        return assignedByUserName;
    }

    public int getCreatedBy()
    {
        return createdBy;
    }

    public String getCreatedDate()
    {
        return createdDate;
    }

    public String getEmailId()
    {
        return emailId;
    }

    public int getId()
    {
        return id;
    }

    public boolean isAllowEdit()
    {
        return isAllowEdit;
    }

    public int getIsDeleted()
    {
        return isDeleted;
    }

    public int getKeyAreaUserId()
    {
        return keyAreaUserId;
    }

    public String getKeyResultAreaDescription()
    {
        return keyResultAreaDescription;
    }

    public int getModifiedBy()
    {
        return modifiedBy;
    }

    public String getModifiedDate()
    {
        return modifiedDate;
    }

    public boolean isStatus()
    {
        return status;
    }

    public String getUser()
    {
        return user;
    }

    public int getUserId()
    {
        return userId;
    }

    public String getUserName()
    {
        return userName;
    }

    public void setAdditionalDescription(String additionalDescription)
    {
        this.additionalDescription = additionalDescription;
    }

    public void setAssignedByUserName(String assignedByUserName)
    {
        this.assignedByUserName = assignedByUserName;
    }

    public void setCreatedBy(int createdBy)
    {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate)
    {
        this.createdDate = createdDate;
    }

    public void setEmailId(String emailId)
    {
        this.emailId = emailId;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    /**
     * Assigns without "this." because the parameter is named allowEdit, which does not shadow
     * isAllowEdit.
     */
    public void setAllowEdit(boolean allowEdit)
    {
        isAllowEdit = allowEdit;
    }

    public void setIsDeleted(int isDeleted)
    {
        this.isDeleted = isDeleted;
    }

    public void setKeyAreaUserId(int keyAreaUserId)
    {
        this.keyAreaUserId = keyAreaUserId;
    }

    public void setKeyResultAreaDescription(String keyResultAreaDescription)
    {
        this.keyResultAreaDescription = keyResultAreaDescription;
    }

    public void setModifiedBy(int modifiedBy)
    {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedDate(String modifiedDate)
    {
        this.modifiedDate = modifiedDate;
    }

    public void setStatus(boolean status)
    {
        this.status = status;
    }

    public void setUser(String user)
    {
        this.user = user;
    }

    public void setUserId(int userId)
    {
        this.userId = userId;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }
}
