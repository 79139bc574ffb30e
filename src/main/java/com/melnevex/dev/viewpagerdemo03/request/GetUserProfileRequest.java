package com.melnevex.dev.viewpagerdemo03.request;

import android.content.Context;

import com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest;
import com.melnevex.dev.viewpagerdemo03.models.UserProfileCore;
import com.melnevex.dev.viewpagerdemo03.network.ApiRequestInterceptor;
import com.melnevex.ookbeecomics.android.utils.EndpointConfig;

import java.util.Collections;

import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.web.client.RestTemplate;

/**
 * Fetches the user profile from a path relative to the main base URL.
 */
public class GetUserProfileRequest extends SpringAndroidSpiceRequest<UserProfileCore> {

    private String mUrl;
    private Context mContext;

    public GetUserProfileRequest(String url, Context context) {
        super(UserProfileCore.class);
        mContext = context;
        // The caller passes only the path, which must begin with "/" since it is appended directly
        // to the base URL.
        mUrl = EndpointConfig.getInstance().getApiBaseUrl() + url;
    }

    @Override
    public UserProfileCore loadDataFromNetwork() throws Exception {
        RestTemplate template = getRestTemplate();
        ApiRequestInterceptor interceptor = new ApiRequestInterceptor(mContext);
        // The interceptor replaces any earlier ones on the template before the GET.
        template.setInterceptors(Collections.<ClientHttpRequestInterceptor> singletonList(interceptor));
        UserProfileCore result = template.getForObject(mUrl, UserProfileCore.class);
        return result;
    }
}
