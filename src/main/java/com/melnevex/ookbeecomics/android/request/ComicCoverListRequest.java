package com.melnevex.ookbeecomics.android.request;

import android.content.Context;
import android.util.Log;

import com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest;
import com.melnevex.dev.viewpagerdemo03.network.ApiRequestInterceptor;
import com.melnevex.ookbeecomics.android.models.ComicListCore;
import com.melnevex.ookbeecomics.android.utils.EndpointConfig;

import java.util.Collections;

import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.web.client.RestTemplate;

/**
 * Fetches a comic list, either from a ready-made URL or from query parameters.
 */
public class ComicCoverListRequest extends SpringAndroidSpiceRequest<ComicListCore> {

    /**
     * The values used for the sponsorship-level query parameter.
     */
    public static final String SPONSORSHIP_LEVEL_MEMBER = "CONSIDERATION";
    public static final String SPONSORSHIP_LEVEL_SPONSORED = "SPONSORED";

    /**
     * The values used for the sort-criteria query parameter.
     */
    public static final String SORT_MOST_VIEWED = "most-viewed";
    public static final String SORT_MOST_FANS = "most-fans";
    public static final String SORT_MOST_RECENT = "most-recent";
    public static final String SORT_A_TO_Z = "alpha-asc";
    public static final String SORT_Z_TO_A = "alpha-desc";

    public static final String DEVICE_IPAD = "ipad";

    private Context mContext;
    private String url;

    /**
     * If isFullUrl = true, use url as url
     */
    public ComicCoverListRequest(String url, boolean isFullUrl, Context context) {
        super(ComicListCore.class);
        // With isFullUrl true, the URL is taken as is, with no base added. Otherwise a "/" is put
        // between the base and the path, so the path should not start with one.
        if (isFullUrl){
            this.url = url;
        } else {
            this.url = EndpointConfig.getInstance().getApiBaseUrl() + "/" + url;
        }
        mContext = context;

        Log.d("ComicCoverListRequest", "Request " + this.url);
    }

    public ComicCoverListRequest(String url, Context context) {
        this(url, false, context);
    }

    /**
     * @param sponsorshipLevel (sponsored / member - use SPONSORSHIP_LEVEL_SPONSORED / SPONSORSHIP_LEVEL_MEMBER as parameter)
     * @param sortCriteria (most-viewed / most-fans / most-recent / alpha-asc / alpha-desc - for sorting criteria use SORT_MOST_VIEWED / SORT_MOST_FANS / SORT_MOST_RECENT / SORT_A_TO_Z / SORT_Z_TO_A)
     */
    public ComicCoverListRequest(String deviceType, String sponsorshipLevel, String sortCriteria, int numberPerPage, int page, Context context) {
        super(ComicListCore.class);

        // For example, "ipad", "SPONSORED", "most-viewed", 20 and 1 produce
        // ...?device-type=ipad&sponsorship-level=SPONSORED&sort-criteria=most-viewed&number-per-page=20&page=1.
        // The values are not URL-encoded.
        url = String.format("%s/api/1.0/manga-and-comics.json?device-type=%s&sponsorship-level=%s&sort-criteria=%s&number-per-page=%d&page=%d", EndpointConfig.getInstance().getApiBaseUrl(), deviceType, sponsorshipLevel, sortCriteria, numberPerPage, page);
        mContext = context;
        Log.d("ComicCoverListRequest", "Request " + url);
    }

    @Override
    public ComicListCore loadDataFromNetwork() throws Exception {
        RestTemplate restTemplate = getRestTemplate();
        restTemplate.setInterceptors(Collections.<ClientHttpRequestInterceptor>singletonList(new ApiRequestInterceptor(mContext)));

        ComicListCore core = restTemplate.getForObject(url, ComicListCore.class);
        return core;
    }

    public String getUrlString() {
        return url;
    }
}
