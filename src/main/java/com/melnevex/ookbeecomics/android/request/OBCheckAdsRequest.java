package com.melnevex.ookbeecomics.android.request;

import com.melnevex.ookbeecomics.android.models.OBCoreCheckAdsModel;
import com.melnevex.ookbeecomics.android.utils.EndpointConfig;

/**
 * Asks whether ads are available to the user, by GET with the user token header.
 */
public class OBCheckAdsRequest extends OBUserBaseSpiceRequest<OBCoreCheckAdsModel> {
    private String mUrl;
    private String mPath = "/app/%s/user/%s/ads/check";

    public OBCheckAdsRequest(String userId, String accessToken) {
        super(OBCoreCheckAdsModel.class, accessToken);
        // Format order is app code then user id, e.g. ".../app/COMICS_102/user/u1/ads/check".
        mUrl = String.format(EndpointConfig.getInstance().getApiBaseUrl() + mPath,
                "COMICS_102", userId);
    }

    @Override
    public OBCoreCheckAdsModel loadDataFromNetwork() throws Exception {
        OBCoreCheckAdsModel core = getRestTemplate().getForObject(mUrl, OBCoreCheckAdsModel.class);
        return core;
    }
}
