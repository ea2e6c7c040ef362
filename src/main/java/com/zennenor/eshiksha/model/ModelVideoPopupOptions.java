package com.zennenor.eshiksha.model;

import e6.c_2;

import java.io.Serializable;

/**
 * Serializable, so it can be carried inside ModuleAuthoringDetails, which is also Serializable.
 */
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

    @c_2("id")
    private int id;

    /**
     * Holds the id of the owning interactive video popup, not the id of this option.
     */
    @c_2("authoringInteractiveVideoPopupsId")
    private int authoringInteractiveVideoPopupsId;

    @c_2("optionText")
    private String optionText;
}
