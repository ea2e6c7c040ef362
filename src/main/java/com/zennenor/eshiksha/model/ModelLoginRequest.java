/*
 * Carries login credentials and device details that Gson serializes under the annotated keys. The
 * constructor sets seven fields; saml and fcmtoken can only be filled by their setters afterwards,
 * and with Gson's default settings they are left out of the JSON while still null.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelLoginRequest {

    /**
     * All seven parameters are Strings, so passing them in the wrong order still compiles; the
     * order is username, password, display, grant_type, IMEI, loggedInWeb, Captcha, which differs
     * from the field order below.
     */
    public ModelLoginRequest(String username, String password, String display, String grant_type, String IMEI, String loggedInWeb, String Captcha) {
        this.username = username;
        this.password = password;
        this.display = display;
        this.grant_type = grant_type;
        this.Captcha = Captcha;
        this.IMEI = IMEI;
        this.loggedInWeb = loggedInWeb;
    }

    @SerializedName("username")
    private String username;

    @SerializedName("password")
    private String password;


    @SerializedName("grant_type")
    private String grant_type;

    @SerializedName("display")
    private String display;

    @SerializedName("IMEI")
    private String IMEI;

    @SerializedName("saml")
    private String saml;

    /**
     * The field and its key start with a capital C, so the JSON key is exactly "Captcha"; its
     * setter takes a lowercase parameter and assigns without "this.".
     */
    @SerializedName("Captcha")
    private String Captcha;

    @SerializedName("fcmtoken")
    private String fcmtoken;

    /**
     * A String, not a boolean, so whatever text the caller passes is sent unchanged.
     */
    @SerializedName("loggedInWeb")
    private String loggedInWeb;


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
