package com.melnevex.ookbeecomics.android.request;

import android.content.Context;

import com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest;
import com.melnevex.dev.viewpagerdemo03.network.ApiRequestInterceptor;
import com.melnevex.ookbeecomics.android.models.ComicBookShelfCore;
import com.melnevex.ookbeecomics.android.utils.EndpointConfig;

import java.util.Collections;

import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.web.client.RestTemplate;

/**
 * Fetches the comic bookshelf using the context-bound interceptor.
 */
public class ComicBookshelfRequest extends SpringAndroidSpiceRequest<ComicBookShelfCore> {
    private String url;
    private Context mContext;

    public ComicBookshelfRequest(String url, Context context) {
        super(ComicBookShelfCore.class);
        mContext = context;
        this.url = EndpointConfig.getInstance().getApiBaseUrl() + url;
    }

    /**
     * Returns the base-prefixed URL, which is suitable as a cache key.
     */
    public String getUrlString() {
        return url;
    }

    @Override
    public ComicBookShelfCore loadDataFromNetwork() throws Exception {

        RestTemplate restTemplate = getRestTemplate();

        restTemplate.setInterceptors(Collections.<ClientHttpRequestInterceptor>singletonList(new ApiRequestInterceptor(mContext)));
        ComicBookShelfCore result = restTemplate.getForObject(url, ComicBookShelfCore.class);
        return result;
    }
}
