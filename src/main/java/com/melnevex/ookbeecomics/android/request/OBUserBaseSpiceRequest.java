package com.melnevex.ookbeecomics.android.request;

import org.springframework.http.HttpHeaders;

/**
 * Adds the app key and the user's access token on top of the account headers.
 */
public abstract class OBUserBaseSpiceRequest<T> extends OBAccountBaseSpiceRequest<T> {
  private String mObAccessToken;

  public OBUserBaseSpiceRequest(Class<T> clazz, String accessToken) {
    super(clazz);
    mObAccessToken = accessToken;
  }

  @Override protected void prepareHeader(HttpHeaders httpHeaders) {
    // Calls super first so the account headers are set before the user headers are added.
    super.prepareHeader(httpHeaders);
    httpHeaders.set("Tunwalai-Rest-Api-Key", "YOUR_APP_API_KEY");
    // Produces e.g. Token token="abc"; a null token becomes the literal text "null".
    httpHeaders.set("Authorization", "Token token=\"" + mObAccessToken + "\"");
  }
}
