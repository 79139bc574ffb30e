package com.melnevex.ookbeecomics.android.models;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Jackson model for manga artworks; unknown JSON keys are ignored and both fields start non-null,
 * so an absent key leaves an empty value.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProfileMangaArtworksModel extends ProfileArtworksModel {
    @JsonProperty
    private ProfileArtworkParameter parameters = new ProfileArtworkParameter();
    @JsonProperty
    private ArrayList<ComicKeyValue> genres = new ArrayList<>();

    /**
     * Package-private, so only code in this package or Jackson can create it.
     */
    ProfileMangaArtworksModel() {
        super();
    }
}
