package com.melnevex.ookbeecomics.android.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Holds two bookshelf badge URLs. Both default to "" rather than null when they are absent from
 * the JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BadgeBootstrapInfo {
    @JsonProperty
    private String bookshelfUncheckedCountUrl = "";
    @JsonProperty
    private String bookshelfClearUncheckedUrl = "";

    public String getBookshelfUncheckedCountUrl() {
        return bookshelfUncheckedCountUrl;
    }

    public void setBookshelfUncheckedCountUrl(String bookshelfUncheckedCountUrl) {
        this.bookshelfUncheckedCountUrl = bookshelfUncheckedCountUrl;
    }

    public String getBookshelfClearUncheckedUrl() {
        return bookshelfClearUncheckedUrl;
    }

    public void setBookshelfClearUncheckedUrl(String bookshelfClearUncheckedUrl) {
        this.bookshelfClearUncheckedUrl = bookshelfClearUncheckedUrl;
    }
}
