package com.melnevex.ookbeecomics.android.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Following section; count defaults to 0 when the key is missing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProfileFollowingModel
{
    @JsonProperty
    private String followingUrl;

    @JsonProperty
    private int followingCount;

    public int getFollowingCount()
    {
        return followingCount;
    }

    public String getFollowingUrl()
    {
        return followingUrl;
    }

    /**
     * Updates the local count only; the server value is untouched.
     */
    public void setFollowingCount(int followingCount)
    {
        this.followingCount = followingCount;
    }
}
