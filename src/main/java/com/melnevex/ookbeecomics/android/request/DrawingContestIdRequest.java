package com.melnevex.ookbeecomics.android.request;

import android.content.Context;

import com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest;
import com.melnevex.dev.viewpagerdemo03.network.ApiRequestInterceptor;
import com.melnevex.ookbeecomics.android.models.DrawingContestModelCore;

import java.util.Collections;

import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.web.client.RestTemplate;

/**
 * Fetches contest data from a fixed CDN URL, so every instance asks for the same resource.
 */
public class DrawingContestIdRequest extends SpringAndroidSpiceRequest<DrawingContestModelCore> {

    private final String mUrl;
    private final Context mContext;

    public DrawingContestIdRequest(Context context) {
        super(DrawingContestModelCore.class);
        mUrl = "https://cdn-storage.example/illustration/contest.json";
        mContext = context;
    }

    @Override
    public DrawingContestModelCore loadDataFromNetwork() throws Exception {
        RestTemplate restTemplate = getRestTemplate();
        restTemplate.setInterceptors(Collections.<ClientHttpRequestInterceptor>singletonList(new ApiRequestInterceptor(mContext)));
        DrawingContestModelCore result = restTemplate.getForObject(mUrl, DrawingContestModelCore.class);
        return result;
    }


    /**
     * Returns the fixed URL, so all instances share one cache key.
     */
    public String getCachekey(){
        return mUrl;
    }

}
