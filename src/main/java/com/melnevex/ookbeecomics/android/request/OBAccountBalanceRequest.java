package com.melnevex.ookbeecomics.android.request;

import com.melnevex.ookbeecomics.android.models.OBCoreBalanceModel;
import com.melnevex.ookbeecomics.android.utils.EndpointConfig;

/**
 * Fetches the account balance for one user, sending the user's access token in the header.
 */
public class OBAccountBalanceRequest extends OBUserBaseSpiceRequest<OBCoreBalanceModel> {

  private String mUrl;
  private String mPath = "/app/%s/user/%s/account/balance";

  public OBAccountBalanceRequest(String userId, String accessToken) {
    super(OBCoreBalanceModel.class, accessToken);
    // The path is appended before formatting, so a '%' in the base URL would be treated as a
    // format specifier.
    mUrl = String.format(EndpointConfig.getInstance().getApiBaseUrl() + mPath, "COMICS_102", userId);
  }

  @Override public OBCoreBalanceModel loadDataFromNetwork() throws Exception {
    OBCoreBalanceModel core = getRestTemplate().getForObject(mUrl, OBCoreBalanceModel.class);
    return core;
  }
}
