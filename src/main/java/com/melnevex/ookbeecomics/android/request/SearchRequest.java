package com.melnevex.ookbeecomics.android.request;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;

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

    // The keyword is URL-encoded so spaces, '&' or non-ASCII text stay within the title parameter.
    this.url = String.format("%s/api/1.0/manga-and-comics/search.json?device-type=ipad&title=%s", EndpointConfig.getInstance().getApiBaseUrl(), encode(keyword));
    Log.d("Comic.List", "Request " + url);
  }

  @Override
  public ComicListNoPageCore loadDataFromNetwork() throws Exception {
    return getRestTemplate().getForObject(new URI(url), ComicListNoPageCore.class);
  }

  private static String encode(String value) {
    try {
      return URLEncoder.encode(value, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
  }

  public String getURL() {
    return url;
  }
}
