/*
 * Carries a single accepted flag. When the JSON omits termsConditionsAccepted, the primitive stays
 * false, the same as an explicit false.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelTermsAndConditionsResponse<T> {

    @SerializedName("termsConditionsAccepted")
    private boolean termsConditionsAccepted;

    public boolean isTermsConditionsAccepted() {
        return termsConditionsAccepted;
    }

    public void setTermsConditionsAccepted(boolean termsConditionsAccepted) {
        this.termsConditionsAccepted = termsConditionsAccepted;
    }
}
