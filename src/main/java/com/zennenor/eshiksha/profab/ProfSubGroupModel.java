/*
 * Plain holder for a product group's integer id and name, exposed through getters and setters; the
 * values are 0 and null until set.
 */
package com.zennenor.eshiksha.profab;

public class ProfSubGroupModel {
    int ProductsGroupID;
    String ProductsGroupName;

    public int getProductsGroupID() {
        return ProductsGroupID;
    }

    public String getProductsGroupName() {
        return ProductsGroupName;
    }

    public void setProductsGroupID(int productsGroupID) {
        ProductsGroupID = productsGroupID;
    }

    public void setProductsGroupName(String productsGroupName) {
        ProductsGroupName = productsGroupName;
    }
}
