package com.melnevex.dev.viewpagerdemo03.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * The fields have no defaults, so the strings stay null if the response omits them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PostCommentInfo {

    @JsonProperty
    private String viewType;

    /**
     * The key is a long and reads as 0 when absent.
     */
    @JsonProperty
    private long key;

    @JsonProperty
    private String detailPageUrl;

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public long getKey() {
        return key;
    }

    public void setKey(long key) {
        this.key = key;
    }

    public String getDetailPageUrl() {
        return detailPageUrl;
    }

    public void setDetailPageUrl(String detailPageUrl) {
        this.detailPageUrl = detailPageUrl;
    }
}
