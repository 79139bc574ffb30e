package com.melnevex.ookbeecomics.android.request;

import com.melnevex.ookbeecomics.android.models.OBCoreEventDetailModel;
import com.melnevex.ookbeecomics.android.utils.EndpointConfig;

/**
 * Loads one event's details; the user token is sent in the header, but no user id goes into the
 * path.
 */
public class OBEventDetailRequest extends OBUserBaseSpiceRequest<OBCoreEventDetailModel> {

  // URL - /app/%s/event/%s
  private String mUrl;
  private String mPath = "/app/%s/event/%s";

  public OBEventDetailRequest(String accessToken, String event_id) {
    super(OBCoreEventDetailModel.class, accessToken);
    // The event id is inserted as is, so it must not contain '/' or '%'.
    mUrl = String.format(EndpointConfig.getInstance().getApiBaseUrl() + mPath, "COMICS_102", event_id);
  }

  @Override public OBCoreEventDetailModel loadDataFromNetwork() throws Exception {
    OBCoreEventDetailModel core = getRestTemplate().getForObject(mUrl, OBCoreEventDetailModel.class);
    return core;
  }
}
