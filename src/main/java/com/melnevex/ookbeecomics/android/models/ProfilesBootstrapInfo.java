package com.melnevex.ookbeecomics.android.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Jackson model for the profiles home page; every section starts as an empty instance, so getters
 * return non-null when a key is absent from the JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProfilesBootstrapInfo {

    @JsonProperty
    private ComicSectionInfo highlight = new ComicSectionInfo();

    @JsonProperty
    private ComicSectionInfo latest = new ComicSectionInfo();

    @JsonProperty
    private ComicSectionInfo popular = new ComicSectionInfo();

    @JsonProperty
    private ComicProfilesSectionInfo library = new ComicProfilesSectionInfo();


    public ComicSectionInfo getHighlight() {
        return highlight;
    }


    public ComicSectionInfo getLatest() {
        return latest;
    }

    /**
     * Unlike the other sections, library uses ComicProfilesSectionInfo.
     */
    public ComicProfilesSectionInfo getLibrary() {

        return library;
    }

    public ComicSectionInfo getPopular() {
        return popular;
    }
}
