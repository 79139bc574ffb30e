package com.melnevex.ookbeecomics.android.request;

import android.content.Context;

import com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest;
import com.melnevex.dev.viewpagerdemo03.network.ApiRequestInterceptor;
import com.melnevex.ookbeecomics.android.models.TrendingComicsCore;

import java.util.Collections;

import org.springframework.web.client.RestTemplate;

/**
 * Loads trending comics from a full caller-supplied URL, adding the context-based interceptor.
 */
public class TrendingComicsRequest extends SpringAndroidSpiceRequest<TrendingComicsCore> {
    private String mUrl;
    private Context mContext;

    public TrendingComicsRequest(String url, Context context) {
        super(TrendingComicsCore.class);
        mContext = context;
        mUrl = url;
    }


    @Override
    public TrendingComicsCore loadDataFromNetwork() throws Exception {
        RestTemplate restTemplate = getRestTemplate();
        // The interceptor is set on each call, since getRestTemplate may return a shared template.
        restTemplate.setInterceptors(Collections.singletonList(new ApiRequestInterceptor(mContext)));
        return restTemplate.getForObject(mUrl, TrendingComicsCore.class);
    }
}
