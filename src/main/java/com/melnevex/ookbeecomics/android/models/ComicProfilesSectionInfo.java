package com.melnevex.ookbeecomics.android.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Profiles section: a see-all link plus profile sort parameters.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ComicProfilesSectionInfo {
    /**
     * Defaults keep both fields non-null when the JSON omits them.
     */
    @JsonProperty
    private String seeAll = "";
    @JsonProperty
    private ComicLibraryProfilesParameter parameters = new ComicLibraryProfilesParameter();

    public ComicProfilesSectionInfo() {
    }

    public String getSeeAll() {
        return seeAll;
    }

    public void setSeeAll(String seeAll) {
        this.seeAll = seeAll;
    }

    public ComicLibraryProfilesParameter getParameters() {
        return parameters;
    }

    public void setParameters(ComicLibraryProfilesParameter parameters) {
        this.parameters = parameters;
    }
}
