package com.melnevex.ookbeecomics.android.request;

import com.melnevex.ookbeecomics.android.utils.AppConfig;
import com.melnevex.ookbeecomics.android.utils.EndpointConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers the push token for a user with a PUT, returning true whenever the call does not throw.
 */
public class OBAccountRegisterPushRequest extends OBUserBaseSpiceRequest<Boolean> {
  private static final String PATH_REGISTER_PUSH = "/app/%s/user/%s/gcm/deviceToken/%s";
  private String mUrl;

  public OBAccountRegisterPushRequest(String userId, String accessToken, String fireBaseToken) {
    super(Boolean.class, accessToken);
    // The token is placed raw in the path, so characters like '/' in it change the URL's
    // structure.
    String path = String.format(PATH_REGISTER_PUSH, "COMICS_102", userId, fireBaseToken);
    mUrl = EndpointConfig.getInstance().getPushBaseUrl() + path;
  }

  @Override public Boolean loadDataFromNetwork() throws Exception {
    Map<String, String> body = new HashMap<>();
    body.put("version", "1.0");
    // The time zone is sent as a fixed value, whatever the device setting.
    body.put("timeZone", "Asia/Bangkok");
    body.put("deviceId", AppConfig.getDevaAndroidId());
    // PUT returns no body, so the response is not checked beyond the HTTP status.
    getRestTemplate().put(mUrl, body);
    return true;
  }
}
