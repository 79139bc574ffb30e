// A stand-in for com.huawei.hms.iap.entity.PurchaseIntentResult (Huawei in-app purchases), which the
// registry (Maven Central) doesn't serve: the status whose resolution opens the payment screen.
package com.huawei.hms.iap.entity;

import com.huawei.hms.support.api.client.Status;

public class PurchaseIntentResult {
    private final Status status;

    public PurchaseIntentResult(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
