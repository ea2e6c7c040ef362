/*
 * Wraps a server reply that Gson fills from JSON: a message string, an integer statusCode and,
 * under the responseObject key, a list of course records. The list holds ModelCourseDetails items
 * even though the field and its accessors are named modelExternalCourseDetails.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelExternalResponse {

    @SerializedName("message")
    private String message;
    @SerializedName("statusCode")
    private int statusCode;
    /**
     * Stays null when the reply has no responseObject key.
     */
    @SerializedName("responseObject")
    private List<ModelCourseDetails> modelExternalCourseDetails;

    public ModelExternalResponse() {
    }

    /**
     *
     * @return
     * The message
     */
    public String getMessage() {
        return message;
    }

    /**
     *
     * @return
     * The statusCode
     */
    public int getStatusCode() {
        return statusCode;
    }

    /**
     *
     * @return
     * The modelExternalCourseDetails
     */
    public List<ModelCourseDetails> getModelExternalCourseDetails() {
        return modelExternalCourseDetails;
    }

    /**
     *
     * @param message
     * The message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     *
     * @param statusCode
     * The statusCode
     */
    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     *
     * @param modelExternalCourseDetails
     * The modelExternalCourseDetails
     */
    public void setModelExternalCourseDetails(List<ModelCourseDetails> modelExternalCourseDetails) {
        this.modelExternalCourseDetails = modelExternalCourseDetails;
    }

}
