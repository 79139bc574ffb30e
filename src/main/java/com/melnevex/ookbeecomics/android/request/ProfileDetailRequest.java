package com.melnevex.ookbeecomics.android.request;

import android.content.Context;

import com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest;
import com.melnevex.dev.viewpagerdemo03.network.ApiRequestInterceptor;
import com.melnevex.ookbeecomics.android.utils.EndpointConfig;
import com.melnevex.ookbeecomics.android.models.ProfileDetailCore;

import java.util.Collections;

import org.springframework.web.client.RestTemplate;

/**
 * Loads a profile with the context-based interceptor, not the account base headers.
 */
public class ProfileDetailRequest extends SpringAndroidSpiceRequest<ProfileDetailCore> {
    private String mUrl;
    private Context mContext;

    public ProfileDetailRequest(String profileId, Context context) {
        super(ProfileDetailCore.class);
        mContext = context;
        // No separator is added, so baseUrl must end with one or profileId must start with one.
        mUrl = EndpointConfig.getInstance().getApiBaseUrl() + profileId;
    }


    @Override
    public ProfileDetailCore loadDataFromNetwork() throws Exception {
        RestTemplate restTemplate = getRestTemplate();
        // Replaces any interceptors on the template with just this one.
        restTemplate.setInterceptors(Collections.singletonList(new ApiRequestInterceptor(mContext)));
        return restTemplate.getForObject(mUrl, ProfileDetailCore.class);
    }
}
