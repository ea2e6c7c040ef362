package com.zennenor.eshiksha.model;

import e6.c_2;

/**
 * Request body for a user course listing. Each field is sent under the key named in its c_2
 * annotation, so renaming a Java field does not change the wire name, but editing the annotation
 * does.
 */
public class ModelUserCourseRequest<T>{
    /**
     * The key is "UserId" with a capital U, unlike the camelCase keys below. Keep it as written,
     * since the receiving side matches keys by exact spelling.
     */
    @c_2("UserId")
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

    /**
     * page and pageSize are primitive ints and default to 0 when never set, so an unset request
     * still sends 0 for both.
     */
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
     * Defaults to false when the setter is never called, so the flag is always present in the
     * request.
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

    @c_2("CompetencyCategoryID")
    private String CompetencyCategoryID;

    @c_2("categoryId")
    private String categoryId;

    @c_2("courseType")
    private String courseType;

    @c_2("isShowCatalogue")
    private boolean isShowCatalogue ;

    @c_2("page")
    private int page;

    @c_2("pageSize")
    private int pageSize;

    @c_2("search")
    private String search;

    @c_2("sortBy")
    private String sortBy;

    @c_2("status")
    private String status;

    @c_2("subCategoryId")
    private String subCategoryId ;


}
