package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * A suggestion as AddSuggestionActivity posts it: the brief, the description and the area of business.
 */
public class ModelSuggestionFileUpload {

    @SerializedName("suggestionBrief")
    private String suggestionBrief;

    @SerializedName("detailedDescription")
    private String detailedDescription;

    @SerializedName("contextualAreaofBusiness")
    private String contextualAreaofBusiness;

    public ModelSuggestionFileUpload(String suggestionBrief, String detailedDescription, String contextualAreaofBusiness) {
        this.suggestionBrief = suggestionBrief;
        this.detailedDescription = detailedDescription;
        this.contextualAreaofBusiness = contextualAreaofBusiness;
    }
}
