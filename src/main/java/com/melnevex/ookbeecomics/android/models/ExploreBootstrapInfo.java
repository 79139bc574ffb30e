package com.melnevex.ookbeecomics.android.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Section settings for the explore page.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExploreBootstrapInfo {
    @JsonProperty
    private ComicSectionInfo highlight;
    @JsonProperty
    private ComicSectionInfo topRank;
    @JsonProperty
    private ComicSectionInfo latest;
    @JsonProperty
    private ComicSectionInfo trending;
    @JsonProperty
    private ComicSectionInfo illustrations;
    @JsonProperty
    private ComicSectionInfo blogs;
    @JsonProperty
    private ComicSectionInfo profiles;

    /**
     * All sections default to a ComicSectionInfo, so the getters return non-null objects when a
     * key is missing.
     */
    public ExploreBootstrapInfo() {
        highlight = new ComicSectionInfo();
        topRank = new ComicSectionInfo();
        latest = new ComicSectionInfo();
        trending = new ComicSectionInfo();
        illustrations = new ComicSectionInfo();
        blogs = new ComicSectionInfo();
        profiles = new ComicSectionInfo();
    }

    public ComicSectionInfo getHighlight() {
        return highlight;
    }

    public void setHighlight(ComicSectionInfo highlight) {
        this.highlight = highlight;
    }

    public ComicSectionInfo getTopRank() {
        return topRank;
    }

    public void setTopRank(ComicSectionInfo topRank) {
        this.topRank = topRank;
    }

    public ComicSectionInfo getLatest() {
        return latest;
    }

    public void setLatest(ComicSectionInfo latest) {
        this.latest = latest;
    }

    public ComicSectionInfo getTrending() {
        return trending;
    }

    public void setTrending(ComicSectionInfo trending) {
        this.trending = trending;
    }

    public ComicSectionInfo getIllustrations() {
        return illustrations;
    }

    public void setIllustrations(ComicSectionInfo illustrations) {
        this.illustrations = illustrations;
    }

    /**
     * Blogs and profiles have only getters and are set only by this constructor or by JSON.
     */
    public ComicSectionInfo getBlogs() {
        return blogs;
    }

    public ComicSectionInfo getProfiles() {
        return profiles;
    }
}
