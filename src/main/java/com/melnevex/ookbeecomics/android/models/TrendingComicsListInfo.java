package com.melnevex.ookbeecomics.android.models;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Top-level trending payload; the list starts empty so a missing key gives no groups rather than
 * null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TrendingComicsListInfo {
    @JsonProperty
    ArrayList<TrendingComicsInfo> trending = new ArrayList<>();

    public ArrayList<TrendingComicsInfo> getTrending() {
        return trending;
    }

    public void setTrending(ArrayList<TrendingComicsInfo> trending) {
        this.trending = trending;
    }
}
