package com.melnevex.ookbeecomics.android.request;

import com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest;
import com.melnevex.ookbeecomics.android.models.BlogsMinimalListCoreModel;
import com.melnevex.ookbeecomics.android.utils.EndpointConfig;

import org.springframework.web.client.RestTemplate;

/**
 * Fetches the minimal blog list. No interceptor is set, unlike the requests that hold a Context.
 */
public class BlogsMinimalRequest extends SpringAndroidSpiceRequest<BlogsMinimalListCoreModel> {
    private String mUrl;

    public BlogsMinimalRequest(String blogUrl) {
        super(BlogsMinimalListCoreModel.class);
        // The path is appended as given, so it must start with its own "/".
        mUrl = EndpointConfig.getInstance().getApiBaseUrl() + blogUrl;
    }

    @Override
    public BlogsMinimalListCoreModel loadDataFromNetwork() throws Exception {
        RestTemplate restTemplate = getRestTemplate();
		BlogsMinimalListCoreModel result = restTemplate.getForObject(mUrl,BlogsMinimalListCoreModel.class);
        return result;
    }
}
