package com.zennenor.eshiksha.model;

import e6.c_2;

public class ModelPollSubmitResponse<T> {
    @c_2("id")
    private int id;
    @c_2("pollsId")
    private int pollsId;
    @c_2("userId")
    private int userId;
    @c_2("option1")
    private String option1;
    @c_2("option2")
    private String option2;
    @c_2("option3")
    private String option3;
    @c_2("option4")
    private String option4;
    @c_2("option5")
    private String option5;
    @c_2("createdBy")
    private int createdBy;
    @c_2("modifiedBy")
    private int modifiedBy;
    @c_2("createdDate")
    private String createdDate;
    @c_2("modifiedDate")
    private String modifiedDate;
    @c_2("isDeleted")
    private boolean isDeleted;
}
