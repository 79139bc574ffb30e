// A stand-in for com.huawei.hms.iap.entity.OrderStatusCode (Huawei in-app purchases), which the
// registry (Maven Central) doesn't serve: the result codes of a purchase.
package com.huawei.hms.iap.entity;

public final class OrderStatusCode {
    public static final int ORDER_STATE_SUCCESS = 0;
    public static final int ORDER_STATE_FAILED = -1;
    public static final int ORDER_STATE_CANCEL = 60000;
    public static final int ORDER_PRODUCT_OWNED = 60051;

    private OrderStatusCode() {
    }
}
