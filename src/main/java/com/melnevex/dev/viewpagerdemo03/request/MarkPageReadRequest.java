package com.melnevex.dev.viewpagerdemo03.request;

import android.content.Context;
import android.util.Log;

import com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest;
import com.melnevex.dev.viewpagerdemo03.models.MarkPageReadCore;
import com.melnevex.dev.viewpagerdemo03.network.ApiRequestInterceptor;
import com.melnevex.ookbeecomics.android.utils.EndpointConfig;

import java.util.Collections;

import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

public class MarkPageReadRequest extends SpringAndroidSpiceRequest<MarkPageReadCore> {
    private Context mContext;
    String mUrl;

    /**
     * This constructor uses the URL as given, with no base URL prepended.
     */
    public MarkPageReadRequest(String url, Context context)
    {
        super(MarkPageReadCore.class);
        mContext = context;
        mUrl = url;
    }

    public MarkPageReadRequest(long pageKey, Context context) {
        super(MarkPageReadCore.class);
        mContext = context;
        // Builds the full URL, e.g. page key 7 ends in "&key=7".
        mUrl = EndpointConfig.getInstance().getApiBaseUrl()+"/api/1.0/manga-and-comics/mark-page-read.json?device-type=ipad&key="+pageKey;
    }

    @Override
    public MarkPageReadCore loadDataFromNetwork() throws Exception {
        RestTemplate template = getRestTemplate();
        ApiRequestInterceptor interceptor = new ApiRequestInterceptor(mContext);
        template.setInterceptors(Collections.<ClientHttpRequestInterceptor> singletonList(interceptor));
        Log.d("MarkRequest", "url: "+mUrl);
        MarkPageReadCore result = null;
        // A failed REST call is logged and swallowed, so callers get a null result instead of a
        // request failure.
        try
        {
            result = template.getForObject(mUrl, MarkPageReadCore.class);
        }
        catch (RestClientException ex)
        {
            Log.e("MarkPageRead", "request failed");
        }
        return result;
    }
}
