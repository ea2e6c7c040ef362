/*
 * Represents one answer option of an interactive video popup, with its own id, its popup's id and
 * its text. It implements Java Serializable, so the class can be written as a whole object, for
 * example into a Bundle, as well as filled from JSON.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModelVideoPopupOptions implements Serializable {

    public int getAuthoringInteractiveVideoPopupsId() {
        return authoringInteractiveVideoPopupsId;
    }

    public int getId() {
        return id;
    }

    public String getOptionText() {
        return optionText;
    }

    public void setAuthoringInteractiveVideoPopupsId(int authoringInteractiveVideoPopupsId) {
        this.authoringInteractiveVideoPopupsId = authoringInteractiveVideoPopupsId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOptionText(String optionText) {
        this.optionText = optionText;
    }

    @SerializedName("id")
    private int id;

    /**
     * This is an int, so a missing key gives 0 rather than null.
     */
    @SerializedName("authoringInteractiveVideoPopupsId")
    private int authoringInteractiveVideoPopupsId;

    /**
     * Null when the key is absent; callers that display it must check.
     */
    @SerializedName("optionText")
    private String optionText;
}
