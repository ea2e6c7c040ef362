package com.zennenor.eshiksha.model;

import e6.c_2;

/**
 * Pairs a column selector with the text to search for in that column.
 */
public class ModelSearchLeaderboard {

    @c_2("searchByColumn")
    private String searchByColumn;

    @c_2("searchText")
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
