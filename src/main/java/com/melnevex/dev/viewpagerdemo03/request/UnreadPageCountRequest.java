package com.melnevex.dev.viewpagerdemo03.request;

import android.content.Context;

import com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest;
import com.melnevex.dev.viewpagerdemo03.models.UnreadPageCountCore;
import com.melnevex.dev.viewpagerdemo03.network.ApiRequestInterceptor;
import com.melnevex.ookbeecomics.android.utils.EndpointConfig;

import java.util.Collections;

import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.web.client.RestTemplate;

public class UnreadPageCountRequest extends SpringAndroidSpiceRequest<UnreadPageCountCore> {

    private String mUrl;
    private Context mContext;
    /**
     * This field is never set; the key is only baked into the URL.
     */
    private long mViewTypeKey;

    public UnreadPageCountRequest(long viewTypeKey, Context context) {
        super(UnreadPageCountCore.class);
        mContext = context;
        // The key is part of the path, e.g. key 12 gives
        // ".../manga-and-comics/12/unread-page-count.json".
        mUrl = EndpointConfig.getInstance().getApiBaseUrl()+"/api/1.0/manga-and-comics/"+viewTypeKey+"/unread-page-count.json?device-type=ipad";
    }

    @Override
    public UnreadPageCountCore loadDataFromNetwork() throws Exception {
        RestTemplate template = getRestTemplate();
        ApiRequestInterceptor interceptor = new ApiRequestInterceptor(mContext);
        // Replaces any interceptors on the template with this single one before the GET.
        template.setInterceptors(Collections.<ClientHttpRequestInterceptor> singletonList(interceptor));
        UnreadPageCountCore result = template.getForObject(mUrl, UnreadPageCountCore.class);
        return result;
    }
}
