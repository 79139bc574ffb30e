// Part of the stand-in for Huawei in-app purchases (com.huawei.hms.iap, not served by Maven Central):
// the client on a device without HMS Core. The environment check and purchases fail, nothing is
// owned, and any purchase result reads as failed, so nothing is ever paid.
package com.huawei.hms.iap;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OrderStatusCode;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;

final class UnavailableIapClient implements IapClient {
    private static Exception missing() {
        // A plain IllegalStateException, not the IapApiException with a status code that the real
        // client fails with.
        return new IllegalStateException("HMS Core is not installed");
    }

    @Override
    public Task<IsEnvReadyResult> isEnvReady() {
        return Task.failed(missing());
    }

    @Override
    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq request) {
        return Task.failed(missing());
    }

    @Override
    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq request) {
        // Succeeds with an empty result, where the real client without HMS Core fails this query
        // too.
        return Task.succeeded(new OwnedPurchasesResult());
    }

    @Override
    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq request) {
        return Task.failed(missing());
    }

    @Override
    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        return new PurchaseResultInfo(OrderStatusCode.ORDER_STATE_FAILED, "HMS Core is not installed");
    }
}
