/*
 * Request body that Gson serializes to send an organization code under the key OrgCode.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelRequestCreateCaptcha {

    @SerializedName("OrgCode")
    private String orgCode;

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

}
