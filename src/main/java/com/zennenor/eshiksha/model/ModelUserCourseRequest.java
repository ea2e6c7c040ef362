/*
 * Carries the filters, paging and sorting for one course-listing call as a plain holder: the
 * caller sets the fields through the setters, and the object is then turned into JSON under the
 * annotated keys. No method checks or combines values, so a missing filter is just a null String.
 * The int and boolean fields can never be null and always hold a value, so they are 0 and false
 * unless set.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for a user course listing. Each field is sent under the key named in
 * its @SerializedName annotation, so renaming a Java field does not change the wire name, but
 * editing the annotation does.
 */
public class ModelUserCourseRequest<T>{
    /**
     * Note the key case: "UserId" and "CompetencyCategoryID" start upper case while the rest are
     * camelCase, and JSON key matching is case-sensitive.
     */
    @SerializedName("UserId")
    private String UserId;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCompetencyCategoryID() {
        return CompetencyCategoryID;
    }

    public String getCourseType() {
        return courseType;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getSearch() {
        return search;
    }

    public String getSortBy() {
        return sortBy;
    }

    public String getStatus() {
        return status;
    }

    public String getSubCategoryId() {
        return subCategoryId;
    }

    public String getUserId() {
        return UserId;
    }

    /**
     * The getter uses the field's own name, but the setter below drops the "is", so the pair reads
     * isShowCatalogue and setShowCatalogue.
     */
    public boolean isShowCatalogue() {
        return isShowCatalogue;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCompetencyCategoryID(String competencyCategoryID) {
        CompetencyCategoryID = competencyCategoryID;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void setShowCatalogue(boolean showCatalogue) {
        isShowCatalogue = showCatalogue;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubCategoryId(String subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    /**
     * The key ends in upper-case "ID", while the user key above ends in "Id".
     */
    @SerializedName("CompetencyCategoryID")
    private String CompetencyCategoryID;

    @SerializedName("categoryId")
    private String categoryId;

    @SerializedName("courseType")
    private String courseType;

    /**
     * Being a primitive, it is false until setShowCatalogue(true) is called.
     */
    @SerializedName("isShowCatalogue")
    private boolean isShowCatalogue ;

    /**
     * It starts at 0 like pageSize, so a request built without setPage carries page 0.
     */
    @SerializedName("page")
    private int page;

    @SerializedName("pageSize")
    private int pageSize;

    @SerializedName("search")
    private String search;

    @SerializedName("sortBy")
    private String sortBy;

    @SerializedName("status")
    private String status;

    /**
     * Null until set, like every String filter here.
     */
    @SerializedName("subCategoryId")
    private String subCategoryId ;


}
