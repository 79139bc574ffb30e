package com.melnevex.ookbeecomics.android.request;

import com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest;
import com.melnevex.ookbeecomics.android.models.IllustrationHighlightListCoreModel;
import com.melnevex.ookbeecomics.android.utils.EndpointConfig;

import org.springframework.web.client.RestTemplate;

/**
 * Fetches the illustration highlights without any interceptor.
 */
public class IllustrationHighlightRequest extends SpringAndroidSpiceRequest <IllustrationHighlightListCoreModel>{
	private String mUrl;
	public IllustrationHighlightRequest(String url) {
		super(IllustrationHighlightListCoreModel.class);
		mUrl = EndpointConfig.getInstance().getApiBaseUrl() + url;
	}

	@Override
	public IllustrationHighlightListCoreModel loadDataFromNetwork() throws Exception {
		RestTemplate restTemplate = getRestTemplate();
		IllustrationHighlightListCoreModel result = restTemplate.getForObject(mUrl, IllustrationHighlightListCoreModel.class);

		return result;
	}
	/**
	 * Returns the base-prefixed URL, which can serve as a cache key.
	 */
	public String getUrl() {
		return mUrl;
	}

}
