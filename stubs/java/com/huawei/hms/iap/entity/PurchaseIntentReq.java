// A stand-in for com.huawei.hms.iap.entity.PurchaseIntentReq (Huawei in-app purchases), which the
// registry (Maven Central) doesn't serve: the product and price type of a purchase request.
package com.huawei.hms.iap.entity;

public class PurchaseIntentReq {
    private String productId;
    private int priceType;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }
}
