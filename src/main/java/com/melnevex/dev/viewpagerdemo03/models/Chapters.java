/*
 * Filled by Jackson 1 through the annotated private fields, with unknown JSON keys skipped. The
 * class has no setters, so its values come only from parsing.
 */
package com.melnevex.dev.viewpagerdemo03.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * One chapter of a comic: its index (as text), title, the key of the view it opens and its read URL.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Chapters {
    /**
     * A missing key leaves "" for the string fields and 0 for viewTypeKey.
     */
    @JsonProperty private String index = "";
    @JsonProperty private String title = "";
    @JsonProperty private long viewTypeKey;
    @JsonProperty private String readUrl = "";

    public String getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }

    public long getViewTypeKey() {
        return viewTypeKey;
    }

    public String getReadUrl() {
        return readUrl;
    }
}
