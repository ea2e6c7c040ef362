/*
 * Holds one product advantage: its id, name, description and the product id it belongs to. The
 * fields are public and carry no @SerializedName, so code can bypass the getters and setters,
 * which add no checks.
 */
package com.zennenor.eshiksha.model;

public class ModelProductAdvantage {

    public String advantageDescription;
    public int advantageId;
    public String advantageName;
    public int productId;


    public String getAdvantageDescription() {
        return advantageDescription;
    }

    public int getAdvantageId() {
        return advantageId;
    }

    public String getAdvantageName() {
        return advantageName;
    }

    public int getProductId() {
        return productId;
    }

    public void setAdvantageDescription(String advantageDescription) {
        this.advantageDescription = advantageDescription;
    }

    public void setAdvantageId(int advantageId) {
        this.advantageId = advantageId;
    }

    public void setAdvantageName(String advantageName) {
        this.advantageName = advantageName;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }
}
