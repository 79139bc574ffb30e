package com.melnevex.ookbeecomics.android.models;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Blog section; adds "blog-criteria", a hyphenated JSON key mapped explicitly.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProfileBlogsArtworksModel extends ProfileArtworksModel
{
    @JsonProperty
    private ProfileArtworkParameter parameters = new ProfileArtworkParameter();

    @JsonProperty("blog-criteria")
    private ArrayList<ComicKeyValue> blogCriteria = new ArrayList<>();

    /**
     * Package-private so ProfileMainArtworksModel can build an empty fallback.
     */
    ProfileBlogsArtworksModel()
    {
    }
}
