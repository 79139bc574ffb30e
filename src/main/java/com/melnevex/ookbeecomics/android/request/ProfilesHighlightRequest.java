package com.melnevex.ookbeecomics.android.request;

import com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest;
import com.melnevex.ookbeecomics.android.models.ProfilesHighlightListCoreModel;
import com.melnevex.ookbeecomics.android.utils.EndpointConfig;

/**
 * Loads highlighted profiles for an author path relative to the app base URL.
 */
public class ProfilesHighlightRequest extends SpringAndroidSpiceRequest<ProfilesHighlightListCoreModel> {
  private String mUrl;

  public ProfilesHighlightRequest(String authorUrl) {
    super(ProfilesHighlightListCoreModel.class);
    // getUrl returns this same string, which callers can use to tell requests apart.
    this.mUrl = EndpointConfig.getInstance().getApiBaseUrl() + authorUrl;
  }


  @Override public ProfilesHighlightListCoreModel loadDataFromNetwork() throws Exception {
    return getRestTemplate().getForObject(mUrl, ProfilesHighlightListCoreModel.class);
  }

  public String getUrl() {
    return mUrl;
  }
}
