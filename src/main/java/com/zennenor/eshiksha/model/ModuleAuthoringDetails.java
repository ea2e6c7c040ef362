/*
 * Describes one authored page of a module, with a path, title, content, page number, audit fields
 * and a list of interactive video popups, each read from its annotated key. It is Serializable, so
 * an instance can be passed whole between components. Most fields have no access modifier, so code
 * in the same package can read or change them without the setters.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ModuleAuthoringDetails implements Serializable {

    public String getAuthoringMasterId() {
        return authoringMasterId;
    }

    public String getContent() {
        return content;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the list reference itself, which may be null.
     */
    public List<ModelAuthoringInteractiveVideoPopup> getModelAuthoringInteractiveVideoPopup() {
        return modelAuthoringInteractiveVideoPopup;
    }

    public int getModifiedBy() {
        return modifiedBy;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    /**
     * Writes isActive; the "is" prefix is dropped only in the setter name, not in the field or the
     * JSON key.
     */
    public void setActive(boolean active) {
        isActive = active;
    }

    public void setAuthoringMasterId(String authoringMasterId) {
        this.authoringMasterId = authoringMasterId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModelAuthoringInteractiveVideoPopup(List<ModelAuthoringInteractiveVideoPopup> modelAuthoringInteractiveVideoPopup) {
        this.modelAuthoringInteractiveVideoPopup = modelAuthoringInteractiveVideoPopup;
    }

    public void setModifiedBy(int modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @SerializedName("id")
    int id;

    @SerializedName("path")
    String path;

    @SerializedName("title")
    String title;

    @SerializedName("content")
    String content;

    /**
     * This is an int, so a missing key gives 0; nothing here checks whether numbering starts at 0
     * or 1.
     */
    @SerializedName("pageNumber")
    int pageNumber;

    /**
     * This is a String, although the other ids in this class are ints.
     */
    @SerializedName("authoringMasterId")
    String authoringMasterId;

    /**
     * isActive and isDeleted are separate flags; the class does not stop both from being true.
     */
    @SerializedName("isActive")
    boolean isActive;

    @SerializedName("isDeleted")
    boolean isDeleted;

    @SerializedName("createdBy")
    int createdBy;

    @SerializedName("modifiedBy")
    int modifiedBy;

    /**
     * Audit dates are kept as unparsed text.
     */
    @SerializedName("createdDate")
    String createdDate;

    @SerializedName("modifiedDate")
    String modifiedDate;

    /**
     * The JSON key "authoringInteractiveVideoPopups" differs from the field name, so only the
     * annotation links them. The list starts as null, not empty.
     */
    @SerializedName("authoringInteractiveVideoPopups")
    private List<ModelAuthoringInteractiveVideoPopup> modelAuthoringInteractiveVideoPopup = null;
}
