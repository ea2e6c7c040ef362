/*
 * Gson-mapped paging request that also carries a user ID and a catalogue flag. Its JSON keys
 * differ from the Java fields in casing and, for the start index, in name.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelManagerDashboardRequest {

    /**
     * StartIndex is sent under the key page, so the getter and setter names do not match the name
     * on the wire.
     */
    @SerializedName("page")
    private int StartIndex;

    public int getStartIndex() {
        return StartIndex;
    }

    public void setStartIndex(int startIndex) {
        StartIndex = startIndex;
    }

    @SerializedName("pageSize")
    private int PageSize;

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    @SerializedName("UserId")
    private String UserId;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    @SerializedName("isShowCatalogue")
    private boolean isShowCatalogue;

    public boolean isShowCatalogue() {
        return isShowCatalogue;
    }

    public void setShowCatalogue(boolean showCatalogue) {
        isShowCatalogue = showCatalogue;
    }
}
