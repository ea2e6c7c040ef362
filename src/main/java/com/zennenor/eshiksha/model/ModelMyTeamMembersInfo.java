/*
 * Read-only view of a team member's progress row deserialized by Gson. It has no setters and
 * exposes only the ID, name, names, total record count, user ID and role, so its other fields are
 * filled from JSON but cannot be reached through its methods.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelMyTeamMembersInfo {


    @SerializedName("avgscore")
    private String avgscore;

    @SerializedName("buddytagging")
    private String buddytagging;

    @SerializedName("changedUserRole")
    private String changedUserRole;

    @SerializedName("completionPer")
    private String completionPer;

    @SerializedName("designation")
    private String designation;

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("names")
    private String names;

    @SerializedName("notifyManagerEvaluation")
    private boolean notifyManagerEvaluation;

    @SerializedName("profilePicture")
    private String profilePicture;

    @SerializedName("profilePictureFullPath")
    private String profilePictureFullPath;

    /**
     * rank is an int here, so a missing rank reads as 0.
     */
    @SerializedName("rank")
    private int rank;

    @SerializedName("totalRecordCount")
    private int totalRecordCount;

    @SerializedName("userId")
    private String userId;

    /**
     * Declared as Object, so Gson fills it with whatever JSON value appears: a String, Double,
     * Boolean, map or list. Callers must check the type before casting.
     */
    @SerializedName("userRole")
    private Object userRole;

    @SerializedName("viva1")
    private String viva1;

    @SerializedName("viva2")
    private String viva2;

    @SerializedName("week1")
    private String week1;

    @SerializedName("week2")
    private String week2;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
    public String getNames() {
        return names;
    }

    /**
     * Autoboxes the int field, so the result is never null and is 0 when the key is missing.
     */
    public Integer getTotalRecordCount() {
        return totalRecordCount;
    }
    public String getUserId() {
        return userId;
    }

    public Object getUserRole() {
        return userRole;
    }

}
