/*
 * Receives a token reply that Gson fills from the annotated keys; the getters return the parsed
 * values, and T is never used.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelLoginResponse<T> {

    @SerializedName("access_token")
    private String access_token;

    /**
     * description and message are ints, so the JSON must give numbers for them; a text value makes
     * Gson throw, and a missing key leaves 0.
     */
    @SerializedName("description")
    private int description;

    /**
     * Kept as a String, so a numeric value such as 3600 arrives as "3600" and must be parsed
     * before any arithmetic.
     */
    @SerializedName("expires_in")
    private String expires_in;

    @SerializedName("message")
    private int message;

    @SerializedName("statusCode")
    private int statusCode;

    @SerializedName("token_type")
    private String token_type;


    public String getAccess_token() {
        return access_token;
    }

    public int getDescription() {
        return description;
    }

    public String getExpires_in() {
        return expires_in;
    }

    public int getMessage() {
        return message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setDescription(int description) {
        this.description = description;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }
}
