package com.melnevex.ookbeecomics.android.request;

import android.content.Context;

import com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest;
import com.melnevex.dev.viewpagerdemo03.network.ApiRequestInterceptor;
import com.melnevex.ookbeecomics.android.utils.EndpointConfig;
import com.melnevex.ookbeecomics.android.models.BlogDetailCore;

import java.util.Collections;

import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.web.client.RestTemplate;

/**
 * Fetches one blog detail as BlogDetailCore. The path is appended to the API base address as given.
 */
public class BlogDetailRequest extends SpringAndroidSpiceRequest<BlogDetailCore> {
    private String mUrl;
    private Context mContext;

    public BlogDetailRequest(String blogUrl, Context context) {
        super(BlogDetailCore.class);
        mContext = context;
        mUrl = EndpointConfig.getInstance().getApiBaseUrl() + blogUrl;
    }

    @Override
    public BlogDetailCore loadDataFromNetwork() throws Exception {
        RestTemplate restTemplate = getRestTemplate();
        // Replaces any interceptors already on the shared template with just
        // ApiRequestInterceptor, which is built from the stored context.
        restTemplate.setInterceptors(Collections.<ClientHttpRequestInterceptor>singletonList(new ApiRequestInterceptor(mContext)));
        BlogDetailCore result = restTemplate.getForObject(mUrl, BlogDetailCore.class);
        return result;
    }
}
