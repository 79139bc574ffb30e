package com.melnevex.dev.viewpagerdemo03.request;

import android.content.Context;
import android.util.Log;

import com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest;
import com.melnevex.dev.viewpagerdemo03.models.ComicFavoritesCore;
import com.melnevex.dev.viewpagerdemo03.network.ApiRequestInterceptor;
import com.melnevex.ookbeecomics.android.utils.EndpointConfig;

import java.util.Collections;
import java.util.List;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.json.MappingJacksonHttpMessageConverter;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

public class ComicFavoritesRequest extends SpringAndroidSpiceRequest<ComicFavoritesCore> {

    private Context mContext;
    private String mUrl;
    private String mViewTypeString;
    private long mViewTypeKey;

    /**
     * url is joined to BASE_URL; the view type pair travels in the form body, not the URL.
     */
    public ComicFavoritesRequest(Context context, String url, String viewTypeString, long viewTypeKey) {
        super(ComicFavoritesCore.class);

        mContext = context;
        mViewTypeString = viewTypeString;
        mViewTypeKey = viewTypeKey;
        mUrl = EndpointConfig.getInstance().getApiBaseUrl() + url;

    }


    @Override
    public ComicFavoritesCore loadDataFromNetwork() throws Exception {

        // Sent as a url-encoded form: viewTypeString and viewTypeKey as text.
        MultiValueMap<String, String> params = new LinkedMultiValueMap<String, String>();
        params.add("viewTypeString", mViewTypeString);
        params.add("viewTypeKey", String.valueOf(mViewTypeKey));

        RestTemplate restTemplate = getRestTemplate();

        MappingJacksonHttpMessageConverter jsonConverter = new MappingJacksonHttpMessageConverter();
        FormHttpMessageConverter formConverter = new FormHttpMessageConverter();
        StringHttpMessageConverter stringConverter = new StringHttpMessageConverter();

        // Converters are appended to the template's existing list, so earlier converters still get
        // first chance at each body.
        List<HttpMessageConverter<?>> list = restTemplate.getMessageConverters();
        list.add(jsonConverter);
        list.add(formConverter);
        list.add(stringConverter);

        restTemplate.setMessageConverters(list);

        HttpHeaders headers = new HttpHeaders();
        // Forces a form-encoded body, so the form converter rather than JSON writes the params.
        headers.set("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
        HttpEntity<MultiValueMap<String, String>> request = new HttpEntity<MultiValueMap<String, String>>(params, headers);
        restTemplate.setInterceptors(Collections.singletonList(
                new ApiRequestInterceptor(mContext)
        ));

        Log.d("AddRequest", "url: "+mUrl);

        // POST result is parsed into ComicFavoritesCore by whichever converter accepts the
        // response.
        return restTemplate.postForObject(mUrl, request, ComicFavoritesCore.class);
    }
}
