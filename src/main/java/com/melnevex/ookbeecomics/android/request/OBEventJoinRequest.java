package com.melnevex.ookbeecomics.android.request;

import com.melnevex.dev.viewpagerdemo03.models.OBCoreDefaultTransactionModel;
import com.melnevex.ookbeecomics.android.utils.EndpointConfig;

import java.util.Map;

/**
 * Joins an event as the user whose token is in the header; the body holds only the base fields.
 */
public class OBEventJoinRequest extends OBUserBaseSpiceRequest<OBCoreDefaultTransactionModel> {

  // URL - /app/%s/event/%s/join
  private String mUrl;
  private String mPath = "/app/%s/event/%s/join";

  public OBEventJoinRequest(String accessToken, String event_id) {
    super(OBCoreDefaultTransactionModel.class, accessToken);
    // Same URL shape as the event detail request, with "/join" added.
    mUrl = String.format(EndpointConfig.getInstance().getApiBaseUrl() + mPath, "COMICS_102", event_id);
  }

  @Override public OBCoreDefaultTransactionModel loadDataFromNetwork() throws Exception {
    Map<String, Object> body = getBody();
    OBCoreDefaultTransactionModel core = getRestTemplate().postForObject(mUrl, body, OBCoreDefaultTransactionModel.class);
    return core;
  }
}
