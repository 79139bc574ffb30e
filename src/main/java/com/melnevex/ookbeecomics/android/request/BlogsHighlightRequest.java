package com.melnevex.ookbeecomics.android.request;

import com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest;
import com.melnevex.ookbeecomics.android.models.BlogsHighlightListCoreModel;
import com.melnevex.ookbeecomics.android.utils.EndpointConfig;

import org.springframework.web.client.RestTemplate;

/**
 * Fetches the blog highlight list without ApiRequestInterceptor, so no interceptor is set on this
 * template.
 */
public class BlogsHighlightRequest extends SpringAndroidSpiceRequest<BlogsHighlightListCoreModel> {
    private String mUrl;

    public BlogsHighlightRequest(String blogUrl) {
        super(BlogsHighlightListCoreModel.class);
        mUrl = EndpointConfig.getInstance().getApiBaseUrl() + blogUrl;
    }

    @Override
    public BlogsHighlightListCoreModel loadDataFromNetwork() throws Exception {
        RestTemplate restTemplate = getRestTemplate();
		BlogsHighlightListCoreModel result = restTemplate.getForObject(mUrl,BlogsHighlightListCoreModel.class);
        return result;
    }

    /**
     * Returns the full URL, base plus path, which callers can use as a cache key.
     */
    public String getUrl() {
        return mUrl;
    }
}
