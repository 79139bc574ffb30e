package com.melnevex.ookbeecomics.android.modules.coupon.model;

/**
 * Request body carrying only the coupon code; the field name is the key the serializer writes.
 */
public class BodyCoupon {

    public String code;

    public BodyCoupon(String code) {
        this.code = code;
    }

}
