/*
 * Receives one poll answer record from JSON with up to five option values and audit fields. All
 * fields are private and have no accessors, so values can be set or read only by reflection, as
 * Gson does.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson leaves any missing int key at 0, any missing boolean at false and any missing String at
 * null.
 */
public class ModelPollSubmitResponse<T> {
    @SerializedName("id")
    private int id;
    @SerializedName("pollsId")
    private int pollsId;
    @SerializedName("userId")
    private int userId;
    @SerializedName("option1")
    private String option1;
    @SerializedName("option2")
    private String option2;
    @SerializedName("option3")
    private String option3;
    @SerializedName("option4")
    private String option4;
    @SerializedName("option5")
    private String option5;
    @SerializedName("createdBy")
    private int createdBy;
    @SerializedName("modifiedBy")
    private int modifiedBy;
    @SerializedName("createdDate")
    private String createdDate;
    @SerializedName("modifiedDate")
    private String modifiedDate;
    @SerializedName("isDeleted")
    private boolean isDeleted;
}
