/*
 * Holds one resource entry: its content type and link, creator and modifier IDs, raw date strings,
 * and a deleted flag. Gson fills it through the keys, and plain getters and setters expose every
 * field.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * Additional resource entry mapped from JSON through @SerializedName keys; dates stay as raw
 * strings and are never parsed here.
 */
public class ModelAdditioalResources
{
    @SerializedName("contentType")
    private String contentType;
    /**
     * createdBy and modifiedBy are plain int IDs; 0 is also what an absent key leaves.
     */
    @SerializedName("createdBy")
    private int createdBy;
    @SerializedName("createdDate")
    private String createdDate;
    @SerializedName("id")
    private int id;
    /**
     * Only stored; nothing in this class hides or filters entries marked deleted. It is read
     * through isDeleted() and written through setDeleted.
     */
    @SerializedName("isDeleted")
    private boolean isDeleted;
    @SerializedName("modifiedBy")
    private int modifiedBy;
    @SerializedName("modifiedDate")
    private String modifiedDate;
    /**
     * Kept exactly as received; it is neither checked nor resolved into a URI here.
     */
    @SerializedName("pathLink")
    private String pathLink;

    public String getContentType()
    {
        return contentType;
    }

    public int getCreatedBy()
    {
        return createdBy;
    }

    public String getCreatedDate()
    {
        return createdDate;
    }

    public int getId()
    {
        return id;
    }

    public int getModifiedBy()
    {
        return modifiedBy;
    }

    public String getModifiedDate()
    {
        return modifiedDate;
    }

    public String getPathLink()
    {
        return pathLink;
    }

    public boolean isDeleted()
    {
        return isDeleted;
    }

    public void setContentType(String contentType)
    {
        this.contentType = contentType;
    }

    public void setCreatedBy(int createdBy)
    {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate)
    {
        this.createdDate = createdDate;
    }

    public void setDeleted(boolean deleted)
    {
        isDeleted = deleted;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setModifiedBy(int modifiedBy)
    {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedDate(String modifiedDate)
    {
        this.modifiedDate = modifiedDate;
    }

    public void setPathLink(String pathLink)
    {
        this.pathLink = pathLink;
    }
}
