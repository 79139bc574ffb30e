package com.melnevex.ookbeecomics.android.request;

import com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest;
import com.melnevex.ookbeecomics.android.models.ProfilesMinimalListCoreModel;
import com.melnevex.ookbeecomics.android.utils.EndpointConfig;

/**
 * Loads sponsored profiles only, by adding a sponsorship filter to the query.
 */
public class ProfilesMinimalRequest extends SpringAndroidSpiceRequest<ProfilesMinimalListCoreModel> {
  private String mUrl;

  public ProfilesMinimalRequest(String profilesMinimalUrl) {
    super(ProfilesMinimalListCoreModel.class);
    // Starts with '&', so the passed URL must already contain a '?' query.
    mUrl = EndpointConfig.getInstance().getApiBaseUrl() + profilesMinimalUrl + "&sponsorship-level=sponsored";
  }

  @Override public ProfilesMinimalListCoreModel loadDataFromNetwork() throws Exception {
    return getRestTemplate().getForObject(mUrl, ProfilesMinimalListCoreModel.class);
  }
}
