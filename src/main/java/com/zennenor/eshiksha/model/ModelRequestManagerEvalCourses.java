package com.zennenor.eshiksha.model;

/**
 * Paged course query. Key casing is mixed ("UserId" and "IsMobile" capitalised, the rest
 * camelCase) and must stay exactly as written for the request to map.
 */
public class ModelRequestManagerEvalCourses {

    @e6.c_2("page")
    private int page;
    @e6.c_2("pageSize")
    private int pageSize;
    @e6.c_2("UserId")
    private String userId;
    /**
     * The Object-typed filters (search, categoryId, subcategoryId, status, courseType) accept any
     * value, including null; the field types put no constraint on what is sent.
     */
    @e6.c_2("search")
    private Object search;
    @e6.c_2("categoryId")
    private Object categoryId;
    @e6.c_2("subcategoryId")
    private Object subcategoryId;
    /**
     * Write-only here: there is a setter but no getter.
     */
    @e6.c_2("IsMobile")
    private boolean isMobile;
    @e6.c_2("status")
    private Object status;
    @e6.c_2("isShowCatalogue")
    private boolean isShowCatalogue;
    @e6.c_2("courseType")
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
