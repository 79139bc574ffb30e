package com.melnevex.dev.viewpagerdemo03.request;

import android.content.Context;

import com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest;
import com.melnevex.dev.viewpagerdemo03.models.ComicDetailCore;
import com.melnevex.dev.viewpagerdemo03.network.ApiRequestInterceptor;
import com.melnevex.ookbeecomics.android.utils.EndpointConfig;

import java.util.Collections;

import org.springframework.web.client.RestTemplate;

public class ComicDetailRequest extends SpringAndroidSpiceRequest<ComicDetailCore> {

    public final static String SORT_MOST_RECENT = "most-recent";
    public final static String SPONSORSHIP_FEATURE = "FEATURE";
    public final static String SPONSORSHIP_SPONSORED = "SPONSORED";
    private Context mContext;
    private String mUrl;

    /**
     * url is joined to BASE_URL as given, with no separator added.
     */
    public ComicDetailRequest(String url, Context context) {
        super(ComicDetailCore.class);
        mContext = context;
        mUrl = EndpointConfig.getInstance().getApiBaseUrl() + url;
    }

    /**
     * The interceptor list is set fresh on each load, dropping any earlier one.
     */
    @Override
    public ComicDetailCore loadDataFromNetwork() throws Exception {
        RestTemplate restTemplate = getRestTemplate();
        restTemplate.setInterceptors(Collections.singletonList(
                new ApiRequestInterceptor(mContext)
        ));

        return restTemplate.getForObject(mUrl, ComicDetailCore.class);
    }
}
