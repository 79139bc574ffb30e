package com.melnevex.ookbeecomics.android.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Base for profile artwork sections; subclasses add their own parameters.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProfileArtworksModel
{
    @JsonProperty
    private String url;
    @JsonProperty
    private String seeAllUrl;
    @JsonProperty
    private int count;

    /**
     * Getter is named getURL, but the field annotation keeps the JSON key "url".
     */
    public String getURL()
    {
        return url;
    }

    public String getSeeAllUrl()
    {
        return seeAllUrl;
    }

    public int getCount()
    {
        return count;
    }
}
