package com.zennenor.eshiksha.model;

import e6.c_2;

/**
 * Request body carrying only the organisation code, serialized under the capitalised key
 * "OrgCode".
 */
public class ModelRequestCreateCaptcha {

    @c_2("OrgCode")
    private String orgCode;

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

}
