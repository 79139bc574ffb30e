// A stand-in for com.huawei.hms.iap.entity.PurchaseResultInfo (Huawei in-app purchases), which the
// registry (Maven Central) doesn't serve: the outcome of the payment screen.
package com.huawei.hms.iap.entity;

public class PurchaseResultInfo {
    private final int returnCode;
    private final String errMsg;
    private String inAppPurchaseData;
    private String inAppDataSignature;

    public PurchaseResultInfo(int returnCode, String errMsg) {
        this.returnCode = returnCode;
        this.errMsg = errMsg;
    }

    /** A paid order's outcome: its purchase data and signature. */
    public PurchaseResultInfo(int returnCode, String inAppPurchaseData, String inAppDataSignature) {
        this(returnCode, "");
        this.inAppPurchaseData = inAppPurchaseData;
        this.inAppDataSignature = inAppDataSignature;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getInAppPurchaseData() {
        return inAppPurchaseData;
    }

    public String getInAppDataSignature() {
        return inAppDataSignature;
    }
}
