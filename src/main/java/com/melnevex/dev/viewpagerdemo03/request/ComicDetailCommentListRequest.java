package com.melnevex.dev.viewpagerdemo03.request;

import android.content.Context;
import android.util.Log;

import com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest;
import com.melnevex.dev.viewpagerdemo03.models.ComicDetailCommentListCore;
import com.melnevex.dev.viewpagerdemo03.network.ApiRequestInterceptor;
import com.melnevex.ookbeecomics.android.utils.EndpointConfig;

import java.util.Collections;

import org.springframework.web.client.RestTemplate;

public class ComicDetailCommentListRequest extends SpringAndroidSpiceRequest<ComicDetailCommentListCore> {

    public final static String DEVICE_TYPE_IPAD = "ipad";
    private String mViewTypeKey;
    private String mViewTypeString;
    private String mNumberPerPage;
    private int mSortType; //0 = latest, 1 = oldest, 2 = most-popular
    private Context mContext;
    private String mUrl;

    /**
     * numberPerPage is not used; the page size is always "40".
     */
    public ComicDetailCommentListRequest(long viewTypeKey, int commentPage,
                                         String numberPerPage, String viewTypeString,
                                         int sortType, Context context) {
        super(ComicDetailCommentListCore.class);

        mContext = context;

        // Any sortType other than 1 or 2 falls back to "latest".
        String sortCriteria = "latest";
        switch (sortType) {
            case 0:
                sortCriteria = "latest";
                break;
            case 1:
                sortCriteria = "oldest";
                break;
            case 2:
                sortCriteria = "most-popular";
                break;
        }

        // Example: key 7, page 2, sort 2, type "x" gives
        // "...viewTypeString=x&viewTypeKey=7&sort-criteria=most-popular&number-per-page=40&comment-page=2".
        mUrl = String.format("%s/api/1.0/comments.json?viewTypeString=%s&viewTypeKey=%d&sort-criteria=%s&number-per-page=%s&comment-page=%d",
                EndpointConfig.getInstance().getApiBaseUrl(), viewTypeString, viewTypeKey, sortCriteria, "40", commentPage
        );

        Log.d("CommentRequest", mUrl);
    }

    @Override
    public ComicDetailCommentListCore loadDataFromNetwork() throws Exception {
        RestTemplate restTemplate = getRestTemplate();
        restTemplate.setInterceptors(Collections.singletonList(
                new ApiRequestInterceptor(mContext)
        ));
        return restTemplate.getForObject(mUrl, ComicDetailCommentListCore.class);
    }

    public String getUrl() {
        return mUrl;
    }
}
