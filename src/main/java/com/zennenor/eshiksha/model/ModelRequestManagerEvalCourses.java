/*
 * Request body for a paged course listing: page and page size, a user id, optional filters, and
 * flags for mobile and catalogue views, serialized by Gson under the keys in the annotations.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelRequestManagerEvalCourses {

    /**
     * Primitive ints and booleans are always serialized, so an unset page is sent as 0 and unset
     * flags as false.
     */
    @SerializedName("page")
    private int page;
    @SerializedName("pageSize")
    private int pageSize;
    @SerializedName("UserId")
    private String userId;
    /**
     * The filter fields are typed Object, so callers may pass a string, a number or null; with
     * Gson's default settings a null filter is omitted from the JSON rather than sent as null.
     */
    @SerializedName("search")
    private Object search;
    @SerializedName("categoryId")
    private Object categoryId;
    @SerializedName("subcategoryId")
    private Object subcategoryId;
    /**
     * JSON keys are case-sensitive, and this class mixes UserId and IsMobile with lower-case keys,
     * so copy them exactly when editing.
     */
    @SerializedName("IsMobile")
    private boolean isMobile;
    @SerializedName("status")
    private Object status;
    @SerializedName("isShowCatalogue")
    private boolean isShowCatalogue;
    @SerializedName("courseType")
    private Object courseType;

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSearch(Object search) {
        this.search = search;
    }

    public void setCategoryId(Object categoryId) {
        this.categoryId = categoryId;
    }

    public void setSubcategoryId(Object subcategoryId) {
        this.subcategoryId = subcategoryId;
    }

    public void setMobile(boolean mobile) {
        isMobile = mobile;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public void setShowCatalogue(boolean showCatalogue) {
        isShowCatalogue = showCatalogue;
    }

    public void setCourseType(Object courseType) {
        this.courseType = courseType;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getUserId() {
        return userId;
    }

    public Object getSearch() {
        return search;
    }

    public Object getCategoryId() {
        return categoryId;
    }

    public Object getSubcategoryId() {
        return subcategoryId;
    }

    public Object getStatus() {
        return status;
    }

    public boolean isShowCatalogue() {
        return isShowCatalogue;
    }

    public Object getCourseType() {
        return courseType;
    }
}
