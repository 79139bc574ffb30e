package com.melnevex.ookbeecomics.android.request;

import android.content.Context;
import android.util.Log;

import com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest;
import com.melnevex.dev.viewpagerdemo03.network.ApiRequestInterceptor;
import com.melnevex.ookbeecomics.android.models.IllustrationListCore;
import com.melnevex.ookbeecomics.android.utils.EndpointConfig;

import java.util.Collections;

import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.web.client.RestTemplate;

/**
 * Fetches an illustration list, either by path or by paging parameters.
 */
public class IllustrationListRequest extends SpringAndroidSpiceRequest<IllustrationListCore> {

	private String mUrl;
	private Context mContext;

	public IllustrationListRequest(String url,Context context) {
		super(IllustrationListCore.class);
		mUrl = EndpointConfig.getInstance().getApiBaseUrl() + url;
		mContext = context;
	}

	/**
	 * This constructor keeps the context for ApiRequestInterceptor.
	 */
	public IllustrationListRequest(Context context, String sponsorshipLevel, int numberPerPage, int page) {
		super(IllustrationListCore.class);

		// The value passed as sponsorshipLevel is sent as sort-criteria. For example,
		// ("most-viewed", 20, 2) gives ...&sort-criteria=most-viewed&number-per-page=20&page=2.
		mUrl = EndpointConfig.getInstance().getApiBaseUrl() + "/api/1.0/illustrations.json?device-type=ipad&sort-criteria=" + sponsorshipLevel + "&number-per-page=" + numberPerPage + "&page=" + page;
		mContext = context;
	}

	@Override
	public IllustrationListCore loadDataFromNetwork() throws Exception {

		Log.d("IllListRequest", "loadDataFromNetwork()  " + mUrl);
		RestTemplate restTemplate = getRestTemplate();
		restTemplate.setInterceptors(Collections.<ClientHttpRequestInterceptor> singletonList(new ApiRequestInterceptor(mContext)));

		IllustrationListCore result = restTemplate.getForObject(mUrl, IllustrationListCore.class);

		return result;
	}
	public String getUrlString() {
		return mUrl;
	}
}
