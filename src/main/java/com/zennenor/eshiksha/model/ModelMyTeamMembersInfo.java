package com.zennenor.eshiksha.model;

import e6.c_2;

/**
 * Read-only view. Only some fields have getters, and the rest are filled by deserialization but
 * not exposed.
 */
public class ModelMyTeamMembersInfo {


    @c_2("avgscore")
    private String avgscore;

    @c_2("buddytagging")
    private String buddytagging;

    @c_2("changedUserRole")
    private String changedUserRole;

    @c_2("completionPer")
    private String completionPer;

    @c_2("designation")
    private String designation;

    @c_2("id")
    private String id;

    @c_2("name")
    private String name;

    @c_2("names")
    private String names;

    @c_2("notifyManagerEvaluation")
    private boolean notifyManagerEvaluation;

    @c_2("profilePicture")
    private String profilePicture;

    @c_2("profilePictureFullPath")
    private String profilePictureFullPath;

    /**
     * rank is an int here, whereas ModelMyTeam holds rank as a String.
     */
    @c_2("rank")
    private int rank;

    @c_2("totalRecordCount")
    private int totalRecordCount;

    @c_2("userId")
    private String userId;

    /**
     * userRole is typed Object, so its runtime type depends on the JSON value and callers must
     * check it before casting.
     */
    @c_2("userRole")
    private Object userRole;

    @c_2("viva1")
    private String viva1;

    @c_2("viva2")
    private String viva2;

    @c_2("week1")
    private String week1;

    @c_2("week2")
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
     * The primitive int is boxed into an Integer. The result is never null and reads as 0 when the
     * key was absent.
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
