package com.melnevex.ookbeecomics.android.request;

import android.content.Context;
import android.util.Log;

import com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest;
import com.melnevex.dev.viewpagerdemo03.network.ApiRequestInterceptor;
import com.melnevex.ookbeecomics.android.models.BootstrapCore;
import com.melnevex.ookbeecomics.android.utils.EndpointConfig;

import java.util.Collections;
import java.util.Locale;

import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.web.client.RestTemplate;

/**
 * Loads bootstrap data. The locale sent is fixed to one of two values, th_TH or en_US.
 */
public class BootstrapRequest extends SpringAndroidSpiceRequest<BootstrapCore> {
    private String url;
    private Context mContext;

    public BootstrapRequest(Context context) {
        super(BootstrapCore.class);
        mContext = context;
        String locale;
		// Locale.toString() gives forms such as "th_TH" or "th". Every Thai form maps to th_TH,
		// and any other locale falls back to en_US.
		switch (Locale.getDefault().toString()) {
            case "th_TH":
            case "TH":
            case "th":
                locale = "th_TH";
                break;
            default:
                locale = "en_US";
                break;
        }

        // Only the base URL goes through the %s placeholder; the locale is joined by plain
        // concatenation. A '%' in the locale would break the format call, but only the two fixed
        // values ever reach it.
        url = String.format("%s/api/1.0/bootstrap.json?device-type=ipad&locale=" + locale, EndpointConfig.getInstance().getApiBaseUrl());

        Log.d("Comic.List", "Request " + url);
    }

    @Override
    public BootstrapCore loadDataFromNetwork() throws Exception {
        RestTemplate restTemplate = getRestTemplate();
        restTemplate.setInterceptors(Collections.<ClientHttpRequestInterceptor>singletonList(new ApiRequestInterceptor(mContext)));

        BootstrapCore core = restTemplate.getForObject(url, BootstrapCore.class);
        return core;
    }

    public String getURL() {
        return url;
    }
}
