package com.melnevex.dev.viewpagerdemo03.request;

import android.content.Context;
import android.util.Log;

import com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest;
import com.melnevex.dev.viewpagerdemo03.models.ComicRegisterCore;
import com.melnevex.ookbeecomics.android.utils.EndpointConfig;

import java.util.List;

import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.json.MappingJacksonHttpMessageConverter;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

public class ComicRegisterRequest extends SpringAndroidSpiceRequest<ComicRegisterCore> {

    private String mDisplayName;
    private String mUserName;
    private String mPassword;
    private String mPasswordConfirmation;
    private String mUrl;
    private Context mContext;

    public ComicRegisterRequest(String url, Context context, String displayName, String username, String password, String confirmpassword) {
        super(ComicRegisterCore.class);

        mDisplayName = displayName;
        mUserName = username;
        mPassword = password;
        mPasswordConfirmation = confirmpassword;
        // Joined to REGISTER_URL rather than BASE_URL.
        mUrl = EndpointConfig.getInstance().getApiBaseUrl() + url;
        mContext = context;

    }


    @Override
    public ComicRegisterCore loadDataFromNetwork() throws Exception {

        // Form fields keep insertion order because LinkedMultiValueMap is used.
        MultiValueMap<String, String> params = new LinkedMultiValueMap<>();
        params.add("displayName", mDisplayName);
        params.add("username", mUserName);
        params.add("password", mPassword);
        params.add("passwordConfirmation", mPasswordConfirmation);

        RestTemplate restTemplate = getRestTemplate();

        MappingJacksonHttpMessageConverter jsonConverter = new MappingJacksonHttpMessageConverter();
        FormHttpMessageConverter formConverter = new FormHttpMessageConverter();
        StringHttpMessageConverter stringConverter = new StringHttpMessageConverter();

        // Appended after the template's own converters, which keep priority.
        List<HttpMessageConverter<?>> list = restTemplate.getMessageConverters();
        list.add(jsonConverter);
        list.add(formConverter);
        list.add(stringConverter);

        restTemplate.setMessageConverters(list);

        // log the url; the credentials are sent in the form body
        Log.d("AddRequest Register", "url: "+mUrl);
        // No interceptor is set here, unlike the other requests.
        return restTemplate.postForObject(mUrl, params, ComicRegisterCore.class);
    }
}
