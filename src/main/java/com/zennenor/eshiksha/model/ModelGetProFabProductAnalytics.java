package com.zennenor.eshiksha.model;

import e6.c_2;

/**
 * Only a setter is given, so productId is written and then read only through its "productId" key.
 */
public class ModelGetProFabProductAnalytics
{
    @c_2("productId")
    private int productId;

    public void setProductId(int productId) {
        this.productId = productId;
    }
}
