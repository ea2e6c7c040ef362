package com.zennenor.eshiksha.model;

import e6.c_2;

/**
 * Carries only the acceptance flag.
 */
public class ModelTermsAndConditionsResponse<T> {

    @c_2("termsConditionsAccepted")
    private boolean termsConditionsAccepted;

    public boolean isTermsConditionsAccepted() {
        return termsConditionsAccepted;
    }

    public void setTermsConditionsAccepted(boolean termsConditionsAccepted) {
        this.termsConditionsAccepted = termsConditionsAccepted;
    }
}
