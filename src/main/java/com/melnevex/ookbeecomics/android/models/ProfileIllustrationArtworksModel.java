package com.melnevex.ookbeecomics.android.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Illustration section with its own sort parameters, defaulting to an empty criteria list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProfileIllustrationArtworksModel extends ProfileArtworksModel {
    @JsonProperty
    private ProfileArtworkParameter parameters = new ProfileArtworkParameter();

    /**
     * Package-private so ProfileMainArtworksModel can build an empty fallback.
     */
    ProfileIllustrationArtworksModel() {
    }
}
