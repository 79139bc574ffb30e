package com.melnevex.ookbeecomics.android.models;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * The JSON key is "sort-criteria", which cannot be a Java name, so it is mapped explicitly.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProfileArtworkParameter
{
    @JsonProperty("sort-criteria")
    private ArrayList<ComicKeyValue> sortCriteria = new ArrayList<>();

    public ArrayList<ComicKeyValue> getSortCriteria()
    {
        return sortCriteria;
    }

    /**
     * Accepts null, which replaces the empty default list.
     */
    public void setSortCriteria(ArrayList<ComicKeyValue> sortCriteria)
    {
        this.sortCriteria = sortCriteria;
    }
}
