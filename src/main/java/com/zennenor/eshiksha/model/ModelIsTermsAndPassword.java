/*
 * Holds two account flags: whether the terms and conditions were accepted and whether the password
 * has been modified, each mapped by Gson to its key. The only constructor takes both flags, so
 * code that creates one directly must supply both. The setters can change them afterwards.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelIsTermsAndPassword<T> {

    @SerializedName("termsConditionsAccepted")
    private boolean termsConditionsAccepted;

    @SerializedName("isPasswordModified")
    private boolean isPasswordModified;

    public ModelIsTermsAndPassword(boolean termsConditionsAccepted, boolean isPasswordModified) {
        this.termsConditionsAccepted = termsConditionsAccepted;
        this.isPasswordModified = isPasswordModified;
    }

    public boolean isPasswordModified() {
        return isPasswordModified;
    }

    public boolean isTermsConditionsAccepted() {
        return termsConditionsAccepted;
    }

    public void setPasswordModified(boolean passwordModified) {
        isPasswordModified = passwordModified;
    }

    public void setTermsConditionsAccepted(boolean termsConditionsAccepted) {
        this.termsConditionsAccepted = termsConditionsAccepted;
    }
}
