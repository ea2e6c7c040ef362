/*
 * Gson-mapped request carrying a completion-percentage filter plus paging values. Each int goes
 * out under its capitalised key, and one left unset is sent as 0, because Gson writes primitive
 * fields even at their default value.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelManagerDashboardPercentageRequest {

    @SerializedName("CompletionPer")
    private int CompletionPer;
    @SerializedName("PageSize")
    private int PageSize;
    @SerializedName("StartIndex")
    private int StartIndex;

    public int getCompletionPer() {
        return CompletionPer;
    }

    public void setCompletionPer(int completionPer) {
        CompletionPer = completionPer;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public int getStartIndex() {
        return StartIndex;
    }

    public void setStartIndex(int startIndex) {
        StartIndex = startIndex;
    }
}
