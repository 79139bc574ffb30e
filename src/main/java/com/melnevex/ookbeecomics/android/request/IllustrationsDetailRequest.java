package com.melnevex.ookbeecomics.android.request;

import android.content.Context;

import com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest;
import com.melnevex.dev.viewpagerdemo03.network.ApiRequestInterceptor;
import com.melnevex.ookbeecomics.android.models.IllustrationsDetailCore;
import com.melnevex.ookbeecomics.android.utils.EndpointConfig;

import java.util.Collections;

import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.web.client.RestTemplate;

/**
 * Fetches one illustration's detail. The path is appended to the API base address as given, so it must
 * include its own leading "/".
 */
public class IllustrationsDetailRequest extends SpringAndroidSpiceRequest <IllustrationsDetailCore> {

	private String mUrl;
	private Context mContext;

	public IllustrationsDetailRequest(Context context, String url) {
		super(IllustrationsDetailCore.class);
		mUrl = EndpointConfig.getInstance().getApiBaseUrl() + url;
		mContext = context;
	}

	@Override
	public IllustrationsDetailCore loadDataFromNetwork() throws Exception {
		RestTemplate restTemplate = getRestTemplate();
		// This must be set before the GET so that the context-based interceptor applies to the
		// request.
		restTemplate.setInterceptors(Collections.<ClientHttpRequestInterceptor>singletonList(new ApiRequestInterceptor(mContext)));
		IllustrationsDetailCore result = restTemplate.getForObject(mUrl, IllustrationsDetailCore.class);

		return result;
	}

}
