/*
 * Request body that cannot be changed: the constructor sets all four fields once and Gson
 * serialises them; there are no getters or setters.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * Paged request for the TCP points details. The only caller passes null as the first value (what it
 * filters on is not visible in the code; it is sent as "search") and always asks for the details.
 */
public class ModelTCPHeader {

    /**
     * Under Gson's default settings a null search is left out of the JSON, so the server receives
     * no "search" key unless nulls are set to be serialised.
     */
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
