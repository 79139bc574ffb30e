package com.melnevex.ookbeecomics.android.request;

import com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest;
import com.melnevex.ookbeecomics.android.models.IllustrationTopRankedListCoreModel;
import com.melnevex.ookbeecomics.android.utils.EndpointConfig;

import org.springframework.web.client.RestTemplate;

/**
 * Fetches the top-ranked illustrations from base plus path, with no interceptor set.
 */
public class IllustrationTopRankRequest extends SpringAndroidSpiceRequest <IllustrationTopRankedListCoreModel> {
	private String mUrl;

	public IllustrationTopRankRequest(String url) {
		super(IllustrationTopRankedListCoreModel.class);
		mUrl = EndpointConfig.getInstance().getApiBaseUrl() + url;
	}


	@Override
	public IllustrationTopRankedListCoreModel loadDataFromNetwork() throws Exception {
		RestTemplate restTemplate = getRestTemplate();
		IllustrationTopRankedListCoreModel result = restTemplate.getForObject(mUrl, IllustrationTopRankedListCoreModel.class);
		return result;
	}


}
