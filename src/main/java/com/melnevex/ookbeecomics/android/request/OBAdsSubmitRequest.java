package com.melnevex.ookbeecomics.android.request;

import com.melnevex.dev.viewpagerdemo03.models.OBCoreDefaultTransactionModel;
import com.melnevex.ookbeecomics.android.utils.EndpointConfig;

import java.util.Map;

/**
 * Marks an ad transaction as finished for a user; the transaction id forms one path segment.
 */
public class OBAdsSubmitRequest extends OBUserBaseSpiceRequest<OBCoreDefaultTransactionModel> {

    private String mUrl;
    private String mPath = "/app/%s/user/%s/%s/finish";

    public OBAdsSubmitRequest(String userId, String transactionId, String accessToken) {
        super(OBCoreDefaultTransactionModel.class, accessToken);
        // Arguments fill the app code, user id and transaction id in order, e.g.
        // ".../user/u1/t9/finish".
        mUrl = String.format(EndpointConfig.getInstance().getApiBaseUrl() + mPath,
                "COMICS_102", userId, transactionId);
    }

    @Override
    public OBCoreDefaultTransactionModel loadDataFromNetwork() throws Exception {
        // Only the base fields appCode, deviceId and platform are sent.
        Map<String, Object> body = getBody();
        OBCoreDefaultTransactionModel core = getRestTemplate().postForObject(mUrl, body, OBCoreDefaultTransactionModel.class);
        return core;
    }
}
