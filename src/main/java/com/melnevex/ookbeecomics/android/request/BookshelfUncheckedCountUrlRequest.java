package com.melnevex.ookbeecomics.android.request;

import android.content.Context;
import android.util.Log;

import com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest;
import com.melnevex.dev.viewpagerdemo03.network.ApiRequestInterceptor;
import com.melnevex.ookbeecomics.android.models.BookshelfUncheckedCountCore;
import com.melnevex.ookbeecomics.android.utils.EndpointConfig;

import java.util.Collections;

import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.web.client.RestTemplate;

/**
 * Fetches the unchecked bookshelf count. The full URL is logged on every load.
 */
public class BookshelfUncheckedCountUrlRequest extends SpringAndroidSpiceRequest<BookshelfUncheckedCountCore> {
    private String mUrl;
    private Context mContext;

    public BookshelfUncheckedCountUrlRequest(String url, Context context) {
        super(BookshelfUncheckedCountCore.class);
        mUrl = EndpointConfig.getInstance().getApiBaseUrl() + url;
        mContext = context;
    }

    @Override
    public BookshelfUncheckedCountCore loadDataFromNetwork() throws Exception {
        RestTemplate restTemplate = getRestTemplate();
        // This must run before getForObject so that ApiRequestInterceptor applies to this call.
        restTemplate.setInterceptors(Collections.<ClientHttpRequestInterceptor>singletonList(new ApiRequestInterceptor(mContext)));
        Log.d("BookshelfCountRequest", "url: " + mUrl);
        BookshelfUncheckedCountCore result = restTemplate.getForObject(mUrl, BookshelfUncheckedCountCore.class);
        return result;
    }
}
