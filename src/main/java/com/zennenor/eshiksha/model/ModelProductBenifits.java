/*
 * Read-only name and description pair filled by Gson from the annotated keys.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * A benefit of a ProFab product. The description is HTML.
 */
public class ModelProductBenifits {

    @SerializedName("benefitName")
    private String benefitName;
    /**
     * Set on a TextView as plain text, this value would show its raw HTML tags; it has to be
     * rendered, for example with Html.fromHtml.
     */
    @SerializedName("benefitDescription")
    private String benefitDescription;

    public String getBenefitName() {
        return benefitName;
    }

    public String getBenefitDescription() {
        return benefitDescription;
    }
}
