// A stand-in for com.huawei.hms.iap.entity.OwnedPurchasesReq (Huawei in-app purchases), which the
// registry (Maven Central) doesn't serve: the price type of an owned-purchases query.
package com.huawei.hms.iap.entity;

public class OwnedPurchasesReq {
    private int priceType;

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }
}
