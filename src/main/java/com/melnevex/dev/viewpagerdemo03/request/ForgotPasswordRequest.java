package com.melnevex.dev.viewpagerdemo03.request;

import android.content.Context;

import com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest;
import com.melnevex.dev.viewpagerdemo03.models.ForgotPasswordCore;
import com.melnevex.dev.viewpagerdemo03.network.ApiRequestInterceptor;
import com.melnevex.ookbeecomics.android.utils.EndpointConfig;

import java.util.Collections;
import java.util.List;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.json.MappingJacksonHttpMessageConverter;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * Sends a forgot-password request for one username as a form post to the secondary host.
 */
public class ForgotPasswordRequest extends SpringAndroidSpiceRequest<ForgotPasswordCore> {

    private String mUrl;
    private String mUsername;
    private Context mContext;

    public ForgotPasswordRequest(Context context, String viewKey, String username) {
        super(ForgotPasswordCore.class);
        mContext = context;
        mUsername = username;
        // The device type is fixed in the query string; the viewKey argument is not used.
        mUrl = EndpointConfig.getInstance().getApiBaseUrl() + "/api/1.0/forgot-password.json?device-type=ipad";
    }

    @Override
    public ForgotPasswordCore loadDataFromNetwork() throws Exception {

        MultiValueMap<String, Object> formData = new LinkedMultiValueMap<String, Object>();
        formData.add("username", mUsername);
        RestTemplate template = getRestTemplate();
        MappingJacksonHttpMessageConverter jsonConverter = new MappingJacksonHttpMessageConverter();
        FormHttpMessageConverter formConverter = new FormHttpMessageConverter();
        StringHttpMessageConverter stringConverter = new StringHttpMessageConverter();
        // Adds to the template's current converters instead of replacing them, so defaults keep
        // priority.
        List<HttpMessageConverter<?>> converters = template.getMessageConverters();
        converters.add(jsonConverter);
        converters.add(formConverter);
        converters.add(stringConverter);
        template.setMessageConverters(converters);
        HttpHeaders headers = new HttpHeaders();
        // The url-encoded content type makes the form converter write the username as a form
        // field.
        headers.set("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
        HttpEntity<MultiValueMap<String, Object>> request = new HttpEntity<MultiValueMap<String, Object>>(formData,
                headers);
        ApiRequestInterceptor interceptor = new ApiRequestInterceptor(mContext);
        // Installs this interceptor as the only one, dropping any set before.
        template.setInterceptors(Collections.<ClientHttpRequestInterceptor> singletonList(interceptor));
        ForgotPasswordCore result = template.postForObject(mUrl, request, ForgotPasswordCore.class);
        return result;
    }
}
