package com.melnevex.dev.viewpagerdemo03.request;

import android.content.Context;
import android.util.Log;

import com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest;
import com.melnevex.dev.viewpagerdemo03.models.CommentCountCore;
import com.melnevex.dev.viewpagerdemo03.network.ApiRequestInterceptor;
import com.melnevex.ookbeecomics.android.utils.EndpointConfig;

import java.util.Collections;

import org.springframework.web.client.RestTemplate;

public class CommentCountRequest extends SpringAndroidSpiceRequest<CommentCountCore> {

    private String mUrl;
    private String mDeviceType;
    private String mViewTypeString;
    private long mViewTypeKey;
    private Context mContext;

    public CommentCountRequest(String viewTypeString, long viewTypeKey, Context context) {
        super(CommentCountCore.class);
        mViewTypeString = viewTypeString;
        mViewTypeKey = viewTypeKey;
        mContext = context;

        // viewTypeString is concatenated without URL encoding, so reserved characters pass through
        // raw.
        mUrl = EndpointConfig.getInstance().getApiBaseUrl() + "/load-comment-count.json?device-type=ipad&viewTypeString=" + mViewTypeString +
               "&viewTypeKey=" + mViewTypeKey;

        Log.d("ComCountReq", mUrl);
    }

    /**
     * The interceptor list is set anew on every load.
     */
    @Override
    public CommentCountCore loadDataFromNetwork() throws Exception {
        RestTemplate restTemplate = getRestTemplate();
        restTemplate.setInterceptors(Collections.singletonList(
                new ApiRequestInterceptor(mContext)
        ));

        return restTemplate.getForObject(mUrl, CommentCountCore.class);
    }
}
