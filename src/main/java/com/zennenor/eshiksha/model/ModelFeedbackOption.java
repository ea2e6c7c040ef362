/*
 * Holds one feedback option read from JSON as an id and option text. It also has an isSelected
 * flag that has no @SerializedName, starts false and is changed through setSelected.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelFeedbackOption<T> {

    @SerializedName("id")
    private int id;
    @SerializedName("option")
    private String option;
    /**
     * The field is not transient, so Gson also writes it when this object is serialized.
     */
    private boolean isSelected = false;

    public ModelFeedbackOption() {
    }

    /**
     *
     * @return
     * The id
     */
    public int getId() {
        return id;
    }

    /**
     *
     * @param id
     * The id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     *
     * @return
     * The option
     */
    public String getOption() {
        return option;
    }

    /**
     *
     * @param option
     * The option
     */
    public void setOption(String option) {
        this.option = option;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


}
