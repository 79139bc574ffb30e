package com.melnevex.ookbeecomics.android.request;

import android.content.Context;

import com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest;
import com.melnevex.dev.viewpagerdemo03.network.ApiRequestInterceptor;
import com.melnevex.ookbeecomics.android.models.IllustrationDetailInfoModelCore;

import java.util.ArrayList;
import java.util.Collections;

import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.web.client.RestTemplate;

public class DrawingContestRequest extends SpringAndroidSpiceRequest<IllustrationDetailInfoModelCore> {

	private final String mUrl;
	private final Context mContext;

	/**
	 * Joins the IDs with commas, so ["a","b"] gives ".../illustration/a,b". An empty list leaves
	 * the URL ending in "/", and a null list throws.
	 */
	public DrawingContestRequest(Context context, ArrayList<String> listIDs) {
		super(IllustrationDetailInfoModelCore.class);
		StringBuilder s = new StringBuilder();
		for (String str : listIDs) {
			if (s.length() > 0) {
				s.append(',');
			}
			s.append(str);
		}
		// An https URL on a fixed host, independent of the API base address.
		mUrl = "https://api-service.example/app/comic/illustration/" + s.toString();
		mContext = context;
	}

	@Override
	public IllustrationDetailInfoModelCore loadDataFromNetwork() throws Exception {
		RestTemplate restTemplate = getRestTemplate();
		restTemplate.setInterceptors(Collections.<ClientHttpRequestInterceptor> singletonList(new ApiRequestInterceptor(mContext)));
		IllustrationDetailInfoModelCore result = restTemplate.getForObject(mUrl, IllustrationDetailInfoModelCore.class);
		return result;

	}

}
