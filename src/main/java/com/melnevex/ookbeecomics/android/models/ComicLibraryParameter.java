package com.melnevex.ookbeecomics.android.models;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Library request parameters: sort criteria plus genres.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ComicLibraryParameter {
    /**
     * The hyphenated JSON key needs an explicit name.
     */
    @JsonProperty("sort-criteria")
    private ArrayList<ComicKeyValue> sortCriteria = new ArrayList<>();
    @JsonProperty
    private ArrayList<ComicKeyValue> genres = new ArrayList<>();

    /**
     * Lists start empty, so absent JSON keys leave empty lists rather than null.
     */
    public ComicLibraryParameter() {
    }

    public ArrayList<ComicKeyValue> getSortCriteria() {
        return sortCriteria;
    }

    public void setSortCriteria(ArrayList<ComicKeyValue> sortCriteria) {
        this.sortCriteria = sortCriteria;
    }

    public ArrayList<ComicKeyValue> getGenres() {
        return genres;
    }

    public void setGenres(ArrayList<ComicKeyValue> genres) {
        this.genres = genres;
    }
}
