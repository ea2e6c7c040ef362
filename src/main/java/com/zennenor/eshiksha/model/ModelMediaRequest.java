/*
 * Write-only paging body. page and pageSize stay 0 unless set, so the callers' -1 must be set
 * explicitly. A null search is left out of the JSON.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * Paged search request of the media library; the callers send -1 for page and page size.
 */
public class ModelMediaRequest {

    @SerializedName("page")
    private int page;
    @SerializedName("pageSize")
    private int pageSize;
    @SerializedName("search")
    private String search;

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSearch(String search) {
        this.search = search;
    }
}
