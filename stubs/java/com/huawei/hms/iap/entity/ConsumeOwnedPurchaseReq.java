// A stand-in for com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq (Huawei in-app purchases), which
// the registry (Maven Central) doesn't serve: the token of the purchase to consume.
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseReq {
    private String purchaseToken;

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }
}
