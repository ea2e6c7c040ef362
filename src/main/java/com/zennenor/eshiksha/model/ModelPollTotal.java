/*
 * Carries poll totals as five counts and five option labels read from JSON, with plain getters and
 * setters. Each countN pairs with optionTextN by its number, so count3 is the total for
 * optionText3.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelPollTotal<T> {
    /**
     * The counts are float, so a JSON integer such as 12 is read as 12.0f. A missing key leaves
     * the count at 0.0f.
     */
    @SerializedName("count1")
    private float count1;
    @SerializedName("count2")
    private float count2;
    @SerializedName("count3")
    private float count3;
    @SerializedName("count4")
    private float count4;
    @SerializedName("count5")
    private float count5;
    /**
     * A missing label stays null, and so do the labels of any options the JSON does not include.
     */
    @SerializedName("optionText1")
    private String optionText1;
    @SerializedName("optionText2")
    private String optionText2;
    @SerializedName("optionText3")
    private String optionText3;
    @SerializedName("optionText4")
    private String optionText4;
    @SerializedName("optionText5")
    private String optionText5;


    /**
     * Returns the stored value as given; no total or percentage is computed in this class.
     */
    public float getCount1() {
        return count1;
    }

    public float getCount2() {
        return count2;
    }

    public float getCount3() {
        return count3;
    }

    public float getCount4() {
        return count4;
    }

    public float getCount5() {
        return count5;
    }

    public String getOptionText1() {
        return optionText1;
    }

    public String getOptionText2() {
        return optionText2;
    }

    public String getOptionText3() {
        return optionText3;
    }

    public String getOptionText4() {
        return optionText4;
    }

    public String getOptionText5() {
        return optionText5;
    }

    public void setCount1(float count1) {
        this.count1 = count1;
    }

    public void setCount2(float count2) {
        this.count2 = count2;
    }

    public void setCount3(float count3) {
        this.count3 = count3;
    }

    public void setCount4(float count4) {
        this.count4 = count4;
    }

    public void setCount5(float count5) {
        this.count5 = count5;
    }

    public void setOptionText1(String optionText1) {
        this.optionText1 = optionText1;
    }

    public void setOptionText2(String optionText2) {
        this.optionText2 = optionText2;
    }

    public void setOptionText3(String optionText3) {
        this.optionText3 = optionText3;
    }

    public void setOptionText4(String optionText4) {
        this.optionText4 = optionText4;
    }

    public void setOptionText5(String optionText5) {
        this.optionText5 = optionText5;
    }
}
