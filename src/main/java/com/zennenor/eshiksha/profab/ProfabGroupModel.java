/*
 * Holds one product group as an int ID and a name through plain getters and setters; an ID that is
 * never set reads as zero.
 */
package com.zennenor.eshiksha.profab;

public class ProfabGroupModel {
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
