package com.melnevex.ookbeecomics.android.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Sections for the blogs home screen. Each one defaults to an empty object, so getters never
 * return null unless the JSON gives an explicit null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BlogsBootstrapInfo {
    @JsonProperty
    private ComicSectionInfo highlight = new ComicSectionInfo();
    @JsonProperty
    private ComicSectionInfo latest = new ComicSectionInfo();
    @JsonProperty
    private ComicSectionInfo popular = new ComicSectionInfo();
    @JsonProperty
    private ComicBlogsSectionInfo library = new ComicBlogsSectionInfo();

    public ComicSectionInfo getHighlight() {
        return highlight;
    }

    public ComicSectionInfo getLatest() {
        return latest;
    }

    public ComicBlogsSectionInfo getLibrary() {
        return library;
    }

    public ComicSectionInfo getPopular() {
        return popular;
    }
}
