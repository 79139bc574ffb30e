package com.melnevex.dev.viewpagerdemo03.request;

import android.content.Context;

import com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest;
import com.melnevex.dev.viewpagerdemo03.network.ApiRequestInterceptor;
import com.melnevex.ookbeecomics.android.utils.EndpointConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.springframework.web.client.RestTemplate;

public class ComicInappropriateContentRequest extends SpringAndroidSpiceRequest<Boolean> {

    private Context mContext;
    private String mUrl;
    private String mReportURL;

    /**
     * The target endpoint is fixed; only the reported URL varies.
     */
    public ComicInappropriateContentRequest(Context context, String reportURL) {
        super(Boolean.class);

        mContext = context;
        mReportURL = reportURL;
        mUrl = EndpointConfig.resolve("https://comics-svc.example") + "/app/comic/inappropriatecontent";

    }


    @Override
    public Boolean loadDataFromNetwork() throws Exception {

        // Body is a single "url" entry, written by whatever converter the template picks for a
        // Map.
        Map<String, String> data = new HashMap<String, String>();
        data.put("url", mReportURL);

        RestTemplate restTemplate = getRestTemplate();

        restTemplate.setInterceptors(Collections.singletonList(
                new ApiRequestInterceptor(mContext)
        ));
        restTemplate.put(mUrl, data);

        // Returns true whenever put does not throw; the response body is never read.
        return true;
    }
}
