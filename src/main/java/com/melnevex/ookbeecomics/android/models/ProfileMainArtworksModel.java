package com.melnevex.ookbeecomics.android.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * The three artwork sections of a profile; each getter falls back to an empty section instead of
 * null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProfileMainArtworksModel
{
    @JsonProperty
    private ProfileIllustrationArtworksModel illustration;
    @JsonProperty
    private ProfileMangaArtworksModel manga;
    @JsonProperty
    private ProfileBlogsArtworksModel blog;

    /**
     * The fallback is not stored, so each call builds a new empty model while manga is null.
     */
    public ProfileMangaArtworksModel getManga()
    {
        return manga == null ? new ProfileMangaArtworksModel() : manga;
    }

    public ProfileIllustrationArtworksModel getIllustration()
    {
        return illustration == null ? new ProfileIllustrationArtworksModel() : illustration;
    }

    public ProfileBlogsArtworksModel getBlog()
    {
        return blog == null ? new ProfileBlogsArtworksModel() : blog;
    }
}
