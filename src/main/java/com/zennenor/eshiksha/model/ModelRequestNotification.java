package com.zennenor.eshiksha.model;

/**
 * Request wrapper holding a single "observe" string.
 */
public class ModelRequestNotification {
    @e6.c_2("observe")
    private String observe;

    public String getObserve() {
        return observe;
    }

    public void setObserve(String observe) {
        this.observe = observe;
    }
}
