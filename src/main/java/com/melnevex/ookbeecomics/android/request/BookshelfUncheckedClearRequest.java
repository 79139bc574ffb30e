package com.melnevex.ookbeecomics.android.request;

import android.content.Context;

import com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest;
import com.melnevex.dev.viewpagerdemo03.network.ApiRequestInterceptor;
import com.melnevex.ookbeecomics.android.utils.EndpointConfig;

import java.util.Collections;

import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.web.client.RestTemplate;

/**
 * Sends a PUT with no response body, so loadDataFromNetwork always returns null.
 */
public class BookshelfUncheckedClearRequest extends SpringAndroidSpiceRequest<Void> {
    String mUrl;
    Context mContext;

    public BookshelfUncheckedClearRequest(String url, Context context) {
        super(Void.class);
        mUrl = EndpointConfig.getInstance().getApiBaseUrl() + url;
        mContext = context;
    }

    @Override
    public Void loadDataFromNetwork() throws Exception {
        RestTemplate restTemplate = getRestTemplate();
        restTemplate.setInterceptors(Collections.<ClientHttpRequestInterceptor>singletonList(new ApiRequestInterceptor(mContext)));
        // No request object is passed here, so the PUT is sent with an empty
        // body.
        restTemplate.put(mUrl, null);
        return null;
    }
}
