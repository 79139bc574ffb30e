package com.melnevex.ookbeecomics.android.request;

import com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest;
import com.melnevex.ookbeecomics.android.models.ProfileIllustrationListCoreModel;
import com.melnevex.ookbeecomics.android.utils.EndpointConfig;

/**
 * Loads a profile's illustration list from a path relative to the app base URL.
 */
public class ProfileIllustrationRequest extends SpringAndroidSpiceRequest<ProfileIllustrationListCoreModel> {
  private String mUrl;

  public ProfileIllustrationRequest(String profileIllustrationUrl) {
    super(ProfileIllustrationListCoreModel.class);
    // Plain concatenation, so the fragment must carry its own leading slash and query.
    mUrl = EndpointConfig.getInstance().getApiBaseUrl() + profileIllustrationUrl;
  }


  @Override public ProfileIllustrationListCoreModel loadDataFromNetwork() throws Exception {
    return getRestTemplate().getForObject(mUrl, ProfileIllustrationListCoreModel.class);
  }
}
