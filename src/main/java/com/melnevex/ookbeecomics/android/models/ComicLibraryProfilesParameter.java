package com.melnevex.ookbeecomics.android.models;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Profiles request parameters, which carry only sort criteria.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ComicLibraryProfilesParameter {
    /**
     * The hyphenated JSON key needs an explicit name.
     */
    @JsonProperty("sort-criteria")
    private ArrayList<ComicKeyValue> sortCriteria = new ArrayList<>();

    public ComicLibraryProfilesParameter() {
    }

    public ArrayList<ComicKeyValue> getSortCriteria() {
        return sortCriteria;
    }

    public void setSortCriteria(ArrayList<ComicKeyValue> sortCriteria) {
        this.sortCriteria = sortCriteria;
    }
}
