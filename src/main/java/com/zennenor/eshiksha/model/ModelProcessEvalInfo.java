package com.zennenor.eshiksha.model;

import e6.c_2;

public class ModelProcessEvalInfo {

    @c_2("EvalUser")
    private String EvalUser;
    @c_2("EvalUserID")
    private int EvalUserID;
    @c_2("Manager")
    private String Manager;
    /**
     * The date is kept as a raw String and is never parsed here.
     */
    @c_2("DateforEvaluation")
    private String dateforEvaluation;
    @c_2("Region")
    private String region;
    @c_2("username")
    private String username;


    public String getDateforEvaluation() {
        return dateforEvaluation;
    }

    public String getEvalUser() {
        return EvalUser;
    }

    public int getEvalUserID() {
        return EvalUserID;
    }

    public String getManager() {
        return Manager;
    }

    public String getRegion() {
        return region;
    }

    public String getUsername() {
        return username;
    }

    public void setDateforEvaluation(String dateforEvaluation) {
        this.dateforEvaluation = dateforEvaluation;
    }

    public void setEvalUser(String evalUser) {
        EvalUser = evalUser;
    }

    public void setEvalUserID(int evalUserID) {
        EvalUserID = evalUserID;
    }

    public void setManager(String manager) {
        Manager = manager;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
