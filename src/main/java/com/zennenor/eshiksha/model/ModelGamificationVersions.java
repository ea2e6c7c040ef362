/*
 * Describes one version entry of a gamification package as returned in JSON: its version label,
 * file and change notes, plus audit fields for who created it and who last changed it. Gson fills
 * each field from its annotated key, and the class holds no logic beyond getters and setters.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelGamificationVersions<T> {

    /**
     * Boolean here, so a JSON number such as 0 or 1 under this key would fail to deserialize.
     */
    @SerializedName("isDeleted")
    private boolean isDeleted;

    @SerializedName("modifiedBy")
    private int modifiedBy;

    /**
     * Dates are kept as the raw strings from the JSON; any parsing or comparison is left to
     * callers.
     */
    @SerializedName("modifiedDate")
    private String modifiedDate;

    @SerializedName("createdBy")
    private int createdBy;

    @SerializedName("createdDate")
    private String createdDate;

    /**
     * File reference kept as a String; nothing here checks whether it is a path or a name.
     */
    @SerializedName("file")
    private String file;

    @SerializedName("id")
    private int id;

    @SerializedName("packageChanges")
    private String packageChanges;

    @SerializedName("version")
    private String version;

    public boolean isDeleted() {
        return isDeleted;
    }

    public int getModifiedBy() {
        return modifiedBy;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getFile() {
        return file;
    }

    public int getId() {
        return id;
    }

    public String getPackageChanges() {
        return packageChanges;
    }

    public String getVersion() {
        return version;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setModifiedBy(int modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPackageChanges(String packageChanges) {
        this.packageChanges = packageChanges;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
