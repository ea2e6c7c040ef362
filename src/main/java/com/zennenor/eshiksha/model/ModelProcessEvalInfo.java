/*
 * Holds process evaluation details from JSON: the evaluated user and id, a manager, an evaluation
 * date, a region and a username. The keys are capitalized except "username", and Gson matches them
 * case-sensitively.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelProcessEvalInfo {

    /**
     * The field names begin with a capital letter, so the setters assign EvalUser, EvalUserID and
     * Manager without this., relying on the parameter names differing only in case.
     */
    @SerializedName("EvalUser")
    private String EvalUser;
    @SerializedName("EvalUserID")
    private int EvalUserID;
    @SerializedName("Manager")
    private String Manager;
    /**
     * The JSON key is "DateforEvaluation", and the date stays a string with no parsing here.
     */
    @SerializedName("DateforEvaluation")
    private String dateforEvaluation;
    @SerializedName("Region")
    private String region;
    @SerializedName("username")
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
