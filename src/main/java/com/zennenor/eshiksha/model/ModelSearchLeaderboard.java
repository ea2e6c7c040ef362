/*
 * Request body that Gson writes as a two-key search object: the column to search and the text to
 * match. Under Gson's default settings, a key whose field is null is left out.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelSearchLeaderboard {

    @SerializedName("searchByColumn")
    private String searchByColumn;

    @SerializedName("searchText")
    private String searchText;

    public String getSearchByColumn() {
        return searchByColumn;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchByColumn(String searchByColumn) {
        this.searchByColumn = searchByColumn;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }
}
