package com.zennenor.eshiksha.model;

import e6.c_2;

/**
 * Request body for a paged dashboard query. The annotation values are the wire keys, so renaming a
 * field is safe but changing a key breaks the server contract.
 */
public class ModelManagerDashboardPercentageRequest {

    @c_2("CompletionPer")
    private int CompletionPer;
    @c_2("PageSize")
    private int PageSize;
    @c_2("StartIndex")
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
