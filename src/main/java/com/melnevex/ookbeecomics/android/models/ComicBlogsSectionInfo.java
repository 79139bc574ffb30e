package com.melnevex.ookbeecomics.android.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Missing keys keep non-null defaults: "" for seeAll and an empty parameters object.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ComicBlogsSectionInfo {
    @JsonProperty private String seeAll = "";
    @JsonProperty private ComicLibraryBlogsParameter parameters= new ComicLibraryBlogsParameter();

    public String getSeeAll() {
        return seeAll;
    }

    public void setSeeAll(String seeAll) {
        this.seeAll = seeAll;
    }

    public ComicLibraryBlogsParameter getParameters() {
        return parameters;
    }

    public void setParameters(ComicLibraryBlogsParameter parameters) {
        this.parameters = parameters;
    }
}
