package com.melnevex.ookbeecomics.android.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Library section: a see-all link plus its query parameters.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ComicLibrarySectionInfo {
    /**
     * Defaults keep both fields non-null when the JSON omits them.
     */
    @JsonProperty
    private String seeAll = "";
    @JsonProperty
    private ComicLibraryParameter parameters = new ComicLibraryParameter();

    public ComicLibrarySectionInfo() {
    }

    public String getSeeAll() {
        return seeAll;
    }

    public void setSeeAll(String seeAll) {
        this.seeAll = seeAll;
    }

    public ComicLibraryParameter getParameters() {
        return parameters;
    }

    public void setParameters(ComicLibraryParameter parameters) {
        this.parameters = parameters;
    }
}
