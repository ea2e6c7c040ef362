/*
 * Plain holder for a product's id, name and image string, with a getter and setter per field and
 * no checks on the values.
 */
package com.zennenor.eshiksha.profab;

public class ProfProductModel {
    /**
     * Defaults to 0 until setProductID runs; the two strings stay null until set.
     */
    int ProductID;
    String ProductName, ProductImage;

    public int getProductID() {
        return ProductID;
    }

    public String getProductImage() {
        return ProductImage;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductID(int productID) {
        ProductID = productID;
    }

    public void setProductImage(String productImage) {
        ProductImage = productImage;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }
}
