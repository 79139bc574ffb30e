package com.melnevex.dev.viewpagerdemo03.request;

import android.content.Context;

import com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest;
import com.melnevex.dev.viewpagerdemo03.models.ComicDetailChapterCore;
import com.melnevex.dev.viewpagerdemo03.network.ApiRequestInterceptor;
import com.melnevex.ookbeecomics.android.utils.EndpointConfig;

import java.util.Collections;

import org.springframework.web.client.RestTemplate;

public class ComicDetailChapterListRequest extends SpringAndroidSpiceRequest<ComicDetailChapterCore> {

    public final static String DEVICE_TYPE_IPAD = "ipad";
    private Context mContext;
    private String url;

    /**
     * urlLink is appended straight to BASE_URL, so it must begin with the path separator.
     */
    public ComicDetailChapterListRequest(String urlLink, Context context) {
        super(ComicDetailChapterCore.class);
        mContext = context;
        url = EndpointConfig.getInstance().getApiBaseUrl() + urlLink;
    }

    /**
     * Builds the detail-page path, e.g. comic "12", order 3, "ipad" gives
     * ".../manga-and-comics/12/detail-page/3.json?device-type=ipad".
     */
    public ComicDetailChapterListRequest(String comicId, int orderingNumber, String deviceType, Context context) {
        super(ComicDetailChapterCore.class);
        mContext = context;
        url = String.format("%s/api/1.0/manga-and-comics/%s/detail-page/%d.json?device-type=%s",
                EndpointConfig.getInstance().getApiBaseUrl(), comicId, orderingNumber, deviceType);
    }

    /**
     * Interceptors are replaced on every call, so this list is the only interceptor the template
     * carries.
     */
    @Override
    public ComicDetailChapterCore loadDataFromNetwork() throws Exception {
        RestTemplate restTemplate = getRestTemplate();
        restTemplate.setInterceptors(Collections.singletonList(
                new ApiRequestInterceptor(mContext)
        ));

        return restTemplate.getForObject(url, ComicDetailChapterCore.class);
    }
}
