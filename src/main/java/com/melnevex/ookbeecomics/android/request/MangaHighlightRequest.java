package com.melnevex.ookbeecomics.android.request;

import android.util.Log;

import com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest;
import com.melnevex.ookbeecomics.android.models.MangaHighlightListCore;
import com.melnevex.ookbeecomics.android.utils.EndpointConfig;

public class MangaHighlightRequest extends SpringAndroidSpiceRequest<MangaHighlightListCore> {
  private String url;

  public MangaHighlightRequest(String fragmentUrl) {
    super(MangaHighlightListCore.class);

    // fragmentUrl is passed as a format argument, so a '%' in it is kept as is; the result is
    // always baseUrl plus "/" plus the fragment.
    this.url = String.format("%s/%s", EndpointConfig.getInstance().getApiBaseUrl(), fragmentUrl);
    Log.d("Comic.List", "Request " + url);
  }

  @Override
  public MangaHighlightListCore loadDataFromNetwork() throws Exception {
    // Any non-2xx status or unparseable body surfaces as an exception from getForObject rather
    // than a null result.
    return getRestTemplate().getForObject(url, MangaHighlightListCore.class);
  }

  public String getURL() {
    return url;
  }
}
