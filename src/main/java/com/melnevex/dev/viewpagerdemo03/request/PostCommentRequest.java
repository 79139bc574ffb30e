package com.melnevex.dev.viewpagerdemo03.request;

import android.content.Context;
import android.util.Log;

import com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest;
import com.melnevex.dev.viewpagerdemo03.models.PostCommentCore;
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

public class PostCommentRequest extends SpringAndroidSpiceRequest<PostCommentCore> {

    /**
     * Posts a comment, or a reply when a reply key is given, as a url-encoded form.
     */
    private String mContent, mUrl;
    private String mViewTypeKey;
    private String mViewTypeString;
    private String mReplyKey;
    private Context mContext;

    public PostCommentRequest(String url, String content, String viewKey, String viewString, long replyKey, Context context) {
        super(PostCommentCore.class);
        // The url argument is ignored; the post endpoint is always used.
        mUrl = EndpointConfig.getInstance().getApiBaseUrl() + "/api/1.0/comments/post.json";
        mContent = content;
        mViewTypeKey = viewKey;
        mViewTypeString = viewString;
        // -1 is the marker for "not a reply"; it is kept as text and checked when the form is
        // built.
        mReplyKey = String.valueOf(replyKey);
        mContext = context;
    }

    @Override
    public PostCommentCore loadDataFromNetwork() throws Exception {

        MultiValueMap<String, Object> formData = new LinkedMultiValueMap<String, Object>();
        formData.add("content", mContent);
        formData.add("viewTypeKey", mViewTypeKey);
        formData.add("viewTypeString", mViewTypeString);
        // The replyKey field is left out entirely for top-level comments rather than sent as -1.
        if (!mReplyKey.equalsIgnoreCase("-1")) {
            formData.add("replyKey", mReplyKey);
        }
        RestTemplate template = getRestTemplate();
        MappingJacksonHttpMessageConverter jsonConverter = new MappingJacksonHttpMessageConverter();
        FormHttpMessageConverter formConverter = new FormHttpMessageConverter();
        StringHttpMessageConverter stringConverter = new StringHttpMessageConverter();
        // Appends converters to the existing list, so default converters are still tried first.
        List<HttpMessageConverter<?>> converters = template.getMessageConverters();
        converters.add(jsonConverter);
        converters.add(formConverter);
        converters.add(stringConverter);
        template.setMessageConverters(converters);
        HttpHeaders headers = new HttpHeaders();
        // Forces url-encoded form output so the form converter writes the fields.
        headers.set("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
        HttpEntity<MultiValueMap<String, Object>> request = new HttpEntity<MultiValueMap<String, Object>>(formData,
                headers);
        ApiRequestInterceptor interceptor = new ApiRequestInterceptor(mContext);
        // This interceptor becomes the only one on the template for this call.
        template.setInterceptors(Collections.<ClientHttpRequestInterceptor> singletonList(interceptor));
        Log.d("PostCommentRequest", "url: " + mUrl);
        PostCommentCore result = template.postForObject(mUrl, request, PostCommentCore.class);
        return result;
    }
}
