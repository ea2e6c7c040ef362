/*
 * Holds the same nine login fields under the same JSON keys as ModelLoginRequest, for Gson to
 * serialize as a request body. The constructor fills seven of them; saml and fcmtoken stay null
 * until their setters run, and Gson by default drops null fields from its output.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelLoginRequestSBIL {

    @SerializedName("username")
    private String username;

    @SerializedName("password")
    private String password;


    @SerializedName("grant_type")
    private String grant_type;

    @SerializedName("display")
    private String display;

    /**
     * IMEI and loggedInWeb are plain strings sent exactly as passed in; nothing here formats or
     * checks them.
     */
    @SerializedName("IMEI")
    private String IMEI;

    @SerializedName("saml")
    private String saml;

    /**
     * Capitalised to match the "Captcha" key; setCaptcha assigns it from a lowercase parameter, so
     * no "this." is needed there.
     */
    @SerializedName("Captcha")
    private String Captcha;

    @SerializedName("fcmtoken")
    private String fcmtoken;

    @SerializedName("loggedInWeb")
    private String loggedInWeb;




    /**
     * Parameter order is username, password, display, grant_type, IMEI, loggedInWeb, Captcha;
     * because all are Strings, a swapped pair such as display and grant_type compiles and sends
     * each value under the other's key.
     */
    public ModelLoginRequestSBIL(String username, String password, String display, String grant_type, String IMEI, String loggedInWeb, String Captcha) {
        this.username = username;
        this.password = password;
        this.display = display;
        this.grant_type = grant_type;
        this.Captcha = Captcha;
        this.IMEI = IMEI;
        this.loggedInWeb = loggedInWeb;

    }

    public String getDisplay() {
        return display;
    }

    public String getGrant_type() {
        return grant_type;
    }

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }

    public String getSaml() {
        return saml;
    }

    public String getCaptcha() {
        return Captcha;
    }

    public String getFcmtoken() {
        return fcmtoken;
    }

    public String getIMEI() {
        return IMEI;
    }

    public String getLoggedInWeb() {
        return loggedInWeb;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setGrant_type(String grant_type) {
        this.grant_type = grant_type;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setSaml(String saml) {
        this.saml = saml;
    }

    public void setCaptcha(String captcha) {
        Captcha = captcha;
    }

    public void setFcmtoken(String fcmtoken) {
        this.fcmtoken = fcmtoken;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public void setLoggedInWeb(String loggedInWeb) {
        this.loggedInWeb = loggedInWeb;
    }
}
