package com.zennenor.eshiksha.model;

import e6.c_2;

public class ModelManagerDashboardRequest {

    /**
     * The wire key "page" is bound to the StartIndex field. Callers set it through setStartIndex
     * even though the server reads it as a page value.
     */
    @c_2("page")
    private int StartIndex;

    public int getStartIndex() {
        return StartIndex;
    }

    public void setStartIndex(int startIndex) {
        StartIndex = startIndex;
    }

    @c_2("pageSize")
    private int PageSize;

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    @c_2("UserId")
    private String UserId;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    /**
     * The getter is named isShowCatalogue and the setter setShowCatalogue, which matches bean
     * naming for a primitive boolean field.
     */
    @c_2("isShowCatalogue")
    private boolean isShowCatalogue;

    public boolean isShowCatalogue() {
        return isShowCatalogue;
    }

    public void setShowCatalogue(boolean showCatalogue) {
        isShowCatalogue = showCatalogue;
    }
}
