package com.melnevex.ookbeecomics.android.request;

import android.content.Context;

import com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest;
import com.melnevex.dev.viewpagerdemo03.network.ApiRequestInterceptor;
import com.melnevex.ookbeecomics.android.models.ExploreModelCore;
import com.melnevex.ookbeecomics.android.utils.AppConfig;

import java.util.Collections;

import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.web.client.RestTemplate;

/**
 * Fetches the explore layout from a CDN path. The dev flag picks the dev file.
 */
public class ExploreRequest extends SpringAndroidSpiceRequest<ExploreModelCore> {

	private final String mUrl;
	private final Context mContext;

	public ExploreRequest(Context context) {
		super(ExploreModelCore.class);
		// The choice is fixed when the request is built, based on AppConfig.isDebug.
		if (AppConfig.isDebug) {
			mUrl = "https://cdn-storage.example/explore/3.0/COMICS_102/dev/explore.json";
		} else {
			mUrl = "https://cdn-storage.example/explore/3.0/COMICS_102/explore.json";
		}

		mContext = context;
	}

	@Override
	public ExploreModelCore loadDataFromNetwork() throws Exception {
		RestTemplate restTemplate = getRestTemplate();
		restTemplate.setInterceptors(Collections.<ClientHttpRequestInterceptor> singletonList(new ApiRequestInterceptor(mContext)));
		ExploreModelCore result = restTemplate.getForObject(mUrl, ExploreModelCore.class);
		return result;
	}
}
