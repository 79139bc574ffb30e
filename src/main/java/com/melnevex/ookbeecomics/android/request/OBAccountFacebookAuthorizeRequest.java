package com.melnevex.ookbeecomics.android.request;

import com.melnevex.ookbeecomics.android.models.OBAuthorizeModelCore;

import java.util.Map;

/**
 * Logs in through Facebook by sending its access token and app id instead of a password.
 */
public class OBAccountFacebookAuthorizeRequest extends OBAccountBaseSpiceRequest<OBAuthorizeModelCore> {
  private String mUrl;
  private String mFBAccessToken;
  private String mFBAppID;

  public OBAccountFacebookAuthorizeRequest(String url, String fbAccessToken, String fbAppID) {
    super(OBAuthorizeModelCore.class);

    this.mUrl = url;
    this.mFBAccessToken = fbAccessToken;
    this.mFBAppID = fbAppID;
  }

  @Override public OBAuthorizeModelCore loadDataFromNetwork() throws Exception {
    // Fields added here sit beside appCode, deviceId and platform from getBody.
    Map<String, Object> map = getBody();
    map.put("facebookAccessToken", mFBAccessToken);
    map.put("facebookAppId", mFBAppID);
    // The caller supplies the full URL, so nothing is prepended to it.
    OBAuthorizeModelCore authorizeCore = getRestTemplate().postForObject(mUrl, map, OBAuthorizeModelCore.class);
    return authorizeCore;
  }
}
