/*
 * Holds one terms document record as nine String fields, each bound by @SerializedName to the JSON
 * key of the same spelling. The getters and setters only read and write the fields.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelTerms<T> {

    /**
     * createdDate and modifiedDate stay as the raw strings from the JSON; no parsing or time zone
     * handling happens here.
     */
    @SerializedName("createdBy")
    private String createdBy;

    @SerializedName("createdDate")
    private String createdDate;

    @SerializedName("documentType")
    private String documentType;

    /**
     * id is a String, not a number, so it is compared and passed on as text. A numeric JSON id is
     * still accepted by Gson and turned into its text form.
     */
    @SerializedName("id")
    private String id;

    /**
     * isDeleted is text rather than a boolean, so a check against it has to compare strings. Gson
     * reads a JSON boolean here as the text true or false.
     */
    @SerializedName("isDeleted")
    private String isDeleted;

    @SerializedName("licenseAgreementDescription")
    private String licenseAgreementDescription;

    @SerializedName("modifiedBy")
    private String modifiedBy;

    @SerializedName("modifiedDate")
    private String modifiedDate;

    @SerializedName("title")
    private String title;

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getId() {
        return id;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public String getLicenseAgreementDescription() {
        return licenseAgreementDescription;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public String getTitle() {
        return title;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setLicenseAgreementDescription(String licenseAgreementDescription) {
        this.licenseAgreementDescription = licenseAgreementDescription;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
