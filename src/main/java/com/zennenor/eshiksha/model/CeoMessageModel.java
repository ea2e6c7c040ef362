/*
 * Holds a message heading, the message text and a profile picture string, all set together by the
 * only constructor and changeable through setters. Implementing Serializable lets instances pass
 * through Java serialisation; no serialVersionUID is declared, so one is computed from the class,
 * and changing the fields changes it.
 */
package com.zennenor.eshiksha.model;

import java.io.Serializable;

public class CeoMessageModel implements Serializable {

    private String messageHeading,message,ceoProfilePicture;

    public CeoMessageModel(String messageHeading, String message, String ceoProfilePicture) {
        this.messageHeading = messageHeading;
        this.message = message;
        this.ceoProfilePicture = ceoProfilePicture;
    }

    public String getCeoProfilePicture() {
        return ceoProfilePicture;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageHeading() {
        return messageHeading;
    }

    public void setCeoProfilePicture(String ceoProfilePicture) {
        this.ceoProfilePicture = ceoProfilePicture;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageHeading(String messageHeading) {
        this.messageHeading = messageHeading;
    }
}
