package com.melnevex.dev.viewpagerdemo03.request;

import android.content.Context;
import android.util.Log;

import com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest;
import com.melnevex.dev.viewpagerdemo03.models.CommentLikeCore;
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
 * Posts a "like" toggle for one comment as a form-encoded body; the server flips the favourite
 * state, so sending it twice undoes the first.
 */
public class CommentLikeRequest extends SpringAndroidSpiceRequest<CommentLikeCore> {

    private static final String POST_URL = "/api/1.0/toggle-favorite.json";
    private String mViewTypeKey;
    private String mViewTypeString;
    private String mFavoriteTypeString;
    private String mUrl;
    private Context mContext;

    public CommentLikeRequest(Context context, long commentKey) {
        super(CommentLikeCore.class);
        mContext = context;
        mUrl = EndpointConfig.getInstance().getApiBaseUrl() + POST_URL;
        // The comment key goes out as its decimal text, e.g. 42 becomes "42".
        mViewTypeKey = String.valueOf(commentKey);
        mViewTypeString = "comment";
        mFavoriteTypeString = "like";
    }


    @Override
    public CommentLikeCore loadDataFromNetwork() throws Exception {
        // Linked map keeps insertion order, so fields are encoded in the order added.
        MultiValueMap<String, Object> formData = new LinkedMultiValueMap<String, Object>();
        formData.add("viewTypeKey", mViewTypeKey);
        formData.add("viewTypeString", mViewTypeString);
        formData.add("favoriteTypeString", mFavoriteTypeString);


        RestTemplate template = getRestTemplate();
        MappingJacksonHttpMessageConverter jsonConverter = new MappingJacksonHttpMessageConverter();
        FormHttpMessageConverter formConverter = new FormHttpMessageConverter();
        StringHttpMessageConverter stringConverter = new StringHttpMessageConverter();
        // Appends to the template's existing converter list, so the defaults are tried first and
        // these three come after them.
        List<HttpMessageConverter<?>> converters = template.getMessageConverters();
        converters.add(jsonConverter);
        converters.add(formConverter);
        converters.add(stringConverter);
        template.setMessageConverters(converters);
        HttpHeaders headers = new HttpHeaders();
        // The explicit form content type makes the form converter encode the map as url-encoded
        // pairs rather than JSON.
        headers.set("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
        HttpEntity<MultiValueMap<String, Object>> request = new HttpEntity<MultiValueMap<String, Object>>(formData,
                headers);
        ApiRequestInterceptor interceptor = new ApiRequestInterceptor(mContext);
        // Replaces any interceptors already on the template with just this one on every call.
        template.setInterceptors(Collections.<ClientHttpRequestInterceptor> singletonList(interceptor));
        Log.d("PostCommentRequest", "url: " + mUrl);
        // A non-2xx response throws from postForObject and reaches the spice request as a failure.
        CommentLikeCore result = template.postForObject(mUrl, request, CommentLikeCore.class);
        return result;
    }
}
