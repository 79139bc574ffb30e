package com.melnevex.ookbeecomics.android.request;

import com.melnevex.dev.viewpagerdemo03.models.OBCoreDefaultTransactionModel;
import com.melnevex.ookbeecomics.android.utils.EndpointConfig;

import java.util.Map;

/**
 * Applies a coupon code for a user and returns the transaction result.
 */
public class OBCouponSubmitRequest extends OBUserBaseSpiceRequest<OBCoreDefaultTransactionModel> {

  private String mUrl;
  private String mCoupon;
  private String mPath = "/app/%s/user/%s/coupon/apply";

  public OBCouponSubmitRequest(String userId, String coupon, String accessToken) {
    super(OBCoreDefaultTransactionModel.class, accessToken);
    this.mCoupon = coupon;

    mUrl = String.format(EndpointConfig.getInstance().getApiBaseUrl() + mPath, "COMICS_102", userId);
  }

  @Override public OBCoreDefaultTransactionModel loadDataFromNetwork() throws Exception {
    Map<String, Object> body = getBody();
    // The coupon goes in the body under "value", next to the base fields, not in the URL.
    body.put("value", mCoupon);

    OBCoreDefaultTransactionModel core = getRestTemplate().postForObject(mUrl, body, OBCoreDefaultTransactionModel.class);
    return core;
  }
}
