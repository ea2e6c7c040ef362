/*
 * Holds one record of ids, descriptions, user values and audit fields as exchanged in JSON. Gson's
 * reflective mapping sets the private fields directly and never calls the setters; app code then
 * uses the getters and setters, which only read or assign a field with no checks or conversion.
 * Every numeric field is an int and every date is plain text, so a key missing from the JSON
 * leaves an int at 0 and a String at null.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * Data holder filled from and written to JSON by the @SerializedName annotations, which give each
 * field's key; renaming a field in Java keeps the wire name, but changing an annotation string
 * breaks the mapping. The type parameter T is never used inside the class.
 */
public class ModelJobResponsibilities<T>
{


    @SerializedName("additionalDescription")
    private String additionalDescription;

    /**
     * createdBy and modifiedBy are int ids, unlike createdDate and modifiedDate, which stay as the
     * raw strings from the JSON and are never parsed here.
     */
    @SerializedName("createdBy")
    private int createdBy;

    @SerializedName("createdDate")
    private String createdDate;

    @SerializedName("id")
    private int id;

    /**
     * An int rather than a boolean, so the JSON must carry a number for this key; a true/false
     * value makes Gson throw while parsing.
     */
    @SerializedName("isDeleted")
    private int isDeleted;

    @SerializedName("jobDescription")
    private String jobDescription;

    @SerializedName("jobResponsibilityDetailId")
    private int jobResponsibilityDetailId;

    @SerializedName("jobResponsibilityId")
    private int jobResponsibilityId;

    @SerializedName("modifiedBy")
    private int modifiedBy;

    @SerializedName("modifiedDate")
    private String modifiedDate;

    /**
     * The key is spelled exactly as the field, so the JSON must use that same spelling; Gson
     * ignores a key spelled any other way, and the field then stays 0.
     */
    @SerializedName("responsibileUserId")
    private int responsibileUserId;

    /**
     * user is free text kept beside the numeric userId and the userName string; nothing here keeps
     * the three consistent.
     */
    @SerializedName("user")
    private String user;

    @SerializedName("userId")
    private int userId;

    @SerializedName("userName")
    private String userName;


    public int getId()
    {
        return id;
    }

    public int getJobResponsibilityId()
    {
        return jobResponsibilityId;
    }

    public String getJobDescription()
    {
        return jobDescription;
    }

    public String getAdditionalDescription()
    {
        return additionalDescription;
    }

    public String getCreatedDate()
    {
        return createdDate;
    }

    public int getCreatedBy()
    {
        return createdBy;
    }

    public String getModifiedDate()
    {
        return modifiedDate;
    }

    public int getModifiedBy()
    {
        return modifiedBy;
    }

    public int getIsDeleted()
    {
        return isDeleted;
    }

    public int getUserId()
    {
        return userId;
    }

    public String getUserName()
    {
        return userName;
    }


    public int getResponsibileUserId()
    {
        return responsibileUserId;
    }

    public String getUser()
    {
        return user;
    }

    public int getJobResponsibilityDetailId()
    {
        return jobResponsibilityDetailId;
    }

    /**
     * Each of the 14 fields has a setter, but Gson bypasses them all, so any check added to a
     * setter runs only when app code calls it.
     */
    public void setJobResponsibilityDetailId(int jobResponsibilityDetailId)
    {
        this.jobResponsibilityDetailId = jobResponsibilityDetailId;
    }

    public void setResponsibileUserId(int responsibileUserId)
    {
        this.responsibileUserId = responsibileUserId;
    }

    public void setUser(String user)
    {
        this.user = user;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setJobResponsibilityId(int jobResponsibilityId)
    {
        this.jobResponsibilityId = jobResponsibilityId;
    }

    public void setJobDescription(String jobDescription)
    {
        this.jobDescription = jobDescription;
    }

    public void setAdditionalDescription(String additionalDescription)
    {
        this.additionalDescription = additionalDescription;
    }

    public void setCreatedDate(String createdDate)
    {
        this.createdDate = createdDate;
    }

    public void setCreatedBy(int createdBy)
    {
        this.createdBy = createdBy;
    }

    public void setModifiedDate(String modifiedDate)
    {
        this.modifiedDate = modifiedDate;
    }

    public void setModifiedBy(int modifiedBy)
    {
        this.modifiedBy = modifiedBy;
    }

    public void setIsDeleted(int isDeleted)
    {
        this.isDeleted = isDeleted;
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
