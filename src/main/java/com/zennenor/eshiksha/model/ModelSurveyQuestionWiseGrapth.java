/*
 * Carries two string lists read from the count and option keys. The counts are strings, not
 * numbers, and nothing here checks that the two lists line up.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelSurveyQuestionWiseGrapth<T> {

    @SerializedName("count")
    private List<String> countlist ;
    @SerializedName("option")
    private List<String> optionlist ;

    public List<String> getCountlist() {
        return countlist;
    }

    public List<String> getOptionlist() {
        return optionlist;
    }

    public void setCountlist(List<String> countlist) {
        this.countlist = countlist;
    }

    public void setOptionlist(List<String> optionlist) {
        this.optionlist = optionlist;
    }
}
