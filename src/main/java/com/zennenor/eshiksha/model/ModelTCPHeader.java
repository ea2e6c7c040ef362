package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * Paged request for the TCP points details. The screen passes null for search and always asks for
 * the included details.
 */
public class ModelTCPHeader {

    @SerializedName("search")
    private String search;
    @SerializedName("includes")
    private boolean includes;
    @SerializedName("page")
    private int page;
    @SerializedName("pageSize")
    private int pageSize;

    public ModelTCPHeader(String search, boolean includes, int page, int pageSize) {
        this.search = search;
        this.includes = includes;
        this.page = page;
        this.pageSize = pageSize;
    }
}
