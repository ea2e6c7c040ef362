package com.zennenor.eshiksha.model;

import e6.c_2;

/**
 * JSON-mapped holder whose keys come from the c_2 annotations; T is declared but never used in the
 * body.
 */
public class ModelKeyResultArea<T>
{
    @c_2("additionalDescription")
    private String additionalDescription;

    @c_2("assignedByUserName")
    private String assignedByUserName;

    @c_2("createdBy")
    private int createdBy;

    @c_2("createdDate")
    private String createdDate;

    @c_2("emailId")
    private String emailId;

    @c_2("id")
    private int id;

    /**
     * The field carries an "is" prefix but the accessors are isAllowEdit and setAllowEdit, so a
     * reflection or bean tool that derives property names from accessors will see "allowEdit"
     * while the JSON key stays "isAllowEdit".
     */
    @c_2("isAllowEdit")
    private boolean isAllowEdit;

    /**
     * An int here while status and isAllowEdit are booleans; keep the types as they are, since the
     * payload decides which fit.
     */
    @c_2("isDeleted")
    private int isDeleted;

    @c_2("keyAreaUserId")
    private int keyAreaUserId;

    @c_2("keyResultAreaDescription")
    private String keyResultAreaDescription;

    @c_2("modifiedBy")
    private int modifiedBy;

    @c_2("modifiedDate")
    private String modifiedDate;

    @c_2("status")
    private boolean status;

    @c_2("user")
    private String user;

    @c_2("userId")
    private int userId;

    @c_2("userName")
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
     * Assigns without "this." because the parameter name differs from the field.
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
