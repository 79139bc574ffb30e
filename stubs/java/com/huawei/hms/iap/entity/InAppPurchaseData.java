// A stand-in for com.huawei.hms.iap.entity.InAppPurchaseData (Huawei in-app purchases), which the
// registry (Maven Central) doesn't serve: reads the order id and purchase token of a purchase's JSON.
package com.huawei.hms.iap.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppPurchaseData {
    private final String orderID;
    private final String purchaseToken;

    public InAppPurchaseData(String json) throws JSONException {
        JSONObject data = new JSONObject(json);
        orderID = data.optString("orderId");
        purchaseToken = data.optString("purchaseToken");
    }

    public String getOrderID() {
        return orderID;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
