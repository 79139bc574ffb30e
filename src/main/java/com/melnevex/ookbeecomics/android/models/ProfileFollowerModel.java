package com.melnevex.ookbeecomics.android.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Follower section; count defaults to 0 when absent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProfileFollowerModel
{
    @JsonProperty
    private String followingUrl;

    @JsonProperty
    private int followerCount;

    public int getFollowerCount()
    {
        return followerCount;
    }

    public String getFollowingUrl()
    {
        return followingUrl;
    }

    /**
     * Lets the count change locally, e.g. after following, without reloading the profile.
     */
    public void setFollowerCount(int followerCount)
    {
        this.followerCount = followerCount;
    }
}
