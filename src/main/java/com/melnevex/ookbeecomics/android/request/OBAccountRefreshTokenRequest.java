package com.melnevex.ookbeecomics.android.request;

import com.melnevex.ookbeecomics.android.models.OBAuthorizeModelCore;
import com.melnevex.ookbeecomics.android.utils.EndpointConfig;

import java.util.Map;

/**
 * Exchanges a refresh token for new authorization, using account headers only, with no user access
 * token.
 */
public class OBAccountRefreshTokenRequest extends OBAccountBaseSpiceRequest<OBAuthorizeModelCore> {

  private String mUrl;
  private String mPath = "/auth/refresh";
  private String mObRefreshAccessToken;

  public OBAccountRefreshTokenRequest(String refreshAccessToken) {
    super(OBAuthorizeModelCore.class);
    this.mObRefreshAccessToken = refreshAccessToken;
    mUrl = EndpointConfig.getInstance().getAuthBaseUrl() + mPath;
  }

  @Override public OBAuthorizeModelCore loadDataFromNetwork() throws Exception {

    Map<String, Object> map = getBody();
    map.put("refreshToken", mObRefreshAccessToken);
    // Sent as a boolean, so Jackson writes it as JSON true, not the string "true".
    map.put("reauthenticate", true);
    // Retries are off in the base class, so a failed refresh fails straight away.
    OBAuthorizeModelCore authorizeCore = getRestTemplate().postForObject(mUrl, map, OBAuthorizeModelCore.class);
    return authorizeCore;
  }
}
