package com.melnevex.ookbeecomics.android.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Top-level section settings for the comics home page.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ComicsBootstrapInfo {
    @JsonProperty
    private ComicSectionInfo highlight;
    @JsonProperty
    private ComicSectionInfo topRank;
    @JsonProperty
    private ComicSectionInfo latest;
    @JsonProperty
    private ComicSectionInfo trending;
    @JsonProperty
    private ComicSectionInfo trendingHistory;
    @JsonProperty
    private ComicEventSectionInfo event;
    @JsonProperty
    private ComicGenreSectionInfo genre;
    @JsonProperty
    private ComicLibrarySectionInfo library;

    /**
     * Every section is pre-built with defaults, so getters return non-null objects when a key is
     * absent from the JSON. Setters can still store null.
     */
    public ComicsBootstrapInfo() {
        highlight = new ComicSectionInfo();
        topRank = new ComicSectionInfo();
        latest = new ComicSectionInfo();
        trending = new ComicSectionInfo();
        trendingHistory = new ComicSectionInfo();
        event = new ComicEventSectionInfo();
        genre = new ComicGenreSectionInfo();
        library = new ComicLibrarySectionInfo();
    }

    public ComicSectionInfo getTrendingHistory() {
        return trendingHistory;
    }

    public void setTrendingHistory(ComicSectionInfo trendingHistory) {
        this.trendingHistory = trendingHistory;
    }

    public ComicSectionInfo getTrending() {
        return trending;
    }

    public void setTrending(ComicSectionInfo trending) {
        this.trending = trending;
    }

    public ComicSectionInfo getLatest() {
        return latest;
    }

    public void setLatest(ComicSectionInfo latest) {
        this.latest = latest;
    }

    public ComicSectionInfo getTopRank() {
        return topRank;
    }

    public void setTopRank(ComicSectionInfo topRank) {
        this.topRank = topRank;
    }

    public ComicSectionInfo getHighlight() {
        return highlight;
    }

    public void setHighlight(ComicSectionInfo highlight) {
        this.highlight = highlight;
    }

    public ComicEventSectionInfo getEvent() {
        return event;
    }

    public void setEvent(ComicEventSectionInfo event) {
        this.event = event;
    }


    public ComicGenreSectionInfo getGenre() {
        return genre;
    }

    public void setGenre(ComicGenreSectionInfo genre) {
        this.genre = genre;
    }

    public ComicLibrarySectionInfo getLibrary() {
        return library;
    }

    public void setLibrary(ComicLibrarySectionInfo library) {
        this.library = library;
    }
}
