package com.melnevex.ookbeecomics.android.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Like ComicCoverListInfo, but without a pages field.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ComicListNoPageInfo {
    @JsonProperty
    private String count;
    @JsonProperty
    private ComicCoverList mangaList;

    /**
     * Count defaults to an empty string, not "-1", so it is not numeric by default.
     */
    public ComicListNoPageInfo() {
        count = "";
        mangaList = new ComicCoverList();
    }

    public String getCount() {
        return count;
    }

    public ComicCoverList getMangaList() {
        return mangaList;
    }
}
