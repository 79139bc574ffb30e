package com.melnevex.ookbeecomics.android.request;

import android.content.Context;

import com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest;
import com.melnevex.dev.viewpagerdemo03.models.ComicDetailCommentListCore;
import com.melnevex.dev.viewpagerdemo03.network.ApiRequestInterceptor;
import com.melnevex.ookbeecomics.android.utils.EndpointConfig;

import java.util.Collections;

import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.web.client.RestTemplate;

/**
 * Fetches illustration comments into ComicDetailCommentListCore, the same model used for comic
 * comments.
 */
public class IllustrationsDetailCommentRequest extends SpringAndroidSpiceRequest<ComicDetailCommentListCore> {
	private String mUrl;
	private Context mContext;

	public IllustrationsDetailCommentRequest(Context context, String url) {
		super(ComicDetailCommentListCore.class);
		mContext = context;
		mUrl = EndpointConfig.getInstance().getApiBaseUrl() + url;
	}

	@Override
	public ComicDetailCommentListCore loadDataFromNetwork() throws Exception {
		RestTemplate restTemplate = getRestTemplate();
		// This replaces any existing interceptors, so ApiRequestInterceptor is the only one used
		// for this call.
		restTemplate.setInterceptors(Collections.<ClientHttpRequestInterceptor>singletonList(new ApiRequestInterceptor(mContext)));
		ComicDetailCommentListCore result = restTemplate.getForObject(mUrl,ComicDetailCommentListCore.class);
		
		return result;
	}

}
