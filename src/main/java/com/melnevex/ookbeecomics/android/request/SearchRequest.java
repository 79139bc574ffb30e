package com.melnevex.ookbeecomics.android.request;

import android.util.Log;

import com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest;
import com.melnevex.ookbeecomics.android.models.ComicListNoPageCore;
import com.melnevex.ookbeecomics.android.utils.EndpointConfig;

/**
 * Searches titles; results come back without paging.
 */
public class SearchRequest extends SpringAndroidSpiceRequest<ComicListNoPageCore> {
  private String url;

  public SearchRequest(String keyword) {
    super(ComicListNoPageCore.class);

    // The keyword is not URL-encoded, so spaces, '&' or non-ASCII text can break the query or be
    // cut off.
    this.url = String.format("%s/api/1.0/manga-and-comics/search.json?device-type=ipad&title=%s", EndpointConfig.getInstance().getApiBaseUrl(), keyword);
    Log.d("Comic.List", "Request " + url);
  }

  @Override
  public ComicListNoPageCore loadDataFromNetwork() throws Exception {
    return getRestTemplate().getForObject(url, ComicListNoPageCore.class);
  }

  public String getURL() {
    return url;
  }
}
