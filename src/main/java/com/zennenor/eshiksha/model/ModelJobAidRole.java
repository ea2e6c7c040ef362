/*
 * Describes one content record from JSON: its title, content, file type, extra description and
 * search keywords, plus the customer code, content id and audit fields for creation and
 * modification. Gson fills each field from its annotated key, and the class adds only getters and
 * setters.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelJobAidRole<T>
{
    /**
     * Dates are raw strings from the JSON and are not parsed here.
     */
    @SerializedName("modifiedDate")
    private String modifiedDate;

    @SerializedName("userName")
    private String userName;

    @SerializedName("createdBy")
    private int createdBy;

    @SerializedName("createdDate")
    private String createdDate;

    /**
     * fileType is a String, and no fixed set of values is checked here.
     */
    @SerializedName("fileType")
    private String fileType;

    @SerializedName("title")
    private String title;

    @SerializedName("modifiedBy")
    private int modifiedBy;

    @SerializedName("additionalDescription")
    private String additionalDescription;

    /**
     * isDeleted is an int here, while ModelGamificationVersions holds the same key as a boolean. A
     * JSON true or false under this key would fail to parse into this field.
     */
    @SerializedName("isDeleted")
    private int isDeleted;

    /**
     * content is a single String whose form nothing here checks; without its key it stays null.
     */
    @SerializedName("content")
    private String content;

    @SerializedName("customerCode")
    private String customerCode;

    @SerializedName("id")
    private int id;

    /**
     * contentId is a String while id is an int, and the two are separate identifiers.
     */
    @SerializedName("contentId")
    private String contentId;

    /**
     * Search keywords arrive as one String; any splitting into separate terms is left to callers.
     */
    @SerializedName("keywordForSearch")
    private String keywordForSearch;

    public String getModifiedDate() {
        return modifiedDate;
    }

    public String getUserName() {
        return userName;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getFileType() {
        return fileType;
    }

    public String getTitle() {
        return title;
    }

    public int getModifiedBy() {
        return modifiedBy;
    }

    public String getAdditionalDescription() {
        return additionalDescription;
    }

    /**
     * Returns the raw int, and callers decide which values mean deleted.
     */
    public int getIsDeleted() {
        return isDeleted;
    }

    public String getContent() {
        return content;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public int getId() {
        return id;
    }

    public String getContentId() {
        return contentId;
    }

    public String getKeywordForSearch() {
        return keywordForSearch;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setModifiedBy(int modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setAdditionalDescription(String additionalDescription) {
        this.additionalDescription = additionalDescription;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setKeywordForSearch(String keywordForSearch) {
        this.keywordForSearch = keywordForSearch;
    }
}
